package com.dratara.maps.directions.feature.weather.model

import androidx.annotation.Keep

/**
 * Cloudiness in percent.
 */
@Keep
data class Clouds(val all:Int)
