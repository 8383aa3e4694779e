package com.dratara.maps.directions.feature.weather.model

import androidx.annotation.Keep

/**
 * Only the name is shown.
 */
@Keep
data class City(val name:String?)
