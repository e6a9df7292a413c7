package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
* Interface Methods for CmAsdExitStatusUpd_Gen

* @ejb.bean name="CmAsdExitStatusUpd" local-jndi-name="CmAsdExitStatusUpdLocal" view-type="local" local-business-interface-jndi-name="CmAsdExitStatusUpd" local-home-jndi-name="CmAsdExitStatusUpdHome" remote-business-interface-jndi-name="CmAsdExitStatusUpd" remote-home-jndi-name="CmAsdExitStatusUpdHome" business-interface-jndi-name="CmAsdExitStatusUpd" type="Stateless" host-enabled="true"
* @ejb.data-object KeyClassName="" Intrinsic="true" ORMapping="true"
* @wssim.resource resourceName="CmAsdExitStatusUpd" resourceType="Algorithm"
*/
public interface CmAsdExitStatusUpd extends BusinessComponent,ExitStatusAlgorithmSpot {
    /**
     * Exit-status algorithm contract. invoke reads the case, so setCase must be called before it.
     */
    public void setCase(ToDoCase caseEntity);
    public void setNextCaseStatus(CaseStatus nextCaseStatus);
    public void invoke();
}
