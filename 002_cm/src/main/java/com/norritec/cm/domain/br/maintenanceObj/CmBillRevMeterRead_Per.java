package com.norritec.cm.domain.br.maintenanceObj;

/**
 * Persistent layer of CmBillRevMeterRead. It holds the field values and copies them to and from
 * CmBillRevMeterRead_DTO. Every getter except getId calls verifyFreshState first; the setters
 * never do.
 */
public abstract class CmBillRevMeterRead_Per
extends com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_Impl
implements com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead ,com.norritec.base.support.api.FrameworkBusinessEntity<com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead> {

  
  /** Persistence strategy, determined on first use. */
  private static com.norritec.base.support.api.PersistenceStrategy _persistenceStrategy;

  /**
   * Persistent property id defined in {@link CmBillRevMeterRead}.
   */
  private CmBillRevMeterRead_Id id;

  /**
   * Persistent property badgeNumber defined in {@link CmBillRevMeterRead}.
   */
  private String badgeNumber;

  /**
   * Persistent property meter defined in {@link CmBillRevMeterRead}.
   */
  private String meter;

  /**
   * Persistent property meterConfigurationId defined in {@link CmBillRevMeterRead}.
   */
  private String meterConfigurationId;

  /**
   * Persistent property meterReadId defined in {@link CmBillRevMeterRead}.
   */
  private String meterReadId;

  /**
   * Persistent property registerReadingId defined in {@link CmBillRevMeterRead}.
   */
  private String registerReadingId;

  /**
   * Persistent property unitOfMeasure defined in {@link CmBillRevMeterRead}.
   */
  private String unitOfMeasure;

  /**
   * Persistent property timeOfUse defined in {@link CmBillRevMeterRead}.
   */
  private String timeOfUse;

  /**
   * Persistent property registerReading defined in {@link CmBillRevMeterRead}.
   */
  private com.ibm.icu.math.BigDecimal registerReading;

  /**
   * Persistent property readType defined in {@link CmBillRevMeterRead}.
   */
  private com.norritec.ccb.api.lookup.ReadTypeLookup readType;

  /**
   * Persistent property readDate defined in {@link CmBillRevMeterRead}.
   */
  private com.norritec.base.api.datatypes.Date readDate;

  /**
   * Persistent property billRevMrEx1 defined in {@link CmBillRevMeterRead}.
   */
  private String billRevMrEx1;

  /**
   * Persistent property meterReaderRemark defined in {@link CmBillRevMeterRead}.
   */
  private String meterReaderRemark;
 
  public CmBillRevMeterRead_Per(){
    // Freshness info is recorded as soon as the instance is built, before any getter can run
    // verifyFreshState against it.
    storePersistentFreshnessInfo(this);
  }

  public com.norritec.base.support.api.PersistenceStrategy getPersistenceStrategy(){
        // The strategy field is static, so the first instance to get here determines it and every
        // instance of this class reuses it afterwards.
        if ( _persistenceStrategy == null ) { 
           _persistenceStrategy = determinePersistenceStrategy(this);
        }
        return _persistenceStrategy;
  }    

  /** 
   * Get the property id defined in {@link CmBillRevMeterRead}.  
   */
  public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_Id getId() {
    // Unlike the other getters, this one does no freshness check, so the id can be read at any
    // time.
    return id;
  }

  /** 
   * Set the property id defined in {@link CmBillRevMeterRead}.  
   */
  public void setId(CmBillRevMeterRead_Id newId) {
    this.id = newId;
  }
  
  /** 
   * Get the property badgeNumber defined in {@link CmBillRevMeterRead}.  
   */
  public String getBadgeNumber() {
    verifyFreshState();
    return badgeNumber;
  }

  /** 
   * Set the property badgeNumber defined in {@link CmBillRevMeterRead}.  
   */
  public void setBadgeNumber( String value) {
    this.badgeNumber = value;
  }
  
  /** 
   * Get the property meter defined in {@link CmBillRevMeterRead}.  
   */
  public String getMeter() {
    verifyFreshState();
    return meter;
  }

  /** 
   * Set the property meter defined in {@link CmBillRevMeterRead}.  
   */
  public void setMeter( String value) {
    this.meter = value;
  }
  
  /** 
   * Get the property meterConfigurationId defined in {@link CmBillRevMeterRead}.  
   */
  public String getMeterConfigurationId() {
    verifyFreshState();
    return meterConfigurationId;
  }

  /** 
   * Set the property meterConfigurationId defined in {@link CmBillRevMeterRead}.  
   */
  public void setMeterConfigurationId( String value) {
    this.meterConfigurationId = value;
  }
  
  /** 
   * Get the property meterReadId defined in {@link CmBillRevMeterRead}.  
   */
  public String getMeterReadId() {
    verifyFreshState();
    return meterReadId;
  }

  /** 
   * Set the property meterReadId defined in {@link CmBillRevMeterRead}.  
   */
  public void setMeterReadId( String value) {
    this.meterReadId = value;
  }
  
  /** 
   * Get the property registerReadingId defined in {@link CmBillRevMeterRead}.  
   */
  public String getRegisterReadingId() {
    verifyFreshState();
    return registerReadingId;
  }

  /** 
   * Set the property registerReadingId defined in {@link CmBillRevMeterRead}.  
   */
  public void setRegisterReadingId( String value) {
    this.registerReadingId = value;
  }
  
  /** 
   * Get the property unitOfMeasure defined in {@link CmBillRevMeterRead}.  
   */
  public String getUnitOfMeasure() {
    verifyFreshState();
    return unitOfMeasure;
  }

  /** 
   * Set the property unitOfMeasure defined in {@link CmBillRevMeterRead}.  
   */
  public void setUnitOfMeasure( String value) {
    this.unitOfMeasure = value;
  }
  
  /** 
   * Get the property timeOfUse defined in {@link CmBillRevMeterRead}.  
   */
  public String getTimeOfUse() {
    verifyFreshState();
    return timeOfUse;
  }

  /** 
   * Set the property timeOfUse defined in {@link CmBillRevMeterRead}.  
   */
  public void setTimeOfUse( String value) {
    this.timeOfUse = value;
  }
  
  /** 
   * Get the property registerReading defined in {@link CmBillRevMeterRead}.  
   */
  public com.ibm.icu.math.BigDecimal getRegisterReading() {
    verifyFreshState();
    return registerReading;
  }

  /** 
   * Set the property registerReading defined in {@link CmBillRevMeterRead}.  
   */
  public void setRegisterReading( com.ibm.icu.math.BigDecimal value) {
    this.registerReading = value;
  }
  
  /** 
   * Get the property readType defined in {@link CmBillRevMeterRead}.  
   */
  public com.norritec.ccb.api.lookup.ReadTypeLookup getReadType() {
    verifyFreshState();
    return readType;
  }

  /** 
   * Set the property readType defined in {@link CmBillRevMeterRead}.  
   */
  public void setReadType( com.norritec.ccb.api.lookup.ReadTypeLookup value) {
    this.readType = value;
  }
  
  /** 
   * Get the property readDate defined in {@link CmBillRevMeterRead}.  
   */
  public com.norritec.base.api.datatypes.Date getReadDate() {
    verifyFreshState();
    return readDate;
  }

  /** 
   * Set the property readDate defined in {@link CmBillRevMeterRead}.  
   */
  public void setReadDate( com.norritec.base.api.datatypes.Date value) {
    this.readDate = value;
  }
  
  /** 
   * Get the property billRevMrEx1 defined in {@link CmBillRevMeterRead}.  
   */
  public String getBillRevMrEx1() {
    verifyFreshState();
    return billRevMrEx1;
  }

  /** 
   * Set the property billRevMrEx1 defined in {@link CmBillRevMeterRead}.  
   */
  public void setBillRevMrEx1( String value) {
    this.billRevMrEx1 = value;
  }
  
  /** 
   * Get the property meterReaderRemark defined in {@link CmBillRevMeterRead}.  
   */
  public String getMeterReaderRemark() {
    verifyFreshState();
    return meterReaderRemark;
  }

  /** 
   * Set the property meterReaderRemark defined in {@link CmBillRevMeterRead}.  
   */
  public void setMeterReaderRemark( String value) {
    this.meterReaderRemark = value;
  }
  

  /**
   * Set the values of this entity from the supplied DTO.
   */
  public void setDTO( com.norritec.base.api.DataTransferObject<com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead> dto) {
    setDTOEtc(dto);
  }
  /**
   * Populates a new data transfer object (DTO) of type CmBillRevMeterRead_DTO with the values from this instance.
   */
  public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_DTO getDTO() {
    verifyFreshState();
    // A new DTO is built on each call, so changes to it do not reach this entity until it is
    // passed back through setDTO. The version comes from getVersion().
    com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_DTO dto = new com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_DTO();
    dto.setId(this.id);
    dto.setBadgeNumber(this.badgeNumber);
    dto.setMeter(this.meter);
    dto.setMeterConfigurationId(this.meterConfigurationId);
    dto.setMeterReadId(this.meterReadId);
    dto.setRegisterReadingId(this.registerReadingId);
    dto.setUnitOfMeasure(this.unitOfMeasure);
    dto.setTimeOfUse(this.timeOfUse);
    dto.setRegisterReading(this.registerReading);
    dto.setReadType(this.readType);
    dto.setReadDate(this.readDate);
    dto.setBillRevMrEx1(this.billRevMrEx1);
    dto.setMeterReaderRemark(this.meterReaderRemark);
    dto.setVersion(getVersion());
    return dto;
  }

  /**
   * Returns the entity name for this instance.
   */
  public String entityName() {
    return "cmBillRevMeterRead";
  }

  /**
   * Returns the proper entity for id's property named billRevision_Id.
   */
  public com.norritec.cm.domain.br.maintenanceObj.CmBillRev fetchIdBillRevision_() {
    // Goes through getId(), which is null after a DTO with a null or NULL id has been applied; a
    // NullPointerException follows in that case.
    return getId().getBillRevision_();
  }

  /**
   * Returns id's property named registerId.
   */
  public String fetchIdRegisterId() {
    return getId().getRegisterId();
  }

  /** 
   * Returns the list of all SimpleEntityLists containing this CmBillRevMeterRead.
   */
  public final java.util.List<com.norritec.base.api.SimpleEntityList<com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead>> getOwningLists() {
    java.util.List<com.norritec.base.api.SimpleEntityList<com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead>> owners = new java.util.ArrayList();
    // At most one owning list: the meter reads of the parent bill revision. The list is empty when
    // that revision resolves to null.
    CmBillRev myCmBillRev = getId().getBillRevision_();
    if ( myCmBillRev != null ) {
      owners.add(myCmBillRev.getMeterReads());
    }
    return owners;
  }

  public com.norritec.base.api.DataTransferObject<CmBillRevMeterRead> setAbstractDTOValues( com.norritec.base.api.DataTransferObject<CmBillRevMeterRead> newDto ) {
    com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_DTO dto = (com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_DTO) newDto;
    // Either a missing id or a null-valued id marks the entity as being added.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();
    com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_DTO oldDTO = null;

    com.norritec.base.support.context.FrameworkSession frameworkSession = (com.norritec.base.support.context.FrameworkSession) getSession();

    // The old snapshot is taken only for an existing entity with change handling on. In every
    // other case this method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    // The prepare step runs before the backend update and before any field is copied, so the
    // entity still holds its prior values at that point.
    performPrepareAddOrChange(beingAdded, this, newDto);
    com.norritec.base.support.api.PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    
    // The backend is updated from the new DTO before the fields of this instance change.
    persistenceStrategy.updatePersistentBackendForChange(dto);

    // Freshness is checked again because the backend update ran in between.
    verifyFreshState();

    CmBillRevMeterRead_Id proposedId = (CmBillRevMeterRead_Id) dto.getId();

    // For a new entity, validate the proposed id.
    if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A missing proposed id is validated as CmBillRevMeterRead_Id.NULL rather than null.
      validateIdOnAdd(entityName(), proposedId == null ? com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_Id.NULL : proposedId );
    }
    
    // Copy the DTO values into this entity.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null-valued id is stored as plain null, so a later call still treats the entity as being
      // added.
      this.id = proposedId != null && !proposedId.isNull() ? proposedId : null;
      this.badgeNumber = dto.getBadgeNumber();
      this.meter = dto.getMeter();
      this.meterConfigurationId = dto.getMeterConfigurationId();
      this.meterReadId = dto.getMeterReadId();
      this.registerReadingId = dto.getRegisterReadingId();
      this.unitOfMeasure = dto.getUnitOfMeasure();
      this.timeOfUse = dto.getTimeOfUse();
      this.registerReading = dto.getRegisterReading();
      this.readType = dto.getReadType();
      this.readDate = dto.getReadDate();
      this.billRevMrEx1 = dto.getBillRevMrEx1();
      this.meterReaderRemark = dto.getMeterReaderRemark();

      // The DTO's version is applied only after all the field values have been copied.
      touchVersion(dto.getVersion());
    }
    // Holds the pre-change snapshot, or null for an add or when change handling is disabled.
    return oldDTO;
  }
}
