/*
 * When its required flag is YES, this algorithm tells the customer by SMS or email that a cheque
 * payment was cancelled. The framework passes in the account, payment, amount and cancel reason
 * through the setters and then calls invoke. invoke reads payment and payCancelReason, so both
 * must be set first. It takes the first CHEK tender on the payment's event and uses the reason's
 * NSF flag and the tender's NSFAMOUN characteristic to decide whether to notify. It then finds the
 * account's person and mobile numbers, fills the message template, and hands it to sendSMSorEmail,
 * which builds a CmEmailOrSmsSender request and runs it through BusinessServiceDispatcher.
 */
package com.norritec.cm.domain.payCancellation;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.customerClass.algorithm.payCancel.CustomerClassPaymentCancellationAlgorithmSpot;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmPaymentCancellationSMSorEmail_Impl extends CmPaymentCancellationSMSorEmail_Gen implements CustomerClassPaymentCancellationAlgorithmSpot{
	/**
	 * These are inputs from the setters. invoke later replaces acct with the cheque tender's payor
	 * account.
	 */
	Account acct = null;
	Payment payment = null;
	PaymentEvent payEvent = null;
	Money paymentAmount = null;
	PaymentCancelReason payCancelReason = null;

	/**
	 * invoke fills these working values and they stay on the instance after it returns. smsContent
	 * is the filled template and consumerMobileList holds the numbers found for the person.
	 */
	String acct_Id = ""; 
	String chequeAmount = ""; 
	String paymentCancelReason = ""; 
	String chequeNumber = ""; 
	String paymentTenderType = ""; 
	String emailOrSms = ""; 
	String smsContent = ""; 
	List<String> consumerMobileList;

	private static final Logger logger = LoggerFactory.getLogger(CmPaymentCancellationSMSorEmail.class);

	@Override
	public void setAccount(Account account) {
		acct = account;
	}

	@Override
	public void setPayment(Payment pay) {
		payment = pay;
	}

	@Override
	public void setPaymentAmount(Money amount) {
		paymentAmount = amount;
	}

	@Override
	public void setPaymentCancelReason(PaymentCancelReason reason) {
		payCancelReason = reason;
	}

	@Override
	public void invoke() {
		// Only YES, compared ignoring case, turns notification on. Any other value makes invoke
		// return without doing anything.
		String isRequired = getIsRequired().trim();
		emailOrSms = getEmailOrSMS().trim();
		if (isRequired.equalsIgnoreCase("YES")) {
			payEvent = payment.getPaymentEvent();
			
			// A payment with no event has no tenders to inspect, so nothing is sent.
			if (!notNull(payEvent)) {
				return;
			}
			// Tenders of other types are skipped. Once a CHEK tender is found, invoke returns
			// after handling it, whether or not a message went out.
			Iterator<PaymentTender> payTenderIterator = payEvent.getPaymentTenders().asSet().iterator(); 
			PaymentTender payTender = null;
			while (payTenderIterator.hasNext()){
				payTender = payTenderIterator.next();
				paymentTenderType = payTender.getTenderType().getId().getIdValue().trim();
				if (paymentTenderType.equals("CHEK")) {
					// The payor account on the tender decides whose persons are contacted, not the
					// account passed to setAccount.
					acct = payTender.getPayorAccount();
					acct_Id = acct.getId().getIdValue().toString().trim();
					String tenderStatus = payTender.getTenderStatus().getLookupValue().getId().getFieldValue().trim();
					logger.info("############# Tender Type CHEK status is (" + tenderStatus + ")"+tenderStatus);
		
					paymentCancelReason = payCancelReason.fetchLanguageDescription().trim();
					logger.info("Payment Cancellation Reason is : " + paymentCancelReason);
					
					boolean chequeCancelWithNSF = false;
					boolean isNSFHandlingCharExist = false;
					
					chequeCancelWithNSF = payCancelReason.getIsNsfCharge().asJavaBoolean(); 
					logger.info(" ################## Cheque Chancel With NSF is " + chequeCancelWithNSF );
					
					isNSFHandlingCharExist = checkNSFHandlingCharOnPaymentTender(payTender);
					
					Person_Id perId = new Person_Id("");
					
					// Notify when the reason carries no NSF charge, or when it does and the tender
					// already has the NSFAMOUN characteristic. For example, an NSF reason on a
					// tender without that characteristic falls through to the return below and
					// nothing is sent.
					if ((chequeCancelWithNSF && isNSFHandlingCharExist)|| !chequeCancelWithNSF) {							
						chequeNumber = payTender.getCheckNumber().trim();
						chequeAmount = (payTender.getTenderAmount()).getAmount().toString().trim();
						logger.info("################# Checque Amount is "+ chequeAmount + "INR ");
						logger.info("############# Tender Type Cheque Number is (" + chequeNumber + ")");
						logger.info("############# Tender Type Cheque Cancel Reason is (" + payCancelReason + ")");
						logger.info("############# Tender Type Cheque status is (" + tenderStatus + ")");
		
						AccountPersons acctPersons = acct.getPersons();
		
						// Stops at the first account person whose Person entity resolves. If none
						// resolves, perId keeps the last person's id, or the empty id made above
						// when the account has no persons.
						for (AccountPerson acctPer : acctPersons){
							perId = acctPer.getId().getPersonId();
							logger.info("################## Person Id of the Consumer is " + perId);
							if (notNull(perId.getEntity())) {
								break;
							}
						}
		
						consumerMobileList = getMobileNumber(perId);
						// A message, SMS or email alike, is sent only when at least one usable
						// mobile number was found.
						if (consumerMobileList != null && consumerMobileList.size() > 0) {
							// Fills %1 with the cheque number and %2 with the amount. For example,
							// the template 'Cheque %1 for %2 cancelled' with cheque 004512 and
							// amount 1500.00 becomes 'Cheque 004512 for 1500.00 cancelled'.
							smsContent = getSMSorEmailContent().trim().replace("%1",chequeNumber).replace("%2",chequeAmount);
							   
							logger.info("################ SMS Content is  ---->" + smsContent);
							sendSMSorEmail(consumerMobileList,smsContent,emailOrSms,perId);
						}
						return;
					}
					// Only the first cheque tender is considered
					return;
				}
			}
			
		}
	}

	/**
	 * Returns true as soon as it finds a characteristic whose type id, trimmed and ignoring case,
	 * is NSFAMOUN. An empty characteristic set gives false.
	 */
	private boolean checkNSFHandlingCharOnPaymentTender(PaymentTender payTndr) {
		boolean nsfCharExist = false;
		Set<PaymentTenderCharacteristic> payTenderCharSet = payTndr.getCharacteristics().asSet();
		Iterator<PaymentTenderCharacteristic> itr = payTenderCharSet.iterator();
		PaymentTenderCharacteristic payTenderChar = null;
		while (itr.hasNext()){
			payTenderChar = itr.next();
			if (notNull(payTenderChar)
					&& payTenderChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("NSFAMOUN")) {
				nsfCharExist = true;
				logger.info("##################### NSF Handling Charge Char exist on PaymentTenderChar. #######################");
				break;
			}
		}
		
		return nsfCharExist;
	}

	/**
	 * Keeps only phones of type MOB. A number longer than ten characters loses just its first
	 * character and is then kept if at least ten remain. So 09876543210 becomes 9876543210 and is
	 * kept, 98765432 is dropped, and +919876543210 becomes 919876543210.
	 */
	private ArrayList<String> getMobileNumber(Person_Id perId) {
		String mobileNumb = null;
		ArrayList<String> phoneList = new ArrayList<String>();
		PersonPhones perPhones = null;
		perPhones = perId.getEntity().getPhones();
		for (PersonPhone perPhone : perPhones){
			if (!perPhone.getPhoneType().getId().getIdValue().equalsIgnoreCase("MOB")) {
				continue;
			}
			mobileNumb = perPhone.getId().getEntity().getPhone().trim();
			if (mobileNumb.trim().length() > 0) {
				mobileNumb = mobileNumb.length() > 10 ? mobileNumb.substring(1): mobileNumb;
				if (mobileNumb.length() >= 10) {
					phoneList.add(mobileNumb);
				}
			}
		}
		logger.info("############### MobileNumbers List "+phoneList);
		return phoneList;
		
	}

	/**
	 * In SMS mode only the first number in the list is used, with 91 put in front. In EMAIL mode
	 * the list is ignored and the person's email address and the configured subject are used
	 * instead.
	 */
	private void sendSMSorEmail(List<String> mobList, String msgContent,String smsOrEmail, Person_Id perId) {
		Document request = DocumentHelper.createDocument();
		
		Element root = request.addElement("CmEmailOrSmsSender");
		if (mobList != null && mobList.size() > 0 && smsOrEmail.equalsIgnoreCase("SMS")) {
			String mobile = mobList.get(0);
			
			if (mobile.trim().length() > 0) {
				root.addElement("emailOrSMS").addText(emailOrSms);
				root.addElement("phone").addText(new StringBuilder("91").append(mobile).toString());
				root.addElement("content").addText(msgContent.trim());
			}
		} else if (smsOrEmail.equalsIgnoreCase("EMAIL")) {
			// No email elements are added when the person has no email address.
			String emailAddress = CommonUtils.CheckNull(perId.getEntity().getEmailAddress()).trim();
			if (notNull(emailAddress) && emailAddress.length() > 0) {
				String emailSubject = CommonUtils.CheckNull(getEmailSubject()).trim();
				
				root.addElement("emailOrSMS").addText(emailOrSms);
				root.addElement("emailId").addText(emailAddress);
				root.addElement("subject").addText(emailSubject);
				root.addElement("content").addText(msgContent.trim());
			} 
		}
		
				
		// The request is executed whichever branch ran. With an empty number, no address, or a
		// mode other than SMS or EMAIL, the service receives only the root element.
		Document	response = BusinessServiceDispatcher.execute(request);
		logger.info("############## "+smsOrEmail+" sent successfully. !!!!!!!!");
		root =response.getRootElement();
		
		
	}
}
