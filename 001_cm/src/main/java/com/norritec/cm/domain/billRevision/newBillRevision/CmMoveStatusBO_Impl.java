/*
 * Closes the bill revision request case for an account when a fact enters this status. invoke
 * reads the fact through the business object configured on the fact itself, using the factId from
 * the key supplied by setBusinessObjectKey, so that key must be set before invoke runs. It takes
 * the account id, new bill id and department reason from the fact's factDataArea group and looks
 * up an open BR_WSS case in status CM_BRREQ for that account. If one is found, the case is closed
 * with status COMPLETE, createCaseLog appends a status transition log, and the NEWBLID and
 * CMDEPRSN characteristics are added. If none is found, nothing is changed.
 */
package com.norritec.cm.domain.billRevision.newBillRevision;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.fact.fact.Fact_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

/**
 * 
 * - Retrieve account id, new bill id and official department reason from the fact data area. 
 * 
 * - Find the open BR_WSS case in status CM_BRREQ for the account.
 * 
 * - Close the case with status COMPLETE and add a status transition case log.
 * 
 * - Add case chars NEWBLID and CMDEPRSN.
 * 
 */
public class CmMoveStatusBO_Impl extends CmMoveStatusBO_Gen implements BusinessObjectEnterStatusAlgorithmSpot  {

	/**
	 * Set by the framework through setBusinessObject; invoke does not read it.
	 */
	BusinessObject factBusinessObj = null;
	/**
	 * Key of the fact being processed; invoke reads its factId, so it must be set first.
	 */
	BusinessObjectInstanceKey bObjectInstanceKey = null;
	private static final Logger logger = LoggerFactory.getLogger(CmMoveStatusBO_Impl.class);
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Both values are overwritten on each invoke call and only used within that call.
	 */
	String factId;
	String caseId;

	@Override
	public BusinessObjectStatusCode getNextStatus() {
		// Returning null here and false from getUseDefaultNextStatus means this algorithm names no
		// next status itself.
		return null;
	}

	@Override
	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
		return null;
	}

	@Override
	public boolean getUseDefaultNextStatus() {
		return false;
	}

	@Override
	public void setBusinessObject(BusinessObject paramBusinessObject) {

		this.factBusinessObj = paramBusinessObject;

	}

	@Override
	public void setBusinessObjectKey(BusinessObjectInstanceKey paramBusinessObjectInstanceKey) {
		this.bObjectInstanceKey = paramBusinessObjectInstanceKey;

	}

	@Override
	public void invoke() {

		logger.info("*******Inside invoke method*******");
		factId = this.bObjectInstanceKey.getString("factId").toString();
		logger.info("***factId****" + factId);

		// The business object name is taken from the fact entity, so the read below uses whichever
		// business object the fact is configured with.
		String factBo = new Fact_Id(factId).getEntity().getBusinessObject().getId().getIdValue().trim();
		logger.info("Fetched business object name>>>>>>>>" + factBo);
		
		BusinessObjectInstance boInstance = BusinessObjectInstance.create(factBo);
		boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
		// read returns a populated instance that replaces the empty one holding only the factId.
		boInstance = BusinessObjectDispatcher.read(boInstance);
		COTSInstanceNode factDataGrp = boInstance.getGroup("factDataArea");
		
    	// Each field is trimmed and expected to be present in the factDataArea group.
    	String acctId 			= factDataGrp.getFieldAndMD("acctId").getXMLValue().trim();
		String newBillId 		= factDataGrp.getFieldAndMD("newBillId").getXMLValue().trim();
		String deptOfficialRsn 	= factDataGrp.getFieldAndMD("offcDepRsn").getXMLValue().trim(); 
		
		logger.info("new bill id>>>>" + newBillId);
		PreparedStatement preparedStatement = createPreparedStatement("select case_id from ci_case where " + "case_type_cd='BR_WSS' and " + "case_status_cd='CM_BRREQ' and "
				+ "case_cond_flg='OPEN' and " + "acct_id=:acctId");

		preparedStatement.bindId("acctId", new Account_Id(acctId));
		// Only the first matching row is used, so if several open cases match, just one is closed.
		SQLResultRow sqllist2 = preparedStatement.firstRow();
		
		// With no matching case the method ends without changing anything.
		if(notNull(sqllist2)) {
			caseId = sqllist2.getString("CASE_ID");
			logger.info("*****Fetched caseId*******" + caseId);
			
			ToDoCase todocase = new ToDoCase_Id(caseId).getEntity();
			ToDoCase_DTO tdCaseDto = todocase.getDTO();
			tdCaseDto.setCaseCondition(CaseConditionLookup.constants.CLOSED);
			// The new status keeps the case's current case type and only switches the status code
			// to COMPLETE.
			tdCaseDto.setCaseStatusId(new CaseStatus_Id(todocase.getCaseStatus().fetchIdCaseType(), "COMPLETE"));
			// The closed condition and new status are written back before the log and
			// characteristics are added, so the log records the already completed case.
			todocase.setDTO(tdCaseDto);
			createCaseLog(todocase, todocase.getCaseStatus().fetchIdCaseType().getId(), "COMPLETE");
			// The values "70" and "80" are passed to createCaseChar as given, along with the
			// characteristic values read from the fact.
			ccbUtils.createCaseChar(new CharacteristicType_Id("NEWBLID").getEntity(), todocase, "70", newBillId);
			ccbUtils.createCaseChar(new CharacteristicType_Id("CMDEPRSN").getEntity(), todocase, "80", deptOfficialRsn);
			logger.info("case char added >>>>>>>>>>");
		}
	}
	
	
	/**
	 * Adds a status transition log to the case, numbered after the last existing log.
	 */
	protected void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId, String caseStatus) {
		logger.info("************* Inside createCaseLog Start *********************");
		ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
		// The loop keeps the last log the iterator returns, and the new log's sequence is that
		// log's sequence plus one, for example 3 becomes 4; the case therefore needs at least one
		// existing log.
		Iterator caseLogIterator = toDoCaseLogs.iterator();
		CaseLog caseStatusForItr = null;
		while (caseLogIterator.hasNext()) {
			caseStatusForItr = (CaseLog) caseLogIterator.next();
		}
		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, caseStatusForItr.getId().getSequence().add(BigInteger.ONE));
		caseLogDto.setId(caseLogId);
		// The log time and user come from the current system time and the active session user.
		caseLogDto.setLogDateTime(getSystemDateTime());
		caseLogDto.setUserId(getActiveContextUser().getId());
		caseLogDto.setCaseStatusId(new CaseStatus_Id(caseTypeId.getEntity(), caseStatus));
		caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
		// newEntity adds the log as a child of the case, using the sequence set above as its id.
		caseLogDto.newEntity();
		logger.info("************* Inside createCaseLog End *********************");

	}
}
