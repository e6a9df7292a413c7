/*
 * Decides, before a bill is completed, whether the bill should be deleted or completed, and when
 * deleting, removes the account's unbilled LPC, LPCCY and LPCPY adjustments. invoke works in a
 * fixed order: it returns at once for credit-note runs, checks inputs, stops if the bill already
 * has segments, builds the list of financial transaction types to exclude from the soft
 * parameters, then keeps bills that carry an off-cycle bill generator id. Otherwise it defaults to
 * DELETE_BILL and switches to completion only if the account has unbilled, show-on-bill
 * transactions outside the excluded types. The decision is left in billCompletionAction for the
 * caller to read.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.StandardMessages;
import com.norritec.ccb.api.lookup.BillCompletionActionLookup;
import com.norritec.ccb.api.lookup.BillMessageTypeLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.customerClass.MessageRepository;
import com.norritec.ccb.domain.admin.customerClass.algorithm.preBillCompletion.CustomerClassPreBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Algorithm to help decide about deleting the Bill or not.
 */

public class CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl extends
		CmDeleteBillIfFtMatchesGivenValuesAlgComp_Gen implements
		CustomerClassPreBillCompletionAlgorithmSpot {

	/**
	 * Separators used when building the not-in placeholder list in the two FT queries.
	 */
	private static final String COMMA = ",";

	private static final String CLOSE_PARENTHESIS = ")";

	private static final Logger logger = LoggerFactory
			.getLogger(CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl.class);

	/**
	 * Set through setAccount; used by both FT queries and by the adjustment cleanup, while bill
	 * supplies the segment and off-cycle generator checks.
	 */
	private Account account;
	private Bill bill;
	private Bill creditNoteForBill;

	/**
	 * Result read by the caller after invoke; it is not assigned when invoke returns early for a
	 * credit note or for a bill with segments.
	 */
	private BillCompletionActionLookup billCompletionAction;

	/**
	 * Only stored and returned; this class never changes it.
	 */
	private Bool allowReopeningOfBill;

	/**
	 * Financial transaction types excluded by both FT queries; rebuilt on each invoke by
	 * validateAlgorithmParameters, so the queries must run after it.
	 */
	private List<FinancialTransactionTypeLookup> ftTypesList;

	/**
	 * Constructor.
	 */
	public CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl() {
	}

	@Override
	public Bool getAllowReopeningOfBills() {
		return allowReopeningOfBill;
	}

	@Override
	public BillCompletionActionLookup getBillCompletionAction() {
		return billCompletionAction;
	}

	/**
	 * Always returns null, so this algorithm hands no message back.
	 */
	@Override
	public ServerMessage getServerMessage() {
		return null;
	}

	@Override
	public void setAccount(Account account) {
		this.account = account;
	}

	@Override
	public void setAccountingDate(Date accountingDate) {
	}

	@Override
	public void setAllowReopeningOfBills(Bool allowReopeningOfBills) {
		this.allowReopeningOfBill = allowReopeningOfBills;
	}

	@Override
	public void setBill(Bill bill) {
		this.bill = bill;
	}

	@Override
	public void setBillDate(Date billDate) {
	}

	@Override
	public void setCreditNoteForBill(Bill creditNoteForBill) {
		this.creditNoteForBill = creditNoteForBill;
	}

	@Override
	public void invoke() {
		// When a credit note is being produced for the bill, nothing is decided and
		// billCompletionAction keeps whatever value it already had.
		if (notNull(this.creditNoteForBill)) {
			return;
		}

		logger.info("Start of  CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl");
		validateInput();
		// A bill that already has any segment is left alone: the method returns without setting an
		// action.
		if (hasBillSegments()) {
			return;
		}
		// Must run before the FT queries below because it fills ftTypesList, which they use as
		// their exclusion list.
		validateAlgorithmParameters();

		// A bill whose off-cycle bill generator id is non-blank once converted to a string is
		// always completed; the FT checks and the adjustment deletion are skipped.
		if (!isBlankOrNull(bill.getOffCycleBillGeneratorId().toString())) {
			billCompletionAction = BillCompletionActionLookup.constants.CARRYONWITH_BILL_COMPLETION;
			logger.info(new StringBuilder().append("billCompletionAction")
					.append(billCompletionAction).toString());
			return;
		}
		// From here deletion is the default; a row found by either FT query overrides it.
		billCompletionAction = BillCompletionActionLookup.constants.DELETE_BILL;

		if (hasFTsToBeShownOnBill() || hasOCBGFTsToBeShownOnBill()) {
			billCompletionAction = BillCompletionActionLookup.constants.CARRYONWITH_BILL_COMPLETION;
		}
		
		
		// The adjustment cleanup runs only when the bill is still set to be deleted, using the
		// account passed to setAccount.
		if (billCompletionAction.equals(BillCompletionActionLookup.constants.DELETE_BILL)) {
			deleteLpscAdjustments(account);
		}

		logger.info("End of  CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl ----> Bingooooo");
	}

	private void validateInput() {
		logger.info("Start of  CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl----validateInput method");
		if (isNull(account)) {
			this.addError(StandardMessages.fieldMissing("ACCT_ID"));
		}
		if (isNull(bill)) {
			this.addError(StandardMessages.fieldMissing("BILL_ID"));
		}
		logger.info("End of  CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl----validateInput method");
	}

	/**
	 * True when any bill segment carries this bill's id.
	 */
	private boolean hasBillSegments() {
		logger.info("Start of  CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl----hasBillSegments method");
		Query query = createQuery("from BillSegment bs where bs.billId = :billId");
		query.bindId("billId", bill.getId());
		logger.info(new StringBuilder().append("End of  CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl----hasBillSegments method---query.listSize()----").append(query.listSize()).toString());
		if (query.listSize() > 0) {
			return true;
		}
		return false;
	}

	private boolean hasAccountMessages() {
		ListFilter filter = account.getMessages().createFilter(
				"where this.billMessageType = :billMsgType");

		filter.bindLookup("billMsgType", BillMessageTypeLookup.constants.TEMPORARY);
		if (filter.listSize() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Reads all six soft parameters in order and passes each with its 1-based position, which is
	 * the index reported in the invalid-parameter message; the base getter reports the first
	 * parameter as required. If no parameter maps to a known type, the list stays empty and a
	 * missing-parameter error is added.
	 */
	private void validateAlgorithmParameters() {
		logger.info("Start of  CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl----validateAlgorithmParameters method");
		ftTypesList = new ArrayList<FinancialTransactionTypeLookup>();
		// validate FT Type 1 parameter.
		int idx = 1;
		addFTType(getFtType1(), idx++);
		// validate FT Type 2 parameter.
		addFTType(getFtType2(), idx++);
		// validate FT Type 3 parameter.
		addFTType(getFtType3(), idx++);
		// validate FT Type 4 parameter.
		addFTType(getFtType4(), idx++);
		// validate FT Type 5 parameter.
		addFTType(getFtType5(), idx++);
		// validate FT Type 6 parameter.
		addFTType(getFtType6(), idx);
		if (ftTypesList.isEmpty()) {
			this.addError(MessageRepository
					.preBillCompletionAlgorithmParameterMissing());
		}
		logger.info("End of  CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl----validateAlgorithmParameters method");
	}

	private void addFTType(FinancialTransactionTypeLookup ftType, int index) {
		if (ftType.isBlankLookupValue()) {
			return;
		}
		// validate
		if (!ftType.isValidLookupValue()) {
			this.addError(MessageRepository
					.preBillCompletionAlgorithmParameterInvalid(ftType, BigInteger.valueOf(index)));
		}
		ftTypesList.add(ftType);
	}
	
	/**
	 * Null or empty values are skipped. The trimmed value is compared with the trimmed codes of
	 * the ADJUSTMENT, ADJUSTMENT_CANCELLATION, PAY_SEGMENT and PAY_CANCELLATION lookups; on a
	 * match that lookup is appended to ftTypesList, and a value matching none of them adds nothing
	 * and raises no error.
	 */
	private void addFTType(String ftType, int index) {
		logger.info(new StringBuilder().append("start of  CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl----addFTType method--ftType----").append(ftType).append("---index----").append(index).toString());
		if (isNullOrEmpty(ftType)) {
			return;
		}
		// map the parameter value to a known FT type lookup and validate it
		FinancialTransactionTypeLookup ftTypes = null;
		if(FinancialTransactionTypeLookup.constants.ADJUSTMENT.value().trim().equals(ftType.trim())){
			ftTypes = FinancialTransactionTypeLookup.constants.ADJUSTMENT;
			if (!ftTypes.isValidLookupValue()) {
				this.addError(MessageRepository.preBillCompletionAlgorithmParameterInvalid(ftTypes, BigInteger.valueOf(index)));
			}
			ftTypesList.add(ftTypes);
		}
		else if(FinancialTransactionTypeLookup.constants.ADJUSTMENT_CANCELLATION.value().trim().equals(ftType.trim())){
			ftTypes = FinancialTransactionTypeLookup.constants.ADJUSTMENT_CANCELLATION;
			if (!ftTypes.isValidLookupValue()) {
				this.addError(MessageRepository.preBillCompletionAlgorithmParameterInvalid(ftTypes, BigInteger.valueOf(index)));
			}
			ftTypesList.add(ftTypes);
		}
		else if(FinancialTransactionTypeLookup.constants.PAY_SEGMENT.value().trim().equals(ftType.trim())){
			ftTypes = FinancialTransactionTypeLookup.constants.PAY_SEGMENT;
			if (!ftTypes.isValidLookupValue()) {
				this.addError(MessageRepository.preBillCompletionAlgorithmParameterInvalid(ftTypes, BigInteger.valueOf(index)));
			}
			ftTypesList.add(ftTypes);
		}
		else if(FinancialTransactionTypeLookup.constants.PAY_CANCELLATION.value().trim().equals(ftType.trim())){
			ftTypes = FinancialTransactionTypeLookup.constants.PAY_CANCELLATION;
			if (!ftTypes.isValidLookupValue()) {
				this.addError(MessageRepository.preBillCompletionAlgorithmParameterInvalid(ftTypes, BigInteger.valueOf(index)));
			}
			ftTypesList.add(ftTypes);
		}
		
		logger.info("End of  CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl----addFTType method");
	}

	/**
	 * Looks for frozen, unbilled FTs (bill id equal to a single space) on any service agreement of
	 * the account that should show on the bill and whose type is not in ftTypesList.
	 */
	private boolean hasFTsToBeShownOnBill() {
		logger.info("Start of  CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl----hasFTsToBeShownOnBill method");
		StringBuffer queryString = new StringBuffer();
		queryString.append("from FinancialTransaction ft ");
		queryString.append("where ft.serviceAgreement.id in ");
		queryString.append("(select sa.id from ServiceAgreement sa where sa.account  = :account) ");
		queryString.append("and  ft.billId  = ' ' ");
		queryString.append("and ft.isFrozen  = :isFrozen ");
		queryString.append("and ft.shouldShowOnBill  = :shouldShowOnBill ");
		queryString.append("and ft.financialTransactionType not in (");
		// Placeholders are numbered from 1 with commas only between them: with two configured
		// types the clause becomes not in (:ftType1,:ftType2).
		int index = 1;
		for (Iterator ie = ftTypesList.iterator(); ie.hasNext();) {
			ie.next();
			queryString.append(":ftType");
			queryString.append(index);
			if (ie.hasNext()) {
				queryString.append(COMMA);
			}
			index++;
		}
		queryString.append(CLOSE_PARENTHESIS);
		Query query = createQuery(queryString.toString());
		query.bindEntity("account", this.account);
		query.bindBoolean("isFrozen", Bool.TRUE);
		query.bindBoolean("shouldShowOnBill", Bool.TRUE);

		// Binding walks ftTypesList in the same order as the placeholder loop, so each :ftTypeN
		// receives the Nth type.
		int idx=1;
		for (FinancialTransactionTypeLookup ftType : ftTypesList) {
			query.bindLookup(new StringBuilder().append("ftType").append(idx).toString(), ftType);
			idx++;
		}
		
		logger.info(new StringBuilder().append("End of  CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl----hasFTsToBeShownOnBill method---query.listSize()+").append(query.listSize()).toString());
		if (query.listSize() > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Same as the query above except that it looks for FTs that are not frozen and whose sibling
	 * id is an adjustment recorded for an off-cycle bill generator.
	 */
	private boolean hasOCBGFTsToBeShownOnBill() {
		logger.info("Start of  CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl----hasOCBGFTsToBeShownOnBill method");
		StringBuffer queryString = new StringBuffer();
		queryString.append("from FinancialTransaction ft ");
		queryString.append("where ft.serviceAgreement.id in ");
		queryString.append("(select sa.id from ServiceAgreement sa where sa.account  = :account) ");
		queryString.append("and  ft.billId  = ' ' ");
		queryString.append("and ft.isFrozen  = :isFrozen ");
		queryString.append("and ft.siblingId in (select adj.id.adjustment FROM OffCycleBillGeneratorAdjustment adj) ");
		queryString.append("and ft.shouldShowOnBill  = :shouldShowOnBill ");
		queryString.append("and ft.financialTransactionType not in (");
		int index = 1;
		for (Iterator ie = ftTypesList.iterator(); ie.hasNext();) {
			ie.next();
			queryString.append(":ftType");
			queryString.append(index);
			if (ie.hasNext()) {
				queryString.append(COMMA);
			}
			index++;
		}
		queryString.append(CLOSE_PARENTHESIS);
		
		Query query = createQuery(queryString.toString());
		query.bindEntity("account", this.account);
		// Unlike the first query, isFrozen is bound to false here.
		query.bindBoolean("isFrozen", Bool.FALSE);
		query.bindBoolean("shouldShowOnBill", Bool.TRUE);

		int idx=1;
		for (FinancialTransactionTypeLookup ftType : ftTypesList) {
			query.bindLookup(new StringBuilder().append("ftType").append(idx).toString(), ftType);
			idx++;
		}
		
		logger.info(new StringBuilder().append("End of  CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl----hasOCBGFTsToBeShownOnBill method-query.listSize()+").append(query.listSize()).toString());
		if (query.listSize() > 0) {
			return true;
		}
		return false;
	}

	@Override
	public Bool deleteLpscAdjustments(Account acct) {
		logger.info("Start of  CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl----deleteLpscAdjustments method");
		Bool retVal = Bool.FALSE;
		PreparedStatement deleteAdjStmt = createPreparedStatement(
				"select adj.ADJ_ID, sa.SA_ID from ci_adj adj, ci_sa sa "
				+ " where adj.sa_id = sa.sa_id "
				+ " and sa.acct_id =:acctId "
				+ " and adj_type_cd in (:adjType1, :adjType2, :adjType3) "
				+" and exists (select 1 from ci_ft "
				+" where ci_ft.sibling_id = adj.adj_id "
				+" and trim(ci_ft.bill_id) IS NULL "
				+" and ci_ft.SA_ID =sa.sa_id)");
		deleteAdjStmt.bindId("acctId", acct.getId());
		deleteAdjStmt.bindId("adjType1", new AdjustmentType_Id("LPC"));
		deleteAdjStmt.bindId("adjType2", new AdjustmentType_Id("LPCCY"));
		deleteAdjStmt.bindId("adjType3", new AdjustmentType_Id("LPCPY"));
		List<SQLResultRow> deleteAdjList = deleteAdjStmt.list();
		for (SQLResultRow deleteAdjRow : deleteAdjList) {
			String adjIdValue = deleteAdjRow.getString("ADJ_ID");
			Adjustment_Id adjId = new Adjustment_Id(adjIdValue);
			// SA_ID is selected, but only ADJ_ID is read to load the entity.
			Adjustment adj = adjId.getEntity();
			try {
				adj.deleteThis();
				retVal = Bool.TRUE;
			} catch (Exception e) {
				logger.error(new StringBuilder().append("error in CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl-----deleteLpscAdjustments method--").append(e.getMessage()).toString());
				e.printStackTrace();
				// Each row overwrites retVal, so the result is the outcome of the last row: A
				// deleted then B failing gives FALSE, A failing then B deleted gives TRUE, and no
				// rows gives FALSE.
				retVal= Bool.FALSE;
			}
		}
		
		logger.info(new StringBuilder().append("End of  CmDeleteBillIfFtMatchesGivenValuesAlgComp_Impl----deleteLpscAdjustments method---retVal---").append(retVal).toString());
		return retVal;
	}
}
