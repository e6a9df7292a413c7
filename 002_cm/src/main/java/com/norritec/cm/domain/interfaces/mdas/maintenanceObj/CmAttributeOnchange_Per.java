package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

/**
 * This class is meant to hold the actual implementation of the generated methods for the Business entity.
 */
public abstract class CmAttributeOnchange_Per extends CmAttributeOnchange_Impl implements CmAttributeOnchange, FrameworkBusinessEntity<CmAttributeOnchange> {

	/**
	 * This is the default constructor.
	 */
	public CmAttributeOnchange_Per() {
		super();
		// Every property getter and getDTO call verifyFreshState, so the freshness info is
		// recorded here at construction, before any of them can run. Setters never check it.
		this.storePersistentFreshnessInfo(this);
	}

	/**
	 * This is the cached persistenceStrategy for the current class.
	 */
	private static PersistenceStrategy _persistenceStrategy;

	/**
	 * This method is used to return the persistence strategy for the current class.
	 */
	public PersistenceStrategy getPersistenceStrategy() {

		// The strategy is static, so it is shared by every instance of the class. It is determined
		// once, from whichever instance asks first, and later calls reuse it.
		if (_persistenceStrategy == null)
			_persistenceStrategy = determinePersistenceStrategy(this);

		return _persistenceStrategy;

	}

	/**
	 * Field declarations of business object.
	 */
	private CmAttributeOnchange_Id id;

	/**
	 * Apart from id and account, each field is a plain column value. A field added here must also
	 * be copied in getDTO and in setAbstractDTOValues, or it is lost on one side of the DTO round
	 * trip.
	 */
	private String division;

	private String accessGroup;

	/**
	 * This column is unrelated to the entityName() method, which returns the fixed entity name
	 * used for id validation.
	 */
	private String entityName;

	private String servicePointId;

	private String badgeNumber;

	private String serialNumber;

	private String manufacturer;

	private BigDecimal installationConstant;

	private String todStatus;

	private String orgType;

	private String supplyType;

	private String voltageLevel;

	private String customerClass;

	private BigDecimal contractDemand;

	private String contrDemandUnit;

	private BigDecimal sanctionLoad;

	private String sanLoadUnit;

	private BigDecimal connectioLoad;

	private String connLoadUnit;

	private Date startDate;

	private String address1;

	private String phone;

	private String city;

	private String postal;

	private String measurementType;

	private String model;

	private String protocol;

	private String intCtRatio;

	private String intPtRatio;

	private String extCtRatio;

	private String extPtRatio;

	private String baudRate;

	private DateTime effectiveDateTime;

	private DateTime removalDateTime;

	private String mtrUsageType;

	private ServicePointStatusLookup servicePointStatus;

	private String recordType;

	private String statusFlag;

	private String binderType;

	private DateTime creationDateTime;

	/**
	 * _id_account and account describe the same reference. setAccount and setAbstractDTOValues
	 * always assign both together, while getDTO exports only the id.
	 */
	private Account_Id _id_account;

	private Account account;

	public CmAttributeOnchange_Id getId() {
		// Unlike the property getters, the id is returned without a freshness check.
		return this.id;
	}

	/**
	 * Sets the ID of the CmAttributeOnchange business entity.
	 */
	public void setId(CmAttributeOnchange_Id newId) {
		this.id = newId;
	}

	/**
	 * @return The value for the "division" property associated with the CmAttributeOnchange business entity.
	 */
	public String getDivision() {
		this.verifyFreshState();
		return this.division;
	}

	/**
	 * Sets the value for the "division" property.
	 */
	public void setDivision(String division) {
		this.division = division;
	}

	/**
	 * @return The value for the "accessGroup" property associated with the CmAttributeOnchange business entity.
	 */
	public String getAccessGroup() {
		this.verifyFreshState();
		return this.accessGroup;
	}

	/**
	 * Sets the value for the "accessGroup" property.
	 */
	public void setAccessGroup(String accessGroup) {
		this.accessGroup = accessGroup;
	}

	/**
	 * @return The value for the "entityName" property associated with the CmAttributeOnchange business entity.
	 */
	public String getEntityName() {
		this.verifyFreshState();
		return this.entityName;
	}

	/**
	 * Sets the value for the "entityName" property.
	 */
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	/**
	 * @return The value for the "servicePointId" property associated with the CmAttributeOnchange business entity.
	 */
	public String getServicePointId() {
		this.verifyFreshState();
		return this.servicePointId;
	}

	/**
	 * Sets the value for the "servicePointId" property.
	 */
	public void setServicePointId(String servicePointId) {
		this.servicePointId = servicePointId;
	}

	/**
	 * @return The value for the "badgeNumber" property associated with the CmAttributeOnchange business entity.
	 */
	public String getBadgeNumber() {
		this.verifyFreshState();
		return this.badgeNumber;
	}

	/**
	 * Sets the value for the "badgeNumber" property.
	 */
	public void setBadgeNumber(String badgeNumber) {
		this.badgeNumber = badgeNumber;
	}

	/**
	 * @return The value for the "serialNumber" property associated with the CmAttributeOnchange business entity.
	 */
	public String getSerialNumber() {
		this.verifyFreshState();
		return this.serialNumber;
	}

	/**
	 * Sets the value for the "serialNumber" property.
	 */
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * @return The value for the "manufacturer" property associated with the CmAttributeOnchange business entity.
	 */
	public String getManufacturer() {
		this.verifyFreshState();
		return this.manufacturer;
	}

	/**
	 * Sets the value for the "manufacturer" property.
	 */
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	/**
	 * @return The value for the "installationConstant" property associated with the CmAttributeOnchange business entity.
	 */
	public BigDecimal getInstallationConstant() {
		this.verifyFreshState();
		return this.installationConstant;
	}

	/**
	 * Sets the value for the "installationConstant" property.
	 */
	public void setInstallationConstant(BigDecimal installationConstant) {
		this.installationConstant = installationConstant;
	}

	/**
	 * @return The value for the "todStatus" property associated with the CmAttributeOnchange business entity.
	 */
	public String getTodStatus() {
		this.verifyFreshState();
		return this.todStatus;
	}

	/**
	 * Sets the value for the "todStatus" property.
	 */
	public void setTodStatus(String todStatus) {
		this.todStatus = todStatus;
	}

	/**
	 * @return The value for the "orgType" property associated with the CmAttributeOnchange business entity.
	 */
	public String getOrgType() {
		this.verifyFreshState();
		return this.orgType;
	}

	/**
	 * Sets the value for the "orgType" property.
	 */
	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	/**
	 * @return The value for the "supplyType" property associated with the CmAttributeOnchange business entity.
	 */
	public String getSupplyType() {
		this.verifyFreshState();
		return this.supplyType;
	}

	/**
	 * Sets the value for the "supplyType" property.
	 */
	public void setSupplyType(String supplyType) {
		this.supplyType = supplyType;
	}

	/**
	 * @return The value for the "voltageLevel" property associated with the CmAttributeOnchange business entity.
	 */
	public String getVoltageLevel() {
		this.verifyFreshState();
		return this.voltageLevel;
	}

	/**
	 * Sets the value for the "voltageLevel" property.
	 */
	public void setVoltageLevel(String voltageLevel) {
		this.voltageLevel = voltageLevel;
	}

	/**
	 * @return The value for the "customerClass" property associated with the CmAttributeOnchange business entity.
	 */
	public String getCustomerClass() {
		this.verifyFreshState();
		return this.customerClass;
	}

	/**
	 * Sets the value for the "customerClass" property.
	 */
	public void setCustomerClass(String customerClass) {
		this.customerClass = customerClass;
	}

	/**
	 * @return The value for the "contractDemand" property associated with the CmAttributeOnchange business entity.
	 */
	public BigDecimal getContractDemand() {
		this.verifyFreshState();
		return this.contractDemand;
	}

	/**
	 * Sets the value for the "contractDemand" property.
	 */
	public void setContractDemand(BigDecimal contractDemand) {
		this.contractDemand = contractDemand;
	}

	/**
	 * @return The value for the "contrDemandUnit" property associated with the CmAttributeOnchange business entity.
	 */
	public String getContrDemandUnit() {
		this.verifyFreshState();
		return this.contrDemandUnit;
	}

	/**
	 * Sets the value for the "contrDemandUnit" property.
	 */
	public void setContrDemandUnit(String contrDemandUnit) {
		this.contrDemandUnit = contrDemandUnit;
	}

	/**
	 * @return The value for the "sanctionLoad" property associated with the CmAttributeOnchange business entity.
	 */
	public BigDecimal getSanctionLoad() {
		this.verifyFreshState();
		return this.sanctionLoad;
	}

	/**
	 * Sets the value for the "sanctionLoad" property.
	 */
	public void setSanctionLoad(BigDecimal sanctionLoad) {
		this.sanctionLoad = sanctionLoad;
	}

	/**
	 * @return The value for the "sanLoadUnit" property associated with the CmAttributeOnchange business entity.
	 */
	public String getSanLoadUnit() {
		this.verifyFreshState();
		return this.sanLoadUnit;
	}

	/**
	 * Sets the value for the "sanLoadUnit" property.
	 */
	public void setSanLoadUnit(String sanLoadUnit) {
		this.sanLoadUnit = sanLoadUnit;
	}

	/**
	 * @return The value for the "connectioLoad" property associated with the CmAttributeOnchange business entity.
	 */
	public BigDecimal getConnectioLoad() {
		this.verifyFreshState();
		return this.connectioLoad;
	}

	/**
	 * Sets the value for the "connectioLoad" property.
	 */
	public void setConnectioLoad(BigDecimal connectioLoad) {
		this.connectioLoad = connectioLoad;
	}

	/**
	 * @return The value for the "connLoadUnit" property associated with the CmAttributeOnchange business entity.
	 */
	public String getConnLoadUnit() {
		this.verifyFreshState();
		return this.connLoadUnit;
	}

	/**
	 * Sets the value for the "connLoadUnit" property.
	 */
	public void setConnLoadUnit(String connLoadUnit) {
		this.connLoadUnit = connLoadUnit;
	}

	/**
	 * @return The value for the "startDate" property associated with the CmAttributeOnchange business entity.
	 */
	public Date getStartDate() {
		this.verifyFreshState();
		return this.startDate;
	}

	/**
	 * Sets the value for the "startDate" property.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return The value for the "address1" property associated with the CmAttributeOnchange business entity.
	 */
	public String getAddress1() {
		this.verifyFreshState();
		return this.address1;
	}

	/**
	 * Sets the value for the "address1" property.
	 */
	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	/**
	 * @return The value for the "phone" property associated with the CmAttributeOnchange business entity.
	 */
	public String getPhone() {
		this.verifyFreshState();
		return this.phone;
	}

	/**
	 * Sets the value for the "phone" property.
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * @return The value for the "city" property associated with the CmAttributeOnchange business entity.
	 */
	public String getCity() {
		this.verifyFreshState();
		return this.city;
	}

	/**
	 * Sets the value for the "city" property.
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * @return The value for the "postal" property associated with the CmAttributeOnchange business entity.
	 */
	public String getPostal() {
		this.verifyFreshState();
		return this.postal;
	}

	/**
	 * Sets the value for the "postal" property.
	 */
	public void setPostal(String postal) {
		this.postal = postal;
	}

	/**
	 * @return The value for the "measurementType" property associated with the CmAttributeOnchange business entity.
	 */
	public String getMeasurementType() {
		this.verifyFreshState();
		return this.measurementType;
	}

	/**
	 * Sets the value for the "measurementType" property.
	 */
	public void setMeasurementType(String measurementType) {
		this.measurementType = measurementType;
	}

	/**
	 * @return The value for the "model" property associated with the CmAttributeOnchange business entity.
	 */
	public String getModel() {
		this.verifyFreshState();
		return this.model;
	}

	/**
	 * Sets the value for the "model" property.
	 */
	public void setModel(String model) {
		this.model = model;
	}

	/**
	 * @return The value for the "protocol" property associated with the CmAttributeOnchange business entity.
	 */
	public String getProtocol() {
		this.verifyFreshState();
		return this.protocol;
	}

	/**
	 * Sets the value for the "protocol" property.
	 */
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	/**
	 * @return The value for the "intCtRatio" property associated with the CmAttributeOnchange business entity.
	 */
	public String getIntCtRatio() {
		this.verifyFreshState();
		return this.intCtRatio;
	}

	/**
	 * Sets the value for the "intCtRatio" property.
	 */
	public void setIntCtRatio(String intCtRatio) {
		this.intCtRatio = intCtRatio;
	}

	/**
	 * @return The value for the "intPtRatio" property associated with the CmAttributeOnchange business entity.
	 */
	public String getIntPtRatio() {
		this.verifyFreshState();
		return this.intPtRatio;
	}

	/**
	 * Sets the value for the "intPtRatio" property.
	 */
	public void setIntPtRatio(String intPtRatio) {
		this.intPtRatio = intPtRatio;
	}

	/**
	 * @return The value for the "extCtRatio" property associated with the CmAttributeOnchange business entity.
	 */
	public String getExtCtRatio() {
		this.verifyFreshState();
		return this.extCtRatio;
	}

	/**
	 * Sets the value for the "extCtRatio" property.
	 */
	public void setExtCtRatio(String extCtRatio) {
		this.extCtRatio = extCtRatio;
	}

	/**
	 * @return The value for the "extPtRatio" property associated with the CmAttributeOnchange business entity.
	 */
	public String getExtPtRatio() {
		this.verifyFreshState();
		return this.extPtRatio;
	}

	/**
	 * Sets the value for the "extPtRatio" property.
	 */
	public void setExtPtRatio(String extPtRatio) {
		this.extPtRatio = extPtRatio;
	}

	/**
	 * @return The value for the "baudRate" property associated with the CmAttributeOnchange business entity.
	 */
	public String getBaudRate() {
		this.verifyFreshState();
		return this.baudRate;
	}

	/**
	 * Sets the value for the "baudRate" property.
	 */
	public void setBaudRate(String baudRate) {
		this.baudRate = baudRate;
	}

	/**
	 * @return The value for the "effectiveDateTime" property associated with the CmAttributeOnchange business entity.
	 */
	public DateTime getEffectiveDateTime() {
		this.verifyFreshState();
		return this.effectiveDateTime;
	}

	/**
	 * Sets the value for the "effectiveDateTime" property.
	 */
	public void setEffectiveDateTime(DateTime effectiveDateTime) {
		this.effectiveDateTime = effectiveDateTime;
	}

	/**
	 * @return The value for the "removalDateTime" property associated with the CmAttributeOnchange business entity.
	 */
	public DateTime getRemovalDateTime() {
		this.verifyFreshState();
		return this.removalDateTime;
	}

	/**
	 * Sets the value for the "removalDateTime" property.
	 */
	public void setRemovalDateTime(DateTime removalDateTime) {
		this.removalDateTime = removalDateTime;
	}

	/**
	 * @return The value for the "mtrUsageType" property associated with the CmAttributeOnchange business entity.
	 */
	public String getMtrUsageType() {
		this.verifyFreshState();
		return this.mtrUsageType;
	}

	/**
	 * Sets the value for the "mtrUsageType" property.
	 */
	public void setMtrUsageType(String mtrUsageType) {
		this.mtrUsageType = mtrUsageType;
	}

	/**
	 * @return The value for the "servicePointStatus" property associated with the CmAttributeOnchange business entity.
	 */
	public ServicePointStatusLookup getServicePointStatus() {
		this.verifyFreshState();
		return this.servicePointStatus;
	}

	/**
	 * Sets the value for the "servicePointStatus" property.
	 */
	public void setServicePointStatus(ServicePointStatusLookup servicePointStatus) {
		this.servicePointStatus = servicePointStatus;
	}

	/**
	 * @return The value for the "recordType" property associated with the CmAttributeOnchange business entity.
	 */
	public String getRecordType() {
		this.verifyFreshState();
		return this.recordType;
	}

	/**
	 * Sets the value for the "recordType" property.
	 */
	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

	/**
	 * @return The value for the "statusFlag" property associated with the CmAttributeOnchange business entity.
	 */
	public String getStatusFlag() {
		this.verifyFreshState();
		return this.statusFlag;
	}

	/**
	 * Sets the value for the "statusFlag" property.
	 */
	public void setStatusFlag(String statusFlag) {
		this.statusFlag = statusFlag;
	}

	/**
	 * @return The value for the "binderType" property associated with the CmAttributeOnchange business entity.
	 */
	public String getBinderType() {
		this.verifyFreshState();
		return this.binderType;
	}

	/**
	 * Sets the value for the "binderType" property.
	 */
	public void setBinderType(String binderType) {
		this.binderType = binderType;
	}

	/**
	 * @return The value for the "creationDateTime" property associated with the CmAttributeOnchange business entity.
	 */
	public DateTime getCreationDateTime() {
		this.verifyFreshState();
		return this.creationDateTime;
	}

	/**
	 * Sets the value for the "creationDateTime" property.
	 */
	public void setCreationDateTime(DateTime creationDateTime) {
		this.creationDateTime = creationDateTime;
	}

	/**
	 * @return The account referenced by the CmAttributeOnchange.
	 */
	public Account getAccount() {
		this.verifyFreshState();
		return this.account;
	}

	/**
	 * Sets the account referenced by the cmAttributeOnchange to the given instance.
	 */
	public void setAccount(Account theValue) {
		this.account = theValue;
		// A null account clears the id too; otherwise the id is taken from the given instance.
		// After this call the two never disagree.
		if (theValue == null) {
			this._id_account = null;
		}
		else {
			this._id_account = theValue.getId();
		}
	}

	public void setDTO(DataTransferObject<CmAttributeOnchange> dto) {

		this.setDTOEtc(dto);

	}

	public CmAttributeOnchange_DTO getDTO() {

		// The DTO is a snapshot of the current field values, taken only after the freshness check
		// passes.
		this.verifyFreshState();

		CmAttributeOnchange_DTO result = new CmAttributeOnchange_DTO();

		result.setId(this.id);

		result.setDivision(this.division);

		result.setAccessGroup(this.accessGroup);

		result.setEntityName(this.entityName);

		result.setServicePointId(this.servicePointId);

		result.setBadgeNumber(this.badgeNumber);

		result.setSerialNumber(this.serialNumber);

		result.setManufacturer(this.manufacturer);

		result.setInstallationConstant(this.installationConstant);

		result.setTodStatus(this.todStatus);

		result.setOrgType(this.orgType);

		result.setSupplyType(this.supplyType);

		result.setVoltageLevel(this.voltageLevel);

		result.setCustomerClass(this.customerClass);

		result.setContractDemand(this.contractDemand);

		result.setContrDemandUnit(this.contrDemandUnit);

		result.setSanctionLoad(this.sanctionLoad);

		result.setSanLoadUnit(this.sanLoadUnit);

		result.setConnectioLoad(this.connectioLoad);

		result.setConnLoadUnit(this.connLoadUnit);

		result.setStartDate(this.startDate);

		result.setAddress1(this.address1);

		result.setPhone(this.phone);

		result.setCity(this.city);

		result.setPostal(this.postal);

		result.setMeasurementType(this.measurementType);

		result.setModel(this.model);

		result.setProtocol(this.protocol);

		result.setIntCtRatio(this.intCtRatio);

		result.setIntPtRatio(this.intPtRatio);

		result.setExtCtRatio(this.extCtRatio);

		result.setExtPtRatio(this.extPtRatio);

		result.setBaudRate(this.baudRate);

		result.setEffectiveDateTime(this.effectiveDateTime);

		result.setRemovalDateTime(this.removalDateTime);

		result.setMtrUsageType(this.mtrUsageType);

		result.setServicePointStatus(this.servicePointStatus);

		result.setRecordType(this.recordType);

		result.setStatusFlag(this.statusFlag);

		result.setBinderType(this.binderType);

		result.setCreationDateTime(this.creationDateTime);

		// Only the stored account id is copied, never the Account instance, so a DTO round trip
		// reloads the account through fetchAccount.
		result.setAccountId(this._id_account);

		return result;

	}

	public String entityName() {
		// This fixed entity name is passed to validateIdOnAdd. It does not read the entityName
		// field.
		return "cmAttributeOnchange";
	}

	public void delete() {
		// Deletion is delegated entirely to executeDelete, with no freshness check here.
		this.executeDelete();
	}

	/**
	 * Runs the change handler for the CmAttributeOnchange Business Entity.
	 * 
	 * @param newDto This is the dto that is being used to populate the instance.
	 * 
	 * @return The old values of the DTO, will be null if we are adding.
	 */
	public DataTransferObject<CmAttributeOnchange> setAbstractDTOValues(DataTransferObject<CmAttributeOnchange> newDto) {
		// To simplify the code, just force a cast to the correct DTO
		CmAttributeOnchange_DTO dto = (CmAttributeOnchange_DTO) newDto;
		// The cast above throws ClassCastException for any DTO other than CmAttributeOnchange_DTO.
		// performPrepareAddOrChange still receives the uncast newDto.
		DataTransferObject<CmAttributeOnchange> oldDTO;

		// Add versus change is decided from the id as it stood before this call: a missing or
		// null-valued id means the record is being added. This must be read before the id is
		// overwritten further down.
		final boolean beingAdded = (id == null || id.isNull());

		this.verifyFreshState();

		oldDTO = null;

		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// Old values are captured only for a change with change handling enabled, and before
		// performPrepareAddOrChange and the field copy, so they hold the prior state. On add, or
		// with change handling disabled, the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
			oldDTO = this.getDTO();

		this.performPrepareAddOrChange(beingAdded, this, newDto);

		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();

		// The backend is updated from the new DTO before any instance field is copied, so until
		// the copy below the fields still hold the old values.
		persistenceStrategy.updatePersistentBackendForChange(dto);

		// Freshness is checked a second time after the backend update and before any field is
		// overwritten.
		this.verifyFreshState();

		CmAttributeOnchange_Id proposedId = (CmAttributeOnchange_Id) dto.getId();

		// Id rules are checked only on add, and only when this instance takes its values from the
		// DTO. A null proposed id is validated as CmAttributeOnchange_Id.NULL rather than as null.
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// validate that the id being assigned during add passes all the rules around ID that
			// are defined on schema for this business object.
			this.validateIdOnAdd(this.entityName(), (proposedId == null ? CmAttributeOnchange_Id.NULL : proposedId));
		}

		// When the strategy says not to set internal values, no field below changes and only
		// oldDTO is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

			// Both a null and a null-valued proposed id are stored as null, so the next call will
			// again treat the record as being added.
			this.id = (proposedId == null || proposedId.isNull()) ? null : proposedId;

			this.division = dto.getDivision();

			this.accessGroup = dto.getAccessGroup();

			this.entityName = dto.getEntityName();

			this.servicePointId = dto.getServicePointId();

			this.badgeNumber = dto.getBadgeNumber();

			this.serialNumber = dto.getSerialNumber();

			this.manufacturer = dto.getManufacturer();

			this.installationConstant = dto.getInstallationConstant();

			this.todStatus = dto.getTodStatus();

			this.orgType = dto.getOrgType();

			this.supplyType = dto.getSupplyType();

			this.voltageLevel = dto.getVoltageLevel();

			this.customerClass = dto.getCustomerClass();

			this.contractDemand = dto.getContractDemand();

			this.contrDemandUnit = dto.getContrDemandUnit();

			this.sanctionLoad = dto.getSanctionLoad();

			this.sanLoadUnit = dto.getSanLoadUnit();

			this.connectioLoad = dto.getConnectioLoad();

			this.connLoadUnit = dto.getConnLoadUnit();

			this.startDate = dto.getStartDate();

			this.address1 = dto.getAddress1();

			this.phone = dto.getPhone();

			this.city = dto.getCity();

			this.postal = dto.getPostal();

			this.measurementType = dto.getMeasurementType();

			this.model = dto.getModel();

			this.protocol = dto.getProtocol();

			this.intCtRatio = dto.getIntCtRatio();

			this.intPtRatio = dto.getIntPtRatio();

			this.extCtRatio = dto.getExtCtRatio();

			this.extPtRatio = dto.getExtPtRatio();

			this.baudRate = dto.getBaudRate();

			this.effectiveDateTime = dto.getEffectiveDateTime();

			this.removalDateTime = dto.getRemovalDateTime();

			this.mtrUsageType = dto.getMtrUsageType();

			this.servicePointStatus = dto.getServicePointStatus();

			this.recordType = dto.getRecordType();

			this.statusFlag = dto.getStatusFlag();

			this.binderType = dto.getBinderType();

			this.creationDateTime = dto.getCreationDateTime();

			this._id_account = dto.getAccountId();
			// The account id goes through validateForeignKeyExists before fetchAccount runs. Both
			// account fields are set from the same DTO, so they stay consistent.
			this.validateForeignKeyExists((EntityId) this._id_account);
			this.account = dto.fetchAccount();

		}

		return oldDTO;

	}
}
