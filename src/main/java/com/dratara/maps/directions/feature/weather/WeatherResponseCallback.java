/*
 * Receives the asynchronous current-weather response from Retrofit. A non-null body is stored in
 * the fragment and then rendered, while failures are only logged.
 */
package com.dratara.maps.directions.feature.weather;

import com.dratara.maps.directions.feature.weather.model.WeatherInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherResponseCallback implements Callback<WeatherInfo> {
   final WeatherFragment fragment;

   WeatherResponseCallback(WeatherFragment weatherFragment) {
      this.fragment = weatherFragment;
   }

   @Override // retrofit2.Callback
   public void onResponse(Call<WeatherInfo> call, Response<WeatherInfo> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      WeatherInfo body = response.body();
      // An error status yields a null body, and that response is ignored.
      if (body != null) {
         // Storing before refreshing matters: refreshWeather redraws from the stored value, so the
         // reverse order would show the previous response or nothing.
         WeatherFragment.setWeatherInfo(this.fragment, body);
         WeatherFragment.refreshWeather(this.fragment);
      }
   }

   @Override // retrofit2.Callback
   public void onFailure(Call<WeatherInfo> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      Logger.log("Failed");
   }
}
