package app.model

/**
 * One row of the optimized stop list: the place, the travel time and distance of the leg that
 * reaches it (empty for the start), and its kind.
 */
data class RouteStop(
    val id: String,
    val lat: Double,
    val lng: Double,
    val name: String,
    val address: String,
    val time: String,
    val distance: String,
    val kind: StopKind
)
