/*
 * Maps layout ids and root-view tags to binding classes for data binding. Only
 * activity_tip_calculator has a binding, and it is created only when the inflated root carries the
 * expected tag. Every other layout id returns null here, and collectDependencies adds the
 * library's base-adapters mapper as a dependency.
 */
package gps.brasil.mapas.directions.online;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.TipCalculatorBindingImpl;

/** The app's data-binding mapper, as the data-binding processor would write it: one data-bound layout. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This tag must equal the root tag of the inflated activity_tip_calculator layout for both
     * getDataBinder and getLayoutId to match.
     */
    private static final String TIP_CALCULATOR_TAG = "layout/activity_tip_calculator_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_tip_calculator) {
            Object tag = view.getTag();
            if (TIP_CALCULATOR_TAG.equals(tag)) {
                return new TipCalculatorBindingImpl(component, view);
            }
            // A matching layout id with any other tag, including null, throws instead of falling
            // through to null.
            throw new IllegalArgumentException("The tag for activity_tip_calculator is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views, so this overload always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The reverse of the tag check: the exact tag gives the layout id, and any other string or
        // null gives 0.
        return TIP_CALCULATOR_TAG.equals(tag) ? R.layout.activity_tip_calculator : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Rebuilt on every call; ids other than the two BR constants, 0 and 1, return null.
        SparseArray<String> keys = new SparseArray<>();
        keys.put(BR._all, "_all");
        keys.put(BR.viewModel, "viewModel");
        return keys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
