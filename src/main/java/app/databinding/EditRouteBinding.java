/*
 * Gives typed access to the views of the opt_activity_edit_route layout so callers avoid repeated
 * id lookups. Both inflate methods build the view tree and hand it to bind, and bind also accepts
 * a tree built elsewhere. bind looks up fifteen required ids in a fixed order and calls the
 * private constructor only when all of them are found. Every field is final and set once, and
 * getRoot returns the LinearLayout at the top of the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import gps.brasil.mapas.directions.online.R;

// Classe de ligação de visualização para o layout opt_activity_edit_route
public final class EditRouteBinding {
    @NonNull private final LinearLayout root; // root é a instância de layout raiz

    // estes campos têm o mesmo nome dos ids do XML
    @NonNull
    public final Button btnAddStops; // btnAddStops é o botão Adicionar Paradas
    @NonNull public final Button btnDestination;
    @NonNull public final Button btnDone;
    @NonNull public final Button btnSetHome;
    @NonNull public final LinearLayout endContainer;
    /**
     * Declared as TextView, so the lookup in bind accepts a TextView or any subclass under
     * et_destination, and callers see only TextView methods.
     */
    @NonNull public final TextView etDestination;
    @NonNull public final TextView etHomeAddress;
    @NonNull public final ImageView imgBack;
    @NonNull public final ImageView ivBack;
    @NonNull public final LinearLayout llHeader;
    /**
     * The binding only finds this RecyclerView; its adapter and layout manager are not set by this
     * class.
     */
    @NonNull public final RecyclerView rvStops;
    @NonNull public final LinearLayout startContainer;
    @NonNull public final TextView tvAddMore;
    @NonNull public final TextView tvClearAll;
    @NonNull public final LinearLayout zeroStateLinearAddStops;

    //    construtor para esta classe inicializa os campos
    private EditRouteBinding(
            @NonNull LinearLayout root,
            @NonNull Button btnAddStops,
            @NonNull Button btnDestination,
            @NonNull Button btnDone,
            @NonNull Button btnSetHome,
            @NonNull LinearLayout endContainer,
            @NonNull TextView etDestination,
            @NonNull TextView etHomeAddress,
            @NonNull ImageView imgBack,
            @NonNull ImageView ivBack,
            @NonNull LinearLayout llHeader,
            @NonNull RecyclerView rvStops,
            @NonNull LinearLayout startContainer,
            @NonNull TextView tvAddMore,
            @NonNull TextView tvClearAll,
            @NonNull LinearLayout zeroStateLinearAddStops) {
        // Only bind calls this constructor, after every lookup has succeeded, so no argument is
        // checked for null here.
        this.root = root;
        // atribuir instâncias de visualizações
        this.btnAddStops = btnAddStops;
        this.btnDestination = btnDestination;
        this.btnDone = btnDone;
        this.btnSetHome = btnSetHome;
        this.endContainer = endContainer;
        this.etDestination = etDestination;
        this.etHomeAddress = etHomeAddress;
        this.imgBack = imgBack;
        this.ivBack = ivBack;
        this.llHeader = llHeader;
        this.rvStops = rvStops;
        this.startContainer = startContainer;
        this.tvAddMore = tvAddMore;
        this.tvClearAll = tvClearAll;
        this.zeroStateLinearAddStops = zeroStateLinearAddStops;
    }

    /**
     * Returns the view bind received, already cast to LinearLayout; every field below is a
     * descendant of it.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Shortcut for inflate(inflater, null, false): with no parent, the layout parameters declared
     * on the layout root are not resolved against any container.
     */
    @NonNull
    public static EditRouteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditRouteBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater would otherwise return the
        // parent rather than the layout root, and bind needs the layout root; a non-null parent
        // still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.opt_activity_edit_route, parent, false);
        // Attaching is done by hand after inflation; with attachToParent true the parent must be
        // non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose top is a LinearLayout and that contains all fifteen ids, not only on
     * one made by inflate here.
     */
    @NonNull
    public static EditRouteBinding bind(@NonNull View rootView) {
        // se faltar alguma view, sai do bloco e lança a exceção com o id dela
        int id;
        // The labeled block is the single exit for every failure: each check sets id before its
        // lookup, so a break leaves id on the first view not found in this order. Example: if
        // btn_add_stops and btn_destination exist but btn_done does not, id ends as R.id.btn_done,
        // and later ids are never looked up even if they are missing too.
        missingId: {
            id = R.id.btn_add_stops;
            // findChildViewById is generic, so assigning its result to Button casts it; a view
            // with this id of another type raises ClassCastException here instead of the
            // missing-view error.
            Button btnAddStops = ViewBindings.findChildViewById(rootView, id);
            if (btnAddStops == null) {
                break missingId;
            }

            id = R.id.btn_destination;
            Button btnDestination = ViewBindings.findChildViewById(rootView, id);
            if (btnDestination == null) {
                break missingId;
            }

            id = R.id.btn_done;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btn_set_home;
            Button btnSetHome = ViewBindings.findChildViewById(rootView, id);
            if (btnSetHome == null) {
                break missingId;
            }

            id = R.id.endContainer;
            LinearLayout endContainer = ViewBindings.findChildViewById(rootView, id);
            if (endContainer == null) {
                break missingId;
            }

            id = R.id.et_destination;
            TextView etDestination = ViewBindings.findChildViewById(rootView, id);
            if (etDestination == null) {
                break missingId;
            }

            id = R.id.et_home_address;
            TextView etHomeAddress = ViewBindings.findChildViewById(rootView, id);
            if (etHomeAddress == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.rv_stops;
            RecyclerView rvStops = ViewBindings.findChildViewById(rootView, id);
            if (rvStops == null) {
                break missingId;
            }

            id = R.id.startContainer;
            LinearLayout startContainer = ViewBindings.findChildViewById(rootView, id);
            if (startContainer == null) {
                break missingId;
            }

            id = R.id.tv_add_more;
            TextView tvAddMore = ViewBindings.findChildViewById(rootView, id);
            if (tvAddMore == null) {
                break missingId;
            }

            id = R.id.tv_clearall;
            TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
            if (tvClearAll == null) {
                break missingId;
            }

            id = R.id.zero_state_linear_add_stops;
            LinearLayout zeroStateLinearAddStops = ViewBindings.findChildViewById(rootView, id);
            if (zeroStateLinearAddStops == null) {
                break missingId;
            }

            // Runs only after all fifteen lookups succeed; a root that is not a LinearLayout fails
            // this cast with ClassCastException.
            return new EditRouteBinding((LinearLayout) rootView, btnAddStops, btnDestination,
                    btnDone, btnSetHome, endContainer, etDestination, etHomeAddress,
                    imgBack, ivBack, llHeader, rvStops, startContainer, tvAddMore,
                    tvClearAll, zeroStateLinearAddStops);
        }
        // Reached only through a break; getResourceName turns the int id into a name of the form
        // package:id/entry, so the message reads like ...:id/btn_done instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
