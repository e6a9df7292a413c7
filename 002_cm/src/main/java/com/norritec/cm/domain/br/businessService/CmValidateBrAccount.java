/*
 * Decides whether the account named in the input header may take a BR, and reports the result only
 * through errors added with addError; the returned element stays empty. read parses the header
 * value, checks the user's data access, and then branches on whether the account has a PDSA.
 * Accounts without a PDSA pass through a chain of checks: binder status, original bill, pending
 * BR, pre-audit reads and the latest bill. Each check helper opens a prepared statement or entity
 * query, reads its first row and turns a count or status into a boolean. read stores the parsed id
 * in acctId, and getMasterServiceAgreement rewrites serviceTypeId on each call.
 */
package com.norritec.cm.domain.br.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicTypeValues;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.api.lookup.SbmExtrFlgLookup;
import com.norritec.cm.domain.collection.businessComp.CmAccountIdSearch_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/** Implementation of {@code com.norritec.cm.domain.br.businessService.CmValidateBrAccount}. */
public class CmValidateBrAccount extends CmValidateBrAccount_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmValidateBrAccount.class);
	private static final String ACCT_ID = null;
	/**
	 * Holds the raw header value until read replaces it with the parsed id on the UI search path.
	 */
	String acctId = null;
	/**
	 * A new empty element is made on each read and returned as is; nothing in this class adds
	 * children to it.
	 */
	DataElement rootElement;

	/**
	 * Set by every getMasterServiceAgreement call just before it is bound, so its value always
	 * matches SERVICE_TYPE_CD.
	 */
	private ServiceType_Id serviceTypeId;
	
	/**
	 * Service type code that identifies the master SA in getMasterServiceAgreement.
	 */
	private static final String SERVICE_TYPE_CD = "E"; 
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		// Made fresh on each call so that no result carries over from an earlier read on the same
		// instance.
		rootElement = new DataElement();
		logger.info(header.toString());
		// The value is either a plain account id or a composite "acctId,pageSource" sent by the
		// BREV ID search screen.
		acctId = getInputHeader().get(CmValidateBrAccount_Gen.STRUCTURE.HEADER.ACCT_ID);
		
		// BREV ID search from UI: input is "acctId,pageSource"
		String pageSource = null;
		String tempAcctId = null;
		
		if (acctId != null) {
			// Only values longer than 10 characters are split. For example,
			// "1234567890,BREV_ID_SEARCH_UI" gives tempAcctId "1234567890" and pageSource
			// "BREV_ID_SEARCH_UI". A plain id of 10 characters or fewer skips straight to the
			// data-access check below.
			if (acctId.length() > 10) {
				StringTokenizer token = new StringTokenizer(acctId, ",");
				if (token.countTokens() > 1) {
					// Each pass takes two tokens, an id and then a page source. With exactly two
					// tokens the loop runs once; with more, the last pair read wins.
					while (token.hasMoreElements()) {
							tempAcctId = token.nextElement().toString().trim();
							pageSource = token.nextElement().toString().trim();
					}
				}
				// The UI search path returns early once the page source matches and data access is
				// granted, and it skips every BR check. If access fails, the error has already
				// been added, and control falls through to the checks below with the full
				// composite string still in acctId.
				if (notNull(pageSource) && pageSource.equals("BREV_ID_SEARCH_UI")
						&& authorizeAccountDataAccess(tempAcctId)) {
					this.acctId = tempAcctId;
					return rootElement;
					}
			}
			// Data-access check for the normal path. An empty result adds an error, but the BR
			// checks still run afterwards.
			CmAccountIdSearch_Impl acctSearch= new CmAccountIdSearch_Impl();
			List listElement = acctSearch.checkAccountId(acctId);
			if(listElement.size()==0)
				addError(MessageRepository.dataNotAvailable());
			else
				logger.info("*** Account "+acctId+" is Valid for the User data access role ***");
									
			// Both flags are read up front because statusexists is needed in both the PDSA and the
			// non-PDSA branch.
			boolean PDSAstatusexists=checkIfPDSAExists(acctId);
			boolean statusexists = checkIfPendingBrExists(acctId);
			System.out.println("PDSAstatusexists = " + PDSAstatusexists);
			// Accounts with no PDSA go through the full binder and bill chain. Accounts with a
			// PDSA are checked only for a pending BR.
			if(!PDSAstatusexists)
			{	//checking if binder tab status is BLCM or not
				// The binder gate comes first. When it fails, only checkBinderStatus is added and
				// the bill checks are not run.
				if(checkIfBinderStatusBLCM(acctId))
				{
					boolean billStatus;
					System.out.println();
					// An original bill is required before the pending BR state and read details
					// are looked at.
					boolean chkexists=checkOriginalBillExists(acctId);
					if(chkexists) 
					{		
						// The BR check is skipped while a BR in status 10, 20 or 30 exists for the
						// account.
						if(!statusexists){
							// When pre-audit read rows exist, the latest bill must also pass
							// checkIfBillStatusCom. Without them, the original-bill query alone
							// decides.
							boolean acctrdExists=checkIfAcctExistsInPradt_rd(acctId);	//checking if account exists in pre-audit read details
							if(acctrdExists)
							{
								System.out.println();
								billStatus = checkIfBillStatusCom(acctId);	//checking ccb bill status of account even if account exists	
								if(billStatus){	
									logger.info("*** Valid BR Account ***"+acctId);
								}else{
									addError(MessageRepository.checkBinderStatus());	
								}
								
							}																
							else
							{
								//check original bill
								boolean chkmigBilExists=checkOriginalBillExists(acctId);
								// This is the same query already run for chkexists on this path,
								// so it decides again from the same tables.
								if(chkmigBilExists)
									logger.info("*** Valid BR Account ***"+acctId);
								else
								{
									addError(MessageRepository.invalidBill());
								}
							}
						}
						else
						{
							addError(MessageRepository.checkBrStatus());
						}
						
					}
					else{
						addError(MessageRepository.invalidBill());
					}
				}
				else{
					addError(MessageRepository.checkBinderStatus());
				}			
				
				// Runs for every non-PDSA account whatever the outcome of the checks above, and
				// loads the Account entity for the id.
				Account_Id entActId = new Account_Id(acctId);
				ServiceAgreement_Id masterSaId=getMasterServiceAgreement(entActId.getEntity());
		
				if(notNull(masterSaId))	{
					masterSaId.getEntity().getStatus().isClosed();
				}
			
			
			}
			else
				//adding error message if a pending BR exists for a PDSA account
			{
				// For a PDSA account the binder and bill checks are skipped, so a pending BR is
				// the only thing that blocks it.
				if (statusexists){
					addError(MessageRepository.checkBrStatus());
				}
			}
			
		}
		// A null header id reaches here with no checks and no errors. In all other cases the
		// outcome is carried by the errors that were added.
		return rootElement;
	}
	
	private boolean checkOriginalBillExists(String acctId)
	{
		// Counts bills with status 'C' that have segments in status '50', leaving out bills marked
		// with the DUMMYBIL characteristic set to 'Y'. The count is per segment, so one bill with
		// three such segments gives 3; only whether it is above zero matters.
		logger.info("*** Start TimeStamp- checkOriginalBillExists() ***"+getSystemDateTime().getTime());
		boolean origBillexists=false;
		PreparedStatement getOriginalBillCnt=null;
		getOriginalBillCnt = createPreparedStatement("" +
							" select count(*) as OBILLCNT from ci_bill bill, ci_bseg bseg " + 
							" where  bill.acct_id= :acctId " +
							" and bill.bill_stat_flg ='C' " +
							" and bseg.bill_id = bill.bill_id " +
							" and bseg.bseg_stat_flg='50' " +
							" and not exists (select * from ci_bill b, ci_bill_char bc " +
							" where b.bill_id = bill.bill_id " +
							" and bc.bill_id = b.bill_id " +
							" and bc.char_type_cd = 'DUMMYBIL' " +
							" and bc.char_val ='Y' ) ");
		 getOriginalBillCnt.bindString("acctId", acctId,"ACCT_ID");
		 
		 SQLResultRow getOriginalBillCntResult =  getOriginalBillCnt.firstRow();
		 // A count query returns one row even when nothing matches, so cnt is 0 in that case and
		 // the method returns false.
		 if (getOriginalBillCntResult != null)
		 {
				logger.info("inside getOriginalBillCntResult");
				BigDecimal cnt=getOriginalBillCntResult.getBigDecimal("OBILLCNT");
				if(cnt.intValue()>0)
				{
					origBillexists=true;
				}
				else{
					origBillexists=false;
				}
				
		  }	
		 getOriginalBillCnt.close();
		 
		 logger.info("*** End TimeStamp- checkOriginalBillExists() ***"+getSystemDateTime().getTime());
		 return origBillexists;
	}

	private boolean checkIfPendingBrExists(String acctId) {

			// Looks for BR rows of the account in status 10, 20 or 30. Any count above zero counts
			// as pending.
			logger.info("*** Start TimeStamp- checkIfPendingBrExists() ***"+getSystemDateTime().getTime());
			boolean pendingBrexists=false;
			PreparedStatement getBrStatusCnt=null;
			getBrStatusCnt = createPreparedStatement(""+
							"select count(1) as BRSTATUSCNT from cm_brev " +
							" where  acct_id= :acctId " +
							" and    br_status_flg in ('10', '20','30') ");
			 getBrStatusCnt.bindString("acctId", acctId,"ACCT_ID");
			 
			 SQLResultRow getBrStatusCntResult =  getBrStatusCnt.firstRow();
				if (getBrStatusCntResult != null)
				{
							logger.info("inside getBrStatusCntResult");
							BigDecimal cnt=getBrStatusCntResult.getBigDecimal("BRSTATUSCNT");
						if(cnt.intValue()>0)
							{	
								pendingBrexists=true;
							}
							else{
								pendingBrexists=false;
							}		
					
				}
			 getBrStatusCnt.close();
			 logger.info("*** Start TimeStamp- checkIfPendingBrExists() ***"+getSystemDateTime().getTime());
			 return pendingBrexists;
			
		}

	
	
	private boolean checkIfPDSAExists(String acctId) {
					
		// The account counts as PDSA when it has any SA whose type code starts with 'P' and which
		// has a matching row in ci_sa_type.
		logger.info("*** Inside- checkIfPDSAExists() ***");
		boolean PDSAexists=false;
		
		PreparedStatement getPDSAStatusCnt=null;
		getPDSAStatusCnt = createPreparedStatement(""+
						"select count(*) as PDSASTATUSCNT from ci_sa_type satype,ci_Sa sa " +
						" where  sa.acct_id= :acctId " +
						" and    satype.sa_type_cd=sa.sa_type_cd and sa.sa_type_cd like 'P%' ");
		 getPDSAStatusCnt.bindString("acctId", acctId,"ACCT_ID");
		 
		 SQLResultRow getPDSAStatusCntResult =  getPDSAStatusCnt.firstRow();
			if (getPDSAStatusCntResult != null)
			{
					logger.info("inside getBrStatusCntResult");
					BigDecimal cnt=getPDSAStatusCntResult.getBigDecimal("PDSASTATUSCNT");
					if(cnt.intValue()>0)
						{
							PDSAexists=true;
						}
						else{
							PDSAexists=false;
						}		
				
			}
		 getPDSAStatusCnt.close();
		 
		 logger.info("*** Method end- checkIfPendingBrExists() ");
		 return PDSAexists;
		
	}
	
	private boolean checkIfAcctExists(String acctId){
		
			// Unlike the other count helpers, a zero count here also adds noAccountFound before it
			// returns false.
			boolean acctexists=false;
			PreparedStatement getAcctIdCnt=null;
			 getAcctIdCnt = createPreparedStatement(""+
					 		"select count(*) as ACNT from ci_acct where acct_id = :acctId ");
			 getAcctIdCnt.bindString("acctId", acctId,ACCT_ID);
			 
			 SQLResultRow getAcctIdCntResult =  getAcctIdCnt.firstRow();
			 if (getAcctIdCntResult != null)
				{
					logger.info("inside getAcctIdCntResultResult");
					BigDecimal cnt=getAcctIdCntResult.getBigDecimal("ACNT");
					if(cnt.intValue()>0)
					{
						acctexists=true;
					}
					else{
						addError(MessageRepository.noAccountFound());
					}
					
				}	
				 getAcctIdCnt.close();
				 return acctexists;
	}

	private boolean checkIfAcctExistsInPradt_rd(String acctId){
		
		// True when the account has at least one row in cm_chk_pradt_rd.
		boolean acctrdexists=false;
		PreparedStatement getRdAcctIdCnt=null;
		 getRdAcctIdCnt = createPreparedStatement(""+
							"select count(1) as ARDCNT1 from cm_chk_pradt_rd where acct_id = :acctId ");
		 getRdAcctIdCnt.bindString("acctId", acctId,ACCT_ID);
		 
		 SQLResultRow getRdAcctIdCntResult =  getRdAcctIdCnt.firstRow();
		 if (getRdAcctIdCntResult != null)
			{
				logger.info("inside getRdAcctIdCntResultResult");
				BigDecimal cnt=getRdAcctIdCntResult.getBigDecimal("ARDCNT1");
					if(cnt.intValue()>0)
					{
						acctrdexists= true;
					}
					else{
						acctrdexists = false;
					}
					
			}	
			 getRdAcctIdCnt.close();
			 return acctrdexists;
	}


	private boolean checkIfBillStatusCom(String acctId) {
		System.out.println("");

			// Decides from the account's latest regular bill, then applies a closing-bill override
			// at the end. For example, a latest bill whose master segment has status '30' gives
			// false, but a stopped master SA with a frozen closing segment still turns the result
			// to true.
			logger.info("*** Start TimeStamp- checkIfBillStatusCom() ***"+getSystemDateTime().getTime());
			boolean allowBr=false;
			String billStatus=null;
			String bsegStatus=null;
			
			Account_Id boacctId = new Account_Id(acctId);
			
			PreparedStatement getBillStatus=null;
																
			// Only bills whose OFFCYC_BGEN_ID is a single space are taken, newest COMPLETE_DTTM
			// first.
			PreparedStatement prep=createPreparedStatement("select BILL_ID from ci_bill where ACCT_ID=:acct and OFFCYC_BGEN_ID =' ' order by COMPLETE_DTTM desc");
			prep.bindString("acct", acctId, "ACCT_ID");
			if(notNull(prep.firstRow()))
			{
			// firstRow is called a second time here, so the query runs again to get the row that
			// the check above found.
			SQLResultRow rows=prep.firstRow();
			String billId=rows.getString("BILL_ID");
			
			StringBuilder builder=new StringBuilder();
			// Reads the status of a segment that has a blank or null MASTER_BSEG_ID. Only the
			// first row returned is used.
			builder.append(" select BSEG_STAT_FLG from ci_bseg where BILL_ID=:BILL_ID and trim(MASTER_BSEG_ID) is null ");
			
			getBillStatus = createPreparedStatement(builder.toString());
						
			getBillStatus.bindString("BILL_ID",billId,"BILL_ID");
			SQLResultRow getBillStatusResult =  getBillStatus.firstRow();
			if(getBillStatusResult != null)
			{
					
				 bsegStatus=getBillStatusResult.getString("BSEG_STAT_FLG");				
				 logger.info("******* Bseg STATUS ********"+bsegStatus);
				 // Segment status '50' allows the BR; any other status refuses it.
				 if(bsegStatus.trim().equals("50"))
				 {
					allowBr=true;
				 }else{
					 allowBr=false;
				 }				 
			}else if(boacctId.getEntity().getBillCycleId().getIdValue().trim().equals("COT")){
				allowBr = true;
			}
				getBillStatus.close();
			}else if(boacctId.getEntity().getBillCycleId().getIdValue().trim().equals("COT")){
				allowBr = true;
			}
			logger.info("*** End TimeStamp- checkIfBillStatusCom() ***"+getSystemDateTime().getTime());
			//Allow BR when the master SA is stopped and a frozen closing bill exists.
			Account	acct=boacctId.getEntity();
			ServiceAgreement_Id masterSaId=this.getMasterServiceAgreement(acct);
			if(notNull(masterSaId) && masterSaId.getEntity().getStatus().isStopped()
					&& isClosingBillGenrated(masterSaId)){
				allowBr = true;
			}
		 return allowBr;
	}

	//Checks whether the latest binder of the account's bill cycle allows a BR
	private boolean checkIfBinderStatusBLCM(String acctId)
	{
		// The account's bill cycle picks both the binder type and the latest binder row for that
		// cycle.
		logger.info("checkIfBinderStatusBLCM()");

		boolean allowBr=false;
		String binderStatus=null;
		DateTime binderinitdt =null;
		Boolean flag = false;
		PreparedStatement getBinderStatus=null;
		Account_Id acctID = new Account_Id(acctId);
		String billCycCode = acctID.getEntity().getBillCycleId().getIdValue();
		logger.info("BILL_CYC_CD= "+billCycCode);
		
		// The binder type comes from CmBinderDetail keyed by bill cycle. It is blank when no
		// detail exists, which sends every non-BLCM case to checkIfBinderStatusSBM.
		Query<CmBinderDetail> getBinderType = createQuery("from CmBinderDetail bdetail where bdetail.id =:Id");
		getBinderType.bindId("Id", (StringId)new BillCycle_Id(billCycCode));
		CmBinderDetail binderDetail = getBinderType.firstRow();
		String binderType = binderDetail != null ? binderDetail.getBinderType().trim() : "";
		
		// Selects the binder row of the cycle with the greatest BINDER_INIT_DTTM; when several
		// rows share that time, the first one returned is used.
		getBinderStatus = createPreparedStatement(
												
				"SELECT PRADT.BINDER_STATUS, PRADT.BINDER_INIT_DTTM " +
				"FROM CM_CHK_PRADT PRADT " +
				"WHERE  PRADT.BINDER_INIT_DTTM= " +
				"(SELECT MAX(PRADT.BINDER_INIT_DTTM ) "+ 
				" FROM CM_CHK_PRADT PRADT " +
				" WHERE PRADT.BILL_CYC_CD =:BILL_CYC_CD) " +
				" AND PRADT.BILL_CYC_CD=:BILL_CYC_CD");
			 getBinderStatus.bindString("BILL_CYC_CD", billCycCode,"BILL_CYC_CD");
		 
			 SQLResultRow getBinderStatusResult =  getBinderStatus.firstRow();
				if (getBinderStatusResult != null)
				{
					
					 binderStatus=getBinderStatusResult.getString("BINDER_STATUS");				
					 binderinitdt =getBinderStatusResult.getDateTime("BINDER_INIT_DTTM");
					 logger.info("BINDER STATUS= "+binderStatus);
					 logger.info("BINDER INIT DTTM= "+binderinitdt);
					
						// BLCM always allows. For AMR, MDM and EBILL, a complete bill with frozen
						// segments created at or after the binder's init time allows. EBILL also
						// allows when the latest e-bill extract is in E status. Any other type
						// falls to the SBM checks.
						if(binderStatus.trim().equals("BLCM"))
						 {
							allowBr=true;
						 }
					 else if(binderType.equalsIgnoreCase("AMR") || binderType.equalsIgnoreCase("MDM") || binderType.equalsIgnoreCase("EBILL"))
					 {
						flag= isRecentBillExist(acctID.getEntity(), binderinitdt); 
						if(flag)
						{
							allowBr=true;
							logger.info("ALLOW BR ON RECENT BILL");
						}
						else if(binderType.equalsIgnoreCase("EBILL") && isErrStsEAcct(acctID.getEntity()))
						{
							allowBr=true;
							logger.info("ALLOW BR with E sts for EBill acct");
						}
					 }
					 else{
						allowBr=checkIfBinderStatusSBM(acctId,binderType);
					 }		 
				}else{
					 // A cycle with no binder row at all is allowed.
					 allowBr=true; 
				 }
				getBinderStatus.close();

				logger.info("checkIfBinderStatusBLCM() "+allowBr);
				return allowBr;							
		}
	
	
	private boolean checkIfBinderInBLCM(String acctId){

		// Takes the latest binder init time among the pre-audit runs that hold reads for the
		// account. The outer query matches binder rows by that time alone, and only the first
		// row's status is compared with "BLCM".
		logger.info("*** Start TimeStamp- checkIfBinderInBLCM() ***"+getSystemDateTime().getTime());
		boolean allowBr=false;
		String binderStatus=null;
		PreparedStatement getBinderStatus=null;
			 getBinderStatus = createPreparedStatement(
			"select  pradt.binder_status, pradt.binder_init_dttm "+
			"from  cm_chk_pradt pradt "+
			" where  pradt.binder_init_dttm =  "+
			" (select max(pradt.binder_init_dttm) "+
			" from cm_chk_pradt_rd pradtrd, cm_chk_pradt pradt " +
			" where  pradtrd.acct_id= :acctId " + 
			" and    pradt.pre_chk_id = pradtrd.pre_chk_id "+
			")");
		 getBinderStatus.bindString("acctId", acctId,"ACCT_ID");
		 
		 SQLResultRow getBinderStatusResult =  getBinderStatus.firstRow();
			if (getBinderStatusResult != null)
			{
					logger.info("inside getBinderStatusResult");
					binderStatus=getBinderStatusResult.getString("BINDER_STATUS");
						if(binderStatus.trim().equals("BLCM"))
						{
							allowBr=true;
						}
						else{
							allowBr=false;
						}		
				
			}
		 getBinderStatus.close();
		 logger.info("*** End TimeStamp- checkIfBinderInBLCM() ***"+getSystemDateTime().getTime());
		 return allowBr;
		
	}

	/**
	 * Whitespace-only values count as empty: "  " gives false, while "0" gives true.
	 */
	protected static boolean isNotNullOrEmpty(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj.toString().trim().length() == 0) {
			return false;
		}

		return true;
	}
	
	private boolean authorizeAccountDataAccess(String accountId) {
		// Empty search results mean the user's data-access role does not cover the account. The
		// error is added here so that callers only need to branch on the boolean.
		CmAccountIdSearch_Impl acctSearch = new CmAccountIdSearch_Impl();
		List listElement = acctSearch.checkAccountId(accountId);
		if (listElement.size() == 0) {
			addError(MessageRepository.dataNotAvailable());
			return false;
		}
		logger.info("*** Account " + accountId + " is Valid for the User data access role ***");	
		return true;
	}
	
	/**
	 * Get the Master Electric service agreement.
	 * @param acct
	 * @return masterElectricSA
	 */
	public ServiceAgreement_Id getMasterServiceAgreement(Account acct) {
		logger.info("*** Start TimeStamp- getMasterServiceAgreement()***"+getSystemDateTime().getTime());

		// The HQL is appended to the text of CmMeterReadConstants.EMPTY, which starts the buffer.
		StringBuffer qryBuff = new StringBuffer(
				CmMeterReadConstants.EMPTY.toString()); 

		serviceTypeId = new ServiceType_Id(SERVICE_TYPE_CD);
		ServiceAgreement_Id masterElectricSA = null;
		
		qryBuff.append(" from ServiceAgreement sa,ServiceAgreementType stp ");
		qryBuff.append(" where sa.serviceAgreementType.id.saType =stp.id.saType ");
		qryBuff.append(" and sa.account =:actId ");
		qryBuff.append(" and stp.serviceType =:serviceType ");
		// Only SA types with the given service type that are not sub-SAs count as master.
		qryBuff.append(" and stp.isSubServiceAgreement ='N' ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("actId", acct.getId());
		qry.bindId("serviceType", serviceTypeId);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDate", "sa.startDate");
		// The results are ordered on start date with direction -1. firstRow returns a single SA
		// from the top of that order, or null when the account has no SA of this kind.
		qry.orderBy("startDate", -1);
		QueryResultRow row = qry.firstRow();
		if (!isNull(row)) {
			masterElectricSA=(ServiceAgreement_Id)row.get("saId");
		}
		logger.info("*** MasterServiceAgreement ***"+masterElectricSA);
		logger.info("*** End TimeStamp- getMasterServiceAgreement()***"+getSystemDateTime().getTime());
	return masterElectricSA;
	}
	
	/**
	 * Function to check for frozen closing Bill.
	 * @param saId
	 * @return
	 */
	private boolean isClosingBillGenrated(ServiceAgreement_Id saId){
		// True when the SA has at least one frozen bill segment flagged as a closing segment.
		Query <BillSegment> closingBseg  = createQuery(
				" from BillSegment bseg "+
				" where bseg.serviceAgreement = :saId "+
				" and bseg.billSegmentStatus = :bsegStat "+
				" and bseg.isClosingBillSegment = 'Y' ");
		closingBseg.bindId("saId", saId);
		closingBseg.bindLookup("bsegStat",BillSegmentStatusLookup.constants.FROZEN);
		if (closingBseg.listSize()>0){
			logger.info("Frozen closing Bill is generated for SA ID "+saId);
		return true ;	
		}
		return false;
	}
	
	/**
	 * Function to check for open Case.
	 * @param acctId
	 * @return
	 */
	
	@SuppressWarnings("unused")
	private boolean checkOpenCase(String acctId){
		//Compares open cases of the account against the case statuses configured on the BRVAL characteristic type
		String caseTypeCd= null;
		String caseStatusCd = null;
		// Starts as allowed and turns false at the first open case whose type and status match a
		// BRVAL entry.
		boolean allowBr = true;
		HashMap<String,String> hm = new HashMap<>();
		List<SQLResultRow> sqlRowList = new ArrayList<>();
		PreparedStatement prep = createPreparedStatement("select CASE_TYPE_CD,CASE_STATUS_CD from ci_case where ACCT_ID=:acctId and CASE_COND_FLG='OPEN'");
		prep.bindString("acctId", acctId, "ACCT_ID");
		sqlRowList = null;
		
		if(notNull(prep.firstRow())){
			sqlRowList = prep.list();
			logger.info("Size :***"+sqlRowList.size());
			for(SQLResultRow row : sqlRowList){
				 caseTypeCd= (row.getString("CASE_TYPE_CD")).trim();
				 caseStatusCd = (row.getString("CASE_STATUS_CD")).trim();
				 
				 // The characteristic map is rebuilt for each open case row, but it does not
				 // change between rows.
				 CharacteristicType_Id charType = new CharacteristicType_Id("BRVAL");
				 hm=this.getCharValDesc(charType.getEntity());
				 
				 if(notNull(hm.containsKey(caseTypeCd))){
					 String charValueDesc = hm.get(caseTypeCd);
					 // The description of a BRVAL value holds a comma-separated list of case
					 // statuses for the case type stored in the value. For example, "A,B" blocks
					 // open cases in status A or b, because the comparison ignores case.
					 String[] caseStatusSplit = (charValueDesc.trim()).split(",");
					 for(String caseStatus :  caseStatusSplit ){
						 if(caseStatus.equalsIgnoreCase(caseStatusCd)){
							allowBr = false;
							return allowBr;
						 }
						 
					 }
					 
					 
				 }
			}
		}
		
		return allowBr;
		
		
	}
	
	
	private HashMap<String,String> getCharValDesc(CharacteristicType characteristicType){
		// Maps each trimmed characteristic value to its language description. If two values are
		// equal after trimming, the later one overwrites the earlier.
		String charValDesc ="";
		HashMap<String,String> charValMap = new HashMap<>();
		
		CharacteristicTypeValues charTypeValues = characteristicType.getValues();
		Set<CharacteristicValue> charValues = charTypeValues.asSet();
		Iterator charValItr = charValues.iterator();
		while(charValItr.hasNext()){
			CharacteristicValue charVal = (CharacteristicValue)charValItr.next();
			charValDesc = charVal.fetchLanguageEntity().getDescription();
			charValMap.put((charVal.getId().getCharacteristicValue()).trim(), charValDesc);
		}
		
		return charValMap;
	
	}
	
	
private boolean checkIfBinderStatusSBM(String acctId,String binderType)	
	{
		// Three tiers, each of which can allow the BR. First, a frozen master-segment bill in the
		// SBM header. Second, a BR3 or BR4 BR in status '50' on SBM bills. Third, for SBM binders
		// only, an SBM extract row in EXCEPTION.
		logger.info("checkIfBinderStatusSBM("+acctId+","+binderType+")");
		boolean allowBr=false;
		String binderStatus=null;
		PreparedStatement getBinderStatus=null;
			 Account_Id acctID = new Account_Id(acctId);
			 String billCycCode = acctID.getEntity().getBillCycleId().getIdValue();
			// Ties the account's SBM header rows to the pre-audit run of its cycle, counting only
			// SBM binders that are not yet BLCM.
			getBinderStatus = createPreparedStatement(
					" SELECT SBM.* " +
					"FROM CISADM.CM_SBM_HDR SBM, " +
					"CI_BILL BILL, " +
					"CI_BSEG BSEG " +
					" WHERE SBM.CCB_BILL_ID =BILL.BILL_ID "+
					"    AND BILL.BILL_ID=BSEG.BILL_ID" +
					" AND BILL.BILL_STAT_FLG='C' " +
					" AND BSEG.BSEG_STAT_FLG='50' " +
					" AND BSEG.BSEG_ID= (SELECT DISTINCT BSEG2.MASTER_BSEG_ID " +
					"FROM CI_BSEG BSEG2 "+
					"    WHERE BSEG2.BILL_ID=BILL.BILL_ID AND TRIM(BSEG2.MASTER_BSEG_ID) IS NOT NULL) AND TRIM (SBM.CCB_BILL_ID) IS NOT NULL AND SBM.PRE_CHK_ID= (SELECT PRADT.PRE_CHK_ID "+
					"    FROM CM_CHK_PRADT PRADT,CM_BINDER_DETAIL DETAIL WHERE PRADT.BILL_CYC_CD =DETAIL.BILL_CYC_CD   AND DETAIL.BINDER_TYPE='SBM'   AND PRADT.BINDER_STATUS <>'BLCM'     AND PRADT.BILL_CYC_CD =:BILL_CYC_CD) "+
					" AND SBM.ACCT_ID =:acct ");
			getBinderStatus.bindString("BILL_CYC_CD",billCycCode.trim(),"BILL_CYC_CD");
			getBinderStatus.bindString("acct",acctId.trim(),"ACCT_ID");
			
			SQLResultRow getBinderStatusResult =  getBinderStatus.firstRow();
			// Any matching row is enough; its columns are never read.
			if (getBinderStatusResult != null)
			{
				logger.info(" within if ");
				allowBr=true;
			}
			else
			{
				
				PreparedStatement getStatus=null;
				// Falls back to finished BRs of type BR3 or BR4 that cover a bill listed in the
				// account's SBM header for the same open SBM run.
				getStatus = createPreparedStatement(
						" SELECT BR_TYPE_FLG FROM CM_BREV BREV,CM_BREV_BILLS BILLS "+
						"WHERE BREV.BR_ID=BILLS.BR_ID "+
						" AND BREV.BR_STATUS_FLG='50'  " + 
						" AND BREV.BR_TYPE_FLG IN ('BR3','BR4') "+
						" AND BILLS.BILL_ID IN (SELECT CCB_BILL_ID FROM CM_SBM_HDR WHERE ACCT_ID  =:acct "+
						" AND TRIM (CCB_BILL_ID) IS NOT NULL  " + 
						" AND PRE_CHK_ID=(SELECT PRADT.PRE_CHK_ID FROM CM_CHK_PRADT PRADT,CM_BINDER_DETAIL DETAIL "+
						" WHERE PRADT.BILL_CYC_CD=DETAIL.BILL_CYC_CD AND DETAIL.BINDER_TYPE='SBM'   "+ 
						" AND PRADT.BINDER_STATUS <>'BLCM' "+
						" AND PRADT.BILL_CYC_CD=:BILL_CYC_CD)) ");

				getStatus.bindString("BILL_CYC_CD",billCycCode,"BILL_CYC_CD");
				getStatus.bindString("acct",acctId.trim(),"ACCT_ID");
				SQLResultRow getBinderStatusResult1 =  getStatus.firstRow();
				if(getBinderStatusResult1 != null)
				{
						logger.info(" within else' if ");
						allowBr=true;
				}else{
					boolean isExist = false;
					// The extract check applies only to binders of type SBM; every other type ends
					// as refused.
					if(binderType.equalsIgnoreCase("SBM")){
						isExist = isAcctExistInSBM(acctID.getEntity());
						if(isExist){
							allowBr=true;
						}else{
							allowBr=false;
						}
					}else{
						allowBr=false;
					}
					
				}
			}
			return allowBr;
	}
	
	//Checks for a complete bill with frozen segments created since the given time
	public Boolean isRecentBillExist(Account acct, DateTime dttm) {
		logger.info("isRecentBillExist");
		Bill_Id latestBill = null;
		BillSegment_Id latestBsegId = null;
		Boolean flag = false;
		// The bill's creation time is compared with >=, so a bill created exactly at the binder
		// init time counts. The result columns and the ordering do not affect the boolean.
		Query<QueryResultRow> getLatestBillId = createQuery(
				"FROM Bill bill, BillSegment bseg where bill.account= :acct AND bill.billStatus = :status AND bseg.billId = bill.id AND bill.creationDateTime >=:Date AND bseg.billSegmentStatus = :bsegStatus ");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.bindDateTime("Date", dttm);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.bindLookup("bsegStatus",BillSegmentStatusLookup.constants.FROZEN);
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		if (!isNull(getLatestBillId.firstRow())) {
			flag = true;
		}
		logger.info("isRecentBillExist= "+flag);
		return flag;
	}
	
	public Boolean isAcctExistInSBM(Account acct) {
		logger.info("Inside isAcctExistInSBM Function");
		Boolean flag = false;
		// True when the account has any SBM extract row flagged EXCEPTION.
		Query<QueryResultRow> getLatestBillId = createQuery(
				"FROM CmSbmExtr sbmextr where sbmextr.accountId= :acct AND sbmextr.sbmExtrFlg = :status ");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.bindLookup("status", SbmExtrFlgLookup.constants.EXCEPTION);
		if (!isNull(getLatestBillId.firstRow())) {
			flag = true;
		}
		logger.info("isAcctExistInSBM = "+flag);
		return flag;
	}
	
	//Checks whether the latest e-bill extract of the account is in E status
	public Boolean isErrStsEAcct(Account acct) {
		logger.info("isErrStsEAcct");
		Boolean flag = false;
		
		Query<QueryResultRow> getLatestBillId = createQuery(
				"FROM CmEbillExtr ebillextr where ebillextr.accountId= :acct ");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.addResult("statusFlag", "ebillextr.statusFlag");
		getLatestBillId.addResult("creationDateTime", "ebillextr.creationDateTime");
		// Only the latest extract row is checked, so an older row in E status does not count. A
		// null status flag gives false.
		getLatestBillId.orderBy("creationDateTime", -1);
		QueryResultRow row = getLatestBillId.firstRow();
		if (!isNull(row)) {
			if("E".equalsIgnoreCase(row.getString("statusFlag")))
			{
				flag = true;
			} 
		}
		logger.info("isErrStsEAcct = "+flag);
		return flag;
	}
	
	

}
