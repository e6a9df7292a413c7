/*
 * Activates a pending utility agreement on the account named by a case characteristic. invoke
 * finds the case characteristic whose type is the newAcctId parameter and reads the account id
 * from its first foreign key value. It then lists that account's agreements and takes the first
 * whose service type id is E and whose status is pending start, activating it on the process date.
 * When no such agreement exists, nothing is changed.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Iterator;
import java.util.Set;

public class CmActivateUtilitySa_Impl extends CmActivateUtilitySa_Gen implements EnterStatusAlgorithmSpot {
	//properties
	ToDoCase toDoCase;
	
	@Override
    public String getNextCaseStatus() 
    {
        return null;
    }
 
    @Override
    public String getNextTransCondition() 
    {
        return null;
    }
	
	@Override
    public Bool getShouldAutoTransition()
    {
		return null;
    }

    @Override
    public void setCase(ToDoCase paramToDoCase) 
    {
        toDoCase = paramToDoCase;
    }
    
    @Override
    public void setCaseOriginalStatus(CaseStatus paramCaseStatus) 
    {
    	
    }
    
	@Override
	public void invoke() {
		Set caseCharSet= toDoCase.getCharacteristics().asSet();
		Iterator caseCharItr = caseCharSet.iterator();
		CaseCharacteristic caseChar = null;
		Account_Id acct_Id = null;
		while(caseCharItr.hasNext()){
			caseChar = (CaseCharacteristic)caseCharItr.next();
			// getNewAcctId is called on every pass and reloads the parameter each time; the first
			// matching characteristic ends the search.
			if(caseChar.fetchIdCharacteristicType().getId().equals(getNewAcctId().getId())){
				acct_Id = new Account_Id(caseChar.getCharacteristicValueForeignKey1().trim());
				break;
			}
		}
		ServiceAgreement serviceAgreement = null;
		ServiceAgreement utilitySA = null;
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", acct_Id.getEntity());
		Iterator saIterator = saQuery.list().iterator();
		while(saIterator.hasNext()){
			serviceAgreement = (ServiceAgreement)saIterator.next();
			// The service type id is trimmed and compared ignoring case, so 'e ' also matches. The
			// order of the query result decides which matching agreement is taken.
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") && serviceAgreement.getStatus().isPendingStart()){
				utilitySA=serviceAgreement;
				break;
			}
		}
		if(utilitySA != null){
			// Only the date part of the process date-time is passed on.
			utilitySA.activateOrTerminate(getProcessDateTime().getDate());
		}
	}

}
