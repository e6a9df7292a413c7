package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

/**
 * Accessors for 19 soft parameters at positions 0 to 18. Characteristic-type parameters are
 * resolved to entities and checked to exist. String parameters are checked only for presence.
 */
public abstract class CmCreateAccountSAPersonSASP_Gen extends com.norritec.base.support.algorithm.AbstractAlgorithmComponent implements CmCreateAccountSAPersonSASP {
  /**
   * Returns the value of the "fatherName" algorithm parameter.
   * 
   * @return The Characteristic Type.
   */
  public final com.norritec.base.domain.common.characteristicType.CharacteristicType getFatherName() {
    // Each getter reads a fixed position. Inserting a parameter in the algorithm type shifts every
    // later position and breaks these mappings.
    String entityId = getSoftParameter(0);

    com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
        entityId);
    com.norritec.base.domain.common.characteristicType.CharacteristicType entity = id.getEntity();

    validateSoftEntityExists("fatherName", 0, id, entity);

    return entity;
  }

  /**
   * Returns the value of the "idNum" algorithm parameter.
   * 
   * @return The Characteristic Type.
   */
  public final com.norritec.base.domain.common.characteristicType.CharacteristicType getIdNum() {
    String entityId = getSoftParameter(1);

    com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
        entityId);
    com.norritec.base.domain.common.characteristicType.CharacteristicType entity = id.getEntity();

    validateSoftEntityExists("idNum", 1, id, entity);

    return entity;
  }

  /**
   * Returns the value of the "idType" algorithm parameter.
   * 
   * @return The Characteristic Type.
   */
  public final com.norritec.base.domain.common.characteristicType.CharacteristicType getIdType() {
    String entityId = getSoftParameter(2);

    com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
        entityId);
    com.norritec.base.domain.common.characteristicType.CharacteristicType entity = id.getEntity();

    validateSoftEntityExists("idType", 2, id, entity);

    return entity;
  }

  /**
   * Returns the value of the "serviceAgreementTypeACDE" algorithm parameter.
   * 
   * @return The parameter value.
   */
  public final String getServiceAgreementTypeACDE() {
    // Only a null value is reported as missing. Whatever string is configured is returned without
    // checking its content.
    String result = getSoftParameter(3);

    if (result == null) {
      // The result is returned after reporting, so callers still receive the null.
      reportRequiredParameter("serviceAgreementTypeACDE", 3);
    }

    return result;
  }

  /**
   * Returns the value of the "serviceAgreementTypeACDNE" algorithm parameter.
   * 
   * @return The parameter value.
   */
  public final String getServiceAgreementTypeACDNE() {
    String result = getSoftParameter(4);

    if (result == null) {
      reportRequiredParameter("serviceAgreementTypeACDNE", 4);
    }

    return result;
  }

  /**
   * Returns the value of the "serviceAgreementTypeESTE" algorithm parameter.
   * 
   * @return The parameter value.
   */
  public final String getServiceAgreementTypeESTE() {
    String result = getSoftParameter(5);

    if (result == null) {
      reportRequiredParameter("serviceAgreementTypeESTE", 5);
    }

    return result;
  }

  /**
   * Returns the value of the "serviceAgreementTypeESTNE" algorithm parameter.
   * 
   * @return The parameter value.
   */
  public final String getServiceAgreementTypeESTNE() {
    String result = getSoftParameter(6);

    if (result == null) {
      reportRequiredParameter("serviceAgreementTypeESTNE", 6);
    }

    return result;
  }

  /**
   * Returns the value of the "serviceAgreementTypeLPSCNE" algorithm parameter.
   * 
   * @return The parameter value.
   */
  public final String getServiceAgreementTypeLPSCNE() {
    String result = getSoftParameter(7);

    if (result == null) {
      reportRequiredParameter("serviceAgreementTypeLPSCNE", 7);
    }

    return result;
  }

  /**
   * Returns the value of the "masterSA" algorithm parameter.
   * 
   * @return The Characteristic Type.
   */
  public final com.norritec.base.domain.common.characteristicType.CharacteristicType getMasterSA() {
    // masterSA is position 8 here but position 0 in CmActivateMasterSA_Gen. The two algorithm
    // types are configured independently.
    String entityId = getSoftParameter(8);

    com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
        entityId);
    com.norritec.base.domain.common.characteristicType.CharacteristicType entity = id.getEntity();

    validateSoftEntityExists("masterSA", 8, id, entity);

    return entity;
  }

  /**
   * Returns the value of the "appName" algorithm parameter.
   * 
   * @return The Characteristic Type.
   */
  public final com.norritec.base.domain.common.characteristicType.CharacteristicType getAppName() {
    String entityId = getSoftParameter(9);

    com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
        entityId);
    com.norritec.base.domain.common.characteristicType.CharacteristicType entity = id.getEntity();

    validateSoftEntityExists("appName", 9, id, entity);

    return entity;
  }

  /**
   * Returns the value of the "faxNumber" algorithm parameter.
   * 
   * @return The Characteristic Type.
   */
  public final com.norritec.base.domain.common.characteristicType.CharacteristicType getFaxNumber() {
    String entityId = getSoftParameter(10);

    com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
        entityId);
    com.norritec.base.domain.common.characteristicType.CharacteristicType entity = id.getEntity();

    validateSoftEntityExists("faxNumber", 10, id, entity);

    return entity;
  }

  /**
   * Returns the value of the "landLine" algorithm parameter.
   * 
   * @return The Characteristic Type.
   */
  public final com.norritec.base.domain.common.characteristicType.CharacteristicType getLandLine() {
    String entityId = getSoftParameter(11);

    com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
        entityId);
    com.norritec.base.domain.common.characteristicType.CharacteristicType entity = id.getEntity();

    validateSoftEntityExists("landLine", 11, id, entity);

    return entity;
  }

  /**
   * Returns the value of the "mobileNumber" algorithm parameter.
   * 
   * @return The Characteristic Type.
   */
  public final com.norritec.base.domain.common.characteristicType.CharacteristicType getMobileNumber() {
    String entityId = getSoftParameter(12);

    com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
        entityId);
    com.norritec.base.domain.common.characteristicType.CharacteristicType entity = id.getEntity();

    validateSoftEntityExists("mobileNumber", 12, id, entity);

    return entity;
  }

  /**
   * Returns the value of the "cotChar" algorithm parameter.
   * 
   * @return The Characteristic Type.
   */
  public final com.norritec.base.domain.common.characteristicType.CharacteristicType getCotChar() {
    String entityId = getSoftParameter(13);

    com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
        entityId);
    com.norritec.base.domain.common.characteristicType.CharacteristicType entity = id.getEntity();

    validateSoftEntityExists("cotChar", 13, id, entity);

    return entity;
  }

  /**
   * Returns the value of the "meterReadSeq" algorithm parameter.
   * 
   * @return The Characteristic Type.
   */
  public final com.norritec.base.domain.common.characteristicType.CharacteristicType getMeterReadSeq() {
    String entityId = getSoftParameter(14);

    com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
        entityId);
    com.norritec.base.domain.common.characteristicType.CharacteristicType entity = id.getEntity();

    validateSoftEntityExists("meterReadSeq", 14, id, entity);

    return entity;
  }

  /**
   * Returns the value of the "serviceAgreementTypeMTSNE" algorithm parameter.
   * 
   * @return The parameter value.
   */
  public final String getServiceAgreementTypeMTSNE() {
    // In this pair the NE variant comes first (15) and the E variant second (16), the reverse of
    // the ACDE/ACDNE and ESTE/ESTNE pairs.
    String result = getSoftParameter(15);

    if (result == null) {
      reportRequiredParameter("serviceAgreementTypeMTSNE", 15);
    }

    return result;
  }

  /**
   * Returns the value of the "serviceAgreementTypeMTSE" algorithm parameter.
   * 
   * @return The parameter value.
   */
  public final String getServiceAgreementTypeMTSE() {
    String result = getSoftParameter(16);

    if (result == null) {
      reportRequiredParameter("serviceAgreementTypeMTSE", 16);
    }

    return result;
  }

  /**
   * Returns the value of the "newAccountChar" algorithm parameter.
   * 
   * @return The Characteristic Type.
   */
  public final com.norritec.base.domain.common.characteristicType.CharacteristicType getNewAccountChar() {
    // newAccountChar is position 17 here but position 1 in CmActivateMasterSA_Gen.
    String entityId = getSoftParameter(17);

    com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
        entityId);
    com.norritec.base.domain.common.characteristicType.CharacteristicType entity = id.getEntity();

    validateSoftEntityExists("newAccountChar", 17, id, entity);

    return entity;
  }

  /**
   * Returns the value of the "billFactorFlag" algorithm parameter.
   * 
   * @return The parameter value.
   */
  public final String getBillFactorFlag() {
    // The flag is returned as the raw string. No allowed values are enforced here.
    String result = getSoftParameter(18);

    if (result == null) {
      reportRequiredParameter("billFactorFlag", 18);
    }

    return result;
  }

  /**
   *Validates the parameter types for the algorithm.
   */
  protected final void validateParameterTypes() {
    // Every getter is called in position order only for its check, and the results are discarded.
    // A new parameter needs its getter added to this list as well.
    getFatherName();
    getIdNum();
    getIdType();
    getServiceAgreementTypeACDE();
    getServiceAgreementTypeACDNE();
    getServiceAgreementTypeESTE();
    getServiceAgreementTypeESTNE();
    getServiceAgreementTypeLPSCNE();
    getMasterSA();
    getAppName();
    getFaxNumber();
    getLandLine();
    getMobileNumber();
    getCotChar();
    getMeterReadSeq();
    getServiceAgreementTypeMTSNE();
    getServiceAgreementTypeMTSE();
    getNewAccountChar();
    getBillFactorFlag();
  }
}
