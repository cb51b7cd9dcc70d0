// Stand-in for a Google Mobile Ads internal flag store as the merged database helper names it.
package adclient;

public class AdClientConfig extends AdConfig {
}
