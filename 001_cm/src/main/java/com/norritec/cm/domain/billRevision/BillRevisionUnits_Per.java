/*
 * Persistent bill revision units record keyed by a BillRevisionUnits_Id. Getters call
 * verifyFreshState before reading, while setters write the fields directly. getDTO copies the
 * fields into a DTO. setAbstractDTOValues goes the other way and returns a snapshot of the prior
 * state for change handling. The related bill revision and register are reached through the id's
 * lazy getters.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;

import java.util.ArrayList;
import java.util.List;

public class BillRevisionUnits_Per extends BillRevisionUnits_Impl implements BillRevisionUnits, FrameworkBusinessEntity<BillRevisionUnits> {
  
  public BillRevisionUnits_Per() {
    storePersistentFreshnessInfo(this);
  }

  public BillRevisionUnits_Id getId() {
    // The cast expects the private id to have been set as a BillRevisionUnits_Id.
    return (BillRevisionUnits_Id)getPrivateId();
  }

  public void setId(BillRevisionUnits_Id newId) {
    setPrivateId(newId);
  }

  private String meterBadgeNumber;

  public String getMeterBadgeNumber() {
    verifyFreshState();
    return this.meterBadgeNumber;
  }

  public void setMeterBadgeNumber(String value) {
    // Unlike the getters, setters skip verifyFreshState.
    this.meterBadgeNumber = value;
  }

  private String unitOfMeasure;

  public String getUnitOfMeasure() {
    verifyFreshState();
    return this.unitOfMeasure;
  }

  public void setUnitOfMeasure(String value) {
    this.unitOfMeasure = value;
  }

  private String timeOfUse;

  public String getTimeOfUse() {
    verifyFreshState();
    return this.timeOfUse;
  }

  public void setTimeOfUse(String value) {
    this.timeOfUse = value;
  }

  private BigDecimal assessedUnits;

  public BigDecimal getAssessedUnits() {
    verifyFreshState();
    return this.assessedUnits;
  }

  public void setAssessedUnits(BigDecimal value) {
    this.assessedUnits = value;
  }

  private BigDecimal fullScale;

  public BigDecimal getFullScale() {
    verifyFreshState();
    return this.fullScale;
  }

  public void setFullScale(BigDecimal value) {
    this.fullScale = value;
  }

  @Override
  public void setDTO(DataTransferObject<BillRevisionUnits> dto) {
    setDTOEtc(dto);
  }

  @Override
  public BillRevisionUnits_DTO getDTO() {
    // Fields are read directly rather than through getters, so freshness is checked once here.
    verifyFreshState();
    BillRevisionUnits_DTO dto = new BillRevisionUnits_DTO();
    dto.setId(getId());
    dto.setMeterBadgeNumber(meterBadgeNumber);
    dto.setUnitOfMeasure(unitOfMeasure);
    dto.setTimeOfUse(timeOfUse);
    dto.setAssessedUnits(assessedUnits);
    dto.setFullScale(fullScale);
    dto.setVersion(getVersion());
    return dto;
  }

  public String entityName() {
    return "billRevisionUnits";
  }

  @Override
  public BillRevision fetchIdBillRevision_() {
    return getId().getBillRevision_();
  }
  
  @Override
  public Register fetchIdRegister() {
    return getId().getRegister();
  }

  @Override
  public final List<SimpleEntityList<BillRevisionUnits>> getOwningLists() {
    // The record is listed only under its bill revision's getUnites list; with no bill revision
    // the result is empty.
    List<SimpleEntityList<BillRevisionUnits>> owners =
      new ArrayList<>();
    BillRevision myBillRevision = getId().getBillRevision_();
    if (myBillRevision != null) {
        owners.add(myBillRevision.getUnites());
    }
    return owners;
  }
  
  public DataTransferObject<BillRevisionUnits> setAbstractDTOValues(DataTransferObject<BillRevisionUnits> newDto) {
    BillRevisionUnits_DTO dto = (BillRevisionUnits_DTO) newDto;
    BillRevisionUnits_DTO oldDTO = null;
    Id id = getPrivateId();
    // Counts as an add when there is no id yet or the id is a NULL id.
    boolean beingAdded = id == null || id.isNull();

    verifyFreshState();
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The snapshot is taken before any field is overwritten, so it holds the old values. It is
    // skipped on add or when change handling is off, and then null is returned.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    privateSetAbstractDTOValuesMiddle(beingAdded, BillRevisionUnits_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();

    // Fields are copied only when the persistence strategy allows it; otherwise they keep their
    // values, though privateSetAbstractDTOValuesMiddle has already run.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A NULL proposed id is stored as null, the same as no id.
      id = (proposedId == null) ? null : (proposedId.isNull() ? null : (proposedId));
      setPrivateId(id);
    meterBadgeNumber = dto.getMeterBadgeNumber();
    unitOfMeasure = dto.getUnitOfMeasure();
    timeOfUse = dto.getTimeOfUse();
    assessedUnits = dto.getAssessedUnits();
    fullScale = dto.getFullScale();
    touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
