/*
 * Declares the GisPreKno entity contract as an abstract base in which every accessor, both DTO
 * setters, getDTO and delete throw UnsupportedOperationException, so each must be overridden
 * before use. GisPreKno_Impl extends it unchanged, and GisPreKno_Per supplies the field storage
 * and overrides the getters, getDTO, setDTO(DataTransferObject) and delete. The getters return
 * String values, apart from the Id and the migration Date.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * The class extends AbstractBusinessEntity parameterised with GisPreKno, which is the type that
 * thisEntity and setDTO(DataTransferObject) work with.
 */
public abstract class GisPreKno_Gen extends AbstractBusinessEntity<GisPreKno> {

  /**
   * Returns a reference to the entity's type
   */
  protected GisPreKno thisEntity() {
    // The cast only succeeds when the runtime object also implements GisPreKno, as GisPreKno_Per
    // does; this class does not declare that interface itself, so a subclass lacking it would get
    // a ClassCastException here.
    return (GisPreKno) this;
  }

  /**
   *  Simple Id
   */
  public GisPreKno_Id getId() {
    // Every method below follows the same pattern: calling it on an instance whose class does not
    // override it fails at once with UnsupportedOperationException instead of returning null.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  accountId
   */
  public String getAccountId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  action
   */
  public String getAction() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  bookno
   */
  public String getBookno() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  buildingId
   */
  public String getBuildingId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  cinNumber
   */
  public String getCinNumber() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  division
   */
  public String getDivision() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  Division Code
   */
  public String getDivisionCode() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  dtNumber
   */
  public String getDtNumber() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  dtrName
   */
  public String getDtrName() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  FeederCode
   */
  public String getFeederCode() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  GroupCode
   */
  public String getGroupCode() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  migrationDate
   */
  public Date getMigrationDate() {
    // migrationDate is the only getter that returns neither a String nor an Id; it uses the
    // framework Date type, not java.util.Date.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  ploeNumber
   */
  public String getPloeNumber() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  remark
   */
  public String getRemark() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  ServiceConnectionNumber
   */
  public String getServiceConnNo() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  Service Point Id
   */
  public String getServicePointId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  Status Of the Account
   */
  public String getAliasStatusDescr() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  SubDivisionCode
   */
  public String getSubDivisionCode() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  SubStationCode
   */
  public String getSubStationCode() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  Sets all data in the DTO as persistent values.
   */
  public void setDTO(GisPreKno_DTO lowestDto) {
    // Java binds a call to this overload at compile time whenever the argument's static type is
    // GisPreKno_DTO, so such a call does not reach the DataTransferObject overload below, which is
    // the one GisPreKno_Per overrides.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  Returns a dense DTO for this entity.
   */
  @Override
  public GisPreKno_DTO getDTO() {
    // GisPreKno_Per overrides this to build a new DTO from its own fields.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  Sets all data in the DTO as persistent values.
   */
  public void setDTO(DataTransferObject<GisPreKno> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *  Deletes an instance of GisPreKno
   */
  public void delete() {
    // GisPreKno_Per overrides this by handing the work to the inherited executeDelete.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
