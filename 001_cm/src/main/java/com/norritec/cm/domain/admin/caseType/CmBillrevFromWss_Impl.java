/*
 * Exit-status algorithm that looks for a fact recorded against the case's account since the case
 * reached INITIATEBC, and copies its new bill id onto the case. invoke takes the INITIATEBC log
 * time as the lower bound and the process time as the upper bound, picks the most recently updated
 * fact in that window, and requires its status to be COMPLETE. The new bill id is read through the
 * fact's business object and stored on the case as a NEWBLID characteristic. setCase must be
 * called first, and a missing or unfinished fact adds an error.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.fact.fact.Fact_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmBillrevFromWss_Impl extends CmBillrevFromWss_Gen
		implements
			ExitStatusAlgorithmSpot {

	ToDoCase toDoCase = null;
	String caseId = null;
	Account_Id account_Id = null;
	/**
	 * Used only to create the NEWBLID case characteristic once a completed fact is found.
	 */
	CCBUtils ccbUtils = new CCBUtils();
	boolean isBRRequired = false;
	/**
	 * Hold the fact id found by invoke and the bill id read from it; both start as empty strings.
	 */
	String billrevId = ""; 
	String newBillId = "";

	private static final Logger logger = LoggerFactory
			.getLogger(CmBillrevFromWss_Impl.class);

	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}

	@Override
	public void setNextCaseStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {

		logger.info("Start of the invoke methode >>>>>>>>>>");
		
		DateTime fromDate = null;
		String caseid = toDoCase.getId().getIdValue();
		logger.info("feched account id is >>>>>>>> "+caseid);
		Account_Id acctid = toDoCase.getAccountId();
		logger.info("feched account id is >>>>>>>> "+acctid);
		DateTime toDate = getProcessDateTime(); 
		logger.info("Date Time when case is initiated >>>>>>>>>> "+toDate);
		// getinitiatedatetime runs its query twice here, once to test and once to assign; without
		// an INITIATEBC log row, fromDate stays null.
		if (notNull(getinitiatedatetime(caseid.trim())))
			{
			
			fromDate = getinitiatedatetime(caseid.trim());
			}
		logger.info("fetching bill revision id b/w the both datetime >>>>>>>>>>");
		// The fact query also runs twice; an empty or blank result adds the bill revision error.
		if(StringUtilities.notEmptyOrBlank(getbillrevisionid(fromDate,toDate,acctid.getIdValue().trim())))
		{
		billrevId = 	getbillrevisionid(fromDate,toDate,acctid.getIdValue().trim());
		logger.info("fetched bill revision id is >>>>>>>>>> "+billrevId);
		}
		else{
			logger.info("Bill revision hasnt initiated yet >>>>>>>>>> ");
			addError(MessageRepository.wssErrorMsgForBillRevision());
			}
			
		String factstatus = new Fact_Id(billrevId).getEntity().getStatus().trim();
		logger.info("status of  bill revision id is >>>>>>>>>> "+factstatus);
		// The status compare ignores letter case; any status other than COMPLETE adds the same
		// error as a missing fact.
		if(factstatus.equalsIgnoreCase("COMPLETE"))
		{
			logger.info("Bill revision is completed >>>>>>>>>> ");
			newBillId = getNewBillId(billrevId);
			logger.info("New Bill Id is  >>>>>>>>>> "+newBillId);
			// Stores the new bill id as a NEWBLID characteristic on the case, with 70 passed as
			// the third argument to createCaseChar.
			ccbUtils.createCaseChar(new CharacteristicType_Id("NEWBLID").getEntity(), toDoCase, "70", newBillId);
			logger.info("case char added >>>>>>>>>> ");
		}else{
			logger.info("Bill revision is in pending state >>>>>>>>>> ");
			addError(MessageRepository.wssErrorMsgForBillRevision());
			}
	}
	
	
	/**
	 * The fact's business object code decides which instance to read: CM_BILLREVISION or
	 * CM_NEWBILLREVISION, matched in any letter case. Any other code adds an error and returns an
	 * empty string. The instance is keyed by the trimmed fact id, and the bill id is the trimmed
	 * newBillId field of its factDataArea group.
	 */
	private String getNewBillId(String factId){
		
		logger.info("Method to new Bill id >>>>>>>>>");
		String brBo = new Fact_Id(factId).getEntity().getBusinessObject().getId().getIdValue().trim();
		BusinessObjectInstance boInstance = null;
		if(brBo.equalsIgnoreCase("CM_BILLREVISION"))
		{
			boInstance = BusinessObjectInstance.create("CM_BILLREVISION");
		}
		else if(brBo.equalsIgnoreCase("CM_NEWBILLREVISION"))
		{
			boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");
		}
		else
		{
			addError(MessageRepository.wssErrorMsgForBillRevision());
			return "";
		}
		boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
		
		boInstance = BusinessObjectDispatcher
				.read(boInstance);

		COTSInstanceNode factDataGrp = boInstance.getGroup("factDataArea");
		String newBillId = factDataGrp.getFieldAndMD("newBillId").getXMLValue().trim();
		logger.info("New Bill Id Fetched >>>>>>>>>> "+newBillId);
		return newBillId;	
	}
	
	
	/**
	 * Returns the LOG_DTTM of the first CI_CASE_LOG row for the case at status INITIATEBC, or null
	 * when there is none; the query has no ordering, so with several such rows it does not fix
	 * which one comes first.
	 */
	private DateTime getinitiatedatetime(String caseid){
		logger.info("Method to get initiate datetime of case >>>>>>>>>");
		DateTime logDttm = null;
		PreparedStatement preparedStatement = null;
		preparedStatement = this
				.createPreparedStatement(" select LOG_DTTM from CI_CASE_LOG where case_id=:caseId and case_status_cd ='INITIATEBC'");

		preparedStatement.bindString("caseId", caseid, "CASE_ID");
		SQLResultRow firstRow = preparedStatement
				.firstRow();
		if (notNull(firstRow)) {
			logDttm = firstRow.getDateTime("LOG_DTTM");
			logger.info("logDttm value >>>>>>>>>"+logDttm);
		}
		return logDttm;
		
	}
	
	
	/**
	 * Finds facts with an ACCOUNT characteristic whose search value equals the account id and
	 * whose status update time lies between fromdate and todate, both ends included. Sorting that
	 * time descending makes the first row the latest update. Returns an empty string when nothing
	 * matches.
	 */
	private String getbillrevisionid(DateTime fromdate, DateTime todate,String acctid){
		logger.info("Method to get bill revision id >>>>>>>>>");
		String factid="";
		PreparedStatement preparedStatement = null;
		preparedStatement = this
				.createPreparedStatement(" select fa.fact_id FACTID from f1_fact_char fc,f1_fact fa " + 
						 " where fc.fact_id = fa.fact_id " + 
						 " and fc.char_type_cd = 'ACCOUNT' " + 
						 " and fc.srch_char_val = :acctId " + 
						 " and fa.status_upd_dttm >=:fromDate " + 
						 " and fa.status_upd_dttm <=:toDate " + 
						 " order by fa.status_upd_dttm desc ");

		preparedStatement.bindString("acctId", acctid, "SRCH_CHAR_VAL");
		preparedStatement.bindDateTime("fromDate",fromdate);
		preparedStatement.bindDateTime("toDate",todate);
		SQLResultRow firstRow = preparedStatement
				.firstRow();
		if (notNull(firstRow)) {
			factid = firstRow.getString("FACTID");
			logger.info("bill revision id is >>>>>>>>>>"+factid);
		}
		return factid;
		
	}
}
