/*
 * Screen that lists stored translations and updates them as the DAO's getAll result delivers new
 * lists. onCreate inflates the binding, shows an interstitial, gives a TranslationHistoryAdapter
 * this activity as its click listener and starts observing. Each delivered list passes through
 * onHistoryLoaded to showHistory, which fills the adapter and switches between the list and the
 * empty view. Tapping a row opens TranslationDetailActivity with that row's translated text. A
 * banner goes into adContainer on the first layout pass, and onDestroy detaches the adapter's
 * listener.
 */
package com.dratara.maps.directions.translation.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TranslateHistoryBinding;

import com.dratara.maps.directions.translation.db.TranslationDB;
import com.dratara.maps.directions.translation.detail.TranslationDetailActivity;

import ads.AdBinder;
import ads.InterstitialAdManager;

import gps.brasil.mapas.directions.online.R;

import java.util.ArrayList;
import java.util.List;

import com.dratara.maps.directions.translation.db.Translation;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationHistoryActivity extends AppCompatActivity implements TranslationHistoryAdapter.OnItemClickListener {
    private TranslateHistoryBinding binding;
    /**
     * The global layout listener is never removed and fires on later passes too, so this flag
     * alone stops the banner from loading again.
     */
    private boolean adShown;

    private final void setupAdLoader() {
        FrameLayout frameLayout = findViewById(R.id.adContainer);
        // Called at the end of onCreate, after setContentView, so findViewById can find the
        // container.
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> onAdContainerLayout(this, frameLayout));
    }

    // Loads the banner only on the first layout pass of the container.
    private static final void onAdContainerLayout(TranslationHistoryActivity translationHistoryActivity, FrameLayout frameLayout) {
        if (!translationHistoryActivity.adShown) {
            translationHistoryActivity.adShown = true;
            AdBinder.loadBannerAd(frameLayout, translationHistoryActivity);
        }
    }

    // Shows the list when there are entries, otherwise the empty view.
    private static final void showHistory(TranslationHistoryAdapter historyAdapter,
            TranslationHistoryActivity activity, List list) {
        TranslateHistoryBinding translateHistoryBinding = null;
        // A null list takes the same branch as an empty one. The adapter then gets a new empty
        // list, because setItems ignores null and would keep the old rows. Example: three stored
        // rows give three adapter items, a hidden empty view and a visible list.
        if (list != null && !list.isEmpty()) {
            historyAdapter.setItems(list);
            TranslateHistoryBinding currentBinding = activity.binding;
            if (currentBinding == null) {
                // Throws if binding was never set; onCreate sets it before the observer is
                // registered.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }
            currentBinding.emptyView.setVisibility(View.GONE);
            TranslateHistoryBinding currentBinding2 = activity.binding;
            if (currentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                translateHistoryBinding = currentBinding2;
            }
            translateHistoryBinding.historyRecyclerView.setVisibility(View.VISIBLE);
        } else {
            historyAdapter.setItems(new ArrayList());
            TranslateHistoryBinding currentBinding = activity.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }
            currentBinding.emptyView.setVisibility(View.VISIBLE);
            TranslateHistoryBinding currentBinding2 = activity.binding;
            if (currentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                translateHistoryBinding = currentBinding2;
            }
            translateHistoryBinding.historyRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Observer entry point, called with the adapter and activity captured in onCreate.
     */
    public static void onHistoryLoaded(TranslationHistoryAdapter historyAdapter,
            TranslationHistoryActivity activity, List list) {
        showHistory(historyAdapter, activity, list);
    }

    @Override
    public void onItemClick(Translation item) {
        Intent intent = new Intent(this, TranslationDetailActivity.class);
        // Only the translated text is sent, under the key "details". It can be null, since
        // translatedText is the one nullable column.
        intent.putExtra("details", item.getTranslatedText());
        startActivity(intent);
        // Pairs with onBackPressed: the detail screen slides in from the right while this screen
        // stays still.
        overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reverses the opening animation, so this screen slides out to the right.
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before setContentView and before any code below reads it.
        TranslateHistoryBinding translateHistoryBindingInflate = TranslateHistoryBinding.inflate(getLayoutInflater());
        this.binding = translateHistoryBindingInflate;
        if (translateHistoryBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            translateHistoryBindingInflate = null;
        }
        RelativeLayout root = translateHistoryBindingInflate.getRoot();
        setContentView(root);
        InterstitialAdManager.INSTANCE.showInterstitialAd(this);
        TranslationHistoryAdapter translationHistoryAdapter = new TranslationHistoryAdapter();
        // The adapter keeps this activity as its listener until onDestroy clears it.
        translationHistoryAdapter.setOnItemClickListener(this);
        TranslateHistoryBinding translateHistoryBinding = this.binding;
        if (translateHistoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            translateHistoryBinding = null;
        }
        // Fixed size is off because each update can change the number of rows.
        translateHistoryBinding.historyRecyclerView.setHasFixedSize(false);
        TranslateHistoryBinding translateHistoryBinding2 = this.binding;
        if (translateHistoryBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            translateHistoryBinding2 = null;
        }
        translateHistoryBinding2.historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        TranslateHistoryBinding translateHistoryBinding3 = this.binding;
        if (translateHistoryBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            translateHistoryBinding3 = null;
        }
        translateHistoryBinding3.historyRecyclerView.setAdapter(translationHistoryAdapter);
        // getDatabase builds the database on first use. The observer is bound to this activity as
        // lifecycle owner, and each list it receives replaces the adapter's contents.
        TranslationDB.Companion.getDatabase(this).translationDao().getAll()
                .observe(this, list -> onHistoryLoaded(translationHistoryAdapter, this, list));
        // The ad loader is set up last, after the list and the observer are in place.
        setupAdLoader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TranslateHistoryBinding translateHistoryBinding = this.binding;
        if (translateHistoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            translateHistoryBinding = null;
        }
        RecyclerView recyclerView = translateHistoryBinding.historyRecyclerView;
        // The adapter is read back from the RecyclerView; anything that is not a
        // TranslationHistoryAdapter is skipped.
        RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        TranslationHistoryAdapter translationHistoryAdapter = adapter instanceof TranslationHistoryAdapter ? (TranslationHistoryAdapter) adapter : null;
        if (translationHistoryAdapter != null) {
            // Drops the adapter's reference to this activity, so a later click finds no listener
            // and does nothing.
            translationHistoryAdapter.setOnItemClickListener(null);
        }
    }
}
