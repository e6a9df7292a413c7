/*
 * Supports meter-read processing by picking a register reading out of a meter read, loading
 * estimation detail rows, and running queries over bills, bill segments, their register reads and
 * service agreements. Each query method builds its query text, binds parameters and then reads
 * listSize, firstRow or list, keeping no state between calls. The only shared state is the static
 * set of SOP ND codes, which getSopNdSet fills on its first call. getMasterBillSeg relies on
 * splitBsegLookupList to turn status lookups into a literal IN list.
 */
package com.norritec.cm.domain.metering.meterReads.common;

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
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.cm.domain.metering.meterReads.maintenanceObj.CmEstimationDetail;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds no instance fields, so every method result depends only on its arguments and the database.
 */
public class CmCommonUtilsMeterRead_Impl extends GenericBusinessObject {

	private static final Logger logger = LoggerFactory
			.getLogger(CmCommonUtilsMeterRead_Impl.class);

	/**
	 * Static and shared by all callers; it starts empty and getSopNdSet fills it and hands out
	 * this same instance.
	 */
	private final static HashSet<String> sopNdSet = new HashSet();

	/**
	 * Scans the meter read's register reads and returns the reading of the first register whose
	 * trimmed unit of measure id matches and whose time of use also matches; returns ZERO when
	 * none match. For example, with unit KWH and a null timeOfUse, a KWH register with a time of
	 * use is skipped and a KWH register without one is returned. Because the reads come from a
	 * Set, which one wins is not fixed when several registers qualify.
	 */
	public BigDecimal getRegisterReadValue(MeterRead meterRead,
			UnitOfMeasure unitOfMeasure, TimeOfUse timeOfUse) {
		
		logger.info("CmCommonUtilsMeterRead_Impl@getRegisterReadValue()  (Start):"
				+ getSystemDateTime().getTime());

		BigDecimal registerReading = BigDecimal.ZERO;
		Set<RegisterRead> meterReadRegisterReads = meterRead
				.getRegisterReads().asSet();

		// unitOfMeasure must not be null; both sides are trimmed so padded ids still compare
		// equal.
		String unitOfMeasureIdValue = unitOfMeasure.getId().getIdValue().trim();
		String timeOfUseIdValue = "";
		if(!isNull(timeOfUse)){
			timeOfUseIdValue = timeOfUse.getId().getIdValue().trim();
		}

		for (RegisterRead read : meterReadRegisterReads) {

			// This branch covers the case where the caller gave no time of use, so only registers
			// that also have no time of use qualify.
			if (unitOfMeasureIdValue.equals((read.getRegister()
					.getUnitOfMeasure().getId().getIdValue()).trim())
					&& isNull(timeOfUse)
					&& isNull(read.getRegister().getTimeOfUseId())) {
				registerReading = read.getRegisterReading();
				logger.info("CmCommonUtilsMeterRead_Impl@getRegisterReadValue"
						+ " (If TOU NULL) registerReading: " + registerReading);
				// Stops at the first match, so later matching reads are ignored.
				break;
			} else if (!isNull(read.getRegister().getUnitOfMeasure().getId())
					&& unitOfMeasureIdValue.equals((read.getRegister()
							.getUnitOfMeasure().getId().getIdValue()).trim())
					&& !isNull(read.getRegister().getTimeOfUseId())
					&& timeOfUseIdValue.equals((read.getRegister()
							.getTimeOfUseId().getIdValue()).trim())) {
				// Reached when the caller gave a time of use and the register's trimmed time of
				// use id equals it.
				registerReading = read.getRegisterReading();
				logger.info("CmCommonUtilsMeterRead_Impl@getRegisterReadValue"
						+ " (If TOU NOT NULL) registerReading: " + registerReading);
				break;
			}
		}
		
		logger.info("CmCommonUtilsMeterRead_Impl@getRegisterReadValue()  (End):"
				+ getSystemDateTime().getTime());
		// A ZERO result looks the same whether no register matched or the matching register read
		// zero.
		return registerReading;
	}

	/**
	 * Returns every estimation detail row keyed by this account and bill; if either is null, no
	 * query runs and an empty list is returned, never null.
	 */
	public List<CmEstimationDetail> getEstimationDetails(Account acct, Bill bill) {
		logger.info("Inside CmCommonUtilsMeterRead_Impl@getEstimationDetails Start"
				+ getSystemDateTime().getTime());
		List<CmEstimationDetail> estimationDetailList = new ArrayList();

		if ((!isNull(acct)) && (!isNull(bill))) {
			Query<CmEstimationDetail> getEstimationDetails = createQuery("from CmEstimationDetail est where est.id.account=:acctVal  and est.id.bill= :billVal ");
			getEstimationDetails.bindEntity("acctVal",
					acct);
			getEstimationDetails.bindEntity("billVal",
					bill);
			// Replaces the empty default with the query result.
			estimationDetailList = getEstimationDetails.list();
		}

		logger.info("estimationDetailList list Size:"
				+ estimationDetailList.size());
		logger.info("Inside CmCommonUtilsMeterRead_Impl@getEstimationDetails End "
				+ getSystemDateTime().getTime());

		return estimationDetailList;
	}
	
	/**
	 * Get Estimation detail based on register
	 * @param acct
	 * @param bill
	 * @param regId
	 * @return
	 */
	public List<CmEstimationDetail> getEstimationDetail(Account acct, Bill bill,Register_Id regId) {
		logger.info("Inside CmCommonUtilsMeterRead_Impl@getEstimationDetail Start"
				+ getSystemDateTime().getTime());
		List<CmEstimationDetail> estimationDetailList = new ArrayList();

		// Same as getEstimationDetails but also narrowed to one register; regId is not checked for
		// null, only acct and bill are.
		if ((!isNull(acct)) && (!isNull(bill))) {
			Query<CmEstimationDetail> getEstimationDetails = createQuery("from CmEstimationDetail est where est.id.account=:acctVal  and est.id.bill= :billVal  and est.id.register= :regId ");
			getEstimationDetails.bindEntity("acctVal",acct);
			getEstimationDetails.bindEntity("billVal",bill);
			getEstimationDetails.bindId("regId", regId);
			estimationDetailList = getEstimationDetails.list();
		}

		logger.info("estimationDetailList list Size:"
				+ estimationDetailList.size());
		logger.info("Inside CmCommonUtilsMeterRead_Impl@getEstimationDetail End "
				+ getSystemDateTime().getTime());

		return estimationDetailList;
	}

	/**
	 * Fills the shared set only while it is empty, so the six constants are added once and later
	 * calls return the filled set. Constants with the same string form collapse into one entry,
	 * because it is a HashSet.
	 */
	public static HashSet<String> getSopNdSet() {
		if (sopNdSet != null && sopNdSet.size() == 0) {
		
			sopNdSet.add(CmMeterReadConstants.SOP_ND1.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_ND2.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_ND3.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_ND4.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_ND5.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_NDKV.toString());
		}
		return sopNdSet;
	}

	/**
	 * Get latest BillId for Account
	 * @param acct
	 * @return
	 */
	public Bill_Id getLatestBill(Account acct) {
		logger.info("Inside CmCommonUtilsMeterRead_Impl@getLatestBill Start"
				+ getSystemDateTime().getTime());
		Bill_Id billId = null;

		// Selects every bill of the account along with its creation date-time, sorted on that
		// column with direction -1, and takes the bill id from the first row.
		Query<Bill> getLatestBillId = createQuery("FROM Bill bill where bill.account= :acct");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		getLatestBillId.orderBy("creationDateTime",-1);

		// With no bills for the account, billId stays null and null is returned.
		if (getLatestBillId.listSize() > 0) {
			QueryResultRow row = (QueryResultRow) getLatestBillId.firstRow();
			billId = ((Bill_Id)row.get("billid"));
		}
		logger.info("LatestBillId :::::::::::"+billId);
		logger.info("Inside CmCommonUtilsMeterRead_Impl@getLatestBill End "
				+ getSystemDateTime().getTime());

		return billId;

	}

	/**
	 * Joins frozen bill segments of this service agreement on this bill to their register reads,
	 * sorts by start read date-time with direction -1, and returns true only when the first row's
	 * start read date equals the agreement's start date. Returns false when there are no rows.
	 */
	public boolean checkFirstBill(ServiceAgreement_Id serviceAgreement_Id,
			Bill_Id bill_Id) {
		logger.info("Inside CmCommonUtilsMeterRead_Impl@checkFirstBill Start"
				+ getSystemDateTime().getTime());
		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead ");
		queryStr.append(" where bseg.id = bsegRead.id.billSegment ");
		queryStr.append(" and bseg.serviceAgreement = :saId  and bseg.billId = :billId");
		queryStr.append(" and bseg.billSegmentStatus = :statusFlg");
		Query<DateTime> qry = createQuery(queryStr.toString());
		qry.bindId("saId", serviceAgreement_Id);
		qry.bindId("billId", bill_Id);
		qry.bindLookup("statusFlg", BillSegmentStatusLookup.constants.FROZEN);
		qry.addResult("startReadDate", "bsegRead.startReadDateTime");
		qry.orderBy("startReadDate", -1);
		if (qry.listSize() > 0) {
			DateTime rowList = qry.firstRow();
			DateTime startReadDateTime = rowList;
			// Only the date part is compared, so the time of day of the read does not matter.
			Date startReadDate = startReadDateTime.getDate();

			ServiceAgreement sa = null;
			sa = serviceAgreement_Id.getEntity();
			logger.info(" ** StartDate =" + sa.getStartDate());

			if (startReadDate.compareTo(sa.getStartDate()) == 0) {
				// Returning here skips the closing log line.
				return true;
			}
		}
		logger.info("Inside CmCommonUtilsMeterRead_Impl@checkFirstBill End "
				+ getSystemDateTime().getTime());
		return false;
	}

	/**
	 * Counts the joined rows of frozen bill segments and their register reads for the agreement
	 * across all of its bills; zero means no such row exists.
	 */
	public long checkFirstBill(ServiceAgreement_Id saId) {
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead  ");
		qryBuff.append(" where bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bseg.serviceAgreement = :saId ");
		qryBuff.append(" and bseg.billSegmentStatus = :statusFlg ");
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);
		qry.bindLookup("statusFlg", BillSegmentStatusLookup.constants.FROZEN);
		if (qry.listSize() > 0) {
			logger.info("*** First Bill is existing ***");
		} else {
			logger.info("*** First Bill is not existing ***");
		}
		return qry.listSize();
	}
	
    /* Output :
       Returns true if the bill has no frozen bill segment register reads
       for the service agreement, else return false
     */
	public boolean isFirstBillCatChgOrRecon(ServiceAgreement_Id serviceAgreement_Id,
			Bill_Id bill_Id) {
		logger.info("Inside CmCommonUtilsMeterRead_Impl@checkFirstBill Start"
				+ getSystemDateTime().getTime());
		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead ");
		queryStr.append(" where bseg.id = bsegRead.id.billSegment ");
		queryStr.append(" and bseg.serviceAgreement = :saId  and bseg.billId = :billId");
		queryStr.append(" and bseg.billSegmentStatus = :statusFlg");
		// The sort and result column set here do not affect the outcome; the method only tests
		// whether any frozen bill segment register read row exists for the agreement on this bill.
		Query<DateTime> qry = createQuery(queryStr.toString());
		qry.bindId("saId", serviceAgreement_Id);
		qry.bindId("billId", bill_Id);
		qry.bindLookup("statusFlg", BillSegmentStatusLookup.constants.FROZEN);
		qry.addResult("startReadDate", "bsegRead.startReadDateTime");
		qry.orderBy("startReadDate", -1);
		if (qry.listSize() > 0) {
			return false;
		}
		return true;
	}
	
	
	/**
	 * Lists the account's service agreements whose type has service type id E and is not a sub
	 * service agreement, sorted by start date with direction -1. Returns null rather than an empty
	 * list when there are none.
	 */
	public List<ServiceAgreement_Id> getMasterElectricSA(
			Account_Id account_Id) {
		StringBuilder fetchMasterSA = new StringBuilder();
		List<ServiceAgreement_Id> saIdList = null;
		fetchMasterSA 
				.append(" from ServiceAgreement sa,ServiceAgreementType saType  ");
		fetchMasterSA
				.append(" where sa.serviceAgreementType.id.saType = saType.id.saType  " );
		fetchMasterSA.append(" and sa.account =:accountId  ");
		fetchMasterSA.append(" and saType.serviceType =:serviceType  ");
		fetchMasterSA.append(" and saType.isSubServiceAgreement =:isSubServiceAgreement ");
		Query<QueryResultRow> getMasterSA = createQuery(fetchMasterSA.toString());
		getMasterSA.bindId("accountId", account_Id);
		// The service type is bound as an entity, so it is loaded from id E before binding.
		getMasterSA.bindEntity("serviceType", new ServiceType_Id("E").getEntity());
		getMasterSA.bindBoolean("isSubServiceAgreement",Bool.FALSE);
		getMasterSA.addResult("saId", "sa.id");
		getMasterSA.addResult("startdate", "sa.startDate");
		getMasterSA.orderBy("startdate",-1);
		if (getMasterSA.listSize() > 0) {
			saIdList = getMasterSA.list("saId", ServiceAgreement_Id.class);
		} 
		return saIdList;
	}
	

	/**
	 * Uses the same filter as getMasterElectricSA but only counts rows: TRUE when more than one
	 * agreement matches, FALSE for zero or one.
	 */
	public Bool checkAccountHasMultipleMasterSA(Account_Id account_Id) {
		StringBuilder fetchMasterSA = new StringBuilder();
		Bool isMultipleMasterElectricSA = Bool.FALSE;
		fetchMasterSA 
				.append(" from ServiceAgreement sa,ServiceAgreementType saType  ");
		fetchMasterSA
				.append(" where sa.serviceAgreementType.id.saType = saType.id.saType  " );
		fetchMasterSA.append(" and sa.account =:accountId  ");
		fetchMasterSA.append(" and saType.serviceType =:serviceType  ");
		fetchMasterSA.append(" and saType.isSubServiceAgreement =:isSubServiceAgreement ");
		Query<QueryResultRow> getMasterSA = createQuery(fetchMasterSA.toString());
		getMasterSA.bindId("accountId", account_Id);
		getMasterSA.bindEntity("serviceType", new ServiceType_Id("E").getEntity());
		getMasterSA.bindBoolean("isSubServiceAgreement",Bool.FALSE);
		getMasterSA.addResult("saId", "sa.id");
		getMasterSA.addResult("startdate", "sa.startDate");
		getMasterSA.orderBy("startdate",-1);
		if (getMasterSA.listSize() > 1) {
			isMultipleMasterElectricSA = Bool.TRUE;
		} 
		return isMultipleMasterElectricSA;
	}
	
	
	/**
	 * Returns the id of the first bill segment of the agreement after sorting by creation
	 * date-time with direction -1, or null if none exists. A null status list means no status
	 * filter; a non-null list must yield at least one code, since splitBsegLookupList drops a
	 * trailing comma.
	 */
	public BillSegment_Id getMasterBillSeg(ServiceAgreement serviceAgreement,List<BillSegmentStatusLookup> bsegStatusLookupList) {
		String bsegStatusLookupStr = null;
		if (notNull(bsegStatusLookupList)) {
			bsegStatusLookupStr = splitBsegLookupList(bsegStatusLookupList);
		}
		StringBuffer bsegString = new StringBuffer();
		BillSegment_Id billSegment_Id = null;
		bsegString.append(" from BillSegment bs ");
		bsegString.append(" where bs.serviceAgreement = :saId ");
		if (notNull(bsegStatusLookupList)) {
			// The status codes are written into the query text as literals rather than bound as
			// parameters.
			bsegString.append(" and bs.billSegmentStatus in ("
					+ bsegStatusLookupStr + ") ");
		}
		Query<QueryResultRow> bsegQuery = createQuery(bsegString.toString());
		bsegQuery.bindId("saId", serviceAgreement.getId());
		bsegQuery.addResult("Cre_Dttm", "bs.creationDateTime");
		bsegQuery.addResult("bsegId", "bs.id");
		bsegQuery.orderBy("Cre_Dttm", -1);
		if (bsegQuery.listSize() > 0) {
			QueryResultRow firstRow = bsegQuery.firstRow();
			billSegment_Id = (BillSegment_Id) firstRow
					.get("bsegId");
		}
		return billSegment_Id;
	}

	/**
	 * For each lookup, appends the quoted code of every status predicate that holds, each followed
	 * by a comma. For example, FROZEN then CANCELED gives '50','60', after the final comma is
	 * removed. A status repeated in the input is repeated in the output.
	 */
	public String splitBsegLookupList(List<BillSegmentStatusLookup> bsegStatusLookupList) {
		StringBuilder strBseg = new StringBuilder();
		for (BillSegmentStatusLookup bseg : bsegStatusLookupList) {
			if (bseg.isOk()) {
				strBseg.append("'70',");
			}
			if (bseg.isIncomplete()) {
				strBseg.append("'10',");
			}
			if (bseg.isFreezable()) {
				strBseg.append("'30',");
			}
			if (bseg.isFrozen()) {
				strBseg.append("'50',");
			}
			if (bseg.isPendingCancel()) {
				strBseg.append("'40',");
			}
			if (bseg.isCanceled()) {
				strBseg.append("'60',");
			}
			if (bseg.isError()) {
				strBseg.append("'20',");
			}
		}
		// Removes the comma left after the last code.
		String bsegLookupStr = strBseg
				.substring(0, strBseg.length() - 1);
		logger.debug("Method @"
				+ "covertListToStringArray : bsegLookupStr"
				+ bsegLookupStr);
		return bsegLookupStr;
	}
}
