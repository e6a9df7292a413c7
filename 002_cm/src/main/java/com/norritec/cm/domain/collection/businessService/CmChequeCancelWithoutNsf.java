/*
 * Cancels the cheque payment events a user ticks in a grid and remembers which ones were
 * processed, so the next read can report them. change walks the CHEQUE_DETAILS rows. For each
 * selected row it finds the event's first tender and payment and checks the tender control's
 * staging status. It then cancels the tender through a business service call, cancels the payment
 * with a fixed reason code, and excludes the tender from the tender control balance. Finally it
 * stores the processed ids in tempRoot, which read copies into its returned element, so read
 * reflects the latest change made on the same instance.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ActionFlagLookup;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters_Impl;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_Id;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_Id;
import com.norritec.cm.domain.collection.businessComp.CmPayCancelSoa_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmChequeCancelWithoutNsf extends CmChequeCancelWithoutNsf_Gen {
	
	/**
	 * change fills this and read reads it back; one value is held per instance. While it is null,
	 * read returns an empty element.
	 */
	DataElement tempRoot = null;
	ItemList<DataElement> chequeDetailList;
	DataElement root = null;
	/**
	 * payEventId, accountId, paySw, checkNumber and paymentAmt are overwritten for every grid row,
	 * while payTenderId and payId are set only for selected rows. After the loop they hold the
	 * values of the last row that set them.
	 */
	String payEventId;
	String payTenderId;
	String accountId;
	ServiceAgreement mstServiceAgriment;
	Bool paySw;
	String payId;
	PaymentTenderCharacteristic payTndrChar = null;
	CharacteristicType_Id payTndrCharId = null;
	String payTndrCharacteristicType = null;
	Date chequeDate = null;
	String checkNumber = null;
	String paymentAmt = null;
	ActionFlagLookup actionFlg = null;
	CmPayCancelSoa_Impl cancelPay = new CmPayCancelSoa_Impl();
	
	public static Logger logger = LoggerFactory.getLogger(CmChequeCancelWithNsf.class);

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		root = new DataElement();
		if (tempRoot == null) {
			return root;
		}
		String payEventId1 = (String) tempRoot.get(STRUCTURE.PAY_EVENT_ID1);
		String payEvId = (String) tempRoot.get(STRUCTURE.PAY_EVENT_ID);
		String[] payEvents = payEventId1.split(",");
		// Only PAY_EVENT_ID goes into the result. After change it holds the PAY_ID of the last
		// grid row, whether or not that row was selected.
		root.put(STRUCTURE.PAY_EVENT_ID, payEvId);
		return root;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void change(DataElement item) throws ApplicationError {

		// Collects the ids of cancelled events, each followed by a comma. For example, rows A
		// (selected), B (not) and C (selected) give "A,C,". It stays empty when no row is
		// selected.
		String payEventIds = "";
		//Create List Variable for Grid
		chequeDetailList = (ItemList<DataElement>) item.getList(STRUCTURE.list_CHEQUE_DETAILS.name);
		chequeDate = (Date) item.get(STRUCTURE.CHEQUE_DATE);
		for (Iterator<?> cheDellistItr = chequeDetailList.iterator(); cheDellistItr.hasNext();) {
			DataElement listBody = (DataElement) cheDellistItr.next();
			// The row's PAY_ID column is used as a payment event id, as the PaymentEvent_Id
			// bindings below show.
			payEventId = (String) listBody.get(STRUCTURE.list_CHEQUE_DETAILS.PAY_ID);
			accountId = (String) listBody.get(STRUCTURE.list_CHEQUE_DETAILS.ACCT_ID);
			paySw = (Bool) listBody.get(STRUCTURE.list_CHEQUE_DETAILS.SELECT_PAY);
			checkNumber = (String) listBody.get(STRUCTURE.list_CHEQUE_DETAILS.CHECK_NBR);
			paymentAmt = (String) listBody.get(STRUCTURE.list_CHEQUE_DETAILS.PAYMENT_AMT);
			//Only process payment events selected in the grid
			if (paySw.isTrue()) {
				Query<PaymentTender> getQuery = createQuery("from PaymentTender pt where pt.paymentEvent=:payEventId ");
				getQuery.bindId("payEventId", (StringId) new PaymentEvent_Id(payEventId));
				// Only the event's first tender is used; both its id and its tender control id
				// come from firstRow.
				payTenderId = getQuery.firstRow().getId().getIdValue();
				TenderControl_Id tndCtrId = (TenderControl_Id) (getQuery.firstRow()).getTenderControlId();
				// Finds that tender control only if its staging status equals '10'. An empty
				// result adds the todaysTenderControlOpenChek error.
				Query<TenderControl> getTcQuery = createQuery("from TenderControl tc where tc.id=:tndrId and tc.tenderControlStagingStatus='10'");
				getTcQuery.bindId("tndrId", (StringId) tndCtrId);
				if (getTcQuery.list().size() == 0) {
					addError(MessageRepository.todaysTenderControlOpenChek());
				}
				//Tender And Payment Cancelation
				cancelTender(payEventId, payTenderId);
				// As with the tender, only the event's first Payment is taken. Its id must be
				// stored in payId before paymentCancel runs, because that method reads the field.
				Query<Payment> paymentQuery = createQuery(" from Payment pe where pe.paymentEvent=:payEventId ");
				paymentQuery.bindId("payEventId", (StringId) new PaymentEvent_Id(payEventId));
				payId = paymentQuery.firstRow().getId().getIdValue();
				paymentCancel(payEventId);
				//Exclude the tender from the tender control balance
				PaymentTender_Id payTndId = new PaymentTender_Id(payTenderId);
				// The tender DTO is read, changed and written back, so that the flag change is
				// applied to the entity through setDTO.
				PaymentTender_DTO paymentTenderDto = payTndId.getEntity().getDTO();
				paymentTenderDto.setIsIncludedInTenderControlBalance(Bool.FALSE);
				payTndId.getEntity().setDTO((DataTransferObject) paymentTenderDto);
				payEventIds = payEventIds + payEventId + ",";
			}
		}
		// tempRoot is replaced after every call, even when no row is selected, so read always
		// shows the result of the latest change.
		tempRoot = new DataElement();
		tempRoot.put(STRUCTURE.PAY_EVENT_ID1, payEventIds);
		tempRoot.put(STRUCTURE.PAY_EVENT_ID, payEventId);
	}

	/**
	 * Builds a C1-PaymentEventChange request for one tender, setting its status to "60" and both
	 * cancel reason fields to "NSFW", and runs it through BusinessServiceDispatcher. It returns
	 * the trimmed paymentId found under payments/payment in the response.
	 */
	public String cancelTender(String payEventId, String payTenderId) {
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("C1-PaymentEventChange");
		root.addElement("payEventId").addText(payEventId);
		Element elementTenders = root.addElement("tenders");
		Element elementTender = elementTenders.addElement("tender");
		elementTender.addElement("tenderId").addText(payTenderId);
		elementTender.addElement("tenderStatus").addText("60");
		elementTender.addElement("cancelReason").addText("NSFW");
		Element elementTenderCancelInfo = elementTender.addElement("tenderCancelInformation");
		elementTenderCancelInfo.addElement("inputCancelReason").addText("NSFW");

		try {
			Document result = BusinessServiceDispatcher.execute(request);
			// The local root now points at the response root, so the element lookups below read
			// the response, not the request.
			root = result.getRootElement();
		} catch (Exception e) {
			// An exception is logged at info level and rethrown.
			logger.info("Exception: " + e);
			throw e;
		}
		
		Element outPayments = root.element("payments");
		Element outPayment = outPayments.element("payment");
		String statusPaymentId = outPayment.elementText("paymentId").trim();
		return statusPaymentId;
	}

	/**
	 * Cancels the Payment whose id is in the payId field by calling the entity's cancelPayment
	 * with driver parameters that carry the payment and the NSFW cancel reason.
	 */
	public void paymentCancel(String paymentId) {

		Payment_Id pay_Id = new Payment_Id(payId);
		Payment pmnt = pay_Id.getEntity();
		PaymentOnlineDriverParameters pParams = (PaymentOnlineDriverParameters) new PaymentOnlineDriverParameters_Impl();
		pParams.setPayment(pmnt);
		PaymentCancelReason pCancelReason = new PaymentCancelReason_Id("NSFW").getEntity();
		pParams.setPaymentCancelReason(pCancelReason);
		pmnt.cancelPayment(pParams);

	}
}
