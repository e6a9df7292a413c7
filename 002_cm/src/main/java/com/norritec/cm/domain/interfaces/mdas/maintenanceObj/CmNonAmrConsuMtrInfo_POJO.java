/*
 * Plain bean that mirrors the entity's fields for the Hibernate mapping layer. The keys are held
 * as POJO id types, and the status is held as a HibernatePOJOLookup instead of the typed status
 * lookup. Every field starts null. The setters apply no length limits and the getters make no
 * freshness checks, unlike the DTO and the persistent class.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class CmNonAmrConsuMtrInfo_POJO {
	/**
	 * The primary key as a POJO id; toString depends on it being set.
	 */
	private com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmNonAmrConsuMtrInfo_POJO_Id id;

	private String jobId;

	private String accountId;

	
	
	private String accessGroup;
	
	private String entityName;

	private String serialNumber;

	private String manufacturer;

	private String badgeNumber;

	/**
	 * The status is kept in Hibernate's lookup form; mapping it to ServicePointStatusLookup
	 * happens outside this class.
	 */
	private HibernatePOJOLookup servicePointStatus;

	private String recordType;

	private String statusFlag;

	private DateTime updateDateTime;

	private DateTime creationDateTime;

	/**
	 * The foreign key to CmAttributeOnchange. Only the key is stored here; no entity is fetched or
	 * cached.
	 */
	private CmAttributeOnchange_POJO_Id onchangeId;

	
	public CmNonAmrConsuMtrInfo_POJO_Id getId() {
		return id;
	}

	public void setId(
			com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmNonAmrConsuMtrInfo_POJO_Id newId) {
		this.id = newId;
	}

	
	public String getJobId() {
		return jobId;
	}

	public void setJobId(String value) {
		this.jobId = value;
	}

	
	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String value) {
		this.accountId = value;
	}

	
	public String getAccessGroup() {
		return accessGroup;
	}

	public void setAccessGroup(String value) {
		this.accessGroup = value;
	}

	
	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String value) {
		this.entityName = value;
	}

	
	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String value) {
		this.serialNumber = value;
	}

	
	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String value) {
		this.manufacturer = value;
	}

	
	public String getBadgeNumber() {
		return badgeNumber;
	}

	public void setBadgeNumber(String value) {
		this.badgeNumber = value;
	}

	
	public HibernatePOJOLookup getServicePointStatus() {
		return servicePointStatus;
	}

	public void setServicePointStatus(HibernatePOJOLookup value) {
		this.servicePointStatus = value;
	}

	
	public String getRecordType() {
		return recordType;
	}

	public void setRecordType(String value) {
		this.recordType = value;
	}

	
	public String getStatusFlag() {
		return statusFlag;
	}

	public void setStatusFlag(String value) {
		this.statusFlag = value;
	}

	
	public DateTime getUpdateDateTime() {
		return updateDateTime;
	}

	public void setUpdateDateTime(DateTime value) {
		this.updateDateTime = value;
	}

	
	public DateTime getCreationDateTime() {
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	
	public CmAttributeOnchange_POJO_Id getOnchangeId() {
		return onchangeId;
	}

	public void setOnchangeId(CmAttributeOnchange_POJO_Id newId) {
		this.onchangeId = newId;
	}

	/**
	 * Prints only the key, for example "Entity: " followed by the id's own text. With no id set,
	 * id.toString() throws NullPointerException.
	 */
	public String toString() {
		return new StringBuilder("Entity: ").append(id.toString()).toString();
	}
}
