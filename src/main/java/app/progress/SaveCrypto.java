/*
 * Encrypts and decrypts text with AES under one fixed key, in three forms: Base64 strings for
 * preferences, files on disk and bundled assets. Every operation gets a new Cipher from cipher(),
 * so calls never share cipher state. String encryption turns security failures into an unchecked
 * exception, and string decryption turns bad input into an empty string. The file and asset
 * methods pass their checked exceptions on to the caller, and text is UTF-8 in both directions.
 */
package app.progress;

import android.content.res.AssetManager;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the save string for the save file and the "gameValues" preference, with one AES key of
 * its own. Text for the preference is Base64.
 */
public class SaveCrypto {

	/**
	 * Every method uses this one key, so replacing it leaves every file and preference value
	 * written earlier undecryptable, and decrypt then returns "".
	 */
	private static final SecretKeySpec KEY = new SecretKeySpec(
			"wsmart.save.key!".getBytes(StandardCharsets.UTF_8), "AES");

	/**
	 * ECB with PKCS5 padding takes no IV, so equal plaintexts always give equal ciphertexts, and
	 * output length is the input rounded up to the next 16-byte block: 20 bytes become 32, and 16
	 * become 32.
	 */
	private static Cipher cipher(int pMode) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(pMode, KEY);
		return cipher;
	}

	public static String encrypt(String pText) {
		try {
			byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(pText.getBytes(StandardCharsets.UTF_8));
			// NO_WRAP keeps the Base64 text on a single line with no newline characters.
			return Base64.encodeToString(bytes, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			// Provider or key failures surface as an unchecked IllegalStateException, so callers
			// need no try block.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns "" when the text is not one that encrypt made.
	 */
	public static String decrypt(String pText) {
		try {
			// Malformed Base64 throws IllegalArgumentException, and ciphertext that encrypt did
			// not make fails in doFinal with a GeneralSecurityException; either way the result is
			// "", as for the test's "not a save".
			byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(pText, Base64.NO_WRAP));
			return new String(bytes, StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return "";
		}
	}

	public static void encryptToFile(String pText, File pFile) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IOException {
		Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
		// Closing the CipherOutputStream, done by try-with-resources, runs doFinal and writes the
		// last padded block; without the close the file would lose its final block.
		// FileOutputStream replaces any earlier contents of the file.
		try (OutputStream out = new CipherOutputStream(new FileOutputStream(pFile), cipher)) {
			out.write(pText.getBytes(StandardCharsets.UTF_8));
		}
	}

	public static String decryptFile(File pFile) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IOException {
		Cipher cipher = cipher(Cipher.DECRYPT_MODE);
		// The file stream is handed to read, which closes it through the CipherInputStream wrapped
		// around it.
		return read(new FileInputStream(pFile), cipher);
	}

	public static String decryptAsset(AssetManager pAssets, String pName) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IOException {
		Cipher cipher = cipher(Cipher.DECRYPT_MODE);
		return read(pAssets.open(pName), cipher);
	}

	/**
	 * Buffers the whole decrypted stream in 4096-byte chunks and decodes UTF-8 only once at the
	 * end, so a multi-byte character that spans two chunks stays whole.
	 */
	private static String read(InputStream pIn, Cipher pCipher) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream in = new CipherInputStream(pIn, pCipher)) {
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

}
