/*
 * Concrete CmLpsc entity that keeps each value in a field. Every getter except getId calls
 * verifyFreshState before it reads, while the setters write directly. setBillId turns a
 * null-marker bill key into null and drops the cached Bill, so fetchBill reloads it from the
 * current key. getDTO copies every field into a new CmLpsc_DTO. setAbstractDTOValues works the
 * other way: for an existing entity with change handling enabled it first takes a snapshot of the
 * old values, then copies the DTO's values in only if the persistence strategy allows it.
 */
package com.norritec.cm.domain.billing.lpc;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.cm.api.lookup.LpcFlgLookup;
import com.norritec.cm.api.lookup.PrevCurrFlgLookup;

import java.math.BigInteger;

/**
 * The persistent class for the cmLpsc business object.
*/
// Generated from business object cmLpsc
@SuppressWarnings({"unused", "serial", "deprecation", "rawtypes"})
public class CmLpsc_Per extends CmLpsc_Impl implements CmLpsc, FrameworkBusinessEntity<CmLpsc> {
  private Money osAmount;

  private Date lpcDate;

  private LpcFlgLookup lpcFlg;

  private PrevCurrFlgLookup prevCurrFlg;

  private BigDecimal lpcAmount;

  private BigInteger osDays;

  private Bool isLatePaymentCharge;

  private String accountId;

  private Bill_Id billId;

  private Bill _opt_bill;

  public CmLpsc_Per() {
    storePersistentFreshnessInfo(this);
  }

  @Override
  public CmLpsc_Id getId() {
    return (CmLpsc_Id) getPrivateId();
  }
  
  public void setId(CmLpsc_Id newId) {
    setPrivateId(newId);
  }
  
  @Override
  public Money getOsAmount() {
    verifyFreshState();
    return this.osAmount;
  }
  
  // The setters skip verifyFreshState and assign without any check.
  public void setOsAmount(Money value) {
    this.osAmount = value;
  }

  @Override
  public Date getLpcDate() {
    verifyFreshState();
    return this.lpcDate;
  }
  
  public void setLpcDate(Date value) {
    this.lpcDate = value;
  }

  @Override
  public LpcFlgLookup getLpcFlg() {
    verifyFreshState();
    return this.lpcFlg;
  }

  public void setLpcFlg(LpcFlgLookup value) {
    this.lpcFlg = value;
  }

  @Override
  public PrevCurrFlgLookup getPrevCurrFlg() {
    verifyFreshState();
    return this.prevCurrFlg;
  }

  public void setPrevCurrFlg(PrevCurrFlgLookup value) {
    this.prevCurrFlg = value;
  }

  @Override
  public BigDecimal getLpcAmount() {
    verifyFreshState();
    return this.lpcAmount;
  }
  
  public void setLpcAmount(BigDecimal value) {
    this.lpcAmount = value;
  }

  @Override
  public BigInteger getOsDays() {
    verifyFreshState();
    return this.osDays;
  }
  
  public void setOsDays(BigInteger value) {
    this.osDays = value;
  }

  @Override
  public Bool getIsLatePaymentCharge() {
    verifyFreshState();
    return this.isLatePaymentCharge;
  }
  
  public void setIsLatePaymentCharge(Bool value) {
    this.isLatePaymentCharge = value;
  }

  @Override
  public String getAccountId() {
    verifyFreshState();
    return this.accountId;
  }
  
  public void setAccountId(String value) {
    this.accountId = value;
  }

  @Override
  public Bill_Id getBillId() {
    verifyFreshState();
    return this.billId;
  }
  
  public void setBillId(Bill_Id newId) {
    // A key whose isNull() is true is stored as null, so getBillId and fetchBill only have to
    // handle one no-bill state.
    if (newId != null && newId.isNull()) {
      this.billId = null;
    } else {
      this.billId = newId;
    }
    // The cache is cleared on every change, so fetchBill never returns the Bill for an earlier
    // key.
    this._opt_bill = null;
  }

  @Override
  public Bill fetchBill() {
    verifyFreshState();
    // The Bill is resolved once through billId.getEntity() and then reused; with no billId the
    // method returns null.
    if (this._opt_bill == null && billId != null) {
      _opt_bill = (Bill) this.billId.getEntity();
    }
    return this._opt_bill;
  }

  @Override
  public void setDTO(DataTransferObject<CmLpsc> dto) {
    setDTOEtc(dto);
  }

  @Override
  public CmLpsc_DTO getDTO() {
    verifyFreshState();
    // A new DTO is built on each call and the fields are passed over by reference; billId is read
    // through getBillId, so a cleared key appears as null.
    CmLpsc_DTO dto = new CmLpsc_DTO();
    dto.setId(getId());
    dto.setOsAmount(this.osAmount);
    dto.setLpcDate(this.lpcDate);
    dto.setLpcFlg(this.lpcFlg);
    dto.setPrevCurrFlg(this.prevCurrFlg);
    dto.setLpcAmount(this.lpcAmount);
    dto.setOsDays(this.osDays);
    dto.setIsLatePaymentCharge(this.isLatePaymentCharge);
    dto.setAccountId(this.accountId);
    dto.setBillId(getBillId());
    return dto;
  }

  public String entityName() {
    return "cmLpsc";
  }

  @Override
  public void delete() {
    executeDelete();
  }


  public DataTransferObject<CmLpsc> setAbstractDTOValues(DataTransferObject<CmLpsc> newDto) {
    // The double cast through Object means the caller has to pass a CmLpsc_DTO, otherwise a
    // ClassCastException follows.
    CmLpsc_DTO dto = (CmLpsc_DTO) (Object) newDto;

    Id id = getPrivateId();
    // An entity with no id, or with an id whose isNull() is true, is treated as new.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();
    CmLpsc_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old snapshot has to be taken here, before any field is overwritten; new entities, or
    // sessions with change handling disabled, return null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      // Get the old DTO value before setting
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, CmLpsc_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();

    // When the strategy says no, the fields keep their values, but the old snapshot is still
    // returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null-marker proposed id is stored as null, so the next call still treats the entity as
      // being added.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      this.osAmount = dto.getOsAmount();
      this.lpcDate = dto.getLpcDate();
      this.lpcFlg = dto.getLpcFlg();
      this.prevCurrFlg = dto.getPrevCurrFlg();
      this.lpcAmount = dto.getLpcAmount();
      this.osDays = dto.getOsDays();
      this.isLatePaymentCharge = dto.getIsLatePaymentCharge();
      this.accountId = dto.getAccountId();
      // Going through setBillId rather than assigning directly applies the null-marker handling
      // and resets the cached Bill.
      setBillId(dto.getBillId());
    }
    return oldDTO;

  }

}
