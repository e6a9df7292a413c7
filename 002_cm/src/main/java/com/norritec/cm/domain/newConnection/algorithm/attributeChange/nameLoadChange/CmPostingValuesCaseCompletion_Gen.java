/*
 * Reads this algorithm's soft parameters by position and turns them into characteristic types or
 * plain strings for the posting subclass. Each characteristic-type getter wraps the parameter text
 * in an id, loads the entity and hands both to validateSoftEntityExists with the parameter's name
 * and index. The string getters return the raw text. validateParameterTypes calls every getter, so
 * each parameter's checks run together.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPostingValuesCaseCompletion_Gen extends AbstractAlgorithmComponent implements CmPostingValuesCaseCompletion {

	public final CharacteristicType getNewAccountChar() {
		String id = getSoftParameter(0);

		CharacteristicType_Id entityId = new CharacteristicType_Id(id);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("newAccountChar", 0, entityId, entity);
		return entity;
	}

	public final CharacteristicType getFCSATypeChar() {
		String id = getSoftParameter(1);

		CharacteristicType_Id entityId = new CharacteristicType_Id(id);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("FCSATypeChar", 1, entityId, entity);
		return entity;
	}

	public final CharacteristicType getMasterSA() {
		String id = getSoftParameter(2);

		CharacteristicType_Id entityId = new CharacteristicType_Id(id);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("masterSA", 2, entityId, entity);
		return entity;
	}

	/**
	 * Among the entity getters, only this one returns null for an unset parameter instead of
	 * building an id. Callers must null-check the result, as invoke in the subclass does.
	 */
	public final CharacteristicType getTCon() {
		String id = getSoftParameter(3);
		if (id == null) {
			return null;
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id(id);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("tCon", 3, entityId, entity);
		return entity;
	}

	/**
	 * Unlike the contract demand factor, a missing value is returned as null with no
	 * required-parameter report.
	 */
	public final String getSanctionLoadBillFactor() {
		String result = getSoftParameter(4);
		return result;
	}

	public final String getContractDemandBillFactor() {
		String result = getSoftParameter(5);
		// A missing value is reported, but null is still returned to the caller.
		if (result == null) {
			reportRequiredParameter("contractDemandBillFactor", 5);
		}
		return result;
	}

	public final CharacteristicType getContractDemand() {
		String id = getSoftParameter(6);

		CharacteristicType_Id entityId = new CharacteristicType_Id(id);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("contractDemand", 6, entityId, entity);
		return entity;
	}

	public final CharacteristicType getAppLoad() {
		String id = getSoftParameter(7);

		CharacteristicType_Id entityId = new CharacteristicType_Id(id);
		CharacteristicType entity = entityId.getEntity();
		validateSoftEntityExists("appLoad", 7, entityId, entity);
		return entity;
	}

	/**
	 * Calls the getters in index order 0 to 7, so each lookup and required check runs once per
	 * validation pass.
	 */
	protected final void validateParameterTypes() {
		getNewAccountChar();
		getFCSATypeChar();
		getMasterSA();
		getTCon();
		getSanctionLoadBillFactor();
		getContractDemandBillFactor();
		getContractDemand();
		getAppLoad();

	}

}
