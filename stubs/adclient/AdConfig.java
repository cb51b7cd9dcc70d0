// Stand-in for the Google Mobile Ads internal flag store (instance.flags and its other spellings answer each flag's default).
package adclient;

import com.google.android.gms.internal.ads.L7;

public class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public final Flags flags = new Flags();
    public final Flags settings = flags;
    public final Flags flagReader = flags;
    public final Flags reader = flags;

    public static class Flags {
        public Object read(Object flag) {
            return ((L7) flag).defaultValue;
        }

        public Object get(Object flag) {
            return read(flag);
        }

        public Object a(Object flag) {
            return read(flag);
        }

        public Object getFlag(Object flag) {
            return read(flag);
        }
    }
}
