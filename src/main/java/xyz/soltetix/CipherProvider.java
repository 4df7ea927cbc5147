/*
 * The class makes one instance when it loads and builds it with null texts; the private
 * constructor stops any other from being made.
 */
package xyz.soltetix;

/**
 * The cipher family of the app data records (albums, store items, filters, themes); holds no key material.
 */
public class CipherProvider extends CipherBase {
    private static final CipherProvider INSTANCE = new CipherProvider();

    private CipherProvider() {
        super(null, null);
    }

    public static CipherProvider getInstance() {
        return INSTANCE;
    }
}
