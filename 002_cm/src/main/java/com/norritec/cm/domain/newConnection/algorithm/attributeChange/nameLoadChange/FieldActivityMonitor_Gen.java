/*
 * Provides typed access to the algorithm's three soft parameters, each read by its index constant
 * (0 to 2). The master SA parameter is resolved to a characteristic type entity and checked for
 * existence. The two string parameters are reported as required when absent.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class FieldActivityMonitor_Gen extends AbstractAlgorithmComponent implements FieldActivityMonitor {
	/**
	 Master connection SA type
	 **/
	public final CharacteristicType getMasterSA () {
	   // The raw parameter value is a characteristic type code; validateSoftEntityExists reports
	   // it when it does not resolve to an entity.
	   String idValue = getSoftParameter(SOFT_PARM_master_SA);
	   CharacteristicType_Id id = new CharacteristicType_Id(idValue);
	   CharacteristicType value = id.getEntity();
	   validateSoftEntityExists("masterSA", SOFT_PARM_master_SA, (EntityId) id, value);
	   return value;
	
	}
/**
 Field Activity type to monitor.
 **/
public final String getFaType() {
String result = getSoftParameter(SOFT_PARM_FA_type);

// A missing value is reported, but null is still returned to the caller.
if (result == null){
reportRequiredParameter("faType", SOFT_PARM_FA_type);
}
return result;
}
/**
 * Next state for case.
 */
public final String getNextState() {
String result = getSoftParameter(SOFT_PARM_next_state);

if (result == null){
reportRequiredParameter("nextState", SOFT_PARM_next_state);
}
return result;
}
/**
 Master connection SA type
 **/
protected final static int SOFT_PARM_master_SA = 0;
/**
 Field Activity type to monitor.
 **/
protected final static int SOFT_PARM_FA_type = 1;
/**
 * Next state for case.
 */
protected final static int SOFT_PARM_next_state = 2;

/**
 * Calls every accessor so that each parameter goes through its existence or required-value check.
 */
protected final void validateParameterTypes(){
getMasterSA();
getFaType();
getNextState();
}

}
