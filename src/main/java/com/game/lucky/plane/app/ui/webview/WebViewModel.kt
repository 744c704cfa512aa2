/*
 * Finds the URL to open and reports it through uiState. getLastUrl reads the saved URL first and
 * asks the server only when that is blank. The server's JSON answer is read into a Script. A link
 * is saved before SuccessEvent is sent, and having no link gives EmptyUrlEvent; both go through
 * finish, which also sets got. A request error sets only ErrorEvent.
 */
package com.game.lucky.plane.app.ui.webview

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.game.lucky.plane.app.R
import com.game.lucky.plane.app.domain.model.Script
import com.game.lucky.plane.app.domain.usecase.GetLastUrlUseCase
import com.game.lucky.plane.app.domain.usecase.SaveUrlUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class WebViewModel @Inject constructor(
    private val getLastUrlUseCase: GetLastUrlUseCase,
    private val queue: RequestQueue,
    private val saveUrlUseCase: SaveUrlUseCase,
    private val context: Context,
) : ViewModel() {

    private val _uiState = MutableStateFlow<Event>(Event.LoadingEvent)
    val uiState: StateFlow<Event> = _uiState.asStateFlow()

    /**
     * Only finish writes this flow, and nothing sets it back to false.
     */
    private val got = MutableStateFlow(false)

    /**
     * True once the lookup has given a URL or found that there is none; an error leaves it false.
     */
    fun isGot(): StateFlow<Boolean> = got.asStateFlow()

    /**
     * Opens the URL saved earlier, else asks the app's server for one with the device id.
     */
    fun getLastUrl(deviceId: String) {
        // Resets to LoadingEvent, so a repeated call shows loading again. got keeps its value.
        _uiState.value = Event.LoadingEvent
        viewModelScope.launch {
            // first takes the stored value once, so later saves from the WebView do not rerun the
            // lookup.
            val lastUrl = getLastUrlUseCase().first()
            if (lastUrl.isNotBlank()) {
                finish(Event.SuccessEvent(lastUrl))
            } else {
                askServer(deviceId)
            }
        }
    }

    fun saveUrl(url: String) {
        viewModelScope.launch {
            saveUrlUseCase(url)
        }
    }

    private fun askServer(deviceId: String) {
        // The device id is appended, URL-encoded, as the id query parameter of the server URL
        // taken from resources.
        val url = Uri.parse(context.getString(R.string.server_url)).buildUpon()
            .appendQueryParameter("id", deviceId)
            .build()
            .toString()
        // With a null body this is a plain GET. Volley delivers both callbacks on the main thread.
        val request = JsonObjectRequest(Request.Method.GET, url, null, { json ->
            val script = Script(
                description = json.optString("description"),
                rules = json.optString("rules"),
                link = if (json.isNull("link")) null else json.getString("link"),
            )
            val link = script.link
            if (link.isNullOrBlank()) {
                finish(Event.EmptyUrlEvent)
            } else {
                // The save suspends, so it runs in viewModelScope and finishes before SuccessEvent
                // is sent.
                viewModelScope.launch {
                    saveUrlUseCase(link)
                    finish(Event.SuccessEvent(link))
                }
            }
        }, { error ->
            _uiState.value = Event.ErrorEvent(error.toString())
        })
        queue.add(request)
    }

    private fun finish(event: Event) {
        _uiState.value = event
        got.value = true
    }
}
