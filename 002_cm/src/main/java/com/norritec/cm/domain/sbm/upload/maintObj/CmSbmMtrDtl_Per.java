/*
 * Holds the meter detail's state in fields and serves it through overriding accessors: getters
 * check freshness first, setters assign directly. setAbstractDTOValues applies a DTO by noting
 * whether this is an add, snapshotting old state for changes, running preparation, passing the
 * change to the persistence strategy, then copying the DTO into the fields when the strategy says
 * to. Key parts are read through the composite id, and the owning header's detail list is the one
 * owner reported.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public abstract class CmSbmMtrDtl_Per extends CmSbmMtrDtl_Impl implements CmSbmMtrDtl, FrameworkBusinessEntity<CmSbmMtrDtl> {
  /**
   * Static, so one strategy is determined from the first instance that asks and then shared by all
   * instances.
   */
  private static PersistenceStrategy _persistenceStrategy;
  
  private CmSbmMtrDtl_Id id;
  
  private BigDecimal curMr;
  
  private BigDecimal mtrChgUnits;
  
  private BigDecimal prevMr;
  
  private String uom;
  
  /**
   * Records freshness information at construction, before any getter calls verifyFreshState.
   */
  public CmSbmMtrDtl_Per() {
    storePersistentFreshnessInfo(this);
  }
  
  public PersistenceStrategy getPersistenceStrategy() {
    if (_persistenceStrategy == null)
      _persistenceStrategy = determinePersistenceStrategy(this); 
    return _persistenceStrategy;
  }
  
  public CmSbmMtrDtl_Id getId() {
    return this.id;
  }
  
  public void setId(CmSbmMtrDtl_Id newId) {
    this.id = newId;
  }
  
  public BigDecimal getCurMr() {
    verifyFreshState();
    return this.curMr;
  }
  
  public void setCurMr(BigDecimal value) {
    this.curMr = value;
  }
  
  public BigDecimal getMtrChgUnits() {
    verifyFreshState();
    return this.mtrChgUnits;
  }
  
  public void setMtrChgUnits(BigDecimal value) {
    this.mtrChgUnits = value;
  }
  
  public BigDecimal getPrevMr() {
    verifyFreshState();
    return this.prevMr;
  }
  
  public void setPrevMr(BigDecimal value) {
    this.prevMr = value;
  }
  
  public String getUom() {
    verifyFreshState();
    return this.uom;
  }
  
  public void setUom(String value) {
    this.uom = value;
  }
  
  public void setDTO(DataTransferObject<CmSbmMtrDtl> dto) {
    setDTOEtc(dto);
  }
  
  /**
   * Builds a new DTO from the current fields after a freshness check; later setter calls do not
   * change the values it holds.
   */
  public CmSbmMtrDtl_DTO getDTO() {
    verifyFreshState();
    CmSbmMtrDtl_DTO dto = new CmSbmMtrDtl_DTO();
    dto.setId(this.id);
    dto.setCurMr(this.curMr);
    dto.setMtrChgUnits(this.mtrChgUnits);
    dto.setPrevMr(this.prevMr);
    dto.setUom(this.uom);
    return dto;
  }
  
  public String entityName() {
    return "cmSbmMtrDtl";
  }
  
  public CmSbmHdr fetchIdSbmBillID() {
    return getId().getSbmBillID();
  }
  
  public String fetchIdMtrBdgNo() {
    return getId().getMtrBdgNo();
  }
  
  public BigInteger fetchIdSbmMrID() {
    return getId().getSbmMrID();
  }
  
  public BigInteger fetchIdSeqNo() {
    return getId().getSeqNo();
  }
  
  public final List<SimpleEntityList<CmSbmMtrDtl>> getOwningLists() {
    List<SimpleEntityList<CmSbmMtrDtl>> owners = new ArrayList<SimpleEntityList<CmSbmMtrDtl>>();
    // getSbmBillID may load the header; with no header the returned list is empty.
    CmSbmHdr myCmSbmHdr = getId().getSbmBillID();
    if (myCmSbmHdr != null)
      owners.add(myCmSbmHdr.getCmSbmMtrDtls()); 
    return owners;
  }
  
  public DataTransferObject<CmSbmMtrDtl> setAbstractDTOValues(DataTransferObject<CmSbmMtrDtl> newDto) {
    CmSbmMtrDtl_DTO dto = (CmSbmMtrDtl_DTO)newDto;
    // An add is detected before any state changes: no id, or an id whose isNull is true.
    boolean beingAdded = (this.id == null || this.id.isNull());
    verifyFreshState();
    CmSbmMtrDtl_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // The old snapshot is taken only for changes with change handling on, and it is the return
    // value, so an add returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
      oldDTO = getDTO(); 
    performPrepareAddOrChange(beingAdded, this, newDto);
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    persistenceStrategy.updatePersistentBackendForChange(dto);
    // Checked again after the backend update and before any field is overwritten.
    verifyFreshState();
    CmSbmMtrDtl_Id proposedId = dto.getId();
    if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      validateIdOnAdd(entityName(), (proposedId == null) ? 
          CmSbmMtrDtl_Id.NULL : proposedId);
    }
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null or null-valued proposed id is stored as null, so the entity still counts as being
      // added on the next call.
      this.id = (proposedId == null || proposedId.isNull()) ? 
        null : 
        proposedId;
      this.curMr = dto.getCurMr();
      this.mtrChgUnits = dto.getMtrChgUnits();
      this.prevMr = dto.getPrevMr();
      this.uom = dto.getUom();
    } 
    return oldDTO;
  }
}
