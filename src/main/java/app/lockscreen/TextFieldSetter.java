/*
 * Writes each string it receives into the held state. Every kind runs the same two steps, the
 * v4.j_2.e call naming the parameter "it" followed by state.setValue, and then returns the unit
 * value.
 */
package app.lockscreen;

public final class TextFieldSetter implements u4.c_2 {
    public final int kind;
    public final M.e0_2 state;

    public TextFieldSetter(M.e0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object f(Object obj) {
        int kind = this.kind;
        M.e0_2 state = this.state;
        String it = (String) obj;
        switch (kind) {
            case 0:
                v4.j_2.e(it, "it");
                state.setValue(it);
                break;
            case 1:
                v4.j_2.e(it, "it");
                state.setValue(it);
                break;
            case 2:
                v4.j_2.e(it, "it");
                state.setValue(it);
                break;
            case 3:
                v4.j_2.e(it, "it");
                state.setValue(it);
                break;
            default:
                v4.j_2.e(it, "it");
                state.setValue(it);
                break;
        }
        return i4.m_2.a;
    }
}
