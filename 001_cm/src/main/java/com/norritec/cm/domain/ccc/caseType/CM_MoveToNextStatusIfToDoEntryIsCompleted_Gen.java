package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 *Auto Transition to Move To Next Status If To Do Entry Is Completed
=========================TABLE OF CONTENTS===============================
1. CaseIDCode
2. NextStatus
=========================================================================*/
public abstract class CM_MoveToNextStatusIfToDoEntryIsCompleted_Gen extends AbstractAlgorithmComponent
  implements CM_MoveToNextStatusIfToDoEntryIsCompleted {


/** Default Constructor */
  protected CM_MoveToNextStatusIfToDoEntryIsCompleted_Gen() {
    super();
  }

  /**
   * Gets the CaseIDCode attribute from the parameter list. 
   * @return CharacteristicType
   */
  public final CharacteristicType getCaseIDCode() {
    // Parameter 0 is the characteristic type on To Do entries whose value holds the case id.
    String param = getSoftParameter(ALGPR_IDX_CASE_I_DCODE);

    if (param == null) {
      reportRequiredParameter(ALGPR_CASE_I_DCODE,ALGPR_IDX_CASE_I_DCODE);
    }

    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType CaseIDCode = id.getEntity();

    // The code must name an existing characteristic type before it is returned.
    validateSoftEntityExists(ALGPR_CASE_I_DCODE,ALGPR_IDX_CASE_I_DCODE,id,CaseIDCode);

    return CaseIDCode;
  }
/**
   * Gets the NextStatus attribute from the parameter list. 
   * @return String
   */
  public final String getNextStatus() {
    // Parameter 1 is a status code within the case's own case type, and it is not checked here.
    String param = getSoftParameter(ALGPR_IDX_NEXT_STATUS);

    if (param == null) {
      reportRequiredParameter(ALGPR_NEXT_STATUS,ALGPR_IDX_NEXT_STATUS);
    }

    return param;
  }
/**
  * Validate the types and requiredness of the parameters.  Note: we cannot check if values are valid at edit time.
  */
  protected final void validateParameterTypes() {

    // Called only so that missing values and unknown types are reported.
    getCaseIDCode();
    getNextStatus();
  }
/**
   * Defines the type of parameter CaseIDCode
   * Type 'Characteristic Type'.
   */
  public static final String ALGPR_CASE_I_DCODE = "CaseIDCode";
/**
   * Defines the index of the parameter CaseIDCode
   */
  public static final int ALGPR_IDX_CASE_I_DCODE = 0;

/**
   * Defines the type of parameter NextStatus
   * Type 'String'.
   */
  public static final String ALGPR_NEXT_STATUS = "NextStatus";
/**
   * Defines the index of the parameter NextStatus
   */
  public static final int ALGPR_IDX_NEXT_STATUS = 1;

}
