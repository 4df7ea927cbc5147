/*
 * Three int constants whose values are consecutive.
 */
package xyz.soltetix;

public final class ResourceIds2 {
        public static final int idOne = 2131362083;

        public static final int idTwo = 2131362084;

        public static final int idThree = 2131362085;
}
