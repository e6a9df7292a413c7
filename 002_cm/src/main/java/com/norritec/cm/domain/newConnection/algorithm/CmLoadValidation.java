/*
 * Declares the load validation algorithm run on case status entry. setCase stores the case and
 * invoke checks it. Four helpers look up the sanctioned load, the master service agreement, the
 * agreement type's flag and the premise's service point. The logger field is the implementation's
 * logger, so both log under that class.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;

public interface CmLoadValidation extends BusinessComponent, EnterStatusValidationAlgorithmSpot {
	
	/**
	 * Logger shared with the implementation class.
	 */
	static Logger logger = CmLoadValidation_Impl.logger;
	
	/**
	 * Must be called before invoke, which reads the stored case.
	 */
	public void setCase(ToDoCase paramToDoCase);

	public void setOriginalCaseStatus(CaseStatus paramCaseStatus);

	public void invoke();
	
	/**
	 * The implementation finds the master agreement through getMasterSA, which in turn uses
	 * isValidSAType.
	 */
	public BigDecimal getSanctionLoad(Account_Id acctId);
	
	public ServiceAgreement_Id getMasterSA(Account_Id accountId, CharacteristicType masterSATypeChar);
	
	public Boolean isValidSAType(ServiceAgreement_Id servAgrmtId, CharacteristicType charType);
	
	public ServicePoint_Id getServicePointId(Premise premiseObj);

}
