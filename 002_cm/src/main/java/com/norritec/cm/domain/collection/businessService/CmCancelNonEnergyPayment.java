/*
 * Cancels the payments a user selects in a cheque-details list and reports the event ids back.
 * change walks each CHEQUE_DETAILS row. For each selected row it cancels the event's first tender
 * through the C1-PaymentEventChange business service, takes that tender out of the tender control
 * balance, cancels the event's first payment with reason NEPA, and deletes PECHAR bill
 * characteristics that point at the event. It then stores the ids in tempRoot, which read turns
 * into the response.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters_Impl;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_Id;
import com.norritec.cm.domain.collection.businessComp.CmPayCancelSoa_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCancelNonEnergyPayment extends CmCancelNonEnergyPayment_Gen {
	
	/**
	 * change fills this and read reads it back; one value is held per instance. While it is null,
	 * read returns an empty element.
	 */
	DataElement tempRoot= null;
	/**
	 * Rows of the incoming CHEQUE_DETAILS list, kept from the last change call.
	 */
	ItemList<DataElement> paymentDetailList;
	/**
	 * Replaced with a new element on every read call.
	 */
	DataElement root = null;
	/**
	 * Set for each row in change. After the loop it holds the last row's PAY_ID, which becomes
	 * PAY_EVENT_ID in tempRoot.
	 */
	String payEventId;
	String payTenderId;
	String accountId;
	ServiceAgreement mstServiceAgriment;
	Bool paySw;
	/**
	 * Written by the payment query in change and read by paymentCancel, so it must be set before
	 * that call.
	 */
	String payId;
	CmPayCancelSoa_Impl cancelPay = new CmPayCancelSoa_Impl();

	public static Logger logger = LoggerFactory.getLogger(CmCancelNonEnergyPayment.class);
	
	/**
	 * Returns only PAY_EVENT_ID, the last row's id from the latest change. The comma-joined ids in
	 * PAY_EVENT_ID1 are not copied into the response.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		 root = new DataElement();
		 if (tempRoot == null) {
			 return root;
		 }
		 String payEventId1 = tempRoot.get(STRUCTURE.PAY_EVENT_ID1);
		 String payEvId = tempRoot.get(STRUCTURE.PAY_EVENT_ID);
		 payEventId1.split(",");
		 root.put(STRUCTURE.PAY_EVENT_ID, payEvId);
		
		return root;
	}
	
	protected void change(DataElement item) throws ApplicationError {
		String payEventIds = "";
		paymentDetailList = item.getList(STRUCTURE.list_CHEQUE_DETAILS.name);
		Iterator cheDellistItr = paymentDetailList.iterator();
		while (cheDellistItr.hasNext()) {
			DataElement listBody = (DataElement) cheDellistItr.next();
			payEventId = listBody.get(STRUCTURE.list_CHEQUE_DETAILS.PAY_ID);
			accountId = listBody.get(STRUCTURE.list_CHEQUE_DETAILS.ACCT_ID);
			paySw = listBody.get(STRUCTURE.list_CHEQUE_DETAILS.SELECT_PAY);
			
			// Only rows with SELECT_PAY true are cancelled. Unselected rows still add their id to
			// the joined list at the end of the loop.
			if(paySw.isTrue()) {
			
				Query<PaymentTender> getQuery = createQuery("from PaymentTender pt where pt.paymentEvent=:payEventId "); 
			     getQuery.bindId("payEventId", new PaymentEvent_Id(payEventId));
			     // Only the first tender found for the event is cancelled here.
			     payTenderId = getQuery.firstRow().getId().getIdValue();
				 
				 // The tender is cancelled before the payment. The payment is then looked up again
				 // by query rather than taken from this call's return value.
				 cancelTender(payEventId, payTenderId);
				 
				 PaymentTender_Id payTndId = new PaymentTender_Id(payTenderId);
				 PaymentTender_DTO paymentTenderDto = payTndId.getEntity().getDTO();
				 // Marks the tender as not included in the tender control balance and writes the
				 // changed DTO back to the same entity.
				 paymentTenderDto.setIsIncludedInTenderControlBalance(Bool.FALSE);
				 payTndId.getEntity().setDTO((DataTransferObject) paymentTenderDto);
				 
				 Query<Payment> paymentQuery = createQuery(" from Payment pe where pe.paymentEvent=:payEventId ");
				 paymentQuery.bindId("payEventId", new PaymentEvent_Id(payEventId));
				 // Stores the first payment of the event in payId, which paymentCancel reads.
				 payId = paymentQuery.firstRow().getId().getIdValue();
				 
				 paymentCancel(payEventId);
				 
				 // Removes bill characteristics of type PECHAR whose ad hoc value equals the event
				 // id, which is bound as a PaymentEvent_Id.
				 Query<BillCharacteristic> billQuery = createQuery("from BillCharacteristic bc where bc.id.characteristicType='PECHAR' and bc.adhocCharacteristicValue=:payEventId");
	 		     billQuery.bindId("payEventId", new PaymentEvent_Id(payEventId));
	 		     billQuery.delete();
			
			}
			
			// Example: rows with PAY_ID 101 (selected) and 102 (not selected) give "101,102," with
			// a trailing comma, and payEventId ends as 102.
			payEventIds = payEventIds + payEventId+",";
		}
		
		// Replaces the previous result, so read sees only the latest change call.
		tempRoot = new DataElement();
		tempRoot.put(STRUCTURE.PAY_EVENT_ID1, payEventIds);
		tempRoot.put(STRUCTURE.PAY_EVENT_ID, payEventId);

	}
	
	/**
	 * Sends a C1-PaymentEventChange request that sets the given tender to status 60 with cancel
	 * reason NEPA. It returns the trimmed paymentId under payments/payment in the response. A
	 * dispatch exception is logged at info level and rethrown, so the row's remaining steps in
	 * change do not run.
	 */
	public String cancelTender(String payEventId, String payTenderId) {
		
	  Document request = DocumentHelper.createDocument();

      Element root = request.addElement( "C1-PaymentEventChange" );
      root.addElement("payEventId").addText(payEventId);
      
      Element elementTenders = root.addElement("tenders");
      Element elementTender = elementTenders.addElement("tender");
      elementTender.addElement("tenderId").addText(payTenderId);
      elementTender.addElement("tenderStatus").addText("60");
      elementTender.addElement("cancelReason").addText("NEPA");
      Element elementTenderCancelInfo = elementTender.addElement("tenderCancelInformation");
      elementTenderCancelInfo.addElement("inputCancelReason").addText("NEPA");	
    
      
      try {
          Document result = BusinessServiceDispatcher.execute(request);
          root = result.getRootElement();
      } catch (Exception e) { logger.info("Exception: " + e); throw e; }
     
      Element outPayments = root.element("payments");
  	  Element outPayment = outPayments.element("payment");
      
  	return outPayment.elementText("paymentId").trim();
      
  }
	
	
	public void paymentCancel(String paymentId) {
		
		// Cancels the payment held in the payId field; the parameter is not used
		Payment_Id pay_Id = new Payment_Id(payId);
		Payment pmnt = pay_Id.getEntity();
		
		PaymentOnlineDriverParameters pParams	= new PaymentOnlineDriverParameters_Impl();
		pParams.setPayment(pmnt);
		
		// Every payment cancelled here uses cancel reason NEPA, the same code sent with the tender
		// cancel.
		PaymentCancelReason_Id pCancId = new PaymentCancelReason_Id("NEPA");
		PaymentCancelReason pCancelReason = pCancId.getEntity();
		pParams.setPaymentCancelReason(pCancelReason);

		pmnt.cancelPayment(pParams);
		
	}

}
