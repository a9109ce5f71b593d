/*
 * Runs a one-way reset: when b() is called and the trigger holder reads false, the target is set
 * to false. When the trigger reads true nothing changes, and both case indices behave the same
 * way.
 */
package app.settings.ui;

import M.e0_2;

public final class ConditionalResetAction implements u4.a_2 {
    public final int caseIndex;
    public final e0_2 trigger;
    public final e0_2 target;

    public ConditionalResetAction(e0_2 trigger, e0_2 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.trigger = trigger;
        this.target = target;
    }

    @Override
    public final Object b() {
        switch (this.caseIndex) {
            case 0:
                // The trigger value is cast to Boolean and unboxed, so a null or non-Boolean value
                // throws instead of resetting.
                if (!((Boolean) this.trigger.getValue()).booleanValue()) {
                    this.target.setValue(Boolean.FALSE);
                }
                return i4.m_2.a;
            default:
                if (!((Boolean) this.trigger.getValue()).booleanValue()) {
                    this.target.setValue(Boolean.FALSE);
                }
                return i4.m_2.a;
        }
    }
}
