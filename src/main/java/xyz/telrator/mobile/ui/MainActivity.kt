/*
 * The launcher activity. Its screens (login, the three tabs) are written with issue 7; until then
 * it shows the app's name and the connection state.
 */
package xyz.telrator.mobile.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import xyz.telrator.mobile.service.AppRuntimeContainer

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = AppRuntimeContainer.get(this)
        setContent {
            val state by container.connectionState.collectAsState()
            MaterialTheme { Text("TelraTor · ${state.statusText}") }
        }
    }
}
