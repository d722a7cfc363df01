/*
 * Packs four-part version numbers into single ints and names each known release, plus a current
 * one. Because the major number sits in the top byte, ordinary int comparison orders these
 * constants by release.
 */
package com.telvator.bfglib;

/**
 * Only static constants live here, so there is nothing to instantiate or initialise in any order.
 */
public class bfgLibPrefix {

    //Generates int from major, minor, point and revision numbers
    private static int BFGLIB_VERSION_MAKER(int major, int minor, int point, int revision) {
        // Each part is masked to its low 8 bits, so parts must stay within 0 to 255; a value of
        // 256 would wrap to 0 and collide with another version. A major value of 128 or more sets
        // the sign bit and makes the result negative, which breaks ordering by comparison.
        // Example: (6, 9, 0, 0) gives 6 << 24 = 100663296 plus 9 << 16 = 589824, so 101253120, or
        // 0x06090000.
        return ((major & 0xFF) << 24) | ((minor & 0xFF) << 16) | ((point & 0xFF) << 8) | (revision & 0xFF);
    }

    public static final int BFGLIB_VERSION_6_9_0_0 = BFGLIB_VERSION_MAKER(6, 9, 0, 0);
    public static final int BFGLIB_VERSION_6_8_0_0 = BFGLIB_VERSION_MAKER(6, 8, 0, 0);
    public static final int BFGLIB_VERSION_6_7_1_0 = BFGLIB_VERSION_MAKER(6, 7, 1, 0);
    public static final int BFGLIB_VERSION_6_7_0_0 = BFGLIB_VERSION_MAKER(6, 7, 0, 0);
    public static final int BFGLIB_VERSION_6_5_0_0 = BFGLIB_VERSION_MAKER(6, 5, 0, 0);
    public static final int BFGLIB_VERSION_6_4_0_0 = BFGLIB_VERSION_MAKER(6, 4, 0, 0);
    public static final int BFGLIB_VERSION_6_3_1_0 = BFGLIB_VERSION_MAKER(6, 3, 1, 0);
    public static final int BFGLIB_VERSION_6_3_0_0 = BFGLIB_VERSION_MAKER(6, 3, 0, 0);
    public static final int BFGLIB_VERSION_6_2_0_5 = BFGLIB_VERSION_MAKER(6, 2, 0, 5);
    public static final int BFGLIB_VERSION_6_2_0_4 = BFGLIB_VERSION_MAKER(6, 2, 0, 4);
    public static final int BFGLIB_VERSION_6_2_0_3 = BFGLIB_VERSION_MAKER(6, 2, 0, 3);
    public static final int BFGLIB_VERSION_6_2_0_2 = BFGLIB_VERSION_MAKER(6, 2, 0, 2);
    public static final int BFGLIB_VERSION_6_2_0_1 = BFGLIB_VERSION_MAKER(6, 2, 0, 1);
    public static final int BFGLIB_VERSION_6_2_0_0 = BFGLIB_VERSION_MAKER(6, 2, 0, 0);
    public static final int BFGLIB_VERSION_6_1_0_3 = BFGLIB_VERSION_MAKER(6, 1, 0, 3);
    public static final int BFGLIB_VERSION_6_1_0_2 = BFGLIB_VERSION_MAKER(6, 1, 0, 2);
    public static final int BFGLIB_VERSION_6_1_0_1 = BFGLIB_VERSION_MAKER(6, 1, 0, 1);
    public static final int BFGLIB_VERSION_6_1_0_0 = BFGLIB_VERSION_MAKER(6, 1, 0, 0);
    public static final int BFGLIB_VERSION_6_0_5_0 = BFGLIB_VERSION_MAKER(6, 0, 5, 0);
    public static final int BFGLIB_VERSION_6_0_4_0 = BFGLIB_VERSION_MAKER(6, 0, 4, 0);
    public static final int BFGLIB_VERSION_6_0_3_0 = BFGLIB_VERSION_MAKER(6, 0, 3, 0);
    public static final int BFGLIB_VERSION_6_0_2_0 = BFGLIB_VERSION_MAKER(6, 0, 2, 0);
    public static final int BFGLIB_VERSION_6_0_1_0 = BFGLIB_VERSION_MAKER(6, 0, 1, 0);
    public static final int BFGLIB_VERSION_6_0_0_0 = BFGLIB_VERSION_MAKER(6, 0, 0, 0);
    public static final int BFGLIB_VERSION_5_6_0_5 = BFGLIB_VERSION_MAKER(5, 6, 0, 5);
    public static final int BFGLIB_VERSION_5_6_0_4 = BFGLIB_VERSION_MAKER(5, 6, 0, 4);
    public static final int BFGLIB_VERSION_5_6_0_3 = BFGLIB_VERSION_MAKER(5, 6, 0, 3);
    public static final int BFGLIB_VERSION_5_6_0_2 = BFGLIB_VERSION_MAKER(5, 6, 0, 2);
    public static final int BFGLIB_VERSION_5_6_0_1 = BFGLIB_VERSION_MAKER(5, 6, 0, 1);
    public static final int BFGLIB_VERSION_5_6_0_0 = BFGLIB_VERSION_MAKER(5, 6, 0, 0);
    public static final int BFGLIB_VERSION_5_5_0_0 = BFGLIB_VERSION_MAKER(5, 5, 0, 0);
    public static final int BFGLIB_VERSION_5_4_0_0 = BFGLIB_VERSION_MAKER(5, 4, 0, 0);
    public static final int BFGLIB_VERSION_5_3_0_0 = BFGLIB_VERSION_MAKER(5, 3, 0, 0);
    public static final int BFGLIB_VERSION_5_2_1_0 = BFGLIB_VERSION_MAKER(5, 2, 1, 0);
    public static final int BFGLIB_VERSION_5_2_0_0 = BFGLIB_VERSION_MAKER(5, 2, 0, 0);
    public static final int BFGLIB_VERSION_5_1_0_1 = BFGLIB_VERSION_MAKER(5, 1, 0, 1);
    public static final int BFGLIB_VERSION_5_1_0_0 = BFGLIB_VERSION_MAKER(5, 1, 0, 0);
    public static final int BFGLIB_VERSION_5_0_0_0 = BFGLIB_VERSION_MAKER(5, 0, 0, 0);
    public static final int BFGLIB_VERSION_4_1_0_0 = BFGLIB_VERSION_MAKER(4, 1, 0, 0);
    public static final int BFGLIB_VERSION_4_0_0_0 = BFGLIB_VERSION_MAKER(4, 0, 0, 0);
    public static final int BFGLIB_VERSION_3_1_0_0 = BFGLIB_VERSION_MAKER(3, 1, 0, 0);
    public static final int BFGLIB_VERSION_3_0_0_0 = BFGLIB_VERSION_MAKER(3, 0, 0, 0);
    public static final int BFGLIB_VERSION_2_1_0_1 = BFGLIB_VERSION_MAKER(2, 1, 0, 1);
    public static final int BFGLIB_VERSION_2_2_1_0 = BFGLIB_VERSION_MAKER(2, 2, 1, 0);

    public static final int BFGLIB_VERSION_CURRENT = BFGLIB_VERSION_6_9_0_0;
}
