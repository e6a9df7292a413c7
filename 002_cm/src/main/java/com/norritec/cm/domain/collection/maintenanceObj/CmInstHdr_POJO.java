/*
 * Plain bean carrying the same properties as CmInstHdr_DTO, keyed by a CmInstHdr_POJO_Id instead
 * of a CmInstHdr_Id. Unlike the DTO, its fields start out null rather than empty or zero. Every
 * setter stores its argument directly, with no length limit. Each getter returns the field as it
 * is, so a property that was never set reads as null.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;

import java.math.BigInteger;

public class CmInstHdr_POJO {
  /**
   * Identity of the bean, wrapping the INST_ID string; toString depends on this being set.
   */
  private CmInstHdr_POJO_Id id;

  private String accountId;

  private String adjustmentType;

  private String billCycle;

  private String businessObjectDataArea;

  private String category;

  private String closingSw;

  private String comments;

  private DateTime creationDateTime;

  private String excpMsg;

  private String imNo;

  /**
   * instAmt uses the ICU BigDecimal type, as the DTO and the entity do, not java.math.BigDecimal;
   * noOfInst, by contrast, is a java.math.BigInteger.
   */
  private BigDecimal instAmt;

  private String instFlag;

  private String instType;

  private BigInteger noOfInst;

  private String saType;

  private String sdoID;
  
  /**
   * Named payoffAmount here to match its accessors; the matching field in CmInstHdr_DTO is named
   * payOffAmount.
   */
  private Money payoffAmount;

  public CmInstHdr_POJO_Id getId() {
    return id;
  }

  public void setId(CmInstHdr_POJO_Id newId) {
    this.id =  newId;
  }

  public String getAccountId() {
    return accountId;
  }

  public void setAccountId(String value) {
    this.accountId = value;
  }

  public String getAdjustmentType() {
    return adjustmentType;
  }

  public void setAdjustmentType(String value) {
    this.adjustmentType = value;
  }

  public String getBillCycle() {
    return billCycle;
  }

  public void setBillCycle(String value) {
    this.billCycle = value;
  }

  public String getBusinessObjectDataArea() {
    return businessObjectDataArea;
  }

  public void setBusinessObjectDataArea(String value) {
    this.businessObjectDataArea = value;
  }

  public String getCategory() {
    return category;
  }

  public void setCategory(String value) {
    this.category = value;
  }

  public String getClosingSw() {
    return closingSw;
  }

  public void setClosingSw(String value) {
    this.closingSw = value;
  }

  public String getComments() {
    return comments;
  }

  public void setComments(String value) {
    this.comments = value;
  }

  public DateTime getCreationDateTime() {
    return creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    this.creationDateTime = value;
  }

  public String getExcpMsg() {
    return excpMsg;
  }

  public void setExcpMsg(String value) {
    this.excpMsg = value;
  }

  public String getImNo() {
    return imNo;
  }

  public void setImNo(String value) {
    this.imNo = value;
  }

  public BigDecimal getInstAmt() {
    return instAmt;
  }

  public void setInstAmt(BigDecimal value) {
    this.instAmt = value;
  }

  public String getInstFlag() {
    return instFlag;
  }

  public void setInstFlag(String value) {
    this.instFlag = value;
  }

  public String getInstType() {
    return instType;
  }

  public void setInstType(String value) {
    this.instType = value;
  }

  public BigInteger getNoOfInst() {
    return noOfInst;
  }

  public void setNoOfInst(BigInteger value) {
    this.noOfInst = value;
  }

  public String getSaType() {
    return saType;
  }

  public void setSaType(String value) {
    this.saType = value;
  }

  public String getSdoID() {
    return sdoID;
  }

  public void setSdoID(String value) {
    this.sdoID = value;
  }

  public Money getPayoffAmount() {
    return payoffAmount;
  }

  public void setPayoffAmount(Money value) {
    this.payoffAmount = value;
  }
  
  
  public String toString() {
    // Builds the text "Entity: " followed by the id's own toString. If no id has been set,
    // id.toString() throws NullPointerException, so call setId before printing or logging the
    // bean.
    return "Entity: " + id.toString();
  }
}
