/*
 * Composable lambda for the body of a settings group card: four speech toggles, a coloured title
 * banner and a row of two buttons. Each toggle reads its value from the settings snapshot and gets
 * a PrefsSetterLambda (kinds 0 to 3). That setter is cached in a composer slot and rebuilt only
 * when the container changes. The button row node is emitted by hand through the composer, and its
 * clear and setup actions are cached the same way. compact picks the Chinese or the Spanish labels
 * throughout.
 */
package app.actions;

import J.L1_2;
import J.Y0_2;

import M.q0_2;

import app.cashier.CashierSetupAction;
import app.cashier.ClearCollectorAction;
import app.cashier.SpeechTitleContent;
import app.cashier.VoiceToggleContent;
import app.settings.SettingsComponents;
import app.util.HashReinvoker;

import xyz.telrator.mobile.data.AppSettingsSnapshot;
import xyz.telrator.mobile.service.AppRuntimeContainer;

/**
 * Content of the announcement settings group: speech toggles, a title
 * banner and a row of two buttons.
 */
public final class AnnouncementSettingsContent implements u4.f {
    public final String accountName;
    public final boolean compact;
    public final AppSettingsSnapshot settings;
    public final AppRuntimeContainer container;
    public final String title;
    /**
     * Passed as-is to CashierSetupAction and VoiceToggleContent when the setup button is built.
     */
    public final M.e0_2 state;

    public AnnouncementSettingsContent(boolean compact, AppSettingsSnapshot settings, AppRuntimeContainer container, String title, String accountName, M.e0_2 state) {
        this.compact = compact;
        this.settings = settings;
        this.container = container;
        this.title = title;
        this.accountName = accountName;
        this.state = state;
    }

    @Override
    public Object invoke(Object rowScope, Object composerObj, Object intArg) {
        M.r_2 composer = (M.r_2) composerObj;

        int i = ((Number) intArg).intValue();
        v4.j_2.e((v.u_2) rowScope, "$this$SettingsGroupCard");
        // If the flags show no relevant change and composer.y() allows skipping, N() is called and
        // nothing in the body is emitted.
        if ((i & 17) == 16 && composer.y()) {
            composer.N();
        } else {
            String compactLabel = compact ? "极简播报（仅报“收款 X 比索”）" : "Modo compacto (solo monto)";
            boolean compactSpeechMode = settings.getCompactSpeechMode();
            composer.S(879189502);
            // Remember pattern: a new setter is built and stored with b0 only when composer.i
            // reports a changed container or the slot still holds the empty marker M.m_2.a.
            boolean compactChanged = composer.i(container);
            Object compactSlot = composer.I();
            M.Y_2 empty = M.m_2.a;
            if (compactChanged || compactSlot == empty) {
                compactSlot = new PrefsSetterLambda(container, 0);
                composer.b0(compactSlot);
            }
            u4.c_2 onCompactChange = (u4.c_2) compactSlot;
            composer.q(false);
            SettingsComponents.ToggleRow(compactLabel, null, compactSpeechMode, false, onCompactChange, composer, 0, 10);

            String storeLabel = compact ? "播报门店 / 收款账号名称" : "Incluir nombre de caja / cuenta";
            boolean announceStoreName = settings.getAnnounceStoreName();
            // The store-name and category toggles are enabled only while compact mode is off.
            // Example: compact mode on gives storeEnabled false, so the stored setting shows but
            // cannot be changed here.
            boolean storeEnabled = !settings.getCompactSpeechMode();
            composer.S(879199422);
            boolean storeChanged = composer.i(container);
            Object storeSlot = composer.I();
            if (storeChanged || storeSlot == empty) {
                storeSlot = new PrefsSetterLambda(container, 1);
                composer.b0(storeSlot);
            }
            u4.c_2 onStoreChange = (u4.c_2) storeSlot;
            composer.q(false);
            SettingsComponents.ToggleRow(storeLabel, null, announceStoreName, storeEnabled, onStoreChange, composer, 0, 2);

            String categoryLabel = compact ? "播报支付方式 (QR/转账/POS)" : "Incluir método (QR/Transferencia)";
            boolean announceCategory = settings.getAnnounceCategory();
            boolean categoryEnabled = !settings.getCompactSpeechMode();
            composer.S(879209533);
            boolean categoryChanged = composer.i(container);
            Object categorySlot = composer.I();
            if (categoryChanged || categorySlot == empty) {
                categorySlot = new PrefsSetterLambda(container, 2);
                composer.b0(categorySlot);
            }
            u4.c_2 onCategoryChange = (u4.c_2) categorySlot;
            composer.q(false);
            SettingsComponents.ToggleRow(categoryLabel, null, announceCategory, categoryEnabled, onCategoryChange, composer, 0, 2);

            String centsLabel = compact ? "播报小数角分" : "Anunciar centavos";
            boolean announceCents = settings.getAnnounceCents();
            composer.S(879216986);
            boolean centsChanged = composer.i(container);
            Object centsSlot = composer.I();
            if (centsChanged || centsSlot == empty) {
                centsSlot = new PrefsSetterLambda(container, 3);
                composer.b0(centsSlot);
            }
            u4.c_2 onCentsChange = (u4.c_2) centsSlot;
            composer.q(false);
            SettingsComponents.ToggleRow(centsLabel, null, announceCents, false, onCentsChange, composer, 0, 10);

            final String _title = title;
            long bannerColor = f0.L_2.d(4294047225L);
            // Title banner: a surface with shape A.e_2.a(10) and a fixed colour, whose content is
            // SpeechTitleContent built from compact and the title.
            L1_2.a(null, A.e_2.a(10), bannerColor, 0L, 0.0f, 0.0f, null,
                U.f.b(-2066977292, new SpeechTitleContent(compact, _title, 4), composer), composer, 12583296, 121);

            // Row of two buttons spaced 8 apart
            v.b_2 arrangement = v.j_2.a;
            v.g_2 spacedBy = new v.g_2(8);
            Y.l_2 modifier = Y.l_2.b;
            v.Q_2 measurePolicy = v.P_2.a(spacedBy, Y.b_2.x, composer, 6);
            int hash = composer.P;
            q0_2 locals = composer.n();
            Y.o_2 materialized = Y.a_2.d(composer, modifier);
            w0.j_2.m.getClass();
            w0.n_2 factory = w0.i_2.b;
            // Emitting a node needs the composer's applier to be an M.e_2. Otherwise M.d_2.H is
            // called and the method ends in a throw.
            if (!(composer.a instanceof M.e_2)) {
                M.d_2.H();
                throw null;
            }
            composer.V();
            // While inserting (O true) a new node is made with the factory. Otherwise the existing
            // node is reused through e0.
            if (composer.O) {
                composer.m(factory);
            } else {
                composer.e0();
            }
            M.d_2.T(composer, measurePolicy, w0.i_2.e);
            M.d_2.T(composer, locals, w0.i_2.d);
            w0.h setHash = w0.i_2.f;
            // The composite hash is written to the node only while inserting or when the slot's
            // value differs from it.
            if (composer.O || !v4.j_2.a(composer.I(), hash)) {
                HashReinvoker.reinvoke(hash, composer, hash, setHash);
            }
            M.d_2.T(composer, materialized, w0.i_2.c);
            v.S_2 rowScopeInstance = v.S_2.a;

            composer.S(922679622);
            boolean clearChanged = composer.i(container);
            String account = this.accountName;
            // The single | makes composer.g(account) run even when the container already changed,
            // so both slot reads happen on every pass.
            boolean clearDirty = clearChanged | composer.g(account);
            Object clearSlot = composer.I();
            if (clearDirty || clearSlot == empty) {
                // Rebuilt when either the container or the account name changes, so the action
                // always carries the current account.
                clearSlot = new ClearCollectorAction(container, account, 2);
                composer.b0(clearSlot);
            }
            u4.a_2 onClear = (u4.a_2) clearSlot;
            composer.q(false);
            Y.o_2 firstModifier = v.S_2.a(rowScopeInstance, modifier);
            v.L_2 buttonDefaults = J.x_2.a;
            Y0_2.b(onClear, firstModifier, false, null, J.x_2.a(f0.L_2.d(4278355143L), composer), null, null, null, null,
                U.f.b(-1216237925, new ButtonLabelContent(4, compact), composer), composer, 805306368, 492);

            composer.S(922691780);
            boolean setupChanged = composer.i(container);
            Object setupSlot = composer.I();
            M.e0_2 currentState = this.state;
            if (setupChanged || setupSlot == empty) {
                // Only a container change rebuilds this action. The state it holds is the one that
                // was current when the slot was last filled.
                setupSlot = new CashierSetupAction(container, currentState, 1);
                composer.b0(setupSlot);
            }
            u4.a_2 onSetup = (u4.a_2) setupSlot;
            composer.q(false);
            Y0_2.f(onSetup, v.S_2.a(rowScopeInstance, modifier), false, null, null, null, null, null, null,
                U.f.b(-1809794983, new VoiceToggleContent(4, currentState, compact), composer), composer, 805306368, 508);
            // q(true) closes the row node opened with V() above. The q(false) calls close only the
            // groups opened by each S.
            composer.q(true);
        }
        return i4.m_2.a;
    }
}
