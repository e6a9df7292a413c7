package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

/**
 * Soft parameters are read by position: 0 customerContactType, 1 offCycleBill, 2 charType, 3
 * charTypeRejection, 4 messageNumber, 5 caseTypeCd, 6 caseClosureStatus. Changing an index makes
 * its getter read a different parameter.
 */
public abstract class CmSendSmsEnterStatus_Gen extends AbstractAlgorithmComponent
	implements CmSendSmsEnterStatus {

	/**
	 * This method retrieves the value of the algorithm soft parameter with name 'customerContactType' from the algorithm.
	 */
	public final String getCustomerContactType() {
		String result = getSoftParameter(0);
		return result;
	}


	/**
	 * This method retrieves the value of the algorithm soft parameter of type {@linkplain CharacteristicType} and with name 'offCycleBill' from the algorithm.
	 */
	public final CharacteristicType getOffCycleBill() {
		String idValue = getSoftParameter(1);
		// An unset parameter returns null without validation. A set one must name an existing
		// entity, otherwise validateSoftEntityExists reports it. The other entity getters follow
		// the same rule.
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType offCycleBill = (CharacteristicType) id.getEntity();
	
		validateSoftEntityExists("offCycleBill", 1, (EntityId) id, offCycleBill);
	
		return offCycleBill;
	}


	/**
	 * This method retrieves the value of the algorithm soft parameter of type {@linkplain CharacteristicType} and with name 'charType' from the algorithm.
	 */
	public final CharacteristicType getCharType() {
		String idValue = getSoftParameter(2);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType charType = (CharacteristicType) id.getEntity();
	
		validateSoftEntityExists("charType", 2, (EntityId) id, charType);
	
		return charType;
	}


	/**
	 * This method retrieves the value of the algorithm soft parameter of type {@linkplain CharacteristicType} and with name 'charTypeRejection' from the algorithm.
	 */
	public final CharacteristicType getCharTypeRejection() {
		String idValue = getSoftParameter(3);
		if (idValue == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType charTypeRejection = (CharacteristicType) id.getEntity();
	
		validateSoftEntityExists("charTypeRejection", 3, (EntityId) id, charTypeRejection);
	
		return charTypeRejection;
	}


	/**
	 * This method retrieves the value of the algorithm soft parameter of type {@linkplain String} and with name 'messageNumber' from the algorithm.
	 */
	public final String getMessageNumber() {
		String result = getSoftParameter(4);
		return result;
	}


	/**
	 * This method retrieves the value of the algorithm soft parameter of type {@linkplain CaseType} and with name 'caseTypeCd' from the algorithm.
	 */
	public final CaseType getCaseTypeCd() {
		String idValue = getSoftParameter(5);
		if (idValue == null) {
			return null;
		}
		CaseType_Id id = new CaseType_Id(idValue);
		CaseType caseTypeCd = (CaseType) id.getEntity();
	
		validateSoftEntityExists("caseTypeCd", 5, (EntityId) id, caseTypeCd);
	
		return caseTypeCd;
	}


	/**
	 * This method retrieves the value of the algorithm soft parameter of type {@linkplain String} and with name 'caseClosureStatus' from the algorithm.
	 */
	public final String getCaseClosureStatus() {
		String result = getSoftParameter(6);
		return result;
	}


	/**
	 * Calls every getter once so that each entity-typed parameter is checked for existence. The
	 * returned values are discarded.
	 */
	@Override
	protected final void validateParameterTypes() {
		getCustomerContactType();
		getOffCycleBill();
		getCharType();
		getCharTypeRejection();
		getMessageNumber();
		getCaseTypeCd();
		getCaseClosureStatus();
	}
}
