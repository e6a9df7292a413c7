/*
 * Finds the pre-audit row for a binder whose status is PASS_BINDER or PR_PEND. It returns the
 * binder id together with that row's init date-time and its month number.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmGetBillMonth extends CmGetBillMonth_Gen {

	private static final Logger logger = LoggerFactory
            .getLogger(CmGetBillMonth.class);
	/**
	 * Replaced with a new element on every read, so its content never carries over from one call
	 * to the next.
	 */
	DataElement root  =null;
	
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		
		String binderId = null;
		 QueryResultRow row=null;
		binderId = getInputHeader().get(CmGetBillMonth_Gen.STRUCTURE.HEADER.BINDER_ID);
		root = new DataElement();
		// The readDttm result is added to the query but never read below.
		Query<QueryResultRow> preAdtrow = createQuery("  from Cmchkpradt pradt where pradt.billCycle.id=:binderId and pradt.binderStatus in (:prPa,:prPn) ");
		preAdtrow.bindId("binderId", (StringId) new BillCycle_Id(binderId));
		preAdtrow.bindLookup("prPa", BinderStatusLookup.constants.PASS_BINDER);
		preAdtrow.bindLookup("prPn", BinderStatusLookup.constants.PR_PEND);
		preAdtrow.addResult("readDttm", "pradt.issueDate");
		preAdtrow.addResult("initDttm", "pradt.binderInitDttm");
		// The -1 sets the sort direction on initDttm, and firstRow takes the first row in that
		// order.
		preAdtrow.orderBy("initDttm", -1);
		row=preAdtrow.firstRow();
		
		CmGetBillMonth.logger.info("biner id++" + binderId);
		
		// The binder id is echoed even when no row matches. In that case the two date outputs are
		// left out.
		root.put(CmGetBillMonth_Gen.STRUCTURE.BINDER_ID, binderId);
		if (notNull(row)) {
			// The month is taken from the init date-time, not from issueDate, and has no padding:
			// a March date gives "3".
			root.put(CmGetBillMonth_Gen.STRUCTURE.EXP_MONTH, row.getDate("initDttm").getMonthValue().toString());
			root.put(CmGetBillMonth_Gen.STRUCTURE.BINDER_INIT_DTTM, row.getDate("initDttm"));
		}
		
		return root;
	}

}
