/*
 * Reads the four soft parameters of the field-activity monitor. The characteristic type and the
 * field activity type are resolved to entities and checked with validateSoftEntityExists. The two
 * case status codes stay as raw text, and a null code is reported as a required parameter.
 * validateParameterTypes calls every getter in position order, so all four checks run together.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

public abstract class CmMonitorFieldActivityStatus_Gen extends AbstractAlgorithmComponent implements CmMonitorFieldActivityStatus {

	public final CharacteristicType getRejectReasonCharType() {
		String soft = getSoftParameter(0);
	    // The text at position 0 is wrapped in an id and loaded. validateSoftEntityExists receives
	    // both the id and the loaded entity, so it can report a parameter that names no existing
	    // characteristic type.
	    CharacteristicType_Id id = new CharacteristicType_Id(soft);
	    CharacteristicType RejectReasonCharType = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("RejectReasonCharType", 0, id, RejectReasonCharType);
	    return RejectReasonCharType;
	}

	public final String getCaseStatusReject() {
		// Status codes are returned untrimmed; invoke in the implementation trims them before
		// moving the case.
		String result = getSoftParameter(1);
	    if (result == null) {
	        reportRequiredParameter("CaseStatusReject", 1);
	    }
	    return result;
	}

	public final String getCaseStatusComplete() {
		String result = getSoftParameter(2);
	    if (result == null) {
	        reportRequiredParameter("CaseStatusComplete", 2);
	    }
	    return result;
	}

	public final FieldActivityType getFATypeMonitor() {
		// Position 3 is resolved like the characteristic type and gives the field activity type
		// whose status is checked on each service point.
		String soft = getSoftParameter(3);
	    FieldActivityType_Id id = new FieldActivityType_Id(soft);
	    FieldActivityType FATypeMonitor = (FieldActivityType) id.getEntity();
	    validateSoftEntityExists("FATypeMonitor", 3, id, FATypeMonitor);
	    return FATypeMonitor;
	}

	/**
	 * Validate the declared parameter types.
	 */
	@Override
	protected final void validateParameterTypes() {
	    
		getRejectReasonCharType();
		
		getCaseStatusReject();
		
		getCaseStatusComplete();
		
		getFATypeMonitor();
		
	}
}
