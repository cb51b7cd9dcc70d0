// Stand-in for the colour-picker library's ColorPickerView: a hue strip; a touch picks the colour under it, tints the registered drawables and reports it.
package com.example.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Paints a fully saturated hue strip across the width. A touch's x is clamped to the width and
 * mapped to hue 360·x/width, so a touch at mid-width gives hue 180. That colour tints every
 * registered drawable, and the listener, if one is set, receives it.
 */
public class ColorPickerView extends View {
    private final Paint paint = new Paint();
    private final List<Drawable> drawables = new ArrayList<>();
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerColorDrawableSlidables(Context context, ArrayList<Drawable> drawables) {
        this.drawables.addAll(drawables);
    }

    public void setColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        int color = Color.HSVToColor(new float[]{360f * x / Math.max(1, getWidth()), 1f, 1f});
        for (Drawable drawable : drawables) drawable.setTint(color);
        if (listener != null) listener.colorSelected(color);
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
