/*
 * Checks, when a case enters a status, whether meter testing fits the meter's ownership. It reads
 * the case's Consumer Owned Meter characteristic and compares it with the case's current status.
 * It adds an error when an "N" meter reaches the consumer-own status, or a "Y" meter reaches the
 * consumer-meter status; both statuses come from soft parameters. setCase must be called before
 * invoke, which reads the case.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * @AlgorithmComponent()
 */
public class CmValidateCaseStatus_Impl extends CmValidateCaseStatus_Gen
implements EnterStatusAlgorithmSpot {

  ToDoCase toDoCase=null;
  Premise_Id premise_Id=null;

  CmCommonBusinessComp_Impl commomBusinessComp;
  private final static Logger	logger	= LoggerFactory.getLogger(CmValidateCaseStatus_Impl.class);

    /**
     * Returns null, as do the next two methods; this algorithm only validates and names no next
     * status.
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

    public void setCase(ToDoCase caseValue) {
    	toDoCase=caseValue;
    }

    public void setCaseOriginalStatus(CaseStatus caseStatus) {

    }

    public void invoke() {
    	logger.info("----invoke method@Start : "+getSystemDateTime().getTime());
    	commomBusinessComp=new CmCommonBusinessComp_Impl();
    	premise_Id=toDoCase.getPremiseId();
      String consumerOwnedMtr=commomBusinessComp.getCaseCharVal(getConsumerOwnedMeter(), toDoCase);
      if(consumerOwnedMtr==null || isBlankOrNull(consumerOwnedMtr.trim())){
          addError(MessageRepository.missingCaseChar("Consumer Owned Meter"));
      }
      // Both the characteristic and the current status are trimmed and compared without regard to
      // case; for example a value " n " with the case in the ConsumerOwnCaseStatus status raises
      // the testing error.
      if(consumerOwnedMtr.trim().equalsIgnoreCase("N") &&
    		   toDoCase.getCaseStatus().getId().getStatus().trim().equalsIgnoreCase(getConsumerOwnCaseStatus().trim())){
    	  logger.error("-----Testing is not applicable for Nigam Meters-------");
          addError(MessageRepository.testingNigamMtr());
      }
      // The opposite pairing: a "Y" meter entering the ConsumerMeterCaseStatus status adds a
      // different error.
      if(consumerOwnedMtr.trim().equalsIgnoreCase("Y") && 
    		  toDoCase.getCaseStatus().getId().getStatus().trim().equalsIgnoreCase(getConsumerMeterCaseStatus().trim())){
    	  logger.error("-----Testing is required for Consumer Meters-------");
          addError(MessageRepository.testingReqConMtr());  
      }
      
        
       logger.info("----invoke method@End : "+getSystemDateTime().getTime());
    }

}
