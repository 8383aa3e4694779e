package app.weather;

import com.dratara.maps.directions.feature.weather.model.WeatherForecast;
import com.dratara.maps.directions.feature.weather.model.WeatherInfo;

import he.b_2;

import je.t_2;

/**
 * OpenWeatherMap API.
 */
public interface WeatherApi {
    /**
     * Paths start with "/", so they resolve from the host root. Only this call sends units.
     */
    @je.f_2("/data/2.5/forecast")
    b_2<WeatherForecast> getForecast(
            @t_2("lat") String lat,
            @t_2("lon") String lon,
            @t_2("appid") String appId,
            @t_2("units") String units
    );

    /**
     * No units parameter is sent, so the service answers in its default unit, Kelvin.
     */
    @je.f_2("/data/2.5/weather")
    b_2<WeatherInfo> getWeather(
            @t_2("lat") String lat,
            @t_2("lon") String lon,
            @t_2("appid") String appId
    );
}
