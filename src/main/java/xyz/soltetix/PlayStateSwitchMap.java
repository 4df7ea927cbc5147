/*
 * Maps each PlayerState ordinal to a case number: NOT_START 1, STARTING 2, PAUSE 3, FINISH 4,
 * while FAILED keeps 0. Each assignment catches NoSuchFieldError, so a missing constant only
 * leaves its slot at 0.
 */
package xyz.soltetix;

public class PlayStateSwitchMap {
    // Maps PlayerState ordinals to switch case indices
    public static final int[] CASES = new int[PlayerState.values().length];

    static {
        try {
            CASES[PlayerState.NOT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[PlayerState.STARTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[PlayerState.PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[PlayerState.FINISH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
