/*
 * Holds the persisted fields of one meter replacement record, including a link to an account.
 * Getters call verifyFreshState before returning a field, setters assign directly, and getDTO
 * copies every field into a MeterReplacement_DTO. setAbstractDTOValues works the other way: for an
 * existing row it first snapshots the current state as a DTO, then loads the fields back from the
 * incoming DTO if the persistence strategy allows it. The account is kept both as an id and as a
 * fetched entity.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.common.EntityIsArchivedError;

/**
 * Persistent implementation of the meter replacement entity.
 */
@SuppressWarnings("unused")
public class MeterReplacement_Per extends MeterReplacement_Impl implements MeterReplacement,FrameworkBusinessEntity<MeterReplacement> {

	private String meter;
	private String meterConfigurationId;
	private String fieldActivityId;
	private String installMeterReadId;
	private String removalMeterReadId;
	private String toDoCaseId;
	private String mtrRepStatus;
	private DateTime mtrRepDttm;
	private String isNewMeter;
	/**
	 * Account key kept beside the entity so getDTO can export the id without reading the Account.
	 * setAccount derives it from the entity, while setAbstractDTOValues takes it straight from the
	 * DTO.
	 */
	private Account_Id _id_account;
	/**
	 * Fetched Account entity. It can be null while _id_account is set, when the DTO's account
	 * turns out to be archived.
	 */
	private Account account;
	
	public MeterReplacement_Per() {
		// Registers this new instance with storePersistentFreshnessInfo before any field is read;
		// each getter and getDTO later call verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Returns the ID that identifies this instance of the business entity.
	 */
	public MeterReplacement_Id getId() {
		// The superclass stores the id untyped through setPrivateId, so it is cast back here;
		// setId is the typed way in.
		return (MeterReplacement_Id) getPrivateId();
	}
	
	/**
	 * Assigns the ID that identifies this instance of the business entity.
	 * 
	 * @param id the id
	 */
	public void setId(MeterReplacement_Id id) {
		setPrivateId(id);
	}
	
	public String getMeter() {
		verifyFreshState();
		return meter;
	}
	
	public void setMeter(String value) {
		this.meter = value;
	}
	public String getMeterConfigurationId() {
		verifyFreshState();
		return meterConfigurationId;
	}
	
	public void setMeterConfigurationId(String value) {
		this.meterConfigurationId = value;
	}
	public String getFieldActivityId() {
		verifyFreshState();
		return fieldActivityId;
	}
	
	public void setFieldActivityId(String value) {
		this.fieldActivityId = value;
	}
	public String getInstallMeterReadId() {
		verifyFreshState();
		return installMeterReadId;
	}
	
	public void setInstallMeterReadId(String value) {
		this.installMeterReadId = value;
	}
	public String getRemovalMeterReadId() {
		verifyFreshState();
		return removalMeterReadId;
	}
	
	public void setRemovalMeterReadId(String value) {
		this.removalMeterReadId = value;
	}
	public String getToDoCaseId() {
		verifyFreshState();
		return toDoCaseId;
	}
	
	public void setToDoCaseId(String value) {
		this.toDoCaseId = value;
	}
	public String getMtrRepStatus() {
		verifyFreshState();
		return mtrRepStatus;
	}
	
	public void setMtrRepStatus(String value) {
		this.mtrRepStatus = value;
	}
	public DateTime getMtrRepDttm() {
		verifyFreshState();
		return mtrRepDttm;
	}
	
	public void setMtrRepDttm(DateTime value) {
		this.mtrRepDttm = value;
	}
	public String getIsNewMeter() {
		verifyFreshState();
		return isNewMeter;
	}
	
	public void setIsNewMeter(String value) {
		this.isNewMeter = value;
	}
	
	public Account getAccount() {
		verifyFreshState();
		return account;
	}
	
	public void setAccount(Account theValue) {
		account = theValue;
		// A null account clears the stored id too, so getDTO then exports a null account id;
		// otherwise the id is taken from the entity.
		if(null == theValue){
			_id_account = null;
		} else {
			_id_account = theValue.getId();
		}
	}

	public void setDTO(DataTransferObject<MeterReplacement> dto) {
		setDTOEtc(dto);
	}
	
	/**
	 * Returns a DTO for this instance.
	 */
	@SuppressWarnings("unchecked")
	public MeterReplacement_DTO getDTO() {
		verifyFreshState();
		
		MeterReplacement_DTO dto = new MeterReplacement_DTO();
		// The id comes from getId, so an instance whose private id was cleared yields a DTO with a
		// null id.
		dto.setId(getId());
		
		
		dto.setMeter(this.meter);
		dto.setMeterConfigurationId(this.meterConfigurationId);
		dto.setFieldActivityId(this.fieldActivityId);
		dto.setInstallMeterReadId(this.installMeterReadId);
		dto.setRemovalMeterReadId(this.removalMeterReadId);
		dto.setToDoCaseId(this.toDoCaseId);
		dto.setMtrRepStatus(this.mtrRepStatus);
		dto.setMtrRepDttm(this.mtrRepDttm);
		dto.setIsNewMeter(this.isNewMeter);
		// Only the account key is exported; the Account entity itself is not put on the DTO.
		dto.setAccountId(this._id_account);
		
		return dto;
	}
	
	/**
	 * Returns the name of the entity this business entity represents (e.g. "account").
	 */
	public String entityName() {
		return "meterReplacement";
	}
	
	/**
	 * Executes a "delete" operation on this instance.
	 */
	public void delete() {
		executeDelete();
	}
	
	/**
	 * Sets our instance variables based on the data provided in the dto.
	 */
	public DataTransferObject<MeterReplacement> setAbstractDTOValues(DataTransferObject<MeterReplacement> newDto) {
		
		// Unchecked cast. A DTO of another class throws ClassCastException here, before any state
		// changes.
		MeterReplacement_DTO dto = (MeterReplacement_DTO) newDto;
		
		boolean beingAdded;
		// A missing or null-valued private id marks an add. For example, a freshly constructed
		// instance with no id gives beingAdded true, so no old DTO is captured.
		Id id = getPrivateId();
		if (null == id || id.isNull()) {
			beingAdded = true;
		} else {
			beingAdded = false;
		}

		verifyFreshState(); // can't be in an old one

		MeterReplacement_DTO oldDTO = null;

		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The previous state is captured only for updates with change handling on; for adds, or
		// when change handling is disabled, this method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO(); // do this before we make changes !
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Called before any field is copied, with the add flag, the null id constant, the incoming
		// DTO and the strategy, so the fields still hold their old values while it runs.
		privateSetAbstractDTOValuesMiddle(beingAdded, MeterReplacement_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		
		// Now set the internal values.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or null-valued proposed id clears the private id rather than storing an empty
			// id object.
			if (proposedId == null || proposedId.isNull()) {
				id = null;
			} else {
				id = proposedId;
			}
			setPrivateId(id);
			this.meter = dto.getMeter();
			this.meterConfigurationId = dto.getMeterConfigurationId();
			this.fieldActivityId = dto.getFieldActivityId();
			this.installMeterReadId = dto.getInstallMeterReadId();
			this.removalMeterReadId = dto.getRemovalMeterReadId();
			this.toDoCaseId = dto.getToDoCaseId();
			this.mtrRepStatus = dto.getMtrRepStatus();
			this.mtrRepDttm = dto.getMtrRepDttm();
			this.isNewMeter = dto.getIsNewMeter();
			this._id_account = dto.getAccountId();
			// Runs after _id_account is assigned from the DTO, so it checks the incoming key, not
			// the previous one.
			validateForeignKeyExists(_id_account);
			
			try {
				// If fetching throws EntityIsArchivedError, the entity field is left null but
				// _id_account keeps the DTO's key, so getDTO still exports it.
				this.account = dto.fetchAccount();
			} catch (EntityIsArchivedError error) {
				this.account = null; // if it's archived, don't set it
			}
		}
		
		// Null for adds or when change handling is disabled; otherwise the state as it was before
		// this call.
		return oldDTO;
	}
}
