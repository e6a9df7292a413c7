/*
 * Carries the values of one estimation detail record outside the entity, with a getter and setter
 * for each read value, comment, time of use and unit of measure on CmEstimationDetail. A new
 * instance starts with zero in every decimal and an empty string in every text field. getId and
 * newEntity cast the results of the inherited getAbstractId and abstractNewEntity to this entity's
 * types.
 */
package com.norritec.cm.domain.metering.meterReads.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmEstimationDetail_DTO
  extends AbstractDataTransferObject<CmEstimationDetail>
{
  /**
   * Because of these defaults, reading any field of a freshly built object never returns null.
   */
  private BigDecimal readP1 = BigDecimal.ZERO;
  
  private BigDecimal readP2 = BigDecimal.ZERO;
  
  private BigDecimal readP3 = BigDecimal.ZERO;
  
  private BigDecimal readP4 = BigDecimal.ZERO;
  
  private BigDecimal readP5 = BigDecimal.ZERO;
  
  private BigDecimal readP6 = BigDecimal.ZERO;
  
  private BigDecimal readDS1 = BigDecimal.ZERO;
  
  private BigDecimal readDS2 = BigDecimal.ZERO;
  
  private String readComment = "";
  
  private String timeOfUse = "";
  
  private String unitOfMeasure = "";
  
  private String readComment1 = "";
  
  private BigDecimal readP7 = BigDecimal.ZERO;
  
  private String readComment2 = "";
  
  private String readComment3 = "";
  
  private String readComment4 = "";
  
  public CmEstimationDetail_DTO() {}
  
  /**
   * Returns the same name as getEntityName in CmEstimationDetail.EntityProperties.
   */
  public String entityName()
  {
    return "cmEstimationDetail";
  }
  
  public CmEstimationDetail_Id getId()
  {
    return (CmEstimationDetail_Id)getAbstractId();
  }
  
  public BigDecimal getReadP1()
  {
    return this.readP1;
  }
  
  /**
   * Stores the value unchanged, including null or any scale; the 15 and 6 sizes from the entity
   * metadata are not applied here, and the other decimal setters behave the same way.
   */
  public void setReadP1(BigDecimal value)
  {
    this.readP1 = value;
  }
  
  public BigDecimal getReadP2()
  {
    return this.readP2;
  }
  
  public void setReadP2(BigDecimal value)
  {
    this.readP2 = value;
  }
  
  public BigDecimal getReadP3()
  {
    return this.readP3;
  }
  
  public void setReadP3(BigDecimal value)
  {
    this.readP3 = value;
  }
  
  public BigDecimal getReadP4()
  {
    return this.readP4;
  }
  
  public void setReadP4(BigDecimal value)
  {
    this.readP4 = value;
  }
  
  public BigDecimal getReadP5()
  {
    return this.readP5;
  }
  
  public void setReadP5(BigDecimal value)
  {
    this.readP5 = value;
  }
  
  public BigDecimal getReadP6()
  {
    return this.readP6;
  }
  
  public void setReadP6(BigDecimal value)
  {
    this.readP6 = value;
  }
  
  public BigDecimal getReadDS1()
  {
    return this.readDS1;
  }
  
  public void setReadDS1(BigDecimal value)
  {
    this.readDS1 = value;
  }
  
  public BigDecimal getReadDS2()
  {
    return this.readDS2;
  }
  
  public void setReadDS2(BigDecimal value)
  {
    this.readDS2 = value;
  }
  
  public String getReadComment()
  {
    return this.readComment;
  }
  
  public void setReadComment(String value)
  {
    // Passes the field name and the 254 limit through the inherited modifyVarCharString and stores
    // what it returns; the four other comment setters follow the same pattern.
    this.readComment = modifyVarCharString("readComment", value, 254);
  }
  
  public String getTimeOfUse()
  {
    return this.timeOfUse;
  }
  
  public void setTimeOfUse(String value)
  {
    // Stores the value directly with no modifyVarCharString call, as setUnitOfMeasure does.
    this.timeOfUse = value;
  }
  
  public String getUnitOfMeasure()
  {
    return this.unitOfMeasure;
  }
  
  public void setUnitOfMeasure(String value)
  {
    this.unitOfMeasure = value;
  }
  
  public String getReadComment1()
  {
    return this.readComment1;
  }
  
  public void setReadComment1(String value)
  {
    this.readComment1 = modifyVarCharString("readComment1", value, 254);
  }
  
  public BigDecimal getReadP7()
  {
    return this.readP7;
  }
  
  public void setReadP7(BigDecimal value)
  {
    this.readP7 = value;
  }
  
  public String getReadComment2()
  {
    return this.readComment2;
  }
  
  public void setReadComment2(String value)
  {
    this.readComment2 = modifyVarCharString("readComment2", value, 254);
  }
  
  public String getReadComment3()
  {
    return this.readComment3;
  }
  
  public void setReadComment3(String value)
  {
    this.readComment3 = modifyVarCharString("readComment3", value, 254);
  }
  
  public String getReadComment4()
  {
    return this.readComment4;
  }
  
  public void setReadComment4(String value)
  {
    this.readComment4 = modifyVarCharString("readComment4", value, 254);
  }
  
  /**
   * Casts the inherited abstractNewEntity result to CmEstimationDetail.
   */
  public CmEstimationDetail newEntity()
  {
    return (CmEstimationDetail)abstractNewEntity();
  }
}
