// Stands in for GraphView's internal drawing state (com.jjoe64:graphview), which ChannelGraph sets field by
// field; redraw() hands that state to the served GraphView through its public API.
package chart;

import android.content.Context;
import android.graphics.Paint;

import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import java.util.List;

import series.DataSeries;

/**
 * Holds the chart state in plain fields; on redraw it copies the bounds and labels into the
 * GraphView base and replaces all its series with new line series.
 */
public class GraphView extends com.jjoe64.graphview.GraphView {
    public Paint textPaint;
    public GridStyle gridStyle;
    public Viewport viewport;
    public GridLabelRenderer gridLabelRenderer;
    public SeriesRenderer seriesRenderer;
    public List<DataSeries> series;
    public Paint legendPaint;
    public support.LegendRenderer legendRenderer;

    public GraphView(Context context) {
        super(context);
    }

    public void redraw(boolean reset) {
        gridLabelRenderer.refresh();
        com.jjoe64.graphview.Viewport target = getViewport();
        target.setXAxisBoundsManual(viewport.xAxisManual);
        target.setYAxisBoundsManual(viewport.yAxisManual);
        target.setMinX(viewport.bounds.minX);
        target.setMaxX(viewport.bounds.maxX);
        target.setMinY(viewport.bounds.minY);
        target.setMaxY(viewport.bounds.maxY);
        removeAllSeries();
        for (DataSeries s : series) {
            DataPoint[] points = new DataPoint[s.points.length];
            for (int i = 0; i < points.length; i++) {
                points[i] = new DataPoint(s.points[i].getX(), s.points[i].getOutValue());
            }
            LineGraphSeries<DataPoint> line = new LineGraphSeries<>(points);
            line.setColor(s.color);
            line.setThickness(s.style.thickness);
            line.setTitle(s.title);
            addSeries(line);
        }
        onDataChanged(reset, false);
    }
}
