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

public class CmCommonUtilsPreAdtNew2 extends GenericBusinessObject {

	// logger
	private static final Logger logger = LoggerFactory.getLogger(CmCommonUtilsPreAdtNew2.class);
	
	/**
	 * Returns true when the latest-initialised pre-audit row for the bill cycle has a status other
	 * than bill complete, and false when it is bill complete or no row exists.
	 */
	public Boolean getLatestBinderStat(BillCycle_Id billCycle_Id) {
		logger.info(new StringBuilder("*** Start TimeStamp- getLatestBinderStat()***").append(getSystemDateTime().getTime()).toString());
		Query<QueryResultRow> qry;
		StringBuffer qryBuff;
		BinderStatusLookup binderStLookup = null;
		Boolean blockInTransit = false;

		qryBuff = new StringBuffer("");

		qryBuff.append(" FROM Cmchkpradt pradt where pradt.billCycle=:binderId  ");
		qry = createQuery(qryBuff.toString());
		qry.bindId("binderId", billCycle_Id);
		qry.addResult("bindStatus", "pradt.binderStatus");
		qry.addResult("initDateTime", "pradt.binderInitDttm");
		// Descending init time puts the most recently initialised row first, and only that row
		// decides the result.
		qry.orderBy("initDateTime", -1);

		List<QueryResultRow> bindStatus = qry.list();
		logger.info("*** bindStatus List size ***");
		QueryResultRow qRow = null;
		if (bindStatus.size() > 0) {
			Iterator<QueryResultRow> bindIterater = bindStatus.iterator();
			if (bindIterater.hasNext()) {
				qRow = bindIterater.next();
				binderStLookup = (BinderStatusLookup) qRow.get("bindStatus");
				if (binderStLookup.isBillComp()) {
					blockInTransit = false;
				} else {
					blockInTransit = true;
				}
			}

		}
		logger.info(new StringBuilder("*** End TimeStamp- getLatestBinderStat()***").append(getSystemDateTime().getTime()).toString());

		return blockInTransit;
	}

	/**
	 * Returns the meter configuration of the latest meter install read on the service point up to the end of the Read
	 * Search Period, for a meter that has not been removed.
	 */
	public MeterConfiguration_Id getLatestMtrConfiguration(ServicePoint sp, DateTime rspDateRange) {

		logger.info(
				"------ Get the latest meter configuration during RSP(Read Search Period) via getLatestMtrConfiguration(sp,rspDateRange) method--------");

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt,MeterRead mr ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrevt.meterRead=mr.id ");
		qryBuff.append(" and spmtrevt.spMeterEventType=:meterEventFlg ");
		qryBuff.append(" and spmtrhist.servicePoint=:spId ");
		qryBuff.append(" and mr.readDateTime <= :endRSPDate ");
		// A null removal date limits the search to meter histories whose meter is still installed.
		qryBuff.append(" and spmtrhist.removalDateTime is null");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindLookup("meterEventFlg", ServicePointMeterEventTypeLookup.constants.INSTALL);
		qry.bindId("spId", sp.getId());
		qry.bindDateTime("endRSPDate", rspDateRange);
		qry.addResult("spmtrHistId", "spmtrhist.id");
		qry.addResult("meterConfigId", "spmtrhist.meterConfiguration.id");
		qry.addResult("mrId", "spmtrevt.meterRead.id");
		qry.addResult("readDttm", "mr.readDateTime");
		// Descending read time makes the first row the latest install read on or before the end of
		// the Read Search Period; the result is null when there is none.
		qry.orderBy("readDttm", -1);

		QueryResultRow row = qry.firstRow();
		logger.info(new StringBuilder("*** Meter info first row object ***").append(String.valueOf(row)).toString());

		MeterConfiguration_Id meterConfiguration_Id = null;
		if (!isNull(row)) {
			// the meter configuration is taken from the SP meter history
			meterConfiguration_Id = (MeterConfiguration_Id) row.get("meterConfigId");
		}
		return meterConfiguration_Id;

	}

	/**
	 * Returns the service agreement / service point ids of the service agreement whose reads are used, latest start
	 * first.
	 */
	public List<ServiceAgreementServicePoint_Id> getEffectiveSP(ServiceAgreement_Id saId, Date[] rspDateRange) {
		logger.info(
				"------Getting effective SP within Read Search Period (RSP) via getEffectiveSP(saId,rspDateRange) method--------");

		// query retrieves the service agreement service point details of the
		// service agreement passed to the method
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreementServicePoint sasp ");
		qryBuff.append(" where sasp.serviceAgreement=:saId");
		// Only links whose reads are added or subtracted are returned, so links with any other
		// read usage are left out.
		qryBuff.append(" and sasp.howToUseRead in ('+','-')");

		Query<ServiceAgreementServicePoint> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);
		qry.addResult("startDateTime", "sasp.startDateTime");
		qry.addResult("saspId", "sasp.id");
		// Latest start first, so index 0 is the most recent link; the list is empty when the
		// agreement has none.
		qry.orderBy("startDateTime", -1);

		List<ServiceAgreementServicePoint_Id> saspList = qry.list("saspId", ServiceAgreementServicePoint_Id.class);
		logger.info("*** saspList size ***");

		return saspList;
	}

	public Date getRspStartDate(String preChkId) {
		Date rspStartDate = null;
		Cmchkpradt_Id pradtId = new Cmchkpradt_Id(preChkId);
		// The query runs only when the pre-audit row exists; otherwise null is returned.
		if (notNull(pradtId.getEntity())) {
			StringBuilder getRspStartDate = new StringBuilder();
			getRspStartDate.append("    from Cmchkpradt chkPradt");
			getRspStartDate.append("    where chkPradt.id = :pradtId");

			Query<Date> getRspStartDateQuery = createQuery(getRspStartDate.toString());
			getRspStartDateQuery.bindId("pradtId", pradtId);
			// The last max date of the binder is returned as the start of the Read Search Period.
			getRspStartDateQuery.addResult("rspStartDate", "chkPradt.lastMaxDateBinder");
			if (getRspStartDateQuery.listSize() > 0) {
				rspStartDate = getRspStartDateQuery.firstRow();
			}
		}

		return rspStartDate;

	}

	public String getGroupCode(String binderIdValue) {
		String groupCode = null;
		// The binder id is trimmed before use, so it must not be null. When no detail row exists
		// the group code stays null.
		BillCycle_Id billCycleId = new BillCycle_Id(binderIdValue.trim());
		Query getGroupCode = createQuery("   from CmBinderDetail binderDetail where binderDetail.id.billCycle = :billCycle");
		getGroupCode.bindId("billCycle", billCycleId);
		getGroupCode.addResult("groupCode", "binderDetail.groupCd");
		if (getGroupCode.listSize() > 0) {
			groupCode = (String) getGroupCode.firstRow();
		}
		return groupCode;

	}

	public ArrayList<Date> getWindowStartEndDate(String preCheckId) {
		Query<QueryResultRow> getWinStartAndEndDt = createQuery(
				"  from Cmchkpradt chkPradt where chkPradt.id = :preCheckId");
		Cmchkpradt_Id preChkId = new Cmchkpradt_Id(preCheckId);
		getWinStartAndEndDt.bindId("preCheckId", preChkId);
		getWinStartAndEndDt.addResult("winStartDate", "chkPradt.windowStartDate");
		getWinStartAndEndDt.addResult("winEndDate", "chkPradt.windowEndDate");
		ArrayList<Date> stAndEndDate = new ArrayList<>();
		if (getWinStartAndEndDt.listSize() > 0) {
			QueryResultRow resultRow = getWinStartAndEndDt.firstRow();

			try {
				Date windStartDate = (Date) resultRow.get("winStartDate");
				Date windEndDate = (Date) resultRow.get("winEndDate");
				stAndEndDate.add(windStartDate);
				// Both casts run before either add, so the list holds the start date at index 0
				// and the end date at index 1, or stays empty when no row exists or either column
				// is not a Date.
				stAndEndDate.add(windEndDate);
			} catch (ClassCastException typeCastExeception) {
				typeCastExeception.printStackTrace();
				logger.error(
						new StringBuilder(" Not Valid Windows Start/End Date for Pre Chk Id : ").append(preCheckId).toString());
			}
		}

		return stAndEndDate;

	}

	/**
	 * This method will return the end Register Reads Id from bill Segment register read
	 */
	public RegisterRead_Id getLastMeterReadDetails(ServiceAgreement_Id masterSaId) {

		// This query returns last meter read from the last completed bill
		StringBuilder getLastRegReadDetail = new StringBuilder();
		getLastRegReadDetail.append("   from BillSegment bseg, BillSegmentRegisterRead bSegRead");
		getLastRegReadDetail.append("   where bSegRead.id.billSegment = bseg.id");
		getLastRegReadDetail.append("   and bseg.serviceAgreement = :masterSaId");
		getLastRegReadDetail.append("   and bseg.billSegmentStatus in (:bsegStatus1, :bsegStatus2)");

		Query<QueryResultRow> getLastRegisterReadDetailQuery = createQuery(getLastRegReadDetail.toString());
		getLastRegisterReadDetailQuery.bindLookup("bsegStatus1", BillSegmentStatusLookup.constants.FROZEN);
		getLastRegisterReadDetailQuery.bindLookup("bsegStatus2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
		getLastRegisterReadDetailQuery.bindId("masterSaId", masterSaId);
		getLastRegisterReadDetailQuery.addResult("endRegRead", "bSegRead.endRegisterReadingId");
		getLastRegisterReadDetailQuery.addResult("bsegEndDt", "bseg.endDate");
		// Descending bill segment end date makes the first row the end register read of the latest
		// frozen or pending-cancel segment; the result is null when there is none.
		getLastRegisterReadDetailQuery.orderBy("bsegEndDt", -1);
		RegisterRead_Id endRegisterReadId = null;
		if (notNull(getLastRegisterReadDetailQuery.firstRow())) {
			QueryResultRow firstRow = getLastRegisterReadDetailQuery.firstRow();
			endRegisterReadId = (RegisterRead_Id) firstRow.get("endRegRead");
		}

		return endRegisterReadId;
	}

	public MeterRead_Id getPreviousMeterRead(ServiceAgreement_Id saId) {

		/*
		 * This query always pick latest start mtr read from SASP
		 */

		Query<ServiceAgreementServicePoint> getStartMeterRead = createQuery(
				"  from ServiceAgreementServicePoint saSp   where saSp.serviceAgreement = :serviceAgreement");

		getStartMeterRead.bindId("serviceAgreement", saId);
		getStartMeterRead.addResult("prevMeterRead", "saSp.startMeterReadId");
		getStartMeterRead.addResult("startDateTime", "saSp.startDateTime");
		// Descending start date makes the first row the latest service agreement / service point
		// link. Its start meter read id is returned, or null when the agreement has no links.
		getStartMeterRead.orderBy("startDateTime", -1);
		MeterRead_Id startMeterReadID = null;
		if (notNull(getStartMeterRead)) {
			ServiceAgreementServicePoint saSp = getStartMeterRead.firstRow();
			if (notNull(saSp)) {
				startMeterReadID = saSp.getStartMeterReadId();
			}
		}
		return startMeterReadID;
	}

	public Meter_Id getMeterId(MeterRead_Id meterReadId) {
		StringBuilder getMeterIdQuery = new StringBuilder();

		getMeterIdQuery.append("    from MeterConfiguration  meterConfiguration, MeterRead mtRead");
		getMeterIdQuery.append("    where mtRead.meterConfiguration = meterConfiguration.id");
		getMeterIdQuery.append("    and mtRead.id = :meterReadId");

		Query<QueryResultRow> getMeterQuery = createQuery(getMeterIdQuery.toString());
		getMeterQuery.bindId("meterReadId", meterReadId);
		getMeterQuery.addResult("meterId", "meterConfiguration.meter");

		Meter meter = null;
		// Null is returned when the meter read is not found.
		if (getMeterQuery.listSize() > 0) {
			meter = (Meter) getMeterQuery.firstRow();
		}

		return meter == null ? null : meter.getId();
	}

	public Map<String, String> getPersonDetails(Account_Id accountId) {
		Query<Object[]> getPersonDetails = createQuery(" from Person per, PersonName perName, AccountPerson acctPer "
				+ " where per.id = perName.id.person.id "
				+ " and acctPer.id.person.id=per.id  and acctPer.isMainCustomer =:mainCustomer "
				+ " and acctPer.id.account=:account "
				+ " and acctPer.accountRelationshipType=:relation  and perName.nameType=:nameType");
		getPersonDetails.bindBoolean("mainCustomer", Bool.TRUE);
		getPersonDetails.bindEntity("account", accountId.getEntity());
		// Only the main customer with relationship type MAIN and a primary name is selected.
		getPersonDetails.bindId("relation", new AccountRelationshipType_Id("MAIN"));
		getPersonDetails.bindLookup("nameType", NameTypeLookup.constants.PRIMARY);

		List<Object[]> personDetails = getPersonDetails.list();

		Map<String, String> requiredPersonDetails = new HashMap<>();
		// Each matching row overwrites the same three keys, so with several main customers the
		// last row returned fills the map.
		for (Object[] personDetail : personDetails) {
			Person per = (Person) personDetail[0];
			AccountPerson acctPer = (AccountPerson) personDetail[2];
			String address1 = null;
			// address1 comes from the person or from the account override, depending on the bill
			// address source. For any other source it is stored as null under the key.
			if (acctPer.getBillAddressSource().equals(BillingAddressSourceLookup.constants.PERSON)) {
				// Commas are replaced by spaces here and in the name, so none of the stored values
				// contains a comma.
				address1 = per.getAddress1().replace(",", " ");
			} else {
				if (acctPer.getBillAddressSource().equals(BillingAddressSourceLookup.constants.ACCOUNT_OVERRIDE)) {
					PersonAddressOverride perOver = new PersonAddressOverride_Id(acctPer).getEntity();
					address1 = perOver.getAddress1().replace(",", " ");
				}
			}

			requiredPersonDetails.put("address1", address1);

			PersonName perName = (PersonName) personDetail[1];
			String entityName = perName.getUppercaseEntityName().replace(",", " ");
			requiredPersonDetails.put("entityName", entityName);

			// Only an id of type LEGACTNO sets kNo, so the key is absent when the person has none.
			// If several such ids exist, the last one iterated wins.
			for (PersonId perIdentity : per.getIds()) {
				if (perIdentity.getId().getIdType().getId().getIdValue().trim().equals("LEGACTNO")) {
					String kNo = perIdentity.getPersonIdNumber().trim();
					requiredPersonDetails.put("kNo", kNo);
				}
			}
		}

		return requiredPersonDetails;

	}

	public Map<String, BigDecimal> getLastMeterReads(MeterRead_Id prevMeterReadId) {
		StringBuilder getPrevMeterReadQuery = new StringBuilder();

		getPrevMeterReadQuery.append(
				"  from RegisterRead registerRead,Register register,MeterConfiguration meterConfiguration, MeterRead meterRead");
		getPrevMeterReadQuery.append("  where registerRead.register = register.id");
		getPrevMeterReadQuery.append("  and register.meterConfiguration.meter = meterConfiguration.meter");
		getPrevMeterReadQuery.append("  and meterConfiguration.id = meterRead.meterConfiguration");
		getPrevMeterReadQuery.append("  and meterRead.id = registerRead.meterRead");
		getPrevMeterReadQuery.append("  and registerRead.meterRead = :meterRead");

		Query<QueryResultRow> getPrevMeterRead = createQuery(getPrevMeterReadQuery.toString());
		getPrevMeterRead.bindId("meterRead", prevMeterReadId);
		getPrevMeterRead.addResult("uomCode", "register.unitOfMeasure");
		getPrevMeterRead.addResult("regRead", "registerRead.registerReading");

		List<QueryResultRow> prevMeterReadList = getPrevMeterRead.list();
		Map<String, BigDecimal> meterRegRead = new HashMap<>();

		for (QueryResultRow prevMeterReadRow : prevMeterReadList) {
			UnitOfMeasure uom = (UnitOfMeasure) prevMeterReadRow.get("uomCode");
			BigDecimal regRead = (BigDecimal) prevMeterReadRow.get("regRead");

			// Keys are trimmed unit of measure codes. Two registers with the same unit overwrite
			// each other, and the map is empty when the read has no register reads.
			meterRegRead.put(uom.getId().getIdValue().trim(), regRead);
		}

		return meterRegRead;

	}

	public DateTime getLastReadDateTime(MeterRead_Id prevMeterReadId) {
		// Get the last meter reading date
		Query<MeterRead> getLastMeterReadDateTime = createQuery(
				" from MeterRead mtrRead where mtrRead.id = :meterReadId ");
		getLastMeterReadDateTime.bindId("meterReadId", prevMeterReadId);
		DateTime readDateTime = null;
		// Null is returned when the meter read is not found.
		if (getLastMeterReadDateTime.listSize() > 0) {
			MeterRead meterRead = getLastMeterReadDateTime.firstRow();
			readDateTime = meterRead.getReadDateTime();
		}

		return readDateTime;
	}

	public String getLastMeterReadRemark(MeterRead_Id prevMeterReadId) {
		Query<MeterReadRemark> getLastMeterReadRemarkCode = createQuery(
				" from MeterReadRemark meterReadRemark where meterReadRemark.id.meterRead = :meterReadId");
		getLastMeterReadRemarkCode.bindId("meterReadId", prevMeterReadId);
		String meterReaderRemark = null;
		if (getLastMeterReadRemarkCode.listSize() > 0) {
			// With several remarks only the first row returned is used.
			MeterReadRemark readRemark = getLastMeterReadRemarkCode.firstRow();
			meterReaderRemark = readRemark.getId().getMeterReaderRemarkId().getIdValue().toString().trim();

		}
		// A missing remark is logged and returned as null rather than raised.
		if (!notNull(meterReaderRemark)) {
			logger.info(new StringBuilder(" No Meter Reader Remark Code found for Meter Read : ").append(prevMeterReadId.getIdValue().trim()).toString());
		}
		return meterReaderRemark;
	}

	public void updatePreAdtReadWithHighLowValues(CmChkPradtRd_Id id, BigDecimal highCons, BigDecimal lowCons) {
		// The entity changes only through setDTO, so the copy is edited and written back. The id
		// must refer to an existing row.
		CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();
		pradtRd_DTO.setHighLimit(highCons);
		pradtRd_DTO.setLowLimit(lowCons);
		id.getEntity().setDTO(pradtRd_DTO);

	}

	/**
	 * Checks whether the account of the service agreement has a closing master bill segment with register reads.
	 */
	public Boolean checkFinalBillGenerated(ServiceAgreement_Id saId) {
		Boolean finalBillGenerated;
		StringBuilder lastFrozenBillSegmentAtAccountQuery = new StringBuilder();
		lastFrozenBillSegmentAtAccountQuery.append(" FROM  Bill B, BillSegment BSEG , BillSegmentRegisterRead BSR");
		lastFrozenBillSegmentAtAccountQuery.append(" WHERE B.id = BSEG.billId");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.id = BSR.id.billSegment");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   B.account =:acctId");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.billSegmentStatus in('50','70')");
		// Only segments whose master bill segment id is a single blank qualify.
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.masterBillSegmentId = ' '");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.isClosingBillSegment= 'Y'");

		Query getLastFrozenBillSegmentAtAccount = createQuery(lastFrozenBillSegmentAtAccountQuery.toString());
		// The account of the service agreement is matched, so a closing segment under any service
		// agreement of that account makes the result true.
		getLastFrozenBillSegmentAtAccount.bindEntity("acctId", saId.getEntity().getAccount());
		getLastFrozenBillSegmentAtAccount.addResult("accountId", "B.account");
		getLastFrozenBillSegmentAtAccount.addResult("billId", "B.id");
		getLastFrozenBillSegmentAtAccount.addResult("endRegisterReadingId", "BSR.endRegisterReadingId");
		getLastFrozenBillSegmentAtAccount.addResult("bsrendDatetime", "BSR.endReadDateTime");

		// Only the row count matters; the added result columns are not read.
		if (getLastFrozenBillSegmentAtAccount.listSize() > 0) {
			finalBillGenerated = true;
		} else {
			finalBillGenerated = false;
		}

		return finalBillGenerated;
	}

}
