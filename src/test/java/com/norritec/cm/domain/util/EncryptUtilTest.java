/*
 * Round-trips a small CSV through EncryptUtil, with keys held as option rows in CI_WFM_OPT and
 * loaded once into an in-memory H2 database. The encrypt output is Base64 text. Both this class
 * and the download batch EncryptUtil decrypt it when given the same key and IV, and EncryptUtilPay
 * reads the payment key set. A missing key name or the wrong key raises GeneralSecurityException.
 */
package com.norritec.cm.domain.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.query.Queries;

/** File encryption of the spot billing, mobile and offline payment files. */
class EncryptUtilTest {

	/**
	 * A non-ASCII letter is included, so the round trip also shows the UTF-8 bytes survive.
	 */
	private static final byte[] CSV = "HDR,SBM01,2\nACC1,1250.50,R\u0101ma\n".getBytes(StandardCharsets.UTF_8);

	@BeforeAll
	static void keys() {
		System.setProperty("host.db.url", "jdbc:h2:mem:EncryptUtilTest");
		// Each key set has a KEY row at sequence 10 and an IV row at 20, with the option type
		// padded with blanks. SBMKEY holds plain 16-character strings; PAYKEY holds the key in hex
		// and the IV in Base64.
		sql("INSERT INTO CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) VALUES "
				+ "('SBMKEY', 'KEY ', 10, '0123456789abcdef'), ('SBMKEY', 'IV  ', 20, 'fedcba9876543210'), "
				+ "('PAYKEY', 'KEY ', 10, '000102030405060708090a0b0c0d0e0f'), ('PAYKEY', 'IV  ', 20, 'AAECAwQFBgcICQoLDA0ODw==')");
	}

	@AfterAll
	static void end() {
		SessionHolder.closeSession();
	}

	private static void sql(String text) {
		Queries.createPreparedStatement(text, "setup").execute();
	}

	@Test
	void extractFileRoundTripWithTheFeatureConfigurationKey(@TempDir Path dir) throws Exception {
		EncryptUtil encUtil = new EncryptUtil();
		File dat = dir.resolve("CCBExt_X.dat").toFile();
		// The output is written to a file, so decrypt reads it the way a .dat file would be read.
		Files.write(dat.toPath(), encUtil.encrypt(CSV, "SBMKEY"));
		// the .dat is Base64 text, and the upload side reads it back to the CSV bytes
		assertArrayEquals(CSV, encUtil.decrypt(encUtil.getBytesFromFile(dat), "SBMKEY"));
		// The download batch class takes the key and IV directly, as the same strings as the
		// SBMKEY rows.
		assertArrayEquals(CSV, new com.norritec.cm.domain.sbm.download.batch.EncryptUtil()
				.decrypt(Files.readAllBytes(dat.toPath()), "0123456789abcdef", "fedcba9876543210"));
		// No NOKEY rows exist, so decrypt throws instead of returning data.
		assertThrows(GeneralSecurityException.class, () -> encUtil.decrypt(CSV, "NOKEY"));
	}

	@Test
	void paymentFileUsesThePaymentKeyInHexAndBase64(@TempDir Path dir) throws Exception {
		byte[] encrypted = new EncryptUtil().encrypt(CSV, EncryptUtilPay.PAYMENT_KEY_CONFIGURATION);
		// Removing the Base64 layer leaves the raw cipher bytes.
		byte[] raw = java.util.Base64.getDecoder().decode(encrypted);
		// raw cipher bytes are accepted as well as the Base64 text
		assertArrayEquals(CSV, new EncryptUtilPay().decrypt(raw));
		// The SBM key and IV cannot decrypt a file encrypted with the payment key.
		assertThrows(GeneralSecurityException.class, () -> new com.norritec.cm.domain.sbm.download.batch.EncryptUtil()
				.decrypt(encrypted, "0123456789abcdef", "fedcba9876543210"));
	}
}
