/*
 * Mutable holder for one cmEbillExtr record, with a CmEbillExtr_POJO_Id key and one private field
 * per property, each read and written through a plain getter and setter. The fields follow
 * CmEbillExtr_Gen's getters name for name and in the same order, with the same types except the
 * key and meterStatus. No constructor or initializer sets anything, so every field starts null.
 * Setters store the given reference without checks, so null or any value is accepted. toString
 * prints only the key.
 */
package com.norritec.cm.domain.eBilling.mo.cmEbillExtr;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

public class CmEbillExtr_POJO {

  /**
   * Key wrapper. toString dereferences it, so it must be set before the object is printed.
   */
  private CmEbillExtr_POJO_Id id;
  private String customerClass;
  /**
   * This is the ICU BigDecimal from the import above, not java.math.BigDecimal; the same holds for
   * every BigDecimal field here.
   */
  private BigDecimal load;
  private String masterSaType;
  /**
   * Mixed-case ending; the accessors getPreChkID and setPreChkID give the bean property preChkID.
   */
  private String preChkID;
  /**
   * Capitalized field name. getSdo and setSdo make the bean property sdo, so code that reaches the
   * field directly rather than through the accessors must use the name Sdo.
   */
  private String Sdo;
  private String accountId;
  private String billCycle;
  private String servicePointId;
  /**
   * A record property, unrelated to the fixed entity name cmEbillExtr returned by the id classes.
   */
  private String entityName;
  private String fatherName;
  private String address1;
  private String phone;
  private String badgeNumber;
  private String serialNumber;
  private String meterConfigurationType;
  private String meterConfigurationId;
  /**
   * Generic lookup holder; CmEbillExtr_Gen exposes the same property as MeterStatusLookup.
   */
  private HibernatePOJOLookup meterStatus;
  private String meterReaderRemark;
  /**
   * DateTime and Date here are the framework types imported above, not java.util or java.time
   * classes.
   */
  private DateTime readDateTime;
  private BigDecimal regReadKWH;
  private BigDecimal regReadKw;
  private BigDecimal regReadKvah;
  private BigDecimal regReadKva;
  /**
   * This is java.math.BigInteger; sequence and detail-reading fields are whole numbers with no
   * scale.
   */
  private BigInteger readSeqKWH;
  private BigInteger readSeqKW;
  private BigInteger readSeqKVAH;
  private BigInteger readSeqKVA;
  private String meterReadId;
  /**
   * The four high and low figures share the ICU decimal type of the register readings.
   */
  private BigDecimal highKvah;
  private BigDecimal lowKvah;
  private BigDecimal highKwh;
  private BigDecimal lowKwh;
  private String factId;
  private String billId;
  /**
   * billDate is a Date while billedDateTime and billDateTime are DateTime. The three are separate
   * fields, and nothing here keeps them consistent.
   */
  private Date billDate;
  private DateTime billedDateTime;
  private Date dueDate;
  /**
   * Pairs with windowEndDate further down; no check here requires the start to precede the end.
   */
  private Date windowStartDate;
  /**
   * Plain String with no allowed-value check, unlike meterStatus, which is held as a lookup.
   */
  private String statusFlag;
  private DateTime creationDateTime;
  private DateTime acctDateTime;
  private DateTime billDateTime;
  private String errorMsg;
  private String userName;
  private String ipAddress;
  private String emailAddress;
  /**
   * Held as text, unlike the decimal amount fields, so setPaymentAmount accepts any string,
   * including one that is not a number.
   */
  private String paymentAmount;
  private Date paymentDate;
  private BigDecimal acdAmt;
  private BigDecimal mtrSecurity;
  private BigDecimal mf;
  private String manufacturer;
  private BigDecimal nonEnergyCharge;
  private BigInteger regReadDtlKw;
  private BigInteger regReadDtlKwh;
  private BigInteger regReadDtlKva;
  private BigInteger regReadDtlKvah;
  private String aadharId;
  private String meterType;
  private String model;
  private String opticalPort;
  /**
   * All-capital field. getKNO and setKNO give the bean property KNO, since introspection leaves a
   * name alone when its first two letters are upper case.
   */
  private String KNO;
  private String town;
  private Date windowEndDate;
  /**
   * Typed Date, not DateTime, matching the getter in CmEbillExtr_Gen.
   */
  private Date binderInitDttm;
  private String phase;
  private String panchayatCode;
  private String villageCode;

  /**
   * Returns the stored key reference itself, or null if setId was never called.
   */
  public CmEbillExtr_POJO_Id getId() {
    return this.id;
  }

  /**
   * Replaces the key with no check; passing null makes a later toString throw
   * NullPointerException.
   */
  public void setId(CmEbillExtr_POJO_Id newId) {
    this.id = newId;
  }

  public String getCustomerClass() {
    return this.customerClass;
  }

  /**
   * Like every setter below, stores the argument as is, with no trimming, length check or copy.
   */
  public void setCustomerClass( String value) {
    this.customerClass = value;
  }

  /**
   * Like every getter below, returns the field reference directly, or null when unset.
   */
  public BigDecimal getLoad() {
    return this.load;
  }

  public void setLoad( BigDecimal value) {
    this.load = value;
  }

  public String getMasterSaType() {
    return this.masterSaType;
  }

  public void setMasterSaType( String value) {
    this.masterSaType = value;
  }

  public String getPreChkID() {
    return this.preChkID;
  }

  public void setPreChkID( String value) {
    this.preChkID = value;
  }

  public String getSdo() {
    return this.Sdo;
  }

  public void setSdo( String value) {
    this.Sdo = value;
  }

  public String getAccountId() {
    return this.accountId;
  }

  public void setAccountId( String value) {
    this.accountId = value;
  }

  public String getBillCycle() {
    return this.billCycle;
  }

  public void setBillCycle( String value) {
    this.billCycle = value;
  }

  public String getServicePointId() {
    return this.servicePointId;
  }

  public void setServicePointId( String value) {
    this.servicePointId = value;
  }

  public String getEntityName() {
    return this.entityName;
  }

  public void setEntityName( String value) {
    this.entityName = value;
  }

  public String getFatherName() {
    return this.fatherName;
  }

  public void setFatherName( String value) {
    this.fatherName = value;
  }

  public String getAddress1() {
    return this.address1;
  }

  public void setAddress1( String value) {
    this.address1 = value;
  }

  public String getPhone() {
    return this.phone;
  }

  public void setPhone( String value) {
    this.phone = value;
  }

  public String getBadgeNumber() {
    return this.badgeNumber;
  }

  public void setBadgeNumber( String value) {
    this.badgeNumber = value;
  }

  public String getSerialNumber() {
    return this.serialNumber;
  }

  public void setSerialNumber( String value) {
    this.serialNumber = value;
  }

  public String getMeterConfigurationType() {
    return this.meterConfigurationType;
  }

  public void setMeterConfigurationType( String value) {
    this.meterConfigurationType = value;
  }

  public String getMeterConfigurationId() {
    return this.meterConfigurationId;
  }

  public void setMeterConfigurationId( String value) {
    this.meterConfigurationId = value;
  }

  /**
   * Returns the raw lookup holder; no conversion to MeterStatusLookup happens in this class.
   */
  public HibernatePOJOLookup getMeterStatus() {
    return this.meterStatus;
  }

  public void setMeterStatus( HibernatePOJOLookup value) {
    this.meterStatus = value;
  }

  public String getMeterReaderRemark() {
    return this.meterReaderRemark;
  }

  public void setMeterReaderRemark( String value) {
    this.meterReaderRemark = value;
  }

  public DateTime getReadDateTime() {
    return this.readDateTime;
  }

  public void setReadDateTime( DateTime value) {
    this.readDateTime = value;
  }

  public BigDecimal getRegReadKWH() {
    return this.regReadKWH;
  }

  /**
   * The register reading setters take ICU BigDecimal while the matching regReadDtl setters take
   * BigInteger. A value like 12.5 fits here but has no BigInteger form without rounding.
   */
  public void setRegReadKWH( BigDecimal value) {
    this.regReadKWH = value;
  }

  public BigDecimal getRegReadKw() {
    return this.regReadKw;
  }

  public void setRegReadKw( BigDecimal value) {
    this.regReadKw = value;
  }

  public BigDecimal getRegReadKvah() {
    return this.regReadKvah;
  }

  public void setRegReadKvah( BigDecimal value) {
    this.regReadKvah = value;
  }

  public BigDecimal getRegReadKva() {
    return this.regReadKva;
  }

  public void setRegReadKva( BigDecimal value) {
    this.regReadKva = value;
  }

  public BigInteger getReadSeqKWH() {
    return this.readSeqKWH;
  }

  /**
   * Sequences accept any BigInteger, including zero and negatives; nothing here bounds them.
   */
  public void setReadSeqKWH( BigInteger value) {
    this.readSeqKWH = value;
  }

  public BigInteger getReadSeqKW() {
    return this.readSeqKW;
  }

  public void setReadSeqKW( BigInteger value) {
    this.readSeqKW = value;
  }

  public BigInteger getReadSeqKVAH() {
    return this.readSeqKVAH;
  }

  public void setReadSeqKVAH( BigInteger value) {
    this.readSeqKVAH = value;
  }

  public BigInteger getReadSeqKVA() {
    return this.readSeqKVA;
  }

  public void setReadSeqKVA( BigInteger value) {
    this.readSeqKVA = value;
  }

  public String getMeterReadId() {
    return this.meterReadId;
  }

  public void setMeterReadId( String value) {
    this.meterReadId = value;
  }

  public BigDecimal getHighKvah() {
    return this.highKvah;
  }

  public void setHighKvah( BigDecimal value) {
    this.highKvah = value;
  }

  public BigDecimal getLowKvah() {
    return this.lowKvah;
  }

  public void setLowKvah( BigDecimal value) {
    this.lowKvah = value;
  }

  public BigDecimal getHighKwh() {
    return this.highKwh;
  }

  public void setHighKwh( BigDecimal value) {
    this.highKwh = value;
  }

  public BigDecimal getLowKwh() {
    return this.lowKwh;
  }

  public void setLowKwh( BigDecimal value) {
    this.lowKwh = value;
  }

  public String getFactId() {
    return this.factId;
  }

  public void setFactId( String value) {
    this.factId = value;
  }

  public String getBillId() {
    return this.billId;
  }

  public void setBillId( String value) {
    this.billId = value;
  }

  public Date getBillDate() {
    return this.billDate;
  }

  public void setBillDate( Date value) {
    this.billDate = value;
  }

  public DateTime getBilledDateTime() {
    return this.billedDateTime;
  }

  public void setBilledDateTime( DateTime value) {
    this.billedDateTime = value;
  }

  public Date getDueDate() {
    return this.dueDate;
  }

  public void setDueDate( Date value) {
    this.dueDate = value;
  }

  public Date getWindowStartDate() {
    return this.windowStartDate;
  }

  public void setWindowStartDate( Date value) {
    this.windowStartDate = value;
  }

  public String getStatusFlag() {
    return this.statusFlag;
  }

  public void setStatusFlag( String value) {
    this.statusFlag = value;
  }

  public DateTime getCreationDateTime() {
    return this.creationDateTime;
  }

  public void setCreationDateTime( DateTime value) {
    this.creationDateTime = value;
  }

  public DateTime getAcctDateTime() {
    return this.acctDateTime;
  }

  public void setAcctDateTime( DateTime value) {
    this.acctDateTime = value;
  }

  public DateTime getBillDateTime() {
    return this.billDateTime;
  }

  public void setBillDateTime( DateTime value) {
    this.billDateTime = value;
  }

  public String getErrorMsg() {
    return this.errorMsg;
  }

  public void setErrorMsg( String value) {
    this.errorMsg = value;
  }

  public String getUserName() {
    return this.userName;
  }

  public void setUserName( String value) {
    this.userName = value;
  }

  public String getIpAddress() {
    return this.ipAddress;
  }

  public void setIpAddress( String value) {
    this.ipAddress = value;
  }

  public String getEmailAddress() {
    return this.emailAddress;
  }

  public void setEmailAddress( String value) {
    this.emailAddress = value;
  }

  public String getPaymentAmount() {
    return this.paymentAmount;
  }

  public void setPaymentAmount( String value) {
    this.paymentAmount = value;
  }

  public Date getPaymentDate() {
    return this.paymentDate;
  }

  public void setPaymentDate( Date value) {
    this.paymentDate = value;
  }

  public BigDecimal getAcdAmt() {
    return this.acdAmt;
  }

  public void setAcdAmt( BigDecimal value) {
    this.acdAmt = value;
  }

  public BigDecimal getMtrSecurity() {
    return this.mtrSecurity;
  }

  public void setMtrSecurity( BigDecimal value) {
    this.mtrSecurity = value;
  }

  public BigDecimal getMf() {
    return this.mf;
  }

  public void setMf( BigDecimal value) {
    this.mf = value;
  }

  public String getManufacturer() {
    return this.manufacturer;
  }

  public void setManufacturer( String value) {
    this.manufacturer = value;
  }

  public BigDecimal getNonEnergyCharge() {
    return this.nonEnergyCharge;
  }

  public void setNonEnergyCharge( BigDecimal value) {
    this.nonEnergyCharge = value;
  }

  public BigInteger getRegReadDtlKw() {
    return this.regReadDtlKw;
  }

  /**
   * Stores the detail reading as a whole number; see setRegReadKWH for the type split.
   */
  public void setRegReadDtlKw( BigInteger value) {
    this.regReadDtlKw = value;
  }

  public BigInteger getRegReadDtlKwh() {
    return this.regReadDtlKwh;
  }

  public void setRegReadDtlKwh( BigInteger value) {
    this.regReadDtlKwh = value;
  }

  public BigInteger getRegReadDtlKva() {
    return this.regReadDtlKva;
  }

  public void setRegReadDtlKva( BigInteger value) {
    this.regReadDtlKva = value;
  }

  public BigInteger getRegReadDtlKvah() {
    return this.regReadDtlKvah;
  }

  public void setRegReadDtlKvah( BigInteger value) {
    this.regReadDtlKvah = value;
  }

  public String getAadharId() {
    return this.aadharId;
  }

  public void setAadharId( String value) {
    this.aadharId = value;
  }

  public String getMeterType() {
    return this.meterType;
  }

  public void setMeterType( String value) {
    this.meterType = value;
  }

  public String getModel() {
    return this.model;
  }

  public void setModel( String value) {
    this.model = value;
  }

  public String getOpticalPort() {
    return this.opticalPort;
  }

  public void setOpticalPort( String value) {
    this.opticalPort = value;
  }

  public String getKNO() {
    return this.KNO;
  }

  public void setKNO( String value) {
    this.KNO = value;
  }

  public String getTown() {
    return this.town;
  }

  public void setTown( String value) {
    this.town = value;
  }

  public Date getWindowEndDate() {
    return this.windowEndDate;
  }

  /**
   * Accepts a date earlier than windowStartDate too; the pair is not cross-checked.
   */
  public void setWindowEndDate( Date value) {
    this.windowEndDate = value;
  }

  public Date getBinderInitDttm() {
    return this.binderInitDttm;
  }

  public void setBinderInitDttm( Date value) {
    this.binderInitDttm = value;
  }

  /**
   * Phase is held as a String, not a number or lookup.
   */
  public String getPhase() {
    return this.phase;
  }

  public void setPhase( String value) {
    this.phase = value;
  }

  public String getPanchayatCode() {
    return this.panchayatCode;
  }

  public void setPanchayatCode( String value) {
    this.panchayatCode = value;
  }

  public String getVillageCode() {
    return this.villageCode;
  }

  public void setVillageCode( String value) {
    this.villageCode = value;
  }

  /**
   * Builds "Entity: " followed by the key's own toString, and no other field appears, so two
   * records sharing a key print the same. With id null, this throws NullPointerException.
   */
  @Override
  public String toString() {
    return new StringBuilder("Entity: ").append(this.id.toString()).toString();
  }
}
