/*
 * Twelve fixed steps: even indices are unpaired and odd ones are paired, plus LEVEL_10_ALT, a
 * paired step that shares index 10. VALUES[i] is LEVEL_i for 0 to 10 and VALUES[11] is
 * LEVEL_10_ALT, which is how next and previous index into it.
 */
package app.model;

public class Step {
  public static final Step LEVEL_0 = new Step(0, false);
  public static final Step LEVEL_1 = new Step(1, true);
  public static final Step LEVEL_2 = new Step(2, false);
  public static final Step LEVEL_3 = new Step(3, true);
  public static final Step LEVEL_4 = new Step(4, false);
  public static final Step LEVEL_5 = new Step(5, true);
  public static final Step LEVEL_6 = new Step(6, false);
  public static final Step LEVEL_7 = new Step(7, true);
  public static final Step LEVEL_8 = new Step(8, false);
  public static final Step LEVEL_9 = new Step(9, true);
  public static final Step LEVEL_10 = new Step(10, false);
  public static final Step LEVEL_10_ALT = new Step(10, true);
  public static final Step[] VALUES = { LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8,  LEVEL_9, LEVEL_10, LEVEL_10_ALT };
  public final int index;
  public final boolean paired;

  private Step(int index, boolean paired) {
    this.index = index;
    this.paired = paired;
  }

  /**
   * An unpaired step moves to VALUES[index + 1], so LEVEL_2 gives LEVEL_3 and LEVEL_10 gives
   * LEVEL_10_ALT; a paired step returns itself.
   */
  public Step next() {
    if(!paired) {
      return VALUES[index + 1];
    }
    return this;
  }

  /**
   * A paired step goes back to its predecessor if that one is unpaired, or else to LEVEL_0.
   * LEVEL_3 gives LEVEL_2, but LEVEL_10_ALT reads VALUES[9], the paired LEVEL_9, and so gives
   * LEVEL_0.
   */
  public Step previous() {
    if(paired) {
      Step previous = VALUES[index - 1];
      if(!previous.paired) {
        return previous;
      } else {
        return LEVEL_0;
      }
    }

    return this;
  }

  /**
   * 判断是否不高于other：index更小，或index相同且自身未配对或为LEVEL_9。
   */
  public boolean isAtMost(Step other) {
    // For example, LEVEL_3.isAtMost(LEVEL_3) is false, LEVEL_9.isAtMost(LEVEL_9) is true, and
    // LEVEL_10.isAtMost(LEVEL_10_ALT) is true.
    return index < other.index || ((!paired || LEVEL_9 == this) && index == other.index);
  }
}
