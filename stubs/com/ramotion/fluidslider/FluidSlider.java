// Stand-in for Ramotion's FluidSlider (com.ramotion.fluidslider:fluid-slider, not served): a slider
// with a 0..1 position set by code or by touch, telling the position listener, and drawing its
// start/end texts and a bubble with the bubble text at the position.
package com.ramotion.fluidslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FluidSlider extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Function1<? super Float, Unit> positionListener;
    private float position = 0.5f;
    private String startText;
    private String endText;
    private String bubbleText;

    public FluidSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPositionListener(Function1<? super Float, Unit> positionListener) {
        this.positionListener = positionListener;
    }

    public void setPosition(float position) {
        this.position = Math.max(0f, Math.min(1f, position));
        invalidate();
        if (positionListener != null) {
            positionListener.invoke(this.position);
        }
    }

    public void setStartText(String startText) {
        this.startText = startText;
        invalidate();
    }

    public void setEndText(String endText) {
        this.endText = endText;
        invalidate();
    }

    public void setBubbleText(String bubbleText) {
        this.bubbleText = bubbleText;
        invalidate();
    }

    public String getBubbleText() {
        return bubbleText;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float radius = getHeight() / 2f;
            setPosition((event.getX() - radius) / Math.max(1f, getWidth() - 2 * radius));
            return true;
        }
        return action == MotionEvent.ACTION_UP;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(Color.rgb(0x67, 0x3A, 0xB7));
        canvas.drawRoundRect(0, radius / 2, getWidth(), getHeight() - radius / 2, radius / 2, radius / 2, paint);
        paint.setTextSize(radius / 2);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        if (startText != null) {
            canvas.drawText(startText, radius / 2, radius + radius / 6, paint);
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        if (endText != null) {
            canvas.drawText(endText, getWidth() - radius / 2, radius + radius / 6, paint);
        }
        float x = radius + position * (getWidth() - 2 * radius);
        canvas.drawCircle(x, radius, radius * 0.9f, paint);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        if (bubbleText != null) {
            canvas.drawText(bubbleText, x, radius + radius / 6, paint);
        }
    }
}
