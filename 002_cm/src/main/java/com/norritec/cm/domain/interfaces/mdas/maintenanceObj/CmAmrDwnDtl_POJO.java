/*
 * Carries one cmAmrDwnDtl row as a mutable bean for Hibernate: a private field per column, a
 * public getter and setter of the same type, and a CmAmrDwnDtl_POJO_Id as the composite key.
 * Setters store the argument as given with no checks, so null is accepted everywhere. The fields
 * match the entity getters of CmAmrDwnDtl_Gen one for one. The exception is the two status values,
 * which are held as raw HibernatePOJOLookup objects rather than typed lookups. Bean property names
 * come from the getter and setter names, so renaming either member of a pair changes the property.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

/**
 * Hibernate ORM POJO for the cmAmrDwnDtl entity.
 */
public class CmAmrDwnDtl_POJO {
  /**
   * Composite key of the header and service point POJOs; toString reads it, so it must be set
   * before the object is printed.
   */
  private CmAmrDwnDtl_POJO_Id id;
  private String accountId;
  private String meter;
  private String badgeNumber;
  private String manufacturer;
  private String serialNumber;
  private String meterConfigurationId;
  private String meterConfigurationType;
  private String binderMrSeq;
  /**
   * Raw lookup form of the entity's MeterStatusLookup; servicePointStatus likewise stands for
   * ServicePointStatusLookup.
   */
  private HibernatePOJOLookup meterStatus;
  private String idType;
  private String personIdNumber;
  private String entityName;
  private String address1;
  private DateTime readDateTime;
  /**
   * Uses ICU BigDecimal as the entity does. The capitalised KWH gives the bean property
   * regReadKWH, while the ok group spells okRegReadKwh.
   */
  private BigDecimal regReadKWH;
  private BigDecimal regReadKvah;
  private BigDecimal regReadKva;
  private BigDecimal regReadKw;
  private String meterReaderRemark;
  private HibernatePOJOLookup servicePointStatus;
  private String binderInitName;
  private String meterReadSource;
  /**
   * Starts the ok-prefixed set, which repeats the read date, the four RegRead values, the remark
   * and the read id as separate columns.
   */
  private DateTime okReadDateTime;
  private BigDecimal okRegReadKwh;
  private BigDecimal okRegReadKw;
  private BigDecimal okRegReadKvah;
  private BigDecimal okRegReadKva;
  private String okMeterReaderRemark;
  private String meterReadId;
  /**
   * Whole-number java.math.BigInteger counterparts of the RegRead decimals.
   */
  private BigInteger regReadDtlKwh;
  private BigInteger regReadDtlKw;
  private BigInteger regReadDtlKva;
  private BigInteger regReadDtlKvah;
  private String okMeterReadId;
  private DateTime creationDateTime;
  
  public CmAmrDwnDtl_POJO_Id getId() {
    return id;
  }
  
  /**
   * Replaces the key as given. The POJO_Id part setters are protected, so the key's parts are set
   * from this package or from subclasses of that id class.
   */
  public void setId(CmAmrDwnDtl_POJO_Id newId) {
    id = newId;
  }
  
  public String getAccountId() {
    return accountId;
  }
  
  public void setAccountId(String value) {
    accountId = value;
  }
  
  public String getMeter() {
    return meter;
  }
  
  public void setMeter(String value) {
    meter = value;
  }
  
  public String getBadgeNumber() {
    return badgeNumber;
  }
  
  public void setBadgeNumber(String value) {
    badgeNumber = value;
  }
  
  public String getManufacturer() {
    return manufacturer;
  }
  
  public void setManufacturer(String value) {
    manufacturer = value;
  }
  
  public String getSerialNumber() {
    return serialNumber;
  }
  
  public void setSerialNumber(String value) {
    serialNumber = value;
  }
  
  public String getMeterConfigurationId() {
    return meterConfigurationId;
  }
  
  public void setMeterConfigurationId(String value) {
    meterConfigurationId = value;
  }
  
  public String getMeterConfigurationType() {
    return meterConfigurationType;
  }
  
  public void setMeterConfigurationType(String value) {
    meterConfigurationType = value;
  }
  
  public String getBinderMrSeq() {
    return binderMrSeq;
  }
  
  public void setBinderMrSeq(String value) {
    binderMrSeq = value;
  }
  
  public HibernatePOJOLookup getMeterStatus() {
    return meterStatus;
  }
  
  /**
   * Stores the lookup object itself; no check ties it to a particular lookup type.
   */
  public void setMeterStatus(HibernatePOJOLookup value) {
    meterStatus = value;
  }
  
  public String getIdType() {
    return idType;
  }
  
  public void setIdType(String value) {
    idType = value;
  }
  
  public String getPersonIdNumber() {
    return personIdNumber;
  }
  
  public void setPersonIdNumber(String value) {
    personIdNumber = value;
  }
  
  public String getEntityName() {
    return entityName;
  }
  
  public void setEntityName(String value) {
    entityName = value;
  }
  
  public String getAddress1() {
    return address1;
  }
  
  public void setAddress1(String value) {
    address1 = value;
  }
  
  public DateTime getReadDateTime() {
    return readDateTime;
  }
  
  public void setReadDateTime(DateTime value) {
    readDateTime = value;
  }
  
  public BigDecimal getRegReadKWH() {
    return regReadKWH;
  }
  
  /**
   * The setter must keep the KWH spelling to pair with getRegReadKWH as one bean property.
   */
  public void setRegReadKWH(BigDecimal value) {
    regReadKWH = value;
  }
  
  public BigDecimal getRegReadKvah() {
    return regReadKvah;
  }
  
  public void setRegReadKvah(BigDecimal value) {
    regReadKvah = value;
  }
  
  public BigDecimal getRegReadKva() {
    return regReadKva;
  }
  
  public void setRegReadKva(BigDecimal value) {
    regReadKva = value;
  }
  
  public BigDecimal getRegReadKw() {
    return regReadKw;
  }
  
  public void setRegReadKw(BigDecimal value) {
    regReadKw = value;
  }
  
  public String getMeterReaderRemark() {
    return meterReaderRemark;
  }
  
  public void setMeterReaderRemark(String value) {
    meterReaderRemark = value;
  }
  
  public HibernatePOJOLookup getServicePointStatus() {
    return servicePointStatus;
  }
  
  public void setServicePointStatus(HibernatePOJOLookup value) {
    servicePointStatus = value;
  }
  
  public String getBinderInitName() {
    return binderInitName;
  }
  
  public void setBinderInitName(String value) {
    binderInitName = value;
  }
  
  public String getMeterReadSource() {
    return meterReadSource;
  }
  
  public void setMeterReadSource(String value) {
    meterReadSource = value;
  }
  
  public DateTime getOkReadDateTime() {
    return okReadDateTime;
  }
  
  public void setOkReadDateTime(DateTime value) {
    okReadDateTime = value;
  }
  
  public BigDecimal getOkRegReadKwh() {
    return okRegReadKwh;
  }
  
  /**
   * The ok group uses Kwh, so this pair forms property okRegReadKwh, distinct in spelling from
   * regReadKWH.
   */
  public void setOkRegReadKwh(BigDecimal value) {
    okRegReadKwh = value;
  }
  
  public BigDecimal getOkRegReadKw() {
    return okRegReadKw;
  }
  
  public void setOkRegReadKw(BigDecimal value) {
    okRegReadKw = value;
  }
  
  public BigDecimal getOkRegReadKvah() {
    return okRegReadKvah;
  }
  
  public void setOkRegReadKvah(BigDecimal value) {
    okRegReadKvah = value;
  }
  
  public BigDecimal getOkRegReadKva() {
    return okRegReadKva;
  }
  
  public void setOkRegReadKva(BigDecimal value) {
    okRegReadKva = value;
  }
  
  public String getOkMeterReaderRemark() {
    return okMeterReaderRemark;
  }
  
  public void setOkMeterReaderRemark(String value) {
    okMeterReaderRemark = value;
  }
  
  public String getMeterReadId() {
    return meterReadId;
  }
  
  public void setMeterReadId(String value) {
    meterReadId = value;
  }
  
  public BigInteger getRegReadDtlKwh() {
    return regReadDtlKwh;
  }
  
  /**
   * Accepts any BigInteger, including negative values or null, with no range check.
   */
  public void setRegReadDtlKwh(BigInteger value) {
    regReadDtlKwh = value;
  }
  
  public BigInteger getRegReadDtlKw() {
    return regReadDtlKw;
  }
  
  public void setRegReadDtlKw(BigInteger value) {
    regReadDtlKw = value;
  }
  
  public BigInteger getRegReadDtlKva() {
    return regReadDtlKva;
  }
  
  public void setRegReadDtlKva(BigInteger value) {
    regReadDtlKva = value;
  }
  
  public BigInteger getRegReadDtlKvah() {
    return regReadDtlKvah;
  }
  
  public void setRegReadDtlKvah(BigInteger value) {
    regReadDtlKvah = value;
  }
  
  public String getOkMeterReadId() {
    return okMeterReadId;
  }
  
  public void setOkMeterReadId(String value) {
    okMeterReadId = value;
  }
  
  public DateTime getCreationDateTime() {
    return creationDateTime;
  }
  
  /**
   * Stored as passed; nothing here stamps a creation time.
   */
  public void setCreationDateTime(DateTime value) {
    creationDateTime = value;
  }
  
  @Override
  public String toString() {
    // Prints "Entity: " followed by id.toString(). When id is null this throws
    // NullPointerException, so printing a fresh POJO needs setId first.
    return new StringBuilder("Entity: ").append(id.toString()).toString();
  }
}
