/*
 * Decides whether a to-do case may move on, based on the balance of the account's deposit service
 * agreement. invoke uses getSaId to fetch the case's account and find its deposit agreement
 * through CCBUtils. checkCaseStatus then does that lookup again and reads the agreement's current
 * balance. A positive balance adds an error. A balance that truncates to zero makes setNextStatus
 * build the next status from the soft parameter and set the transition flag. The fields carry
 * state between these private steps within one invoke.
 */
package com.norritec.cm.domain.payment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmASDPay_Impl extends CmASDPay_Gen implements AutoTransitionAlgorithmSpot {

	  private static final Logger logger = LoggerFactory.getLogger(CmASDPay_Impl.class);
	  private CCBUtils ccbUtils = new CCBUtils();
	  private Bool bool;
	 
	  ToDoCase toDoCase;
	  /**
	   * A null next status together with a FALSE flag means the case stays where it is.
	   */
	  CaseStatus caseStatus = null;
	  Account_Id acctId;
	  ToDoCase_Id caseId;
	  ServiceAgreement_Id saId;
	  int curbal;
	  CaseStatus nextCaseStatus = null;
	  /**
	   * Only setNextStatus sets this to TRUE.
	   */
	  Bool shouldAutoTransition = Bool.FALSE;
	  private ServiceAgreement depositSA;


	  public CaseStatus getNextCaseStatus() {
		return nextCaseStatus;
	  }

	  
	  public String getNextTransCondition() {
		// No transition condition is supplied. The spot relies on the next status and the flag
		// alone.
		return null;
	  }

	 
	  public Bool getShouldAutoTransition() {
		return shouldAutoTransition;
	  }

	 
	  public void setCase(ToDoCase toDoCaseObj) {
		this.toDoCase = toDoCaseObj;
	  }

	  public  void invoke() {

		logger.info("*****************Into invoke method **************************");
		saId = getSaId();
		if (checkSAId(saId)) {
			checkCaseStatus(saId);
		    bool = Bool.TRUE;
		}

		logger.info(">>>>>>>>>>>Exit from Invoke Method >>>>>>>>>>>>>>>>>>>");
		
	}

	  private ServiceAgreement_Id getSaId() {
	    // Reset first, so the id from an earlier call cannot leak into this one.
	    saId = null;

	    caseId = this.toDoCase.getId();
	    logger.info("**********case id ***********" + caseId);

	    acctId = this.toDoCase.getAccountId();
	    logger.info("******Fetched account id from toDoCase*********" + acctId);
	    
	    // Looks up the deposit agreement from the case's account id. The agreement's id becomes
	    // the result.
	    depositSA =
	        ccbUtils.getDepositSA(acctId.getIdValue()).getEntity();
	    logger.info("*************deposit SA is***********" + depositSA);
        saId = depositSA.getId();
	    return saId;
	  }


	  private void checkCaseStatus(ServiceAgreement_Id saId) {
		  // The id passed in is replaced by a fresh lookup. Each invoke therefore runs the deposit
		  // agreement lookup twice.
		  saId = getSaId();
		  if(checkSAId(saId)) {
	        // A balance above zero, even a fraction such as 0.40, counts as unpaid. Otherwise the
	        // balance truncated to an int decides: 0 (such as -0.40) counts as paid.
	        BigDecimal balance = saId.getEntity().getCurrentBalance().getAmount();
	        // intValue drops the fraction: -1.20 gives -1 and 0.99 gives 0. That is why the sign
	        // is checked separately first.
	        curbal = balance.intValue();
	        int balSign = balance.signum();
	        logger.info(saId + "'balance:" + curbal);
	        // A balance of -1 or below matches neither branch, so it raises no error and causes no
	        // transition.
	        if(balSign > 0) {
        	   addError(MessageRepository.ncCaseExitMonitor("Estimate Amount not paid"));
          }//end of if
	        
		    else if(curbal == 0) {
		          //seting the next status   
		         setNextStatus();
		       }
		  }
		else {
				// Raised when no agreement id was found.
				addError(MessageRepository.nccaseSARequired("Acct is not of deposit SA type "));
		 }
		 
	  }

	  
	  /**
	   * A null id means no deposit agreement was found. Any other id passes.
	   */
	  public boolean checkSAId(ServiceAgreement_Id saId) {
	    if (saId == null) {
	      return false;
	    }
	    return true;
	  }
	  
	  private void setNextStatus() {
		logger.debug("set next status");
	    // This is the status code from soft parameter 0.
	    String nextStatus = getNextStatus();
	    // The status is built within the case type of the case's current status, so the configured
	    // code must exist in that same case type.
	    this.nextCaseStatus =
	            new CaseStatus_Id(
	                this.toDoCase.getCaseStatus().fetchIdCaseType().getId(),
	                nextStatus)
	                    .getEntity();

	        this.shouldAutoTransition = Bool.TRUE;	   
	    }

}
