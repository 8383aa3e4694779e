package app.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiAdapter {
    /** The system property directions.url replaces the Directions base URL (e.g. a local server). */
    val service: DirectionsApi
        get() = Retrofit.Builder()
            .baseUrl(System.getProperty("directions.url", "https://maps.googleapis.com/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DirectionsApi::class.java)
}
