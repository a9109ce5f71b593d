/*
 * Renders the bodies of several settings and payment-history composables through one callable. The
 * constructor used fixes variant, and invoke switches on it to cast first, second and third to the
 * types that body needs. Each body gets a scope, the composer and a changed-bits integer, and
 * either calls composer.N() or emits its content. Callbacks handed to child widgets are built
 * once, stored through the composer, and rebuilt only when a value they capture is reported
 * changed. The flag field picks between two sets of labels, and every path returns i4.m_2.a.
 */
package app.lockscreen;

import B.k0;

import J.L0_2;
import J.T1_2;

import M.X0_2;
import M.Y0_2;
import M.q0_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.keepalive.VoiceMessages;
import app.settings.ui.PreferenceSetter;
import app.settings.ui.MuteCollectorToggle;
import app.settings.ui.SaveFieldAction;
import app.settings.ui.StateSetterAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import xyz.telrator.mobile.data.AppSettingsSnapshot;
import xyz.telrator.mobile.data.BoundAccount;
import xyz.telrator.mobile.data.PaymentEntity;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class SettingsPanelLambda implements u4.f {
    // Selects which composable body invoke renders.
    public final int variant;
    /**
     * Holds a different type per variant: the list state for 0, the PaymentEntity for 1, the field
     * state for 2, the AppRuntimeContainer for 3 and default, and the AppSettingsSnapshot for 4
     * and 5. invoke casts without checking, so a value of another type throws ClassCastException.
     */
    public final Object first;
    /**
     * Holds the SimpleDateFormat for 0 and 1, the AppRuntimeContainer for 2, 4 and 5, the List of
     * BoundAccount for 3, and the locale-selection callback for default.
     */
    public final Object second;
    /**
     * Holds the language string for 0 and 1, the message state for 2, the AppSettingsSnapshot for
     * 3 and default, the Context for 4, and the state given to StateSetterAction for 5.
     */
    public final Object third;
    /**
     * Chooses between the two label sets in every variant. In variant 1 it also sets the amount's
     * sign and color, and in variant 2 it is passed into both the field label and SaveFieldAction.
     */
    public final boolean flag;

    /**
     * Generic form for any variant. The caller must place each value in the slot that variant's
     * case reads, because no check is made here.
     */
    public SettingsPanelLambda(Object first, boolean flag, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes variant 1. The date format goes into second and the language into third, which is
     * where case 1 reads them, not the order of the parameters.
     */
    public SettingsPanelLambda(boolean flag, PaymentEntity paymentEntity, String language, SimpleDateFormat dateFormat) {
        this.variant = 1;
        this.flag = flag;
        this.first = paymentEntity;
        this.third = language;
        this.second = dateFormat;
    }

    /**
     * Fixes variant 2. The container goes into second and the message state into third, matching
     * the casts in case 2.
     */
    public SettingsPanelLambda(M.e0_2 fieldState, M.e0_2 messageState, AppRuntimeContainer container, boolean flag) {
        this.variant = 2;
        this.first = fieldState;
        this.second = container;
        this.flag = flag;
        this.third = messageState;
    }

    /**
     * Fixes variant 0, with the same slot layout as variant 1 for the format and the language.
     */
    public SettingsPanelLambda(M.e0_2 state, String language, SimpleDateFormat dateFormat, boolean flag) {
        this.variant = 0;
        this.first = state;
        this.second = dateFormat;
        this.third = language;
        this.flag = flag;
    }

    /**
     * Same as the first generic constructor, except that flag comes first in the parameter list.
     */
    public SettingsPanelLambda(boolean flag, Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        // These are shared by several cases. empty is the sentinel: when the composer returns it
        // from I(), a callback has to be built.
        v.S_2 rowScope = v.S_2.a;
        Y.l_2 modifier = Y.l_2.b;
        M.Y_2 empty = M.m_2.a;
        switch (this.variant) {
            case 0: {
                v.u_2 scope = (v.u_2) receiver;
                M.r_2 composer = (M.r_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                boolean flag = this.flag;
                v4.j_2.e(scope, "$this$Card");
                // Skips only when bit 0 of changed is clear, bit 4 is set and composer.y() is
                // true. For example, changed = 16 gives 16 & 17 = 16 and can skip, while changed =
                // 17 gives 17 and always renders.
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    Y.o_2 padding = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a,
                            12);
                    composer.S(-343595088);
                    Y0_2 state = (Y0_2) this.first;
                    boolean stateChanged = composer.g(state);
                    SimpleDateFormat simpleDateFormat = (SimpleDateFormat) this.second;
                    // The non-short-circuit | makes every composer check below run, even after one
                    // has already returned true.
                    boolean formatChanged = stateChanged | composer.i(simpleDateFormat);
                    String language = (String) this.third;
                    boolean invalid = formatChanged | composer.g(language) | composer.h(flag);
                    Object content = composer.I();
                    // The stored content is reused unless state, format, language or flag changed,
                    // or nothing is stored yet.
                    if (invalid || content == empty) {
                        // The state was read as Y0_2 for the change check but is cast to M.e0_2
                        // here, so it must be both.
                        content = new PaymentListContent((M.e0_2) state, language, simpleDateFormat, flag);
                        composer.b0(content);
                    }
                    composer.q(false);
                    // The padded modifier and the cached content go to J3.b_2.d, and the content
                    // lambda does the actual list rendering.
                    J3.b_2.d(padding, null, null, false, null, null, null, false, (u4.c_2) content, composer, 6, 254);
                }
                return i4.m_2.a;
            }
            case 1: {
                v.u_2 scope = (v.u_2) receiver;
                M.r_2 composer = (M.r_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                boolean flag = this.flag;
                v4.j_2.e(scope, "$this$Card");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    Y.o_2 padding = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a,
                            14, 12);
                    // Builds the outer row policy. The row holds the name/detail column first and
                    // the signed amount after it.
                    v.Q_2 rowPolicy = v.P_2.a(v.j_2.f, Y.b_2.y, composer, 54);
                    int rowHash = composer.P;
                    q0_2 rowLocals = composer.n();
                    Y.o_2 rowModifier = Y.a_2.d(composer, padding);
                    w0.j_2.m.getClass();
                    w0.n_2 nodeFactory = w0.i_2.b;
                    // Computed once and reused for both the row node and the column node.
                    // Rendering needs composer.a to be an M.e_2.
                    boolean hasApplier = composer.a instanceof M.e_2;
                    if (!hasApplier) {
                        M.d_2.H();
                        throw null;
                    }
                    composer.V();
                    // When composer.O is true a new node is created with nodeFactory. Otherwise
                    // e0() is called, and the same four setters below run either way.
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    w0.h setPolicy = w0.i_2.e;
                    M.d_2.T(composer, rowPolicy, setPolicy);
                    w0.h setLocals = w0.i_2.d;
                    M.d_2.T(composer, rowLocals, setLocals);
                    w0.h setHash = w0.i_2.f;
                    // The composite hash is written only when composer.O is set or the stored
                    // value differs from rowHash.
                    if (composer.O || !v4.j_2.a(composer.I(), Integer.valueOf(rowHash))) {
                        b.b_2.q(rowHash, composer, rowHash, setHash);
                    }
                    w0.h setModifier = w0.i_2.c;
                    M.d_2.T(composer, rowModifier, setModifier);
                    Y.o_2 weighted = v.S_2.a(rowScope, modifier);
                    // Opens the inner column on the weighted modifier. It stacks the account name
                    // above the time and channel line.
                    v.t_2 columnPolicy = v.r_2.a(v.j_2.c, Y.b_2.z, composer, 0);
                    int columnHash = composer.P;
                    q0_2 columnLocals = composer.n();
                    Y.o_2 columnModifier = Y.a_2.d(composer, weighted);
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
                    M.d_2.T(composer, columnPolicy, setPolicy);
                    M.d_2.T(composer, columnLocals, setLocals);
                    if (composer.O || !v4.j_2.a(composer.I(), Integer.valueOf(columnHash))) {
                        b.b_2.q(columnHash, composer, columnHash, setHash);
                    }
                    M.d_2.T(composer, columnModifier, setModifier);
                    PaymentEntity paymentEntity = (PaymentEntity) this.first;
                    String accountName = paymentEntity.getAccountName();
                    K0.k_2 nameWeight = K0.k_2.t;
                    long nameSize = h2.f.u(14);
                    long nameColor = f0.L_2.d(0xFF0F172AL);
                    T1_2.b(accountName, null, nameColor, nameSize, null, nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    // approvedTs is multiplied by 1000 because Date takes milliseconds, and the
                    // long literal keeps the product in long arithmetic. For example, 1700000000
                    // becomes 1700000000000.
                    Date date = new Date(paymentEntity.getApprovedTs() * 1000L);
                    String time = ((SimpleDateFormat) this.second).format(date);
                    String language = (String) this.third;
                    // Joins the formatted time and the channel label for the payment category in
                    // the given language with a middle dot.
                    String detail = time + " · " + VoiceMessages.channelLabel(paymentEntity.getCategory(), language);
                    long detailSize = h2.f.u(12);
                    T1_2.b(detail, null, f0.L_2.d(0xFF64748BL), detailSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    // Pairs with the column opened above, so the amount that follows is emitted
                    // into the row after the column.
                    composer.q(true);
                    // flag true selects the first color and a "-" sign, false the second color and
                    // "+". The sign goes in front of the string from formatMoney.
                    long amountColor = f0.L_2.d(flag ? 0xFFDC2626L : 0xFF059669L);
                    String amount = B.Z_2.f(flag ? "-" : "+", VoiceMessages.formatMoney(paymentEntity.getAmount(), language));
                    K0.k_2 amountWeight = K0.k_2.u;
                    long amountSize = h2.f.u(17);
                    T1_2.b(amount, null, amountColor, amountSize, null, amountWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    // Pairs with the row's opening sequence, closing the two nodes in reverse
                    // order.
                    composer.q(true);
                }
                return i4.m_2.a;
            }
            case 2: {
                v.u_2 scope = (v.u_2) receiver;
                M.r_2 composer = (M.r_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                boolean flag = this.flag;
                v4.j_2.e(scope, "$this$SettingsGroupCard");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    v.b_2 arrangement = v.j_2.a;
                    // This row spans the fill element and holds the text field, then the save
                    // button.
                    v.Q_2 rowPolicy = v.P_2.a(new v.g_2(8), Y.b_2.y, composer, 54);
                    int rowHash = composer.P;
                    q0_2 rowLocals = composer.n();
                    Y.o_2 rowModifier = Y.a_2.d(composer, fillElement);
                    w0.j_2.m.getClass();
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
                    M.d_2.T(composer, rowPolicy, w0.i_2.e);
                    M.d_2.T(composer, rowLocals, w0.i_2.d);
                    w0.h setHash = w0.i_2.f;
                    if (composer.O || !v4.j_2.a(composer.I(), Integer.valueOf(rowHash))) {
                        b.b_2.q(rowHash, composer, rowHash, setHash);
                    }
                    M.d_2.T(composer, rowModifier, w0.i_2.c);
                    M.e0_2 fieldState = (M.e0_2) this.first;
                    // The field shows whatever string fieldState currently holds. It is cast
                    // without a null check.
                    String fieldValue = (String) fieldState.getValue();
                    k0 keyboardOptions = new k0(3, 123);
                    Y.o_2 weighted = v.S_2.a(rowScope, modifier);
                    composer.S(-1099086245);
                    boolean fieldChanged = composer.g(fieldState);
                    Object onValueChange = composer.I();
                    // The setter captures fieldState, so it is rebuilt only when that state object
                    // changes.
                    if (fieldChanged || onValueChange == empty) {
                        onValueChange = new TextFieldSetter(fieldState, 4);
                        composer.b0(onValueChange);
                    }
                    composer.q(false);
                    // The label comes from UiLabels(14, flag), wrapped under a fixed key so the
                    // composer can keep it across passes.
                    L0_2.a(fieldValue, (u4.c_2) onValueChange, weighted, false, false, null, U.f.b(-1813788757, new UiLabels(14, flag), composer), null, null, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, null, composer, 1572864, 12779520, 0, 8224696);
                    composer.S(-1099073964);
                    boolean stateChanged = composer.g(fieldState);
                    AppRuntimeContainer appRuntimeContainer = (AppRuntimeContainer) this.second;
                    // The save action depends on the field state, the container and flag. A change
                    // in any one of them replaces it.
                    boolean invalid = stateChanged | composer.i(appRuntimeContainer) | composer.h(flag);
                    Object onClick = composer.I();
                    M.e0_2 messageState = (M.e0_2) this.third;
                    if (invalid || onClick == empty) {
                        // Captures both states: it reads the field value and can write a message
                        // into messageState.
                        onClick = new SaveFieldAction(fieldState, messageState, appRuntimeContainer, flag);
                        composer.b0(onClick);
                    }
                    composer.q(false);
                    J.Y0_2.b((u4.a_2) onClick, null, false, null, null, null, null, null, null, U.f.b(226269569, new PromptButtonContent(24, flag), composer), composer, 805306368, 510);
                    // Ends the row, so the message text below is emitted after the row and not
                    // inside it.
                    composer.q(true);
                    // The message line is emitted only when D4.f.g0 returns false for the current
                    // message value.
                    if (!D4.f.g0((String) messageState.getValue())) {
                        String message = (String) messageState.getValue();
                        long messageSize = h2.f.u(11);
                        T1_2.b(message, null, f0.L_2.d(0xFF059669L), messageSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    }
                }
                return i4.m_2.a;
            }
            case 3: {
                v.u_2 scope = (v.u_2) receiver;
                M.r_2 composer = (M.r_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                boolean flag = this.flag;
                v4.j_2.e(scope, "$this$SettingsGroupCard");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    AppRuntimeContainer appRuntimeContainer = (AppRuntimeContainer) this.first;
                    // Checks the device scope summary from prefs against "selected:" through
                    // D4.m_2.X. That result alone picks which scope text is used.
                    boolean selectedScope = D4.m_2.X(false, appRuntimeContainer.getPrefs().getDeviceScopeSummary(), "selected:");
                    List list = (List) this.second;
                    String scopeText;
                    // When this branch is taken, the fixed text does not depend on the number of
                    // accounts.
                    if (selectedScope) {
                        scopeText = flag ? "\u4e91\u7aef\u6388\u6743\u8303\u56f4\uff1a\u6307\u5b9a\u90e8\u5206\u95e8\u5e97\uff08\u7ba1\u7406\u5458\u53ef\u968f\u65f6\u8c03\u914d\uff09"
                                : "Alcance en nube: cuentas seleccionadas";
                    } else {
                        int size = list.size();
                        String prefix;
                        String suffix;
                        if (flag) {
                            prefix = "\u4e91\u7aef\u6388\u6743\u8303\u56f4\uff1a\u5168\u90e8\u6388\u6743\u95e8\u5e97 (";
                            suffix = " \u4e2a)";
                        } else {
                            prefix = "Alcance en nube: todas las cuentas (";
                            suffix = ")";
                        }
                        // The count is list.size(). For example, with 3 bound accounts the prefix,
                        // 3 and the suffix are passed to B.Z_2.e.
                        scopeText = B.Z_2.e(prefix, size, suffix);
                    }
                    long scopeSize = h2.f.u(12);
                    T1_2.b(scopeText, null, f0.L_2.d(0xFF0369A1L), scopeSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    // Each branch opens a group with its own key, so the empty and non-empty
                    // shapes never share one group.
                    if (list.isEmpty()) {
                        composer.S(-1879190497);
                        String emptyText = flag ? "\u6682\u65e0\u5df2\u7ed1\u5b9a\u6536\u6b3e\u8d26\u53f7" : "Sin cuentas vinculadas";
                        long emptySize = h2.f.u(12);
                        T1_2.b(emptyText, null, f0.L_2.d(0xFF64748BL), emptySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                        composer.q(false);
                    } else {
                        composer.S(-1878951735);
                        Iterator it = list.iterator();
                        // Emits one row per bound account, in list order, under a repeated group
                        // key.
                        while (it.hasNext()) {
                            BoundAccount boundAccount = (BoundAccount) it.next();
                            AppSettingsSnapshot appSettingsSnapshot = (AppSettingsSnapshot) this.third;
                            // An account is enabled unless its id is in the muted set. For
                            // example, if muted ids hold "123" and the account id is "123",
                            // enabled is false.
                            boolean enabled = !appSettingsSnapshot.getMutedCollectorIds().contains(boundAccount.getMercadopagoId());
                            String accountName = boundAccount.getAccountName();
                            String idText = "ID: " + boundAccount.getMercadopagoId();
                            composer.S(-1099016666);
                            // The toggle is rebuilt when the snapshot, the account or the
                            // container changes. This is checked per account inside the loop.
                            boolean invalid = composer.i(appSettingsSnapshot) | composer.g(boundAccount) | composer.i(appRuntimeContainer);
                            Object onToggle = composer.I();
                            if (invalid || onToggle == empty) {
                                onToggle = new MuteCollectorToggle(appSettingsSnapshot, boundAccount, appRuntimeContainer);
                                composer.b0(onToggle);
                            }
                            u4.c_2 toggle = (u4.c_2) onToggle;
                            composer.q(false);
                            // Passes the name, the "ID: " line, the enabled state and the toggle
                            // for the account.
                            Z1.u_2.f(accountName, idText, enabled, false, toggle, composer, 0, 8);
                        }
                        composer.q(false);
                    }
                }
                return i4.m_2.a;
            }
            case 4: {
                v.u_2 scope = (v.u_2) receiver;
                M.r_2 composer = (M.r_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                boolean flag = this.flag;
                v4.j_2.e(scope, "$this$SettingsGroupCard");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    String title = flag ? "主界面常亮策略" : "Pantalla encendida en caja";
                    long titleSize = h2.f.u(12);
                    T1_2.b(title, null, f0.L_2.d(0xFF475569L), titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    String offLabel = flag ? "关闭" : "Off";
                    i4.g_2 offOption = new i4.g_2("off", offLabel);
                    String chargingLabel = flag ? "仅充电常亮" : "Solo cargando";
                    i4.g_2 chargingOption = new i4.g_2("charging", chargingLabel);
                    String alwaysLabel = flag ? "始终常亮" : "Siempre";
                    // Each pair is a stored key followed by a shown label. The keys "off",
                    // "charging" and "always" are what the selector compares with the current
                    // mode.
                    List options = j4.m_2.R(new i4.g_2[]{offOption, chargingOption, new i4.g_2("always", alwaysLabel)});
                    // The current mode from the snapshot marks which option is selected.
                    String stayAwakeMode = ((AppSettingsSnapshot) this.first).getStayAwakeMode();
                    composer.S(1424161147);
                    AppRuntimeContainer appRuntimeContainer = (AppRuntimeContainer) this.second;
                    boolean containerChanged = composer.i(appRuntimeContainer);
                    Object onSelect = composer.I();
                    // The setter depends only on the container, so a new container replaces it.
                    if (containerChanged || onSelect == empty) {
                        onSelect = new PreferenceSetter(appRuntimeContainer, 9);
                        composer.b0(onSelect);
                    }
                    composer.q(false);
                    Z1.u_2.d(options, stayAwakeMode, (u4.c_2) onSelect, composer, 0);
                    v.L_2 contentPadding = J.w_2.a;
                    J.v_2 buttonColors = J.w_2.a(f0.L_2.d(0xFF0F172AL), composer);
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    composer.S(1424164333);
                    Context context = (Context) this.third;
                    boolean contextChanged = composer.i(context);
                    Object onClick = composer.I();
                    // The launch action captures the Context and is replaced only when that
                    // Context changes.
                    if (contextChanged || onClick == empty) {
                        onClick = new LaunchCashierAction(context, 1);
                        composer.b0(onClick);
                    }
                    u4.a_2 action = (u4.a_2) onClick;
                    composer.q(false);
                    // Full-width button using the given button colors, with label content from
                    // PromptButtonContent(25, flag).
                    J.Y0_2.b(action, fillElement, false, null, buttonColors, null, null, null, null, U.f.b(315392204, new PromptButtonContent(25, flag), composer), composer, 805306416, 492);
                }
                return i4.m_2.a;
            }
            case 5: {
                // Unlike the other cases, the receiver is a w.c_2 item scope.
                w.c_2 scope = (w.c_2) receiver;
                M.r_2 composer = (M.r_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                boolean flag = this.flag;
                v4.j_2.e(scope, "$this$item");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    AppSettingsSnapshot appSettingsSnapshot = (AppSettingsSnapshot) this.first;
                    String ttsEngineMode = appSettingsSnapshot.getTtsEngineMode();
                    // "offline_only" maps to the first label pair, "chime_only" to the second, and
                    // every other value, including null or unknown modes, to the third.
                    String engineLabel = v4.j_2.a(ttsEngineMode, "offline_only") ? flag ? "仅离线" : "Local" : v4.j_2.a(ttsEngineMode, "chime_only") ? flag ? "仅提示音" : "Tono" : flag ? "云端优先" : "Nube";
                    // Cached icon, built on first use.
                    l0.d_2 icon = a.a_2.a_3;
                    // a.a_2.a_3 is a static field, so every instance shares the icon. Once it is
                    // set, the paths below are never rebuilt.
                    if (icon == null) {
                        // The icon is built under the name "Filled.RecordVoiceOver" from two
                        // filled path groups: the node list added next and the pathBuilder
                        // sequence.
                        l0.c_2 builder = new l0.c_2("Filled.RecordVoiceOver", false);
                        int defaultFillType = l0.z_2.a;
                        f0.T_2 headFill = new f0.T_2(f0.u_2.b);
                        ArrayList nodes = new ArrayList(32);
                        nodes.add(new l0.k_2(9.0f, 9.0f));
                        nodes.add(new l0.q_2());
                        nodes.add(new l0.m_2(8.0f));
                        nodes.add(new l0.m_2(-8.0f));
                        l0.c_2.a(builder, nodes, headFill);
                        f0.T_2 bodyFill = new f0.T_2(f0.u_2.b);
                        X0_2 pathBuilder = new X0_2(2);
                        pathBuilder.i(9.0f, 15.0f);
                        pathBuilder.e(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                        pathBuilder.m(2.0f);
                        pathBuilder.f(16.0f);
                        pathBuilder.m(-2.0f);
                        pathBuilder.e(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                        pathBuilder.c();
                        pathBuilder.i(16.76f, 5.36f);
                        pathBuilder.h(-1.68f, 1.69f);
                        pathBuilder.e(0.84f, 1.18f, 0.84f, 2.71f, 0.0f, 3.89f);
                        pathBuilder.h(1.68f, 1.69f);
                        pathBuilder.e(2.02f, -2.02f, 2.02f, -5.07f, 0.0f, -7.27f);
                        pathBuilder.c();
                        pathBuilder.i(20.07f, 2.0f);
                        pathBuilder.h(-1.63f, 1.63f);
                        pathBuilder.e(2.77f, 3.02f, 2.77f, 7.56f, 0.0f, 10.74f);
                        pathBuilder.g(20.07f, 16.0f);
                        pathBuilder.e(3.9f, -3.89f, 3.91f, -9.95f, 0.0f, -14.0f);
                        pathBuilder.c();
                        // The second group takes its nodes from pathBuilder.o after the three
                        // closed sub-paths are recorded.
                        l0.c_2.a(builder, pathBuilder.o, bodyFill);
                        icon = builder.b();
                        a.a_2.a_3 = icon;
                    }
                    long iconColor = f0.L_2.d(0xFF059669L);
                    String title = flag ? "语言、音色与播报内容" : "Idioma, voz TTS y formato";
                    String speechLocale = ((AppRuntimeContainer) this.second).getPrefs().effectiveSpeechLocale();
                    // The speech rate percent goes through Z1.u_2.s with -20 and 30 before it is
                    // shown.
                    int rate = Z1.u_2.s(appSettingsSnapshot.getSpeechRatePercent(), -20, 30);
                    // A rate of 0 or more is passed with "+" and "%" to B.Z_2.e. A negative rate
                    // already carries its minus sign, so -10 shows as "-10%" and the summary reads
                    // like "es-AR · Nube · -10% · 2x".
                    String summary = speechLocale + " · " + engineLabel + " · " + (rate >= 0 ? B.Z_2.e("+", rate, "%") : rate + "%")
                            + " · " + appSettingsSnapshot.getRepeatCount() + "x";
                    composer.S(-397719684);
                    Object onClick = composer.I();
                    // No captured value is checked here. The action is built only while the stored
                    // value is still the sentinel, and is then reused.
                    if (onClick == empty) {
                        onClick = new StateSetterAction((M.e0_2) this.third, 10);
                        composer.b0(onClick);
                    }
                    u4.a_2 action = (u4.a_2) onClick;
                    composer.q(false);
                    // The cached icon, its color, the title, the summary and the click action go
                    // to the row builder.
                    Z1.u_2.h(icon, iconColor, title, summary, null, 0L, action, composer, 1572912, 48);
                }
                return i4.m_2.a;
            }
            default: {
                v.u_2 scope = (v.u_2) receiver;
                M.r_2 composer = (M.r_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                boolean flag = this.flag;
                v4.j_2.e(scope, "$this$SettingsGroupCard");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    String appLanguageTitle = flag ? "App 界面语言" : "Idioma de interfaz";
                    long appLanguageSize = h2.f.u(12);
                    T1_2.b(appLanguageTitle, null, f0.L_2.d(0xFF475569L), appLanguageSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    // The first item of each pair is the locale key passed to selection, and the
                    // second item is the visible label.
                    List appLocales = j4.m_2.R(new i4.g_2[]{new i4.g_2("es-AR", "Español (AR)"),
                            new i4.g_2("zh-CN", "\u7b80\u4f53\u4e2d\u6587")});
                    AppRuntimeContainer appRuntimeContainer = (AppRuntimeContainer) this.first;
                    // The selected key is derived, not stored: any locale for which isChinese is
                    // false shows "es-AR" as selected. The caller's callback in second is passed
                    // straight through without caching.
                    Z1.u_2.d(appLocales, VoiceMessages.isChinese(appRuntimeContainer.getPrefs().getLocale()) ? "zh-CN" : "es-AR", (u4.c_2) this.second, composer, 6);
                    String speechTitle = flag ? "语音播报语种（支持与界面分离）" : "Idioma del anuncio por voz";
                    long speechTitleSize = h2.f.u(12);
                    T1_2.b(speechTitle, null, f0.L_2.d(0xFF475569L), speechTitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    String followApp = flag ? "跟随界面" : "Igual a la app";
                    List speechLocales = j4.m_2.R(new i4.g_2[]{new i4.g_2("", followApp), new i4.g_2("es-AR", "Español (AR)"),
                            new i4.g_2("zh-CN", "中文播报")});
                    // The speech selector marks the snapshot's stored override as the current
                    // choice.
                    String speechLocaleOverride = ((AppSettingsSnapshot) this.third).getSpeechLocaleOverride();
                    composer.S(879106849);
                    boolean containerChanged = composer.i(appRuntimeContainer);
                    Object onSelect = composer.I();
                    if (containerChanged || onSelect == empty) {
                        // The setter is rebuilt only when the container changes, as in case 4.
                        onSelect = new PreferenceSetter(appRuntimeContainer, 25);
                        composer.b0(onSelect);
                    }
                    composer.q(false);
                    Z1.u_2.d(speechLocales, speechLocaleOverride, (u4.c_2) onSelect, composer, 0);
                }
                return i4.m_2.a;
            }
        }
    }
}
