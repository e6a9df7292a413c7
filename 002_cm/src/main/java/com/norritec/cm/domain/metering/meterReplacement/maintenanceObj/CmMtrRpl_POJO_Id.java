/*
 * Id type used by the plain Hibernate mapping of the meter replacement record; it reports the same
 * column, size and entity name as CmMtrRpl_Id and names that class so the framework can relate the
 * two.
 */
package com.norritec.cm.domain.metering.meterReplacement.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * 
 * Contains the id definition for Meter Replacement Maintenance business object.
 * 
 **/
@SuppressWarnings("serial")
public class CmMtrRpl_POJO_Id extends HibernatePOJOStringId {

  public static final int FIELD_SIZE = 10;

  public CmMtrRpl_POJO_Id(String newMeterId) {
    super(newMeterId);
  }

  @Override
  public String getFieldName() {
    return "NEW_MTR_ID";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  public String getEntityName() {
    return "cmMtrRpl";
  }

  @Override
  public String getSimpleIdClassName() {
    return "CmMtrRpl_Id";
  }
}
