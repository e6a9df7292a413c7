/*
 * Gives the schedule POJO its string key, reporting the same field name, entity name and key
 * length of 12 as CmCmriSchedule_Id.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * String id of the schedule POJO.
 */
public class CmCmriSchedule_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 12;

  public CmCmriSchedule_POJO_Id(String id) {
    super(id);
  }

  public String getFieldName() {
    return "SCHEDULE_ID";
  }

  /**
   * Must stay equal to CmCmriSchedule_Id.fieldSize().
   */
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "cmCmriSchedule";
  }

  /**
   * Names the typed id class that this POJO id corresponds to.
   */
  public String getSimpleIdClassName() {
    return "CmCmriSchedule_Id";
  }

}
