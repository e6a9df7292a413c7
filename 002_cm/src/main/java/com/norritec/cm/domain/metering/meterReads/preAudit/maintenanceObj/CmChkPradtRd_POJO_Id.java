package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class CmChkPradtRd_POJO_Id extends HibernatePOJOCompositeId {
private Cmchkpradt_POJO_Id _preChkIDId;

private Cmchkpradt_POJO _preChkID;

private String _preChkRdId;

/**
 * Returns the instance of the PreChkID object that owns this key property.
 */
public Cmchkpradt_POJO getPreChkID() {
	return _preChkID;
}

/**
 * Sets the associated entity and the current value of its key.
 */
protected void setPreChkID(Cmchkpradt_POJO value) {
	_preChkID = value;
	// Clearing the entity also clears its key, so the entity and the key never disagree.
	if (value == null) {
		_preChkIDId = null;
	}
	else {
		_preChkIDId = value.getId();
	}
}

/**
 * Sets the current value of the associated entity's key.
 */
protected void setPreChkIDId(Cmchkpradt_POJO_Id value) {
	_preChkIDId = value;
}

/**
 * Returns the value of the associated entity's key.
 */
public Cmchkpradt_POJO_Id getPreChkIDId() {
	return _preChkIDId;
}

/**
 * Returns the PRE_CHK_RD_ID property of this object.
 */
public String getPreChkRdId() {
	return _preChkRdId;
}

/**
 * Sets the PRE_CHK_RD_ID property, validated to at most 12 characters and upper-cased.
 */
protected void setPreChkRdId(String value) {
	_preChkRdId = validateAndFormatStringComponent("PRE_CHK_RD_ID                 ", value, 12);
	// Upper-casing runs after validation, so the stored key is always upper case. A null result
	// stays null instead of throwing.
	_preChkRdId = (_preChkRdId == null) ? null : _preChkRdId.toUpperCase();
}

/**
 * Returns the name of this entity.
 */
public String getEntityName() {
	return "cmChkPradtRd";
}

/**
 * Returns the names of the many-to-one key properties.
 */
public String[] getManyToOneProperties() {
	// These names match the preChkIDId and preChkRdId accessors of this class.
	return new String[] { "preChkIDId", };
}

/**
 * Returns the names of the simple key properties.
 */
public String[] getSimpleProperties() {
	return new String[] { "preChkRdId", };
}
}
