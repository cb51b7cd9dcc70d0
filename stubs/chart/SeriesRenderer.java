// Stands in for GraphView's internal series renderer (com.jjoe64:graphview); constructed only.
package chart;

public class SeriesRenderer {
    public SeriesRenderer(GraphView graphView) {
    }
}
