/*
 * Declares the read-side shape of the cmEbillExtr entity as an abstract base over
 * AbstractBusinessEntity<CmEbillExtr>. It provides an id, one typed getter per stored property,
 * DTO transfer in both directions, and delete. Every method except thisEntity throws
 * UnsupportedOperationException, so this class fixes only signatures and return types. A call
 * returns a value only when a subclass overrides that method. The getters list the same
 * properties, in the same order, as the fields of CmEbillExtr_POJO; only the id and meter status
 * differ in type there.
 */
package com.norritec.cm.domain.eBilling.mo.cmEbillExtr;

/**
 * Abstract, so it is never instantiated directly. The type argument CmEbillExtr fixes the entity
 * type seen by the superclass's generic methods, and thisEntity must hand back that same type.
 */
public abstract class CmEbillExtr_Gen extends com.norritec.base.support.api.AbstractBusinessEntity<CmEbillExtr> {

  /**
   * Downcasts this to CmEbillExtr for the superclass. This class does not itself implement
   * CmEbillExtr, so the cast succeeds only when the runtime object does, and otherwise throws
   * ClassCastException.
   */
  protected CmEbillExtr thisEntity() {
    return (CmEbillExtr)this;
  }

  /**
   * Primary key as a CmEbillExtr_Id, a string id on the DWNLD_ID column with field size 12. Like
   * every getter below, it throws UnsupportedOperationException unless overridden.
   */
  public CmEbillExtr_Id getId()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Plain String properties such as this one state no length, format or null rules here; the
   * signature alone is the contract.
   */
  public String getCustomerClass()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Decimal properties use com.ibm.icu.math.BigDecimal, not java.math.BigDecimal. The two are
   * unrelated types, so a caller needing java.math must convert, for instance through the ICU
   * value's toBigDecimal.
   */
  public com.ibm.icu.math.BigDecimal getLoad()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getMasterSaType()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * The name keeps the upper-case ID ending, so bean introspection reports the property as
   * preChkID.
   */
  public String getPreChkID()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * The getter name gives the bean property sdo, even though the matching CmEbillExtr_POJO field
   * is spelled Sdo.
   */
  public String getSdo()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAccountId()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBillCycle()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getServicePointId()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * A stored String property of this record. It is distinct from CmEbillExtr_Id.getEntityName,
   * which always returns the fixed text cmEbillExtr.
   */
  public String getEntityName()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getFatherName()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAddress1()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPhone()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBadgeNumber()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSerialNumber()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getMeterConfigurationType()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getMeterConfigurationId()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Typed as MeterStatusLookup here, while CmEbillExtr_POJO holds the same property as a
   * HibernatePOJOLookup.
   */
  public com.norritec.ccb.api.lookup.MeterStatusLookup getMeterStatus()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getMeterReaderRemark()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Timestamps use the framework DateTime type and calendar values use its Date type. For example,
   * billDate and billedDateTime below are one of each, so they are not interchangeable.
   */
  public com.norritec.base.api.datatypes.DateTime getReadDateTime()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * The four register readings are decimals; their read sequence counterparts, from getReadSeqKWH
   * on, are whole numbers as java.math.BigInteger.
   */
  public com.ibm.icu.math.BigDecimal getRegReadKWH()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.ibm.icu.math.BigDecimal getRegReadKw()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.ibm.icu.math.BigDecimal getRegReadKvah()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.ibm.icu.math.BigDecimal getRegReadKva()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Sequences are BigInteger, so they carry no scale and need no rounding when compared.
   */
  public java.math.BigInteger getReadSeqKWH()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getReadSeqKW()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getReadSeqKVAH()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getReadSeqKVA()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getMeterReadId()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * highKvah, lowKvah, highKwh and lowKwh share the ICU decimal type of the register readings, so
   * they compare with them without conversion.
   */
  public com.ibm.icu.math.BigDecimal getHighKvah()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.ibm.icu.math.BigDecimal getLowKvah()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.ibm.icu.math.BigDecimal getHighKwh()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.ibm.icu.math.BigDecimal getLowKwh()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getFactId()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBillId()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.datatypes.Date getBillDate()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.datatypes.DateTime getBilledDateTime()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.datatypes.Date getDueDate()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Start of a window whose end, getWindowEndDate, is declared far below; both are Date values.
   */
  public com.norritec.base.api.datatypes.Date getWindowStartDate()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * The status is a free String, not a lookup type, so this signature enforces no set of allowed
   * values.
   */
  public String getStatusFlag()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.datatypes.DateTime getCreationDateTime()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.datatypes.DateTime getAcctDateTime()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.datatypes.DateTime getBillDateTime()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getErrorMsg()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getUserName()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getIpAddress()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getEmailAddress()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * The payment amount is a String, unlike acdAmt, mtrSecurity and nonEnergyCharge, which are ICU
   * BigDecimal, so any arithmetic on it requires parsing first.
   */
  public String getPaymentAmount()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.datatypes.Date getPaymentDate()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.ibm.icu.math.BigDecimal getAcdAmt()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.ibm.icu.math.BigDecimal getMtrSecurity()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.ibm.icu.math.BigDecimal getMf()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getManufacturer()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.ibm.icu.math.BigDecimal getNonEnergyCharge()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * These detail readings are BigInteger, while the register readings of similar names from
   * getRegReadKWH are ICU BigDecimal. A value with a fractional part, such as 12.5, cannot pass
   * between them unchanged.
   */
  public java.math.BigInteger getRegReadDtlKw()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getRegReadDtlKwh()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getRegReadDtlKva()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getRegReadDtlKvah()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAadharId()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getMeterType()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getModel()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getOpticalPort()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Because the name is all capitals, bean introspection keeps the property name as KNO rather
   * than lower-casing its first letter.
   */
  public String getKNO()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getTown()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.datatypes.Date getWindowEndDate()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Typed as Date, the same type as the window dates, not DateTime.
   */
  public com.norritec.base.api.datatypes.Date getBinderInitDttm()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPhase()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPanchayatCode()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getVillageCode()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Loads state from a CmEbillExtr_DTO. Overload resolution uses the static argument type, so a
   * reference declared as CmEbillExtr_DTO picks this method and any other
   * DataTransferObject<CmEbillExtr> picks the one below.
   */
  public void setDTO(CmEbillExtr_DTO lowestDto)  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Narrows the superclass's return type to CmEbillExtr_DTO, so callers read the typed properties
   * without a cast.
   */
  @Override
  public CmEbillExtr_DTO getDTO()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Generic overload taking any DataTransferObject<CmEbillExtr>. A typed DTO held in a variable of
   * this wider type lands here, not in the typed overload.
   */
  public void setDTO(com.norritec.base.api.DataTransferObject<CmEbillExtr> dto)  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Removal entry point. As written, it throws UnsupportedOperationException before touching any
   * state, so nothing is deleted.
   */
  public void delete()  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
