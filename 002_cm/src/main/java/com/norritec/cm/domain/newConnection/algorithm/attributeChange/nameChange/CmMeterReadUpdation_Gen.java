/*
 * Generated base for the exit-status algorithm that turns soft parameters into characteristic
 * types. Each getter reads one parameter slot, builds the id, loads the entity and validates that
 * it exists.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmMeterReadUpdation_Gen extends
		AbstractAlgorithmComponent implements CmMeterReadUpdation {
	/** The Characteristic type featuring for the new Customer. */
	public final CharacteristicType getNewAccountChar() {
	    // Slot 0 holds the id; a missing entity is reported under the name newAccountChar with
	    // index 0.
	    String idValue = getSoftParameter(0);
	    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
	    CharacteristicType newAccountChar = ((CharacteristicType)id.getEntity());
	    validateSoftEntityExists("newAccountChar", 0, id,
	      newAccountChar);
	    return newAccountChar;
	  }
	
	
	/* The Characteristic type of the master SA. */
	public final CharacteristicType getMasterSA() {
	    // Slot 1 holds the id; a missing entity is reported under the name masterSA with index 1.
	    String idValue = getSoftParameter(1);
	    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
	    CharacteristicType masterSA = ((CharacteristicType)id.getEntity());
	    validateSoftEntityExists("masterSA", 1, id,
	      masterSA);
	    return masterSA;
	  }
	
	
	 /**
	  * Calling both getters here checks slots 0 and 1, with each getter's own existence check.
	  */
	 protected final void validateParameterTypes()
	  {
		 getNewAccountChar();
		 getMasterSA();
	  }



}
