package com.norritec.cm.domain.CmSbmSiteInfo;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public class CmSbmSiteInfo_Per extends

CmSbmSiteInfo_Impl

implements CmSbmSiteInfo, FrameworkBusinessEntity<CmSbmSiteInfo> {

  /**

   * This instance variable contains the business fields from the {@link CmSbmSiteInfo} business object.

   */

  private String exceptionNo;

  private String gisPoleId;

  private String mobileNumber;

  private String newMtrSrlNo;

  

  /**

   * Creates the instance and records its persistent freshness information.

   */

  @SuppressWarnings("unchecked")

  public CmSbmSiteInfo_Per() {

    // Records freshness info at construction. The getters and getDTO call verifyFreshState before
    // reading any field.
    storePersistentFreshnessInfo(this);

  }

  

  /**

   * This method returns the value of the key field 'id'.

   */

  @SuppressWarnings("unchecked")

  public CmSbmSiteInfo_Id getId() {

    // The id lives in the framework's private id slot, not in a field of this class.
    return ((CmSbmSiteInfo_Id) getPrivateId());

  }

  

  /**

   * Sets the ID

   */

  public void setId(CmSbmSiteInfo_Id newId) {

    setPrivateId(newId);

  }  

  

  /**

   * This method returns the value of the business field 'exceptionNo'.

   */

  @SuppressWarnings("unchecked")

  public String getExceptionNo() {

    // Getters check freshness before reading. Setters assign directly without that check.
    verifyFreshState();

    return this.exceptionNo;

  }  



  /**

   * This method sets the value of the business field 'exceptionNo'.

   */

  public void setExceptionNo(String newValue) {

    this.exceptionNo = newValue;

  }  

  

  /**

   * This method returns the value of the business field 'gisPoleId'.

   */

  @SuppressWarnings("unchecked")

  public String getGisPoleId() {

    verifyFreshState();

    return this.gisPoleId;

  }  

  

  /**

   * This method sets the value of the business field 'gisPoleId'.

   */

  public void setGisPoleId(String newValue) {

    this.gisPoleId = newValue;

  }  

  

  /**

   * This method returns the value of the business field 'mobileNumber'.

   */

  @SuppressWarnings("unchecked")

  public String getMobileNumber() {

    verifyFreshState();

    return this.mobileNumber;

  }  



  /**

   * This method sets the value of the business field 'mobileNumber'.

   */

  public void setMobileNumber(String newValue) {

    this.mobileNumber = newValue;

  }

  

  /**

   * This method returns the value of the business field 'newMtrSrlNo'.

   */

  @SuppressWarnings("unchecked")

  public String getNewMtrSrlNo() {

    verifyFreshState();

    return this.newMtrSrlNo;

  }  



  /**

   * This method sets the value of the business field 'newMtrSrlNo'.

   */

  public void setNewMtrSrlNo(String newValue) {

    this.newMtrSrlNo = newValue;

  }   

  /**

   * This method sets the value of the DTO field DTO.  This method should only be used by the framework and methods

   * that replace the framework behavior, such as business object upgrades.

   */

  public void setDTO(DataTransferObject<CmSbmSiteInfo> dto) {

    setDTOEtc(dto);

  }  

  /**

   * This method returns the DTO that corresponds to this business object.

   */

  @SuppressWarnings("unchecked")

  public CmSbmSiteInfo_DTO getDTO() {

    // Builds a new DTO from the current fields on each call. A new business field must be copied
    // here and in setAbstractDTOValues.
    verifyFreshState();

    CmSbmSiteInfo_DTO dto = new CmSbmSiteInfo_DTO();

    dto.setId(getId());

    dto.setExceptionNo(this.exceptionNo);

    dto.setGisPoleId(this.gisPoleId);

    dto.setMobileNumber(this.mobileNumber);

    dto.setNewMtrSrlNo(this.newMtrSrlNo);

    return dto;

  }   

  /**

   * Returns the name of this entity.

   */

  public String entityName() {

    return "cmSbmSiteInfo";

  }  

  

  /**

   * This method deletes the instance from the database.

   */

  @SuppressWarnings("unchecked")

  public void delete() {

    executeDelete();

  }  

  

  /**

   * This method sets the business fields of this business component from the passed-in DTO.

   */

  @SuppressWarnings("unchecked")

  public DataTransferObject<CmSbmSiteInfo> setAbstractDTOValues(DataTransferObject<CmSbmSiteInfo> newDto) {

    CmSbmSiteInfo_DTO dto = (CmSbmSiteInfo_DTO) newDto;

    Id id = getPrivateId();

    // No id, or an id holding a null value, means the entity is being added.
    boolean beingAdded = (id == null || id.isNull());

    verifyFreshState();

    CmSbmSiteInfo_DTO oldDTO = null;

    FrameworkSession frameworkSession = (FrameworkSession) getSession();

    // A snapshot of the previous values is taken only for an existing entity with change handling
    // enabled. In every other case this method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {

      // This must run before the fields are overwritten below, otherwise the snapshot would
      // already hold the new values.
      oldDTO = getDTO();

    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // CmSbmSiteInfo_Id.NULL is passed as this entity's null id.
    privateSetAbstractDTOValuesMiddle(beingAdded, CmSbmSiteInfo_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();

    // The id and fields are copied from the DTO only when the persistence strategy asks for it.
    // Otherwise only the middle step above has run.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

      // A proposed id that is null or holds a null value is stored as null.
      id = ((proposedId != null) && !proposedId.isNull()) ? proposedId : null;

      setPrivateId(id);

      this.exceptionNo = dto.getExceptionNo();

      this.gisPoleId = dto.getGisPoleId();

      this.mobileNumber = dto.getMobileNumber();

      this.newMtrSrlNo = dto.getNewMtrSrlNo();

    }

    return oldDTO;

  }  

  

}

// END PER BUSINESS COMPONENT CODE
