/*
 * Abstract entity base for gisData. Every accessor, getId, both setDTO overloads, getDTO and
 * delete throw UnsupportedOperationException. GisData_Impl extends this class without adding
 * anything. GisData_Per extends GisData_Impl and replaces these members with versions backed by
 * fields, so a call only reaches the throwing body here when the runtime class does not override
 * that member. thisEntity gives subclasses a typed view of themselves.
 */
package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class GisData_Gen extends AbstractBusinessEntity<GisData> {

  /**
   * The cast succeeds only when the runtime object implements GisData, which GisData_Per declares.
   */
  protected GisData thisEntity() {
    return (GisData) this;
  }

  /**
   * GisData_Per overrides this to return its stored id field, without a freshness check.
   */
  public GisData_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * In GisData_Per, each getter like this one first calls verifyFreshState and then returns the
   * matching field.
   */
  public String getKNO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getServiceConnNo() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getBookno() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getGroupCd() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDivisionCode() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCinNumber() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSubDivisionCode() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSubStationCode() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getFeederCode() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPloeNumber() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDtNumber() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDtrName() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBuildingId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDivision() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAccountId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * GisData_Per overrides this with the same freshness check, returning the framework Date it
   * stored.
   */
  public Date getMigrationDate() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBatchStamp() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getGisStatus() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public void setDTO(GisData_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * GisData_Per overrides this to build a new GisData_DTO holding a copy of every field.
   */
  @Override
  public GisData_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * GisData_Per overrides this overload, and it forwards the DTO to setDTOEtc.
   */
  public void setDTO(DataTransferObject<GisData> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * GisData_Per overrides this, and it calls executeDelete.
   */
  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
