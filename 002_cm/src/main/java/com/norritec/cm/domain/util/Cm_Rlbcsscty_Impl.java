/*
 * Checks and reworks the deposit service agreements of the to-do case's account as an enter-status
 * algorithm. invoke first requires the master SA to be stopped, closed or reactivated and to have
 * a closing bill segment in status '50'. It then sorts the account's deposit SAs. Unless one is
 * active, it cancels the frozen segments of their closing bill, sets the SAs back to active,
 * checks their balances, cancels unbilled transfer adjustments, and creates and completes an
 * off-cycle bill. Instance fields carry state between the steps, so setCase must run before
 * invoke, and each private step relies on fields filled by the earlier ones.
 */
package com.norritec.cm.domain.util;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class Cm_Rlbcsscty_Impl extends Cm_Rlbcsscty_Gen
		implements EnterStatusAlgorithmSpot {

	/**
	 * Only invoke writes to this logger, at info level.
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(Cm_Rlbcsscty_Impl.class);
	/**
	 * Set by setCase; invoke reads the account ID and the case ID from it, so it must be set
	 * before invoke runs.
	 */
	ToDoCase toDoCase;
	Account_Id acctId = null;
	String AcountID;
	Date date;
	String offCycleGeneratorId = null;
	Account_Id accountId = null;
	String subSaId1 = null;
	String subSaIdType1 = null;
	ServiceAgreement_Id currentMasterSAId;
	CmCommonBusinessComp_Impl commomBusinessComp = null;
	HashMap<String, String> SaList = new HashMap<String, String>();
	/**
	 * Balance working values, overwritten for each deposit SA examined; only the latest SA's
	 * values remain afterwards.
	 */
	BigDecimal currentAmt = new BigDecimal("0");
	BigDecimal totalAmount = new BigDecimal("0");
	BigDecimal payoffAmount = new BigDecimal("0");
	BigDecimal currBalanceSa = new BigDecimal("0");
	BigDecimal payOffBalanceSa = new BigDecimal("0");
	BigDecimal totToBillofSa = new BigDecimal("0");
	ServiceAgreement_Id acdSaid = null;
	/**
	 * Holds the stopped or closed deposit SA IDs as a quoted, comma-separated list, for example
	 * '111','222'. It is pasted directly into the SQL IN clauses in cancelOffCyc and in the
	 * transfer adjustment query. If no deposit SA is stopped or closed, those parentheses are
	 * empty.
	 */
	StringBuilder saIdListStr = new StringBuilder();
	StringBuilder adjSaListStr = new StringBuilder();
	StringBuilder adjListStr = new StringBuilder();
	String checkoffCyc = null;
	/**
	 * Starts true and becomes false when an active deposit SA is found. That skips the whole
	 * cancel and rebill phase of invoke.
	 */
	Boolean exceptionNotFound = true;
	List<ServiceAgreement_Id> saListforAdj = new ArrayList<ServiceAgreement_Id>();
	Adjustment transAdj1;
	Adjustment transAdj2;
	String billID = null;

	/**
	 * These spot getters are required by EnterStatusAlgorithmSpot, and all three return null.
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public String getNextCaseStatus() {
		return null;
	}

	/**
	 * Processor for setting ToDoCase.
	 */
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
		
	}

	/**
	 * Processor for setting the origin of CaseStatus.
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	/**
	 * Invoke algorithm object.
	 */
	@SuppressWarnings("deprecation")
	public void invoke() {

		// Retrieve Account Information
		accountId = toDoCase.getAccountId();
		// The same component instance supplies the master SA lookup for the rest of invoke.
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		// Get Master SA
		CharacteristicType_Id charId = new CharacteristicType_Id("MASTERSA");
		// The lookup uses the account together with the MASTERSA characteristic type entity.
		currentMasterSAId = commomBusinessComp.getMasterSA(accountId,
				charId.getEntity());
		/* Check Master SA status */
		if (currentMasterSAId.getEntity().getStatus().isStopped()
				|| currentMasterSAId.getEntity().getStatus().isReactivated()
				|| currentMasterSAId.getEntity().getStatus().isClosed()) {
			// Check closing bill exists or not
			PreparedStatement prepSaQuery = createPreparedStatement("select BSEG_ID from ci_bseg where SA_ID=:saId and CLOSING_BSEG_SW='Y' and bseg_stat_flg='50'");
			// Binding the master SA limits the closing segment check to that SA alone. A missing
			// row produces the error below.
			prepSaQuery.bindId("saId", currentMasterSAId);
			if (isNull(prepSaQuery.firstRow())) {
				addError(MessageRepository
						.invalid("Master SA’s should be Stopped/Closed/Reactivate with closing bill"));
			}
		} else {
			// The master SA is in some other status, for example active, so the same error is
			// added.
			addError(MessageRepository
					.invalid("Master SA’s should be Stopped/Closed/Reactivate with closing bill"));
		}

		// Get Deposit SA
		int count1 = 0;
		List<SQLResultRow> rows1;
		// The statement is kept and run again in the billing phase, so both loops see the same
		// deposit SAs.
		PreparedStatement prepSaQuery = createPreparedStatement("select SA_ID,SA_TYPE_CD from ci_sa where ACCT_ID=:acctId and sa_type_cd IN ('ACD-E','ACD-NE','MT-S-E','MT-S-NE')");
		prepSaQuery.bindId("acctId", accountId);
		List<SQLResultRow> saRes = prepSaQuery.list();
		String subSa = null;

		// A stopped or closed SA goes into saIdListStr. An active SA marks the account and ends
		// the loop. A reactivated SA adds an error.
		for (SQLResultRow row : saRes) {
			subSa = row.getString("SA_ID").trim();
			ServiceAgreement_Id saIdCheck = new ServiceAgreement_Id(subSa);
			if (saIdCheck.getEntity().getStatus().isStopped()
					|| saIdCheck.getEntity().getStatus().isClosed()) {
				// Collect stopped/closed deposit SAs as a quoted, comma separated list
				if (count1 != 0) {
					// A comma comes before every entry except the first. Two SAs 111 and 222
					// therefore give '111','222'.
					saIdListStr.append(",");
				}
				saIdListStr.append("'");
				saIdListStr.append(saIdCheck.getIdValue().trim());
				saIdListStr.append("'");
				count1++;
			}

			else if (saIdCheck.getEntity().getStatus().isActive()) {

				logger.info(new StringBuilder("Deposit SA is Active").append(
						subSaId1).toString());

				// The break ends the scan at the first active deposit SA, so SAs after it are not
				// checked.
				exceptionNotFound = false;
				break;
			}

			else if (saIdCheck.getEntity().getStatus().isStopped()) {
				currBalanceSa = saIdCheck.getEntity().getCurrentBalance()
						.getAmount();
				payOffBalanceSa = saIdCheck.getEntity().getPayoffBalance()
						.getAmount().abs();
				totToBillofSa = saIdCheck.getEntity().getTotalAmountToBill()
						.getAmount();

				if (!currBalanceSa.equals(totToBillofSa)) {

					// reactivate the Stopped SA
					ServiceAgreement_DTO serviceAgreement_DTO = saIdCheck
							.getEntity().getDTO();
					serviceAgreement_DTO.setEndDate(date);
					serviceAgreement_DTO
							.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
					saIdCheck.getEntity().setDTO(serviceAgreement_DTO);

					logger.info("Service Agreement reactivated");
					exceptionNotFound = false;
					break;
				}
			}

			else if (saIdCheck.getEntity().getStatus().isReactivated()) {
				addError(MessageRepository
						.invalid("Deposit SA is already ReActive"));
			}

		}

		// This phase runs only when the scan found no active deposit SA.
		if (exceptionNotFound) {
			// Cancel the off-cycle bill before the first deposit SA is processed
			rows1 = prepSaQuery.list();
			int count2 = 0;
			int count3 = 0;
			for (SQLResultRow row : rows1) {
				// count3 is 0 only on the first row, so the closing bill is cancelled once, before
				// any SA changes. With no rows it is never called.
				if (count3 == 0) {
					cancelOffCyc();
				}
				count3++;

				subSaId1 = row.getString("SA_ID").trim();
				subSaIdType1 = row.getString("SA_TYPE_CD").trim();

				ServiceAgreement_Id subSaIdNew1 = new ServiceAgreement_Id(
						subSaId1);

				// Stopped, closed and reactivated deposit SAs are set back to ACTIVE through their
				// DTO. The end date is taken from the date field.
				if (subSaIdNew1.getEntity().getStatus().isStopped()
						|| subSaIdNew1.getEntity().getStatus().isClosed()
						|| subSaIdNew1.getEntity().getStatus()
								.isReactivated()) {

					logger.info(new StringBuilder(
							"Deposit SA is Closed/Stopped").append(subSaId1)
							.toString());

					ServiceAgreement_DTO serviceAgreement_DTO = subSaIdNew1
							.getEntity().getDTO();
					serviceAgreement_DTO.setEndDate(date);
					serviceAgreement_DTO
							.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
					subSaIdNew1.getEntity().setDTO(serviceAgreement_DTO);

					ServiceAgreementBalanceData saBalanceData = subSaIdNew1
							.getEntity().getFinancialBalances();
					totToBillofSa = subSaIdNew1.getEntity()
							.getTotalAmountToBill().getAmount();
					currentAmt = saBalanceData.getCurrentAmount().getAmount();
					totalAmount = saBalanceData.getTotalAmount().getAmount()
							.abs();
					// Current amount plus the absolute total amount must equal the total amount to
					// bill. For example, current 100 and total -50 give 150, which passes only if
					// the total to bill is also 150.
					BigDecimal sumcurrandpayOffAmt = currentAmt
							.add(totalAmount);

					// Check total amount to bill of deposit SA

					if (!sumcurrandpayOffAmt.equals(totToBillofSa)) {
						logger.info("Error:refunding security in disconnection is mismatched");
						addError(MessageRepository
								.invalid("Refunding security in disconnection is mismatched"));
					}

					// Only an ACD-E SA becomes acdSaid, and its total amount to bill grows by
					// 0.01, for example 150.00 to 150.01. genOffCycleBill puts acdSaid in its
					// saInfo list; with several ACD-E rows, the last one wins.
					if (subSaIdType1.equalsIgnoreCase("ACD-E")) {
						acdSaid = new ServiceAgreement_Id(subSaId1);
						Money amt = acdSaid.getEntity().getTotalAmountToBill();
						Money addamt = new Money("0.01");
						Money newAmt = addamt.add(amt);

						ServiceAgreement_DTO sadto = acdSaid.getEntity()
								.getDTO();
						sadto.setTotalAmountToBill(newAmt);
						acdSaid.getEntity().setDTO(sadto);

					}

				}
			}

			// Finds unbilled FT rows of type AD, with parent XFER, on the stopped or closed
			// deposit SAs. The SIBLING_ID of each is cancelled as an adjustment with reason SYST.
			PreparedStatement p = createPreparedStatement("select SIBLING_ID from ci_ft where SA_ID in ( "
					+ saIdListStr
					+ " ) "
					+ " and trim(PARENT_ID)='XFER' and FT_TYPE_FLG='AD' and BILL_ID=' '");

			List<SQLResultRow> res = p.list();

			// Cancel unbilled transfer adjustments of the deposit SAs
			for (SQLResultRow r : res) {

				String sibling = r.getString("SIBLING_ID").trim();
				Adjustment_Id adj = new Adjustment_Id(sibling);
				adj.getEntity()
						.cancel(new AdjustmentCancelReason_Id("SYST")
								.getEntity());

			}
			// Generate off cycle bill
			genOffCycleBill();
			/* Complete off-cycle bill */
			setOffCycleBillStatus("COMPLETE");

			// add characteristic to the generated off-cycle bill

			PreparedStatement offbill = createPreparedStatement("select BILL_ID from ci_bill where OFFCYC_BGEN_ID=:off");

			// offCycleGeneratorId was filled by genOffCycleBill, which must run before this
			// lookup.
			OffCycleBillGenerator_Id offCycgenId = new OffCycleBillGenerator_Id(
					offCycleGeneratorId);
			offbill.bindId("off", offCycgenId);

			// Only the first bill of the generator is read. If no bill exists, firstRow yields
			// nothing to read BILL_ID from.
			String offBill = offbill.firstRow().getString("BILL_ID").trim();
			Bill_Id offbillId = new Bill_Id(offBill);
			CharacteristicType_Id billCHar = new CharacteristicType_Id(
					"PECHAR");
			// Tags the new off-cycle bill through setBillChar, as cancelOffCyc does for the
			// cancelled closing bill.
			setBillChar(billCHar.getEntity(), offbillId, toDoCase.getId()
					.getIdValue().trim());

		}

	}

	/**
	 * Creates a bill characteristic keyed by type PECHAR, the given bill and sequence 1, with ad
	 * hoc value Y. newEntity adds it, so the bill must not already have that key.
	 */
	private void setBillChar(CharacteristicType charType, Bill_Id bill_Id,
			String charValue) {
		BillCharacteristic_Id billCharId = new BillCharacteristic_Id(
				new CharacteristicType_Id("PECHAR"), bill_Id, BigInteger.ONE);
		BillCharacteristic_DTO billCharDto = new BillCharacteristic_DTO();
		billCharDto.setId(billCharId);
		billCharDto.setAdhocCharacteristicValue("Y");
		billCharDto.newEntity();
	}

	// generate off cycle bill
	private void genOffCycleBill() {

		// Adds a PENDING C1-OffCycleBillGenerator for the account and acdSaid. The cutoff,
		// accounting and bill dates all use today's system date. Any exception is printed and
		// raised again, so processing stops.
		try {
			// The request is built as a business object document, with the root and bo both named
			// C1-OffCycleBillGenerator.
			Document offCycleBillDocReq = DocumentHelper.createDocument();
			Document offCycleBillDocRes = DocumentHelper.createDocument();
			Element requestRoot = offCycleBillDocReq
					.addElement("C1-OffCycleBillGenerator");
			requestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			requestRoot.addElement("accountId")
					.addText(accountId.getIdValue());
			requestRoot.addElement("boStatus").addText("PENDING");
			requestRoot.addElement("statusDateTime").addText(
					getSystemDateTime().toString());
			Element saInfo = requestRoot.addElement("saInfo");
			Element saList = saInfo.addElement("saList");
			saList.addElement("saId").addText(acdSaid.getIdValue());
			Element generateInfo = requestRoot.addElement("generateInfo");
			generateInfo.addElement("cutoffDate").addText(
					getSystemDateTime().getDate().toString());
			generateInfo.addElement("accountingDate").addText(
					getSystemDateTime().getDate().toString());
			generateInfo.addElement("allowEstimate").addText(
					Bool.FALSE.toString());
			generateInfo.addElement("billingOption").addText(
					Bool.TRUE.toString());
			generateInfo.addElement("billDate").addText(
					getSystemDateTime().getDate().toString());

			// The add call returns a new document. Its root element carries the generated
			// offCycleBillGeneratorId.
			offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);

			Element updaterequestRoot = offCycleBillDocRes.getRootElement();
			// This ID is later used by setOffCycleBillStatus and by the bill lookup in invoke.
			offCycleGeneratorId = updaterequestRoot
					.elementText("offCycleBillGeneratorId");
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}

	/**
	 * Sends an update for the generator created by genOffCycleBill, moving it to boStatus. invoke
	 * uses this with COMPLETE.
	 */
	private void setOffCycleBillStatus(String boStatus) {
		Document offCycBillStatusReq = DocumentHelper.createDocument();
		Document offCycBillStatusRes = DocumentHelper.createDocument();
		Element requestRoot = offCycBillStatusReq
				.addElement("C1-OffCycleBillGenerator");
		requestRoot.addElement("offCycleBillGeneratorId").addText(
				offCycleGeneratorId);
		requestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		requestRoot.addElement("accountId").addText(accountId.getIdValue());
		requestRoot.addElement("boStatus").addText(boStatus);
		requestRoot.addElement("statusDateTime").addText(
				getSystemDateTime().toString());
		offCycBillStatusRes = BusinessObjectDispatcher
				.update(offCycBillStatusReq);

	}

	/**
	 * Groups the closing segments in status '50' of the listed deposit SAs by bill, and uses the
	 * first group's bill and segment count. The bill must have an off-cycle generator ID, or an
	 * error is added.
	 */
	private void cancelOffCyc() {
		// Find the closing bill of the deposit SAs and cancel its frozen segments
		PreparedStatement prepBIIL_IDQuery = createPreparedStatement(" select BILL_ID,count(BSEG_ID) as COUNT from ci_bseg where   SA_ID in ( "
				+ saIdListStr
				+ " ) and CLOSING_BSEG_SW='Y' "
				+ "\tand bseg_stat_flg='50' GROUP BY BILL_ID ");
		billID = prepBIIL_IDQuery.firstRow().getString("BILL_ID").trim();
		BigInteger bsegcount = prepBIIL_IDQuery.firstRow().getInteger("COUNT");
		Bill_Id bill = new Bill_Id(billID);
		checkoffCyc = bill.getEntity().getOffCycleBillGeneratorId();
		if (isBlankOrNull(checkoffCyc)) {
			addError(MessageRepository.invalid("Bill:Not An OffCycle Bill"));
		}
		// Frozen segments are cancelled only when the count is exactly 4. Any other count, for
		// example 5, adds the error below instead.
		if (bsegcount.equals(new BigInteger("4"))) {
			Query billSegQuery = createQuery("from BillSegment bs WHERE bs.billId = :billId and bs.billSegmentStatus = :bsStatus");
			billSegQuery.bindId("billId", bill);
			billSegQuery.bindLookup("bsStatus",
					BillSegmentStatusLookup.constants.FROZEN);
			List<BillSegment> bsList = billSegQuery.list();
			for (BillSegment billSeg : bsList) {
				// Each segment gets initiateCancel with reason PNM, then cancel, both on the
				// process date.
				billSeg.initiateCancel(
						getProcessDateTime().getDate(),
						new BillCancelReason_Id("PNM")
								.getEntity());
				billSeg.cancel(getProcessDateTime().getDate());
			}
			// For Adhoc Characteristics
			CharacteristicType_Id billCHar1 = new CharacteristicType_Id(
					"PECHAR");
			setBillChar(billCHar1.getEntity(), bill, toDoCase
					.getId().getIdValue().trim());

		} else {
			addError(MessageRepository
					.invalid("Off-Cycle bill can’t be cancel due to energy segment exists"));
		}

	}

}
