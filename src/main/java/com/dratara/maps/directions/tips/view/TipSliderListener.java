/*
 * Handles tip slider moves: turns the 0..1 position into a whole percentage, writes it as the
 * bubble label, passes that label to the view model as the tip text and recalculates.
 */
package com.dratara.maps.directions.tips.view;

import com.ramotion.fluidslider.FluidSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tipcalculator.TipCalculatorViewModel;

final class TipSliderListener extends Lambda implements Function1 {
    final FluidSlider slider;
    final int min;
    /**
     * Width of the percentage span above min, not its upper bound; 45 with min 5 reaches 50%.
     */
    final int range;
    final TipCalculatorActivity activity;

    TipSliderListener(FluidSlider slider, int min, int range, TipCalculatorActivity activity) {
        super(1);
        this.slider = slider;
        this.min = min;
        this.range = range;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        invoke(((Number) value).floatValue());
        return Unit.INSTANCE;
    }

    /**
     * Position is 0..1. The bubble shows min + (int)(range * position), so 0.5 gives 5 + 22 = 27%.
     * The cast truncates, so 50% only appears at the far right.
     */
    public final void invoke(float position) {
        slider.setBubbleText(min + ((int) (range * position)) + "%");
        TipCalculatorViewModel viewModel = TipCalculatorActivity.getBinding(activity).getViewModel();
        String bubbleText = slider.getBubbleText();
        // Falls back to an empty string so the view model never receives null tip text.
        if (bubbleText == null) {
            bubbleText = "";
        }
        viewModel.setTipText(bubbleText);
        if (viewModel != null) {
            viewModel.calculate();
        }
    }
}
