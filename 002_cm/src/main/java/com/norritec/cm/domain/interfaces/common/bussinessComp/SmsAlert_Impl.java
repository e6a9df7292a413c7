/*
 * Builds an SMS text for a completed bill or for a payment event and sends it to a phone of a
 * person on the related account. callSmsServiceOnBillComp picks the bill path or the payment path
 * by which id is non-empty, gated by the BILL and PAY option values of the SMSALERT feature
 * configuration. The chosen helper fills the shared account field and returns the text. The entry
 * method then walks that account's persons and the chosen person's phones to find a number for the
 * SMS sender. Results pass between methods through instance fields, which keep their values from
 * one call to the next.
 */
package com.norritec.cm.domain.interfaces.common.bussinessComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshots;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.cm.domain.collection.businessComp.CmPayCancelSoa_Impl;
import com.norritec.cm.domain.common.InterfaceMessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

public class SmsAlert_Impl extends  GenericBusinessComponent implements SmsAlert {
	
	private final static Logger logger = LoggerFactory
			.getLogger(SmsAlert_Impl.class);
	
	/**
	 * Assigned only when a helper is called, and never cleared at the start of
	 * callSmsServiceOnBillComp, so it holds the last value assigned on this instance.
	 */
	public String message = null;
	/**
	 * Written by getBillId or getPaymentEventId and read by callSmsServiceOnBillComp to reach the
	 * account's persons.
	 */
	private Account account = null;
	private String dueDate = null;
	private String billAmount = null;
	private String billBillDate = null;
	private String phoneNo = null;
	private AccountPersons accountPerson = null;
	private Person_Id person_id = null;
	private PersonPhones person_phones = null;
	private boolean bill_status_complete  = false;
	private BillSaBalanceSnapshots saBalanceSnapshots = null;
	// This variable is used for pay id.
	private Payment payId = null;
	private String paymentDate = null;
	private String paymentAmount = null;
	/**
	 * Parses the yyyy-MM-dd text produced by the entity date's toString; the second format
	 * rewrites the same date as dd-MM-yyyy for the message.
	 */
	DateFormat userDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	DateFormat dateFormatNeeded = new SimpleDateFormat("dd-MM-yyyy");
	private CmCommonBusinessComp_Impl commomBusinessComp;
	/**
	 * Option names looked up in the SMSALERT feature configuration; an option value of Y turns on
	 * the bill or payment SMS.
	 */
	private String bill="BILL";
	private String pay="PAY";
	boolean messageFlg = false;

	public SmsAlert_Impl() {
	}

/**
 * 
 * @param billId
 * @param paymentEventId
 */

	
	public void callSmsServiceOnBillComp(String billId,
			String paymentEventId) {
		logger.info("Start Inside callSmsServiceOnBillComp method at time :"
				+ getSystemDateTime().getTime());
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		FeatureConfiguration_Id futConId = new FeatureConfiguration_Id("SMSALERT");
		FeatureConfiguration featureConfiguration = futConId.getEntity();
		// A non-empty bill id wins: when both ids are given, the payment event id is ignored.
		if (notNull(billId) && !billId.equalsIgnoreCase("")) {
			// Reads the bill's BILBASIS characteristic; the bill SMS is built only when this is
			// OK, trimmed and compared case-insensitively.
			String billBasisVal =  new CmCommonBusinessComp_Impl().getBillCharVal(new CharacteristicType_Id("BILBASIS").getEntity(), new Bill_Id(billId));
				
		String optionValueBill = commomBusinessComp.getFeatureConfigOptVal(featureConfiguration,bill);

			if((optionValueBill.equalsIgnoreCase("Y") && (billBasisVal!=null && billBasisVal.trim().equalsIgnoreCase("OK"))))	{
						message = getBillId(billId);	
					}
			 
		} else if (notNull(paymentEventId)
				&& !paymentEventId.equalsIgnoreCase("")) {
			// Payment path: the only gate is a PAY option value of Y.
			String optionValuePay = commomBusinessComp.getFeatureConfigOptVal(featureConfiguration,pay);
			 if(optionValuePay.equalsIgnoreCase("Y")){
				 message = getPaymentEventId(paymentEventId);
			 }
		} else {
			logger.info("Please enter billId or paymentEventId");
		}
		// Persons and phones are looked up only when some message text exists.
		if (notNull(message)) {
			accountPerson = account.getPersons();
			for (Iterator<AccountPerson> iterator = accountPerson.iterator(); iterator
					.hasNext();) {
				AccountPerson person =  iterator.next() ;
				// Keeps the first AccountPerson whose trimmed account id equals this account's id;
				// the break stops at that first match.
				if ((person.getId().getAccountId().getIdValue().trim()).equals(account
						.getId().getIdValue().trim())){
					person_id = person.getId().getPersonId();
					break;
				}
			}
			// Loads the chosen person's phones; the first phone whose person id matches is used,
			// with no check of phone type.
			person_phones = person_id.getEntity().getPhones();
			for (Iterator<PersonPhone> personPhones = person_phones.iterator(); personPhones
					.hasNext();) {
				PersonPhone person = personPhones
						.next();
				if ((person.getId().getPersonId().getIdValue().trim())
						.equals(person_id.getIdValue().trim())) {
					phoneNo = person.getPhone();
					break;
				}
			}
			//If phone no present then for call the sms service and sending sms.
			if (notNull(phoneNo)) {
				// The sender is called only when a phone number was found.
				CmBusinessComponentSMSSender_Impl sms = new CmBusinessComponentSMSSender_Impl();
				sms.ValidatingandExecutingSMSSenderService(phoneNo, message);
			}
		}
		logger.info("End Inside callSmsServiceOnBillComp method"
				+ "at time :" + getSystemDateTime().getTime());
	}

	
	/**
	 * Returns null unless the bill's status is complete; otherwise it sets account and the date
	 * and amount fields and returns the filled-in message.
	 */
	private String getBillId(String billId) {
		logger.info("Start Inside getBillId method"
				+ "at time :" + getSystemDateTime().getTime());
		String billMessage = null;
		Bill_Id bill_Id = new Bill_Id(billId);
		bill_status_complete= bill_Id.getEntity().getBillStatus()
				.isComplete();
		if(bill_status_complete){
		saBalanceSnapshots=bill_Id.getEntity().getSaBalanceSnapshots();
		 double billamt =0.00;
		// Sums the payoff amounts of the bill's SA balance snapshots, skipping SA types ACD-NE,
		// MT-S-NE, BILL-NE and EST-NE; for example, snapshots of 120.40 (another type) and 30.00
		// (BILL-NE) give 120.40.
		for (Iterator <BillSaBalanceSnapshot> sa=saBalanceSnapshots.iterator();sa.hasNext();){
			BillSaBalanceSnapshot saList= sa.next();
			ServiceAgreement_Id agreement_Id= new ServiceAgreement_Id(saList.getId().getServiceAgreementId().getIdValue());
			ServiceAgreementType type= agreement_Id.getEntity().getServiceAgreementType();
			String saTypeNonEnergy = type.getId().getSaType().trim();
			if(!(saTypeNonEnergy.equals("ACD-NE") || saTypeNonEnergy.equals("MT-S-NE") || saTypeNonEnergy.equals("BILL-NE") || saTypeNonEnergy.equals("EST-NE"))){
				// Each amount passes through its string form into a double before it is added.
				billamt += Double.parseDouble((saList.getPayoffAmount().getAmount().toString()));
			}
		}
		BigDecimal decimal=BigDecimal.valueOf(billamt);
			// Rounds to whole units, half up: 120.40 becomes 120 and 120.50 becomes 121.
			decimal = decimal.setScale(0,BigDecimal.ROUND_HALF_UP);
			billAmount = String.valueOf(decimal);
		account= bill_Id.getEntity().getAccount();
		
		//Get the due date from the entity level response.
				try{
				// If parsing throws, the exception is only logged and the later assignments are
				// skipped, so dueDate can stay in raw form and billBillDate can keep its earlier
				// value.
				dueDate = bill_Id.getEntity().getDueDate().toString();
				Date date = userDateFormat.parse(dueDate);
		 dueDate = dateFormatNeeded.format(date);
				billBillDate = bill_Id.getEntity().getBillDate().toString();
				date = userDateFormat.parse(billBillDate);
			 billBillDate = dateFormatNeeded.format(date);
				}catch(Exception e){
					logger.info(e.getMessage());
				}
				// Fills the bill template with the account id, bill date, rounded amount and due
				// date.
				billMessage = InterfaceMessageRepository.billCompByBillId(account.getId().getIdValue(), billBillDate, billAmount, dueDate);
			// Removes every brace from the returned text.
			billMessage = billMessage.replace("{", "");
			billMessage = billMessage.replace("}", "");
		}
		logger.info("End Inside getBillId method"
				+ "at time :" + getSystemDateTime().getTime());
		return billMessage;
	}

	/**
	 * Returns null when no payment belongs to the event; otherwise it sets payId, account and the
	 * payment fields and returns the filled-in message.
	 */
	private String getPaymentEventId(String paymentEventId) {
		logger.info("Start Inside getPaymentEventId method"
				+ "at time :" + getSystemDateTime().getTime());
		String paymentEventIdMessage = null;
		PaymentEvent_Id event_Id = new PaymentEvent_Id(paymentEventId);
		Query<Payment> getPayId = createQuery("from Payment pm where pm.paymentEvent=:pevtId");
		getPayId.bindId("pevtId", event_Id);
		// Runs the query with list() to test for rows; only the first row is used when several
		// payments share the event.
		if (getPayId.list().size() > 0) {
			Payment_Id paymId = getPayId.firstRow().getId();
			payId = paymId.getEntity();
		} else {
			return null;
		}
		//Get the payment date from the entity level response.
		try{
			// A parse failure is only logged, leaving paymentDate unformatted.
			paymentDate = event_Id.getEntity().getPaymentDate().toString();
			Date date = userDateFormat.parse(paymentDate);
			paymentDate = dateFormatNeeded.format(date);
		}catch (Exception e) {
				logger.info(e.getMessage());
			}
		account = payId.getAccount();
		// The payment amount goes into the message as its string form, without the rounding used
		// for bills.
		paymentAmount = payId.getPaymentAmount().getAmount().toString();
		paymentEventIdMessage = InterfaceMessageRepository.billCompByPaymentEventId(paymentAmount, paymentDate, account.getId().getIdValue());
		paymentEventIdMessage = paymentEventIdMessage.replace("{", "");
		paymentEventIdMessage = paymentEventIdMessage.replace("}", "");
		logger.info("End Inside getPaymentEventId method"
				+ "at time :" + getSystemDateTime().getTime());
		return paymentEventIdMessage;
	}
	/**
	 * Uses no fields of this class; it passes the payment event id straight to the
	 * payment-cancellation component.
	 */
	public void soaHitForPayment(String paymentEventId){
		//Calls the SOA service for payment cancellation.
		CmPayCancelSoa_Impl soa_Impl=new CmPayCancelSoa_Impl();
		soa_Impl.CallSoaForPayCancel(paymentEventId);
	}
}
