/*
 * Builds one page of pre-audit read rows for a service point and binder, then adds binder-level
 * figures to the root element. read first runs an HQL query only to count the matching reads; when
 * that count is positive, a native SQL query with the same filters fetches just the rows between
 * the two header limits and copies each row into the BINDER_DETAILS list, loading each meter read
 * for its date. If a CmBinderDetail row exists for the binder, read adds its type, a failed-read
 * count from countFailedReads, the total count, the page number and today's date.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

/**
 * Fetches the pre-audit read details of a binder for a service point, one page at a time,
 * together with the binder type and the number of failed reads.
 */
public class CmGetBindersInfoBS extends CmGetBindersInfoBS_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmGetBindersInfoBS.class);
	/**
	 * Running total for countFailedReads, which adds onto this field rather than a local. The
	 * count therefore starts from whatever the field already holds.
	 */
	private BigInteger failedCount = BigInteger.ZERO;
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {

		DataElement rootElement = new DataElement();
		PreparedStatement preparedStatement = null;
		CmChkPradtRd cmChkPraDtRD = null;
		Cmchkpradt cmchkpradt = null;
		MeterRead meterRead = null; 
		MeterReaderRemark meterReaderRemark = null;
		
		// The service point, binder and pre-audit status from the input header drive both queries
		// below and the binder type lookup.
		String sDOID = getInputHeader().get(STRUCTURE.HEADER.SP_ID);
		String binderID = getInputHeader().get(STRUCTURE.HEADER.BINDER_ID);
		PreAuditStatusLookup preAuditSt = getInputHeader().get(STRUCTURE.HEADER.PRE_AUDIT_STATUS);
		
		System.out.println("value of the sdo ID and binder ID are :"+new StringBuilder().append(sDOID).append(binderID).toString());
		ServicePoint_Id servicePoint_Id = new ServicePoint_Id(sDOID);
		BillCycle_Id billCycle_Id = new BillCycle_Id(binderID);
	
		BigDecimal pageNumber = null;
		
		// Joins each pre-audit read to its pre-audit header, meter read and meter read remark. The
		// header must be in PR_PEND or PASS_BINDER status and the read must be in the requested
		// pre-audit status. Here the query only yields listSize, the total number of matches,
		// which later fills CMFIELD1.
		Query<QueryResultRow> getBinderDetail = createQuery(" FROM CmChkPradtRd prread,Cmchkpradt pradt,MeterRead mr,MeterReadRemark mrrem "
				+ " WHERE pradt.id=prread.id.preChkID " 
				+ " and prread.meterReadId=mr.id "
				+ " and mr.id=mrrem.id.meterRead "
				+ " and pradt.billCycle=:bindID "
				+ " and pradt.servicePointId=:spID "
				+ " and pradt.billCycle=prread.billCycle "
				+ " and pradt.binderStatus in(:b1,:b2)"
				+ " and prread.preAuditStatus =:p1 ");
		
		// These five bindings are repeated on the native statement below; both sets must stay in
		// step or the count and the page will disagree.
		getBinderDetail.bindId("bindID", billCycle_Id);
		getBinderDetail.bindId("spID", servicePoint_Id);
		getBinderDetail.bindLookup("p1", preAuditSt);
		getBinderDetail.bindLookup("b1", BinderStatusLookup.constants.PR_PEND);
		getBinderDetail.bindLookup("b2", BinderStatusLookup.constants.PASS_BINDER);

		getBinderDetail.addResult("bID", "pradt.id");
		getBinderDetail.addResult("readID", "prread.id");
		getBinderDetail.addResult("mrreadID", "mr.id");
		getBinderDetail.addResult("mrremarkID", "mrrem.id");
		getBinderDetail.addResult("prereadAuditstatus", "prread.preAuditStatus");
		
		getBinderDetail.addResult("KVAH_CRIT", "prread.preAdtCritKvah");
		getBinderDetail.addResult("KWH_CRIT", "prread.preAdtCritKwh");
		getBinderDetail.addResult("READ_CRIT", "prread.preAdtCritRd");
		
		getBinderDetail.addResult("initDttm", "pradt.binderInitDttm");
	
		getBinderDetail.orderBy("initDttm", -1);
		DataElement binderDetailsLineElement = null;
		ItemList<DataElement> allBinderInfo = rootElement.newList(STRUCTURE.list_BINDER_DETAILS.name);
		// When nothing matches, the else branch still adds one empty element, so the list is never
		// empty.
		if (getBinderDetail.listSize() > 0) {
			
				String limit1=getInputHeader().get(STRUCTURE.HEADER.CMFIELD4);
				String limit2=getInputHeader().get(STRUCTURE.HEADER.CMFIELD5);
				// The end row divided by 30 gives the page number, e.g. CMFIELD5 "60" gives 2.
				// When listSize is zero this step is skipped and pageNumber stays null, so
				// CMFIELD3 later receives the text "null".
				BigDecimal constantVal=new BigDecimal(30);
				BigDecimal end=new BigDecimal(limit2);
				 pageNumber=end.divide(constantVal);
				logger.info("value of the start and the end limits are:"+limit1+"and "+limit2);
				StringBuilder query = new StringBuilder();
				// creating a SQL query to fetch the records based on the inputs provided in the search screen,
				// limited to the requested row range for page navigation.
				query.append(" SELECT * from ");
				// ROW_NUMBER ordered by meter read ID gives each match a stable position. The
				// outer BETWEEN then keeps an inclusive slice, e.g. limits 31 and 60 return rows
				// 31 through 60.
				query.append(" (SELECT prread.ACCT_ID,prread.PRE_CHK_RD_ID,prread.HI_LIMIT,prread.LO_LIMIT,pradt.PRE_CHK_ID,mr.READ_DTTM,pradt.BILL_CYC_CD,mr.MR_ID,prread.DATE_FAILURE_CRT,mrrem.READER_REM_CD, ");
				query.append(" prread.PRE_AUDIT_STATUS,prread.PR_ADT_CRIT_KVAH,prread.PR_ADT_CRIT_KWH,prread.PR_ADT_CRIT_RD, ROW_NUMBER() OVER (ORDER BY mr.MR_ID) Row_Num ");
				query.append(" FROM cm_chk_pradt_rd prread, cm_chk_pradt pradt, ci_mr mr, ci_mr_rem mrrem ");
				query.append(" WHERE pradt.PRE_CHK_ID=prread.PRE_CHK_ID ");
				query.append(" AND prread.MR_ID=mr.MR_ID ");
				query.append(" AND mr.MR_ID=mrrem.MR_ID  ");
				query.append(" AND pradt.bill_cyc_cd=:bindID and pradt.sp_id=:spID  ");
				query.append(" AND pradt.bill_cyc_cd=prread.bill_cyc_cd ");
				query.append(" AND pradt.binder_status in(:b1,:b2) ");
				query.append(" AND prread.pre_audit_status =:p1 ");
				query.append(" order by rownum ) ");
				query.append(" WHERE Row_Num BETWEEN :rowStart and :rowEnd ");

				preparedStatement=createPreparedStatement(query.toString());
				//binding the values manually for the sql query.
				preparedStatement.bindId("bindID", billCycle_Id);
				preparedStatement.bindId("spID", servicePoint_Id);
				preparedStatement.bindLookup("p1", preAuditSt);
				preparedStatement.bindLookup("b1", BinderStatusLookup.constants.PR_PEND);
				preparedStatement.bindLookup("b2", BinderStatusLookup.constants.PASS_BINDER);
				// The row limits are bound as strings straight from CMFIELD4 and CMFIELD5.
				preparedStatement.bindString("rowStart", limit1, null);
				preparedStatement.bindString("rowEnd", limit2, null);
				
				// fetching all the record depending upon the search query.
				List<SQLResultRow> sqlRowList=preparedStatement.list();
				logger.info("Size :***"+sqlRowList.size());
				if(! sqlRowList.isEmpty()){
					getBinderDetail.list();
					for (SQLResultRow row : sqlRowList) {
					    binderDetailsLineElement = allBinderInfo.newDataElement();
					    // The read date comes from the MeterRead entity rather than from READ_DTTM
					    // in the row, and getDate drops the time part.
					    MeterRead_Id mRead_Id = new MeterRead_Id(String.valueOf(row.getString("MR_ID")).trim());
					    Date readDate = mRead_Id.getEntity().getReadDateTime().getDate();
					    // String.valueOf turns a null column into the text "null", which is then
					    // stored as is.
					    binderDetailsLineElement.put(STRUCTURE.list_BINDER_DETAILS.PRE_CHK_RD_ID,String.valueOf(row.getString("PRE_CHK_RD_ID")).trim());
					    binderDetailsLineElement.put(STRUCTURE.list_BINDER_DETAILS.BINDER_ID,String.valueOf(row.getString("BILL_CYC_CD")).trim());
					    binderDetailsLineElement.put(STRUCTURE.list_BINDER_DETAILS.MR_ID,String.valueOf(row.getString("MR_ID")).trim());
					    binderDetailsLineElement.put(STRUCTURE.list_BINDER_DETAILS.READ_DT,readDate);
					    binderDetailsLineElement.put(STRUCTURE.list_BINDER_DETAILS.READER_REM_CD,String.valueOf(row.getString("READER_REM_CD")).trim());
					    binderDetailsLineElement.put(STRUCTURE.list_BINDER_DETAILS.PR_ADT_CRIT_RD,String.valueOf(row.getString("PR_ADT_CRIT_RD")).trim());
					    binderDetailsLineElement.put(STRUCTURE.list_BINDER_DETAILS.PR_ADT_CRIT_KWH,String.valueOf(row.get("PR_ADT_CRIT_KWH")).trim());
					    binderDetailsLineElement.put(STRUCTURE.list_BINDER_DETAILS.PR_ADT_CRIT_KVAH, String.valueOf(row.get("PR_ADT_CRIT_KVAH")).trim());
					    binderDetailsLineElement.put(STRUCTURE.list_BINDER_DETAILS.DATE_FAILURE_CRT, String.valueOf(row.get("DATE_FAILURE_CRT")).trim());
					    binderDetailsLineElement.put(STRUCTURE.list_BINDER_DETAILS.ACCT_ID, String.valueOf(row.get("ACCT_ID")).trim());
					    // A null limit is left empty.
					    binderDetailsLineElement.put(STRUCTURE.list_BINDER_DETAILS.HI_LIMIT, row.get("HI_LIMIT") == null ? null : new BigDecimal(String.valueOf(row.get("HI_LIMIT")).trim()));
					    binderDetailsLineElement.put(STRUCTURE.list_BINDER_DETAILS.LO_LIMIT, row.get("LO_LIMIT") == null ? null : new BigDecimal(String.valueOf(row.get("LO_LIMIT")).trim()));
					    row=null;
					}
				}
		}else{
			binderDetailsLineElement = allBinderInfo.newDataElement();
		}
		//------------------- for picking the Binder Type data -----------------------------------
		Query<CmBinderDetail> binderRow = createQuery(" from CmBinderDetail binderDtl "
				+ "where binderDtl.id.billCycle=:binderID ");
		binderRow.bindId("binderID", billCycle_Id);
		// Without a CmBinderDetail row for the bill cycle, the root element carries only the
		// detail list and none of the fields below.
		if (notNull(binderRow.firstRow())) {
			// The binder type is lowercased and trimmed before it is stored.
			rootElement.put(STRUCTURE.BINDER_TYPE, binderRow.firstRow().getBinderType().toLowerCase().trim());
			//Counting the number of the Failed Reads and populating it to the UI.
			failedCount = countFailedReads(binderID);
			rootElement.put(STRUCTURE.CNT,failedCount);
			// CMFIELD1 holds the unpaged total from the HQL count, while the list holds only the
			// requested slice.
			rootElement.put(STRUCTURE.CMFIELD1, String.valueOf(getBinderDetail.listSize()));
			rootElement.put(STRUCTURE.CMFIELD3, String.valueOf(pageNumber));
			rootElement.put(STRUCTURE.ISSUE_DATE, getSystemDateTime().getDate());
		}
		return rootElement;
	}
	
	/**
	 * Walks every pre-audit header of the bill cycle in PR_PEND status and every read row under
	 * it. A read counts once if its kWh or kVAh criterion reads "Negative Usage" or its date
	 * criterion reads "Current Read Date not in RSP"; a read that meets several of these still
	 * adds one.
	 */
	private BigInteger countFailedReads(String binderId){

		Query<Cmchkpradt> pereAuditQuery = createQuery(" from Cmchkpradt chkPreAdt "
				+ "where chkPreAdt.billCycle.id=:binderIdfromUI "
				+ " and  chkPreAdt.binderStatus=:binderStatus ");
		
		pereAuditQuery.bindId("binderIdfromUI", new BillCycle_Id(binderId));
		pereAuditQuery.bindLookup("binderStatus", BinderStatusLookup.constants.PR_PEND);
		List<Cmchkpradt> preAuditQueryList = pereAuditQuery.list();
		// One read query is run per header, so the number of queries grows with the number of
		// pending headers.
		for (Cmchkpradt cmchkpradtLs : preAuditQueryList) {
			
			Query<CmChkPradtRd> preAuditRdQuery = createQuery(" from  CmChkPradtRd chkPrAdtRd "
					+ "where chkPrAdtRd.id.preChkID=:preChkId");
			
			preAuditRdQuery.bindId("preChkId", cmchkpradtLs.getId());
			for(CmChkPradtRd cmChkPradtRdLs : preAuditRdQuery.list()){
				// Comparisons are trimmed and case-insensitive. A null criterion value never
				// matches.
				if(String.valueOf(cmChkPradtRdLs.getPreAdtCritKwh()).trim().equalsIgnoreCase(("Negative Usage").trim()) || (
						String.valueOf(cmChkPradtRdLs.getPreAdtCritKvah()).trim().equalsIgnoreCase(("Negative Usage").trim())) || (
								String.valueOf(cmChkPradtRdLs.getDtFailureCrt()).trim().equalsIgnoreCase(("Current Read Date not in RSP").trim()))){
					// The increment goes to the shared field, and that field is also what the
					// method returns.
					failedCount = failedCount.add(BigInteger.ONE);
				}
			}
		}
		
		return failedCount;
	}
	
}
