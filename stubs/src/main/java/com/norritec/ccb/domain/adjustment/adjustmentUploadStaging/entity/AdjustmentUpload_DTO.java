/*
 * Stand-in for the host framework: the values of an adjustment upload (CI_ADJ_STG_UP), kept by
 * property name.
 */
package com.norritec.ccb.domain.adjustment.adjustmentUploadStaging.entity;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.AdjustmentSuspenseLookup;
import com.norritec.ccb.api.lookup.AdjustmentUploadStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustmentStagingControl.entity.AdjustmentStagingControl;
import com.norritec.ccb.domain.adjustment.adjustmentStagingControl.entity.AdjustmentStagingControl_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

public class AdjustmentUpload_DTO extends AbstractDataTransferObject<AdjustmentUpload> {

	public AdjustmentUpload_Id getId() {
		return (AdjustmentUpload_Id) getAbstractId();
	}

	public AdjustmentStagingControl_Id getAdjustmentStagingControlIDId() {
		return (AdjustmentStagingControl_Id) get("adjustmentStagingControlIDId");
	}

	public void setAdjustmentStagingControlIDId(AdjustmentStagingControl_Id value) {
		set("adjustmentStagingControlIDId", value);
	}

	public AdjustmentStagingControl fetchAdjustmentStagingControlID() {
		AdjustmentStagingControl_Id id = getAdjustmentStagingControlIDId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public AdjustmentSuspenseLookup getAdjustmentSuspense() {
		return (AdjustmentSuspenseLookup) get("adjustmentSuspense");
	}

	public void setAdjustmentSuspense(AdjustmentSuspenseLookup value) {
		set("adjustmentSuspense", value);
	}

	public AdjustmentType_Id getAdjustmentTypeId() {
		return (AdjustmentType_Id) get("adjustmentTypeId");
	}

	public void setAdjustmentTypeId(AdjustmentType_Id value) {
		set("adjustmentTypeId", value);
	}

	public AdjustmentType fetchAdjustmentType() {
		AdjustmentType_Id id = getAdjustmentTypeId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public AdjustmentUploadStatusLookup getAdjustmentUploadStatus() {
		return (AdjustmentUploadStatusLookup) get("adjustmentUploadStatus");
	}

	public void setAdjustmentUploadStatus(AdjustmentUploadStatusLookup value) {
		set("adjustmentUploadStatus", value);
	}

	public Date getCreatedDate() {
		return (Date) get("createdDate");
	}

	public void setCreatedDate(Date value) {
		set("createdDate", value);
	}

	public Money getCurrentAmount() {
		return getMoney("currentAmount");
	}

	public void setCurrentAmount(Money value) {
		set("currentAmount", value);
	}

	public ServiceAgreement_Id getServiceAgreementId() {
		return (ServiceAgreement_Id) get("serviceAgreementId");
	}

	public void setServiceAgreementId(ServiceAgreement_Id value) {
		set("serviceAgreementId", value);
	}

	public ServiceAgreement fetchServiceAgreement() {
		ServiceAgreement_Id id = getServiceAgreementId();
		return id == null || id.isNull() ? null : id.getEntity();
	}
}
