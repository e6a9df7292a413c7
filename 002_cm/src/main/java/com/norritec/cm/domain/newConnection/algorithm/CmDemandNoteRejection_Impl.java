/*
 * Decides, as an auto-transition step, whether a to-do case's demand note is rejected. It sums the
 * current balances of the account's service agreements of the configured types. It then finds when
 * the case first entered a configured status and compares both the days since then and the total
 * against soft-parameter limits. Past the day limit with a total above the amount limit, it
 * records a rejection reason on the case, marks the bill tied to the case's off-cycle bill
 * characteristic, and moves the case to the configured status that getNextCaseStatus and
 * getShouldAutoTransition report. Otherwise a total above the limit adds the configured error
 * message.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmDemandNoteRejection_Impl extends CmDemandNoteRejection_Gen
		implements
			AutoTransitionAlgorithmSpot {

	private static Logger logger = LoggerFactory
			.getLogger(CmDemandNoteRejection_Impl.class);

	CaseStatus caseStatusCode = null;

	CaseStatus caseStatus = null;

	ToDoCase toDoCase;

	String caseId = null;

	List<SQLResultRow> result = null;

	String detail = null;

	Date logDTTime = null;

	Long givenDiffDays;

	Account_Id account_Id;

	ServiceAgreement masteroldSA = null;

	CmCommonBusinessComp_Impl commomBusinessComp;

	/**
	 * Accumulated by totalAmountSA before invoke compares it with amountMonitor.
	 */
	Money totalAmount = Money.ZERO;

	/**
	 * Stays null unless the rejection path obtains a non-null next status.
	 */
	Bool autoTransitFlg;

	String offcycleBillId;

	String billId = null;

	/**
	 * Written literally into the insert for a new bill characteristic, with seqNo as its sequence
	 * number.
	 */
	String billCharVal = "N";

	String seqNo = "1";

	PreparedStatement preparedStatement = null;

	PreparedStatement preparedStat = null;

	PreparedStatement preparedStmt = null;

	PreparedStatement preparedStmt1 = null;

	PreparedStatement preparedStmtupdate = null;

	/**
	 * Null until invoke reaches the rejection path; after that it holds the status returned by
	 * moveToNextCaseStatus.
	 */
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		// No transition condition is ever supplied.
		return null;
	}

	public Bool getShouldAutoTransition() {
		return autoTransitFlg;
	}

	/**
	 * Must be called before invoke, which reads the case id and account id from this case.
	 */
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@SuppressWarnings("deprecation")
	public void invoke() {
		caseId = toDoCase.getId().getIdValue().trim();
		// The total is computed first because every branch below compares it with amountMonitor.
		this.totalAmountSA();
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		// Ascending order makes firstRow the earliest time the case entered the caseStatusForDate
		// status.
		preparedStatement = this
				.createPreparedStatement("select LOG_DTTM  LOGDTTIME from CI_CASE_LOG where case_status_cd= :caseStatusCd"
						+ " and  CASE_ID = :caseId"
						+ " order by log_dttm asc");
		preparedStatement.bindString("caseStatusCd", this.getCaseStatusForDate().trim(), "CASE_STATUS_CD");
		preparedStatement.bindString("caseId", caseId, "CASE_ID");
		logger.info("SQL Statement is >>>>>>>>>>>>>>>>>>:"
				+ preparedStatement);
		if (preparedStatement.firstRow() != null) {
			logDTTime = preparedStatement.firstRow().getDate("LOGDTTIME");

			logger.info("logDTTime is >>>>>>>>>>>>>>>>>>:" + logDTTime);
			Date currDT = this.getSystemDateTime().getDate();
			logger.info("currDT is >>>>>>>>>>>>>>>>>>:" + currDT);
			// Whole days between today and that log entry. Entered 40 days ago with noOfDays "30",
			// the test is 40 > 30 and the timed-out branch runs; at 20 days the else branches run
			// instead.
			Long diffDays = currDT.difference(logDTTime).getTotalDays();
			logger.info("diffDays is >>>>>>>>>>>>>>>>>>:" + diffDays);
			// noOfDays must parse as an integer, or Integer.parseInt throws NumberFormatException.
			if (this.notNull(logDTTime)
					&& diffDays > Integer.parseInt(this.getNoOfDays().toString()
							.trim())) {
				// Amounts are compared in a fixed INR currency. With amountMonitor "1000", a total
				// of exactly 1000 only logs, while 1000.01 takes the rejection path.
				if (totalAmount.isLessThanOrEqual(new Money(this
						.getAmountMonitor().toString().trim(), new Currency_Id(
						"INR")))) {
					logger.info("Total Amount  is Lesser than Soft parm Amount");
				} else if (totalAmount.isGreaterThan(new Money(this
						.getAmountMonitor().toString().trim(), new Currency_Id(
						"INR")))) {
					// On the rejection path, the reason text is stored on the case under the
					// rejectionReason characteristic type.
					commomBusinessComp.addUpdateCaseCharacteristic(toDoCase,
							this.getRejectionReason(),
							"Demand Not Paid with in defined timeline");
					// The case's offcyeclebillChar value is used as the OFFCYC_BGEN_ID to find the
					// bill generated for it.
					offcycleBillId = commomBusinessComp.getCaseCharVal(this
							.getOffcyeclebillChar(), toDoCase);
					logger.info("============offcyclebillId is================"
							+ offcycleBillId);
					preparedStat = this
							.createPreparedStatement("select BILL_ID from ci_bill  where OFFCYC_BGEN_ID= :offcycleBillId");
					preparedStat.bindString("offcycleBillId", offcycleBillId, "OFFCYC_BGEN_ID");
					SQLResultRow billRow = preparedStat.firstRow();
					if (this.notNull(billRow)) {
						billId = billRow.getString("BILL_ID");
						logger.info("============Billid is================"
								+ billId);
						CharacteristicType billCharType = this.getBillChar();
						logger.info("============billCharType is================"
								+ billCharType);
						preparedStmt1 = this
								.createPreparedStatement("select CHAR_TYPE_CD from ci_bill_char where BILL_ID= :billId"
										+ " "
										+ "and CHAR_TYPE_CD = :charTypeCd");
						preparedStmt1.bindString("billId", billId, "BILL_ID");
						preparedStmt1.bindString("charTypeCd", billCharType.getId().getIdValue().trim(), "CHAR_TYPE_CD");
						// The row is inserted only when the bill lacks this characteristic type,
						// so a repeat run adds no second row.
						if (this.isNull(preparedStmt1.firstRow())) {
							preparedStmt = this
									.createPreparedStatement("insert into ci_bill_char (BILL_ID,CHAR_TYPE_CD,CHAR_VAL,SEQ_NUM)"
											+ " VALUES (:billId, :charTypeCd,'"
											+ billCharVal
											+ "','" + seqNo + "')");
							preparedStmt.bindString("billId", billId, "BILL_ID");
							preparedStmt.bindString("charTypeCd", billCharType.getId().getIdValue()
									.trim(), "CHAR_TYPE_CD");

							preparedStmt.execute();
						}
					}
					// The case moves to caseStatusCD whether or not a bill was found above.
					caseStatus = commomBusinessComp.moveToNextCaseStatus(
							toDoCase, this.getCaseStatusCD().toString().trim());
					logger.info("caseStatus::::::::>>>>>>>>>>>>>>>>"
							+ caseStatus);
					if (this.notNull(caseStatus)) {
						autoTransitFlg = Bool.TRUE;
					}
					logger.info("autoTransitFlg::::::::>>>>>>>>>>>>>>>>"
							+ autoTransitFlg);

				}

			} else if (totalAmount.isGreaterThan(new Money(this
					.getAmountMonitor().toString().trim(), new Currency_Id(
					"INR")))) {
				// Not yet past the day limit but owing more than the limit: msgNo, parsed as an
				// integer, selects the error added.
				this.addError(MessageRepository.messageNoToDisplay(Integer
						.parseInt(this.getMsgNo().trim())));
				logger.info("Total Amount  is Greater than Soft parm Amount");

			} else if (totalAmount.isLessThanOrEqual(new Money(this
					.getAmountMonitor().toString().trim(), new Currency_Id(
					"INR")))) {
				logger.info("Total Amount  is Lesser than Soft parm Amount");
			}

		} else if (totalAmount.isGreaterThan(new Money(this.getAmountMonitor()
				.toString().trim(), new Currency_Id("INR")))) {
			this.addError(MessageRepository.messageNoToDisplay(Integer
					.parseInt(this.getMsgNo().trim())));
			logger.info("Total Amount  is Greater than Soft parm Amount");
		} else if (totalAmount.isLessThanOrEqual(new Money(this
				.getAmountMonitor().toString().trim(), new Currency_Id("INR")))) {
			logger.info("Total Amount  is Lesser than Soft parm Amount");
		}
	}

	/**
	 * Adds the current amount of one service agreement for each listed SA type on the case's
	 * account. The list is comma-separated and each entry is trimmed, so "E1, W1" looks up E1 and
	 * then W1.
	 */
	private void totalAmountSA() {
		logger.info("Entered into 2nd If case::::::>>>>>>>>>>>>>>>>>>>>>>");

		Money currentAmt = Money.ZERO;
		logger.info("currentAmt is:::::>>>>>>>>>>>>>>>>>>>>>>" + currentAmt);

		String[] saTypes = this.getListSATypes().trim().split(",");

		for (String saType : saTypes) {
			// an SA type without an SA adds nothing to the total
			currentAmt = Money.ZERO;
			// A fresh business component is created for each type; invoke replaces it again after
			// this method returns.
			commomBusinessComp = new CmCommonBusinessComp_Impl();
			ServiceAgreement_Id saId = commomBusinessComp
					.getServiceAgreementId(saType.trim(), toDoCase
							.getAccountId());
			if (this.notNull(saId)) {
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
				+ this.getAmountMonitor().toString().trim());
	}
}
