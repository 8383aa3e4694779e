/*
 * Wind values of a weather report, kept by @Keep through code shrinking.
 */
package com.dratara.maps.directions.feature.weather.model

import androidx.annotation.Keep

@Keep
data class Wind(val deg:Int,val speed:Double)
