// Stand-in for data binding's TextViewBindingAdapter.setText (databinding-adapters is not served) and WifiUtils' safe receiver unregister, under one obfuscated name.
package com.bumptech.glide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public final class d_2 {
    public static void h(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) view.setText(text);
    }

    public static void j(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
    }
}
