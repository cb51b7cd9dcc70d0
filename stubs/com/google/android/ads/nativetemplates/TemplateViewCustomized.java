// Stand-in for the native-templates customized TemplateView: holds the native ad it is given and shows nothing (j = CTA colour).
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;

public class TemplateViewCustomized extends TemplateView {
    public static String j;

    public TemplateViewCustomized(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
