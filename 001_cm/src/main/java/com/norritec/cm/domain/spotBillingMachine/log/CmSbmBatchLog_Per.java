/*
 * Persistent form of the batch log entity. The constructor records freshness info. Each field
 * getter, along with getDTO and the child-list getters, calls verifyFreshState before it reads,
 * while setters assign directly. getDTO copies the id and scalar fields into a CmSbmBatchLog_DTO.
 * setAbstractDTOValues does the reverse and returns the earlier snapshot for change handling. The
 * two child collections are held as raw Sets, which the persistence layer reads and replaces
 * through the Raw accessors. List wrappers are created lazily over them and kept pointing at the
 * current set when a raw set is replaced.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.ErrSrcFlgLookup;
import com.norritec.cm.api.lookup.LogModeLookup;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public class CmSbmBatchLog_Per extends CmSbmBatchLog_Impl implements CmSbmBatchLog,
      FrameworkBusinessEntity<CmSbmBatchLog> {
   private String sbmBatchId;
   private String division;
   private String subDivisionOfficeId;
   private String machineId;
   private String bookNumber;
   private LogModeLookup logModeFld;
   private String sbmFileName;
   private StatusOfSbmBillLookup statusSbmFlag;
   private DateTime fileExtractDateTime;
   private BigInteger totalErrCount;
   private BigInteger totalCount;
   private ErrSrcFlgLookup errorSourceFlag;
   /**
    * Raw child set that getRawCmSbmLogDtls and setRawCmSbmLogDtls expose; getCmSbmLogDtls wraps
    * it.
    */
   private Set<CmSbmLogDtl> cmSbmLogDtls = new HashSet();
   /**
    * Stays null until the first getCmSbmLogDtls call creates it.
    */
   private CmSbmBatchLogCmSbmLogDtls cmSbmLogDtlsList;
   private Set<CmSbmLog> cmSbmLogs = new HashSet();
   private CmSbmBatchLogCmSbmLogs cmSbmLogsList;

   public CmSbmBatchLog_Per() {
      // Records freshness info at construction, which the getters later check through
      // verifyFreshState.
      this.storePersistentFreshnessInfo(this);
   }

   public CmSbmBatchLog_Id getId() {
      // The id is kept in the superclass's private id slot and cast back on each read; setId
      // writes that same slot.
      return (CmSbmBatchLog_Id)this.getPrivateId();
   }

   public void setId(CmSbmBatchLog_Id newId) {
      this.setPrivateId(newId);
   }

   public String getSbmBatchId() {
      this.verifyFreshState();
      return this.sbmBatchId;
   }

   public void setSbmBatchId(String value) {
      // Setters assign without a freshness check or validation.
      this.sbmBatchId = value;
   }

   public String getDivision() {
      this.verifyFreshState();
      return this.division;
   }

   public void setDivision(String value) {
      this.division = value;
   }

   public String getSubDivisionOfficeId() {
      this.verifyFreshState();
      return this.subDivisionOfficeId;
   }

   public void setSubDivisionOfficeId(String value) {
      this.subDivisionOfficeId = value;
   }

   public String getMachineId() {
      this.verifyFreshState();
      return this.machineId;
   }

   public void setMachineId(String value) {
      this.machineId = value;
   }

   public String getBookNumber() {
      this.verifyFreshState();
      return this.bookNumber;
   }

   public void setBookNumber(String value) {
      this.bookNumber = value;
   }

   public LogModeLookup getLogModeFld() {
      this.verifyFreshState();
      return this.logModeFld;
   }

   public void setLogModeFld(LogModeLookup value) {
      this.logModeFld = value;
   }

   public String getSbmFileName() {
      this.verifyFreshState();
      return this.sbmFileName;
   }

   public void setSbmFileName(String value) {
      this.sbmFileName = value;
   }

   public StatusOfSbmBillLookup getStatusSbmFlag() {
      this.verifyFreshState();
      return this.statusSbmFlag;
   }

   public void setStatusSbmFlag(StatusOfSbmBillLookup value) {
      this.statusSbmFlag = value;
   }

   public DateTime getFileExtractDateTime() {
      this.verifyFreshState();
      return this.fileExtractDateTime;
   }

   public void setFileExtractDateTime(DateTime value) {
      this.fileExtractDateTime = value;
   }

   public BigInteger getTotalErrCount() {
      this.verifyFreshState();
      return this.totalErrCount;
   }

   public void setTotalErrCount(BigInteger value) {
      this.totalErrCount = value;
   }

   public BigInteger getTotalCount() {
      this.verifyFreshState();
      return this.totalCount;
   }

   public void setTotalCount(BigInteger value) {
      this.totalCount = value;
   }

   public ErrSrcFlgLookup getErrorSourceFlag() {
      this.verifyFreshState();
      return this.errorSourceFlag;
   }

   public void setErrorSourceFlag(ErrSrcFlgLookup value) {
      this.errorSourceFlag = value;
   }

   public void setDTO(DataTransferObject<CmSbmBatchLog> dto) {
      this.setDTOEtc(dto);
   }

   public CmSbmBatchLog_DTO getDTO() {
      this.verifyFreshState();
      // Only the id and the scalar fields are copied; neither child collection goes into the DTO.
      CmSbmBatchLog_DTO dto = new CmSbmBatchLog_DTO();
      dto.setId(this.getId());
      dto.setSbmBatchId(this.sbmBatchId);
      dto.setDivision(this.division);
      dto.setSubDivisionOfficeId(this.subDivisionOfficeId);
      dto.setMachineId(this.machineId);
      dto.setBookNumber(this.bookNumber);
      dto.setLogModeFld(this.logModeFld);
      dto.setSbmFileName(this.sbmFileName);
      dto.setStatusSbmFlag(this.statusSbmFlag);
      dto.setFileExtractDateTime(this.fileExtractDateTime);
      dto.setTotalErrCount(this.totalErrCount);
      dto.setTotalCount(this.totalCount);
      dto.setErrorSourceFlag(this.errorSourceFlag);
      return dto;
   }

   public String entityName() {
      return "cmSbmBatchLog";
   }

   public CmSbmBatchLogCmSbmLogDtls getCmSbmLogDtls() {
      this.verifyFreshState();
      if(this.cmSbmLogDtlsList == null) {
         // Built once over this entity and the current raw set; later calls return the same
         // wrapper.
         this.cmSbmLogDtlsList = new CmSbmBatchLogCmSbmLogDtls_Gen(this, this.cmSbmLogDtls);
      }

      return this.cmSbmLogDtlsList;
   }

   /**
    * Reads the raw set without calling verifyFreshState, unlike getCmSbmLogDtls.
    */
   public Set<CmSbmLogDtl> getRawCmSbmLogDtls() {
      return this.cmSbmLogDtls;
   }

   public void setRawCmSbmLogDtls(Set<CmSbmLogDtl> newSet) {
      this.cmSbmLogDtls = newSet;
      // If a wrapper already exists, it is repointed at the new set so the wrapper and raw set
      // stay in step; before the first getCmSbmLogDtls call there is nothing to update.
      if(this.cmSbmLogDtlsList != null) {
         ((EntityList)this.cmSbmLogDtlsList).updateRawList(this.cmSbmLogDtls);
      }

   }

   public CmSbmBatchLogCmSbmLogs getCmSbmLogs() {
      this.verifyFreshState();
      if(this.cmSbmLogsList == null) {
         this.cmSbmLogsList = new CmSbmBatchLogCmSbmLogs_Gen(this, this.cmSbmLogs);
      }

      return this.cmSbmLogsList;
   }

   public Set<CmSbmLog> getRawCmSbmLogs() {
      return this.cmSbmLogs;
   }

   public void setRawCmSbmLogs(Set<CmSbmLog> newSet) {
      this.cmSbmLogs = newSet;
      if(this.cmSbmLogsList != null) {
         ((EntityList)this.cmSbmLogsList).updateRawList(this.cmSbmLogs);
      }

   }

   public String fetchIdBatchJobId() {
      // Goes through getId, so it throws NullPointerException while no id is set.
      return this.getId().getBatchJobId();
   }

   public String fetchIdBatchControl() {
      return this.getId().getBatchControl();
   }

   public void delete() {
      this.executeDelete();
   }

   public DataTransferObject<CmSbmBatchLog> setAbstractDTOValues(DataTransferObject<CmSbmBatchLog> newDto) {
      CmSbmBatchLog_DTO dto = (CmSbmBatchLog_DTO)newDto;
      Id id = this.getPrivateId();
      // Treats the entity as being added when it has no id yet or its id reports isNull.
      boolean beingAdded = id == null || id.isNull();
      this.verifyFreshState();
      CmSbmBatchLog_DTO oldDTO = null;
      FrameworkSession frameworkSession = (FrameworkSession)this.getSession();
      // The old snapshot is taken only for an existing entity with change handling enabled, and it
      // must be taken before the fields below are overwritten.
      if(!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
         oldDTO = this.getDTO();
      }

      PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
      // Passes the NULL id as the null-id value, together with the add flag, the new DTO and the
      // strategy.
      this.privateSetAbstractDTOValuesMiddle(beingAdded, CmSbmBatchLog_Id.NULL, dto, persistenceStrategy);
      Id proposedId = dto.getId();
      // Fields are copied from the DTO only when the strategy asks for it; otherwise this method
      // does not write these fields.
      if(persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
         // A proposed id that is null or reports isNull is stored as null, so the entity holds no
         // id.
         id = proposedId != null && !proposedId.isNull()?proposedId:null;
         this.setPrivateId(id);
         this.sbmBatchId = dto.getSbmBatchId();
         this.division = dto.getDivision();
         this.subDivisionOfficeId = dto.getSubDivisionOfficeId();
         this.machineId = dto.getMachineId();
         this.bookNumber = dto.getBookNumber();
         this.logModeFld = dto.getLogModeFld();
         this.sbmFileName = dto.getSbmFileName();
         this.statusSbmFlag = dto.getStatusSbmFlag();
         this.fileExtractDateTime = dto.getFileExtractDateTime();
         this.totalErrCount = dto.getTotalErrCount();
         this.totalCount = dto.getTotalCount();
         this.errorSourceFlag = dto.getErrorSourceFlag();
      }

      // Returns null when the entity is being added or change handling is disabled.
      return oldDTO;
   }
}
