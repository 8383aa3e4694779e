/*
 * Connects a TipCalculatorViewModel to the tip calculator views in both directions. The
 * constructor maps the layout into a 24-slot array, passes the slots to the parent class and marks
 * a full refresh as pending. setViewModel and model change events set bits in dirtyFlags and ask
 * for a rebind. executeBindings then copies and clears the flags, reads the model's strings and
 * writes four text views, while billAmountWatcher copies edits in the bill amount field back into
 * the model. dirtyFlags is read and changed inside synchronized(this) blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class TipCalculatorBindingImpl extends TipCalculatorBinding {

    /**
     * Maps layout ids to slots in the bindings array for views found by id. Slots 0 to 4 are not
     * listed here, and those are exactly the views whose tags the constructor clears after
     * mapping.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(gps.brasil.mapas.directions.online.R.id.appBarLayout, 5);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.toolbar, 6);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.calculation_inputs, 7);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.input_layout_check_amount, 8);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.number_picker, 9);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.tv_number_picker, 10);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.tv_slider, 11);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.slider_tip_percentage, 12);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.calculation_outputs, 13);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.bill_amount_label, 14);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.sub_total_div, 15);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.sub_total_person, 16);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.tip_dollar_amount_label, 17);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.tip_div, 18);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.tip_person, 19);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.total_dollar_amount_label, 20);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.total_div, 21);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.total_person, 22);
        viewIds.put(gps.brasil.mapas.directions.online.R.id.adContainer, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    // listeners
    private androidx.databinding.InverseBindingListener billAmountWatcher =  new androidx.databinding.InverseBindingListener() {
        // Runs when the text of billAmountInput changes. It reads the text as a String and stores
        // it in the current model, and does nothing while no model is set. The model field is read
        // on each call, so a model set later receives later edits.
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(billAmountInput)
            ;
            // viewModel
            tipcalculator.TipCalculatorViewModel viewModel = TipCalculatorBindingImpl.this.viewModel;
    
    
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
    
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
    
    
                viewModel.setBillAmountInput(callbackArg_0);
            }
        }
    };
    // state
    private long dirtyFlags = -1L;
    public TipCalculatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover indices 0 to 23, the highest being adContainer at 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, viewIds));
    }
    private TipCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched local fields: slot 0, the view model registered in
        // setViewModel. Each bindings index must match viewIds and the tag numbers. For example,
        // tipSlider is taken from bindings[12], the slot mapped to slider_tip_percentage.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[23]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.cepheuen.elegantnumberbutton.view.ElegantNumberButton) bindings[9]
            , (com.ramotion.fluidslider.FluidSlider) bindings[12]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // These five views are the unlisted slots 0 to 4; their tags are cleared once mapBindings
        // has placed them in the array.
        this.billAmountText.setTag(null);
        this.billAmountInput.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tipPercentText.setTag(null);
        this.totalAmountText.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True right after construction, because invalidateAll has left the flags at 0x2.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * dirtyFlags holds two bits: 0x1 for a changed model and 0x2 for a full refresh that also
     * installs the text watcher. The field starts at -1, but the constructor calls this method,
     * which overwrites it with 0x2 before any pass runs.
     */
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR drops a pending 0x1 bit. Nothing is lost, because 0x2
            // alone passes the 0x3 test in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, so callers know the variable
        // does not belong to this layout.
        if (gps.brasil.mapas.directions.online.BR.viewModel == variableId) {
            setViewModel((tipcalculator.TipCalculatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tipcalculator.TipCalculatorViewModel ViewModel) {
        // Registers the new model as local field 0, which routes its change events to
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set, so swapping the model refreshes the texts but does not reinstall
            // the watcher.
            dirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding's own viewModel property hear about the swap.
        notifyPropertyChanged(gps.brasil.mapas.directions.online.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0, the registration made in setViewModel, is the only one; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((tipcalculator.TipCalculatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(tipcalculator.TipCalculatorViewModel ViewModel, int fieldId) {
        // Only BR._all marks the binding dirty. Any other id returns false, and no pass is
        // scheduled for it.
        if (fieldId == gps.brasil.mapas.directions.online.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTotalAmountGetValue = null;
        java.lang.String viewModelBillAmountGetValue = null;
        java.lang.String viewModelTipPercentageGetValue = null;
        tipcalculator.TipCalculatorViewModel viewModel = this.viewModel;
        java.lang.String viewModelTipPercentageGet = null;
        java.lang.String viewModelTotalAmountGet = null;
        java.lang.String viewModelBillAmountGet = null;
        java.lang.String viewModelBillAmountInputGet = null;

        // 0x3 tests both bits. Example: calling setViewModel right after construction leaves 0x2 |
        // 0x1 = 0x3, so the pass reads the model, sets all four texts and installs the watcher. A
        // later BR._all change leaves only 0x1, which refreshes the texts alone.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, every string stays null and each text is set from null.
                if (viewModel != null) {
                    // read viewModel.totalAmount
                    viewModelTotalAmountGet = viewModel.getTotalAmount();
                    // read viewModel.billAmount
                    viewModelBillAmountGet = viewModel.getBillAmount();
                    // read viewModel.tipPercentage
                    viewModelTipPercentageGet = viewModel.getTipPercentage();
                    // read viewModel.billAmountInput
                    viewModelBillAmountInputGet = viewModel.getBillAmountInput();
                }


                // The Value copies equal the getter results; billAmountInput is written straight
                // from its getter variable instead.
                viewModelBillAmountGetValue = (viewModelBillAmountGet);
                viewModelTipPercentageGetValue = (viewModelTipPercentageGet);
                viewModelTotalAmountGetValue = (viewModelTotalAmountGet);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // billAmountText shows the model's billAmount. The edit text below shows
            // billAmountInput, the same property that billAmountWatcher writes, so user input and
            // model state share that one value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billAmountText
                , viewModelBillAmountGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billAmountInput
                , viewModelBillAmountInputGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipPercentText
                , viewModelTipPercentageGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmountText
                , viewModelTotalAmountGetValue);
        }
        // Runs only on a full refresh (0x2), so the watcher is installed once per invalidateAll.
        // The three null arguments leave the before and on change callbacks unset, and
        // billAmountWatcher receives the text changes.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.billAmountInput, null
                , null
                , null
                , billAmountWatcher);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
