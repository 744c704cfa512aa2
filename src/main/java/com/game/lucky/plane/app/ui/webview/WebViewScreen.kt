/*
 * Shows a URL full screen in a WebView with JavaScript enabled, saves every page that finishes
 * loading through WebViewModel, and sends Back into the page history while there is one. The
 * AndroidView factory builds the WebView once and keeps it in remembered state, so the back
 * handler can reach it.
 */
package com.game.lucky.plane.app.ui.webview

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(url: String, viewModel: WebViewModel) {
    var webView by remember { mutableStateOf<WebView?>(null) }
    var canGoBack by remember { mutableStateOf(false) }

    // Back walks the page history; with none left it leaves the app as usual.
    BackHandler(enabled = canGoBack) {
        webView?.goBack()
    }

    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                // A client of its own keeps the links inside this WebView.
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        // The next start reopens the page shown last.
                        viewModel.saveUrl(url)
                    }

                    // This runs after each navigation updates the history, so canGoBack tracks
                    // whether goBack has anywhere to go.
                    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                        canGoBack = view.canGoBack()
                    }
                }
                // The url is read only when the factory runs, so a new url argument does not
                // reload an existing view.
                loadUrl(url)
                webView = this
            }
        }
    )
}
