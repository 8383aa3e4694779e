/*
 * Gives typed access to the four child views of the translate_activity_history layout (a
 * FrameLayout, a LinearLayout, an AppCompatImageView and a RecyclerView) under a RelativeLayout
 * root. Either inflate overload feeds bind, which requires all four ids and throws for the first
 * one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import gps.brasil.mapas.directions.online.R;

// Classe de ligação de visualização para o layout translate_activity_history
public final class TranslateHistoryBinding {
    @NonNull
    private final RelativeLayout root; // root é a instância de layout raiz

    // estes campos têm o mesmo nome dos ids do XML
    @NonNull
    public final FrameLayout adContainer;
    /**
     * Found by id regardless of visibility, so it must exist in the layout even when it is hidden.
     */
    @NonNull public final LinearLayout emptyView;
    @NonNull public final AppCompatImageView fbAttrib;
    @NonNull public final RecyclerView historyRecyclerView; // historyRecyclerView mostra a lista de históricos de traduções

    // construtor para esta classe que inicializa os campos
    private TranslateHistoryBinding(
            @NonNull RelativeLayout root,
            @NonNull FrameLayout adContainer,
            @NonNull LinearLayout emptyView,
            @NonNull AppCompatImageView fbAttrib,
            @NonNull RecyclerView historyRecyclerView) {
        // Only bind calls this, after all four lookups have succeeded.
        this.root = root;
        // atribuir instâncias de visualizações
        this.adContainer = adContainer;
        this.emptyView = emptyView;
        this.fbAttrib = fbAttrib;
        this.historyRecyclerView = historyRecyclerView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TranslateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TranslateHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout root, not the parent, is returned for bind.
        View root = inflater.inflate(R.layout.translate_activity_history, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TranslateHistoryBinding bind(@NonNull View rootView) {
        // se faltar alguma view, sai do bloco e lança a exceção com o id dela
        int id;
        // id is updated before each lookup, so a break reports the first missing view. For
        // example, if emptyView is absent, id is R.id.emptyView, and fbAttrib and
        // historyRecyclerView are not looked up.
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.fbAttrib;
            AppCompatImageView fbAttrib = ViewBindings.findChildViewById(rootView, id);
            if (fbAttrib == null) {
                break missingId;
            }

            id = R.id.historyRecyclerView;
            RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (historyRecyclerView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new TranslateHistoryBinding((RelativeLayout) rootView, adContainer, emptyView,
                    fbAttrib, historyRecyclerView);
        }
        // getResourceName makes the missing id readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
