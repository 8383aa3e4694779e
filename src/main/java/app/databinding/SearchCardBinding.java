/*
 * Wraps the root of an included search card as a CardView; TrafficFragmentBinding calls bind with
 * the view it found under search_card.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

// Classe de ligação de visualização para o cartão de busca (search_card).
public final class SearchCardBinding {
    @NonNull private final CardView rootView;

    private SearchCardBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static SearchCardBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a CardView fails this cast.
        return new SearchCardBinding((CardView) rootView);
    }
}
