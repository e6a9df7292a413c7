/*
 * Builds report data for one binder and service point, both taken from the input header. It reads
 * the binder's group code and the month and year of its initiation date time, then loads the
 * report options to pick up the report folder (RPFR) and server (RPSV). It sets a send flag to "N"
 * when any pre-audit read for that service point and binder is pending or failed, and to "Y"
 * otherwise.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Month;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.report.reportOption.ReportOption;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmGetPreAuditReportData
extends CmGetPreAuditReportData_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CmGetPreAuditReportData.class);
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		DataElement dataelement = new DataElement();
		String grpCD=null;
		Date initDate=null;
		Month month=null;
		Integer year=null;
		String monthStr = null;
		String yearStr = null;
		String folder=null;
		String server=null;
		String serverStr = null;
		String folderStr = null;
		// The BINDER_ID header value is wrapped as a bill cycle id because both queries compare it
		// with pradt.billCycle.
		BillCycle_Id billCycle_Id = new BillCycle_Id(this.getInputHeader().get(CmGetPreAuditReportData_Gen.STRUCTURE.HEADER.BINDER_ID));	
		ServicePoint_Id servicePoint_Id = new ServicePoint_Id(this.getInputHeader().get(CmGetPreAuditReportData_Gen.STRUCTURE.HEADER.SDO_ID));
		// Joins the pre-audit check record to the binder detail on bill cycle. Only rows in
		// PR_PEND or PASS_BINDER binder status count.
		Query<QueryResultRow> getBinderDetail = createQuery(" FROM Cmchkpradt pradt,CmBinderDetail bind " +
				" WHERE pradt.billCycle= bind.id.billCycle " +
					" and pradt.billCycle=:bindID " +
					" and pradt.servicePointId=:spID " +
					" and pradt.binderStatus in(:b1,:b2) ");
		getBinderDetail.bindId("bindID", billCycle_Id);
		getBinderDetail.bindId("spID", servicePoint_Id);
		getBinderDetail.bindLookup("b1", BinderStatusLookup.constants.PR_PEND);
		getBinderDetail.bindLookup("b2", BinderStatusLookup.constants.PASS_BINDER);
		getBinderDetail.addResult("grpID", "bind.groupCd");
		getBinderDetail.addResult("initDateTime", "pradt.binderInitDttm");
		
		// Only the first matching row is used. If none matches, grpCD, monthStr and yearStr stay
		// null and are put into the output as null.
		QueryResultRow row = getBinderDetail.firstRow();
		if(notNull(row)){
			grpCD = (String) row.get("grpID");
			initDate = (Date) row.get("initDateTime");
			month = initDate.monthInYear().getMonthValue();
	    	year = initDate.getYear();
	    	monthStr = month.toString().trim();
	    	yearStr = year.toString().trim();
		}
		//POPULATE RPFR and RPSV Values from Report Options
		Query<ReportOption> roQry = createQuery("from ReportOption ro ");
		List<ReportOption> roList = roQry.list();
		if(roList.size()>0){
			for(ReportOption rows:roList){
				if(rows.getDTO().getId().getIdValue().trim().equalsIgnoreCase("RPFR")){
					folder=rows.getValue().trim();
					folderStr=folder.trim();
					
				}else if(rows.getDTO().getId().getIdValue().trim().equalsIgnoreCase("RPSV")){
					server=rows.getValue().trim();
					serverStr=server.trim();
				}
			}
		}
		
		
		// Fields whose source row or report option was not found are put as null rather than left
		// out.
		dataelement.put(CmGetPreAuditReportData_Gen.STRUCTURE.GRP_CD,grpCD);
		dataelement.put(CmGetPreAuditReportData_Gen.STRUCTURE.CM_BIND_MONTH,monthStr);
		dataelement.put(CmGetPreAuditReportData_Gen.STRUCTURE.CM_BIND_YEAR,yearStr);
		dataelement.put(CmGetPreAuditReportData_Gen.STRUCTURE.RPRT_SRVR,serverStr);
		dataelement.put(CmGetPreAuditReportData_Gen.STRUCTURE.RPRT_FLDR,folderStr);
		
		// Looks for pre-audit reads, linked to the check record by preChkID, for the same service
		// point and bill cycle.
		Query<QueryResultRow> getQuery = createQuery(" FROM CmChkPradtRd prread,Cmchkpradt pradt   "+
				   " WHERE pradt.id=prread.id.preChkID "
				   +" and pradt.servicePointId=:spID "
				   +" and pradt.billCycle=:bindID "
				   +" and prread.preAuditStatus in(:b1,:b2) ");
				
		getQuery.bindId("spID", servicePoint_Id);
		getQuery.bindId("bindID", billCycle_Id);
		getQuery.bindLookup("b1", PreAuditStatusLookup.constants.PENDING);
		getQuery.bindLookup("b2", PreAuditStatusLookup.constants.FAILED);
		// The flag starts as "Y" and only becomes "N" when the query returns at least one row. For
		// example, one failed read gives "N", and zero matching reads keeps "Y".
		dataelement.put(CmGetPreAuditReportData_Gen.STRUCTURE.SENDBLLFLG,"Y");
		if(getQuery.list()!=null) { 
			if(getQuery.list().size()>0)
			{
				dataelement.put(CmGetPreAuditReportData_Gen.STRUCTURE.SENDBLLFLG,"N"); 
			}
		}
	    
		return dataelement;
	}

}
