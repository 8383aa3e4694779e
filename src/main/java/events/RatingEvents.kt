package events

import logging.Logger

/**
 * Events of the rating prompt. There is no analytics service in the app, so each event is
 * written to the log.
 */

/** The user gave a rating at or above the threshold. */
class PositiveRatingEvent {
    fun log() = Logger.log("rating_positive")
}

/** The user gave a rating below the threshold. */
class NegativeRatingEvent {
    fun log() = Logger.log("rating_negative")
}

/** The user sent feedback text from the rating prompt. */
class FeedbackEvent {
    fun log(feedback: String) = Logger.log("rating_feedback: $feedback")
}
