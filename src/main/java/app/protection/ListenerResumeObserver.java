/*
 * Reacts to lifecycle events by re-checking, on each ON_RESUME, whether the keep-alive
 * notification listener is enabled, and writes the result into holders captured at construction.
 * Both kinds ignore every other event. Kind 0 counts resumes and clears its flag once the service
 * is enabled. Kind 1 mirrors the enabled state and clears a second flag when it is enabled.
 */
package app.protection;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import xyz.telrator.mobile.service.KeepAliveNotificationListenerService;

public final class ListenerResumeObserver implements LifecycleEventObserver {

    public final Context context;
    public final MutableState enabledState;
    public final MutableState resumeCount;

    public final int kind;

    /**
     * Kind 0 stores an MutableIntState counter in resumeCount, and onStateChanged casts it back before
     * reading and writing it.
     */
    public ListenerResumeObserver(Context context, MutableIntState resumeCount, MutableState enabledState) {
        this.kind = 0;
        this.context = context;
        this.resumeCount = resumeCount;
        this.enabledState = enabledState;
    }
    /**
     * Kind 1 stores a second MutableState in resumeCount, and sets it to false instead of counting.
     */
    public ListenerResumeObserver(Context context, MutableState enabledState, MutableState resumeCount) {
        this.kind = 1;
            this.context = context;
            this.enabledState = enabledState;
            this.resumeCount = resumeCount;
        }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                if (event == Lifecycle.Event.ON_RESUME) {
                    MutableIntState count = (MutableIntState) this.resumeCount;
                    // Adds one on every resume, for example 2 becomes 3, whether or not the
                    // service turns out to be enabled.
                    count.setIntValue(count.getIntValue() + 1);
                    Context context = this.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    if (KeepAliveNotificationListenerService.Companion.isEnabled(context)) {
                        this.enabledState.setValue(false);
                    }
                }
                return;
            default:
                if (event == Lifecycle.Event.ON_RESUME) {
                    Context context = this.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    boolean enabled = KeepAliveNotificationListenerService.Companion.isEnabled(context);
                    this.enabledState.setValue(enabled);
                    // The second holder is set only when the service is enabled, so a disabled
                    // result leaves it as it was.
                    if (enabled) {
                        this.resumeCount.setValue(false);
                    }
                }
                return;
        }
    }
}
