/*
 * Answers a page query with the tender type of a payment event. The header value is used as a
 * payment event id, the first matching tender row's type code is read, and that code is returned
 * in the ACCT_ID field of a new root element.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.shared.common.ApplicationError;

public class CMPayPageService extends CMPayPageService_Gen {

	DataElement rootElement;
	String tendertype;
	String paymentEventId;
	String custDetailQuery;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		rootElement = new DataElement();
		// The TNDR_SRCE_CD header value is what gets bound as the payment event id in the query
		// below.
		paymentEventId = getInputHeader().get(CMPayPageService_Gen.STRUCTURE.HEADER.TNDR_SRCE_CD);
		// getting tender type for checking purpose
		custDetailQuery = "select Tender_type_cd as PAY" + " from ci_pay_tndr" + " where PAY_EVENT_ID=:payId";
		
		PreparedStatement CustDetail = createPreparedStatement(custDetailQuery);
		CustDetail.bindId("payId", new PaymentEvent_Id(paymentEventId));
		SQLResultRow firstRow = CustDetail.firstRow();
		// Only the first tender row is read. When no row matches, tendertype is not reassigned and
		// keeps the field's earlier value, which is null on a fresh instance.
		if(notNull(firstRow))
			tendertype = firstRow.getString("PAY");
		
		// Adding tender type in rootElement(service)
		rootElement.put(CMPayPageService_Gen.STRUCTURE.ACCT_ID, tendertype);
		
		return rootElement;
	}
}
