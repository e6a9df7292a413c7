/*
 * Declares the business interface of an enter-status case algorithm by combining the
 * business-component and enter-status spot contracts; CmAsdPayFrSecurityDep_Gen is the abstract
 * base that implements it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
* Interface Methods for CmAsdPayFrSecurityDep_Gen

* @ejb.bean name="CmAsdPayFrSecurityDep" local-jndi-name="CmAsdPayFrSecurityDepLocal" view-type="local" local-business-interface-jndi-name="CmAsdPayFrSecurityDep" local-home-jndi-name="CmAsdPayFrSecurityDepHome" remote-business-interface-jndi-name="CmAsdPayFrSecurityDep" remote-home-jndi-name="CmAsdPayFrSecurityDepHome" business-interface-jndi-name="CmAsdPayFrSecurityDep" type="Stateless" host-enabled="true"
* @ejb.data-object KeyClassName="" Intrinsic="true" ORMapping="true"
* @wssim.resource resourceName="CmAsdPayFrSecurityDep" resourceType="Algorithm"
*/
public interface CmAsdPayFrSecurityDep extends BusinessComponent, EnterStatusAlgorithmSpot {
    /**
     * The two setters supply the case and its original status. The three getters report the next
     * case status, the transition condition and whether to auto-transition, and invoke carries out
     * the algorithm.
     */
    public void setCase(ToDoCase toDoCase);
    public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);
    public String getNextCaseStatus();
    public String getNextTransCondition();
    public Bool getShouldAutoTransition();
    public void invoke();
}
