/*
 * Decides whether a case should auto-transition based on temporary disconnect field activities at
 * the account's electric service point. setCase must be called before invoke. invoke finds the
 * service point, then looks for completed field activities that carry the TEMPDISC characteristic
 * when the event is CO, and otherwise for cancelled ones. A match stores the target status in
 * nextCaseStatus and sets returnStatus to TRUE, and the getters hand these back to the caller.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;
import java.util.Set;

/***********************************************************************************
Program Name : CmTrackTempDiscFieldActivity_Impl
Business Functionality	:	 Auto-transitions the case to the next status when a temporary
										disconnect (TEMPDISC) field activity on the account's electric
										service point is completed, or to the reject status when it is cancelled.
*************************************************************************************/
public class CmTrackTempDiscFieldActivity_Impl extends CmTrackTempDiscFieldActivity_Gen implements AutoTransitionAlgorithmSpot 
{

	/**
	 * @return com.norritec.ccb.domain.admin.caseType.entity.CaseStatus
	 */
	public CaseStatus getNextCaseStatus() {
		return nextCaseStatus;
	}

	/**
	 * @return java.lang.String
	 */
	public String getNextTransCondition() {
		// No transition condition is ever supplied, so only the target status from
		// getNextCaseStatus drives the move.
		return null;
	}

	/**
	 * @return com.norritec.base.api.datatypes.Bool
	 */
	public Bool getShouldAutoTransition() {
		// This is null, not FALSE, unless goToNextState ran during invoke, because only that
		// method assigns returnStatus.
		return returnStatus;
	}

	/**
	 * @param caseParm
	 */
	public void setCase(ToDoCase caseParm) {
		toDoCase = caseParm;

	}
	
	/**
	 * Set by setCase; invoke reads its account and current status, so it must be set first.
	 */
	ToDoCase toDoCase = null;
	
	String event = null;
	/**
	 * Holds the result of the last retrieveCount call and is not reset at the start of invoke.
	 */
	Bool checkStatus;
	Bool returnStatus;
	CaseStatus nextCaseStatus;
	String nextStatus;
	ServicePoint servicePoint;
	

	
	@Override
	public void invoke() 
	{

		FieldActivityType_Id fieldActivityType_Id =null;
		List completionList = null;
		
		// Get Event
		event=getEvent();
		//Retrieve the Service Point Object 
		servicePoint = retrieveServicePoint(toDoCase.getAccountId());
		//If the Current Action is by completion of field activity
		if(event.trim().equalsIgnoreCase("CO")){
			//Check the Status of Field Activity
			completionList = retrieveCompletionList(fieldActivityType_Id, servicePoint);
			checkStatus=retrieveCount(completionList);
		}
		// When the event is not CO, checkStatus keeps whatever value it already held. On a new
		// instance that is null, which leads to the cancelled-activity check below.
		if (notNull(checkStatus) && checkStatus.isTrue()){
			// The configured next status code is trimmed and then resolved within the case's own
			// case type by goToNextState.
			goToNextState(getNextStatus().trim());
			
			}
		//Otherwise look for a cancelled field activity
		else{	
				//Check the Status of Field Activity
				completionList = retrieveCancelList(fieldActivityType_Id, servicePoint);
				checkStatus=retrieveCount(completionList);
			// A cancelled activity moves the case only when a reject status is configured;
			// otherwise returnStatus and nextCaseStatus keep their values.
			if (checkStatus.isTrue() && notNull(getRejectStatus())){
				goToNextState(getRejectStatus().trim());
			}
		}	
	
	}
	
	/**
	 * Returns the last service point of the last non-cancelled SA whose service type code,
	 * trimmed, equals E ignoring case. Later matches overwrite earlier ones, and null comes back
	 * when the account has no such SA.
	 */
	private ServicePoint retrieveServicePoint(Account_Id account_Id) 
	{
		ServicePoint sp = null;
		
		Query<ServiceAgreement> saQuery = this
			.createQuery("from ServiceAgreement sa where sa.account=:acct");

		saQuery.bindId("acct",account_Id);
		List<ServiceAgreement> saList = saQuery.list();
		for(ServiceAgreement sa:saList){
			
			if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E") && !sa.getStatus().isCanceled())
			{
				Set<ServiceAgreementServicePoint> saspSet = (Set<ServiceAgreementServicePoint>) sa.getServicePoints().asSet();
				
				for(ServiceAgreementServicePoint sasp:saspSet)
				{
					sp=sasp.getServicePoint();
				}
			}
		}
		
		return sp;
	}
	
	
	/**
	 * Joins each field activity to its characteristics so that only completed activities at the
	 * given service point with a TEMPDISC characteristic type come back.
	 */
	private List retrieveCompletionList(FieldActivityType_Id type_Id,ServicePoint servicePoint)
	{
		String query = " from FieldActivity fa,FieldActivityCharacteristic fachar"
				+ " where fa.servicePoint=:servPoint   and fa.fieldActivityStatus=:lookUpStatus  and fa.id=fachar.id.fieldActivity "
				+ "     and fachar.id.characteristicType=:faCharId ";
					List createList = null;

	Query faQuery = this.createQuery(query);
	faQuery.bindEntity("servPoint", (SimpleKeyedBusinessEntity) servicePoint);	
	
	faQuery.bindLookup("lookUpStatus", FieldActivityStatusLookup.constants.COMPLETED);
	faQuery.bindId("faCharId", new CharacteristicType_Id("TEMPDISC"));
	createList = faQuery.list();
	System.out.println(faQuery.list().size());
	return createList;
	
	

	}
	/**
	 * Same join as retrieveCompletionList, but filtered on the CANCELED status.
	 */
	private List retrieveCancelList(FieldActivityType_Id type_Id,ServicePoint servicePoint)
	{
		String query = " from FieldActivity fa,FieldActivityCharacteristic fachar"
				+ " where fa.servicePoint=:servPoint   and fa.fieldActivityStatus=:lookUpStatus  and fa.id=fachar.id.fieldActivity "
				+ "     and fachar.id.characteristicType=:faCharId ";
					List createList = null;
		Query faQuery = this.createQuery(query);
		faQuery.bindEntity("servPoint", (SimpleKeyedBusinessEntity) servicePoint);	
		
		faQuery.bindLookup("lookUpStatus", FieldActivityStatusLookup.constants.CANCELED);
		faQuery.bindId("faCharId", new CharacteristicType_Id("TEMPDISC"));
		createList = faQuery.list();
		System.out.println(faQuery.list().size());
		return createList;
	
	}
	
	/**
	 * Builds the status key from the current status's case type plus the given code, then flags
	 * the transition. For example, case type X with code NEXT gives status NEXT of case type X.
	 */
	private void goToNextState(String NextState)
	{
		// Returns next Status for the Case
		nextCaseStatus = new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(), NextState).getEntity();
		returnStatus = Bool.TRUE;
	}
	


	/**
	 * Returns TRUE only for a non-null, non-empty list. A null or empty list gives FALSE, and any
	 * exception is printed and also yields FALSE.
	 */
	private Bool retrieveCount(List completionList) {

		Bool status = Bool.FALSE;

		try{

		if(notNull(completionList)){

		if(completionList.size()>0)
		{

		status = Bool.TRUE;
		}
		}

		}catch(Exception e){
		e.printStackTrace();
		}

		return status;
		}
	
}
