/*
 * Gives typed access to the nine child views of the translate_activity_detail layout: five
 * AppCompatImageButtons, a FrameLayout, an AppCompatImageView, a LinearLayout and a TextView, all
 * under a RelativeLayout root. Callers either inflate, with or without a parent, or bind an
 * existing tree. Both routes end in bind, which looks the ids up in order and stops at the first
 * missing one with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import gps.brasil.mapas.directions.online.R;

// Classe de ligação de visualização para o layout translate_activity_detail
public final class TranslateDetailBinding {
    @NonNull
    private final RelativeLayout root; // root é a instância de layout raiz

    // estes campos têm o mesmo nome dos ids do XML
    @NonNull public final AppCompatImageButton actionCopy;
    @NonNull public final AppCompatImageButton actionFacebook;
    @NonNull public final AppCompatImageButton actionMessenger;
    @NonNull public final AppCompatImageButton actionShare;
    @NonNull public final AppCompatImageButton actionWhatsApp;
    /**
     * Only the FrameLayout is bound; views put inside it at runtime are not tracked by this
     * binding.
     */
    @NonNull public final FrameLayout adContainer;
    @NonNull public final AppCompatImageView fbAttrib;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final TextView fullText;

    //    construtor para esta classe inicializa os campos
    private TranslateDetailBinding(
            @NonNull RelativeLayout root,
            @NonNull AppCompatImageButton actionCopy,
            @NonNull AppCompatImageButton actionFacebook,
            @NonNull AppCompatImageButton actionMessenger,
            @NonNull AppCompatImageButton actionShare,
            @NonNull AppCompatImageButton actionWhatsApp,
            @NonNull FrameLayout adContainer,
            @NonNull AppCompatImageView fbAttrib,
            @NonNull LinearLayout footerLayout,
            @NonNull TextView fullText) {
        // Called only by bind once all nine views were found, so nothing is null-checked here.
        this.root = root;
        // atribuir instâncias de visualizações
        this.actionCopy = actionCopy;
        this.actionFacebook = actionFacebook;
        this.actionMessenger = actionMessenger;
        this.actionShare = actionShare;
        this.actionWhatsApp = actionWhatsApp;
        this.adContainer = adContainer;
        this.fbAttrib = fbAttrib;
        this.footerLayout = footerLayout;
        this.fullText = fullText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind received and that all nine fields sit under.
        return root;
    }

    @NonNull
    public static TranslateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created detached, and its layout
        // parameters are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TranslateDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root bind needs rather than
        // the parent.
        View root = inflater.inflate(R.layout.translate_activity_detail, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TranslateDetailBinding bind(@NonNull View rootView) {
        // se faltar alguma view, sai do bloco e lança a exceção com o id dela
        int id;
        // Each step records its id before the lookup, so a break leaves id on the first missing
        // view. For example, with actionShare absent, id is R.id.actionShare, and actionWhatsApp
        // through fullText are never checked.
        missingId: {
            id = R.id.actionCopy;
            // The generic lookup is cast on assignment; a view of another type under actionCopy
            // throws ClassCastException instead of the missing-view error.
            AppCompatImageButton actionCopy = ViewBindings.findChildViewById(rootView, id);
            if (actionCopy == null) {
                break missingId;
            }

            id = R.id.actionFacebook;
            AppCompatImageButton actionFacebook = ViewBindings.findChildViewById(rootView, id);
            if (actionFacebook == null) {
                break missingId;
            }

            id = R.id.actionMessenger;
            AppCompatImageButton actionMessenger = ViewBindings.findChildViewById(rootView, id);
            if (actionMessenger == null) {
                break missingId;
            }

            id = R.id.actionShare;
            AppCompatImageButton actionShare = ViewBindings.findChildViewById(rootView, id);
            if (actionShare == null) {
                break missingId;
            }

            id = R.id.actionWhatsApp;
            AppCompatImageButton actionWhatsApp = ViewBindings.findChildViewById(rootView, id);
            if (actionWhatsApp == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.fbAttrib;
            AppCompatImageView fbAttrib = ViewBindings.findChildViewById(rootView, id);
            if (fbAttrib == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.fullText;
            TextView fullText = ViewBindings.findChildViewById(rootView, id);
            if (fullText == null) {
                break missingId;
            }

            // A top view that is not a RelativeLayout fails this cast with ClassCastException.
            return new TranslateDetailBinding((RelativeLayout) rootView, actionCopy, actionFacebook,
                    actionMessenger, actionShare, actionWhatsApp, adContainer, fbAttrib,
                    footerLayout, fullText);
        }
        // getResourceName turns the int id into its package:id/entry form for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
