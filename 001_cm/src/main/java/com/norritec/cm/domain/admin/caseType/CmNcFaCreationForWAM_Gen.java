/*
 * Reads the algorithm's eight soft parameters by position, 0 through 7, and exposes each one
 * through a final getter. String parameters are returned as stored. When a required one is absent,
 * reportRequiredParameter is called; the dispatch group name at position 1 is the only parameter
 * with no such check. The two entity parameters wrap the stored value in an id, load the entity,
 * and check that it exists. validateParameterTypes calls every getter so that all of these checks
 * run together.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;

/**
 * @AlgorithmComponent()
 */
public abstract class CmNcFaCreationForWAM_Gen
  extends AbstractAlgorithmComponent implements CmNcFaCreationForWAM {

  public CmNcFaCreationForWAM_Gen() {
    super();
  }
	

  /**
   * @return FA integration required, Yes or No
   */
  public final String getFAIntegrationRequiredYesOrNO() {
    String result = getSoftParameter(0);
    if (result == null) {
      reportRequiredParameter("FAIntegrationRequiredYesOrNO", 0);	
    }
    return result;
  }


  /**
   * @return Dispatch Group Name
   */
  public final String getDispatchGroupNameForCCBandWAMIntegration() {
    // Optional parameter: there is no required-parameter report, so callers can get null here.
    String result = getSoftParameter(1);
    return result;
  }


  /**
   * @return FA Integration Algorithm
   */
  public final String getFaIntegrationAlgoCode() {
    String result = getSoftParameter(2);
    if (result == null) {
      reportRequiredParameter("FaIntegrationAlgoCode", 2);	
    }
    return result;
  }


  /**
   * @return User Id
   */
  public final String getUserId() {
    String result = getSoftParameter(3);
    if (result == null) {
      reportRequiredParameter("UserId", 3);	
    }
    return result;
  }


  /**
   * @return Password
   */
  public final String getPassword() {
    String result = getSoftParameter(4);
    if (result == null) {
      reportRequiredParameter("Password", 4);	
    }
    return result;
  }


  /**
   * @return Connection Detail
   */
  public final String getConnectionDetail() {
    String result = getSoftParameter(5);
    if (result == null) {
      reportRequiredParameter("ConnectionDetail", 5);	
    }
    return result;
  }


  /**
   * @return Field Service Class
   */
  public final FieldServiceClass getFieldServiceClass() {
    String idValue = getSoftParameter(6);
    if (idValue == null) {
      reportRequiredParameter("fieldServiceClass", 6);
    }
    // Position 6 holds a field service class id; the id is built, its entity is loaded, and
    // validateSoftEntityExists checks that the load found it.
    FieldServiceClass_Id id = new FieldServiceClass_Id(idValue);
    FieldServiceClass fieldServiceClass = id.getEntity();
    validateSoftEntityExists("fieldServiceClass", 6, id, fieldServiceClass);
    return fieldServiceClass;
  }


  /**
   * @return FA Type
   */
  public final FieldActivityType getFA_TYPE() {
    String idValue = getSoftParameter(7);
    if (idValue == null) {
      reportRequiredParameter("FA_TYPE", 7);
    }
    // Position 7 follows the same id, load and existence-check path for the field activity type.
    FieldActivityType_Id id = new FieldActivityType_Id(idValue);
    FieldActivityType FA_TYPE = id.getEntity();
    validateSoftEntityExists("FA_TYPE", 7, id, FA_TYPE);
    return FA_TYPE;
  }


  /**
   * Calls each getter once in turn to trigger every required-parameter and entity-existence check;
   * the returned values are discarded.
   */
  protected final void validateParameterTypes() {
    getFAIntegrationRequiredYesOrNO();
    getDispatchGroupNameForCCBandWAMIntegration();
    getFaIntegrationAlgoCode();
    getUserId();
    getPassword();
    getConnectionDetail();
    getFieldServiceClass();
    getFA_TYPE();
  }

}
