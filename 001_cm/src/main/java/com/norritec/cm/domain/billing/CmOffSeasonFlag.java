/*
 * Declares the off-season algorithm contract, combining the business component type with the
 * enter-status validation spot. setCase supplies the to-do case and invoke runs the validation.
 * The other methods expose steps of the implementation: date parsing, the contract quantity check,
 * writing values onto an agreement, and creating ad hoc, predefined-value or contract quantity
 * entries.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmOffSeasonFlag extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	public void setCase(ToDoCase toDoCase);
	public void setOriginalCaseStatus(CaseStatus caseStatus);
	/**
	 * The implementation reads the case stored by setCase, so setCase must be called first.
	 */
	public void invoke();
	public Date stringToDateConversion(String dateStr);
	public void retrieveServiceAgreementContractQuantity(ServiceAgreement agreement,String offSeasonMaximumDemand);
	public void setValuestoServiceAgreement(ServiceAgreement agreement,String offSeasonStartDateStr,String offSeasonEndDateStr,String offSeasonBenefitFlag,String offSeasonMaximumDemand);
	public void setSaAdhoccharValue(ServiceAgreement sa,String charType,String value);
	public void setSacharValue(ServiceAgreement sa,String charType,String value);
	public void setSaAdhoccharQuantityValue(ServiceAgreement sa,String charType,String value);
}
