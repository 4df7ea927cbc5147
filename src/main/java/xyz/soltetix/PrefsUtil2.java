package xyz.soltetix;

/**
 * PrefsUtil under the name AdUtils uses.
 */
public class PrefsUtil2 extends PrefsUtil {
}
