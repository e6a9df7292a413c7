/*
 * Holds the field values of a cmInstHdr entity as a detached value object. CmInstHdr_Per.getDTO
 * fills one from the entity's fields, CmInstHdr_Per.setAbstractDTOValues reads one back into the
 * entity, and newEntity asks the base class to build a new entity from it. Fields start as empty
 * strings, zero numbers and Money.ZERO, and creationDateTime starts as null. Four text setters
 * pass the value through modifyVarCharString with a field name and a size limit; the other setters
 * store the value as given.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class CmInstHdr_DTO extends AbstractDataTransferObject<CmInstHdr>{

  /** Default field values */

  private String accountId = "";

  private String adjustmentType = "";

  private String billCycle = "";

  private String businessObjectDataArea = "";

  private String category = "";

  private String closingSw = "";

  private String comments = "";

  private DateTime creationDateTime = null;

  private String excpMsg = "";

  private String imNo = "";

  private BigDecimal instAmt = BigDecimal.ZERO;

  private String instFlag = "";

  private String instType = "";

  private BigInteger noOfInst = BigInteger.ZERO;

  private String saType = "";

  private String sdoID = "";
  
  /**
   * The field is spelled payOffAmount but is exposed as getPayoffAmount/setPayoffAmount, the
   * property name that CmInstHdr_Per and CmInstHdr_POJO also use.
   */
  private Money payOffAmount = Money.ZERO;

  /** Default constructor */
  public CmInstHdr_DTO() { }

  /**
   * @return The entity name for this DTO
   */
  public String entityName(){
    // Matches the name returned by CmInstHdr_Id.getEntityName and CmInstHdr_Per.entityName.
    return "cmInstHdr";
  }

  public CmInstHdr_Id getId(){
    // Casts the base-class id to CmInstHdr_Id. CmInstHdr_Per.getDTO stores its own CmInstHdr_Id
    // through setId, so the cast holds for DTOs built there; an id of any other type would throw
    // ClassCastException.
    return (CmInstHdr_Id)getAbstractId();
  }

  public String getAccountId() {
    return accountId;
  }

  public void setAccountId( String value ) {
    accountId = value;
  }

  public String getAdjustmentType() {
    return adjustmentType;
  }

  public void setAdjustmentType( String value ) {
    adjustmentType = value;
  }

  public String getBillCycle() {
    return billCycle;
  }

  public void setBillCycle( String value ) {
    billCycle = value;
  }

  public String getBusinessObjectDataArea() {
    return businessObjectDataArea;
  }

  public void setBusinessObjectDataArea( String value ) {
    businessObjectDataArea = value;
  }

  public String getCategory() {
    return category;
  }

  public void setCategory( String value ) {
    // Unlike most setters here, this one sends the value through modifyVarCharString with a limit
    // of 10. The category copied in CmInstHdr_Per.getDTO therefore passes this check as well.
    category = modifyVarCharString("category", value, 10);
  }

  public String getClosingSw() {
    return closingSw;
  }

  public void setClosingSw( String value ) {
    closingSw = value;
  }

  public String getComments() {
    return comments;
  }

  public void setComments( String value ) {
    comments = modifyVarCharString("comments", value, 254);
  }

  public DateTime getCreationDateTime() {
    return creationDateTime;
  }

  public void setCreationDateTime( DateTime value ) {
    creationDateTime = value;
  }

  public String getExcpMsg() {
    return excpMsg;
  }

  public void setExcpMsg( String value ) {
    // This is the largest limit in the class, 2000, compared with 254 for comments and imNo and 10
    // for category.
    excpMsg = modifyVarCharString("excpMsg", value, 2000);
  }

  public String getImNo() {
    return imNo;
  }

  public void setImNo( String value ) {
    imNo = modifyVarCharString("imNo", value, 254);
  }

  public BigDecimal getInstAmt() {
    return instAmt;
  }

  public void setInstAmt( BigDecimal value ) {
    instAmt = value;
  }

  public String getInstFlag() {
    return instFlag;
  }

  public void setInstFlag( String value ) {
    instFlag = value;
  }

  public String getInstType() {
    return instType;
  }

  public void setInstType( String value ) {
    instType = value;
  }

  public BigInteger getNoOfInst() {
    return noOfInst;
  }

  public void setNoOfInst( BigInteger value ) {
    noOfInst = value;
  }

  public String getSaType() {
    return saType;
  }

  public void setSaType( String value ) {
    saType = value;
  }

  public String getSdoID() {
    return sdoID;
  }

  public void setSdoID( String value ) {
    sdoID = value;
  }

  public Money getPayoffAmount() {
    return payOffAmount;
  }

  public void setPayoffAmount( Money value ) {
    payOffAmount = value;
  }
  /*
   *  Create a new entity from the values of this DTO.
   *  @return new entity for this DTO
   */
  public CmInstHdr newEntity(){
    return (CmInstHdr)abstractNewEntity();
  }
}
