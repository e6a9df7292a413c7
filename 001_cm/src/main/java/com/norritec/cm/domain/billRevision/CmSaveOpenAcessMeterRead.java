/*
 * Page read that updates meter readings. It takes two plus-separated strings from the header, one
 * of register ids and one of readings, and pairs them by position. For each pair it sets
 * REG_READING and STATUS 'S' on the matching CM_OPEN_READ_UI_INFO rows. It returns the root
 * element, which nothing here fills.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Matches and updates register readings in the custom table.
 */
//inputs registerIdList + registerReadingList

public class CmSaveOpenAcessMeterRead extends CmSaveOpenAcessMeterRead_Gen {
	Logger logger = LoggerFactory.getLogger(CmSaveOpenAcessMeterRead.class);
	DataElement root = new DataElement();

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		logger.info("Start of the open acess meter read >>>");

		// The id list comes from header field CHAR_FLD4 and the reading list from CHAR_FLD5.
		String registerIdList = getInputHeader()
				.get(CmSaveOpenAcessMeterRead_Gen.STRUCTURE.HEADER.CHAR_FLD4).trim();
		String registerReadingListt = getInputHeader()
				.get(CmSaveOpenAcessMeterRead_Gen.STRUCTURE.HEADER.CHAR_FLD5).trim();

		logger.info("register id in list" + registerIdList);
		logger.info("register reading in list" + registerReadingListt);

		// The first character of each string is dropped, so both must start with a separator; for
		// example "+R1+R2" becomes "R1+R2" and splits to R1 and R2. An empty input throws
		// StringIndexOutOfBoundsException.
		String newRegisterIdList = registerIdList.substring(1);
		String newregisterReadingListt = registerReadingListt.substring(1);
		logger.info("new register id in list after subString"+ newRegisterIdList);
		logger.info(" new register reading in list after subString"+ newregisterReadingListt);

		// split takes a regular expression, so the plus sign is escaped.
		String[] regid = newRegisterIdList.split("\\+");
		List<String> regIdarry = new ArrayList<String>();
		regIdarry = Arrays.asList(regid);
		logger.info("final list of all register id" + regIdarry);

		String[] regrd = newregisterReadingListt.split("\\+");
		List<String> regRdarry = new ArrayList<String>();
		regRdarry = Arrays.asList(regrd);
		logger.info("final list of all register readinh" + regRdarry);

		logger.info("start adding new correct register reading in custum table");

		// i walks the readings in step with the ids; fewer readings than ids throws
		// ArrayIndexOutOfBoundsException, while extra readings are ignored.
		int i = 0;

		for (String registerId : regIdarry) {
			StringBuilder updateFaLogInsert = new StringBuilder("UPDATE CM_OPEN_READ_UI_INFO SET REG_READING = :regReading"
					+ ", STATUS = 'S' WHERE REGISTER_ID = :registerId");

			logger.info("Updating  updating reading details custum table >>>>>>>> " + updateFaLogInsert);
			PreparedStatement updateFaLogStmt = this.createPreparedStatement(updateFaLogInsert.toString());
			// The reading is bound as split, without trimming, while the register id is trimmed.
			updateFaLogStmt.bindString("regReading", regrd[i], null);
			updateFaLogStmt.bindString("registerId", registerId.trim(), null);

			// Updates every row with that register id; the count is not checked, so an unknown id
			// changes nothing and gives no error.
			updateFaLogStmt.executeUpdate();
			logger.info("Row Updated>>>>>");
			i++;
		}

		return root;

	}

}
