package com.dratara.maps.directions.feature.weather.model

import androidx.annotation.Keep

/**
 * Position the answer is for.
 */
@Keep
data class Coord(val lat:Double,val lon:Double)
