package com.dratara.maps.directions.feature.weather.model

import androidx.annotation.Keep

/**
 * Sunrise and sunset in epoch seconds.
 */
@Keep
data class Sys(val sunrise:Int,val sunset:Int)
