package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

/**
 * This Algo is used to monitor whether any Field Activity is pending against Service Point. Once any
 * Field Activity is not in Complete/Cancel status, Algo would throw the error back to User by adding
 * a message from the repository.
 */
public abstract class CmFieldActivityStatusMonitor_Gen extends AbstractAlgorithmComponent implements
    CmFieldActivityStatusMonitor {

  /**
   * Soft parameter 0 names the field activity type to watch. validateSoftEntityExists reports the
   * parameter when no such type exists.
   */
  public final FieldActivityType getFATypeMonitor() {
    String idValue = getSoftParameter(0);

    FieldActivityType_Id id = new FieldActivityType_Id(idValue);
    FieldActivityType FATypeMonitor = id.getEntity();
    validateSoftEntityExists("FATypeMonitor", 0, id, FATypeMonitor);

    return FATypeMonitor;
  }

  /**
   * Calling the getter runs its existence check, so an unknown field activity type is reported
   * during parameter validation.
   */
  protected final void validateParameterTypes() {
    getFATypeMonitor();
  }

}
