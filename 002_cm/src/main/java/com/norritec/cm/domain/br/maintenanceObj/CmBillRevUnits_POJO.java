/*
 * Plain holder for one unit row, keyed by a CmBillRevUnits_POJO_Id, with fields for badge, meter
 * configuration, unit of measure, time of use, debit and credit units, and an extension field.
 * Debit and credit units use the ICU BigDecimal type, not java.math. Getters and setters store and
 * return values without checks, and toString reports only the key.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.ibm.icu.math.BigDecimal;

public class CmBillRevUnits_POJO {
  private CmBillRevUnits_POJO_Id id;
  
  private String badgeNumber;
  private String meterConfigurationId;
  private String unitOfMeasure;
  private String timeOfUse;
  private BigDecimal debitUnits;
  private BigDecimal crUnits;
  private String billRevUnitsEx1;
  
  /**
   * Public, yet also exposed through getVersion and setVersion, so it can be read or written
   * either way.
   */
  public long version;
  
  public CmBillRevUnits_POJO_Id getId() {
    return this.id;
  }

  public void setId(CmBillRevUnits_POJO_Id newId) {
     this.id = newId;
  }
  
  public String getBadgeNumber() {
    return this.badgeNumber;
  }

  public void setBadgeNumber(String value) {
    this.badgeNumber = value;
  }

  public String getMeterConfigurationId() {
    return this.meterConfigurationId;
  }

  public void setMeterConfigurationId(String value) {
    this.meterConfigurationId = value;
  }

  public String getUnitOfMeasure() {
    return this.unitOfMeasure;
  }

  public void setUnitOfMeasure(String value) {
    this.unitOfMeasure = value;
  }

  public String getTimeOfUse() {
    return this.timeOfUse;
  }

  public void setTimeOfUse(String value) {
    this.timeOfUse = value;
  }

  public BigDecimal getDebitUnits() {
    return this.debitUnits;
  }

  public void setDebitUnits(BigDecimal value) {
    this.debitUnits = value;
  }

  public BigDecimal getCrUnits() {
    return this.crUnits;
  }

  public void setCrUnits(BigDecimal value) {
    this.crUnits = value;
  }

  public String getBillRevUnitsEx1() {
    return this.billRevUnitsEx1;
  }

  public void setBillRevUnitsEx1(String value) {
    this.billRevUnitsEx1 = value;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }
  /**
   * Calls toString on id directly, so id must be set first; the output is "Entity: " followed by
   * the key's own text.
   */
  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("Entity: ");
    b.append(this.id.toString());
    return b.toString();
  }

}
