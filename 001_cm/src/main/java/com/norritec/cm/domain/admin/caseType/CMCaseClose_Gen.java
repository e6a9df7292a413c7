package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This algorithm is designed to close Complaint Case.
 * For each debt check enabled by parameter, the matching SA must exist. If its current balance is non zero,
 * the case moves to the next status once the number of days since its last FT was frozen is reached.
 * Optionally the case also moves to the next status once more than the number of days have passed since
 * it entered the initial status.
 */

abstract public class CMCaseClose_Gen extends AbstractAlgorithmComponent implements CMCaseClose {

  /**
   * <p>Parameter: No</p>
   * Process Fee, Secondory Seal Fee, Revisit Fee, Revise Estimation or Connection Charge - Debt Check?
   */
  public final String getProcessFee_Revisit_ReviseDebtCheck_YesorNo_() {
    // Optional flag with no required-parameter report. Callers trim it and compare it with "YES"
    // ignoring case, so any other value turns the check off.
    String result = getSoftParameter(0);
    return result;
  }

  /**
   * <p>Parameter: No</p>
   * Estimation Fee, SLC or LC - Debt Check?
   */
  public final String getEstimationFee_SLC_LC_DebtCheck_YesorNo_() {
    String result = getSoftParameter(1);
    return result;
  }

  /**
   * <p>Parameter: No</p>
   * Estimation Fee, Billable Charge - Debt Check?
   */
  public final String getEstimationFee_Billable_Charge_DebtCheck_YesorNo_() {
    String result = getSoftParameter(2);
    return result;
  }

  /**
   * <p>Parameter: No</p>
   * Close Case after number of hours?
   */
  public final String getCaseCloseNAfterHour_YesorNo_() {
    String result = getSoftParameter(3);
    return result;
  }

  /**
   * <p>Parameter: Yes</p>
   * Number of Days
   */
  public final String getNumberOfDays() {
    // Required. This is a whole-day count that the implementation parses with Integer.parseInt
    // each time it is used.
    String result = getSoftParameter(4);
    if (result == null) {
      reportRequiredParameter("NumberOfDays", 4);
    }
    return result;
  }

  /**
   * <p>Parameter: Yes</p>
   * Complaint Case Initial Status
   */
  public final String getInitialStatus() {
    // Compared, after trimming and ignoring case, against the status of each case log entry.
    String result = getSoftParameter(5);
    if (result == null) {
      reportRequiredParameter("InitialStatus", 5);
    }
    return result;
  }

  /**
   * <p>Parameter: Yes</p>
   * Complaint Case Closed Status
   */
  public final String getNextStatus() {
    // This status code is paired with the case's current case type to build the target
    // CaseStatus_Id.
    String result = getSoftParameter(6);
    if (result == null) {
      reportRequiredParameter("NextStatus", 6);
    }
    return result;
  }

  /**
   * Calls every getter once so that an unset required parameter (positions 4, 5 and 6) is reported
   * here. The returned values are discarded.
   */
  protected final void validateParameterTypes() {
    // Soft Parameter validation
    getProcessFee_Revisit_ReviseDebtCheck_YesorNo_();
    getEstimationFee_SLC_LC_DebtCheck_YesorNo_();
    getEstimationFee_Billable_Charge_DebtCheck_YesorNo_();
    getCaseCloseNAfterHour_YesorNo_();
    getNumberOfDays();
    getInitialStatus();
    getNextStatus();
  }
}
