/*
 * Stand-in for the host framework: the host's payment event services, on the entity store.
 * C1-AddPayEvent adds the payment event (paymentDate, else the process date; no document id, a
 * blank as in the host's rows), one tender per
 * tendersUI (tenderType, tenderedAmount, checkNumber, micrCode, externalReferenceId; the payor
 * account, status valid; in the request's tenderControlId, else the user's latest open tender
 * control) and the payment of paymentAmount for payorAccountId (matchType), in the
 * account's currency (else the installation's); with
 * payEventAction DSFZ (distribute and freeze if OK) the payment is distributed and frozen, with
 * any other (MAN, manual distribution) it stays incomplete. It answers payEventId.
 * C1-PaymentEventChange puts each tenders/tender's tenderStatus and cancelReason on the tender of
 * the event (its callers cancel the payments themselves). It answers payments/payment/paymentId
 * (and paymentStatus) for each payment of the event.
 */
package com.norritec.base.support.hostservices;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.HostSettings;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.query.Queries;
import com.norritec.ccb.api.lookup.DistributeActionLookup;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.api.lookup.TenderControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.TenderStatusLookup;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType_Id;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters_Impl;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_Id;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_Id;

final class PaymentEvents {

	/** The payor account of a payment event is not there: parameter account. */
	static final BigInteger PAYOR_ACCOUNT_NOT_FOUND = BigInteger.valueOf(501);
	/** A payment event to change is not there: parameter payment event. */
	static final BigInteger PAYMENT_EVENT_NOT_FOUND = BigInteger.valueOf(502);
	/** The tender status of a valid tender. */
	static final String VALID = "25";

	private PaymentEvents() {
	}

	/** C1-AddPayEvent. */
	static Document add(Document request) {
		Element root = request.getRootElement();
		String payor = text(root, "payorAccountId");
		Account account = payor.isEmpty() ? null : new Account_Id(payor).getEntity();
		if (account == null) {
			throw BusinessObjectDocuments.error(PAYOR_ACCOUNT_NOT_FOUND, payor);
		}
		Currency_Id currency = account.getDTO().getCurrencyId() == null || account.getDTO().getCurrencyId().isNull()
				? new Currency_Id(HostSettings.currency()) : account.getDTO().getCurrencyId();
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		String paymentDate = text(root, "paymentDate");
		PaymentEvent_DTO eventDto = new PaymentEvent_DTO();
		eventDto.setPaymentDate(paymentDate.isEmpty() ? session.getProcessDateTime().getDate() : Date.fromString(paymentDate.substring(0, 10)));
		eventDto.setCreationDateTime(session.getSystemDateTime());
		eventDto.setDocumentId(" ");
		PaymentEvent event = eventDto.newEntity();
		String tenderControl = tenderControl(root, session.getUserId());
		for (Element tender : root.elements("tendersUI")) {
			PaymentTender_DTO tenderDto = new PaymentTender_DTO();
			tenderDto.setPaymentEventId(event.getId());
			tenderDto.setTenderTypeId(new TenderType_Id(text(tender, "tenderType")));
			tenderDto.setTenderAmount(new Money(text(tender, "tenderedAmount"), currency));
			tenderDto.setCheckNumber(text(tender, "checkNumber"));
			tenderDto.setMicrId(text(tender, "micrCode"));
			tenderDto.setExternalReferenceId(text(tender, "externalReferenceId"));
			tenderDto.setPayorAccountId(account.getId());
			if (tenderControl != null) {
				tenderDto.setTenderControlId(new TenderControl_Id(tenderControl));
			}
			tenderDto.setTenderStatus(LookupHelper.getLookupInstance(TenderStatusLookup.class, VALID));
			tenderDto.newEntity();
		}
		Payment_DTO paymentDto = new Payment_DTO();
		paymentDto.setPaymentEventId(event.getId());
		paymentDto.setAccountId(account.getId());
		paymentDto.setPaymentAmount(new Money(text(root, "paymentAmount"), currency));
		paymentDto.setCurrencyId(currency);
		paymentDto.setPaymentStatus(PaymentStatusLookup.constants.INCOMPLETE);
		if (!text(root, "matchType").isEmpty()) {
			paymentDto.setMatchTypeId(new MatchType_Id(text(root, "matchType")));
		}
		Payment payment = paymentDto.newEntity();
		if (DistributeActionLookup.constants.DISTRIBUTEAND_FREEZE_IF_OK.trimmedValue().equals(text(root, "payEventAction"))) {
			PaymentOnlineDriverParameters parameters = new PaymentOnlineDriverParameters_Impl();
			parameters.setPayment(payment);
			payment.distributePayment(parameters);
			payment.freezePayment(parameters);
		}
		field(root, "payEventId").setText(event.getId().getIdValue());
		return request;
	}

	/** The request's tenderControlId, else the user's latest open tender control, else null. */
	private static String tenderControl(Element root, String userId) {
		if (!text(root, "tenderControlId").isEmpty()) {
			return text(root, "tenderControlId");
		}
		Map<String, Object> match = new LinkedHashMap<String, Object>();
		match.put("USER_ID", userId);
		match.put("TNDR_CTL_ST_FLG", TenderControlStagingStatusLookup.constants.OPEN.trimmedValue());
		List<Map<String, Object>> open = EntityBusinessObjects.rows("CI_TNDR_CTL", match, "CRE_DTTM DESC, TNDR_CTL_ID DESC");
		return open.isEmpty() ? null : EntityBusinessObjects.text(open.get(0).get("TNDR_CTL_ID"));
	}

	/** C1-PaymentEventChange. */
	static Document change(Document request) {
		Element root = request.getRootElement();
		PaymentEvent event = new PaymentEvent_Id(text(root, "payEventId")).getEntity();
		if (event == null) {
			throw BusinessObjectDocuments.error(PAYMENT_EVENT_NOT_FOUND, text(root, "payEventId"));
		}
		Element tenders = root.element("tenders");
		for (Element tender : tenders == null ? root.elements("tender") : tenders.elements("tender")) {
			PaymentTender paymentTender = new PaymentTender_Id(text(tender, "tenderId")).getEntity();
			if (paymentTender == null || !event.getId().equals(paymentTender.getPaymentEventId())) {
				continue;
			}
			if (!text(tender, "tenderStatus").isEmpty()) {
				PaymentTender_DTO dto = paymentTender.getDTO();
				dto.setTenderStatus(LookupHelper.getLookupInstance(TenderStatusLookup.class, text(tender, "tenderStatus")));
				paymentTender.setDTO(dto);
			}
			if (!text(tender, "cancelReason").isEmpty()) {
				// the tender's cancel reason is a column the host's tender entity keeps to itself
				BusinessObjectDocuments.execute("UPDATE CI_PAY_TNDR SET CAN_RSN_CD = ? WHERE PAY_TENDER_ID = ?", text(tender, "cancelReason"),
						paymentTender.getId().getIdValue());
			}
		}
		Query<Payment> payments = Queries.createQuery("from Payment payment where payment.paymentEvent = :event order by payment.id");
		payments.bindId("event", event.getId());
		Element answer = field(root, "payments");
		for (Payment payment : payments.list()) {
			Element entry = answer.addElement("payment");
			entry.addElement("paymentId").setText(payment.getId().getIdValue());
			entry.addElement("paymentStatus").setText(payment.getPaymentStatus().trimmedValue());
		}
		return request;
	}

	/** The element's trimmed text of the field, "" when it has none. */
	static String text(Element element, String name) {
		String text = element.elementTextTrim(name);
		return text == null ? "" : text;
	}

	static Element field(Element element, String name) {
		Element field = element.element(name);
		return field == null ? element.addElement(name) : field;
	}
}
