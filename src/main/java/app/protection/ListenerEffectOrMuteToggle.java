/*
 * Holds two one-argument callbacks, chosen by kind. Kind 0 is the body of a disposable effect. It
 * attaches a kind 0 ListenerResumeObserver observer to the lifecycle of the captured context and returns a result that
 * removes that observer from that lifecycle on disposal. Any other kind turns a Boolean into an update
 * of the muted collector ids stored in preferences.
 */
package app.protection;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import xyz.telrator.mobile.data.AppSettingsSnapshot;
import xyz.telrator.mobile.data.BoundAccount;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class ListenerEffectOrMuteToggle implements Function1 {

    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public final int kind;

    public ListenerEffectOrMuteToggle(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(arg, "$this$DisposableEffect");
                Context context = (Context)this.arg1;
                LifecycleOwner lifecycleOwner = null;
                // A context that is not a LifecycleOwner leaves lifecycle null, so no observer is
                // added, yet a result is still returned, whose disposal then does nothing.
                if (context instanceof LifecycleOwner) {
                    lifecycleOwner = (LifecycleOwner) context;
                }
                Lifecycle lifecycle = lifecycleOwner != null ? lifecycleOwner.getLifecycle() : null;
                ListenerResumeObserver observer = new ListenerResumeObserver(context, (MutableIntState)this.arg2, (MutableState)this.arg3);
                if (lifecycle != null) {
                    lifecycle.addObserver(observer);
                }
                return (DisposableEffectResult) () -> {
                    if (lifecycle != null) {
                        lifecycle.removeObserver(observer);
                    }
                };
            default:
                boolean isEnabled = ((Boolean)arg).booleanValue();
                // Works on a mutable copy of the snapshot's ids and writes the whole set back to
                // preferences afterwards.
                Set set = CollectionsKt.toMutableSet(((AppSettingsSnapshot)this.arg1).getMutedCollectorIds());
                BoundAccount account = (BoundAccount)this.arg2;
                // True unmutes and false mutes. For example, muted {a, b} with true for account a
                // leaves {b}. Adding an id that is already present, or removing one that is
                // absent, leaves the set unchanged.
                if (isEnabled) {
                    set.remove(account.getMercadopagoId());
                } else {
                    set.add(account.getMercadopagoId());
                }
                ((AppRuntimeContainer)this.arg3).getPrefs().setMutedCollectorIds(set);
                return Unit.INSTANCE;
        }
    }
}
