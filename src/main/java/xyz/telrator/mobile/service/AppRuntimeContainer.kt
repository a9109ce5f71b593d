/*
 * Builds the app's shared objects once per process and hands out the same ones to every caller:
 * secure preferences, the payment database and its DAO, the cloud sync client, the speech
 * announcer and the payment dispatcher. The fields must stay in this order, because each one is
 * built from fields declared above it. It also publishes the connection status as a StateFlow.
 * That flow starts from the last status text saved in prefs, and updateConnection writes both
 * prefs and the flow.
 */
package xyz.telrator.mobile.service

import android.content.Context
import app.api.CloudSyncClient
import app.audio.TtsAnnouncer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import xyz.telrator.mobile.data.PaymentDao
import xyz.telrator.mobile.data.PaymentDatabase
import xyz.telrator.mobile.data.SecurePrefs

class AppRuntimeContainer private constructor(context: Context) {
    companion object {
        @Volatile private var INSTANCE: AppRuntimeContainer? = null

        /**
         * Double-checked locking: once INSTANCE is set, the volatile read skips the lock, and the
         * second check inside synchronized stops two threads from both constructing. Only the
         * first caller's context is ever used.
         */
        fun get(context: Context): AppRuntimeContainer {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AppRuntimeContainer(context).also {
                    INSTANCE = it
                }
            }
        }
    }

    /**
     * Holding the application context, not the caller's, keeps an Activity or Service from being
     * retained by this singleton.
     */
    val appContext: Context = context.applicationContext

    val prefs: SecurePrefs = SecurePrefs(appContext)
    val database: PaymentDatabase = PaymentDatabase.getInstance(appContext)
    val dao: PaymentDao = database.paymentDao()
    val api: CloudSyncClient = CloudSyncClient(prefs, appContext.cacheDir)
    val announcer: TtsAnnouncer = TtsAnnouncer(appContext, prefs, api)
    val dispatcher: PaymentEventDispatcher = PaymentEventDispatcher(
        context = appContext,
        prefs = prefs,
        dao = dao,
        announcer = announcer
    )

    private val _connectionState = MutableStateFlow(
        RuntimeConnectionState(false, prefs.lastMqttStatusText)
    )
    val connectionState: StateFlow<RuntimeConnectionState> = _connectionState.asStateFlow()

    fun updateConnection(connected: Boolean, status: String, error: String = "") {
        prefs.lastMqttStatusText = status
        // The error defaults to empty, so a call without one clears any earlier error.
        // The last server sync time is read again from prefs on each update.
        _connectionState.value = _connectionState.value.copy(
            mqttConnected = connected,
            statusText = status,
            lastError = error,
            lastHeartbeatEpochSec = prefs.lastServerSyncEpochSec
        )
    }
}
