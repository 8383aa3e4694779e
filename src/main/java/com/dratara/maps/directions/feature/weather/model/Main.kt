package com.dratara.maps.directions.feature.weather.model

import androidx.annotation.Keep

/**
 * The main block: temperatures in the unit the request asked for (Kelvin when none was sent).
 */
@Keep
data class Main(val temp:Double,val feels_like:Double,val temp_min:Double,val temp_max:Double,val humidity:Int)
