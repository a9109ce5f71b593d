/*
 * Returns the captured score as a Float fraction of 100, so 85 gives 0.85 and scores above 100
 * give more than 1.
 */
package f5;

import kotlin.jvm.functions.Function0;

public final class L_2 implements Function0<Float> {

    public final int score;

    public L_2(int score) {
        this.score = score;
    }

    @Override
    public final Float invoke() {
        return Float.valueOf(((float)this.score / 100.0F));
    }
}
