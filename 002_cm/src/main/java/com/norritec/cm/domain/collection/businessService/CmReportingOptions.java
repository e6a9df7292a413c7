/*
 * Loads every ReportOption row and returns a new element whose RPRT_FLDR and RPRT_SRVR fields hold
 * the trimmed values of the options whose ids are "RPFR" and "RPSV".
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.report.reportOption.ReportOption;
import com.norritec.shared.common.ApplicationError;

import java.util.List;

public class CmReportingOptions extends CmReportingOptions_Gen {

	private String fldr;

	private String srvr;

	public CmReportingOptions() {
	}

	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		
		DataElement root = new DataElement();
		
		Query<ReportOption> roQry = createQuery("from ReportOption ro ");
		
		List<ReportOption> roList = roQry.list();
		
		if (roList.size() > 0) {
			
			for (ReportOption row : roList) {
				
				// Ids are trimmed and compared ignoring case, so " rpfr " matches, and when
				// several rows match, the last one read wins.
				if (row.getDTO().getId().getIdValue().trim().equalsIgnoreCase("RPFR")) {
					
					this.fldr = row.getValue().trim();
					
				}
				
				if (row.getDTO().getId().getIdValue().trim().equalsIgnoreCase("RPSV")) {

					this.srvr = row.getValue().trim();
					
				}
				
			}
			
		}
		
		// fldr and srvr are instance fields, so with no matching row they keep a value stored by
		// an earlier read on this object, or stay null.
		root.put(STRUCTURE.RPRT_FLDR, this.fldr);
		
		root.put(STRUCTURE.RPRT_SRVR, this.srvr);
		
		return root;
	}

}
