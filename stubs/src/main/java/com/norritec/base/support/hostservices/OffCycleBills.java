/*
 * Stand-in for the host framework: the bill of an off-cycle bill generator that enters COMPLETE
 * (BusinessObjectRules): a bill of its account that names the generator, whose financial
 * transactions are the frozen ones not yet billed of its adjustments (frozen first when they are
 * not) and of the service agreements of its saList, each of which also gets its segment up to the
 * generateInfo's cutoff date (else the bill date) as BillGeneration makes it, with the part of its
 * total amount to bill not yet billed; its bill date and accounting date are those of its
 * generateInfo (else the process date). The bill is then completed (Bill.complete).
 */
package com.norritec.base.support.hostservices;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillGeneration;
import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGeneratorAdjustment;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction_DTO;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction_Id;

final class OffCycleBills {

	static final String COMPLETE = "COMPLETE";

	private OffCycleBills() {
	}

	/** Generates and completes the bill of the generator (once), from the business object's elements. */
	static void complete(OffCycleBillGenerator generator, Element generatorElement) {
		String generatorId = generator.getId().getIdValue();
		Map<String, Object> named = new LinkedHashMap<String, Object>();
		named.put("OFFCYC_BGEN_ID", generatorId);
		if (!EntityBusinessObjects.rows("CI_BILL", named, "BILL_ID").isEmpty()) {
			return;
		}
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		Element generateInfo = generatorElement.element("generateInfo");
		Date billDate = date(generateInfo, "billDate", session.getProcessDateTime().getDate());
		Date accountingDate = date(generateInfo, "accountingDate", billDate);
		Bill_DTO billDto = new Bill_DTO();
		billDto.setAccountId(generator.getAccountId());
		billDto.setBillStatus(BillStatusLookup.constants.PENDING);
		billDto.setCreationDateTime(session.getSystemDateTime());
		billDto.setOffCycleBillGeneratorId(generatorId);
		Bill bill = billDto.newEntity();
		for (OffCycleBillGeneratorAdjustment entry : generator.getAdjustments()) {
			Adjustment adjustment = entry.getId().getAdjustment();
			if (adjustment == null) {
				continue;
			}
			if (!AdjustmentStatusLookup.constants.FROZEN.equals(adjustment.getAdjustmentStatus())) {
				adjustment.freeze(accountingDate);
			}
			putOnBill("SIBLING_ID", adjustment.getId().getIdValue(), bill);
		}
		Date cutoff = date(generateInfo, "cutoffDate", billDate);
		for (String saId : saIds(generatorElement, new ArrayList<String>())) {
			putOnBill("SA_ID", saId, bill);
			BillGeneration.segment(bill, saId, cutoff, true);
		}
		BillCompletionInputData input = BillCompletionInputData.Factory.newInstance();
		input.setBillDate(billDate);
		input.setAccountingDate(accountingDate);
		bill.complete(input);
	}

	/** The frozen financial transactions not yet billed whose column has the value go on the bill. */
	private static void putOnBill(String column, String value, Bill bill) {
		Map<String, Object> match = new LinkedHashMap<String, Object>();
		match.put(column, value);
		match.put("FREEZE_SW", "Y");
		for (Map<String, Object> row : EntityBusinessObjects.rows("CI_FT", match, "FT_ID")) {
			if (EntityBusinessObjects.text(row.get("BILL_ID")).isEmpty()) {
				FinancialTransaction ft = new FinancialTransaction_Id(EntityBusinessObjects.text(row.get("FT_ID"))).getEntity();
				FinancialTransaction_DTO dto = ft.getDTO();
				dto.setBillId(bill.getId().getIdValue());
				ft.setDTO(dto);
			}
		}
	}

	/** The saId of each saList entry. */
	static List<String> saIds(Element element, List<String> found) {
		for (Element child : element.elements()) {
			if (child.getName().equals("saList") && child.elementTextTrim("saId") != null) {
				found.add(child.elementTextTrim("saId"));
			}
			saIds(child, found);
		}
		return found;
	}

	private static Date date(Element generateInfo, String name, Date otherwise) {
		String text = generateInfo == null ? null : generateInfo.elementTextTrim(name);
		return text == null || text.isEmpty() ? otherwise : Date.fromString(text.substring(0, Math.min(10, text.length())));
	}
}
