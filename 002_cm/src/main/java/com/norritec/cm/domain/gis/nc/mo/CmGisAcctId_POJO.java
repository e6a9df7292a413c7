/*
 * Plain mutable bean holding the same eighteen cmGisAcctId fields as CmGisAcctId_DTO, keyed by a
 * CmGisAcctId_POJO_Id. Every setter stores its argument as given, with no length limits and no
 * freshness checks. Every field starts as null, unlike the DTO's empty-string and ZERO defaults.
 * The id class uses the same column name and size as CmGisAcctId_Id.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.datatypes.Date;

import java.math.BigInteger;

public class CmGisAcctId_POJO {

   /**
    * Stays null until setId is called, and toString depends on it.
    */
   private CmGisAcctId_POJO_Id id;
   private String batchId;
   private String feederId;
   private String dtrgisId;
   private String polegisId;
   private String subStationCode;
   private String binderNumber;
   private String legacyAccountNumber;
   private String groupCode;
   private BigInteger subDivCodeCcb;
   private String gisId;
   private String remarks;
   private String townCode;
   private String accountId;
   /**
    * This is the framework's Date type from com.norritec.base.api.datatypes, the same type the DTO
    * and entity use, not java.util.Date.
    */
   private Date migrationDate;
   private String cinNumber;
   private String servicePointId;
   private String aliasStatusDescr;
   private String dtrCode;

   /**
    * Leaves every field null, including the id.
    */
   public CmGisAcctId_POJO() {

   }

   public CmGisAcctId_POJO_Id getId() {

      return id;
   }

   /**
    * newId is not checked, and null replaces any earlier id.
    */
   public void setId(CmGisAcctId_POJO_Id newId) {

      this.id = newId;
   }

   public String getBatchId() {

      return this.batchId;
   }

   public void setBatchId(String value) {

      this.batchId = value;
   }

   public String getFeederId() {

      return this.feederId;
   }

   public void setFeederId(String value) {

      this.feederId = value;
   }

   public String getDtrgisId() {

      return this.dtrgisId;
   }

   public void setDtrgisId(String value) {

      this.dtrgisId = value;
   }

   public String getPolegisId() {

      return this.polegisId;
   }

   public void setPolegisId(String value) {

      this.polegisId = value;
   }

   public String getSubStationCode() {

      return this.subStationCode;
   }

   public void setSubStationCode(String value) {

      this.subStationCode = value;
   }

   public String getBinderNumber() {

      return this.binderNumber;
   }

   public void setBinderNumber(String value) {

      this.binderNumber = value;
   }

   public String getLegacyAccountNumber() {

      return this.legacyAccountNumber;
   }

   public void setLegacyAccountNumber(String value) {

      this.legacyAccountNumber = value;
   }

   public String getGroupCode() {

      return this.groupCode;
   }

   public void setGroupCode(String value) {

      this.groupCode = value;
   }

   public BigInteger getSubDivCodeCcb() {

      return this.subDivCodeCcb;
   }

   /**
    * Null is accepted here, whereas the DTO's matching field starts at BigInteger.ZERO.
    */
   public void setSubDivCodeCcb(BigInteger value) {

      this.subDivCodeCcb = value;
   }

   public String getGisId() {

      return this.gisId;
   }

   public void setGisId(String value) {

      this.gisId = value;
   }

   public String getRemarks() {

      return this.remarks;
   }

   public void setRemarks(String value) {

      this.remarks = value;
   }

   public String getTownCode() {

      return this.townCode;
   }

   public void setTownCode(String value) {

      this.townCode = value;
   }

   public String getAccountId() {

      return this.accountId;
   }

   public void setAccountId(String value) {

      this.accountId = value;
   }

   public Date getMigrationDate() {

      return this.migrationDate;
   }

   public void setMigrationDate(Date value) {

      this.migrationDate = value;
   }

   public String getCinNumber() {

      return this.cinNumber;
   }

   public void setCinNumber(String value) {

      this.cinNumber = value;
   }

   public String getServicePointId() {

      return this.servicePointId;
   }

   public void setServicePointId(String value) {

      this.servicePointId = value;
   }

   public String getAliasStatusDescr() {

      return this.aliasStatusDescr;
   }

   public void setAliasStatusDescr(String value) {

      this.aliasStatusDescr = value;
   }

   public String getDtrCode() {

      return this.dtrCode;
   }

   public void setDtrCode(String value) {

      this.dtrCode = value;
   }

   /**
    * Calls toString on id directly, so id must be set first; with a null id this throws
    * NullPointerException. For a set id the result is "Entity: " followed by the id's own text.
    */
   public String toString() {

      return new StringBuilder("Entity: ").append(this.id.toString()).toString();

   }
}
