/*
 * Holds the in-memory field values of one due-date-extension entity and moves them between the
 * entity and its CmDueDtExt_DTO. Getters call verifyFreshState before returning a field, while
 * setters only assign. getDTO copies every field into a new DTO. setAbstractDTOValues does the
 * reverse: it may take a snapshot of the current state, runs the prepare step, has the persistence
 * strategy update the backend, and then copies the DTO's fields back into the entity. The
 * persistence strategy is resolved once and kept in a static field, so every instance of the class
 * shares the first one determined.
 */
package com.norritec.cm.domain.dueDateExtension.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

/**
 * Each private field below maps one-to-one to a DTO property and is copied in both getDTO and
 * setAbstractDTOValues. Adding a property therefore means updating the field, its getter and
 * setter, and both copy methods together.
 */
public abstract class CmDueDtExt_Per extends CmDueDtExt_Impl implements CmDueDtExt, FrameworkBusinessEntity<CmDueDtExt> {
   /**
    * Static, so the strategy is cached per class rather than per instance; it stays null until
    * getPersistenceStrategy first runs.
    */
   private static PersistenceStrategy _persistenceStrategy;
   /**
    * The id differs from the other fields: getId returns it without a freshness check, and
    * setAbstractDTOValues stores null here rather than a null-valued id object.
    */
   private CmDueDtExt_Id id;
   private String accountId;
   private String approvedUserId;
   private String approverComments;
   private DateTime approveDateTime;
   private String batchControl;
   private String batchJobId;
   private BigInteger batchNumber;
   private String billCycle;
   private String billId;
   private String businessObjectDataArea;
   private String createdUserId;
   private String creatorComments;
   private DateTime creationDateTime;
   private Date dueDate;
   private String errorCode;
   private String excpMsg;
   private DateTime expirationDateTime;
   private String extensionType;
   private Date fromDate;
   private String groupCd;
   private Date latePaymentChargeDate;
   private Date newDueDate;
   private Date newLatePaymentChargeDate;
   private String preChkID;
   private String rejectorComments;
   private DateTime rejectDttm;
   private String rejectedUserId;
   private String sdoID;
   private String statusFlag;
   private Date toDate;

   /**
    * Freshness information is stored as soon as the object is built, before any getter can run
    * verifyFreshState.
    */
   public CmDueDtExt_Per() {
      this.storePersistentFreshnessInfo(this);
   }

   /**
    * Lazily resolves the strategy from this instance on the first call. Every later call, on any
    * instance, returns the cached value unchanged.
    */
   public PersistenceStrategy getPersistenceStrategy() {
      if (_persistenceStrategy == null) {
         _persistenceStrategy = determinePersistenceStrategy(this);
      }

      return _persistenceStrategy;
   }

   /**
    * Returns the id without calling verifyFreshState, unlike every other getter in this class.
    */
   public CmDueDtExt_Id getId() {
      return this.id;
   }

   public void setId(CmDueDtExt_Id newId) {
      this.id = newId;
   }

   /**
    * Like each getter below, this checks freshness before returning the field; the matching setter
    * assigns without any check.
    */
   public String getAccountId() {
      this.verifyFreshState();
      return this.accountId;
   }

   public void setAccountId(String value) {
      this.accountId = value;
   }

   public String getApprovedUserId() {
      this.verifyFreshState();
      return this.approvedUserId;
   }

   public void setApprovedUserId(String value) {
      this.approvedUserId = value;
   }

   public String getApproverComments() {
      this.verifyFreshState();
      return this.approverComments;
   }

   public void setApproverComments(String value) {
      this.approverComments = value;
   }

   public DateTime getApproveDateTime() {
      this.verifyFreshState();
      return this.approveDateTime;
   }

   public void setApproveDateTime(DateTime value) {
      this.approveDateTime = value;
   }

   public String getBatchControl() {
      this.verifyFreshState();
      return this.batchControl;
   }

   public void setBatchControl(String value) {
      this.batchControl = value;
   }

   public String getBatchJobId() {
      this.verifyFreshState();
      return this.batchJobId;
   }

   public void setBatchJobId(String value) {
      this.batchJobId = value;
   }

   public BigInteger getBatchNumber() {
      this.verifyFreshState();
      return this.batchNumber;
   }

   public void setBatchNumber(BigInteger value) {
      this.batchNumber = value;
   }

   public String getBillCycle() {
      this.verifyFreshState();
      return this.billCycle;
   }

   public void setBillCycle(String value) {
      this.billCycle = value;
   }

   public String getBillId() {
      this.verifyFreshState();
      return this.billId;
   }

   public void setBillId(String value) {
      this.billId = value;
   }

   public String getBusinessObjectDataArea() {
      this.verifyFreshState();
      return this.businessObjectDataArea;
   }

   public void setBusinessObjectDataArea(String value) {
      this.businessObjectDataArea = value;
   }

   public String getCreatedUserId() {
      this.verifyFreshState();
      return this.createdUserId;
   }

   public void setCreatedUserId(String value) {
      this.createdUserId = value;
   }

   public String getCreatorComments() {
      this.verifyFreshState();
      return this.creatorComments;
   }

   public void setCreatorComments(String value) {
      this.creatorComments = value;
   }

   public DateTime getCreationDateTime() {
      this.verifyFreshState();
      return this.creationDateTime;
   }

   public void setCreationDateTime(DateTime value) {
      this.creationDateTime = value;
   }

   public Date getDueDate() {
      this.verifyFreshState();
      return this.dueDate;
   }

   public void setDueDate(Date value) {
      this.dueDate = value;
   }

   public String getErrorCode() {
      this.verifyFreshState();
      return this.errorCode;
   }

   public void setErrorCode(String value) {
      this.errorCode = value;
   }

   public String getExcpMsg() {
      this.verifyFreshState();
      return this.excpMsg;
   }

   public void setExcpMsg(String value) {
      this.excpMsg = value;
   }

   public DateTime getExpirationDateTime() {
      this.verifyFreshState();
      return this.expirationDateTime;
   }

   public void setExpirationDateTime(DateTime value) {
      this.expirationDateTime = value;
   }

   public String getExtensionType() {
      this.verifyFreshState();
      return this.extensionType;
   }

   public void setExtensionType(String value) {
      this.extensionType = value;
   }

   public Date getFromDate() {
      this.verifyFreshState();
      return this.fromDate;
   }

   public void setFromDate(Date value) {
      this.fromDate = value;
   }

   public String getGroupCd() {
      this.verifyFreshState();
      return this.groupCd;
   }

   public void setGroupCd(String value) {
      this.groupCd = value;
   }

   public Date getLatePaymentChargeDate() {
      this.verifyFreshState();
      return this.latePaymentChargeDate;
   }

   public void setLatePaymentChargeDate(Date value) {
      this.latePaymentChargeDate = value;
   }

   public Date getNewDueDate() {
      this.verifyFreshState();
      return this.newDueDate;
   }

   public void setNewDueDate(Date value) {
      this.newDueDate = value;
   }

   public Date getNewLatePaymentChargeDate() {
      this.verifyFreshState();
      return this.newLatePaymentChargeDate;
   }

   public void setNewLatePaymentChargeDate(Date value) {
      this.newLatePaymentChargeDate = value;
   }

   public String getPreChkID() {
      this.verifyFreshState();
      return this.preChkID;
   }

   public void setPreChkID(String value) {
      this.preChkID = value;
   }

   public String getRejectorComments() {
      this.verifyFreshState();
      return this.rejectorComments;
   }

   public void setRejectorComments(String value) {
      this.rejectorComments = value;
   }

   public DateTime getRejectDttm() {
      this.verifyFreshState();
      return this.rejectDttm;
   }

   public void setRejectDttm(DateTime value) {
      this.rejectDttm = value;
   }

   public String getRejectedUserId() {
      this.verifyFreshState();
      return this.rejectedUserId;
   }

   public void setRejectedUserId(String value) {
      this.rejectedUserId = value;
   }

   public String getSdoID() {
      this.verifyFreshState();
      return this.sdoID;
   }

   public void setSdoID(String value) {
      this.sdoID = value;
   }

   public String getStatusFlag() {
      this.verifyFreshState();
      return this.statusFlag;
   }

   public void setStatusFlag(String value) {
      this.statusFlag = value;
   }

   public Date getToDate() {
      this.verifyFreshState();
      return this.toDate;
   }

   public void setToDate(Date value) {
      this.toDate = value;
   }

   /**
    * Hands the DTO to setDTOEtc without reading or copying any of its fields here.
    */
   public void setDTO(DataTransferObject<CmDueDtExt> dto) {
      this.setDTOEtc(dto);
   }

   /**
    * Builds a new DTO on each call and copies every field, including the id. Replacing a value on
    * the returned DTO therefore does not change this entity.
    */
   public CmDueDtExt_DTO getDTO() {
      this.verifyFreshState();
      CmDueDtExt_DTO dto = new CmDueDtExt_DTO();
      dto.setId(this.id);
      dto.setAccountId(this.accountId);
      dto.setApprovedUserId(this.approvedUserId);
      dto.setApproverComments(this.approverComments);
      dto.setApproveDateTime(this.approveDateTime);
      dto.setBatchControl(this.batchControl);
      dto.setBatchJobId(this.batchJobId);
      dto.setBatchNumber(this.batchNumber);
      dto.setBillCycle(this.billCycle);
      dto.setBillId(this.billId);
      dto.setBusinessObjectDataArea(this.businessObjectDataArea);
      dto.setCreatedUserId(this.createdUserId);
      dto.setCreatorComments(this.creatorComments);
      dto.setCreationDateTime(this.creationDateTime);
      dto.setDueDate(this.dueDate);
      dto.setErrorCode(this.errorCode);
      dto.setExcpMsg(this.excpMsg);
      dto.setExpirationDateTime(this.expirationDateTime);
      dto.setExtensionType(this.extensionType);
      dto.setFromDate(this.fromDate);
      dto.setGroupCd(this.groupCd);
      dto.setLatePaymentChargeDate(this.latePaymentChargeDate);
      dto.setNewDueDate(this.newDueDate);
      dto.setNewLatePaymentChargeDate(this.newLatePaymentChargeDate);
      dto.setPreChkID(this.preChkID);
      dto.setRejectorComments(this.rejectorComments);
      dto.setRejectDttm(this.rejectDttm);
      dto.setRejectedUserId(this.rejectedUserId);
      dto.setSdoID(this.sdoID);
      dto.setStatusFlag(this.statusFlag);
      dto.setToDate(this.toDate);
      return dto;
   }

   /**
    * Fixed entity name, passed to validateIdOnAdd when a new entity's id is checked.
    */
   public String entityName() {
      return "cmDueDtExt";
   }

   /**
    * Deletion is delegated entirely to executeDelete; no field is cleared here.
    */
   public void delete() {
      this.executeDelete();
   }

   /**
    * Applies a new DTO to the entity in a fixed order: classify add or change, take a snapshot,
    * prepare, update the backend, validate the id, then copy the fields. It returns the pre-change
    * snapshot, or null when no snapshot was taken.
    */
   public DataTransferObject<CmDueDtExt> setAbstractDTOValues(DataTransferObject<CmDueDtExt> newDto) {
      CmDueDtExt_DTO dto = (CmDueDtExt_DTO)newDto;
      // Computed before anything else runs. An entity with no id, or with an id whose isNull is
      // true, is treated as an add; any other is treated as a change.
      boolean beingAdded = this.id == null || this.id.isNull();
      this.verifyFreshState();
      CmDueDtExt_DTO oldDTO = null;
      FrameworkSession frameworkSession = (FrameworkSession)this.getSession();
      // The snapshot is taken only for a change with change handling enabled. It must come before
      // performPrepareAddOrChange and the backend update, so that it holds the values as they were
      // before this call.
      if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
         oldDTO = this.getDTO();
      }

      // The prepare step receives the original DTO argument, before the backend update and before
      // any field of this entity is overwritten.
      performPrepareAddOrChange(beingAdded, this, newDto);
      PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
      // The backend is updated from the new DTO before the fields are copied, and freshness is
      // checked again right after.
      persistenceStrategy.updatePersistentBackendForChange(dto);
      this.verifyFreshState();
      CmDueDtExt_Id proposedId = dto.getId();
      // Example: adding with a DTO whose id is null passes CmDueDtExt_Id.NULL to validateIdOnAdd,
      // and the copy step below then leaves this.id null.
      if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
         validateIdOnAdd(this.entityName(), proposedId == null ? CmDueDtExt_Id.NULL : proposedId);
      }

      // When the strategy says not to set internal values, none of the fields below are touched
      // and the entity keeps its previous values.
      if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
         // A missing or null-valued proposed id is stored as null, which keeps the beingAdded test
         // above true on a later call.
         this.id = proposedId != null && !proposedId.isNull() ? proposedId : null;
         this.accountId = dto.getAccountId();
         this.approvedUserId = dto.getApprovedUserId();
         this.approverComments = dto.getApproverComments();
         this.approveDateTime = dto.getApproveDateTime();
         this.batchControl = dto.getBatchControl();
         this.batchJobId = dto.getBatchJobId();
         this.batchNumber = dto.getBatchNumber();
         this.billCycle = dto.getBillCycle();
         this.billId = dto.getBillId();
         this.businessObjectDataArea = dto.getBusinessObjectDataArea();
         this.createdUserId = dto.getCreatedUserId();
         this.creatorComments = dto.getCreatorComments();
         this.creationDateTime = dto.getCreationDateTime();
         this.dueDate = dto.getDueDate();
         this.errorCode = dto.getErrorCode();
         this.excpMsg = dto.getExcpMsg();
         this.expirationDateTime = dto.getExpirationDateTime();
         this.extensionType = dto.getExtensionType();
         this.fromDate = dto.getFromDate();
         this.groupCd = dto.getGroupCd();
         this.latePaymentChargeDate = dto.getLatePaymentChargeDate();
         this.newDueDate = dto.getNewDueDate();
         this.newLatePaymentChargeDate = dto.getNewLatePaymentChargeDate();
         this.preChkID = dto.getPreChkID();
         this.rejectorComments = dto.getRejectorComments();
         this.rejectDttm = dto.getRejectDttm();
         this.rejectedUserId = dto.getRejectedUserId();
         this.sdoID = dto.getSdoID();
         this.statusFlag = dto.getStatusFlag();
         this.toDate = dto.getToDate();
      }

      // Null for adds, and for changes made while change handling is disabled.
      return oldDTO;
   }
}
