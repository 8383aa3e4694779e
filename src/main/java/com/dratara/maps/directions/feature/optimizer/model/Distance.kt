/*
 * Holds a distance as display text and an integer value.
 */
package com.dratara.maps.directions.feature.optimizer.model

import androidx.annotation.Keep

@Keep
data class Distance(
    val text: String,
    val value: Int
)
