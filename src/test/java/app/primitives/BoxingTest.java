/*
 * Checks that each Boxing method returns a new wrapper object on every call, not a shared cached
 * one, while the wrappers stay equal in value.
 */
package app.primitives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class BoxingTest {
    @Test
    public void everyCallGivesADistinctEqualWrapper() {
        Object[][] pairs = {
                {Boxing.boxBoolean(true), Boxing.boxBoolean(true)},
                {Boxing.boxByte((byte) 1), Boxing.boxByte((byte) 1)},
                {Boxing.boxDouble(1d), Boxing.boxDouble(1d)},
                {Boxing.boxFloat(1f), Boxing.boxFloat(1f)},
                {Boxing.boxInteger(1), Boxing.boxInteger(1)},
                {Boxing.boxLong(1L), Boxing.boxLong(1L)},
                {Boxing.boxShort((short) 1), Boxing.boxShort((short) 1)},
        };
        for (Object[] pair : pairs) {
            // Two calls with the same argument must give different objects that still compare
            // equal.
            assertNotSame(pair[0], pair[1]);
            assertEquals(pair[0], pair[1]);
        }
    }
}
