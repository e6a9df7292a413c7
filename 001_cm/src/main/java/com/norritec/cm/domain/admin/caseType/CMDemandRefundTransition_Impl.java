package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Iterator;

/**
 * Auto-transition: moves the case to the configured status when a cancelled
 * meter field activity exists on the service point of the account's electric SA.
 */
public class CMDemandRefundTransition_Impl extends CMDemandRefundTransition_Gen
                implements	AutoTransitionAlgorithmSpot {

        
	/**
	 * These fields carry state from setCase through invoke to the getters. Each one is only
	 * assigned when invoke reaches the matching step. caseStatus, utilitySA and caseStat are
	 * reset at the start of each invoke.
	 */
	ToDoCase todoCase=null;

	CaseStatus caseStatus=null;
	ServiceAgreement serviceAgreement=null;
	ServiceAgreement utilitySA=null;
	/**
	 * Set to TRUE only when a cancelled field activity is found. Otherwise it stays FALSE.
	 */
	Bool caseStat = Bool.FALSE;
	
	
	public CMDemandRefundTransition_Impl() {
		super();
	}



	/**
	 * @return the caseStatus
	 */
	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}



	@Override
	public String getNextTransCondition() {
		// This algorithm supplies no transition condition.
		return null;
	}



	/**
	 * @return whether the case should auto-transition
	 */
	@Override
	public Bool getShouldAutoTransition() {
		
		return caseStat;
	}



	/**
	 * @param toDoCase 
	 */
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todoCase=toDoCase;
		
	}
	
	
	@Override
	public void invoke() {
		
		ServicePoint_Id spid = null;
		caseStatus = null;
		utilitySA = null;
		caseStat = Bool.FALSE;
		 
		Query saQuery=createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID",(SimpleKeyedBusinessEntity)todoCase.fetchAccount().getId().getEntity());
	 	// Every SA of the account is scanned. When several have service type "E" and a blank
	 	// special role, the last one listed wins.
	 	for(Iterator saIterator=saQuery.list().iterator();saIterator.hasNext();)
	 	{
	 		serviceAgreement = (ServiceAgreement) saIterator.next();
	 		if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()){
	 			utilitySA = serviceAgreement;
	 		}
	 		
	 	}
	 	if(utilitySA !=null)
	 	{
	 		// The last service point returned by the set is kept. Set order is not defined, so
	 		// with several points any one may be used.
	 		for(Iterator spiter = utilitySA.getServicePoints().asSet().iterator();spiter.hasNext();)
		 	{
		 		ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) spiter.next();
		 		spid = sasp.getServicePoint().getId();
		 	}
	 	}

	 	if(spid !=null)
	 	{
		 	// Only the listed field activity types count, and only in cancelled status.
		 	Query q = createQuery("from FieldActivity fa where fa.servicePoint=:spid  and " +
		 			"fa.fieldActivityType in ('MCIMT','MCIMT25','MCIMT50','MCIMTHT','MSPC')  and " +
					"fa.fieldActivityStatus=:faStatus");
		 	q.bindId("spid", (StringId) spid);
		 	q.bindLookup("faStatus", FieldActivityStatusLookup.constants.CANCELED);
		 	
		 	if ( q.listSize() > 0 )
		 	{
		 		// The next status is looked up within the case's own case type, using the trimmed
		 		// code returned by getCaseStatus().
		 		CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue()),getCaseStatus().trim());
		 		caseStatus = caseStatusId.getEntity();
		 		caseStat = Bool.TRUE;
		 	}
	 	}
		
	}
	
}
