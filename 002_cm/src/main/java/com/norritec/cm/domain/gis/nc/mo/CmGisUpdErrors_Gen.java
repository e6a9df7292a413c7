/*
 * Abstract base of the cmGisUpdErrors entity chain: CmGisUpdErrors_Impl extends it, and
 * CmGisUpdErrors_Per extends that class and supplies the fields and persistence behaviour. Every
 * accessor, DTO method and delete here only throws UnsupportedOperationException, so any call that
 * reaches a body in this class rather than an override fails at run time. CmGisUpdErrors_Per
 * overrides the getters, getDTO, the setDTO that takes a DataTransferObject, and delete. The
 * methods here fix the signatures that the rest of the code compiles against.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

public abstract class CmGisUpdErrors_Gen extends AbstractBusinessEntity<CmGisUpdErrors>
{
  /**
   * Casts itself to the entity interface for the AbstractBusinessEntity base. The cast holds
   * because CmGisUpdErrors_Per implements CmGisUpdErrors; an instance of a subclass that did not
   * implement it would throw ClassCastException here.
   */
  protected CmGisUpdErrors thisEntity()
  {
    return (CmGisUpdErrors)this;
  }

  /**
   * Each getter below is a placeholder. The stored values and the id are held and returned by
   * CmGisUpdErrors_Per.
   */
  public CmGisUpdErrors_Id getId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBatchId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getFeederId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDtrgisId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPolegisId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSubStationCode()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBinderNumber()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getLegacyAccountNumber()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getGroupCode()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * The only BigInteger attribute; the migration date uses the framework Date, and the rest are
   * String.
   */
  public BigInteger getSubDivCodeCcb()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getGisId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getGisAcctId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getTownCode()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getMigrationDate()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDtrCode()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getServicePointId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getGisStatus()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getRemark()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(CmGisUpdErrors_DTO lowestDto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * CmGisUpdErrors_Per replaces this with a method that copies every field into a new
   * CmGisUpdErrors_DTO.
   */
  public CmGisUpdErrors_DTO getDTO()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<CmGisUpdErrors> dto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * CmGisUpdErrors_Per replaces this with a call to the framework's executeDelete.
   */
  public void delete()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
