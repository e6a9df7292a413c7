/*
 * Declares the business interface of an enter-status case algorithm. Besides the standard spot
 * methods, it exposes createPaymentArrangement to callers, and CmAsdPaymentArrangement_Gen is the
 * abstract base that implements it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
* Interface Methods for CmAsdPaymentArrangement_Gen

* @ejb.bean name="CmAsdPaymentArrangement" local-jndi-name="CmAsdPaymentArrangementLocal" view-type="local" local-business-interface-jndi-name="CmAsdPaymentArrangement" local-home-jndi-name="CmAsdPaymentArrangementHome" remote-business-interface-jndi-name="CmAsdPaymentArrangement" remote-home-jndi-name="CmAsdPaymentArrangementHome" business-interface-jndi-name="CmAsdPaymentArrangement" type="Stateless" host-enabled="true"
* @ejb.data-object KeyClassName="" Intrinsic="true" ORMapping="true"
* @wssim.resource resourceName="CmAsdPaymentArrangement" resourceType="Algorithm"
*/
public interface CmAsdPaymentArrangement extends BusinessComponent, EnterStatusAlgorithmSpot {
    /**
     * The two setters supply the case and its original status. The getters report the next status,
     * the transition condition and the auto-transition flag.
     */
    public void setCase(ToDoCase toDoCase);
    public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);
    public String getNextCaseStatus();
    public String getNextTransCondition();
    public Bool getShouldAutoTransition();
    public void invoke();
    /**
     * Takes a service agreement, a total, the PA string, an account ID and comments, and returns a
     * ServiceAgreement. The total is com.ibm.icu.math.BigDecimal, so a caller holding
     * java.math.BigDecimal must convert it first.
     */
    public ServiceAgreement createPaymentArrangement(ServiceAgreement serviceAgreement, BigDecimal tot, String PA, Account_Id account, String comments);
}
