// Stand-in for the Google Mobile Ads internal request builder under its SDK name (d = test-device set).
package Z2;

import adrequest.AdRequestBuilder;

public class x0_2 extends AdRequestBuilder {
}
