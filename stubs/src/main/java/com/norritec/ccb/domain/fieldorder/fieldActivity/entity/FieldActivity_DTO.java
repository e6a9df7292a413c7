/*
 * Stand-in for the host framework: the values of a field activity (CI_FA), kept by property name.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity.entity;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.FieldActivityCreatedByLookup;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.deviceTestSelection.entity.DeviceTestSelection;
import com.norritec.ccb.domain.meterread.deviceTestSelection.entity.DeviceTestSelection_Id;

public class FieldActivity_DTO extends AbstractDataTransferObject<FieldActivity> {

	public FieldActivity_Id getId() {
		return (FieldActivity_Id) getAbstractId();
	}

	public FieldActivityType_Id getFieldActivityTypeId() {
		return (FieldActivityType_Id) get("fieldActivityType");
	}

	public void setFieldActivityTypeId(FieldActivityType_Id value) {
		set("fieldActivityType", value);
	}

	public FieldActivityType fetchFieldActivityType() {
		FieldActivityType_Id id = getFieldActivityTypeId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public ServicePoint_Id getServicePointId() {
		return (ServicePoint_Id) get("servicePoint");
	}

	public void setServicePointId(ServicePoint_Id value) {
		set("servicePoint", value);
	}

	public ServicePoint fetchServicePoint() {
		ServicePoint_Id id = getServicePointId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public FieldActivityStatusLookup getFieldActivityStatus() {
		return (FieldActivityStatusLookup) get("fieldActivityStatus");
	}

	public void setFieldActivityStatus(FieldActivityStatusLookup value) {
		set("fieldActivityStatus", value);
	}

	public String getLongDescription() {
		return (String) get("longDescription");
	}

	public void setLongDescription(String value) {
		set("longDescription", value);
	}

	public DateTime getCreationDateTime() {
		return (DateTime) get("creationDateTime");
	}

	public void setCreationDateTime(DateTime value) {
		set("creationDateTime", value);
	}

	public String getExternalId() {
		return (String) get("externalId");
	}

	public void setExternalId(String value) {
		set("externalId", value);
	}

	public DateTime getScheduleDateTimeStart() {
		return (DateTime) get("scheduleDateTimeStart");
	}

	public void setScheduleDateTimeStart(DateTime value) {
		set("scheduleDateTimeStart", value);
	}

	public String getInstructions() {
		return (String) get("instructions");
	}

	public void setInstructions(String value) {
		set("instructions", value);
	}

	public Bool getIsEligibleForDispatch() {
		return (Bool) get("isEligibleForDispatch");
	}

	public void setIsEligibleForDispatch(Bool value) {
		set("isEligibleForDispatch", value);
	}

	public DispatchGroup_Id getDispatchGroupId() {
		return (DispatchGroup_Id) get("dispatchGroupId");
	}

	public void setDispatchGroupId(DispatchGroup_Id value) {
		set("dispatchGroupId", value);
	}

	public DispatchGroup fetchDispatchGroup() {
		DispatchGroup_Id id = getDispatchGroupId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public String getIntermediateStatus() {
		return (String) get("intermediateStatus");
	}

	public void setIntermediateStatus(String value) {
		set("intermediateStatus", value);
	}

	public FieldActivityCancelReason_Id getCancelReasonId() {
		return (FieldActivityCancelReason_Id) get("cancelReason");
	}

	public void setCancelReasonId(FieldActivityCancelReason_Id value) {
		set("cancelReason", value);
	}

	public FieldActivityCancelReason fetchCancelReason() {
		FieldActivityCancelReason_Id id = getCancelReasonId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DeviceTestSelection_Id getTestSelectionId() {
		return (DeviceTestSelection_Id) get("testSelectionId");
	}

	public void setTestSelectionId(DeviceTestSelection_Id value) {
		set("testSelectionId", value);
	}

	public DeviceTestSelection fetchTestSelection() {
		DeviceTestSelection_Id id = getTestSelectionId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public FieldActivityCreatedByLookup getCreatedBy() {
		return (FieldActivityCreatedByLookup) get("createdBy");
	}

	public void setCreatedBy(FieldActivityCreatedByLookup value) {
		set("createdBy", value);
	}
}
