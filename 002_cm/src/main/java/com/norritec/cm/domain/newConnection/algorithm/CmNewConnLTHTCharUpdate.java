package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Case enter-status algorithm that also reads, checks and copies account characteristic values
 * onto the case.
 */
public interface CmNewConnLTHTCharUpdate extends BusinessComponent, EnterStatusAlgorithmSpot {

	/**
	 * returns entered case status.
	 */
	public String getNextCaseStatus();

	/**
	 * returns result of next status condition evaluation.
	 */
	public String getNextTransCondition();

	/**
	 * returns flag whether Plug-in should proceed with automatic transition.
	 */
	public Bool getShouldAutoTransition();

	/**
	 * Called by framework to set ToDoCase associated with this plugin.
	 */
	public void setCase(ToDoCase theCase);

	/**
	 * Called by framework to set original case status for plugin.
	 */
	public void setCaseOriginalStatus(
			CaseStatus origStatus);

	/**
	 * Called by the framework after setCase and setCaseOriginalStatus.
	 */
	public void invoke();

	/**
	 * Validate Account Characteristic status and Characteristic type.
	 */
	public Boolean checkAccntCharTypeStatus(Account_Id account_Id,
			CharacteristicType charType);

	/**
	 * set Case Characteristic Data.
	 */
	public void setDataToCaseChar(String charValue, CharacteristicType charType,
			ToDoCase TodoCase);

	/**
	 * get Account Characteristic value.
	 */
	public String getAccountCharVal(CharacteristicType charType,
			Account_Id account_Id);

}
