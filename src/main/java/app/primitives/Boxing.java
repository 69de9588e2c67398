/*
 * Wraps each primitive type in its matching wrapper object so it can be passed where an Object is
 * expected.
 */
package app.primitives;

/**
 * Each method calls a wrapper constructor, so every call returns a new object, never == to another
 * box holding the same value.
 */
public final class Boxing {
    public static Object boxBoolean(boolean b) { return new Boolean(b); }
    public static Object boxByte   (byte    b) { return new Byte(b); }
    public static Object boxDouble (double  d) { return new Double(d); }
    public static Object boxFloat  (float   f) { return new Float(f); }
    public static Object boxInteger(int     i) { return new Integer(i); }
    public static Object boxLong   (long    l) { return new Long(l); }
    public static Object boxShort  (short   s) { return new Short(s); }
}
