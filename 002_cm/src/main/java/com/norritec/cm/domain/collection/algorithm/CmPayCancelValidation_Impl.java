/*
 * Validates a payment cancellation against the login user's groups, then calls a cancellation
 * service for payments in status 60. invoke reads the tender type of the payment's event. For
 * tenders other than CHEK and BNKD, it calls getPayUserGroupId, which fills the shared group
 * fields, and checks them. A payment with characteristics needs a HEADCSH group; one without needs
 * CASHIER-CC. After these checks it finds the Payment on the same event and calls
 * CallSoaForPayCancel when that payment's status is 60. setPayment must be called before invoke;
 * the account, amount and reason setters store nothing.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.payCancel.CustomerClassPaymentCancellationAlgorithmSpot;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.PaymentCharacteristic;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.cm.domain.collection.businessComp.CmPayCancelSoa_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.util.CmCallWS;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmPayCancelValidation_Impl extends CmPayCancelValidation_Gen implements CustomerClassPaymentCancellationAlgorithmSpot {
	
	Logger logger = LoggerFactory.getLogger(CmPayCancelValidation_Impl.class);
	/**
	 * Payment being cancelled; it is set by setPayment and dereferenced at the start of invoke.
	 */
	Payment paym = null;
	/**
	 * userGroupIdH only ever holds a HEADCSH group and userGroupIdC a CASHIER-CC group; none of
	 * these three fields is cleared at the start of invoke.
	 */
	UserGroup_Id userGroupIdH = null;
	UserGroup_Id userGroupIdC = null;
	/**
	 * After getPayUserGroupId this holds CASHIER-CC if the user has it, else HEADCSH, else the
	 * last group iterated.
	 */
	UserGroup_Id userGroupId = null; 
	String outMessageIdNa="";
	StringBuffer xmlMsg = new StringBuffer();
	final String userName = "HSYS";
	
	CmCallWS callWs = new CmCallWS();
	/**
	 * Helper whose CallSoaForPayCancel sends the cancellation request by payment event id.
	 */
	CmPayCancelSoa_Impl cancelPay = new CmPayCancelSoa_Impl();
	
	@Override
	public void setAccount(Account account) {
		
	}

	@Override
	public void setPayment(Payment payment) {
		this.paym = payment;
		
	}

	@Override
	public void setPaymentAmount(Money paymentAmount) {
		
	}

	@Override
	public void setPaymentCancelReason(PaymentCancelReason arg0) {
		
	}

	@Override
	public void invoke() {
		logger.info("CmPayCancelValidation_Impl @invoke Start............");
		String paymentEventId = null;
		String tendertype = null;
		PaymentCharacteristic payChar = null;
		CharacteristicType_Id payCharId = null;
		// The event id drives both the tender lookup and the later Payment query.
		paymentEventId = paym.getPaymentEvent().getId().getIdValue();
		// Reads the tender type for the event; if the event has several tenders, only the first
		// returned row is used.
		String custDetailQuery = "select Tender_type_cd as PAY from ci_pay_tndr where PAY_EVENT_ID=:payId";
		PreparedStatement CustDetail = createPreparedStatement(custDetailQuery);
		CustDetail.bindId("payId", new PaymentEvent_Id(paymentEventId));
		SQLResultRow firstRow = CustDetail.firstRow();
		if (notNull(firstRow))
			tendertype = firstRow.getString("PAY");
		
		// Cheque and bank-draft tenders skip the group checks entirely; trimming copes with padded
		// codes.
		if (!tendertype.trim().equals("CHEK") && !tendertype.trim().equals("BNKD")) {
			Payment_Id paymId =   paym.getId();
			Set payChars = paymId.getEntity().getCharacteristics().asSet();
			//getting login user groups
			getPayUserGroupId();
			//if payment does not have characteristics then check for login user
			//groups.
			if(!payChars.isEmpty()){
			for (Iterator i = payChars.iterator(); i.hasNext();) {
				payChar = (PaymentCharacteristic) i.next();
				payCharId = payChar.getDTO().getId().getCharacteristicType().getId();
				// Without a HEADCSH group, one error is added per characteristic, so a payment
				// with two characteristics gets two copies.
				if (notNull(userGroupIdH)) {
					if (payCharId.toString().trim().equals("PAYNE") && !userGroupIdH.getIdValue().trim().equals("HEADCSH")) {
						addError(MessageRepository.NeHeadCashierCheck());
					}
				} else {
					addError(MessageRepository.NeHeadCashierCheck());
				}
			}
			}else
			{
				// Example: a HEADCSH-only user has userGroupId = HEADCSH and gets this error,
				// while a CASHIER-CC user gets no error.
				if((notNull(userGroupId) && !userGroupId.getIdValue().trim().equals("CASHIER-CC"))) {
					addError(MessageRepository.paymentEventIdRequired());
				}
				if((notNull(userGroupIdC) && !userGroupIdC.getIdValue().trim().equals("CASHIER-CC"))) {
					addError(MessageRepository.paymentEventIdRequired());
				}
				
			}
		}
		logger.info("CmPayCancelValidation_Impl @invoke CancelSOA WebService Start.......paymentEventId....."+paymentEventId);
		// Loads the Payment on the same event; firstRow is run again for each use in the condition
		// below.
		Query<Payment> paymentQuery = createQuery(" from Payment pe where pe.paymentEvent=:payEventId ");
		paymentQuery.bindId("payEventId", new PaymentEvent_Id(paymentEventId));
		if(notNull(paymentQuery.firstRow())) {
			// Cancellation is sent only when an entity exists and its trimmed payment status is
			// "60".
			if(notNull(paymentQuery.firstRow().getId().getEntity()) && "60".equals(paymentQuery.firstRow().getId().getEntity().getPaymentStatus().trimmedValue()) ) {
				logger.info("Payment Cancellation against PaymentEvent Id START: " + paymentEventId);
				cancelPay.CallSoaForPayCancel(paymentEventId);
				logger.info("Payment Cancellation against PaymentEvent Id END: " + paymentEventId);
				}
		}
		logger.info("CmPayCancelValidation_Impl @invoke CancelSOA WebService End....  ....paymentEventId...."+paymentEventId);
		logger.info("CmPayCancelValidation_Impl @invoke END............");
		
	}
	/**
	 * Keeps a HEADCSH group in userGroupIdH and a CASHIER-CC group in userGroupIdC, whatever
	 * their set iteration order; userGroupId is then CASHIER-CC, else HEADCSH.
	 */
	private UserGroup_Id getPayUserGroupId() {
		logger.info("CmPayCancelValidation_Impl getPayUserGroupId Start............");
		Set userGroups = getActiveContextUser().
		getGroups().asSet() ; 
		for(Iterator j = userGroups.iterator(); j.hasNext(); ){
		UserGroupUser userGroup = (UserGroupUser)j.next();
		   // userGroupId is overwritten on every pass, so after the loop it holds the last group
		   // iterated.
		   userGroupId = userGroup.getId().getUserGroupId();
		   if(userGroupId.getIdValue().trim().equals("HEADCSH")){
		     userGroupIdH = userGroupId;}
		   else if(userGroupId.getIdValue().trim().equals("CASHIER-CC")){
		     userGroupIdC = userGroupId;}
		 
		}
		// CASHIER-CC takes priority over HEADCSH when the user has both groups.
		if(notNull(userGroupIdC)){
		     return userGroupId = userGroupIdC;}
		if(notNull(userGroupIdH)){
		     return userGroupId = userGroupIdH;}
		logger.info("CmPayCancelValidation_Impl getPayUserGroupId End............");
		// Reached only when the user has neither group: it returns the last group iterated, or
		// null when the user has no groups.
		return userGroupId;
	}
	
	
	
	


}
