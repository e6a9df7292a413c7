/*
 * Stand-in for the host framework: the values of a batch control parameter, kept by property name.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BatchControlParameter_DTO extends AbstractDataTransferObject<BatchControlParameter> {

	public BatchControlParameter_Id getId() {
		return (BatchControlParameter_Id) getAbstractId();
	}

	public String getBatchParameterName() {
		return (String) get("batchParameterName");
	}

	public void setBatchParameterName(String value) {
		set("batchParameterName", value);
	}

	public String getBatchParameterValue() {
		return (String) get("batchParameterValue");
	}

	public void setBatchParameterValue(String value) {
		set("batchParameterValue", value);
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		return (CustomizationOwnerLookup) get("customizationOwner");
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		set("customizationOwner", value);
	}

	public Bool getIsRequired() {
		return (Bool) get("isRequired");
	}

	public void setIsRequired(Bool value) {
		set("isRequired", value);
	}

	public String getLanguageDescription() {
		return (String) get("languageDescription");
	}

	public void setLanguageDescription(String value) {
		set("languageDescription", value);
	}

	public String getLanguageLongDescription() {
		return (String) get("languageLongDescription");
	}

	public void setLanguageLongDescription(String value) {
		set("languageLongDescription", value);
	}

	public long getVersion() {
		Object version = get("version");
		return version == null ? 0L : ((Number) version).longValue();
	}

	public void setVersion(long value) {
		set("version", Long.valueOf(value));
	}
}
