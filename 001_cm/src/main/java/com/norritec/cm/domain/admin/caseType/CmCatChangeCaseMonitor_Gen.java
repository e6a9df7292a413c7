package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Generated base for the case exit monitor. It holds the soft parameter accessors, and the _Impl
 * subclass supplies the check itself.
 */
public abstract class CmCatChangeCaseMonitor_Gen extends AbstractAlgorithmComponent
	implements CmCatChangeCaseMonitor {

	/**
	 * Constructor
	 */
	public CmCatChangeCaseMonitor_Gen() {
		// Nothing to do
	}

	/**
	 * Parameter: New Service Agreement Char Type. Parameter Type: Soft
	 * 
	 */
	public final CharacteristicType getNewSACharTypeName() {
		CharacteristicType result;
		// Soft parameter 0 is the characteristic type code that marks the new service agreement on
		// the case.
		String value = getSoftParameter(0);

		if (value == null) {
			reportRequiredParameter("NewSACharTypeName", 0);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(value);
		// This looks a little strange. We are getting an entity
		// based on an id, then we are passing the entity into
		// the method so that the routine can check to see if the
		// id weve supplied is valid. The entity and id are passed
		// in for parameters reporting. It's ok for the entity
		// to be null.
		result = (CharacteristicType) id.getEntity();

		// Could be NULL entity if its not known at this time
		validateSoftEntityExists("NewSACharTypeName", 0, (EntityId) id, result);
		return result;
	}

	/**
	 * Validate Parameters
	 */
	protected final void validateParameterTypes() {
		// Reading the parameter here runs the required-value and entity-existence checks when the
		// parameters are validated.
		getNewSACharTypeName();
	}

}
