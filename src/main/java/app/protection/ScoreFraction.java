/*
 * Returns the captured score as a Float fraction of 100, so 85 gives 0.85 and scores above 100
 * give more than 1.
 */
package app.protection;

import kotlin.jvm.functions.Function0;

public final class ScoreFraction implements Function0<Float> {

    public final int score;

    public ScoreFraction(int score) {
        this.score = score;
    }

    @Override
    public final Float invoke() {
        return Float.valueOf(this.score / 100.0F);
    }
}
