/*
 * Finds the reference meter reads for an electric meter configuration on an account, plus a few
 * bill-revision lookups. Entry methods pick the account's master SA (the latest-starting non-sub
 * SA of service type E in an allowed status) and test for a frozen master bill segment that has
 * register reads. If one exists, the SA's frozen segments are sorted latest end date first, and
 * the latest segment's end read for the configuration is taken, falling back to the install read.
 * Otherwise the SA start read is used, or a business-service lookup for net-metered accounts. Many
 * lookups report a miss with addError and a null result rather than an exception.
 */
package com.norritec.cm.domain.metering.meterReads.businesscomp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmCommonUtilsMeterRead_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Reusable business logic for meter read processing.
 */

public class CmMeterReadsBusinessComponant_Impl extends
		GenericBusinessComponent {
	/**
	 * Service type code bound by each of the three master-SA lookups; only SAs whose SA type
	 * carries this service type can be chosen as master.
	 */
	private static final String SERVICE_TYPE_CD = "E";

	/**
	 * Rebuilt from SERVICE_TYPE_CD inside each master-SA lookup just before it is bound, so it
	 * never holds any other value.
	 */
	private ServiceType_Id serviceTypeId;

	/**
	 * Pre-audit helper used by getBillSegmentEndReadDateorInstallReadDownload to find the eligible
	 * SA for the account.
	 */
	CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();

	private static final Logger logger = LoggerFactory
			.getLogger(CmMeterReadsBusinessComponant_Impl.class);

	/**
	 * Determines the last meter read (end read of the latest frozen bill
	 * segment, install read or start read) and the last OK meter read.
	 * return map listofmeterReadId
	 * 
	 * @param currentMeterConfigurationId
	 * @param sp
	 * @param acct
	 * @return
	 */

	public Map<String, MeterRead_Id> getBillSegmentEndReadDateorInstallReadDownload(
			MeterConfiguration_Id currentMeterConfigurationId, ServicePoint sp,
			Account acct) {
		Boolean lastBillIsProvisional = Boolean.TRUE;

		MeterStatusLookup currentMeterStaus = null; // current meter status

		BillSegment_Id latestBillSegment = null;
		boolean isNtMtrAcctExst = false;

		// The eligible SA drives the frozen-segment lookup and the start-read fallbacks, while
		// saId below drives the frozen-bill test; they come from separate lookups.
		ServiceAgreement_Id masterSaId = commonUtilPreAdt.getEligibleSA(acct
				.getId());
		logger.info("masterSaId  inside getBillSegmentEndReadDateorInstallReadDownload:"
				+ masterSaId);
		// Set only when the latest bill is provisional and has no completed BR2 revision read; on
		// every other path it stays null in the returned map.
		MeterRead_Id okMeterReadId = null;
		MeterRead_Id lastMeterRead = null;
		Boolean isMultipleMasterSA = Boolean.FALSE;
		List<ServiceAgreement_Id> saIdList = null;
		CmCommonUtilsPreAdt cmCommonUtilsPreAdt = new CmCommonUtilsPreAdt();
		CmCommonUtilsMeterRead_Impl cmCommonUtilsMeterRead_Impl = new CmCommonUtilsMeterRead_Impl();
		ServiceAgreement_Id oldMastrSaId = null;
		// The configuration id must be non-null: it is dereferenced here, and later for the meter
		// and for the read lookups.
		logger.info("Meterconfig_id :"
				+ currentMeterConfigurationId.toString());

		// Fetch Master starts
		ServiceAgreement_Id saId = getMasterServiceAgreement(acct);
		// Computed up front, but only consulted when the master SA has no frozen bill segment with
		// register reads.
		isNtMtrAcctExst = chkNetMtAccts(acct);
		logger.info("isNtMtrAcctExst :" + isNtMtrAcctExst);
		// Checks for a frozen bill of the master SA on the account.
		if (checkForFirstBillAtAccountSA(acct, saId) > 0) {
			// Meter status is read from the configuration's meter only when one is attached.
			Meter meterObj = currentMeterConfigurationId.getEntity()
					.getMeter();
			if (notNull(meterObj)) {
				currentMeterStaus = (MeterStatusLookup) meterObj
						.getMeterStatus();
			}

			// Master electric SAs of the account; when there are two or more, the entry at index 1
			// becomes oldMastrSaId, the fallback SA for the segment lookup.
			saIdList = cmCommonUtilsMeterRead_Impl.getMasterElectricSA(acct
					.getId());

			if (saIdList.size() > 1) {
				isMultipleMasterSA = Boolean.TRUE;
			}
			// With a single master SA, oldMastrSaId stays null.
			if (isMultipleMasterSA == Boolean.TRUE) {
				oldMastrSaId = saIdList.get(1);
			}
			// Frozen segments are looked up on the eligible SA first; the second master SA is only
			// tried when the first has none.
			List<BillSegment> frozenBillSegments = getMasterFrozenBillSegments(masterSaId);
			if (frozenBillSegments.size() == 0) {
				frozenBillSegments = getMasterFrozenBillSegments(oldMastrSaId);
			}

			// If neither SA has a frozen segment, both map values stay null.
			if (frozenBillSegments.size() > 0) {
				// Sorting puts the latest end date at index 0. The query only selects bseg.id, so
				// the list really holds segment ids; that is why the element is cast through
				// Object to BillSegment_Id.
				Collections.sort(frozenBillSegments,
						new BillSegIdCompareByEndDt());
				latestBillSegment = (BillSegment_Id) (Object) frozenBillSegments.get(0);
				// Provisional means the read type value of the segment's latest non-peak end
				// register read is below 50.
				Boolean isLastBillProvisional = checkProvisionalBill(latestBillSegment);
				// A BR2 revision with status 50 for the latest bill takes priority: its meter read
				// becomes the last read, and the OK read is then left null.
				lastMeterRead = checkBillRevision2(new Bill_Id(
						latestBillSegment.getEntity().getBillId().getIdValue()
								.trim()));
				if (isNull(lastMeterRead)) {

					// For a provisional latest bill, the OK read is the end read of the newest
					// non-provisional segment in the sorted list. When every segment is
					// provisional, it is the eligible SA's start read instead.
					if (isLastBillProvisional) {
						BillSegment lastOKAvergaeBillSegment = getLatestOKAverageBillSegment(frozenBillSegments);
						if (isNull(lastOKAvergaeBillSegment)) {
							okMeterReadId = cmCommonUtilsPreAdt
									.getStartingMeterReadId(masterSaId);
						} else {
							okMeterReadId = fetchBillSegmentEndRead(
									lastOKAvergaeBillSegment.getId(),
									currentMeterConfigurationId, sp.getId());

						}
					}

					// Whether or not the bill is provisional, the last read is the latest
					// segment's end read for this configuration; if there is none, the install
					// read at this SP is used.
					BillSegment lastOKAvergaeBillSegment = latestBillSegment
							.getEntity();
					lastMeterRead = fetchBillSegmentEndRead(
							lastOKAvergaeBillSegment.getId(),
							currentMeterConfigurationId, sp.getId());
				} else {
					// If the revision's read belongs to another meter configuration, the newest
					// read of the current configuration replaces it, ordered by read date/time.
					if (!currentMeterConfigurationId.equals(lastMeterRead.getEntity()
							.getMeterConfiguration().getId())) {
						lastMeterRead = getMeterReadFromMeterConfig_Id(currentMeterConfigurationId);
					}
				}
			}
		} else if (isNtMtrAcctExst) {
			// Net-metered account without a frozen bill: there is no OK read, and the last read
			// comes from the CMPREVMTRRD service for this account and configuration.
			okMeterReadId = null;
			MeterConfiguration_Id meterConfiguration_Id = currentMeterConfigurationId;
			logger.info("meterConfiguration_Id :" + meterConfiguration_Id);

			lastMeterRead = getStartingMeterReadId(acct,
					meterConfiguration_Id);
			logger.info("lastMeterRead :" + lastMeterRead);
		} else {
			// Otherwise the last read is the eligible SA's start read; getStartingMeterReadId adds
			// an error when the SA has none.
			okMeterReadId = null;
			lastMeterRead = getStartingMeterReadId(masterSaId);
			logger.info("lastMeterRead::" + lastMeterRead);
		}

		// Build the map with the meter read details and return from the
		// function.
		Map<String, MeterRead_Id> meterReadDetails = new HashMap<String, MeterRead_Id>();
		// Both keys are always put, even with null values, so containsKey cannot tell a caller
		// whether a read was found; the values must be tested.
		meterReadDetails.put(
				CmMeterReadConstants.OK_METER_READ_ID.toString(),
				okMeterReadId);
		meterReadDetails
				.put(CmMeterReadConstants.LAST_METER_READ_ID.toString(),
						lastMeterRead);
		logger.info("meterReadDetails::" + meterReadDetails);
		return meterReadDetails;
	}

	/**
	 * Returns the end read of the latest frozen bill segment, or the install
	 * read if that segment has no end read for the meter configuration. Falls
	 * back to the start read when the master SA has no frozen bill.
	 * 
	 * @param currentMeterRead
	 * @param SP_ID
	 * @param acct
	 * @return
	 */

	public MeterRead_Id getBillSegmentEndReadDateorInstallRead(
			MeterRead currentMeterRead, ServicePoint SP_ID, Account acct) {
		// Returns a single read id rather than a map; there is no OK-read computation on this
		// path.
		logger.info("*** Start TimeStamp- getBillSegmentEndReadDateorInstallRead()***"
				+ getSystemDateTime().getTime());
		BillSegment lastOKAvergaeBillSegment = null;
		Boolean lastBillIsProvisional = Boolean.TRUE;
		Boolean billCancelMayStart = Boolean.TRUE;
		MeterStatusLookup currentMeterStaus = null; // current meter status
		MeterStatusLookup meterStatusLookup = null;
		boolean isNtMtrAcctExst = false;
		MeterRead_Id mtrReadEntity = null;
		MeterRead meterRead = null;

		// Fetch Master starts
		ServiceAgreement_Id saId = getMasterServiceAgreement(acct);

		// Checks for a frozen bill of the master SA on the account.
		if (checkForFirstBillAtAccountSA(acct, saId) > 0) {
			// The end read is searched for this configuration, the one the incoming read belongs
			// to.
			MeterConfiguration_Id meterConfiguration_Id = currentMeterRead
					.getEntity().getDTO().getMeterConfigurationId();
			// Navigates configuration, then meter id, then meter entity; the meter's status must
			// be non-null, since toString is called on it below.
			Meter meterObj = meterConfiguration_Id.getEntity().getDTO()
					.getMeterId().getEntity();
			if (notNull(meterObj.getDTO().getMeterStatus().toString())) {
				currentMeterStaus = (MeterStatusLookup) meterObj.getDTO().getId().getEntity()
						.getMeterStatus();
			}
			MeterConfiguration_Id currentMeterConfiguration = meterConfiguration_Id;
			// Repeats the master-SA query that produced saId; a null result adds the
			// no-electric-SA error and returns null.
			if (notNull(getMasterServiceAgreement(acct))) {
				List<BillSegment> latestBillSegments = getMasterFrozenBillSegments(saId);

				// Only the master SA's frozen segments are considered here, unlike the download
				// variant, which also tries a second master SA.
				if (latestBillSegments.size() > 0) {
					Collections.sort(latestBillSegments,
							new BillSegIdCompareByEndDt());
					BillSegment_Id latestBillSegment = (BillSegment_Id) (Object) latestBillSegments
							.get(0);
					// The provisional check runs its own query against the latest segment's
					// register reads.
					lastBillIsProvisional = checkProvisionalBill(latestBillSegment);


					if (lastBillIsProvisional == Boolean.TRUE
							&& billCancelMayStart == Boolean.TRUE) {
						lastOKAvergaeBillSegment = latestBillSegment
								.getEntity();
					} else {
						lastOKAvergaeBillSegment = latestBillSegment
								.getEntity();
					}
					// Fetch the end read of the latest bill segment for the
					// current meter configuration.
					meterRead = getLastFrozenBillSegmentReadDetail(
							lastOKAvergaeBillSegment.getId(),
							currentMeterConfiguration);
					// When the latest segment has no energy end read for this configuration, the
					// install read at the SP is used; that call adds its own error and returns
					// null if no install read exists either.
					if (notNull(meterRead)) {
						mtrReadEntity = meterRead.getId();
					} else {
						mtrReadEntity = getMeterInstallationMeterRead(
								meterConfiguration_Id, SP_ID.getId());
					}
				} else {
					// The master SA has no frozen segment even though the account-level check
					// found one: an error is added and null is returned.
					addError(MessageRepository.noBsegFoundValidation());
				}
			} else {
				logger.info("***No Master Electric SA exists for Account Id acct***");
				addError(MessageRepository
						.noElectricSaAvailableValidation(acct.getId()
								.getIdValue()));
			}
			logger.info("*** End TimeStamp- getBillSegmentEndReadDateorInstallRead()***"
					+ getSystemDateTime().getTime());
			// Null is returned on each error path above, including a missing install read.
			return mtrReadEntity;
		}

		else {
			// No frozen bill yet: the master SA's start read is used, or, for net-metered
			// accounts, the business-service lookup.
			if (notNull(getMasterServiceAgreement(acct))) {

				ServiceAgreement_Id servAgreeId = getMasterServiceAgreement(
						acct);
				isNtMtrAcctExst = chkNetMtAccts(acct);
				logger.info("isNtMtrAcctExst :" + isNtMtrAcctExst);
				logger.info("currentMeterRead :" + currentMeterRead.getId());
				// For net-metered accounts the configuration of the incoming read is passed to
				// CMPREVMTRRD, along with the account id.
				if (isNtMtrAcctExst) {
					MeterConfiguration_Id meterConfiguration_Id = currentMeterRead
							.getEntity().getDTO().getMeterConfigurationId();
					logger.info("meterConfiguration_Id :"
							+ meterConfiguration_Id);
					mtrReadEntity = getStartingMeterReadId(acct,
							meterConfiguration_Id);
					logger.info("mtrReadEntity :" + mtrReadEntity);
				} else {
					// getStartingMeterReadId adds an error naming the SA when it has no start
					// read.
					mtrReadEntity = getStartingMeterReadId(servAgreeId);
				}

			} else {
				// Without a master SA, null is returned along with an error carrying the account
				// id.
				logger.info("***No Master Electric SA exists for Account Id acct***");
				addError(MessageRepository
						.noElectricSaAvailableValidation(acct.getId()
								.getIdValue()));
			}
			logger.info("*** End TimeStamp- getBillSegmentEndReadDateorInstallRead()***"
					+ getSystemDateTime().getTime());
			return mtrReadEntity;
		}
	}

	/**
	 * Checks whether the latest LTHT account characteristic is HTNM or NM.
	 * 
	 * @param acct
	 * @return
	 */
	private boolean chkNetMtAccts(Account acct) {
		boolean ntMtrAcct = false;
		String nmCharval = null;
		// An account without an id skips the query and counts as not net-metered.
		if (!isNull(acct.getId())) {
			StringBuffer qryBuffer1 = new StringBuffer();
			// Only the LTHT characteristic row with the latest effective date counts; if several
			// rows share that date, firstRow takes whichever the database returns first.
			qryBuffer1.append("SELECT char_val FROM CI_ACCT_CHAR WHERE ACCT_ID=:acctid AND CHAR_TYPE_CD='LTHT' and effdt= (select max(effdt) from ci_acct_char WHERE ACCT_ID=:acctid AND CHAR_TYPE_CD='LTHT')");
			PreparedStatement preparedStatement = createPreparedStatement(qryBuffer1
					.toString());
			preparedStatement.bindId("acctid", acct.getId());

			SQLResultRow row = preparedStatement.firstRow();
			if (notNull(row)) {
				// Trimmed so that padded values still match the codes below.
				nmCharval = row.getString("CHAR_VAL").trim();
				logger.info("............nmCharval........" + nmCharval);
				// Case is ignored, so "nm" or "Htnm" also count; any other value, or no row at
				// all, leaves the flag false.
				if (nmCharval.equalsIgnoreCase("HTNM") || nmCharval.equalsIgnoreCase("NM")) {
					ntMtrAcct = true;
					logger.info("............ntMtrAcct is True........"
							+ ntMtrAcct);
				}
			}
		}
		logger.info("............ntMtrAcct is False........" + ntMtrAcct);
		return ntMtrAcct;
	}

	/**
	 * Fetches the previous meter read through the CMPREVMTRRD business
	 * service.
	 * 
	 * @param acct
	 * @param meterConfiguration_Id
	 * @return
	 */
	private MeterRead_Id getStartingMeterReadId(Account acct,
			MeterConfiguration_Id meterConfiguration_Id) {
		// Builds a CMPREVMTRRD request from the trimmed account and configuration ids and
		// dispatches it; the response's mrId element is the result.
		Document request = DocumentHelper.createDocument();
		Element root1 = request.addElement("CMPREVMTRRD");
		root1.addElement("acctId").addText(acct.getId().getIdValue().trim());
		root1.addElement("mtrConfId").addText(
				meterConfiguration_Id.getIdValue().trim());
		Document result = BusinessServiceDispatcher.execute(request);
		Element rootResult = result.getRootElement();
		String mrId = rootResult.elementText("mrId");
		logger.info("Previous MR Id :" + mrId);
		// A blank or missing mrId gives null; no error is added here.
		if (isBlankOrNull(mrId)) {
			return null;
		}
		return new MeterRead_Id(mrId);
	}

	public int checkForFirstBillAtAccountSA(Account acct,
			ServiceAgreement_Id saId) {
		logger.info("*** Start TimeStamp- checkForFirstBillAtAccount()***"
				+ getSystemDateTime().getTime());
		int rowCount = 0;

		// Counts frozen master segments (those with a blank master id) of this SA on this account
		// that have register reads. The join yields one row per register read, so the number is of
		// rows, not segments; callers only test it against zero.
		StringBuffer qryBuff = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString());
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead ,Bill bill ");
		qryBuff.append(" where bill.id = bseg.billId ");
		qryBuff.append(" and bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bill.account =:acctId  ");
		qryBuff.append(" and bseg.billSegmentStatus =:statusFlg1 ");
		qryBuff.append(" and bseg.serviceAgreement =:saID ");
		// A single blank marks a segment with no master segment, so child segments are excluded.
		qryBuff.append(" and bseg.masterBillSegmentId =' ' ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("acctId", acct.getId());
		qry.bindId("saID", saId);
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.addResult("endDate", "bseg.endDate");
		// The ordering does not affect the count that is returned.
		qry.orderBy("endDate", -1);

		List<QueryResultRow> fList = qry.list();
		if (fList.size() > 0) {
			rowCount = fList.size();
		}
		logger.info("*** End TimeStamp- checkForFirstBillAtAccount()***"
				+ getSystemDateTime().getTime());
		return rowCount;
	}

	public int checkForFirstBillAtAccount(Account acct) {
		logger.info("*** Start TimeStamp- checkForFirstBillAtAccount()***"
				+ getSystemDateTime().getTime());
		int rowCount = 0;

		// Same count as checkForFirstBillAtAccountSA, but across every SA of the account, so a
		// frozen bill on an earlier, closed master SA still counts.
		StringBuffer qryBuff = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString());
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead ,Bill bill ");
		qryBuff.append(" where bill.id = bseg.billId ");
		qryBuff.append(" and bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bill.account =:acctId  ");
		qryBuff.append(" and bseg.billSegmentStatus =:statusFlg1 ");
		qryBuff.append(" and bseg.masterBillSegmentId =' ' ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("acctId", acct.getId());
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.addResult("endDate", "bseg.endDate");
		qry.orderBy("endDate", -1);

		List<QueryResultRow> fList = qry.list();
		if (fList.size() > 0) {
			rowCount = fList.size();
		}
		logger.info("*** End TimeStamp- checkForFirstBillAtAccount()***"
				+ getSystemDateTime().getTime());
		return rowCount;
	}

	public MeterReaderRemark getReadsRemark(MeterRead meterRead) {
		logger.info("*** Start TimeStamp- getReadsRemark()***"
				+ getSystemDateTime().getTime());
		MeterReaderRemark readRemark = null;
		StringBuffer qryBuff = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString());
		// Takes the first remark attached to the read; with several remarks, which one comes back
		// depends on database order.
		qryBuff.append(" from MeterReadRemark redrem ");
		qryBuff.append(" where redrem.id.meterRead=:mrId ");
		Query<MeterReaderRemark> qry = createQuery(qryBuff.toString());
		qry.bindId("mrId", meterRead.getId());
		qry.addResult("readremark", "redrem.id.meterReaderRemark");

		MeterReaderRemark row = qry.firstRow();

		if (!isNull(row)) {
			readRemark = row;
		} else {
			// No remark adds an error and returns null.
			addError(MessageRepository.noMrReadRemarkValidation());
		}
		logger.info("*** End TimeStamp- getReadsRemark()***"
				+ getSystemDateTime().getTime());
		return readRemark;
	}

	public ServiceAgreement_Id getMasterServiceAgreement(Account acct) {
		logger.info("*** Start TimeStamp- getMasterServiceAgreement()***"
				+ getSystemDateTime().getTime());

		// The master SA is the latest-starting SA of the account whose type has service type E and
		// is not a sub-SA, in active, pending-stop, stopped or closed status. Pending-start SAs
		// are excluded here, unlike the reactivation variant.
		StringBuffer qryBuff = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString());
		serviceTypeId = new ServiceType_Id(SERVICE_TYPE_CD);
		ServiceAgreement_Id masterElectricSA = null;
		qryBuff.append(" from ServiceAgreement sa,ServiceAgreementType stp ");
		qryBuff.append(" where sa.serviceAgreementType.id.saType =stp.id.saType ");
		qryBuff.append(" and sa.account =:actId ");
		qryBuff.append(" and stp.serviceType =:serviceType ");
		qryBuff.append(" and stp.isSubServiceAgreement ='N' ");
		qryBuff.append(" and sa.status in (:status1, :status2, :status3, :status4) ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("actId", acct.getId());
		qry.bindId("serviceType", serviceTypeId);
		qry.bindLookup("status1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("status2",
				ServiceAgreementStatusLookup.constants.PENDING_STOP);
		qry.bindLookup("status3", ServiceAgreementStatusLookup.constants.STOPPED);
		qry.bindLookup("status4", ServiceAgreementStatusLookup.constants.CLOSED);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDate", "sa.startDate");
		// Descending start date makes firstRow the newest SA: of two SAs starting on dates D1 <
		// D2, the one starting on D2 is chosen. No match gives null.
		qry.orderBy("startDate", -1);

		QueryResultRow row = qry.firstRow();

		if (!isNull(row)) {
			masterElectricSA = (ServiceAgreement_Id) row.get("saId");
		}

		logger.info("*** End TimeStamp- getMasterServiceAgreement()***"
				+ getSystemDateTime().getTime());
		return masterElectricSA;
	}

	public ServiceAgreement_Id getMasterServiceAgreement(Account acct,
			List<ServiceAgreementStatusLookup> lSAs) {
		logger.info("*** Start TimeStamp- getMasterServiceAgreement()***"
				+ getSystemDateTime().getTime());

		StringBuffer qryBuff = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString());
		serviceTypeId = new ServiceType_Id(SERVICE_TYPE_CD);
		ServiceAgreement_Id masterElectricSA = null;
		String saStr = null;
		qryBuff.append(" from ServiceAgreement sa,ServiceAgreementType stp ");
		qryBuff.append(" where sa.serviceAgreementType.id.saType =stp.id.saType ");
		qryBuff.append(" and sa.account =:actId ");
		qryBuff.append(" and stp.serviceType =:serviceType ");
		qryBuff.append(" and stp.isSubServiceAgreement ='N' ");

		// The status filter is spliced into the query as text built by splitSAListToStringSA; a
		// null list or blank text drops the status filter entirely, so SAs in any status qualify.
		if (notNull(lSAs)) {
			saStr = new CmCommonUtilsPreAdt().splitSAListToStringSA(lSAs);
			if (!isBlankOrNull(saStr)) {
				// The text is inserted verbatim into the IN list, so it must already be in a form
				// the query language accepts.
				qryBuff.append(" and sa.status in (" + saStr + ") ");
			}
		}

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("actId", acct.getId());
		qry.bindId("serviceType", serviceTypeId);
		qry.addResult("saId", "sa.id");
		qry.addResult("sas", "sa.status");
		qry.addResult("startDate", "sa.startDate");
		qry.orderBy("startDate", -1);

		QueryResultRow row = qry.firstRow();

		if (!isNull(row)) {
			masterElectricSA = (ServiceAgreement_Id) row.get("saId");
		}

		logger.info("*** End TimeStamp- getMasterServiceAgreement()***"
				+ getSystemDateTime().getTime());
		return masterElectricSA;
	}

	public List<BillSegment> getMasterFrozenBillSegments(ServiceAgreement_Id saId) {
		logger.info("*** Start TimeStamp- getMasterFrozenBillSegments()***"
				+ getSystemDateTime().getTime());
		StringBuffer qryBuff = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString());
		// Returns every frozen segment of the SA, master and child alike, in no defined order;
		// callers sort them.
		qryBuff.append(" from BillSegment bseg ");
		qryBuff.append(" where bseg.serviceAgreement =:masterSa ");
		qryBuff.append(" and bseg.billSegmentStatus=:statusFlg ");
		Query<BillSegment> qry = createQuery(qryBuff.toString());
		qry.bindId("masterSa", saId);
		qry.bindLookup("statusFlg", BillSegmentStatusLookup.constants.FROZEN);
		// Only bseg.id is selected, so each element is a BillSegment_Id at runtime despite the
		// declared element type.
		qry.addResult("bsegId", "bseg.id");
		List<BillSegment> bSegList = qry.list();
		if (bSegList.size() > 0) {
			// The loop only logs each id that was picked; the list itself is returned unchanged.
			Iterator<BillSegment> it = bSegList.iterator();
			logger.info("----------picked binder(BillSegment_Id) are as below -----------");
			while (it.hasNext()) {
				logger.info("****" + it.next());

			}
		}
		logger.info("*** End TimeStamp- getMasterFrozenBillSegments()***"
				+ getSystemDateTime().getTime());
		System.out.println();
		return bSegList;

	}

	/**
	 * Orders bill segment ids by end date, latest first.
	 */
	private class BillSegIdCompareByEndDt implements Comparator {
		/**
		 * Compares the second argument to the first, so later end dates sort first: for segments
		 * ending on D1 < D2, compare(D1, D2) is positive and D2 goes ahead. Each call loads both
		 * segment entities.
		 */
		public int compare(Object obj1, Object obj2) {
			logger.info("object1 end date" + obj1);
			logger.info("object2 end date" + obj2);
			BillSegment_Id date1 = null;
			BillSegment_Id date2 = null;
			date1 = (BillSegment_Id) obj1;
			date2 = (BillSegment_Id) obj2;

			return date2.getEntity().getEndDate()
					.compareTo(date1.getEntity().getEndDate());

		}
	}

	/**
	 * Check whether a bill segment is provisional (end read type below 50).
	 * 
	 * @param bsegId
	 * @return
	 */
	public boolean checkProvisionalBill(BillSegment_Id bsegId) {
		logger.info("*** Start TimeStamp- checkProvisionalBill()***"
				+ getSystemDateTime().getTime());
		StringBuffer qryBuff = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString());
		// Among the segment's non-peak register reads, the one with the latest end read time is
		// picked; the read type of its end register read decides the result.
		qryBuff.append(" from BillSegmentRegisterRead bsrd ,RegisterRead reg ");
		qryBuff.append(" where bsrd.endRegisterReadingId = reg.id ");
		qryBuff.append(" and bsrd.id.billSegment = :bsegID ");
		qryBuff.append(" and bsrd.measuresPeakQuantity ='N'  ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("bsegID", bsegId);
		qry.addResult("readTypeFlg", "reg.readType");
		qry.addResult("endReadDttm", "bsrd.endReadDateTime");
		qry.orderBy("endReadDttm", -1);
		QueryResultRow row = null;
		row = qry.firstRow();
		// A matching register read must exist, because the row is dereferenced here without a null
		// check.
		logger.info("value of the fetched object is:" + row.get("readTypeFlg"));
		ReadTypeLookup readTypeFlgLookup = (ReadTypeLookup) row
				.get("readTypeFlg");
		logger.info("lookup value is--" + readTypeFlgLookup.value());
		boolean islastBillProvisionalBill;
		// The lookup value is parsed as an integer: a value of 40 gives true, while 50 and 60 give
		// false. A non-numeric value makes parseInt throw.
		Integer readTypeFlgLookupValue = Integer.parseInt(readTypeFlgLookup
				.value());
		if (readTypeFlgLookupValue < 50) {
			islastBillProvisionalBill = Boolean.TRUE;
		} else {
			islastBillProvisionalBill = Boolean.FALSE;
		}

		logger.info("*** End TimeStamp- checkProvisionalBill()***"
				+ getSystemDateTime().getTime());
		return islastBillProvisionalBill;
	}

	/**
	 * Fetches the meter read of a BR2 bill revision with status 50 for the
	 * given bill.
	 * 
	 * @param billId
	 * @return
	 */
	public MeterRead_Id checkBillRevision2(Bill_Id billId) {
		MeterRead_Id mrId = null; 
		logger.info("*** Start TimeStamp- checkBillRevision2()***"
				+ getSystemDateTime().getTime());
		StringBuffer qryBuff = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString());
		// Looks for a meter read on a BR2 revision with status 50 that includes this bill; when
		// several rows match, the first one in database order is used.
		PreparedStatement ps = createPreparedStatement(
				"SELECT  BRMR.MR_ID FROM "
						+ "CM_BREV_BILLS BRBILLS,"
						+ "CM_BREV BR,"
						+ "CM_BREV_MR BRMR "
						+ "WHERE BRBILLS.BR_ID=BR.BR_ID "
						+ "AND BR.BR_ID=BRMR.BR_ID "
						+ "AND BRBILLS.BILL_ID =:billid "
						+ "AND BR.BR_TYPE_FLG = 'BR2' "
						+ "AND BR.BR_STATUS_FLG = '50'");

		ps.bindId("billid", billId);
		List<SQLResultRow> lst = ps.list();
		if (lst.size() > 0) {
			// No matching revision leaves the result null; no error is added.
			mrId = new MeterRead_Id(lst.get(0).get("MR_ID").toString());

		}

		return mrId;
	}

	public MeterRead_Id getMeterReadFromMeterConfig_Id(
			MeterConfiguration_Id meterConfig_Id) {
		MeterRead meter = null; 
		MeterRead_Id meter_id = null;
		logger.info("*** Start TimeStamp- checkBillRevision2()***"
				+ getSystemDateTime().getTime());
		StringBuffer qryBuff = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString());
		// Newest read of the configuration, ordered by read date/time.
		qryBuff.append(" from MeterRead mr");
		qryBuff.append(" where mr.meterConfiguration.id =:mrconfig_id");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("mrconfig_id", meterConfig_Id);
		qry.addResult("mr_id", "mr.id");
		qry.addResult("readDateTime", "mr.readDateTime");
		qry.orderBy("readDateTime", -1);

		QueryResultRow row = qry.firstRow();
		// At least one read must exist for the configuration, because the row is dereferenced
		// without a null check.
		meter_id = (MeterRead_Id) row.get("mr_id");

		return meter_id;

	}

	/**
	 * This function fetches the last OK Average bill segment from the given set
	 * of bill segments
	 * 
	 * @param billSegments
	 * @return
	 */
	public BillSegment getLatestOKAverageBillSegment(
			List<BillSegment> billSegments) {
		logger.info("*** Start TimeStamp- getLatestOKAverageBillSegment()***"
				+ getSystemDateTime().getTime());
		
		BillSegment_Id billSegment = null;
		Boolean isProvisionalBill = true;
		BillSegment billSegmentEntity = null;

		// Depends on the caller's ordering: when the list is sorted latest first, the first
		// non-provisional segment found is the newest one. An empty list, or one where every
		// segment is provisional, gives null.
		if (billSegments.size() > 0) {
			Iterator<BillSegment> billSegIterator = billSegments.iterator();
			logger.info("----------picked binder(BillSegment_Id) are as below -----------");
			while (billSegIterator.hasNext()) {
				// Elements are segment ids at runtime, hence the cast through Object.
				billSegment = (BillSegment_Id) (Object) billSegIterator.next();
				// Each element costs one provisional-check query, and the loop stops at the first
				// non-provisional segment.
				isProvisionalBill = checkProvisionalBill(billSegment);
				// Stop at the first bill segment that is not provisional.
				if ((isProvisionalBill == Boolean.FALSE)) {
					billSegmentEntity = billSegment.getEntity();
					break;
				}
			}
		}

		logger.info("*** End TimeStamp- getLatestOKAverageBillSegment()***"
				+ getSystemDateTime().getTime());
		return billSegmentEntity;
	}

	/**
	 * 
	 * @param billSegId
	 * @param mtrConfigId
	 * @return
	 */
	public MeterRead getLastFrozenBillSegmentReadDetail(
			BillSegment_Id billSegId, MeterConfiguration_Id mtrConfigId) {
		logger.info("*** Start TimeStamp- getLastFrozenBillSegmentReadDetail()***"
				+ getSystemDateTime().getTime());
		MeterRead prevMr = null;

		StringBuffer qryBuff = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString());
		// Joins the segment's register reads to the meter read behind each end register read. Rows
		// are limited to the eight energy units bound below, a frozen or pending-cancel segment
		// status, and the given configuration.
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead , ");
		qryBuff.append(" RegisterRead regRead ,MeterRead mr ");
		qryBuff.append(" where bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bsegRead.endRegisterReadingId = regRead.id ");
		qryBuff.append(" and regRead.meterRead = mr.id ");
		qryBuff.append(" and bseg.id = :bsegId ");
		qryBuff.append(" and bsegRead.unitOfMeasureId in (:Kwh ,:Kvah,:Kwhi,:Kwhe,:Kvhi,:Kvhe,:Kwhs,:Kvhs) ");
		qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");
		qryBuff.append(" and mr.meterConfiguration =:mtrConfigId ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("bsegId", billSegId);
		qry.bindId("mtrConfigId", mtrConfigId);
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.bindLookup("statusFlg2",BillSegmentStatusLookup.constants.PENDING_CANCEL);
		qry.bindId("Kwh", new UnitOfMeasure_Id("KWH"));
		qry.bindId("Kvah", new UnitOfMeasure_Id("KVAH"));
		qry.bindId("Kwhi", new UnitOfMeasure_Id("KWHI"));
		qry.bindId("Kwhe", new UnitOfMeasure_Id("KWHE"));
		qry.bindId("Kvhi", new UnitOfMeasure_Id("KVHI"));
		qry.bindId("Kvhe", new UnitOfMeasure_Id("KVHE"));
		qry.bindId("Kwhs", new UnitOfMeasure_Id("KWHS"));
		qry.bindId("Kvhs", new UnitOfMeasure_Id("KVHS"));
		qry.addResult("prevMrId", "regRead.meterRead");
		qry.addResult("prevRead", "bsegRead.endRegisterReading");
		qry.addResult("endDate", "bseg.endDate");
		// Every row belongs to the same segment, so the end-date ordering ties, and the read that
		// is taken comes from whichever row the database returns first.
		qry.orderBy("endDate", -1);

		QueryResultRow row = qry.firstRow();

		// When the configuration has no energy end read on this segment, the result is null; this
		// is only logged, and no error is added.
		if (!isNull(row)) {
			prevMr = (MeterRead) row.get("prevMrId");
		} else {
			logger.info("***No previous meter read details are available ***");
		}
		logger.info("*** meterReadingInfo ***" + prevMr);

		logger.info("*** End TimeStamp- getLastFrozenBillSegmentReadDetail()***"
				+ getSystemDateTime().getTime());

		return prevMr;
	}

	/**
	 * 
	 * @param mtrConfigId
	 * @param sPointId
	 * @return
	 */
	public MeterRead_Id getMeterInstallationMeterRead(
			MeterConfiguration_Id mtrConfigId, ServicePoint_Id sPointId) {
		logger.info("*** Start TimeStamp- getMeterInstallationMeterRead()***"
				+ getSystemDateTime().getTime());
		StringBuffer qryBuff = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString());
		MeterRead_Id merId = null;
		// Tomorrow's system date is turned into text and spliced into the query, so history rows
		// that are not removed, or that were removed up to that date, qualify.
		String sysDate = getSystemDateTime().getDate().addDays(1).toString()
				.trim();
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrhist.servicePoint=:spId ");
		qryBuff.append(" and spmtrhist.meterConfiguration=:mtrConfigId ");
		// Only install events of this configuration at this SP are considered.
		qryBuff.append(" and spmtrevt.spMeterEventType=:meterEvtFlg ");
		qryBuff.append(" and (spmtrhist.removalDateTime is null ");
		qryBuff.append(" or (spmtrhist.removalDateTime <='" + sysDate
				+ "')) ");

		Query<MeterRead_Id> qry = createQuery(qryBuff.toString());
		qry.bindId("spId", sPointId);
		qry.bindId("mtrConfigId", mtrConfigId);
		qry.bindLookup("meterEvtFlg",
				ServicePointMeterEventTypeLookup.constants.INSTALL);
		qry.addResult("mrId", "spmtrevt.meterRead.id");

		// If there are several install events, firstRow returns one in database order.
		merId = qry.firstRow();

		// A missing install read adds an error naming the SP and returns null.
		if (isNull(merId)) {
			addError(MessageRepository
					.noInstallationMrReadValidation(sPointId.getIdValue()));
		}
		logger.info("*** End TimeStamp- getMeterInstallationMeterRead()***"
				+ getSystemDateTime().getTime());
		return merId;
	}

	/**
	 * 
	 * @param saId
	 * @return
	 */
	public MeterRead_Id getStartingMeterReadId(ServiceAgreement_Id saId) {
		logger.info("*** Start TimeStamp- getStartingMeterReadId()***"
				+ getSystemDateTime().getTime());
		StringBuffer qryBuff = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString());
		MeterRead_Id mrId = null;

		// Start read id from the SA's SA-SP link; with several SPs, the first row in database
		// order is used.
		qryBuff.append(" from ServiceAgreementServicePoint sasp ");
		qryBuff.append(" where sasp.serviceAgreement=:saId ");

		Query<MeterRead_Id> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);
		qry.addResult("mrId", "sasp.startMeterReadId");
		mrId = qry.firstRow();

		// A missing start read adds an error naming the SA and returns null.
		if (isNull(mrId)) {
			addError(MessageRepository
					.noStartMrReadValidation(saId.getIdValue()));
		}
		logger.info("*** End TimeStamp- getStartingMeterReadId()***"
				+ getSystemDateTime().getTime());
		return mrId;
	}

	/**
	 * Fetch end register read detail for the current bill segment.
	 * 
	 * @param billSegmentId
	 * @param meterConfigurationId
	 * @param spId
	 * @return
	 */
	private MeterRead_Id fetchBillSegmentEndRead(BillSegment_Id billSegmentId,
			MeterConfiguration_Id meterConfigurationId, ServicePoint_Id spId) {

		// The segment's end read for this configuration comes first; only when it is absent is the
		// install read at the SP used, and that step adds an error if the install read is missing
		// too.
		MeterRead meterRead = getLastFrozenBillSegmentReadDetail(
				billSegmentId, meterConfigurationId);
		if (notNull(meterRead)) {
			return meterRead.getId();
		}
		MeterRead_Id mtrReadId = getMeterInstallationMeterRead(
				meterConfigurationId, spId);
		return mtrReadId;
	}

	

	/**
	 * 
	 * @param acct
	 * @return
	 */
	public ServiceAgreement_Id getMasterServiceAgreementForReactivation(
			Account acct) {
		logger.info("*** Start TimeStamp- getMasterServiceAgreementForReactivation()***"
				+ getSystemDateTime().getTime());

		// Same selection as getMasterServiceAgreement, except that pending-start SAs are also
		// accepted, so an SA that has not started yet can be chosen as master.
		StringBuffer qryBuff = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString());
		serviceTypeId = new ServiceType_Id(SERVICE_TYPE_CD);
		ServiceAgreement_Id masterElectricSA = null;
		qryBuff.append(" from ServiceAgreement sa,ServiceAgreementType stp ");
		qryBuff.append(" where sa.serviceAgreementType.id.saType =stp.id.saType ");
		qryBuff.append(" and sa.account =:actId ");
		qryBuff.append(" and stp.serviceType =:serviceType ");
		qryBuff.append(" and stp.isSubServiceAgreement ='N' ");
		qryBuff.append(" and sa.status in (:status1, :status2, :status3, :status4, :status5) ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("actId", acct.getId());
		qry.bindId("serviceType", serviceTypeId);
		qry.bindLookup("status1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("status2",
				ServiceAgreementStatusLookup.constants.PENDING_STOP);
		qry.bindLookup("status3", ServiceAgreementStatusLookup.constants.STOPPED);
		qry.bindLookup("status4", ServiceAgreementStatusLookup.constants.CLOSED);
		qry.bindLookup("status5",
				ServiceAgreementStatusLookup.constants.PENDING_START);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDate", "sa.startDate");
		qry.orderBy("startDate", -1);

		QueryResultRow row = qry.firstRow();

		if (!isNull(row)) {
			masterElectricSA = (ServiceAgreement_Id) row.get("saId");
		}

		logger.info("*** End TimeStamp- getMasterServiceAgreementForReactivation()***"
				+ getSystemDateTime().getTime());
		return masterElectricSA;
	}

	
	/**
	 * Same as getBillSegmentEndReadDateorInstallRead, but uses the master SA
	 * for reactivation (including pending start) and checks for a frozen bill
	 * at account level.
	 * 
	 * @param currentMeterRead
	 * @param SP_ID
	 * @param acct
	 * @return
	 */

	public MeterRead_Id getBillSegmentEndReadDateorInstallReadForReactivation(
			MeterRead currentMeterRead, ServicePoint SP_ID, Account acct) {
		logger.info("*** Start TimeStamp- getBillSegmentEndReadDateorInstallReadForReactivation()***"
				+ getSystemDateTime().getTime());
		BillSegment lastOKAvergaeBillSegment = null;
		Boolean lastBillIsProvisional = Boolean.TRUE;
		Boolean billCancelMayStart = Boolean.TRUE;
		MeterStatusLookup currentMeterStaus = null; // current meter status
		MeterStatusLookup meterStatusLookup = null;
		MeterRead_Id mtrReadEntity = null;
		MeterRead meterRead = null;

		/*******
		 * Even if the Account has been closed and Opened creating 1 more master
		 * SA, the below method will check for the First Bill at the Account
		 * level (i.e, for all SAs).
		 ********/
		if (checkForFirstBillAtAccount(acct) > 0) {
			MeterConfiguration_Id meterConfiguration_Id = currentMeterRead
					.getEntity().getDTO().getMeterConfigurationId();
			Meter meterObj = meterConfiguration_Id.getEntity().getDTO()
					.getMeterId().getEntity();
			if (notNull(meterObj.getDTO().getMeterStatus().toString())) {
				currentMeterStaus = (MeterStatusLookup) meterObj.getDTO().getId().getEntity()
						.getMeterStatus();
			}
			MeterConfiguration_Id currentMeterConfiguration = meterConfiguration_Id;
			// The reactivation master SA query runs twice: once for this null check and once to
			// get the value.
			if (notNull(getMasterServiceAgreementForReactivation(acct))) {
				ServiceAgreement_Id saId = getMasterServiceAgreementForReactivation(acct);
				List<BillSegment> latestBillSegments = getMasterFrozenBillSegments(saId);
				// Unlike getBillSegmentEndReadDateorInstallRead, a master SA with no frozen
				// segment is not an error here. Because the bill test is account-wide, a bill on
				// an earlier master SA passes it, and the install read of the current
				// configuration is then used.
				if (latestBillSegments.size() > 0) {
					Collections.sort(latestBillSegments,
							new BillSegIdCompareByEndDt());
					BillSegment_Id latestBillSegment = (BillSegment_Id) (Object) latestBillSegments
							.get(0);
					lastBillIsProvisional = checkProvisionalBill(latestBillSegment);
					if (lastBillIsProvisional == Boolean.TRUE
							&& billCancelMayStart == Boolean.TRUE) {
						lastOKAvergaeBillSegment = latestBillSegment
								.getEntity();
					} else {
						lastOKAvergaeBillSegment = latestBillSegment
								.getEntity();
					}
					// Fetch the end read of the latest bill segment for the
					// current meter configuration.
					meterRead = getLastFrozenBillSegmentReadDetail(
							lastOKAvergaeBillSegment.getId(),
							currentMeterConfiguration);
					if (notNull(meterRead)) {
						mtrReadEntity = meterRead.getId();
					} else {
						mtrReadEntity = getMeterInstallationMeterRead(
								meterConfiguration_Id, SP_ID.getId());
					}
				} else {
					// The install read raises its own error naming the SP if it is missing.
					mtrReadEntity = getMeterInstallationMeterRead(
							meterConfiguration_Id, SP_ID.getId());
				}
			} else {
				logger.info("***No Master Electric SA exists for Account Id acct***");
				addError(MessageRepository
						.noElectricSaAvailableValidation(acct.getId()
								.getIdValue()));
			}
			logger.info("*** End TimeStamp- getBillSegmentEndReadDateorInstallRead()***"
					+ getSystemDateTime().getTime());
			return mtrReadEntity;
		}

		else {
			// With no frozen bill anywhere on the account, the reactivation master SA's start read
			// is used; there is no net-metering branch here.
			if (notNull(getMasterServiceAgreementForReactivation(acct))) {
				ServiceAgreement_Id servAgreeId = getMasterServiceAgreementForReactivation(acct);
				mtrReadEntity = getStartingMeterReadId(servAgreeId);
			} else {
				logger.info("***No Master Electric SA exists for Account Id acct***");
				addError(MessageRepository
						.noElectricSaAvailableValidation(acct.getId()
								.getIdValue()));
			}
			logger.info("*** End TimeStamp- getBillSegmentEndReadDateorInstallReadForReactivation()***"
					+ getSystemDateTime().getTime());
			return mtrReadEntity;
		}

	}

	/**
	 * Raises an error when the master SA's CRTDCO characteristic is N.
	 * 
	 * @param acctID
	 */

	public void validateSACharForProvRem(Account_Id acctID) {
		CmCommonBusinessComp_Impl cmCommonBusinessComp_Impl = new CmCommonBusinessComp_Impl();
		// Starts as an empty string, so when the lookup is skipped because the CRTDCO type entity
		// is missing, no error is raised.
		String charVal = "";
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(
				"CRTDCO");
		// The account id is turned into its entity to reuse the standard master-SA selection.
		ServiceAgreement_Id masterSerAggID = getMasterServiceAgreement(acctID
				.getEntity());
		if ((notNull(characteristicType_Id.getEntity())) && (notNull(masterSerAggID.getEntity()))) {
			 charVal = cmCommonBusinessComp_Impl
			 .getServiceAgreementCharVal(characteristicType_Id.getEntity(),
			 masterSerAggID); 
		}
		// Only a value that equals N after trimming raises the error; any other value passes
		// silently.
		if (charVal.trim().equals("N")) {
			addError(MessageRepository.saCharValidationForSeasonalBilling());
		}
	}

	/**
	 * 
	 * @param meterId
	 * @return
	 */
	public CmBillRev_Id getLatestBrIdForMeterId(Meter_Id meterId) {
		CmBillRev_Id cmBillRev_Id = null;
		PreparedStatement preparedStatement = null;
		StringBuilder query = new StringBuilder();
		// Newest BR2, BR3 or BR4 revision linked to the meter, by creation time; revision status
		// is not filtered. No match gives null.
		query.append(" select brev.BR_ID ");
		query.append(" from CM_BREV brev, CM_BREV_MTR brmtr ");
		query.append(" where brev.BR_ID = brmtr.BR_ID ");
		query.append(" and brev.BR_TYPE_FLG in('BR2','BR3','BR4') ");
		query.append(" and brmtr.MTR_ID=:mtrID ");
		query.append(" order by brev.CREATION_DTTM desc");

		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindId("mtrID", meterId);
		SQLResultRow row = preparedStatement.firstRow();
		if (notNull(row)) {
			cmBillRev_Id = new CmBillRev_Id(row.get("BR_ID").toString());
		}

		return cmBillRev_Id;
	}

	/**
	 * 
	 * @param latestCompltedBR2Id
	 * @return
	 */
	public Bill_Id getOldestBillIdForBRId(CmBillRev_Id latestCompltedBR2Id) {
		Bill_Id bill_Id = null;
		PreparedStatement preparedStatement = null;
		StringBuilder query = new StringBuilder();
		// The revision's bill with the earliest end date; null when the revision has no bills.
		query.append(" SELECT brbill.BILL_ID ");
		query.append(" FROM CM_BREV_BILLS brbill ");
		query.append(" WHERE brbill.BR_ID =:brID ");
		query.append(" ORDER BY brbill.END_DT asc  ");

		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindId("brID", latestCompltedBR2Id);
		SQLResultRow row = preparedStatement.firstRow();
		if (notNull(row)) {
			bill_Id = new Bill_Id(row.get("BILL_ID").toString());
		}
		return bill_Id;
	}

	/**
	 * 
	 * @param oldestBillIdForBRId
	 * @return
	 */
	public MeterRead_Id getMasterBillSegStartMeterReadId(
			Bill_Id oldestBillIdForBRId) {
		MeterRead_Id meterRead_Id = null;
		PreparedStatement preparedStatement = null;
		StringBuilder query = new StringBuilder();
		// Meter read behind the start register read of the bill's master segments, checked through
		// the trimmed master id, for KVAH or KWH only; the latest start read time comes first.
		query.append(" SELECT reg.MR_ID ");
		query.append(" FROM CI_BILL BILL , CI_BSEG BSEG, CI_BSEG_READ BSR , CI_REG_READ REG ");
		query.append(" WHERE BILL.BILL_ID = bseg.BILL_ID ");
		query.append(" AND   bseg.BSEG_ID = bsr.BSEG_ID ");
		query.append(" AND   bill.BILL_ID =:billId ");
		query.append(" AND   BSR.START_REG_READ_ID = REG.REG_READ_ID ");
		query.append(" AND   TRIM(bseg.MASTER_BSEG_ID) is null ");
		query.append(" AND   BSR.UOM_CD IN ('KVAH','KWH') ");
		query.append(" ORDER BY bsr.START_READ_DTTM DESC ");

		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindId("billId", oldestBillIdForBRId);
		SQLResultRow row = preparedStatement.firstRow();
		if (notNull(row)) {
			// Null when the bill has no such start register read; no error is added.
			meterRead_Id = new MeterRead_Id(row.get("MR_ID").toString());
		}
		return meterRead_Id;
	}

}
