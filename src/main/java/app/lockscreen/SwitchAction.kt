/*
 * The home tab's test-voice button: speaks the sample payment (StayAwakeAction mode 1) named after
 * the latest payment's account, or the first bound account when there is none.
 */
package app.lockscreen

import xyz.telrator.mobile.data.PaymentEntity
import xyz.telrator.mobile.service.AppRuntimeContainer

class SwitchAction(
    private val container: AppRuntimeContainer,
    private val mode: Int,
    private val payments: List<PaymentEntity>,
) : () -> Unit {
    override fun invoke() {
        val name = payments.firstOrNull()?.accountName ?: container.prefs.accounts.firstOrNull()?.accountName ?: ""
        StayAwakeAction(container, name, mode).invoke()
    }
}
