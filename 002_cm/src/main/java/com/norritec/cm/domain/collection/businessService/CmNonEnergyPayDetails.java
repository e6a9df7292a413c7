/*
 * Lists non-energy cheque payments for an account. read takes the cheque number, account id,
 * cheque date, MICR id and bank name from the input header and validates the account through
 * CmAccountIdSearch_Impl. It then walks the account's payment tenders and resolves each tender to
 * its payment and that payment's status. Qualifying payments become rows of the cheque details
 * list, and header values are copied into the top-level element. The current tender's event id,
 * amount and status live in instance fields that each loop pass overwrites, while count tracks the
 * rows added.
 */
package com.norritec.cm.domain.collection.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.cm.domain.collection.businessComp.CmAccountIdSearch_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;

import java.util.Iterator;
import java.util.List;

/**
 * Customer Non Energy Payment Details.
 */
public class CmNonEnergyPayDetails extends CmNonEnergyPayDetails_Gen {

	ItemList<DataElement> paymentDetailList;
	DataElement dataElement;
	DataElement listBody;
	String chequeNbr;
	String acctId;
	String bankName;
	String payEventId;
	Date payDate;
	String payorAcctId;
	String micrId;
	BigDecimal paymentAmt;
	String paymentStatus;
	/**
	 * Number of rows added to the cheque details list. A value of zero after the loop means no
	 * tender qualified.
	 */
	int count = 0;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		this.dataElement = new DataElement();

		this.chequeNbr = getInputHeader().get(CmNonEnergyPayDetails_Gen.STRUCTURE.HEADER.CHECK_NBR);
		this.acctId = getInputHeader().get(CmNonEnergyPayDetails_Gen.STRUCTURE.HEADER.ACCT_ID);
		this.payDate = getInputHeader().get(CmNonEnergyPayDetails_Gen.STRUCTURE.HEADER.CHEQUE_DATE);
		this.micrId = getInputHeader().get(CmNonEnergyPayDetails_Gen.STRUCTURE.HEADER.MICR_ID);
		this.bankName = getInputHeader().get(CmNonEnergyPayDetails_Gen.STRUCTURE.HEADER.BANK_NAME);
		CmAccountIdSearch_Impl acctSearch = new CmAccountIdSearch_Impl();
		// Check the Account ID
		List listElement = acctSearch.checkAccountId(this.acctId);
		// If the account search returns nothing, the method reports data not available and builds
		// no list.
		if (listElement.size() == 0) {
			addError(MessageRepository.dataNotAvailable());
		} else {
			this.paymentDetailList = dataElement.newList(CmNonEnergyPayDetails_Gen.STRUCTURE.list_CHEQUE_DETAILS.name);
			// Tenders are matched by payor account, so every tender paid by this account is
			// checked.
			Query<PaymentTender> payTndrQuery = createQuery("from PaymentTender pt where pt.payorAccount=:acctId");
			payTndrQuery.bindId("acctId", (StringId) new Account_Id(this.acctId));
			if (payTndrQuery.list().size() > 0) {
				List<PaymentTender> acctDetails = payTndrQuery.list();
				for (Iterator iterator = acctDetails.iterator(); iterator.hasNext();) {
					PaymentTender accDetail = (PaymentTender) iterator.next();
					this.payEventId = accDetail.getPaymentEvent().getId().getIdValue();
					// The listed amount comes from the alternate tender amount, not the tender
					// amount.
					this.paymentAmt = accDetail.getAltTenderAmount();
					Query<Payment> getPayId = createQuery("from Payment pm where pm.paymentEvent=:pevtId");
					getPayId.bindId("pevtId", (StringId) new PaymentEvent_Id(this.payEventId));
					// A payment event without a payment leaves paymId null and adds an error below.
					Payment payment = getPayId.firstRow();
					Payment_Id paymId = isNull(payment) ? null : payment.getId();

					// With no payment the status is empty, so the status 50 test below fails and
					// no row is added for that tender.
					this.paymentStatus = isNull(payment) ? "" : payment.getPaymentStatus().value();
					if (isNull(paymId)) {
						addError(MessageRepository.chequeDateNotMached());
					}

					// only payments in status 50 that carry a PAYNE characteristic are listed
					if (this.paymentStatus.equalsIgnoreCase("50")) {
						Query<Payment> getPayChar = createQuery(
								"from PaymentCharacteristic pc where pc.id.payment=:paymId and pc.id.characteristicType='PAYNE'");
						getPayChar.bindId("paymId", (StringId) paymId);
						if (getPayChar.list().size() > 0) {
							this.count++;
							listBody = this.paymentDetailList.newDataElement();
							// PAY_ID carries the payment event id, not the payment id. CHECK_NBR
							// is the header cheque number, so it is the same on every row.
							listBody.put(CmNonEnergyPayDetails_Gen.STRUCTURE.list_CHEQUE_DETAILS.PAY_ID,
									this.payEventId.trim());
							listBody.put(CmNonEnergyPayDetails_Gen.STRUCTURE.list_CHEQUE_DETAILS.ACCT_ID,
									this.acctId.trim());
							listBody.put(CmNonEnergyPayDetails_Gen.STRUCTURE.list_CHEQUE_DETAILS.PAYMENT_AMT,
									this.paymentAmt.toString().trim());
							listBody.put(CmNonEnergyPayDetails_Gen.STRUCTURE.list_CHEQUE_DETAILS.CHECK_NBR,
									this.chequeNbr.trim());
							// These top-level values come from the header and are the same for
							// each match, so each match writes them again. If nothing matches,
							// they stay unset.
							dataElement.put(CmNonEnergyPayDetails_Gen.STRUCTURE.CHEQUE_DATE, this.payDate);
							dataElement.put(CmNonEnergyPayDetails_Gen.STRUCTURE.BANK_NAME, this.bankName.trim());
							dataElement.put(CmNonEnergyPayDetails_Gen.STRUCTURE.MICR_ID, this.micrId.trim());
						}
					}
				}
				// Fires when tenders exist but none qualify, and reports the same error as an
				// account with no tenders at all.
				if (this.count == 0) {
					addError(MessageRepository.nonEnergyPaymentNotAvailable());

				}

			} else {
				addError(MessageRepository.nonEnergyPaymentNotAvailable());
			}
		}
		
		return this.dataElement;
	}

}
