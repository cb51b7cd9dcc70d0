// Stand-in for data binding's TextViewBindingAdapter.setText (databinding-adapters is not served), under its obfuscated name.
package com.bumptech.glide;

import android.text.TextUtils;
import android.widget.TextView;

public final class d_2 {
    public static void h(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) view.setText(text);
    }
}
