// Stand-in for a Google Mobile Ads internal preferences writer (source = its owner).
package adclient;

public class PrefsWriter {
    public Object source;
}
