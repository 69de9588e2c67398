/*
 * Five fixed tiers with visibility and sticky flags, where VALUES[i] has index i. TYPE_2 is the
 * only tier that is not visible, and the deprecated TYPE_1 is the only sticky one.
 */
package app.model;

public class Tier {
  public static final Tier TYPE_0 = new Tier(0, true, false);

  @Deprecated
  public static final Tier TYPE_1 = new Tier(1, true, true);

  public static final Tier TYPE_2 = new Tier(2, false, false);
  public static final Tier TYPE_3 = new Tier(3, true, false);
  public static final Tier TYPE_4 = new Tier(4, true, false);
  public static final Tier[] VALUES = { TYPE_0, TYPE_1, TYPE_2, TYPE_3, TYPE_4 };
  public final int index;
  public final boolean visible;
  public final boolean sticky;

  private Tier(int index, boolean visible, boolean sticky) {
    this.index = index;
    this.visible = visible;
    this.sticky = sticky;
  }
}
