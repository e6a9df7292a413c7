package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.norritec.cm.domain.sbm.download.batch.EncryptUtil;

/**
 * SBM upload files sent encrypted (decryption switch on) are decrypted with the key and vector of the SBM_ENT_MAP feature
 * configuration, loaded, and their own .dat file moved to the completed folder.
 */
class DecryptedUploadsReachCompletedTest {

	private static final String KEY = "abcdefghijklmnop";

	private static final String IV = "1234567890abcdef";

	/** A header of eleven fields that announces no bill rows. */
	private static final String HEADER = "DIV1,BC1,X,BATCH1,USER1,0,M1,C,SDO1,X,Y\n";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:decryptedUploadsReachCompletedTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into CI_WFM (WFM_NAME) values ('SBM_ENT_MAP')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('SBM_ENT_MAP', 'UPIV', 50, '" + IV + "'),"
						+ " ('SBM_ENT_MAP', 'UPKY', 45, '" + KEY + "')",
				"insert into CI_MD_TBL (TBL_NAME) values ('CM_SBM_LOG')",
				"insert into CI_MD_FLD (FLD_NAME, DATA_TYPE_FLG, FLD_PRECISION, FLD_SCALE) values ('CIS_DIVISION', 'C', 5, 0),"
						+ " ('BATCH_ID', 'C', 14, 0), ('MACHINE_ID', 'C', 9, 0), ('SDO', 'C', 10, 0)",
				"insert into CI_MD_TBL_FLD (TBL_NAME, FLD_NAME, NULLABLE_SW) values ('CM_SBM_LOG', 'CIS_DIVISION', 'Y'),"
						+ " ('CM_SBM_LOG', 'BATCH_ID', 'Y'), ('CM_SBM_LOG', 'MACHINE_ID', 'Y'), ('CM_SBM_LOG', 'SDO', 'Y')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** Makes the pending, in-progress, error and completed folders and puts the encrypted file NAME.dat in pending. */
	private static String[] folders(Path folder, String name) throws Exception {
		String[] dirs = { "pend", "inp", "err", "comp" };
		for (String dir : dirs) {
			Files.createDirectories(folder.resolve(dir));
		}
		Files.write(folder.resolve("pend").resolve(name + ".dat"),
				new EncryptUtil().encrypt(HEADER.getBytes(StandardCharsets.UTF_8), KEY, IV));
		return new String[] { "dCryptSwitch=ON", "pendingfileDir=" + folder.resolve("pend"), "inProgressfileDir=" + folder.resolve("inp"),
				"errorfileDir=" + folder.resolve("err"), "comPletedfileDir=" + folder.resolve("comp"), "version=1" };
	}

	/**
	 * An encrypted file u1.dat with the configured key: it is decrypted and loaded (its log row, error flag N), and u1.dat is in
	 * the completed folder.
	 */
	@Test
	void anEncryptedUploadIsDecryptedWithTheConfiguredKeyAndLoaded(@TempDir Path folder) throws Exception {
		String[] p = folders(folder, "u1");
		String out = run("com.norritec.cm.domain.sbm.upload.batch.CmSBMDataUploadBatch", "processDate=2026-12-14", p[0], p[1], p[2], p[3],
				p[4], p[5], "sql=select FILE_NAME, ERROR_FLG, SDO from CM_SBM_LOG where FILE_NAME = 'u1.csv'");
		assertTrue(out.contains("1 units processed, 1 committed, 0 in error") && out.endsWith("FILE_NAME=u1.csv | ERROR_FLG=N | SDO=SDO1\n(1 row)\n")
				&& Files.exists(folder.resolve("comp").resolve("u1.dat")) && !Files.exists(folder.resolve("inp").resolve("u1.dat")), out);
	}

	/** The revised upload job, the same file u2.dat: the unit ends without error and u2.dat is in the completed folder. */
	@Test
	void theRevisedUploadMovesTheDecryptedFilesOwnDatFile(@TempDir Path folder) throws Exception {
		String[] p = folders(folder, "u2");
		String out = run("com.norritec.cm.domain.sbm.upload.batch.CmSBMDataUploadBatchRevised", "processDate=2026-12-14", p[0], p[1], p[2],
				p[3], p[4], p[5]);
		assertTrue(out.contains("1 units processed, 1 committed, 0 in error") && Files.exists(folder.resolve("comp").resolve("u2.dat"))
				&& !Files.exists(folder.resolve("inp").resolve("u2.dat")), out);
	}
}
