/*
 * A single instance built eagerly; the private constructor passes null for both CipherBase
 * arguments, and getInstance always returns that one object.
 */
package xyz.soltetix;

/**
 * The cipher family of the Book and StringConstants2; holds no key material.
 */
public class SecureCodec extends CipherBase {
    private static final SecureCodec INSTANCE = new SecureCodec();

    private SecureCodec() {
        super(null, null);
    }

    public static SecureCodec getInstance() {
        return INSTANCE;
    }
}
