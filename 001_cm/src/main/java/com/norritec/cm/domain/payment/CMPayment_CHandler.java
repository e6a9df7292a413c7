/*
 * Validates a Payment before it is added, raising errors or a warning through the change-handling
 * framework. ValidatePayment.validateAdd loads the payment's account and detects old cases from
 * open to-do cases or the match type. It checks each tender for status, cheque number, cashier
 * group and cheque dishonour history, and resets the account's dishonour flag as it goes. When the
 * division's feature configuration forbids partial payment and the payment is incomplete, the
 * amount is tested against the balance less a tolerance, then against an approved to-do amount or
 * an arrears percentage. validateAdd sets the instance fields that these partial-payment helpers
 * read.
 */
package com.norritec.cm.domain.payment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserGroups;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristics;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.ExternalSystemTypeLookup;
import com.norritec.ccb.domain.common.data.FeatureConfigurationOptionData;
import com.norritec.ccb.domain.common.featureConfiguration.FeatureConfigurationOptionsRetriever;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristics;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEventPaymentTenders;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMAccountDue;
import com.norritec.cm.domain.businesscomponent.CMAccountDue_Impl;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Change handler for Payment whose only validation is the custom ValidatePayment rule returned by
 * getValidationRules.
 */
public class CMPayment_CHandler extends AbstractChangeHandler<Payment> {
	
	/**
	 * Custom validation run when a Payment is added; its fields carry state from validateAdd into
	 * the helper methods it calls.
	 */
	public static class ValidatePayment extends AbstractCustomValidation<Payment> {
		/**
		 * Amount read from the PRTPYAMT characteristic of the chosen to-do entry; set back to zero
		 * at the start of each checkForToDoApproval call.
		 */
		BigDecimal partialPayApproved;
		/**
		 * Payment amount captured by validateAdd and compared against the balance, approved amount
		 * and arrears thresholds.
		 */
		BigDecimal paymentAmt ;
		/**
		 * Day window read by getPartPayDaysFromFC; a value of zero turns off the approval branch
		 * in checkForToDoApproval.
		 */
		Integer partPayDays;
		/**
		 * Built from the payment's account id and used for the balance and service agreement
		 * lookups.
		 */
		Account_Id acc_Id;
		/**
		 * Account entity whose division and characteristics drive the division-specific rules.
		 */
		com.norritec.ccb.domain.customerinfo.account.entity.Account acc;
		Payment payment;
		/**
		 * Account current balance, set in validatePartialPayment and reused by
		 * validateArrearBalance as the base for the arrears percentage.
		 */
		BigDecimal minPayAllowed;
		/**
		 * Tolerance from the PTOL option, subtracted from the balance and from the approved amount
		 * before each comparison.
		 */
		BigDecimal paymentTolerance;
	
		/**
		 * Only the payment amount property is declared as validated by this rule.
		 */
		public Property[] getValidatedProperties() {
				     return new Property[] {
					     Payment.properties.paymentAmount
					     };
		}
		
		/**
		 * Sum of positive tender amounts; it starts at zero when the instance is created, is added
		 * to in validateAdd, and is then compared with the payment amount.
		 */
		BigDecimal tenderedAmount = new BigDecimal("0");
		/**
		 * Trimmed division code of the account, used for the PVVNL cash restriction.
		 */
		String cisDiv = null;
		/**
		 * Match type code; it stays "A" unless the payment has a match type, and some codes mark
		 * the payment as an old case.
		 */
		String matchTypeCd=null;
		private static final Logger logger = LoggerFactory.getLogger(CMPayment_CHandler.class);
        /**
         * Runs the checks in this order: balance match for accounts without an energy agreement,
         * old-case detection, per-tender checks, the tender-total warning, then the
         * partial-payment rules. It also writes to the account's CQ-DISHO characteristic, so
         * validation changes the account.
         */
        @Override
        public void validateAdd(Payment changedBusinessEntity) {

        	logger.debug("Entering Payment CHandler - validateAdd");

            // Stays zero unless validatePartialPayment finds an approved partial amount; a zero
            // value leads to the rebate status update at the end.
            BigDecimal partPaymentAmount = new BigDecimal("0");
        	payment = changedBusinessEntity;
        	paymentAmt = payment.getPaymentAmount().getAmount();

            // Copies the id value into a new Account_Id so the account entity and its division can
            // be loaded; acc and acc_Id are later read by the helper methods.
            acc_Id = 	new Account_Id(payment.getAccount().getId().getIdValue());
            acc = acc_Id.getEntity();
            cisDiv = acc.getDivisionId().getIdValue().trim();
            matchTypeCd = "A";
            logger.info("Before Match Type: "+matchTypeCd);
			// A null match type leaves the default "A", which matches none of the old-case codes
			// checked below.
			if(notNull(payment.getMatchTypeId())) {
			  logger.info("Inside MatchTypeCd"+payment.getMatchTypeId());
			  matchTypeCd = payment.getMatchTypeId().getIdValue();
			}
			logger.info("After Match Type: "+matchTypeCd);

			// When the account has no service agreement with service type "E", the payment must
			// equal the account's current balance by BigDecimal.equals; any other amount, higher
			// or lower, raises overpayNotAllowed.
			Bool utilSAExists = checkNonEnergy(acc_Id);
			if(!utilSAExists.asJavaBoolean()) {
				if(!(paymentAmt).equals((new com.norritec.cm.domain.businesscomponent.CMAccountDue_Impl()).getAccCurrBalance(acc_Id))) {
					addError(MessageRepository.overpayNotAllowed());
				}
			}
           
    		// Both values are overwritten by each tender in the loop, so after it they describe
    		// the last tender's source; with no tenders, tenderSourceType stays null.
    		String tenderSourceType = null;
    		Boolean isOnlineCashiering=true;
    		Bool isOldCase = Bool.FALSE;

    		// Looks for open cases on the payment's account whose case type is one of the listed
    		// types; the join on CaseStatus matches both case type and status.
    		Query prevOld = this.
                    createQuery(" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId  and todoCase.caseStatus.id.caseType.id = castat.id.caseType  and todoCase.caseCondition=:casetypeflag  and todoCase.caseStatus.id.status = castat.id.status  and castat.id.caseType in('MV_OLD_CASE','DV_OLD_CASE','PV_OLD_CASE','PU_OLD_CASE','SECDEPUPDATE','CMNCPORTAL', 'CM_OLD_TEMP')");
    		prevOld.bindId("AccId",
            		(StringId) payment.getAccount().getId());
    		prevOld.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
            // Any matching open case marks the payment as an old case, which skips the old tender
            // control check and the partial-payment comparison.
            if(prevOld.listSize()>0){
            	isOldCase = Bool.TRUE;
                
            }
            logger.info("Before Comparison: "+matchTypeCd);
            // These match type codes also count as old cases; the comparison trims and ignores
            // case, so " payui " matches PAYUI.
            if(matchTypeCd.trim().equalsIgnoreCase("SUBSIDY")
                		|| matchTypeCd.trim().equalsIgnoreCase("WMCRUI")
                		|| matchTypeCd.trim().equalsIgnoreCase("PAYUI")
                		|| matchTypeCd.trim().equalsIgnoreCase("PUPL")) {
            			isOldCase = Bool.TRUE;
            			logger.info("Setting isOldCase to true");
                }
            logger.info("After Comparison: "+matchTypeCd);


        	// Every tender check runs once per tender, so the same error can be added more than
        	// once when several tenders fail one rule.
        	PaymentEventPaymentTenders pept = payment.getPaymentEvent().getPaymentTenders();
        	for(PaymentTender p: pept){

	    			    	// For non-old cases, a tender with status "25" whose tender control
	    			    	// was created on a day other than the system date raises
	    			    	// oldTendercontrol; a day difference of zero means the same date.
	    			    	if(isOldCase.isFalse() && 
	    			    		p.getTenderStatus().value().trim().equalsIgnoreCase("25")
	    			    		&& p.getTenderControlId().getEntity().getCreationDateTime().
	    			    		getDate().difference(getSystemDateTime().getDate()).getDays()!=0){
	    			    	addError(MessageRepository.oldTendercontrol());
	    			    	}
	    			    p.getTenderStatus().value();
	    			    // Only positive tender amounts count toward the total; zero or negative
	    			    // amounts are skipped.
	    			    if(p.getTenderAmount().isPositive()) {
	    			    	tenderedAmount = tenderedAmount.add(p.getTenderAmount().getAmount());
	    			    }
	    			    
						//  Validation for check number is filled or not
	    			    if((p.getTenderType().getId().getIdValue().trim().equalsIgnoreCase("CHEK") &&
	    			    		isBlankOrNull(p.getCheckNumber())) || (p.getTenderType().getId().getIdValue().trim().equalsIgnoreCase("BNKD") &&
    			    		isBlankOrNull(p.getCheckNumber()))){
	    			    	addError(MessageRepository.chequeNumberRequired());
	    			    }
	    			    
						//  Validation for check number length is not equal to 6
	    			    if(!isBlankOrNull(p.getCheckNumber()) && p.getCheckNumber().trim().length() != 6){
	    			    	// The number is trimmed before counting, so " 123456 " passes; this
	    			    	// applies to a tender of any type that carries a number.
	    			    	addError(MessageRepository.chequeNumValidation());
	    			    }
    	
    			    
						//  A user who is only in the PRIVATE_OPERATORS group may not take CASH payments for PVVNL
	    			    if((cisDiv.equalsIgnoreCase("PVVNL") && p.getTenderType().getId().getIdValue().trim().equalsIgnoreCase("CASH")) && isPrivateOperatorOnly().isTrue()){
	    			    	// The division comparison ignores case, and isPrivateOperatorOnly
	    			    	// reads the active user's groups for each qualifying tender.
	    			    	addError(MessageRepository.pvtOpsCheckOnly());
	    			    }
    			    
//  Check if cheque dishonour count is >= 2 then cheque payment is not allowed
	    			    if(p.getTenderType().getId().getIdValue().trim().equalsIgnoreCase("CHEK")) {
	    			    	AccountCharacteristics accChars = acc.getCharacteristics();
	    			    	for( AccountCharacteristic accChar:accChars){
	    			    		if(accChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("C-DS-COU")){
	    			    			String dishonourCnt = accChar.getCharacteristicValue();
	    			    			// A stored count that is not a whole number throws
	    			    			// NumberFormatException and stops validation. Example: "3"
	    			    			// parses to 3, which is at least 2, so the error is added.
	    			    			Integer dishonInt = new Integer(dishonourCnt.trim());
	    			    			if(dishonInt >=2){
	    			    				addError(MessageRepository.cahOnlyAccount());
	    			    			}
	    			    		}
	    			    		
	    			    //Check if the cheque dishonoured with last payment then cheque payment is not allowed
	    			    		if(accChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CQ-DISHO")){
	    			    			String isLastChequeDishonoured = accChar.getCharacteristicValue();
	    			    			if(isLastChequeDishonoured.trim().equalsIgnoreCase("Y")){
	    			    				addError(MessageRepository.cahOnlyAccount());
	    			    			}
	    			    		}
	    			    	}
	    			    }
	     				//  Reset the Cheque dishonour flag
	    			    
	    			    AccountCharacteristic_DTO accountCharacteristic_DTO = null;
		    			// Runs for every tender after the dishonour checks above, so the first
		    			// cheque tender still sees the stored flag while later tenders in the same
		    			// payment see "N". Only the first CQ-DISHO characteristic is changed,
		    			// through a DTO copy written back with setDTO.
		    			AccountCharacteristics ccs = acc.getCharacteristics();
		    			for (AccountCharacteristic cc : ccs) {
		    				if (cc.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CQ-DISHO")) {
		    					accountCharacteristic_DTO = cc.getDTO();
		    					accountCharacteristic_DTO.setCharacteristicValue("N");
		    					cc.setDTO(accountCharacteristic_DTO);
		    					break;
		    				}	
		    			}
	
		    			
	    			    // Reads the source through the tender control; the last tender's values
	    			    // decide the tender-type check after the loop.
	    			    tenderSourceType = p.getTenderControlId().getEntity().
		    				    			  		 getTenderSource().getTenderSourceType().getLookupValue().toString();
	    			    isOnlineCashiering = p.getTenderControlId().getEntity().
	    			    						     getTenderSource().getTenderSourceType().isOnlineCashiering(); 
	    			    logger.debug("Tender Source type is: "+tenderSourceType);
    			    }

        	// Tendering more than the payment amount adds a warning rather than an error. Example:
        	// tenders of 600 and 500 against a payment of 1000 total 1100 and warn.
        	if(tenderedAmount.compareTo(paymentAmt)>0){
        		addWarning(MessageRepository.tenderedAmtWarning());
        	}
        	

        	  // The partial-payment rules apply only when the division's configuration does not
        	  // allow partial payment and the payment status is incomplete.
        	  if(isPartPayAllowed().isFalse() && payment.getPaymentStatus().isIncomplete()) {
        	    // Tender types are restricted only for online-cashiering sources; CASH through
        	    // RTGS are compared ignoring case, while CCRD, DCRD and WMCR must match case
        	    // exactly.
        	    if(!isBlankOrNull(tenderSourceType) && isOnlineCashiering){
        		    for(PaymentTender p: pept){
        	        	String tenderType = p.getTenderType().getId().getIdValue().trim();
        		      if(!(tenderType.equalsIgnoreCase("CASH") || tenderType.equalsIgnoreCase("CHEK")||
        		    		  tenderType.equalsIgnoreCase("BNKD") || tenderType.equalsIgnoreCase("NEFT") ||
        		    		  tenderType.equalsIgnoreCase("RTGS") || tenderType.equals("CCRD") ||
        		    		  tenderType.equals("DCRD")|| tenderType.equals("WMCR"))) {
        		    	  addError(MessageRepository.invalidTenderType());
        		      }
        	        }
        	    
        	    // Old cases skip the balance comparison, leaving partPaymentAmount at zero.
        	    if(!isOldCase.isTrue()){ 
        	        partPaymentAmount = validatePartialPayment();	
        	    } 
        	   }
        	  // A zero amount updates the rebate status for the payment event. This covers no
        	  // approved amount returned, a payment that met the threshold, and an old case, and
        	  // it happens only inside the partial-payment branch.
        	  if(partPaymentAmount.compareTo(BigDecimal.ZERO)==0) {
        		  (new com.norritec.cm.domain.businesscomponent.CmPaymentRebateValidate_Impl())
             	   .updateStatus(
            		   acc.getId(),
           			    payment.getPaymentEvent().getId().getIdValue(),
           			    payment.getPaymentEvent().getPaymentDate());
        	   }   
        	   
        	}	
        	logger.debug("Exiting Payment CHandler - validateAdd");
        }
        
        /**
         * Needs acc_Id, acc, payment and paymentAmt from validateAdd, and sets minPayAllowed and
         * paymentTolerance for the helpers it calls. Example: a balance of 1000 and tolerance of
         * 10 give a threshold of 990. A payment of 985 goes on to the approval check and has its
         * rebate status set to reject, while 990 or more returns zero.
         */
        public BigDecimal validatePartialPayment() {
         	
           BigDecimal partPayAmt = new BigDecimal("0");
           CMAccountDue acctDue = (new CMAccountDue_Impl());
           minPayAllowed  =acctDue.getAccCurrBalance(acc_Id);
           paymentTolerance = getPaymentTolerance();
           logger.debug("minimum payment allowed amount is: "+minPayAllowed);

           if(paymentAmt.compareTo(minPayAllowed.subtract(paymentTolerance))<0){
        	   partPayAmt=checkForToDoApproval(payment.getAccount().getId().getIdValue());
        	   (new com.norritec.cm.domain.businesscomponent.CmPaymentRebateValidate_Impl())
        	   .updatePaymentRebateStatusToReject(
        	   acc.getId(),
     	       payment.getPaymentEvent().getId().getIdValue(),
     	       payment.getPaymentEvent().getPaymentDate());
           
           }
    
         // Returns the approved partial amount from checkForToDoApproval, or zero when the payment
         // reaches the threshold.
         return partPayAmt;
   
       }

	   /**
	    * Asks the business service for the account's partial-payment to-do entries and examines
	    * the first entry after sorting with CompareToDo. Its approved amount is used only if it
	    * was completed within the configured days and in the current month; otherwise the arrears
	    * rule runs. Reads acc, payment, paymentAmt and paymentTolerance, so validatePartialPayment
	    * must run first.
	    */
	   public BigDecimal checkForToDoApproval(String accId ) {

 		 	partialPayApproved = new BigDecimal("0");
			Document requestPP = DocumentHelper.createDocument();
			//root Element
			Element rootPP = requestPP.addElement("CM-RetrievePartPyToDo");
			//inner elements
			Element accountIdElementPP = rootPP.addElement("accountId");
			accountIdElementPP.addText(accId);
			
			// Each of the four divisions maps to its own to-do type; for any other division the
			// request carries only accountId.
			if( (acc.getDivisionId().getIdValue()).equalsIgnoreCase("DVVNL") ) {
				Element todoIdElementPP = rootPP.addElement("toDoType");
				todoIdElementPP.addText("CM-DVPRT");
			}
			else if( (acc.getDivisionId().getIdValue()).equalsIgnoreCase("MVVNL")){
				Element todoIdElementPP = rootPP.addElement("toDoType");
				todoIdElementPP.addText("CM-MVPRT");
			}
			else if( (acc.getDivisionId().getIdValue()).equalsIgnoreCase("PUVNL")){
				Element todoIdElementPP = rootPP.addElement("toDoType");
				todoIdElementPP.addText("CM-PUPRT");
			}
			else if( (acc.getDivisionId().getIdValue()).equalsIgnoreCase("PVVNL")){
				Element todoIdElementPP = rootPP.addElement("toDoType");
				todoIdElementPP.addText("CM-PVPRT");
			}
			

			// execute BS
			Document resultPP = BusinessServiceDispatcher.execute(requestPP);
			rootPP = resultPP.getRootElement();
			List<Element> listElement = rootPP.elements("results");
			Iterator<Element> toDoIter = listElement.iterator();
			ArrayList<ToDoEntry> todoList = new ArrayList<ToDoEntry>();
			while (toDoIter.hasNext()){
			Element resultRoot = toDoIter.next();
			String toDoIdStr = resultRoot.element("todoId").getData().toString();
			ToDoEntry_Id tdId = new ToDoEntry_Id(toDoIdStr);
			ToDoEntry tdEntry = tdId.getEntity();
			todoList.add(tdEntry);
			}		
			CompareToDo compareToDoObj = new CompareToDo();
			// The order comes from CompareToDo, and only the entry at index 0 is examined.
			Collections.sort(todoList, compareToDoObj);	
			if(!todoList.isEmpty()){
				
				partPayDays = getPartPayDaysFromFC();
				ToDoEntry latestToDo = todoList.get(0);
	 		Long dateDiff = payment.getPaymentEvent().getPaymentDate().difference(latestToDo.getCompletedDatetime().getDate()).getDays();
			// The approval applies when the window is non-zero, the day difference is at most
			// partPayDays, and the completion month equals the system month. Example: with
			// partPayDays 7, a difference of 5 in the same month uses the approval, while a
			// difference of 8 falls back to validateArrearBalance.
			if(partPayDays !=0 && dateDiff <= partPayDays
					&& latestToDo.getCompletedDatetime().getMonth()==getSystemDateTime().getMonth() ) {
				logger.debug("Approval exists in last "+partPayDays+" days");
				ToDoEntryCharacteristics tdChars = latestToDo.getCharacteristics();
				for(ToDoEntryCharacteristic tdChar:tdChars) {
					// If several PRTPYAMT characteristics exist, the last one read wins.
					if(tdChar.getId().getCharacteristicTypeId().getIdValue().equals(new String("PRTPYAMT"))) {
						partialPayApproved =  new BigDecimal(tdChar.getAdhocCharacteristicValue());
					}
				}
				// Compares whole-number parts only, because intValue drops fractions. Example:
				// approved 960 less tolerance 10 gives 950; a payment of 949.99 becomes 949 and
				// raises the error, while 950.40 becomes 950 and passes.
				if(paymentAmt.intValue()<(partialPayApproved.subtract(paymentTolerance)).intValue()) {
					addError(MessageRepository.partialPayAllowedAfterApproval());
				}
				
			}else{
			validateArrearBalance();
       	    }
		    }
			else{
            validateArrearBalance();
			}
			// Zero when no entry qualified or no PRTPYAMT value was found, which makes validateAdd
			// update the rebate status.
			return partialPayApproved;
		}
	   
	   /**
	    * Uses the minPayAllowed set in validatePartialPayment; each PAYP option of CMALWPERPAY is
	    * a percentage of the balance that may stay unpaid. Example: a balance of 1000 and PAYP 20
	    * give 200 in arrears, so the payment must be at least 800; 850 ends the loop with no
	    * error, and 700 raises partialPayAllowedAfterApproval.
	    */
	   public void validateArrearBalance() {
		   
		   FeatureConfiguration_Id featureConf_Id = new FeatureConfiguration_Id(new String("CMALWPERPAY"));
		   Set setOptions = featureConf_Id.getEntity().getOptions().asSet();
		   Iterator iteratorOptions = setOptions.iterator();
		   
		  FeatureConfigurationOption featureConfigurationOption = null;
		   while(iteratorOptions.hasNext()) {
			   
			   featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions.next();
	    	   if(featureConfigurationOption.getId().getOptionType().trim().equals(new String("PAYP"))) { 
	    		   BigDecimal value = new BigDecimal(featureConfigurationOption.getValue().trim());
	    		   // A zero or negative percentage always raises the error, while a configuration
	    		   // with no PAYP option raises none.
	    		   if(value.floatValue() >0) {
	    	       BigDecimal arrearBal = minPayAllowed.multiply(value);
	    	       arrearBal = arrearBal.divide(new BigDecimal("100"));
	    	       arrearBal = arrearBal.setScale(2);
	    	       BigDecimal newPayAmt = minPayAllowed.subtract(arrearBal);
	    	       // The first passing option ends the loop, but options checked before it may
	    	       // already have added errors.
	    	       if(paymentAmt.compareTo(newPayAmt) >= 0) {
		    	     break;
	    	         }
	    	       addError(MessageRepository.partialPayAllowedAfterApproval());
	    		 }else{
            	   addError(MessageRepository.partialPayAllowedAfterApproval());
            	   }
	    	   }
	    	 }
	    	 
	   }

       /**
        * Returns TRUE when any service agreement of the account has service type "E", trimmed and
        * ignoring case; an account with no agreements gives FALSE.
        */
       public Bool checkNonEnergy(Account_Id accountId) {
           Bool energySAExists = Bool.FALSE;
        
    		Query SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId" );
    		SAQuery.bindId("accId", (StringId) accountId);
    		List<ServiceAgreement> saList = SAQuery.list();
    		for(ServiceAgreement sa:saList) {
    			String serviceType = sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim();
    			logger.debug("Service Tyep for SA is: "+serviceType);
    			
    			if(serviceType.equalsIgnoreCase("E")) {
    				energySAExists = Bool.TRUE;
    				break;
    			}
    		}
    	   
    	   return energySAExists;
       }
        /**
         * Chooses the option type by the trimmed division code, matched exactly, with PDAY for any
         * other division; only the first returned option is parsed. Returns 0 when nothing is
         * configured, and getFCValues then also adds an error; a non-numeric value throws
         * NumberFormatException.
         */
        private Integer getPartPayDaysFromFC() {
        	 
        	 List<FeatureConfigurationOptionData> partDays = null;
        	 Iterator iterator = null;
        	 Integer ppDays = 0;
        	 String divisionCd = acc.getDivisionId().getIdValue().trim();
        	 if (divisionCd.equals("PVVNL")){
         		partDays= getFCValues("PPPD");
        		iterator = partDays.iterator();
        		if(iterator.hasNext()){ 	 
                    FeatureConfigurationOptionData fc = (FeatureConfigurationOptionData)iterator.next();
                    ppDays = new Integer((fc.getOptionValue()).trim()).intValue();
          		  	}	 
        	 }else if (divisionCd.equals("PUVNL")){
        		partDays= getFCValues("PUPP");
        		iterator = partDays.iterator();
        		if(iterator.hasNext()){ 	 
                    FeatureConfigurationOptionData fc = (FeatureConfigurationOptionData)iterator.next();
                    ppDays = new Integer((fc.getOptionValue()).trim()).intValue();
          		  	}	 
        		}else if (divisionCd.equals("MVVNL")){
               		partDays= getFCValues("MPPD");
              		iterator = partDays.iterator();
              		if(iterator.hasNext()){ 	 
                          FeatureConfigurationOptionData fc = (FeatureConfigurationOptionData)iterator.next();
                          ppDays = new Integer((fc.getOptionValue()).trim()).intValue();
                		  	}	 
        		}else if (divisionCd.equals("DVVNL")){
                  		partDays= getFCValues("DPPD");
                 		iterator = partDays.iterator();
                 		if(iterator.hasNext()){ 	 
                             FeatureConfigurationOptionData fc = (FeatureConfigurationOptionData)iterator.next();
                             ppDays = new Integer((fc.getOptionValue()).trim()).intValue();
                   		  	}	
        		}else{
	        		partDays= getFCValues("PDAY");
	        		iterator = partDays.iterator();
	        		if(iterator.hasNext()){ 	 
	                    FeatureConfigurationOptionData fc = (FeatureConfigurationOptionData)iterator.next();
	                    ppDays = new Integer((fc.getOptionValue()).trim()).intValue();
	          		  	}
        		}
	    	    logger.debug("Part Pay To Do days value from FC "+ppDays);
	    	 return ppDays;
     }
        
        /**
         * Parses the first PTOL option as a decimal; with none configured it returns zero and
         * getFCValues adds an error.
         */
        private BigDecimal getPaymentTolerance() {
       	 
       	 List<FeatureConfigurationOptionData> payTolerance = null;
       	 Iterator iterator = null;
       	 BigDecimal pTol = new BigDecimal("0");
       		payTolerance = getFCValues("PTOL");
       		iterator = payTolerance.iterator();
       		if(iterator.hasNext()){ 	 
       				 FeatureConfigurationOptionData fc = (FeatureConfigurationOptionData)iterator.next();
       				pTol = new BigDecimal((fc.getOptionValue()).trim());
         		  	}
   	    return pTol;
    }
       	 
       /**
        * Returns TRUE if any option of the division's type has the value "Y", trimmed and ignoring
        * case; divisions other than the four listed return FALSE without any lookup.
        */
       private Bool isPartPayAllowed() {
      	 
       	 List<FeatureConfigurationOptionData> partDays = null;
       	 Iterator iterator = null;
       	 Bool ppAllowed = Bool.FALSE;
	    	 String divisionCd = acc.getDivisionId().getIdValue().trim();
	    	 if (divisionCd.equals("PVVNL")){
	     		partDays= getFCValues("PPPA");
	    		iterator = partDays.iterator();
	    		while(iterator.hasNext()){ 	 
	                FeatureConfigurationOptionData fc = (FeatureConfigurationOptionData)iterator.next();
	                if((fc.getOptionValue()).trim().equalsIgnoreCase("Y")){
		                ppAllowed = Bool.TRUE;
	    				break;
	            		 }	 
	     		}	
	    	}else if (divisionCd.equals("PUVNL")){
	            		partDays= getFCValues("PUPA");
	           		iterator = partDays.iterator();
	           		while(iterator.hasNext()){ 	 
	                         FeatureConfigurationOptionData fc = (FeatureConfigurationOptionData)iterator.next();
	                         if((fc.getOptionValue()).trim().equalsIgnoreCase("Y")){
	               		      	ppAllowed = Bool.TRUE;
           		      			break;
	                    		 }	 
	             		}	 
	       	 }else if (divisionCd.equals("MVVNL")){
	        		partDays= getFCValues("MPPA");
	       		iterator = partDays.iterator();
	       		while(iterator.hasNext()){ 	 
	                     FeatureConfigurationOptionData fc = (FeatureConfigurationOptionData)iterator.next();
	                     if((fc.getOptionValue()).trim().equalsIgnoreCase("Y")){
		                ppAllowed =Bool.TRUE;
	      		      	break;
	                		 }	
	         		}	
	       	 }else if (divisionCd.equals("DVVNL")){
	         		partDays= getFCValues("DPPA");
	        		iterator = partDays.iterator();
	                while(iterator.hasNext()){ 	 
	          		  	FeatureConfigurationOptionData fc = (FeatureConfigurationOptionData)iterator.next();
		        		if((fc.getOptionValue()).trim().equalsIgnoreCase("Y")){
		    				ppAllowed =Bool.TRUE;
	      			      	break;
	                		 }
	                 }	
	        }
	    	logger.debug("Partial Payment allowed value from FC "+ppAllowed);
	 		return ppAllowed;
        }
           
        /**
         * TRUE only when the user belongs to exactly one group and that group is
         * PRIVATE_OPERATORS; a user in that group plus any other gets FALSE.
         */
        public Bool isPrivateOperatorOnly(){

        	Bool isPrivateOp=Bool.FALSE;
        	User actUser = getActiveContextUser();
			UserGroups ugs = actUser.getGroups();
			for(UserGroupUser ugu : ugs){

				UserGroup ug = ugu.fetchIdUserGroup();
				String userGpId = ug.getId().getIdValue();
				if(userGpId.trim().equalsIgnoreCase("PRIVATE_OPERATORS") && (ugs.size()==1)){
					isPrivateOp=Bool.TRUE;
					break;
				}	
			}
		return isPrivateOp;
          }
        
	    /**
	     * Reads options of the given type for the UPCL external system type, passing null as the
	     * first argument. An empty result adds partPayDaysRequired whatever the option type, so a
	     * missing PTOL or partial-payment setting also reports that message; the empty list is
	     * still returned.
	     */
	    private List<FeatureConfigurationOptionData> getFCValues(String optionType) {
    	   
 	    ExternalSystemTypeLookup extSysType = LookupHelper.getLookupInstance
	    					(ExternalSystemTypeLookup.class, "UPCL");
	    FeatureConfigurationOptionsRetriever featConfigOptsRetriever = FeatureConfigurationOptionsRetriever.Factory.newInstance();
	    List<FeatureConfigurationOptionData> listFeatureConfigOptionData = featConfigOptsRetriever.getFeatureConfigurationOptions(null, optionType,extSysType );
	    
	    if(listFeatureConfigOptionData.isEmpty()){
    	    ServerMessage message = MessageRepository.partPayDaysRequired();
	        addError(message);
	    }
	    return listFeatureConfigOptionData;
  }
        
	}
	/**
	 * Registers a single rule, so ValidatePayment is the only validation this handler runs.
	 */
	public ValidationRule[] getValidationRules() {
          return new ValidationRule[] {validatePayment()};
   }
	
	/**
	 * Wraps ValidatePayment in a CustomRule together with its short and long descriptions.
	 */
	public static ValidationRule validatePayment() {
          return new com.norritec.base.api.changehandling.CustomRule(
                       "Check partial payments", "Validating payment", ValidatePayment.class);
   }

}
