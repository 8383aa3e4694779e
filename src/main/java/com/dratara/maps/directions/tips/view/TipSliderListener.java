package com.dratara.maps.directions.tips.view;

import com.ramotion.fluidslider.FluidSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tipcalculator.TipCalculatorViewModel;

final class TipSliderListener extends Lambda implements Function1 {
    final FluidSlider slider;
    final int min;
    final int max;
    final TipCalculatorActivity activity;

    TipSliderListener(FluidSlider slider, int min, int max, TipCalculatorActivity activity) {
        super(1);
        this.slider = slider;
        this.min = min;
        this.max = max;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        invoke(((Number) value).floatValue());
        return Unit.INSTANCE;
    }

    /**
     * Position it is 0..1. The bubble shows min + (int)(max * it), e.g. 0.5 gives 5 + 22 = 27%.
     * The cast truncates, so 50% only appears at the far right.
     */
    public final void invoke(float it) {
        slider.setBubbleText(min + ((int) (max * it)) + "%");
        TipCalculatorViewModel viewModel = TipCalculatorActivity.getBinding(activity).getViewModel();
        String bubbleText = slider.getBubbleText();
        // The view model gets "" rather than null when the slider has no bubble text.
        if (bubbleText == null) {
            bubbleText = "";
        }
        // The tip text must be stored before calculate runs, or the totals use the previous
        // percentage.
        viewModel.setTipText(bubbleText);
        if (viewModel != null) {
            viewModel.calculate();
        }
    }
}
