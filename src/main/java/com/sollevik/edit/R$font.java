/*
 * Holds int IDs for font resources, all in the 0x7f09 range.
 */
package com.sollevik.edit;

public final class R$font {
  public static final int fonthm = 0x7f090001;

  public static final int hm = 0x7f090002;

  public static final int roboto_medium_numbers = 0x7f090005;

  private R$font() {}
}
