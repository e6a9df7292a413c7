/*
 * Looks up the tender control status flag for one payment event and returns it to the query page.
 * read takes the payment event id from the input header, runs one SQL query that goes from the
 * event's payment tenders to their tender control records, and puts the flag from the first row
 * into the ACCT_ID output field. The fields hold the state of the current read call.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.shared.common.ApplicationError;

public class CM_PAYMENTCANCELBS extends CM_PAYMENTCANCELBS_Gen {

	DataElement rootElement;
	String tenderControlflg;
	String paymentEventId;
	String custDetailQuery;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		rootElement = new DataElement();
		paymentEventId = getInputHeader().get(STRUCTURE.HEADER.PAY_EVENT_ID);

		// One event can have several tenders and so several tender controls. Only the first row is
		// used, and with no ORDER BY the query does not fix which row that is.
		custDetailQuery = "SELECT TNDR_CTL_ST_FLG as TCSF FROM CI_Tndr_ctl WHERE TNDR_CTL_ID IN (SELECT tndr_ctl_id FROM CI_PAY_TNDR WHERE PAY_EVENT_ID=:payId)";
		PreparedStatement CustDetail = createPreparedStatement(custDetailQuery);
		CustDetail.bindId("payId", new PaymentEvent_Id(paymentEventId));
		SQLResultRow firstRow = CustDetail.firstRow();
		if (notNull(firstRow)) {
			tenderControlflg = firstRow.getString("TCSF");

		}

		// The flag is returned under the ACCT_ID field, which is the only output field STRUCTURE
		// declares.
		rootElement.put(STRUCTURE.ACCT_ID, tenderControlflg);
		return rootElement;
	}

}
