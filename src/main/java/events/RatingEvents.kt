package events

import logging.Logger

/**
 * Events of the rating prompt. There is no analytics service in the app, so each event is
 * written to the log.
 */

/** The user gave a rating at or above the threshold. */
class PositiveRatingEvent {
    fun send() = Logger.log("rating_positive")

    fun log() = send()

    fun show() = send()
}

/** The user gave a rating below the threshold. */
class NegativeRatingEvent {
    fun send() = Logger.log("rating_negative")

    fun log() = send()

    fun show() = send()
}

/** The user sent feedback text from the rating prompt. */
class FeedbackEvent {
    fun log(feedback: String) = Logger.log("rating_feedback: $feedback")

    fun send(feedback: String) = log(feedback)
}
