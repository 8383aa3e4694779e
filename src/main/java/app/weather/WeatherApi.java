/*
 * Retrofit interface for the forecast and current-weather endpoints. Coordinates are passed as
 * strings and the API key as the appid query, and only the forecast call takes a units query.
 */
package app.weather;

import com.dratara.maps.directions.feature.weather.model.WeatherForecast;
import com.dratara.maps.directions.feature.weather.model.WeatherInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * OpenWeatherMap API.
 */
public interface WeatherApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root of the base URL.
     */
    @GET("/data/2.5/forecast")
    Call<WeatherForecast> getForecast(
            @Query("lat") String lat,
            @Query("lon") String lon,
            @Query("appid") String appId,
            @Query("units") String units
    );

    @GET("/data/2.5/weather")
    Call<WeatherInfo> getWeather(
            @Query("lat") String lat,
            @Query("lon") String lon,
            @Query("appid") String appId
    );
}
