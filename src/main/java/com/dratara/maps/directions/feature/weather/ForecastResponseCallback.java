/*
 * Receives the asynchronous forecast response from Retrofit and passes a non-null body to the
 * fragment through deliverForecast. Failures are only logged, so the screen stays as it was.
 */
package com.dratara.maps.directions.feature.weather;

import com.dratara.maps.directions.feature.weather.model.WeatherForecast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class ForecastResponseCallback implements Callback<WeatherForecast> {
   final ForecastFragment fragment;

   ForecastResponseCallback(ForecastFragment forecastFragment) {
      this.fragment = forecastFragment;
   }

   @Override // retrofit2.Callback
   public void onResponse(Call<WeatherForecast> call, Response<WeatherForecast> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      WeatherForecast body = response.body();
      // An error status leaves the body null, and that response is dropped without the log line
      // that onFailure writes.
      if (body != null) {
         ForecastFragment.deliverForecast(this.fragment, body);
      }
   }

   @Override // retrofit2.Callback
   public void onFailure(Call<WeatherForecast> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      Logger.log("Failed::: " + t);
   }
}
