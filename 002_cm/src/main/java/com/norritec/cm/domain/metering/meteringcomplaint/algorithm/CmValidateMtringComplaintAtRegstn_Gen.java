package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameters are read by position: 0 is Owned Meter, 1 is Customer Owned Meter and 2 is
 * Customer Owned Meter Equipment, all as Characteristic Type ids.
 */
public abstract class CmValidateMtringComplaintAtRegstn_Gen extends AbstractAlgorithmComponent implements
		CmValidateMtringComplaintAtRegstn {

	/**
	 * Owner of Meter
	 * 
	 * @return The parameter as a Characteristic Type.
	 */
	public final CharacteristicType getOwnedMeter() {
		// Each call looks the entity up again. The name and index passed to
		// validateSoftEntityExists identify this parameter in any error it raises.
		String idValue = this.getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType OwnedMeter = id.getEntity();
		validateSoftEntityExists("OwnedMeter", 0, (EntityId) id, OwnedMeter);

		return OwnedMeter;
	}

	/**
	 * Customer owned Meter yes/no
	 * 
	 * @return The parameter as a Characteristic Type.
	 */
	public final CharacteristicType getCustomerOwnedMeter() {
		String idValue = this.getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CustomerOwnedMeter = id.getEntity();
		validateSoftEntityExists("CustomerOwnedMeter", 1, (EntityId) id, CustomerOwnedMeter);

		return CustomerOwnedMeter;
	}

	/**
	 * Customer Owned Meter Equipment Yes/No
	 * 
	 * @return The parameter as a Characteristic Type.
	 */
	public final CharacteristicType getCustomerOwnedEqpmnt() {
		String idValue = this.getSoftParameter(2);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CustomerOwnedEqpmnt = id.getEntity();
		validateSoftEntityExists("CustomerOwnedEqpmnt", 2, (EntityId) id, CustomerOwnedEqpmnt);

		return CustomerOwnedEqpmnt;
	}

	/**
	 * Ensure that all soft parameter types are correct.
	 */
	protected final void validateParameterTypes() {
		// The returned entities are discarded; the calls only run each parameter's lookup and
		// existence check.
		this.getOwnedMeter();
		this.getCustomerOwnedMeter();
		this.getCustomerOwnedEqpmnt();
	}
}
