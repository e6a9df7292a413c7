/*
 * Gives typed access to six soft parameters of the algorithm by zero-based position: five strings
 * and one characteristic type. Each string getter returns the configured value and reports the
 * parameter as required when it is null. The characteristic type getter looks up the entity and
 * validates that it exists. validateParameterTypes calls all six getters so that every problem is
 * reported.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdGisMc_Gen extends AbstractAlgorithmComponent implements CmUpdGisMc {

	
	
//******************************************************
//Parameter-01: OutMessageBO
//******************************************************
	 public final String getOutMessageBO(){
		 // Soft parameter positions start at zero, so Parameter-01 is index 0, and that same name
		 // and index are passed to reportRequiredParameter.
		 String result = getSoftParameter(0);
		 if (result == null) {
			 reportRequiredParameter("OutMessageBO", (short) 0);
		}
		 return result;
	 }
//******************************************************
//Parameter-02: OutMessageType
//******************************************************
	 public final String getOutMessageType(){
		 String result = getSoftParameter(1);
		 if (result == null) {
			 reportRequiredParameter("OutMessageType", (short) 1);
		}
		 return result;
	 }
//******************************************************
//Parameter-03: ExternalSystem
//******************************************************
	 public final String getExternalSystem(){
		 String result = getSoftParameter(2);
		 if (result == null) {
			 reportRequiredParameter("ExternalSystem", (short) 2);
		}
		 return result;
	 }
//******************************************************
//Parameter-04: CharTypeReq
//******************************************************
	 public final String getCharTypeReq(){
		 String result = getSoftParameter(3);
		 if (result == null) {
			 reportRequiredParameter("CharTypeReq", (short) 3);
		}
		 return result;
	 }
//******************************************************
//Parameter-05: isRealtime
//******************************************************
	 public final String getIsRealtime(){
		 String result = getSoftParameter(4);
		 if (result == null) {
			 reportRequiredParameter("isRealtime", (short) 4);
		}
		 return result;
	 }

//******************************************************
//Parameter-06: newHeirType
//******************************************************
     public final CharacteristicType getNewHeirType()
     {
        // No null check here: the id is built from whatever position 5 holds, and
        // validateSoftEntityExists reports it under newHeirType when the entity lookup finds
        // nothing.
        final String idValue = getSoftParameter(5);
        final CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        final CharacteristicType newHeirType = id.getEntity();
        validateSoftEntityExists("newHeirType", (short) 5, id, newHeirType);
        return newHeirType;
     }
//******************************************************
//Validate
//******************************************************
	@Override
	protected final void validateParameterTypes() {
		// Calling each getter once reports every missing or invalid parameter, and the returned
		// values are discarded.
		getOutMessageBO();getOutMessageType();getExternalSystem();getCharTypeReq();getIsRealtime();getNewHeirType();
	}
}
