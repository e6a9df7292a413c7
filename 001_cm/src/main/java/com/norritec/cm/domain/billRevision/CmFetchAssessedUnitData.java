/*
 * Business service read that validates an account for assessed-unit data and lists its meter
 * registers. First, validateSA requires exactly one SA of service type E in status 20, 30 or 50,
 * and stores its id in saIdMain. Next, validateBillType picks the bill to check. This is the most
 * recently completed bill with a frozen segment, or, when that bill is off-cycle, a regular bill
 * completed in the current month and year. An error is added if the chosen bill is PROV, or if it
 * has several segments but not exactly one electric segment. Finally, fetchRegisterDetails fills
 * METER_DTLS with the registers of the meter installed at the SA's open service point.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings({ "unchecked", "serial" })
public class CmFetchAssessedUnitData extends CmFetchAssessedUnitData_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmFetchAssessedUnitData.class);

	// ccb instance variables
	String accId;
	Account account;

	List<ServiceAgreement> saList;

	Bill_Id bill_Id = null;

	Bill bill = null;

	// Holds at most one id, the first segment of the bill most recently passed to
	// validateNoOfBseg, because each call clears it first.
	List<BillSegment_Id> bsegIdList = new ArrayList<BillSegment_Id>();

	DataElement rootElement;

	Query<BillSaBalanceSnapshot> billSaQuery;
	Query<FinancialTransaction> ftQuery;

	Money billSaCurrentAmt = Money.ZERO;
	Money sumOfFtBsegCurrAmt = Money.ZERO;
	Money sumOfFtAdjCurrAmt = Money.ZERO;
	Money lpscBillSaCurrentAmt = Money.ZERO;
	Money arrearBalance = Money.ZERO;

	// Written unchanged as FULL_SCALE on every register row, so that column is always zero.
	BigDecimal full = new BigDecimal("0");
	CCBUtils ccbUtils = null;
	// Stays null unless exactly one SA qualifies; in that case fetchRegisterDetails writes
	// nothing.
	String saIdMain = null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		rootElement = new DataElement();

		logger.info("#####****Start of The Business service****####");

		// The account loaded from this header id is shared by validateSA and validateBillType.
		accId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		// get Account details
		account = new Account_Id(accId).getEntity();

		ccbUtils = new CCBUtils();

		// validateSA must run before fetchRegisterDetails, which reads the saIdMain value it sets.
		validateSA();

		validateBillType();

		fetchRegisterDetails();

		return rootElement;
	}

	private void validateSA() {
		String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";

		List<String> saIdList = ccbUtils.getSAIdList(account, queryCondition);

		// validate that the Account has exactly 1 SA. If not raise a Error
		if (saIdList.size() != 1) {
			// This covers both zero and several matching SAs. saIdMain is then not set, so no
			// register list is built.
			addError(MessageRepository.noOfSA());
		} else if (saIdList.size() == 1) {
			Iterator<String> saStringItr = saIdList.iterator();
			if (saStringItr.hasNext()) {
				saIdMain = saStringItr.next();
			}
		}
	}

	private void fetchRegisterDetails() {
		logger.info("***--- Fetching Register Details ---***");
		ServiceAgreement saId = null;

		if (!isNull(saIdMain)) {
			saId = new ServiceAgreement_Id(saIdMain).getEntity();

			ServicePoint_Id spId = null;
			if (!isNull(saId)) {
				// The first service point with no stop date wins. If several are open, their order
				// in getServicePoints decides which one is used.
				for (ServiceAgreementServicePoint saSpNode : saId.getServicePoints()) {
					if (isNull(saSpNode.getStopDateTime())) {
						spId = saSpNode.getServicePoint().getId();
						break;
					}
				}
			}
			logger.info("***--- Latest spId Id ---***" + spId);

			Meter mtrId = null;
			if (!isNull(spId)) {
				StringBuilder str = new StringBuilder("");
				str.append(" from ServicePointMeterHistory saSpHist where " + "saSpHist.servicePoint.id = :spId");
				Query<ServicePointMeterHistory> saSpQuery = createQuery(str.toString());
				saSpQuery.bindId("spId", spId);
				// The first history row with no removal date gives the meter. The query has no
				// ordering, so return order decides between several open rows.
				Iterator<ServicePointMeterHistory> saSpItr = saSpQuery.list().iterator();
				while (saSpItr.hasNext()) {
					ServicePointMeterHistory saSpNode = saSpItr.next();
					if (isNull(saSpNode.getRemovalDateTime())) {
						mtrId = saSpNode.getMeterConfiguration().getMeter();
						break;
					}
				}

			}
			logger.info("***--- Latest Meter Id ---***" + mtrId);
			// Fetch all the registers for the given Meter
			ItemList<DataElement> mrDetails = rootElement.newList(STRUCTURE.list_METER_DTLS.name);
			if (isNull(mtrId)) {
				return;
			}

			StringBuilder strReg = new StringBuilder("");
			// Every register on the meter is selected, and each one is loaded as an entity to read
			// its time-of-use and unit of measure.
			strReg.append(" select REG_ID from CI_REG REG where REG.MTR_ID=:mtrId  ");
			PreparedStatement preparedStatement = createPreparedStatement(strReg.toString());
			preparedStatement.bindId("mtrId", mtrId.getId());

			Iterator<SQLResultRow> saIdItr = preparedStatement.list().iterator();
			while (saIdItr.hasNext()) {
				SQLResultRow sqlResultRow = saIdItr.next();
				String regIdStr = sqlResultRow.getString("REG_ID").trim();
				Register reg = new Register_Id(regIdStr).getEntity();
				DataElement mrDetailsLineElement = mrDetails.newDataElement();
				mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.MTR_BDG_NBR, mtrId.getBadgeNumber());
				mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.TOU_CD, reg.getTimeOfUseId());
				mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.UOM_CD, reg.getUnitOfMeasure().getId());
				mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.REG_ID, reg.getId().getIdValue());
				mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.FULL_SCALE, full);
			}
		}
	}

	private void validateBillType() {

		Integer currentMonth = getSystemDateTime().getMonth();

		// Fetches the latest completed bill for the Account
		Query<QueryResultRow> query = createQuery(
				"from Bill bill, BillSegment bseg where bill.account=:acct and bill.id=bseg.billId and bseg.billSegmentStatus=:bsegStat");
		query.bindEntity("acct", account);
		query.bindLookup("bsegStat", BillSegmentStatusLookup.constants.FROZEN);
		query.addResult("completeDate", "bill.completedDatetime");
		query.addResult("billId", "bill.id");
		query.addResult("bsegId", "bseg.id");
		query.addResult("offCycleId", "bill.offCycleBillGeneratorId");
		// Sorting by completeDate descending makes firstRow the latest bill. The join repeats a
		// bill once for each of its frozen segments.
		query.orderBy("completeDate", -1);
		// Checks if there's a completed bill. If yes, performs checks on bill data
		if (query.listSize() > 0) {

			QueryResultRow resultRow = query.firstRow();
			bill_Id = (Bill_Id) resultRow.get("billId");
			validateNoOfBseg(bill_Id);
			//Checkes if the completed bill is a normal bill or an off cycle bill
			String offCycleId = (String) resultRow.get("offCycleId");
			if (!isBlankOrNull(offCycleId)) {
				//If the bill is off cycle then it finds a bill amoung the bills of that account which has same month as the current month and is not an off cycle bill
				List<Bill_Id> billIdList = new ArrayList<Bill_Id>();
				// Candidates are scanned newest first. The first regular bill completed in the
				// current month of the current year replaces the off-cycle bill. If none matches,
				// the off-cycle bill stays.
				billIdList = (List<Bill_Id>) query.list("billId", Bill_Id.class);
				for (Bill_Id billIds : billIdList) {
					bill = billIds.getEntity();
					Integer billMonth = bill.getCompletedDatetime().getMonth();
					if (isBlankOrNull(bill.getOffCycleBillGeneratorId())
							&& (billMonth.compareTo(currentMonth) == 0)
							&& bill.getCompletedDatetime().getYear() == getSystemDateTime().getYear()) {
						bill_Id = bill.getId();
						// Rerunning the segment check makes bsegIdList follow the replacement
						// bill. Errors already added for the off-cycle bill at the earlier check
						// remain.
						validateNoOfBseg(bill_Id);
						break;

					}
				}
			}

			//Throws an error if the found bill is a PROV type bill
			Bill bill1 = bill_Id.getEntity();
			// Both the type and the value are trimmed and compared case-insensitively, so a value
			// of " prov " also raises the PROV error.
			for (BillCharacteristic billCharacteristic : bill1.getCharacteristics()) {

				if (billCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim()
						.equalsIgnoreCase("BILLTYPE")
						&& billCharacteristic.getCharacteristicValue().trim().equalsIgnoreCase("PROV")) {
					addError(MessageRepository.characteristicBillTypeCheck());
				}
			}

			for (BillSegment_Id billSegId : bsegIdList) {
				BillSegment bseg = billSegId.getEntity();
				Integer bsegEndDateMonth = bseg.getEndDate().getMonth();
				bsegEndDateMonth.compareTo(currentMonth);
			}

		}
		// If the account has no bill with a frozen segment, bill_Id is not assigned by this method
		// and no checks run.
		logger.info("Bill Id is********" + bill_Id);
	}

	// Loads every segment of the bill, whatever its status. The electric-count rule applies only
	// when there is more than one segment. Example: segments of types E, E and W give a count of 2
	// and an error; W and G give 0 and an error; E and W give 1 and pass.
	private void validateNoOfBseg(Bill_Id billId) {
		Query<BillSegment> bSegQuery = createQuery(" from BillSegment bseg  where   bseg.billId=:billId");
		bSegQuery.bindId("billId", billId);

		List<BillSegment> bsegIdResultRows = bSegQuery.list();
		if (notNull(bsegIdResultRows)) {
			bsegIdList.clear();
			bsegIdList.add(bsegIdResultRows.get(0).getId());
			if (bsegIdResultRows.size() > 1) {

				//more than one bseg exists need to check if more than one electricity bseg exists

				Iterator<BillSegment> bsegIterate = bsegIdResultRows.iterator();
				int count = 0;
				while (bsegIterate.hasNext()) {
					BillSegment nextBseg = bsegIterate.next();
					String serviceType = nextBseg.getServiceAgreement().getServiceAgreementType().getServiceType().getId()
							.getIdValue().trim();

					if (serviceType.equalsIgnoreCase("E")) {
						++count;
					}

				}

				if (count != 1) {

					// The error carries the trimmed bill id and the id of the bill's first
					// segment.
					addError(MessageRepository.moreThanOneBseg(billId.getTrimmedValue(),
							bsegIdResultRows.get(0).getId().getIdValue()));
				}
			}
		}
	}

}
