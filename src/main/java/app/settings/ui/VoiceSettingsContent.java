/*
 * Renders the voice-announcement settings card for a lazy list as a three-argument composable
 * callback. An instance with a nonzero variant runs as the list item. It emits a full-width card
 * and hands it a fresh variant-0 instance that copies settings, runtime, chinese, tempMuted and
 * tag, so the same class also draws the card body. The body places a header row above an actions
 * row. The header row holds a title and status text beside a switch bound to
 * settings.getVoiceEnabled(). The actions row holds a mute toggle and a button running a
 * StayAwakeAction. Every label switches between Chinese and Spanish text on chinese, and each
 * callback wraps runtime and is built only when a change check or the composer's sentinel calls
 * for it.
 */
package app.settings.ui;

import J.T1_2;
import J.Y0_2;

import K0.FontWeight;

import M.Applier;
import M.ComposerImpl;
import M.q0_2;

import Y.Modifier;

import androidx.compose.foundation.layout.FillElement;

import app.lockscreen.MuteToggleAction;
import app.lockscreen.PromptButtonContent;
import app.lockscreen.StayAwakeAction;

import i4.Unit;

import u4.Function0;
import u4.Function1;
import u4.Function3;

import v.ColumnScope;

import v4.Intrinsics;

import w.LazyItemScope;

import xyz.telrator.mobile.data.AppSettingsSnapshot;
import xyz.telrator.mobile.service.AppRuntimeContainer;

/**
 * Fields are set once in the constructor and only read in invoke. variant chooses the branch, tag
 * reaches only the StayAwakeAction, and tempMuted drives the status text, its colour and the mute
 * control.
 */
public final class VoiceSettingsContent implements Function3 {
    public final int variant;
    public final AppSettingsSnapshot settings;
    public final AppRuntimeContainer runtime;
    public final boolean chinese;
    public final boolean tempMuted;
    public final String tag;

    /**
     * Parameter order differs from field order because variant comes last, so a caller wanting the
     * card body passes 0 at the end, as the default branch does.
     */
    public VoiceSettingsContent(AppSettingsSnapshot settings, AppRuntimeContainer runtime, boolean chinese,
            boolean tempMuted, String tag, int variant) {
        this.variant = variant;
        this.settings = settings;
        this.runtime = runtime;
        this.chinese = chinese;
        this.tempMuted = tempMuted;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.a;
        // Variant 0 draws the card body; any other variant is the list item hosting the card.
        switch (this.variant) {
            case 0:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.e(columnScope, "$this$Card");
                    // The body is replaced by composer.N() only when bit 0 of the mask is clear,
                    // bit 4 is set and composer.y() returns true. For example, 16 gives 16 & 17 =
                    // 16 and may skip, while 17 or 0 always draws.
                    if ((intValue & 17) == 16 && composer.y()) {
                        composer.N();
                    } else {
                        Y.l_2 modifierCompanion = Y.l_2.b;
                        Modifier paddedModifier = androidx.compose.foundation.layout.b_2.h(modifierCompanion, 16);
                        v.d_2 columnArrangement = v.j_2.c;
                        Y.e_2 columnAlignment = Y.b_2.z;
                        // The outer column gets 16 of padding around everything, and its
                        // arrangement and alignment values are reused later for the label column
                        // inside the header row.
                        v.t_2 columnPolicy = v.r_2.a(columnArrangement, columnAlignment, composer, 0);
                        // The key hash is read before composer.n() and before node emission, then
                        // compared with composer.I() below, so b.b_2.q runs only when composer.O
                        // is true or the value from composer.I() differs.
                        int columnKeyHash = composer.P;
                        q0_2 columnLocals = composer.n();
                        Modifier columnModifier = Y.a_2.d(composer, paddedModifier);
                        w0.j_2.m.getClass();
                        w0.n_2 nodeFactory = w0.i_2.b;
                        // hasApplier is read once and reused by all four nested layouts. When
                        // composer.a is not an Applier, each emission point calls M.d_2.H() and
                        // then throws, so no node is emitted.
                        boolean hasApplier = composer.a instanceof Applier;
                        if (!hasApplier) {
                            M.d_2.H();
                            throw null;
                        }
                        composer.V();
                        // composer.O decides between composer.m(nodeFactory) and composer.e0(),
                        // and the same branch repeats for every layout below.
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.e0();
                        }
                        // For every layout the four setters are applied in the same order: measure
                        // policy, composition locals, key hash, then modifier.
                        w0.h setMeasurePolicy = w0.i_2.e;
                        M.d_2.T(composer, columnPolicy, setMeasurePolicy);
                        w0.h setCompositionLocals = w0.i_2.d;
                        M.d_2.T(composer, columnLocals, setCompositionLocals);
                        w0.h setCompositeKeyHash = w0.i_2.f;
                        if (composer.O || !Intrinsics.a(composer.I(), columnKeyHash)) {
                            b.b_2.q(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
                        }
                        w0.h setModifier = w0.i_2.c;
                        M.d_2.T(composer, columnModifier, setModifier);
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                        v.e_2 rowArrangement = v.j_2.f;
                        Y.f rowAlignment = Y.b_2.y;
                        // The header row spans the full width through fillMaxWidth, and flag 54
                        // goes in with its arrangement and alignment, as it does for the actions
                        // row.
                        v.Q_2 headerRowPolicy = v.P_2.a(rowArrangement, rowAlignment, composer, 54);
                        int headerKeyHash = composer.P;
                        q0_2 headerLocals = composer.n();
                        Modifier headerModifier = Y.a_2.d(composer, fillMaxWidth);
                        if (!hasApplier) {
                            M.d_2.H();
                            throw null;
                        }
                        composer.V();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.e0();
                        }
                        M.d_2.T(composer, headerRowPolicy, setMeasurePolicy);
                        M.d_2.T(composer, headerLocals, setCompositionLocals);
                        if (composer.O || !Intrinsics.a(composer.I(), headerKeyHash)) {
                            b.b_2.q(headerKeyHash, composer, headerKeyHash, setCompositeKeyHash);
                        }
                        M.d_2.T(composer, headerModifier, setModifier);
                        v.S_2 rowScope = v.S_2.a;
                        // The label column's modifier comes from v.S_2.a on the row scope, the
                        // same call that builds the StayAwakeAction button's modifier in the
                        // actions row.
                        Modifier labelModifier = v.S_2.a(rowScope, modifierCompanion);
                        v.t_2 labelColumnPolicy = v.r_2.a(columnArrangement, columnAlignment, composer, 0);
                        int labelKeyHash = composer.P;
                        q0_2 labelLocals = composer.n();
                        Modifier labelColumnModifier = Y.a_2.d(composer, labelModifier);
                        if (!hasApplier) {
                            M.d_2.H();
                            throw null;
                        }
                        composer.V();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.e0();
                        }
                        M.d_2.T(composer, labelColumnPolicy, setMeasurePolicy);
                        M.d_2.T(composer, labelLocals, setCompositionLocals);
                        if (composer.O || !Intrinsics.a(composer.I(), labelKeyHash)) {
                            b.b_2.q(labelKeyHash, composer, labelKeyHash, setCompositeKeyHash);
                        }
                        M.d_2.T(composer, labelColumnModifier, setModifier);
                        boolean chinese = this.chinese;
                        // The title depends on chinese alone and is drawn at size 15 with
                        // titleWeight and titleColor.
                        String title = chinese ? "\u8bed\u97f3\u64ad\u62a5\u603b\u5f00\u5173" : "Anuncios por voz";
                        long titleColor = f0.u_2.c;
                        FontWeight titleWeight = FontWeight.t;
                        T1_2.b(title, null, titleColor, h2.f.u(15), null, titleWeight, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 200064, 0, 131026);
                        AppSettingsSnapshot settings = this.settings;
                        boolean voiceEnabled = settings.getVoiceEnabled();
                        boolean tempMuted = this.tempMuted;
                        // The three cases are checked in order, so a disabled voice wins over
                        // tempMuted. For example, voiceEnabled true, tempMuted true and chinese
                        // false gives "Silencio temporal activo".
                        String status = !voiceEnabled
                                ? chinese ? "\u5df2\u5173\u95ed\uff1a\u4ec5\u9759\u9ed8\u5165\u8d26"
                                : "Desactivado: solo registro"
                                : tempMuted ? chinese ? "\u4e34\u65f6\u9759\u97f3\u751f\u6548\u4e2d" : "Silencio temporal activo"
                                : chinese ? "\u5b9e\u65f6\u64ad\u62a5\u5df2\u5c31\u7eea" : "Activo en tiempo real";
                        // The first colour constant is used only when voice is enabled and not
                        // temporarily muted, so the disabled and muted states share the second
                        // constant.
                        T1_2.b(status, null,
                                f0.L_2.d(settings.getVoiceEnabled() && !tempMuted ? 4281652121L : 4294688548L),
                                h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        // Calls to composer.q(true) match the opened layouts one for one. This
                        // call follows the label column's two texts, the next follows the switch,
                        // and the final two end the actions row and the outer column.
                        composer.q(true);
                        boolean switchChecked = settings.getVoiceEnabled();
                        composer.S(1772196172);
                        AppRuntimeContainer runtime = this.runtime;
                        // The RuntimeSettingAction with code 11 is created only when
                        // composer.i(runtime) is true or composer.I() returns the M.m_2.a
                        // sentinel; otherwise the object from composer.I() is reused. The keyed
                        // composer.S call and composer.q(false) bracket this lookup, and each
                        // callback below follows the same shape.
                        boolean runtimeChanged = composer.i(runtime);
                        Object onVoiceToggle = composer.I();
                        M.Y_2 empty = M.m_2.a;
                        if (runtimeChanged || onVoiceToggle == empty) {
                            onVoiceToggle = new RuntimeSettingAction(runtime, 11);
                            composer.b0(onVoiceToggle);
                        }
                        Function1 onCheckedChange = (Function1) onVoiceToggle;
                        composer.q(false);
                        // Since settings is final, this instance always passes the same checked
                        // value, so a different switch position needs a new instance built with a
                        // new snapshot.
                        androidx.compose.material3.a_2.a(switchChecked, onCheckedChange, null, null, false, null, null,
                                composer, 0, 124);
                        composer.q(true);
                        // The value 10 serves twice: in the modifier given to v.c_2.a between the
                        // header and actions rows, and as the argument to A.e_2.a for the
                        // StayAwakeAction button's shape.
                        float spacing = 10;
                        v.c_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, spacing));
                        // The actions row uses v.g_2(8) as its arrangement in place of the
                        // header's, with the same alignment and flag.
                        v.Q_2 actionsRowPolicy = v.P_2.a(new v.g_2(8), rowAlignment, composer, 54);
                        int actionsKeyHash = composer.P;
                        q0_2 actionsLocals = composer.n();
                        Modifier actionsModifier = Y.a_2.d(composer, fillMaxWidth);
                        if (!hasApplier) {
                            M.d_2.H();
                            throw null;
                        }
                        composer.V();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.e0();
                        }
                        M.d_2.T(composer, actionsRowPolicy, setMeasurePolicy);
                        M.d_2.T(composer, actionsLocals, setCompositionLocals);
                        if (composer.O || !Intrinsics.a(composer.I(), actionsKeyHash)) {
                            b.b_2.q(actionsKeyHash, composer, actionsKeyHash, setCompositeKeyHash);
                        }
                        M.d_2.T(composer, actionsModifier, setModifier);
                        composer.S(1772213353);
                        // The bitwise | rather than || makes both composer.h and composer.i run on
                        // every pass, so neither check is skipped when the other is true. A
                        // rebuilt MuteToggleAction captures the current tempMuted and runtime.
                        boolean muteChanged = composer.h(tempMuted) | composer.i(runtime);
                        Object onMuteToggle = composer.I();
                        if (muteChanged || onMuteToggle == empty) {
                            onMuteToggle = new MuteToggleAction(tempMuted, runtime);
                            composer.b0(onMuteToggle);
                        }
                        Function0 onMuteClick = (Function0) onMuteToggle;
                        composer.q(false);
                        // The mute control's first argument and its label both come from
                        // tempMuted, so its state and its text always agree.
                        U.a_2 muteLabel = U.f.b(603242044, new MuteToggleLabel(tempMuted, chinese), composer);
                        J.P_2.a(tempMuted, onMuteClick, muteLabel, null, false, null, null, null, null, null, null, null,
                                composer, 384, 0);
                        v.L_2 buttonContentPadding = J.w_2.a;
                        // Button colours and shape are rebuilt on every pass outside any cached
                        // slot, unlike the click action.
                        J.v_2 testButtonColors = J.w_2.a(f0.L_2.d(4278230755L), composer);
                        A.d_2 testButtonShape = A.e_2.a(spacing);
                        Modifier testButtonModifier = v.S_2.a(rowScope, modifierCompanion);
                        composer.S(1772246266);
                        boolean testRuntimeChanged = composer.i(runtime);
                        String tag = this.tag;
                        // This follows the same non-short-circuit pattern: a change in either
                        // runtime or tag rebuilds the StayAwakeAction with argument 1.
                        boolean testChanged = testRuntimeChanged | composer.g(tag);
                        Object onTestVoice = composer.I();
                        if (testChanged || onTestVoice == empty) {
                            onTestVoice = new StayAwakeAction(runtime, tag, 1);
                            composer.b0(onTestVoice);
                        }
                        Function0 onTestClick = (Function0) onTestVoice;
                        composer.q(false);
                        // The button's label is a PromptButtonContent with code 26 and the
                        // language flag, wrapped by U.f.b under its own key.
                        Y0_2.b(onTestClick, testButtonModifier, false, testButtonShape, testButtonColors, null, null, null,
                                null, U.f.b(-1097861127, new PromptButtonContent(26, chinese), composer), composer,
                                805306368, 484);
                        composer.q(true);
                        composer.q(true);
                    }
                    return unit;
                }
            default:
                {
                    LazyItemScope items = (LazyItemScope) obj;
                    ComposerImpl composer = (ComposerImpl) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.e(items, "$this$item");
                    // The item branch uses the same skip test as the body, then wraps the body in
                    // a full-width card with a fixed colour and shape 16.
                    if ((intValue & 17) == 16 && composer.y()) {
                        composer.N();
                    } else {
                        J.F_2 cardColors = Y0_2.h(f0.L_2.d(4279179050L), composer);
                        A.d_2 cardShape = A.e_2.a(16);
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                        boolean tempMuted = this.tempMuted;
                        String tag = this.tag;
                        // A new variant-0 instance is made on every pass from this instance's
                        // fields, so the card body always sees the same settings, runtime, flags
                        // and tag as the item.
                        Y0_2.c(fillMaxWidth, cardShape, cardColors, null, null,
                                U.f.b(-155255048,
                                        new VoiceSettingsContent(this.settings, this.runtime, this.chinese, tempMuted, tag, 0),
                                        composer),
                                composer, 196614);
                    }
                    return unit;
                }
        }
    }
}
