/*
 * Reads two characteristic types from soft parameters 0 and 1, loading each by id and checking
 * that it exists under the names RECONFLG and RECODAYS. validateParameterTypes calls both getters,
 * so an empty or unknown characteristic type is reported during parameter validation.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmRconCsValidateNewAndOldSAsStatus_Gen extends AbstractAlgorithmComponent implements CmRconCsValidateNewAndOldSAsStatus {
	  public final CharacteristicType getRECONFLG() {
		    String idValue = getSoftParameter(0);
		    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		    CharacteristicType RECONFLG = (CharacteristicType)id.getEntity();
		    validateSoftEntityExists("RECONFLG", 0, (EntityId) id, RECONFLG);
		    return RECONFLG;
		  }

		  public final CharacteristicType getRECODAYS() {
		    String idValue = getSoftParameter(1);
		    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		    CharacteristicType RECODAYS = (CharacteristicType)id.getEntity();
		    validateSoftEntityExists("RECODAYS", 1, (EntityId) id, RECODAYS);
		    return RECODAYS;
		  }

		  /**
		   * Calling the getters is the whole check, and their return values are discarded.
		   */
		  protected final void validateParameterTypes() {
		    getRECONFLG();
		    getRECODAYS();
		  }
}
