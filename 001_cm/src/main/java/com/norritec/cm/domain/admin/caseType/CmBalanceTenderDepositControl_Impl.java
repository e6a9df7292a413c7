/*
 * Enter-status algorithm for a to-do case that balances a tender control and its deposit control
 * using values stored as case characteristics. invoke first loads those characteristics into
 * instance fields, finds the account's utility service agreement and checks the SDDATE date
 * against it. Only when the SDEP value reads YES does it check that the tender amounts cover the
 * total, resolve the tender control and the deposit control attached to it, and move each through
 * BALANCING_IN_PROGRESS to BALANCED. setCase must run before invoke, because every query and
 * characteristic read starts from the stored case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.security.user.User;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.api.lookup.TenderControlStagingStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_DTO;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_Id;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_Id;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CmBalanceTenderDepositControl_Impl extends CmBalanceTenderDepositControl_Gen implements
		EnterStatusAlgorithmSpot {

	ToDoCase todoCase;
	TenderControl_Id tenderCtl;
	DepositControl_Id depositCtl;
	PreparedStatement selectStatement;
	ServiceAgreement depositSA, utilitySA, uSA;

	/**
	 * Filled by getCaseData from characteristic rows matched by type code; a code the case does
	 * not carry leaves its field null.
	 */
	String tenderType, chequeAmount, draftAmount, cashAmount, chequeNumber,
			totalDepAmount, secDepPaid, tenderControl;
	
	/**
	 * Captured when the instance is created, and recorded as the balanced-by user on both the
	 * tender control and the deposit control.
	 */
	User user = getActiveContextUser();
	String depCtlId = null;
	String charType = "DIVISION";
	String charVal = null;
	int seqNo = 10;
	int version = 1;
	Date sdDate;
	  /**
	   * Receives the foreign-key value of each TENDERTY characteristic row, one entry per row, in
	   * query order.
	   */
	  List<String> tendrs;
	List<String> tenders = new ArrayList<String>();

	/**
	 * Each of these returns null, so this algorithm names no next status, no transition condition
	 * and no auto-transition flag.
	 */
	public String getNextCaseStatus() {
		return null;
	}
	public String getNextTransCondition() {
		return null;
	}
	public Bool getShouldAutoTransition() {
		return null;
	}

	/**
	 * Uses the setCase method to put the todo case into an instance property.
	 * This will be the case being transitioned.
	 * 
	 * @param arg0
	 *            The todo case being transitioned.
	 * @see EnterStatusAlgorithmSpot#setCase(ToDoCase)
	 */
	public void setCase(ToDoCase arg0) {
		this.todoCase = arg0;
	}

	/**
	 * The original case status is not used by this algorithm.
	 * 
	 * @param arg0
	 *            The original case status.
	 */
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}

	public void invoke() {
		
		// Fetching all required Data.
		getCaseData();

		/** Get Account's utility service agreement **/
		uSA = getServiceAgreements();
		if (isNull(uSA)) {
			addError(MessageRepository.utilSANotFound());
		}
		// The SDDATE date must lie between the utility agreement's start date and the system date,
		// with both ends allowed because isBefore and isAfter are strict: one day before the start
		// date, or one day after today, adds the error.
		if (notNull(sdDate)
				&& (sdDate.isBefore(uSA.getStartDate()) || sdDate
						.isAfter(getSystemDateTime().getDate()))) {
			addError(MessageRepository.invalidOldCaseSDPaymentDate());
		}
		// The balancing steps run only when the SDEP value equals YES in any letter case;
		// otherwise invoke ends after the date check.
		if (notNull(secDepPaid) && secDepPaid.equalsIgnoreCase("YES")) {
			/** Valiadting tender amount **/
			validateTenderAmount();

			/** Getting Deposit and tender control of the account provided **/
			getTenderDepositControlOfAccount();

			/** Changing Tender Status to BALANCE IN PROGRESS, then BALANCED **/
			if (notNull(tenderCtl.getEntity())) {
				// Each control goes to BALANCING_IN_PROGRESS before BALANCED, and the tender
				// control is handled before the deposit control.
				changeTenderStatusbBalanceinProgress((tenderCtl
						.getEntity()));
				changeTenderStatusBalance((tenderCtl
						.getEntity()));
			} else {
				addError(MessageRepository.tenderContrlreqd());
			}

			/** Changing Deposit Status to BALANCE IN PROGRESS, then BALANCED **/
			if (notNull(depositCtl.getEntity())) {
				changeDepositStatusbBalanceinProgress((depositCtl
						.getEntity()));
				changeDepositStatusBalance((depositCtl
						.getEntity()));
			} else {
				addError(MessageRepository.depositContrlreqd());
			}

		}

	}

	private void getTenderDepositControlOfAccount() {

		// The tender control id is the TENDERCN characteristic's foreign-key value; the deposit
		// control is not read from the case but taken from that tender control.
		tenderCtl = new TenderControl_Id(tenderControl);

		if (notNull(tenderCtl.getEntity())) {

			depositCtl = tenderCtl.getEntity()
					.getDepositControl().getId();

		} else {
			addError(MessageRepository.tenderContrlreqd());
		}

	}

	/** Fetch Case Data **/

	private void getCaseData() {

		tendrs = new ArrayList<>();
		// Joins the case's characteristic rows with their characteristic types, bound to the
		// current case id; rows whose CHAR_TYPE_CD matches none of the codes below are ignored.
		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL "
				+ ",case.CHAR_VAL_FK1,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType "
				+ "where CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD and case.CASE_ID =:caseId ");

		selectStatement.bindId("caseId", (StringId) todoCase.getId());

		List<SQLResultRow> rows = selectStatement.list();
		for (SQLResultRow seqrow : rows) {

			seqrow.getString("CHAR_TYPE_FLG").toString().trim();
			// Amounts, the cheque or draft number and SDDATE come from the ad hoc value, TENDERTY
			// and TENDERCN from the foreign-key value, and SDEP from the predefined value.
			String preValue = seqrow.getString("CHAR_VAL").toString().trim();
			String adhocValue = seqrow.getString("ADHOC_CHAR_VAL").toString()
					.trim();
			String fkValue = seqrow.getString("CHAR_VAL_FK1").toString().trim();

			if (seqrow.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase("TENDERTY")) {
				tendrs.add(fkValue);
			}

			if (seqrow.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase("CHKTDAMT")) {
				chequeAmount = adhocValue;
			}

			if (seqrow.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase("DRFTDAMT")) {
				draftAmount = adhocValue;
			}
			if (seqrow.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase("CASTDAMT")) {
				cashAmount = adhocValue;
			}
			if (seqrow.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase("CHKNO")) {
				chequeNumber = adhocValue;
			}
			// CHKNO and DFTNO both write chequeNumber, so when a case carries both, the row
			// returned later wins.
			if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DFTNO")) {
				chequeNumber = adhocValue;
			}
			if (seqrow.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase("TPAYAMNT")) {
				totalDepAmount = adhocValue;
			}
			if (seqrow.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase("TENDERCN")) {
				tenderControl = fkValue;
			}
			if (seqrow.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase("SDDATE")) {
				// The ad hoc value is split on dashes and its three parts are passed in reverse
				// order, each parsed as an integer so a part such as 07 becomes 7; a value with
				// fewer than three parts throws an index exception.
				sdDate = new Date(new BigInteger(adhocValue.split("-")[2])
						.intValue(), new BigInteger(adhocValue.split("-")[1])
						.intValue(), new BigInteger(adhocValue.split("-")[0])
						.intValue());
			}
			if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("SDEP")) {
				secDepPaid = preValue;
			}

		}

	}

	/** Changing Tender Status to BALANCE IN PROGRESS **/
	private void changeTenderStatusbBalanceinProgress(TenderControl tender) {

		TenderControl_DTO tdto = tender.getDTO();

		// The control's ending balance is the TPAYAMNT total, not the sum of the per-tender
		// amounts; saveChanges persists this in-progress state before the per-type balances are
		// written.
		tdto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCING_IN_PROGRESS);
		tdto.setEndingBalance(new Money(totalDepAmount.trim()));

		tender.setDTO(tdto);
		saveChanges();

		/** Creating Tender Balance with corresponding tender type **/

		if (!isNullOrBlank(cashAmount)) {

			TenderEndingBalance_Id tenderEndingBalanceCash = new TenderEndingBalance_Id(
					tenderCtl.getEntity(),
					new TenderType_Id("CASH").getEntity());

			if (isNull(tenderEndingBalanceCash.getEntity())) {

				TenderEndingBalance_DTO tnderEndingBallanceCashdto = new TenderEndingBalance_DTO();

				tnderEndingBallanceCashdto
						.setId((EntityId) tenderEndingBalanceCash);
				tnderEndingBallanceCashdto.setEndingAmount(new Money(cashAmount));

				tnderEndingBallanceCashdto.newEntity();
			} else {

				TenderEndingBalance_DTO tnderEndingBallanceCashdto = (tenderEndingBalanceCash
						.getEntity()).getDTO();

				tnderEndingBallanceCashdto.setEndingAmount(new Money(cashAmount));

				tenderEndingBalanceCash.getEntity()
						.setDTO(tnderEndingBallanceCashdto);

			}

		}

		if (!isNullOrBlank(draftAmount)) {

			TenderEndingBalance_Id tenderEndingBalanceBank = new TenderEndingBalance_Id(
					tenderCtl.getEntity(),
					new TenderType_Id("BNKD").getEntity());

			if (isNull(tenderEndingBalanceBank.getEntity())) {

				TenderEndingBalance_DTO tnderEndingBallanceBankdto = new TenderEndingBalance_DTO();

				tnderEndingBallanceBankdto.setEndingAmount(new Money(draftAmount));
				tnderEndingBallanceBankdto.setId((EntityId) tenderEndingBalanceBank);

				tnderEndingBallanceBankdto.newEntity();

			} else {

				TenderEndingBalance_DTO tnderEndingBallanceBankdto = (tenderEndingBalanceBank
						.getEntity()).getDTO();

				tnderEndingBallanceBankdto.setEndingAmount(new Money(draftAmount));

				tenderEndingBalanceBank.getEntity()
						.setDTO(tnderEndingBallanceBankdto);

			}

		}

		if (!isNullOrBlank(chequeAmount)) {

			TenderEndingBalance_Id tenderEndingBalanceCheque = new TenderEndingBalance_Id(
					tenderCtl.getEntity(),
					new TenderType_Id("CHEK").getEntity());

			if (isNull(tenderEndingBalanceCheque.getEntity())) {

				TenderEndingBalance_DTO tnderEndingBallanceChequedto = new TenderEndingBalance_DTO();

				tnderEndingBallanceChequedto.setEndingAmount(new Money(chequeAmount));
				tnderEndingBallanceChequedto.setId((EntityId) tenderEndingBalanceCheque);

				tnderEndingBallanceChequedto.newEntity();

			} else {

				TenderEndingBalance_DTO tnderEndingBallanceChequedto = (tenderEndingBalanceCheque
						.getEntity()).getDTO();

				tnderEndingBallanceChequedto.setEndingAmount(new Money(chequeAmount));

				tenderEndingBalanceCheque.getEntity()
						.setDTO(tnderEndingBallanceChequedto);

			}

		}

	}

	/** Changing Deposit Status to BALANCE IN PROGRESS **/

	private void changeDepositStatusbBalanceinProgress(DepositControl deposit) {

		DepositControl_DTO dpto = deposit.getDTO();

		// Sets the same TPAYAMNT ending balance as the tender control; unlike the tender methods,
		// this method does not call saveChanges itself.
		dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCING_IN_PROGRESS);

		dpto.setEndingBalance(new Money(totalDepAmount.trim()));

		deposit.setDTO(dpto);

	}

	/** Change Tender Status To BALANCED **/

	private void changeTenderStatusBalance(TenderControl tender) {

		TenderControl_DTO tndto = tender.getDTO();

		// The balanced time combines the SDDATE date with the current system time of day, so it
		// carries the deposit date rather than today. Without an SDDATE, today's date is used.
		tndto.setBalancedDateTime(new DateTime(notNull(sdDate) ? sdDate
				: getSystemDateTime().getDate(), getSystemDateTime()
				.getTime()));
		// The balanced user and the TPAYAMNT ending balance are set on the same DTO as the
		// BALANCED status, and saveChanges then persists them together.
		tndto.setBalancedUserId(user.getId());
		tndto.setEndingBalance(new Money(totalDepAmount.trim()));
		tndto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCED);

		tender.setDTO(tndto);

		saveChanges();

	}

	/** Change Deposit Status To BALANCED **/

	private void changeDepositStatusBalance(DepositControl deposit) {

		DepositControl_DTO dpto = deposit.getDTO();

		// Builds the balanced timestamp the same way as the tender control, so both controls carry
		// the same date.
		dpto.setBalancedDateTime(new DateTime(notNull(sdDate) ? sdDate
				: getSystemDateTime().getDate(), getSystemDateTime()
				.getTime()));
		dpto.setBalancedUserId(user.getId());
		dpto.setEndingBalance(new Money(totalDepAmount.trim()));
		dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCED);

		deposit.setDTO(dpto);

	}

	private void validateTenderAmount() {
		// Blank or null amounts count as zero. compareTo returns 1 only when TPAYAMNT is larger
		// than the sum: a TPAYAMNT of 100 with cash 40 and cheque 50 sums to 90 and adds the
		// error, while a sum of 100 or more passes.
		BigDecimal totTenderAmt = new BigDecimal(0);
		if (!isBlankOrNull(cashAmount)) {
			totTenderAmt = totTenderAmt.add(new BigDecimal(cashAmount.trim()));
		}

		if (!isBlankOrNull(draftAmount)) {
			totTenderAmt = totTenderAmt.add(new BigDecimal(draftAmount.trim()));
		}

		if (!isBlankOrNull(chequeAmount)) {
			totTenderAmt = totTenderAmt.add(new BigDecimal(chequeAmount.trim()));
		}
		if (new BigDecimal(totalDepAmount).compareTo(totTenderAmt) == 1) {
			addError(MessageRepository.nonValidTenderAmnt());
		}

	}
	
	/**
	 * Scans every service agreement of the case's account and keeps one whose service type id is E
	 * in any letter case and whose agreement type has a blank special role. When several match,
	 * the last one in list order wins; when none matches, the utilitySA field is returned as it
	 * stands, which is null on a fresh instance.
	 */
	private ServiceAgreement getServiceAgreements() {

		/** Get service agreements from account **/

		Query<ServiceAgreement> saQuery = createQuery(
				"from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", (SimpleKeyedBusinessEntity) todoCase.getAccountId().getEntity());

		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			
			if (serviceAgreement.getServiceAgreementType().getServiceType()
					.getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E") && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()){
				this.utilitySA = serviceAgreement;
			}
				

		}

		return this.utilitySA;

	}

	
	
}
