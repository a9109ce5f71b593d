/*
 * Performs a single logout call through the container's API each time it runs.
 */
package app.lockscreen

import xyz.telrator.mobile.service.AppRuntimeContainer

class ReconnectJob(
    private val container: AppRuntimeContainer
) {
    suspend fun run() {
    container.api.logout()
    }
}
