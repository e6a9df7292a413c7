/*
 * Fills ACCT_ID from a payment event id read from the page header, using three facts about that
 * event: the tender type of its first ci_pay_tndr row, whether its first Payment has a PAYNE
 * characteristic, and whether its tender control is in staging status '10'. read runs the SQL
 * lookup first and then three entity queries in order. If the event has no tender row, it returns
 * an empty element.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.PaymentCharacteristic;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_Id;
import com.norritec.shared.common.ApplicationError;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class CmPaymentPageService extends CmPaymentPageService_Gen {

	/**
	 * These fields hold per-call state on the instance. read reassigns most of them on each call,
	 * but charCode starts as "I" only when the object is built, and read only ever sets it to "U",
	 * never back to "I".
	 */
	DataElement rootElement = null;
	String tendertype;
	String paymentEventId;
	String custDetailQuery;
	PaymentCharacteristic payChar = null;
	CharacteristicType_Id payCharId = null;
	String payCharacteristicType = null;
	String charCode = "I";

	/**
	 * Puts "NECC" into ACCT_ID when the payment event's tender control is not
	 * in staging status 10; otherwise, for a cash tender, puts the tender type
	 * unless the payment has a PAYNE characteristic, in which case "NECC".
	 */
	protected DataElement read(final PageHeader pageHeader)
			throws ApplicationError {
		rootElement = new DataElement();
		PreparedStatement CustDetail;
		SQLResultRow firstRow;
		paymentEventId = getInputHeader().get(STRUCTURE.HEADER.TNDR_SRCE_CD);
		// Only the first row is used, and the query has no ORDER BY, so with several tenders the
		// type that is read depends on the order of the result rows.
		custDetailQuery = "select Tender_type_cd as PAY from ci_pay_tndr where PAY_EVENT_ID=:payId";
		CustDetail = createPreparedStatement(custDetailQuery);
		CustDetail.bindId("payId", new PaymentEvent_Id(paymentEventId));
		firstRow = CustDetail.firstRow();
		if(notNull(firstRow)){
			tendertype = firstRow.getString("PAY");
			Query<Payment> getPayId = createQuery("from Payment pm where pm.paymentEvent=:pevtId");
			getPayId.bindId("pevtId", new PaymentEvent_Id(paymentEventId));
			// Only the first payment of the event is checked for characteristics. An event with no
			// payment has none, so no PAYNE is found.
			Payment payment = getPayId.firstRow();
			Set<PaymentCharacteristic> payChars = notNull(payment) ? payment.getCharacteristics()
					.asSet() : new HashSet<PaymentCharacteristic>();
			// Every characteristic is scanned. A type id equal to PAYNE after trimming, ignoring
			// case, marks the payment with "U", and later non-matching entries do not undo it.
			for (Iterator<PaymentCharacteristic> j = payChars.iterator(); j.hasNext();) {

				payChar = j.next();
				payCharId = payChar.getId().getCharacteristicType().getId();
				payCharacteristicType = payCharId.getIdValue().trim();
				if (payCharacteristicType.equalsIgnoreCase("PAYNE")) {
					charCode = "U";
				}
			}
			Query<PaymentTender> getQuery = createQuery("from PaymentTender pt where pt.paymentEvent=:payEvnId ");
			getQuery.bindId("payEvnId", new PaymentEvent_Id(paymentEventId));
			// The tender control id comes from the event's first PaymentTender only.
			TenderControl_Id tndrId = getQuery.firstRow().getTenderControlId();
			Query<TenderControl> getTcQuery = createQuery("from TenderControl tc where tc.id=:tndrId and tc.tenderControlStagingStatus='10'");
			getTcQuery.bindId("tndrId", tndrId);
			// No row means the tender control is not in staging status '10', so ACCT_ID becomes
			// "NECC" whatever the tender type or characteristic.
			if (getTcQuery.list().size() == 0) {
				rootElement.put(STRUCTURE.ACCT_ID, "NECC");
			} else {
				// With status '10': a type of "CASH " trims to "CASH", so with no PAYNE ACCT_ID is
				// "CASH" and with PAYNE it is "NECC"; a non-cash type puts nothing.
				if (charCode.equalsIgnoreCase("I")
						&& tendertype.trim().equalsIgnoreCase("CASH")) {
					rootElement.put(STRUCTURE.ACCT_ID, tendertype.trim());
				}
				if (charCode.equalsIgnoreCase("U")
						&& tendertype.trim().equalsIgnoreCase("CASH")) {
					rootElement.put(STRUCTURE.ACCT_ID, "NECC");
				}

			}

		}
		return rootElement;
	}
}
