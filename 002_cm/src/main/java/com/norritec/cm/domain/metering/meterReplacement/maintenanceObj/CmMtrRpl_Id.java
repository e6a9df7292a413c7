/*
 * Typed string identifier for the meter replacement entity, keyed by the new meter's id; the base
 * class uses the column name, entity name, size limit and Hibernate type returned here to map and
 * check it.
 */
package com.norritec.cm.domain.metering.meterReplacement.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * 
 * Contains the id definition for Meter Replacement Maintenance business object.
 **/
@SuppressWarnings("serial")
public class CmMtrRpl_Id extends StringId<CmMtrRpl> {

  public static final int FIELD_SIZE = 10;
  /**
   * Shared constant id that the persistent class passes to add-time id validation when the
   * incoming record carries no id.
   */
  public static final CmMtrRpl_Id NULL = new CmMtrRpl_Id("");

  public CmMtrRpl_Id(String newMeterId) {
    super(newMeterId);
  }

  public CmMtrRpl_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "NEW_MTR_ID";
  }

  @Override
  public String getEntityName() {
    return "cmMtrRpl";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  @Override
  public Class<CmMtrRpl> getEntityInterface() {
    return CmMtrRpl.class;
  }
}
