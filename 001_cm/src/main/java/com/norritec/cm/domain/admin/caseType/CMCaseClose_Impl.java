package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;

/**
 * This algorithm is designed to close Complaint Case.
 * For each debt check enabled by parameter, the matching SA must exist. If its current balance is non zero,
 * the case moves to the next status once the number of days since its last FT was frozen is reached.
 * Optionally the case also moves to the next status once more than the number of days have passed since
 * it entered the initial status.
 */
public class CMCaseClose_Impl extends CMCaseClose_Gen implements AutoTransitionAlgorithmSpot {

  /**
   * These fields hold state between setCase, invoke and the getters. invoke resets the matched SAs
   * and the transition result; the other fields keep values from an earlier call on the same instance.
   */
  ToDoCase todoCase;
  
  Account_Id accId;
  ServiceAgreement serviceAgreement;
  ServiceAgreement depositSA ;
  ServiceAgreement utilitySA ;
  ServiceAgreement regisSA ;
  ServiceAgreement billableSA ;
  ServiceAgreement ProcessSA ;
  ServiceAgreementContractQuantity_Id serAgreeContractQuan_Id;
  DateTime caseCrt;
  FinancialTransaction ad;
  
  CaseStatus caseStatus;
  /**
   * Starts as null and is only ever set to Bool.TRUE, once a threshold is met.
   */
  Bool caseStat;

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
    // Returns null, not Bool.FALSE, when invoke met no closing condition.
    return caseStat;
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
	  accId = todoCase.getAccountId();
	  regisSA = null;
	  billableSA = null;
	  ProcessSA = null;
	  caseStatus = null;
	  caseStat = null;
	
	  // Reads every SA on the case's account. Each kind of match keeps the last SA listed, so with
	  // several matches the later one wins.
	  Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
	  saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) todoCase.fetchAccount().getId().getEntity());
	  
	  for (Iterator saIterator2 = saQuery.list().iterator(); saIterator2.hasNext();) {
		  serviceAgreement = (ServiceAgreement) saIterator2.next();
		  // The billable-charge match is nested inside this check, so it runs only when this
		  // parameter is YES as well.
		  if(notNull(getEstimationFee_SLC_LC_DebtCheck_YesorNo_()) && getEstimationFee_SLC_LC_DebtCheck_YesorNo_().trim().equalsIgnoreCase("YES")) {
			  // Regis SA: service type "E" with a blank special role.
			  if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {
			    		regisSA=serviceAgreement; 
			    	} 
			  if(notNull(getEstimationFee_Billable_Charge_DebtCheck_YesorNo_()) && getEstimationFee_Billable_Charge_DebtCheck_YesorNo_().trim().equalsIgnoreCase("YES")) {
				 // Billable SA: service type "M" with the billable-charge special role.
				 if( serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M") && serviceAgreement.getServiceAgreementType().getSpecialRole().isBillableCharge()) {
					 billableSA= serviceAgreement;
				} 
			 }
		  }
		 
		  if(notNull(getProcessFee_Revisit_ReviseDebtCheck_YesorNo_()) && getProcessFee_Revisit_ReviseDebtCheck_YesorNo_().trim().equalsIgnoreCase("YES")) {
			  // Loads the SA type by division and type id so that its characteristics can be read.
			  ServiceAgreementType serAgreeType= new ServiceAgreementType_Id(serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(),serviceAgreement.getServiceAgreementType().fetchIdSaType().toString()).getEntity();
			  ServiceAgreementTypeCharacteristics saTypeChars = serAgreeType.getCharacteristics();
			  for ( Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator(); saTypeItr.hasNext();) {
					ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
				  // Process SA: the SA type has PROCFEE valued YES, service type "M" and a blank
				  // special role.
				  if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROCFEE") && serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M") && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {
					  if(saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")) {
		    		
		    		ProcessSA= serviceAgreement;
				  }
				  
			  }
		  }
		  }
	  }
	  
	  // An enabled check with no matching SA adds an error. A found SA with a zero current balance
	  // leaves the case where it is.
	  if(notNull(getEstimationFee_SLC_LC_DebtCheck_YesorNo_()) && getEstimationFee_SLC_LC_DebtCheck_YesorNo_().trim().equalsIgnoreCase("YES")) { 
		 if(regisSA!=null) {
			double sa=regisSA.getFinancialBalances().getCurrentAmount().getAmount().doubleValue();
			// Exact comparison, so any non-zero balance, positive or negative, goes on to the FT
			// age test.
			if(sa !=0.0) {
				closeCase(regisSA.getId().getIdValue());
			}
		 }else { 
			 addError(MessageRepository.serviceAgreementRequired(" Regis SA"));
		 }
	  }	  
	  
	  if(notNull(getEstimationFee_Billable_Charge_DebtCheck_YesorNo_()) && getEstimationFee_Billable_Charge_DebtCheck_YesorNo_().trim().equalsIgnoreCase("YES")) {
		  if(billableSA!=null) {
				double sa=billableSA.getFinancialBalances().getCurrentAmount().getAmount().doubleValue();
				if(sa !=0.0) {
					closeCase(billableSA.getId().getIdValue());
				}
			 }else { 
				 addError(MessageRepository.serviceAgreementRequired("Billable SA"));
			 }
	  }
			  
	  if(notNull(getProcessFee_Revisit_ReviseDebtCheck_YesorNo_()) && getProcessFee_Revisit_ReviseDebtCheck_YesorNo_().trim().equalsIgnoreCase("YES")) {
		  if(ProcessSA!=null) {
			
			double sa=ProcessSA.getFinancialBalances().getCurrentAmount().getAmount().doubleValue();
			if(sa !=0.0) {
				closeCase(ProcessSA.getId().getIdValue());
			}
		  }else { 
			  addError(MessageRepository.serviceAgreementRequired("ProcessSA"));
		  }
	  }
	  
	  // Runs after the debt checks. Every path targets getNextStatus(), so whichever fires last
	  // sets the same status.
	  if(notNull(getCaseCloseNAfterHour_YesorNo_()) && getCaseCloseNAfterHour_YesorNo_().trim().equalsIgnoreCase("YES")) {
		  closeCaseNhour();
	  }
  }
  
  /**
   * Moves the case when the last frozen FT listed for the SA has been frozen for at least NumberOfDays
   * days. Example: frozen 10 days ago with NumberOfDays 10 moves the case.
   */
  void closeCase(String serID) {
	  FinancialTransaction ad=null;
	  Long days = null;
	  // With no ordering in the query, "last" means last in this query's iteration order.
	  Query saFt= createQuery("from FinancialTransaction ft where ft.serviceAgreement='" + serID + "' ");
	  Iterator i = saFt.iterate();
	  
	  // keeps the last frozen FT returned for the SA
	  while(i.hasNext()) {
		  FinancialTransaction ft = (FinancialTransaction) i.next();
		  if(ft.getFreezeDateTime() != null) {
			  ad = ft;
		  }
	  }
	  if(ad == null) {
		  return;
	  }
	  Date sys_Date =getSystemDateTime().getDate();
	  days=sys_Date.difference(ad.getFreezeDateTime().getDate()).getDays();
	 
	  // Inclusive comparison here, while closeCaseNhour uses a strict one.
	  if(days>=Integer.parseInt(getNumberOfDays())) {
		  CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue()),getNextStatus());
		  caseStatus=caseStatusId.getEntity();
		  caseStat=Bool.TRUE;
	  }
  }
  
  /**
   * Moves the case once more than NumberOfDays days have passed since the first log entry with the
   * initial status. With NumberOfDays 3, it moves on day 4 after entry, not on day 3.
   */
  void closeCaseNhour() {
	  Long days = null;
	  // Stops at the first matching log. If none matches, caseCrt keeps whatever it held before.
	  for (Iterator<CaseLog> it = todoCase.getLogs().iterator(); it.hasNext();) {
	    	CaseLog caselog = it.next();
	    	if(caselog.getCaseStatus().fetchIdStatus().toString().trim().equalsIgnoreCase(getInitialStatus().trim())) {
	    		caseCrt = caselog.getLogDateTime();
	    		break;
	    	}
	    	
	  }
	  
	  Date sys_Date =getSystemDateTime().getDate();
	  days=getSystemDateTime().difference(caseCrt.getDate()).getDays();
	  
	  // Strictly greater, so reaching exactly NumberOfDays days is not enough.
	  if(days>Integer.parseInt(getNumberOfDays())) { 
		  CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue()),getNextStatus());
		  caseStatus=caseStatusId.getEntity();
		  caseStat=Bool.TRUE;	  
	  }
  }
}
