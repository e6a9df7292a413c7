/*
 * String key for payment distributions, 12 characters wide, tied to column DIST_ID, entity
 * cmPayDist and interface CmPayDist. Values are stored through the generic StringIdType.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmPayDist_Id extends StringId<CmPayDist> {
public static final int FIELD_SIZE = 12;
/**
 * Shared constant for the case where a distribution has no id.
 */
public static final CmPayDist_Id NULL = new CmPayDist_Id("");

  public CmPayDist_Id(String distId) {
    super(distId);
  }

  /**
   * Alternative constructor that builds the key from a map of values, handing it to StringId
   * unchanged.
   */
  public CmPayDist_Id(Map valuePairs) {
    super(valuePairs);
  }

  public String getFieldName() {
    return "DIST_ID";
  }

  public String getEntityName() {
    return "cmPayDist";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  /**
   * Uses the shared StringIdType rather than a type class specific to this entity.
   */
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  public Class<CmPayDist> getEntityInterface() {
    return CmPayDist.class;
  }
}
