package com.norritec.cm.domain.tdstcs.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Holds the persisted field values. Getters check freshness first and setters write fields
 * directly.
 */
public abstract class CmPancardGroup_Per extends com.norritec.cm.domain.tdstcs.maintObj.CmPancardGroup_Impl implements
		CmPancardGroup, FrameworkBusinessEntity<CmPancardGroup> {

	/**
	 * Creates the entity and records its persistent freshness information.
	 */
	public CmPancardGroup_Per() {
		// Records freshness at construction so later verifyFreshState calls have state to compare
		// against.
		storePersistentFreshnessInfo(this);
	}

	// Shared by all instances; determined lazily on first use.
	private static PersistenceStrategy _persistenceStrategy;

	private CmPancardGroup_Id id;
	private String accountId;
	private String boDefinitionArea;
	private String circleName;
	private DateTime creationDateTime;
	private Date effectiveDate;
	private Date expireDate;
	private String expireUser;
	private String financialYear;
	private String name;
	private String panCard;
	private String sdoID;
	private String sdoName;
	private String tdsTcsExemptFlag;
	private String user;

	/*
	 * Returns the persistence strategy, determining it on first call.
	 */
	public PersistenceStrategy getPersistenceStrategy() {
		// The first instance to call this picks the strategy for every instance of the class.
		// Later calls reuse it.
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}


	// Method to get primary id for entity (simple style).
	/**
	 * Returns complete key.
	 */
	public CmPancardGroup_Id getId() {
		return id;
	}

	// Method to set primary id fields (simple style).
	/**
	 * Sets the key.
	 */
	public void setId(CmPancardGroup_Id value) {
		this.id = value;
	}

	
	// Method to get value for simple property accountId.
	/**
	 * Returns current value for property accountId.
	 */
	public String getAccountId() {
		// Every getter checks freshness before reading. Setters never do, so a write can land on
		// stale state.
		verifyFreshState();
		return this.accountId;
	}

	// Method to set value for simple property accountId.
	/**
	 * Sets new value for property accountId.
	 */
	public void setAccountId(String value) {
		// Only the field changes here. No freshness check, change handling or persistence strategy
		// runs.
		this.accountId = value;
	}
	
	
		
	// Method to get value for simple property boDefinitionArea.
	/**
	 * Returns current value for property boDefinitionArea.
	 */
	public String getBoDefinitionArea() {
		verifyFreshState();
		return this.boDefinitionArea;
	}

	// Method to set value for simple property boDefinitionArea.
	/**
	 * Sets new value for property boDefinitionArea.
	 */
	public void setBoDefinitionArea(String value) {
		this.boDefinitionArea = value;
	}
	
	
		
	// Method to get value for simple property circleName.
	/**
	 * Returns current value for property circleName.
	 */
	public String getCircleName() {
		verifyFreshState();
		return this.circleName;
	}

	// Method to set value for simple property circleName.
	/**
	 * Sets new value for property circleName.
	 */
	public void setCircleName(String value) {
		this.circleName = value;
	}
	
	
		
	// Method to get value for simple property creationDateTime.
	/**
	 * Returns current value for property creationDateTime.
	 */
	public DateTime getCreationDateTime() {
		verifyFreshState();
		return this.creationDateTime;
	}

	// Method to set value for simple property creationDateTime.
	/**
	 * Sets new value for property creationDateTime.
	 */
	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}
	
	
		
	// Method to get value for simple property effectiveDate.
	/**
	 * Returns current value for property effectiveDate.
	 */
	public Date getEffectiveDate() {
		verifyFreshState();
		return this.effectiveDate;
	}

	// Method to set value for simple property effectiveDate.
	/**
	 * Sets new value for property effectiveDate.
	 */
	public void setEffectiveDate(Date value) {
		this.effectiveDate = value;
	}
	
	
		
	// Method to get value for simple property expireDate.
	/**
	 * Returns current value for property expireDate.
	 */
	public Date getExpireDate() {
		verifyFreshState();
		return this.expireDate;
	}

	// Method to set value for simple property expireDate.
	/**
	 * Sets new value for property expireDate.
	 */
	public void setExpireDate(Date value) {
		this.expireDate = value;
	}
	
	
		
	// Method to get value for simple property expireUser.
	/**
	 * Returns current value for property expireUser.
	 */
	public String getExpireUser() {
		verifyFreshState();
		return this.expireUser;
	}

	// Method to set value for simple property expireUser.
	/**
	 * Sets new value for property expireUser.
	 */
	public void setExpireUser(String value) {
		this.expireUser = value;
	}
	
	
		
	// Method to get value for simple property financialYear.
	/**
	 * Returns current value for property financialYear.
	 */
	public String getFinancialYear() {
		verifyFreshState();
		return this.financialYear;
	}

	// Method to set value for simple property financialYear.
	/**
	 * Sets new value for property financialYear.
	 */
	public void setFinancialYear(String value) {
		this.financialYear = value;
	}
	
	
		
	// Method to get value for simple property name.
	/**
	 * Returns current value for property name.
	 */
	public String getName() {
		verifyFreshState();
		return this.name;
	}

	// Method to set value for simple property name.
	/**
	 * Sets new value for property name.
	 */
	public void setName(String value) {
		this.name = value;
	}
	
	
		
	// Method to get value for simple property panCard.
	/**
	 * Returns current value for property panCard.
	 */
	public String getPanCard() {
		verifyFreshState();
		return this.panCard;
	}

	// Method to set value for simple property panCard.
	/**
	 * Sets new value for property panCard.
	 */
	public void setPanCard(String value) {
		this.panCard = value;
	}
	
	
		
	// Method to get value for simple property sdoID.
	/**
	 * Returns current value for property sdoID.
	 */
	public String getSdoID() {
		verifyFreshState();
		return this.sdoID;
	}

	// Method to set value for simple property sdoID.
	/**
	 * Sets new value for property sdoID.
	 */
	public void setSdoID(String value) {
		this.sdoID = value;
	}
	
	
		
	// Method to get value for simple property sdoName.
	/**
	 * Returns current value for property sdoName.
	 */
	public String getSdoName() {
		verifyFreshState();
		return this.sdoName;
	}

	// Method to set value for simple property sdoName.
	/**
	 * Sets new value for property sdoName.
	 */
	public void setSdoName(String value) {
		this.sdoName = value;
	}
	
	
		
	// Method to get value for simple property tdsTcsExemptFlag.
	/**
	 * Returns current value for property tdsTcsExemptFlag.
	 */
	public String getTdsTcsExemptFlag() {
		verifyFreshState();
		return this.tdsTcsExemptFlag;
	}

	// Method to set value for simple property tdsTcsExemptFlag.
	/**
	 * Sets new value for property tdsTcsExemptFlag.
	 */
	public void setTdsTcsExemptFlag(String value) {
		this.tdsTcsExemptFlag = value;
	}
	
	
		
	// Method to get value for simple property user.
	/**
	 * Returns current value for property user.
	 */
	public String getUser() {
		verifyFreshState();
		return this.user;
	}

	// Method to set value for simple property user.
	/**
	 * Sets new value for property user.
	 */
	public void setUser(String value) {
		this.user = value;
	}
	
	
	
	/**
	 * Applies the supplied Data Transfer Object to this entity.
	 */
	public void setDTO(
			DataTransferObject<CmPancardGroup> dataTransferObject) {
		setDTOEtc(dataTransferObject);
	}

	// Return the name of this entity.
	public String entityName() {
		// This name is passed to validateIdOnAdd when a new entity is added.
		return "cmPancardGroup";
	}

	/**
	 * Deletes this entity.
	 */
	public void delete() {
		executeDelete();
	}

	// Set the abstract DTO values from a concrete DTO.
	public DataTransferObject<CmPancardGroup> setAbstractDTOValues(
			DataTransferObject<CmPancardGroup> newDataTransferObject) {
		// Throws ClassCastException if the DTO passed in is not a CmPancardGroup_DTO.
		CmPancardGroup_DTO dto = (CmPancardGroup_DTO) newDataTransferObject;
		// Both a missing id and an id holding a null value mean the entity is being added.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();
		CmPancardGroup_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old values are captured only for a change with change handling enabled. On an add,
		// oldDTO stays null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// This must run before the fields are overwritten below, or it would return the new
			// values.
			oldDTO = getDTO();
		}
		// Preparation runs before the backend update, so it still sees the entity's current
		// fields.
		performPrepareAddOrChange(beingAdded, this, newDataTransferObject);
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		persistenceStrategy.updatePersistentBackendForChange(dto);
		// Checked again because the backend update may have changed persistent state.
		verifyFreshState();
		CmPancardGroup_Id idNext = dto.getId();
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// On an add, a missing id is validated as CmPancardGroup_Id.NULL rather than as null.
			validateIdOnAdd(entityName(), idNext == null ? CmPancardGroup_Id.NULL : idNext);
		}
		// When the strategy says no, the entity's fields keep their previous values.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued id is stored as null, so the next call still treats the entity as
			// being added.
			this.id = idNext == null || idNext.isNull() ? null : idNext;

			this.accountId = dto.getAccountId();
			
			this.boDefinitionArea = dto.getBoDefinitionArea();
			
			this.circleName = dto.getCircleName();
			
			this.creationDateTime = dto.getCreationDateTime();
			
			this.effectiveDate = dto.getEffectiveDate();
			
			this.expireDate = dto.getExpireDate();
			
			this.expireUser = dto.getExpireUser();
			
			this.financialYear = dto.getFinancialYear();
			
			this.name = dto.getName();
			
			this.panCard = dto.getPanCard();
			
			this.sdoID = dto.getSdoID();
			
			this.sdoName = dto.getSdoName();
			
			this.tdsTcsExemptFlag = dto.getTdsTcsExemptFlag();
			
			this.user = dto.getUser();
		}
		// Returns the values as they were before this change. Returns null on an add or when
		// change handling is off.
		return oldDTO;
	}

	// Method to get a DTO of abstract class type.
	public CmPancardGroup_DTO getDTO() {
		// Builds a new DTO from the current fields. Setting fields on it later does not touch this
		// entity.
		verifyFreshState();
		CmPancardGroup_DTO dto = new CmPancardGroup_DTO();

		dto.setId(this.id);
		dto.setAccountId(this.accountId);
		dto.setBoDefinitionArea(this.boDefinitionArea);
		dto.setCircleName(this.circleName);
		dto.setCreationDateTime(this.creationDateTime);
		dto.setEffectiveDate(this.effectiveDate);
		dto.setExpireDate(this.expireDate);
		dto.setExpireUser(this.expireUser);
		dto.setFinancialYear(this.financialYear);
		dto.setName(this.name);
		dto.setPanCard(this.panCard);
		dto.setSdoID(this.sdoID);
		dto.setSdoName(this.sdoName);
		dto.setTdsTcsExemptFlag(this.tdsTcsExemptFlag);
		dto.setUser(this.user);


		return dto;
	}

}
