/*
 * Reads fourteen positional soft parameters and turns each into a typed value: message number and
 * category as integers, four SA types as strings, and the rest as characteristic types, CIS
 * divisions or an adjustment type looked up by id. Entity getters pass the id and the found entity
 * to validateSoftEntityExists with the parameter name and index. Every parameter except the one at
 * index 2 is reported as required when absent; that one returns null instead. The numeric suffixes
 * in getter names do not follow parameter order, so a change must go by the index in each getter.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;

import java.math.BigInteger;

/**
 * @AlgorithmComponent()
 */
public abstract class CmCreateAdjForFieldServiceCharge_Gen
  extends AbstractAlgorithmComponent
  implements CmCreateAdjForFieldServiceCharge
{
  public final BigInteger getMessageNumber()
  {
    BigInteger result = getIntegerSoftParameter(0);
    if (result == null) {
      reportRequiredParameter("MessageNumber", 0);
    }
    return result;
  }

  public final BigInteger getMessageCategory()
  {
    BigInteger result = getIntegerSoftParameter(1);
    if (result == null) {
      reportRequiredParameter("MessageCategory", 1);
    }
    return result;
  }

  /**
   * Optional: with no value it returns null without reporting or validating, so callers must
   * handle null.
   */
  public final CharacteristicType getCaseId()
  {
    String idvalue = getSoftParameter(2);
    if (idvalue == null) {
      return null;
    }
    CharacteristicType_Id id = new CharacteristicType_Id(idvalue);
    CharacteristicType CaseId = (CharacteristicType) id
      .getEntity();
    validateSoftEntityExists("CaseId", 2, (EntityId) id, CaseId);
    return CaseId;
  }

  /**
   * Reports the parameter when absent, then still looks up and validates the characteristic type.
   */
  public final CharacteristicType getAdjustmentId()
  {
    String idvalue = getSoftParameter(3);
    if (idvalue == null) {
      this
        .reportRequiredParameter("AdjustmentId", 3);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(idvalue);
    CharacteristicType AdjustmentId = (CharacteristicType) id
      .getEntity();
    validateSoftEntityExists("AdjustmentId", 3, (EntityId) id, AdjustmentId);
    return AdjustmentId;
  }

  /**
   * Index 4 holds SA type 4 while SA type 3 is at index 5, so suffix and index run in opposite
   * directions.
   */
  public final String getSAType4()
  {
    String result = getSoftParameter(4);
    if (result == null) {
      reportRequiredParameter("SAType4", 4);
    }
    return result;
  }

  public final String getSAType3()
  {
    String result = getSoftParameter(5);
    if (result == null) {
      reportRequiredParameter("SAType3", 5);
    }
    return result;
  }

  /**
   * CIS division 4 is at index 6 and division 3 at index 7, each checked to exist.
   */
  public final CisDivision getCISDivision4()
  {
    String idvalue = getSoftParameter(6);
    if (idvalue == null) {
      reportRequiredParameter("CISDivision4", 6);
    }
    CisDivision_Id id = new CisDivision_Id(idvalue);
    CisDivision CISDivision4 = (CisDivision) id.getEntity();
    validateSoftEntityExists("CISDivision4", 6, (EntityId) id, CISDivision4);
    return CISDivision4;
  }

  public final CisDivision getCISDivision3()
  {
    String idvalue = getSoftParameter(7);
    if (idvalue == null) {
      reportRequiredParameter("CISDivision3", 7);
    }
    CisDivision_Id id = new CisDivision_Id(idvalue);
    CisDivision CISDivision3 = (CisDivision) id.getEntity();
    validateSoftEntityExists("CISDivision3", 7, (EntityId) id, CISDivision3);
    return CISDivision3;
  }

  /**
   * SA type 2 is at index 8 and SA type 1 at index 9.
   */
  public final String getSAType2()
  {
    String result = getSoftParameter(8);
    if (result == null) {
      reportRequiredParameter("SAType2", 8);
    }
    return result;
  }

  public final String getSAType1()
  {
    String result = getSoftParameter(9);
    if (result == null) {
      reportRequiredParameter("SAType1", 9);
    }
    return result;
  }

  /**
   * CIS division 2 is at index 10 and division 1 at index 11.
   */
  public final CisDivision getCISDivision2()
  {
    String idvalue = getSoftParameter(10);
    if (idvalue == null) {
      reportRequiredParameter("CISDivision2", 10);
    }
    CisDivision_Id id = new CisDivision_Id(idvalue);
    CisDivision CISDivision2 = (CisDivision) id.getEntity();
    validateSoftEntityExists("CISDivision2", 10, (EntityId) id, CISDivision2);
    return CISDivision2;
  }

  public final CisDivision getCISDivision1()
  {
    String idvalue = getSoftParameter(11);
    if (idvalue == null) {
      reportRequiredParameter("CISDivision1", 11);
    }
    CisDivision_Id id = new CisDivision_Id(idvalue);
    CisDivision CISDivision1 = (CisDivision) id.getEntity();
    validateSoftEntityExists("CISDivision1", 11, (EntityId) id, CISDivision1);
    return CISDivision1;
  }

  /**
   * The adjustment type at index 12 is looked up as an entity and checked to exist.
   */
  public final AdjustmentType getCAdjustmentType()
  {
    String idvalue = getSoftParameter(12);
    if (idvalue == null) {
      reportRequiredParameter("CAdjustmentType", 12);
    }
    AdjustmentType_Id id = new AdjustmentType_Id(idvalue);
    AdjustmentType CAdjustmentType = (AdjustmentType) id.getEntity();
    validateSoftEntityExists("CAdjustmentType", 12, (EntityId) id, CAdjustmentType);
    return CAdjustmentType;
  }

  /**
   * The field charges characteristic type at index 13 follows the same required-then-validate
   * pattern.
   */
  public final CharacteristicType getFieldCharges()
  {
    String idvalue = getSoftParameter(13);
    if (idvalue == null) {
      reportRequiredParameter("FieldCharges", 13);
    }

    CharacteristicType_Id id = new CharacteristicType_Id(idvalue);
    CharacteristicType FieldCharges = (CharacteristicType) id
      .getEntity();
    validateSoftEntityExists("FieldCharges", 13, (EntityId) id, FieldCharges);
    return FieldCharges;
  }

  /**
   * Calls all fourteen getters in declared order, so each missing required value is reported and
   * each configured id is checked to exist, while an empty index 2 passes silently.
   */
  protected final void validateParameterTypes()
  {
    getMessageNumber();
    getMessageCategory();
    getCaseId();
    getAdjustmentId();
    getSAType4();
    getSAType3();
    getCISDivision4();
    getCISDivision3();
    getSAType2();
    getSAType1();
    getCISDivision2();
    getCISDivision1();
    getCAdjustmentType();
    getFieldCharges();
  }
}
