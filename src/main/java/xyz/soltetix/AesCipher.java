/*
 * Encrypts and decrypts byte arrays with one key and IV checked at construction. The constructor
 * only checks the array lengths, and each direction gets its own Cipher, built on the first
 * encrypt or decrypt call and then reused. The algorithm name and transformation come from
 * StringConstants2, so the first init call also triggers that class's initialization. One Cipher
 * object serves every call in each direction, so calls on one instance must not overlap across
 * threads.
 */
package xyz.soltetix;

import android.annotation.SuppressLint;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Block cipher with a fixed key and IV; the encrypting and decrypting ciphers are created on first use.
 */
public class AesCipher implements BlockCrypter {
  /**
   * The arrays are stored as given, not copied, and the Cipher is built later, so changing the
   * caller's array after construction but before the first encrypt or decrypt changes the key or
   * IV that is actually used.
   */
  final byte[] key;
  final byte[] iv;

  Cipher encryptor;
  Cipher decryptor;

  public AesCipher(byte[] key, byte[] iv) throws IOException {
    this.key = key;
    this.iv = iv;
    // A null key throws NullPointerException here before either check; only lengths of 16, 24 or
    // 32 pass, so a 20-byte key fails with the message in encryptedText103.
    if (this.key.length != 16 && this.key.length != 24 && this.key.length != 32) {
      throw new IOException(StringConstants2.encryptedText103);
    }
    if (this.iv.length != 16) {
      throw new IOException(StringConstants2.encryptedText104);
    }
  }

  @SuppressLint("TrulyRandom")
  void initEncryptor() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
    // The null check builds the Cipher once; afterwards doFinal returns it to its initialized
    // state, so later calls reuse the same key and IV.
    if (encryptor == null) {
      SecretKeySpec secretKeySpec = new SecretKeySpec(key, StringConstants2.encryptedText101);
      IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
      // An unsupported transformation fails here, on the first encrypt, not in the constructor.
      Cipher cipher = Cipher.getInstance(StringConstants2.encryptedText106);
      cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
      this.encryptor = cipher;
    }
  }

  @Override
  public byte[] encrypt(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    initEncryptor();
    return encryptor.doFinal(data);
  }

  void initDecryptor() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
    if (decryptor == null) {
      SecretKeySpec secretKeySpec = new SecretKeySpec(key, StringConstants2.encryptedText101);
      IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
      Cipher cipher = Cipher.getInstance(StringConstants2.encryptedText106);
      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
      this.decryptor = cipher;
    }
  }

  @Override
  public byte[] decrypt(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    // The decrypting Cipher is built separately from the encrypting one, so decrypting first never
    // creates an encryptor.
    initDecryptor();
    return decryptor.doFinal(data);
  }
}
