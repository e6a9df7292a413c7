/*
 * Checks on case exit whether a payment covers an amount recorded on the case. It sums the numeric
 * values of the characteristic types named in the charTypes parameter. It then reads the account's
 * latest frozen payment and the time the case entered the configured status from the case log. It
 * adds an error when the sum exceeds the payment by more than 5, or when the status was entered
 * after the payment date. It skips the check when a needed value is missing. setCase must be
 * called before invoke.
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
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;

public class CmPaymentMonitorGenericAlgoComp_Impl extends CmPaymentMonitorGenericAlgoComp_Gen
        implements ExitStatusValidationAlgorithmSpot {

    public static Logger logger = LoggerFactory.getLogger(CmPaymentMonitorGenericAlgoComp_Impl.class);
    ToDoCase toDoCase = null;

    @Override
    public void setCase(ToDoCase toDoCase) {
        this.toDoCase = toDoCase;
    }

    /**
     * The previous status is not used.
     */
    @Override
    public void setPreviousCaseStatus(CaseStatus previousCaseStatus) {
    }

    @Override
    public void invoke() {
        Money lastpayAmt = null;
        Date lastpayDtTm = null;
        CCBUtils ccbutils = new CCBUtils();
        String caseCharVal ="";
        BigDecimal partPayVal = BigDecimal.ZERO;

        String caseStatus = getCaseStatus().trim();
        String caseType = getCaseType().trim();
        // Checks that the configured case type and status exist, raising an error through addError
        // otherwise.
        final CaseType_Id caseType_Id = new CaseType_Id(caseType);
        if (isNull(caseType_Id.getEntity())) {
            addError(MessageRepository.ncCaseExitMonitor("invalid Case Type"));
        }

        final CaseStatus_Id caseStatus_Id = new CaseStatus_Id(caseType_Id, caseStatus);
        if (isNull(caseStatus_Id.getEntity())) {
            addError(MessageRepository.ncCaseExitMonitor("invalid Case Status"));
        }
        
        // Entries are split on commas without trimming, so "A, B" looks up " B". Example: values
        // "100" and "25.50" give partPayVal 125.50. Each value must parse as a number, or the
        // BigDecimal constructor throws.
        String[] charTypArry = getCharTypes().split(",");
        	for (int i = 0; i < charTypArry.length; i++) {
        		CharacteristicType_Id charTypeId = new CharacteristicType_Id(charTypArry[i]);
        		caseCharVal = ccbutils.getCaseCharVal(charTypeId.getEntity(), toDoCase);
        		logger.info(" Char Type ::::: " + charTypeId.getIdValue() +" >>>>> Char Val :::::::::: "+ caseCharVal);
        		BigDecimal charVal = new BigDecimal(caseCharVal);
        		partPayVal = partPayVal.add(charVal);


        		}
        logger.info("part apymanet amount value is:" +partPayVal);
        // The map is empty when the account has no frozen payment, so both gets yield null and the
        // else branch below only logs. The catches cover a value of an unexpected type.
        HashMap<String,Object>  lastPayVal = getLastPaymentDateandAmount();
        try{
        	 lastpayAmt =(Money) lastPayVal.get("payAmt");
        }
        catch(Exception e){
        	
        }
        try{
       	 lastpayDtTm = (Date) lastPayVal.get("payDt");
        }
        catch(Exception e){
       	 
        }
        
        // The summed amount is always expressed in INR.
        Money partPaymentVal = new Money(partPayVal,new Currency_Id("INR"));
        // The date the case entered the configured status, or null if no STAT log entry exists.
        Date partPaymentCrDtTm = getCaseLogDate(toDoCase.getId().getIdValue(), caseStatus);
        if (notNull(lastpayAmt) && notNull(partPaymentVal) && notNull(lastpayDtTm) && notNull(partPaymentCrDtTm)) {

        	logger.info(lastpayAmt.compareTo(partPaymentVal));
            logger.info(partPaymentCrDtTm.isAfter(lastpayDtTm));
            logger.info("lastpayAmt " + lastpayAmt + " partPaymentVal " + partPaymentVal + " partPaymentCrDtTm " +
                    partPaymentCrDtTm + " lastpayDtTm " + lastpayDtTm);
        	
        // Example: 105 due and 99 paid differ by 6, more than 5, so an error is raised; 100 paid
        // differs by 5 and passes unless the status date is after the payment date.
        if (partPaymentVal.subtract(lastpayAmt).isGreaterThan(new Money("5")) ||
                partPaymentCrDtTm.isAfter(lastpayDtTm)) {
            addError(MessageRepository.ncCaseExitMonitor("Processing Fee is not paid"));
        } else {
           
            logger.info("PayMonitor >>>>>>>>> Paid >>>>>>>>> ");
               

        }
        }else {
           logger.info("PayMonitor >>>>>>>>> One of values either pay date / create date or pay amt or due amt is null >>>>>>>>> ");
        }
    }

    /**
     * Finds the account's frozen payments joined to their events and orders them by event creation
     * time, newest first, taking the newest. It returns its amount under "payAmt" and the date
     * part of the event time under "payDt".
     */
    @Override
    public HashMap<String, Object> getLastPaymentDateandAmount() {
    	logger.info("into the getLastPaymentDateandAmount funcation");
        HashMap<String, Object> lastPayVal = new HashMap<String, Object>();
        Money lastPayAmt = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
        Date lastPayDt = null;
        
        final Query<QueryResultRow> payQuery = createQuery("from Payment pay,PaymentEvent event " +
                " where pay.account=:acct " +
                " and pay.paymentEvent=event.id " +
                " and pay.paymentStatus=:payStFlg");
        payQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) toDoCase.getAccountId().getEntity());
        payQuery.bindLookup("payStFlg", PaymentStatusLookup.constants.FROZEN);
        payQuery.addResult("paymentDateTime", "event.creationDateTime");
        payQuery.addResult("Payment","pay.id");
        payQuery.orderBy("paymentDateTime", -1);
        if (notNull(payQuery.firstRow())) {
            QueryResultRow queryResultRow = payQuery.firstRow();
            Payment_Id payment_Id = (Payment_Id) queryResultRow.get("Payment");
            lastPayDt= payment_Id.getEntity().getPaymentEvent().getCreationDateTime().getDate();
            lastPayAmt= payment_Id.getEntity().getPaymentAmount();            
            // Keys are added only when a payment is found; the zero INR default is otherwise just
            // logged.
            lastPayVal.put("payAmt",lastPayAmt);
            lastPayVal.put("payDt", lastPayDt);
          
        }
        logger.info(" last payment Amount is :" + lastPayAmt + "last payment date value is: "+lastPayDt);
        return lastPayVal;
    }

    /**
     * Reads the log time of a status-type (STAT) case log entry for this case and status. No
     * ordering is applied, so if the case entered the status more than once, the first row
     * returned is used.
     */
    private Date getCaseLogDate(String caseId, String caseState) {
        Date caseLogDt = null;
        StringBuilder caseLogDate = new StringBuilder();

        caseLogDate.append(" SELECT LOG_DTTM FROM CI_CASE_LOG WHERE CASE_STATUS_CD = :caseStatus");
        caseLogDate.append(" AND CASE_ID = :caseId ");
        caseLogDate.append(" AND CASE_LOG_TYPE_FLG = 'STAT' ");
        final PreparedStatement caseLogStmt = createPreparedStatement(caseLogDate.toString());
        caseLogStmt.bindString("caseStatus", caseState, "CASE_STATUS_CD");
        caseLogStmt.bindString("caseId", caseId, "CASE_ID");
        SQLResultRow row = caseLogStmt.firstRow();
        if (notNull(row)) {
            caseLogDt = row.getDate("LOG_DTTM");
        }
        logger.info("Query >>>>>>>>>>>> " + caseLogDate.toString() + " Output " + caseLogDt);
        return caseLogDt;
    }
}
