package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;

import java.math.BigInteger;

/**
 * This algorithm creates a Field Activities for Severance Event
 */
public abstract class CmSeveranceEventFieldActivity_Gen extends AbstractAlgorithmComponent implements
    CmSeveranceEventFieldActivity {

  /**
   * This method retrieves the parameters for the field AdHoc Field Activities type Field Service 
   * Class
   */
  public final FieldServiceClass getFieldServiceClass() {
    // A missing value is reported under the name "fieldServiceClass" and position 0, so the
    // algorithm configuration shows which parameter is absent.
    String o = getSoftParameter(0);
    if (o == null) {
      reportRequiredParameter("fieldServiceClass", 0);
    }
    // The parameter text is used as a field service class code, and the entity lookup result is
    // checked for existence before it is returned.
    FieldServiceClass_Id id = new FieldServiceClass_Id((String) o);
    FieldServiceClass entity = (FieldServiceClass) id.getEntity();
    validateSoftEntityExists("fieldServiceClass", 0, (EntityId) id, entity);
    return entity;
  }

  /**
   * This method retrieves the parameters for the field Scheduled Day Number of Days to delay 
   * schedule date
   */
  public final BigInteger getScheduledDay() {
    // Position 1 is read as an integer and later added as whole days to the schedule start of each
    // created field activity.
    BigInteger result = getIntegerSoftParameter(1);
    if (result == null) {
      reportRequiredParameter("scheduledDay", 1);
    }
    return result;
  }

  /**
   * This method retrieves the parameters for the field 1Meter Removed Field Activity Type
   */
  public final FieldActivityType getFA_TYPE1() {
    String o = getSoftParameter(2);
    if (o == null) {
      reportRequiredParameter("FA_TYPE1", 2);
    }
    // Positions 2, 3 and 4 each hold a field activity type code, validated the same way as the
    // field service class.
    FieldActivityType_Id id = new FieldActivityType_Id((String) o);
    FieldActivityType entity = (FieldActivityType) id.getEntity();
    validateSoftEntityExists("FA_TYPE1", 2, (EntityId) id, entity);
    return entity;
  }

  /**
   * This method retrieves the parameters for the field 2Tags Recovered Field Activity Type
   */
  public final FieldActivityType getFA_TYPE2() {
    String o = getSoftParameter(3);
    if (o == null) {
      reportRequiredParameter("FA_TYPE2", 3);
    }
    FieldActivityType_Id id = new FieldActivityType_Id((String) o);
    FieldActivityType entity = (FieldActivityType) id.getEntity();
    validateSoftEntityExists("FA_TYPE2", 3, (EntityId) id, entity);
    return entity;
  }

  /**
   * This method retrieves the parameters for the field 3UnbadgedVan Activity Type
   */
  public final FieldActivityType getFA_TYPE3() {
    String o = getSoftParameter(4);
    if (o == null) {
      reportRequiredParameter("FA_TYPE3", 4);
    }
    FieldActivityType_Id id = new FieldActivityType_Id((String) o);
    FieldActivityType entity = (FieldActivityType) id.getEntity();
    validateSoftEntityExists("FA_TYPE3", 4, (EntityId) id, entity);
    return entity;
  }

  /**
   * This method to validate the valid parameters
   */
  protected final void validateParameterTypes() {
    // Each getter is called only for its checks and the results are discarded; the calls cover
    // positions 0 to 4 in order.
    getFieldServiceClass();
    getScheduledDay();
    getFA_TYPE1();
    getFA_TYPE2();
    getFA_TYPE3();
  }

}
