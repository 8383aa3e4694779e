package app.events

import logging.Logger

/**
 * Events of opening a store listing. There is no analytics service in the app, so each event is
 * written to the log.
 */

/** The store listing opened in the Play Store app. */
class InterstitialAdAfterStoreOpen @JvmOverloads constructor(private val name: String = "store_opened") {
    fun send() = Logger.log(name)
}

/** The Play Store app could not be launched; the listing opens in a browser. */
class StoreLaunchFailedAd @JvmOverloads constructor(private val name: String = "store_launch_failed") {
    fun send() = Logger.log(name)
}
