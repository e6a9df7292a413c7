/*
 * Abstract base for the cmGisData entity implementation. Every accessor, both setDTO overloads,
 * getDTO and delete only throw UnsupportedOperationException. Working behaviour therefore has to
 * come from a subclass that overrides them. Nothing in this class reads or stores attribute
 * values; the one working method is thisEntity, which casts this object to CmGisData.
 */
package com.norritec.cm.domain.gis.nc.mo;

import java.math.BigInteger;

public abstract class CmGisData_Gen
    extends
      com.norritec.base.support.api.AbstractBusinessEntity<CmGisData>{
  /**
   * The cast succeeds only when the runtime object also implements CmGisData; otherwise it throws
   * ClassCastException.
   */
  protected CmGisData thisEntity(){
    return (CmGisData)this;
  }

  /**
   * Because this throws instead of returning, a missing override surfaces on the first call rather
   * than later as a null key.
   */
  public CmGisData_Id getId(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBatchId(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getFeederId(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDtrgisId(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPolegisId(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSubStationCode(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBinderNumber(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getLegacyAccountNumber(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getGroupCode(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getSubDivCodeCcb(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getGisAcctId(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getRemarks(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getTownCode(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getGisStatus(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDtrCode(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * There are two setDTO overloads: this one takes the concrete CmGisData_DTO, and the one below
   * takes any DataTransferObject for cmGisData. Both throw until overridden.
   */
  public void setDTO(CmGisData_DTO lowestDto){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  @Override
  public CmGisData_DTO getDTO(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(com.norritec.base.api.DataTransferObject<CmGisData> dto){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Also throws, so a delete cannot be carried out through this class alone.
   */
  public void delete(){
    throw new java.lang.UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
