/*
 * Pins the exact output of VoiceMessages: spoken amounts with and without cents, the es-AR money
 * format, Spanish and Chinese announcements, and localized error messages.
 */
package app.keepalive

import org.junit.Assert.assertEquals
import org.junit.Test

class VoiceMessagesTest {
    @Test
    fun centsAreSpokenOnlyWhenAskedAndNonZero() {
        assertEquals("12", VoiceMessages.formatAmount(12.0, "es-AR", true))
        // A negative amount is spoken by its magnitude, and with cents off 12.05 becomes 12.
        assertEquals("12", VoiceMessages.formatAmount(-12.05, "es-AR", false))
        assertEquals("12 con 05", VoiceMessages.formatAmount(12.05, "es-AR", true))
        // es-AR groups thousands with a dot and uses a decimal comma.
        assertEquals("$ 1.234,50", VoiceMessages.formatMoney(1234.5, "es-AR"))
    }

    @Test
    fun spanishAndChineseAnnouncements() {
        assertEquals(
            "Cobro por QR de 250 pesos en Kiosco",
            VoiceMessages.buildAnnouncement("payment_created", 250.0, "qr", "Kiosco", "es-AR", true, true, false, false),
        )
        assertEquals(
            "Atención, pago devuelto o revertido de 250 pesos",
            VoiceMessages.buildAnnouncement("payment_reversed", 250.0, "qr", "Kiosco", "es-AR", false, true, false, false),
        )
        assertEquals(
            "Mercado Pago QR扫码收款 250 比索，门店 Kiosco",
            VoiceMessages.buildAnnouncement("payment_created", 250.0, "qr", "Kiosco", "zh-CN", true, true, false, false),
        )
        assertEquals("收款 250 比索", VoiceMessages.buildAnnouncement("payment_created", 250.0, "pos", "", "zh-CN", true, true, false, true))
        assertEquals("Usuario o contraseña incorrectos", VoiceMessages.errorMessage("INVALID_CREDENTIALS", "x", "es-AR"))
        // A null code with a blank message falls back to a generic text for a failed server
        // connection.
        assertEquals("连接服务器失败", VoiceMessages.errorMessage(null, " ", "zh-CN"))
    }
}
