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

// Lookups that read pre-audit meter read, binder, service point and person data.
public class CmCommonUtilsPreAdt extends GenericBusinessObject {

	private static final Logger logger = LoggerFactory
			.getLogger(CmCommonUtilsPreAdt.class);

	/**
	 * Returns true only when the newest binder for the bill cycle is not Bill Complete. It returns
	 * false when the cycle has no binder rows.
	 */
	public Boolean getLatestBinderStat(BillCycle_Id billCycle_Id) {

		logger.info("*** Start TimeStamp- getLatestBinderStat()***"
				+ getSystemDateTime().getTime());
		BinderStatusLookup binderStLookup = null;
		Boolean blockInTransit = false;

		// Block is in transit if the latest binder is not Bill Complete

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" FROM Cmchkpradt pradt where pradt.billCycle=:binderId  ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("binderId", (StringId) billCycle_Id);
		qry.addResult("bindStatus", "pradt.binderStatus");
		qry.addResult("initDateTime", "pradt.binderInitDttm");
		// Descending init time puts the newest binder first, and only that row decides the result.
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

		logger.info("*** End TimeStamp- getLatestBinderStat()***"
				+ getSystemDateTime().getTime());
		return blockInTransit;
	}

	/**
	 * Returns the meter configuration of the latest meter installed on the
	 * service point up to the end of the read search period.
	 * 
	 * @param sp
	 * @param rspDateRange
	 * @return spmtrhist.meterConfiguration.id
	 */

	public MeterConfiguration_Id getLatestMtrConfiguration(ServicePoint sp,
			DateTime rspDateRange) {
		// Takes only meter histories with no removal time and an install event read at or before
		// the end of the search period. It returns null when none match.
		logger.info("------ Get the latest meter configuration during RSP(Read Search Period) via getLatestMtrConfiguration(sp,rspDateRange) method--------");

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt,MeterRead mr ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrevt.meterRead=mr.id ");
		qryBuff.append(" and spmtrevt.spMeterEventType=:meterEventFlg ");
		qryBuff.append(" and spmtrhist.servicePoint=:spId ");
		qryBuff.append(" and mr.readDateTime <= :endRSPDate ");
		// A removed meter is skipped even if its install read falls inside the period.
		qryBuff.append(" and spmtrhist.removalDateTime is null");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindLookup("meterEventFlg",
				ServicePointMeterEventTypeLookup.constants.INSTALL);
		qry.bindId("spId", (StringId) sp.getId());
		qry.bindDateTime("endRSPDate", rspDateRange);

		qry.addResult("spmtrHistId", "spmtrhist.id");
		qry.addResult("meterConfigId", "spmtrhist.meterConfiguration.id");
		qry.addResult("mrId", "spmtrevt.meterRead.id");
		qry.addResult("readDttm", "mr.readDateTime");

		// Latest install read first, so the most recently installed open meter wins.
		qry.orderBy("readDttm", -1);
		QueryResultRow row = qry.firstRow();
		logger.info("*** Meter info first row object ***" + String.valueOf(row));
		MeterConfiguration_Id meterConfiguration_Id = null;
		if (!isNull(row)) {
			meterConfiguration_Id = (MeterConfiguration_Id) row.get("meterConfigId");
		}

		return meterConfiguration_Id;
	}

	/**
	 * This method fetches the Effective Connection details for the Service
	 * Agreement
	 * 
	 * @param saId
	 * @return saspList : already its sorted in descending order of start date
	 *         time
	 */
	public List<ServiceAgreementServicePoint_Id> getEffectiveSP(
			ServiceAgreement_Id saId, Date[] rspDateRange) {

		// Returns only connections that add to or subtract from the agreement's reads ('+' or
		// '-'). The newest start time comes first, and the list is empty when none match.
		logger.info("------Getting effective SP within Read Search Period (RSP) via getEffectiveSP(saId,rspDateRange) method--------");
		StringBuffer qryBuff = new StringBuffer("");

		qryBuff.append(" from ServiceAgreementServicePoint sasp ");
		qryBuff.append(" where sasp.serviceAgreement=:saId");
		qryBuff.append(" and sasp.howToUseRead in ('+','-')");

		Query<ServiceAgreementServicePoint> qry = createQuery(qryBuff
				.toString());
		qry.bindId("saId", (StringId) saId);
		qry.addResult("startDateTime", "sasp.startDateTime");
		qry.addResult("saspId", "sasp.id");
		qry.orderBy("startDateTime", -1);
		List<ServiceAgreementServicePoint_Id> saspList = qry.list("saspId",
				ServiceAgreementServicePoint_Id.class);
		logger.info("*** saspList size ***");

		return saspList;
	}

	/**
	 * Returns the pre-audit's last max binder date. It returns null when the pre-audit id does not
	 * resolve to a record.
	 */
	public Date getRspStartDate(String preChkId) {
		Date rspStartDate = null;
		Cmchkpradt_Id pradtId = new Cmchkpradt_Id(preChkId);
		if (isNull(pradtId.getEntity()))
			return rspStartDate;
		StringBuilder getRspStartDate = new StringBuilder();
		getRspStartDate.append(" \tfrom Cmchkpradt chkPradt");
		getRspStartDate.append("\twhere chkPradt.id = :pradtId");

		Query<Date> getRspStartDateQuery = this
				.createQuery(getRspStartDate.toString());
		getRspStartDateQuery.bindId("pradtId", pradtId);
		getRspStartDateQuery
				.addResult("rspStartDate", "chkPradt.lastMaxDateBinder");
		if (getRspStartDateQuery.listSize() > 0) {
			rspStartDate = getRspStartDateQuery.firstRow();
		}

		return rspStartDate;
	}

	public String getGroupCode(String binderIdValue) {
		String groupCode = null;
		// The id is trimmed before lookup, so a null binder id throws. It returns null when the
		// binder has no detail row.
		BillCycle_Id billCycleId = new BillCycle_Id(binderIdValue.trim());
		Query getGroupCode = this
				.createQuery("\t from CmBinderDetail binderDetail where binderDetail.id.billCycle = :billCycle");
		getGroupCode.bindId("billCycle", (StringId) billCycleId);
		getGroupCode.addResult("groupCode", "binderDetail.groupCd");

		if (getGroupCode.listSize() > 0) {
			groupCode = (String) getGroupCode.firstRow();
		}
		return groupCode;
	}

	/**
	 * The list is either empty or holds exactly two entries, start then end. It is empty when the
	 * pre-audit is not found or a value is not a Date.
	 */
	public ArrayList<Date> getWindowStartEndDate(String preCheckId) {
		Query<QueryResultRow> getWinStartAndEndDt = this
				.createQuery("  from Cmchkpradt chkPradt where chkPradt.id = :preCheckId");
		Cmchkpradt_Id preChkId = new Cmchkpradt_Id(preCheckId);
		getWinStartAndEndDt.bindId("preCheckId", preChkId);
		getWinStartAndEndDt.addResult("winStartDate", "chkPradt.windowStartDate");
		getWinStartAndEndDt.addResult("winEndDate", "chkPradt.windowEndDate");
		ArrayList<Date> stAndEndDate = new ArrayList<Date>();
		if (getWinStartAndEndDt.listSize() > 0) {
			QueryResultRow resultRow = getWinStartAndEndDt.firstRow();
			try {
				Date windStartDate = (Date) resultRow.get("winStartDate");
				Date windEndDate = (Date) resultRow.get("winEndDate");
				// Start is added before end, so callers can read index 0 as start and index 1 as
				// end.
				stAndEndDate.add(windStartDate);
				stAndEndDate.add(windEndDate);
			} catch (ClassCastException typeCastExeception) {
				typeCastExeception.printStackTrace();
				logger.error(" Not Valid Windows Start/End Date for Pre Chk Id : "
						+ preCheckId);
			}
		}
		return stAndEndDate;
	}
	
	
	/**
	 * Returns the end register read of the agreement's bill segment with the latest end date. Only
	 * Frozen or Pending Cancel segments count. It returns null when there are none.
	 */
	public RegisterRead_Id getLastMeterReadDetails(ServiceAgreement_Id masterSaId) {
		// Find Last Meter Reads from BSEG
		StringBuilder getLastRegReadDetail = new StringBuilder();
		getLastRegReadDetail
				.append("\tfrom BillSegment bseg, BillSegmentRegisterRead bSegRead");
		getLastRegReadDetail.append("\twhere bSegRead.id.billSegment = bseg.id");
		getLastRegReadDetail.append("\tand bseg.serviceAgreement = :masterSaId");
		getLastRegReadDetail
				.append("\tand bseg.billSegmentStatus in (:bsegStatus1, :bsegStatus2)");

		Query<QueryResultRow> getLastRegisterReadDetailQuery = this
				.createQuery(getLastRegReadDetail.toString());
		getLastRegisterReadDetailQuery.bindLookup("bsegStatus1",
				BillSegmentStatusLookup.constants.FROZEN);
		getLastRegisterReadDetailQuery.bindLookup("bsegStatus2",
				BillSegmentStatusLookup.constants.PENDING_CANCEL);
		getLastRegisterReadDetailQuery.bindId("masterSaId", masterSaId);
		getLastRegisterReadDetailQuery
				.addResult("endRegRead", "bSegRead.endRegisterReadingId");
		getLastRegisterReadDetailQuery.addResult("bsegEndDt", "bseg.endDate");
		getLastRegisterReadDetailQuery.orderBy("bsegEndDt", -1);// sort them in
																// desc order
																// by their end
																// dates
		RegisterRead_Id endRegisterReadId = null;

		if (notNull(getLastRegisterReadDetailQuery.firstRow())) {
			QueryResultRow firstRow = getLastRegisterReadDetailQuery
					.firstRow();
			endRegisterReadId = (RegisterRead_Id) firstRow.get("endRegRead");
		}
		return endRegisterReadId;
	}

	/**
	 * Returns the start meter read of the agreement's most recently started service point link. It
	 * returns null when the agreement has no links.
	 */
	public MeterRead_Id getPreviousMeterRead(ServiceAgreement_Id saId) {
		// Get the previous Meter Read details

		Query<ServiceAgreementServicePoint> getStartMeterRead = this
				.createQuery("  from ServiceAgreementServicePoint saSp   where saSp.serviceAgreement = :serviceAgreement");
		getStartMeterRead.bindId("serviceAgreement", (StringId) saId);
		getStartMeterRead.addResult("prevMeterRead", "saSp.startMeterReadId");
		getStartMeterRead.addResult("startDateTime", "saSp.startDateTime");
		// Descending start time makes the first row the latest link.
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
	
	
	/**
	 * Returns the meter of the configuration the read belongs to. It returns null when the read is
	 * not found.
	 */
	public Meter_Id getMeterId(MeterRead_Id meterReadId) {
		// Get Meter ID:
		StringBuilder getMeterIdQuery = new StringBuilder();

		getMeterIdQuery
				.append("\tfrom MeterConfiguration  meterConfiguration, MeterRead mtRead");
		getMeterIdQuery
				.append("\twhere mtRead.meterConfiguration = meterConfiguration.id");
		getMeterIdQuery.append("\tand mtRead.id = :meterReadId");
		Query<QueryResultRow> getMeterQuery = this.createQuery(getMeterIdQuery
				.toString());
		getMeterQuery.bindId("meterReadId", meterReadId);
		getMeterQuery.addResult("meterId", "meterConfiguration.meter");

		Meter meter = null;
		if (getMeterQuery.listSize() > 0) {
			meter = (Meter) getMeterQuery.firstRow();
		}
		return notNull(meter) ? meter.getId() : null;

	}

	/**
	 * Returns the main customer's billing address, primary name and legacy
	 * account number for the account.
	 * 
	 * @param accountId
	 * @return personDetails.address1, personDetails.entityName, personDetails.kNo
	 */
	public Map<String, String> getPersonDetails(Account_Id accountId) {
		// Matches the account's main customer with relationship type MAIN and their PRIMARY name.
		Query<Object[]> getPersonDetails = this
				.createQuery(" from Person per, PersonName perName, AccountPerson acctPer "
						+ " where per.id = perName.id.person.id "
						+ " and acctPer.id.person.id=per.id "
						+ " and acctPer.isMainCustomer =:mainCustomer "
						+ " and acctPer.id.account=:account "
						+ " and acctPer.accountRelationshipType=:relation "
						+ " and perName.nameType=:nameType");
		getPersonDetails.bindBoolean("mainCustomer", Bool.TRUE);
		getPersonDetails.bindEntity("account", (SimpleKeyedBusinessEntity) accountId.getEntity());
		getPersonDetails.bindId("relation", new AccountRelationshipType_Id("MAIN"));
		getPersonDetails.bindLookup("nameType", NameTypeLookup.constants.PRIMARY);
		List<Object[]> personDetails = getPersonDetails.list();
		Map<String, String> requiredPersonDetails = new HashMap<String, String>();
		// Every row writes to the same keys, so when several rows match, the values from the last
		// row are kept.
		for (Object[] personDetail : personDetails) {
			Person per = (Person) personDetail[0];
			AccountPerson acctPer = (AccountPerson) personDetail[2];
			String address1 = null;
			// address1 is stored as null when the bill address source is neither Person nor
			// Account Override.
			if (acctPer.getBillAddressSource().equals(BillingAddressSourceLookup.constants.PERSON))
			{
				 // Commas become spaces, so "12,Main St" is stored as "12 Main St". The same
				 // applies to the override address and the name.
				 address1 = per.getAddress1().replace(",", " ");
			} else if (acctPer.getBillAddressSource().equals(BillingAddressSourceLookup.constants.ACCOUNT_OVERRIDE))
			{
				// The override is looked up by the account-person key.
				PersonAddressOverride perOver = (PersonAddressOverride) new PersonAddressOverride_Id(acctPer).getEntity();
				address1 = perOver.getAddress1().replace(",", " ");
			}
			
			requiredPersonDetails.put("address1", address1);
			PersonName perName = (PersonName) personDetail[1];
			String entityName = perName.getUppercaseEntityName();
			entityName = entityName.replace(",", " ");
			requiredPersonDetails.put("entityName", entityName);
			for (PersonId perIdentity : per.getIds())
			{
				// kNo is set only when the person has an id of type LEGACTNO. Otherwise the map
				// has no kNo key.
				if(perIdentity.getId().getIdType().getId().getIdValue().trim().equals("LEGACTNO"))
				{
					String kNo = perIdentity.getPersonIdNumber().trim();
					requiredPersonDetails.put("kNo", kNo);
					
				}
			}
			
		}
		return requiredPersonDetails;
	}

	
	/**
	 * Maps each register's trimmed unit-of-measure code to its reading for this meter read. If two
	 * registers share a unit, the later row overwrites the earlier. The map is empty when the read
	 * has no register reads.
	 */
	public Map<String, BigDecimal> getLastMeterReads(MeterRead_Id prevMeterReadId) {
		// get the register readings of the meter read, keyed by unit of measure
		StringBuilder getPrevMeterReadQuery = new StringBuilder();
		getPrevMeterReadQuery.append(" \tfrom RegisterRead registerRead,Register register,MeterConfiguration meterConfiguration, MeterRead meterRead");
		getPrevMeterReadQuery.append("\twhere registerRead.register = register.id");
		getPrevMeterReadQuery.append("\tand register.meterConfiguration.meter = meterConfiguration.meter");
		getPrevMeterReadQuery.append("\tand meterConfiguration.id = meterRead.meterConfiguration");
		getPrevMeterReadQuery.append("\tand meterRead.id = registerRead.meterRead");
		getPrevMeterReadQuery.append("\tand registerRead.meterRead = :meterRead");
		Query<QueryResultRow> getPrevMeterRead = this
				.createQuery(getPrevMeterReadQuery.toString());
		getPrevMeterRead.bindId("meterRead", prevMeterReadId);
		getPrevMeterRead.addResult("uomCode","register.unitOfMeasure");
		getPrevMeterRead.addResult("regRead", "registerRead.registerReading");
		List<QueryResultRow> prevMeterReadList = getPrevMeterRead.list();
		Map<String, BigDecimal> meterRegRead = new HashMap<String, BigDecimal>();
		for (QueryResultRow prevMeterReadRow : prevMeterReadList)
		{
			UnitOfMeasure uom = (UnitOfMeasure) prevMeterReadRow.get("uomCode");
			BigDecimal regRead = (BigDecimal) prevMeterReadRow.get("regRead");
			meterRegRead.put(uom.getId().getIdValue().trim(), regRead);
		}
		return meterRegRead;
	}
	
	
	/**
	 * Returns null when the meter read is not found.
	 */
	public DateTime getLastReadDateTime(MeterRead_Id prevMeterReadId) {
		// get the read date time
		Query<MeterRead> getLastMeterReadDateTime = this
				.createQuery(" from MeterRead mtrRead where mtrRead.id = :meterReadId ");
		getLastMeterReadDateTime.bindId("meterReadId", prevMeterReadId);
		DateTime readDateTime = null;
		if (getLastMeterReadDateTime.listSize() > 0) {
			MeterRead meterRead = (MeterRead) getLastMeterReadDateTime
					.firstRow();
			readDateTime = meterRead.getReadDateTime();
		}
		return readDateTime;
	}

	
	/**
	 * Returns the trimmed code of the first remark on the read, so other remarks are ignored. It
	 * returns null, and logs, when the read has no remark.
	 */
	public String getLastMeterReadRemark(MeterRead_Id prevMeterReadId) {
		// get Last Meter Remark code
		Query<MeterReadRemark> getLastMeterReadRemarkCode = this
				.createQuery(" from MeterReadRemark meterReadRemark where meterReadRemark.id.meterRead = :meterReadId");
		getLastMeterReadRemarkCode.bindId("meterReadId", prevMeterReadId);
		String meterReaderRemark = null;
		if (getLastMeterReadRemarkCode.listSize() > 0) {
			MeterReadRemark readRemark = (MeterReadRemark) getLastMeterReadRemarkCode
					.firstRow();
			meterReaderRemark = readRemark
					.getId().getMeterReaderRemarkId().getIdValue().toString()
					.trim();
		}
		if (!notNull(meterReaderRemark)) {
			logger.info(" No Meter Reader Remark Code found for Meter Read : "
					+ prevMeterReadId.getIdValue().trim());
		}
		return meterReaderRemark;
	}
	
	
	/**
	 * The record must exist, because the entity is read to build its DTO. The limits are written
	 * by copying the DTO, setting both values and applying it back.
	 */
	public void updatePreAdtReadWithHighLowValues(CmChkPradtRd_Id id,BigDecimal highCons,BigDecimal lowCons){
		CmChkPradtRd_DTO pradtRd_DTO = ((CmChkPradtRd) id.getEntity()).getDTO();
		pradtRd_DTO.setHighLimit(highCons);
		pradtRd_DTO.setLowLimit(lowCons);
		
		((CmChkPradtRd) id.getEntity()).setDTO(pradtRd_DTO);
		
	}
	

}
