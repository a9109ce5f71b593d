package testing

import xyz.telrator.mobile.data.PaymentDatabase
import xyz.telrator.mobile.service.AppRuntimeContainer

/** Robolectric gives each test a new Application; the app's process-wide singletons must follow it. */
fun resetAppSingletons() {
    listOf(AppRuntimeContainer::class.java to "INSTANCE", PaymentDatabase::class.java to "INSTANCE").forEach { (type, name) ->
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}

/** Polls until the condition holds, failing after the timeout. */
fun await(timeoutMs: Long = 20_000, what: String = "condition", condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
}
