/*
 * Three fixed row kinds, each a singleton object.
 */
package app.model

sealed class StopKind {
    object Start : StopKind()
    object Stop : StopKind()
    object End : StopKind()
}
