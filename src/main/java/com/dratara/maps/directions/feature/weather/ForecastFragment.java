/*
 * Shows a multi-day forecast for the device's last known location. Once the view exists, it checks
 * location permission, reads the last location from the fused provider and enqueues a forecast
 * request with the unit system from saved preferences. ForecastResponseCallback hands the body
 * back through deliverForecast to showForecast, which fills the toolbar and list. Permission
 * results forwarded by the host activity with request code 10001 restart that path. A banner ad is
 * loaded into adContainer on its first layout pass.
 */
package com.dratara.maps.directions.feature.weather;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ForecastFragmentBinding;
import app.weather.ForecastAdapter;
import app.weather.LocationPermissionHelper;
import app.weather.WeatherApi;
import app.weather.WeatherApiHolder;

import com.dratara.maps.directions.feature.weather.model.City;
import com.dratara.maps.directions.feature.weather.model.WeatherForecast;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import ads.AdBinder;

import app.places.RemoteConfig;
import app.places.DateFormatter;
import app.util.PrefsManager;

import gps.brasil.mapas.directions.online.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ForecastFragment extends Fragment {
   private ForecastFragmentBinding binding;
   /**
    * Set on the first layout pass and never cleared, so each fragment instance loads the banner at
    * most once, even if its view is recreated.
    */
   private boolean adShown = false;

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

   /**
    * Static entry point used by ForecastResponseCallback to reach the private showForecast.
    */
   public static final void deliverForecast(ForecastFragment fragment, WeatherForecast forecast) {
      fragment.showForecast(forecast);
   }

   /**
    * Throws when called before onCreateView or after onDestroyView, while the binding field is
    * null.
    */
   private final ForecastFragmentBinding getBinding() {
      ForecastFragmentBinding forecastFragmentBinding = this.binding;
      Intrinsics.checkNotNull(forecastFragmentBinding);
      return forecastFragmentBinding;
   }

   private final void requestLocationForecast(boolean autoRequest) {
      // Must match the code onRequestPermissionsResult checks, since a result with any other code
      // is ignored.
      int locationRequestCode = 10001;

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         FragmentActivity activity = requireActivity();

         LocationPermissionHelper.INSTANCE.ensureLocationPermission(
                 activity,
                 locationRequestCode,
                 autoRequest
         );
      }

      FusedLocationProviderClient locationClient =
              LocationServices.getFusedLocationProviderClient(
                      requireContext()
              );

      // The success listener gets null when no location is known, and then no request is made; a
      // later grant re-enters this method through onRequestPermissionsResult.
      Task<Location> task = locationClient.getLastLocation();

      Function1<Location, Unit> listener = location -> {
         // The context check skips the request when the fragment has been detached by the time the
         // location arrives, because requireContext would then throw.
         if (location != null && getContext() != null) {
            WeatherApi weatherApi = WeatherApiHolder.INSTANCE.getWeatherApi();
            String lat = String.valueOf(location.getLatitude());
            String lon = String.valueOf(location.getLongitude());
            String appId = RemoteConfig.INSTANCE.getWeatherKey();
            Context context = requireContext();
            // Units come from the saved preference: true sends metric, false sends imperial.
            weatherApi.getForecast(lat, lon, appId, PrefsManager.Companion.get(context).isMetric() ? "metric" : "imperial").enqueue(new ForecastResponseCallback(this));
         }
         return Unit.INSTANCE;
      };
      task.addOnSuccessListener(listener::invoke);
   }

   private static final void loadAdOnLayout(ForecastFragment fragment, FrameLayout adContainerView) {
      if (!fragment.adShown) {
         fragment.adShown = true;
         Context context = fragment.requireContext();
         AdBinder.loadBannerAd(adContainerView, context);
      }
   }

   /**
    * Skipped without a context or a view. The title falls back to R.string.weather_forecast
    * when the city or its name is null. Each call replaces the layout manager and adapter.
    */
   private final void showForecast(WeatherForecast forecast) {
      Context context = getContext();
      if (context != null && this.binding != null) {
         City city = forecast.getCity();
         String name;
         if (city == null || (name = city.getName()) == null) {
            name = getString(R.string.weather_forecast);
         }
         getBinding().toolbar.setTitle(name);
         RecyclerView recyclerView = requireView().findViewById(R.id.forecastRecycler);
         recyclerView.setLayoutManager(new LinearLayoutManager(context));
         recyclerView.setAdapter(new ForecastAdapter(new DateFormatter(), forecast));
      }
   }

   private final void setupAdContainer(View rootView) {
      final FrameLayout adContainer = rootView.findViewById(R.id.adContainer);

      // The global layout listener runs on every layout pass; loadAdOnLayout uses adShown so only
      // the first pass, after adContainer has been laid out, loads the banner.
      adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
              () -> loadAdOnLayout(this, adContainer)
      );
   }

   @Override
   public View onCreateView(
           LayoutInflater layoutInflater,
           ViewGroup container,
           Bundle bundle
   ) {
      Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

      binding = ForecastFragmentBinding.inflate(
              layoutInflater,
              container,
              false
      );

      return getBinding().getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      binding = null;
   }

   @Override
   public void onRequestPermissionsResult(
           int requestCode,
           String[] permissions,
           int[] grantResults
   ) {

      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(grantResults, "grantResults");

      super.onRequestPermissionsResult(
              requestCode,
              permissions,
              grantResults
      );

      // Re-request the location once every permission is granted
      if (requestCode == 10001) {
         if (allGranted(grantResults)) {
            // Runs the whole path again, permission check included, so a forecast is fetched after
            // a grant that came in once the attempt from onViewCreated had already run.
            requestLocationForecast(true);
         }
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);

      // Needs the view to exist, since the response ends up in showForecast, which skips its work
      // while the binding is null.
      requestLocationForecast(true);

      setupAdContainer(view);
   }

}
