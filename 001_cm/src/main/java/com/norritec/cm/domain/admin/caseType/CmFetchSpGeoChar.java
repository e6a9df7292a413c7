package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;

/**
 * 
 * Case enter-status algorithm that copies the geographic values of the account's service point onto the case as characteristics.
 * 
 *
 */
public interface CmFetchSpGeoChar extends BusinessComponent, EnterStatusAlgorithmSpot {
	
	/**
	 * The interface shares the logger of CmFetchSpGeoChar_Impl, which is created for this
	 * interface's class. Messages from either type therefore go to the same logger name.
	 */
	public final static Logger logger = CmFetchSpGeoChar_Impl.logger;
	
	/**
	 * This method returns null as NextCaseStatus.
	 */
	public String getNextCaseStatus();
	/**
	 * This method returns null as NextTransCondition
	 */
	public String getNextTransCondition();
	/**
	 * This method returns null as ShouldAutoTransition
	 */
	public Bool getShouldAutoTransition();
	/**
	 * This method stores the case being processed
	 */
	public void setCase(ToDoCase arg0);
	/**
	 * This method does nothing
	 */
	public void setCaseOriginalStatus(CaseStatus arg0);
	/**
	 * Main method: finds the service point of the account's mailing premise and
	 * copies its geographic values onto the case characteristics.
	 */
	public void invoke();
	/**
	 * Method to get Service Point associated with the Premise
	 */
	public ServicePoint getServicePointId(Premise arg0);
	/**
	 * Method to get Geographic characteristic type value from Service Point
	 */
	public void setSpGeoValOnCaseChar(ServicePoint_Id arg0);
	
}
