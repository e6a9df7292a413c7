package com.norritec.cm.domain.util;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

/*
 * Encrypts and decrypts the spot billing and mobile files with the key and initialization vector
 * kept in a feature configuration: the caller names it (the batch parameter for encryption and
 * decryption, or the read source of the SDO, or SBMKEY), and its options of type KEY and IV (the
 * codes of SbmencryptionkeyLookup and MobileencryptionkeyLookup) hold the two values. The cipher
 * and the file format are those of com.norritec.cm.domain.sbm.download.batch.EncryptUtil.
 */

public class EncryptUtil extends GenericBusinessComponent {

	private final com.norritec.cm.domain.sbm.download.batch.EncryptUtil cipher =
			new com.norritec.cm.domain.sbm.download.batch.EncryptUtil();

	public byte[] getBytesFromFile(File file) throws IOException {
		return cipher.getBytesFromFile(file);
	}

	public byte[] encrypt(byte[] data, String featureConfiguration) throws GeneralSecurityException {
		return cipher.encrypt(data, option(featureConfiguration, "KEY"), option(featureConfiguration, "IV"));
	}

	public byte[] decrypt(byte[] data, String featureConfiguration) throws GeneralSecurityException {
		return cipher.decrypt(data, option(featureConfiguration, "KEY"), option(featureConfiguration, "IV"));
	}

	/**
	 * The value of the feature configuration's option of the type (lowest sequence first); a
	 * missing option throws.
	 */
	private String option(String featureConfiguration, String optionType) throws GeneralSecurityException {
		String name = featureConfiguration == null ? "" : featureConfiguration.trim();
		PreparedStatement optionQuery = createPreparedStatement("select WFM_OPT_VAL from CI_WFM_OPT "
				+ "where trim(WFM_NAME) = :name and trim(EXT_OPT_TYPE) = :optionType order by SEQ_NUM", "encryptionOption");
		optionQuery.bindString("name", name, "WFM_NAME");
		optionQuery.bindString("optionType", optionType, "EXT_OPT_TYPE");
		SQLResultRow row = optionQuery.firstRow();
		optionQuery.close();
		if (row == null || row.getString("WFM_OPT_VAL") == null) {
			throw new GeneralSecurityException("Feature configuration " + name + " has no " + optionType + " option");
		}
		return row.getString("WFM_OPT_VAL");
	}
}
