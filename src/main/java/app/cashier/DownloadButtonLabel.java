/*
 * Produces the text of a download button in two variants chosen by index. Each variant shows a
 * progress readout while downloading and a localized call to action otherwise. Both read the same
 * two state holders, so the label follows progress without being rebuilt.
 */
package app.cashier;

import J.T1_2;

public final class DownloadButtonLabel implements u4.f {
    public final int index;
    public final boolean $isChinese;
    public final M.e0_2 $isDownloading;
    public final M.e0_2 $progressPercent;

    public DownloadButtonLabel(boolean isChinese, M.e0_2 isDownloading, M.e0_2 progressPercent, int index) {
        this.index = index;
        this.$isChinese = isChinese;
        this.$isDownloading = isDownloading;
        this.$progressPercent = progressPercent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0: {
                v.S_2 rowScope = (v.S_2) obj;
                M.r_2 composer = (M.r_2) obj2;
                int intValue = ((Number) obj3).intValue();
                v4.j_2.e(rowScope, "$this$Button");
                // The text is skipped only when the masked change bits equal 16 and composer.y()
                // also holds.
                if ((intValue & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Variant 0 shows the bare percentage, so progress 42 gives "42%"; otherwise
                    // it shows "立即更新" or "Actualizar", depending on $isChinese.
                    T1_2.b(((Boolean) this.$isDownloading.getValue()).booleanValue() ? ((Number) this.$progressPercent.getValue()).intValue() + "%" : this.$isChinese ? "立即更新" : "Actualizar", null, 0L, h2.f.u(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            }
            default: {
                v.S_2 rowScope = (v.S_2) obj;
                M.r_2 composer = (M.r_2) obj2;
                int intValue = ((Number) obj3).intValue();
                v4.j_2.e(rowScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Variant 1 decides through a.a_2.c on $isDownloading and passes a prefix, the
                    // percent and "%" to B.Z_2.e. When not downloading, it offers
                    // download-and-install text in the chosen language.
                    String string = a.a_2.c(this.$isDownloading) ? this.$isChinese ? B.Z_2.e("下载中 ", ((Number) this.$progressPercent.getValue()).intValue(), "%") : B.Z_2.e("Descargando ", ((Number) this.$progressPercent.getValue()).intValue(), "%") : this.$isChinese ? "应用内下载并安装" : "Descargar e instalar";
                    T1_2.b(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
        }
        return i4.m_2.a;
    }
}
