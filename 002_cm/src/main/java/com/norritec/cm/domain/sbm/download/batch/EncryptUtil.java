package com.norritec.cm.domain.sbm.download.batch;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/*
 * Encrypts the extract files sent to the spot billing and meter reading machines, and decrypts
 * the files they send back, with the key and initialization vector of the SBM_ENT_MAP feature
 * configuration (options DWKY/DWIV for downloads, UPKY/UPIV for uploads).
 *
 * The cipher is AES in CBC mode with PKCS5 padding. The key text gives a 16, 24 or 32 byte key and
 * the vector text a 16 byte vector: taken as they are, or else read as hexadecimal or Base64 text.
 * An encrypted file is the Base64 text of the cipher bytes, so it travels as a plain text file;
 * decrypt also takes the raw cipher bytes.
 */

public class EncryptUtil {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

	/**
	 * Reads the whole file.
	 */
	public byte[] getBytesFromFile(File file) throws IOException {
		return Files.readAllBytes(file.toPath());
	}

	/**
	 * Returns the Base64 text (as bytes) of the data encrypted with the key and vector.
	 */
	public byte[] encrypt(byte[] data, String key, String initVector) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes(key, true), "AES"),
				new IvParameterSpec(keyBytes(initVector, false)));
		return Base64.getEncoder().encode(cipher.doFinal(data));
	}

	/**
	 * Returns the plain data of an encrypted file's content, Base64 text or raw cipher bytes. A
	 * wrong key or vector, or a damaged file, throws GeneralSecurityException.
	 */
	public byte[] decrypt(byte[] data, String key, String initVector) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes(key, true), "AES"),
				new IvParameterSpec(keyBytes(initVector, false)));
		return cipher.doFinal(cipherBytes(data));
	}

	/**
	 * The bytes of a key (16, 24 or 32) or of a vector (16) from the configured text.
	 */
	private byte[] keyBytes(String text, boolean isKey) throws GeneralSecurityException {
		if (text == null) {
			throw new GeneralSecurityException(isKey ? "No encryption key" : "No initialization vector");
		}
		String value = text.trim();
		byte[] plain = value.getBytes(StandardCharsets.UTF_8);
		if (fits(plain.length, isKey)) {
			return plain;
		}
		if (value.matches("[0-9A-Fa-f]+") && value.length() % 2 == 0 && fits(value.length() / 2, isKey)) {
			byte[] hex = new byte[value.length() / 2];
			for (int i = 0; i < hex.length; i++) {
				hex[i] = (byte) Integer.parseInt(value.substring(2 * i, 2 * i + 2), 16);
			}
			return hex;
		}
		try {
			byte[] decoded = Base64.getDecoder().decode(value);
			if (fits(decoded.length, isKey)) {
				return decoded;
			}
		} catch (IllegalArgumentException e) {
			// not Base64 text either
		}
		throw new GeneralSecurityException((isKey ? "Encryption key" : "Initialization vector")
				+ " must give " + (isKey ? "16, 24 or 32" : "16") + " bytes");
	}

	private boolean fits(int length, boolean isKey) {
		return isKey ? length == 16 || length == 24 || length == 32 : length == 16;
	}

	/**
	 * Base64 text (line breaks and blanks allowed) is decoded; anything else is taken as the raw
	 * cipher bytes.
	 */
	private byte[] cipherBytes(byte[] data) {
		StringBuilder text = new StringBuilder(data.length);
		for (byte b : data) {
			char c = (char) (b & 0xff);
			if (Character.isLetterOrDigit(c) && c < 128 || c == '+' || c == '/' || c == '=') {
				text.append(c);
			} else if (!Character.isWhitespace(c)) {
				return data;
			}
		}
		try {
			byte[] decoded = Base64.getDecoder().decode(text.toString());
			return decoded.length > 0 && decoded.length % 16 == 0 ? decoded : data;
		} catch (IllegalArgumentException e) {
			return data;
		}
	}
}
