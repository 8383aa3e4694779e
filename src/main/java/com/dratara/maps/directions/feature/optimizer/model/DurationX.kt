/*
 * Holds a duration as display text and an integer value.
 */
package com.dratara.maps.directions.feature.optimizer.model

import androidx.annotation.Keep

@Keep
data class DurationX(
    val text: String,
    val value: Int
)
