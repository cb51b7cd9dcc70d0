// Stand-in for a Google Mobile Ads internal load callback.
package adclient;

public class AdCallback {
}
