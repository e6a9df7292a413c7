package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Every accessor here throws UnsupportedOperationException. The working behaviour lives in
 * CmPayUpload_Per, so call these only on instances of that subclass.
 */
public abstract class CmPayUpload_Gen extends AbstractBusinessEntity<CmPayUpload> {

  protected CmPayUpload thisEntity()
  {
      // The cast succeeds because the concrete class, CmPayUpload_Per, implements CmPayUpload;
      // this class itself does not.
      return (CmPayUpload) this;
  }

  /**
   * Overridden by the persistence class.
   * @see CmPayUpload_Per#getId
   **/
  public CmPayUpload_Id getId()
  {
      // CmPayUpload_Per returns its stored id, which stays null until setId or a DTO with a
      // non-blank id assigns one.
      throw new UnsupportedOperationException(
          "This method should be overridden by generated persistence code");
  }

  /**
   * Getter method for <code>accountingDate</code>, overridden by the persistence class.
   * @see CmPayUpload_Per#getAccountingDate
   **/
  public Date getAccountingDate()
  {
      throw new UnsupportedOperationException(
          "This method should be overridden by generated persistence code");
  }

  /**
   * Getter method for <code>accountId</code>, overridden by the persistence class.
   * @see CmPayUpload_Per#getAccountId
   **/
  public String getAccountId()
  {
      throw new UnsupportedOperationException(
          "This method should be overridden by generated persistence code");
  }

  /**
   * Getter method for <code>creationDateTime</code>, overridden by the persistence class.
   * @see CmPayUpload_Per#getCreationDateTime
   **/
  public DateTime getCreationDateTime()
  {
      throw new UnsupportedOperationException(
          "This method should be overridden by generated persistence code");
  }

  /**
   * Getter method for <code>exceptionFlag</code>, overridden by the persistence class.
   * @see CmPayUpload_Per#getExceptionFlag
   **/
  public String getExceptionFlag()
  {
      throw new UnsupportedOperationException(
          "This method should be overridden by generated persistence code");
  }

  /**
   * Getter method for <code>excpMsg</code>, overridden by the persistence class.
   * @see CmPayUpload_Per#getExcpMsg
   **/
  public String getExcpMsg()
  {
      throw new UnsupportedOperationException(
          "This method should be overridden by generated persistence code");
  }

  /**
   * Getter method for <code>externalSourceId</code>, overridden by the persistence class.
   * @see CmPayUpload_Per#getExternalSourceId
   **/
  public String getExternalSourceId()
  {
      throw new UnsupportedOperationException(
          "This method should be overridden by generated persistence code");
  }

  /**
   * Getter method for <code>fileName</code>, overridden by the persistence class.
   * @see CmPayUpload_Per#getFileName
   **/
  public String getFileName()
  {
      throw new UnsupportedOperationException(
          "This method should be overridden by generated persistence code");
  }

  /**
   * Getter method for <code>name</code>, overridden by the persistence class.
   * @see CmPayUpload_Per#getName
   **/
  public String getName()
  {
      throw new UnsupportedOperationException(
          "This method should be overridden by generated persistence code");
  }

  /**
   * Getter method for <code>tenderAmount</code>, overridden by the persistence class.
   * @see CmPayUpload_Per#getTenderAmount
   **/
  public Money getTenderAmount()
  {
      throw new UnsupportedOperationException(
          "This method should be overridden by generated persistence code");
  }

  //--------------------------------------------------------------------------------------
  //  Set method for dto.
  //--------------------------------------------------------------------------------------

  public void setDTO(CmPayUpload_DTO lowestDto)
  {
      throw new UnsupportedOperationException(
          "This method should be overridden by generated persistence code");
  }

  @Override
  public CmPayUpload_DTO getDTO()
  {
      // CmPayUpload_Per replaces this with a fresh DTO built from a copy of its fields.
      throw new UnsupportedOperationException(
          "This method should be overridden by generated persistence code");
  }

  /**
   * @param dto Generic conforming Data Transfer Object.
   **/
  public void setDTO(DataTransferObject<CmPayUpload> dto) {
    // CmPayUpload_Per overrides this overload and forwards the DTO to setDTOEtc.
    throw new UnsupportedOperationException(
          "This method should be overridden by generated persistence code");
  }

  public void delete()
  {
      // CmPayUpload_Per overrides this and runs executeDelete.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
