/*
 * Records a temporary-to-permanent conversion request on an account's open case. It stores the
 * customer class, category and comment as case characteristics, moves the case to status
 * CM_WSSTEMP and adds a matching status-transition log. read takes the account from header
 * CHAR_FLD2 and the three values from CHAR_FLD6, CHAR_FLD7 and CHAR_FLD1, and answers in
 * STATUS_LBL (F or S) with a message in CHAR_FLD8. Every check runs before any write, so a
 * rejected request changes nothing. read calls createCaseLog after the status update, giving the
 * log the same status.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

public class CmTransitCaseForTempToPerWss extends CmTransitCaseForTempToPerWss_Gen
{
	public static Logger logger = LoggerFactory.getLogger(CmTransitCaseForTempToPerWss.class);
	DataElement root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();
	ToDoCase todocase1;
	String saIdMain = null;
	/**
	 * SQL fragment limiting service agreements to statuses 20, 30 and 50 and service type E.
	 */
	String sqQueryCon = " and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError
	{
		logger.info("<<<<<<<<<<<<<<<START OF THE READ METHOD>>>>>>>>>>>");
		String account = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD2).trim();
		PreparedStatement preparedStatement = createPreparedStatement(
				"select case_id from ci_case where case_cond_flg='OPEN' " + "and acct_id=:acctId and trim(case_type_cd) in " + "('DV-NC-TEM-TA','MV-NC-TEM-TA',"
						+ "'PV-NC-TEM-TA','PU-NC-TEM-TA','DV-NCTEM'," + "'MV-NCTEM','PV-NCTEM','PU-NCTEM','CM_OLD_TEMP')");
		preparedStatement.bindId("acctId", new Account_Id(account));
		// Only the first returned row is used when the account has several open cases of the
		// listed types.
		SQLResultRow sqllist2 = preparedStatement.firstRow();
		String caseId = "";
		if (notNull(sqllist2))
		{
			caseId = sqllist2.getString("CASE_ID");

			logger.info("****CASE_ID****" + caseId);
		}
		// caseId stays empty when no row matched, which ends the request with F.
		if (StringUtilities.isEmptyOrNull(caseId))
		{
			logger.info("No open case found for the account");
			root.put(STRUCTURE.STATUS_LBL, "F");
			root.put(STRUCTURE.CHAR_FLD8, "No open case found for the account");
			return root;
		}
		todocase1 = new ToDoCase_Id(caseId).getEntity();
		logger.info("todocase>>>>>>>" + todocase1);

		// Data for Temporary to Permanent
		logger.info("Convert Temporary Connection to Permanent Connection has opted");
		// Customer class, category and comment are checked in that order; the first empty one sets
		// the message and returns.
		if (StringUtilities.isEmptyOrNull(getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD6).trim()))
		{
			logger.info("Customer class is empty");
			root.put(STRUCTURE.STATUS_LBL, "F");
			root.put(STRUCTURE.CHAR_FLD8, "Please Enter Customer class");
			return root;
		}

		String customerClass = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD6).trim();
		logger.info("proposed customer class is>>>>>>>>" + customerClass);

		if (StringUtilities.isEmptyOrNull(getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD7).trim()))
		{
			logger.info("Category type is empty");
			root.put(STRUCTURE.STATUS_LBL, "F");
			root.put(STRUCTURE.CHAR_FLD8, "Please Enter Category type");
			return root;
		}

		String category = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD7).trim();
		logger.info("proposed category type is>>>>>>>>" + category);

		if (StringUtilities.isEmptyOrNull(getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD1).trim()))
		{
			logger.info("Please Add comment");
			root.put(STRUCTURE.STATUS_LBL, "F");
			root.put(STRUCTURE.CHAR_FLD8, "Please Enter comment");
			return root;
		}

		String comment = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD1).trim();
		logger.info("Please Add comment is>>>>>>>>" + comment);

		// Reached only once all three inputs are non-empty; each value is stored at sequence 1
		// under its own characteristic type.
		ccbUtils.addCaseChars(todocase1, "CMPROCAT", customerClass, BigInteger.ONE, "DFV");
		ccbUtils.addCaseChars(todocase1, "CMCATTYP", category, BigInteger.ONE, "DFV");
		ccbUtils.addCaseChars(todocase1, "CMCOMMT", comment, BigInteger.ONE, "ADV");
		// The case is loaded again by id, and this instance is the one whose status changes and
		// whose log is added.
		ToDoCase todocase = new ToDoCase_Id(caseId).getEntity();
		logger.info("todocase>>>>>>>" + todocase);
		// The new status id pairs the case's current type with CM_WSSTEMP, so that status must
		// exist under the same case type.
		CaseType caseType = todocase.getCaseStatus().fetchIdCaseType();
		ToDoCase_DTO tdCaseDto = todocase.getDTO();
		logger.info("tdCaseDto>>>>>>>" + tdCaseDto);
		tdCaseDto.setCaseStatusId(new CaseStatus_Id(caseType, "CM_WSSTEMP"));
		logger.info("Before updated dto>>>>>>>");
		// Writing the altered DTO back applies the status change to the case.
		todocase.setDTO(tdCaseDto);
		logger.info("case status is updated");
		createCaseLog(todocase, caseType.getId());
		logger.info("caselog status is updated");

		root.put(STRUCTURE.STATUS_LBL, "S");
		root.put(STRUCTURE.CHAR_FLD8, "SUCCESS");
		return root;
	}

	/**
	 * Adds a STATUS_TRANSITION log entry to CM_WSSTEMP, stamped with the current user and system
	 * time, after the case's last log entry.
	 */
	protected void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId)
	{
		logger.info("************* Inside createCaseLog Start *********************");
		// The child DTO is only populated here; the log row is created by newEntity at the end.
		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		// The entry takes the sequence after the case's last log entry (1 when it has none).
		BigInteger sequence = BigInteger.ONE;
		for (Iterator<CaseLog> caseLogs = toDoCase.getLogs().iterator(); caseLogs.hasNext();) {
			// For example, if the last log entry yielded has sequence 3, the new entry gets 4.
			sequence = caseLogs.next().getId().getSequence().add(BigInteger.ONE);
		}
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, sequence);
		caseLogDto.setId(caseLogId);
		caseLogDto.setLogDateTime(getSystemDateTime());
		caseLogDto.setUserId(getActiveContextUser().getId());
		// The log records the same CM_WSSTEMP status that read set on the case, under the case
		// type passed in.
		caseLogDto.setCaseStatusId(new CaseStatus_Id(caseTypeId.getEntity(), "CM_WSSTEMP"));
		caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
		caseLogDto.newEntity();
		logger.info("************* Inside createCaseLog End *********************");
	}

}
