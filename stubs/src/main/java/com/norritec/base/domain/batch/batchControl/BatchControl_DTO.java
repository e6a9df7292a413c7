/*
 * Stand-in for the host framework: the values of a batch control, kept by property name.
 */
package com.norritec.base.domain.batch.batchControl;

import java.math.BigInteger;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BatchControl_DTO extends AbstractDataTransferObject<BatchControl> {

	public BatchControl_Id getId() {
		return (BatchControl_Id) getAbstractId();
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

	public String getProgramName() {
		return (String) get("programName");
	}

	public void setProgramName(String value) {
		set("programName", value);
	}

	public String getProgramType() {
		return (String) get("programType");
	}

	public void setProgramType(String value) {
		set("programType", value);
	}

	public Bool getShouldAccumulateAllInstances() {
		return (Bool) get("shouldAccumulateAllInstances");
	}

	public void setShouldAccumulateAllInstances(Bool value) {
		set("shouldAccumulateAllInstances", value);
	}

	public long getVersion() {
		Object version = get("version");
		return version == null ? 0L : ((Number) version).longValue();
	}

	public void setVersion(long value) {
		set("version", Long.valueOf(value));
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		return (CustomizationOwnerLookup) get("customizationOwner");
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		set("customizationOwner", value);
	}

	public BigInteger getNextBatchNumber() {
		return (BigInteger) get("nextBatchNumber");
	}

	public void setNextBatchNumber(BigInteger value) {
		set("nextBatchNumber", value);
	}
}
