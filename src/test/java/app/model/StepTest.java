/*
 * Checks how Step moves and orders its values through next, previous and isAtMost, including the
 * steps that map to themselves and the LEVEL_10 and LEVEL_10_ALT pair.
 */
package app.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StepTest {
    @Test
    public void nextStopsAtPairedStepsAndLevel10GoesToItsAlt() {
        assertSame(Step.LEVEL_1, Step.LEVEL_0.next());
        // next does not always advance: LEVEL_9 returns itself, and so does LEVEL_10_ALT below.
        assertSame(Step.LEVEL_9, Step.LEVEL_9.next());
        assertSame(Step.LEVEL_10_ALT, Step.LEVEL_10.next());
        assertSame(Step.LEVEL_10_ALT, Step.LEVEL_10_ALT.next());
    }

    @Test
    public void previousFallsBackToUnpairedPredecessorOrLevel0() {
        assertSame(Step.LEVEL_2, Step.LEVEL_3.previous());
        // previous from LEVEL_10_ALT drops straight to LEVEL_0, while LEVEL_10 returns itself.
        assertSame(Step.LEVEL_0, Step.LEVEL_10_ALT.previous());
        assertSame(Step.LEVEL_10, Step.LEVEL_10.previous());
    }

    @Test
    public void isAtMostAtEqualIndexDependsOnPairing() {
        assertTrue(Step.LEVEL_10.isAtMost(Step.LEVEL_10_ALT));
        assertFalse(Step.LEVEL_10_ALT.isAtMost(Step.LEVEL_10));
        assertTrue(Step.LEVEL_9.isAtMost(Step.LEVEL_9));
        // At an equal step the result differs: LEVEL_9 is at most itself, but LEVEL_7 is not.
        assertFalse(Step.LEVEL_7.isAtMost(Step.LEVEL_7));
        assertTrue(Step.LEVEL_7.isAtMost(Step.LEVEL_8));
        assertFalse(Step.LEVEL_8.isAtMost(Step.LEVEL_7));
    }
}
