// Stand-in for a Google Mobile Ads internal native ad image; nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

import com.google.android.gms.dynamic.IObjectWrapper;

public class Q8 {
    public IObjectWrapper zzf() {
        return null;
    }

    public void zze() {
    }

    public void zzb() {
    }

    public void zzd() {
    }

    public void zzc() {
    }
}
