/*
 * Stand-in for the host framework: CI_RateApplication runs the stand-in's rate engine
 * (RateApplicationProcessor) on its request: main's saId, rateSchedule, consumptionPeriod and
 * bsegPeriod (startDate, endDate), accountingDate and language; each read/reads is a service
 * quantity of its finalUom (else uom) of finalQty (else measuredQty). It answers calcHeader with
 * one header element per calculation header (rateSchedule, calculatedAmount) holding calcLine
 * with one line element per calculation line (rcSequence, calculatedAmount,
 * billableServiceQuantity, rateComponentValue, descriptionOnBill).
 */
package com.norritec.base.support.hostservices;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_Id;
import com.norritec.ccb.domain.billing.data.BillCalculationLineData;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.rate.common.RateApplicationProcessor;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.data.RateApplicationProcessorData;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;

final class RateApplications {

	private RateApplications() {
	}

	/** CI_RateApplication. */
	static Document apply(Document request) {
		Element root = request.getRootElement();
		Element main = PaymentEvents.field(root, "main");
		ApplyRateData applyRate = ApplyRateData.Factory.newInstance();
		applyRate.setServiceAgreement(new ServiceAgreement_Id(PaymentEvents.text(main, "saId")).getEntity());
		applyRate.setRateSchedule(new RateSchedule_Id(PaymentEvents.text(main, "rateSchedule")).getEntity());
		applyRate.setConsumptionPeriodStart(date(main.element("consumptionPeriod"), "startDate"));
		applyRate.setConsumptionPeriodEnd(date(main.element("consumptionPeriod"), "endDate"));
		applyRate.setBillSegmentPeriodStart(date(main.element("bsegPeriod"), "startDate"));
		applyRate.setBillSegmentPeriodEnd(date(main.element("bsegPeriod"), "endDate"));
		applyRate.setAccountingDate(date(main, "accountingDate"));
		if (!PaymentEvents.text(main, "language").isEmpty()) {
			applyRate.setLanguage(new Language_Id(PaymentEvents.text(main, "language")).getEntity());
		}
		List<BillSegmentServiceQuantityData> quantities = new ArrayList<BillSegmentServiceQuantityData>();
		for (Element read : root.elements("read")) {
			for (Element reads : read.elements("reads")) {
				String uom = PaymentEvents.text(reads, "finalUom").isEmpty() ? PaymentEvents.text(reads, "uom") : PaymentEvents.text(reads, "finalUom");
				String quantity = PaymentEvents.text(reads, "finalQty").isEmpty() ? PaymentEvents.text(reads, "measuredQty") : PaymentEvents.text(reads, "finalQty");
				BillSegmentServiceQuantity_DTO dto = new BillSegmentServiceQuantity_DTO();
				dto.setId(new BillSegmentServiceQuantity_Id(null, uom, null, null));
				dto.setBillableServiceQuantity(quantity.isEmpty() ? BigDecimal.ZERO : new BigDecimal(quantity));
				BillSegmentServiceQuantityData data = BillSegmentServiceQuantityData.Factory.newInstance();
				data.setBillSegmentServiceQuantityDto(dto);
				quantities.add(data);
			}
		}
		RateApplicationProcessorData data = RateApplicationProcessorData.Factory.newInstance();
		data.setApplyRateData(applyRate);
		data.setServiceQuantityDataList(quantities);
		RateApplicationProcessor.Factory.newInstance().applyRate(data);
		Element calcHeader = PaymentEvents.field(root, "calcHeader");
		for (BillSegmentCalculationHeaderData header : data.getCalculationHeaderDataList()) {
			Element headerElement = calcHeader.addElement("header");
			headerElement.addElement("rateSchedule").setText(header.getBillSegmentCalculationHeaderDto().getRateScheduleId().getIdValue());
			headerElement.addElement("calculatedAmount").setText(header.getBillSegmentCalculationHeaderDto().getCalculatedAmount().getAmount().toString());
			Element calcLine = headerElement.addElement("calcLine");
			for (BillCalculationLineData line : header.getBillCalculationLineData()) {
				Element lineElement = calcLine.addElement("line");
				lineElement.addElement("rcSequence").setText(line.getRcSequence().toString());
				lineElement.addElement("calculatedAmount").setText(line.getCalculatedAmount().toString());
				lineElement.addElement("billableServiceQuantity").setText(line.getBillableServiceQuantity().toString());
				lineElement.addElement("rateComponentValue").setText(line.getRateComponentValue().toString());
				lineElement.addElement("descriptionOnBill").setText(line.getDescriptionOnBill() == null ? "" : line.getDescriptionOnBill());
			}
		}
		return request;
	}

	private static Date date(Element element, String name) {
		String text = element == null ? "" : PaymentEvents.text(element, name);
		return text.isEmpty() ? null : Date.fromString(text.substring(0, 10));
	}
}
