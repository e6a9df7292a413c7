/*
 * Decides, as an exit-status check on a to do case, whether the case may leave its status by
 * comparing the amount due with the latest frozen payment on the case's account. setCase must run
 * first, because both invoke and getLastPaymentDateandAmount read the stored case. invoke takes
 * the paid amount and date from getLastPaymentDateandAmount, the due amount from the case's
 * CM_DOWNP characteristic, and the time the case was logged into status CM_REGFE from
 * getCaseLogDate. It then calls addError to block the exit when the fee counts as unpaid.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;

public class Cm_PayMonitor_Impl extends Cm_PayMonitor_Gen implements ExitStatusAlgorithmSpot {

	
	
	Logger logger = LoggerFactory.getLogger(Cm_PayMonitor_Impl.class);
	private ToDoCase toDoCase;

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void setNextCaseStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		Money lastpayAmt = null,partPaymentVal = null;
		Date lastpayDtTm = null ,partPaymentCrDtTm=null;
		// The map is empty when the account has no frozen payment, so both lookups below then give
		// null.
		HashMap lastPayVal = getLastPaymentDateandAmount();
		
		// If the value has another type, the catch swallows the error and the variable stays null,
		// which counts the same as a missing payment.
		try {
			lastpayAmt = (Money) lastPayVal.get("payAmt");
		} catch (Exception e) {
			
		}

		try {
			lastpayDtTm = (Date) lastPayVal.get("payDt");
		} catch (Exception e) {
		
		}
		CCBUtils ccbutils = new CCBUtils();
		CharacteristicType_Id characteristicType_Id =  new CharacteristicType_Id("CM_DOWNP");
		// The due amount is read as an ad hoc characteristic value and is always taken as INR.
		partPaymentVal = new Money(ccbutils.getAdhocCharactersticValue(characteristicType_Id,toDoCase),new Currency_Id("INR"));
		partPaymentCrDtTm = getCaseLogDate(toDoCase.getId().getIdValue());
		// With no frozen payment nothing counts as paid, so a due amount over 5 raises an error. If
		// only the due amount or the log date is null, no error is raised and the case may leave the status.
		if(notNull(lastpayAmt) &&  notNull(partPaymentVal) && notNull(lastpayDtTm) && notNull(partPaymentCrDtTm) ){
		logger.info(lastpayAmt.compareTo(partPaymentVal));
		logger.info(partPaymentCrDtTm.isAfter(lastpayDtTm));
		// True when the case was logged into the status after the latest frozen payment. This
		// alone raises the error, whatever the amounts.
		boolean checkForPartPayment=partPaymentCrDtTm.isAfter(lastpayDtTm);
		logger.info("lastpayAmt " +lastpayAmt+" partPaymentVal " +partPaymentVal+ " partPaymentCrDtTm "+partPaymentCrDtTm+ " lastpayDtTm " +lastpayDtTm );
		// A shortfall of up to 5 is tolerated. With 1000 due, a payment of 996 leaves 4 and
		// passes, while 990 leaves 10 and fails. An overpayment gives a negative difference and
		// passes.
		if(partPaymentVal.subtract(lastpayAmt).isGreaterThan(new Money("5")) || checkForPartPayment){
			addError(MessageRepository.ncCaseExitMonitor("Processing Fee is not paid"));
		}else {
			logger.info("PayMonitor >>>>>>>>> Paid >>>>>>>>> ");
		}
		} else if ((lastpayAmt == null || lastpayDtTm == null) && notNull(partPaymentVal) && partPaymentVal.isGreaterThan(new Money("5"))) {
			addError(MessageRepository.ncCaseExitMonitor("Processing Fee is not paid"));
		} else {
			logger.info("PayMonitor >>>>>>>>> One of values either pay date / create date or pay amt or due amt is null >>>>>>>>> ");
		}
			
		
	}
	
	@Override
	public HashMap<String, Object> getLastPaymentDateandAmount() {
		logger.info("into the getLastPaymentDateandAmount funcation");
		HashMap<String, Object> lastPayVal = new HashMap();
		Money lastPayAmtValue = new Money(BigDecimal.ZERO , new Currency_Id("INR"));
		Date lastPayDate = null;

		// Finds FROZEN payments on the case's account and joins them to their payment events so
		// the event date can be used for sorting.
		final Query<QueryResultRow> payQuery = createQuery("from Payment pay,PaymentEvent event  where pay.account=:acct  and pay.paymentEvent=event.id  and pay.paymentStatus=:payStFlg");
		payQuery.bindEntity("acct", this.toDoCase.getAccountId().getEntity());
		payQuery.bindLookup("payStFlg", PaymentStatusLookup.constants.FROZEN);
		payQuery.addResult("paymentDate", "event.paymentDate");
		payQuery.addResult("Payment", "pay.id");
		payQuery.orderBy("paymentDate",-1);

		// The two map entries are filled only when a row exists; otherwise the zero amount set
		// above only appears in the log.
		if (notNull(payQuery.firstRow())) {
			QueryResultRow queryResultRow = payQuery.firstRow();
			Payment_Id payment_Id = (Payment_Id) queryResultRow.get("Payment");
			lastPayDate = payment_Id.getEntity().getPaymentEvent().getPaymentDate();
			lastPayAmtValue = payment_Id.getEntity().getPaymentAmount();
			lastPayVal.put("payAmt", lastPayAmtValue);
			lastPayVal.put("payDt", lastPayDate);
		}
		logger.info(" last payment Amount is :" + lastPayAmtValue + "last payment date value is: " + lastPayDate);
		return lastPayVal;

	}
	/**
	 * Returns the log time of the status log entry for status CM_REGFE on the given case, or null
	 * when there is none. The statement has no ordering, so when several rows match, firstRow
	 * takes whichever comes back first.
	 */
	private Date getCaseLogDate(String caseId){
		Date caseLogDt=null;
		StringBuilder caseLogDate=new StringBuilder();
		caseLogDate.append(" SELECT LOG_DTTM FROM CI_CASE_LOG WHERE CASE_STATUS_CD='CM_REGFE'");
		
		caseLogDate.append(" AND CASE_ID = :caseId ");
		caseLogDate.append(" AND CASE_LOG_TYPE_FLG = 'STAT' ");
	
		PreparedStatement caseLogStmt=createPreparedStatement(caseLogDate.toString());
		caseLogStmt.bindString("caseId", caseId, "CASE_ID");
		SQLResultRow row =  caseLogStmt.firstRow();
		if(notNull(row)){
			caseLogDt = row.getDate("LOG_DTTM");
		}
		logger.info("Query >>>>>>>>>>>> "+caseLogDate.toString()+" Output "+caseLogDt);
		return caseLogDt; 
	}

}
