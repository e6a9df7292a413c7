/*
 * Carries one value per CmMrDwnDtl column as plain fields with getters and setters, plus the row's
 * id and a way to create the entity through the base class. Fields start non-null except the two
 * date-times: strings are empty, lookups are resolved from an empty code, and decimals and
 * integers are zero. Only the entityName, address1 and personIdNumber setters go through
 * modifyVarCharString; the rest store the argument as given.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;

import java.math.BigInteger;

public class CmMrDwnDtl_DTO
  extends AbstractDataTransferObject<CmMrDwnDtl>
{
  /**
   * These defaults let a new DTO be read without null checks, except for readDateTime and
   * okReadDateTime, which start null.
   */
  private String binderInitName = "";

  private String meterConfigurationType = "";

  private String binderMrSeq = "";

  private String badgeNumber = "";

  /**
   * The default is whatever LookupHelper returns for an empty code, not null; servicePointStatus
   * is set up the same way.
   */
  private MeterStatusLookup meterStatus = (MeterStatusLookup)LookupHelper.getLookupInstance(MeterStatusLookup.class, "");

  private String idType = "";

  private String accountId = "";

  private String entityName = "";

  private String address1 = "";

  /**
   * Starts null, unlike the other fields, so callers must check it before use; the same holds for
   * okReadDateTime.
   */
  private DateTime readDateTime = null;

  /**
   * Uses the ICU BigDecimal.ZERO to match the entity's getter type; the Dtl fields below use
   * java.math BigInteger.ZERO instead.
   */
  private BigDecimal regReadKWH = BigDecimal.ZERO;

  private BigDecimal regReadKvah = BigDecimal.ZERO;

  private BigDecimal regReadKva = BigDecimal.ZERO;

  private BigDecimal regReadKw = BigDecimal.ZERO;

  private String meterReaderRemark = "";

  private ServicePointStatusLookup servicePointStatus = (ServicePointStatusLookup)LookupHelper.getLookupInstance(ServicePointStatusLookup.class, "");

  private String meterReadSource = "";

  private BigDecimal okRegReadKvah = BigDecimal.ZERO;

  private BigDecimal okRegReadKva = BigDecimal.ZERO;

  private BigDecimal okRegReadKwh = BigDecimal.ZERO;

  private BigDecimal okRegReadKw = BigDecimal.ZERO;

  private String okMeterReaderRemark = "";

  private DateTime okReadDateTime = null;

  private String meterReadId = "";

  private String seasonalFlag = "";

  private String personIdNumber = "";

  private BigInteger regReadDtlKwh = BigInteger.ZERO;

  private BigInteger regReadDtlKw = BigInteger.ZERO;

  private BigInteger regReadDtlKva = BigInteger.ZERO;

  private BigInteger regReadDtlKvah = BigInteger.ZERO;

  private String okMeterReadId = "";

  /**
   * Fixed entity name, the same string EntityProperties.getEntityName returns; not to be confused
   * with getEntityName, which returns the ENTITY_NAME data field.
   */
  public String entityName() {
    return "cmMrDwnDtl";
  }

  /**
   * Narrows the base class's id to CmMrDwnDtl_Id; a null id comes through as null.
   */
  public CmMrDwnDtl_Id getId() {
    return (CmMrDwnDtl_Id)getAbstractId();
  }

  public String getBinderInitName()
  {
    return this.binderInitName;
  }

  public void setBinderInitName(String value) {
    // Stores the value as given, null included; unlike setEntityName, no length handling is
    // applied.
    this.binderInitName = value;
  }

  public String getMeterConfigurationType() {
    return this.meterConfigurationType;
  }

  public void setMeterConfigurationType(String value) {
    this.meterConfigurationType = value;
  }

  public String getBinderMrSeq() {
    return this.binderMrSeq;
  }

  public void setBinderMrSeq(String value) {
    this.binderMrSeq = value;
  }

  public String getBadgeNumber() {
    return this.badgeNumber;
  }

  public void setBadgeNumber(String value) {
    this.badgeNumber = value;
  }

  public MeterStatusLookup getMeterStatus() {
    return this.meterStatus;
  }

  public void setMeterStatus(MeterStatusLookup value) {
    this.meterStatus = value;
  }

  public String getIdType() {
    return this.idType;
  }

  public void setIdType(String value) {
    this.idType = value;
  }

  public String getAccountId() {
    return this.accountId;
  }

  public void setAccountId(String value) {
    this.accountId = value;
  }

  public String getEntityName() {
    return this.entityName;
  }

  public void setEntityName(String value) {
    // Passes the property name and 254, the same figure the entity metadata declares for
    // ENTITY_NAME, to modifyVarCharString.
    this.entityName = modifyVarCharString("entityName", value, 254);
  }

  public String getAddress1() {
    return this.address1;
  }

  public void setAddress1(String value) {
    // Uses the same 254 figure that the metadata gives ADDRESS1.
    this.address1 = modifyVarCharString("address1", value, 254);
  }

  public DateTime getReadDateTime() {
    return this.readDateTime;
  }

  public void setReadDateTime(DateTime value) {
    // Null is accepted here and is also the starting value.
    this.readDateTime = value;
  }

  public BigDecimal getRegReadKWH() {
    return this.regReadKWH;
  }

  public void setRegReadKWH(BigDecimal value) {
    this.regReadKWH = value;
  }

  public BigDecimal getRegReadKvah() {
    return this.regReadKvah;
  }

  public void setRegReadKvah(BigDecimal value) {
    this.regReadKvah = value;
  }

  public BigDecimal getRegReadKva() {
    return this.regReadKva;
  }

  public void setRegReadKva(BigDecimal value) {
    this.regReadKva = value;
  }

  public BigDecimal getRegReadKw() {
    return this.regReadKw;
  }

  public void setRegReadKw(BigDecimal value) {
    this.regReadKw = value;
  }

  public String getMeterReaderRemark() {
    return this.meterReaderRemark;
  }

  public void setMeterReaderRemark(String value) {
    this.meterReaderRemark = value;
  }

  public ServicePointStatusLookup getServicePointStatus() {
    return this.servicePointStatus;
  }

  public void setServicePointStatus(ServicePointStatusLookup value) {
    this.servicePointStatus = value;
  }

  public String getMeterReadSource() {
    return this.meterReadSource;
  }

  public void setMeterReadSource(String value) {
    this.meterReadSource = value;
  }

  public BigDecimal getOkRegReadKvah() {
    return this.okRegReadKvah;
  }

  public void setOkRegReadKvah(BigDecimal value) {
    this.okRegReadKvah = value;
  }

  public BigDecimal getOkRegReadKva() {
    return this.okRegReadKva;
  }

  public void setOkRegReadKva(BigDecimal value) {
    this.okRegReadKva = value;
  }

  public BigDecimal getOkRegReadKwh() {
    return this.okRegReadKwh;
  }

  public void setOkRegReadKwh(BigDecimal value) {
    this.okRegReadKwh = value;
  }

  public BigDecimal getOkRegReadKw() {
    return this.okRegReadKw;
  }

  public void setOkRegReadKw(BigDecimal value) {
    this.okRegReadKw = value;
  }

  public String getOkMeterReaderRemark() {
    return this.okMeterReaderRemark;
  }

  public void setOkMeterReaderRemark(String value) {
    this.okMeterReaderRemark = value;
  }

  public DateTime getOkReadDateTime() {
    return this.okReadDateTime;
  }

  public void setOkReadDateTime(DateTime value) {
    this.okReadDateTime = value;
  }

  public String getMeterReadId() {
    return this.meterReadId;
  }

  public void setMeterReadId(String value) {
    this.meterReadId = value;
  }

  public String getSeasonalFlag() {
    return this.seasonalFlag;
  }

  public void setSeasonalFlag(String value) {
    this.seasonalFlag = value;
  }

  public String getPersonIdNumber() {
    return this.personIdNumber;
  }

  public void setPersonIdNumber(String value) {
    // The limit of 100 matches the metadata for PER_ID_NBR.
    this.personIdNumber = modifyVarCharString("personIdNumber", value, 100);
  }

  public BigInteger getRegReadDtlKwh() {
    return this.regReadDtlKwh;
  }

  public void setRegReadDtlKwh(BigInteger value) {
    // Stores the BigInteger as given; this setter applies no range check.
    this.regReadDtlKwh = value;
  }

  public BigInteger getRegReadDtlKw() {
    return this.regReadDtlKw;
  }

  public void setRegReadDtlKw(BigInteger value) {
    this.regReadDtlKw = value;
  }

  public BigInteger getRegReadDtlKva() {
    return this.regReadDtlKva;
  }

  public void setRegReadDtlKva(BigInteger value) {
    this.regReadDtlKva = value;
  }

  public BigInteger getRegReadDtlKvah() {
    return this.regReadDtlKvah;
  }

  public void setRegReadDtlKvah(BigInteger value) {
    this.regReadDtlKvah = value;
  }

  public String getOkMeterReadId() {
    return this.okMeterReadId;
  }

  public void setOkMeterReadId(String value) {
    this.okMeterReadId = value;
  }

  /**
   * Asks the base class for a new entity and narrows it to CmMrDwnDtl.
   */
  public CmMrDwnDtl newEntity()
  {
    return (CmMrDwnDtl)abstractNewEntity();
  }
}
