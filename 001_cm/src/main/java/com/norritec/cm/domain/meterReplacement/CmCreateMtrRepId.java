/*
 * Records a meter replacement for a query page. It reads the account, the meter and two choice
 * flags from the input header. It builds an id from the current time plus the account id and
 * stores a new replacement entity with a fixed status. The id, status and new-meter flag are
 * returned in the output element. When the account or meter is missing, an error is added instead,
 * and status and flag come back empty.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CmCreateMtrRepId extends CmCreateMtrRepId_Gen {

	private Logger logger = LoggerFactory.getLogger(CmCreateMtrRepId.class);

	/**
	 * Creates a meter replacement record for the account and meter given in
	 * the header and returns its id, status and new meter flag.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		logger.info("CmCreateMtrRepId.read()");
		DataElement root = new DataElement();
		Date date = new Date();

		String acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		String newMtrId = getInputHeader().get(STRUCTURE.HEADER.MTR_ID);
		String useExistingMtr = getInputHeader().get(STRUCTURE.HEADER.USE_EXISTING_MTR_LBL).trim();
		String createNewMtr = getInputHeader().get(STRUCTURE.HEADER.CR_NEW_MTR_LBL).trim();
		String isNewMtr = "";
		// The id is built before the inputs are checked, so it is returned even when that check
		// fails.
		String mtrRepId = createMeterRepID(acctId, date);
		String mtrRepStatus = "";
		if (!StringUtilities.isEmptyOrNull(acctId) && !StringUtilities.isEmptyOrNull(newMtrId)) {

			MeterReplacement_Id mrId = new MeterReplacement_Id(mtrRepId);
			MeterReplacement_DTO mrDTO = new MeterReplacement_DTO();
			mrDTO.setId(mrId);
			// Create-new is tested first, so it wins when both flags are "true". If neither flag
			// is "true", isNewMtr stays empty and the record is stored with an empty flag.
			if (createNewMtr.equalsIgnoreCase("true")) {
				isNewMtr = "Y";
			} else if (useExistingMtr.equalsIgnoreCase("true")) {
				isNewMtr = "N";
			}
			mrDTO.setAccountId(new Account_Id(acctId));
			mtrRepStatus = "20";
			mrDTO.setMtrRepStatus(mtrRepStatus);
			mrDTO.setMeter(newMtrId);
			// The stored time comes from getSystemDateTime, not from the date used to build the
			// id.
			mrDTO.setMtrRepDttm(getSystemDateTime());
			mrDTO.setIsNewMeter(isNewMtr);
			// The entity is created from the DTO only after every field above is set.
			mrDTO.newEntity();

		} else {
			addError(MessageRepository.otpMessage("Account and Meter details required"));

		}
		root.put(STRUCTURE.MTR_REP_ID, mtrRepId);
		root.put(STRUCTURE.MTR_REP_STATUS, mtrRepStatus);
		root.put(STRUCTURE.IS_NEW_MTR, isNewMtr);

		return root;
	}

	private String createMeterRepID(String acctId, Date creDate) {
		String repIdSubString = "";
		logger.info("CmCreateMtrRepId.createMeterRepID()");
		String replacementId = "";
		try {
			// The pattern yields twelve digits: day, month, two-digit year, then 24-hour time to
			// the second. The account id is appended, so two calls for the same account within one
			// second give the same id.
			SimpleDateFormat df = new SimpleDateFormat("ddMMyyHHmmss");
			repIdSubString = df.format(creDate);
		} catch (Exception e) {
			logger.error(e);
		}
		replacementId = repIdSubString + acctId;
		logger.info("Meter Replacement Id : " + replacementId);
		return replacementId;

	}
}
