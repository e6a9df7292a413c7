package com.norritec.cm.domain.collection.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Installments History
 */
public class CmInstDtl_DTO extends AbstractDataTransferObject<CmInstDtl> {
  
  /**
   * Account ID
   */
  private String accountId = "";
  
  /**
   * Adjustment ID
   */
  private String adjustmentId = "";
  
  /**
   * Adjustment Type
   */
  private String adjustmentType = "";
  
  /**
   * Bill Cycle
   */
  private String billCycle = "";
  
  /**
   * Business Object Data Area
   */
  private String businessObjectDataArea = "";
  
  /**
   * Closing Switch
   */
  private String closingSw = "";
  
  /**
   * Comments
   */
  private String comments = "";
  
  /**
   * Date/Time of Creation/Modification
   */
  private DateTime creationDateTime = null;
  
  /**
   * Exception Message
   */
  private String excpMsg = "";
  
  /**
   * Installment Amount
   */
  private BigDecimal instAmt = BigDecimal.ZERO;
  
  /**
   * Installment Flag
   */
  private String instFlag = "";
  
  /**
   * Installment Sequence
   */
  private BigInteger instSeq = BigInteger.ZERO;
  
  /**
   * PreCheck ID
   */
  private String preChkID = "";
  
  /**
   * Service Agreement ID
   */
  private String serviceAgreement = "";
  
  public String entityName() {
    return "cmInstDtl";
  }
  
  /**
   * The id is kept by the base transfer object and cast to CmInstDtl_Id here.
   */
  public CmInstDtl_Id getId() {
    return (CmInstDtl_Id) this.getAbstractId();
  }
  
  /**
   * Account ID
   */
  public String getAccountId() {
    // Strings default to "" rather than null, creationDateTime defaults to null, and instAmt and
    // instSeq default to ZERO. Setters store null as given, so getters can return null after a
    // null set.
    return this.accountId;
  }
  
  /**
   * Account ID
   */
  public void setAccountId(String value) {
    this.accountId = value;
  }
  
  /**
   * Adjustment ID
   */
  public String getAdjustmentId() {
    return this.adjustmentId;
  }
  
  /**
   * Adjustment ID
   */
  public void setAdjustmentId(String value) {
    this.adjustmentId = value;
  }
  
  /**
   * Adjustment Type
   */
  public String getAdjustmentType() {
    return this.adjustmentType;
  }
  
  /**
   * Adjustment Type
   */
  public void setAdjustmentType(String value) {
    this.adjustmentType = value;
  }
  
  /**
   * Bill Cycle
   */
  public String getBillCycle() {
    return this.billCycle;
  }
  
  /**
   * Bill Cycle
   */
  public void setBillCycle(String value) {
    this.billCycle = value;
  }
  
  /**
   * Business Object Data Area
   */
  public String getBusinessObjectDataArea() {
    return this.businessObjectDataArea;
  }
  
  /**
   * Business Object Data Area
   */
  public void setBusinessObjectDataArea(String value) {
    this.businessObjectDataArea = value;
  }
  
  /**
   * Closing Switch
   */
  public String getClosingSw() {
    return this.closingSw;
  }
  
  /**
   * Closing Switch
   */
  public void setClosingSw(String value) {
    this.closingSw = value;
  }
  
  /**
   * Comments
   */
  public String getComments() {
    return this.comments;
  }
  
  /**
   * Comments
   */
  public void setComments(String value) {
    // Goes through modifyVarCharString with limit 254, the column length of COMMENTS. Among the
    // string setters, only this one and setExcpMsg call it.
    this.comments = modifyVarCharString("comments", value, 254);
  }
  
  /**
   * Date/Time of Creation/Modification
   */
  public DateTime getCreationDateTime() {
    return this.creationDateTime;
  }
  
  /**
   * Date/Time of Creation/Modification
   */
  public void setCreationDateTime(DateTime value) {
    this.creationDateTime = value;
  }
  
  /**
   * Exception Message
   */
  public String getExcpMsg() {
    return this.excpMsg;
  }
  
  /**
   * Exception Message
   */
  public void setExcpMsg(String value) {
    // Goes through modifyVarCharString with limit 2000, the column length of EXCP_MSG.
    this.excpMsg = modifyVarCharString("excpMsg", value, 2000);
  }
  
  /**
   * Installment Amount
   */
  public BigDecimal getInstAmt() {
    return this.instAmt;
  }
  
  /**
   * Installment Amount
   */
  public void setInstAmt(BigDecimal value) {
    // Uses the ICU BigDecimal, not java.math. The column allows 15 digits with scale 2, for
    // example 1234567890123.45.
    this.instAmt = value;
  }
  
  /**
   * Installment Flag
   */
  public String getInstFlag() {
    return this.instFlag;
  }
  
  /**
   * Installment Flag
   */
  public void setInstFlag(String value) {
    this.instFlag = value;
  }
  
  /**
   * Installment Sequence
   */
  public BigInteger getInstSeq() {
    return this.instSeq;
  }
  
  /**
   * Installment Sequence
   */
  public void setInstSeq(BigInteger value) {
    // The column precision is 2 digits, so values fit within 0 to 99 in magnitude.
    this.instSeq = value;
  }
  
  /**
   * PreCheck ID
   */
  public String getPreChkID() {
    return this.preChkID;
  }
  
  /**
   * PreCheck ID
   */
  public void setPreChkID(String value) {
    this.preChkID = value;
  }
  
  /**
   * Service Agreement ID
   */
  public String getServiceAgreement() {
    return this.serviceAgreement;
  }
  
  /**
   * Service Agreement ID
   */
  public void setServiceAgreement(String value) {
    this.serviceAgreement = value;
  }
  
  /**
   * Base result cast to CmInstDtl.
   */
  public CmInstDtl newEntity() {
    return (CmInstDtl) abstractNewEntity();
  }
}
