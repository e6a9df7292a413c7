package com.norritec.cm.domain.collection.businessComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.cm.domain.util.CmCallWS;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Tells the SOA layer that the payments of a payment event are cancelled: one real-time outbound
 * message (sent through CmCallWS) carrying the event id and, for each payment of the event, its
 * id, account and amount. The answer is only logged, so a failing SOA call does not stop the
 * cancellation.
 */
public class CmPayCancelSoa_Impl extends GenericBusinessComponent implements CmPayCancelSoa {

	private static final Logger logger = LoggerFactory.getLogger(CmPayCancelSoa_Impl.class);

	String bo = "CMPAYCANCELSOA";
	String outboundMessageTyp = "CMPAYCANCEL";
	String externalSystem = "CM_PAY_CANCEL_SOA";

	/**
	 * Takes the payment event id (the callers pass the event of the cancelled payment).
	 */
	public void CallSoaForPayCancel(String payId) {
		logger.info("CmPayCancelSoa_Impl CallSoaForPayCancel Start: " + payId);
		try {
			Query<Payment> paymentQuery = createQuery("from Payment pay where pay.paymentEvent = :payEvent");
			paymentQuery.bindId("payEvent", new PaymentEvent_Id(payId.trim()));
			List<Payment> payments = paymentQuery.list();

			StringBuffer xmlMsg = new StringBuffer();
			xmlMsg.append("<PaymentCancelReq>");
			xmlMsg.append("<PayEventId>").append(escape(payId.trim())).append("</PayEventId>");
			xmlMsg.append("<CancelDttm>").append(getProcessDateTime().toString()).append("</CancelDttm>");
			for (Payment payment : payments) {
				xmlMsg.append("<Payment>");
				xmlMsg.append("<PayId>").append(escape(payment.getId().getIdValue().trim())).append("</PayId>");
				xmlMsg.append("<AcctId>").append(escape(payment.getAccount().getId().getIdValue().trim()))
						.append("</AcctId>");
				xmlMsg.append("<PayAmt>").append(payment.getPaymentAmount().getAmount().toString())
						.append("</PayAmt>");
				xmlMsg.append("</Payment>");
			}
			xmlMsg.append("</PaymentCancelReq>");

			CmCallWS callWs = new CmCallWS();
			String outMessageId = callWs.createOutMessageId();
			Document responseDoc = callWs.callWebserviceRealTime(bo, outMessageId, outboundMessageTyp,
					externalSystem, xmlMsg);
			Element response = responseDoc == null ? null : responseDoc.getRootElement();
			if (response != null && response.element("xmlResponse") != null) {
				logger.info("Payment cancel SOA response for " + payId + ": "
						+ response.element("xmlResponse").getText());
			} else {
				logger.info("No payment cancel SOA response for " + payId);
			}
		} catch (Exception e) {
			logger.error("Payment cancel SOA call failed for " + payId + ": " + e.getMessage());
		}
		logger.info("CmPayCancelSoa_Impl CallSoaForPayCancel End: " + payId);
	}

	private String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
