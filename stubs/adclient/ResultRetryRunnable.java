// Stand-in for the Google Mobile Ads internal query-info request (its extras).
package adclient;

import android.os.Bundle;

public class ResultRetryRunnable {
    public Bundle extras;
}
