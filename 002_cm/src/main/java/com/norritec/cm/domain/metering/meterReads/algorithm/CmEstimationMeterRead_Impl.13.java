package com.norritec.cm.domain.metering.meterReads.algorithm;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.unitOfMeasure.UnitOfMeasure;
import com.norritec.ccb.domain.billing.bill.Bill;
import com.norritec.ccb.domain.billing.bill.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id;
import com.norritec.cm.domain.metering.meterReads.maintenanceObj.CmEstimationDetail;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmEstimationMeterRead_Impl extends CmEstimationMeterRead_Gen
        implements TrendAreaMeterReadEstimationAlgorithmSpot {
    
    private UnitOfMeasure uom;
    private ServicePoint sp;
    private ServiceAgreement sa;
    private Register register;
    private DateTime readDateTime;

    private Logger logger = LoggerFactory.getLogger(CmEstimationMeterRead_Impl.class);

	/**
	 * Returns the approved BR2 revision for the bill with the latest completion time. The list
	 * holds the revision id at index 0 and the meter read id at index 1, despite the variable
	 * name. It is empty when no revision matches.
	 */
	private List getLatestBRIdOfBill(Bill_Id billId) {
		logger.info(
				"CmEstimationMeterRead_Impl@getLatestBRIdOfBill() (Start):" + this.getSystemDateTime().getTime());
		logger.info("CmEstimationMeterRead_Impl@getLatestBRIdOfBill() billId :" + billId);
		List mrIdBrIdList = new ArrayList();
		StringBuilder latestBRIdOfBillQuery = new StringBuilder();
		latestBRIdOfBillQuery.append(" FROM CmBillRevMeterRead  a , CmBillRev b , CmBillRevBills c");
		latestBRIdOfBillQuery.append(" WHERE a.id.billRevision_ = b.id");// This
																			// checks
																			// join
																			// meter
																			// id
																			// with
																			// br
																			// id
		latestBRIdOfBillQuery.append(" AND  a.id.billRevision_= c.id.billRevision_ ");// This
																						// checks
																						// join
																						// meter
																						// id
																						// with
																						// br
																						// id
		latestBRIdOfBillQuery.append(" AND c.id.billId  =  :inputBillId");
		latestBRIdOfBillQuery.append(" AND b.brTypeFlag = 'BR2'");// This
																	// checks
																	// join
																	// Status
																	// flag='BR2'
		latestBRIdOfBillQuery.append(" AND b.brStatus = '50'");// This
																// checks the
																// status flag
																// is at '50'
		Query latestBRIdOfBill = createQuery(latestBRIdOfBillQuery.toString());
		latestBRIdOfBill.bindId("inputBillId", (Bill_Id) billId);
		latestBRIdOfBill.addResult("outputMeterReadId", "a.meterReadId");
		latestBRIdOfBill.addResult("outputBrId", "b.id");
		latestBRIdOfBill.addResult("outputCompletionDttm", "b.completionDttm");
		// Descending completion time puts the latest revision first. Only that first row is used;
		// older revisions are ignored.
		latestBRIdOfBill.orderBy("outputCompletionDttm", -1);// This
																// gives
																// latest
																// BR
		logger.info("CmEstimationMeterRead_Impl@getLatestBRIdOfBill() latestBRIdOfBill.listSize():"
				+ latestBRIdOfBill.listSize());
		if (latestBRIdOfBill.listSize() > 0) {
			QueryResultRow row = (QueryResultRow) latestBRIdOfBill.firstRow();
			// The meter read id is rebuilt from the trimmed column text, so surrounding blanks are
			// not carried into the id.
			MeterRead_Id meterReadId = new MeterRead_Id(row.get("outputMeterReadId").toString().trim());
			logger.info("CmEstimationMeterRead_Impl@getLatestBRIdOfBill() meterReadId:" + meterReadId);
			CmBillRev_Id cmBillRevId = (CmBillRev_Id) row.get("outputBrId");

			logger.info("CmEstimationMeterRead_Impl@getLatestBRIdOfBill() cmBillRevId:" + cmBillRevId);
			mrIdBrIdList.add(cmBillRevId);
			mrIdBrIdList.add(meterReadId);
		}
		logger.info(
				"CmEstimationMeterRead_Impl@getLatestBRIdOfBill() (End):" + this.getSystemDateTime().getTime());
		return mrIdBrIdList;
	}

	/**
	 * Returns the bill linked to the revision that has the latest end date. Returns null when brId
	 * is null or the revision has no linked bills.
	 */
	private Bill_Id getLatestBillIdOfBRId(CmBillRev_Id brId) {
		logger.info("CmEstimationMeterRead_Impl@getLatestBillIdOfBRId() (Start):" + this.getSystemDateTime().getTime());
		Bill_Id billId = null;
		if (!isNull(brId)) {
			StringBuilder getLatestBillIdOfBRIdQuery = new StringBuilder();
			getLatestBillIdOfBRIdQuery.append(" FROM CmBillRevBills brbill");
			getLatestBillIdOfBRIdQuery.append(" WHERE brbill.id.billRevision_ = :inputBrId");
			Query getLatestBillIdOfBRId = createQuery(getLatestBillIdOfBRIdQuery.toString());
			getLatestBillIdOfBRId.bindId("inputBrId", (CmBillRev_Id) brId);
			getLatestBillIdOfBRId.addResult("outputBillId", "brbill.id.billId");
			getLatestBillIdOfBRId.addResult("outputBrbill", "brbill.endDate");

			// Descending end date makes the first row the bill that ends last.
			getLatestBillIdOfBRId.orderBy("outputBrbill", -1);

			logger.info("CmEstimationMeterRead_Impl@getLatestBillIdOfBRId() getLatestBillIdOfBRId.listSize():"
					+ getLatestBillIdOfBRId.listSize());
			if (getLatestBillIdOfBRId.listSize() > 0) {
				QueryResultRow row = (QueryResultRow) getLatestBillIdOfBRId.firstRow();
				billId = new Bill_Id(row.get("outputBillId").toString().trim());
				logger.info("CmEstimationMeterRead_Impl@getLatestBillIdOfBRId() billId:" + billId);

			}
		}
		logger.info("CmEstimationMeterRead_Impl@getLatestBillIdOfBRId() (End):" + this.getSystemDateTime().getTime());
		return billId;
	}

    /**
     * Returns an empty list when either the account or the bill is null. Rows whose time of use is
     * a single blank are left out, so only details with a time-of-use value come back.
     */
    public List<CmEstimationDetail> getEstDetailsTOU(Account acct, Bill bill) {
        logger.info("Inside CmCommonUtilsMeterRead_Impl@getEstimationDetails Start" + this.getSystemDateTime().getTime());
        List<CmEstimationDetail> estimationDetailList = new ArrayList<CmEstimationDetail>();
        if ((!isNull(acct)) && (!isNull(bill))) {
            Query<CmEstimationDetail> getEstimationDetails = createQuery(
                    "from CmEstimationDetail est where est.id.account=:acctVal  and est.id.bill= :billVal  and est.timeOfUse !=' ' ");
            getEstimationDetails.bindEntity("acctVal", acct);
            getEstimationDetails.bindEntity("billVal", bill);
            estimationDetailList = getEstimationDetails.list();
        }
        logger.info("estimationDetailList list Size:" + estimationDetailList.size());
        logger.info("Inside CmCommonUtilsMeterRead_Impl@getEstimationDetails End " + this.getSystemDateTime().getTime());

        return estimationDetailList;
    }
    
    /**
     * Both lists must be non-empty, since get() on an empty list throws. The new-SA list must be
     * ordered newest first and the old-SA list latest first. The bills count as continuous only
     * when the oldest new-SA end date equals the latest old-SA start date exactly; a one-day gap
     * or overlap gives false.
     */
    private boolean checkNewSABillOldSABillsAreContinous(List<SQLResultRow> newSABillList,
            List<SQLResultRow> oldSABillList) {

        boolean isBillContinuous = Boolean.FALSE;

        SQLResultRow oldestBillSegmentFromNewSABillList = newSABillList.get(newSABillList.size() - 1);

        SQLResultRow latestBillSegmentFromOldSABillList = oldSABillList.get(0);

        if (oldestBillSegmentFromNewSABillList.getDate("END_DT")
                .compareTo(latestBillSegmentFromOldSABillList.getDate("START_DT")) == 0) {
            isBillContinuous = Boolean.TRUE;
        }

        return isBillContinuous;

    }

	/**
	 * True when the service point has more than one SA link. Every link counts, whatever its
	 * dates.
	 */
	private boolean checkNameChangeAcct(ServicePoint_Id servicePointId) {
		logger.info("Inside checkNameChangeAcct@Start::" + this.getSystemDateTime().getTime());
		boolean cntFlg = false;
		StringBuffer queryStr = new StringBuffer();
		queryStr.append(" from ServiceAgreementServicePoint sasp ");
		queryStr.append(" where sasp.servicePoint = :spId ");
		Query saspQuery = this.createQuery(queryStr.toString());
		saspQuery.bindId("spId", servicePointId);
		if (saspQuery.listSize() > 1) {
			cntFlg = true;
		}
		logger.info("Inside checkNameChangeAcct@End::" + this.getSystemDateTime().getTime());
		return cntFlg;
	}

	/**
	 * Returns null when the service point has no link with a start read and no stop read.
	 */
	private MeterRead_Id getNameChangeMtrRead(ServicePoint_Id servicePoint) {
		logger.info("Inside getNameChangeMtrRead@Start::" + this.getSystemDateTime().getTime());
		MeterRead_Id meterRead = null;
		MeterRead_Id startMeterReadId = null;
		MeterRead_Id stopMeterReadId = null;
		StringBuilder installationMeterReadQuery = new StringBuilder();
		installationMeterReadQuery.append(" FROM ServiceAgreementServicePoint sasp");
		installationMeterReadQuery.append(" WHERE sasp.servicePoint = :spId");
		Query getInstallationMeterRead = createQuery(installationMeterReadQuery.toString());
		getInstallationMeterRead.bindId("spId", (ServicePoint_Id) servicePoint);
		getInstallationMeterRead.addResult("startDateTime", "sasp.startDateTime");
		getInstallationMeterRead.addResult("mrId", "sasp.startMeterReadId");
		getInstallationMeterRead.addResult("stopmrId", "sasp.stopMeterReadId");
		// Newest start first, so the loop below picks the most recent open link.
		getInstallationMeterRead.orderBy("startDateTime", -1);
		List<QueryResultRow> mtrReadlist = getInstallationMeterRead.list();
		if (mtrReadlist.size() > 0) {
			Iterator iterator = mtrReadlist.iterator();
			// Start read of the newest link that has a start read and no stop read
			while (iterator.hasNext()) {
				QueryResultRow sasp = (QueryResultRow) iterator.next();
				startMeterReadId = (MeterRead_Id) sasp.get("mrId");
				stopMeterReadId = (MeterRead_Id) sasp.get("stopmrId");
				if (notNull(startMeterReadId) && isNull(stopMeterReadId)) {
					meterRead = startMeterReadId;
					break;
				}
			}
		}
		logger.info("Inside getNameChangeMtrRead@End::" + this.getSystemDateTime().getTime());
		return meterRead;
	}

	/**
	 * Uses the sa and uom fields, so both must be set before this is called. Returns the meter
	 * read behind the end register read of the latest frozen segment, or null when none match.
	 */
	private MeterRead getMeterChangeMtrRead() {
		logger.info("Inside getMeterChangeMtrRead@Start::" + this.getSystemDateTime().getTime());
		MeterRead meterRead = null;
		StringBuilder meterReadQuery = new StringBuilder();

		meterReadQuery.append(
				" FROM Bill bill, BillSegment bseg, BillCharacteristic billChar, BillSegmentRegisterRead bsr");
		meterReadQuery.append(" where bill.id=bseg.billId and ");
		meterReadQuery.append(" bill.id = billChar.id.bill and bseg.id =  bsr.id.billSegment and ");
		meterReadQuery.append(" bill.account=:acctId and bseg.billSegmentStatus =:bsegStatusLookup and ");
		// A blank master segment id limits the search to top-level segments.
		meterReadQuery.append(" bseg.masterBillSegmentId=' ' and ");
		meterReadQuery.append(
				" billChar.id.characteristicType ='BILBASIS' and billChar.characteristicValue in('OK','AV') and ");

		// Bills of this account carrying MIGBLFIN = 'N' are excluded. The same acctId binding
		// serves both the outer query and this subquery.
		meterReadQuery
				.append(" bill.id not in(select bChar.id.bill  from BillCharacteristic bChar,Bill b ");
		meterReadQuery
				.append(" where b.id = bChar.id.bill and b.account=:acctId and ");
		meterReadQuery.append(
				" bChar.characteristicValue= 'N' and bChar.id.characteristicType= 'MIGBLFIN')");

		meterReadQuery.append(" and bsr.unitOfMeasureId=:uom ");
		Query getMeterRead = createQuery(meterReadQuery.toString());
		getMeterRead.bindEntity("acctId", this.sa.getAccount());
		getMeterRead.bindId("uom", this.uom.getId());
		getMeterRead.bindLookup("bsegStatusLookup", BillSegmentStatusLookup.constants.FROZEN);
		getMeterRead.addResult("billId", "bill.id");
		getMeterRead.addResult("endRegisterReadingId", "bsr.endRegisterReadingId");
		getMeterRead.addResult("bsrEndDatetime", "bsr.endReadDateTime");
		// Descending end read time puts the latest register read first.
		getMeterRead.orderBy("bsrEndDatetime", -1);
		if (getMeterRead.listSize() > 0) {
			QueryResultRow row = (QueryResultRow) getMeterRead.firstRow();
			RegisterRead_Id regReadId = (RegisterRead_Id) row.get("endRegisterReadingId");
			meterRead = ((RegisterRead) regReadId.getEntity()).getMeterRead();
		}
		logger.info("Inside getMeterChangeMtrRead@End::" + this.getSystemDateTime().getTime());
		return meterRead;
	}

	/**
	 * Uses the sp, register and readDateTime fields, which must all be set beforehand. Matches
	 * installation ('I') events of the register's meter configuration. No order is set, so when
	 * several rows match, which one comes first is not fixed.
	 */
	private MeterRead getInstallationMeterRead() {
		logger.info("Inside getInstallationMeterRead@Start::" + this.getSystemDateTime().getTime());
		MeterRead meterRead = null;
		StringBuilder installationMeterReadQuery = new StringBuilder();
		installationMeterReadQuery.append(
				" FROM ServicePointMeterEvent EVT , ServicePointMeterHistory HIST ,RegisterRead REG");
		installationMeterReadQuery.append(" WHERE EVT.id.spMeterHistory = HIST.id");
		installationMeterReadQuery.append(" AND HIST.servicePoint = :spId");
		installationMeterReadQuery.append(" AND EVT.spMeterEventType='I'");
		installationMeterReadQuery.append(" AND HIST.meterConfiguration= :mcfId");
		installationMeterReadQuery.append(" AND REG.register = :regsterId ");
		installationMeterReadQuery.append(" AND REG.meterRead = EVT.meterRead");
		// TRUNC compares only the date part. A meter removed on the read date itself still
		// qualifies.
		installationMeterReadQuery
				.append(" AND (HIST.removalDateTime IS NULL OR TRUNC(HIST.removalDateTime) >= :readDateTime)");
		Query getInstallationMeterRead = createQuery(installationMeterReadQuery.toString());
		getInstallationMeterRead.bindId("spId", (ServicePoint_Id) this.sp.getId());
		getInstallationMeterRead.bindId("regsterId", this.register.getId());
		getInstallationMeterRead.bindId("mcfId", this.register.getMeterConfiguration().getId());
		getInstallationMeterRead.bindDate("readDateTime", this.readDateTime.getDate());
		getInstallationMeterRead.addResult("regId", "REG.register");
		getInstallationMeterRead.addResult("mrId", "REG.meterRead");
		getInstallationMeterRead.addResult("regReading", "REG.registerReading");

		if (getInstallationMeterRead.listSize() > 0) {

			QueryResultRow row = (QueryResultRow) getInstallationMeterRead.firstRow();
			meterRead = (MeterRead) row.get("mrId");
		}
		logger.info("Inside getInstallationMeterRead@End::" + this.getSystemDateTime().getTime());
		return meterRead;
	}
    
    /**
     * Returns the latest read date over this account's approved BR2 revisions, or null when there
     * are none. acct must not be null.
     */
    public Date getBrReadDate(Account acct) {
        Date brReadDate = null;
        logger.info("***----Inside getBrReadDate Function ---***");
        StringBuilder billRevQuery = new StringBuilder();
        billRevQuery.append(
                "From CmBillRev billRev , CmBillRevMeterRead billRevRead WHERE billRev.id = billRevRead.id.billRevision_ AND billRev.accountId = :acctId AND billRev.brTypeFlag = :brTypeFlag AND billRev.brStatus = :brStatus ");
        Query<QueryResultRow> query = createQuery(billRevQuery.toString());
        query.bindStringProperty("acctId", CmBillRev.properties.accountId, acct.getId().getIdValue());
        query.bindLookup("brTypeFlag", BrTypeFlagLookup.constants.BR_TWO);
        query.bindLookup("brStatus", BrStatusLookup.constants.APPROVED);
        query.addResult("brReadDate", "billRevRead.readDate");
        query.addResult("billRevId", "billRev.id");
        query.addResult("billRevReadId", "billRevRead.id");
        query.orderBy("brReadDate", -1);
        logger.info("***----Query Run succesfully ---***");
        if (isNull(query.firstRow())) {
            return null;
        } else {
            brReadDate = query.firstRow().getDate("brReadDate");
            logger.info("***----End getBrReadDate Function ---***" + brReadDate);
            return brReadDate;
        }
    }
    
	/**
	 * Scans bills newest first and stops at the first one with BILBASIS OK or AV.
	 */
	public Date getLatestOkBill(Account acct) {
		logger.info("***----Inside getLatestOkBilz Function ---***");
		Bill_Id billId = null;
		Bill_Id latestBillOkId = null;
		Query<QueryResultRow> getLatestBillId = createQuery(
				"FROM Bill bill where bill.account= :acct");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		Iterator<QueryResultRow> iterate = getLatestBillId.list().iterator();
			while (iterate.hasNext()) {
				QueryResultRow row = iterate.next();
				billId = (Bill_Id) row.get("billid");
				Iterator<BillCharacteristic> iterateBillChar = ((Bill) billId.getEntity()).getCharacteristics().iterator();
				while (iterateBillChar.hasNext()) {
					BillCharacteristic billCharNode = (BillCharacteristic) iterateBillChar.next();
					// "OK" is compared after trimming, while "AV" is compared as stored.
					if ("BILBASIS".equalsIgnoreCase(billCharNode.fetchIdCharacteristicType().getId().getIdValue().trim())
							&& ("OK".equalsIgnoreCase(billCharNode.getCharacteristicValue().trim())
									|| billCharNode.getCharacteristicValue().equalsIgnoreCase("AV"))) {
						latestBillOkId = billId;
						// This break leaves only the characteristic loop; the check below ends the
						// bill loop.
						break;
					}
				}
				if (isNull(latestBillOkId) == false) {
					break;

				}
			}

		logger.info("***----latestBillOkId fetched ---***" + latestBillOkId);
			Date okbillEndDate = null;
		ServiceAgreement_Id masterSaId = null;

			masterSaId = getMasterElectricSaNew(acct.getId());

			logger.info("***----masterSaId fetched ---***" + masterSaId);

			// The bill found above and the master SA are both dereferenced here. The account must
			// therefore have an OK or AV bill and a master electric SA.
			okbillEndDate = okBillLatestBsegEndDate((Bill) latestBillOkId.getEntity(),
					(ServiceAgreement) masterSaId.getEntity());
			logger.info("***----End Of getLatestOkBilz Function ---***" + okbillEndDate);

			return okbillEndDate;
	}
	
	/**
	 * Returns the most recently created complete bill of the account, or null when it has none.
	 */
	public Bill_Id getReplaceBillId(Account acct) {
		logger.info("***----Inside getReplaceBillId Function ---***");
		Bill_Id billId = null;
		Bill_Id latestBill = null;
		Query<QueryResultRow> getLatestBillId = createQuery(
				"FROM Bill bill where bill.account= :acct AND bill.billStatus = :status");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		if (isNull(getLatestBillId.firstRow()) == false) {
			QueryResultRow row = getLatestBillId.firstRow();
			billId = (Bill_Id) row.get("billid");
			latestBill = billId;
		}
		return latestBill;
	}

}
