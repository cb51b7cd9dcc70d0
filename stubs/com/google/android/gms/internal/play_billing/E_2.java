// Stand-in for an R8-merged class: emoji2's DefaultEmojiCompatConfig.create (no font provider here, so no config).
package com.google.android.gms.internal.play_billing;

import android.content.Context;

import androidx.recyclerview.widget.N_2;

public final class E_2 {
    public static N_2 e(Context context) {
        return null;
    }
}
