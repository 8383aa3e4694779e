/*
 * Gives typed access to the speedo_fragment layout, whose RelativeLayout root holds three text
 * views and a PointerSpeedometer from the speedviewlib library. inflate builds the tree and passes
 * it to bind, which checks the four ids in order and throws for the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.PointerSpeedometer;

import gps.brasil.mapas.directions.online.R;

// Classe de ligação de visualização para o layout speedo_fragment
public final class SpeedoFragmentBinding {
    @NonNull
    private final RelativeLayout root; // root é a instância de layout raiz

    // estes campos têm o mesmo nome dos ids do XML
    @NonNull
    public final TextView altLabel; // altLabel é o rótulo da altitude
    @NonNull public final TextView altitudeText;
    /**
     * Typed as AppCompatTextView, unlike the two TextView fields, so a plain TextView under
     * latLong would fail the cast in bind.
     */
    @NonNull public final AppCompatTextView latLong;
    /**
     * PointerSpeedometer comes from an external library; the cast in bind requires the layout to
     * declare that class or a subclass under speedView.
     */
    @NonNull public final PointerSpeedometer speedView;

    //    construtor para esta classe inicializa os campos
    private SpeedoFragmentBinding(@NonNull RelativeLayout root,  @NonNull TextView altLabel,
            @NonNull TextView altitudeText, @NonNull AppCompatTextView latLong,
            @NonNull PointerSpeedometer speedView) {
        this.root = root;
        // atribuir instâncias de visualizações
        this.altLabel = altLabel;
        this.altitudeText = altitudeText;
        this.latLong = latLong;
        this.speedView = speedView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SpeedoFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root; a parent, if given, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.speedo_fragment, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeedoFragmentBinding bind(@NonNull View rootView) {
        // se faltar alguma view, sai do bloco e lança a exceção com o id dela
        int id;
        // Each failed check leaves id on the view just missed. For example, if altitudeText is
        // absent, id is R.id.altitudeText, and latLong and speedView are never looked up.
        missingId: {
            id = R.id.altLabel;
            TextView altLabel = ViewBindings.findChildViewById(rootView, id);
            if (altLabel == null) {
                break missingId;
            }

            id = R.id.altitudeText;
            TextView altitudeText = ViewBindings.findChildViewById(rootView, id);
            if (altitudeText == null) {
                break missingId;
            }

            id = R.id.latLong;
            AppCompatTextView latLong = ViewBindings.findChildViewById(rootView, id);
            if (latLong == null) {
                break missingId;
            }

            id = R.id.speedView;
            PointerSpeedometer speedView = ViewBindings.findChildViewById(rootView, id);
            if (speedView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new SpeedoFragmentBinding((RelativeLayout) rootView, altLabel, altitudeText,
                    latLong, speedView);
        }
        // getResourceName gives the readable resource name of id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
