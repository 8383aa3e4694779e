package com.dratara.maps.directions.feature.weather.model

import androidx.annotation.Keep

/**
 * One forecast entry: time in epoch seconds, its main block and conditions.
 */
@Keep
data class Forecast(val dt:Int,val main:Main,val weather:List<Weather>)
