/*
 * Drives the tip calculator through Robolectric. It enters a bill of 100, raises the party to two
 * with the number picker's plus button, and checks the per-person bill, tip and total that the
 * activity's data binding shows. It then taps the clear icon at the right end of the bill field
 * with a synthetic touch and expects the field and every output to be emptied.
 */
package com.dratara.maps.directions.tips.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.databinding.TipCalculatorBinding;
import gps.brasil.mapas.directions.online.R;

@RunWith(RobolectricTestRunner.class)
public class TipCalculatorActivityTest {

    @Test
    public void billTipAndPeopleGivePerPersonAmountsAndClearingEmptiesThem() {
        TipCalculatorActivity activity = Robolectric.setupActivity(TipCalculatorActivity.class);
        // Runs tasks the activity posted while starting, so its views and listeners are in place
        // before the test types into them.
        ShadowLooper.idleMainLooper();
        TipCalculatorBinding binding = TipCalculatorActivity.getBinding(activity);
        EditText bill = activity.findViewById(R.id.input_check_amount);

        bill.setText("100");
        ViewGroup picker = activity.findViewById(R.id.number_picker);
        // The picker's children are minus, count, plus in that order, so index 2 is plus; the
        // count starts at 1, so one click makes 2.
        picker.getChildAt(2).performClick(); // "+": 2 people
        ShadowLooper.idleMainLooper();

        assertEquals("18%", binding.tipSlider.getBubbleText());
        // Worked numbers: bill 100 split by 2 gives 50.00, the tip is 18% of 100 = 18 split by 2 =
        // 9.00, and the total is 50 + 9 = 59.00.
        assertEquals("50.00", binding.billAmountText.getText().toString());
        assertEquals("9.00", binding.tipPercentText.getText().toString());
        assertEquals("59.00", binding.totalAmountText.getText().toString());
        assertEquals(View.VISIBLE, binding.totalPerson.getVisibility());

        // A tap on the clear icon at the end of the field empties the bill and the outputs.
        long now = SystemClock.uptimeMillis();
        // x sits 2 px inside the right padding edge, at the far end of the field; a DOWN and an UP
        // at the same point and time make a tap.
        float x = bill.getWidth() - bill.getPaddingRight() - 2;
        bill.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        bill.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        ShadowLooper.idleMainLooper();

        assertEquals("", bill.getText().toString());
        assertEquals("", binding.billAmountText.getText().toString());
        assertEquals("", binding.tipPercentText.getText().toString());
        assertEquals("", binding.totalAmountText.getText().toString());
    }
}
