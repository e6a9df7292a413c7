/*
 * Cancels a single-tender payment event and reports the outcome in RESULT. The event is found
 * either by its id or by a tender's external reference and transmit ids. read resolves the event,
 * and requestedToStartCanclePayment checks that the event has one tender whose tender source type
 * is LOCK. cancelTender then cancels that tender through C1-PaymentEventChange, and the payment in
 * the response is cancelled through CMPayCancelComponent_Impl. All three methods share
 * cancelStatus.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEventPaymentTenders;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.cm.domain.collection.businessComp.CMPayCancelComponent_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCanclePayment extends CmCanclePayment_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmCanclePayment.class);
	private String paymentEventId = null;
	private String extRefId = null;
	private String extTransmitId = null;
	/**
	 * Starts as "Fail". It ends as "Pass" on success or as a message saying why nothing was
	 * cancelled, and read writes it into RESULT.
	 */
	private String cancelStatus = "Fail";
	/**
	 * Set just before the tender cancel, so read's catch rethrows errors from then on instead of
	 * turning them into RESULT text.
	 */
	private boolean tenderCancelStarted = false;
	DataElement rootElement = new DataElement();

	/**
	 * A non-blank header event id takes priority. The external ids are used only when the event id
	 * is blank and both external ids are non-blank.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		paymentEventId = header.get(STRUCTURE.HEADER.PAY_EVENT_ID).trim();
		extRefId = header.get(STRUCTURE.HEADER.EXT_REFERENCE_ID).trim();
		extTransmitId = header.get(STRUCTURE.HEADER.EXT_TRANSMIT_ID).trim();

		try {
			if (!isBlankOrNull(paymentEventId)) {

				PaymentEvent_Id peId = new PaymentEvent_Id(paymentEventId);
				requestedToStartCanclePayment(peId);
			} else if (!isBlankOrNull(extRefId) && !isBlankOrNull(extTransmitId)) {

				logger.info("------extRefId------- : " + extRefId);
				paymentEventId = null;
				// Look up the payment event through the tender's external reference and transmit ids
				StringBuffer stringBuffer = new StringBuffer();
				stringBuffer.append("select PAY_EVENT_ID from CI_PAY_TNDR where PAY_TENDER_ID IN ");
				stringBuffer.append(" (SELECT PAY_TENDER_ID FROM CI_PAY_TNDR_ST where EXT_REFERENCE_ID = :extRefId ");
				stringBuffer.append(" AND EXT_TRANSMIT_ID = :extTransmitId)");
				PreparedStatement statement = createPreparedStatement(stringBuffer.toString());
				statement.bindString("extRefId", extRefId, "EXT_REFERENCE_ID");
				statement.bindString("extTransmitId", extTransmitId, "EXT_TRANSMIT_ID");
				// The event id comes from the tender row whose status record matches both external
				// ids. With no match, nothing is cancelled and cancelStatus names both ids.
				if (notNull(statement.firstRow())) {
					paymentEventId = statement.firstRow().getString("PAY_EVENT_ID");
					logger.info("------paymentEventId------- : " + paymentEventId);

					PaymentEvent_Id peId = new PaymentEvent_Id(paymentEventId);
					requestedToStartCanclePayment(peId);
				} else {
					cancelStatus = "Payment event id not found against ExternalRefId :" + extRefId
							+ " and extTransmitId : " + extTransmitId;
				}
			} else {
				rootElement.put(STRUCTURE.RESULT, "PaymentEventId, ExternalRefId and ExtTransmitId should not be null or blank");
				logger.info("PaymentEventId or ExternalRefId and ExtTransmitId should not be null or blank");
			}

		} catch (Exception exception) {
			// Once the tender cancel has started, errors propagate. Otherwise their message becomes the RESULT text.
			if (tenderCancelStarted) {
				throw exception;
			}
			cancelStatus = exception.getMessage();
		}

		// Runs whenever no exception is rethrown, so this value replaces any RESULT put earlier in
		// read.
		rootElement.put(STRUCTURE.RESULT, cancelStatus);
		return rootElement;
	}

	/**
	 * Counts the event's tenders and remembers the last one whose tender source type equals LOCK,
	 * ignoring case. Example: one LOCK tender gives cnt 1 and find true, so that tender and then
	 * its payment are cancelled and "Pass" is returned. Two tenders with one LOCK give cnt 2, so
	 * addError is called with paymentEventIdRequired. One non-LOCK tender leaves the not-eligible
	 * message, and no tenders leave cancelStatus unchanged.
	 */
	protected String requestedToStartCanclePayment(PaymentEvent_Id paymentEvent_Id) {
		PaymentEvent pe = paymentEvent_Id.getEntity();
		PaymentEventPaymentTenders pept = pe.getPaymentTenders();
		int cnt = 0;
		boolean find = false;
		String payTender = null;

		for (PaymentTender tender : pept) {
			cnt++;
			// Reaches the tender source through the tender's tender control.
			TenderControl tc = tender.getTenderControlId().getEntity();
			TenderSource ts = tc.getTenderSource().getId().getEntity();
			String tenderSourceType = ts.getTenderSourceType().trimmedValue();
			if (tenderSourceType.equalsIgnoreCase("LOCK")) {
				payTender = tender.getId().getIdValue().trim();
				find = true;

			} else {
				cancelStatus = "Paymet is not eligible for cancle";
				logger.info("------ Paymet is not eligible for cancle -------");
			}

		}

		if (cnt > 1 && find) {
			addError(MessageRepository.paymentEventIdRequired());
		} else if (cnt == 1 && find) {

			tenderCancelStarted = true;
			// The tender is cancelled first, and the payment id read from the business service
			// response is the one cancelled next.
			String payId = cancelTender(paymentEvent_Id.getIdValue().trim(), payTender);
			CMPayCancelComponent_Impl payCancelBusComp = new CMPayCancelComponent_Impl();
			logger.info("------After Tender Cancellation-------");
			payCancelBusComp.paymentCancel(payId);
			logger.info("------After Payment Cancellation-------");
			cancelStatus = "Pass";

		}
		return cancelStatus;
	}

	/**
	 * Builds a C1-PaymentEventChange request with tender status 60 and cancel reason DERR, logging
	 * the request and response XML. Returns the trimmed paymentId under payments/payment. No
	 * exception is caught here, so failures reach read's catch.
	 */
	protected String cancelTender(String peId, String payTenderId) {
		System.out.println("cancelTender starts------");
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("C1-PaymentEventChange");

		root.addElement("payEventId").addText(peId);

		Element elementTenders = root.addElement("tenders");
		Element elementTender = elementTenders.addElement("tender");
		elementTender.addElement("tenderId").addText(payTenderId);
		elementTender.addElement("tenderStatus").addText("60");
		elementTender.addElement("cancelReason").addText("DERR");
		Element elementTenderCancelInfo = elementTender.addElement("tenderCancelInformation");
		elementTenderCancelInfo.addElement("inputCancelReason").addText("DERR");

		logger.info("Generated XML-------------->" + request.asXML());

		Document result = BusinessServiceDispatcher.execute(request);
		root = result.getRootElement();
		logger.info("Result XML-------------->" + result.asXML());

		Element outPayments = root.element("payments");
		Element outPayment = outPayments.element("payment");
		logger.info("Payment from xml>>>>>>" + outPayment.asXML());

		return outPayment.elementText("paymentId").trim();

	}

}
