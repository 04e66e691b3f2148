/*
 * Reads a stored encrypted password from the default shared preferences and decrypts it with an
 * RSA private key kept in the Android Keystore. A lazily created shared instance loads the
 * keystore into a static field in its constructor and takes the application context. getPassword
 * reads the Base64 ciphertext through SPManager and hands it to decryptString under
 * ALIAS_PASSWORD. createKey makes an RSA pair for an alias only when the alias is absent, and
 * encryptString produces Base64 text that decryptString reverses. Failures are logged and turned
 * into empty strings rather than thrown.
 */
package com.selvivex.ui.migration;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.selvivex.KlzApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

public class KeyStoreManager {

  public final String TAG = KeyStoreManager.class.getSimpleName();
  //    Keystore
  public final static String KEY_KEYSTORE = "AndroidKeyStore";
  public final static String ALIAS_PASSWORD = "KlzPassword";
  /**
   * Shared by every instance and assigned in the constructor; if getInstance throws, it keeps
   * whatever value it already had.
   */
  public static KeyStore mKeyStore;
  public static KeyStoreManager instance;
  public Context mContext;
  public static final String SUBJECT = "CN=Self Service, O=Tailored Apps";

  public static final int VALIDITY_OF_KEY_IN_YEARS = 10;

  /**
   * load(null) must run before the AndroidKeyStore can be queried; errors here are only printed,
   * so later calls may meet a keystore that was never loaded.
   */
  public KeyStoreManager() {
    if (!isValidApi()) return;
    try {
      mKeyStore = KeyStore.getInstance(KEY_KEYSTORE);
      mKeyStore.load(null);
    } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
      e.printStackTrace();
    }

    // The context comes from the app-wide instance rather than a caller, and the key spec builder
    // needs it.
    mContext = KlzApp.Companion.getInstance();
  }

  /**
   * An existing alias is kept as is, so text encrypted under it stays decryptable. A new
   * certificate runs from now for VALIDITY_OF_KEY_IN_YEARS years, e.g. created in year Y it ends
   * in year Y+10.
   */
  private void createKey(String alias) {

    try {
      if (!mKeyStore.containsAlias(alias)) {
        // Create new key if needed
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, VALIDITY_OF_KEY_IN_YEARS);
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(mContext)
            .setAlias(alias)
            .setSubject(new X500Principal(SUBJECT))
            .setStartDate(start.getTime())
            .setEndDate(end.getTime())
            .setSerialNumber(BigInteger.ONE)
            .build();

        // Using the AndroidKeyStore provider stores the new pair under the alias, which is why the
        // returned KeyPair is ignored.
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        kpg.initialize(spec);
        kpg.generateKeyPair();
      }

    } catch (Exception e) {
      showExceptionToast(e.getMessage());
      Log.e(TAG, Log.getStackTraceString(e));
    }
  }

  private void showExceptionToast(String exceptionMessage) {
  }

  /**
   * Base64-decodes the input, decrypts it with the alias's private key and reads the result as
   * UTF-8. A missing alias, a wrong key or malformed Base64 all end in the catch and yield an
   * empty string.
   */
  private String decryptString(String alias, String str) {
    try {
      KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) mKeyStore.getEntry(alias, null);

      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

      CipherInputStream cipherInputStream = new CipherInputStream(
          new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)), cipher);
      // The plaintext length is not known in advance, so bytes are collected one by one and then
      // copied into an array.
      ArrayList<Byte> values = new ArrayList<>();
      int nextByte;
      while ((nextByte = cipherInputStream.read()) != -1) {
        values.add((byte) nextByte);
      }
      byte[] byteArray = new byte[values.size()];
      for (int i = 0; i < byteArray.length; i++) {
        byteArray[i] = values.get(i).byteValue();
      }

      return new String(byteArray, 0, byteArray.length, "UTF-8");
    } catch (Exception e) {
      Log.e(TAG, Log.getStackTraceString(e));
    }

    return "";
  }

  /**
   * Null or empty input returns an empty string without touching the keystore. Only the
   * certificate's public key is used, so encryption needs no private key access.
   */
  private String encryptString(String alias, String string) {
    if (TextUtils.isEmpty(string)) {
      return "";
    }
    byte[] encryptBytes;
    try {
      KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) mKeyStore.getEntry(alias, null);
      Cipher input = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      input.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      CipherOutputStream cipherOutputStream = new CipherOutputStream(
          outputStream, input);
      cipherOutputStream.write(string.getBytes("UTF-8"));
      // Closing runs the cipher's final step, which writes the ciphertext; reading the buffer
      // before close would give no bytes.
      cipherOutputStream.close();

      encryptBytes = outputStream.toByteArray();
    } catch (Exception e) {
      showExceptionToast(e.getMessage());
      Log.e(TAG, Log.getStackTraceString(e));
      return "";
    }

    // Base64.DEFAULT matches the flag decryptString decodes with.
    return Base64.encodeToString(encryptBytes, Base64.DEFAULT);
  }

  private boolean isValidApi() {
    return true;
  }

  /**
   * Creates the instance on the first call and returns that same one afterwards.
   */
  public static KeyStoreManager getInstance() {
    if (instance == null) {
      instance = new KeyStoreManager();
    }
    return instance;
  }

  /**
   * Returns an empty string when nothing is stored, and also when decryption fails.
   */
  public String getPassword() {
    if (!isValidApi()) return "";
    String encrypted = SPManager.getKLZPassword(mContext);
    if (TextUtils.isEmpty(encrypted)) {
      return "";
    } else {
      return decryptString(ALIAS_PASSWORD, encrypted);
    }
  }
}
