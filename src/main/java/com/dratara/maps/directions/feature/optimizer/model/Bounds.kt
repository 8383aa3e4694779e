/*
 * Holds the northeast and southwest corners of a route's bounding box.
 */
package com.dratara.maps.directions.feature.optimizer.model

import androidx.annotation.Keep

@Keep
data class Bounds(
    val northeast: Northeast,
    val southwest: Southwest
)
