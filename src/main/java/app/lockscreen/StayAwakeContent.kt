/*
 * MainActivity's content (the decompiled ScreenContent mode 2): keeps the screen on as the
 * stay-awake mode says, then shows the login screen or the main frame with its three tabs; the
 * monitor service is started whenever the frame shows.
 */
package app.lockscreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HealthAndSafety
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.focus.HomePage
import app.focus.RecordsPage
import app.focus.isCharging
import app.keepalive.VoiceMessages
import panels.SettingsTab
import xyz.telrator.mobile.service.AppRuntimeContainer
import xyz.telrator.mobile.service.PaymentMonitorService
import xyz.telrator.mobile.ui.MainActivity

@Composable
fun StayAwakeContent(container: AppRuntimeContainer, activity: MainActivity) {
    // Collecting the prefs change counter is what makes every remember keyed on changes below
    // re-read prefs; without it, a prefs change would never reach this screen.
    val changes by container.prefs.changeCounter.collectAsState()
    // Read once for each counter value, not on every recomposition.
    val stayAwakeMode = remember(changes) { container.prefs.stayAwakeMode }
    // Re-checked on each battery broadcast, so "charging" follows the charger.
    DisposableEffect(stayAwakeMode) {
        // Only "always" keeps the screen on unconditionally, and "charging" does so only while
        // isCharging is true; any other mode clears the flag. For example, mode "charging" with
        // the charger unplugged ends in clearFlags.
        val apply = {
            val on = stayAwakeMode == "always" || (stayAwakeMode == "charging" && isCharging(activity))
            if (on) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        val receiver = object : BroadcastReceiver() {
            // Every battery update re-runs apply, so plugging in or unplugging flips the flag
            // while the mode stays "charging".
            override fun onReceive(context: Context, intent: Intent) = apply()
        }
        // Applied once right away, so the flag matches the mode before any broadcast arrives.
        apply()
        // The effect is keyed on stayAwakeMode, so a mode change disposes this receiver and
        // registers a new one whose apply captures the new mode.
        ContextCompat.registerReceiver(activity, receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED)
        // Without this, the receiver would keep changing the window flags after the content leaves
        // composition or the mode changes.
        onDispose { activity.unregisterReceiver(receiver) }
    }
    // Re-read after each login and each prefs change, so a logout (or a forced one) shows the login.
    var logins by remember { mutableIntStateOf(0) }
    // logins is a key here, so the bump from a successful login forces a fresh read of isLoggedIn
    // even when the change counter has not moved.
    val loggedIn = remember(changes, logins) { container.prefs.isLoggedIn }
    val locale = remember(changes) { container.prefs.locale }
    // Runs each time loggedIn turns true, including the first composition when already logged in;
    // turning false starts nothing and stops nothing here.
    LaunchedEffect(loggedIn) { if (loggedIn) PaymentMonitorService.start(activity) }
    if (!loggedIn) {
        // The success callback only bumps logins, which makes the remember above re-read the login
        // flag.
        LoginScreen(container, locale) { logins++ }
    } else {
        MainContentLayout(container, locale)
    }
}

/** Language switch, account and password, the error line and the login button (LoginAction). */
@Composable
fun LoginScreen(container: AppRuntimeContainer, locale: String, onSuccess: () -> Unit) {
    val chinese = VoiceMessages.isChinese(locale)
    // These holders take their start values on first composition only, so a later locale argument
    // or a later stored username does not reset them.
    val localeState = remember { mutableStateOf(locale) }
    val username = remember { mutableStateOf(container.prefs.accountUsername) }
    val password = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val onLocale = remember(container) { LocaleSelectionCallback(container, localeState, 0) }
    // Rebuilt only when chinese changes, so it keeps the scope and onSuccess it was built with.
    val onLogin = remember(chinese) { LoginAction(scope, loading, username, password, error, onSuccess, container, chinese) }
    Column(
        Modifier.fillMaxSize().background(Color(0xFFF4F7FB)).padding(24.dp),
        Arrangement.spacedBy(12.dp, Alignment.CenterVertically), Alignment.CenterHorizontally,
    ) {
        Text("TelraTor", color = Color(0xFF0F172A), fontSize = 28.sp, fontWeight = FontWeight.Bold)
        // Tapping toggles the language: a Chinese locale switches to "es-AR", and any other
        // switches to "zh-CN".
        Surface(Modifier.clickable { onLocale(if (chinese) "es-AR" else "zh-CN") }, RoundedCornerShape(999.dp), Color(0xFFE0F2FE)) {
            UiLabels(0, chinese)
        }
        OutlinedTextField(username.value, TextFieldSetter(username, 0), Modifier.fillMaxWidth(), label = { UiLabels(1, chinese) }, singleLine = true)
        OutlinedTextField(
            password.value, TextFieldSetter(password, 1), Modifier.fillMaxWidth(), label = { UiLabels(2, chinese) }, singleLine = true,
            visualTransformation = PasswordVisualTransformation(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        )
        // The error line takes no space while the message is empty.
        if (error.value.isNotEmpty()) Text(error.value, color = Color(0xFFDC2626), fontSize = 13.sp)
        // Disabled while loading is true, so taps during a login in progress start no second
        // attempt.
        Button(onLogin, Modifier.fillMaxWidth().height(50.dp), !loading.value, RoundedCornerShape(12.dp)) {
            ButtonContent(loading.value, chinese)
        }
    }
}

/** The main frame: title with the connection chip, the selected tab's page, the three-tab bar. */
@Composable
fun MainContentLayout(container: AppRuntimeContainer, locale: String) {
    val chinese = VoiceMessages.isChinese(locale)
    val connection by container.connectionState.collectAsState()
    // The selected tab starts at 0 and lives only as long as this layout, so after a logout and a
    // new login it opens on the first tab again.
    var tab by remember { mutableIntStateOf(0) }
    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth().background(Color.White).padding(16.dp, 12.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text("TelraTor", color = Color(0xFF0F172A), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                // Green while MQTT is connected, amber otherwise.
                Surface(shape = RoundedCornerShape(999.dp), color = if (connection.mqttConnected) Color(0xFF059669) else Color(0xFFD97706)) {
                    ConnectionStatusLabel(connection.mqttConnected, chinese)
                }
            }
        },
        bottomBar = {
            NavigationBar(containerColor = Color.White) {
                // Each icon's list index is its tab number, and its label is UiLabels 3 + index.
                // For example, the settings icon is index 2, uses label 5 and shows SettingsTab.
                listOf(Icons.Filled.Payments, Icons.Filled.HealthAndSafety, Icons.Filled.Settings).forEachIndexed { index, icon ->
                    NavigationBarItem(tab == index, { tab = index }, { Icon(icon, null) }, label = { UiLabels(3 + index, chinese) })
                }
            }
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().background(Color(0xFFF4F7FB)).padding(padding)) {
            // Any tab value outside 0 to 2 leaves the box empty.
            when (tab) {
                0 -> HomePage(container, locale)
                1 -> RecordsPage(container, locale)
                2 -> SettingsTab(container, locale)
                else -> {}
            }
        }
    }
}
