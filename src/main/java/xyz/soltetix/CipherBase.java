/*
 * Stores two texts in protected final fields that the constructor sets once, for subclasses such
 * as the cipher singletons.
 */
package xyz.soltetix;

/**
 * Names the family a record's hidden texts belong to. It keeps the two texts it is given and does
 * nothing with them.
 */
public class CipherBase {
    protected final String keyText;
    protected final String ivText;

    public CipherBase(String keyText, String ivText) {
        this.keyText = keyText;
        this.ivText = ivText;
    }
}
