/*
 * Reads and checks the three soft parameters of the category change exit algorithm by position: a
 * field activity name at 0, then the new and old service agreement characteristic types at 1 and
 * 2. Each getter reports a missing value as a required parameter.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmStartNewUtilitySAForCatChange_Gen extends AbstractAlgorithmComponent implements CmStartNewUtilitySAForCatChange {

  /**
   *Field Activity Name*
   */
  public final String getFieldActivityName() {
    	String result = getSoftParameter(0);

	    if (result == null) {
	      reportRequiredParameter("FieldActivityName", 0);
	    }

	    return (result);
  }
  /**
   *New SA Char Type Name*
   */
  public final CharacteristicType getNewSACharTypeName() {
     String result = getSoftParameter(1);
     if (result == null) {
       reportRequiredParameter("NewSACharTypeName", 1);
     }
     // The value is resolved to a characteristic type entity, and validateSoftEntityExists checks
     // it against the id, so a name that is not a defined type is reported.
     CharacteristicType_Id id = new CharacteristicType_Id(result);
     CharacteristicType NewSACharTypeName = id.getEntity();

     validateSoftEntityExists("NewSACharTypeName", 1, (EntityId) id, NewSACharTypeName);

     return NewSACharTypeName;
   }
  /**
   *Old SA Char Type Name*
   */
  public final CharacteristicType getOldSACharTypeName() {
    String result = getSoftParameter(2);

	    if (result == null) {
	      reportRequiredParameter("OldSACharTypeName", 2);
	    }

	    CharacteristicType_Id id = new CharacteristicType_Id(result);
	    CharacteristicType OldSACharTypeName = id.getEntity();

	    validateSoftEntityExists("OldSACharTypeName", 2, (EntityId) id, OldSACharTypeName);

	     return OldSACharTypeName;

  }
  /**
   * Calls every getter so that missing or unknown parameters are reported when the parameters are
   * validated.
   */
  @Override
  protected final void validateParameterTypes() {
    getFieldActivityName();
    getNewSACharTypeName();
    getOldSACharTypeName();
  }
}
