/*
 * Decides whether a case moves on, based on how long it has been in a date-check status and on
 * account balances. invoke finds the earliest log entry for that status, and once more than the
 * configured number of days have passed, it marks the bill produced by the off-cycle generator
 * named on the case and targets the hold-pay status. Otherwise daysCondition sums the current
 * balances of the configured SA types and either adds the configured message or targets the
 * pay-done status. The chosen status and the auto-transition flag are left in fields for the
 * getters to read.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

@SuppressWarnings("serial")
public class CmSaMonitorAndPayHold_Impl extends
		CmSaMonitorAndPayHold_Gen implements
		AutoTransitionAlgorithmSpot {
	private static final Logger logger = LoggerFactory
			.getLogger(CmSaMonitorAndPayHold_Impl.class);
	/**
	 * Set by setCase and needed by invoke for the account, case id, characteristics and case type.
	 */
	ToDoCase toDoCase;
	String accountId = null;
	String caseStatuscd = null;
	Date dateChk = null;
	Date dateCurrent = null;
	Long noOfDays = null;
	Integer days = 0;
	String daysString;
	String dateString = null;
	String caseId = null;
	/**
	 * Next status chosen by invoke or daysCondition and returned by getNextCaseStatus; it stays
	 * null when no status code resolves.
	 */
	CaseStatus caseStatus;
	CaseStatus nextCaseStatus;
	Bool returnStatus = Bool.FALSE;
	/**
	 * Set to TRUE only when a next status was resolved; otherwise it keeps its prior value, which
	 * is null on a new instance.
	 */
	Bool autoTransitFlg;
	String billId = null;
	String offcycleBillId = null;
	String caseCharType = null;
	/**
	 * Value and sequence number written into the new bill characteristic row.
	 */
	String billCharVal = "N";
	String seqNo = "1";
	BigDecimal amnt = null;
	BigDecimal paraamnt = null;
	BigDecimal amount = new BigDecimal("0");
	/**
	 * Running total of SA balances built in daysCondition, which adds to the field's current value
	 * rather than starting from zero.
	 */
	Money totalAmount = Money.ZERO;
	BigDecimal diffAmnt = null;
	CmCommonBusinessComp_Impl commomBusinessComp;

	/**
	 * @algorithm definition parameters are available through the getter methods
	 *            which will represent the xml element name of each parameters in
	 *            the xml element!
	 */
	public CaseStatus getNextCaseStatus() {
		return this.caseStatus;
	}

	public String getNextTransCondition() {

		return null;
	}

	public Bool getShouldAutoTransition() {
		return this.autoTransitFlg;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	public void invoke() {
		accountId = toDoCase.getAccountId().getIdValue();
		logger.info("AccountID>>>>>>>>>>" + accountId);
		caseStatuscd = getCaseStatusCdDateCheck().toString().trim();

		caseId = toDoCase.getId().getIdValue().trim();
		logger.info("caseId>>>>>>>>>>>>" + caseId);
		dateCurrent = getSystemDateTime().getDate();
		logger.info("Date Current>>>>>>>>" + dateCurrent);
		// Ordering by log time ascending makes firstRow the earliest entry for the date-check
		// status. When there is no such entry, the days check is skipped and daysCondition runs.
		PreparedStatement prepstmnt = createPreparedStatement("select LOG_DTTM"
				+ " from ci_case_log " + " where CASE_ID =:caseId"
				+ " and  CASE_STATUS_CD=:caseStatusCd"
				+ " order by log_dttm asc");
		prepstmnt.bindString("caseId", caseId, "CASE_ID");
		prepstmnt.bindString("caseStatusCd", getCaseStatusCdDateCheck().trim(),
				"CASE_STATUS_CD");
		if (prepstmnt.firstRow() != null) {
			SQLResultRow row = prepstmnt.firstRow();
			dateChk = row.getDate("LOG_DTTM");
			logger.info("DateCheck>>>>>>>>" + dateChk);
			// Total days between today's system date and that log time. For example, if the status
			// was logged 10 days ago and noOfDays is 7, then 10 > 7 and the hold-pay branch runs;
			// at exactly 7 days the code falls through to daysCondition.
			noOfDays = dateCurrent.difference(dateChk).getTotalDays();
			logger.info("noOfDays>>>>>>>>" + noOfDays);
			daysString = noOfDays.toString();
			days = Integer.parseInt(daysString);
			if (notNull(dateChk)
					&& (days.intValue() > Integer.parseInt(getNoOfDays()
							.toString().trim()))) {
				// Find the bill produced by the off-cycle bill generator
				// referenced on the case.

				offcycleBillId = getCaseCharVal(getOffCycleBillChar(),
						this.toDoCase).trim();

				logger.info("============offcyclebillId is================"
						+ offcycleBillId);
				PreparedStatement preparedStat = createPreparedStatement("select BILL_ID from ci_bill "
						+ " where OFFCYC_BGEN_ID=:offcycleBillId");
				preparedStat.bindString("offcycleBillId", offcycleBillId,
						"OFFCYC_BGEN_ID");

				// Only the first matching bill is used, and billId is null when no bill is found
				// for that generator.
				SQLResultRow billRow = preparedStat.firstRow();
				billId = notNull(billRow) ? billRow.getString("BILL_ID") : null;
				logger.info("============Billid is================" + billId);

				// Add the bill characteristic with value N unless the bill
				// already has it.
				CharacteristicType billCharType = getBillChar();

				logger.info("============billCharType is================"
						+ billCharType);

				PreparedStatement preparedStmt1 = createPreparedStatement("select CHAR_TYPE_CD"
						+ " from ci_bill_char"
						+ " where BILL_ID=:billId"
						+ " and" + " CHAR_TYPE_CD =:charTypeCd");
				preparedStmt1.bindString("billId", billId, "BILL_ID");
				preparedStmt1.bindString("charTypeCd", billCharType.getId()
						.getIdValue().trim(), "CHAR_TYPE_CD");
				// Because && short-circuits, the existence query runs only when a bill was found,
				// and the insert happens only when that bill lacks the characteristic, so repeated
				// runs add it at most once.
				if (notNull(billId) && isNull(preparedStmt1.firstRow())) {
					PreparedStatement preparedStmt = createPreparedStatement("insert into ci_bill_char (BILL_ID,"
							+ "CHAR_TYPE_CD,CHAR_VAL,SEQ_NUM) "
							+ "VALUES (:billId,:charTypeCd,'"
							+ billCharVal + "','" + seqNo + "')");
					preparedStmt.bindString("billId", billId, "BILL_ID");
					preparedStmt.bindString("charTypeCd", billCharType.getId()
							.getIdValue().trim(), "CHAR_TYPE_CD");
					preparedStmt.execute();
				}

				// The hold-pay code is resolved against the case's own case type; an unknown code
				// leaves caseStatus null and the flag unset.
				caseStatus = moveToNextCaseStatus(toDoCase,
						getCaseStatusCdHoldPay().trim());
				logger.info("*** case Status  ***" + caseStatus);
				if (notNull(caseStatus)) {
					this.autoTransitFlg = Bool.TRUE;
				}
			} else {
				daysCondition();
			}
		} else {
			daysCondition();
		}

	}

	/**
	 * Sums the current balances of the configured SA types; raises the
	 * configured message when the total exceeds the monitored amount,
	 * otherwise moves the case to the pay-done status.
	 */
	private void daysCondition() {
		Money currentAmt = Money.ZERO;
		logger.info("currentAmt is:::::>>>>>>>>>>>>>>>>>>>>>>" + currentAmt);
		// SA types are comma separated; for example "A, B" gives A and B after trimming.
		String[] saTypes = this.getSaType().trim().split(",");

		for (String saType : saTypes) {
			currentAmt = Money.ZERO;
			commomBusinessComp = new CmCommonBusinessComp_Impl();
			ServiceAgreement_Id saId = commomBusinessComp
					.getServiceAgreementId(saType.trim(),
							toDoCase.getAccountId());
			// An SA type with no agreement on the account adds zero to the total.
			if (notNull(saId)) {
				ServiceAgreementBalanceData saBalanceData = (saId
						.getEntity()).getFinancialBalances();
				currentAmt = saBalanceData.getCurrentAmount();
			}
			totalAmount = totalAmount.add(currentAmt);
			logger.info("Amount in" + saType + "  :>>>>>>>>>>>>>>>>>> "
					+ totalAmount);
		}
		logger.info("Total Amount  is >>>>>>>>>>>>>>>>>> "
				+ totalAmount.toString().trim());
		logger.info("Amount given from Soft Parameter is: "
				+ getAmountToMonitor().toString().trim());

		// The total is compared in INR with the amountToMonitor parameter. With balances of 300
		// and 200 and a parameter of 400, the total of 500 is greater, so the message numbered by
		// messageNo is added; with a parameter of 500, the total is not greater and the case
		// targets pay-done.
		if (totalAmount.isGreaterThan(new Money(getAmountToMonitor().toString().trim(), new Currency_Id("INR")))) {
			this.addError(MessageRepository.messageNoToDisplay(Integer
					.parseInt(getMessageNo().trim())));
			logger.info("Total Amount  is Greater than Soft parm Amount");
		} else if (totalAmount.isLessThanOrEqual(new Money(getAmountToMonitor().toString().trim(), new Currency_Id("INR")))) {
			logger.info("In if(amnt <= paraamnt ) block ");
			caseStatus = moveToNextCaseStatus(this.toDoCase,
					getCaseStatusCdPayDone().trim());
			logger.info("*** case Status  ***" + caseStatus);
			if (notNull(caseStatus)) {
				this.autoTransitFlg = Bool.TRUE;
			}
			logger.info("Total Amount  is Lesser than Soft parm Amount");
		}
	}

	/**
	 * Returns the value of the first case characteristic, in the set's iteration order, whose type
	 * code matches the given type ignoring case and surrounding spaces. The value is taken as ad
	 * hoc, predefined or foreign key according to how the type is configured, and the result is an
	 * empty string when nothing matches or the type is none of these kinds.
	 */
	public String getCaseCharVal(CharacteristicType characteristicType,
			ToDoCase toDoCase) {
		String charValue = "";
		Set caseCharSet = toDoCase.getCharacteristics().asSet();
		for (Iterator caseCharItr = caseCharSet.iterator(); caseCharItr
				.hasNext();) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseCharItr
					.next();
			String charType = caseCharacteristic.getId()
					.getCharacteristicType().getId().getIdValue().trim();
			if (charType.trim().equalsIgnoreCase(
					characteristicType.getId().getIdValue().trim())) {
				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					charValue = caseCharacteristic
							.getAdhocCharacteristicValue();
				} else if (characteristicType.getCharacteristicType()
						.isPredefinedValue()) {
					charValue = caseCharacteristic.getCharacteristicValue();
				} else if (characteristicType.getCharacteristicType()
						.isForeignKeyValue()) {
					charValue = caseCharacteristic
							.getCharacteristicValueForeignKey1();
				}
				break;
			}
		}
		return charValue;
	}

	/**
	 * Builds a status id from the case's current case type and the given code, so the code must
	 * exist for that same case type; returns the status entity, or null when it does not exist.
	 */
	public CaseStatus moveToNextCaseStatus(ToDoCase toDoCase,
			String nextCaseStatus) {
		CaseStatus_Id caseStatusId = null;
		CaseStatus caseStatus = null;

		String caseTypeIdValue = toDoCase.getCaseStatus().fetchIdCaseType()
				.getId().getIdValue().trim();

		CaseType_Id caseType_Id = new CaseType_Id(caseTypeIdValue);
		caseStatusId = new CaseStatus_Id(caseType_Id, nextCaseStatus);
		if (notNull(caseStatusId.getEntity())) {
			caseStatus = caseStatusId.getEntity();
		}
		return caseStatus;
	}
}
