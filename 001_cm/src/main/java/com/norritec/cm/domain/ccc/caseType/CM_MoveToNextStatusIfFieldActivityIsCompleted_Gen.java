package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 *Transition to the Next Status if Field Activity or other To Do Is Completed
=========================TABLE OF CONTENTS===============================
1. FA ID Char Type
2. Next Status
=========================================================================*/
public abstract class CM_MoveToNextStatusIfFieldActivityIsCompleted_Gen extends AbstractAlgorithmComponent
  implements CM_MoveToNextStatusIfFieldActivityIsCompleted {


/** Default Constructor */
  protected CM_MoveToNextStatusIfFieldActivityIsCompleted_Gen() {
    super();
  }

  /**
   * Gets the FA ID Char Type attribute from the parameter list. 
   * @return String
   */
  public final String getFA_ID_Char_Type() {
    // Parameter 0 stays a raw string and is never checked to name an existing characteristic type.
    String param = getSoftParameter(ALGPR_IDX_FA_ID_CHAR_TYPE);

    if (param == null) {
      reportRequiredParameter(ALGPR_FA_ID_CHAR_TYPE,ALGPR_IDX_FA_ID_CHAR_TYPE);
    }

    // The caller trims the stored codes and ignores case, but not this value, so it must carry no
    // surrounding spaces to match.
    return param;
  }
/**
   * Gets the Next Status attribute from the parameter list. 
   * @return String
   */
  public final String getNext_Status() {
    // Parameter 1 is a status code within the case's own case type.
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

    // Called only so that missing values are reported; the values themselves are not checked here.
    getFA_ID_Char_Type();
    getNext_Status();
  }
/**
   * Defines the type of parameter FA ID Char Type
   * Type 'Characteristic Type'.
   */
  public static final String ALGPR_FA_ID_CHAR_TYPE = "FA ID Char Type";
/**
   * Defines the index of the parameter FA ID Char Type
   */
  public static final int ALGPR_IDX_FA_ID_CHAR_TYPE = 0;

/**
   * Defines the type of parameter Next Status
   * Type 'String'.
   */
  public static final String ALGPR_NEXT_STATUS = "Next Status";
/**
   * Defines the index of the parameter Next Status
   */
  public static final int ALGPR_IDX_NEXT_STATUS = 1;

}
