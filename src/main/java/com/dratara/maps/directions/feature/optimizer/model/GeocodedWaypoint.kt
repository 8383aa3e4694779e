/*
 * Holds a waypoint's geocoder status, place id and type names.
 */
package com.dratara.maps.directions.feature.optimizer.model

import androidx.annotation.Keep

@Keep
data class GeocodedWaypoint(
    val geocoder_status: String,
    val place_id: String,
    val types: List<String>
)
