/*
 * Field-backed implementation of the adjustment entity. Each getter calls verifyFreshState first,
 * while setters store values directly. getDTO copies the fields out, and setAbstractDTOValues
 * copies a DTO's values back in after the persistence strategy has applied the change. The
 * persistence strategy is resolved once and held in a static field shared by all instances. The
 * parent part of the key links the entity to its owning bill revision, whose adjustment list
 * getOwningLists reports.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "unused", "javadoc" })
public abstract class CmBillRevAdjusment_Per extends CmBillRevAdjusment_Impl
  implements CmBillRevAdjusment, FrameworkBusinessEntity<CmBillRevAdjusment> {

  // Resolved on the first getPersistenceStrategy call and reused by every instance after that.
  private static PersistenceStrategy _persistenceStrategy;

  private CmBillRevAdjusment_Id id;

  private String adjustmentId;

  private String adjustmentType;

  private Money currentAmount;

  private String billRevAdjEx1;

  // Registers freshness information through storePersistentFreshnessInfo as soon as the instance
  // is created.
  public CmBillRevAdjusment_Per() {
    storePersistentFreshnessInfo(this);
  }

  public PersistenceStrategy getPersistenceStrategy() {
    if (_persistenceStrategy == null)
      _persistenceStrategy = determinePersistenceStrategy(this);
    return _persistenceStrategy;
  }

  public CmBillRevAdjusment_Id getId() {
    return id;
  }

  // Plain assignment with no freshness check; setAbstractDTOValues also sets id itself from the
  // DTO.
  public void setId(CmBillRevAdjusment_Id newId) {
    id = newId;
  }

  public String getAdjustmentId() {
    verifyFreshState();
    return adjustmentId;
  }

  public void setAdjustmentId(String value) {
    this.adjustmentId = value;
  }

  public String getAdjustmentType() {
    verifyFreshState();
    return adjustmentType;
  }

  public void setAdjustmentType(String value) {
    this.adjustmentType = value;
  }

  public Money getCurrentAmount() {
    verifyFreshState();
    return currentAmount;
  }

  public void setCurrentAmount(Money value) {
    this.currentAmount = value;
  }

  public String getBillRevAdjEx1() {
    verifyFreshState();
    return billRevAdjEx1;
  }

  public void setBillRevAdjEx1(String value) {
    this.billRevAdjEx1 = value;
  }

  public void setDTO(DataTransferObject<CmBillRevAdjusment> dto) {
    setDTOEtc(dto);
  }

  // Copies the id, every field and getVersion into a new DTO, so setting values on the DTO leaves
  // the entity unchanged until the DTO is set back.
  public CmBillRevAdjusment_DTO getDTO() {
    verifyFreshState();
    CmBillRevAdjusment_DTO dto = new CmBillRevAdjusment_DTO();
    dto.setId(this.id);
    dto.setAdjustmentId(this.adjustmentId);
    dto.setAdjustmentType(this.adjustmentType);
    dto.setCurrentAmount(this.currentAmount);
    dto.setBillRevAdjEx1(this.billRevAdjEx1);
    dto.setVersion(this.getVersion());
    return dto;

  }

  public String entityName() {
    return "cmBillRevAdjusment";
  }

  // Both fetch methods read through getId, so an id must be set before either is called.
  public CmBillRev fetchIdBillRevision_() {

    return getId().getBillRevision_();

  }

  public BigInteger fetchIdSeqNo() {

    return getId().getSeqNo();

  }

  @Override
  public final List<SimpleEntityList<CmBillRevAdjusment>> getOwningLists() {
    List<SimpleEntityList<CmBillRevAdjusment>> owners = new ArrayList<SimpleEntityList<CmBillRevAdjusment>>();

    // Retrieve my owning entities.
    CmBillRev myCmBillRev = this.getId().getBillRevision_();

    // Adds the parent's adjustment list only when the parent resolves; otherwise the result is an
    // empty list.
    if (myCmBillRev != null) {
      owners.add(myCmBillRev.getAdjusments());
    }

    return owners;

  }

  public DataTransferObject<CmBillRevAdjusment> setAbstractDTOValues(
    DataTransferObject<CmBillRevAdjusment> newDto) {

    CmBillRevAdjusment_DTO dto = (CmBillRevAdjusment_DTO) newDto;

    // An entity counts as new when it has no id or holds the NULL key.
    boolean beingAdded = (id == null) || id.isNull();

    verifyFreshState();

    CmBillRevAdjusment_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old state is captured before any field changes, and only for existing entities with
    // change handling switched on; in every other case the method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = this.getDTO();
    }

    performPrepareAddOrChange(beingAdded, (CmBillRevAdjusment) this, newDto);

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    persistenceStrategy.updatePersistentBackendForChange((CmBillRevAdjusment_DTO) dto);

    verifyFreshState();

    CmBillRevAdjusment_Id proposedId = (CmBillRevAdjusment_Id) dto.getId();

    // Validate state for initial insertion.
    if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // For an add, a missing proposed id is validated as the NULL key.
      validateIdOnAdd(
        entityName(),
        (proposedId == null) ? CmBillRevAdjusment_Id.NULL : proposedId);
    }
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A proposed NULL key is stored as null, so a later call still treats the entity as new. For
      // example, adding with a DTO id of null leaves id null and returns a null oldDTO.
      this.id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      this.adjustmentId = dto.getAdjustmentId();
      this.adjustmentType = dto.getAdjustmentType();
      this.currentAmount = dto.getCurrentAmount();
      this.billRevAdjEx1 = dto.getBillRevAdjEx1();
      // The version is taken from the DTO, so the entity carries the version the caller supplied.
      touchVersion(dto.getVersion());
    }

    return oldDTO;

  }

}
