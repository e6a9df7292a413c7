/*
 * Enter-status algorithm that blocks a case status when the account's electric service point
 * already has install-meter field activities. invoke lists the account's service agreements, picks
 * a service point from the utility agreement, then queries that point's field activities of the
 * listed types and adds an error for each one that is completed or pending.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;

/**
 * @BusinessComponent
 */

public class CMMonitorFAInstallMeter_Impl extends CMMonitorFAInstallMeter_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase; invoke reads the account from it.
	 */
	ToDoCase toDoCase;
	ServiceAgreement serviceAgreement=null;
	/**
	 * Last agreement with service type E and a blank special role; it stays set across passes of
	 * the agreement loop.
	 */
	ServiceAgreement utilitySA=null;
	/**
	 * Service point checked for field activities; when there are several, it ends as the last one
	 * the iterator returns.
	 */
	ServicePoint_Id spid = null;
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase todoCase) {
		
		this.toDoCase=todoCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	/*
	 * If the utility SA's service point has Install Meter FAs that are
	 * completed or pending, do not allow the user to enter this status
	 * and show an error.
	 */
	@SuppressWarnings("unchecked")
	public void invoke() {
		
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID",(SimpleKeyedBusinessEntity)toDoCase.fetchAccount().getId().getEntity());
		Iterator saIterator=saQuery.list().iterator();
		
		while(saIterator.hasNext()){
			serviceAgreement=(ServiceAgreement)saIterator.next();
			// Utility agreement test: service type code E and no special role.
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") && 
					serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()){
				utilitySA=serviceAgreement;
			}
			
			
			// Once set, utilitySA persists, so later agreements that do not match still walk the
			// earlier utility agreement's points again.
			if(utilitySA !=null){
			     
			      Iterator spiter=utilitySA.getServicePoints().asSet().iterator();
			      while(spiter.hasNext()){
			    	  ServiceAgreementServicePoint  sasp= (ServiceAgreementServicePoint) spiter.next();
			    	  spid=sasp.getServicePoint().getId();
			      }
			  }
			
			
		}
		
		if(spid != null){
			// Only these field activity type codes count as install-meter work.
			Query  q= createQuery(" from FieldActivity fa where fa.servicePoint=:spid "
				  	+ "  and fa.fieldActivityType in ('MCIMT','MCIMT25','MCIMT50','MCIMTHT','MSPC') " ); 
			q.bindId("spid", (StringId) spid);
			
			if(q.listSize()>0){
				Iterator itr=q.iterate();
				while(itr.hasNext()){
					FieldActivity fa=(FieldActivity)itr.next();
					
					// One error is added per matching activity, so two pending activities give two
					// errors.
					if(fa.getFieldActivityStatus().isCompleted()
						||	fa.getFieldActivityStatus().isPending()	
							){
						addError(MessageRepository.inProperDemandRefund());
					}
					
				}
				q.iterate().close();
				
			}
		}
		
		}

}
