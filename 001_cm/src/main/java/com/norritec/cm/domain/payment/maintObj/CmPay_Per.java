/*
 * Persistent form of the cmPay entity, holding account, payment, payment event, date, amount,
 * match type, data area, creation time and user values. Every getter calls verifyFreshState before
 * reading its field, while setters assign directly. getDTO copies all fields plus the id into a
 * new CmPay_DTO. setAbstractDTOValues goes the other way: it snapshots the current values as a DTO
 * when an existing entity is changed, then runs the shared middle step. It copies the DTO into the
 * fields when the persistence strategy allows it, and returns the snapshot.
 */
package com.norritec.cm.domain.payment.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public class CmPay_Per extends CmPay_Impl
  implements CmPay, FrameworkBusinessEntity<CmPay>
{
  private String accountId;
  private String paymentId;
  private String paymentEventId;
  private Date paymentDate;
  private Money paymentAmount;
  private String matchType;
  private String businessObjectDataArea;
  private DateTime creationDateTime;
  private String user;

  public CmPay_Per()
  {
    // Called with the new instance itself inside the constructor, so it happens before any getter
    // can run.
    storePersistentFreshnessInfo(this);
  }

  /**
   * Casts the private id; setAbstractDTOValues stores null there for a missing or null-valued DTO
   * id.
   */
  public CmPay_Id getId()
  {
    return ((CmPay_Id)getPrivateId());
  }

  public void setId(CmPay_Id newId)
  {
    setPrivateId(newId);
  }

  /**
   * Same pattern for each getter below: verifyFreshState first, then the raw field.
   */
  public String getAccountId()
  {
    verifyFreshState();
    return this.accountId;
  }

  /**
   * Setters skip verifyFreshState and store the value as given, null included.
   */
  public void setAccountId(String value)
  {
    this.accountId = value;
  }

  public String getPaymentId()
  {
    verifyFreshState();
    return this.paymentId;
  }

  public void setPaymentId(String value)
  {
    this.paymentId = value;
  }

  public String getPaymentEventId()
  {
    verifyFreshState();
    return this.paymentEventId;
  }

  public void setPaymentEventId(String value)
  {
    this.paymentEventId = value;
  }

  public Date getPaymentDate()
  {
    verifyFreshState();
    return this.paymentDate;
  }

  public void setPaymentDate(Date value)
  {
    this.paymentDate = value;
  }

  public Money getPaymentAmount()
  {
    verifyFreshState();
    return this.paymentAmount;
  }

  public void setPaymentAmount(Money value)
  {
    this.paymentAmount = value;
  }

  public String getMatchType()
  {
    verifyFreshState();
    return this.matchType;
  }

  public void setMatchType(String value)
  {
    this.matchType = value;
  }

  public String getBusinessObjectDataArea()
  {
    verifyFreshState();
    return this.businessObjectDataArea;
  }

  public void setBusinessObjectDataArea(String value)
  {
    this.businessObjectDataArea = value;
  }

  public DateTime getCreationDateTime()
  {
    verifyFreshState();
    return this.creationDateTime;
  }

  public void setCreationDateTime(DateTime value)
  {
    this.creationDateTime = value;
  }

  public String getUser()
  {
    verifyFreshState();
    return this.user;
  }

  public void setUser(String value)
  {
    this.user = value;
  }

  public void setDTO(DataTransferObject<CmPay> dto)
  {
    setDTOEtc(dto);
  }

  /**
   * Reads fields directly rather than through the getters, so verifyFreshState runs once for the
   * whole copy.
   */
  public CmPay_DTO getDTO()
  {
    verifyFreshState();
    CmPay_DTO dto = new CmPay_DTO();
    dto.setId(getId());
    dto.setAccountId(this.accountId);
    dto.setPaymentId(this.paymentId);
    dto.setPaymentEventId(this.paymentEventId);
    dto.setPaymentDate(this.paymentDate);
    dto.setPaymentAmount(this.paymentAmount);
    dto.setMatchType(this.matchType);
    dto.setBusinessObjectDataArea(this.businessObjectDataArea);
    dto.setCreationDateTime(this.creationDateTime);
    dto.setUser(this.user);
    return dto;
  }

  /**
   * Matches the entity name reported by CmPay_POJO_Id.
   */
  public String entityName()
  {
    return "cmPay";
  }

  public void delete()
  {
    executeDelete();
  }

  /**
   * Returns the pre-change DTO, or null when the entity is new or the session disables change
   * handling. Example: an entity with no id yet gives beingAdded true, so oldDTO stays null and
   * null is returned.
   */
  public DataTransferObject<CmPay> setAbstractDTOValues(DataTransferObject<CmPay> newDto)
  {
    CmPay_DTO dto = (CmPay_DTO)newDto;

    Id id = getPrivateId();
    // An id object that reports isNull counts as new, the same as a missing id.
    boolean beingAdded = (id == null) || (id.isNull());
    verifyFreshState();
    CmPay_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // getDTO must run before the field copy below, otherwise the snapshot would hold the new
    // values.
    if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled()))
      oldDTO = getDTO();
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // Runs between the snapshot and the field copy, receiving the new-entity flag, CmPay_Id.NULL,
    // the DTO and the strategy.
    privateSetAbstractDTOValuesMiddle(beingAdded, CmPay_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();
    // When the strategy says no, the fields and id keep their values and only the snapshot is
    // returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
    {
      // A null-valued DTO id is stored as null rather than kept; for example, proposedId.isNull()
      // returning true leads to setPrivateId(null).
      id = ((proposedId != null) && (!proposedId.isNull())) ? proposedId : null;
      setPrivateId(id);
      this.accountId = dto.getAccountId();
      this.paymentId = dto.getPaymentId();
      this.paymentEventId = dto.getPaymentEventId();
      this.paymentDate = dto.getPaymentDate();
      this.paymentAmount = dto.getPaymentAmount();
      this.matchType = dto.getMatchType();
      this.businessObjectDataArea = dto.getBusinessObjectDataArea();
      this.creationDateTime = dto.getCreationDateTime();
      this.user = dto.getUser();
    }
    return oldDTO;
  }
}
