// Stand-in for RippleSwitch: a switch that toggles on click; h is its checked state (android:checked sets the start).
package com.jtv7.rippleswitchlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RippleSwitch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean h;

    public RippleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        h = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checked", false);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        h = !h;
        invalidate();
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        paint.setColor(h ? Color.GREEN : Color.LTGRAY);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(h ? getWidth() - r : r, r, r * 0.8f, paint);
    }
}
