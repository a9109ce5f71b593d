/*
 * Applies a locale picked in a selector. It marks the locale as user-pinned in the container's
 * prefs, stores the new value there, and then writes it into localeState so that readers of that
 * state see the same value.
 */
package app.lockscreen;

import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class LocaleSelectionCallback implements u4.c_2 {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    public final AppRuntimeContainer container;
    public final M.e0_2 localeState;

    public LocaleSelectionCallback(AppRuntimeContainer appRuntimeContainer, M.e0_2 localeState, int variant) {
        this.variant = variant;
        this.container = appRuntimeContainer;
        this.localeState = localeState;
    }

    @Override
    public final Object f(Object value) {
        // Both branches run the same three steps, so the value of variant does not change the
        // outcome.
        switch (this.variant) {
            case 0: {
                String next = (String) value;
                v4.j_2.e(next, "next");
                // The pinned flag is written before the locale itself, and the state is updated
                // last, after both prefs writes.
                this.container.getPrefs().setLocaleUserPinned(true);
                this.container.getPrefs().setLocale(next);
                this.localeState.setValue(next);
                break;
            }
            default: {
                String next = (String) value;
                v4.j_2.e(next, "next");
                this.container.getPrefs().setLocaleUserPinned(true);
                this.container.getPrefs().setLocale(next);
                this.localeState.setValue(next);
                break;
            }
        }
        return i4.m_2.a;
    }
}
