/*
 * One state at a time comes from WebViewModel's flow. The objects carry no data, and the data
 * classes compare by value.
 */
package com.game.lucky.plane.app.ui.webview

/**
 * What the main screen shows for the URL lookup of WebViewModel.
 */
sealed class Event {
    object LoadingEvent : Event()
    data class SuccessEvent(val url: String) : Event()
    data class ErrorEvent(val exception: String) : Event()
    object EmptyUrlEvent : Event()
}
