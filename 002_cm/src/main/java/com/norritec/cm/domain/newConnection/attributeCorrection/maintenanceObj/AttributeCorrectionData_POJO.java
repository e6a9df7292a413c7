package com.norritec.cm.domain.newConnection.attributeCorrection.maintenanceObj;

import com.norritec.base.api.datatypes.Date;

/**
 * Hibernate POJO.
 */
public class AttributeCorrectionData_POJO {

  /** Primary key. */
  private AttributeCorrectionData_POJO_Id id;

  /**
   * These fields mirror AttributeCorrectionData_Per one for one, with the same names and types. A
   * field added here should also be added there and to its DTO copy code.
   */
  private String user;
  private String oldNewVal;
  private String attrType;
  private String attrName;
  private String reviewBy;
  private String apprRejBy;
  /**
   * Uses the framework Date type, not java.util.Date, as the matching field in
   * AttributeCorrectionData_Per does.
   */
  private Date creDate;
  private String apprStatus;
  private String colExt1;
  private String colExt2;
  private String colExt3;
  private String colExt4;
  private String colExt5;
  private String caseStatus;

  /**
   * The key type is AttributeCorrectionData_POJO_Id, not AttributeCorrectionData_Id.
   * AttributeCorrectionData_POJO_IdType builds it from the stored string.
   */
  public AttributeCorrectionData_POJO_Id getId() {
    return this.id;
  }

  public void setId(AttributeCorrectionData_POJO_Id newId) {
    this.id = newId;
  }

  /**
   * 
   * @return value of user.
   */
  public String getUser() {
    return this.user;
  }

  /**
   * Set the value of user.
   * @param value .
   */
  public void setUser(String value) {
    // Setters here assign directly, with no freshness check and no validation, so null is stored
    // as given.
    this.user = value;
  }
  /**
   * 
   * @return value of oldNewVal.
   */
  public String getOldNewVal() {
    return this.oldNewVal;
  }

  /**
   * Set the value of oldNewVal.
   * @param value .
   */
  public void setOldNewVal(String value) {
    this.oldNewVal = value;
  }
  /**
   * 
   * @return value of attrType.
   */
  public String getAttrType() {
    return this.attrType;
  }

  /**
   * Set the value of attrType.
   * @param value .
   */
  public void setAttrType(String value) {
    this.attrType = value;
  }
  /**
   * 
   * @return value of attrName.
   */
  
  public String getAttrName() {
    return this.attrName;
  }
  /**
   * Set the value of attrName.
   * @param value .
   */
  public void setAttrName(String value) {
    this.attrName = value;
  }
  /**
   * 
   * @return value of reviewBy.
   */
  public String getReviewBy() {
    return this.reviewBy;
  }

  /**
   * Set the value of reviewBy.
   * @param value .
   */
  public void setReviewBy(String value) {
    this.reviewBy = value;
  }
  /**
   * 
   * @return value of apprRejBy.
   */
  public String getApprRejBy() {
    return this.apprRejBy;
  }

  /**
   * Set the value of apprRejBy.
   * @param value .
   */
  public void setApprRejBy(String value) {
    this.apprRejBy = value;
  }
  /**
   * 
   * @return value of creDate.
   */
  public Date getCreDate() {
    return this.creDate;
  }

  /**
   * Set the value of creDate.
   * @param value .
   */
  public void setCreDate(Date value) {
    this.creDate = value;
  }
  /**
   * 
   * @return value of apprStatus.
   */
  public String getApprStatus() {
    return this.apprStatus;
  }

  /**
   * Set the value of apprStatus.
   * @param value .
   */
  public void setApprStatus(String value) {
    this.apprStatus = value;
  }
  /**
   * 
   * @return value of colExt1.
   */
  public String getColExt1() {
    return this.colExt1;
  }

  /**
   * Set the value of colExt1.
   * @param value .
   */
  public void setColExt1(String value) {
    this.colExt1 = value;
  }
  /**
   * 
   * @return value of colExt2.
   */
  public String getColExt2() {
    return this.colExt2;
  }

  /**
   * Set the value of colExt2.
   * @param value .
   */
  public void setColExt2(String value) {
    this.colExt2 = value;
  }
  /**
   * 
   * @return value of colExt3.
   */
  public String getColExt3() {
    return this.colExt3;
  }

  /**
   * Set the value of colExt3.
   * @param value .
   */
  public void setColExt3(String value) {
    this.colExt3 = value;
  }
  /**
   * 
   * @return value of colExt4.
   */
  public String getColExt4() {
    return this.colExt4;
  }

  /**
   * Set the value of colExt4.
   * @param value .
   */
  public void setColExt4(String value) {
    this.colExt4 = value;
  }
  /**
   * 
   * @return value of colExt5.
   */
  public String getColExt5() {
    return this.colExt5;
  }

  /**
   * Set the value of colExt5.
   * @param value .
   */
  public void setColExt5(String value) {
    this.colExt5 = value;
  }
  /**
   * 
   * @return value of caseStatus.
   */
  public String getCaseStatus() {
    return this.caseStatus;
  }

  /**
   * Set the value of caseStatus.
   * @param value .
   */
  public void setCaseStatus(String value) {
    this.caseStatus = value;
  }

  /**
   * Reads id.toString(), so setId must have run before this is called.
   */
  @Override
  public String toString() {
    return new StringBuilder("Entity: ").append(this.id.toString()).toString();
  }

}
