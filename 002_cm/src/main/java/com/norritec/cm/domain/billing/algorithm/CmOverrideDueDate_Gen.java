/*
 * Reads the eleven soft parameters of the CmOverrideDueDate algorithm by position and offers them
 * as named accessors, leaving the due-date logic to a subclass. String accessors report an empty
 * slot as required and return the raw text, the work calendar accessor resolves slot 3 to an
 * entity and validates that it exists, and validateParameterTypes calls each accessor once.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.domain.common.workCalendar.WorkCalendar_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameter accessors for the CmOverrideDueDate algorithm.
 */
public abstract class CmOverrideDueDate_Gen extends AbstractAlgorithmComponent implements CmOverrideDueDate {

  public CmOverrideDueDate_Gen() {
    super();
  }

  /**
   * The same names appear as slots 12 to 22 of CmOverrideDueDateNew, in the same order, so slot n
   * here matches slot n plus 12 there; for example, BatchSbmDueDays is slot 10 here and 22 there,
   * and a parameter's position depends on which algorithm it is configured for.
   */
  public final String getBatchGovernmentFinalBillDueDays() {
    String value = getSoftParameter(0);
    if (value == null) {
      reportRequiredParameter("BatchGovernmentFinalBillDueDays", 0);
    }
    return value;
  }

  public final String getBatchNonGovernmentFinalBillDueDays() {
    String value = getSoftParameter(1);
    if (value == null) {
      reportRequiredParameter("BatchNonGovernmentFinalBillDueDays", 1);
    }
    return value;
  }

  public final String getBatchGovernmentGeneralBillDueDays() {
    String value = getSoftParameter(2);
    if (value == null) {
      reportRequiredParameter("BatchGovernmentGeneralBillDueDays", 2);
    }
    return value;
  }

  /**
   * The id text from slot 3 is turned into a WorkCalendar_Id and looked up, and the existence
   * check runs on that lookup result, which is then returned unchanged.
   */
  public final com.norritec.base.domain.common.workCalendar.WorkCalendar getWorkCalendarValue() {
    String id = getSoftParameter(3);
    WorkCalendar_Id entityId = new WorkCalendar_Id(id);
    com.norritec.base.domain.common.workCalendar.WorkCalendar result = (com.norritec.base.domain.common.workCalendar.WorkCalendar) entityId
        .getEntity();
    validateSoftEntityExists("WorkCalendarValue", 3, entityId, result);

    return result;
  }

  public final String getOnlineBillDueDays() {
    String value = getSoftParameter(4);
    if (value == null) {
      reportRequiredParameter("OnlineBillDueDays", 4);
    }
    return value;
  }

  public final String getBatchNonGovernmentDSNDSGeneralBiMonthlyBillDueDays() {
    String value = getSoftParameter(5);
    if (value == null) {
      reportRequiredParameter("BatchNonGovernmentDSNDSGeneralBiMonthlyBillDueDays", 5);
    }
    return value;
  }

  public final String getBatchGovernmentFinalBillDueDaysForMonthly() {
    String value = getSoftParameter(6);
    if (value == null) {
      reportRequiredParameter("BatchGovernmentFinalBillDueDaysForMonthly", 6);
    }
    return value;
  }

  public final String getBatchGovernmentGeneralBillDueDaysForMonthly() {
    String value = getSoftParameter(7);
    if (value == null) {
      reportRequiredParameter("BatchGovernmentGeneralBillDueDaysForMonthly", 7);
    }
    return value;
  }

  public final String getBatchNonGovernmentGeneralMonthlyBillDueDays() {
    String value = getSoftParameter(8);
    if (value == null) {
      reportRequiredParameter("BatchNonGovernmentGeneralMonthlyBillDueDays", 8);
    }
    return value;
  }

  public final String getBatchNonGovernmentFinalBillDueDaysForMonthly() {
    String value = getSoftParameter(9);
    if (value == null) {
      reportRequiredParameter("BatchNonGovernmentFinalBillDueDaysForMonthly", 9);
    }
    return value;
  }

  /**
   * Slot 10 is the last one read here, so all eleven slots, 0 through 10, are expected to be set.
   */
  public final String getBatchSbmDueDays() {
    String value = getSoftParameter(10);
    if (value == null) {
      reportRequiredParameter("BatchSbmDueDays", 10);
    }
    return value;
  }

  @Override
  protected final void validateParameterTypes() {
    getBatchGovernmentFinalBillDueDays();
    getBatchNonGovernmentFinalBillDueDays();
    getBatchGovernmentGeneralBillDueDays();
    getWorkCalendarValue();
    getOnlineBillDueDays();
    getBatchNonGovernmentDSNDSGeneralBiMonthlyBillDueDays();
    getBatchGovernmentFinalBillDueDaysForMonthly();
    getBatchGovernmentGeneralBillDueDaysForMonthly();
    getBatchNonGovernmentGeneralMonthlyBillDueDays(); 
    getBatchNonGovernmentFinalBillDueDaysForMonthly();
    getBatchSbmDueDays();
  }
}
