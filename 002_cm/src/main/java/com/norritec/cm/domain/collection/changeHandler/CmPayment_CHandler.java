/*
 * Validates each new payment through one custom rule registered by getValidationRules. validateAdd
 * walks the payment's tenders to total the positive amounts, enforce cheque-number rules and
 * record the tender control and source of the last tender. It then warns on overpayment. For
 * online cashiering, it asks a database function via getByPassSwitch whether tender types other
 * than cash, cheque and bank draft may be used.
 */
package com.norritec.cm.domain.collection.changeHandler;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEventPaymentTenders;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public  class CmPayment_CHandler  extends AbstractChangeHandler<Payment> {

	public static class ValidatePayment extends
	AbstractCustomValidation<Payment> {
		BigDecimal partialPayApproved;
		BigDecimal	paymentAmt;
		Integer partPayDays ;
		Account_Id acc_Id;
		Account acc;
		Payment payment;
		BigDecimal minPayAllowed;
		BigDecimal paymentTolerance;
		
		// Asks the database whether the tender type checks are bypassed; on failure its message is raised as an error
		private  String getByPassSwitch(String tenderSource, String userId, String accountId, String tenderControlId) {
			 PreparedStatement preparedStatement=null;			 
			 StringBuffer query = new StringBuffer();
			 
	    	 List<SQLResultRow> list =null;
	    	 // "N" is the default, so an exception flag or any failure leaves the tender-type
	    	 // restriction in force.
	    	 String byPassSwitchResult="N";

	       try {
	    	 	 query.append("SELECT EXCP_FLG, EXCP_MSG, OPT_VAL1 AS BYSPASS_SWTICH FROM TABLE(CISADM.CM_APP_SERVICE.CM_VALIDATE_PAY(");
	    	 	 query.append(":userId, :tenderSource, :accountId, :tenderControlId))");
	    	 	 logger.info(query.toString());

	    	 	    preparedStatement = createPreparedStatement(query.toString());
	    	 	    preparedStatement.bindString("userId", userId.trim(), "USER_ID");
	    	 	    preparedStatement.bindString("tenderSource", tenderSource, "TNDR_SOURCE_CD");
	    	 	    preparedStatement.bindString("accountId", accountId, "ACCT_ID");
	    	 	    preparedStatement.bindString("tenderControlId", tenderControlId, "TNDR_CTL_ID");

	    	 SQLResultRow row =preparedStatement.firstRow();
	    	  
		    	// An exception flag of "N" means the call succeeded, and the bypass column is
		    	// returned. Any other flag turns the returned message into an error.
		    	if ( row.get("EXCP_FLG").toString().equals("N")) {
		    	byPassSwitchResult = row.get("BYSPASS_SWTICH").toString();
		    	logger.info("Bypass Switch is "+byPassSwitchResult);
		    	 }
		    	 else {
		    	 addError(MessageRepository.customMessage(row.get("EXCP_MSG").toString()," " , " " , " ", " "));
		    	 } }
		    	catch(Exception e) {
		    		addError(MessageRepository.customMessage(e.getMessage(), " " , " " , " ", " "));
		    		logger.info("Exception for account "+accountId+" is "+e.getMessage());
	    } finally {
	        // Closing in finally releases the statement whether the query succeeded, reported an
	        // exception flag or threw.
	        if (notNull(preparedStatement)) {
	            //close statement and return connection if from connection pool
	            preparedStatement.close();
	        }
	    }
	       return byPassSwitchResult;
	}
	

		/**
		 * Only the payment amount is listed as a validated property.
		 */
		public Property[] getValidatedProperties() {
			 return new Property [] { Payment.properties.paymentAmount };
		}
		
		/**
		 * Starts at zero and accumulates across the tender loop in validateAdd.
		 */
		BigDecimal tenderedAmount = new BigDecimal("0");
		String cisDiv=null;
		private static final Logger logger = LoggerFactory.getLogger(CmPayment_CHandler.class);
		@Override
		public void validateAdd(Payment changedBusinessEntity) {			
			System.out.println("---------*****-----------------------------");
			logger.debug("Entering Payment CHandler - validateAdd");
			payment = changedBusinessEntity;
			paymentAmt = payment.getPaymentAmount().getAmount();
			// The account is loaded through a fresh id built from the payment's account id, so
			// that its division can be read.
			acc_Id = new Account_Id(payment.getAccount().getId().getIdValue());
			acc=acc_Id.getEntity();
			cisDiv=(acc.getDivisionId().getIdValue().trim());
			String tenderSourceType =null;
			Boolean isOnlineCashiering =true;
			String tenderSource=null;
			String byPassSwitch=null;
			byPassSwitch="N";
			String tenderControlId =null;
		    PaymentEventPaymentTenders pept = payment.getPaymentEvent().getPaymentTenders();
		    	
		    for ( PaymentTender p  : pept)  
		    {		    
		    	// Only positive tenders count toward the total. Tenders of 60, 50 and -20 against
		    	// a payment of 100 total 110 and trigger the overpayment warning.
		    	if(p.getTenderAmount().isPositive())
		    		tenderedAmount=tenderedAmount.add(p.getTenderAmount().getAmount());
		    	// Tender types "CHEK" and "BNKD" require a cheque number. Any cheque number given
		    	// on any tender must be exactly six characters after trimming, so "12345" is
		    	// rejected.
		    	if((p.getTenderType().getId().getIdValue().trim().equalsIgnoreCase("CHEK")&&isBlankOrNull(p.getCheckNumber())) ||(p.getTenderType().getId().getIdValue().trim().equalsIgnoreCase("BNKD")&&isBlankOrNull(p.getCheckNumber())))
					addError(MessageRepository.chequeNumberRequired());
				if((!isBlankOrNull(p.getCheckNumber()))&&(p.getCheckNumber().trim().length())!=6)
					addError(MessageRepository.chequeNumValidation());
			    	
		    	// These values are overwritten on each pass, so after the loop they hold the last
		    	// tender's control id, source and source type.
		    	tenderControlId =p.getTenderControlId().getIdValue();
		    	 tenderSource = p.getTenderControlId().getEntity().getTenderSource().getId().getIdValue();
		    	tenderSourceType= (p.getTenderControlId().getEntity().getTenderSource().getTenderSourceType().getLookupValue()).toString();
		    	isOnlineCashiering =(p.getTenderControlId().getEntity().getTenderSource().getTenderSourceType().isOnlineCashiering());
		    	logger.info("Tender Source type is: "+tenderSourceType);
		    }
		    // Overpayment only adds a warning and does not block the add.
		    if (tenderedAmount.compareTo(paymentAmt)>0)
		    	addWarning(MessageRepository.tenderedAmtWarning());
		    // With no tenders the source type stays null and the bypass call is skipped.
		    if(!isBlankOrNull(tenderSourceType)&&(isOnlineCashiering)){
		    	  byPassSwitch= getByPassSwitch(tenderSource, getActiveContextUser().getId().getIdValue(),acc_Id.getIdValue(),tenderControlId);
		    	if (byPassSwitch.equals("N")) {
		    		// only cash, cheque and bank draft tenders are allowed
		    		for (PaymentTender p  : pept) {
		    			String tenderType =p.getTenderType().getId().getIdValue().trim();
				    	if(!(tenderType.equalsIgnoreCase("CASH")||tenderType.equalsIgnoreCase("CHEK")||tenderType.equalsIgnoreCase("BNKD")))
				    		addError(MessageRepository.invalidTenderType());
				    	
				        }
		    	}
		   	   }
		   }		
		
		}

	@Override
	public ValidationRule[] getValidationRules() {
		// Registers a single rule, so ValidatePayment is the only custom validation this handler
		// contributes.
		return new ValidationRule[] { validatePayment() };
	}
	/**
	 * Builds the rule that ties the ValidatePayment class to this handler under the given
	 * description strings.
	 */
	public static ValidationRule validatePayment() {
		return new CustomRule("Check partial payments", "Validating payment", ValidatePayment.class);
	}
	
	}
