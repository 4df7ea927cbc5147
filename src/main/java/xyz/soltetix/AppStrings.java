/*
 * Holds one title string for the poster list as a constant.
 */
package xyz.soltetix;

public class AppStrings {
    public static final String POSTER_LIST_TITLE = "Posters";
}
