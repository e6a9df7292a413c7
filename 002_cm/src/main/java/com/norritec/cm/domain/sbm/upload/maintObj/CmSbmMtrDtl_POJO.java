/*
 * Plain bean mirroring the meter detail entity: a composite key plus current and previous
 * readings, change units and unit of measure, each read and written through a getter and setter
 * that do no checking.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;

public class CmSbmMtrDtl_POJO {
  private CmSbmMtrDtl_POJO_Id id;
  
  /**
   * These amounts use ICU's com.ibm.icu.math.BigDecimal, not java.math.BigDecimal.
   */
  private BigDecimal curMr;
  
  private BigDecimal mtrChgUnits;
  
  private BigDecimal prevMr;
  
  private String uom;
  
  public CmSbmMtrDtl_POJO_Id getId() {
    return this.id;
  }
  
  public void setId(CmSbmMtrDtl_POJO_Id newId) {
    this.id = newId;
  }
  
  public BigDecimal getCurMr() {
    return this.curMr;
  }
  
  public void setCurMr(BigDecimal value) {
    this.curMr = value;
  }
  
  public BigDecimal getMtrChgUnits() {
    return this.mtrChgUnits;
  }
  
  public void setMtrChgUnits(BigDecimal value) {
    this.mtrChgUnits = value;
  }
  
  public BigDecimal getPrevMr() {
    return this.prevMr;
  }
  
  public void setPrevMr(BigDecimal value) {
    this.prevMr = value;
  }
  
  public String getUom() {
    return this.uom;
  }
  
  public void setUom(String value) {
    this.uom = value;
  }
  
  /**
   * Shows only the key and calls id.toString(), so id must be set first.
   */
  public String toString() {
    return (new StringBuilder())
      .append("Entity: ")
      .append(this.id.toString())
      .toString();
  }
}
