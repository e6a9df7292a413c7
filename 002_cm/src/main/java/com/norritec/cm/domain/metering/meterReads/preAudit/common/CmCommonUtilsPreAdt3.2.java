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
import java.util.List;
import java.util.Map;

/**
 * Queries and update helpers for the pre-audit check of meter reads. Every query here counts a
 * bill segment only when its bill carries the BILBASIS characteristic with value OK and the
 * segment is frozen or pending cancel.
 */
public class CmCommonUtilsPreAdt3 extends GenericBusinessObject {

	private final static Logger logger = LoggerFactory.getLogger(CmCommonUtilsPreAdt3.class);;

	public MeterReadingInfo getLastMeterReadDetails(MeterConfiguration_Id mtrConfigId) {
		logger.info(" Start *** meterReadingInfo ***");
		CharacteristicType_Id charId = new CharacteristicType_Id("BILBASIS");
		logger.info(" Start *** meterReadingInfo ***");

		StringBuffer qryBuff = new StringBuffer("");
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

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());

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
		// Latest bill segment end date first, so the first row is the most recently billed KWH or
		// KVAH end reading on this meter configuration. Only the end date sets the order, so rows
		// with the same end date have no fixed order among them.
		qry.orderBy("endDate", -1);
		QueryResultRow row = qry.firstRow();

		// Stays null when no billed read exists, for example for a newly installed meter. Callers
		// must handle a null result.
		MeterReadingInfo meterReadingInfo = null;
		if (!isNull(row)) {
			MeterRead prevMr = (MeterRead) row.get("prevMrId");
			BigDecimal prevRead = (BigDecimal) row.get("prevRead");
			UnitOfMeasure_Id uomCD = (UnitOfMeasure_Id) row.get("uomCD");
			DateTime prevReadDttm = (DateTime) row.get("prevReadDttm");
			MeterConfiguration meterConfiguration = (MeterConfiguration) row.get("meterConfig");
			Date endDate = (Date) row.get("endDate");
			meterReadingInfo = new MeterReadingInfo(prevMr.getId(), prevRead, uomCD, prevReadDttm,
					meterConfiguration.getId(), endDate);
		} else {
			logger.info("***No previous meter read details are available ***");
		}
		logger.info(new StringBuilder(" End *** meterReadingInfo ***").append(meterReadingInfo).toString());
		return meterReadingInfo;

	}

	/**
	 * Same lookup as getLastMeterReadDetails, but the given removal read is left out. This lets
	 * the latest billed read be found from before that read.
	 */
	public MeterReadingInfo getLastOldMeterReadDetails(MeterConfiguration_Id mtrConfigId, MeterRead_Id removalRead) {
		logger.info(" Start *** meterReadingInfo ***");

		CharacteristicType_Id charId = new CharacteristicType_Id("BILBASIS");
		logger.info(" Start *** meterReadingInfo ***");

		StringBuffer qryBuff = new StringBuffer("");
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
		// Excludes the removal read itself. Without this, a removal read that has already been
		// billed would come back as its own previous read.
		qryBuff.append(" and mr.id !=:mrId ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());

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
			MeterRead prevMr = (MeterRead) row.get("prevMrId");
			BigDecimal prevRead = (BigDecimal) row.get("prevRead");
			UnitOfMeasure_Id uomCD = (UnitOfMeasure_Id) row.get("uomCD");
			DateTime prevReadDttm = (DateTime) row.get("prevReadDttm");
			MeterConfiguration meterConfiguration = (MeterConfiguration) row.get("meterConfig");
			Date endDate = (Date) row.get("endDate");
			meterReadingInfo = new MeterReadingInfo(prevMr.getId(), prevRead, uomCD, prevReadDttm,
					meterConfiguration.getId(), endDate);
		} else {
			logger.info("***No previous meter read details are available ***");
		}
		logger.info(new StringBuilder(" End *** meterReadingInfo ***").append(meterReadingInfo).toString());
		return meterReadingInfo;

	}

	/**
	 * Returns the number of joined rows, not the number of bills. Each bill segment counts once
	 * per register read linked to it. For example, one segment with a KWH and a KVAH register read
	 * gives 2. Zero means no qualifying bill has been found for the agreement.
	 */
	public int checkFirstBill(ServiceAgreement_Id saId) {
		CharacteristicType_Id charId = new CharacteristicType_Id("BILBASIS");
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead ,BillCharacteristic billChar ");
		qryBuff.append(" where bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bseg.serviceAgreement = :saId ");
		qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");
		qryBuff.append(" and bseg.billId = billChar.id.bill");
		qryBuff.append(" and billChar.id.characteristicType = :billCharTypeCode");
		qryBuff.append(" and billChar.characteristicValue = :billCharValue");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
		qry.bindEntity("billCharTypeCode", charId.getEntity());
		qry.bindStringProperty("billCharValue", BillCharacteristic.properties.characteristicValue, "OK");

		List<QueryResultRow> rowList = qry.list();
		return rowList.size();

	}

	/**
	 * rspDateRange[0] is the start date and rspDateRange[1] is the end date. The array must hold
	 * at least two entries. Both bounds are inclusive.
	 */
	public MeterRead_Id getMeterReadInRSPDateRange(MeterConfiguration_Id mtrConfigId, Date[] rspDateRange) {
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrhist.meterConfiguration=:mtrConfigId ");
		// A meter history with no removal date is still installed, so it matches whatever the
		// range is.
		qryBuff.append(" and (spmtrhist.removalDateTime is null ");
		qryBuff.append(" or (spmtrhist.removalDateTime >=:startRSPDate ");
		qryBuff.append(" and spmtrhist.removalDateTime <=:endRSPDate )) ");

		Query<MeterRead_Id> qry = createQuery(qryBuff.toString());
		qry.bindId("mtrConfigId", mtrConfigId);
		qry.bindDate("startRSPDate", rspDateRange[0]);
		qry.bindDate("endRSPDate", rspDateRange[1]);

		qry.addResult("mrId", "spmtrevt.meterRead.id");
		// No order is set, so when several events match, any one of their meter reads may come
		// back. Returns null when nothing matches.
		MeterRead_Id merId = qry.firstRow();
		return merId;
	}

	/**
	 * Finds the meter read recorded on the install event of this meter configuration. Returns null
	 * when no install event exists.
	 */
	public MeterRead_Id getPrevMeterReadfromSpMtrEvt(MeterConfiguration_Id mtrConfigId) {
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrhist.meterConfiguration=:mtrConfigId ");
		qryBuff.append(" and spmtrevt.spMeterEventType  =  '")
				.append(ServicePointMeterEventTypeLookup.constants.INSTALL).append("'");

		Query<MeterRead_Id> qry = createQuery(qryBuff.toString());
		qry.bindId("mtrConfigId", mtrConfigId);
		qry.addResult("mrId", "spmtrevt.meterRead.id");
		MeterRead_Id merId = qry.firstRow();
		return merId;
	}

	/**
	 * Builds a map with the keys KWHReading, RegKwhId, KVAHReading, RegKvahId, PreviousReadDttm
	 * and PreviousMeterReadRemark. The reading and id keys are only present when a matching
	 * register exists.
	 */
	public Map<String, Object> getRegisterReadValues(MeterRead_Id mrId) {
		MeterReadRegisterReads meterReadRegisterReads = ((MeterRead) mrId.getEntity()).getRegisterReads();
		BigDecimal meterReadKwh = BigDecimal.ZERO;
		BigDecimal meterReadKvah = BigDecimal.ZERO;
		Map<String, Object> readingMap = new HashMap<String, Object>(6);

		for (RegisterRead read : meterReadRegisterReads) {

			// Only registers without a time-of-use id are taken, so time-of-use registers are
			// never picked up here. If two such registers share a unit, the later one in the loop
			// overwrites the earlier.
			if ("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())
					&& isNull(read.getRegister().getTimeOfUseId())) {
				meterReadKwh = read.getRegisterReading();
				RegisterRead_Id kwhRead_Id = read.getId();
				readingMap.put("KWHReading", meterReadKwh);
				readingMap.put("RegKwhId", kwhRead_Id);
			}

			else if ("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())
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
		previousReadDttm = ((MeterRead) mrId.getEntity()).getReadDateTime();
		readingMap.put("PreviousReadDttm", previousReadDttm);

		// only the first remark is taken
		MeterReadRemarks meterReadRemarks = ((MeterRead) mrId.getEntity()).getRemarks();
		for (MeterReadRemark readRemark : meterReadRemarks) {
			previousMeterReadRemark = readRemark;
			break;
		}
		// Put even when the read has no remarks, in which case the value is null.
		readingMap.put("PreviousMeterReadRemark", previousMeterReadRemark);
		return readingMap;
	}

	/**
	 * Gives the start meter read of the first service agreement service point row found. No order
	 * is set, so with several service points the choice among them is not fixed. Returns null when
	 * the agreement has none.
	 */
	public MeterRead_Id getStartingMeterReadId(ServiceAgreement_Id saId) {
		StringBuffer qryBuff = new StringBuffer("");
		MeterRead_Id mrId = null;
		qryBuff.append(" from ServiceAgreementServicePoint sasp ");
		qryBuff.append(" where sasp.serviceAgreement=:saId ");

		Query<MeterRead_Id> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);

		qry.addResult("mrId", "sasp.startMeterReadId");
		mrId = qry.firstRow();
		return mrId;
	}

	/**
	 * Each update reads the DTO, changes it and writes it back through setDTO. Changes made to the
	 * DTO alone are not stored on the entity.
	 */
	public void updatePreAdtRead(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus, String preAdtCriteria) {
		CmChkPradtRd_DTO pradtRd_DTO = ((CmChkPradtRd) id.getEntity()).getDTO();
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		pradtRd_DTO.setPreAdtCritRd(preAdtCriteria);
		((CmChkPradtRd) id.getEntity()).setDTO(pradtRd_DTO);
	}

	/**
	 * Sets only the status. Any criteria text already stored is left as it is.
	 */
	public void updatePreAdtReadWithNoCriteriaFailure(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus) {
		CmChkPradtRd_DTO pradtRd_DTO = ((CmChkPradtRd) id.getEntity()).getDTO();
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		((CmChkPradtRd) id.getEntity()).setDTO(pradtRd_DTO);
	}

	/**
	 * The criteria text goes into the date failure field, not into the read criteria field that
	 * updatePreAdtRead writes.
	 */
	public void updatePreAdtReadWithDtCrt(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus,
			String preAdtCriteria) {
		CmChkPradtRd_DTO pradtRd_DTO = ((CmChkPradtRd) id.getEntity()).getDTO();
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		pradtRd_DTO.setDtFailureCrt(preAdtCriteria);
		((CmChkPradtRd) id.getEntity()).setDTO(pradtRd_DTO);
	}

	public void updatePreAdtReadWithUom(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus, String preAdtCriteria,
			String uom, RegisterRead_Id readId) {
		CmChkPradtRd_DTO pradtRd_DTO = ((CmChkPradtRd) id.getEntity()).getDTO();

		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		((CmChkPradtRd) id.getEntity()).setDTO(pradtRd_DTO);
	}

	/**
	 * Stores the register read id and criteria in one of seven time-of-use slots per unit. The
	 * unit is matched without regard to case, but the time-of-use label must match exactly. For
	 * example, KWH with 08-18 fills slot 3. If the unit or label does not match, only the status
	 * is updated. readId must not be null when a slot matches.
	 */
	public void updatePreAdtReadWithUomAndTod(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus,
			String preAdtCriteria, String uom, RegisterRead_Id readId, String tod) {
		CmChkPradtRd_DTO pradtRd_DTO = ((CmChkPradtRd) id.getEntity()).getDTO();

		if ("KWH".equalsIgnoreCase(uom)) {

			if ("22-5:30".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod1Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod1(preAdtCriteria);
			} else if ("5:30-08".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod2Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod2(preAdtCriteria);
			} else if ("08-18".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod3Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod3(preAdtCriteria);
			} else if ("18-18:30".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod4Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod4(preAdtCriteria);
			} else if ("18:30-19".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod5Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod5(preAdtCriteria);
			} else if ("19-21".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod6Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod6(preAdtCriteria);
			} else if ("21-22".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod7Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod7(preAdtCriteria);
			}
		} else if ("KVAH".equalsIgnoreCase(uom)) {

			if ("22-5:30".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod1Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod1(preAdtCriteria);
			} else if ("5:30-08".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod2Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod2(preAdtCriteria);
			} else if ("08-18".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod3Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod3(preAdtCriteria);
			} else if ("18-18:30".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod4Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod4(preAdtCriteria);
			} else if ("18:30-19".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod5Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod5(preAdtCriteria);
			} else if ("19-21".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod6Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod6(preAdtCriteria);
			} else if ("21-22".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod7Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod7(preAdtCriteria);
			}
		}
		// Set after the slot so the status is stored even when no slot matched.
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		((CmChkPradtRd) id.getEntity()).setDTO(pradtRd_DTO);
	}

}
