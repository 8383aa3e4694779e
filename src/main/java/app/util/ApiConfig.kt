package app.util

import app.places.RemoteConfig

/**
 * Key for the Directions web API, kept with the weather key in RemoteConfig.
 */
object ApiConfig {
    fun apiKey(): String = RemoteConfig.INSTANCE.encodedFallback
}
