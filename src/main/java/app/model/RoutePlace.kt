package app.model

/**
 * A place of the route (start, end or a stop) as RouteStore keeps it. id is the Places place ID,
 * which the Directions request also reads as placeId. Two places with the same id are the same place,
 * whatever the precision of their stored lat/lng.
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

    override fun equals(other: Any?) = other is RoutePlace && other.id == id

    override fun hashCode() = id.hashCode()
}
