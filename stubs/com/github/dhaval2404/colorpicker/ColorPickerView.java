// Stand-in for Dhaval2404 ColorPicker's ColorPickerView: a hue strip; a touch picks the colour under it and reports it with its hex.
package com.github.dhaval2404.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;

public class ColorPickerView extends View {
    private final Paint paint = new Paint();
    private Function2<? super Integer, ? super String, ?> listener;
    private int color;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setColorListener(Function2<? super Integer, ? super String, ?> listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        setColor(Color.HSVToColor(new float[]{360f * x / Math.max(1, getWidth()), 1f, 1f}));
        if (listener != null) listener.invoke(color, String.format("#%06X", 0xFFFFFF & color));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int x = 0; x < getWidth(); x++) {
            paint.setColor(Color.HSVToColor(new float[]{360f * x / getWidth(), 1f, 1f}));
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }
}
