/*
 * Holds one weather report as nested value objects; @Keep keeps code shrinking from renaming or
 * removing them.
 */
package com.dratara.maps.directions.feature.weather.model

import androidx.annotation.Keep

@Keep
data class WeatherInfo(val base:String,val clouds:Clouds,val cod:Int,val coord:Coord,val dt:Int,val id:Int
,val main:Main,val name:String,val sys:Sys,val weather: List<Weather>,val wind:Wind)
