/*
 * Provides one lazily created shared cipher built from two string constants handed to CipherBase;
 * the FieldDescriptors in the other files obtain it through getInstance.
 */
package xyz.soltetix;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class SecureCipher extends CipherBase {
  private static SecureCipher INSTANCE;

  public SecureCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
    super("42A155451536347A2CF0AEA2390A17A2", "3DACFAF9A73E515FB0236D102DB0B87C");
  }

  // Lazily creates the shared instance; returns null if construction failed.
  public static SecureCipher getInstance() {
    if (INSTANCE != null) {
      return INSTANCE;
    } else {
      // Re-checking inside the lock stops two threads that both saw null from each constructing an
      // instance.
      synchronized (SecureCipher.class) {
        if (INSTANCE != null) {
          return INSTANCE;
        }

        try {
          INSTANCE = new SecureCipher();
        } catch (Exception e) {
          e.printStackTrace();
        }

        return INSTANCE;
      }
    }
  }
}
