/*
 * Finds payment tenders by the header cheque number and lists some of them under CHEQUE_DETAILS. A
 * tender is listed when its event's first payment has status 50, the event payment date equals the
 * header cheque date and the payment lacks a PAYNE characteristic. Each row holds the event id,
 * payor account, alternate tender amount and cheque number, and the top-level element gets the
 * date, bank name and MICR id. Errors are added when no tender has the number, when a status-50
 * event is not found before any row was added, or when no status-50 payment is seen at all.
 */
package com.norritec.cm.domain.collection.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.PaymentCharacteristic;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmChequeBouncePaymentDetail extends CmChequeBouncePaymentDetail_Gen {
	ItemList<DataElement> chequeDetailList;
	DataElement dataElement,listBody;
	String chequeNbr,acctId,bankName,payEventId;
	Date payDate,payDates;
	String payorAcctId;
	BigDecimal tndrAmt;
	String micrId;
	/**
	 * Counts rows added so far across all tenders; it is checked only when a status-50 event
	 * cannot be found.
	 */
	int count=0;
	String paymentStatus;
	PaymentCharacteristic payChar=null;
	CharacteristicType_Id payCharId=null;
	String payCharacteristicType=null,charCode="I";
	/**
	 * Stays true until some tender's first payment has status 50; if it is still true after the
	 * loop, the no-payment-for-cancellation error is raised.
	 */
	boolean flag=true;
	public static Logger logger = LoggerFactory.getLogger(CmChequeBouncePaymentDetail.class);

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		dataElement=new DataElement();
		chequeNbr=getInputHeader().get(STRUCTURE.HEADER.CHECK_NBR);
		acctId=getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		payDate=getInputHeader().get(STRUCTURE.HEADER.CHEQUE_DATE);
		// The header MICR id is overwritten by each tender's own MICR id, so the output MICR_ID
		// comes from the last tender that produced a row.
		micrId=getInputHeader().get(STRUCTURE.HEADER.MICR_ID);
		bankName=getInputHeader().get(STRUCTURE.HEADER.BANK_NAME);
		chequeDetailList=dataElement.newList(STRUCTURE.list_CHEQUE_DETAILS.name);
		Query<PaymentTender> payTndrQuery=createQuery("from PaymentTender pt where pt.checkNumber=:chequeNbr");
		payTndrQuery.bindStringProperty("chequeNbr", PaymentTender.properties.checkNumber, chequeNbr);

		if(payTndrQuery.list().size()>0){
			List<PaymentTender> chequeDetails=payTndrQuery.list();
			for(PaymentTender paydetail:chequeDetails){
				micrId=paydetail.getMicrId();
				payEventId=paydetail.getPaymentEvent().getId().getIdValue();
				payorAcctId=paydetail.getPayorAccount().getId().getIdValue();
				tndrAmt=paydetail.getAltTenderAmount();
				Query<Payment> paymentQuery=createQuery(" from Payment pe where pe.paymentEvent=:payEventId ");
				paymentQuery.bindId("payEventId", new PaymentEvent_Id(payEventId));
				// Only the event's first payment is checked; an event with no payment is skipped
				// without touching flag or count.
				Payment firstPayment=paymentQuery.firstRow();
				if(isNull(firstPayment)){
					continue;
				}
				paymentStatus=firstPayment.getPaymentStatus().value();
				if(paymentStatus.equalsIgnoreCase("50")){
					flag=false;
					Query<PaymentEvent> payEventQuery=createQuery(" from PaymentEvent pe where pe.id=:payEventId");
					payEventQuery.bindId("payEventId", new PaymentEvent_Id(payEventId));
					if(payEventQuery.list().size()>0){
						List<PaymentEvent> dateDetails=payEventQuery.list();
						for(PaymentEvent paydatedetail:dateDetails){
							payDates=paydatedetail.getPaymentDate();
							Query<Payment> getPayId=createQuery("from Payment pm where pm.paymentEvent=:pevtId");
							getPayId.bindId("pevtId",new PaymentEvent_Id(payEventId));
							Payment_Id paymId=getPayId.firstRow().getId();
							if(isNull(paymId)){
								addError(MessageRepository.chequeDateNotMached());
							}
							Set payChars=paymId.getEntity().getCharacteristics().asSet();
							// Payments carrying a PAYNE characteristic are excluded from the list
							charCode="I";
							Iterator payCharIterator=payChars.iterator();
							while(payCharIterator.hasNext()){
								payChar=(PaymentCharacteristic)payCharIterator.next();
								payCharId=payChar.getId().getCharacteristicType().getId();
								payCharacteristicType=payCharId.getIdValue().trim();
								if(payCharacteristicType.equalsIgnoreCase("PAYNE")){
								charCode="U";
								}
							}

							// A compareTo result of zero means the event's payment date equals the
							// header date; a PAYNE payment (charCode U) is left out even when its
							// date matches.
							if(payDates.compareTo(payDate)==0&&charCode.equalsIgnoreCase("I")){
								count++;
								listBody=chequeDetailList.newDataElement();
								listBody.put(STRUCTURE.list_CHEQUE_DETAILS.PAY_ID,payEventId.trim());
								listBody.put(STRUCTURE.list_CHEQUE_DETAILS.ACCT_ID,payorAcctId.trim());
								// The alternate tender amount is stored as trimmed text, not as a
								// number.
								listBody.put(STRUCTURE.list_CHEQUE_DETAILS.PAYMENT_AMT,tndrAmt.toString().trim());
								listBody.put(STRUCTURE.list_CHEQUE_DETAILS.CHECK_NBR,chequeNbr.trim());
								// The top-level fields are rewritten for every matching row, so
								// with several rows they hold the values from the last one.
								dataElement.put(STRUCTURE.CHEQUE_DATE,payDate);
								dataElement.put(STRUCTURE.BANK_NAME,bankName.trim());
								dataElement.put(STRUCTURE.MICR_ID,micrId.trim());
							}

						}
					}else{
						// count reflects rows from earlier tenders only, so this error appears
						// only when nothing has been listed yet.
						if(count==0){
							addError(MessageRepository.chequeDateNotMached());
						}

					}
				}
			}
		}else{
			addError(MessageRepository.chequeNumberNotAvailable());
		}
		if(flag){
			addError(MessageRepository.paymentNotExistForCanceletion());
		}
		return dataElement;

	}
}
