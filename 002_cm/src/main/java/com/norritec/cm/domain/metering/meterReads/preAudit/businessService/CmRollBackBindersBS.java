/*
 * Processes a '+'-separated list of binder codes from the FINALSTR header, handling each binder as
 * a bill cycle id. For each binder, read() deletes the newest INIT pre-audit check row for that
 * bill cycle. It then looks up the binder's type and moves the matching MAN, SBM or AMR download
 * record to a rejected state, depending on that record's current status. Problems are reported
 * only through addError, and the method returns an empty DataElement.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.api.lookup.ExtractPrmFlagLookup;
import com.norritec.cm.api.lookup.MtrDownloadStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr_DTO;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrReqDwn;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrReqDwn_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnHdr;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnHdr_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm_DTO;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmRollBackBindersBS  extends CmRollBackBindersBS_Gen  {
		
	// Declaration
	private static final Logger logger = LoggerFactory.getLogger(CmRollBackBindersBS.class);

	@Override
	protected DataElement read(PageHeader p1) throws ApplicationError {
		
		DataElement root = new  DataElement()   ;
		
		// Collects a ",code" entry for each binder without an INIT check row; failures A1 then B2
		// give ",A1,B2".
		String errorBinders = "";
		String currentString;
		int count =0 ;
		String finalStringBinder = getInputHeader().get(STRUCTURE.HEADER.FINALSTR);
		
		StringBuffer  selectCmChkPreadt = new StringBuffer("") ;
			
		// ROW_NUMBER restarts per BILL_CYC_CD with the newest CRE_DTTM first, so RNUM = 1 keeps
		// only the latest INIT row of each cycle. After filtering to the bound cycle, the query
		// returns zero rows or one row.
		selectCmChkPreadt.append("SELECT *  ") ;
		selectCmChkPreadt.append("from (SELECT ROW_NUMBER() OVER( PARTITION BY BILL_CYC_CD ORDER BY CRE_DTTM DESC) ") ;
		selectCmChkPreadt.append(" RNUM, CHK.*  ") ;
		selectCmChkPreadt.append("FROM cm_chk_pradt CHK WHERE BINDER_STATUS='INIT' )") ;
		selectCmChkPreadt.append(" ") ;
		selectCmChkPreadt.append("WHERE RNUM = 1  ") ;
		selectCmChkPreadt.append("AND  BILL_CYC_CD=:BILLCYCCD") ;
		
		currentString = finalStringBinder;
		// The '+' is escaped because split takes a regex and a bare '+' is a quantifier; "A1++B2+"
		// splits into "A1", "", "B2", since split drops trailing empty strings.
		String [] s = currentString.split("\\+");
		System.out.println("Length:"+s.length);
		List<String> binderIDList = new ArrayList<>();
		String binderID;
		for(int i=0; i<s.length; i++) {
			// Drops the empty tokens that leading or doubled '+' separators produce.
			if (!s[i].equals(""))
				binderIDList.add(s[i]);
		}
		
		Iterator<String> binder =binderIDList.iterator(); 
		while (binder.hasNext()){ 
			count++;
			binderID  = binder.next();
			
			BillCycle_Id  binderObj = new BillCycle_Id(binderID) ;

			// The statement is rebuilt on each pass because each binder binds a different
			// BILLCYCCD.
			PreparedStatement qry = createPreparedStatement(selectCmChkPreadt.toString());
			qry.bindId("BILLCYCCD", binderObj);
			
			List<SQLResultRow> list =  qry.list() ;
			
			// One row means an INIT check exists for this cycle, and its PRE_CHK_ID picks the
			// Cmchkpradt entity to delete. Otherwise the error is raised with the binder list
			// gathered so far, and the status-based rejection below still runs.
			if(list.size() == 1) {
				Cmchkpradt_Id cmchkpradt_Id = new Cmchkpradt_Id (qry.firstRow().get("PRE_CHK_ID").toString());
				Query<Cmchkpradt> deleteQuery =	createQuery("from Cmchkpradt chk where chk.id =:preChkId");
				deleteQuery.bindId("preChkId", cmchkpradt_Id);
				deleteQuery.delete();
			} else {
				errorBinders = errorBinders + "," + binderObj.getIdValue() ;
				addError(MessageRepository.invalidBinderFound(errorBinders));
			}
			
			
			Query<CmBinderDetail> getBinderType = createQuery("from CmBinderDetail bdetail where bdetail.id =:Id");
			getBinderType.bindId("Id", binderObj);
			CmBinderDetail bDetail = getBinderType.firstRow();
			// A binder with no CmBinderDetail gets type "", which matches no branch, so no
			// download record is touched.
			String binderType = (bDetail == null) ? "" : bDetail.getBinderType().trim();
			String downloadStatus =null;
			
			// Checks as per MAN/SBM/AMR type of binder
			if(binderType.equalsIgnoreCase("MAN")){
				// process in case of MAN binder type
				StringBuffer cmMrDwnHdr_Man = new StringBuffer("") ;
				
				cmMrDwnHdr_Man.append("from CmMrDwnHdr dwnHdr ");
				cmMrDwnHdr_Man.append("where dwnHdr.billCycle =:Billcycle");  
				Query<CmMrDwnHdr> hdr = createQuery(cmMrDwnHdr_Man.toString());
				hdr.bindId("Billcycle", binderObj);
				if(hdr.list().size()>0){
					CmMrDwnHdr hdrData = hdr.firstRow();
					downloadStatus = hdrData.getMtrDownloadStatus().trimmedValue();
					if((downloadStatus.equalsIgnoreCase("P"))||(downloadStatus.equalsIgnoreCase("C"))||(downloadStatus.equalsIgnoreCase("E"))) {
						CmMrDwnHdr_DTO hdr_DTO = hdrData.getDTO();
						hdr_DTO.setMtrDownloadStatus(MtrDownloadStatusLookup.constants.REJECTED);
						// The new status reaches the entity only by setting the edited DTO back on
						// it.
						hdrData.setDTO(hdr_DTO);
					}
					if (downloadStatus.equalsIgnoreCase("I")){
						addError(MessageRepository.BatchError("Meter Read Punching is already in progress, this binder can't be rollback"));
					}
				}
			}else if (binderType.equalsIgnoreCase("SBM")){
				// process in case of SBM binder type
				StringBuffer cmMrDwnHdr_Sbm = new StringBuffer("") ;
				cmMrDwnHdr_Sbm.append("from CmSbmExtrPrm dwnHdr ");
				cmMrDwnHdr_Sbm.append("where dwnHdr.billCycle =:Billcycle");  
				Query<CmSbmExtrPrm> hdr = createQuery(cmMrDwnHdr_Sbm.toString());
				hdr.bindId("Billcycle", binderObj);
				if(hdr.list().size()>0){
					CmSbmExtrPrm hdrData = hdr.firstRow();
					downloadStatus = hdrData.getExtractPrmFlag().trimmedValue();
					if((downloadStatus.equalsIgnoreCase("P"))||(downloadStatus.equalsIgnoreCase("I"))) {
						CmSbmExtrPrm_DTO hdr_DTO = hdrData.getDTO();
						hdr_DTO.setExtractPrmFlag(ExtractPrmFlagLookup.constants.REJECTED);
						hdrData.setDTO(hdr_DTO);
					}
					if (downloadStatus.equalsIgnoreCase("C")){
						addError(MessageRepository.BatchError("SBM Extract is already relesed, this binder can't be Rollback"));
					}
				}
			}else if (binderType.equalsIgnoreCase("AMR")){
				// process in case of AMR binder type
				StringBuffer cmMrDwnHdr_Amr = new StringBuffer("") ;
				// For AMR binders, header status P or E becomes REJECTED. Status C leads to the
				// request-download record, and any other status is left as is.
				cmMrDwnHdr_Amr.append("from CmAmrDwnHdr dwnHdr ");
				cmMrDwnHdr_Amr.append("where dwnHdr.billCycle =:Billcycle");  
				Query<CmAmrDwnHdr> hdr = createQuery(cmMrDwnHdr_Amr.toString());
				hdr.bindId("Billcycle", binderObj);
				if(hdr.list().size()>0){
					CmAmrDwnHdr hdrData = hdr.firstRow();
					downloadStatus = hdrData.getMtrDownloadStatus().trimmedValue();
					if((downloadStatus.equalsIgnoreCase("P"))||(downloadStatus.equalsIgnoreCase("E"))) {
						CmAmrDwnHdr_DTO hdr_DTO = hdrData.getDTO();
						hdr_DTO.setMtrDownloadStatus(MtrDownloadStatusLookup.constants.REJECTED);
						hdrData.setDTO(hdr_DTO);
					}
					else if (downloadStatus.equalsIgnoreCase("C")){
						cmMrDwnHdr_Amr = new StringBuffer("") ;
						cmMrDwnHdr_Amr.append("from CmAmrReqDwn dwnHdr ");
						cmMrDwnHdr_Amr.append("where dwnHdr.billCycle =:billcycle");
						Query<CmAmrReqDwn> hdr_CmAmrReqDwn = createQuery(cmMrDwnHdr_Amr.toString());
						hdr_CmAmrReqDwn.bindId("billcycle", binderObj);
						// The first CmAmrReqDwn row for the cycle decides the request-level
						// action.
						CmAmrReqDwn hdrData_amr = hdr_CmAmrReqDwn.firstRow();
						
						// A pending request is marked "R" directly, with no table cleanup.
						if ((hdrData_amr.getReqDwnldStatus().trim()).equalsIgnoreCase("P")) {
							CmAmrReqDwn_DTO hdr_DTO = hdrData_amr.getDTO();
							hdr_DTO.setReqDwnldStatus("R");
							hdrData_amr.setDTO(hdr_DTO);
						}
						// P and C cannot both hold, so at most one of these two branches changes
						// the request.
						if ((hdrData_amr.getReqDwnldStatus().trim()).equalsIgnoreCase("C")) {

							// COUNT(1) confirms the binder has rows in T_ST_CCB_AMRDATEFORBILLING
							// before any delete is tried.
							PreparedStatement pstmt = createPreparedStatement("SELECT COUNT(1) AS CNT FROM T_ST_CCB_AMRDATEFORBILLING WHERE BINDERCODE=:BILLCYCCD");
							pstmt.bindId("BILLCYCCD", binderObj);
							SQLResultRow countRow = pstmt.firstRow();
							
							// the count query always returns one row; the binder is missing when the count is zero
							if(Integer.parseInt(countRow.get("CNT").toString()) == 0) {
								// The message names the binder and says its rollback did not
								// complete; the request status stays "C".
								addError(MessageRepository.invalidBinderFound(" - "+binderObj.getIdValue()
										+ " not exist in table 'T_ST_CCB_AMRDATEFORBILLING', rollback process is not completed with this binder."));
							} else {
								PreparedStatement deletePstmt = createPreparedStatement("DELETE FROM T_ST_CCB_AMRDATEFORBILLING WHERE BINDERCODE=:BILLCYCCD");
								deletePstmt.bindId("BILLCYCCD", binderObj);
								// The request moves to "R" only when execute() returns true after
								// the delete.
								if(deletePstmt.execute()){
									CmAmrReqDwn_DTO hdr_DTO = hdrData_amr.getDTO();
									hdr_DTO.setReqDwnldStatus("R");
									hdrData_amr.setDTO(hdr_DTO);
								}								
							}							
						}
					}
					
				}
			}
		}
				
		// Raised once after the loop if any binder lacked an INIT check, for example ",A1,B2 is
		// not in INIT state for the current bill cycle window".
		if (!errorBinders.equals(""))
		addError(MessageRepository.invalidBinderFound(errorBinders + " is not in INIT state for the current bill cycle window"));

		// Nothing is added to root, so callers see the outcome only through raised errors and the
		// changed or deleted entities.
		return root;
	}
}
