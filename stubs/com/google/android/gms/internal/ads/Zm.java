// Stand-in for a Google Mobile Ads internal ad request failure.
package com.google.android.gms.internal.ads;

public class Zm extends Exception {
    public Zm(int code) {
    }

    public Zm(int code, String message) {
        super(message);
    }

    public Zm(String message, Throwable cause) {
        super(message, cause);
    }
}
