// Stand-in for the Google Mobile Ads internal flag store under its SDK names (d.c.a(flag)).
package Z2;

import adclient.AdConfig;

public class r_2 {
    public static final r_2 d = new r_2();

    public final AdConfig.Flags c = AdConfig.instance.flags;
}
