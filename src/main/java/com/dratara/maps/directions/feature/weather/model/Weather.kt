package com.dratara.maps.directions.feature.weather.model

import androidx.annotation.Keep

/**
 * One weather condition: group (main), text and icon code.
 */
@Keep
data class Weather(val description:String,val icon:String,val main:String)
