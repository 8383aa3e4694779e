/*
 * Declares the typed view fields and the view-model slot of the tip calculator layout on top of
 * the data binding library's ViewDataBinding. The subclass TipCalculatorBindingImpl finds the
 * views, passes them to this constructor and implements setViewModel; this class only stores what
 * it is given. getViewModel returns the viewModel field, which the subclass assigns and then reads
 * when it refreshes the views and copies edits back.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressLint("RestrictedApi")
@SuppressWarnings("UnusedDeclaration")
public abstract class TipCalculatorBinding extends ViewDataBinding {

    protected TipCalculatorBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout adContainer
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , TextView billAmountText
        , TextView billAmountLabel
        , androidx.constraintlayout.widget.ConstraintLayout calculationInputs
        , LinearLayout calculationOutputs
        , androidx.appcompat.widget.AppCompatEditText billAmountInput
        , com.google.android.material.textfield.TextInputLayout inputLayoutCheckAmount
        , com.cepheuen.elegantnumberbutton.view.ElegantNumberButton numberPicker
        , com.ramotion.fluidslider.FluidSlider tipSlider
        , View subTotalDiv
        , TextView subTotalPerson
        , View tipDiv
        , TextView tipPercentText
        , TextView tipDollarAmountLabel
        , TextView tipPerson
        , androidx.appcompat.widget.Toolbar toolbar
        , View totalDiv
        , TextView totalAmountText
        , TextView totalDollarAmountLabel
        , TextView totalPerson
        , TextView tvNumberPicker
        , TextView tvSlider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.appBarLayout = appBarLayout;
        this.billAmountText = billAmountText;
        this.billAmountLabel = billAmountLabel;
        this.calculationInputs = calculationInputs;
        this.calculationOutputs = calculationOutputs;
        this.billAmountInput = billAmountInput;
        this.inputLayoutCheckAmount = inputLayoutCheckAmount;
        this.numberPicker = numberPicker;
        this.tipSlider = tipSlider;
        this.subTotalDiv = subTotalDiv;
        this.subTotalPerson = subTotalPerson;
        this.tipDiv = tipDiv;
        this.tipPercentText = tipPercentText;
        this.tipDollarAmountLabel = tipDollarAmountLabel;
        this.tipPerson = tipPerson;
        this.toolbar = toolbar;
        this.totalDiv = totalDiv;
        this.totalAmountText = totalAmountText;
        this.totalDollarAmountLabel = totalDollarAmountLabel;
        this.totalPerson = totalPerson;
        this.tvNumberPicker = tvNumberPicker;
        this.tvSlider = tvSlider;
    }

    /**
     * Left abstract so the subclass can register the model for change events and request a refresh
     * when it is set.
     */
    public abstract void setViewModel(@Nullable tipcalculator.TipCalculatorViewModel viewModel);

    /**
     * Null until setViewModel is called with a model, and null again after it is called with null.
     */
    @Nullable
    public tipcalculator.TipCalculatorViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Protected so the subclass can assign it in setViewModel and read it in its text listener and
     * in executeBindings.
     */
    protected tipcalculator.TipCalculatorViewModel viewModel;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final TextView billAmountText;

    @NonNull
    public final TextView billAmountLabel;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout calculationInputs;

    @NonNull
    public final LinearLayout calculationOutputs;

    /**
     * This field is both written and read by the subclass: its text is set from the model's
     * billAmountInput, and edits to it are copied back into the model.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText billAmountInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutCheckAmount;

    @NonNull
    public final com.cepheuen.elegantnumberbutton.view.ElegantNumberButton numberPicker;

    /**
     * Filled from the view with id slider_tip_percentage, which is slot 12 in the subclass's id
     * table.
     */
    @NonNull
    public final com.ramotion.fluidslider.FluidSlider tipSlider;

    @NonNull
    public final View subTotalDiv;

    @NonNull
    public final TextView subTotalPerson;

    @NonNull
    public final View tipDiv;

    @NonNull
    public final TextView tipPercentText;

    @NonNull
    public final TextView tipDollarAmountLabel;

    @NonNull
    public final TextView tipPerson;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final View totalDiv;

    @NonNull
    public final TextView totalAmountText;

    @NonNull
    public final TextView totalDollarAmountLabel;

    @NonNull
    public final TextView totalPerson;

    @NonNull
    public final TextView tvNumberPicker;

    /**
     * Filled from the view with id tv_slider, slot 11 in the subclass's id table.
     */
    @NonNull
    public final TextView tvSlider;

}
