/*
 * Reads the stop algorithm's three soft parameters by position: two SA type codes at 0 and 1, each
 * reported as required when null, and a characteristic type at 2 that is looked up and checked
 * with validateSoftEntityExists.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmInitiateStop_Gen extends AbstractAlgorithmComponent implements CmInitiateStop 
{
  public final String getSaTypeACDNE() {
		String value = getSoftParameter(0);
		if (value == null) {
			reportRequiredParameter("saTypeACDNE", 0);
		}
		else {
		}
		return value;}
  
  public final String getSaTypeACDE() {
	    String value = getSoftParameter(1);
	    if (value == null) {
	      reportRequiredParameter("saTypeACDE", 1);
	    }
	    else {
	    }
	    return value;
	  }
  
  public final CharacteristicType getAdjustmentACD() {
	    String charType = getSoftParameter(2);
	    CharacteristicType_Id cid = new CharacteristicType_Id(charType);
	    CharacteristicType ct = (CharacteristicType)cid.getEntity();
	    validateSoftEntityExists("adjustmentACD", 2, cid, ct);
	    return ct;
	  }
   
  /**
   * Calls all three getters in order so that missing or unknown parameters are reported during
   * validation.
   */
  protected final void validateParameterTypes()
  {
    getSaTypeACDNE();
    getSaTypeACDE();
    getAdjustmentACD();
  }
 
}
