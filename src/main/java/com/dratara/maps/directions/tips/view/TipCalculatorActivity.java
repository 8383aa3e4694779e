/*
 * Runs the tip calculator screen: onCreate binds the layout and a TipCalculatorViewModel, then
 * wires the amount field, tip slider and people picker so each change updates the view model and
 * calls calculate(). The binding is the shared state that every input callback reads, so it must
 * hold a view model before any input arrives. A banner is loaded into its container after layout,
 * and an interstitial is requested during creation.
 */
package com.dratara.maps.directions.tips.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;
import com.ramotion.fluidslider.FluidSlider;

import gps.brasil.mapas.directions.online.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ads.AdBinder;
import ads.InterstitialAdManager;

import app.databinding.TipCalculatorBinding;

import utils.TextFieldHelper;

import tipcalculator.TipCalculatorViewModel;

public final class TipCalculatorActivity extends AppCompatActivity {
    /**
     * Set in onCreate and read by every input callback; null until then.
     */
    private TipCalculatorBinding binding;
    /**
     * Flips to true on the first layout pass so the banner is loaded only once.
     */
    private boolean adAttached;

    // Gives the slider listener access to the private binding.
    public static final TipCalculatorBinding getBinding(TipCalculatorActivity activity) {
        return activity.binding;
    }

    private final void addClearIcon(EditText editText) {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_baseline_cancel_24);
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first; unset bounds would leave the icon at zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        editText.setCompoundDrawables(null, null, drawable, null);
    }

    private final void setupAmountInput() {
        AppCompatEditText amountInput = findViewById(R.id.input_check_amount);
        TextFieldHelper.setupDecimalInput(amountInput);

        // Recalculates the totals whenever the amount text changes.
        final class RecalculateOnChange extends Lambda implements Function1 {
            RecalculateOnChange() {
                super(1);
            }

            /**
             * The new text itself is ignored; only calculate() is called, and it is skipped while
             * the binding holds no view model.
             */
            public final void invoke(String it) {
                TipCalculatorViewModel viewModel = getBinding(TipCalculatorActivity.this).getViewModel();
                if (viewModel != null) {
                    viewModel.calculate();
                }
            }

            @Override
            public Object invoke(Object it) {
                invoke((String) it);
                return Unit.INSTANCE;
            }
        }
        TextFieldHelper.addAmountListener(amountInput, new RecalculateOnChange());
        addClearIcon(amountInput);
        TextFieldHelper.setTextClearAction(amountInput, ClearTextAction.INSTANCE);
        TextFieldHelper.setupInputOptions(amountInput, null, null);
    }

    private final void setupNumberPicker() {
        ((ElegantNumberButton) findViewById(R.id.number_picker)).setOnValueChangeListener((view, oldValue, newValue) ->
                onPeopleCountChanged(TipCalculatorActivity.this, view, oldValue, newValue));
    }

    private static final void onPeopleCountChanged(TipCalculatorActivity tipCalculatorActivity, ElegantNumberButton elegantNumberButton, int oldValue, int newValue) {
        TipCalculatorViewModel viewModel = tipCalculatorActivity.binding.getViewModel();
        // The count is stored before calculate() so the totals use the new value.
        viewModel.setPeople(newValue);
        viewModel.calculate();
        // Per-person rows show only when the bill is split among two or more; for 1 they are
        // INVISIBLE rather than GONE, so they keep their space and the layout does not shift.
        if (newValue > 1) {
            tipCalculatorActivity.binding.subTotalDiv.setVisibility(View.VISIBLE);
            tipCalculatorActivity.binding.subTotalPerson.setVisibility(View.VISIBLE);
            tipCalculatorActivity.binding.tipDiv.setVisibility(View.VISIBLE);
            tipCalculatorActivity.binding.tipPerson.setVisibility(View.VISIBLE);
            tipCalculatorActivity.binding.totalDiv.setVisibility(View.VISIBLE);
            tipCalculatorActivity.binding.totalPerson.setVisibility(View.VISIBLE);
            return;
        }
        tipCalculatorActivity.binding.subTotalDiv.setVisibility(View.INVISIBLE);
        tipCalculatorActivity.binding.subTotalPerson.setVisibility(View.INVISIBLE);
        tipCalculatorActivity.binding.tipDiv.setVisibility(View.INVISIBLE);
        tipCalculatorActivity.binding.tipPerson.setVisibility(View.INVISIBLE);
        tipCalculatorActivity.binding.totalDiv.setVisibility(View.INVISIBLE);
        tipCalculatorActivity.binding.totalPerson.setVisibility(View.INVISIBLE);
    }

    private final void setupTipSlider() {
        FluidSlider fluidSlider = findViewById(R.id.slider_tip_percentage);
        // The listener maps positions 0..1 to 5..50 percent: min 5 plus up to range 45.
        fluidSlider.setPositionListener(new TipSliderListener(fluidSlider, 5, 45, this));
        // Position 0.3 corresponds to 5 + (int)(45 * 0.3) = 18%.
        fluidSlider.setPosition(0.3f);
        fluidSlider.setStartText(5 + "%");
        // The parentheses add before concatenating, giving "50%"; without them the label would
        // read "545%".
        fluidSlider.setEndText((5 + 45) + "%");
    }

    private final void setupAdContainer() {
        final FrameLayout frameLayout = findViewById(R.id.adContainer);
        final ViewTreeObserver viewTreeObserver = frameLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The layout listener is never removed and fires on every layout pass, so this
                // flag keeps the banner from being loaded again.
                if (!adAttached) {
                    adAttached = true;
                    AdBinder.loadBannerAd(frameLayout, TipCalculatorActivity.this);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation with a slide out to the right.
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist and carry a view model before the setup calls below, because
        // their callbacks read it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_tip_calculator);
        this.binding.setViewModel(ViewModelProviders.of(this).get(TipCalculatorViewModel.class));
        setSupportActionBar(this.binding.toolbar);
        setupAmountInput();
        setupTipSlider();
        setupNumberPicker();
        InterstitialAdManager.INSTANCE.showInterstitialAd(this);
        setupAdContainer();
    }
}
