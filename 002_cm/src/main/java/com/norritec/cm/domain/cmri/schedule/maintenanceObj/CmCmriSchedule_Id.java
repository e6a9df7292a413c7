/*
 * Wraps the schedule's single string key, the SCHEDULE_ID field, as a typed id for the schedule
 * entity, with a fixed key length of 12.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Note: do NOT place business logic in this class.
 */
public class CmCmriSchedule_Id extends StringId<CmCmriSchedule> {

  /**
   * Key length of 12, returned by fieldSize().
   */
  public static final int FIELD_SIZE = 12;
  /**
   * A shared constant instance built from an empty key string.
   */
  public static final CmCmriSchedule_Id NULL = new CmCmriSchedule_Id("");

  public CmCmriSchedule_Id(String scheduleId) {
    super(scheduleId);
  }

  /**
   * Builds the id from a map of field values, which StringId interprets.
   */
  public CmCmriSchedule_Id(Map valuePairs) {
    super(valuePairs);
  }

  public String getFieldName() {
    return "SCHEDULE_ID";
  }

  public String getEntityName() {
    return "cmCmriSchedule";
  }
  public int fieldSize() {
    return FIELD_SIZE;
  }
  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }
  @Override
  public Class<CmCmriSchedule> getEntityInterface() {
    return CmCmriSchedule.class;
  }
}
