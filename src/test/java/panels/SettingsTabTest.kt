/*
 * Drives the settings tab of MainActivity under Robolectric. The app is logged in against a cloud
 * stub that each test starts with one account and one collector. Each test opens a section from
 * the settings list, clicks its controls and checks what was written to runtime.prefs. It then
 * goes back and checks the summary line the list shows for that section. Rows of the lazy list
 * that are off screen are not in the semantics tree, so the helpers scroll before acting.
 */
package panels

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import app.api.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.cloud.CloudStub
import testing.freshRuntime
import testing.idleUntil
import testing.spokenTexts
import xyz.telrator.mobile.ui.MainActivity

@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val stub = CloudStub.start(0).apply { addAccount("ana", "secret1"); bindCollector("ana", "c1", "Kiosco") }
    /**
     * freshRuntime aims the cloud at a closed port; this repoints it at the stub, which must
     * already be running, so the login in openSettings reaches it.
     */
    private val runtime = freshRuntime().also { it.prefs.cloudBaseUrl = stub.baseUrl() }

    @After
    fun stop() = stub.stop()

    private fun openSettings() {
        // Logs in through the API before the activity exists, so it starts with a session instead
        // of the login form; a refused login fails the test here.
        assertTrue(runBlocking { runtime.api.login("ana", "secret1") } is ApiResult.Success)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("Ajustes").performClick()
    }

    /** A text of the (lazy) list, scrolled into view. */
    private fun listed(text: String) = compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text)).let { compose.onNodeWithText(text) }

    /** Opens a section from the list. */
    private fun open(row: String) = listed(row).performClick()

    /** A control on a section page, scrolled into view. */
    private fun control(text: String) = compose.onNodeWithText(text).performScrollTo()

    /**
     * Tied to the Spanish description; after the switch to zh-CN the voice test clicks the
     * translated description instead.
     */
    private fun back() = compose.onNodeWithContentDescription("Volver").performClick()

    @Test
    fun aRowOpensItsSectionAndTheBackArrowReturnsToTheList() {
        openSettings()
        open("Datos y cuenta")
        // Opening a section replaces the list: a list row is gone while the section page keeps its
        // own title.
        compose.onNodeWithText("Anuncios por voz").assertDoesNotExist()
        compose.onNodeWithText("Datos y cuenta").assertExists()
        back()
        compose.onNodeWithText("Voz, silencio y horarios").assertExists()
    }

    @Test
    fun voiceSectionWritesVoiceMuteAndQuietHoursAndTheListFollows() {
        // 22:00 and 08:00 as minutes of the day, 1320 and 480, giving a known start for the
        // adjustments below.
        runtime.prefs.quietStartMinute = 22 * 60
        runtime.prefs.quietEndMinute = 8 * 60
        openSettings()
        open("Voz, silencio y horarios")
        control("Vibración al recibir cobros").performClick()
        assertFalse(runtime.prefs.vibrateOnPayment)
        control("30 min").performClick()
        // Seconds left on the temporary mute: 30 minutes is 1800 s, and the range allows up to 10
        // s between the click and this read.
        val left = runtime.prefs.tempMuteUntilEpochSec - System.currentTimeMillis() / 1000L
        assertTrue(left in 1790..1800)
        control("Reactivar").performClick()
        assertEquals(0L, runtime.prefs.tempMuteUntilEpochSec)
        control("Activar horario silencioso").performClick()
        assertTrue(runtime.prefs.quietHoursEnabled)
        // The first +30m moves the start and the second -30m moves the end: 1320 + 30 = 1350,
        // shown as 22:30, and 480 - 30 = 450, which is 07:30.
        compose.onAllNodesWithText("+30m")[0].performScrollTo().performClick()
        compose.onAllNodesWithText("-30m")[1].performScrollTo().performClick()
        compose.onNodeWithText("22:30").assertExists()
        assertEquals(22 * 60 + 30, runtime.prefs.quietStartMinute)
        assertEquals(7 * 60 + 30, runtime.prefs.quietEndMinute)
        back()
        compose.onNodeWithText("Silencio 22:30-07:30").assertExists()
        // The master card's switch and its status line.
        compose.onNodeWithText("Activo en tiempo real").assertExists()
        // The master card's mute button sets the temporary mute, which its status line and a Mudo
        // label then report.
        compose.onNodeWithText("Silenciar 30 min").performClick()
        compose.onNodeWithText("Silencio temporal activo").assertExists()
        compose.onNodeWithText("Mudo").assertExists()
    }

    @Test
    fun voiceSectionSpeaksItsPreviewAndTheLanguageSwitchesEveryText() {
        openSettings()
        open("Idioma, voz TTS y formato")
        control("Voz neuronal en nube").performClick()
        // freshRuntime set offline_only, so this click is what brings the cloud voice choices onto
        // the page.
        assertEquals("cloud_first", runtime.prefs.ttsEngineMode)
        control("Elena (es-AR)").performClick()
        assertEquals("es-AR-ElenaNeural", runtime.prefs.cloudVoiceId)
        control("Solo TTS local").performClick()
        compose.onNodeWithText("Elena (es-AR)").assertDoesNotExist()
        control("2 veces").performClick()
        assertEquals(2, runtime.prefs.repeatCount)
        // The rate slider stores its value snapped to a multiple of 5.
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0f, -20f..30f, 0))).performScrollTo()
            .performSemanticsAction(SemanticsActions.SetProgress) { it(-12.4f) }
        // -12.4 lies between -15 and -10 on the -20..30 slider; both the stored value and the
        // shown value are -10.
        assertEquals(-10, runtime.prefs.speechRatePercent)
        compose.onNodeWithText("Velocidad de voz: -10%").assertExists()
        control("Modo compacto (solo monto)").performClick()
        assertTrue(runtime.prefs.compactSpeechMode)
        control("Incluir nombre de caja / cuenta").performClick()
        assertTrue(runtime.prefs.announceStoreName) // disabled while compact
        // The preview sentence without its label, so the check after Probar voz proves the button
        // speaks exactly the previewed text.
        val preview = compose.onNodeWithText("Vista previa: ", substring = true).fetchSemanticsNode()
            .config[androidx.compose.ui.semantics.SemanticsProperties.Text].first().text.removePrefix("Vista previa: ")
        control("Probar voz").performClick()
        assertTrue(idleUntil { preview in spokenTexts() })
        back()
        // The summary joins locale, engine, rate and repeat count as set above: es-AR, Local, -10%
        // and 2x.
        listed("es-AR · Local · -10% · 2x").assertExists()
        open("Idioma, voz TTS y formato")
        // Switching to zh-CN stores the locale and re-renders every label, so the section, the
        // back arrow, the list and the tab title are then found by their Chinese text.
        control("简体中文").performClick()
        assertEquals("zh-CN", runtime.prefs.locale)
        compose.onNodeWithText("App 界面语言").assertExists()
        compose.onNodeWithContentDescription("返回").performClick()
        compose.onNodeWithText("语音播报总开关").assertExists()
        compose.onNodeWithText("设置").assertExists()
    }

    @Test
    fun filterAndLockScreenSectionsWriteAmountMutedAccountCutoffAndTimeout() {
        openSettings()
        open("Filtros por tipo, monto y caja")
        control("Transferencias").performClick()
        assertFalse(runtime.prefs.announceTransfer)
        // -5 is refused with Monto inválido, and the stored minimum stays 0.0.
        val field = compose.onNodeWithText("Mínimo ARS (0 = todos)")
        field.performTextInput("-5")
        control("OK").performClick()
        compose.onNodeWithText("Monto inválido").assertExists()
        assertEquals(0.0, runtime.prefs.minAnnounceAmount, 0.0)
        // The field still holds -5; after clearing it, 500,5 with a decimal comma is accepted and
        // stored as 500.5.
        field.performTextClearance()
        field.performTextInput("500,5")
        control("OK").performClick()
        compose.onNodeWithText("Guardado").assertExists()
        assertEquals(500.5, runtime.prefs.minAnnounceAmount, 0.0)
        control("Kiosco").performClick()
        assertEquals(setOf("c1"), runtime.prefs.mutedCollectorIds)
        back()
        // The summary drops the .5 of 500.5 and counts the one muted collector.
        listed("Mínimo 500 · 1 silenciadas").assertExists()
        open("Bloqueo, privacidad y modo caja")
        control("04:00").performClick()
        assertEquals(4, runtime.prefs.businessDayCutoffHour)
        control("Manual").performClick()
        assertEquals(0, runtime.prefs.lockPopupTimeoutSec)
        control("Encender pantalla y mostrar tarjeta").performClick()
        assertFalse(runtime.prefs.lockScreenPopupEnabled)
        // With the lock-screen card off, its timeout choices such as Manual leave the page.
        compose.onNodeWithText("Manual").assertDoesNotExist()
        back()
        listed("Modo caja negro, corte 04:00").assertExists()
    }

    @Test
    fun reconcileAndAudioSectionsKeepDependentControlsInStep() {
        // Auto reconcile starts on, so its voice switch is enabled, and the alarm stream starts
        // off, so the Bluetooth switch starts disabled.
        runtime.prefs.autoReconcileEnabled = true
        runtime.prefs.reconcileVoiceEnabled = false
        runtime.prefs.useAlarmAudioStream = false
        openSettings()
        open("Recuperación de cobros perdidos")
        control("Anunciar por voz cobros sincronizados").performClick()
        assertTrue(runtime.prefs.reconcileVoiceEnabled)
        control("Uno por uno").performClick()
        control("5 笔").performClick()
        assertEquals("individual", runtime.prefs.reconcileVoiceMode)
        assertEquals(5, runtime.prefs.reconcileMaxIndividualCount)
        // Turns auto reconcile off, after which the next click cannot change
        // reconcileVoiceEnabled.
        control("Recuperar cobros perdidos al reconectar").performClick()
        control("Anunciar por voz cobros sincronizados").performClick() // disabled now
        assertTrue(runtime.prefs.reconcileVoiceEnabled)
        back()
        listed("Sincronización automática desactivada").assertExists()
        open("Audio, volumen y Bluetooth")
        // Read first, since the test checks only that the value stays or flips, not what its
        // default is.
        val route = runtime.prefs.bluetoothPreferMediaRoute
        control("Priorizar audio Bluetooth conectado").performClick() // only with the alarm channel
        assertEquals(route, runtime.prefs.bluetoothPreferMediaRoute)
        control("Canal de alarma (suena en silencio)").performClick()
        control("Priorizar audio Bluetooth conectado").performClick()
        assertEquals(!route, runtime.prefs.bluetoothPreferMediaRoute)
        back()
        // The summary embeds the minimum volume, read from prefs because this test never sets it.
        listed("Canal alarma · Vol mín ${runtime.prefs.minVolumePercent}%").assertExists()
    }
}
