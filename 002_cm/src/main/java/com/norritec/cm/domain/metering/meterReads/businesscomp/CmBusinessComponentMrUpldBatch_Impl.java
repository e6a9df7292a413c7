/*
 * Checks one uploaded meter read detail row against rules for the account, meter, badge, remark,
 * source and read time, and returns true only when every check passes. Validating_MR_UP_DTL loads
 * the detail entity from its id and runs each check in turn. For each failure it logs an error
 * through the batch's shared logger and clears one flag rather than returning early, so a single
 * call reports every problem in the row. ValidatingSpecialCharacters is the regex helper it uses
 * for the meter id.
 */
package com.norritec.cm.domain.metering.meterReads.businesscomp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.batch.CmMrUpldBatch;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrUpDtl;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrUpDtl_Id;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CmBusinessComponentMrUpldBatch_Impl extends GenericBusinessComponent implements CmBusinessComponentMrUpldBatch {

	@Override
	public boolean Validating_MR_UP_DTL(CmMrUpDtl_Id cmMeterUploadDetailId) {

		// Starts true and is only ever set to false, so any failed check makes the whole row
		// invalid while the remaining checks still run and log.
		boolean validateFlg = true;
		// Captured once before the checks, so the future-date test at the end compares against the
		// time the validation began.
		DateTime dateTime = DateTime.getSystemDateTime();

		CmMrUpDtl cmMeterUploadDetailEntity = cmMeterUploadDetailId.getEntity();
		Account_Id account_Id = new Account_Id(cmMeterUploadDetailEntity.getAccountId());
		CmMrUpldBatch.logger.info(new StringBuilder("Account Id is :").append(account_Id).toString());
		// The account entity must exist and the id must be exactly 10 characters long; an existing
		// account with id "12345" still fails on length.
		if (isNull(account_Id.getEntity()) || account_Id.getIdValue().length() != 10) { // Invalid Account Id
			validateFlg = false;
			CmMrUpldBatch.logger.error(new StringBuilder("Account Id is Invalid : ").append(cmMeterUploadDetailEntity.getAccountId()).toString());
		}

		// The meter id comes from the detail row's own key, and the same value drives the lookup,
		// the length check and the character check below.
		Meter_Id meter_Id = new Meter_Id(cmMeterUploadDetailEntity.getId().getMeterId().getIdValue());
		CmMrUpldBatch.logger.info(new StringBuilder("Meter_Id is :").append(meter_Id).toString());
		if (isNull(meter_Id.getEntity()) || meter_Id.getIdValue().length() != 10) {// Invalid Meter Id
			validateFlg = false;
			CmMrUpldBatch.logger.error(new StringBuilder("Meter Id Invalid ").append(cmMeterUploadDetailEntity.fetchIdMeter()).toString());
		}

		// Any character other than a digit or a space makes this true, so "0012345678" passes and
		// "00123A5678" fails.
		boolean specialCharFound = this.ValidatingSpecialCharacters(meter_Id.getIdValue(), "[^0-9 ]");
		// Contains Special Characters
		if (specialCharFound) {
			validateFlg = false;
			CmMrUpldBatch.logger.error(new StringBuilder("Invalid Meter_Id ").append(cmMeterUploadDetailEntity.getBadgeNumber()).append(
					"contains Special Characters").toString());
		}

		// Both sides are trimmed and compared ignoring case, so " ab12 " on the row matches "AB12"
		// on the meter. The existence guard means a missing meter is reported only by the meter id
		// check above.
		String BadgeNumber = cmMeterUploadDetailEntity.getBadgeNumber().trim();
		// Badge number must match the meter's badge number
		if (!isNull(meter_Id.getEntity()) && !meter_Id.getEntity().getBadgeNumber().trim().equalsIgnoreCase(BadgeNumber)) {
			validateFlg = false;
			CmMrUpldBatch.logger.error(new StringBuilder("Invalid Badge Number: ").append(cmMeterUploadDetailEntity.getBadgeNumber())
					.append(" does not Exist in the System.").toString());
		}

		MeterReaderRemark_Id meterReaderRemarkId = new MeterReaderRemark_Id(cmMeterUploadDetailEntity.getMeterReaderRemark());
		// A remark id longer than 4 characters is rejected even if it is found, but shorter ids
		// are allowed, unlike the exact length required for account and meter ids.
		if (isNull(meterReaderRemarkId.getEntity()) || meterReaderRemarkId.getIdValue().length() > 4) {// Invalid MeterReaderRemark
			validateFlg = false;
			CmMrUpldBatch.logger.error(new StringBuilder("Invalid MeterReaderRemarkId is MeterId: ").append(
					cmMeterUploadDetailEntity.fetchIdMeter()).toString());
		}

		MeterReadSource_Id meterReadSourceId = new MeterReadSource_Id(cmMeterUploadDetailEntity.getMeterReadSource());
		// Same rule as the remark, with a 12-character limit on the source id.
		if (isNull(meterReadSourceId.getEntity()) || meterReadSourceId.getIdValue().length() > 12) {// Invalid MeterReadSourceId
			validateFlg = false;
			CmMrUpldBatch.logger
					.error(new StringBuilder("Invalid MeterReadSourceId for MeterId: ").append(cmMeterUploadDetailEntity.fetchIdMeter()).toString());
		}

		DateFormat dateformat = new DateFormat("yyyy-mm-dd-HH.mm.ss");
		// The read time is turned back into text and checked against this pattern; a failure only
		// clears the flag, and the future-date check still runs.
		if (!Date.isValidDateString(cmMeterUploadDetailEntity.getReadDateTime().toString(), dateformat)) {
			validateFlg = false;
			CmMrUpldBatch.logger.error(new StringBuilder("Read DTTM format is Invalid for MeterId: ").append(cmMeterUploadDetailEntity.fetchIdMeter())
					.toString());
		}

		// A read stamped later than the captured system time fails, while one equal to it passes,
		// since only isAfter is tested.
		if (cmMeterUploadDetailEntity.getReadDateTime().isAfter(dateTime)) { // Read DTTM should not be a future date
			validateFlg = false;
			CmMrUpldBatch.logger.error(new StringBuilder("Read DTTM  should not be a future date for MeterId: ").append(
					cmMeterUploadDetailEntity.fetchIdMeter()).toString());
		}

		return validateFlg;
	}

    /**
     * Returns true when the pattern occurs anywhere in the value, because find searches for a
     * match instead of requiring the whole string to match. The initial true is always
     * overwritten.
     */
    boolean ValidatingSpecialCharacters(String Value, String CasePattern) {
        boolean specialCharFlg = true;

        Pattern casepattern1 = Pattern.compile(CasePattern, Pattern.CASE_INSENSITIVE);
        Matcher casematcher = casepattern1.matcher(Value);
        specialCharFlg = casematcher.find();
        return specialCharFlg;
    }

}
