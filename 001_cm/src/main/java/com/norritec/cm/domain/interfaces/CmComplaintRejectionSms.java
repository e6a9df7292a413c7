/*
 * Declares an enter-status algorithm for cases whose soft parameters, listed in the Javadoc, are
 * three optional free-text contents, a customer class and a customer contact type.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @algorithm.properties ParameterPanelId=CL_SOFT_PARMS WizardComprehensive=true
 * @algorithm.parameters Content1.descr="Content1" Content1.!type="FREE_FORM_TEXT"
 *                       Content1.optional=true Content2.descr="Content2"
 *                       Content2.!type="FREE_FORM_TEXT" Content2.optional=true
 *                       Content3.descr="Content3" Content3.!type="FREE_FORM_TEXT"
 *                       Content3.optional=true CustomerClass.descr="Customer Class"
 *                       CustomerClass.!type="CISCLASS" CustContactType.descr="Cust Contact Type"
 *                       CustContactType.!type="CI_CTTYP"
 */

public interface CmComplaintRejectionSms extends BusinessComponent, EnterStatusAlgorithmSpot {

	/**
	 * The case and its original status are set through these setters before invoke is called.
	 */
	void setCase(ToDoCase todoCase);

	void setCaseOriginalStatus(CaseStatus originalStatus);

	/**
	 * Runs the algorithm; the getters below return the next case status, the transition condition
	 * and whether the case should transition automatically.
	 */
	void invoke();

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

}
