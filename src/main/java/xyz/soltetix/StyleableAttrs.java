/*
 * Named int constants for the values zero through ten, declared out of numeric order, and three
 * fixed int arrays. Each constant's name matches its value. The arrays hold six, three and eleven
 * entries. Nothing here computes anything; other code reads these values directly.
 */
package xyz.soltetix;

public final class StyleableAttrs {
        public static final int valueThree =  3;

        public static final int valueTen =  10;

        public static final int valueEight = 8;

        public static final int valueTwo = 2;

        public static final int valueNine =  9;

        public static final int valueOne = 1;

        public static final int valueSix = 6;

        public static final int valueSeven = 7;

        public static final int valueFour =  4;

        public static final int valueFive =  5;

        public static final int valueZero =  0;

        public static final int[] attrsSetA = new int[] {
            0x7f010146, 0x7f010147, 0x7f010148, 0x7f010149,
            0x7f01014a, 0x7f01014b,
        };
        public static final int[] attrsSetB = new int[] { 0x7f01014c, 0x7f01014d,
            0x7f01014e
        };
        public static final int[] attrsSetC = new int[] { 0x010100c4, 0x010100f1, 0x7f010193,
            0x7f010194, 0x7f010195, 0x7f010196, 0x7f010197, 0x7f010198,
            0x7f010199, 0x7f01019a, 0x7f01019b,
        };
}
