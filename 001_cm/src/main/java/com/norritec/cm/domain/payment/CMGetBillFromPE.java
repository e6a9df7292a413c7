/*
 * Finds the bill a payment event relates to and the report code for that bill. read loads the
 * event named by the PAY_EVENT_ID header and takes its payment date. It then queries for completed
 * bills dated no later than that date on any account paid through the event, and keeps only the
 * first row. A second SQL lookup maps the bill's account to a report code, and both values are put
 * on the returned element.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CMGetBillFromPE extends CMGetBillFromPE_Gen {

	public static Logger logger = LoggerFactory.getLogger(CMGetBillFromPE.class);
	/**
	 * This element is created once per instance, so every read on the same instance fills the same
	 * element.
	 */
	DataElement rootElement = new DataElement();
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		String billId = null;
		PaymentEvent_Id pevtId = new PaymentEvent_Id(getInputHeader().get(STRUCTURE.HEADER.PAY_EVENT_ID));
		PaymentEvent payEvt = pevtId.getEntity();
		Date peDate = payEvt.getPaymentDate();

		Query<QueryResultRow> billIdQuery = createQuery(" from Bill bill"
				+ "  where bill.billStatus=:bStatus "
				+ " and bill.billDate <= :pEventDate "
				+ " and bill.account in ( select pay.account from Payment pay  where pay.paymentEvent=:payEvent)");
		// The subquery limits bills to accounts of payments belonging to this event.
		billIdQuery.bindId("payEvent", (StringId) pevtId);
		billIdQuery.bindDate("pEventDate", peDate);
		billIdQuery.bindLookup("bStatus", BillStatusLookup.constants.COMPLETE);
		billIdQuery.addResult("bDate", "bill.billDate");
		billIdQuery.addResult("bId", "bill.id");
		// Only the first row is read, so this sort on bill date decides which of several matching
		// bills is returned.
		billIdQuery.orderBy("bDate",-1);
		QueryIterator bIter = billIdQuery.iterate();
		// With no matching bill, billId stays null, is still passed to the report-code lookup, and
		// is written to BILL_ID.
		if(bIter.hasNext()){

			QueryResultRow row = (QueryResultRow)bIter.next();
			System.out.println((Object) row.get("bId"));
			System.out.println((Object) row.get("bDate"));
			 Bill_Id bill_id = (Bill_Id)row.get("bId");
			 billId = bill_id.getIdValue();
			 bIter.close();
		
		
		}
		
		// Report code from the STDISPB option matching the bill's SA characteristic
		StringBuilder queryString = new StringBuilder();
		queryString.append("select wfm_opt_val AS WFMOPTVAL from ci_wfm_opt where wfm_name='STDISPB' and ext_opt_type in( select sachar.char_val from ci_sa sa ,");
		queryString.append(" ci_sa_char sachar,ci_bill bill where bill.bill_id =:billId and sa.sa_id =sachar.sa_id and sachar.char_type_cd='CMSTCD' ");
		queryString.append(" and bill.acct_id=sa.acct_id)");
		PreparedStatement reportCodestatment = createPreparedStatement(queryString.toString());
		reportCodestatment.bindId("billId", (StringId) new Bill_Id(billId));
		SQLResultRow sqlResultRow= reportCodestatment.firstRow();
		// RPT_PARM_CD is put only when an option row matches. If several SA characteristics match,
		// firstRow takes a single row.
		if(notNull(sqlResultRow)){
			String reportCode = sqlResultRow.getString("WFMOPTVAL");
			rootElement.put(STRUCTURE.RPT_PARM_CD,reportCode);
			logger.info(" Bill Id : "+ billId + " Dy RPT CD :"+ reportCode);

		}

		
		rootElement.put(STRUCTURE.BILL_ID,billId);
		
		return rootElement;
	}



}
