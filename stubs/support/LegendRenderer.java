// Stands in for GraphView's internal legend renderer (com.jjoe64:graphview); constructed only.
package support;

public class LegendRenderer {
    public LegendRenderer(int align, boolean visible) {
    }
}
