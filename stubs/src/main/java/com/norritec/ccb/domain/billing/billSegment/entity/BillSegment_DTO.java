/*
 * Stand-in for the host framework: the values of a bill segment (CI_BSEG), kept by property name.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

public class BillSegment_DTO extends AbstractDataTransferObject<BillSegment> {

	public BillSegment_Id getId() {
		return (BillSegment_Id) getAbstractId();
	}

	public ServiceAgreement_Id getServiceAgreementId() {
		return (ServiceAgreement_Id) get("serviceAgreement");
	}

	public void setServiceAgreementId(ServiceAgreement_Id value) {
		set("serviceAgreement", value);
	}

	public ServiceAgreement fetchServiceAgreement() {
		ServiceAgreement_Id id = getServiceAgreementId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Date getStartDate() {
		return (Date) get("startDate");
	}

	public void setStartDate(Date value) {
		set("startDate", value);
	}

	public Date getEndDate() {
		return (Date) get("endDate");
	}

	public void setEndDate(Date value) {
		set("endDate", value);
	}

	public BillSegmentStatusLookup getBillSegmentStatus() {
		return (BillSegmentStatusLookup) get("billSegmentStatus");
	}

	public void setBillSegmentStatus(BillSegmentStatusLookup value) {
		set("billSegmentStatus", value);
	}

	public Bill_Id getBillId() {
		return (Bill_Id) get("billId");
	}

	public void setBillId(Bill_Id value) {
		set("billId", value);
	}

	public Bill fetchBill() {
		Bill_Id id = getBillId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BillSegment_Id getMasterBillSegmentId() {
		return (BillSegment_Id) get("masterBillSegmentId");
	}

	public void setMasterBillSegmentId(BillSegment_Id value) {
		set("masterBillSegmentId", value);
	}

	public BillSegment fetchMasterBillSegment() {
		BillSegment_Id id = getMasterBillSegmentId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Bool getIsClosingBillSegment() {
		return (Bool) get("isClosingBillSegment");
	}

	public void setIsClosingBillSegment(Bool value) {
		set("isClosingBillSegment", value);
	}

	public Bool getIsEstimate() {
		return (Bool) get("isEstimate");
	}

	public void setIsEstimate(Bool value) {
		set("isEstimate", value);
	}

	public Premise_Id getPremiseId() {
		return (Premise_Id) get("premiseId");
	}

	public void setPremiseId(Premise_Id value) {
		set("premiseId", value);
	}

	public Premise fetchPremise() {
		Premise_Id id = getPremiseId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BillCancelReason_Id getCancelReasonId() {
		return (BillCancelReason_Id) get("cancelReasonId");
	}

	public void setCancelReasonId(BillCancelReason_Id value) {
		set("cancelReasonId", value);
	}

	public BillCancelReason fetchCancelReason() {
		BillCancelReason_Id id = getCancelReasonId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BillSegment_Id getCancelBillSegmentId() {
		return (BillSegment_Id) get("cancelBillSegmentId");
	}

	public void setCancelBillSegmentId(BillSegment_Id value) {
		set("cancelBillSegmentId", value);
	}

	public BillSegment fetchCancelBillSegment() {
		BillSegment_Id id = getCancelBillSegmentId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DateTime getCreationDateTime() {
		return (DateTime) get("creationDateTime");
	}

	public void setCreationDateTime(DateTime value) {
		set("creationDateTime", value);
	}

	public BillCycleSchedule_Id getBillCycleScheduleId() {
		return (BillCycleSchedule_Id) get("billCycleScheduleId");
	}

	public void setBillCycleScheduleId(BillCycleSchedule_Id value) {
		set("billCycleScheduleId", value);
	}

	public BillCycleSchedule fetchBillCycleSchedule() {
		BillCycleSchedule_Id id = getBillCycleScheduleId();
		return id == null || id.isNull() ? null : id.getEntity();
	}
}
