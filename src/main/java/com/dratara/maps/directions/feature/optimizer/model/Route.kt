/*
 * A route: its legs, which may be null, and the waypoint order.
 */
package com.dratara.maps.directions.feature.optimizer.model

import androidx.annotation.Keep

@Keep
data class Route(
    val legs: List<Leg>?,
    val waypoint_order: List<Int>
)
