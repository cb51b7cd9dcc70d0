// Stands in for GraphView's internal series state (com.jjoe64:graphview); chart.GraphView.redraw() turns it
// into a served LineGraphSeries.
package series;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import core.ChannelPoint;

public class DataSeries {
    public final ChannelPoint[] points;
    public int color;
    public String title;
    public final Style style = new Style();
    public final List<WeakReference<chart.GraphView>> listeners = new ArrayList<>();

    public DataSeries(ChannelPoint... points) {
        this.points = points;
    }

    public static class Style {
        public int thickness;
    }
}
