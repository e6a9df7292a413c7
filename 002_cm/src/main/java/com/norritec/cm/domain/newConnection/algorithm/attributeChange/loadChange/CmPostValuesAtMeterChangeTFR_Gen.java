/*
 * Reads nine positional soft parameters and turns eight of them into CharacteristicType entities;
 * position 1 stays a plain case type code. Positions 2, 3, 4, 7 and 8 are optional and return null
 * when unset. Positions 0, 5 and 6 are always looked up, and position 1 reports a missing required
 * value. validateParameterTypes calls every getter once, so each parameter gets checked.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPostValuesAtMeterChangeTFR_Gen extends
		AbstractAlgorithmComponent implements CmPostValuesAtMeterChangeTFR {
	/**
	 * Position 0 has no null check, so an unset value goes straight into the CharacteristicType_Id
	 * lookup.
	 */
	public final CharacteristicType getMeterType() {
		String idValue = getSoftParameter(0);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MeterType = (CharacteristicType) id.getEntity();

		// The parameter name, its position, the id and the looked-up entity are passed together so
		// the check can say which parameter points at a missing entity.
		validateSoftEntityExists("MeterType", 0, id, MeterType);

		return MeterType;
	}

	public final String getAttributeChangeCaseTypeCd() {
		String result = getSoftParameter(1);

		// A missing code is reported as a required parameter at position 1, but the null is still
		// returned to the caller.
		if (result == null) {
			reportRequiredParameter("AttributeChangeCaseTypeCd", 1);
		}

		return result;
	}

	public final CharacteristicType getPtEquipment() {
		String idValue = getSoftParameter(2);

		// An unset optional parameter returns null without any entity lookup; callers have to
		// handle that null.
		if (idValue == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType PtEquipment = (CharacteristicType) id.getEntity();

		validateSoftEntityExists("PtEquipment", 2, id, PtEquipment);

		return PtEquipment;
	}

	public final CharacteristicType getCtEquipment() {
		String idValue = getSoftParameter(3);

		if (idValue == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CtEquipment = (CharacteristicType) id.getEntity();

		validateSoftEntityExists("CtEquipment", 3, id, CtEquipment);

		return CtEquipment;
	}

	public final CharacteristicType getTypeOfPhase() {
		String idValue = getSoftParameter(4);

		if (idValue == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypeOfPhase = (CharacteristicType) id.getEntity();

		validateSoftEntityExists("TypeOfPhase", 4, id, TypeOfPhase);

		return TypeOfPhase;
	}

	/**
	 * Positions 5 and 6 are treated like position 0: they are always looked up and validated, with
	 * no early return on null.
	 */
	public final CharacteristicType getCustomerOwnedMeter() {
		String idValue = getSoftParameter(5);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CustomerOwnedMeter = (CharacteristicType) id
				.getEntity();

		validateSoftEntityExists("CustomerOwnedMeter", 5, id,
				CustomerOwnedMeter);

		return CustomerOwnedMeter;
	}

	public final CharacteristicType getMeterBox() {
		String idValue = getSoftParameter(6);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MeterBox = (CharacteristicType) id.getEntity();

		validateSoftEntityExists("MeterBox", 6, id, MeterBox);

		return MeterBox;
	}

	public final CharacteristicType getLTCTEquipment() {
		String idValue = getSoftParameter(7);

		if (idValue == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType LTCTEquipment = (CharacteristicType) id.getEntity();

		validateSoftEntityExists("LTCTEquipment", 7, id, LTCTEquipment);

		return LTCTEquipment;
	}

	public final CharacteristicType getMCBCost() {
		String idValue = getSoftParameter(8);

		if (idValue == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MCBCost = (CharacteristicType) id.getEntity();

		validateSoftEntityExists("MCBCost", 8, id, MCBCost);

		return MCBCost;
	}

	/**
	 * Calls each getter once, in position order from 0 to 8, so that any missing required
	 * parameter or missing entity is reported through the getters' own checks.
	 */
	protected final void validateParameterTypes() {
		getMeterType();
		getAttributeChangeCaseTypeCd();
		getPtEquipment();
		getCtEquipment();
		getTypeOfPhase();
		getCustomerOwnedMeter();
		getMeterBox();
		getLTCTEquipment();
		getMCBCost();
	}
}
