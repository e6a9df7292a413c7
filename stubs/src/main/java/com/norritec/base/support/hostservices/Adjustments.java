/*
 * Stand-in for the host framework: C1-CreateAdjustmentWithAppr creates the adjustment of the
 * service agreement saId, adjustmentType and adjustmentAmount (in the agreement's currency) and,
 * as no approval is configured here, freezes it (CreateFrozenAdjustment: the adjustment row and
 * its financial transaction). Without an amount (a SYNC adjustment, whose amount the adjustment
 * type's own calculation gives; that calculation is not here) the adjustment is of zero. It
 * answers adjustmentId and adjustmentStatus.
 */
package com.norritec.base.support.hostservices;

import org.dom4j.Document;
import org.dom4j.Element;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.adjustment.adjustment.CreateFrozenAdjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

final class Adjustments {

	private Adjustments() {
	}

	/** C1-CreateAdjustmentWithAppr. */
	static Document createWithApproval(Document request) {
		Element root = request.getRootElement();
		String saId = PaymentEvents.text(root, "saId");
		String type = PaymentEvents.text(root, "adjustmentType");
		ServiceAgreement serviceAgreement = saId.isEmpty() ? null : new ServiceAgreement_Id(saId).getEntity();
		CreateFrozenAdjustmentData data = CreateFrozenAdjustmentData.Factory.newInstance();
		data.setServiceAgreement(serviceAgreement);
		data.setAdjustmentType(type.isEmpty() ? null : new AdjustmentType_Id(type).getEntity());
		String amount = PaymentEvents.text(root, "adjustmentAmount");
		data.setAdjustmentAmount(amount.isEmpty() ? null : new Money(amount, serviceAgreement == null ? null : serviceAgreement.getCurrencyId()));
		data.setAllowZeroAmount(Bool.valueOf(amount.isEmpty()));
		CreateFrozenAdjustment.Factory.newInstance().createFrozenAdjustment(data);
		Adjustment adjustment = data.getAdjustment();
		PaymentEvents.field(root, "adjustmentId").setText(adjustment.getId().getIdValue());
		PaymentEvents.field(root, "adjustmentStatus").setText(adjustment.getAdjustmentStatus().trimmedValue());
		return request;
	}
}
