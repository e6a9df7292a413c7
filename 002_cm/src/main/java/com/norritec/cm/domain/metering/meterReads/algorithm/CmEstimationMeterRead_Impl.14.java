package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceType.ServiceType_Id;
import com.norritec.ccb.domain.admin.timeOfUse.TimeOfUse;
import com.norritec.ccb.domain.admin.timeOfUse.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.unitOfMeasure.UnitOfMeasure;
import com.norritec.ccb.domain.billing.bill.Bill;
import com.norritec.ccb.domain.billing.bill.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the trend area meter read estimation spot and supplies bill, bill segment and service
 * agreement lookups used while estimating a read.
 */
public class CmEstimationMeterRead_Impl extends CmEstimationMeterRead_Gen
		implements TrendAreaMeterReadEstimationAlgorithmSpot {

	private Logger logger = LoggerFactory.getLogger(CmEstimationMeterRead_Impl.class);

	private UnitOfMeasure uom;

	/**
	 * Null means no time of use, and the service quantity lookup then matches rows stored with
	 * TimeOfUse_Id.NULL.
	 */
	private TimeOfUse tou = null;

	
	/**
	 * This method is used to get the next BR Reading date with BR completed
	 * status. BR Type: BR2
	 * 
	 * @param billId
	 * @return Date
	 */
	public Date repBrEndDate(Bill_Id billId) {
		logger.info("***----Inside repBrEndDate Function ---***");
		StringBuilder repBrEndDate = new StringBuilder();
		// Ordering by completion time descending makes the first row the most recently completed
		// BR2 with status 50 linked to this bill.
		repBrEndDate.append(
				"SELECT A.READ_DT FROM CM_BREV_MR A, CM_BREV B, CM_BREV_BILLS C WHERE A.BR_ID = B.BR_ID AND A.BR_ID = C.BR_ID AND C.BILL_ID = :billId AND B.BR_TYPE_FLG = 'BR2' AND B.BR_STATUS_FLG = '50' ORDER BY B.COMPLETION_DTTM DESC ");
		PreparedStatement preparedStatement = createPreparedStatement(repBrEndDate.toString());
		preparedStatement.bindId("billId", (StringId) billId);
		Date dt = null;
		// Returns null when no completed BR2 is linked to the bill.
		if (!(isNull(preparedStatement.firstRow()))) {
			SQLResultRow row = (SQLResultRow) preparedStatement.firstRow();
			dt = row.getDate("READ_DT");
			logger.info("***----End repBrEndDate Function ---***" + dt);
		}
		return dt;
	}

	/**
	 * This method is used to get the most recent bill by creation date time order by desc
	 * and return the most recent Bill Segment End date.
	 * 
	 * @param SaId
	 * @return Date
	 */
	public Date getRecentBill(ServiceAgreement_Id SaId) {
		logger.info("***----Inside getRecentBill Function ---***");
		Bill_Id billId = null;
		Bill_Id latestBill = null;
		BillSegment_Id latestBsegId = null;
		ServiceAgreement_Id masterSaId = null;
		Account acct = ((ServiceAgreement) SaId.getEntity()).getAccount();
		// Only completed bills with a frozen segment for this service agreement on the agreement's
		// own account are considered.
		Query<QueryResultRow> getLatestBillId = createQuery(
				"FROM Bill bill, BillSegment bseg where bill.account= :acct AND bill.billStatus = :status AND bseg.billId = bill.id AND bseg.serviceAgreement.id = :saId AND bseg.billSegmentStatus = :bsegStatus ");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.bindId("saId", SaId);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("bsegid", "bseg.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		// The newest bill by creation time comes first. If that bill has several frozen segments
		// for the agreement, only creation time orders them, so which segment's end date is
		// returned is not fixed.
		getLatestBillId.orderBy("creationDateTime", -1);
		if (!isNull(getLatestBillId.firstRow())) {
			QueryResultRow row = (QueryResultRow) getLatestBillId.firstRow();
			billId = (Bill_Id) row.<Bill_Id>get("billid");
			latestBsegId = (BillSegment_Id) row.<BillSegment_Id>get("bsegid");
			latestBill = billId;

		}
		logger.info("***----latestBillOkId fetched ---***" + latestBill);
		// Stays null when no matching bill exists.
		Date latestbillEndDate = null;
		if (!isNull(latestBsegId))
			latestbillEndDate = ((BillSegment) latestBsegId.getEntity()).getEndDate();
		logger.info("***----End Of getRecentBill Function ---***" + latestbillEndDate);
		return latestbillEndDate;
	}

	/**
	 * This method used to get the latest bill segment end date.
	 * 
	 * @param bill
	 * @param masterSa
	 * @return Date
	 */
	
	public Date okBillLatestBsegEndDate(Bill bill, ServiceAgreement masterSa) {
		logger.info("***----Inside okBillLatestBsegEndDate Function ---***");
		StringBuilder strBillSeg = new StringBuilder();
		strBillSeg.append(
				"FROM BillSegment bseg where bseg.billId = :billId AND bseg.billSegmentStatus = :bsegStatus AND bseg.serviceAgreement.id = :saId");
		Query<QueryResultRow> queryBseg = createQuery(strBillSeg.toString());
		queryBseg.bindLikableStringProperty("billId", BillSegment.properties.billId, bill.getId().getIdValue());
		queryBseg.bindId("saId", (StringId) masterSa.getId());
		queryBseg.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		queryBseg.addResult("endDate", "bseg.endDate");
		queryBseg.addResult("bsegId", "bseg.id");
		// Descending end date puts the segment that ends last first, so a bill covering several
		// periods yields its latest end date.
		queryBseg.orderBy("endDate", -1);
		QueryResultRow row = (QueryResultRow) queryBseg.firstRow();
		BillSegment_Id bsegLatest = (BillSegment_Id) row.<BillSegment_Id>get("bsegId");
		logger.info("***---bsegLatest fetched ---***" + bsegLatest.getIdValue());
		Date latestEndDate = ((BillSegment) bsegLatest.getEntity()).getEndDate();
		logger.info("***----End Of okBillLatestBsegEndDate Function ---***" + latestEndDate);
		return latestEndDate;
	}

	
	/**
	 * This method is used to get the master electricity service agreement of the account,
	 * taking the one with the latest start date.
	 * 
	 * @param accountId
	 * @return ServiceAgreement_Id
	 */
	public ServiceAgreement_Id getMasterElectricSaNew(Account_Id accountId) {
		logger.info("***--- Start of getMasterElectricSA function ---***");
		final StringBuilder fetchMasterSA = new StringBuilder();
		List<ServiceAgreement_Id> saIdList = null;
		ServiceAgreement_Id masterSaId = null;
		fetchMasterSA.append(" from ServiceAgreement sa,ServiceAgreementType saType  "
				+ "where sa.serviceAgreementType.id.saType = saType.id.saType  "
				+ "and sa.account =:accountId  and saType.serviceType =:serviceType  "
				+ "and saType.isSubServiceAgreement =:isSubServiceAgreement  "
				+ "and sa.status in(:statFlgActive,:statFlgPdStop,:statFlgPdStart,:statFlgStopped) ");

		Query<QueryResultRow> getMasterSA = createQuery(fetchMasterSA.toString());

		getMasterSA.bindId("accountId", accountId);
		getMasterSA.bindEntity("serviceType", new ServiceType_Id("E").getEntity());
		getMasterSA.bindBoolean("isSubServiceAgreement", Bool.FALSE);
		getMasterSA.bindLookup("statFlgActive", ServiceAgreementStatusLookup.constants.ACTIVE);
		getMasterSA.bindLookup("statFlgPdStop", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		getMasterSA.bindLookup("statFlgPdStart", ServiceAgreementStatusLookup.constants.PENDING_START);
		getMasterSA.bindLookup("statFlgStopped", ServiceAgreementStatusLookup.constants.STOPPED);
		getMasterSA.addResult("saId", "sa.id");
		getMasterSA.addResult("startdate", "sa.startDate");
		// Latest start date first, so the newest qualifying agreement is taken as master. Returns
		// null when the account has none.
		getMasterSA.orderBy("startdate", -1);

		if (getMasterSA.listSize() > 0) {
			saIdList = getMasterSA.list("saId", ServiceAgreement_Id.class);
			logger.info("***--- masterSaList size***---" + saIdList.size());
		}
		if (saIdList != null && saIdList.size() > 0)
			masterSaId = saIdList.get(0);
		logger.info("***--- masterSaId fetched***---" + masterSaId);
		logger.info("***--- End of getMasterElectricSA function ---***" + saIdList);
		return masterSaId;

	}
	
	
	
	
	/**
	 * Precondition: uom must be set before this is called, since its id is read without a null
	 * check.
	 */
	private BigDecimal getBillSegmentRegisterServiceQuantityForP3orP7(BillSegment billSegment) {
		logger.info("CmEstimationMeterRead_Impl@getBillSegmentRegisterServiceQuantity() (Start):"
				+ getSystemDateTime().getTime());
		BigDecimal consumptionOfRegister = BigDecimal.ZERO;
		StringBuilder registerServiceQuantityQuery = new StringBuilder();
		registerServiceQuantityQuery.append(" FROM BillSegmentServiceQuantity BSQ ");
		registerServiceQuantityQuery.append(" WHERE BSQ.id.unitOfMeasure =:uom ");
		registerServiceQuantityQuery.append(" AND BSQ.id.timeOfUse =:tou ");
		registerServiceQuantityQuery.append(" AND BSQ.id.billSegment =:bsegid ");
		Query getRegisterServiceQuantity = createQuery(registerServiceQuantityQuery.toString());
		getRegisterServiceQuantity.bindId("uom", (StringId)this.uom.getId());
		getRegisterServiceQuantity.bindId("tou", (this.tou == null) ? (StringId)TimeOfUse_Id.NULL :(StringId)this.tou.getId());
		getRegisterServiceQuantity.bindId("bsegid", (StringId)billSegment.getId());
		// The summed billable quantity covers every row of this segment that has the set unit of
		// measure and time of use.
		getRegisterServiceQuantity.addResult("QUANT", "SUM(BSQ.billableServiceQuantity)");
		if(getRegisterServiceQuantity.listSize() > 0) {
		BigDecimal quant=(BigDecimal) getRegisterServiceQuantity.firstRow();
		consumptionOfRegister = quant;
 		} else {
			// marker value when no service quantity is found
			consumptionOfRegister = new BigDecimal("0.9999999");
		}
		logger.info("CmEstimationMeterRead_Impl@getBillSegmentRegisterServiceQuantity() (End):"
				+ getSystemDateTime().getTime());
		logger.info("<<<<<<<<<<<<<consumptionOfRegister>>>>>>>>>>>>>>>" + consumptionOfRegister);
		
		return consumptionOfRegister;		
	}

	/**
	 * Returns the end date of the bill segment of the most recent completed bill
	 * whose BILBASIS characteristic is OK or AV.
	 */
	public Date getRecentBillNew(ServiceAgreement_Id SaId) {
		logger.info("***----Inside getRecentBillNew Function ---***");
		Bill_Id billId = null;
		Bill_Id latestBill =null;
		BillSegment_Id latestBsegId = null;
		ServiceAgreement_Id masterSaId = null;
		// Same selection as getRecentBill, but a bill counts only if it has a BILBASIS
		// characteristic whose value is OK or AV. Bills without that characteristic are skipped.
		Account acct = ((ServiceAgreement) SaId.getEntity()).getAccount();
		final CharacteristicType_Id charId = new CharacteristicType_Id("BILBASIS");
		Query<QueryResultRow> getLatestBillId = createQuery("FROM Bill bill, BillSegment bseg, BillCharacteristic bc where bill.account= :acct AND bill.billStatus = :status AND bseg.billId = bill.id AND bseg.serviceAgreement.id = :saId "
				+ "AND bseg.billSegmentStatus = :bsegStatus AND bill.id = bc.id.bill AND bc.id.characteristicType = :bchar AND bc.characteristicValue in (:cv1,:cv2) ");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.bindId("saId", SaId);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		getLatestBillId.bindEntity("bchar", charId.getEntity());
		getLatestBillId.bindStringProperty("cv1", BillCharacteristic.properties.characteristicValue,  "OK");
		getLatestBillId.bindStringProperty("cv2", BillCharacteristic.properties.characteristicValue,  "AV");
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("bsegid", "bseg.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		if (!isNull(getLatestBillId.firstRow())) {
			QueryResultRow row = (QueryResultRow) getLatestBillId.firstRow();
			billId = (Bill_Id) row.<Bill_Id>get("billid");
			latestBsegId = (BillSegment_Id) row.<BillSegment_Id>get("bsegid");
			latestBill = billId;
		
		}
		logger.info("***----latestBillOkId fetched ---***" + latestBill);
		Date latestbillEndDate =null;
		if(!isNull(latestBsegId))
		latestbillEndDate = ((BillSegment) latestBsegId.getEntity()).getEndDate();
		logger.info("***----End Of getRecentBillNew Function ---***" + latestbillEndDate);
		return latestbillEndDate;
	}

	
	/**
	 * Returns true when the account has completed bills created since the meter removal
	 * and none of them has a BILBASIS characteristic other than PR.
	 */
	public boolean isAllBillPRAfterMtrChng(Account_Id accountId, DateTime mtrRemovalDateTime) {
		logger.info("isAllBillPRAfterMtrChng(" + accountId + "," + mtrRemovalDateTime + ")");
        Bill_Id billId = null;
        Bill_Id okBillId = null;
        boolean allPRbillflag = false;
		StringBuffer fetchLastFrozenEnergyBillsQuery = new StringBuffer();
        fetchLastFrozenEnergyBillsQuery.append("From Bill bill, BillSegment bseg ");
        fetchLastFrozenEnergyBillsQuery.append(" where ");
        fetchLastFrozenEnergyBillsQuery.append("  bseg.billSegmentStatus = :bsegStatFlg");
        // Only master segments with a premise on regular-cycle completed bills are checked.
        // Off-cycle bills and sub segments are left out.
        fetchLastFrozenEnergyBillsQuery.append(" and trim(bseg.masterBillSegmentId) is null");
        fetchLastFrozenEnergyBillsQuery.append(" and trim(bseg.premiseId) is not null ");
        fetchLastFrozenEnergyBillsQuery.append(" and bseg.billId = bill.id");
        fetchLastFrozenEnergyBillsQuery.append(
            " and trim(bill.offCycleBillGeneratorId) is null and bill.billStatus = :billStatusFlg ");
        // The comparison is on or after, so a bill created at exactly the removal time is
        // included.
        fetchLastFrozenEnergyBillsQuery.append(" and bill.account = :accountId and bill.creationDateTime>=:date ");
        Query<QueryResultRow> fetchLastFrozenEnergyBillsDetails = createQuery(fetchLastFrozenEnergyBillsQuery.toString());
        fetchLastFrozenEnergyBillsDetails.bindId("accountId", ((Account)accountId.getEntity()).getId());
        fetchLastFrozenEnergyBillsDetails.bindDateTime("date", mtrRemovalDateTime);
        fetchLastFrozenEnergyBillsDetails.bindLookup("bsegStatFlg", BillSegmentStatusLookup.constants.FROZEN);
        fetchLastFrozenEnergyBillsDetails.bindLookup("billStatusFlg", BillStatusLookup.constants.COMPLETE);
        fetchLastFrozenEnergyBillsDetails.addResult("billDate", "bill.billDate");
        fetchLastFrozenEnergyBillsDetails.addResult("bsegId", "bseg.id");
        fetchLastFrozenEnergyBillsDetails.addResult("endDate", "bseg.endDate");
        fetchLastFrozenEnergyBillsDetails.addResult("startDate", "bseg.startDate");
        fetchLastFrozenEnergyBillsDetails.addResult("billId", "bill.id");
        fetchLastFrozenEnergyBillsDetails.orderBy("billDate", -1);
        logger.info("allbill size= " +fetchLastFrozenEnergyBillsDetails.list().size());
		// A bill with several segments appears once per segment, which only repeats the same
		// check.
		if(fetchLastFrozenEnergyBillsDetails.list().size()>0) {
			Iterator<QueryResultRow> iterate = fetchLastFrozenEnergyBillsDetails.list().iterator();
			while (iterate.hasNext()) {
				QueryResultRow row = iterate.next();
				billId = (Bill_Id) row.<Bill_Id>get("billId");
				Iterator<BillCharacteristic> iterateBillChar = ((Bill)billId.getEntity()).getCharacteristics().iterator();
				while (iterateBillChar.hasNext()) {
					BillCharacteristic billCharNode = iterateBillChar.next();
					 // The type and value comparisons are trimmed and ignore case, so "pr " counts
					 // as PR.
					 if ("BILBASIS".equalsIgnoreCase(billCharNode.fetchIdCharacteristicType().getId().getIdValue().trim()) && (!
				                "PR".equalsIgnoreCase(billCharNode.getCharacteristicValue().trim()))) {
						 // Any single non-PR value is enough to decide the result, so the inner
						 // loop stops here.
						 okBillId = billId;
				                break;
				            }
				}if (!isNull(okBillId))
	                break;
			}
		if(isNull(okBillId)) {
			allPRbillflag = true;
		} else {
			allPRbillflag = false;
		}
			
		} else {
			allPRbillflag = false;
		}
		logger.info("allPRbillflag= " +allPRbillflag);
		return  allPRbillflag;
	}
	
	/**
	 * Returns the frozen bill segment of the latest completed bill of the account
	 * whose period contains the meter removal date.
	 */
	public BillSegment_Id getBsegid(Account_Id accountId, DateTime mtrRemovalDateTime) {
		logger.info("getBsegid(" + accountId + "," + mtrRemovalDateTime + ")");
        Bill_Id billId = null;
        BillSegment_Id latestBsegId = null;
        Date startDate = null;
		StringBuffer fetchLastFrozenEnergyBillsQuery = new StringBuffer();
        fetchLastFrozenEnergyBillsQuery.append("From Bill bill, BillSegment bseg ");
        fetchLastFrozenEnergyBillsQuery.append(" where ");
        fetchLastFrozenEnergyBillsQuery.append("  bseg.billSegmentStatus = :bsegStatFlg");
        fetchLastFrozenEnergyBillsQuery.append(" and trim(bseg.masterBillSegmentId) is null");
        fetchLastFrozenEnergyBillsQuery.append(" and trim(bseg.premiseId) is not null ");
        fetchLastFrozenEnergyBillsQuery.append(" and bseg.billId = bill.id");
        fetchLastFrozenEnergyBillsQuery.append(
            " and trim(bill.offCycleBillGeneratorId) is null and bill.billStatus = :billStatusFlg ");
        fetchLastFrozenEnergyBillsQuery.append(" and bill.account = :accountId ");
        // Both bounds are inclusive, so a removal on a segment's start or end date matches that
        // segment.
        fetchLastFrozenEnergyBillsQuery.append(" and bseg.startDate <= :date ");
        fetchLastFrozenEnergyBillsQuery.append(" and bseg.endDate >= :date ");
        Query<QueryResultRow> fetchLastFrozenEnergyBillsDetails = createQuery(fetchLastFrozenEnergyBillsQuery.toString());
        fetchLastFrozenEnergyBillsDetails.bindId("accountId", ((Account)accountId.getEntity()).getId());
        fetchLastFrozenEnergyBillsDetails.bindDateTime("date", mtrRemovalDateTime);
        fetchLastFrozenEnergyBillsDetails.bindLookup("bsegStatFlg", BillSegmentStatusLookup.constants.FROZEN);
        fetchLastFrozenEnergyBillsDetails.bindLookup("billStatusFlg", BillStatusLookup.constants.COMPLETE);
        fetchLastFrozenEnergyBillsDetails.addResult("billDate", "bill.billDate");
        fetchLastFrozenEnergyBillsDetails.addResult("bsegId", "bseg.id");
        fetchLastFrozenEnergyBillsDetails.addResult("endDate", "bseg.endDate");
        fetchLastFrozenEnergyBillsDetails.addResult("startDate", "bseg.startDate");
        fetchLastFrozenEnergyBillsDetails.addResult("billId", "bill.id");
        // When several bills cover the date, the one with the latest bill date wins.
        fetchLastFrozenEnergyBillsDetails.orderBy("billDate", -1);
        if(!isNull(fetchLastFrozenEnergyBillsDetails.firstRow())) {
        	QueryResultRow row = (QueryResultRow) fetchLastFrozenEnergyBillsDetails.firstRow();
			billId = (Bill_Id) row.<Bill_Id>get("billId");
			startDate = (Date) row.<Date>get("startDate");
			latestBsegId = (BillSegment_Id) row.<BillSegment_Id>get("bsegId");
        }
        logger.info("Billid= " +billId+" // Bseg id= " + latestBsegId+ " // startDate= "+startDate);
		return  latestBsegId;
	}



}
