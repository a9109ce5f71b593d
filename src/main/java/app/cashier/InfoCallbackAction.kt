/*
 * Hands the update info to a callback: the update banner's skip button.
 */
package app.cashier

import app.keepalive.AndroidUpdateInfo

class InfoCallbackAction(
    private val callback: (AndroidUpdateInfo) -> Unit,
    private val mode: Int,
    private val info: AndroidUpdateInfo,
) : () -> Unit {
    override fun invoke() = callback(info)
}
