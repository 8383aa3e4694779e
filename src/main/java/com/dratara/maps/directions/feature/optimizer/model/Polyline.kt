/*
 * Holds a polyline's points as a single string, kept through shrinking.
 */
package com.dratara.maps.directions.feature.optimizer.model

import androidx.annotation.Keep

@Keep
data class Polyline(
    val points: String
)
