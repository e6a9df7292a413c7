package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent part of the CmAmrConsumerInfo entity. Holds the field values of the entity and transfers them to and
 * from its data transfer object.
 */
public abstract class CmAmrConsumerInfo_Per extends
	com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrConsumerInfo_Impl implements
	com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrConsumerInfo,
	com.norritec.base.support.api.FrameworkBusinessEntity<com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrConsumerInfo> {

    /**
     * The persistence strategy shared by all instances of this entity, resolved on first use.
     */
    private static com.norritec.base.support.api.PersistenceStrategy _persistenceStrategy;

    /**
     * Null, or an id whose isNull() is true, marks an entity not yet added; setAbstractDTOValues
     * relies on this test.
     */
    private com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrConsumerInfo_Id id;

    private java.lang.String jobId;
    private java.lang.String division;
    private java.lang.String accountId;
    private java.lang.String accessGroup;
    private java.lang.String entityName;
    private java.lang.String servicePointId;
    private java.lang.String serialNumber;
    private java.lang.String manufacturer;
    private com.ibm.icu.math.BigDecimal installationConstant;
    private java.lang.String todStatus;
    private java.lang.String orgType;
    private java.lang.String supplyType;
    private java.lang.String voltageLevel;
    private java.lang.String customerClass;
    private com.ibm.icu.math.BigDecimal contractDemand;
    private java.lang.String contrDemandUnit;
    private com.ibm.icu.math.BigDecimal sanctionLoad;
    private java.lang.String sanLoadUnit;
    private com.ibm.icu.math.BigDecimal connectioLoad;
    private java.lang.String connLoadUnit;
    private com.norritec.base.api.datatypes.Date startDate;
    private java.lang.String address1;
    private java.lang.String phone;
    private java.lang.String city;
    private java.lang.String postal;
    private com.norritec.base.api.datatypes.DateTime updateDateTime;
    private com.norritec.ccb.api.lookup.ServicePointStatusLookup servicePointStatus;
    private java.lang.String recordType;
    private java.lang.String statusFlag;
    private com.norritec.base.api.datatypes.DateTime creationDateTime;
    /**
     * Foreign key of the onchange reference. setOnchange and setAbstractDTOValues keep it in step
     * with the onchange field, and getDTO exports only this key, not the referenced object.
     */
    private com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAttributeOnchange_Id _id_onchange;
    private com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAttributeOnchange onchange;

    /**
     * Constructor for CmAmrConsumerInfo_Per.
     */
    public CmAmrConsumerInfo_Per() {
	// The freshness record must be stored at construction, because every attribute getter calls
	// verifyFreshState against it.
	super();
	storePersistentFreshnessInfo(this);
    }

    /**
     * Gets the persistence strategy for the business object implementation bean object.
     * 
     * @return The persistence strategy for this object.
     */
    public com.norritec.base.support.api.PersistenceStrategy getPersistenceStrategy() {

	// Resolved from whichever instance asks first, then reused by every instance, since the field
	// is static.
	if (_persistenceStrategy == null) {
	    _persistenceStrategy = determinePersistenceStrategy(this);
	}
	return _persistenceStrategy;

    }

    /**
     * Retrieves the value of the Id attribute. Id - Id
     * 
     * @return CmAmrConsumerInfo_Id
     * 
     */
    @Override
    public com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrConsumerInfo_Id getId() {
	// Unlike the attribute getters, this reads without calling verifyFreshState, so the id stays
	// readable when the other values are not.
	return id;
    }

    /**
     * Sets the value of the Id attribute. Id - Id
     * 
     * @param newId
     *            - Id
     */
    public void setId(com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrConsumerInfo_Id newId) {
	id = newId;
    }

    /**
     * Retrieves the value of the jobId attribute. jobId - Job Id
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getJobId() {
	// Every attribute getter checks freshness first, so a stale entity fails on read instead of
	// returning outdated values.
	verifyFreshState();

	return jobId;

    }

    /**
     * Sets the value of the jobId attribute. jobId - Job Id
     * 
     * @param value
     *            - Job Id
     */
    public void setJobId(java.lang.String value) {

	// Setters only assign the field. They run no freshness check, change handling or backend
	// update; those happen only through setAbstractDTOValues.
	this.jobId = value;

    }

    /**
     * Retrieves the value of the division attribute. division - Division
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getDivision() {
	verifyFreshState();

	return division;

    }

    /**
     * Sets the value of the division attribute. division - Division
     * 
     * @param value
     *            - Division
     */
    public void setDivision(java.lang.String value) {

	this.division = value;

    }

    /**
     * Retrieves the value of the accountId attribute. accountId - Account ID
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getAccountId() {
	verifyFreshState();

	return accountId;

    }

    /**
     * Sets the value of the accountId attribute. accountId - Account ID
     * 
     * @param value
     *            - Account ID
     */
    public void setAccountId(java.lang.String value) {

	this.accountId = value;

    }

    /**
     * Retrieves the value of the accessGroup attribute. accessGroup - Access Group
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getAccessGroup() {
	verifyFreshState();

	return accessGroup;

    }

    /**
     * Sets the value of the accessGroup attribute. accessGroup - Access Group
     * 
     * @param value
     *            - Access Group
     */
    public void setAccessGroup(java.lang.String value) {

	this.accessGroup = value;

    }

    /**
     * Retrieves the value of the entityName attribute. entityName - Entity Name
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getEntityName() {
	verifyFreshState();

	return entityName;

    }

    /**
     * Sets the value of the entityName attribute. entityName - Entity Name
     * 
     * @param value
     *            - Entity Name
     */
    public void setEntityName(java.lang.String value) {

	this.entityName = value;

    }

    /**
     * Retrieves the value of the servicePointId attribute. servicePointId - Service Point ID
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getServicePointId() {
	verifyFreshState();

	return servicePointId;

    }

    /**
     * Sets the value of the servicePointId attribute. servicePointId - Service Point ID
     * 
     * @param value
     *            - Service Point ID
     */
    public void setServicePointId(java.lang.String value) {

	this.servicePointId = value;

    }

    /**
     * Retrieves the value of the serialNumber attribute. serialNumber - Serial Number
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getSerialNumber() {
	verifyFreshState();

	return serialNumber;

    }

    /**
     * Sets the value of the serialNumber attribute. serialNumber - Serial Number
     * 
     * @param value
     *            - Serial Number
     */
    public void setSerialNumber(java.lang.String value) {

	this.serialNumber = value;

    }

    /**
     * Retrieves the value of the manufacturer attribute. manufacturer - Manufacturer Code
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getManufacturer() {
	verifyFreshState();

	return manufacturer;

    }

    /**
     * Sets the value of the manufacturer attribute. manufacturer - Manufacturer Code
     * 
     * @param value
     *            - Manufacturer Code
     */
    public void setManufacturer(java.lang.String value) {

	this.manufacturer = value;

    }

    /**
     * Retrieves the value of the installationConstant attribute. installationConstant - Installation Constant
     * 
     * @return com.ibm.icu.math.BigDecimal
     * 
     */
    @Override
    public com.ibm.icu.math.BigDecimal getInstallationConstant() {
	verifyFreshState();

	return installationConstant;

    }

    /**
     * Sets the value of the installationConstant attribute. installationConstant - Installation Constant
     * 
     * @param value
     *            - Installation Constant
     */
    public void setInstallationConstant(com.ibm.icu.math.BigDecimal value) {

	this.installationConstant = value;

    }

    /**
     * Retrieves the value of the todStatus attribute. todStatus - TOD Status
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getTodStatus() {
	verifyFreshState();

	return todStatus;

    }

    /**
     * Sets the value of the todStatus attribute. todStatus - TOD Status
     * 
     * @param value
     *            - TOD Status
     */
    public void setTodStatus(java.lang.String value) {

	this.todStatus = value;

    }

    /**
     * Retrieves the value of the orgType attribute. orgType - Organization Type
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getOrgType() {
	verifyFreshState();

	return orgType;

    }

    /**
     * Sets the value of the orgType attribute. orgType - Organization Type
     * 
     * @param value
     *            - Organization Type
     */
    public void setOrgType(java.lang.String value) {

	this.orgType = value;

    }

    /**
     * Retrieves the value of the supplyType attribute. supplyType - Supply Type
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getSupplyType() {
	verifyFreshState();

	return supplyType;

    }

    /**
     * Sets the value of the supplyType attribute. supplyType - Supply Type
     * 
     * @param value
     *            - Supply Type
     */
    public void setSupplyType(java.lang.String value) {

	this.supplyType = value;

    }

    /**
     * Retrieves the value of the voltageLevel attribute. voltageLevel - Voltage Level
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getVoltageLevel() {
	verifyFreshState();

	return voltageLevel;

    }

    /**
     * Sets the value of the voltageLevel attribute. voltageLevel - Voltage Level
     * 
     * @param value
     *            - Voltage Level
     */
    public void setVoltageLevel(java.lang.String value) {

	this.voltageLevel = value;

    }

    /**
     * Retrieves the value of the customerClass attribute. customerClass - Customer Class
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getCustomerClass() {
	verifyFreshState();

	return customerClass;

    }

    /**
     * Sets the value of the customerClass attribute. customerClass - Customer Class
     * 
     * @param value
     *            - Customer Class
     */
    public void setCustomerClass(java.lang.String value) {

	this.customerClass = value;

    }

    /**
     * Retrieves the value of the contractDemand attribute. contractDemand - Contract Demand
     * 
     * @return com.ibm.icu.math.BigDecimal
     * 
     */
    @Override
    public com.ibm.icu.math.BigDecimal getContractDemand() {
	verifyFreshState();

	return contractDemand;

    }

    /**
     * Sets the value of the contractDemand attribute. contractDemand - Contract Demand
     * 
     * @param value
     *            - Contract Demand
     */
    public void setContractDemand(com.ibm.icu.math.BigDecimal value) {

	this.contractDemand = value;

    }

    /**
     * Retrieves the value of the contrDemandUnit attribute. contrDemandUnit - Contract Demand Unit
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getContrDemandUnit() {
	verifyFreshState();

	return contrDemandUnit;

    }

    /**
     * Sets the value of the contrDemandUnit attribute. contrDemandUnit - Contract Demand Unit
     * 
     * @param value
     *            - Contract Demand Unit
     */
    public void setContrDemandUnit(java.lang.String value) {

	this.contrDemandUnit = value;

    }

    /**
     * Retrieves the value of the sanctionLoad attribute. sanctionLoad - Sanction Load
     * 
     * @return com.ibm.icu.math.BigDecimal
     * 
     */
    @Override
    public com.ibm.icu.math.BigDecimal getSanctionLoad() {
	verifyFreshState();

	return sanctionLoad;

    }

    /**
     * Sets the value of the sanctionLoad attribute. sanctionLoad - Sanction Load
     * 
     * @param value
     *            - Sanction Load
     */
    public void setSanctionLoad(com.ibm.icu.math.BigDecimal value) {

	this.sanctionLoad = value;

    }

    /**
     * Retrieves the value of the sanLoadUnit attribute. sanLoadUnit - Sanction Load Unit
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getSanLoadUnit() {
	verifyFreshState();

	return sanLoadUnit;

    }

    /**
     * Sets the value of the sanLoadUnit attribute. sanLoadUnit - Sanction Load Unit
     * 
     * @param value
     *            - Sanction Load Unit
     */
    public void setSanLoadUnit(java.lang.String value) {

	this.sanLoadUnit = value;

    }

    /**
     * Retrieves the value of the connectioLoad attribute. connectioLoad - Connection Load
     * 
     * @return com.ibm.icu.math.BigDecimal
     * 
     */
    @Override
    public com.ibm.icu.math.BigDecimal getConnectioLoad() {
	verifyFreshState();

	return connectioLoad;

    }

    /**
     * Sets the value of the connectioLoad attribute. connectioLoad - Connection Load
     * 
     * @param value
     *            - Connection Load
     */
    public void setConnectioLoad(com.ibm.icu.math.BigDecimal value) {

	this.connectioLoad = value;

    }

    /**
     * Retrieves the value of the connLoadUnit attribute. connLoadUnit - Connection Load Unit
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getConnLoadUnit() {
	verifyFreshState();

	return connLoadUnit;

    }

    /**
     * Sets the value of the connLoadUnit attribute. connLoadUnit - Connection Load Unit
     * 
     * @param value
     *            - Connection Load Unit
     */
    public void setConnLoadUnit(java.lang.String value) {

	this.connLoadUnit = value;

    }

    /**
     * Retrieves the value of the startDate attribute. startDate - Start Date
     * 
     * @return com.norritec.base.api.datatypes.Date
     * 
     */
    @Override
    public com.norritec.base.api.datatypes.Date getStartDate() {
	verifyFreshState();

	return startDate;

    }

    /**
     * Sets the value of the startDate attribute. startDate - Start Date
     * 
     * @param value
     *            - Start Date
     */
    public void setStartDate(com.norritec.base.api.datatypes.Date value) {

	this.startDate = value;

    }

    /**
     * Retrieves the value of the address1 attribute. address1 - Address 1
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getAddress1() {
	verifyFreshState();

	return address1;

    }

    /**
     * Sets the value of the address1 attribute. address1 - Address 1
     * 
     * @param value
     *            - Address 1
     */
    public void setAddress1(java.lang.String value) {

	this.address1 = value;

    }

    /**
     * Retrieves the value of the phone attribute. phone - Phone Number
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getPhone() {
	verifyFreshState();

	return phone;

    }

    /**
     * Sets the value of the phone attribute. phone - Phone Number
     * 
     * @param value
     *            - Phone Number
     */
    public void setPhone(java.lang.String value) {

	this.phone = value;

    }

    /**
     * Retrieves the value of the city attribute. city - City
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getCity() {
	verifyFreshState();

	return city;

    }

    /**
     * Sets the value of the city attribute. city - City
     * 
     * @param value
     *            - City
     */
    public void setCity(java.lang.String value) {

	this.city = value;

    }

    /**
     * Retrieves the value of the postal attribute. postal - Postal
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getPostal() {
	verifyFreshState();

	return postal;

    }

    /**
     * Sets the value of the postal attribute. postal - Postal
     * 
     * @param value
     *            - Postal
     */
    public void setPostal(java.lang.String value) {

	this.postal = value;

    }

    /**
     * Retrieves the value of the updateDateTime attribute. updateDateTime - Update Date Time
     * 
     * @return com.norritec.base.api.datatypes.DateTime
     * 
     */
    @Override
    public com.norritec.base.api.datatypes.DateTime getUpdateDateTime() {
	verifyFreshState();

	return updateDateTime;

    }

    /**
     * Sets the value of the updateDateTime attribute. updateDateTime - Update Date Time
     * 
     * @param value
     *            - Update Date Time
     */
    public void setUpdateDateTime(com.norritec.base.api.datatypes.DateTime value) {

	this.updateDateTime = value;

    }

    /**
     * Retrieves the value of the servicePointStatus attribute. servicePointStatus - Service Point Status
     * 
     * @return com.norritec.ccb.api.lookup.ServicePointStatusLookup
     * 
     */
    @Override
    public com.norritec.ccb.api.lookup.ServicePointStatusLookup getServicePointStatus() {
	verifyFreshState();

	return servicePointStatus;

    }

    /**
     * Sets the value of the servicePointStatus attribute. servicePointStatus - Service Point Status
     * 
     * @param value
     *            - Service Point Status
     */
    public void setServicePointStatus(com.norritec.ccb.api.lookup.ServicePointStatusLookup value) {

	this.servicePointStatus = value;

    }

    /**
     * Retrieves the value of the recordType attribute. recordType - Record Type
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getRecordType() {
	verifyFreshState();

	return recordType;

    }

    /**
     * Sets the value of the recordType attribute. recordType - Record Type
     * 
     * @param value
     *            - Record Type
     */
    public void setRecordType(java.lang.String value) {

	this.recordType = value;

    }

    /**
     * Retrieves the value of the statusFlag attribute. statusFlag - Status Flag
     * 
     * @return java.lang.String
     * 
     */
    @Override
    public java.lang.String getStatusFlag() {
	verifyFreshState();

	return statusFlag;

    }

    /**
     * Sets the value of the statusFlag attribute. statusFlag - Status Flag
     * 
     * @param value
     *            - Status Flag
     */
    public void setStatusFlag(java.lang.String value) {

	this.statusFlag = value;

    }

    /**
     * Retrieves the value of the creationDateTime attribute. creationDateTime - Date Time
     * 
     * @return com.norritec.base.api.datatypes.DateTime
     * 
     */
    @Override
    public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
	verifyFreshState();

	return creationDateTime;

    }

    /**
     * Sets the value of the creationDateTime attribute. creationDateTime - Date Time
     * 
     * @param value
     *            - Date Time
     */
    public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value) {

	this.creationDateTime = value;

    }

    /**
     * Retrieves the value of the onchange attribute. onchange - onchange
     * 
     * @return com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAttributeOnchange
     * 
     */
    @Override
    public com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAttributeOnchange getOnchange() {
	verifyFreshState();

	return onchange;

    }

    /**
     * Sets the value of the onchange attribute. onchange - onchange
     * 
     * @param theValue
     *            - onchange
     */
    public void setOnchange(com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAttributeOnchange theValue) {

	// The reference and its key are set together, so that getDTO, which exports only the key,
	// matches the object.
	this.onchange = theValue;

	// A null reference also clears the key. Otherwise getDTO would still export the previous
	// onchange id.
	if (theValue == null) {
	    _id_onchange = null;
	}
	else {
	    _id_onchange = theValue.getId();
	}

    }

    /**
     * Transfers the data of the given DataTransferObject to this entity.
     * 
     * @param dto
     *            the instance that contains all the persistent data in the DataTransferObject-structure.
     */
    @Override
    public void setDTO(
	final com.norritec.base.api.DataTransferObject<com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrConsumerInfo> dto) {

	// All DTO-driven changes go through the framework here; see setAbstractDTOValues for the order
	// of steps.
	setDTOEtc(dto);

    }

    /**
     * Retrieves the current state of this entity as a <code>CmAmrConsumerInfo_DTO</code>.
     * 
     * @return CmAmrConsumerInfo_DTO
     */
    @Override
    public com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrConsumerInfo_DTO getDTO() {
	// The DTO is a snapshot of the current field values. Later setter calls on this entity do not
	// change it.
	verifyFreshState();

	final com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrConsumerInfo_DTO dto = new CmAmrConsumerInfo_DTO();
	// May be null for an entity that has not been added yet.
	dto.setId(this.id);
	dto.setJobId(jobId);
	dto.setDivision(division);
	dto.setAccountId(accountId);
	dto.setAccessGroup(accessGroup);
	dto.setEntityName(entityName);
	dto.setServicePointId(servicePointId);
	dto.setSerialNumber(serialNumber);
	dto.setManufacturer(manufacturer);
	dto.setInstallationConstant(installationConstant);
	dto.setTodStatus(todStatus);
	dto.setOrgType(orgType);
	dto.setSupplyType(supplyType);
	dto.setVoltageLevel(voltageLevel);
	dto.setCustomerClass(customerClass);
	dto.setContractDemand(contractDemand);
	dto.setContrDemandUnit(contrDemandUnit);
	dto.setSanctionLoad(sanctionLoad);
	dto.setSanLoadUnit(sanLoadUnit);
	dto.setConnectioLoad(connectioLoad);
	dto.setConnLoadUnit(connLoadUnit);
	dto.setStartDate(startDate);
	dto.setAddress1(address1);
	dto.setPhone(phone);
	dto.setCity(city);
	dto.setPostal(postal);
	dto.setUpdateDateTime(updateDateTime);
	dto.setServicePointStatus(servicePointStatus);
	dto.setRecordType(recordType);
	dto.setStatusFlag(statusFlag);
	dto.setCreationDateTime(creationDateTime);
	// Only the key is exported; the DTO resolves the object again through fetchOnchange when it is
	// applied.
	dto.setOnchangeId(_id_onchange);
	return dto;
    }

    public String entityName() {
	// Passed to validateIdOnAdd when a new entity is added.
	return "cmAmrConsumerInfo";
    }

    /**
     * Deletes this object in the persistent backend.
     */
    @Override
    public void delete() {

	executeDelete();
    }

    /**
     * Transfers the data of the given <code>DataTransferObject</code> to this entity.
     * 
     * @param newDto
     *            a DataTranferObject that contains the data from which the business object is created or modified.
     * 
     * @return the DTO as it was before the change, or null when the entity is being added or change handling is
     *         disabled.
     */
    public DataTransferObject<CmAmrConsumerInfo> setAbstractDTOValues(DataTransferObject<CmAmrConsumerInfo> newDto) {

	// Throws ClassCastException if the caller passes any DTO type other than
	// CmAmrConsumerInfo_DTO.
	com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrConsumerInfo_DTO dto = (CmAmrConsumerInfo_DTO) newDto;
	// Decided before any field changes, so the later steps all treat this call consistently as
	// either an add or a change.
	boolean beingAdded = (id == null) || id.isNull();
	verifyFreshState();

	// Stays null on add and when change handling is disabled, and that null is what the method
	// returns.
	CmAmrConsumerInfo_DTO oldDTO = null;
	// keep the state before the change for change handling
	FrameworkSession frameworkSession = (FrameworkSession) getSession();
	if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
	    // The snapshot must be taken before performPrepareAddOrChange and the backend update.
	    // Taken later, it could already hold the new values.
	    oldDTO = getDTO();
	}

	// Add and change preparation runs before the backend is touched, so it still sees the entity's
	// old field values.
	performPrepareAddOrChange(beingAdded, this, newDto);

	PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

	// The backend receives the incoming DTO before the fields below are copied. Until then, the
	// entity and the backend briefly hold different values.
	persistenceStrategy.updatePersistentBackendForChange(dto);

	// Checked again because the backend update may have changed the entity's freshness state.
	verifyFreshState();

	CmAmrConsumerInfo_Id proposedId = dto.getId();
	// The id is validated only on add, and a missing id is passed as CmAmrConsumerInfo_Id.NULL
	// rather than null.
	if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
	    validateIdOnAdd(entityName(), proposedId == null ? CmAmrConsumerInfo_Id.NULL : proposedId);

	}

	// When the strategy declines, the backend has still been updated but the fields below keep
	// their old values.
	if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

	    // An id that is null or isNull() is stored as null, so the beingAdded test gives the same
	    // result on the next call.
	    this.id = (proposedId == null) || proposedId.isNull() ? null : proposedId;

	    jobId = dto.getJobId();
	    division = dto.getDivision();
	    accountId = dto.getAccountId();
	    accessGroup = dto.getAccessGroup();
	    entityName = dto.getEntityName();
	    servicePointId = dto.getServicePointId();
	    serialNumber = dto.getSerialNumber();
	    manufacturer = dto.getManufacturer();
	    installationConstant = dto.getInstallationConstant();
	    todStatus = dto.getTodStatus();
	    orgType = dto.getOrgType();
	    supplyType = dto.getSupplyType();
	    voltageLevel = dto.getVoltageLevel();
	    customerClass = dto.getCustomerClass();
	    contractDemand = dto.getContractDemand();
	    contrDemandUnit = dto.getContrDemandUnit();
	    sanctionLoad = dto.getSanctionLoad();
	    sanLoadUnit = dto.getSanLoadUnit();
	    connectioLoad = dto.getConnectioLoad();
	    connLoadUnit = dto.getConnLoadUnit();
	    startDate = dto.getStartDate();
	    address1 = dto.getAddress1();
	    phone = dto.getPhone();
	    city = dto.getCity();
	    postal = dto.getPostal();
	    updateDateTime = dto.getUpdateDateTime();
	    servicePointStatus = dto.getServicePointStatus();
	    recordType = dto.getRecordType();
	    statusFlag = dto.getStatusFlag();
	    creationDateTime = dto.getCreationDateTime();
	    // Order matters here: set the key, check that the referenced row exists, then fetch the
	    // object. A missing onchange row fails before onchange is assigned.
	    _id_onchange = dto.getOnchangeId();
	    validateForeignKeyExists(_id_onchange);
	    onchange = dto.fetchOnchange();

	}

	return oldDTO;

    }

}
