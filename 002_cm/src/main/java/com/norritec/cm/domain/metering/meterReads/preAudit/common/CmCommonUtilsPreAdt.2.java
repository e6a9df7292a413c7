package com.norritec.cm.domain.metering.meterReads.preAudit.common;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.admin.unitOfMeasure.UnitOfMeasure_Id;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Helpers for pre-audit of meter reads: finding the previous meter read for an account and meter
 * configuration, and writing status and criteria onto the pre-audit records.
 */
public class CmCommonUtilsPreAdt extends GenericBusinessObject {

	private static final Logger logger = LoggerFactory.getLogger(CmCommonUtilsPreAdt.class);

	/**
	 * This method is used to extract data regarding previous meter reading details
	 *
	 * @param saId
	 * @param mtrConfigId
	 * @return MeterReadingInfo
	 */
	public MeterReadingInfo getLastMeterReadDetails(ServiceAgreement_Id saId, MeterConfiguration_Id mtrConfigId) {
		logger.info(" Start *** meterReadingInfo ***");
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead , ");
		qryBuff.append(" RegisterRead regRead ,MeterRead mr ");
		qryBuff.append(" where bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bsegRead.endRegisterReadingId = regRead.id ");
		qryBuff.append(" and regRead.meterRead = mr.id ");
		qryBuff.append(" and bseg.serviceAgreement = :saId ");
		// Only KWH and KVAH register reads are considered; other units never count as a previous
		// read.
		qryBuff.append(" and bsegRead.unitOfMeasureId in (:Kwh ,:Kvah) ");
		// Only frozen or pending-cancel bill segments count as billed.
		qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");
		qryBuff.append(" and mr.meterConfiguration =:mtrConfigId ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);
		qry.bindId("mtrConfigId", mtrConfigId);
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
		qry.bindId("Kwh",new UnitOfMeasure_Id("KWH"));
		qry.bindId("Kvah",new UnitOfMeasure_Id("KVAH"));

		qry.addResult("prevMrId", "regRead.meterRead");
		qry.addResult("prevRead", "bsegRead.endRegisterReading");
		qry.addResult("uomCD", "bsegRead.unitOfMeasureId");
		qry.addResult("prevReadDttm", "bsegRead.endReadDateTime");
		qry.addResult("meterConfig", "mr.meterConfiguration");
		qry.addResult("endDate", "bseg.endDate");
		// Sorting by bill segment end date descending makes firstRow the most recently billed
		// read; rows sharing that end date, such as a KWH and a KVAH register, come back in no set
		// order.
		qry.orderBy("endDate", -1);

		// firstRow gives null when nothing matches, and the method then returns null rather than
		// an empty MeterReadingInfo.
		QueryResultRow row = qry.firstRow();
		MeterReadingInfo meterReadingInfo = null;

		if(!isNull(row)){
			MeterRead prevMr = (MeterRead) row.get("prevMrId");
			BigDecimal prevRead = (BigDecimal) row.get("prevRead");
			UnitOfMeasure_Id uomCD = (UnitOfMeasure_Id) row.get("uomCD");
			DateTime prevReadDttm = (DateTime) row.get("prevReadDttm");
			MeterConfiguration meterConfiguration = (MeterConfiguration) row.get("meterConfig");
			Date endDate = (Date) row.get("endDate");
			// The meter read and the configuration on the row are dereferenced directly, so the
			// join must always return both.
			meterReadingInfo = new MeterReadingInfo(prevMr.getId(), prevRead,
					uomCD, prevReadDttm, meterConfiguration.getId(), endDate);
		}
		else{
			logger.info("***No previous meter read details are available ***");
		}

		logger.info(" End *** meterReadingInfo ***" + meterReadingInfo);
		return meterReadingInfo;
	}

	/**
	 * This method is used to count the frozen or pending cancel bill segment reads
	 * for the specified Service Agreement
	 *
	 * @param saId
	 * @return rowCount
	 */
	public int checkFirstBill(ServiceAgreement_Id saId) {
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead  ");
		qryBuff.append(" where bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bseg.serviceAgreement = :saId ");
		qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
		List<QueryResultRow> rowList = qry.list();

		// This counts joined rows, not bill segments: one segment with two register reads counts
		// as 2. Callers only compare the count with zero.
		return rowList.size();
	}

	/**
	 * This method is used fetch meter read id for the specified meter configurtion
	 * within the RSP date range
	 *
	 * @param mtrConfigId
	 * @param rspDateRange
	 * @return mrId
	 */
	public MeterRead_Id getMeterReadInRSPDateRange(MeterConfiguration_Id mtrConfigId, Date[] rspDateRange) {

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrhist.meterConfiguration=:mtrConfigId ");
		// Keeps configurations still installed (no removal time) or removed inside the RSP range,
		// both ends inclusive.
		qryBuff.append(" and (spmtrhist.removalDateTime is null ");
		qryBuff.append(" or (spmtrhist.removalDateTime >=:startRSPDate ");
		qryBuff.append(" and spmtrhist.removalDateTime <=:endRSPDate )) ");

		Query<MeterRead_Id> qry = createQuery(qryBuff.toString());
		qry.bindId("mtrConfigId", mtrConfigId);
		// rspDateRange must hold at least two entries, start at index 0 and end at index 1, or
		// this throws ArrayIndexOutOfBoundsException.
		qry.bindDate("startRSPDate", rspDateRange[0]);
		qry.bindDate("endRSPDate", rspDateRange[1]);
		qry.addResult("mrId", "spmtrevt.meterRead.id");
		// No ordering is applied, so with several matching events any one of their reads may be
		// returned; null when none match.
		MeterRead_Id merId = qry.firstRow();
		return merId;
	}

	/**
	 * This method is used fetch meter read id for the specified meter configurtion
	 * from Service Point Meter Event table
	 *
	 * @param mtrConfigId
	 * @return mrId
	 */
	public MeterRead_Id getPrevMeterReadfromSpMtrEvt(MeterConfiguration_Id mtrConfigId) {

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrhist.meterConfiguration=:mtrConfigId ");
		// Only install events qualify, so the read returned is the one recorded when this
		// configuration was installed.
		qryBuff.append(" and spmtrevt.spMeterEventType  =  '"+ServicePointMeterEventTypeLookup.constants.INSTALL+"'");

		Query<MeterRead_Id> qry = createQuery(qryBuff.toString());
		qry.bindId("mtrConfigId", mtrConfigId);
		qry.addResult("mrId", "spmtrevt.meterRead.id");
		// Null when no install event exists; with several, which one comes first is not fixed.
		MeterRead_Id merId = qry.firstRow();
		return merId;
	}


	/**
	 * This method is used fetch the KWH and KVAH register readings, the read date time
	 * and the first remark for the specified meter read
	 * @param mrId
	 * @return Map<String, Object>
	 */

	public Map<String, Object> getRegisterReadValues (MeterRead_Id mrId){

		// mrId must refer to an existing meter read, since its entity is dereferenced with no null
		// check.
		MeterReadRegisterReads meterReadRegisterReads = (mrId.getEntity()).getRegisterReads();

		BigDecimal meterReadKwh = BigDecimal.ZERO;
		BigDecimal meterReadKvah = BigDecimal.ZERO;

		/** Define a Map - readingMap for storing the KWH & KVAH values and their IDs **/
		Map<String , Object> readingMap = new HashMap<String, Object>(6);

		/** Iterate the meterReadRegisterReads **/
		for ( RegisterRead read : meterReadRegisterReads )
        {
            // Only registers with no time-of-use qualify, and the UOM id is trimmed before an
            // exact, case-sensitive match on "KWH".
            if ("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) && isNull(read.getRegister().getTimeOfUseId())){

				/** Get KWH Reading **/
                meterReadKwh = read.getRegisterReading();
            	RegisterRead_Id kwhRead_Id = read.getId();

            	/** Store KWH values and its ID in readingMap**/
            	readingMap.put("KWHReading",meterReadKwh);
            	// If several registers match the same UOM, the last one iterated overwrites the
            	// earlier entry. A key is absent when no register matches.
            	readingMap.put("RegKwhId",kwhRead_Id);
            }
            else if ("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) && isNull(read.getRegister().getTimeOfUseId())){

				/**Get KVAH Reading **/
                meterReadKvah = meterReadKwh = read.getRegisterReading();
                RegisterRead_Id kvahRead_Id = read.getId();

                /** Store KVAH values and its ID in readingMap**/
                readingMap.put("KVAHReading",meterReadKvah);
                readingMap.put("RegKvahId",kvahRead_Id);
            }
        }

		DateTime previousReadDttm  = null;
		MeterReadRemark previousMeterReadRemark = null;
		System.out.println();
		// The read's own date time is stored under PreviousReadDttm, so callers treat this meter
		// read as the previous read.
		previousReadDttm = (mrId.getEntity()).getReadDateTime();
		/** Store PreviousReadDttm in readingMap**/
		readingMap.put("PreviousReadDttm",previousReadDttm);

		MeterReadRemarks meterReadRemarks = (mrId.getEntity()).getRemarks();
		Iterator iterator = meterReadRemarks.iterator();

		// Only the first remark from the iterator is kept; the map holds null when the read has no
		// remarks.
		if (iterator.hasNext()){

			MeterReadRemark readRemark = (MeterReadRemark) iterator.next();
			previousMeterReadRemark = readRemark;
		}
		readingMap.put("PreviousMeterReadRemark",previousMeterReadRemark);
		return readingMap;
	}

	/**
	 * This method is used fetch the starting meter read id of the service point
	 * of the specified service agreement
	 * @param saId
	 * @return mrId
	 */

	public MeterRead_Id getStartingMeterReadId(ServiceAgreement_Id saId) {

		StringBuffer qryBuff = new StringBuffer("");
		MeterRead_Id mrId= null;

		qryBuff.append(" from ServiceAgreementServicePoint sasp ");
		qryBuff.append(" where sasp.serviceAgreement=:saId ");

		Query<MeterRead_Id> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);
		qry.addResult("mrId", "sasp.startMeterReadId");
		// Null when the SA has no service point row; with several service points, whichever row
		// comes first is used.
		mrId = qry.firstRow();

		return mrId;
	}

	/**
	 * This method is used to update pre audit status and criteria
	 * @param id
	 * @param preAdtStatus
	 * @param preAdtCriteria
	 */

	public void updatePreAdtRead(CmChkPradtRd_Id id,PreAuditStatusLookup preAdtStatus, String preAdtCriteria ) {

		// Every update here reads the entity's DTO, changes fields on it and then writes it back
		// with setDTO.
		CmChkPradtRd_DTO pradtRd_DTO=(id.getEntity().getDTO());
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		pradtRd_DTO.setPreAdtCritRd(preAdtCriteria);
		id.getEntity().setDTO(pradtRd_DTO);

	}

	/**
	 * This method is used to update pre audit status only, without any criteria
	 * @param id
	 * @param preAdtStatus
	 */

	public void updatePreAdtReadWithNoCriteriaFailure(CmChkPradtRd_Id id,PreAuditStatusLookup preAdtStatus) {

		CmChkPradtRd_DTO pradtRd_DTO=(id.getEntity().getDTO());
		// Only the status changes; any existing criteria fields stay as they were.
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		id.getEntity().setDTO(pradtRd_DTO);

	}

	/**
	 * This method is used to update pre audit status with date failure criteria
	 * @param id
	 * @param preAdtStatus
	 * @param preAdtCriteria
	 */

	public void updatePreAdtReadWithDtCrt(CmChkPradtRd_Id id,PreAuditStatusLookup preAdtStatus, String preAdtCriteria) {

		CmChkPradtRd_DTO pradtRd_DTO=(id.getEntity().getDTO());
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		// The criteria text goes to the date-failure field, not to the read criteria field used by
		// updatePreAdtRead.
		pradtRd_DTO.setDtFailureCrt(preAdtCriteria);
		id.getEntity().setDTO(pradtRd_DTO);

	}

	/**
	 * This method is used to update pre audit status with UOM
	 * @param id
	 * @param preAdtStatus
	 * @param preAdtCriteria
	 */

	public void updatePreAdtReadWithUom(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus, String preAdtCriteria,
			String uom, RegisterRead_Id readId) {

		CmChkPradtRd_DTO pradtRd_DTO=(id.getEntity().getDTO());

		// The UOM match ignores case here. Any other UOM sets no read id or criteria, and only the
		// status is updated.
		if("KWH".equalsIgnoreCase(uom)) {

			// The id value is trimmed before storing, unlike the time-of-use variants below, which
			// store it as returned.
			pradtRd_DTO.setRegReadKwhId(readId.getIdValue().trim());
			pradtRd_DTO.setPreAdtCritKwh(preAdtCriteria);
		}
		else if ("KVAH".equalsIgnoreCase(uom)){

			pradtRd_DTO.setRegRdKvahId(readId.getIdValue().trim());
			pradtRd_DTO.setPreAdtCritKvah(preAdtCriteria);
		}
		// The status is set whether or not uom matched KWH or KVAH.
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		id.getEntity().setDTO(pradtRd_DTO);
	}

	/**
	 * This method is used to update pre audit status with UOM and TOD
	 * @param id
	 * @param preAdtStatus
	 * @param preAdtCriteria
	 */
	public void updatePreAdtReadWithUomAndTod(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus,
			String preAdtCriteria, String uom, RegisterRead_Id readId,String tod) {

		CmChkPradtRd_DTO pradtRd_DTO=(id.getEntity().getDTO());

		if("KWH".equalsIgnoreCase(uom)) {

			// tod must equal one of these seven strings exactly, with slots 1 to 7 in this order.
			// Any other value, or null, leaves only the status updated.
			if("22-5:30".equals(tod)) {

				pradtRd_DTO.setRegReadKwhTod1Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod1(preAdtCriteria);
			}
			else if("5:30-08".equals(tod)) {

				pradtRd_DTO.setRegReadKwhTod2Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod2(preAdtCriteria);
			}
			else if("08-18".equals(tod)) {

				pradtRd_DTO.setRegReadKwhTod3Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod3(preAdtCriteria);
			}
			else if("18-18:30".equals(tod)) {

				pradtRd_DTO.setRegReadKwhTod4Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod4(preAdtCriteria);
			}
			else if("18:30-19".equals(tod)) {

				pradtRd_DTO.setRegReadKwhTod5Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod5(preAdtCriteria);
			}
			else if("19-21".equals(tod)) {

				pradtRd_DTO.setRegReadKwhTod6Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod6(preAdtCriteria);
			}
			else if("21-22".equals(tod)) {

				pradtRd_DTO.setRegReadKwhTod7Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod7(preAdtCriteria);
			}
		}
		else if ("KVAH".equalsIgnoreCase(uom)){

			// The KVAH branch uses the same seven tod strings and slot numbers as the KWH branch.
			if("22-5:30".equals(tod)) {

				pradtRd_DTO.setRegReadKvahTod1Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod1(preAdtCriteria);
			}
			else if("5:30-08".equals(tod)) {

				pradtRd_DTO.setRegReadKvahTod2Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod2(preAdtCriteria);
			}
			else if("08-18".equals(tod)) {

				pradtRd_DTO.setRegReadKvahTod3Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod3(preAdtCriteria);
			}
			else if("18-18:30".equals(tod)) {

				pradtRd_DTO.setRegReadKvahTod4Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod4(preAdtCriteria);
			}
			else if("18:30-19".equals(tod)) {

				pradtRd_DTO.setRegReadKvahTod5Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod5(preAdtCriteria);
			}
			else if("19-21".equals(tod)) {

				pradtRd_DTO.setRegReadKvahTod6Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod6(preAdtCriteria);
			}
			else if("21-22".equals(tod)) {

				pradtRd_DTO.setRegReadKvahTod7Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod7(preAdtCriteria);
			}
		}
		// The status is set whether or not uom and tod matched a slot.
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		id.getEntity().setDTO(pradtRd_DTO);
	}

	/**
	 * This method is used to update Binder Status for pre audit
	 * @param cmchkpradt_Id
	 * @param lookup
	 */
	 public void populateBinderStatus(Cmchkpradt_Id cmchkpradt_Id, BinderStatusLookup lookup) {
	        Cmchkpradt cmchkpradt = cmchkpradt_Id.getEntity();
	        Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
	        // Changes only the binder status; the other overload also sets the issue date.
	        cmchkpradt_DTO.setBinderStatus(lookup);
	        cmchkpradt.setDTO(cmchkpradt_DTO);
	    }

	 /**
	  * This method is used to update Binder Status and issue date
	  * @param cmchkpradt_Id
	  * @param lookup
	  * @param rspStartDate
	  */
	 public void populateBinderStatus(Cmchkpradt_Id cmchkpradt_Id, BinderStatusLookup lookup, Date rspStartDate) {
	        Cmchkpradt cmchkpradt = cmchkpradt_Id.getEntity();
	        Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
	        cmchkpradt_DTO.setBinderStatus(lookup);
	        // The RSP start date becomes the binder's issue date along with the new status.
	        cmchkpradt_DTO.setIssueDate(rspStartDate);
	        cmchkpradt.setDTO(cmchkpradt_DTO);
	    }

	 /**
	 * This method is used to obtain Previous Meter Read ID
	 * @param acctId
	 * @param binderId
	 * @param mtrConfigId
	 * @return MeterRead_Id
	 */
	public MeterRead_Id getPreviousMeterReadId(Account_Id acctId, String binderId,
			MeterConfiguration_Id mtrConfigId) {

		/** get Service Agreement ID **/
		ServiceAgreement_Id saId = getEligibleSA(acctId);

		/* Call getLastMeterReadDetails method */
		MeterReadingInfo meterReadingInfoForLastBill = getLastMeterReadDetails(saId, mtrConfigId);

		/* Call checkFirstBill method */
		int rowCountForFirstBill = checkFirstBill(saId);

		MeterRead_Id previousMrId = null;

		// A count of zero means no frozen or pending-cancel segment exists yet, so this is the
		// first bill and the SA's starting meter read is the previous read.
		if(rowCountForFirstBill==0){

			/* Call getStartingMeterReadId method */
			previousMrId = getStartingMeterReadId(saId);
		}
		else if(rowCountForFirstBill>0 && isNull(meterReadingInfoForLastBill)){

			/* Call getPrevMeterReadfromSpMtrEvt method */
			previousMrId = getPrevMeterReadfromSpMtrEvt(mtrConfigId);
		}
		else if(rowCountForFirstBill>0 && !isNull(meterReadingInfoForLastBill)){

			previousMrId = meterReadingInfoForLastBill.getPrevMrId();
		}

		return previousMrId;
	}

	/**
	 * This method is used to obtain Previous Meter Read ID for pre audit
	 * @param acctId
	 * @param binderId
	 * @param mtrConfigId
	 * @param rspDateRange
	 * @return MeterRead_Id
	 */
	public MeterRead_Id getPreviousMeterReadIdForPreAudit(Account_Id acctId, String binderId,
			MeterConfiguration_Id mtrConfigId, Date []rspDateRange) {

		/** get Service Agreement ID **/
		ServiceAgreement_Id saId = getEligibleSA(acctId);

		/** Call getLastMeterReadDetails method **/
		MeterReadingInfo meterReadingInfoForLastBill = getLastMeterReadDetails(saId, mtrConfigId);

		/** Call checkFirstBill method **/
		int rowCountForFirstBill = checkFirstBill(saId);

		MeterRead_Id previousMrId = null;

		// Same three-way choice as getPreviousMeterReadId: starting read on a first bill, then
		// install read, then last billed read.
		if(rowCountForFirstBill==0){

			/** Call getStartingMeterReadId method **/
			previousMrId = getStartingMeterReadId(saId);
		}
		else if(rowCountForFirstBill>0 && isNull(meterReadingInfoForLastBill)){

			/** Call getPrevMeterReadfromSpMtrEvt method **/
			previousMrId = getPrevMeterReadfromSpMtrEvt(mtrConfigId);
		}
		else if(rowCountForFirstBill>0 && !isNull(meterReadingInfoForLastBill)){

			previousMrId = meterReadingInfoForLastBill.getPrevMrId();
		}
		return previousMrId;
	}
}
