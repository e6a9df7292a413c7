package com.norritec.cm.domain.metering.meterReads.preAudit.common;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.admin.unitOfMeasure.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.bill.BillCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadRemarks;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CmCommonUtilsPreAdtNew2 extends GenericBusinessObject {
	private static final Logger logger = LoggerFactory.getLogger(CmCommonUtilsPreAdtNew2.class);

	/********************
	 * Return last bill reading details
	 ***********************************************/
	public MeterReadingInfo getLastMeterReadDetails(MeterConfiguration_Id mtrConfigId) {
		// Returns the end read of the latest billed segment for this meter configuration, with its
		// unit, read time and segment end date.
		logger.info(" Start *** meterReadingInfo ***");

		// Only bills carrying the BILBASIS characteristic with value OK qualify. checkFirstBill
		// and getLastOldMeterReadDetails use the same filter.
		final CharacteristicType_Id charId = new CharacteristicType_Id("BILBASIS");
		logger.info(" Start *** meterReadingInfo ***");
		final StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead ,BillCharacteristic billChar ,");
		qryBuff.append(" RegisterRead regRead ,MeterRead mr ");
		qryBuff.append(" where bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bseg.billId = billChar.id.bill");
		qryBuff.append(" and billChar.id.characteristicType = :billCharTypeCode");
		qryBuff.append(" and billChar.characteristicValue = :billCharValue");
		qryBuff.append(" and bsegRead.endRegisterReadingId = regRead.id ");
		qryBuff.append(" and regRead.meterRead = mr.id ");
		// Only KWH and KVAH register reads from frozen or pending-cancel segments are considered.
		qryBuff.append(" and bsegRead.unitOfMeasureId in (:Kwh ,:Kvah) ");
		qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");
		qryBuff.append(" and mr.meterConfiguration.id =:mtrConfigId ");

		final Query<QueryResultRow> qry = createQuery(qryBuff.toString());

		qry.bindId("mtrConfigId", mtrConfigId);
		qry.bindEntity("billCharTypeCode", charId.getEntity());
		qry.bindStringProperty("billCharValue", BillCharacteristic.properties.characteristicValue, "OK");
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
		qry.bindId("Kwh", new UnitOfMeasure_Id("KWH"));
		qry.bindId("Kvah", new UnitOfMeasure_Id("KVAH"));

		qry.addResult("prevMrId", "regRead.meterRead");
		qry.addResult("prevRead", "bsegRead.endRegisterReading");
		qry.addResult("uomCD", "bsegRead.unitOfMeasureId");
		qry.addResult("prevReadDttm", "bsegRead.endReadDateTime");
		qry.addResult("meterConfig", "mr.meterConfiguration");
		qry.addResult("endDate", "bseg.endDate");

		// Descending end date makes the first row the most recently ended billed segment. Rows
		// with the same end date are not ordered further.
		qry.orderBy("endDate", -1);
		QueryResultRow row = qry.firstRow();
		MeterReadingInfo meterReadingInfo = null;
		// With no billed read for this configuration the method returns null, and callers must
		// check for that.
		if (!isNull(row)) {
			final MeterRead prevMr = (MeterRead) row.get("prevMrId");
			final BigDecimal prevRead = (BigDecimal) row.get("prevRead");
			final UnitOfMeasure_Id uomCD = (UnitOfMeasure_Id) row.get("uomCD");
			final DateTime prevReadDttm = (DateTime) row.get("prevReadDttm");
			final MeterConfiguration meterConfiguration = (MeterConfiguration) row.get("meterConfig");
			final Date endDate = (Date) row.get("endDate");
			meterReadingInfo = new MeterReadingInfo(prevMr.getId(), prevRead, uomCD, prevReadDttm,
					meterConfiguration.getId(), endDate);
		} else

			logger.info("***No previous meter read details are available ***");

		logger.info(new StringBuilder(" End *** meterReadingInfo ***").append(meterReadingInfo).toString());
		return meterReadingInfo;
	}
	/********************
	 * Return last bill reading details for first installation old meter
	 ***********************************************/

	public MeterReadingInfo getLastOldMeterReadDetails(MeterConfiguration_Id mtrConfigId, MeterRead_Id removalRead) {
		// Same search as getLastMeterReadDetails except for the excluded read id. Returns null
		// when nothing matches.
		logger.info(" Start *** meterReadingInfo ***");

		final CharacteristicType_Id charId = new CharacteristicType_Id("BILBASIS");
		logger.info(" Start *** meterReadingInfo ***");
		final StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead ,BillCharacteristic billChar ,");
		qryBuff.append(" RegisterRead regRead ,MeterRead mr ");
		qryBuff.append(" where bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bseg.billId = billChar.id.bill");
		qryBuff.append(" and billChar.id.characteristicType = :billCharTypeCode");
		qryBuff.append(" and billChar.characteristicValue = :billCharValue");
		qryBuff.append(" and bsegRead.endRegisterReadingId = regRead.id ");
		qryBuff.append(" and regRead.meterRead = mr.id ");
		qryBuff.append(" and bsegRead.unitOfMeasureId in (:Kwh ,:Kvah) ");
		qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");
		qryBuff.append(" and mr.meterConfiguration.id =:mtrConfigId ");
		// Excludes the given read, so the removal read itself is never returned as the previous
		// billed read.
		qryBuff.append(" and mr.id !=:mrId ");

		final Query<QueryResultRow> qry = createQuery(qryBuff.toString());

		qry.bindId("mtrConfigId", mtrConfigId);
		qry.bindEntity("billCharTypeCode", charId.getEntity());
		qry.bindStringProperty("billCharValue", BillCharacteristic.properties.characteristicValue, "OK");
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
		qry.bindId("Kwh", new UnitOfMeasure_Id("KWH"));
		qry.bindId("Kvah", new UnitOfMeasure_Id("KVAH"));
		qry.bindId("mrId", removalRead);

		qry.addResult("prevMrId", "regRead.meterRead");
		qry.addResult("prevRead", "bsegRead.endRegisterReading");
		qry.addResult("uomCD", "bsegRead.unitOfMeasureId");
		qry.addResult("prevReadDttm", "bsegRead.endReadDateTime");
		qry.addResult("meterConfig", "mr.meterConfiguration");
		qry.addResult("endDate", "bseg.endDate");

		qry.orderBy("endDate", -1);
		QueryResultRow row = qry.firstRow();
		MeterReadingInfo meterReadingInfo = null;
		if (!isNull(row)) {
			final MeterRead prevMr = (MeterRead) row.get("prevMrId");
			final BigDecimal prevRead = (BigDecimal) row.get("prevRead");
			final UnitOfMeasure_Id uomCD = (UnitOfMeasure_Id) row.get("uomCD");
			final DateTime prevReadDttm = (DateTime) row.get("prevReadDttm");
			final MeterConfiguration meterConfiguration = (MeterConfiguration) row.get("meterConfig");
			final Date endDate = (Date) row.get("endDate");
			meterReadingInfo = new MeterReadingInfo(prevMr.getId(), prevRead, uomCD, prevReadDttm,
					meterConfiguration.getId(), endDate);
		} else

			logger.info("***No previous meter read details are available ***");

		logger.info(new StringBuilder(" End *** meterReadingInfo ***").append(meterReadingInfo).toString());
		return meterReadingInfo;
	}

	/**********************
	 * To check whether first bill for SA
	 *******************************************/

	public int checkFirstBill(ServiceAgreement_Id saId) {

		// The bill must carry BILBASIS with value OK, as in the read lookups above.
		final CharacteristicType_Id charId = new CharacteristicType_Id("BILBASIS");

		final StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead ,BillCharacteristic billChar ");
		qryBuff.append(" where bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bseg.serviceAgreement = :saId ");
		qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");
		qryBuff.append(" and bseg.billId = billChar.id.bill");
		qryBuff.append(" and billChar.id.characteristicType = :billCharTypeCode");
		qryBuff.append(" and billChar.characteristicValue = :billCharValue");

		final Query<QueryResultRow> qry = createQuery(qryBuff.toString());

		qry.bindId("saId", saId);
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
		qry.bindEntity("billCharTypeCode", charId.getEntity());
		qry.bindStringProperty("billCharValue", BillCharacteristic.properties.characteristicValue, "OK");

		final List<QueryResultRow> rowList = qry.list();

		// Counts joined rows, not bills: a segment with both a KWH and a KVAH register read adds
		// two. Zero means the SA has no frozen or pending-cancel segment on a bill whose BILBASIS
		// characteristic is OK.
		return (rowList.size());
	}

	/**********************************
	 * To check whether first bill for Account
	 ***************************************************************/

	public int firstBillAccount(Account_Id acctId) {
		final StringBuffer qryBuff = new StringBuffer("");

		// Uses table and column names with literal flag values. Only the account id is bound.
		qryBuff.append(
				" SELECT BL.BILL_ID FROM CI_BILL BL, CI_BILL_CHAR CH, CI_BSEG BSEG ");
		qryBuff.append(
				" WHERE BL.BILL_ID = CH.BILL_ID AND BL.BILL_ID=BSEG.BILL_ID AND BL.BILL_STAT_FLG  ='C' AND CH.CHAR_TYPE_CD='BILBASIS' ");
		qryBuff.append(
				" AND CH.SRCH_CHAR_VAL !='PL' AND Bseg.Master_Bseg_Id=' ' AND Bseg.Bseg_Stat_Flg='50' AND BL.ACCT_ID=:acctId ");

		final Query<QueryResultRow> qry = createQuery(qryBuff.toString());

		qry.bindId("acctId", acctId);

		final List<QueryResultRow> rowList = qry.list();

		// Gives one row per matching bill segment, so a bill with three qualifying segments adds
		// three. Zero means the account has no such bill.
		return (rowList.size());
	}

	/********************
	 * get the MR ID,based on Device Config and RSP start date and end date
	 ***************************************/
	public MeterRead_Id getMeterReadInRSPDateRange(MeterConfiguration_Id mtrConfigId, Date[] rspDateRange) {
		final StringBuffer qryBuff = new StringBuffer("");

		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrhist.meterConfiguration=:mtrConfigId ");
		qryBuff.append(" and (spmtrhist.removalDateTime is null ");
		qryBuff.append(" or (spmtrhist.removalDateTime >=:startRSPDate ");
		qryBuff.append(" and spmtrhist.removalDateTime <=:endRSPDate )) ");

		final Query<MeterRead_Id> qry = createQuery(qryBuff.toString());

		qry.bindId("mtrConfigId", mtrConfigId);
		// The array needs at least two elements: index 0 is the start and index 1 the end, both
		// inclusive. A history with no removal time matches whatever the range.
		qry.bindDate("startRSPDate", rspDateRange[0]);
		qry.bindDate("endRSPDate", rspDateRange[1]);
		qry.addResult("mrId", "spmtrevt.meterRead.id");

		// No order is set, so when several events match, the query does not fix which one comes
		// back. Returns null when none match.
		MeterRead_Id merId = qry.firstRow();

		return (merId);
	}

	/**
	 * Returns the meter read id recorded on an install event for the given configuration.
	 */
	public MeterRead_Id getPrevMeterReadfromSpMtrEvt(MeterConfiguration_Id mtrConfigId) {

		final StringBuffer qryBuff = new StringBuffer("");

		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrhist.meterConfiguration=:mtrConfigId ");
		// Only install events are taken, so the result is the read recorded when this
		// configuration was installed.
		qryBuff.append(" and spmtrevt.spMeterEventType  =  '")
				.append(ServicePointMeterEventTypeLookup.constants.INSTALL).append("'");

		final Query<MeterRead_Id> qry = createQuery(qryBuff.toString());

		qry.bindId("mtrConfigId", mtrConfigId);
		qry.addResult("mrId", "spmtrevt.meterRead.id");

		// No order is set. With several install events for the configuration, the query does not
		// fix which read is returned.
		MeterRead_Id merId = qry.firstRow();

		return (merId);
	}

	/**********************************
	 * getRegisterReadValues
	 *****************************************/

	public Map<String, Object> getRegisterReadValues(MeterRead_Id mrId) {
		// Collects the non-time-of-use KWH and KVAH readings with their register read ids, plus
		// the read time and one remark of this meter read.
		MeterReadRegisterReads meterReadRegisterReads = mrId.getEntity().getRegisterReads();

		BigDecimal meterReadKwh = BigDecimal.ZERO;
		BigDecimal meterReadKvah = BigDecimal.ZERO;
		final Map<String, Object> readingMap = new HashMap<>(6);
		for (RegisterRead read : meterReadRegisterReads) {

			// Only registers without a time-of-use code are read. If several KWH registers
			// qualify, the last one iterated overwrites the map entries. When no register exists
			// for a unit, its keys are absent and get returns null.
			if ("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())
					&& isNull(read.getRegister().getTimeOfUseId())) {
				meterReadKwh = read.getRegisterReading();
				RegisterRead_Id kwhRead_Id = read.getId();
				readingMap.put("KWHReading", meterReadKwh);
				readingMap.put("RegKwhId", kwhRead_Id);

			} else if ("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())
					&& isNull(read.getRegister().getTimeOfUseId())) {
				meterReadKwh = meterReadKvah = read.getRegisterReading();
				RegisterRead_Id kvahRead_Id = read.getId();
				readingMap.put("KVAHReading", meterReadKvah);
				readingMap.put("RegKvahId", kvahRead_Id);
			}
		}

		DateTime previousReadDttm = null;
		MeterReadRemark previousMeterReadRemark = null;

		System.out.println();
		previousReadDttm = mrId.getEntity().getReadDateTime();
		// Added whatever registers were found, so this key is always present.
		readingMap.put("PreviousReadDttm", previousReadDttm);

		MeterReadRemarks meterReadRemarks = mrId.getEntity().getRemarks();

		// only the first remark is taken
		for (Iterator iterator = meterReadRemarks.iterator(); iterator.hasNext();) {
			MeterReadRemark readRemark = (MeterReadRemark) iterator.next();
			previousMeterReadRemark = readRemark;
			break;
		}

		readingMap.put("PreviousMeterReadRemark", previousMeterReadRemark);

		return readingMap;

	}

	/******************
	 * getStartingMeterReadId
	 **********************************************************************************/

	public MeterRead_Id getStartingMeterReadId(ServiceAgreement_Id saId) {
		StringBuffer qryBuff = new StringBuffer("");
		MeterRead_Id mrId = null;

		qryBuff.append(" from ServiceAgreementServicePoint sasp ");
		qryBuff.append(" where sasp.serviceAgreement=:saId ");

		Query<MeterRead_Id> qry = createQuery(qryBuff.toString());

		qry.bindId("saId", saId);
		// An SA linked to several service points yields several rows and only the first is kept.
		// Returns null when there are none.
		qry.addResult("mrId", "sasp.startMeterReadId");

		mrId = qry.firstRow();

		return mrId;
	}
	/****************
	 * UpdatePreAudit
	 *********************************************************************************/

	public void updatePreAdtRead(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus, String preAdtCriteria) {
		// Reads the current values, changes only the named fields and writes them back through
		// setDTO. All other fields keep their stored values.
		final CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		pradtRd_DTO.setPreAdtCritRd(preAdtCriteria);

		id.getEntity().setDTO(pradtRd_DTO);

	}

	/**
	 * Only the status changes. Any stored criteria text stays as it was.
	 */
	public void updatePreAdtReadWithNoCriteriaFailure(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus) {
		final CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		
		id.getEntity().setDTO(pradtRd_DTO);
	}

	public void updatePreAdtReadWithDtCrt(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus,
			String preAdtCriteria) {
		final CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		// Here the criteria go to the setDtFailureCrt field, not to the field written by
		// updatePreAdtRead.
		pradtRd_DTO.setDtFailureCrt(preAdtCriteria);

		id.getEntity().setDTO(pradtRd_DTO);

	}

	// Only the status is stored; criteria, UOM and read id are not written.
	public void updatePreAdtReadWithUom(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus, String preAdtCriteria,
			String uom, RegisterRead_Id readId) {
		final CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);

		id.getEntity().setDTO(pradtRd_DTO);

	}

}
