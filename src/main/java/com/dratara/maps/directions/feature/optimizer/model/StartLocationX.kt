/*
 * A latitude and longitude pair, with the same fields as StartLocation.
 */
package com.dratara.maps.directions.feature.optimizer.model

import androidx.annotation.Keep

@Keep
data class StartLocationX(
    val lat: Double,
    val lng: Double
)
