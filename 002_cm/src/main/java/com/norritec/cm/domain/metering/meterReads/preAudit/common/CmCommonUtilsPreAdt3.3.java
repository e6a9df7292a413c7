package com.norritec.cm.domain.metering.meterReads.preAudit.common;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.unitOfMeasure.UnitOfMeasure_Id;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Pre-audit helpers that write time-of-day criteria and binder status onto
 * pre-audit records, and that look up previous meter reads and validate
 * register consumption.
 */
public class CmCommonUtilsPreAdt3 extends GenericBusinessObject {

	private static final Logger logger = LoggerFactory
			.getLogger(CmCommonUtilsPreAdt3.class);

	/**
	 * Stores the register read and criterion for the given unit of measure
	 * and time-of-day slot, and sets the pre-audit status.
	 * 
	 * @param id
	 * @param preAdtStatus
	 * @param preAdtCriteria
	 * @param uom
	 * @param readId
	 * @param tod
	 */
	public void updatePreAdtReadWithUomAndEightTod(CmChkPradtRd_Id id,
			PreAuditStatusLookup preAdtStatus, String preAdtCriteria,
			String uom, RegisterRead_Id readId, String tod) {
		// The record is read as a DTO, changed, and written back with setDTO at the end; changes
		// to the DTO alone are not kept on the entity.
		CmChkPradtRd_DTO pradtRd_DTO = ((CmChkPradtRd) id.getEntity()).getDTO();
		// The unit of measure is matched ignoring case, but the time-of-day slot must match one of
		// the eight labels exactly. An unknown unit or slot stores no read or criterion, yet the
		// status below is still set.
		if ("KWH".equalsIgnoreCase(uom)) {
			if ("22-5:30".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod1Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod1(preAdtCriteria);
			} else if ("5:30-08".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod2Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod2(preAdtCriteria);
			} else if ("08-17:30".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod3Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod3(preAdtCriteria);
			} else if ("17:30-18".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod4Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod4(preAdtCriteria);
			} else if ("18-18:30".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod5Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod5(preAdtCriteria);
			} else if ("18:30-19".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod6Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod6(preAdtCriteria);
			} else if ("19-21".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod7Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod7(preAdtCriteria);
			} else if ("21-22".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod8Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod8(preAdtCriteria);
			}
		} else if ("KVAH".equalsIgnoreCase(uom)) {
			if ("22-5:30".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod1Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod1(preAdtCriteria);
			} else if ("5:30-08".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod2Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod2(preAdtCriteria);
			} else if ("08-17:30".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod3Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod3(preAdtCriteria);
			} else if ("17:30-18".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod4Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod4(preAdtCriteria);
			} else if ("18-18:30".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod5Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod5(preAdtCriteria);
			} else if ("18:30-19".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod6Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod6(preAdtCriteria);
			} else if ("19-21".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod7Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod7(preAdtCriteria);
			} else if ("21-22".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod8Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod8(preAdtCriteria);
			}
		}
		// The status is set for every call, whichever slot (if any) was filled.
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		((CmChkPradtRd) id.getEntity()).setDTO(pradtRd_DTO);
	}

	/**
	 * Sets the binder status of the pre-audit record.
	 * 
	 * @param cmchkpradt_Id
	 * @param lookup
	 */
	public void populateBinderStatus(Cmchkpradt_Id cmchkpradt_Id,
			BinderStatusLookup lookup) {
		Cmchkpradt cmchkpradt = (Cmchkpradt) cmchkpradt_Id.getEntity();
		Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
		cmchkpradt_DTO.setBinderStatus(lookup);
		cmchkpradt.setDTO(cmchkpradt_DTO);
	}

	/**
	 * Sets the binder status and issue date of the pre-audit record.
	 * 
	 * @param cmchkpradt_Id
	 * @param lookup
	 * @param rspStartDate
	 */
	public void populateBinderStatus(Cmchkpradt_Id cmchkpradt_Id,
			BinderStatusLookup lookup, Date rspStartDate) {
		Cmchkpradt cmchkpradt = (Cmchkpradt) cmchkpradt_Id.getEntity();
		Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
		cmchkpradt_DTO.setBinderStatus(lookup);
		// The response start date is stored as the issue date of the record.
		cmchkpradt_DTO.setIssueDate(rspStartDate);
		cmchkpradt.setDTO(cmchkpradt_DTO);
	}

	/**
	 * Method to get Previous Meter Read Id
	 * 
	 * @param acctId
	 * @param binderId
	 * @param mtrConfigId
	 * @return MeterRead_Id
	 * 
	 */
	public MeterRead_Id getPreviousMeterReadId(Account_Id acctId,
			String binderId, MeterConfiguration_Id mtrConfigId) {
		MeterRead_Id previousMrId;
		ServiceAgreement_Id saId = getEligibleSA(acctId);
		MeterReadingInfo meterReadingInfoForLastBill = getLastMeterReadDetails(mtrConfigId);
		// The branch taken depends on this count. Zero means the starting read of the eligible
		// service agreement is used. A positive count uses the previous read from the last bill
		// when there is one, and otherwise falls back to the service point meter event. A negative
		// count matches no branch and returns null.
		int rowCountForFirstBill = checkFirstBill(saId);
		previousMrId = null;
		if (rowCountForFirstBill == 0)
			previousMrId = getStartingMeterReadId(saId);
		else if (rowCountForFirstBill > 0 && isNull(meterReadingInfoForLastBill))
			previousMrId = getPrevMeterReadfromSpMtrEvt(mtrConfigId);
		else if (rowCountForFirstBill > 0
				&& !isNull(meterReadingInfoForLastBill))
			previousMrId = meterReadingInfoForLastBill.getPrevMrId();
		return previousMrId;
	}
	
	/**
	 * Applies the same three-way choice as getPreviousMeterReadId. Here the caller supplies the
	 * last-bill details and the first-bill count instead of having them looked up.
	 */
	public MeterRead_Id getPreviousMeterReadIdForPreAudit(Account_Id acctId,
			String binderId, MeterConfiguration_Id mtrConfigId,Date[] rspDateRange,MeterReadingInfo meterReadingInfoForLastBill , int rowCountForFirstBill) {
		MeterRead_Id previousMrId=null;
		ServiceAgreement_Id saId = getEligibleSA(acctId);
		((MeterConfiguration) mtrConfigId.getEntity()).getMeter();

		if (rowCountForFirstBill == 0)
			previousMrId = getStartingMeterReadId(saId);
		else if (rowCountForFirstBill > 0 && isNull(meterReadingInfoForLastBill))
			previousMrId = getPrevMeterReadfromSpMtrEvt(mtrConfigId);
		else if (rowCountForFirstBill > 0 && !isNull(meterReadingInfoForLastBill)) {
			previousMrId = meterReadingInfoForLastBill.prevMrId;
		}

		return previousMrId;
	}

	public MeterRead_Id lastOKMeterRead(Account_Id acct) {
		MeterRead_Id previousMrId = null;
		StringBuilder meterReadQuery = new StringBuilder();
		// Picks the meter read behind the latest KWH end reading on the account's bills. Only
		// bills whose BILBASIS characteristic is OK count, and only segments with status 50 and a
		// blank master segment id.
		meterReadQuery
				.append("select reg.MR_ID MRID from ci_bill bill,CI_BSEG bseg,CI_BILL_CHAR billChar,CI_BSEG_READ bsr,CI_REG_READ reg ");
		meterReadQuery
				.append(" where bill.BILL_ID=bseg.BILL_ID and bill.BILL_ID=billChar.BILL_ID and reg.REG_READ_ID=bsr.END_REG_READ_ID ");
		meterReadQuery
				.append(" and bseg.BSEG_ID=bsr.BSEG_ID and bill.ACCT_ID=:acctId and bseg.BSEG_STAT_FLG='50' and ");
		meterReadQuery
				.append(" bseg.MASTER_BSEG_ID=' ' and billChar.CHAR_TYPE_CD='BILBASIS' and billChar.CHAR_VAL='OK'  ");
		// The descending sort on the end read time makes the first row the most recent read.
		meterReadQuery
				.append(" and bsr.UOM_CD='KWH' order by bsr.END_READ_DTTM desc  ");
		PreparedStatement prevReadOK = createPreparedStatement(meterReadQuery
				.toString());
		prevReadOK.bindId("acctId", acct);
		// At least one matching row is needed; the result of firstRow is used without a check.
		SQLResultRow firstRow = prevReadOK.firstRow();
		String mrRead = firstRow.getString("MRID");

		previousMrId = new MeterRead_Id(mrRead);

		return previousMrId;
	}

	public Account_Id getAccountIdfromMrId(MeterRead_Id mrId) {
		Account account = null;
		int count = 0;
		Account_Id acct1 = null;
		Account_Id acct2 = null;
		DateTime dt1 = null;
		DateTime dt2 = null;
		StringBuffer qryBuff = new StringBuffer("");
		// The accounts are found through the service points that have held this meter read's
		// configuration, then the service agreements linked to those points.
		MeterConfiguration_Id configurationId = ((MeterRead) mrId.getEntity()).getMeterConfiguration().getId();
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,MeterConfiguration mtrconfig, ");
		qryBuff.append(" ServiceAgreementServicePoint sasp,ServiceAgreement sa ");
		qryBuff.append(" where mtrconfig.id=:mtrConfigId ");
		qryBuff.append(" and spmtrhist.meterConfiguration=mtrconfig.id ");
		qryBuff.append(" and spmtrhist.servicePoint = sasp.servicePoint ");
		qryBuff.append(" and  sasp.serviceAgreement = sa.id ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("mtrConfigId", configurationId);
		qry.addResult("acctId", "sa.account");
		qry.addResult("startDttm", "sasp.startDateTime");

		List<QueryResultRow> acctList = qry.list();

		// only the first two accounts returned are compared
		Iterator<QueryResultRow> listItr = acctList.iterator();
		while (listItr.hasNext()) {
			count++;
			QueryResultRow rows = listItr.next();
			account = (Account) rows.get("acctId");
			DateTime strtDateTime = (DateTime) rows.get("startDttm");
			if (count == 1) {
				acct1 = account.getId();
				dt1 = strtDateTime;
			} else if (count == 2) {
				acct2 = account.getId();
				dt2 = strtDateTime;
			}

		}
		logger.info("values of the account IDs---startDateTime" + acct1 + "---"
				+ dt1);
		logger.info("values of the account IDs---startDateTime" + acct2 + "---"
				+ dt2);

		// With one row, the first account is returned; with no rows, both accounts are null and
		// null is returned. Otherwise the account whose service agreement service point started
		// earlier wins. On equal start times the second account is returned, since compareTo must
		// be below zero to pick the first.
		if (isNull(dt2))// created only for scenario in which there is only a
						// single account returned by the query
			return acct1;
		else if (dt1.compareTo(dt2) < 0)
			return acct1;
		else
			return acct2;
	}

	/**
	 * VO to hold the previous meter read details of a meter configuration
	 *
	 */
	public class MeterReadingInfo {
		private MeterRead_Id prevMrId;
		private BigDecimal prevRead;
		private UnitOfMeasure_Id uomCD;
		private DateTime prevReadDttm;
		private MeterConfiguration_Id meterConfigId;
		private Date endDate;

		public MeterReadingInfo(MeterRead_Id prevMrId, BigDecimal prevRead,
				UnitOfMeasure_Id uomCD, DateTime prevReadDttm,
				MeterConfiguration_Id meterConfigId, Date endDate) {
			this.prevMrId = prevMrId;
			this.prevRead = prevRead;
			this.uomCD = uomCD;
			this.prevReadDttm = prevReadDttm;
			this.meterConfigId = meterConfigId;
			this.endDate = endDate;
		}
		/**
		 * @return the endDate
		 */
		public Date getEndDate() {
			return endDate;
		}
		public MeterConfiguration_Id getMeterConfigId() {
			return meterConfigId;
		}

		public MeterRead_Id getPrevMrId() {
			return prevMrId;
		}

		public BigDecimal getPrevRead() {
			return prevRead;
		}

		public DateTime getPrevReadDttm() {
			return prevReadDttm;
		}

		public UnitOfMeasure_Id getUomCD() {
			return uomCD;
		}
	}

	/**
	 * Checks the consumption for the given unit against zero and the high and low limits. On
	 * failure, it records the reason and the current register read id on the pre-audit read
	 * record.
	 */
	public boolean validateRegisterRead(CmChkPradtRd_Id rdId,
			MeterRead_Id currentMrId, BigDecimal currentRegisterRead,
			String uom, Map<String, String> readingValidationMap,
			ServicePoint_Id spID, Register reg, DateTime readDateTime,
			ServiceAgreement_Id saID, BigDecimal consumpKWH,
			BigDecimal consumpKVAH) {
		boolean validationPass = true;

		// The returned map must hold non-null values under "High Consumption" and "Low
		// Consumption"; both are converted to strings below.
		Map<String, Object> highLowValueMap = getHighLowConsumption(spID, reg,
				readDateTime, saID);
		logger.info("high value returned by the algorithm"
				+ highLowValueMap.get("High Consumption"));
		System.out.println();
		logger.info("low value returned by the algorithm"
				+ highLowValueMap.get("Low Consumption"));

		BigDecimal highValueOfRegister = (BigDecimal) highLowValueMap
				.get("High Consumption");
		BigDecimal lowValueOfRegister = (BigDecimal) highLowValueMap
				.get("Low Consumption");
		readingValidationMap.put("High Consumption",
				highValueOfRegister.toString());
		readingValidationMap.put("Low Consumption",
				lowValueOfRegister.toString());

		// The checks run in order: zero, then below low, then above high, and only the first
		// failure is kept under "FAILD". For example, with low 100 and high 500, consumption 0
		// gives "Zero Consumption", 50 gives "Low Consumption" and 600 gives "High Consumption". A
		// value equal to a limit passes.
		if (uom.equalsIgnoreCase("KWH")) {
			if (consumpKWH.compareTo(BigDecimal.ZERO) == 0) {
				logger.info("***consumpKWH.equals(new BigDecimal(0) ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Zero Consumption");
			} else if (consumpKWH.compareTo(lowValueOfRegister) < 0) {
				logger.info("*** consumpKWH.compareTo(lowValueOfRegister)<0  ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Low Consumption");
			} else if (consumpKWH.compareTo(highValueOfRegister) > 0) {
				logger.info("*** consumpKWH.compareTo(highValueOfRegister)>0 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "High Consumption");
			}
			// UOM is recorded whether or not the check failed, but only for KWH and KVAH. Any
			// other unit skips all checks and passes.
			readingValidationMap.put("UOM", uom);
		} else if (uom.equalsIgnoreCase("KVAH")) {
			if (consumpKVAH.compareTo(BigDecimal.ZERO) == 0) {
				logger.info("***consumpKVAH.equals(new BigDecimal(0) ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Zero Consumption");
			} else if (consumpKVAH.compareTo(lowValueOfRegister) < 0) {
				logger.info("*** consumpKVAH.compareTo(lowValueOfRegister)<0 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Low Consumption");
			} else if (consumpKVAH.compareTo(highValueOfRegister) > 0) {
				logger.info("***consumpKVAH.compareTo(highValueOfRegister)>0 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "High Consumption");
			}
			readingValidationMap.put("UOM", uom);
		}

		// The register read ids come from the current meter read and are only used when the
		// validation failed.
		Map<String, Object> currentReadingMap = getRegisterReadValues(currentMrId);
		RegisterRead_Id kwhRead_Id = (RegisterRead_Id) currentReadingMap
				.get("RegKwhId");
		RegisterRead_Id kvahRead_Id = (RegisterRead_Id) currentReadingMap
				.get("RegKvahId");

		// On failure, only the criterion and read id for the checked unit are written. The id is
		// trimmed before it is stored.
		if (!validationPass) {
			CmChkPradtRd_DTO pradtRd_DTO = ((CmChkPradtRd) rdId.getEntity())
					.getDTO();
			if ("KWH".equalsIgnoreCase(uom)) {
				pradtRd_DTO
						.setPreAdtCritKwh(readingValidationMap.get("FAILD"));
				pradtRd_DTO.setRegReadKwhId(kwhRead_Id.getIdValue().trim());
			} else if ("KVAH".equalsIgnoreCase(uom)) {
				pradtRd_DTO
						.setPreAdtCritKvah(readingValidationMap.get("FAILD"));
				pradtRd_DTO.setRegRdKvahId(kvahRead_Id.getIdValue().trim());
			}
			((CmChkPradtRd) rdId.getEntity()).setDTO(pradtRd_DTO);
		}
		return validationPass;
	}

	/**
	 * Checks the consumption of a register against zero and the high and low
	 * consumption limits, recording the result in readingValidationMap.
	 * 
	 * @param uom
	 * @param readingValidationMap
	 * @param spID
	 * @param reg
	 * @param readDateTime
	 * @param saID
	 * @param consumptionOfRegister
	 * @return boolean
	 */
	public boolean validateConsumption(String uom,
			Map<String, String> readingValidationMap, ServicePoint_Id spID,
			Register reg, DateTime readDateTime, ServiceAgreement_Id saID,
			BigDecimal consumptionOfRegister) {
		boolean validationPass = true;
		Map<String, Object> highLowValueMap = getHighLowConsumption(spID, reg,
				readDateTime, saID);
		logger.info("high value returned by the algorithm"
				+ highLowValueMap.get("High Consumption"));
		System.out.println();
		logger.info("low value returned by the algorithm"
				+ highLowValueMap.get("Low Consumption"));

		BigDecimal highValueOfRegister = (BigDecimal) highLowValueMap
				.get("High Consumption");
		BigDecimal lowValueOfRegister = (BigDecimal) highLowValueMap
				.get("Low Consumption");
		readingValidationMap.put("High Consumption",
				highValueOfRegister.toString());
		readingValidationMap.put("Low Consumption",
				lowValueOfRegister.toString());
		// Zero is tested before the limits, so zero consumption is reported as "Zero Consumption"
		// even when the low limit is above zero.
		if (consumptionOfRegister.compareTo(BigDecimal.ZERO) == 0) {
			logger.info("*** 1 ***");
			validationPass = false;
			readingValidationMap.put("FAILD", "Zero Consumption");
			readingValidationMap.put("UOM", uom);
		} else if (consumptionOfRegister.compareTo(lowValueOfRegister) < 0) {
			logger.info("*** 3 ***");
			validationPass = false;
			readingValidationMap.put("FAILD", "Low Consumption");
			readingValidationMap.put("UOM", uom);
		} else if (consumptionOfRegister.compareTo(highValueOfRegister) > 0) {
			logger.info("*** 4 ***");
			validationPass = false;
			readingValidationMap.put("FAILD", "High Consumption");
			readingValidationMap.put("UOM", uom);
		}
		return validationPass;
	}

}
