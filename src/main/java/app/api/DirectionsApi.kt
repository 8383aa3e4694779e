/*
 * Declares the one Directions request; Retrofit sends it as a GET with each argument as a query
 * field.
 */
package app.api

import com.dratara.maps.directions.feature.optimizer.model.OptimizedResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** Google Directions web API. */
interface DirectionsApi {
    /**
     * The path is relative, so it is joined to the base URL that ApiAdapter sets.
     */
    @GET("maps/api/directions/json")
    fun directions(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("waypoints") waypoints: String,
        @Query("key") key: String
    ): Call<OptimizedResult?>
}
