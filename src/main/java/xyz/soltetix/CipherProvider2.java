/*
 * Like CipherProvider, it makes one instance when the class loads and builds it with null texts;
 * ConfigList's field descriptor passes it in.
 */
package xyz.soltetix;

/**
 * The cipher family of the collage layout records and Constants; holds no key material.
 */
public class CipherProvider2 extends CipherBase {
    private static final CipherProvider2 INSTANCE = new CipherProvider2();

    private CipherProvider2() {
        super(null, null);
    }

    public static CipherProvider2 getInstance() {
        return INSTANCE;
    }
}
