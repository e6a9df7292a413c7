/*
 * Reads ten soft parameters by position. Index 0 resolves to an adjustment type entity that is
 * checked to exist. Indexes 1 to 4 are required strings for the SA type, the ACDSAType value, the
 * suspected account id and the sign flag. Indexes 5 to 9 are optional characteristic types, each
 * null when unset and otherwise checked to exist. validateParameterTypes calls all ten getters so
 * every check runs together.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmCreateAdjToSuspectedAcctIds_Gen extends AbstractAlgorithmComponent
		implements CmCreateAdjToSuspectedAcctIds {
	/**
	 * Has no null check: the id is built from whatever the parameter holds, and existence is left
	 * to validateSoftEntityExists at index 0, which receives both the id and the looked-up entity.
	 */
	public final AdjustmentType getAdjustmentType() {
		String temp = getSoftParameter(0);
		AdjustmentType_Id id = new AdjustmentType_Id(temp);
		AdjustmentType entity = (AdjustmentType) id.getEntity();
		validateSoftEntityExists("AdjustmentType", 0, (EntityId) id, entity);
		return entity;
	}

	/**
	 * Required string, reported under its name at index 1 when null.
	 */
	public final String getSAType() {
		String temp = getSoftParameter(1);
		if (temp == null) {
			reportRequiredParameter("SAType", 1);
		}
		return temp;
	}

	public final String getACDSAType() {
		String temp = getSoftParameter(2);
		if (temp == null) {
			reportRequiredParameter("ACDSAType", 2);
		}
		return temp;
	}

	/**
	 * Returned as the raw parameter string, with no lookup of an account.
	 */
	public final String getSuspectedAcctId() {
		String temp = getSoftParameter(3);
		if (temp == null) {
			reportRequiredParameter("SuspectedAcctId", 3);
		}
		return temp;
	}

	/**
	 * Required flag at index 4, returned untrimmed.
	 */
	public final String getPositiveOrNegativeAdjustment() {
		String temp = getSoftParameter(4);
		if (temp == null) {
			reportRequiredParameter("PositiveOrNegativeAdjustment", 4);
		}
		return temp;
	}

	/**
	 * Optional: an unset parameter returns null with no report, while a set one must name an
	 * existing characteristic type. The getters for indexes 6 to 9 follow the same pattern.
	 */
	public final CharacteristicType getAdjAmtForSusAct1() {
		String temp = getSoftParameter(5);
		if (temp == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(temp);
		CharacteristicType entity = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("AdjAmtForSusAct1", 5, (EntityId) id, entity);
		return entity;
	}

	public final CharacteristicType getAdjAmtForSusAct2() {
		String temp = getSoftParameter(6);
		if (temp == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(temp);
		CharacteristicType entity = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("AdjAmtForSusAct2", 6, (EntityId) id, entity);
		return entity;
	}

	public final CharacteristicType getAdjAmtForSusAct3() {
		String temp = getSoftParameter(7);
		if (temp == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(temp);
		CharacteristicType entity = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("AdjAmtForSusAct3", 7, (EntityId) id, entity);
		return entity;
	}

	public final CharacteristicType getAdjAmtForSusAct4() {
		String temp = getSoftParameter(8);
		if (temp == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(temp);
		CharacteristicType entity = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("AdjAmtForSusAct4", 8, (EntityId) id, entity);
		return entity;
	}

	public final CharacteristicType getAdjAmtForSusAct5() {
		String temp = getSoftParameter(9);
		if (temp == null) {
			return null;
		}
		CharacteristicType_Id id = new CharacteristicType_Id(temp);
		CharacteristicType entity = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("AdjAmtForSusAct5", 9, (EntityId) id, entity);
		return entity;
	}

	/**
	 * Runs the required and existence checks for all ten parameters in index order; the returned
	 * values are discarded.
	 */
	protected final void validateParameterTypes() {
		getAdjustmentType();
		getSAType();
		getACDSAType();
		getSuspectedAcctId();
		getPositiveOrNegativeAdjustment();
		getAdjAmtForSusAct1();
		getAdjAmtForSusAct2();
		getAdjAmtForSusAct3();
		getAdjAmtForSusAct4();
		getAdjAmtForSusAct5();
	}
}
