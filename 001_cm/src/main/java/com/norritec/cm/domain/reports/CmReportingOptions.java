/*
 * Serves a query page that returns the configured reporting folder and server. read loads every
 * ReportOption row, picks those whose trimmed id equals RPFR or RPSV regardless of case, and puts
 * their trimmed values under RPRT_FLDR and RPRT_SRVR.
 */
package com.norritec.cm.domain.reports;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.report.reportOption.ReportOption;
import com.norritec.shared.common.ApplicationError;

import java.util.List;

public class CmReportingOptions extends CmReportingOptions_Gen {
	private String fldr;
	private String srvr;
  
    @Override
    protected DataElement read(PageHeader header)
                    throws ApplicationError {
            DataElement root = new DataElement();
            Query<ReportOption> roQry = createQuery("from ReportOption ro ");
            List<ReportOption> roList = roQry.list();
            if (roList.size() > 0) {
                    for (ReportOption row : roList) {
                            // If an id repeats, the last matching row wins. An absent id leaves
                            // its field as it was, which is null on a fresh instance.
                            if (row.getDTO().getId().getIdValue().trim().equalsIgnoreCase("RPFR")) {
                                    fldr = row.getValue().trim();
                            }
                            if (row.getDTO().getId().getIdValue().trim().equalsIgnoreCase("RPSV")) {
                                    srvr = row.getValue().trim();
                            }
                    }
            }
            root.put(STRUCTURE.RPRT_FLDR, fldr);
            root.put(STRUCTURE.RPRT_SRVR, srvr);

            return root;

    }

}
