/*
 * One route leg: distance, duration, end address, start position and steps; @Keep preserves names.
 */
package com.dratara.maps.directions.feature.optimizer.model

import androidx.annotation.Keep

@Keep
data class Leg(
    val distance: Distance,
    val duration: Duration,
    val end_address: String,
    val start_location: StartLocation,
    val steps: List<Step>
)
