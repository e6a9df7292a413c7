package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;

import java.math.BigInteger;

/**
Auto Creates a Field Activity for a Case Using the Service Point
=========================TABLE OF CONTENTS===============================
1. fatCharType
2. caseCharType
3. chartype5
4. chartype4
5. chartype3
6. chartype2
7. chartype1
8. ScheduledDay
9. fieldserviceclass
10. fieldactivitytype
=========================================================================*/
public abstract class CM_SRFAIL_FA_Gen extends AbstractAlgorithmComponent implements CM_SRFAIL_FA {

  /** Default Constructor */
  protected CM_SRFAIL_FA_Gen() {
    super();
  }

  /**
   * Gets the fatCharType attribute from the parameter list.
   * 
   * @return CharacteristicType
   */
  public final CharacteristicType getFatCharType() {
    // Required: a missing value is reported, then the code must name an existing characteristic
    // type.
    String param = getSoftParameter(ALGPR_IDX_FAT_CHAR_TYPE);

    if (param == null) {
      reportRequiredParameter(ALGPR_FAT_CHAR_TYPE, ALGPR_IDX_FAT_CHAR_TYPE);
    }

    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType fatCharType = id.getEntity();

    validateSoftEntityExists(ALGPR_FAT_CHAR_TYPE, ALGPR_IDX_FAT_CHAR_TYPE, id, fatCharType);

    return fatCharType;
  }

  /**
   * Gets the caseCharType attribute from the parameter list.
   * 
   * @return CharacteristicType
   */
  public final CharacteristicType getCaseCharType() {
    // Required in the same way as fatCharType.
    String param = getSoftParameter(ALGPR_IDX_CASE_CHAR_TYPE);

    if (param == null) {
      reportRequiredParameter(ALGPR_CASE_CHAR_TYPE, ALGPR_IDX_CASE_CHAR_TYPE);
    }

    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType caseCharType = id.getEntity();

    validateSoftEntityExists(ALGPR_CASE_CHAR_TYPE, ALGPR_IDX_CASE_CHAR_TYPE, id, caseCharType);

    return caseCharType;
  }

  /**
   * Gets the chartype5 attribute from the parameter list.
   * 
   * @return CharacteristicType
   */
  public final CharacteristicType getChartype5() {
    // chartype1 to chartype5 are optional, and their indexes run in reverse of their names:
    // chartype5 is index 2 and chartype1 is index 6.
    String param = getSoftParameter(ALGPR_IDX_CHARTYPE_5);

    // An unset value returns null without any report, so callers must allow for null.
    if (param == null) {
      return null;
    }

    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType chartype5 = id.getEntity();

    // A value that is set must still name an existing characteristic type.
    validateSoftEntityExists(ALGPR_CHARTYPE_5, ALGPR_IDX_CHARTYPE_5, id, chartype5);

    return chartype5;
  }

  /**
   * Gets the chartype4 attribute from the parameter list.
   * 
   * @return CharacteristicType
   */
  public final CharacteristicType getChartype4() {
    // Optional like chartype5, and null when unset.
    String param = getSoftParameter(ALGPR_IDX_CHARTYPE_4);

    if (param == null) {
      return null;
    }

    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType chartype4 = id.getEntity();

    validateSoftEntityExists(ALGPR_CHARTYPE_4, ALGPR_IDX_CHARTYPE_4, id, chartype4);

    return chartype4;
  }

  /**
   * Gets the chartype3 attribute from the parameter list.
   * 
   * @return CharacteristicType
   */
  public final CharacteristicType getChartype3() {
    // Optional like chartype5, and null when unset.
    String param = getSoftParameter(ALGPR_IDX_CHARTYPE_3);

    if (param == null) {
      return null;
    }

    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType chartype3 = id.getEntity();

    validateSoftEntityExists(ALGPR_CHARTYPE_3, ALGPR_IDX_CHARTYPE_3, id, chartype3);

    return chartype3;
  }

  /**
   * Gets the chartype2 attribute from the parameter list.
   * 
   * @return CharacteristicType
   */
  public final CharacteristicType getChartype2() {
    // Optional like chartype5, and null when unset.
    String param = getSoftParameter(ALGPR_IDX_CHARTYPE_2);

    if (param == null) {
      return null;
    }

    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType chartype2 = id.getEntity();

    validateSoftEntityExists(ALGPR_CHARTYPE_2, ALGPR_IDX_CHARTYPE_2, id, chartype2);

    return chartype2;
  }

  /**
   * Gets the chartype1 attribute from the parameter list.
   * 
   * @return CharacteristicType
   */
  public final CharacteristicType getChartype1() {
    // Optional and null when unset; at index 6 it is the highest of the five.
    String param = getSoftParameter(ALGPR_IDX_CHARTYPE_1);

    if (param == null) {
      return null;
    }

    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType chartype1 = id.getEntity();

    validateSoftEntityExists(ALGPR_CHARTYPE_1, ALGPR_IDX_CHARTYPE_1, id, chartype1);

    return chartype1;
  }

  /**
   * Gets the ScheduledDay attribute from the parameter list.
   * 
   * @return BigInteger
   */
  public final BigInteger getScheduledDay() {
    // ScheduledDay is read as an integer and is required.
    BigInteger param = getIntegerSoftParameter(ALGPR_IDX_SCHEDULED_DAY);

    if (param == null) {
      reportRequiredParameter(ALGPR_SCHEDULED_DAY, ALGPR_IDX_SCHEDULED_DAY);
    }

    // Returned as a BigInteger, and its range is not checked here.
    return param;
  }

  /**
   * Gets the fieldserviceclass attribute from the parameter list.
   * 
   * @return FieldServiceClass
   */
  public final FieldServiceClass getFieldserviceclass() {
    // Required, and it must name an existing field service class.
    String param = getSoftParameter(ALGPR_IDX_FIELDSERVICECLASS);

    if (param == null) {
      reportRequiredParameter(ALGPR_FIELDSERVICECLASS, ALGPR_IDX_FIELDSERVICECLASS);
    }

    FieldServiceClass_Id id = new FieldServiceClass_Id(param);
    FieldServiceClass fieldserviceclass = id.getEntity();

    validateSoftEntityExists(ALGPR_FIELDSERVICECLASS, ALGPR_IDX_FIELDSERVICECLASS, id, fieldserviceclass);

    return fieldserviceclass;
  }

  /**
   * Gets the fieldactivitytype attribute from the parameter list.
   * 
   * @return FieldActivityType
   */
  public final FieldActivityType getFieldactivitytype() {
    // Required, and it must name an existing field activity type.
    String param = getSoftParameter(ALGPR_IDX_FIELDACTIVITYTYPE);

    if (param == null) {
      reportRequiredParameter(ALGPR_FIELDACTIVITYTYPE, ALGPR_IDX_FIELDACTIVITYTYPE);
    }

    FieldActivityType_Id id = new FieldActivityType_Id(param);
    FieldActivityType fieldactivitytype = id.getEntity();

    validateSoftEntityExists(ALGPR_FIELDACTIVITYTYPE, ALGPR_IDX_FIELDACTIVITYTYPE, id, fieldactivitytype);

    return fieldactivitytype;
  }

  /**
   * Validate the types and requiredness of the parameters. Note: we cannot check if values are valid at edit time.
   */
  protected final void validateParameterTypes() {

    // Every getter is called so that missing required values and unknown codes are reported, while
    // unset optional types pass. The calls follow the parameter indexes from 0 to 9.
    getFatCharType();
    getCaseCharType();
    getChartype5();
    getChartype4();
    getChartype3();
    getChartype2();
    getChartype1();
    getScheduledDay();
    getFieldserviceclass();
    getFieldactivitytype();
  }

  /**
   * Defines the type of parameter fatCharType Type 'Characteristic Type'.
   */
  public static final String ALGPR_FAT_CHAR_TYPE = "fatCharType";

  /**
   * Defines the index of the parameter fatCharType
   */
  public static final int ALGPR_IDX_FAT_CHAR_TYPE = 0;

  /**
   * Defines the type of parameter caseCharType Type 'Characteristic Type'.
   */
  public static final String ALGPR_CASE_CHAR_TYPE = "caseCharType";

  /**
   * Defines the index of the parameter caseCharType
   */
  public static final int ALGPR_IDX_CASE_CHAR_TYPE = 1;

  /**
   * Defines the type of parameter chartype5 Type 'Characteristic Type'.
   */
  public static final String ALGPR_CHARTYPE_5 = "chartype5";

  /**
   * Defines the index of the parameter chartype5
   */
  public static final int ALGPR_IDX_CHARTYPE_5 = 2;

  /**
   * Defines the type of parameter chartype4 Type 'Characteristic Type'.
   */
  public static final String ALGPR_CHARTYPE_4 = "chartype4";

  /**
   * Defines the index of the parameter chartype4
   */
  public static final int ALGPR_IDX_CHARTYPE_4 = 3;

  /**
   * Defines the type of parameter chartype3 Type 'Characteristic Type'.
   */
  public static final String ALGPR_CHARTYPE_3 = "chartype3";

  /**
   * Defines the index of the parameter chartype3
   */
  public static final int ALGPR_IDX_CHARTYPE_3 = 4;

  /**
   * Defines the type of parameter chartype2 Type 'Characteristic Type'.
   */
  public static final String ALGPR_CHARTYPE_2 = "chartype2";

  /**
   * Defines the index of the parameter chartype2
   */
  public static final int ALGPR_IDX_CHARTYPE_2 = 5;

  /**
   * Defines the type of parameter chartype1 Type 'Characteristic Type'.
   */
  public static final String ALGPR_CHARTYPE_1 = "chartype1";

  /**
   * Defines the index of the parameter chartype1
   */
  public static final int ALGPR_IDX_CHARTYPE_1 = 6;

  /**
   * Defines the type of parameter ScheduledDay Type 'Integer'.
   */
  public static final String ALGPR_SCHEDULED_DAY = "ScheduledDay";

  /**
   * Defines the index of the parameter ScheduledDay
   */
  public static final int ALGPR_IDX_SCHEDULED_DAY = 7;

  /**
   * Defines the type of parameter fieldserviceclass Type 'Field Service Class'.
   */
  public static final String ALGPR_FIELDSERVICECLASS = "fieldserviceclass";

  /**
   * Defines the index of the parameter fieldserviceclass
   */
  public static final int ALGPR_IDX_FIELDSERVICECLASS = 8;

  /**
   * Defines the type of parameter fieldactivitytype Type 'Field Activity Type'.
   */
  public static final String ALGPR_FIELDACTIVITYTYPE = "fieldactivitytype";

  /**
   * Defines the index of the parameter fieldactivitytype
   */
  public static final int ALGPR_IDX_FIELDACTIVITYTYPE = 9;

}
