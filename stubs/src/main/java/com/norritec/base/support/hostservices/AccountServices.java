/*
 * Stand-in for the host framework: the host's services that read an account's rows.
 * C1-RetrieveActiveSa answers one results element (saId, saStatus) for each service agreement of
 * accountId that is active (active, pending stop or reactivated; saStatus, when given, names the
 * one status wanted), by key, and their count in rowCount.
 * WX-RLSTPAY answers one results element whose totalPaymentAmount is the sum of the account's
 * frozen payments whose payment date is after the bill date of its latest completed bill (all
 * of them when it has none).
 */
package com.norritec.base.support.hostservices;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

final class AccountServices {

	private AccountServices() {
	}

	/** C1-RetrieveActiveSa. */
	static Document activeServiceAgreements(Document request) {
		Element root = request.getRootElement();
		String wanted = PaymentEvents.text(root, "saStatus");
		Map<String, Object> match = new LinkedHashMap<String, Object>();
		match.put("ACCT_ID", PaymentEvents.text(root, "accountId"));
		int count = 0;
		for (Map<String, Object> row : EntityBusinessObjects.rows("CI_SA", match, "SA_ID")) {
			String status = EntityBusinessObjects.text(row.get("SA_STATUS_FLG"));
			if (wanted.isEmpty() ? isActive(status) : wanted.equals(status)) {
				Element results = root.addElement("results");
				results.addElement("saId").setText(EntityBusinessObjects.text(row.get("SA_ID")));
				results.addElement("saStatus").setText(status);
				count++;
			}
		}
		PaymentEvents.field(root, "rowCount").setText(String.valueOf(count));
		return request;
	}

	private static boolean isActive(String status) {
		return status.equals(ServiceAgreementStatusLookup.constants.ACTIVE.trimmedValue())
				|| status.equals(ServiceAgreementStatusLookup.constants.PENDING_STOP.trimmedValue())
				|| status.equals(ServiceAgreementStatusLookup.constants.REACTIVATED.trimmedValue());
	}

	/** WX-RLSTPAY. */
	static Document paymentsSinceLastBill(Document request) {
		Element root = request.getRootElement();
		String accountId = PaymentEvents.text(root, "accountId");
		Account account = accountId.isEmpty() ? null : new Account_Id(accountId).getEntity();
		Bill lastBill = account == null ? null : account.getLatestCompletedBill();
		BigDecimal total = BigDecimal.ZERO;
		Map<String, Object> match = new LinkedHashMap<String, Object>();
		match.put("ACCT_ID", accountId);
		match.put("PAY_STATUS_FLG", PaymentStatusLookup.constants.FROZEN.trimmedValue());
		for (Map<String, Object> payment : EntityBusinessObjects.rows("CI_PAY", match, "PAY_ID")) {
			Map<String, Object> event = new LinkedHashMap<String, Object>();
			event.put("PAY_EVENT_ID", payment.get("PAY_EVENT_ID"));
			String paymentDate = EntityBusinessObjects.rows("CI_PAY_EVENT", event, "PAY_EVENT_ID").stream()
					.map(row -> EntityBusinessObjects.text(row.get("PAY_DT"))).findFirst().orElse("");
			boolean after = lastBill == null || lastBill.getBillDate() == null
					|| !paymentDate.isEmpty() && paymentDate.compareTo(lastBill.getBillDate().toString()) > 0;
			if (after && payment.get("PAY_AMT") != null) {
				total = total.add(new BigDecimal(EntityBusinessObjects.text(payment.get("PAY_AMT"))));
			}
		}
		root.addElement("results").addElement("totalPaymentAmount").setText(total.toPlainString());
		return request;
	}
}
