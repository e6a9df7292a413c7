/*
 * Plain holder for a bill revision units row. It holds a composite id, meter badge number, unit of
 * measure, time of use, assessed units and full scale (both as ICU BigDecimal), and a version.
 * Each field has a getter and setter with no checks.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;

public class BillRevisionUnits_POJO {
  private BillRevisionUnits_POJO_Id id;
  private String meterBadgeNumber;
  private String unitOfMeasure;
  private String timeOfUse;
  private BigDecimal assessedUnits;
  private BigDecimal fullScale;
  /**
   * Public, so it can be read or written directly as well as through getVersion and setVersion.
   */
  public long version;

  public BillRevisionUnits_POJO_Id getId() {
    return this.id;
  }

  public void setId(BillRevisionUnits_POJO_Id newId) {
    this.id = newId;
  }
  
  public String getMeterBadgeNumber() {
    return this.meterBadgeNumber;
  }

  public void setMeterBadgeNumber(String value) {
    this.meterBadgeNumber = value;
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
  
  public BigDecimal getAssessedUnits() {
    return this.assessedUnits;
  }

  public void setAssessedUnits(BigDecimal value) {
    this.assessedUnits = value;
  }
  
  public BigDecimal getFullScale() {
    return this.fullScale;
  }

  public void setFullScale(BigDecimal value) {
    this.fullScale = value;
  }

  public long getVersion() {
    return this.version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  @Override
  public String toString() {
    // Reads id without a null check, so setId must have been called first.
    return new StringBuilder("Entity: ").append(this.id.toString()).toString();
  }
}
