/*
 * Two operations over whole byte arrays, each reporting failure as a GeneralSecurityException.
 */
package xyz.soltetix;

import java.security.GeneralSecurityException;

/**
 * Encrypts and decrypts whole byte blocks.
 */
public interface BlockCrypter {

    byte[] encrypt(byte[] data) throws GeneralSecurityException;

    byte[] decrypt(byte[] data) throws GeneralSecurityException;
}
