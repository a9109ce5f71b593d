/*
 * Performs a single logout call through the container's API each time it runs (it clears the
 * session, which brings back the login screen), then stops the watchdog and the monitor service
 * as a forced logout does, so the phone stops announcing until the next login.
 */
package app.lockscreen

import xyz.telrator.mobile.service.AppRuntimeContainer
import xyz.telrator.mobile.service.KeepAliveWatchdogWorker
import xyz.telrator.mobile.service.PaymentMonitorService

class ReconnectJob(
    private val container: AppRuntimeContainer
) {
    suspend fun run() {
    container.api.logout()
    KeepAliveWatchdogWorker.cancel(container.appContext)
    PaymentMonitorService.stop(container.appContext)
    }
}
