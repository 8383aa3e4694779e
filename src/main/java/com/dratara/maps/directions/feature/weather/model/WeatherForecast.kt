package com.dratara.maps.directions.feature.weather.model

import androidx.annotation.Keep

/**
 * The forecast answer: cnt entries in list, and the city they are for.
 */
@Keep
data class WeatherForecast(val city:City?,val cnt:Int,val list:List<Forecast>)
