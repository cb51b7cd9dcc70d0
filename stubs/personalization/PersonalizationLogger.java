// Stand-in for Remote Config's Personalization (state: its logger provider and logged-choice map).
package personalization;

import com.google.android.gms.internal.ads.bo;

public class PersonalizationLogger {
    public final bo state = new bo();
}
