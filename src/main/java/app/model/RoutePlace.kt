package app.model

/**
 * A place of the route (start, end or a stop) as RouteStore keeps it. id is the Places place ID,
 * which the Directions request also reads as placeId.
 */
data class RoutePlace(
    val id: String,
    val lat: Double,
    val lng: Double,
    val name: String,
    val address: String
) {
    val placeId: String
        get() = id
}
