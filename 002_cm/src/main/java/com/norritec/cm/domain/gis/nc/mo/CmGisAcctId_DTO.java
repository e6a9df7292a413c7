/*
 * Carries a detached copy of one cmGisAcctId record's values between callers and the entity.
 * CmGisAcctId_Per.getDTO fills a new instance field by field, and
 * CmGisAcctId_Per.setAbstractDTOValues reads one back to update the entity once the persistence
 * strategy has handled it. Most string setters pass the value through the inherited
 * modifyVarCharString with the field name and a per-field length limit, so the stored value is
 * that helper's result and not the raw argument. Three string setters, and the BigInteger and Date
 * setters, store their argument directly.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class CmGisAcctId_DTO extends AbstractDataTransferObject<CmGisAcctId> {

   /**
    * Strings start empty, the sub-division code starts at BigInteger.ZERO and the migration date
    * starts at null, so a DTO read before any setter returns these defaults.
    */
   private String batchId = "";
   private String feederId = "";
   private String dtrgisId = "";
   private String polegisId = "";
   private String subStationCode = "";
   private String binderNumber = "";
   private String legacyAccountNumber = "";
   private String groupCode = "";
   private BigInteger subDivCodeCcb = BigInteger.ZERO;
   private String gisId = "";
   private String remarks = "";
   private String townCode = "";
   private String accountId = "";
   private Date migrationDate = null;
   private String cinNumber = "";
   private String servicePointId = "";
   private String aliasStatusDescr = "";
   private String dtrCode = "";

   public String entityName() {
      return "cmGisAcctId";
   }

   /**
    * The id is held by the base class. The cast assumes it was stored as a CmGisAcctId_Id, which
    * is what CmGisAcctId_Per.getDTO passes to setId.
    */
   public CmGisAcctId_Id getId() {
      return (CmGisAcctId_Id) getAbstractId();
   }

   public String getBatchId() {
      return this.batchId;
   }

   /**
    * binderNumber and cinNumber use the same limit of 75. dtrgisId, polegisId, legacyAccountNumber
    * and groupCode share 383.
    */
   public void setBatchId(String value) {
      this.batchId = modifyVarCharString("batchId", value, 75);
   }

   public String getFeederId() {
      return this.feederId;
   }

   public void setFeederId(String value) {
      this.feederId = modifyVarCharString("feederId", value, 13);
   }

   public String getDtrgisId() {
      return this.dtrgisId;
   }

   public void setDtrgisId(String value) {
      this.dtrgisId = modifyVarCharString("dtrgisId", value, 383);
   }

   public String getPolegisId() {
      return this.polegisId;
   }

   public void setPolegisId(String value) {
      this.polegisId = modifyVarCharString("polegisId", value, 383);
   }

   public String getSubStationCode() {
      return this.subStationCode;
   }

   public void setSubStationCode(String value) {
      this.subStationCode = modifyVarCharString("subStationCode", value, 50);
   }

   public String getBinderNumber() {
      return this.binderNumber;
   }

   public void setBinderNumber(String value) {
      this.binderNumber = modifyVarCharString("binderNumber", value, 75);
   }

   public String getLegacyAccountNumber() {
      return this.legacyAccountNumber;
   }

   public void setLegacyAccountNumber(String value) {
      this.legacyAccountNumber = modifyVarCharString("legacyAccountNumber", value, 383);
   }

   public String getGroupCode() {
      return this.groupCode;
   }

   public void setGroupCode(String value) {
      this.groupCode = modifyVarCharString("groupCode", value, 383);
   }

   public BigInteger getSubDivCodeCcb() {
      return this.subDivCodeCcb;
   }

   /**
    * Stored as given, with no length handling. Passing null replaces the ZERO default.
    */
   public void setSubDivCodeCcb(BigInteger value) {
      this.subDivCodeCcb = value;
   }

   public String getGisId() {
      return this.gisId;
   }

   public void setGisId(String value) {
      this.gisId = modifyVarCharString("gisId", value, 256);
   }

   public String getRemarks() {
      return this.remarks;
   }

   public void setRemarks(String value) {
      this.remarks = modifyVarCharString("remarks", value, 80);
   }

   public String getTownCode() {
      return this.townCode;
   }

   public void setTownCode(String value) {
      this.townCode = modifyVarCharString("townCode", value, 30);
   }

   public String getAccountId() {
      return this.accountId;
   }

   /**
    * Unlike most string setters, accountId skips modifyVarCharString, so no length limit is passed
    * for it.
    */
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
      this.cinNumber = modifyVarCharString("cinNumber", value, 75);
   }

   public String getServicePointId() {
      return this.servicePointId;
   }

   /**
    * Stored unchanged, as with accountId.
    */
   public void setServicePointId(String value) {
      this.servicePointId = value;
   }

   public String getAliasStatusDescr() {
      return this.aliasStatusDescr;
   }

   /**
    * Stored unchanged, as with accountId.
    */
   public void setAliasStatusDescr(String value) {
      this.aliasStatusDescr = value;
   }

   public String getDtrCode() {
      return this.dtrCode;
   }

   public void setDtrCode(String value) {
      // At 10, this is the smallest limit passed by any setter here.
      this.dtrCode = modifyVarCharString("dtrCode", value, 10);
   }

   /**
    * Creation is left to the base class and the result is cast, so abstractNewEntity must produce
    * a CmGisAcctId.
    */
   public CmGisAcctId newEntity() {
      return (CmGisAcctId) abstractNewEntity();
   }
}
