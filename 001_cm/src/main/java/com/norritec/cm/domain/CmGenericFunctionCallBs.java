/*
 * Page read service that runs a database function for each account in a plus-separated list and
 * reports the accounts for which the function returned nothing. read takes the function name from
 * FLD_VAL2 and the list from FLD_VAL4, checks the form of the name, and calls the function once
 * per account on the session connection. A non-blank result is treated as an account id: its
 * CM_DEFAULTER_LIST row is copied into CM_SMPOSTPAID_DISC_SYNC, marked not eligible, and then
 * deleted from the list. Accounts with blank results are joined into FLD_VAL9.
 */
package com.norritec.cm.domain;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

public class CmGenericFunctionCallBs
extends CmGenericFunctionCallBs_Gen {
	
	Logger logger = LoggerFactory.getLogger(CmGenericFunctionCallBs.class);
	/**
	 * Because root is a field, repeated reads on the same instance write FLD_VAL9 into the same
	 * element.
	 */
	DataElement root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();
	
	
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
			
		logger.info("***---Start of Read Function ---***");
		
		String funcName = getInputHeader().get(STRUCTURE.HEADER.FLD_VAL2).trim();
		logger.info("***---funcName Fetched ---***"+funcName);
		
		String para1 = getInputHeader().get(STRUCTURE.HEADER.FLD_VAL4).trim();
		logger.info("***---para1 Fetched ---***"+para1);
		
		// The plus sign is escaped because split takes a regular expression; "A+B" yields A and B.
		String[] accountIds = para1.split("\\+");
		
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		Connection con = session.getConnection();
		StringBuilder strOutput = new StringBuilder("");
		
		try {
			
			String output = "";
			
			// The name is pasted into the call text, so it must be one to three dot-separated
			// identifiers, each starting with a letter followed by letters, digits, _, $ or #.
			// pkg.fn passes, while fn(1) raises a SQLException.
			if (!funcName.matches("[A-Za-z][A-Za-z0-9_$#]*(\\.[A-Za-z][A-Za-z0-9_$#]*){0,2}")) {
				throw new SQLException("Invalid function name: " + funcName);
			}
			
			for(String acctId : accountIds) {
				
				
				
				
			logger.info("***---acctId Fetched ---***"+acctId.trim());
			
			// Parameter 1 receives the function's VARCHAR return and parameter 2 carries the
			// account id; try-with-resources closes the statement after each account.
			try (CallableStatement proc_stmt = con.prepareCall("{? = call " + funcName.trim() + "(?) }")) {
			proc_stmt.registerOutParameter(1, Types.VARCHAR);
			proc_stmt.setString(2, acctId.trim());
			
			proc_stmt.executeUpdate();
			
			// Reset for each account, so a result left from the previous account is never reported
			// for this one.
			output =  "";
			
			if(!StringUtilities.isBlankOrNull(proc_stmt.getString(1))) {
				
				output = proc_stmt.getString(1);
				
				logger.info("***---Output Not Null Fetched ---***"+  output);
				
				logger.info("***---Entering into Insert Function ---***"+  output);
				
				// The transaction id is the returned id followed by the process timestamp, with
				// the characters -, +, ., ^, : and , removed.
				String tranId = output.concat(getProcessDateTime().toString());
				
				tranId = tranId.replaceAll("[-+.^:,]","");
				
				insertRecord(output, getActiveContextUser().getId().getIdValue(), tranId);
				
				
				// The delete comes after the insert, so the copy is read from the list row before
				// that row is removed.
				deleteInsRecord(output);
				
			}
			
			
			}
			
			logger.info("***---Output String Fetched ---***"+  output);
			
			
			// For accounts A, B and C where only B returns a value, FLD_VAL9 ends as "+A+C"; empty
			// entries add nothing.
			if(StringUtilities.isBlankOrNull(output) && !StringUtilities.isBlankOrNull(acctId)) {
				strOutput.append("+");
				strOutput.append(acctId);
			}
			
			}
			
			root.put(STRUCTURE.FLD_VAL9, strOutput.toString().trim());
			
		} catch (SQLException e) {
			
			logger.info("***---Exception Occurred ---***"+  e.getMessage());
			
			e.printStackTrace();
			
			// SQL errors, including a rejected function name, are logged and rethrown as unchecked
			// exceptions.
			throw new RuntimeException(e);
		}
		
		return root;
		
	}
	
	
	
	
	/**
	 * Removes the CM_DEFAULTER_LIST rows for the given id, which read passes in as the function's
	 * output.
	 */
	private void deleteInsRecord(String acctId) {
		
		logger.info("***---Into deleteInsRecord Method---***");
		
		StringBuilder deleteSql = new StringBuilder("DELETE FROM  CM_DEFAULTER_LIST  Where ACCT_ID = '").append(acctId.trim()).append("' ");
		
		
		PreparedStatement prepStatement = createPreparedStatement(deleteSql.toString());
		
		prepStatement.executeUpdate();
		
		
		
	}
	
	
	
	/**
	 * Copies the first CM_DEFAULTER_LIST row for the account into CM_SMPOSTPAID_DISC_SYNC with
	 * status NELG, a fixed remark, the process date as CRE_DTTM, the given transaction and user
	 * ids, and empty CASE_ID and OUTMSG_ID. Nothing is inserted when no such row exists.
	 */
	private void insertRecord(String acctId,String userId,String tranId) {

		logger.info("***---Into insertRecord Method---***");
		
		PreparedStatement getdataStmt = createPreparedStatement(
				"SELECT ARREAR,DATETIME,LOAD,SDO_CODE,LMV,ARREAR_MONTHS,MTR_CONFIG_ID,SP_ID,BADGE_NBR " + 
				" FROM CM_DEFAULTER_LIST WHERE ACCT_ID='"+acctId.trim()+"' ");
		
		SQLResultRow getData = getdataStmt.firstRow();
		
		if(!isNull(getData)) {
			
			BigDecimal arrear = getData.getBigDecimal("ARREAR");
			logger.info("***--arrear Fetched ---***"+  arrear);
			
			DateTime dateTime = getData.getDateTime("DATETIME");
			logger.info("***--dateTime Fetched ---***"+  dateTime);
			
			BigDecimal load = getData.getBigDecimal("LOAD");
			logger.info("***--load Fetched ---***"+  load);
			
			String sdoCode = getData.getString("SDO_CODE").toString().trim();
			logger.info("***--sdoCode Fetched ---***"+  sdoCode);
			
			String lmv = getData.getString("LMV").toString().trim();
			logger.info("***--lmv Fetched ---***"+  lmv);
			
			String badgeNbr = getData.getString("BADGE_NBR").toString().trim();
			logger.info("***--BadgeNumber Fetched ---***"+  badgeNbr);
			
			BigDecimal arrMonths = getData.getBigDecimal("ARREAR_MONTHS");
			logger.info("***--arrMonths Fetched ---***"+  arrMonths);
			
			String mtrConfigId = getData.getString("MTR_CONFIG_ID").toString().trim();
			logger.info("***--mtrConfigId Fetched ---***"+  mtrConfigId);
			
			String spId = getData.get("SP_ID").toString().trim();
			logger.info("***--spId Fetched ---***"+  spId);
			
			String status = "NELG";
			
			String remark = "Not Eligible for Disconnection";
			
			// DATETIME is converted back with TO_TIMESTAMP using the YYYY-MM-DD-HH24.MI.SS
			// pattern, which has to match the text form of dateTime.
			StringBuilder insertStmt = new StringBuilder(
					" insert into CM_SMPOSTPAID_DISC_SYNC(ACCT_ID,ARREAR, DATETIME, LOAD,SDO_CODE,LMV,ARREAR_MONTHS,MTR_CONFIG_ID,CASE_ID,STATUS,REMARK,CRE_DTTM,TRANS_ID,SP_ID,OUTMSG_ID,USER_ID,BADGENUMBER)" + 
					" VALUES  ('"+acctId.trim()+"', '"+arrear+"', TO_TIMESTAMP('"+ dateTime.toString() +"','YYYY-MM-DD-HH24.MI.SS'),'"+load+"','"+sdoCode+"','"+lmv+"','"+arrMonths+"','"+mtrConfigId+"','','"+status+"','"+ remark +"', " + 
					"TO_DATE('"+ getProcessDateTime().getDate().toString() +"','YYYY-MM-DD'),'"+tranId.trim()+"','"+spId+"', '','"+userId+"','"+badgeNbr+"')");
			
			
			
			
			
			logger.info("insertStmt >>>>>>>>>>>> "+ insertStmt.toString());
			
			PreparedStatement prepInstStat = createPreparedStatement(insertStmt.toString());
			
			prepInstStat.executeUpdate();
	
		}
		
		logger.info("***---Into End insertRecord Method---***");
		
	}
	
}
