/*
 * Full-width exit confirmation dialog that shows an optional native ad supplied by the host
 * Activity, with buttons to quit, stay or rate the app. The view binding lives only between
 * onCreateView and onDestroyView. onViewCreated wires the ad and the three click listeners, and
 * onStart widens the window. Rating opens the app's store listing in the store app, falls back to
 * any app that can view the link, and sends a different event for each outcome.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.NativeAdProvider;
import app.databinding.ExitDialogLayoutBinding;
import app.events.InterstitialAdAfterStoreOpen;
import app.events.StoreLaunchFailedAd;
import ads.AdBinder;

import gps.brasil.mapas.directions.online.R;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogFragment extends DialogFragment {

    private ExitDialogLayoutBinding binding;

    /**
     * Throws when called outside the view lifecycle, because binding is null before onCreateView
     * and after onDestroyView.
     */
    private final ExitDialogLayoutBinding getBinding() {
        ExitDialogLayoutBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final void openStore() {
        String packageName = this.requireContext().getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            // Pinning the package makes startActivity throw ActivityNotFoundException when that
            // store app is not installed, which sends control to the fallback below.
            intent.setPackage("com.android.vending");
            startActivity(intent);
            // Sent only after startActivity returned without throwing.
            new InterstitialAdAfterStoreOpen().send();
        } catch (ActivityNotFoundException e) {
            new StoreLaunchFailedAd().send();
            // The same listing URL without a package, so any app that handles the link can open
            // it; if none exists, this call throws out of openStore.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public int getTheme() {
        return R.style.ExitFullScreenDialogStyle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root is inflated without attaching (false) because the fragment framework attaches
        // the returned view itself.
        binding = ExitDialogLayoutBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not keep the destroyed view hierarchy alive, since a
        // fragment can outlive its view.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ad comes from the host Activity only if it implements NativeAdProvider. Any other
        // host, or a provider with no ad, leads to the ad view being hidden.
        NativeAdProvider nativeAdProvider = getActivity() instanceof NativeAdProvider
                ? (NativeAdProvider) getActivity()
                : null;
        NativeAd nativeAd = nativeAdProvider != null ? nativeAdProvider.getNativeAd() : null;
        NativeAdView nativeAdView = getBinding().getRoot().findViewById(R.id.nativeAdView);
        if (nativeAd != null) {
            nativeAdView.setVisibility(View.VISIBLE);
            AdBinder.bindNativeAd(nativeAd, nativeAdView);
        } else if (nativeAdView != null) {
            nativeAdView.setVisibility(View.GONE);
        }
        getBinding().yes.setOnClickListener(
                v -> {
                    this.dismiss();
                    // getActivity can return null once the fragment is detached, so finish is
                    // guarded.
                    Activity activity = this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
        );
        // The no button only closes the dialog and leaves the Activity running.
        getBinding().no.setOnClickListener(v -> this.dismiss());
        getBinding().rateus.setOnClickListener(
                v -> openStore()
        );
    }
}
