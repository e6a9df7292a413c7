/*
 * Moves a case to the configured next status once a field activity of the configured type is
 * completed at any service point on the case's premise. setCase must run before invoke, which
 * reads the stored case and sets caseStatus and statusTransition; the framework then reads those
 * through getNextCaseStatus and getShouldAutoTransition. Both the field activity status and the
 * status lookup go through the shared common business component.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.Iterator;
import java.util.List;

public class CmCheckFAStatusAutoTrans_Impl extends CmCheckFAStatusAutoTrans_Gen implements AutoTransitionAlgorithmSpot{
	ToDoCase toDoCase;
	CaseStatus caseStatus;
	CaseType_Id caseTypeId;
	/**
	 * Starts FALSE, so the case stays put unless invoke finds a completed field activity and a
	 * valid next status.
	 */
	Bool statusTransition = Bool.FALSE;
	CmCommonBusinessComp_Impl commomBusinessComp;
	
	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return statusTransition;
	}

	@Override
	public void setCase(ToDoCase toDoCaseParam) {

		this.toDoCase = toDoCaseParam;	
	}

	@Override
	public void invoke() {
		
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		List<ServicePoint_Id> spIdList = null;
		
		// The case must carry a premise; the service points are looked up from its entity.
		spIdList = getServicePointIdList(toDoCase.getPremiseId().getEntity());
		
		// The null check covers a premise with no service points, where the lookup returns null.
		if(notNull(spIdList)){
			FieldActivityStatusLookup faStatusFlg=null;
			Iterator spListItr = spIdList.iterator();
			while(spListItr.hasNext()){
				ServicePoint_Id servicePoint_Id = (ServicePoint_Id)spListItr.next();
				faStatusFlg = commomBusinessComp.getFieldActivityStatus(getFaType(), servicePoint_Id);
				// A null status means no status was found for that service point, and it is
				// skipped.
				if(notNull(faStatusFlg) && faStatusFlg.isCompleted()){
					// The loop does not stop here, so each further completed service point repeats
					// the same lookup and leaves the same result.
					caseStatus = commomBusinessComp.moveToNextCaseStatus(this.toDoCase,getNextStatus().trim());
					if(notNull(caseStatus)) {
						statusTransition = Bool.TRUE;
					}else {
						// If the next status does not exist for the case's type, an error is added
						// and statusTransition stays FALSE.
						this.addError(MessageRepository.invalidEntity("Case Status : "+getNextStatus().trim()));
					}
				}
			}
		}
	}
	
public List<ServicePoint_Id> getServicePointIdList(Premise premise){

	List<ServicePoint_Id> spIdList = null;
	StringBuilder fetchServicePoint = new StringBuilder();
	fetchServicePoint.append(" from ServicePoint sp where sp.premise=:prem ");
	Query<ServicePoint_Id> getSPForPremise = createQuery(fetchServicePoint.toString());
	getSPForPremise.bindEntity("prem", premise);
	getSPForPremise.addResult("spId", "sp.id");
	// The list is read only after listSize shows at least one row, so a premise with no service
	// points yields null.
	if(getSPForPremise.listSize() > 0){
		spIdList = getSPForPremise.list();
	}
	return spIdList;
}
}
