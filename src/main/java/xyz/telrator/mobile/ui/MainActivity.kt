/*
 * The launcher activity: its content is the decompiled ScreenContent mode 2, the stay-awake
 * handling around the login screen or the main frame, in the Material theme.
 */
package xyz.telrator.mobile.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import app.lockscreen.StayAwakeContent
import xyz.telrator.mobile.service.AppRuntimeContainer

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = AppRuntimeContainer.get(this)
        setContent { MaterialTheme { StayAwakeContent(container, this) } }
    }
}
