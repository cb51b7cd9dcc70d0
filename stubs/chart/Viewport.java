// Stands in for GraphView's internal viewport state (com.jjoe64:graphview).
package chart;

/**
 * Ignores its GraphView, unlike GraphView's Viewport.
 */
public class Viewport {
    public boolean xAxisManual;
    public boolean yAxisManual;
    public boolean isYAxisEnabled;
    public int xSpacing;
    public int ySpacing;
    public final Bounds bounds = new Bounds();

    public Viewport(GraphView graphView) {
    }

    public static class Bounds {
        public double minX;
        public double maxX;
        public double minY;
        public double maxY;
    }
}
