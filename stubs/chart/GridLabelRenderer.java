// Stands in for GraphView's internal label renderer state (com.jjoe64:graphview); refresh() hands it to the
// served renderer.
package chart;

import com.jjoe64.graphview.LabelFormatter;

/**
 * refresh passes on only the formatter when one is set, label counts above one, visibility,
 * titles, grid and label colour and text size; no code reads the axis and title colours, title
 * sizes or grid-line flags.
 */
public class GridLabelRenderer {
    public final LabelStyle labelStyle = new LabelStyle();
    public boolean horizontalLabelsVisible = true;
    public boolean verticalLabelsVisible = true;
    public int numHorizontalLabels;
    public int numVerticalLabels;
    public String horizontalAxisTitle;
    public String verticalAxisTitle;
    public LabelFormatter listener;
    public final com.jjoe64.graphview.GraphView view;

    public GridLabelRenderer(GraphView graphView) {
        view = graphView;
        labelStyle.textSize = graphView.getGridLabelRenderer().getTextSize();
        labelStyle.horizontalTitleTextSize = labelStyle.textSize;
        labelStyle.verticalTitleTextSize = labelStyle.textSize;
    }

    public void refresh() {
        com.jjoe64.graphview.GridLabelRenderer target = view.getGridLabelRenderer();
        if (listener != null) {
            target.setLabelFormatter(listener);
        }
        if (numHorizontalLabels > 1) {
            target.setNumHorizontalLabels(numHorizontalLabels);
        }
        if (numVerticalLabels > 1) {
            target.setNumVerticalLabels(numVerticalLabels);
        }
        target.setHorizontalLabelsVisible(horizontalLabelsVisible);
        target.setVerticalLabelsVisible(verticalLabelsVisible);
        target.setHorizontalAxisTitle(horizontalAxisTitle);
        target.setVerticalAxisTitle(verticalAxisTitle);
        target.setGridColor(labelStyle.gridColor);
        target.setHorizontalLabelsColor(labelStyle.labelColor);
        target.setVerticalLabelsColor(labelStyle.labelColor);
        target.setTextSize(labelStyle.textSize);
    }

    public static class LabelStyle {
        public int labelColor;
        public int gridColor;
        public int horizontalAxisColor;
        public int verticalAxisColor;
        public int titleColor;
        public float textSize;
        public float horizontalTitleTextSize;
        public float verticalTitleTextSize;
        public boolean showHorizontalLabels;
        public boolean horizontalGridLines;
        public boolean verticalGridLines;
    }
}
