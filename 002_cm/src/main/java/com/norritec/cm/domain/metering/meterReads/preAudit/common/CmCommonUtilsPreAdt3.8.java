package com.norritec.cm.domain.metering.meterReads.preAudit.common;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillingAddressSourceLookup;
import com.norritec.ccb.api.lookup.NameTypeLookup;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.admin.accountRelationshipType.AccountRelationshipType_Id;
import com.norritec.ccb.domain.admin.billCycle.BillCycle_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.UnitOfMeasure;
import com.norritec.ccb.domain.customerinfo.account.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.PersonAddressOverride;
import com.norritec.ccb.domain.customerinfo.account.PersonAddressOverride_Id;
import com.norritec.ccb.domain.customerinfo.person.Person;
import com.norritec.ccb.domain.customerinfo.person.PersonId;
import com.norritec.ccb.domain.customerinfo.person.PersonName;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint;
import com.norritec.ccb.domain.meterread.meter.Meter;
import com.norritec.ccb.domain.meterread.meter.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Query helpers for pre-audit meter read checks. Each lookup returns null, false or an empty
 * collection when nothing matches, and callers must handle that.
 */
public class CmCommonUtilsPreAdt3 extends GenericBusinessObject{

	private static final Logger logger = LoggerFactory.getLogger(CmCommonUtilsPreAdt3.class);	

	/*Returns true when the latest binder status is not bill complete*/
	public Boolean getLatestBinderStat(BillCycle_Id billCycle_Id) {
		logger.info("*** Start TimeStamp- getLatestBinderStat()***"+getSystemDateTime().getTime());
		BinderStatusLookup binderStLookup = null;
		Boolean blockInTransit = false;
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" FROM Cmchkpradt pradt where pradt.billCycle=:binderId  ");
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("binderId", billCycle_Id);
		qry.addResult("bindStatus", "pradt.binderStatus");
		qry.addResult("initDateTime", "pradt.binderInitDttm");
		// Sorted newest first so that only the most recently initiated binder row decides the
		// result.
		qry.orderBy("initDateTime", -1);
		List<QueryResultRow> bindStatus = qry.list();
		logger.info("*** bindStatus List size ***");
		QueryResultRow qRow = null;
		// With no rows for the bill cycle the result is false.
		if (bindStatus.size() > 0) {
			Iterator<QueryResultRow> bindIterater = bindStatus.iterator();
			if (bindIterater.hasNext()) {
				qRow = bindIterater.next();
				binderStLookup = (BinderStatusLookup) qRow.get("bindStatus");
				if(binderStLookup.isBillComp()){
					blockInTransit = false;
				}else{
					blockInTransit = true;
				}
			}

		}
		logger.info("*** End TimeStamp- getLatestBinderStat()***"+getSystemDateTime().getTime());
		return blockInTransit;
	}

	/**
	 * Method to get the latest Meter Configuration installed on the service point up to the given read date time
	 *
	 * @param sp
	 * @param rspDateRange
	 * @return
	 */
	public MeterConfiguration_Id getLatestMtrConfiguration(ServicePoint sp,DateTime rspDateRange) {
		logger.info("------ Get the latest meter configuration during RSP(Read Search Period) via "
				+ "getLatestMtrConfiguration(sp,rspDateRange) method--------");
		QueryResultRow row;
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt,MeterRead mr ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrevt.meterRead=mr.id ");
		qryBuff.append(" and spmtrevt.spMeterEventType=:meterEventFlg ");
		qryBuff.append(" and spmtrhist.servicePoint=:spId ");
		qryBuff.append(" and mr.readDateTime <= :endRSPDate ");
		// Only histories with no removal date count, i.e. configurations still on the service
		// point.
		qryBuff.append(" and spmtrhist.removalDateTime is null");
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindLookup("meterEventFlg", ServicePointMeterEventTypeLookup.constants.INSTALL);
		qry.bindId("spId", sp.getId());
		qry.bindDateTime("endRSPDate",rspDateRange);
		qry.addResult("spmtrHistId", "spmtrhist.id");
		qry.addResult("meterConfigId", "spmtrhist.meterConfiguration.id");
		qry.addResult("mrId", "spmtrevt.meterRead.id");
		qry.addResult("readDttm", "mr.readDateTime");
		// Newest read first, so the first row is the most recent install at or before the given
		// time; null is returned when none matches.
		qry.orderBy("readDttm", -1);
		row = qry.firstRow();
		logger.info("*** Meter info first row object ***" + row);
		MeterConfiguration_Id meterConfiguration_Id = null;
		if (!isNull(row)) {
			meterConfiguration_Id = (MeterConfiguration_Id) row.get("meterConfigId");
		}
		return meterConfiguration_Id;
	}
	public List<ServiceAgreementServicePoint_Id> getEffectiveSP(ServiceAgreement_Id saId,Date[] rspDateRange) {
		logger.info("------Getting effective SP within Read Search Period (RSP) via "
				+ "getEffectiveSP(saId,rspDateRange) method--------");
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreementServicePoint sasp ");
		qryBuff.append(" where sasp.serviceAgreement=:saId");
		// Only service point links whose howToUseRead is '+' or '-' are returned.
		qryBuff.append(" and sasp.howToUseRead in ('+','-')");
		Query<ServiceAgreementServicePoint> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);
		qry.addResult("startDateTime", "sasp.startDateTime");
		qry.addResult("saspId", "sasp.id");
		// Newest start date first, so element 0 is the most recently started link.
		qry.orderBy("startDateTime", -1);
		List<ServiceAgreementServicePoint_Id> saspList = qry.list("saspId",
				ServiceAgreementServicePoint_Id.class);
		logger.info("*** saspList size ***");
		return saspList;

	}

	/*Get the RSP(Read Search Period) Start Date*/
	public Date getRspStartDate(String preChkId) {
		Date rspStartDate = null;
		Cmchkpradt_Id pradtId = new Cmchkpradt_Id(preChkId);
		// Returns null when no pre-audit check record exists for the id or its lastMaxDateBinder
		// is empty.
		if(notNull(pradtId.getEntity())){
			StringBuilder getRspStartDate = new StringBuilder();
			getRspStartDate.append("	 from Cmchkpradt chkPradt");
			getRspStartDate.append("	 where chkPradt.id = :pradtId");

			Query<Date> getRspStartDateQuery = createQuery(getRspStartDate.toString());
			getRspStartDateQuery.bindId("pradtId",pradtId);
			getRspStartDateQuery.addResult("rspStartDate", "chkPradt.lastMaxDateBinder");
			// Only the first row is taken; the id identifies a single record.
			if(getRspStartDateQuery.listSize()>0){
				rspStartDate = getRspStartDateQuery.firstRow();
			}
		}
		return rspStartDate;
	}


	/*Get the group details for a binder*/
	public String getGroupCode(String binderIdValue) {
		String groupCode = null;
		// The id is trimmed before use, so binderIdValue must not be null; surrounding blanks do
		// not affect the lookup.
		BillCycle_Id billCycleId = new BillCycle_Id(binderIdValue.trim());
		Query getGroupCode = createQuery(
				"	 from CmBinderDetail binderDetail where binderDetail.id.billCycle = :billCycle");
		getGroupCode.bindId("billCycle",billCycleId);
		getGroupCode.addResult("groupCode", "binderDetail.groupCd");
		// The first row's group code is returned, or null when the bill cycle has no binder
		// detail.
		if(getGroupCode.listSize()>0){
			groupCode = (String) getGroupCode.firstRow();
		}
		return groupCode;
	}

	/*Get the Window Start/End Date*/
	public ArrayList<Date> getWindowStartEndDate(String preCheckId) {
		Query<QueryResultRow> getWinStartAndEndDt =  createQuery("	 from Cmchkpradt chkPradt where chkPradt.id = :preCheckId");
		Cmchkpradt_Id preChkId =	new Cmchkpradt_Id(preCheckId);
		getWinStartAndEndDt.bindId("preCheckId", preChkId);
		getWinStartAndEndDt.addResult("winStartDate", "chkPradt.windowStartDate");
		getWinStartAndEndDt.addResult("winEndDate", "chkPradt.windowEndDate");

		ArrayList<Date> stAndEndDate = new ArrayList<>();

		if(getWinStartAndEndDt.listSize()>0){
			QueryResultRow resultRow = getWinStartAndEndDt.firstRow();
			Date windStartDate;
			try {
				windStartDate = (Date) resultRow.get("winStartDate");
				// Both casts run before either add, so the list holds either both dates or
				// nothing; a date may still be null if its column is empty.
				Date windEndDate = (Date) resultRow.get("winEndDate");
				stAndEndDate.add(windStartDate);
				stAndEndDate.add(windEndDate);
			} catch (ClassCastException typeCastExeception) {
				typeCastExeception.printStackTrace();
				logger.error(" Not Valid Windows Start/End Date for Pre Chk Id : "+preCheckId);
			}

		}
		return stAndEndDate;
	}

	public RegisterRead_Id getLastMeterReadDetails(ServiceAgreement_Id masterSaId) {
		StringBuilder getLastRegReadDetail = new StringBuilder();
		getLastRegReadDetail.append("	from BillSegment bseg, BillSegmentRegisterRead bSegRead");
		getLastRegReadDetail.append("	where bSegRead.id.billSegment = bseg.id");
		getLastRegReadDetail.append("	and bseg.serviceAgreement = :masterSaId");
		// Only frozen or pending-cancel bill segments count.
		getLastRegReadDetail.append("	and bseg.billSegmentStatus in (:bsegStatus1, :bsegStatus2)");
		Query<QueryResultRow> getLastRegisterReadDetailQuery = createQuery(getLastRegReadDetail.toString());
		getLastRegisterReadDetailQuery.bindLookup("bsegStatus1", BillSegmentStatusLookup.constants.FROZEN);
		getLastRegisterReadDetailQuery.bindLookup("bsegStatus2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
		getLastRegisterReadDetailQuery.bindId("masterSaId", masterSaId);
		getLastRegisterReadDetailQuery.addResult("endRegRead", "bSegRead.endRegisterReadingId");
		getLastRegisterReadDetailQuery.addResult("bsegEndDt", "bseg.endDate");
		// Latest bill segment end date first, so the end register read of the most recent segment
		// is returned, or null if there is none.
		getLastRegisterReadDetailQuery.orderBy("bsegEndDt", -1);
		RegisterRead_Id endRegisterReadId = null;
		if(notNull(getLastRegisterReadDetailQuery.firstRow())){
			QueryResultRow firstRow = getLastRegisterReadDetailQuery.firstRow();
			endRegisterReadId =   (RegisterRead_Id) firstRow.get("endRegRead");
		};
		return endRegisterReadId;
	}


	public MeterRead_Id getPreviousMeterRead(ServiceAgreement_Id saId) {
		Query<ServiceAgreementServicePoint> getStartMeterRead = createQuery("	 from ServiceAgreementServicePoint saSp "
				+ "  where saSp.serviceAgreement = :serviceAgreement");
		getStartMeterRead.bindId("serviceAgreement", saId);
		getStartMeterRead.addResult("prevMeterRead", "saSp.startMeterReadId");
		getStartMeterRead.addResult("startDateTime", "saSp.startDateTime");
		// Newest start date first, so the start meter read comes from the latest service point
		// link of the agreement.
		getStartMeterRead.orderBy("startDateTime", -1);
		MeterRead_Id startMeterReadID = null;
		if(notNull(getStartMeterRead)){
			ServiceAgreementServicePoint saSp = getStartMeterRead.firstRow();
			if(notNull(saSp)){
				startMeterReadID = saSp.getStartMeterReadId();
			}

		}

		return startMeterReadID;

	}

	public Meter_Id getMeterId(MeterRead_Id meterReadId) {
		StringBuilder getMeterIdQuery = new StringBuilder();
		getMeterIdQuery.append("	from MeterConfiguration  meterConfiguration, MeterRead mtRead");
		getMeterIdQuery.append("	where mtRead.meterConfiguration = meterConfiguration.id");
		getMeterIdQuery.append("	and mtRead.id = :meterReadId");
		Query<QueryResultRow> getMeterQuery = createQuery(getMeterIdQuery.toString());
		getMeterQuery.bindId("meterReadId",meterReadId);
		getMeterQuery.addResult("meterId", "meterConfiguration.meter");
		Meter meter = null;
		if(getMeterQuery.listSize()>0){
			meter = (Meter) getMeterQuery.firstRow();
		}
		// Returns null when the meter read or its configuration's meter is not found.
		if(isNull(meter)){
			return null;
		}
		return meter.getId();
	}

	public Map<String,String> getPersonDetails(Account_Id accountId) {
		Query<Object[]> getPersonDetails = createQuery( 
				" from Person per, PersonName perName, AccountPerson acctPer "
						+ " where per.id = perName.id.person.id "
						+ " and acctPer.id.person.id=per.id "
						+ " and acctPer.isMainCustomer =:mainCustomer "
						+ " and acctPer.id.account=:account "
						+ " and acctPer.accountRelationshipType=:relation "
						+ " and perName.nameType=:nameType");
		
		getPersonDetails.bindBoolean("mainCustomer", Bool.TRUE);
		getPersonDetails.bindEntity("account",(SimpleKeyedBusinessEntity) accountId.getEntity());
		// Only the main-customer person with relationship type MAIN and a primary name is read.
		getPersonDetails.bindId("relation", new AccountRelationshipType_Id("MAIN"));
		getPersonDetails.bindLookup("nameType", NameTypeLookup.constants.PRIMARY);
		List<Object[]> personDetails =  getPersonDetails.list();
		Map<String,String> requiredPersonDetails = new HashMap<>();
		// Every row writes the same keys, so when the account matches several rows the values from
		// the last row win.
		for(Object[] personDetail: personDetails) {
			Person per = (Person)personDetail[0];
			AccountPerson acctPer = (AccountPerson)personDetail[2];
			String address1 = null;
			// For any other billing address source, address1 stays null and is still put under
			// "address1".
			if(acctPer.getBillAddressSource().equals(BillingAddressSourceLookup.constants.PERSON)) {
				address1 = per.getAddress1().replace(",", " ");
			}
			else if(acctPer.getBillAddressSource().equals(BillingAddressSourceLookup.constants.ACCOUNT_OVERRIDE)){
				PersonAddressOverride_Id perId = new PersonAddressOverride_Id(acctPer);
				PersonAddressOverride  perOver =  perId.getEntity();
				address1 = perOver.getAddress1().replace(",", " ");
			}
			requiredPersonDetails.put("address1", address1);
			PersonName perName = (PersonName)personDetail[1];
			// Commas are replaced with spaces in the name and address values.
			String entityName = perName.getUppercaseEntityName().replace(",", " ");
			requiredPersonDetails.put("entityName", entityName);
			for (PersonId perIdentity: per.getIds()){
				// "kNo" is set only when the person has an id of type LEGACTNO; if there are
				// several, the last one wins.
				if(perIdentity.getId().getIdType().getId().getIdValue().trim().equals("LEGACTNO")){
					String kNo = perIdentity.getPersonIdNumber().trim();
					requiredPersonDetails.put("kNo", kNo);
				}
			}
			
		} 
		return requiredPersonDetails;
	}

	public Map<String,BigDecimal> getLastMeterReads(MeterRead_Id prevMeterReadId) { 
		StringBuilder getPrevMeterReadQuery = new StringBuilder();
		getPrevMeterReadQuery.append("	from RegisterRead registerRead,Register register,MeterConfiguration meterConfiguration, MeterRead meterRead"); 
		getPrevMeterReadQuery.append("	where registerRead.register = register.id");
		getPrevMeterReadQuery.append("	and register.meterConfiguration.meter = meterConfiguration.meter");
		getPrevMeterReadQuery.append("	and meterConfiguration.id = meterRead.meterConfiguration");
		getPrevMeterReadQuery.append("	and meterRead.id = registerRead.meterRead");
		getPrevMeterReadQuery.append("	and registerRead.meterRead = :meterRead");
		Query<QueryResultRow> getPrevMeterRead = createQuery(getPrevMeterReadQuery.toString());
		getPrevMeterRead.bindId("meterRead", prevMeterReadId);
		getPrevMeterRead.addResult("uomCode", "register.unitOfMeasure");
		getPrevMeterRead.addResult("regRead", "registerRead.registerReading");
		List<QueryResultRow> prevMeterReadList = getPrevMeterRead.list();
		Map<String,BigDecimal> meterRegRead = new HashMap<>();
		for(QueryResultRow prevMeterReadRow:prevMeterReadList) {
			UnitOfMeasure uom = (UnitOfMeasure) prevMeterReadRow.get("uomCode");
			BigDecimal regRead = (BigDecimal) prevMeterReadRow.get("regRead");
			// Keyed by the trimmed unit of measure code, so two registers with the same unit keep
			// only the last reading. The map is empty when the read has no register reads. Values
			// are ICU BigDecimals, not java.math ones.
			meterRegRead.put(uom.getId().getIdValue().trim(), regRead);
		}
		return meterRegRead;
	}

	public DateTime getLastReadDateTime(MeterRead_Id prevMeterReadId) {
		Query<MeterRead>getLastMeterReadDateTime =  createQuery(" from MeterRead mtrRead where mtrRead.id = :meterReadId ");
		getLastMeterReadDateTime.bindId("meterReadId", prevMeterReadId);
		DateTime readDateTime = null;
		// Returns null when no meter read exists for the id.
		if(getLastMeterReadDateTime.listSize()>0){
			MeterRead meterRead =getLastMeterReadDateTime.firstRow();
			readDateTime = meterRead.getReadDateTime();
		}
		return readDateTime;
	}

	public String getLastMeterReadRemark(MeterRead_Id prevMeterReadId) {
		Query<MeterReadRemark> getLastMeterReadRemarkCode = createQuery(" from MeterReadRemark meterReadRemark "
				+ "where meterReadRemark.id.meterRead = :meterReadId");
		getLastMeterReadRemarkCode.bindId("meterReadId", prevMeterReadId);

		String meterReaderRemark = null;
		if(getLastMeterReadRemarkCode.listSize() > 0){
			// When a read has several remarks only the first row returned is used; the query gives
			// no order.
			MeterReadRemark readRemark = getLastMeterReadRemarkCode.firstRow();
			meterReaderRemark = readRemark.getId().getMeterReaderRemarkId().getIdValue().toString().trim();
		}
		// A missing remark is only logged; the caller receives null.
		if(!notNull(meterReaderRemark)){
			logger.info(" No Meter Reader Remark Code found for Meter Read : "+prevMeterReadId.getIdValue().trim() );
		}
		return meterReaderRemark;
	}

	public void updatePreAdtReadWithHighLowValues(CmChkPradtRd_Id id, BigDecimal highCons, BigDecimal lowCons, String uom) {
		// The DTO is a working copy; the new limits reach the entity only through setDTO below.
		CmChkPradtRd_DTO pradtRd_DTO = ((CmChkPradtRd)id.getEntity()).getDTO();
		pradtRd_DTO.setHighLimit(highCons);
		pradtRd_DTO.setLowLimit(lowCons);
		((CmChkPradtRd)id.getEntity()).setDTO(pradtRd_DTO);
	}

	public Boolean checkFinalBillGenerated(ServiceAgreement_Id saId) {
		StringBuilder lastFrozenBillSegmentAtAccountQuery = new StringBuilder();
		lastFrozenBillSegmentAtAccountQuery.append(" FROM  Bill B, BillSegment BSEG , BillSegmentRegisterRead BSR");
		lastFrozenBillSegmentAtAccountQuery.append(" WHERE B.id = BSEG.billId");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.id = BSR.id.billSegment");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   B.account =:acctId");
		// Status codes are compared as literal values here rather than through the lookup
		// constants.
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.billSegmentStatus in('50','70')");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.masterBillSegmentId = ' '");//only closing bill segments without a master bill segment
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.isClosingBillSegment= 'Y'");

		Query getLastFrozenBillSegmentAtAccount = createQuery(lastFrozenBillSegmentAtAccountQuery.toString());
		// The check runs on the service agreement's account, so a closing bill segment from any
		// agreement on that account makes this return true.
		getLastFrozenBillSegmentAtAccount.bindEntity("acctId", (SimpleKeyedBusinessEntity) ((ServiceAgreement)saId.getEntity()).getAccount());
		getLastFrozenBillSegmentAtAccount.addResult("accountId", "B.account");
		getLastFrozenBillSegmentAtAccount.addResult("billId", "B.id");
		getLastFrozenBillSegmentAtAccount.addResult("endRegisterReadingId", "BSR.endRegisterReadingId");
		getLastFrozenBillSegmentAtAccount.addResult("bsrendDatetime", "BSR.endReadDateTime");

		Boolean finalBillGenerated ;
		// Only the row count matters; the selected columns are not read.
		if(getLastFrozenBillSegmentAtAccount.listSize() > 0){
			finalBillGenerated = true;
		}else{
			finalBillGenerated = false;
		}
		return finalBillGenerated;
	}


}
