/*
 * Exit-status check for an OTS case: invoke compares the account's most recent frozen payment with
 * the case's CM_DOWNP amount and adds an error when the payment falls more than 5 short.
 * getLastPaymentDateandAmount supplies the payment as a map, and the case must be set through
 * setCase before either method runs.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;

public class Cm_PayMonitorInstScheme21AlgoComp_Impl extends Cm_PayMonitorInstScheme21AlgoComp_Gen
		implements ExitStatusAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(Cm_PayMonitorInstScheme21AlgoComp_Impl.class);

	/**
	 * Read by invoke and getLastPaymentDateandAmount for the account and the CM_DOWNP
	 * characteristic.
	 */
	private ToDoCase toDoCase;

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void setPreviousCaseStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {
		Money lastpayAmt = null;
		Date lastpayDtTm = null;
		// The map is empty when no frozen payment exists, so both gets yield null and invoke only
		// logs.
		HashMap<String, Object> lastPayVal = getLastPaymentDateandAmount();
		// Each cast is wrapped so that a value of another type leaves the local null instead of
		// ending invoke.
		try {
			lastpayAmt = (Money) lastPayVal.get("payAmt");
			} catch (Exception e) {
		}
		try {
		lastpayDtTm = (Date) lastPayVal.get("payDt");
				} catch (Exception e) {
		}

		CCBUtils ccbutils = new CCBUtils();
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("CM_DOWNP");
		// CM_DOWNP holds the down payment that the registration fee algorithm stored as fee plus
		// payable; it is read as an amount in INR.
		Money partPaymentVal = new Money(ccbutils.getAdhocCharactersticValue(characteristicType_Id, toDoCase),
				new Currency_Id("INR"));

		if (notNull(lastpayAmt) && notNull(partPaymentVal)) {

			logger.info(lastpayAmt.compareTo(partPaymentVal));

			logger.info(new StringBuilder().append("lastpayAmt ").append(lastpayAmt).append(" partPaymentVal ")
					.append(partPaymentVal).toString());
			// The shortfall must not exceed 5: with a down payment of 1700.50, a payment of 1696
			// leaves 4.50 and passes, while 1695 leaves 5.50 and adds the error. A shortfall of
			// exactly 5 passes.
			if (partPaymentVal.subtract(lastpayAmt).isGreaterThan(new Money("5"))) {
				this.addError(MessageRepository.downPaymentAmountForOTS());

			} else {
				logger.info("PayMonitor >>>>>>>>> Paid >>>>>>>>> ");

			}
		} else {
			logger.info(
					"PayMonitor >>>>>>>>> One of values either pay date / create date or pay amt or due amt is null >>>>>>>>> ");
		}

	}

	/**
	 * Last paymet date and Amount getLastPaymentDateandAmount
	 * 
	 * @return lastPayVal
	 */
	@Override
	public HashMap<String, Object> getLastPaymentDateandAmount() {
		logger.info("into the getLastPaymentDateandAmount funcation");
		HashMap<String, Object> lastPayVal = new HashMap<String, Object>();
		Money lastPayAmtValue = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
		Date lastPayDate = null;
		// Joins each payment to its payment event, limited to the case's account and the FROZEN
		// status, ordered by event payment date descending, so the first row is the latest
		// payment.
		Query<QueryResultRow> payQuery = createQuery("from Payment pay,PaymentEvent event "
				+ " where pay.account=:acct " + " and pay.paymentEvent=event.id "
				+ " and pay.paymentStatus=:payStFlg");
		payQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) toDoCase.getAccountId().getEntity());
		payQuery.bindLookup("payStFlg", PaymentStatusLookup.constants.FROZEN);
		payQuery.addResult("paymentDate", "event.paymentDate");
		payQuery.addResult("Payment", "pay.id");
		payQuery.orderBy("paymentDate", -1);
		// firstRow is null when nothing matches; the map then stays empty and the logged amount
		// remains the zero default.
		if (notNull(payQuery.firstRow())) {
			QueryResultRow queryResultRow = payQuery.firstRow();
			// Only the payment id is used from the row; the date and amount are read back through
			// the Payment entity and its event.
			Payment_Id payment_Id = (Payment_Id) queryResultRow.get("Payment");
			lastPayDate = payment_Id.getEntity().getPaymentEvent().getPaymentDate();
			lastPayAmtValue = payment_Id.getEntity().getPaymentAmount();
			lastPayVal.put("payAmt", lastPayAmtValue);
			lastPayVal.put("payDt", lastPayDate);
		}
		logger.info(new StringBuilder().append(" last payment Amount is :").append(lastPayAmtValue)
				.append("last payment date value is: ").append(lastPayDate)
				.toString());
		return lastPayVal;
	}

	/**
	 * Method to get Case Log Date
	 * 
	 * @param caseId
	 * @return caseLogDt
	 */
	@SuppressWarnings("unused")
	private Date getCaseLogDate(String caseId) {
		// Returns the log timestamp of the case's STAT log row with status CM_REGFE, taking only
		// the first matching row, or null when none exists.
		Date caseLogDt = null;
		// Log date of the case's CM_REGFE status entry
		StringBuilder caseLogDate = new StringBuilder();
		caseLogDate.append(" SELECT LOG_DTTM FROM CI_CASE_LOG WHERE CASE_STATUS_CD='CM_REGFE'");
		caseLogDate.append(" AND CASE_ID = :caseId ");
		caseLogDate.append(" AND CASE_LOG_TYPE_FLG = 'STAT' ");

		PreparedStatement caseLogStmt = this.createPreparedStatement(caseLogDate.toString());
		caseLogStmt.bindString("caseId", caseId, "CASE_ID");
		SQLResultRow row = caseLogStmt.firstRow();
		if (notNull(row)) {
			caseLogDt = row.getDate("LOG_DTTM");
		}
		logger.info(new StringBuilder().append("Query >>>>>>>>>>>> ").append(caseLogDate.toString()).append(" Output ")
				.append(caseLogDt).toString());

		return caseLogDt;
	}
}
