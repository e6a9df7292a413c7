/*
 * Reads the algorithm's two soft parameters and checks that they exist. Position 0 is a required
 * case type and position 1 an optional characteristic type; each is turned into an entity and
 * validated against its parameter name.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

public abstract class CmMeterIDValOnFAComp_Gen extends AbstractAlgorithmComponent implements CmMeterIDValOnFAComp
{
  public static final String CASE_TYPE = "caseType";
  public static final String CHAR_TYPE = "charType";

  public final CaseType getCaseType( )
  {
    // There is no null check here, unlike getCharType, so the case type is always looked up and
    // validated.
    final String idValue = this.getSoftParameter( 0 );
    final CaseType_Id id = new CaseType_Id( idValue );
    final CaseType caseType = id.getEntity();
    this.validateSoftEntityExists( CASE_TYPE, 0, id, caseType );
    return caseType;
  }

  public final CharacteristicType getCharType( )
  {
    final String idValue = this.getSoftParameter( 1 );
    // An absent parameter returns null before any lookup or validation, which makes the
    // characteristic type optional.
    if ( idValue == null )
    {
      return null;
    }
    final CharacteristicType_Id id = new CharacteristicType_Id( idValue );
    final CharacteristicType charType = id.getEntity();
    this.validateSoftEntityExists( CHAR_TYPE, 1, id, charType );
    return charType;
  }

  /**
   * Validates the existence of all Algorithm parameters that are database entities.
   */
  @Override
  protected final void validateParameterTypes( )
  {
    // Calling both getters runs their existence checks; the returned entities are discarded.
    getCaseType();
    getCharType();
  }
}
