/*
 * Holds the persisted state of a download header and its set of detail records, backed by a
 * persistence strategy that is resolved once and then shared. Field getters, getDTO and
 * getCmMrDwnDtls call verifyFreshState first, while setters, getId and the raw-set accessors skip
 * that check. Changes go through setAbstractDTOValues, which saves the old values, runs the
 * prepare step, hands the DTO to the backend and then, when the strategy allows, copies the DTO
 * into the fields. getDTO and setAbstractDTOValues move the same nine values.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.MtrDownloadStatusLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * <b>Description:</b><br>
 * Persistent meter read download header; parent of the cmMrDwnDtls detail records.
 * </p>
 */
public abstract class CmMrDwnHdr_Per extends CmMrDwnHdr_Impl implements CmMrDwnHdr,
FrameworkBusinessEntity<CmMrDwnHdr> {

  /**
   * Static, so the first instance to ask resolves the strategy and all later instances of this
   * class reuse it.
   */
  private static PersistenceStrategy _persistenceStrategy;
  private CmMrDwnHdr_Id id;
  private String billCycle;
  private String groupCd;
  private BigInteger totRecDw;
  private Date windowStartDate;
  private Date windowEndDate;
  private String outboundMessageId;
  private String binderInitName;
  private MtrDownloadStatusLookup mtrDownloadStatus;
  private Set<CmMrDwnDtl> cmMrDwnDtls = new HashSet<CmMrDwnDtl>();
  private CmMrDwnHdrCmMrDwnDtls cmMrDwnDtlsList;

  public CmMrDwnHdr_Per() {
    // Records freshness information at construction, before any getter calls verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  public PersistenceStrategy getPersistenceStrategy() {
    if (_persistenceStrategy == null)
      _persistenceStrategy = determinePersistenceStrategy(this);
    return _persistenceStrategy;
  }

  public CmMrDwnHdr_Id getId() {
    return id;
  }

  public void setId(CmMrDwnHdr_Id newId) {
    this.id = newId;
  }

  public String getBillCycle() {
    verifyFreshState();
    return billCycle;
  }

  public void setBillCycle(String value) {
    this.billCycle = value;
  }

  public String getGroupCd() {
    verifyFreshState();
    return groupCd;
  }

  public void setGroupCd(String value) {
    this.groupCd = value;
  }

  public BigInteger getTotRecDw() {
    verifyFreshState();
    return totRecDw;
  }

  public void setTotRecDw(BigInteger value) {
    this.totRecDw = value;
  }

  public Date getWindowStartDate() {
    verifyFreshState();
    return windowStartDate;
  }

  public void setWindowStartDate(Date value) {
    this.windowStartDate = value;
  }

  public Date getWindowEndDate() {
    verifyFreshState();
    return windowEndDate;
  }

  public void setWindowEndDate(Date value) {
    this.windowEndDate = value;
  }

  public String getOutboundMessageId() {
    verifyFreshState();
    return outboundMessageId;
  }

  public void setOutboundMessageId(String value) {
    this.outboundMessageId = value;
  }

  public String getBinderInitName() {
    verifyFreshState();
    return binderInitName;
  }

  public void setBinderInitName(String value) {
    this.binderInitName = value;
  }

  public MtrDownloadStatusLookup getMtrDownloadStatus() {
    verifyFreshState();
    return mtrDownloadStatus;
  }

  public void setMtrDownloadStatus(MtrDownloadStatusLookup value) {
    this.mtrDownloadStatus = value;
  }

  public void setDTO(DataTransferObject<CmMrDwnHdr> dto) {
    setDTOEtc(dto);
  }

  /**
   * Builds a new DTO from the current field values, so later edits to the DTO do not touch this
   * entity until it is passed back through setDTO.
   */
  public CmMrDwnHdr_DTO getDTO() {
    verifyFreshState();
    CmMrDwnHdr_DTO dto = new CmMrDwnHdr_DTO();
    dto.setId(id);
    dto.setBillCycle(billCycle);
    dto.setGroupCd(groupCd);
    dto.setTotRecDw(totRecDw);
    dto.setWindowStartDate(windowStartDate);
    dto.setWindowEndDate(windowEndDate);
    dto.setOutboundMessageId(outboundMessageId);
    dto.setBinderInitName(binderInitName);
    dto.setMtrDownloadStatus(mtrDownloadStatus);
    return dto;
  }

  public String entityName() {
    return "cmMrDwnHdr";
  }

  public CmMrDwnHdrCmMrDwnDtls getCmMrDwnDtls() {
    verifyFreshState();
    // The wrapper is created lazily over the current raw set and then reused on later calls.
    if (cmMrDwnDtlsList == null)
      cmMrDwnDtlsList = new CmMrDwnHdrCmMrDwnDtls_Gen(this, cmMrDwnDtls);
    return cmMrDwnDtlsList;
  }

  /**
   * Returns the backing set directly with no freshness check.
   */
  public Set<CmMrDwnDtl> getRawCmMrDwnDtls() {
    return cmMrDwnDtls;
  }

  public void setRawCmMrDwnDtls(Set<CmMrDwnDtl> newSet) {
    this.cmMrDwnDtls = newSet;
    // If a wrapper already exists, it is pointed at the new set so that it and the raw field stay
    // in sync.
    if (this.cmMrDwnDtlsList != null)
      ((EntityList) this.cmMrDwnDtlsList).updateRawList(cmMrDwnDtls);
  }

  public void delete() {
    executeDelete();
  }

  public DataTransferObject<CmMrDwnHdr> setAbstractDTOValues(DataTransferObject<CmMrDwnHdr> newDto) {
    // Casting through Object lets the generic DTO become the concrete type; a DTO of any other
    // class fails here with ClassCastException.
    CmMrDwnHdr_DTO dto = (CmMrDwnHdr_DTO) (Object) newDto;
    // A header counts as new when it has no id or an id that isNull reports as empty.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();
    CmMrDwnHdr_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old snapshot is taken only for an existing header with change handling enabled; for an
    // add, or with change handling off, the method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
      oldDTO = getDTO();
    performPrepareAddOrChange(beingAdded, this, newDto);
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    persistenceStrategy.updatePersistentBackendForChange(dto);
    // The check is repeated because performPrepareAddOrChange and the backend update above run
    // before any field is written.
    verifyFreshState();
    CmMrDwnHdr_Id proposedId = dto.getId();
    // For an add, a missing proposed id is validated as CmMrDwnHdr_Id.NULL rather than as null.
    if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto())
      validateIdOnAdd(entityName(),
          proposedId == null ? CmMrDwnHdr_Id.NULL : proposedId);
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // An empty proposed id is stored as null; for example, a DTO id of CmMrDwnHdr_Id.NULL leaves
      // this.id null, so the header still counts as new next time.
      this.id = proposedId == null || proposedId.isNull() ? null : proposedId;
      this.billCycle = dto.getBillCycle();
      this.groupCd = dto.getGroupCd();
      this.totRecDw = dto.getTotRecDw();
      this.windowStartDate = dto.getWindowStartDate();
      this.windowEndDate = dto.getWindowEndDate();
      this.outboundMessageId = dto.getOutboundMessageId();
      this.binderInitName = dto.getBinderInitName();
      this.mtrDownloadStatus = dto.getMtrDownloadStatus();
    }
    return oldDTO;
  }
}
