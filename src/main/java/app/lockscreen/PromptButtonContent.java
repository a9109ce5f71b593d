/*
 * Supplies the bodies for many buttons and one warning card on a Compose screen. A single
 * Function3 class is used, and the kind field, fixed at construction, picks which body invoke
 * runs. Each body casts its three arguments to a scope, a composer and an int of change flags, and
 * checks that the scope is non-null. It then either calls composer.N() or passes a label to
 * T1_2.b, choosing Chinese or Spanish text from useChinese. Kind 4 builds a card whose content is
 * another instance with kind 3 and the same language flag, and kind 27 hands off to
 * renderProbeButton.
 */
package app.lockscreen;

import J.T1_2;
import J.Y0_2;
import J.m0_2;

import M.q0_2;
import u4.Function3;
import v4.Intrinsics;
import i4.Unit;

import android.os.Build;

import java.util.Locale;

/**
 * Apart from its two final fields the class holds no state, so one instance can be invoked any
 * number of times. A kind outside 0 to 27 is not rejected; it runs the default body.
 */
public final class PromptButtonContent implements Function3 {
    /**
     * True selects the Chinese label and false the Spanish one; no other language is handled.
     * Because the field is final, switching language takes a new instance.
     */
    public final boolean useChinese;
    /**
     * Switch key for invoke. Values 0 to 27 have their own bodies, and every other value,
     * negatives included, uses the default body.
     */
    public final int kind;

    /**
     * Takes kind first and the language flag second, the reverse of the field order. Case 4 relies
     * on this order when it calls new PromptButtonContent(3, useChinese).
     */
    public PromptButtonContent(int kind, boolean useChinese) {
        this.kind = kind;
        this.useChinese = useChinese;
    }

    /**
     * Body for kind 27. It has the same shape as the other label-only buttons: the same casts, the
     * Button receiver name, the fourth argument h2.f.u(12) and the flags 3072 and 131062. It
     * returns Unit.INSTANCE itself because invoke returns this result directly instead of
     * breaking.
     */
    private final Object renderProbeButton(Object scopeArg, Object composerArg, Object changedArg) {
        v.S_2 scope = (v.S_2) scopeArg;
        M.r_2 composer = (M.r_2) composerArg;
        // changed arrives boxed. Casting through Number accepts any numeric box, and a null here
        // throws NullPointerException before any composer call.
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 17) == 16 && composer.y()) {
            // Both conditions must hold. With changed = 16 and y() true, N() runs and no label is
            // passed. With changed = 17 the masked value is 17, so the label branch runs whatever
            // y() returns.
            composer.N();
        } else {
            // The label is chosen from the field on every non-skipped pass, so both strings must
            // stay in this ternary, in the order Chinese then Spanish.
            T1_2.b(useChinese ? "试听效果" : "Probar ahora", null, 0L, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Kinds 0, 2, 8, 12, 13, 16, 17 and 22 use the OutlinedButton name here; 9, 10,
                // 11, 19, 20 and 21 use TextButton; 3 uses Card, 4 uses item, and the rest use
                // Button. The name only goes into the exception message, so a null scope throws
                // here even on a pass that would have skipped.
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Cases that leave the fourth argument at 0L, as here, pass 0 and 131070.
                    // Cases that set it to h2.f.u(...) pass 3072 and 131062. When changing which
                    // slots are filled, copy the trailing integers from a case with the same
                    // filled slots.
                    T1_2.b(this.useChinese ? "退出屏保模式" : "Salir del modo ahorro caja", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 1: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Only this case fills both the fourth slot and the sixth slot, the latter
                    // with K0.k_2.t, and its trailing pair 199680 and 131030 matches no other
                    // case. Case 18 fills only the sixth slot and passes 196608 and 131038.
                    T1_2.b(this.useChinese ? "确认并关闭卡片" : "Entendido / Cerrar", null, 0L, h2.f.u(15), null, K0.k_2.t, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
                    break;
                }
            }
            case 2: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Label sizes passed to h2.f.u recur across cases: 12 in most, 15 only in case
                    // 1, and 11 in cases 5, 6, 8 and the default.
                    T1_2.b(this.useChinese ? "重新检测" : "Revisar", null, 0L, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            }
            case 3: {
                // Unlike every other case, the scope is cast to v.u_2 and named Card. Invoking
                // kind 3 with a v.S_2 fails at this cast.
                v.u_2 cardScope = (v.u_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                } else {
                    Y.l_2 modifier = Y.l_2.b;
                    // Padding 12 is added only for the modifier handed to the row. The icon below
                    // sizes itself from the plain Y.l_2.b, so it does not get the padding a second
                    // time.
                    Y.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(modifier, 12);
                    // rowPolicy, compoundKey, localMap and materialized are all read before V() is
                    // called and used after it. Moving any of them below V() would change the
                    // order of calls on the composer.
                    v.Q_2 rowPolicy = v.P_2.a(v.j_2.a, Y.b_2.y, composer, 48);
                    int compoundKey = composer.P;
                    q0_2 localMap = composer.n();
                    Y.o_2 materialized = Y.a_2.d(composer, paddedModifier);
                    w0.n_2 nodeFactory = w0.i_2.b;
                    // For any other type of composer.a, M.d_2.H() is called. If it returns, throw
                    // null raises NullPointerException, so the rest of this body never runs with
                    // such a composer.
                    if (!(composer.a instanceof M.e_2)) {
                        M.d_2.H();
                        throw null;
                    }
                    composer.V();
                    // composer.O decides between calling m with the node factory and calling e0.
                    // Both paths then run the same M.d_2.T calls in the same order.
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    // Each M.d_2.T pairs one value with one w0.i_2 member: the row policy with e,
                    // the local map with d and, last, the materialized modifier with c. Keep these
                    // pairs intact when reordering.
                    M.d_2.T(composer, rowPolicy, w0.i_2.e);
                    M.d_2.T(composer, localMap, w0.i_2.d);
                    w0.h keyHashSetter = w0.i_2.f;
                    // The key setter runs only when composer.O is true or composer.I() differs
                    // from the boxed compoundKey, so an equal stored key skips it on later passes.
                    // areEqual compares by value, so a fresh Integer holding the same number still
                    // counts as equal.
                    if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(compoundKey))) {
                        b.b_2.q(compoundKey, composer, compoundKey, keyHashSetter);
                    }
                    M.d_2.T(composer, materialized, w0.i_2.c);
                    l0.d_2 icon = V4.l_2.G();
                    long iconTint = f0.L_2.d(4290007817L);
                    // The icon sized 20, the spacer of 10 and the text run in this order, all
                    // between V() and q(true). The tint is a fixed value that depends on neither
                    // the brand nor the language.
                    m0_2.a(icon, null, androidx.compose.foundation.layout.c_2.g(modifier, 20), iconTint, composer, 3504, 0);
                    v.c_2.a(composer, androidx.compose.foundation.layout.c_2.j(10));
                    // Pick a vendor-specific tip for keeping the app alive in the background
                    String manufacturer = Build.MANUFACTURER;
                    // A null Build.MANUFACTURER is replaced before lowercasing, so toLowerCase is
                    // never called on null.
                    String brandSource = manufacturer == null ? "" : manufacturer;
                    String brand = brandSource.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(brand, "toLowerCase(...)");
                    // Vendor keys are tested against the lowercased brand with D4.f.a0 in a fixed
                    // order, and the first group that matches decides the tip. A brand matching
                    // none of them gets the generic tip at the end, and each group then picks its
                    // Chinese or Spanish text from useChinese. A new vendor group belongs before
                    // that final fallback so that it is reached.
                    String message = (D4.f.a0(brand, "realme") || D4.f.a0(brand, "oppo") || D4.f.a0(brand, "oneplus")) ? this.useChinese ? "Realme/OPPO 防清理加锁：打开最近任务 → 点击 TelraTor 卡片右上角「⋮」→ 选择「锁定」🔒；并在「应用信息 → 耗电管理」开启「允许完全后台行为」+「允许自启动」。" : "Realme/OPPO: abrí Apps recientes → tocá '⋮' arriba de TelraTor → elegí 'Bloquear' 🔒. También habilitá 'Permitir actividad en segundo plano' e 'Inicio automático'." : (D4.f.a0(brand, "xiaomi") || D4.f.a0(brand, "redmi") || D4.f.a0(brand, "poco")) ? this.useChinese ? "小米/红米 HyperOS 防杀：最近任务长按 TelraTor 卡片 → 点击锁头「🔒」锁定；并在设置打开「自启动」「省电策略设为无限制」「后台弹出界面」。" : "Xiaomi/Redmi: mantené presionado TelraTor en Apps recientes → tocá el candado 🔒. Activá 'Inicio automático' y 'Sin restricciones' en batería." : D4.f.a0(brand, "samsung") ? this.useChinese ? "三星 OneUI 防杀：打开最近任务点击 TelraTor 顶部图标 → 选择「保持打开」；并在「电池 → 后台使用限制」中将本应用加入「从不自动休眠」。" : "Samsung: tocá el ícono de TelraTor en Recientes → 'Mantener abierto'. Sumalo a 'Aplicaciones nunca suspendidas' en Batería." : (D4.f.a0(brand, "huawei") || D4.f.a0(brand, "honor")) ? this.useChinese ? "华为/荣耀防杀：打开「应用启动管理」找到 TelraTor → 关闭「自动管理」，同时开启「允许自启动 / 关联启动 / 后台活动」三项开关。" : "Huawei/Honor: en 'Inicio de aplicaciones', desactivá gestión automática para TelraTor y activá los 3 permisos en segundo plano." : this.useChinese ? "防误清提示：在系统最近任务界面锁定 TelraTor，不要使用第三方清理工具一键结束本进程。" : "Bloqueá TelraTor en Apps recientes si tu teléfono lo permite y evitá usar limpiadores de RAM.";
                    long fontSize = h2.f.u(12);
                    long textColor = f0.L_2.d(4286067983L);
                    // Unlike most button labels, the message passes both a color and a size. That
                    // is why its trailing pair is 3456 and 131058, the same as case 13.
                    T1_2.b(message, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    // Closes what V() opened. It sits inside the else branch, so a skipped pass
                    // calls neither.
                    composer.q(true);
                }
                // Case 3 reaches this one break from both branches instead of breaking inside
                // them.
                break;
            }
            case 4: {
                w.c_2 itemScope = (w.c_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Here the scope is a w.c_2, named item. This case builds a card around the kind 3
                // body rather than a label.
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Both the colors from Y0_2.h and the shape from A.e_2.a(12) are rebuilt on
                    // every non-skipped pass. Only the fixed color value passed to Y0_2.h is
                    // specific to this card.
                    J.F_2 warnColors = Y0_2.h(f0.L_2.d(4294900968L), composer);
                    A.d_2 shape = A.e_2.a(12);
                    // The content is a new instance with kind 3 and this instance's useChinese,
                    // wrapped by U.f.b with the constant -1969015137. The vendor tip inside the
                    // card therefore always follows the same language flag as this item.
                    Y0_2.c(androidx.compose.foundation.layout.c_2.a, shape, warnColors, null, null, U.f.b(-1969015137, new PromptButtonContent(3, this.useChinese), composer), composer, 196614);
                    break;
                }
            }
            case 5: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Cases 5, 6 and the default all use size 11 and the pair 3072 and 131062.
                    // Case 6 and the default share the Chinese label and differ only in the
                    // Spanish one.
                    T1_2.b(this.useChinese ? "去设置" : "Abrir", null, 0L, h2.f.u(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            }
            case 6: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Same text as the default case in Chinese; the Spanish label here is Activar,
                    // where the default uses Reactivar.
                    T1_2.b(this.useChinese ? "立即恢复" : "Activar", null, 0L, h2.f.u(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            }
            case 7: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Cases 7 and 26 first emit an icon from Z1.u_2.y0() sized 16, then a spacer
                    // of 6, then the label. Their Spanish labels are the same and only the Chinese
                    // labels differ.
                    m0_2.a(Z1.u_2.y0(), null, androidx.compose.foundation.layout.c_2.g(Y.l_2.b, 16), 0L, composer, 432, 8);
                    v.c_2.a(composer, androidx.compose.foundation.layout.c_2.j(6));
                    T1_2.b(this.useChinese ? "测试播报" : "Probar voz", null, 0L, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            }
            case 8: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Shortest label in the set, at size 11, under the OutlinedButton name.
                    T1_2.b(this.useChinese ? "屏保" : "Ahorro", null, 0L, h2.f.u(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            }
            case 9: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Cases 9, 11 and 20 are identical: the same Cancelar or 取消 text with no size
                    // or color, and 0 and 131070.
                    T1_2.b(this.useChinese ? "取消" : "Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 10: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Like the cancel cases, this passes no size or color, so its trailing pair is
                    // 0 and 131070.
                    T1_2.b(this.useChinese ? "确认修改" : "Guardar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 11: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    T1_2.b(this.useChinese ? "取消" : "Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 12: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // One of the standard size-12 labels, with the same flags as cases 2, 14 to
                    // 17, 22, 23 and 25.
                    T1_2.b(this.useChinese ? "云端补拉账单" : "Sincronizar nube", null, 0L, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            }
            case 13: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    long dangerColor = f0.L_2.d(4292617766L);
                    // The same dangerColor value appears in cases 13, 19 and 21. Only case 13 also
                    // sets size 12, giving 3456 and 131058, while 19 and 21 pass 384 and 131066.
                    T1_2.b(this.useChinese ? "清空本机缓存" : "Limpiar historial", null, dangerColor, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    break;
                }
            }
            case 14: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Cases 14 and 15 are both size-12 Button labels that differ only in their
                    // text.
                    T1_2.b(this.useChinese ? "导出今日 CSV" : "CSV Hoy", null, 0L, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            }
            case 15: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    T1_2.b(this.useChinese ? "近7日 CSV" : "CSV 7 días", null, 0L, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            }
            case 16: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // A long label at size 12 with no size reduction; the Chinese text is longer
                    // than the Spanish.
                    T1_2.b(this.useChinese ? "分享今日文本摘要（发微信 / WhatsApp）" : "Compartir resumen por WhatsApp", null, 0L, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            }
            case 17: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Size-12 label under the OutlinedButton name, with the standard flags.
                    T1_2.b(this.useChinese ? "修改登录密码" : "Cambiar contraseña", null, 0L, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            }
            case 18: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Fills only the sixth slot, with K0.k_2.t, and leaves size at 0L, hence
                    // 196608 and 131038.
                    T1_2.b(this.useChinese ? "退出当前订阅账号" : "Cerrar sesión", null, 0L, 0L, null, K0.k_2.t, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                    break;
                }
            }
            case 19: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    long dangerColor = f0.L_2.d(4292617766L);
                    // Color set and size left at 0L, so the pair is 384 and 131066, matching case
                    // 21.
                    T1_2.b(this.useChinese ? "确认清空" : "Confirmar", null, dangerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                    break;
                }
            }
            case 20: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Identical to cases 9 and 11.
                    T1_2.b(this.useChinese ? "取消" : "Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 21: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    long dangerColor = f0.L_2.d(4292617766L);
                    // Same color and flags as case 19. Its Spanish label matches case 18, but this
                    // one has a color and no K0.k_2.t.
                    T1_2.b(this.useChinese ? "退出登录" : "Cerrar sesión", null, dangerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                    break;
                }
            }
            case 22: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Size-12 label under the OutlinedButton name, with the standard flags.
                    T1_2.b(this.useChinese ? "刷新配置并重连" : "Forzar resync", null, 0L, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            }
            case 23: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Size-12 label with the standard flags, checked under the Button name.
                    T1_2.b(this.useChinese ? "上传脱敏诊断包至管理员后台" : "Subir paquete de diagnóstico", null, 0L, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            }
            case 24: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // The only Button-named case with no size, so its trailing pair matches the
                    // text-button cases: 0 and 131070.
                    T1_2.b(this.useChinese ? "保存" : "OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 25: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Size-12 label with the standard flags, checked under the Button name.
                    T1_2.b(this.useChinese ? "立即进入低亮黑底收银屏保（100% 防杀）" : "Abrir modo caja negro (100% anti-cierre)", null, 0L, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            }
            case 26: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    m0_2.a(Z1.u_2.y0(), null, androidx.compose.foundation.layout.c_2.g(Y.l_2.b, 16), 0L, composer, 432, 8);
                    v.c_2.a(composer, androidx.compose.foundation.layout.c_2.j(6));
                    // Mirrors case 7 apart from the Chinese label text.
                    T1_2.b(this.useChinese ? "立即试播" : "Probar voz", null, 0L, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            }
            case 27:
                // The only case that returns instead of breaking; the value is still
                // Unit.INSTANCE.
                return renderProbeButton(scopeArg, composerArg, changedArg);
            default: {
                v.S_2 scope = (v.S_2) scopeArg;
                M.r_2 composer = (M.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Reached by any kind not listed above, so an unexpected kind shows this
                    // reactivate label instead of failing.
                    T1_2.b(this.useChinese ? "立即恢复" : "Reactivar", null, 0L, h2.f.u(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            }
        }
        // Every break lands here, so invoke's result is Unit.INSTANCE on all paths.
        return Unit.INSTANCE;
    }
}
