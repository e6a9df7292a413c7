/*
 * Field-backed cmInstHdr entity that keeps each property in a private field and calls
 * verifyFreshState in every getter except getId. Values move in bulk through CmInstHdr_DTO. getDTO
 * snapshots the fields into a new DTO. setAbstractDTOValues is the write path: it takes an old
 * snapshot, runs the add-or-change preparation, pushes the DTO to the persistence strategy, and
 * then copies the DTO's values into the fields when the strategy allows it. Setters assign fields
 * directly and run no checks of their own.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.context.FrameworkSession;

abstract public class CmInstHdr_Per extends CmInstHdr_Impl implements CmInstHdr, com.norritec.base.support.api.FrameworkBusinessEntity<CmInstHdr> {
  /**
   * Static, so the first instance to call getPersistenceStrategy fixes the strategy for every
   * instance of the class.
   */
  private static com.norritec.base.support.api.PersistenceStrategy _persistenceStrategy;

  private CmInstHdr_Id id;

  private String accountId;

  private String adjustmentType;

  private String billCycle;

  private String businessObjectDataArea;

  private String category;

  private String closingSw;

  private String comments;

  private com.norritec.base.api.datatypes.DateTime creationDateTime;

  private String excpMsg;

  private String imNo;

  private com.ibm.icu.math.BigDecimal instAmt;

  private String instFlag;

  private String instType;

  private java.math.BigInteger noOfInst;

  private String saType;

  private String sdoID;
  
  private Money payoffAmount;

  public CmInstHdr_Per() {
    // Calls storePersistentFreshnessInfo at construction, before any getter or getDTO can call
    // verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  public com.norritec.base.support.api.PersistenceStrategy getPersistenceStrategy() {
    // Lazy lookup: only the first call reaches determinePersistenceStrategy, and later calls on
    // any instance reuse the cached result.
    if (_persistenceStrategy == null) {
      _persistenceStrategy = determinePersistenceStrategy(this);
    }
    return _persistenceStrategy;
  }

  public CmInstHdr_Id getId() {
    // Unlike the property getters, this returns the id without calling verifyFreshState.
    return this.id;
  }

  public void setId(CmInstHdr_Id newId) {
    this.id =  newId;
  }

  public String getAccountId() {
    verifyFreshState();
    return this.accountId;
  }

  public void setAccountId(String value) {
    this.accountId = value;
  }

  public String getAdjustmentType() {
    verifyFreshState();
    return this.adjustmentType;
  }

  public void setAdjustmentType(String value) {
    this.adjustmentType = value;
  }

  public String getBillCycle() {
    verifyFreshState();
    return this.billCycle;
  }

  public void setBillCycle(String value) {
    this.billCycle = value;
  }

  public String getBusinessObjectDataArea() {
    verifyFreshState();
    return this.businessObjectDataArea;
  }

  public void setBusinessObjectDataArea(String value) {
    this.businessObjectDataArea = value;
  }

  public String getCategory() {
    verifyFreshState();
    return this.category;
  }

  public void setCategory(String value) {
    this.category = value;
  }

  public String getClosingSw() {
    verifyFreshState();
    return this.closingSw;
  }

  public void setClosingSw(String value) {
    this.closingSw = value;
  }

  public String getComments() {
    verifyFreshState();
    return this.comments;
  }

  public void setComments(String value) {
    this.comments = value;
  }

  public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
    verifyFreshState();
    return this.creationDateTime;
  }

  public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value) {
    this.creationDateTime = value;
  }

  public String getExcpMsg() {
    verifyFreshState();
    return this.excpMsg;
  }

  public void setExcpMsg(String value) {
    this.excpMsg = value;
  }

  public String getImNo() {
    verifyFreshState();
    return this.imNo;
  }

  public void setImNo(String value) {
    this.imNo = value;
  }

  public com.ibm.icu.math.BigDecimal getInstAmt() {
    verifyFreshState();
    return this.instAmt;
  }

  public void setInstAmt(com.ibm.icu.math.BigDecimal value) {
    this.instAmt = value;
  }

  public String getInstFlag() {
    verifyFreshState();
    return this.instFlag;
  }

  public void setInstFlag(String value) {
    this.instFlag = value;
  }

  public String getInstType() {
    verifyFreshState();
    return this.instType;
  }

  public void setInstType(String value) {
    this.instType = value;
  }

  public java.math.BigInteger getNoOfInst() {
    verifyFreshState();
    return this.noOfInst;
  }

  public void setNoOfInst(java.math.BigInteger value) {
    this.noOfInst = value;
  }

  public String getSaType() {
    verifyFreshState();
    return this.saType;
  }

  public void setSaType(String value) {
    this.saType = value;
  }

  public String getSdoID() {
    verifyFreshState();
    return this.sdoID;
  }

  public void setSdoID(String value) {
    this.sdoID = value;
  }

  public Money getPayoffAmount() {
	    verifyFreshState();
	    return this.payoffAmount;
	  }

	  public void setPayoffAmount(Money value) {
		    this.payoffAmount = value;
 }

  public void setDTO(DataTransferObject<CmInstHdr> dto) {
    // Delegates the whole write to setDTOEtc.
    setDTOEtc(dto);
  }

  public CmInstHdr_DTO getDTO() {
    // Checks freshness once at the start, then reads the fields directly. The category, comments,
    // excpMsg and imNo values pass through CmInstHdr_DTO's limited setters on the way in.
    verifyFreshState();
    CmInstHdr_DTO dto = new CmInstHdr_DTO();
    dto.setId(this.id);
    dto.setAccountId(this.accountId);
    dto.setAdjustmentType(this.adjustmentType);
    dto.setBillCycle(this.billCycle);
    dto.setBusinessObjectDataArea(this.businessObjectDataArea);
    dto.setCategory(this.category);
    dto.setClosingSw(this.closingSw);
    dto.setComments(this.comments);
    dto.setCreationDateTime(this.creationDateTime);
    dto.setExcpMsg(this.excpMsg);
    dto.setImNo(this.imNo);
    dto.setInstAmt(this.instAmt);
    dto.setInstFlag(this.instFlag);
    dto.setInstType(this.instType);
    dto.setNoOfInst(this.noOfInst);
    dto.setSaType(this.saType);
    dto.setSdoID(this.sdoID);
    dto.setPayoffAmount(this.payoffAmount);
    return dto;
  }

  public String entityName(){
    return "cmInstHdr";
  }

  
  public void delete() {
    executeDelete();
  }

  public DataTransferObject<CmInstHdr> setAbstractDTOValues(DataTransferObject<CmInstHdr> newDto) {
    // Requires a CmInstHdr_DTO; any other DataTransferObject implementation throws
    // ClassCastException here.
    CmInstHdr_DTO dto = (CmInstHdr_DTO) newDto;
    // The entity counts as new when it has no id or its id reports isNull. For example, if an
    // earlier call stored null for an empty proposed id, the next call is treated as an add again.
    boolean beingAdded = id==null || id.isNull();
    verifyFreshState();
    CmInstHdr_DTO oldDTO=null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // The old snapshot is taken before any preparation or field copy, so it holds the values as
    // they were. It stays null for adds and when the session disables change handling, and in
    // those cases null is what the method returns.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    performPrepareAddOrChange(beingAdded, this, newDto);
    com.norritec.base.support.api.PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    persistenceStrategy.updatePersistentBackendForChange(dto);
    // Freshness is checked again after the backend update and before the fields are touched.
    verifyFreshState();
    CmInstHdr_Id proposedId = (CmInstHdr_Id) dto.getId();
    // Id validation runs only for adds under a strategy that copies values into fields. A missing
    // id is passed as CmInstHdr_Id.NULL, so an add with no id calls validateIdOnAdd with
    // "cmInstHdr" and CmInstHdr_Id.NULL.
    if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      validateIdOnAdd(
          entityName(),
          proposedId==null?CmInstHdr_Id.NULL:proposedId);
    }
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null or empty proposed id is stored as null rather than as an empty id, which keeps the
      // beingAdded test true for this entity.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      this.accountId = dto.getAccountId();
      this.adjustmentType = dto.getAdjustmentType();
      this.billCycle = dto.getBillCycle();
      this.businessObjectDataArea = dto.getBusinessObjectDataArea();
      this.category = dto.getCategory();
      this.closingSw = dto.getClosingSw();
      this.comments = dto.getComments();
      this.creationDateTime = dto.getCreationDateTime();
      this.excpMsg = dto.getExcpMsg();
      this.imNo = dto.getImNo();
      this.instAmt = dto.getInstAmt();
      this.instFlag = dto.getInstFlag();
      this.instType = dto.getInstType();
      this.noOfInst = dto.getNoOfInst();
      this.saType = dto.getSaType();
      this.sdoID = dto.getSdoID();
      this.payoffAmount = dto.getPayoffAmount();
    }
    // Returns the pre-change snapshot, or null when none was taken.
    return oldDTO;
  }
}
