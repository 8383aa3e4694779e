// Stand-in for ElegantNumberButton (com.cepheuen.elegant-number-button:lib, not served): a number
// from 1 up with "-" and "+" buttons, telling the value-change listener the old and new value.
package com.cepheuen.elegantnumberbutton.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ElegantNumberButton extends LinearLayout {
    public interface OnValueChangeListener {
        void onValueChange(ElegantNumberButton view, int oldValue, int newValue);
    }

    private final TextView numberText;
    private OnValueChangeListener listener;
    private int number = 1;

    /**
     * Unlike the library view, this constructor reads none of the XML attributes, so the count
     * always starts at 1 and has no upper limit.
     */
    public ElegantNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        numberText = new TextView(context);
        numberText.setGravity(Gravity.CENTER);
        numberText.setText(String.valueOf(number));
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(numberText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(plus);
        minus.setOnClickListener(v -> change(number - 1));
        plus.setOnClickListener(v -> change(number + 1));
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private void change(int newValue) {
        if (newValue < 1) {
            return;
        }
        int oldValue = number;
        number = newValue;
        numberText.setText(String.valueOf(number));
        if (listener != null) {
            listener.onValueChange(this, oldValue, newValue);
        }
    }
}
