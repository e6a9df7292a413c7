/*
 * Provides the abstract base for the bill-after-temporary-disconnection algorithm. Each getter
 * reads one soft parameter by position, turns it into a service type or characteristic type
 * entity, and passes a missing or unknown value to the framework's reporting methods.
 * validateParameterTypes calls all four getters in parameter order. invoke and most other
 * interface methods are not defined here and fall to a subclass.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;

/**
 * The class is abstract, so a concrete subclass must supply invoke and the other interface methods
 * this class does not define.
 */
public abstract class CmBillAfterSixMonthsOfTemporayDisconnection_Gen extends
		AbstractAlgorithmComponent implements
		CmBillAfterSixMonthsOfTemporayDisconnection {
	
	/*
	 * Constructor
	 */

	public CmBillAfterSixMonthsOfTemporayDisconnection_Gen() {
	}

	/**
	 * Get the value of the "UtilitySAServiceType" algorithm soft parameter. 
	 */
	// <map> com.norritec.ccb.domain.admin.serviceType.ServiceType
	public final ServiceType getUtilitySAServiceType() {
		// Position 0 of the algorithm's soft parameters; a null value is reported as a missing
		// required parameter under this name and position.
		String idValue = this.getSoftParameter(0);

		if (idValue == null) {
			this.reportRequiredParameter("UtilitySAServiceType", 0);
		}
		ServiceType_Id id = new ServiceType_Id(idValue); 
		ServiceType UtilitySAServiceType = id.getEntity();

		// The check receives both the id and the loaded entity, so a value that names no service
		// type is reported with the parameter name and position 0.
		this.validateSoftEntityExists("UtilitySAServiceType", 0, (EntityId) id, UtilitySAServiceType);

		return UtilitySAServiceType;
	}

	/**
	 * Get the value of the "TempDisconnectionStatusCharType" algorithm soft parameter. 
	 */
	// <map> com.norritec.base.domain.common.characteristicType.CharacteristicType
	public final CharacteristicType getTempDisconnectionStatusCharType() {
		// Follows the same pattern as position 0, here for position 1 and a characteristic type.
		String idValue = this.getSoftParameter(1);

		if (idValue == null) {
			this.reportRequiredParameter("TempDisconnectionStatusCharType", 1);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue); 
		CharacteristicType TempDisconnectionStatusCharType = id.getEntity();

		this.validateSoftEntityExists("TempDisconnectionStatusCharType", 1, (EntityId) id, TempDisconnectionStatusCharType);

		return TempDisconnectionStatusCharType;
	}

	/**
	 * Get the value of the "TempDisconnectionDateCharType" algorithm soft parameter. 
	 */
	// <map> com.norritec.base.domain.common.characteristicType.CharacteristicType
	public final CharacteristicType getTempDisconnectionDateCharType() {
		// Follows the same pattern for position 2, also resolved as a characteristic type.
		String idValue = this.getSoftParameter(2);

		if (idValue == null) {
			this.reportRequiredParameter("TempDisconnectionDateCharType", 2);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue); 
		CharacteristicType TempDisconnectionDateCharType = id.getEntity();

		this.validateSoftEntityExists("TempDisconnectionDateCharType", 2, (EntityId) id, TempDisconnectionDateCharType);

		return TempDisconnectionDateCharType;
	}

	/**
	 * Get the value of the "ReconnectionDateCharType" algorithm soft parameter. 
	 */
	// <map> com.norritec.base.domain.common.characteristicType.CharacteristicType
	public final CharacteristicType getReconnectionDateCharType() {
		// Follows the same pattern for position 3, the last soft parameter read here.
		String idValue = this.getSoftParameter(3);

		if (idValue == null) {
			this.reportRequiredParameter("ReconnectionDateCharType", 3);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue); 
		CharacteristicType ReconnectionDateCharType = id.getEntity();

		this.validateSoftEntityExists("ReconnectionDateCharType", 3, (EntityId) id, ReconnectionDateCharType);

		return ReconnectionDateCharType;
	}



	/**
	 * Calls each getter once and discards the values, so only their missing-value and existence
	 * checks matter here.
	 */
	protected final void validateParameterTypes() {
		this.getUtilitySAServiceType();
		this.getTempDisconnectionStatusCharType();
		this.getTempDisconnectionDateCharType();
		this.getReconnectionDateCharType();
	}


	/**
	 * Set a value to the "allowBillReopen" algorithm output parameter. 
	 */
	public void setAllowBillReopen(Bool allowBillReopen) {
	}

}
