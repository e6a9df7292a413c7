/*
 * Reads six positional soft parameters and resolves them into a consumer type, book number and
 * route sequence characteristic type, plus SBM, non-SBM and HV meter read cycles. Every getter
 * turns the raw parameter text into an id, loads the entity on each call and confirms it exists
 * through validateSoftEntityExists. A missing value at positions 0 to 4 is reported as a required
 * parameter. The HV cycle at position 5 may be absent, in which case its getter returns null.
 * validateParameterTypes calls all six getters so any misconfigured position surfaces during
 * validation.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;

public abstract class CMSetServiceCycle_Gen extends AbstractAlgorithmComponent
		implements CMSetServiceCycle {
	public final CharacteristicType getConsumerType() {
		// The raw parameter text for position 0, or null when it is not configured.
		String _idValue = getSoftParameter(0);
		if (_idValue == null) {
			// The parameter's name and index go into the report so the missing setting can be
			// located.
			reportRequiredParameter("consumerType", 0);
		}
		CharacteristicType_Id _id = new CharacteristicType_Id(_idValue);
		CharacteristicType _instance = _id.getEntity();
		validateSoftEntityExists("consumerType", 0, (EntityId) _id, _instance);
		return _instance;
	}

	public final CharacteristicType getBookNo() {
		String _idValue = getSoftParameter(1);
		if (_idValue == null) {
			reportRequiredParameter("BookNo", 1);
		}
		CharacteristicType_Id _id = new CharacteristicType_Id(_idValue);
		CharacteristicType _instance = _id.getEntity();
		validateSoftEntityExists("BookNo", 1, (EntityId) _id, _instance);
		return _instance;
	}

	public final CharacteristicType getRouteSequence() {
		String _idValue = getSoftParameter(2);
		if (_idValue == null) {
			reportRequiredParameter("RouteSequence", 2);
		}
		CharacteristicType_Id _id = new CharacteristicType_Id(_idValue);
		CharacteristicType _instance = _id.getEntity();
		validateSoftEntityExists("RouteSequence", 2, (EntityId) _id, _instance);
		return _instance;
	}

	public final MeterReadCycle getSbmCycle() {
		String _idValue = getSoftParameter(3);
		if (_idValue == null) {
			reportRequiredParameter("SbmCycle", 3);
		}
		MeterReadCycle_Id _id = new MeterReadCycle_Id(_idValue);
		MeterReadCycle _instance = _id.getEntity();
		validateSoftEntityExists("SbmCycle", 3, (EntityId) _id, _instance);
		return _instance;
	}

	public final MeterReadCycle getNonSbmCycle() {
		String _idValue = getSoftParameter(4);
		if (_idValue == null) {
			reportRequiredParameter("NonSbmCycle", 4);
		}
		MeterReadCycle_Id _id = new MeterReadCycle_Id(_idValue);
		MeterReadCycle _instance = _id.getEntity();
		validateSoftEntityExists("NonSbmCycle", 4, (EntityId) _id, _instance);
		return _instance;
	}

	public final MeterReadCycle getHVCycle() {
		String _idValue = getSoftParameter(5);
		// Unlike positions 0 to 4, an unset HV cycle is not an error; the null result means no HV
		// cycle.
		if (_idValue == null) {
			return null;
		}
		MeterReadCycle_Id _id = new MeterReadCycle_Id(_idValue);
		MeterReadCycle _instance = _id.getEntity();
		validateSoftEntityExists("HVCycle", 5, (EntityId) _id, _instance);
		return _instance;
	}

	protected final void validateParameterTypes() {
		getConsumerType();
		getBookNo();
		getRouteSequence();
		getSbmCycle();
		getNonSbmCycle();
		getHVCycle();
	}
}
