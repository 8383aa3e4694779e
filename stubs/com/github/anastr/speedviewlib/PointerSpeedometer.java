// Stand-in for SpeedView's PointerSpeedometer (com.github.anastr:speedviewlib, not served): a gauge
// that draws an arc, a pointer at the speed set by speedTo and the speed with its unit (attribute sv_unit).
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class PointerSpeedometer extends View {
    private static final float MAX_SPEED = 100f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private String unit = "Km/h";
    private float speed;

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int unitAttr = context.getResources().getIdentifier("sv_unit", "attr", context.getPackageName());
        if (unitAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {unitAttr});
            if (a.getString(0) != null) {
                unit = a.getString(0);
            }
            a.recycle();
        }
    }

    /** Moves the pointer to the speed, kept within 0..100. */
    public void speedTo(float speed) {
        // Sets the speed at once, whereas the library's speedTo animates the pointer toward the
        // new value over time.
        this.speed = Math.max(0f, Math.min(MAX_SPEED, speed));
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        arc.set(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.rgb(0x42, 0x42, 0x42));
        canvas.drawArc(arc, 135f, 270f, false, paint);
        paint.setColor(Color.rgb(0x00, 0xC8, 0x53));
        canvas.drawArc(arc, 135f, 270f * speed / MAX_SPEED, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 8f);
        canvas.drawText(String.format(Locale.getDefault(), "%.1f %s", speed, unit), size / 2f, size / 2f, paint);
    }
}
