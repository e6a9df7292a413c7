/*
 * Turns the six soft parameters of a case algorithm into configured entities. Positions 0 to 2
 * name characteristic types (consumer type, book number, route sequence), and positions 3 to 5
 * name meter read cycles (SBM, non-SBM, HV). Each getter builds a new id from the raw parameter
 * text and loads the entity on every call, without caching. It then checks through
 * validateSoftEntityExists that the entity exists. validateParameterTypes calls all six getters,
 * so a bad value at any position is caught.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;

public abstract class CMSetServiceCycleDetail_Gen extends
		AbstractAlgorithmComponent implements CMSetServiceCycleDetail {
	public final CharacteristicType getConsumerType() {
		// getSoftParameter yields the raw configured text for the position, or null when nothing
		// is set.
		String _idValue = getSoftParameter(0);
		if (_idValue == null) {
			// Parameters 0 to 4 are required, so a null value is reported under the parameter's
			// name and position.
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

	/**
	 * Parameter 5 is optional: when it is unset this returns null instead of reporting it, so
	 * callers must check for null.
	 */
	public final MeterReadCycle getHVCycle() {
		String _idValue = getSoftParameter(5);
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
