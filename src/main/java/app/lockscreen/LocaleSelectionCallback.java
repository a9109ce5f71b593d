/*
 * Applies a locale picked in a selector. It marks the locale as user-pinned in the container's
 * prefs, stores the new value there, and then writes it into localeState so that readers of that
 * state see the same value.
 */
package app.lockscreen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class LocaleSelectionCallback implements Function1<String, Unit> {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    public final AppRuntimeContainer container;
    public final MutableState<String> localeState;

    public LocaleSelectionCallback(AppRuntimeContainer appRuntimeContainer, MutableState<String> localeState, int variant) {
        this.variant = variant;
        this.container = appRuntimeContainer;
        this.localeState = localeState;
    }

    @Override
    public final Unit invoke(String next) {
        // Both branches run the same three steps, so the value of variant does not change the
        // outcome.
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(next, "next");
                // The pinned flag is written before the locale itself, and the state is updated
                // last, after both prefs writes.
                this.container.getPrefs().setLocaleUserPinned(true);
                this.container.getPrefs().setLocale(next);
                this.localeState.setValue(next);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(next, "next");
                this.container.getPrefs().setLocaleUserPinned(true);
                this.container.getPrefs().setLocale(next);
                this.localeState.setValue(next);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
