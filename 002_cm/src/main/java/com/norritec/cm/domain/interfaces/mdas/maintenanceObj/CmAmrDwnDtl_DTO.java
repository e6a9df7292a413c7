package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;

import java.math.BigInteger;

/**
 * Value holder for one CM_AMRDWN_DTL row. Fields start non-null where they can: strings as "",
 * decimals and integers as ZERO, and the two lookups as the instance for a blank code. Only
 * readDateTime, okReadDateTime and creationDateTime start as null, so readers of a fresh DTO must
 * expect null there.
 */
public class CmAmrDwnDtl_DTO extends AbstractDataTransferObject<CmAmrDwnDtl> {

  /**
   *  Entity name macro.
   */
  public java.lang.String entityName() {
    // This differs from getEntityName, which returns the ENTITY_NAME column value. Keep this
    // string equal to CmAmrDwnDtl.EntityProperties.getEntityName().
    return "cmAmrDwnDtl";
  }

  /**
   *  Return the id for the entity that this DTO represents.
   */
  public CmAmrDwnDtl_Id getId() {
    // A null abstract id casts to null; an id of any other type throws ClassCastException.
    return (CmAmrDwnDtl_Id) getAbstractId();
  }

// ----------- State of the Instance --------------------------------------------

  /**
   *  Instance variable accountId.
   */
  private java.lang.String accountId = "";

  /**
   *  Instance variable meter.
   */
  private java.lang.String meter = "";

  /**
   *  Instance variable badgeNumber.
   */
  private java.lang.String badgeNumber = "";

  /**
   *  Instance variable manufacturer.
   */
  private java.lang.String manufacturer = "";

  /**
   *  Instance variable serialNumber.
   */
  private java.lang.String serialNumber = "";

  /**
   *  Instance variable meterConfigurationId.
   */
  private java.lang.String meterConfigurationId = "";

  /**
   *  Instance variable meterConfigurationType.
   */
  private java.lang.String meterConfigurationType = "";

  /**
   *  Instance variable binderMrSeq.
   */
  private java.lang.String binderMrSeq = "";

  /**
   *  Instance variable meterStatus.
   */
  private MeterStatusLookup meterStatus = (MeterStatusLookup) LookupHelper.getLookupInstance(MeterStatusLookup.class, "");

  /**
   *  Instance variable idType.
   */
  private java.lang.String idType = "";

  /**
   *  Instance variable personIdNumber.
   */
  private java.lang.String personIdNumber = "";

  /**
   *  Instance variable entityName.
   */
  private java.lang.String entityName = "";

  /**
   *  Instance variable address1.
   */
  private java.lang.String address1 = "";

  /**
   *  Instance variable readDateTime.
   */
  private DateTime readDateTime = null;

  /**
   *  Instance variable regReadKWH.
   */
  private BigDecimal regReadKWH = BigDecimal.ZERO;

  /**
   *  Instance variable regReadKvah.
   */
  private BigDecimal regReadKvah = BigDecimal.ZERO;

  /**
   *  Instance variable regReadKva.
   */
  private BigDecimal regReadKva = BigDecimal.ZERO;

  /**
   *  Instance variable regReadKw.
   */
  private BigDecimal regReadKw = BigDecimal.ZERO;

  /**
   *  Instance variable meterReaderRemark.
   */
  private java.lang.String meterReaderRemark = "";

  /**
   *  Instance variable servicePointStatus.
   */
  private ServicePointStatusLookup servicePointStatus = (ServicePointStatusLookup) LookupHelper.getLookupInstance(ServicePointStatusLookup.class, "");

  /**
   *  Instance variable binderInitName.
   */
  private java.lang.String binderInitName = "";

  /**
   *  Instance variable meterReadSource.
   */
  private java.lang.String meterReadSource = "";

  /**
   *  Instance variable okReadDateTime.
   */
  private DateTime okReadDateTime = null;

  /**
   *  Instance variable okRegReadKwh.
   */
  private BigDecimal okRegReadKwh = BigDecimal.ZERO;

  /**
   *  Instance variable okRegReadKw.
   */
  private BigDecimal okRegReadKw = BigDecimal.ZERO;

  /**
   *  Instance variable okRegReadKvah.
   */
  private BigDecimal okRegReadKvah = BigDecimal.ZERO;

  /**
   *  Instance variable okRegReadKva.
   */
  private BigDecimal okRegReadKva = BigDecimal.ZERO;

  /**
   *  Instance variable okMeterReaderRemark.
   */
  private java.lang.String okMeterReaderRemark = "";

  /**
   *  Instance variable meterReadId.
   */
  private java.lang.String meterReadId = "";

  /**
   *  Instance variable regReadDtlKwh.
   */
  private BigInteger regReadDtlKwh = BigInteger.ZERO;

  /**
   *  Instance variable regReadDtlKw.
   */
  private BigInteger regReadDtlKw = BigInteger.ZERO;

  /**
   *  Instance variable regReadDtlKva.
   */
  private BigInteger regReadDtlKva = BigInteger.ZERO;

  /**
   *  Instance variable regReadDtlKvah.
   */
  private BigInteger regReadDtlKvah = BigInteger.ZERO;

  /**
   *  Instance variable okMeterReadId.
   */
  private java.lang.String okMeterReadId = "";

  /**
   *  Instance variable creationDateTime.
   */
  private DateTime creationDateTime = null;

// --------------------------- Accessor methods --------------------------------

  /**
   *  Returns the accountId attribute.
   *  @See EntityProperties#accountId
   */
  public java.lang.String getAccountId() {
    return this.accountId;
  }

  /**
   *  Sets the accountId attribute.
   *  @See EntityProperties#accountId
   */
  public void setAccountId(java.lang.String value) {
    // Stored exactly as given, with no check against the 10-character metadata length and no
    // defaulting. Passing null replaces the "" default, and getAccountId then returns null. Every
    // setter here behaves this way except the four that call modifyVarCharString.
    this.accountId = value;
  }

  /**
   *  Returns the meter attribute.
   *  @See EntityProperties#meter
   */
  public java.lang.String getMeter() {
    return this.meter;
  }

  /**
   *  Sets the meter attribute.
   *  @See EntityProperties#meter
   */
  public void setMeter(java.lang.String value) {
    this.meter = value;
  }

  /**
   *  Returns the badgeNumber attribute.
   *  @See EntityProperties#badgeNumber
   */
  public java.lang.String getBadgeNumber() {
    return this.badgeNumber;
  }

  /**
   *  Sets the badgeNumber attribute.
   *  @See EntityProperties#badgeNumber
   */
  public void setBadgeNumber(java.lang.String value) {
    this.badgeNumber = value;
  }

  /**
   *  Returns the manufacturer attribute.
   *  @See EntityProperties#manufacturer
   */
  public java.lang.String getManufacturer() {
    return this.manufacturer;
  }

  /**
   *  Sets the manufacturer attribute.
   *  @See EntityProperties#manufacturer
   */
  public void setManufacturer(java.lang.String value) {
    this.manufacturer = value;
  }

  /**
   *  Returns the serialNumber attribute.
   *  @See EntityProperties#serialNumber
   */
  public java.lang.String getSerialNumber() {
    return this.serialNumber;
  }

  /**
   *  Sets the serialNumber attribute.
   *  @See EntityProperties#serialNumber
   */
  public void setSerialNumber(java.lang.String value) {
    // Routed through modifyVarCharString with 16, the length the entity metadata gives for
    // SERIAL_NBR; change both together. Only serialNumber, personIdNumber, entityName and address1
    // pass through this call.
    this.serialNumber = modifyVarCharString("serialNumber", value, 16);
  }

  /**
   *  Returns the meterConfigurationId attribute.
   *  @See EntityProperties#meterConfigurationId
   */
  public java.lang.String getMeterConfigurationId() {
    return this.meterConfigurationId;
  }

  /**
   *  Sets the meterConfigurationId attribute.
   *  @See EntityProperties#meterConfigurationId
   */
  public void setMeterConfigurationId(java.lang.String value) {
    this.meterConfigurationId = value;
  }

  /**
   *  Returns the meterConfigurationType attribute.
   *  @See EntityProperties#meterConfigurationType
   */
  public java.lang.String getMeterConfigurationType() {
    return this.meterConfigurationType;
  }

  /**
   *  Sets the meterConfigurationType attribute.
   *  @See EntityProperties#meterConfigurationType
   */
  public void setMeterConfigurationType(java.lang.String value) {
    this.meterConfigurationType = value;
  }

  /**
   *  Returns the binderMrSeq attribute.
   *  @See EntityProperties#binderMrSeq
   */
  public java.lang.String getBinderMrSeq() {
    return this.binderMrSeq;
  }

  /**
   *  Sets the binderMrSeq attribute.
   *  @See EntityProperties#binderMrSeq
   */
  public void setBinderMrSeq(java.lang.String value) {
    this.binderMrSeq = value;
  }

  /**
   *  Returns the meterStatus attribute.
   *  @See EntityProperties#meterStatus
   */
  public MeterStatusLookup getMeterStatus() {
    return this.meterStatus;
  }

  /**
   *  Sets the meterStatus attribute.
   *  @See EntityProperties#meterStatus
   */
  public void setMeterStatus(MeterStatusLookup value) {
    // Passing null replaces the blank-code lookup default, so getMeterStatus can return null after
    // this call even though a fresh DTO never does. The same holds for setServicePointStatus.
    this.meterStatus = value;
  }

  /**
   *  Returns the idType attribute.
   *  @See EntityProperties#idType
   */
  public java.lang.String getIdType() {
    return this.idType;
  }

  /**
   *  Sets the idType attribute.
   *  @See EntityProperties#idType
   */
  public void setIdType(java.lang.String value) {
    this.idType = value;
  }

  /**
   *  Returns the personIdNumber attribute.
   *  @See EntityProperties#personIdNumber
   */
  public java.lang.String getPersonIdNumber() {
    return this.personIdNumber;
  }

  /**
   *  Sets the personIdNumber attribute.
   *  @See EntityProperties#personIdNumber
   */
  public void setPersonIdNumber(java.lang.String value) {
    // 100 matches the PER_ID_NBR length in the entity metadata.
    this.personIdNumber = modifyVarCharString("personIdNumber", value, 100);
  }

  /**
   *  Returns the entityName attribute.
   *  @See EntityProperties#entityName
   */
  public java.lang.String getEntityName() {
    return this.entityName;
  }

  /**
   *  Sets the entityName attribute.
   *  @See EntityProperties#entityName
   */
  public void setEntityName(java.lang.String value) {
    // 254 matches the ENTITY_NAME length in the metadata. This is the column value, not the name
    // returned by entityName().
    this.entityName = modifyVarCharString("entityName", value, 254);
  }

  /**
   *  Returns the address1 attribute.
   *  @See EntityProperties#address1
   */
  public java.lang.String getAddress1() {
    return this.address1;
  }

  /**
   *  Sets the address1 attribute.
   *  @See EntityProperties#address1
   */
  public void setAddress1(java.lang.String value) {
    // 254 matches the ADDRESS1 length in the entity metadata.
    this.address1 = modifyVarCharString("address1", value, 254);
  }

  /**
   *  Returns the readDateTime attribute.
   *  @See EntityProperties#readDateTime
   */
  public DateTime getReadDateTime() {
    return this.readDateTime;
  }

  /**
   *  Sets the readDateTime attribute.
   *  @See EntityProperties#readDateTime
   */
  public void setReadDateTime(DateTime value) {
    this.readDateTime = value;
  }

  /**
   *  Returns the regReadKWH attribute.
   *  @See EntityProperties#regReadKWH
   */
  public BigDecimal getRegReadKWH() {
    return this.regReadKWH;
  }

  /**
   *  Sets the regReadKWH attribute.
   *  @See EntityProperties#regReadKWH
   */
  public void setRegReadKWH(BigDecimal value) {
    // The parameter is com.ibm.icu.math.BigDecimal, not java.math.BigDecimal, so a java.math value
    // must be converted before calling. No precision is checked here. The metadata gives 15 digits
    // with 6 after the point, so 123456789.123456 has the widest shape it describes. The same
    // applies to the other decimal setters.
    this.regReadKWH = value;
  }

  /**
   *  Returns the regReadKvah attribute.
   *  @See EntityProperties#regReadKvah
   */
  public BigDecimal getRegReadKvah() {
    return this.regReadKvah;
  }

  /**
   *  Sets the regReadKvah attribute.
   *  @See EntityProperties#regReadKvah
   */
  public void setRegReadKvah(BigDecimal value) {
    this.regReadKvah = value;
  }

  /**
   *  Returns the regReadKva attribute.
   *  @See EntityProperties#regReadKva
   */
  public BigDecimal getRegReadKva() {
    return this.regReadKva;
  }

  /**
   *  Sets the regReadKva attribute.
   *  @See EntityProperties#regReadKva
   */
  public void setRegReadKva(BigDecimal value) {
    this.regReadKva = value;
  }

  /**
   *  Returns the regReadKw attribute.
   *  @See EntityProperties#regReadKw
   */
  public BigDecimal getRegReadKw() {
    return this.regReadKw;
  }

  /**
   *  Sets the regReadKw attribute.
   *  @See EntityProperties#regReadKw
   */
  public void setRegReadKw(BigDecimal value) {
    this.regReadKw = value;
  }

  /**
   *  Returns the meterReaderRemark attribute.
   *  @See EntityProperties#meterReaderRemark
   */
  public java.lang.String getMeterReaderRemark() {
    return this.meterReaderRemark;
  }

  /**
   *  Sets the meterReaderRemark attribute.
   *  @See EntityProperties#meterReaderRemark
   */
  public void setMeterReaderRemark(java.lang.String value) {
    this.meterReaderRemark = value;
  }

  /**
   *  Returns the servicePointStatus attribute.
   *  @See EntityProperties#servicePointStatus
   */
  public ServicePointStatusLookup getServicePointStatus() {
    return this.servicePointStatus;
  }

  /**
   *  Sets the servicePointStatus attribute.
   *  @See EntityProperties#servicePointStatus
   */
  public void setServicePointStatus(ServicePointStatusLookup value) {
    this.servicePointStatus = value;
  }

  /**
   *  Returns the binderInitName attribute.
   *  @See EntityProperties#binderInitName
   */
  public java.lang.String getBinderInitName() {
    return this.binderInitName;
  }

  /**
   *  Sets the binderInitName attribute.
   *  @See EntityProperties#binderInitName
   */
  public void setBinderInitName(java.lang.String value) {
    this.binderInitName = value;
  }

  /**
   *  Returns the meterReadSource attribute.
   *  @See EntityProperties#meterReadSource
   */
  public java.lang.String getMeterReadSource() {
    return this.meterReadSource;
  }

  /**
   *  Sets the meterReadSource attribute.
   *  @See EntityProperties#meterReadSource
   */
  public void setMeterReadSource(java.lang.String value) {
    this.meterReadSource = value;
  }

  /**
   *  Returns the okReadDateTime attribute.
   *  @See EntityProperties#okReadDateTime
   */
  public DateTime getOkReadDateTime() {
    return this.okReadDateTime;
  }

  /**
   *  Sets the okReadDateTime attribute.
   *  @See EntityProperties#okReadDateTime
   */
  public void setOkReadDateTime(DateTime value) {
    this.okReadDateTime = value;
  }

  /**
   *  Returns the okRegReadKwh attribute.
   *  @See EntityProperties#okRegReadKwh
   */
  public BigDecimal getOkRegReadKwh() {
    return this.okRegReadKwh;
  }

  /**
   *  Sets the okRegReadKwh attribute.
   *  @See EntityProperties#okRegReadKwh
   */
  public void setOkRegReadKwh(BigDecimal value) {
    this.okRegReadKwh = value;
  }

  /**
   *  Returns the okRegReadKw attribute.
   *  @See EntityProperties#okRegReadKw
   */
  public BigDecimal getOkRegReadKw() {
    return this.okRegReadKw;
  }

  /**
   *  Sets the okRegReadKw attribute.
   *  @See EntityProperties#okRegReadKw
   */
  public void setOkRegReadKw(BigDecimal value) {
    this.okRegReadKw = value;
  }

  /**
   *  Returns the okRegReadKvah attribute.
   *  @See EntityProperties#okRegReadKvah
   */
  public BigDecimal getOkRegReadKvah() {
    return this.okRegReadKvah;
  }

  /**
   *  Sets the okRegReadKvah attribute.
   *  @See EntityProperties#okRegReadKvah
   */
  public void setOkRegReadKvah(BigDecimal value) {
    this.okRegReadKvah = value;
  }

  /**
   *  Returns the okRegReadKva attribute.
   *  @See EntityProperties#okRegReadKva
   */
  public BigDecimal getOkRegReadKva() {
    return this.okRegReadKva;
  }

  /**
   *  Sets the okRegReadKva attribute.
   *  @See EntityProperties#okRegReadKva
   */
  public void setOkRegReadKva(BigDecimal value) {
    this.okRegReadKva = value;
  }

  /**
   *  Returns the okMeterReaderRemark attribute.
   *  @See EntityProperties#okMeterReaderRemark
   */
  public java.lang.String getOkMeterReaderRemark() {
    return this.okMeterReaderRemark;
  }

  /**
   *  Sets the okMeterReaderRemark attribute.
   *  @See EntityProperties#okMeterReaderRemark
   */
  public void setOkMeterReaderRemark(java.lang.String value) {
    this.okMeterReaderRemark = value;
  }

  /**
   *  Returns the meterReadId attribute.
   *  @See EntityProperties#meterReadId
   */
  public java.lang.String getMeterReadId() {
    return this.meterReadId;
  }

  /**
   *  Sets the meterReadId attribute.
   *  @See EntityProperties#meterReadId
   */
  public void setMeterReadId(java.lang.String value) {
    this.meterReadId = value;
  }

  /**
   *  Returns the regReadDtlKwh attribute.
   *  @See EntityProperties#regReadDtlKwh
   */
  public BigInteger getRegReadDtlKwh() {
    return this.regReadDtlKwh;
  }

  /**
   *  Sets the regReadDtlKwh attribute.
   *  @See EntityProperties#regReadDtlKwh
   */
  public void setRegReadDtlKwh(BigInteger value) {
    // The parameter is java.math.BigInteger and has no bound here. The metadata size is 5 digits,
    // so 99999 is the largest value of that width; the same applies to the other three detail
    // setters.
    this.regReadDtlKwh = value;
  }

  /**
   *  Returns the regReadDtlKw attribute.
   *  @See EntityProperties#regReadDtlKw
   */
  public BigInteger getRegReadDtlKw() {
    return this.regReadDtlKw;
  }

  /**
   *  Sets the regReadDtlKw attribute.
   *  @See EntityProperties#regReadDtlKw
   */
  public void setRegReadDtlKw(BigInteger value) {
    this.regReadDtlKw = value;
  }

  /**
   *  Returns the regReadDtlKva attribute.
   *  @See EntityProperties#regReadDtlKva
   */
  public BigInteger getRegReadDtlKva() {
    return this.regReadDtlKva;
  }

  /**
   *  Sets the regReadDtlKva attribute.
   *  @See EntityProperties#regReadDtlKva
   */
  public void setRegReadDtlKva(BigInteger value) {
    this.regReadDtlKva = value;
  }

  /**
   *  Returns the regReadDtlKvah attribute.
   *  @See EntityProperties#regReadDtlKvah
   */
  public BigInteger getRegReadDtlKvah() {
    return this.regReadDtlKvah;
  }

  /**
   *  Sets the regReadDtlKvah attribute.
   *  @See EntityProperties#regReadDtlKvah
   */
  public void setRegReadDtlKvah(BigInteger value) {
    this.regReadDtlKvah = value;
  }

  /**
   *  Returns the okMeterReadId attribute.
   *  @See EntityProperties#okMeterReadId
   */
  public java.lang.String getOkMeterReadId() {
    return this.okMeterReadId;
  }

  /**
   *  Sets the okMeterReadId attribute.
   *  @See EntityProperties#okMeterReadId
   */
  public void setOkMeterReadId(java.lang.String value) {
    this.okMeterReadId = value;
  }

  /**
   *  Returns the creationDateTime attribute.
   *  @See EntityProperties#creationDateTime
   */
  public DateTime getCreationDateTime() {
    return this.creationDateTime;
  }

  /**
   *  Sets the creationDateTime attribute.
   *  @See EntityProperties#creationDateTime
   */
  public void setCreationDateTime(DateTime value) {
    this.creationDateTime = value;
  }

  /**
   *  Creates a new instance and initializes it.
   */
  public CmAmrDwnDtl newEntity() {
    // The cast fails with ClassCastException if abstractNewEntity returns anything other than a
    // CmAmrDwnDtl.
    return (CmAmrDwnDtl) abstractNewEntity();
  }
}
