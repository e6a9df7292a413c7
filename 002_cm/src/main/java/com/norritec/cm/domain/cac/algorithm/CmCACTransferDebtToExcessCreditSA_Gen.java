package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;

/* Algorithm Spot used to check if the case meets the criteria to transfer the debt amount from case to Excess Credit.
 * 
 */
public abstract class CmCACTransferDebtToExcessCreditSA_Gen extends AbstractAlgorithmComponent implements CmCACTransferDebtToExcessCreditSA{

	/**
	 * CIS Division that indicates holds the contact details records for notice contact reason
	 */
	public final CisDivision getCisDivision(){
		// Soft parameter 0 is a CIS division code, resolved and checked for existence on every
		// call.
		String id = this.getSoftParameter(0);
		CisDivision_Id fk = new CisDivision_Id(id);
		CisDivision result = (CisDivision) fk.getEntity();
		this.validateSoftEntityExists("cisDivision", 0, fk, result);
		return result;
	}

	/**
	 * Characteristic used for mapping customer classification to  ECSA
	 */
	public final CharacteristicType getCustClassToEcsaMapping(){
		String id = this.getSoftParameter(1);
		CharacteristicType_Id fk = new CharacteristicType_Id(id);
		CharacteristicType result = (CharacteristicType) fk.getEntity();
		this.validateSoftEntityExists("custClassToEcsaMapping", 1, fk, result);
		return result;
	}

	/**
	 * Validates the types of all soft parameters. Throws an exception if any
	 * soft parameters is not of expected type
	 */
	protected final void validateParameterTypes(){
		// Calling both getters reports a missing or unknown division or characteristic type.
		this.getCisDivision();
		this.getCustClassToEcsaMapping();
	}

	public void setOriginalCaseStatus(CaseStatus caseOriginalStatus){
	}

}
