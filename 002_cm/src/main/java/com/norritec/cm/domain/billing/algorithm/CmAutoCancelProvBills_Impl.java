/*
 * Decides, while a bill segment is being built, whether provisional bill segments on the account
 * should be cancelled, and if so cancels them and moves the new segment's start date back. invoke
 * walks the service points linked to the segment's SA, finds each one's latest meter configuration
 * and end read, and sets one shared flag from the meter status, the read's remark and any premise
 * removal dates. When the flag ends true, checkAndCancelProvisionalBill takes the frozen segments
 * of the account's master SA, cancels the leading provisional ones and their add-on segments, and
 * returns a date that becomes the new start. The setters must be called before invoke, because
 * invoke and every helper read billSegmentData.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason_Id;
import com.norritec.ccb.domain.admin.billSegmentType.algorithm.billSegmentAutoCancel.ExcessiveReadAutoCancelAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.data.BillSegmentData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemarks;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the excessive-read auto-cancel algorithm spot: callers pass data through the setters,
 * then call invoke, which may cancel bill segments and change the start date held in
 * billSegmentData.
 */
public class CmAutoCancelProvBills_Impl extends CmAutoCancelProvBills_Gen implements ExcessiveReadAutoCancelAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmAutoCancelProvBills_Impl.class);

	private ServiceAgreement serviceAgreement;

	/**
	 * Segment under construction: its DTO supplies the end date that every query below filters on,
	 * the start date used in the removal check, and the SA; invoke may overwrite its start date.
	 */
	private BillSegmentData billSegmentData;

	private List<BillSegmentReadData> billSegmentReadData;

	private Date accountingDate;

	public BillSegmentData getBillSegmentData() {

		return billSegmentData;
	}

	public List<BillSegmentReadData> getBillSegmentReadData() {

		return billSegmentReadData;
	}

	public void setAccountingDate(Date accountingDate) {

		this.accountingDate = accountingDate;
	}

	public void setBillSegmentData(BillSegmentData billSegmentData) {

		this.billSegmentData = billSegmentData;
	}

	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData) {

		this.billSegmentReadData = billSegmentReadData;
	}

	public void setRateSchedule(RateSchedule rateSchedule) {

	}

	public void setServiceAgreement(ServiceAgreement serviceAgreement) {

		this.serviceAgreement = serviceAgreement;
	}

	public void invoke() {
		// This end date anchors all date filters: which SP links are effective, the cutoff for
		// install reads, and the window for the end read.
		Date billSegmentEndDate = this.billSegmentData.getBillSegmentDto().getEndDate();
		ServiceAgreement sa = this.billSegmentData.getBillSegmentDto().fetchServiceAgreement();
		Account account = sa.getAccount();

		MeterRead meterRead = null;
		String preAuditFlag = null;
		MeterStatusLookup currentMeterStatus = null;
		MeterReadRemarks currentMeterReadRemarks = null;
		MeterReadRemark currentMeterReadRemark = null;

		// Starts TRUE, so cancellation goes ahead unless a service point sets it FALSE; it is
		// shared across the loop, so a later service point overwrites an earlier one's result, and
		// meter statuses other than FAULTY and ACTIVE leave it unchanged.
		Bool autoCancelMayStart = Bool.TRUE;

		MeterConfiguration latestMeterConfiguration = null;

		logger.info("<-----------------Haryana Auto Cancellation ------------------------------>");

		CmBinderDetail_Id binderDetailId = new CmBinderDetail_Id(account.getBillCycleId());
		preAuditFlag = "N";

		// Rows are ordered by the SP link start date, so service points are checked in that order
		// and the last one checked decides the flag unless a break ends the loop first.
		List<QueryResultRow> servicePoint = getEffectiveServicePointsonSA(sa, billSegmentEndDate);
		Iterator iter = servicePoint.iterator();
		while (iter.hasNext()) {
			QueryResultRow spList = (QueryResultRow) iter.next();
			ServicePoint sp = (ServicePoint) spList.get("spId");
			logger.info("Test Autocancellation Service Point Id " + sp.getId().getIdValue());

			// The meter status and the end read both come from this configuration, the one whose
			// install read is the most recent on or before the segment end date.
			latestMeterConfiguration = this.getLatestMeterConfiguration(sp);
			logger.info("Test Autocancellation Meter Configuration Id " + latestMeterConfiguration.getId().getIdValue());

			currentMeterStatus = (MeterStatusLookup) latestMeterConfiguration.getMeter().getMeterStatus();
			logger.info("Test Autocancellation Meter Statuss " + currentMeterStatus);

			if (preAuditFlag.trim().equalsIgnoreCase("Y")) {
				meterRead = this.getPreAuditableBinderLatestMeterRead(account, sp, latestMeterConfiguration);
			}

			else {
				meterRead = this.getNonPreAuditableBinderOrAdhocMeterRead(sp, latestMeterConfiguration);
			}
			logger.info("Test Autocancellation Meter Read " + meterRead.getId().getIdValue());
			if (isNull(meterRead)) {
				addError(MessageRepository.noEndreadOfBillSegment(latestMeterConfiguration.getId().getIdValue()));
			} else {
				logger.info("Meter Read Remark");
				currentMeterReadRemarks = meterRead.getRemarks();
				currentMeterReadRemark = null;
				// Keeps whatever remark the set's iterator yields last; with no remarks it stays
				// null, which both checks below treat as having none of the listed remark codes.
				Iterator itr = currentMeterReadRemarks.asSet().iterator();
				while (itr.hasNext()) {
					currentMeterReadRemark = (MeterReadRemark) itr.next();
				}
				logger.info("Test Autocancellation Meter Read Remark " + currentMeterReadRemark);
				// A faulty meter with no remark, or with a remark other than MC, ends the scan at
				// once with cancellation allowed; the remaining service points are not checked.
				if (currentMeterStatus.equals(MeterStatusLookup.constants.FAULTY)) {

					if (isNull(currentMeterReadRemark) || !currentMeterReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim()
							.equalsIgnoreCase("MC")) {
						autoCancelMayStart = Bool.TRUE;
						break;
					}
				}

				if (currentMeterStatus.equals(MeterStatusLookup.constants.ACTIVE)) {
					// For an active meter, no remark or a remark outside PL, ANT, RNT and MC
					// allows cancellation; any of those four sends the decision to the premise
					// removal check below.
					if (isNull(currentMeterReadRemark) || (!currentMeterReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim()
							.equalsIgnoreCase("PL"))
							&& (!currentMeterReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim()
									.equalsIgnoreCase("ANT"))
							&& (!currentMeterReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim()
									.equalsIgnoreCase("RNT"))
							&& (!currentMeterReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim()
									.equalsIgnoreCase("MC"))) {
						autoCancelMayStart = Bool.TRUE;
					} else { // check premise removal
						Premise_Id premId = account.getMailingPremiseId();
						// Removal dates are compared against the start of the segment being built,
						// not its end.
						Date billSegmentStartDate = this.billSegmentData.getBillSegmentDto().getStartDate();

						// Removal dates of removed service points at the account's mailing premise
						PreparedStatement prep1 = this.createPreparedStatement(
								"SELECT HIST.REMOVAL_DTTM FROM  CI_SP_MTR_HIST HIST,CI_SP SP WHERE HIST.SP_ID=SP.SP_ID AND SP.PREM_ID=:premId "
										+ "AND SP.SP_STATUS_FLG='R' AND " + "TRIM (HIST.REMOVAL_DTTM) IS NOT NULL");
						prep1.bindId("premId", (StringId) premId);
						List getDateList = prep1.list();
						// TRUE only if some removal date falls after the segment start. Example:
						// start 1 March, dates 10 February then 15 March give FALSE, then TRUE and
						// break; with only 10 February the flag ends FALSE.
						if (!getDateList.isEmpty()) {
							Iterator it = getDateList.iterator();
							while (it.hasNext()) {
								SQLResultRow getDateResult = (SQLResultRow) it.next();
								Date remDate = getDateResult.getDate("REMOVAL_DTTM");
								if (remDate.isAfter(billSegmentStartDate)) {
									autoCancelMayStart = Bool.TRUE;
									break;
								} else {
									autoCancelMayStart = Bool.FALSE;
								}

							}
						} else {
							// No removed service points at the mailing premise means cancellation
							// is not allowed for this meter.
							autoCancelMayStart = Bool.FALSE;
						}
					}
				}
			}
		}

		// Evaluated once after all service points, so only the final flag value matters.
		if (autoCancelMayStart.isTrue()) {

			Date newBillSegmentEndDate = Date.MIN;
			newBillSegmentEndDate = this.checkAndCancelProvisionalBill(account);
			// The returned date becomes the new start of the segment being built. It is the start
			// of the last segment cancelled, this segment's end date when the master SA has no
			// frozen segments, or Date.MAX when frozen segments exist but none was cancelled, in
			// which case the start date is left as it is.
			if (!newBillSegmentEndDate.equals(Date.MAX)) {
				this.billSegmentData.getBillSegmentDto().setStartDate(newBillSegmentEndDate);
			}

		}

	}

	/**
	 * Takes the SP links of the SA whose read usage is '+' or '-', started on or before the
	 * segment end date (bound as startDate) and either open or stopped on or after it.
	 */
	private List<QueryResultRow> getEffectiveServicePointsonSA(ServiceAgreement saId, Date billSegmentEndDate) {
		String getServicePoints = " from ServiceAgreementServicePoint sasp "
				+ " where sasp.serviceAgreement = :saId " + " and sasp.howToUseRead in ('+','-') "
				+ " and sasp.startDateTime <= :startDate "
				+ " and ( sasp.stopDateTime is null or ( sasp.stopDateTime is not null" + " and sasp.stopDateTime >= :startDate )) ";
		Query getEffectiveServicepointsAtSA = createQuery(getServicePoints);
		getEffectiveServicepointsAtSA.bindId("saId", (StringId) saId.getId());
		getEffectiveServicepointsAtSA.bindDate("startDate", billSegmentEndDate);
		getEffectiveServicepointsAtSA.addResult("spId", "sasp.servicePoint");
		getEffectiveServicepointsAtSA.addResult("saStartDate", "sasp.startDateTime");
		getEffectiveServicepointsAtSA.orderBy("saStartDate");
		// Records an error when no link matches; the list is still run and returned, possibly
		// empty, in which case invoke checks no service point and keeps the flag TRUE.
		if (isNull(getEffectiveServicepointsAtSA.firstRow())) {
			addError(MessageRepository.noRequiredServicePoint(saId.getId().getIdValue()));
		}
		List<QueryResultRow> effectiveSP = getEffectiveServicepointsAtSA.list();
		return effectiveSP;
	}

	private MeterRead getNonPreAuditableBinderOrAdhocMeterRead(ServicePoint sp,
			MeterConfiguration latestMeterConfiguration) {
		MeterRead latestMeterRead = null;

		latestMeterRead = this.getLatestMeterRead(latestMeterConfiguration);

		return latestMeterRead;
	}

	/**
	 * Finds the configuration from install events on this SP whose install read is dated on or
	 * before the segment end date. Example: installs read on 10 January and 5 March with end date
	 * 31 March give the 5 March configuration, because rows are ordered by read date descending.
	 */
	private MeterConfiguration getLatestMeterConfiguration(ServicePoint sp) {

		StringBuilder strQuery = new StringBuilder();
		strQuery.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt,MeterRead mr ");
		strQuery.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		strQuery.append(" and spmtrevt.meterRead=mr.id ");
		strQuery.append(" and spmtrevt.spMeterEventType=:meterEventFlg ");
		strQuery.append(" and spmtrhist.servicePoint=:spId ");
		strQuery.append(" and mr.readDateTime <= :readEndDate ");

		@SuppressWarnings("unchecked")
		Query<QueryResultRow> meterConfigQuery = createQuery(strQuery.toString());

		meterConfigQuery.bindLookup("meterEventFlg", ServicePointMeterEventTypeLookup.constants.INSTALL);
		meterConfigQuery.bindId("spId", (StringId) sp.getId());
		meterConfigQuery.bindDate("readEndDate", this.billSegmentData.getBillSegmentDto().getEndDate());
		meterConfigQuery.addResult("metrConfigurationId", "spmtrhist.meterConfiguration.id");
		meterConfigQuery.addResult("endReadDate", "mr.readDateTime");
		meterConfigQuery.orderBy("endReadDate", -1);

		// Records an error when there is no row; the next line reads firstRow again regardless.
		if (isNull(meterConfigQuery.firstRow())) {
			addError(MessageRepository.noMeterConfiguration(sp.getId().getIdValue()));
		}
		QueryResultRow qryMeterConfig = meterConfigQuery.firstRow();
		MeterConfiguration_Id meterConfigId = (MeterConfiguration_Id) qryMeterConfig.get("metrConfigurationId");
		return meterConfigId.getEntity();
	}

	/**
	 * Looks for bill-usable reads of this configuration dated between the segment end date and one
	 * day later, joined to their register reads. Example: end date 31 March covers reads from 31
	 * March through 1 April.
	 */
	private MeterRead getLatestMeterRead(MeterConfiguration latestMeterConfiguration) {
		StringBuilder strQueryMeter = new StringBuilder();
		strQueryMeter.append(" from MeterRead mr , RegisterRead regRead ");
		strQueryMeter.append(" where mr.meterConfiguration.id =:mtrConfigId ");
		strQueryMeter.append(" and mr.readDateTime between :readDate1 and :readDate2  ");
		strQueryMeter.append(" and mr.canUseOnBill='Y'");
		strQueryMeter.append(" and mr.id=regRead.meterRead ");

		@SuppressWarnings("unchecked")
		Query<QueryResultRow> queryRead = createQuery(strQueryMeter.toString());
		queryRead.bindId("mtrConfigId", (StringId) latestMeterConfiguration.getId());
		queryRead.bindDate("readDate1", this.billSegmentData.getBillSegmentDto().getEndDate());
		queryRead.bindDate("readDate2", this.billSegmentData.getBillSegmentDto().getEndDate().addDays(1));
		queryRead.addResult("meterRead", "mr.id");
		queryRead.addResult("readType", "regRead.readType");
		queryRead.addResult("readDate", "mr.readDateTime");
		// Rows are ordered by register read type descending, then read date descending, so a
		// higher read type wins over a later date.
		queryRead.orderBy("readType", -1);
		queryRead.orderBy("readDate", -1);
		if (isNull(queryRead.firstRow())) {
			addError(MessageRepository.noMeterReadConfiguration(latestMeterConfiguration.getId().getIdValue()));
		}
		QueryResultRow qryMeterConfig = queryRead.firstRow();
		MeterRead_Id meterReadId = (MeterRead_Id) qryMeterConfig.get("meterRead");
		return meterReadId.getEntity();

	}

	/**
	 * Looks up the most recent pre-audit record for the account's bill cycle where the binder has
	 * preAuditFlg 'Y'. A binder status of BILL_COMP falls back to the ordinary end-read lookup;
	 * any other status returns the read stored on the pre-audit record.
	 */
	private MeterRead getPreAuditableBinderLatestMeterRead(Account acct, ServicePoint sp,
			MeterConfiguration latestMeterConfiguration) {
		MeterRead mrRead = null;
		MeterRead_Id mrReadId = null;
		BinderStatusLookup binderStatus = null;

		logger.info("Check for Pre Audit Binder");
		StringBuilder strQryforPreAudit = new StringBuilder();
		strQryforPreAudit.append(" from Cmchkpradt pradt , CmChkPradtRd pradtRd , CmBinderDetail binder ");
		strQryforPreAudit.append(" where pradt.id = pradtRd.id.preChkID  ");
		strQryforPreAudit.append(" and pradtRd.billCycleId  = binder.id.billCycle ");
		strQryforPreAudit.append(" and pradtRd.billCycleId  =:billCycleCode  ");
		strQryforPreAudit.append(" and binder.preAuditFlg = 'Y'  ");

		@SuppressWarnings("unchecked")
		Query<QueryResultRow> queryMeterRead = createQuery(strQryforPreAudit.toString());
		queryMeterRead.bindId("billCycleCode", (StringId) acct.getBillCycleId());
		queryMeterRead.addResult("meterRead", "pradtRd.meterReadId");
		queryMeterRead.addResult("meterConfiguration", "pradtRd.meterConfigurationId");
		queryMeterRead.addResult("initDate", "pradt.creationDateTime");
		queryMeterRead.addResult("prStatus", "pradt.binderStatus");
		queryMeterRead.orderBy("initDate", -1);

		// With no pre-audit record an error is recorded and the method returns null, which invoke
		// checks for with isNull.
		if (isNull(queryMeterRead.firstRow())) {
			addError(MessageRepository.noMeterConfiguration(latestMeterConfiguration.getId().getIdValue()));
		}
		if (notNull(queryMeterRead.firstRow())) {
			QueryResultRow qryMeterInfo = queryMeterRead.firstRow();
			binderStatus = (BinderStatusLookup) qryMeterInfo.getLookup("prStatus", BinderStatusLookup.class);

			if (binderStatus.getLookupValue().equals(BinderStatusLookup.constants.BILL_COMP)) {
				mrRead = this.getNonPreAuditableBinderOrAdhocMeterRead(sp, latestMeterConfiguration);

			} else {
				mrReadId = (MeterRead_Id) qryMeterInfo.get("meterRead");
				mrRead = mrReadId.getEntity();
			}

		}
		return mrRead;

	}

	/**
	 * Returns Date.MAX when frozen segments exist but none is cancelled, the start of the last
	 * segment cancelled otherwise, or the segment end date when the master SA has no frozen
	 * segments.
	 */
	private Date checkAndCancelProvisionalBill(Account acct) {
		Date billStartDate = Date.MAX;
		ServiceAgreement masterElectricSA = null;
		List<BillSegment> bsegList = new ArrayList<BillSegment>();
		List<BillSegment> billSegmentsGoingToCancel = new ArrayList<BillSegment>();
		BillSegment latestBillSegment = null;
		Bool lastBillIsProvisional = Bool.FALSE;
		// Get the master SA

		masterElectricSA = getMasterServiceAgreement(acct);
		// get all the Frozen master bill segment for electric SA

		bsegList = getMasterFrozenBillSegments(masterElectricSA);
		for (BillSegment segment : bsegList) {
			logger.info("BillSege ----------> 1" + segment.getId().getIdValue());
		}
		// loop through those bill segment and check for the Provisional

		if (bsegList.size() != 0) {
			// Sorting uses BillSegmentSorting; the first segment after sorting gates the whole
			// batch, since nothing is collected unless its end read is provisional.
			Collections.sort(bsegList, new BillSegmentSorting());
			latestBillSegment = bsegList.get(0);
			for (BillSegment segment : bsegList) {
				logger.info("BillSege ----------> 1" + segment.getId().getIdValue());
			}

			lastBillIsProvisional = this.checkProvisionalBill(latestBillSegment);

			if (lastBillIsProvisional.isTrue()) {
				// Only the leading run of provisional segments in the sorted list is collected;
				// collection stops at the first segment whose end read is not provisional.
				billSegmentsGoingToCancel = collectProvisionalBillSegments(bsegList);

			}

			if (billSegmentsGoingToCancel.size() > 0) {
				// Each segment is first initiated for cancellation with reason BAD and then
				// cancelled, both as of the process date; its add-on segments follow before the
				// next master segment.
				for (BillSegment billSegmentsToCancel : billSegmentsGoingToCancel) {
					// Overwritten on each pass, so after the loop it holds the start date of the
					// last segment in list order.
					billStartDate = billSegmentsToCancel.getStartDate();
					billSegmentsToCancel.getId();
					logger.info("Bill Segment Going to Cancel---->" + billSegmentsToCancel.getId());
					// Bill Segment Cancellation Initiation API Call
					billSegmentsToCancel.initiateCancel(getProcessDateTime().getDate(),
							new BillCancelReason_Id("BAD").getEntity());
					// Status Update API call for Bill Segment Cancel
					billSegmentsToCancel.cancel(getProcessDateTime().getDate());

					// Get all the Addon bill segment
					Bill_Id billId = billSegmentsToCancel.getBillId();
					// Add-on segments are the other segments on the same bill whose master segment
					// id is blank, excluding the master segment itself.
					PreparedStatement bseg = createPreparedStatement(
							"select BSEG_ID from ci_bseg where bill_id=:billId and MASTER_BSEG_ID =' ' and BSEG_ID !=:masterBseg");
					bseg.bindId("billId", (StringId) billId);
					bseg.bindId("masterBseg", (StringId) billSegmentsToCancel.getId());
					QueryIterator<SQLResultRow> iterator = null;

					SQLResultRow b = null;
					iterator = null;
					if (bseg.list().size() > 0) {
						iterator = bseg.iterate();
						while (iterator.hasNext()) {
							b = iterator.next();
							// Ids are trimmed before use because the column may carry padding.
							BillSegment_Id acdbsegId = new BillSegment_Id(b.getString("BSEG_ID").trim());

							acdbsegId.getEntity().initiateCancel(getProcessDateTime().getDate(),
									new BillCancelReason_Id("BAD").getEntity());
							acdbsegId.getEntity().cancel(getProcessDateTime().getDate());
						}
					}
					// Closed once per master segment, after its add-ons are handled.
					bseg.close();
				}

			}

		} else {

			// With no frozen segments the returned date is the segment's own end date, which
			// invoke then sets as its start date.
			billStartDate = this.billSegmentData.getBillSegmentDto().getEndDate();
		}

		return billStartDate;

	}

	/**
	 * Picks the account's SA whose type has service type "E" and is not a sub-SA, in active,
	 * pending stop or stopped status; with several matches the one with the latest start date is
	 * used.
	 */
	private ServiceAgreement getMasterServiceAgreement(Account acct) {

		ServiceAgreement_Id masterSA = null;
		StringBuilder strQuery = new StringBuilder();
		strQuery.append(" from ServiceAgreement sa , ServiceAgreementType saTyp ");
		strQuery.append(" where sa.serviceAgreementType.id.saType = saTyp.id.saType  ");
		strQuery.append(" and sa.account =:acctId ");
		strQuery.append(" and saTyp.serviceType =:serviceType  ");
		strQuery.append(" and saTyp.isSubServiceAgreement =:subSA  ");
		strQuery.append(" and sa.status in (:saStatus1,:saStatus2,:saStatus3) ");

		@SuppressWarnings("unchecked")
		Query<QueryResultRow> saQuery = createQuery(strQuery.toString());
		saQuery.bindId("acctId", (StringId) acct.getId());
		saQuery.bindId("serviceType", (StringId) new ServiceType_Id("E"));
		saQuery.bindBoolean("subSA", Bool.FALSE);
		saQuery.bindLookup("saStatus1", ServiceAgreementStatusLookup.constants.ACTIVE);
		saQuery.bindLookup("saStatus2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		saQuery.bindLookup("saStatus3", ServiceAgreementStatusLookup.constants.STOPPED);
		saQuery.addResult("saId", "sa.id");
		saQuery.addResult("startDate", "sa.startDate");
		saQuery.orderBy("startDate", -1);

		// Records an error when none is found; the following lines still read the first row.
		if (isNull(saQuery.firstRow())) {
			addError(MessageRepository.noMasterServiceAgreement(acct.getId().getIdValue()));
		}

		QueryResultRow qryMasterSA = saQuery.firstRow();
		masterSA = (ServiceAgreement_Id) qryMasterSA.get("saId");

		return masterSA.getEntity();
	}

	/**
	 * Returns every frozen segment of the SA in no set order; checkAndCancelProvisionalBill sorts
	 * them itself.
	 */
	private List<BillSegment> getMasterFrozenBillSegments(ServiceAgreement serviceAgreement) {
		StringBuffer bsegString = new StringBuffer();

		bsegString.append(" from BillSegment bs ");
		bsegString.append(" where bs.serviceAgreement = :saId ");
		bsegString.append(" and bs.billSegmentStatus = :bsStatus ");

		@SuppressWarnings("unchecked")
		Query bsegQuery = createQuery(bsegString.toString());

		bsegQuery.bindId("saId", (StringId) serviceAgreement.getId());
		bsegQuery.bindLookup("bsStatus", BillSegmentStatusLookup.constants.FROZEN);
		List<BillSegment> bsegList = bsegQuery.list();
		return bsegList;

	}

	/**
	 * Keeps segments in the order given and stops at the first one that is not provisional.
	 * Example: provisional, provisional, final, provisional yields only the first two.
	 */
	private List<BillSegment> collectProvisionalBillSegments(List<BillSegment> billSegment) {
		List<BillSegment> provisionalBillSegmentList = new ArrayList<BillSegment>();
		new HashSet<BillSegment>();
		BillSegment provisionalBillSegment = null;
		Bool isProvisionalBill = Bool.FALSE;

		for (BillSegment billSeg : billSegment) {
			logger.info("Bill Segment -----> 1" + billSeg.getId());
			// Reloads each segment through its id before the provisional check.
			provisionalBillSegment = billSeg.getId().getEntity();
			isProvisionalBill = this.checkProvisionalBill(provisionalBillSegment);

			if (isProvisionalBill.isTrue()) {

				provisionalBillSegmentList.add(provisionalBillSegment);
			} else {
				break;
			}
		}

		return provisionalBillSegmentList;

	}

	/**
	 * Decides from the end register read of the segment's non-peak register reads with the latest
	 * end read date: its read type lookup value, trimmed and parsed as an integer, counts as
	 * provisional when below 50.
	 */
	private Bool checkProvisionalBill(BillSegment billSegment) {
		RegisterRead_Id regReadId = null;
		StringBuffer billSegmentString = new StringBuffer();
		Bool islastBillProvisionalBill = Bool.FALSE;

		billSegmentString.append(" from BillSegmentRegisterRead bsegRead , RegisterRead registerRead ");
		billSegmentString.append(" where bsegRead.endRegisterReadingId = registerRead.id  ");
		billSegmentString.append(" and bsegRead.id.billSegment =:billSegment ");
		billSegmentString.append(" and bsegRead.measuresPeakQuantity =:msrPeak ");

		@SuppressWarnings("unchecked")
		Query billSegmentQuery = createQuery(billSegmentString.toString());

		billSegmentQuery.bindId("billSegment", (StringId) billSegment.getId());
		billSegmentQuery.bindBoolean("msrPeak", Bool.FALSE);
		billSegmentQuery.addResult("regReadId", "registerRead.id");
		billSegmentQuery.addResult("endReadDate", "bsegRead.endReadDateTime");
		billSegmentQuery.orderBy("endReadDate", -1);
		// Records an error when the segment has no such end read; the first row is still read
		// below.
		if (isNull(billSegmentQuery.firstRow())) {
			addError(MessageRepository.noEndreadOfBillSegment(billSegment.getId().getIdValue()));
		}

		QueryResultRow bsegQueryResult = (QueryResultRow) billSegmentQuery.firstRow();
		regReadId = (RegisterRead_Id) bsegQueryResult.get("regReadId");

		if (notNull(regReadId)) {

			// Example: a read type value of "40" parses to 40 and gives TRUE, while "60" gives
			// FALSE; a value that is not a number throws NumberFormatException.
			Integer readType = new Integer(regReadId.getEntity().getReadType().getLookupValue()
					.fetchIdFieldValue().trim());

			if (readType < 50)
				islastBillProvisionalBill = Bool.TRUE;
			else {
				islastBillProvisionalBill = Bool.FALSE;
			}
		} else {
			addError(MessageRepository.noEndreadOfBillSegment(billSegment.getId().getIdValue()));
		}

		return islastBillProvisionalBill;
	}
}
