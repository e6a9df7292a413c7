/*
 * Carries a detached copy of one record's values between the entity and its callers. Every string
 * field starts as an empty string, the two timestamps and the foreign key start null, and the
 * status starts as the lookup for an empty code. CmNonAmrConsuMtrInfo_Per fills one of these in
 * getDTO and reads it back in setAbstractDTOValues, so a field added here must be copied in both
 * places. Only the job id, entity name and serial number setters pass through modifyVarCharString
 * with a length limit; the other setters store the value as given.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;

public class CmNonAmrConsuMtrInfo_DTO extends
		AbstractDataTransferObject<CmNonAmrConsuMtrInfo> {
	private String jobId = "";

	private String accountId = "";

	private String accessGroup = "";
	
	private String entityName = "";

	private String serialNumber = "";

	private String manufacturer = "";

	private String badgeNumber = "";

	/**
	 * The default status comes from LookupHelper for the empty code rather than being left null,
	 * so a fresh DTO already holds a lookup object.
	 */
	private ServicePointStatusLookup servicePointStatus = (ServicePointStatusLookup) LookupHelper
			.getLookupInstance(ServicePointStatusLookup.class, "");

	private String recordType = "";

	private String statusFlag = "";

	private DateTime updateDateTime = null;

	private DateTime creationDateTime = null;

	private CmAttributeOnchange_Id onchangeId;

	/**
	 * Returns the same entity key that the id class and the persistent class return, so the three
	 * must be kept identical.
	 */
	public String entityName() {
		return "cmNonAmrConsuMtrInfo";
	}

	// access to primary key
	public CmNonAmrConsuMtrInfo_Id getId() {
		// The id itself is held by the base class; this only casts it to the typed key.
		return (CmNonAmrConsuMtrInfo_Id) getAbstractId();
	}

	// persistent attributes
	public String getJobId() {
		return this.jobId;
	}

	public void setJobId(String value) {
		// Goes through the base class's varchar handling with the field name and a limit of 30;
		// the entity name and serial number setters use limits of 254 and 16.
		this.jobId = modifyVarCharString("jobId", value, 30);
	}

	public String getAccountId() {
		return this.accountId;
	}

	public void setAccountId(String value) {
		// Unlike the job id, the account id, access group, manufacturer and badge number are
		// stored without any length handling.
		this.accountId = value;
	}

	
	
	public String getAccessGroup() {
		return accessGroup;
	}

	public void setAccessGroup(String value) {
		this.accessGroup = value;
	}
	
	
	public String getEntityName() {
		return this.entityName;
	}

	public void setEntityName(String value) {
		this.entityName = modifyVarCharString("entityName", value, 254);
	}
	
	public String getSerialNumber() {
		return this.serialNumber;
	}

	public void setSerialNumber(String value) {
		this.serialNumber = modifyVarCharString("serialNumber", value, 16);
	}

	public String getManufacturer() {
		return this.manufacturer;
	}

	public void setManufacturer(String value) {
		this.manufacturer = value;
	}

	public String getBadgeNumber() {
		return this.badgeNumber;
	}

	public void setBadgeNumber(String value) {
		this.badgeNumber = value;
	}

	public ServicePointStatusLookup getServicePointStatus() {
		return this.servicePointStatus;
	}

	public void setServicePointStatus(ServicePointStatusLookup value) {
		this.servicePointStatus = value;
	}

	public String getRecordType() {
		return this.recordType;
	}

	public void setRecordType(String value) {
		this.recordType = value;
	}

	public String getStatusFlag() {
		return this.statusFlag;
	}

	public void setStatusFlag(String value) {
		this.statusFlag = value;
	}

	public DateTime getUpdateDateTime() {
		return this.updateDateTime;
	}

	public void setUpdateDateTime(DateTime value) {
		this.updateDateTime = value;
	}

	public DateTime getCreationDateTime() {
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	public CmAttributeOnchange_Id getOnchangeId() {
		return this.onchangeId;
	}

	public void setOnchangeId(CmAttributeOnchange_Id theValue) {
		this.onchangeId = theValue;
	}

	public CmAttributeOnchange fetchOnchange() {
		CmAttributeOnchange_Id id = this.getOnchangeId();
		// Returns null both when no key is set and when the key is the null marker; otherwise it
		// resolves the entity through the id on every call, with no caching as in the persistent
		// class.
		return (id != null && !id.isNull()) ? (CmAttributeOnchange) id
				.getEntity() : null;
	}

	public CmNonAmrConsuMtrInfo newEntity() {
		// Creates the entity through the base class and casts it to this entity's interface.
		return (CmNonAmrConsuMtrInfo) abstractNewEntity();
	}
}
