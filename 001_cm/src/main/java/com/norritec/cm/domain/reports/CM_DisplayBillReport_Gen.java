package com.norritec.cm.domain.reports;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @BusinessComponent CM_DisplayBillReport.
 */

abstract public class CM_DisplayBillReport_Gen extends
    AbstractAlgorithmComponent implements CM_DisplayBillReport {
  public CM_DisplayBillReport_Gen() {
  }

  /**
   * This method returns the value of the "Utility SA Active Status Codes" parameter.
   */
  public final String getUtilitySAActiveStatusCodes() {
    // Positions 0 to 5 must follow the algorithm type's parameter order. An unset value is passed
    // to reportRequiredParameter, and whatever was read is still returned.
    String result = (String) getSoftParameter(0);

    if (result == null) {
      reportRequiredParameter("UtilitySAActiveStatusCodes", 0);
    }
    return result;
  }

  /**
   * This method returns the value of the "LMV/HV SA Char Type Code" parameter. This is the SA
   * characteristic type whose value is looked up for the service agreement.
   */
  public final String getLmvHvSaCharTypeCode() {
    // invoke trims this value and uses it as CHAR_TYPE_CD when it reads the service agreement's
    // characteristic.
    String result = (String) getSoftParameter(1);

    if (result == null) {
      reportRequiredParameter("LmvHvSaCharTypeCode", 1);
    }
    return result;
  }

  /**
   * This method returns the value of the "LMV Report Code" parameter.
   */
  public final String getLmvReportCode() {
    String result = (String) getSoftParameter(2);

    if (result == null) {
      reportRequiredParameter("LmvReportCode", 2);
    }
    return result;
  }

  /**
   * This method returns the value of the "HV Report Code 1" parameter.
   */
  public final String getHvReportCode1() {
    String result = (String) getSoftParameter(3);

    if (result == null) {
      reportRequiredParameter("HvReportCode1", 3);
    }
    return result;
  }

  /**
   * This method returns the value of the "HV Report Code 2" parameter.
   */
  public final String getHvReportCode2() {
    String result = (String) getSoftParameter(4);

    if (result == null) {
      reportRequiredParameter("HvReportCode2", 4);
    }
    return result;
  }

  /**
   * This method returns the value of the "Bill Char Type" parameter. This is the bill
   * characteristic type whose value is incremented on each display.
   */
  public final String getBillCharType() {
    // invoke compares this value case-insensitively with each bill characteristic type, and uses
    // it as the type of the counter it creates.
    String result = (String) getSoftParameter(5);

    if (result == null) {
      reportRequiredParameter("BillCharType", 5);
    }
    return result;
  }

  /**
   * Reads every parameter once, so each missing one is reported in a single pass.
   */
  protected final void validateParameterTypes() {
    getUtilitySAActiveStatusCodes();
    getLmvHvSaCharTypeCode();
    getLmvReportCode();
    getHvReportCode1();
    getHvReportCode2();
    getBillCharType();
  }

  /**
   * This setter and the following spot setters accept their values and ignore them; invoke reads
   * none of them.
   */
  public void setBatchRerunNumber(java.math.BigInteger batchRerunNumber) {
  }

  public void setBatchThreadNumber(java.math.BigInteger batchThreadNumber) {
  }

  public void setBatchThreadCount(java.math.BigInteger batchThreadCount) {
  }

  public void setStartBillId(String startBillId) {
  }

  public void setEndBillId(String endBillId) {
  }

  public void setExtractDateTime(com.norritec.base.api.datatypes.DateTime extractDateTime) {
  }

  public void setBillCount(java.math.BigInteger billCount) {
  }

  public void setBillRteTypeCd(String billRteTypeCd) {
  }

  public void setCisDivision(String cisDivision) {
  }

  public void setIsDoc1Extract(Bool isDoc1Extract) {
  }

  public void setIsWriteSummary(Bool isWriteSummary) {
  }
}
