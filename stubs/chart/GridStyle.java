// Stands in for GraphView's internal grid style (com.jjoe64:graphview).
package chart;

public class GridStyle {
    public int labelColor;
    public float textSize;
}
