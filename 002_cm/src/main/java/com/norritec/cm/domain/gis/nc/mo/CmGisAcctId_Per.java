/*
 * Live cmGisAcctId entity that holds its field values in memory and syncs them with a
 * CmGisAcctId_DTO. Field getters call verifyFreshState before returning, while setters and getId
 * read or write directly. getDTO copies every field into a new DTO. setAbstractDTOValues runs the
 * prepare hooks, lets the persistence strategy update the backend, and then copies the DTO's
 * values into the fields if the strategy asks for that. The strategy is looked up once and cached
 * in a static field shared by every instance.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

public abstract class CmGisAcctId_Per extends CmGisAcctId_Impl implements CmGisAcctId,
         FrameworkBusinessEntity<CmGisAcctId> {

   /**
    * Static, so one strategy serves all instances of this class; it stays null until the first
    * getPersistenceStrategy call.
    */
   private static PersistenceStrategy _persistenceStrategy;
   private CmGisAcctId_Id id;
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
   private Date migrationDate;
   private String cinNumber;
   private String servicePointId;
   private String aliasStatusDescr;
   private String dtrCode;

   /**
    * Records freshness information for this instance as it is built, before any field can be read.
    */
   public CmGisAcctId_Per() {

      storePersistentFreshnessInfo(this);
   }

   /**
    * The first call, from any instance, asks determinePersistenceStrategy, and every later call
    * returns the cached result.
    */
   public PersistenceStrategy getPersistenceStrategy() {

      if (_persistenceStrategy == null) {
         _persistenceStrategy = determinePersistenceStrategy(this);
      }
      return _persistenceStrategy;
   }

   /**
    * Unlike the field getters, this does not call verifyFreshState.
    */
   public CmGisAcctId_Id getId() {

      return id;
   }

   public void setId(CmGisAcctId_Id newId) {

      this.id = newId;
   }

   /**
    * Every field getter checks freshness first. Setters store their value directly, without that
    * check.
    */
   public String getBatchId() {

      verifyFreshState();

      return this.batchId;
   }

   public void setBatchId(String value) {

      this.batchId = value;
   }

   public String getFeederId() {

      verifyFreshState();

      return this.feederId;
   }

   public void setFeederId(String value) {

      this.feederId = value;
   }

   public String getDtrgisId() {

      verifyFreshState();

      return this.dtrgisId;
   }

   public void setDtrgisId(String value) {

      this.dtrgisId = value;
   }

   public String getPolegisId() {

      verifyFreshState();

      return this.polegisId;
   }

   public void setPolegisId(String value) {

      this.polegisId = value;
   }

   public String getSubStationCode() {

      verifyFreshState();

      return this.subStationCode;
   }

   public void setSubStationCode(String value) {

      this.subStationCode = value;
   }

   public String getBinderNumber() {

      verifyFreshState();

      return this.binderNumber;
   }

   public void setBinderNumber(String value) {

      this.binderNumber = value;
   }

   public String getLegacyAccountNumber() {

      verifyFreshState();

      return this.legacyAccountNumber;
   }

   public void setLegacyAccountNumber(String value) {

      this.legacyAccountNumber = value;
   }

   public String getGroupCode() {

      verifyFreshState();

      return this.groupCode;
   }

   public void setGroupCode(String value) {

      this.groupCode = value;
   }

   public BigInteger getSubDivCodeCcb() {

      verifyFreshState();

      return this.subDivCodeCcb;
   }

   public void setSubDivCodeCcb(BigInteger value) {

      this.subDivCodeCcb = value;
   }

   public String getGisId() {

      verifyFreshState();

      return this.gisId;
   }

   public void setGisId(String value) {

      this.gisId = value;
   }

   public String getRemarks() {

      verifyFreshState();

      return this.remarks;
   }

   public void setRemarks(String value) {

      this.remarks = value;
   }

   public String getTownCode() {

      verifyFreshState();

      return this.townCode;
   }

   public void setTownCode(String value) {

      this.townCode = value;
   }

   public String getAccountId() {

      verifyFreshState();

      return this.accountId;
   }

   public void setAccountId(String value) {

      this.accountId = value;
   }

   public Date getMigrationDate() {

      verifyFreshState();

      return this.migrationDate;
   }

   public void setMigrationDate(Date value) {

      this.migrationDate = value;
   }

   public String getCinNumber() {

      verifyFreshState();

      return this.cinNumber;
   }

   public void setCinNumber(String value) {

      this.cinNumber = value;
   }

   public String getServicePointId() {

      verifyFreshState();

      return this.servicePointId;
   }

   public void setServicePointId(String value) {

      this.servicePointId = value;
   }

   public String getAliasStatusDescr() {

      verifyFreshState();

      return this.aliasStatusDescr;
   }

   public void setAliasStatusDescr(String value) {

      this.aliasStatusDescr = value;
   }

   public String getDtrCode() {

      verifyFreshState();

      return this.dtrCode;
   }

   public void setDtrCode(String value) {

      this.dtrCode = value;
   }

   public void setDTO(DataTransferObject<CmGisAcctId> dto) {

      setDTOEtc(dto);
   }

   /**
    * Builds a new DTO on each call, so calling its setters does not change this entity's fields.
    * Strings pass through the DTO setters, so most are handled by modifyVarCharString with that
    * field's limit.
    */
   public CmGisAcctId_DTO getDTO() {

      verifyFreshState();

      CmGisAcctId_DTO dto = new CmGisAcctId_DTO();

      dto.setId(this.id);
      dto.setBatchId(this.batchId);
      dto.setFeederId(this.feederId);
      dto.setDtrgisId(this.dtrgisId);
      dto.setPolegisId(this.polegisId);
      dto.setSubStationCode(this.subStationCode);
      dto.setBinderNumber(this.binderNumber);
      dto.setLegacyAccountNumber(this.legacyAccountNumber);
      dto.setGroupCode(this.groupCode);
      dto.setSubDivCodeCcb(this.subDivCodeCcb);
      dto.setGisId(this.gisId);
      dto.setRemarks(this.remarks);
      dto.setTownCode(this.townCode);
      dto.setAccountId(this.accountId);
      dto.setMigrationDate(this.migrationDate);
      dto.setCinNumber(this.cinNumber);
      dto.setServicePointId(this.servicePointId);
      dto.setAliasStatusDescr(this.aliasStatusDescr);
      dto.setDtrCode(this.dtrCode);

      return dto;
   }

   public String entityName() {

      return "cmGisAcctId";
   }

   public void delete() {

      // Removal is left to the inherited executeDelete, and this method does not touch the
      // entity's fields.
      executeDelete();
   }

   /**
    * Calls the prepare hooks, updates the persistent backend and copies the
    * DTO values into this entity.
    * 
    * @param newDto : DataTransferObject in the state as it was passed to the set() method
    * @return null for adds or when change handling is disabled, otherwise a DTO
    *         capturing the pre-change state.
    */
   public DataTransferObject<CmGisAcctId> setAbstractDTOValues(DataTransferObject<CmGisAcctId> newDto) {

      // The cast throws ClassCastException if a DTO of any other type is passed.
      CmGisAcctId_DTO dto = (CmGisAcctId_DTO) newDto;
      // A null id, or one whose isNull is true, marks an add; any other id marks a change to an
      // existing entity.
      boolean beingAdded = this.id == null || this.id.isNull();
      // Freshness is checked before the old values are captured, so the snapshot comes from
      // verified current state.
      verifyFreshState();
      CmGisAcctId_DTO oldDTO = null;
      FrameworkSession frameworkSession = (FrameworkSession) getSession();
      // The snapshot is taken before the prepare hooks and the backend update run, so it holds the
      // values as they were before this change.
      if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
         oldDTO = getDTO();
      }
      // The hooks receive the incoming DTO before the backend is updated.
      performPrepareAddOrChange(beingAdded, this, newDto);
      PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
      persistenceStrategy.updatePersistentBackendForChange(dto);
      // Freshness is checked again after the backend update and before any field is overwritten.
      verifyFreshState();
      CmGisAcctId_Id proposedId = dto.getId();
      // Only adds are validated, and only when the strategy will copy values in. A null proposed
      // id is replaced by CmGisAcctId_Id.NULL, so validateIdOnAdd never receives null.
      if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
         validateIdOnAdd(entityName(), proposedId == null ? CmGisAcctId_Id.NULL : proposedId);
      }
      if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
         // A null or null-valued proposed id is stored as null, so the next pass through this
         // method treats the entity as an add again.
         this.id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
         // Values come from the DTO getters, so each string holds whatever the DTO setter stored
         // when the DTO was filled.
         this.batchId = dto.getBatchId();
         this.feederId = dto.getFeederId();
         this.dtrgisId = dto.getDtrgisId();
         this.polegisId = dto.getPolegisId();
         this.subStationCode = dto.getSubStationCode();
         this.binderNumber = dto.getBinderNumber();
         this.legacyAccountNumber = dto.getLegacyAccountNumber();
         this.groupCode = dto.getGroupCode();
         this.subDivCodeCcb = dto.getSubDivCodeCcb();
         this.gisId = dto.getGisId();
         this.remarks = dto.getRemarks();
         this.townCode = dto.getTownCode();
         this.accountId = dto.getAccountId();
         this.migrationDate = dto.getMigrationDate();
         this.cinNumber = dto.getCinNumber();
         this.servicePointId = dto.getServicePointId();
         this.aliasStatusDescr = dto.getAliasStatusDescr();
         this.dtrCode = dto.getDtrCode();
      }
      // Example: changing an existing entity with change handling on returns the getDTO snapshot
      // taken at the start, while adding a new one returns null.
      return oldDTO;
   }

}
