package com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

/**
 * This is the Persistent Class for the 
 * MDM Disconnection and Reconnection CONS maintenance object.<br>
 */
public abstract class CmMdmDisconReconCons_Per extends CmMdmDisconReconCons_Impl 
	implements CmMdmDisconReconCons, FrameworkBusinessEntity<CmMdmDisconReconCons>
{
	
	/* Persistence Strategy */
	/** Variable which stores the PersistenceStrategy for this class */
	private static PersistenceStrategy _persistenceStrategy;

	/**
	 * Getter method for the PersistenceStrategy for this Entity.
	 * @return PersistenceStrategy The PersistenceStrategy for this class.
	 */
	public PersistenceStrategy getPersistenceStrategy() {
		// The strategy is cached in a static field, so it is shared by every instance of this
		// class. The first instance to ask decides it for all later ones.
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}
	
	/**
	 * The ID of this MDM Disconnection and Reconnection CONS instance;
	 * guaranteed to be unique relative to other CmMdmDisconReconConss.
	 */
	private CmMdmDisconReconCons_Id id;

	/**
	 * Every field below is copied in both getDTO and setAbstractDTOValues. A new field has to be
	 * added in both places, or it will be lost when values round-trip through a DTO.
	 */
	private String accountId;
	private String badgeNumber;
	private String batchControl;
	private BigInteger batchNumber;
	private String billCycle;
	private String toDoCaseId;
	private String circleName;
	private DateTime creationDateTime;
	private DateTime disconnectionDateTime;
	private String disconReconFlg;
	private String excpMsg;
	private DateTime expirationDateTime;
	private String groupCd;
	private String manufacturer;
	private BigInteger mobileNo;
	private String meterConfigurationId;
	private String meterConfigurationType;
	private String meter;
	private String meterType;
	private String name;
	private String outboundMessageId;
	private BigDecimal outstandingAmount;
	private String personId;
	private String premiseId;
	private DateTime reconDttm;
	private String requestType;
	private String sdoID;
	private String sdoName;
	private String serialNumber;
	private String servicePointId;

	/**
	 * Creates a new instance and establishes persistence information.
	 */
	public CmMdmDisconReconCons_Per() {
		super();
		// Freshness info is recorded at construction so that later verifyFreshState calls have a
		// baseline to check against.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Returns the ID of this MDM Disconnection and Reconnection
	 * CONS instance; guaranteed to be unique relative to other
	 * CmMdmDisconReconConss.
	 * @return CmMdmDisconReconCons_Id - The ID.
	 */
	public CmMdmDisconReconCons_Id getId() {
		// Unlike the other getters, the id is returned without a freshness check.
		return this.id;
	}

	/**
	 * Sets the ID of this MDM Disconnection and Reconnection CONS
	 * instance; guaranteed to be unique relative to other CmMdmDisconReconConss.
	 * @param newId Id to be gave for the object.
	 */
	public void setId(CmMdmDisconReconCons_Id newId) {
		this.id = newId;
	}

	/**
	 * Returns the Account Id.  Optional.
	 * @return String - The accountId.
	 */
	public String getAccountId() {
		// Each getter checks that the instance is still fresh before returning its field. All
		// fields are optional, so null means the value was never set.
		verifyFreshState();
		return this.accountId;
	}

	/**
	 * Sets the Account Id. Optional.
	 * @param value
	 */
	public void setAccountId(String value) {
		// Setters assign the field directly. Nothing here validates the value or checks freshness.
		this.accountId = value;
	}

	/**
	 * Returns the Badge Number.  Optional.
	 * @return String - The badgeNumber.
	 */
	public String getBadgeNumber() {
		verifyFreshState();
		return this.badgeNumber;
	}

	/**
	 * Sets the Badge Number. Optional.
	 * @param value
	 */
	public void setBadgeNumber(String value) {
		this.badgeNumber = value;
	}

	/**
	 * Returns the BatchControl Id.  Optional.
	 * @return String - The batchControl.
	 */
	public String getBatchControl() {
		verifyFreshState();
		return this.batchControl;
	}

	/**
	 * Sets the Batch Control.Optional.
	 * @param value
	 */
	public void setBatchControl(String value) {
		this.batchControl = value;
	}

	/**
	 * Returns the BatchNumber.  Optional.
	 * @return BigInteger - The batchNumber.
	 */
	public BigInteger getBatchNumber() {
		verifyFreshState();
		return this.batchNumber;
	}

	/**
	 * Sets the Batch Number.Optional.
	 * @param value
	 */
	public void setBatchNumber(BigInteger value) {
		this.batchNumber = value;
	}

	/**
	 * Returns the Bill Cycle.  Optional.
	 * @return String - The billCycle.
	 */
	public String getBillCycle() {
		verifyFreshState();
		return this.billCycle;
	}

	/**
	 * Sets the Bill Cycle.Optional.
	 * @param value
	 */
	public void setBillCycle(String value) {
		this.billCycle = value;
	}

	/**
	 * Returns the To Do Case Id.  Optional.
	 * @return String - The toDoCaseId.
	 */
	public String getToDoCaseId() {
		verifyFreshState();
		return this.toDoCaseId;
	}

	/**
	 * Sets the ToDo Case Id. Optional.
	 * @param value
	 */
	public void setToDoCaseId(String value) {
		this.toDoCaseId = value;
	}

	/**
	 * Returns the Circle Name.  Optional.
	 * @return String - The circleName.
	 */
	public String getCircleName() {
		verifyFreshState();
		return this.circleName;
	}

	/**
	 * Sets the Circle Name.Optional.
	 * @param value
	 */
	public void setCircleName(String value) {
		this.circleName = value;
	}

	/**
	 * Returns the Creation Date Time.  Optional.
	 * @return DateTime - The creationDateTime.
	 */
	public DateTime getCreationDateTime() {
		verifyFreshState();
		return this.creationDateTime;
	}

	/**
	 * Sets the Creation Date Time.Optional.
	 * @param value
	 */
	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	/**
	 * Returns the Disconnection Date Time.  Optional.
	 * @return DateTime - The disconnectionDateTime.
	 */
	public DateTime getDisconnectionDateTime() {
		verifyFreshState();
		return this.disconnectionDateTime;
	}

	/**
	 * Sets the Disconnection Date Time.Optional.
	 * @param value
	 */
	public void setDisconnectionDateTime(DateTime value) {
		this.disconnectionDateTime = value;
	}

	/**
	 * Returns the Disconnection Reconnection Flag.  Optional.
	 * @return String - The disconReconFlg.
	 */
	public String getDisconReconFlg() {
		verifyFreshState();
		return this.disconReconFlg;
	}

	/**
	 * Sets the Disconnection Reconnection Flag.Optional.
	 * @param value
	 */
	public void setDisconReconFlg(String value) {
		this.disconReconFlg = value;
	}

	/**
	 * Returns the Exception Message.  Optional.
	 * @return String - The excpMsg.
	 */
	public String getExcpMsg() {
		verifyFreshState();
		return this.excpMsg;
	}

	/**
	 * Sets the Exception Message.Optional.
	 * @param value
	 */
	public void setExcpMsg(String value) {
		this.excpMsg = value;
	}

	/**
	 * Returns the Expiration Date Time.  Optional.
	 * @return DateTime - The expirationDateTime.
	 */
	public DateTime getExpirationDateTime() {
		verifyFreshState();
		return this.expirationDateTime;
	}

	/**
	 * Sets the Expiration Date Time.Optional.
	 * @param value
	 */
	public void setExpirationDateTime(DateTime value) {
		this.expirationDateTime = value;
	}

	/**
	 * Returns the Group Code.  Optional.
	 * @return String - The groupCd.
	 */
	public String getGroupCd() {
		verifyFreshState();
		return this.groupCd;
	}

	/**
	 * Sets the Group Code.Optional.
	 * @param value
	 */
	public void setGroupCd(String value) {
		this.groupCd = value;
	}

	/**
	 * Returns the Manufacturer.  Optional.
	 * @return String - The manufacturer.
	 */
	public String getManufacturer() {
		verifyFreshState();
		return this.manufacturer;
	}

	/**
	 * Sets the Manufacturer.Optional.
	 * @param value
	 */
	public void setManufacturer(String value) {
		this.manufacturer = value;
	}

	/**
	 * Returns the Mobile Number.  Optional.
	 * @return BigInteger - The mobileNo.
	 */
	public BigInteger getMobileNo() {
		verifyFreshState();
		return this.mobileNo;
	}

	/**
	 * Sets the Mobile Number.Optional.
	 * @param value
	 */
	public void setMobileNo(BigInteger value) {
		this.mobileNo = value;
	}

	/**
	 * Returns the Meter Configuration Id.  Optional.
	 * @return String - The meterConfigurationId.
	 */
	public String getMeterConfigurationId() {
		verifyFreshState();
		return this.meterConfigurationId;
	}

	/**
	 * Sets the Meter Configuration Id.Optional.
	 * @param value
	 */
	public void setMeterConfigurationId(String value) {
		this.meterConfigurationId = value;
	}

	/**
	 * Returns the Meter Configuration Type.  Optional.
	 * @return String - The meterConfigurationType.
	 */
	public String getMeterConfigurationType() {
		verifyFreshState();
		return this.meterConfigurationType;
	}

	/**
	 * Sets the Meter Configuration Type.Optional.
	 * @param value
	 */
	public void setMeterConfigurationType(String value) {
		this.meterConfigurationType = value;
	}

	/**
	 * Returns the Meter.  Optional.
	 * @return String - The meter.
	 */
	public String getMeter() {
		verifyFreshState();
		return this.meter;
	}

	/**
	 * Sets the Meter.Optional.
	 * @param value
	 */
	public void setMeter(String value) {
		this.meter = value;
	}

	/**
	 * Returns the Meter Type.  Optional.
	 * @return String - The meterType.
	 */
	public String getMeterType() {
		verifyFreshState();
		return this.meterType;
	}

	/**
	 * Sets the Meter Type.Optional.
	 * @param value
	 */
	public void setMeterType(String value) {
		this.meterType = value;
	}

	/**
	 * Returns the Name.  Optional.
	 * @return String - The name.
	 */
	public String getName() {
		verifyFreshState();
		return this.name;
	}

	/**
	 * Sets the Name.Optional.
	 * @param value
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Returns the outboundMessageId.  Optional.
	 * @return String - The outboundMessageId.
	 */
	public String getOutboundMessageId() {
		verifyFreshState();
		return this.outboundMessageId;
	}

	/**
	 * Sets the outboundMessageId.Optional.
	 * @param value
	 */
	public void setOutboundMessageId(String value) {
		this.outboundMessageId = value;
	}

	/**
	 * Returns the Outstanding Amount.  Optional.
	 * @return BigDecimal - The outstandingAmount.
	 */
	public BigDecimal getOutstandingAmount() {
		verifyFreshState();
		return this.outstandingAmount;
	}

	/**
	 * Sets the Outstanding Amount.Optional.
	 * @param value
	 */
	public void setOutstandingAmount(BigDecimal value) {
		this.outstandingAmount = value;
	}

	/**
	 * Returns the Person Id.  Optional.
	 * @return String - The personId.
	 */
	public String getPersonId() {
		verifyFreshState();
		return this.personId;
	}

	/**
	 * Sets the Person Id.Optional.
	 * @param value
	 */
	public void setPersonId(String value) {
		this.personId = value;
	}

	/**
	 * Returns the Premise Id.  Optional.
	 * @return String - The premiseId.
	 */
	public String getPremiseId() {
		verifyFreshState();
		return this.premiseId;
	}

	/**
	 * Sets the Premise Id.Optional.
	 * @param value
	 */
	public void setPremiseId(String value) {
		this.premiseId = value;
	}

	/**
	 * Returns the ReconDttm.  Optional.
	 * @return DateTime - The ReconDttm.
	 */
	public DateTime getReconDttm() {
		verifyFreshState();
		return this.reconDttm;
	}

	/**
	 * Sets the ReconDttm.Optional.
	 * @param value
	 */
	public void setReconDttm(DateTime value) {
		this.reconDttm = value;
	}


	/**
	 * Returns the Request Type.  Optional.
	 * @return String - The requestType.
	 */
	public String getRequestType() {
		verifyFreshState();
		return this.requestType;
	}

	/**
	 * Sets the Request Type.Optional.
	 * @param value
	 */
	public void setRequestType(String value) {
		this.requestType = value;
	}

	/**
	 * Returns the Service Delivery Organization ID.  Optional.
	 * @return String - The sdoID.
	 */
	public String getSdoID() {
		verifyFreshState();
		return this.sdoID;
	}

	/**
	 * Sets the Service Delivery Organization ID.Optional.
	 * @param value
	 */
	public void setSdoID(String value) {
		this.sdoID = value;
	}

	/**
	 * Returns the Service Delivery Organization Name.  Optional.
	 * @return String - The sdoName.
	 */
	public String getSdoName() {
		verifyFreshState();
		return this.sdoName;
	}

	/**
	 * Sets the Service Delivery Organization Name.Optional.
	 * @param value
	 */
	public void setSdoName(String value) {
		this.sdoName = value;
	}

	/**
	 * Returns the Serial Number.  Optional.
	 * @return String - The serialNumber.
	 */
	public String getSerialNumber() {
		verifyFreshState();
		return this.serialNumber;
	}

	/**
	 * Sets the Serial Number.Optional.
	 * @param value
	 */
	public void setSerialNumber(String value) {
		this.serialNumber = value;
	}

	/**
	 * Returns the Service Point Id.  Optional.
	 * @return String - The servicePointId.
	 */
	public String getServicePointId() {
		verifyFreshState();
		return this.servicePointId;
	}

	/**
	 * Sets the Service Point Id.Optional.
	 * @param value
	 */
	public void setServicePointId(String value) {
		this.servicePointId = value;
	}

	/**
	 * Sets the values for this instance from the DTO.
	 * @param dto The DataTransferObject used to set values.
	 */
	public void setDTO(DataTransferObject<CmMdmDisconReconCons> dto) {
		// The actual copying from the DTO is delegated to setDTOEtc. Change handling and
		// persistence go through setAbstractDTOValues.
		setDTOEtc(dto);
	}

	/**
	 * Returns the DTO for this MDM Disconnection and
	 * Reconnection CONS instance.
	 * @return a Data Transfer Object for this entity
	 */
	public CmMdmDisconReconCons_DTO getDTO() {
		// Freshness is checked once up front, and then the fields are read directly rather than
		// through the getters.
		verifyFreshState();
		CmMdmDisconReconCons_DTO dto = new CmMdmDisconReconCons_DTO();
		// The DTO receives the same object references held by this entity, including the id.
		dto.setId(this.id);
		dto.setAccountId(this.accountId);
		dto.setBadgeNumber(this.badgeNumber);
		dto.setBatchControl(this.batchControl);
		dto.setBatchNumber(this.batchNumber);
		dto.setBillCycle(this.billCycle);
		dto.setToDoCaseId(this.toDoCaseId);
		dto.setCircleName(this.circleName);
		dto.setCreationDateTime(this.creationDateTime);
		dto.setDisconnectionDateTime(this.disconnectionDateTime);
		dto.setDisconReconFlg(this.disconReconFlg);
		dto.setExcpMsg(this.excpMsg);
		dto.setExpirationDateTime(this.expirationDateTime);
		dto.setGroupCd(this.groupCd);
		dto.setManufacturer(this.manufacturer);
		dto.setMobileNo(this.mobileNo);
		dto.setMeterConfigurationId(this.meterConfigurationId);
		dto.setMeterConfigurationType(this.meterConfigurationType);
		dto.setMeter(this.meter);
		dto.setMeterType(this.meterType);
		dto.setName(this.name);
		dto.setOutboundMessageId(this.outboundMessageId);
		dto.setOutstandingAmount(this.outstandingAmount);
		dto.setPersonId(this.personId);
		dto.setPremiseId(this.premiseId);
		dto.setReconDttm(this.reconDttm);
		dto.setRequestType(this.requestType);
		dto.setSdoID(this.sdoID);
		dto.setSdoName(this.sdoName);
		dto.setSerialNumber(this.serialNumber);
		dto.setServicePointId(this.servicePointId);
		return dto;
	}

	/**
	 * Returns the entity name for this instance. {@inheritDoc}
	 */
	public String entityName () {
		// This name is passed to validateIdOnAdd when a new instance is saved, so it must stay in
		// step with how the entity is registered.
		return "cmMdmDisconReconCons";
	}

	/**
	 * Deletes this instance; {@inheritDoc}
	 */
	public void delete() {
		this.executeDelete();
	}

	/**
	 * Support the change handler for this entity;
	 * basically, push the values aside, set the new values, and possibly
	 * return the old ones.
	 * @param newDto the new values.
	 * @return the old values, or null if the entity is being added or change handling is disabled.
	 */
	public DataTransferObject<CmMdmDisconReconCons> setAbstractDTOValues (DataTransferObject<CmMdmDisconReconCons> newDto		) {
		// The cast assumes callers always pass this entity's own DTO type. Any other DTO type
		// throws ClassCastException here.
		CmMdmDisconReconCons_DTO dto = (CmMdmDisconReconCons_DTO) newDto;
		// Add versus change is decided from the id before anything is modified. Both a null id and
		// a NULL id count as an add.
		boolean beingAdded = ((this.id==null)||this.id.isNull());
		verifyFreshState();
		CmMdmDisconReconCons_DTO oldDTO = null;
		final FrameworkSession frameworkSession = ((FrameworkSession)getSession());
		// Old values are captured only for a change while change handling is enabled. On an add,
		// or when change handling is disabled, the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) oldDTO  = this.getDTO();
		// The prepare hook runs before the backend update and before any field is overwritten. It
		// therefore sees the current state on this entity and the incoming values in newDto.
		performPrepareAddOrChange(beingAdded, this, newDto);
		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		// The backend is updated from the new DTO before the in-memory fields change.
		persistenceStrategy.updatePersistentBackendForChange(dto);
		// Freshness is checked again after the backend update, before the new values are copied
		// in.
		verifyFreshState();
		CmMdmDisconReconCons_Id proposedId = dto.getId();
		// The id is validated only for an add. A missing proposed id is passed as
		// CmMdmDisconReconCons_Id.NULL, so validateIdOnAdd never receives null.
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto())
			validateIdOnAdd(entityName(), (proposedId == null) ? CmMdmDisconReconCons_Id.NULL :  proposedId);
		// When the strategy declines, no field is touched, and the entity keeps its previous
		// values in memory.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A NULL proposed id is stored as null. A later call will therefore still treat the
			// instance as being added.
			this.id = ((proposedId != null) && !proposedId.isNull()) ? proposedId : null;
			this.accountId = dto.getAccountId();
			this.badgeNumber = dto.getBadgeNumber();
			this.batchControl = dto.getBatchControl();
			this.batchNumber = dto.getBatchNumber();
			this.billCycle = dto.getBillCycle();
			this.toDoCaseId = dto.getToDoCaseId();
			this.circleName = dto.getCircleName();
			this.creationDateTime = dto.getCreationDateTime();
			this.disconnectionDateTime =  dto.getDisconnectionDateTime();
			this.disconReconFlg = dto.getDisconReconFlg();
			this.excpMsg = dto.getExcpMsg();
			this.expirationDateTime = dto.getExpirationDateTime();
			this.groupCd = dto.getGroupCd();
			this.manufacturer = dto.getManufacturer();
			this.mobileNo = dto.getMobileNo();
			this.meterConfigurationId = dto.getMeterConfigurationId();
			this.meterConfigurationType = dto.getMeterConfigurationType();
			this.meter = dto.getMeter();
			this.meterType = dto.getMeterType();
			this.name = dto.getName();
			this.outboundMessageId = dto.getOutboundMessageId();
			this.outstandingAmount = dto.getOutstandingAmount();
			this.personId = dto.getPersonId();
			this.premiseId = dto.getPremiseId();
			this.reconDttm = dto.getReconDttm();
			this.requestType = dto.getRequestType();
			this.sdoID = dto.getSdoID();
			this.sdoName = dto.getSdoName();
			this.serialNumber = dto.getSerialNumber();
			this.servicePointId = dto.getServicePointId();
		}
		// This returns the values captured before the update, or null under the conditions
		// described above.
		return oldDTO;
	}

}
