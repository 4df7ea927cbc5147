package xyz.soltetix;

/**
 * DensityUtils under the name these callers use.
 */
public class ScreenUtils extends DensityUtils {
}
