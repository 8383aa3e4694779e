/*
 * Shows current weather for the device's last known location, with a native ad and a button to the
 * forecast screen. onViewCreated starts three independent flows: a native ad load that ends in
 * populateNativeAd, click handlers, and a location lookup that enqueues a weather request.
 * WeatherResponseCallback stores the body with setWeatherInfo and then calls refreshWeather, and
 * updateUi renders the cached weatherInfo. Toggling units reuses that cache without a new request.
 * The binding and the stored native ad share the view's lifetime and are both released in
 * onDestroyView.
 */
package com.dratara.maps.directions.feature.weather;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.dratara.maps.directions.feature.weather.model.WeatherInfo;

import ads.AdBinder;

import app.databinding.WeatherFragmentBinding;
import app.weather.LocationPermissionHelper;
import app.weather.TemperatureConverter;
import app.weather.WeatherApi;
import app.weather.WeatherApiHolder;

import app.places.RemoteConfig;
import app.util.PrefsManager;

import gps.brasil.mapas.directions.online.R;

import java.text.DateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherFragment extends Fragment {
   private WeatherFragmentBinding binding;
   /**
    * Last successful response, kept so a unit toggle can redraw without a network call; null until
    * the first response arrives.
    */
   private WeatherInfo weatherInfo;
   /**
    * The native ad bound into the view, destroyed in onDestroyView.
    */
   private NativeAd nativeAd;

   private final WeatherFragmentBinding getBinding() {
      WeatherFragmentBinding weatherFragmentBinding = this.binding;
      Intrinsics.checkNotNull(weatherFragmentBinding);
      return weatherFragmentBinding;
   }

   /**
    * An empty array returns true.
    */
   private final boolean allGranted(int[] grantResults) {
      for (int result : grantResults) {
         if (result == PackageManager.PERMISSION_DENIED) {
            return false;
         }
      }
      return true;
   }

   private final void setupNativeAd() {
      // May be null if the layout has no nativeAdView; populateNativeAd handles that case by
      // destroying the ad.
      NativeAdView nativeAdView =  getBinding().getRoot().findViewById(R.id.nativeAdView);
      String adUnitId = getString(R.string.native_ads_home);
      // The ad arrives asynchronously, possibly after the view is destroyed, which is why
      // populateNativeAd checks the binding.
      AdLoader adLoader = new AdLoader.Builder(requireContext(), adUnitId).forNativeAd(nativeAd -> WeatherFragment.populateNativeAd(nativeAdView, this, nativeAd)).build();
      adLoader.loadAd(new AdRequest.Builder().build());
   }

   /**
    * The view is made visible before binding. The ad is destroyed when there
    * is no view, and also after binding if the fragment's view is already gone; otherwise it is
    * kept for onDestroyView to destroy.
    */
   private static final void populateNativeAd(NativeAdView adView, WeatherFragment fragment, NativeAd unifiedNativeAd) {
      Intrinsics.checkNotNullParameter(unifiedNativeAd, "unifiedNativeAd");
      if (adView != null) {
         adView.setVisibility(View.VISIBLE);
         AdBinder.bindNativeAd(unifiedNativeAd, adView);
      }
      // Release the ad when there is no view to show it or the fragment's view is gone
      if (adView == null || fragment.binding == null) {
         unifiedNativeAd.destroy();
      } else {
         fragment.nativeAd = unifiedNativeAd;
      }
   }

   private final void requestLocationWeather(boolean autoRequest) {
      // Must equal the code onRequestPermissionsResult checks.
      int locationRequestCode = 10001;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         FragmentActivity activity = requireActivity();
         LocationPermissionHelper.INSTANCE.ensureLocationPermission(activity, locationRequestCode, autoRequest);
      }
      FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(requireContext());
      Task<Location> task = locationClient.getLastLocation();
      Function1<Location, Unit> listener = location -> {
         // A null location, as when the provider has none cached, sends no request and leaves the
         // UI unchanged until a later grant reruns this method.
         if (location != null) {
            WeatherApi weatherApi = WeatherApiHolder.INSTANCE.getWeatherApi();
            String lat = String.valueOf(location.getLatitude());
            String lon = String.valueOf(location.getLongitude());
            // No unit system is sent with this request; the unit preference is applied only when
            // updateUi formats the temperature.
            weatherApi.getWeather(lat, lon, RemoteConfig.INSTANCE.getWeatherKey()).enqueue(new WeatherResponseCallback(this));
         }
         return Unit.INSTANCE;
      };
      task.addOnSuccessListener(listener::invoke);
   }

   private final void setupClickListeners() {
      // Tapping the weather panel switches units; the forecast button opens the forecast screen.
      getBinding().weatherContainer.setOnClickListener(v -> WeatherFragment.toggleUnits(this, v));
      getBinding().forecastButton.setOnClickListener(v -> WeatherFragment.openForecast(this, v));
   }

   private static final void toggleUnits(WeatherFragment fragment, View view) {
      // Flips the saved preference, which the forecast screen also reads for its next request,
      // then redraws from the cached data. Before any data has arrived, updateUi does nothing, yet
      // the preference still flips.
      boolean isMetric = PrefsManager.Companion.get(fragment.requireContext()).isMetric();
      PrefsManager.Companion.get(fragment.requireContext()).setMetric(!isMetric);
      fragment.updateUi();
   }

   private static final void openForecast(WeatherFragment fragment, View view) {
      // The forecast screen slides in from the right over a still background; ForecastActivity
      // reverses this with slide_out_right on back.
      fragment.startActivity(new Intent(fragment.getContext(), ForecastActivity.class));
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
         activity.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
      }
   }

   /**
    * Does nothing without a context, view or data. Only the first weather entry is used, so an
    * empty list throws.
    */
   private final void updateUi() {
      Context context = getContext();
      if (context != null && this.binding != null) {
         WeatherInfo weatherInfo = this.weatherInfo;
         if (weatherInfo != null) {
            getBinding().cityName.setText(weatherInfo.getName());
            getBinding().weatherDescription.setText(weatherInfo.getWeather().get(0).getDescription());
            if (PrefsManager.Companion.get(context).isMetric()) {
               getBinding().temperature.setText(TemperatureConverter.formatCelsius(weatherInfo.getMain().getTemp()));
            } else {
               getBinding().temperature.setText(TemperatureConverter.formatFahrenheit(weatherInfo.getMain().getTemp()));
            }
            // Sunrise and sunset are multiplied by 1000 because Date takes milliseconds, so 3600
            // becomes 3,600,000 ms, one hour after the epoch. Each time is shown in the device's
            // short time format and time zone.
            Date sunrise = new Date(weatherInfo.getSys().getSunrise() * 1000L);
            Date sunset = new Date(weatherInfo.getSys().getSunset() * 1000L);
            getBinding().sunriseText.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(sunrise));
            getBinding().sunsetText.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(sunset));
            getBinding().weatherContainer.setVisibility(View.VISIBLE);
            // The icon URL joins a base read from the weather.url system property, which falls
            // back to a built-in default, with img/wn/, the icon code of the first entry and
            // @2x.png.
            Glide.with(context).load(System.getProperty("weather.url", "https://openweathermap.org/") + "img/wn/" + weatherInfo.getWeather().get(0).getIcon() + "@2x.png").into(getBinding().weatherIcon);
         }
      }
   }

   /**
    * Static entry point used by WeatherResponseCallback; it must call setWeatherInfo before this
    * so updateUi sees the new data.
    */
   public static final void refreshWeather(WeatherFragment fragment) {
      fragment.updateUi();
   }

   public static final void setWeatherInfo(WeatherFragment fragment, WeatherInfo weatherInfo) {
      fragment.weatherInfo = weatherInfo;
   }

   @Override
   public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
      Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
      this.binding = WeatherFragmentBinding.inflate(layoutInflater, container, false);
      return getBinding().getRoot();
   }

   /**
    * Dropping the binding releases the views; getBinding calls made after this throw. The ad
    * bound into them is destroyed with them.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
      if (this.nativeAd != null) {
         this.nativeAd.destroy();
         this.nativeAd = null;
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(grantResults, "grantResults");
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (requestCode == 10001) {
         // Reruns the permission check and location lookup once every requested permission is
         // granted.
         if (allGranted(grantResults)) {
            requestLocationWeather(true);
         }
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // The ad load, click handlers and location lookup all start here because each needs the
      // binding; their callbacks may finish in any order.
      setupNativeAd();
      setupClickListeners();
      requestLocationWeather(true);
   }

}
