/*
 * Reads the algorithm's soft parameters by fixed position and exposes each one as a named accessor
 * for a concrete due-date algorithm to use. Each string accessor fetches one slot, reports the
 * slot as required when it is empty, and returns the raw text without parsing it, so callers must
 * turn day counts into numbers themselves. The work calendar accessor instead resolves its slot to
 * an entity and checks that the entity exists. validateParameterTypes ties them together by
 * calling every accessor once, while the CmOverrideDueDateNew methods such as invoke stay abstract
 * here for a subclass to supply.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.domain.common.workCalendar.WorkCalendar_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameter accessors for the CmOverrideDueDateNew algorithm.
 */
public abstract class CmOverrideDueDateNew_Gen extends AbstractAlgorithmComponent implements CmOverrideDueDateNew {

  /**
   * The constructor only delegates to the superclass and holds no state of its own, since every
   * accessor reads the parameter store again on each call.
   */
  public CmOverrideDueDateNew_Gen() {
    super();
  }

  /**
   * Slot 0 holds the value for this group, and slot numbers must match the order in which the
   * algorithm's parameters are configured, so renumbering these accessors would make each one read
   * another parameter's value.
   */
  public final String getGovtEBILLGeneralBillDueDaysForMonthly() {
    String value = getSoftParameter(0);
    if (value == null) {
      // The slot number and name passed here identify the missing parameter; if this call returns
      // normally, the null value still falls through to the return below.
      reportRequiredParameter("GovtEBILLGeneralBillDueDaysForMonthly", 0);
    }
    return value;
  }

  public final String getGovtEBILLGeneralBillDueDaysForBiMonthly() {
    String value = getSoftParameter(1);
    if (value == null) {
      reportRequiredParameter("GovtEBILLGeneralBillDueDaysForBiMonthly", 1);
    }
    return value;
  }

  public final String getNonGovtEBILLGeneralBillDueDaysForBiMonthly() {
    String value = getSoftParameter(2);
    if (value == null) {
      reportRequiredParameter("NonGovtEBILLGeneralBillDueDaysForBiMonthly", 2);
    }
    return value;
  }

  public final String getNonGovtEBILLGeneralBillDueDaysForMonthly() {
    String value = getSoftParameter(3);
    if (value == null) {
      reportRequiredParameter("NonGovtEBILLGeneralBillDueDaysForMonthly", 3);
    }
    return value;
  }

  public final String getNonGovtSbmGeneralBillDueDaysForMonthly() {
    String value = getSoftParameter(4);
    if (value == null) {
      reportRequiredParameter("NonGovtSbmGeneralBillDueDaysForMonthly", 4);
    }
    return value;
  }

  public final String getNonGovtSbmGeneralBillDueDaysForBiMonthly() {
    String value = getSoftParameter(5);
    if (value == null) {
      reportRequiredParameter("NonGovtSbmGeneralBillDueDaysForBiMonthly", 5);
    }
    return value;
  }

  public final String getGovtSbmGeneralBillDueDaysForBiMonthly() {
    String value = getSoftParameter(6);
    if (value == null) {
      reportRequiredParameter("GovtSbmGeneralBillDueDaysForBiMonthly", 6);
    }
    return value;
  }

  public final String getGovtSbmGeneralBillDueDaysForMonthly() {
    String value = getSoftParameter(7);
    if (value == null) {
      reportRequiredParameter("GovtSbmGeneralBillDueDaysForMonthly", 7);
    }
    return value;
  }

  public final String getNonGovtSbmFinalBillDueDaysForBiMonthly() {
    String value = getSoftParameter(8);
    if (value == null) {
      reportRequiredParameter("NonGovtSbmFinalBillDueDaysForBiMonthly", 8);
    }
    return value;
  }

  public final String getNonGovtSbmFinalBillDueDaysForMonthly() {
    String value = getSoftParameter(9);
    if (value == null) {
      reportRequiredParameter("NonGovtSbmFinalBillDueDaysForMonthly", 9);
    }
    return value;
  }

  public final String getGovtSbmFinalBillDueDaysForBiMonthly() {
    String value = getSoftParameter(10);
    if (value == null) {
      reportRequiredParameter("GovtSbmFinalBillDueDaysForBiMonthly", 10);
    }
    return value;
  }

  public final String getGovtSbmFinalBillDueDaysForMonthly() {
    String value = getSoftParameter(11);
    if (value == null) {
      reportRequiredParameter("GovtSbmFinalBillDueDaysForMonthly", 11);
    }
    return value;
  }

  public final String getBatchGovernmentFinalBillDueDays() {
    String value = getSoftParameter(12);
    if (value == null) {
      reportRequiredParameter("BatchGovernmentFinalBillDueDays", 12);
    }
    return value;
  }

  public final String getBatchNonGovernmentFinalBillDueDays() {
    String value = getSoftParameter(13);
    if (value == null) {
      reportRequiredParameter("BatchNonGovernmentFinalBillDueDays", 13);
    }
    return value;
  }

  public final String getBatchGovernmentGeneralBillDueDays() {
    String value = getSoftParameter(14);
    if (value == null) {
      reportRequiredParameter("BatchGovernmentGeneralBillDueDays", 14);
    }
    return value;
  }

  /**
   * Unlike the other accessors, this one returns an entity: the id text from slot 15 is wrapped in
   * a WorkCalendar_Id and looked up, and the lookup result is checked for existence under the same
   * name and slot before it is returned.
   */
  public final com.norritec.base.domain.common.workCalendar.WorkCalendar getWorkCalendarValue() {
    String id = getSoftParameter(15);
    WorkCalendar_Id entityId = new WorkCalendar_Id(id);
    com.norritec.base.domain.common.workCalendar.WorkCalendar result = (com.norritec.base.domain.common.workCalendar.WorkCalendar) entityId
        .getEntity();
    // Validation runs after the lookup so it can compare the id with the entity found, and the
    // returned result is the same object that was checked.
    validateSoftEntityExists("WorkCalendarValue", 15, entityId, result);

    return result;
  }

  public final String getOnlineBillDueDays() {
    String value = getSoftParameter(16);
    if (value == null) {
      reportRequiredParameter("OnlineBillDueDays", 16);
    }
    return value;
  }

  public final String getBatchNonGovernmentDSNDSGeneralBiMonthlyBillDueDays() {
    String value = getSoftParameter(17);
    if (value == null) {
      reportRequiredParameter("BatchNonGovernmentDSNDSGeneralBiMonthlyBillDueDays", 17);
    }
    return value;
  }

  public final String getBatchGovernmentFinalBillDueDaysForMonthly() {
    String value = getSoftParameter(18);
    if (value == null) {
      reportRequiredParameter("BatchGovernmentFinalBillDueDaysForMonthly", 18);
    }
    return value;
  }

  public final String getBatchGovernmentGeneralBillDueDaysForMonthly() {
    String value = getSoftParameter(19);
    if (value == null) {
      reportRequiredParameter("BatchGovernmentGeneralBillDueDaysForMonthly", 19);
    }
    return value;
  }

  public final String getBatchNonGovernmentGeneralMonthlyBillDueDays() {
    String value = getSoftParameter(20);
    if (value == null) {
      reportRequiredParameter("BatchNonGovernmentGeneralMonthlyBillDueDays", 20);
    }
    return value;
  }

  public final String getBatchNonGovernmentFinalBillDueDaysForMonthly() {
    String value = getSoftParameter(21);
    if (value == null) {
      reportRequiredParameter("BatchNonGovernmentFinalBillDueDaysForMonthly", 21);
    }
    return value;
  }

  /**
   * Slot 22 is the last one read by this class, so all 23 slots, 0 through 22, are expected to be
   * set for every accessor here to find a value.
   */
  public final String getBatchSbmDueDays() {
    String value = getSoftParameter(22);
    if (value == null) {
      reportRequiredParameter("BatchSbmDueDays", 22);
    }
    return value;
  }

  @Override
  protected final void validateParameterTypes() {
    getGovtEBILLGeneralBillDueDaysForMonthly();
    getGovtEBILLGeneralBillDueDaysForBiMonthly();
    getNonGovtEBILLGeneralBillDueDaysForBiMonthly();
    getNonGovtEBILLGeneralBillDueDaysForMonthly();
    getNonGovtSbmGeneralBillDueDaysForMonthly();
    getNonGovtSbmGeneralBillDueDaysForBiMonthly();
    getGovtSbmGeneralBillDueDaysForBiMonthly();
    getGovtSbmGeneralBillDueDaysForMonthly();
    getNonGovtSbmFinalBillDueDaysForBiMonthly();
    getNonGovtSbmFinalBillDueDaysForMonthly();
    getGovtSbmFinalBillDueDaysForBiMonthly();
    getGovtSbmFinalBillDueDaysForMonthly();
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
