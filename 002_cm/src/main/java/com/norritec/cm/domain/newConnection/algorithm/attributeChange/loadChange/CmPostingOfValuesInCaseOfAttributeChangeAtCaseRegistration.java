package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Contract for the registration-time counterpart of the completion algorithm. It combines the
 * enter-status spot with lookups for the master SA, SA type characteristics and the current KW and
 * CD contract term values.
 */
public interface CmPostingOfValuesInCaseOfAttributeChangeAtCaseRegistration extends BusinessComponent,
		EnterStatusAlgorithmSpot {

	/**
	 * The spot's transition getters and setters are redeclared here so implementations expose them
	 * through this business component.
	 */
	@Override
	public abstract String getNextCaseStatus();

	@Override
	public abstract String getNextTransCondition();

	@Override
	public abstract Bool getShouldAutoTransition();

	@Override
	public abstract void setCase(ToDoCase arg0);

	@Override
	public abstract void setCaseOriginalStatus(CaseStatus arg0);

	/**
	 * To invoke the values in account characteristics.
	 */
	public abstract void invoke();

	/**
	 * To get the latest master sa.
	 */
	public abstract ServiceAgreement_Id getLatestMasterSA(Account_Id accountId);

	/**
	 * To check the properties of SA.
	 */

	public abstract Boolean isValidSAType(ServiceAgreement_Id serviceAgreement_Id, CharacteristicType characteristicType);

	/**
	 * To get the value from entity - ServiceAgreementContractTerm
	 * and bill factor get value should be KW.
	 */

	public abstract BigDecimal getBillFactorValueKW(ServiceAgreement_Id serviceAgreement_Id);

	/**
	 * To get the value from entity - ServiceAgreementContractTerm
	 * and bill factor get value should be CD.
	 */

	public abstract BigDecimal getBillFactorValueCD(ServiceAgreement_Id serviceAgreement_Id);

}
