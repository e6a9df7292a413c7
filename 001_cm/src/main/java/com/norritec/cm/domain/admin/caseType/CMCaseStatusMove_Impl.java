package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Iterator;

/**
 * The algorithm is designed to move case status based on Utility SA End Date 
 *
 */
public class CMCaseStatusMove_Impl extends CMCaseStatusMove_Gen implements AutoTransitionAlgorithmSpot {

   ToDoCase todoCase;
   ServiceAgreement serviceAgreement;

   ServiceAgreement utilitySA ;
   int numberDays;
   long days;
  
  /**
   * Stays null until nextStatus runs, which sets it to Bool.TRUE.
   */
  Bool caseStat;
  CaseStatus caseStatus;
  CaseStatus_Id caseStatusId; 

  /**
   * This method returns the next (transition) case status for this case.
   */
  public CaseStatus getNextCaseStatus() {
    return caseStatus;
  }

  /**
   * This method returns the transition condition for the transaction to move to next case status  
   */
   
  public String getNextTransCondition() {
    return null;
  }

  /**
   * This method is used by the framework to determine whether this algorithm spot 
   * should be called when evaluating case status transitions.  
   *  
   * @return true if this algorithm spot should be called when evaluating next case status transition; 
   * false otherwise.
   */
  public Bool getShouldAutoTransition() {
    return  caseStat;
  }

  /**
   * This method provides the algorithm with access to the Case instance being processed.
   * May be called multiple times on the same algorithm instance. It will be called before 
   * invoke method.
   */
  public void setCase(ToDoCase toDoCase) {
    this.todoCase=toDoCase;
  }

  /**
   * This method implements the intended functionality of the algorithm. 
   */
  public void invoke() {
	    
	  // The last SA on the account with service type "E" and a blank special role becomes
	  // utilitySA.
	  utilitySA = null;
	  caseStatus = null;
	  caseStat = null;
	  Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
	  saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) todoCase.fetchAccount().getId().getEntity());
	  
	  for (Iterator saIterator = saQuery.list().iterator(); saIterator.hasNext();) {
		  serviceAgreement = (ServiceAgreement) saIterator.next();
		  
		 
		  if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {
			  utilitySA = serviceAgreement;
		  }  
	  }
	  
	  if (utilitySA == null) {
		  return;
	  }
	  checkStatus();// calling the checkStatus();
  }
  
  /**
   *  Checking for the ToDo Case Status against various parameters
   */
  
  void checkStatus() {// moves the case to the next status based on its current status and the utility SA's expire date and status
	  // The current status is read from the case entity fetched again by its id.
	  String cs=todoCase.getId().getEntity().getCaseStatus().getId().getStatus().toString();
	   
	  // Energized moves to disconnection when today plus NumberofDays is on or after the expire
	  // date. With NumberofDays 5, expiry in 5 days moves the case and expiry in 6 days does not.
	  if(cs.trim().equalsIgnoreCase(getEnergizedCaseStatus().trim())) { // check if Now date + next x days is after expire date or Equal to expire date
		  if(getSystemDateTime().getDate().addDays(Integer.parseInt(getNumberofDays())).isAfter(utilitySA.getId().getEntity().getDTO().getExpireDate()) || getSystemDateTime().getDate().addDays(Integer.parseInt(getNumberofDays())).equals(utilitySA.getId().getEntity().getDTO().getExpireDate())) 
			  nextStatus(getDisconnectionCaseStatus());
	  }
		  
	  // The three checks are separate ifs on the same cs. If status parameters share a value, more
	  // than one can fire, and the last nextStatus call wins.
	  if(cs.trim().equalsIgnoreCase(getDisconnectionCaseStatus().trim())) { // check if the utility SA is stopped
		  if(utilitySA.getId().getEntity().getDTO().getStatus().isStopped()) 
			  nextStatus(getStopCaseStatus());
	  }
	  // Extension goes back to energized only if expiry is strictly later than today plus N,
	  // otherwise to disconnection. With N 5, expiry in 6 days gives energized and expiry in 5
	  // days gives disconnection.
	  if(cs.trim().equalsIgnoreCase(getExtensionCaseStatus().trim())) { // check if expire date is after Now date + x number of days
		  if(utilitySA.getId().getEntity().getDTO().getExpireDate().isAfter(getSystemDateTime().getDate().addDays(Integer.parseInt(getNumberofDays()))))   
			  nextStatus(getEnergizedCaseStatus());
		  else nextStatus(getDisconnectionCaseStatus());
	  }
		  
	  
  }
  
  /**
   * The target status is looked up within the case's own case type, and the flag is set so the
   * transition happens.
   */
  void nextStatus(String nextStatus) {
	      caseStatusId = new CaseStatus_Id(new CaseType_Id(todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue()),nextStatus);
		  caseStatus=caseStatusId.getEntity();
		  caseStat=Bool.TRUE; 		  
  }
}
