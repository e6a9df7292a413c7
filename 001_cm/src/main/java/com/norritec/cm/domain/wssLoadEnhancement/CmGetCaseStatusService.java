/*
 * Reports, for the account and case type in the header, whether an open WSS_LOAD_ENH case with a
 * total load exists. isCorrectOrEnhncmt queries the account's open cases and that case's TOTLOAD
 * characteristic, storing the results in instance fields. read then combines them with the current
 * load on the utility service agreement to get a processing fee from CmGetWssDetails_Impl, and
 * builds a remark. Without a qualifying case, the response holds the field values as they stand.
 */
package com.norritec.cm.domain.wssLoadEnhancement;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 *
 * Get the case status by accountId WSS
 * 
 *
 */
public class CmGetCaseStatusService extends CmGetCaseStatusService_Gen {
	
	Logger logger = LoggerFactory.getLogger(CmGetCaseStatusService.class);

	/**
	 * These fields are filled in by isCorrectOrEnhncmt and read afterwards by read. read does not
	 * reset them before each call.
	 */
	private String accountNo = null;
	private String caseType = null;
	private String caseStatusCd = null;
	private String caseId="0";
	/**
	 * Defaults returned when no open case is found: case id "0", condition "CLOSE" and remark
	 * "NA".
	 */
	private String caseCondFlg="CLOSE";
	private String remark="NA";
	String caseTypeCd = null;
	
	private PreparedStatement preparedStatement;
	private DataElement dataElement = null;
	/**
	 * Stays "NA" until a TOTLOAD value is read. It is only parsed in the branch where
	 * isCorrectOrEnhncmt has set it.
	 */
	private String totload = "NA";
	
	/**
	 * Constructor
	 */
	public CmGetCaseStatusService() {
	}
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		logger.info("************* Start read *********************");
		
		CCBUtils utils = new CCBUtils();
		CmGetWssDetails_Impl wssDetails_Impl = new CmGetWssDetails_Impl();
		dataElement = new DataElement();
		accountNo = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		caseType = getInputHeader().get(STRUCTURE.HEADER.CASE_TYPE_CD).trim();
		// The query runs only for WSS_LOAD_ENH or LOAD_ENHC_SR, compared ignoring case.
		if ((caseType.equalsIgnoreCase("WSS_LOAD_ENH") || caseType.equalsIgnoreCase("LOAD_ENHC_SR")) && isCorrectOrEnhncmt(accountNo, caseType)) {				
			
			ServiceAgreement sa = utils.getUtilitySA(new Account_Id(accountNo));
			double currentLoadUnit = wssDetails_Impl.validateLoadUnit(sa);
			// The result is comma-separated, and its first two parts are summed; for example
			// "100.0,18.0" gives 118.0. Fewer than two parts throws.
			String adjustmentAmounts = wssDetails_Impl.callDetailAmount(accountNo, Double.parseDouble(totload), currentLoadUnit);
			String adjestmentArray[] = adjustmentAmounts.split(",");
			double totalAmount = Double.parseDouble(adjestmentArray[0]) + Double.parseDouble(adjestmentArray[1]);
			String stringTotalAmount = String.valueOf(totalAmount);	
			// The case type and status code come from the row found by isCorrectOrEnhncmt.
			CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(caseTypeCd), caseStatusCd);
			// Produces, for example, "NewLoad:15;processingFee:118.0;CaseStatus:" followed by the
			// status label.
			remark = "NewLoad:"+totload+";processingFee:"+stringTotalAmount+";CaseStatus:"+caseStatusId.getEntity().fetchLanguageEntity().getStatusLabel();
			
			dataElement.put(STRUCTURE.CASE_ID, caseId);
			dataElement.put(STRUCTURE.CASE_STATUS_CODE, caseCondFlg);
			dataElement.put(STRUCTURE.ERROR_DESCR, remark);
			
		}	else {
			dataElement.put(STRUCTURE.ERROR_DESCR, remark);
			dataElement.put(STRUCTURE.CASE_ID, caseId);
			dataElement.put(STRUCTURE.CASE_STATUS_CODE, caseCondFlg);
			
			logger.info("************* End read *********************");
			return dataElement;
		}
		
		logger.info("************* End read from condition check :"+caseType+" *********************");
		return dataElement;
	}
	
	private boolean isCorrectOrEnhncmt(String acctId, String caseType) {
		
		logger.info("************* Start isCorrectOrEnhncmt *********************");
		boolean isOpen = false; 
		// Lists the account's OPEN cases among a fixed set of types plus the requested type. With
		// no ORDER BY, whichever row comes first is used.
		preparedStatement = createPreparedStatement(" SELECT CS.CASE_TYPE_CD, CS.CASE_STATUS_CD, CS.CASE_COND_FLG, CS.CASE_ID FROM CI_CASE CS WHERE ACCT_ID =:AcctID AND CS.CASE_TYPE_CD IN ('LOAD-ENHNCMT','LOAD-CORRECT', 'CATGRY-CORTN' , 'LOAD_ENHC_SR' , 'WSS_LOAD_ENH' , 'CAT-CHANGE' , :CaseType) AND CS.CASE_COND_FLG = 'OPEN' ");
		preparedStatement.bindId("AcctID", (StringId) new Account_Id(acctId));
		preparedStatement.bindString("CaseType", caseType, "CASE_TYPE_CD");
		List<SQLResultRow> rows = preparedStatement.list();
		
		if (rows.size() > 0) {
			SQLResultRow result = rows.get(0);
			// The row values are stored even when this returns false, so read reports that case's
			// id and OPEN condition.
			caseTypeCd = result.getString("CASE_TYPE_CD").trim();
			caseStatusCd = result.getString("CASE_STATUS_CD").trim();
			caseCondFlg = result.getString("CASE_COND_FLG").trim();
			caseId = result.getString("CASE_ID").trim();
			
			// An open case of any other type yields false and remark "NA".
			if (!(caseTypeCd.equalsIgnoreCase("WSS_LOAD_ENH"))) {
				remark = "NA";
				logger.info("************* End isCorrectOrEnhncmt found CaseType :"+caseTypeCd+" *********************");
				return false;
			} else  {
				preparedStatement=null;
				// A WSS_LOAD_ENH case counts only when it has a TOTLOAD value. Otherwise the
				// result is false, and its id and condition are still reported.
				preparedStatement = createPreparedStatement(" SELECT adhoc_char_val FROM CI_CASE_CHAR where CHAR_TYPE_CD='TOTLOAD' and CASE_ID = :CaseId");
				preparedStatement.bindString("CaseId", caseId, "CASE_ID");
				List<SQLResultRow> totLoadRows = preparedStatement.list();
				if (totLoadRows.size() > 0) {
					SQLResultRow result1 = totLoadRows.get(0);
					totload = result1.getString("ADHOC_CHAR_VAL").trim();
					isOpen = true;
				}
			}
		}
		logger.info("************* End isCorrectOrEnhncmt *********************");
		return isOpen;
	}
}
