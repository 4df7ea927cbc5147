package xyz.common;

/**
 * xyz.soltetix.AppConstants under the name these callers use.
 */
public class AppConstants extends xyz.soltetix.AppConstants {
}
