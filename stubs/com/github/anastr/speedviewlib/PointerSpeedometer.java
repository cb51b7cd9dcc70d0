// Stand-in for speedviewlib's PointerSpeedometer: a gauge that draws the speed it is given as a number and an arc (full at 100).
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PointerSpeedometer extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed;

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Jumps straight to the speed and redraws in this stub, unlike speedviewlib, whose speedTo
     * animates toward it.
     */
    public void speedTo(float speed) {
        this.speed = speed;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 12);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(size / 12, size / 12, size * 11 / 12, size * 11 / 12, 135, 270, false, paint);
        paint.setColor(Color.BLUE);
        canvas.drawArc(size / 12, size / 12, size * 11 / 12, size * 11 / 12, 135, 270 * Math.max(0f, Math.min(speed, 100f)) / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 6);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf((int) speed), size / 2, size / 2, paint);
    }
}
