/*
 * Renders the body of one settings card, chosen by sectionId, for a payment voice-announcement
 * app. The cards cover payment-kind toggles, lock-screen popup and privacy, business-day cutoff,
 * audio output, reconnect reconciliation, reconcile voice policy, the delayed-push guard, voice
 * engine and rate, master voice and vibration, and quiet hours. invoke is the only entry point: it
 * switches on sectionId and, for section 7, hands off to renderVoiceSection. Every branch follows
 * the same path: read current values from the AppSettingsSnapshot, pick Chinese or Spanish labels
 * from isChinese, get a per-control callback built from the AppRuntimeContainer and cached through
 * the composer, then pass value, labels and callback to a SettingsComponents row. The four fields
 * are set once in the constructor and only read afterwards, so one instance always draws the same
 * section from the same snapshot.
 */
package app.settings.ui;

import J.D1_2;
import J.T1_2;

import M.q0_2;

import components.SettingsComponents;

import java.util.Arrays;
import java.util.List;

import xyz.telrator.mobile.data.AppSettingsSnapshot;
import xyz.telrator.mobile.service.AppRuntimeContainer;

/**
 * Implements u4.f through a three-argument invoke. One class serves every section, so the
 * sectionId field, not a subtype, decides what is drawn. Any id outside 0 to 8 falls to the
 * quiet-hours body in the default branch.
 */
public final class VoiceSettingsSection implements u4.f {
    /**
     * Selects the branch in invoke: 0 payment-kind switches, 1 popup and privacy, 2 business-day
     * cutoff, 3 audio output, 4 reconciliation switches, 5 reconcile voice policy, 6 delayed-push
     * guard, 7 engine, voice and rate, 8 master voice and vibration, and anything else quiet
     * hours.
     */
    public final int sectionId;
    /**
     * Chooses the label language in every branch: true gives the Chinese strings and false the
     * Spanish ones. Option keys, snapshot reads and callbacks are the same either way, so
     * switching language never changes what is stored or compared.
     */
    public final boolean isChinese;
    /**
     * Source of every displayed value. Several branches call the same getter twice, once for a
     * control's value and once to decide whether dependent controls appear; both calls go to this
     * one snapshot object.
     */
    public final AppSettingsSnapshot snapshot;
    /**
     * Handed to composer.i before every cached callback is reused, and to each PreferenceSetter or
     * PrefsWriter constructor. When composer.i returns true, the callback is rebuilt around this
     * runtime.
     */
    public final AppRuntimeContainer runtime;

    /**
     * Stores the four arguments unchanged. The parameter order puts sectionId last, although the
     * field is declared first, so callers must pass it in the final position.
     */
    public VoiceSettingsSection(boolean isChinese, AppSettingsSnapshot snapshot, AppRuntimeContainer runtime, int sectionId) {
        this.sectionId = sectionId;
        this.isChinese = isChinese;
        this.snapshot = snapshot;
        this.runtime = runtime;
    }

    /**
     * Body of section 7: an engine choice, a cloud-voice choice shown only for cloud_first, a
     * speech-rate label and slider inside a column node, and a repeat-count choice. It takes the
     * same three untyped arguments as invoke and returns the same i4.m_2.a value, so invoke
     * returns its result directly.
     */
    private final Object renderVoiceSection(Object scopeArg, Object composerArg, Object changedArg) {
        // These casts throw ClassCastException if invoke is reached with other argument types, and
        // changedArg must be a Number. Every case in invoke repeats the same three casts.
        v.u_2 scope = (v.u_2) scopeArg;
        M.r_2 composer = (M.r_2) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // Called with the scope and this receiver name before anything is read or drawn, in every
        // branch of this class.
        v4.j_2.e(scope, "$this$SettingsGroupCard");
        // Skip path: composer.N() is called, and nothing is drawn, only when the flags masked with
        // 17 equal exactly 16 and composer.y() returns true. For example, flags 16 give 16 and go
        // on to the y() check, while flags 17 give 17 and flags 0 give 0, and both of those render
        // the full body.
        if ((changedFlags & 17) == 16 && composer.y()) {
            composer.N();
        } else {
            // Read once into a local and used for every label in this body.
            boolean chinese = this.isChinese;
            // Labels follow the option order below. The stored keys cloud_first, offline_only and
            // chime_only are identical in both languages.
            String cloudLabel = chinese ? "\u4e91\u7aef\u795e\u7ecf\u8bed\u97f3\u4f18\u5148" : "Voz neuronal en nube";
            String offlineLabel = chinese ? "\u4ec5\u672c\u673a\u79bb\u7ebf TTS" : "Solo TTS local";
            String chimeLabel = chinese ? "\u4ec5\u53ee\u549a\u63d0\u793a\u97f3" : "Solo tono timbre";
            // Each i4.g_2 pairs a key with its shown label, and list order is the on-screen order.
            // The cloud_first check further down compares the snapshot mode with the first key by
            // its literal text, so renaming that key would also change when the cloud voice
            // controls appear.
            List engineOptions = j4.m_2.R(new i4.g_2[]{new i4.g_2("cloud_first", cloudLabel), new i4.g_2("offline_only", offlineLabel), new i4.g_2("chime_only", chimeLabel)});
            String ttsEngineMode = this.snapshot.getTtsEngineMode();
            // Opens a group under a fixed integer key. The composer.q(false) after the callback is
            // resolved closes it, and every S call in this class has such a matching q(false) at
            // the same level.
            composer.S(879125146);
            AppRuntimeContainer runtime = this.runtime;
            // Cache step used for every control: the object from composer.I() is reused unless
            // composer.i(runtime) returns true or that object is the M.m_2.a sentinel. In either
            // of those cases a new PreferenceSetter is built and handed to composer.b0. I() is
            // called before the test, so it runs even when i returns true.
            boolean engineStale = composer.i(runtime);
            Object engineCallback = composer.I();
            // The sentinel is read once and reused by every later cache check in this body.
            M.Y_2 empty = M.m_2.a;
            if (engineStale || engineCallback == empty) {
                // Built from the runtime and 26. The other controls in this method use 27, 28 and
                // 29, and across the class no two controls pass the same number to the same
                // constructor.
                engineCallback = new PreferenceSetter(runtime, 26);
                composer.b0(engineCallback);
            }
            // The cached object is cast back to u4.c_2. Anything else stored in this slot would
            // fail here with ClassCastException.
            u4.c_2 onEngineChange = (u4.c_2) engineCallback;
            composer.q(false);
            // optionRow gets the option list, the current mode string, the cached callback, the
            // composer and 0.
            SettingsComponents.optionRow(engineOptions, ttsEngineMode, onEngineChange, composer, 0);
            // This group wraps the conditional block that follows. It is closed after the if, so
            // it stays balanced whether or not the cloud voice controls are drawn.
            composer.S(879127846);
            // The cloud voice title and choice are drawn only while the snapshot's engine mode
            // equals cloud_first; offline_only, chime_only or any other stored value hides them.
            if (v4.j_2.a(this.snapshot.getTtsEngineMode(), "cloud_first")) {
                String cloudVoiceTitle = chinese ? "\u4e91\u7aef AI \u97f3\u8272" : "Voz de estudio";
                // h2.f.u(12) gives the size passed to T1_2.b. The same call with 12 is used for
                // every secondary title in this class, with 13 for the bold headings and 11 for
                // the mode description.
                long cloudVoiceTitleSize = h2.f.u(12);
                // T1_2.b receives the text, a color from f0.L_2.d, the size and the composer. The
                // trailing 3456, 0 and 131058 are the same for every plain label in this class, so
                // a new plain label can copy this call as it stands.
                T1_2.b(cloudVoiceTitle, null, f0.L_2.d(4282865001L), cloudVoiceTitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                String autoVoiceLabel = chinese ? "\u81ea\u52a8\u5339\u914d\u8bed\u79cd" : "Autom\u00e1tica";
                // Keys are full voice identifiers combining a locale and a voice name, passed with
                // getCloudVoiceId to optionRow. The labels for the named voices are the same in
                // both languages; only the first label changes.
                List voiceOptions = j4.m_2.R(new i4.g_2[]{new i4.g_2("", autoVoiceLabel), new i4.g_2("es-AR-ElenaNeural", "Elena (es-AR)"),
                        new i4.g_2("es-ES-ElviraNeural", "Elvira (es-ES)"),
                        new i4.g_2("zh-CN-XiaoxiaoNeural", "\u6653\u6653 (\u4e2d\u6587\u5973)"),
                        new i4.g_2("zh-CN-YunxiNeural", "\u4e91\u5e0c (\u4e2d\u6587\u7537)")});
                String cloudVoiceId = this.snapshot.getCloudVoiceId();
                // A nested group with its own key, opened inside the cloud_first block and closed
                // before that block ends.
                composer.S(879148057);
                boolean voiceStale = composer.i(runtime);
                Object voiceCallback = composer.I();
                if (voiceStale || voiceCallback == empty) {
                    // Number 27 is paired with this row. It is rebuilt on the same conditions as
                    // the engine callback, but it is cached in its own nested group.
                    voiceCallback = new PreferenceSetter(runtime, 27);
                    composer.b0(voiceCallback);
                }
                u4.c_2 onVoiceChange = (u4.c_2) voiceCallback;
                composer.q(false);
                SettingsComponents.optionRow(voiceOptions, cloudVoiceId, onVoiceChange, composer, 0);
            }
            // Closes the group opened before the cloud_first check, on both paths.
            composer.q(false);
            // Column node holding the speech rate label and slider
            Y.l_2 baseModifier = Y.l_2.b;
            // Starts the column node that holds the rate label and slider. The column policy from
            // v.r_2.a, the composer's P value and its n() map are all captured before the node is
            // emitted, and the modifier is built from Y.l_2.b.
            v.t_2 columnPolicy = v.r_2.a(v.j_2.c, Y.b_2.z, composer, 0);
            int compositeKeyHash = composer.P;
            q0_2 localMap = composer.n();
            Y.o_2 modifier = Y.a_2.d(composer, baseModifier);
            w0.n_2 nodeFactory = w0.i_2.b;
            // When composer.a is not an M.e_2, M.d_2.H() is called and then null is thrown. If H
            // returns, that throw raises NullPointerException, so nothing below runs under any
            // other kind of composer.a.
            if (!(composer.a instanceof M.e_2)) {
                M.d_2.H();
                throw null;
            }
            composer.V();
            // Creates the node through nodeFactory when composer.O is true and calls composer.e0()
            // otherwise. The setter steps after this run on both paths.
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.e0();
            }
            // Applies the column policy and then the local map through w0.i_2.e and w0.i_2.d. The
            // key-hash step sits between them and the modifier, which goes last through w0.i_2.c.
            M.d_2.T(composer, columnPolicy, w0.i_2.e);
            M.d_2.T(composer, localMap, w0.i_2.d);
            w0.h setCompositeKeyHash = w0.i_2.f;
            // The hash is written through b.b_2.q when composer.O is true or when composer.I()
            // does not return an equal Integer. For example, a hash of 42 already stored as 42
            // skips the call while composer.O is false.
            if (composer.O || !v4.j_2.a(composer.I(), Integer.valueOf(compositeKeyHash))) {
                b.b_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            M.d_2.T(composer, modifier, w0.i_2.c);
            String speedPrefix = chinese ? "\u64ad\u62a5\u8bed\u901f: " : "Velocidad de voz: ";
            // SettingsComponents.clamp is given -20 and 30, the same bounds the slider receives
            // below. The slider itself gets the unclamped getter value, so only the label goes
            // through clamp.
            int speedPercent = SettingsComponents.clamp(this.snapshot.getSpeechRatePercent(), -20, 30);
            // Non-negative values go through B.Z_2.e with "+" and "%". Negative values are joined
            // to "%" by plain concatenation, so -10 yields "-10%", while 0 takes the first branch.
            // B.Z_2.f then combines the language prefix with that text.
            String speedLabel = B.Z_2.f(speedPrefix, speedPercent >= 0 ? B.Z_2.e("+", speedPercent, "%") : speedPercent + "%");
            long speedLabelSize = h2.f.u(12);
            long speedLabelColor = f0.L_2.d(4282865001L);
            T1_2.b(speedLabel, null, speedLabelColor, speedLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // The int getter widens to float for D1_2.a, which also gets the callback built with
            // 28 and bounds -20 and 30 through A4.a_2.
            float speechRatePercent = this.snapshot.getSpeechRatePercent();
            composer.S(922597237);
            boolean rateStale = composer.i(runtime);
            Object rateCallback = composer.I();
            if (rateStale || rateCallback == empty) {
                rateCallback = new PreferenceSetter(runtime, 28);
                composer.b0(rateCallback);
            }
            u4.c_2 onRateChange = (u4.c_2) rateCallback;
            composer.q(false);
            // The trailing composer and 0 follow the same shape as the other D1_2.a call in this
            // class, which differs only in its bounds and callback.
            D1_2.a(speechRatePercent, onRateChange, null, false, new A4.a_2(-20.0f, 30.0f), 0, null, null, null, composer, 0);
            // Passed true, unlike the q(false) after each keyed group, once the column's label and
            // slider have been emitted. The repeat title that follows is drawn after this call.
            composer.q(true);
            String repeatTitle = chinese ? "\u5355\u7b14\u91cd\u590d\u64ad\u62a5\u6b21\u6570" : "Repeticiones por cobro";
            long repeatTitleSize = h2.f.u(12);
            T1_2.b(repeatTitle, null, f0.L_2.d(4282865001L), repeatTitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // Repeat keys are Integer 1 and 2, and the snapshot's repeat count is boxed to
            // Integer, the same type as these keys.
            Integer once = 1;
            String onceLabel = chinese ? "1 \u6b21" : "1 vez";
            i4.g_2 onceOption = new i4.g_2(once, onceLabel);
            Integer twice = 2;
            // Only the Chinese label for two repeats carries extra text in parentheses; the
            // Spanish one is just the count.
            String twiceLabel = chinese ? "2 \u6b21\uff08\u5608\u6742\u9632\u6f0f\uff09" : "2 veces";
            List repeatOptions = j4.m_2.R(new i4.g_2[]{onceOption, new i4.g_2(twice, twiceLabel)});
            Integer repeatCount = this.snapshot.getRepeatCount();
            composer.S(879178264);
            boolean repeatStale = composer.i(runtime);
            Object repeatCallback = composer.I();
            if (repeatStale || repeatCallback == empty) {
                // Number 29 is the last PreferenceSetter in this method.
                repeatCallback = new PreferenceSetter(runtime, 29);
                composer.b0(repeatCallback);
            }
            u4.c_2 onRepeatChange = (u4.c_2) repeatCallback;
            composer.q(false);
            // The repeat row is drawn in every engine mode, outside both the cloud_first block and
            // the rate column.
            SettingsComponents.optionRow(repeatOptions, repeatCount, onRepeatChange, composer, 0);
        }
        // Returned on both the skip path and the drawing path.
        return i4.m_2.a;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Each case repeats the argument casts and the skip check itself, case 7 delegates to
        // renderVoiceSection, and default covers every id not listed, including negative ones.
        switch (this.sectionId) {
            case 0: {
                v.u_2 scope = (v.u_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                // The same receiver check as in renderVoiceSection, made before the skip test.
                v4.j_2.e(scope, "$this$SettingsGroupCard");
                if ((changedFlags & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    boolean chinese = this.isChinese;
                    // Five switches in fixed order: QR, transfer, POS, online and reversal. Each
                    // reads its own snapshot flag and caches a PreferenceSetter numbered 1 to 5.
                    String qrLabel = chinese ? "QR \u626b\u7801\u6536\u6b3e" : "Cobros QR";
                    boolean announceQr = this.snapshot.getAnnounceQr();
                    composer.S(-753451607);
                    AppRuntimeContainer runtime = this.runtime;
                    boolean qrStale = composer.i(runtime);
                    Object qrCallback = composer.I();
                    // The sentinel is read once here and reused by all five cache checks in this
                    // case.
                    M.Y_2 empty = M.m_2.a;
                    if (qrStale || qrCallback == empty) {
                        qrCallback = new PreferenceSetter(runtime, 1);
                        composer.b0(qrCallback);
                    }
                    u4.c_2 onQrChange = (u4.c_2) qrCallback;
                    composer.q(false);
                    // switchRow gets the label, a null hint, the current flag, false as the fourth
                    // argument, the callback, the composer, 0 and 10. Rows in this class that pass
                    // a hint end with 8 instead of 10.
                    SettingsComponents.switchRow(qrLabel, null, announceQr, false, onQrChange, composer, 0, 10);
                    String transferLabel = chinese ? "\u94f6\u884c/CVU \u8f6c\u8d26" : "Transferencias";
                    boolean announceTransfer = this.snapshot.getAnnounceTransfer();
                    composer.S(-753444241);
                    boolean transferStale = composer.i(runtime);
                    Object transferCallback = composer.I();
                    if (transferStale || transferCallback == empty) {
                        transferCallback = new PreferenceSetter(runtime, 2);
                        composer.b0(transferCallback);
                    }
                    u4.c_2 onTransferChange = (u4.c_2) transferCallback;
                    composer.q(false);
                    // Same shape as the QR row, with its own group key and setter number 2.
                    SettingsComponents.switchRow(transferLabel, null, announceTransfer, false, onTransferChange, composer, 0, 10);
                    String posLabel = chinese ? "POS / Point \u5237\u5361" : "Posnet / Point";
                    boolean announcePos = this.snapshot.getAnnouncePos();
                    composer.S(-753436694);
                    boolean posStale = composer.i(runtime);
                    Object posCallback = composer.I();
                    if (posStale || posCallback == empty) {
                        posCallback = new PreferenceSetter(runtime, 3);
                        composer.b0(posCallback);
                    }
                    u4.c_2 onPosChange = (u4.c_2) posCallback;
                    composer.q(false);
                    SettingsComponents.switchRow(posLabel, null, announcePos, false, onPosChange, composer, 0, 10);
                    String onlineLabel = chinese ? "\u7ebf\u4e0a\u652f\u4ed8" : "Pagos Online";
                    boolean announceOnline = this.snapshot.getAnnounceOnline();
                    composer.S(-753429587);
                    boolean onlineStale = composer.i(runtime);
                    Object onlineCallback = composer.I();
                    if (onlineStale || onlineCallback == empty) {
                        onlineCallback = new PreferenceSetter(runtime, 4);
                        composer.b0(onlineCallback);
                    }
                    u4.c_2 onOnlineChange = (u4.c_2) onlineCallback;
                    composer.q(false);
                    SettingsComponents.switchRow(onlineLabel, null, announceOnline, false, onOnlineChange, composer, 0, 10);
                    // The reversal label is split over two lines only for length; it goes to
                    // switchRow like the other four.
                    String reversalLabel = chinese ? "\u9000\u6b3e / \u64a4\u5355\u9ad8\u4f18\u544a\u8b66"
                            : "Alertas de devoluci\u00f3n / contracargo";
                    boolean announceReversal = this.snapshot.getAnnounceReversal();
                    composer.S(-753421361);
                    boolean reversalStale = composer.i(runtime);
                    Object reversalCallback = composer.I();
                    if (reversalStale || reversalCallback == empty) {
                        reversalCallback = new PreferenceSetter(runtime, 5);
                        composer.b0(reversalCallback);
                    }
                    u4.c_2 onReversalChange = (u4.c_2) reversalCallback;
                    composer.q(false);
                    // Last row of this card; setter number 5 is the highest in this case.
                    SettingsComponents.switchRow(reversalLabel, null, announceReversal, false, onReversalChange, composer, 0, 10);
                }
                return i4.m_2.a;
            }
            case 1: {
                v.u_2 scope = (v.u_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                v4.j_2.e(scope, "$this$SettingsGroupCard");
                if ((changedFlags & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    boolean chinese = this.isChinese;
                    String popupLabel = chinese ? "\u606f\u5c4f/\u9501\u5c4f\u81ea\u52a8\u4eae\u5c4f\u5f39\u5361"
                            : "Encender pantalla y mostrar tarjeta";
                    // The popup flag is read here for the switch and again below to decide whether
                    // the timeout choice appears; both reads go to the same snapshot.
                    boolean lockScreenPopupEnabled = this.snapshot.getLockScreenPopupEnabled();
                    composer.S(1424106724);
                    AppRuntimeContainer runtime = this.runtime;
                    boolean popupStale = composer.i(runtime);
                    Object popupCallback = composer.I();
                    M.Y_2 empty = M.m_2.a;
                    if (popupStale || popupCallback == empty) {
                        popupCallback = new PreferenceSetter(runtime, 6);
                        composer.b0(popupCallback);
                    }
                    u4.c_2 onPopupChange = (u4.c_2) popupCallback;
                    composer.q(false);
                    SettingsComponents.switchRow(popupLabel, null, lockScreenPopupEnabled, false, onPopupChange, composer, 0, 10);
                    // This group wraps the conditional timeout block and is closed after it on
                    // both paths.
                    composer.S(1424109640);
                    // The timeout title and choice are drawn only while the popup switch's flag is
                    // true.
                    if (this.snapshot.getLockScreenPopupEnabled()) {
                        String timeoutTitle = chinese ? "\u5f39\u5361\u81ea\u52a8\u5173\u95ed\u65f6\u957f"
                                : "Duraci\u00f3n en pantalla";
                        long timeoutTitleSize = h2.f.u(12);
                        long timeoutTitleColor = f0.L_2.d(4282865001L);
                        T1_2.b(timeoutTitle, null, timeoutTitleColor, timeoutTitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                        String manualLabel = chinese ? "\u624b\u52a8\u5173\u95ed" : "Manual";
                        // Timeout keys are seconds, 5 to 60, plus 0 paired with the manual label.
                        // The getter is boxed to Integer to match the key type.
                        List timeoutOptions = j4.m_2.R(new i4.g_2[]{new i4.g_2((Object) 5, "5s"), new i4.g_2((Object) 12, "12s"), new i4.g_2((Object) 20, "20s"), new i4.g_2((Object) 30, "30s"), new i4.g_2((Object) 60, "60s"), new i4.g_2((Object) 0, manualLabel)});
                        Integer lockPopupTimeoutSec = this.snapshot.getLockPopupTimeoutSec();
                        composer.S(1424127681);
                        boolean timeoutStale = composer.i(runtime);
                        Object timeoutCallback = composer.I();
                        if (timeoutStale || timeoutCallback == empty) {
                            // Number 7 belongs to the timeout row and sits inside its own nested
                            // group.
                            timeoutCallback = new PreferenceSetter(runtime, 7);
                            composer.b0(timeoutCallback);
                        }
                        u4.c_2 onTimeoutChange = (u4.c_2) timeoutCallback;
                        composer.q(false);
                        SettingsComponents.optionRow(timeoutOptions, lockPopupTimeoutSec, onTimeoutChange, composer, 0);
                    }
                    // Closes the group opened before the popup check, whichever path was taken.
                    composer.q(false);
                    String privacyLabel = chinese
                            ? "\u9501\u5c4f\u4e0e\u5c0f\u7ec4\u4ef6\u91d1\u989d\u8131\u654f (\u9632\u7aa5\u5c4f)"
                            : "Ocultar montos en bloqueo/widget";
                    // Both hint strings show the masked form that the privacy option produces.
                    String privacyHint = chinese
                            ? "\u9501\u5c4f\u901a\u77e5\u3001\u5f39\u5361\u4e0e\u684c\u9762\u5c0f\u7ec4\u4ef6\u663e\u793a $ \u2022\u2022\u2022\u2022"
                            : "Muestra $ \u2022\u2022\u2022\u2022 en notificaciones y widget";
                    boolean privacyModeEnabled = this.snapshot.getPrivacyModeEnabled();
                    composer.S(1424140352);
                    boolean privacyStale = composer.i(runtime);
                    Object privacyCallback = composer.I();
                    if (privacyStale || privacyCallback == empty) {
                        privacyCallback = new PreferenceSetter(runtime, 8);
                        composer.b0(privacyCallback);
                    }
                    u4.c_2 onPrivacyChange = (u4.c_2) privacyCallback;
                    composer.q(false);
                    // Passes the hint and ends with 8, the form used for every switch with a hint.
                    SettingsComponents.switchRow(privacyLabel, privacyHint, privacyModeEnabled, false, onPrivacyChange, composer, 0, 8);
                }
                return i4.m_2.a;
            }
            case 2: {
                v.u_2 scope = (v.u_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                v4.j_2.e(scope, "$this$SettingsGroupCard");
                if ((changedFlags & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    boolean chinese = this.isChinese;
                    // Formats the stored cutoff hour with %02d in either language, so 4 shows as
                    // "04:00" and 0 as "00:00". Arrays.copyOf makes a one-element copy of the
                    // argument array before String.format reads it.
                    String cutoffText = chinese
                            ? String.format("\u5f53\u524d\u4eca\u65e5\u7d2f\u8ba1\u6309\u6bcf\u5929 %02d:00 \u8d77\u7b97",
                            Arrays.copyOf(new Object[]{Integer.valueOf(this.snapshot.getBusinessDayCutoffHour())}, 1))
                            : String.format("El total del d\u00eda inicia a las %02d:00",
                            Arrays.copyOf(new Object[]{Integer.valueOf(this.snapshot.getBusinessDayCutoffHour())}, 1));
                    long cutoffTextSize = h2.f.u(12);
                    T1_2.b(cutoffText, null, f0.L_2.d(4282865001L), cutoffTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    // Hours 0, 2, 4 and 6 are the only keys offered, and the getter is boxed to
                    // Integer to match them.
                    List cutoffOptions = j4.m_2.R(new i4.g_2[]{new i4.g_2((Object) 0, "00:00"), new i4.g_2((Object) 2, "02:00"), new i4.g_2((Object) 4, "04:00"), new i4.g_2((Object) 6, "06:00")});
                    Integer businessDayCutoffHour = this.snapshot.getBusinessDayCutoffHour();
                    composer.S(1424196771);
                    AppRuntimeContainer runtime = this.runtime;
                    boolean cutoffStale = composer.i(runtime);
                    Object cutoffCallback = composer.I();
                    // The sentinel is read inline because this case has only one cached callback.
                    if (cutoffStale || cutoffCallback == M.m_2.a) {
                        cutoffCallback = new PreferenceSetter(runtime, 10);
                        composer.b0(cutoffCallback);
                    }
                    u4.c_2 onCutoffChange = (u4.c_2) cutoffCallback;
                    composer.q(false);
                    // The last argument here is 6, not 0 as in the engine and repeat rows.
                    SettingsComponents.optionRow(cutoffOptions, businessDayCutoffHour, onCutoffChange, composer, 6);
                }
                return i4.m_2.a;
            }
            case 3: {
                v.u_2 scope = (v.u_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                v4.j_2.e(scope, "$this$SettingsGroupCard");
                if ((changedFlags & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    boolean chinese = this.isChinese;
                    String alarmLabel = chinese
                            ? "\u4f7f\u7528\u95f9\u949f\u901a\u9053\uff08\u7a7f\u900f\u624b\u673a\u9759\u97f3\uff09"
                            : "Canal de alarma (suena en silencio)";
                    String alarmHint = chinese
                            ? "\u5373\u4f7f\u624b\u673a\u9759\u97f3/\u52ff\u6270\u4e5f\u80fd\u54cd\u94c3\u64ad\u62a5"
                            : "Suena aunque el tel\u00e9fono est\u00e9 silenciado";
                    // The alarm-stream flag is read here for its own switch and again below as the
                    // route row's fourth argument.
                    boolean useAlarmAudioStream = this.snapshot.getUseAlarmAudioStream();
                    composer.S(-1363137899);
                    AppRuntimeContainer runtime = this.runtime;
                    boolean alarmStale = composer.i(runtime);
                    Object alarmCallback = composer.I();
                    M.Y_2 empty = M.m_2.a;
                    if (alarmStale || alarmCallback == empty) {
                        alarmCallback = new PreferenceSetter(runtime, 12);
                        composer.b0(alarmCallback);
                    }
                    u4.c_2 onAlarmChange = (u4.c_2) alarmCallback;
                    composer.q(false);
                    // Passes the hint and ends with 8, like the other switches with a hint.
                    SettingsComponents.switchRow(alarmLabel, alarmHint, useAlarmAudioStream, false, onAlarmChange, composer, 0, 8);
                    String bluetoothRouteLabel = chinese
                            ? "\u5916\u63a5\u84dd\u7259\u97f3\u7bb1\u65f6\u4f18\u5148\u8d70\u5a92\u4f53\u901a\u9053"
                            : "Priorizar audio Bluetooth conectado";
                    String bluetoothRouteHint = chinese
                            ? "\u5f00\u542f\u95f9\u949f\u901a\u9053\u65f6\uff0c\u8fde\u4e0a\u84dd\u7259\u97f3\u54cd\u4ecd\u786e\u4fdd\u58f0\u97f3\u4ece\u84dd\u7259\u653e\u51fa"
                            : "Evita que el audio vuelva al altavoz si hay parlante BT";
                    boolean bluetoothPreferMediaRoute = this.snapshot.getBluetoothPreferMediaRoute();
                    // Read again from the same snapshot and passed as the route row's fourth
                    // argument, where most rows pass false.
                    boolean alarmStreamActive = this.snapshot.getUseAlarmAudioStream();
                    composer.S(-1363123365);
                    boolean routeStale = composer.i(runtime);
                    Object routeCallback = composer.I();
                    if (routeStale || routeCallback == empty) {
                        routeCallback = new PreferenceSetter(runtime, 13);
                        composer.b0(routeCallback);
                    }
                    u4.c_2 onRouteChange = (u4.c_2) routeCallback;
                    composer.q(false);
                    // Ends with 0, unlike the 8 or 10 of the other rows; it receives both a hint
                    // and a non-constant fourth argument.
                    SettingsComponents.switchRow(bluetoothRouteLabel, bluetoothRouteHint, bluetoothPreferMediaRoute, alarmStreamActive, onRouteChange, composer, 0, 0);
                    String boostLabel = chinese ? "\u64ad\u62a5\u524d\u81ea\u52a8\u63d0\u97f3\u91cf\u5e76\u6062\u590d"
                            : "Subir volumen autom\u00e1ticamente al hablar";
                    boolean autoBoostVolume = this.snapshot.getAutoBoostVolume();
                    composer.S(-1363114703);
                    boolean boostStale = composer.i(runtime);
                    Object boostCallback = composer.I();
                    if (boostStale || boostCallback == empty) {
                        boostCallback = new PreferenceSetter(runtime, 14);
                        composer.b0(boostCallback);
                    }
                    u4.c_2 onBoostChange = (u4.c_2) boostCallback;
                    composer.q(false);
                    // The boost switch has no hint and so ends with 10.
                    SettingsComponents.switchRow(boostLabel, null, autoBoostVolume, false, onBoostChange, composer, 0, 10);
                    // This group wraps the minimum-volume column and is closed after the
                    // conditional block.
                    composer.S(-1363112059);
                    // The minimum-volume column appears only while auto boost is on. Its node
                    // setup repeats the rate column in renderVoiceSection step for step, including
                    // the composer.a check and the hash write.
                    if (this.snapshot.getAutoBoostVolume()) {
                        // Column node holding the minimum volume label and slider
                        Y.l_2 baseModifier = Y.l_2.b;
                        v.t_2 columnPolicy = v.r_2.a(v.j_2.c, Y.b_2.z, composer, 0);
                        int compositeKeyHash = composer.P;
                        q0_2 localMap = composer.n();
                        Y.o_2 modifier = Y.a_2.d(composer, baseModifier);
                        w0.n_2 nodeFactory = w0.i_2.b;
                        if (!(composer.a instanceof M.e_2)) {
                            M.d_2.H();
                            throw null;
                        }
                        composer.V();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.e0();
                        }
                        // Same order as the rate column: policy, map, hash, then modifier.
                        M.d_2.T(composer, columnPolicy, w0.i_2.e);
                        M.d_2.T(composer, localMap, w0.i_2.d);
                        w0.h setCompositeKeyHash = w0.i_2.f;
                        if (composer.O || !v4.j_2.a(composer.I(), Integer.valueOf(compositeKeyHash))) {
                            b.b_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        M.d_2.T(composer, modifier, w0.i_2.c);
                        // Unlike the rate label, the minimum percent is not clamped before
                        // display. B.Z_2.e receives the language prefix, the raw getter value and
                        // "%".
                        String minVolumeLabel = B.Z_2.e(chinese ? "\u6700\u4f4e\u4fdd\u5e95\u97f3\u91cf: " : "Volumen m\u00ednimo: ",
                                this.snapshot.getMinVolumePercent(), "%");
                        long minVolumeLabelSize = h2.f.u(12);
                        long minVolumeLabelColor = f0.L_2.d(4282865001L);
                        T1_2.b(minVolumeLabel, null, minVolumeLabelColor, minVolumeLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                        // Widened to float for the slider, which gets bounds 20 and 100 through
                        // A4.a_2.
                        float minVolumePercent = this.snapshot.getMinVolumePercent();
                        composer.S(752492409);
                        boolean minVolumeStale = composer.i(runtime);
                        Object minVolumeCallback = composer.I();
                        if (minVolumeStale || minVolumeCallback == empty) {
                            // Number 15 belongs to the slider callback in its own nested group.
                            minVolumeCallback = new PreferenceSetter(runtime, 15);
                            composer.b0(minVolumeCallback);
                        }
                        u4.c_2 onMinVolumeChange = (u4.c_2) minVolumeCallback;
                        composer.q(false);
                        D1_2.a(minVolumePercent, onMinVolumeChange, null, false, new A4.a_2(20.0f, 100.0f), 0, null, null, null, composer, 0);
                        // Passed true after the label and slider, as at the end of the rate
                        // column.
                        composer.q(true);
                    }
                    // Closes the group opened before the auto-boost check, on both paths.
                    composer.q(false);
                    String wakeChimeLabel = chinese ? "\u84dd\u7259\u97f3\u7bb1\u9632\u541e\u5b57\u524d\u5bfc\u63d0\u793a\u97f3"
                            : "Tono previo anti-corte Bluetooth";
                    boolean bluetoothWakeChime = this.snapshot.getBluetoothWakeChime();
                    composer.S(-1363086764);
                    boolean wakeChimeStale = composer.i(runtime);
                    Object wakeChimeCallback = composer.I();
                    if (wakeChimeStale || wakeChimeCallback == empty) {
                        wakeChimeCallback = new PreferenceSetter(runtime, 16);
                        composer.b0(wakeChimeCallback);
                    }
                    u4.c_2 onWakeChimeChange = (u4.c_2) wakeChimeCallback;
                    composer.q(false);
                    // The wake-chime switch is always drawn; its flag is read again below to
                    // decide whether the delay choice appears.
                    SettingsComponents.switchRow(wakeChimeLabel, null, bluetoothWakeChime, false, onWakeChimeChange, composer, 0, 10);
                    // The delay title and choice appear only while the wake chime flag is true.
                    if (this.snapshot.getBluetoothWakeChime()) {
                        String wakeDelayTitle = chinese
                                ? "\u524d\u5bfc\u97f3\u540e\u5524\u9192\u5ef6\u8fdf\uff08\u541e\u5b57\u4e25\u91cd\u53ef\u8c03\u5927\uff09"
                                : "Pausa tras el tono para despertar BT";
                        long wakeDelayTitleSize = h2.f.u(12);
                        T1_2.b(wakeDelayTitle, null, f0.L_2.d(4282865001L), wakeDelayTitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                        // Delay keys are milliseconds: 80, 120, 250 and 500.
                        List wakeDelayOptions = j4.m_2.R(new i4.g_2[]{new i4.g_2((Object) 80, "80 ms"), new i4.g_2((Object) 120, "120 ms"), new i4.g_2((Object) 250, "250 ms"), new i4.g_2((Object) 500, "500 ms")});
                        Integer bluetoothWakeDelayMs = this.snapshot.getBluetoothWakeDelayMs();
                        composer.S(-1363069194);
                        boolean wakeDelayStale = composer.i(runtime);
                        Object wakeDelayCallback = composer.I();
                        if (wakeDelayStale || wakeDelayCallback == empty) {
                            wakeDelayCallback = new PreferenceSetter(runtime, 17);
                            composer.b0(wakeDelayCallback);
                        }
                        u4.c_2 onWakeDelayChange = (u4.c_2) wakeDelayCallback;
                        composer.q(false);
                        // Ends with 6, as the cutoff row does.
                        SettingsComponents.optionRow(wakeDelayOptions, bluetoothWakeDelayMs, onWakeDelayChange, composer, 6);
                    }
                }
                return i4.m_2.a;
            }
            case 4: {
                v.u_2 scope = (v.u_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                v4.j_2.e(scope, "$this$SettingsGroupCard");
                if ((changedFlags & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    boolean chinese = this.isChinese;
                    String reconcileLabel = chinese ? "\u65ad\u7ebf/\u5524\u9192\u81ea\u52a8\u8865\u62c9\u6f0f\u5355"
                            : "Recuperar cobros perdidos al reconectar";
                    String reconcileHint = chinese
                            ? "\u91cd\u8fde\u6216\u5524\u9192\u65f6\u81ea\u52a8\u8865\u9f50\u672a\u6536\u5230\u7684\u8ba2\u5355\u5230\u8d26\u672c"
                            : "Completa el historial autom\u00e1ticamente tras cortes";
                    // The auto-reconcile flag is read here for its own switch and again below as
                    // the next row's fourth argument.
                    boolean autoReconcileEnabled = this.snapshot.getAutoReconcileEnabled();
                    composer.S(723736032);
                    AppRuntimeContainer runtime = this.runtime;
                    boolean reconcileStale = composer.i(runtime);
                    Object reconcileCallback = composer.I();
                    M.Y_2 empty = M.m_2.a;
                    if (reconcileStale || reconcileCallback == empty) {
                        reconcileCallback = new PreferenceSetter(runtime, 18);
                        composer.b0(reconcileCallback);
                    }
                    u4.c_2 onReconcileChange = (u4.c_2) reconcileCallback;
                    composer.q(false);
                    // Passes the hint and ends with 8.
                    SettingsComponents.switchRow(reconcileLabel, reconcileHint, autoReconcileEnabled, false, onReconcileChange, composer, 0, 8);
                    String reconcileVoiceLabel = chinese ? "\u6f0f\u62a5\u8865\u63a8\u8bed\u97f3\u901a\u77e5"
                            : "Anunciar por voz cobros sincronizados";
                    String reconcileVoiceHint = chinese
                            ? "\u9ed8\u8ba4\u5173\u95ed\uff1a\u5173\u95ed\u65f6\u8865\u63a8\u53ea\u9759\u9ed8\u8bb0\u8d26\u4e0d\u51fa\u58f0\uff1b\u5f00\u542f\u65f6\u6309\u4e0b\u65b9\u6a21\u5f0f\u64ad\u62a5"
                            : "Desactivado por defecto: sincroniza en silencio sin hablar";
                    boolean reconcileVoiceEnabled = this.snapshot.getReconcileVoiceEnabled();
                    // Passed as the fourth argument of the voice-for-reconciled switch, the same
                    // form the route row uses with the alarm flag.
                    boolean reconcileActive = this.snapshot.getAutoReconcileEnabled();
                    composer.S(723750625);
                    boolean reconcileVoiceStale = composer.i(runtime);
                    Object reconcileVoiceCallback = composer.I();
                    if (reconcileVoiceStale || reconcileVoiceCallback == empty) {
                        reconcileVoiceCallback = new PreferenceSetter(runtime, 19);
                        composer.b0(reconcileVoiceCallback);
                    }
                    u4.c_2 onReconcileVoiceChange = (u4.c_2) reconcileVoiceCallback;
                    composer.q(false);
                    // Ends with 0, like the route row, which also passes a non-constant fourth
                    // argument.
                    SettingsComponents.switchRow(reconcileVoiceLabel, reconcileVoiceHint, reconcileVoiceEnabled, reconcileActive, onReconcileVoiceChange, composer, 0, 0);
                }
                return i4.m_2.a;
            }
            case 5: {
                v.u_2 scope = (v.u_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                v4.j_2.e(scope, "$this$SettingsGroupCard");
                if ((changedFlags & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    boolean chinese = this.isChinese;
                    String modeTitle = chinese ? "\u8865\u63a8\u8bed\u97f3\u7b56\u7565" : "Modo de anuncio al reconectar";
                    // Bold headings use size 13, weight K0.k_2.r, a color different from the plain
                    // labels, and flags 200064 and 131026. The same fontWeight local is reused for
                    // the window heading further down.
                    long modeTitleSize = h2.f.u(13);
                    K0.k_2 fontWeight = K0.k_2.r;
                    T1_2.b(modeTitle, null, f0.L_2.d(4280166715L), modeTitleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    String smartLabel = chinese ? "\u667a\u80fd\u6c47\u603b(\u63a8\u8350)" : "Resumen inteligente";
                    String summaryLabel = chinese ? "\u4e00\u5f8b\u5408\u5e76\u6c47\u603b" : "Siempre resumen";
                    String individualLabel = chinese ? "\u9010\u7b14\u8865\u62a5" : "Uno por uno";
                    // Mode keys summary_smart, summary_only and individual are the same literal
                    // strings tested below when choosing the description and deciding whether the
                    // count choice appears.
                    List modeOptions = j4.m_2.R(new i4.g_2[]{new i4.g_2("summary_smart", smartLabel), new i4.g_2("summary_only", summaryLabel), new i4.g_2("individual", individualLabel)});
                    String reconcileVoiceMode = this.snapshot.getReconcileVoiceMode();
                    composer.S(723780734);
                    AppRuntimeContainer runtime = this.runtime;
                    boolean modeStale = composer.i(runtime);
                    Object modeCallback = composer.I();
                    M.Y_2 empty = M.m_2.a;
                    if (modeStale || modeCallback == empty) {
                        modeCallback = new PreferenceSetter(runtime, 20);
                        composer.b0(modeCallback);
                    }
                    u4.c_2 onModeChange = (u4.c_2) modeCallback;
                    composer.q(false);
                    SettingsComponents.optionRow(modeOptions, reconcileVoiceMode, onModeChange, composer, 0);
                    // Read again after the option row so the description matches the current
                    // snapshot mode.
                    String currentMode = this.snapshot.getReconcileVoiceMode();
                    // Picks the description: summary_only gives the single-summary text, and
                    // individual gives B.Z_2.e built from a prefix, the snapshot's maximum count
                    // and a suffix, for example a count of 5 between them. Any mode for which
                    // neither v4.j_2.a check succeeds, summary_smart included, gets the last text.
                    String modeDescription = v4.j_2.a(currentMode, "summary_only")
                            ? (chinese ? "\u65e0\u8bba\u8865\u5230\u51e0\u7b14\uff0c\u7edf\u4e00\u5408\u5e76\u64ad\u62a5 1 \u6761\u79bb\u7ebf\u540c\u6b65\u603b\u6570\u3002"
                                    : "Siempre anuncia un \u00fanico resumen total.")
                            : v4.j_2.a(currentMode, "individual")
                            ? B.Z_2.e(chinese ? "\u6309\u65f6\u95f4\u987a\u5e8f\u9010\u7b14\u64ad\u62a5\uff0c\u6700\u591a\u8fde\u64ad " : "Anuncia hasta ",
                                    this.snapshot.getReconcileMaxIndividualCount(),
                                    chinese ? " \u7b14\u3002" : " cobros uno por uno.")
                            : (chinese ? "\u22643 \u7b14\u9010\u7b14\u64ad\u62a5\uff1b>3 \u7b14\u81ea\u52a8\u5408\u5e76\u64ad 1 \u6761\u603b\u989d\uff0c\u9632\u8fde\u73af\u5237\u5c4f\u3002"
                                    : "Hasta 3 los lee uno a uno; m\u00e1s de 3 lee 1 resumen total.");
                    long modeDescriptionSize = h2.f.u(11);
                    // The smallest label in this class, with size 11 and its own color.
                    T1_2.b(modeDescription, null, f0.L_2.d(4284773515L), modeDescriptionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    // This group wraps the conditional count block and is closed after it.
                    composer.S(723804723);
                    // The maximum count choice appears only in individual mode, although the
                    // description above also shows that count.
                    if (v4.j_2.a(this.snapshot.getReconcileVoiceMode(), "individual")) {
                        String maxCountTitle = chinese ? "\u5355\u6b21\u6700\u591a\u9010\u7b14\u8fde\u64ad\u7b14\u6570"
                                : "M\u00e1ximo por lote";
                        long maxCountTitleSize = h2.f.u(12);
                        long maxCountTitleColor = f0.L_2.d(4282865001L);
                        T1_2.b(maxCountTitle, null, maxCountTitleColor, maxCountTitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                        // Count keys are 3, 5 and 10, and their labels are the same in both
                        // languages.
                        List maxCountOptions = j4.m_2.R(new i4.g_2[]{new i4.g_2((Object) 3, "3 \u7b14"), new i4.g_2((Object) 5, "5 \u7b14"), new i4.g_2((Object) 10, "10 \u7b14")});
                        Integer reconcileMaxIndividualCount = this.snapshot.getReconcileMaxIndividualCount();
                        composer.S(723819687);
                        boolean maxCountStale = composer.i(runtime);
                        Object maxCountCallback = composer.I();
                        if (maxCountStale || maxCountCallback == empty) {
                            maxCountCallback = new PreferenceSetter(runtime, 21);
                            composer.b0(maxCountCallback);
                        }
                        u4.c_2 onMaxCountChange = (u4.c_2) maxCountCallback;
                        composer.q(false);
                        SettingsComponents.optionRow(maxCountOptions, reconcileMaxIndividualCount, onMaxCountChange, composer, 6);
                    }
                    // Closes the group opened before the individual check, on both paths.
                    composer.q(false);
                    String windowTitle = chinese ? "\u8865\u63a8\u8bed\u97f3\u6709\u6548\u65f6\u95f4\u7a97"
                            : "Ventana m\u00e1xima de tiempo";
                    long windowTitleSize = h2.f.u(13);
                    T1_2.b(windowTitle, null, f0.L_2.d(4280166715L), windowTitleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    // Window keys are 5, 15, 30 and 60 minutes, and this choice is shown in every
                    // mode.
                    List windowOptions = j4.m_2.R(new i4.g_2[]{new i4.g_2((Object) 5, "5 min"), new i4.g_2((Object) 15, "15 min"), new i4.g_2((Object) 30, "30 min"), new i4.g_2((Object) 60, "60 min")});
                    Integer reconcileWindowMinutes = this.snapshot.getReconcileWindowMinutes();
                    composer.S(723841762);
                    boolean windowStale = composer.i(runtime);
                    Object windowCallback = composer.I();
                    if (windowStale || windowCallback == empty) {
                        windowCallback = new PreferenceSetter(runtime, 22);
                        composer.b0(windowCallback);
                    }
                    u4.c_2 onWindowChange = (u4.c_2) windowCallback;
                    composer.q(false);
                    // Uses setter number 22, the last one in this case.
                    SettingsComponents.optionRow(windowOptions, reconcileWindowMinutes, onWindowChange, composer, 6);
                }
                return i4.m_2.a;
            }
            case 6: {
                v.u_2 scope = (v.u_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                v4.j_2.e(scope, "$this$SettingsGroupCard");
                if ((changedFlags & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    boolean chinese = this.isChinese;
                    String guardLabel = chinese ? "\u65e7\u5355\u5ef6\u8fdf\u63a8\u9001\u6309\u8865\u63a8\u7b56\u7565\u9759\u9ed8"
                            : "Tratar avisos atrasados como sincronizaci\u00f3n";
                    // Both language branches read the same threshold; only the prefix and suffix
                    // differ. B.Z_2.e places the number between them, for example 10 between the
                    // Spanish prefix and " min)".
                    int delayedPushThresholdMinutes;
                    String hintPrefix;
                    String hintSuffix;
                    if (chinese) {
                        delayedPushThresholdMinutes = this.snapshot.getDelayedPushThresholdMinutes();
                        hintPrefix = "\u82e5\u6536\u6b3e\u5b9e\u9645\u6210\u4ea4\u5df2\u8d85\u8fc7 ";
                        hintSuffix = " \u5206\u949f\u624d\u6536\u5230\u63a8\u9001\uff0c\u4e14\u672a\u5f00\u8865\u63a8\u8bed\u97f3\u5219\u53ea\u5165\u8d26\u4e0d\u51fa\u58f0";
                    } else {
                        delayedPushThresholdMinutes = this.snapshot.getDelayedPushThresholdMinutes();
                        hintPrefix = "Evita anunciar cobros viejos tras retrasos de red (> ";
                        hintSuffix = " min)";
                    }
                    String guardHint = B.Z_2.e(hintPrefix, delayedPushThresholdMinutes, hintSuffix);
                    // The guard flag is read here for the switch and again below to decide whether
                    // the threshold choice appears.
                    boolean delayedPushGuardEnabled = this.snapshot.getDelayedPushGuardEnabled();
                    composer.S(723861667);
                    AppRuntimeContainer runtime = this.runtime;
                    boolean guardStale = composer.i(runtime);
                    Object guardCallback = composer.I();
                    M.Y_2 empty = M.m_2.a;
                    if (guardStale || guardCallback == empty) {
                        guardCallback = new PreferenceSetter(runtime, 23);
                        composer.b0(guardCallback);
                    }
                    u4.c_2 onGuardChange = (u4.c_2) guardCallback;
                    composer.q(false);
                    // The hint, including the threshold number, is shown whether or not the guard
                    // is on.
                    SettingsComponents.switchRow(guardLabel, guardHint, delayedPushGuardEnabled, false, onGuardChange, composer, 0, 8);
                    // The threshold choice appears only while the guard flag is true, and this
                    // block is not wrapped in its own keyed group.
                    if (this.snapshot.getDelayedPushGuardEnabled()) {
                        // Threshold keys are 5, 10, 15 and 30 minutes.
                        List thresholdOptions = j4.m_2.R(new i4.g_2[]{new i4.g_2((Object) 5, "5 min"), new i4.g_2((Object) 10, "10 min"), new i4.g_2((Object) 15, "15 min"), new i4.g_2((Object) 30, "30 min")});
                        Integer thresholdMinutes = this.snapshot.getDelayedPushThresholdMinutes();
                        composer.S(723872423);
                        boolean thresholdStale = composer.i(runtime);
                        Object thresholdCallback = composer.I();
                        if (thresholdStale || thresholdCallback == empty) {
                            thresholdCallback = new PreferenceSetter(runtime, 24);
                            composer.b0(thresholdCallback);
                        }
                        u4.c_2 onThresholdChange = (u4.c_2) thresholdCallback;
                        composer.q(false);
                        SettingsComponents.optionRow(thresholdOptions, thresholdMinutes, onThresholdChange, composer, 6);
                    }
                }
                return i4.m_2.a;
            }
            case 7:
                // Section 7 is drawn by renderVoiceSection, which takes the same arguments and
                // returns the same value.
                return renderVoiceSection(scopeArg, composerArg, changedArg);
            case 8: {
                v.u_2 scope = (v.u_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                v4.j_2.e(scope, "$this$SettingsGroupCard");
                if ((changedFlags & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    boolean chinese = this.isChinese;
                    String voiceLabel = chinese ? "\u6536\u6b3e\u8bed\u97f3\u901a\u77e5\u603b\u5f00\u5173"
                            : "Anuncios por voz activados";
                    String voiceHint = chinese
                            ? "\u5173\u95ed\u540e\u4ecd\u63a5\u6536\u5e76\u8bb0\u5f55\u6bcf\u7b14\u6536\u6b3e\uff0c\u4ec5\u9759\u9ed8\u4e0d\u51fa\u58f0"
                            : "Si se desactiva, sigue guardando cobros en silencio";
                    // The master voice flag feeds only its own switch; no other row in this card
                    // depends on it.
                    boolean voiceEnabled = this.snapshot.getVoiceEnabled();
                    composer.S(1622728990);
                    AppRuntimeContainer runtime = this.runtime;
                    boolean voiceStale = composer.i(runtime);
                    Object voiceCallback = composer.I();
                    M.Y_2 empty = M.m_2.a;
                    if (voiceStale || voiceCallback == empty) {
                        // Section 8 and default build PrefsWriter instead of PreferenceSetter,
                        // numbered 4 and 5 here and 7 to 10 in quiet hours. These numbers form a
                        // sequence separate from the PreferenceSetter numbers, so 4 here does not
                        // clash with setter 4 in case 0.
                        voiceCallback = new PrefsWriter(runtime, 4);
                        composer.b0(voiceCallback);
                    }
                    u4.c_2 onVoiceChange = (u4.c_2) voiceCallback;
                    composer.q(false);
                    SettingsComponents.switchRow(voiceLabel, voiceHint, voiceEnabled, false, onVoiceChange, composer, 0, 8);
                    String vibrateLabel = chinese ? "\u5230\u8d26\u9707\u52a8\u63d0\u9192" : "Vibraci\u00f3n al recibir cobros";
                    String vibrateHint = chinese
                            ? "\u9759\u97f3\u6216\u5608\u6742\u73af\u5883\u4e0b\u901a\u8fc7\u77ed\u9707\u52a8\u63d0\u9192\u6536\u6b3e"
                            : "\u00datil cuando el tel\u00e9fono est\u00e1 silenciado";
                    boolean vibrateOnPayment = this.snapshot.getVibrateOnPayment();
                    composer.S(1622740098);
                    boolean vibrateStale = composer.i(runtime);
                    Object vibrateCallback = composer.I();
                    if (vibrateStale || vibrateCallback == empty) {
                        vibrateCallback = new PrefsWriter(runtime, 5);
                        composer.b0(vibrateCallback);
                    }
                    u4.c_2 onVibrateChange = (u4.c_2) vibrateCallback;
                    composer.q(false);
                    // The vibration row is drawn independently of the master voice flag.
                    SettingsComponents.switchRow(vibrateLabel, vibrateHint, vibrateOnPayment, false, onVibrateChange, composer, 0, 8);
                }
                return i4.m_2.a;
            }
            // Reached for sectionId 9 or any other value outside 0 to 8, so an unexpected id still
            // draws the quiet-hours card.
            default: {
                v.u_2 scope = (v.u_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                v4.j_2.e(scope, "$this$SettingsGroupCard");
                if ((changedFlags & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    boolean chinese = this.isChinese;
                    String quietLabel = chinese ? "\u5f00\u542f\u5b9a\u65f6\u514d\u6253\u6270" : "Activar horario silencioso";
                    String quietHint = chinese
                            ? "\u652f\u6301\u8de8\u5348\u591c\u65f6\u6bb5\uff08\u5982 22:30 ~ 08:00\uff09\uff0c\u671f\u95f4\u4ec5\u8bb0\u8d26\u4e0d\u64ad\u62a5"
                            : "Soporta cruce de medianoche; solo registra sin voz";
                    // The quiet-hours flag is read here for the switch and again below to decide
                    // whether the time and reversal controls appear.
                    boolean quietHoursEnabled = this.snapshot.getQuietHoursEnabled();
                    composer.S(1622842883);
                    AppRuntimeContainer runtime = this.runtime;
                    boolean quietStale = composer.i(runtime);
                    Object quietCallback = composer.I();
                    M.Y_2 empty = M.m_2.a;
                    if (quietStale || quietCallback == empty) {
                        quietCallback = new PrefsWriter(runtime, 7);
                        composer.b0(quietCallback);
                    }
                    u4.c_2 onQuietChange = (u4.c_2) quietCallback;
                    composer.q(false);
                    SettingsComponents.switchRow(quietLabel, quietHint, quietHoursEnabled, false, onQuietChange, composer, 0, 8);
                    // Start time, end time and the reversal exception exist only while quiet hours
                    // are on, and this block has no keyed group of its own.
                    if (this.snapshot.getQuietHoursEnabled()) {
                        String startLabel = chinese ? "\u5f00\u59cb\u9759\u97f3\u65f6\u95f4" : "Inicio silencio";
                        // The stored minute value is passed as a plain int to timeRow along with a
                        // label and PrefsWriter 8.
                        int quietStartMinute = this.snapshot.getQuietStartMinute();
                        composer.S(1622852162);
                        boolean startStale = composer.i(runtime);
                        Object startCallback = composer.I();
                        if (startStale || startCallback == empty) {
                            startCallback = new PrefsWriter(runtime, 8);
                            composer.b0(startCallback);
                        }
                        u4.c_2 onStartChange = (u4.c_2) startCallback;
                        composer.q(false);
                        SettingsComponents.timeRow(startLabel, quietStartMinute, onStartChange, composer, 0);
                        String endLabel = chinese ? "\u7ed3\u675f\u9759\u97f3\u65f6\u95f4" : "Fin silencio";
                        // The end minute follows the same path with PrefsWriter 9.
                        int quietEndMinute = this.snapshot.getQuietEndMinute();
                        composer.S(1622860032);
                        boolean endStale = composer.i(runtime);
                        Object endCallback = composer.I();
                        if (endStale || endCallback == empty) {
                            endCallback = new PrefsWriter(runtime, 9);
                            composer.b0(endCallback);
                        }
                        u4.c_2 onEndChange = (u4.c_2) endCallback;
                        composer.q(false);
                        SettingsComponents.timeRow(endLabel, quietEndMinute, onEndChange, composer, 0);
                        String allowReversalLabel = chinese ? "\u514d\u6253\u6270\u671f\u95f4\u4ecd\u64ad\u62a5\u9000\u6b3e/\u64a4\u5355"
                                : "Anunciar devoluciones incluso en silencio";
                        boolean quietHoursAllowReversal = this.snapshot.getQuietHoursAllowReversal();
                        composer.S(1622869385);
                        boolean allowReversalStale = composer.i(runtime);
                        Object allowReversalCallback = composer.I();
                        if (allowReversalStale || allowReversalCallback == empty) {
                            allowReversalCallback = new PrefsWriter(runtime, 10);
                            composer.b0(allowReversalCallback);
                        }
                        u4.c_2 onAllowReversalChange = (u4.c_2) allowReversalCallback;
                        composer.q(false);
                        // The reversal exception switch has no hint, so it ends with 10.
                        SettingsComponents.switchRow(allowReversalLabel, null, quietHoursAllowReversal, false, onAllowReversalChange, composer, 0, 10);
                    }
                }
                return i4.m_2.a;
            }
        }
    }
}
