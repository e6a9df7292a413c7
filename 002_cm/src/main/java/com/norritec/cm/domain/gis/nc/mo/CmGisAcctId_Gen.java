/*
 * Supplies the default method bodies that the CmGisAcctId entity hierarchy inherits. Every
 * accessor here except thisEntity throws UnsupportedOperationException, so a working entity
 * depends on a subclass replacing them. CmGisAcctId_Per, through CmGisAcctId_Impl, overrides
 * getId, all eighteen field getters, getDTO, delete and the setDTO that takes a
 * DataTransferObject. The setDTO overload that takes a CmGisAcctId_DTO is not overridden in
 * CmGisAcctId_Per.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

public abstract class CmGisAcctId_Gen extends AbstractBusinessEntity<CmGisAcctId> {

   /**
    * Casts this to the entity interface. Gen does not declare CmGisAcctId itself, so the cast
    * succeeds for subclasses that do, such as CmGisAcctId_Per, and throws ClassCastException
    * otherwise.
    */
   protected CmGisAcctId thisEntity() {
      return (CmGisAcctId) this;
   }

   /**
    * CmGisAcctId_Per overrides this to return its stored id field.
    */
   public CmGisAcctId_Id getId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getBatchId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getFeederId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getDtrgisId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getPolegisId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getSubStationCode() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getBinderNumber() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getLegacyAccountNumber() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getGroupCode() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Like every getter here, this fails at runtime on any instance whose class does not override
    * it.
    */
   public BigInteger getSubDivCodeCcb() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getGisId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getRemarks() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getTownCode() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getAccountId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public Date getMigrationDate() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getCinNumber() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getServicePointId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getAliasStatusDescr() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getDtrCode() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Java picks between the two setDTO overloads by the argument's static type. An argument typed
    * as CmGisAcctId_DTO binds here, not to the DataTransferObject version that CmGisAcctId_Per
    * overrides.
    */
   public void setDTO(CmGisAcctId_DTO lowestDto) {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * CmGisAcctId_Per overrides this to build a fresh DTO from its fields.
    */
   public CmGisAcctId_DTO getDTO() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public void setDTO(DataTransferObject<CmGisAcctId> dto) {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * CmGisAcctId_Per overrides this to call executeDelete.
    */
   public void delete() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
}
