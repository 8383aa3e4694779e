/*
 * Gives typed access to the sixteen child views of the optimize_fragment layout, which sit under a
 * ConstraintLayout root. inflate builds the tree against an optional parent and passes it to bind.
 * bind fetches each id in declaration order and returns a binding only when every view exists;
 * otherwise it throws and names the first missing id. Only the three-argument inflate exists here,
 * so a caller without a parent passes null and false itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gps.brasil.mapas.directions.online.R;

// Classe de ligação de visualização para o layout optimize_fragment
public final class OptimizeFragmentBinding {
    /**
     * Private and exposed through getRoot; it holds the view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root; // root é a instância de layout raiz

    // estes campos têm o mesmo nome dos ids do XML
    @NonNull
    public final AppCompatButton btnNavigate;
    /**
     * The layout view under btn_optimize must be an AppCompatButton or a subclass, since bind
     * casts its lookup to this type.
     */
    @NonNull public final AppCompatButton btnOptimize;
    @NonNull public final FloatingActionButton editFab;
    @NonNull public final AppCompatImageView imgEditRoute;
    @NonNull public final ImageView ivMenu;
    @NonNull public final ImageView ivZoomBounds;
    /**
     * Only the container itself is bound; views added into it at runtime are not part of this
     * binding.
     */
    @NonNull public final FrameLayout mapContainer;
    @NonNull public final RelativeLayout mapSection;
    @NonNull public final FloatingActionButton maptypeFab;
    @NonNull public final FloatingActionButton myLocationFab;
    /**
     * rv_stops is also used in opt_activity_edit_route; lookups start from this binding's
     * rootView, so only the RecyclerView inside this layout is found.
     */
    @NonNull public final RecyclerView rvStops;
    @NonNull public final LinearLayout titleSection;
    @NonNull public final TextView tvCurrentDate;
    @NonNull public final TextView tvNumberOfStops;
    @NonNull public final TextView tvTotalDistance;
    @NonNull public final TextView tvTotalTime;

    //    construtor para esta classe inicializa os campos
    private OptimizeFragmentBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton btnNavigate,
            @NonNull AppCompatButton btnOptimize,
            @NonNull FloatingActionButton editFab,
            @NonNull AppCompatImageView imgEditRoute,
            @NonNull ImageView ivMenu,
            @NonNull ImageView ivZoomBounds,
            @NonNull FrameLayout mapContainer,
            @NonNull RelativeLayout mapSection,
            @NonNull FloatingActionButton maptypeFab,
            @NonNull FloatingActionButton myLocationFab,
            @NonNull RecyclerView rvStops,
            @NonNull LinearLayout titleSection,
            @NonNull TextView tvCurrentDate,
            @NonNull TextView tvNumberOfStops,
            @NonNull TextView tvTotalDistance,
            @NonNull TextView tvTotalTime) {
        // Reached only from bind once every view was found, so the arguments are stored without
        // null checks.
        this.root = root;
        // atribuir instâncias de visualizações
        this.btnNavigate = btnNavigate;
        this.btnOptimize = btnOptimize;
        this.editFab = editFab;
        this.imgEditRoute = imgEditRoute;
        this.ivMenu = ivMenu;
        this.ivZoomBounds = ivZoomBounds;
        this.mapContainer = mapContainer;
        this.mapSection = mapSection;
        this.maptypeFab = maptypeFab;
        this.myLocationFab = myLocationFab;
        this.rvStops = rvStops;
        this.titleSection = titleSection;
        this.tvCurrentDate = tvCurrentDate;
        this.tvNumberOfStops = tvNumberOfStops;
        this.tvTotalDistance = tvTotalDistance;
        this.tvTotalTime = tvTotalTime;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that all sixteen fields sit under.
        return root;
    }

    /**
     * Passing null as parent with attachToParent false gives a detached root whose own layout
     * parameters are not applied against any container.
     */
    @NonNull
    public static OptimizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root that bind expects;
        // attaching here would make inflate return the parent instead.
        View root = inflater.inflate(R.layout.optimize_fragment, parent, false);
        // A true attachToParent needs a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptimizeFragmentBinding bind(@NonNull View rootView) {
        // se faltar alguma view, sai do bloco e lança a exceção com o id dela
        int id;
        // Each lookup first stores its id, so breaking out of the block leaves id on the first
        // missing view. For example, if iv_menu is missing while the four views before it exist,
        // id is R.id.iv_menu and the remaining eleven are never looked up.
        missingId: {
            id = R.id.btn_navigate;
            AppCompatButton btnNavigate = ViewBindings.findChildViewById(rootView, id);
            if (btnNavigate == null) {
                break missingId;
            }

            id = R.id.btn_optimize;
            AppCompatButton btnOptimize = ViewBindings.findChildViewById(rootView, id);
            if (btnOptimize == null) {
                break missingId;
            }

            id = R.id.editFab;
            // The generic lookup is cast to FloatingActionButton on assignment; a view of another
            // type under editFab raises ClassCastException here, which the missing-view message
            // does not cover.
            FloatingActionButton editFab = ViewBindings.findChildViewById(rootView, id);
            if (editFab == null) {
                break missingId;
            }

            id = R.id.img_edit_route;
            AppCompatImageView imgEditRoute = ViewBindings.findChildViewById(rootView, id);
            if (imgEditRoute == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.iv_zoom_bounds;
            ImageView ivZoomBounds = ViewBindings.findChildViewById(rootView, id);
            if (ivZoomBounds == null) {
                break missingId;
            }

            id = R.id.mapContainer;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.mapSection;
            RelativeLayout mapSection = ViewBindings.findChildViewById(rootView, id);
            if (mapSection == null) {
                break missingId;
            }

            id = R.id.maptypeFab;
            FloatingActionButton maptypeFab = ViewBindings.findChildViewById(rootView, id);
            if (maptypeFab == null) {
                break missingId;
            }

            id = R.id.myLocationFab;
            FloatingActionButton myLocationFab = ViewBindings.findChildViewById(rootView, id);
            if (myLocationFab == null) {
                break missingId;
            }

            id = R.id.rv_stops;
            RecyclerView rvStops = ViewBindings.findChildViewById(rootView, id);
            if (rvStops == null) {
                break missingId;
            }

            id = R.id.titleSection;
            LinearLayout titleSection = ViewBindings.findChildViewById(rootView, id);
            if (titleSection == null) {
                break missingId;
            }

            id = R.id.tv_current_date;
            TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDate == null) {
                break missingId;
            }

            id = R.id.tv_number_of_stops;
            TextView tvNumberOfStops = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOfStops == null) {
                break missingId;
            }

            id = R.id.tv_total_distance;
            TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDistance == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            // Casts the root; if the top of the tree is not a ConstraintLayout this throws
            // ClassCastException after all lookups have passed.
            return new OptimizeFragmentBinding((ConstraintLayout) rootView, btnNavigate, btnOptimize,
                    editFab, imgEditRoute, ivMenu, ivZoomBounds, mapContainer, mapSection, maptypeFab,
                    myLocationFab, rvStops, titleSection, tvCurrentDate, tvNumberOfStops,
                    tvTotalDistance, tvTotalTime);
        }
        // getResourceName converts the int id into its package:id/entry name so the exception
        // message identifies the view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
