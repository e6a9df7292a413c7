/*
 * Calls a database check function for an account and copies each row it returns into the audit
 * read table, together with the account and bill ids from the input. change does this work and
 * leaves its outcome in instance fields. read, called later on the same instance, hands back a
 * copy of that outcome, so change has to run first. When the raise switch is on and a returned row
 * carries an error flag of Y, the outcome is marked as an error with that row's message. When
 * anything throws, captureErrorDetails writes a single error row built from the same instance
 * fields.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Runs the read check for an account and writes one audit row per result. It keeps the outcome in
 * the root field so that read can return it afterwards.
 */
public class CmAuditReadBS extends CmAuditReadBS_Gen 
{
	private static final Logger logger = LoggerFactory
			.getLogger(CmAuditReadBS.class);
	/**
	 * Per instance, so read sees what the most recent change call on this instance stored. Before any
	 * change call it is null, the first get below throws, and read returns an empty element.
	 */
	private DataElement root;
	/**
	 * Rebuilt on every read call, so read returns a fresh element rather than root itself, and
	 * puts into the returned element don't reach root.
	 */
	private DataElement tempRoot;
	private static DataElement DATA_ELEMENT = null;
	/**
	 * change sets acctId, billId, raiseErrorSw, errorMsg and errorFlg, and captureErrorDetails
	 * reads them, which is how values pass between the two methods within one change call.
	 */
	private String acctId=null;
	private String billId=null;
	private String raiseErrorSw=null;
	private String errorMsg=null;
	private String errorFlg=null;

	@Override
	protected DataElement read(PageHeader header) 
			throws ApplicationError
	{
		logger.info("*** CmAuditReadBS START TimeStamp- "
		+ "read(dataElement) ***" + this.getSystemDateTime().getTime());

		tempRoot = new DataElement();
		try {
			logger.info("RAISE_ERROR_SW "+root.get(STRUCTURE.RAISE_ERROR_SW));
			logger.info("BILL_ID "+root.get(STRUCTURE.BILL_ID));
			logger.info("ACCT_ID "+root.get(STRUCTURE.ACCT_ID));
			logger.info("ERROR_MSG "+root.get(STRUCTURE.ERROR_MSG));
			logger.info("ERROR_FLG "+root.get(STRUCTURE.ERROR_FLG));
			
			// Only these five keys are copied, and they are the same five keys that change puts
			// into root.
			tempRoot.put(STRUCTURE.RAISE_ERROR_SW, root.get(STRUCTURE.RAISE_ERROR_SW));
			tempRoot.put(STRUCTURE.BILL_ID, root.get(STRUCTURE.BILL_ID));	
			tempRoot.put(STRUCTURE.ACCT_ID, root.get(STRUCTURE.ACCT_ID));
			tempRoot.put(STRUCTURE.ERROR_MSG, root.get(STRUCTURE.ERROR_MSG));
			tempRoot.put(STRUCTURE.ERROR_FLG, root.get(STRUCTURE.ERROR_FLG));
		} 
		catch (Exception e) {
			// A failure here is only logged, so read returns whatever was copied before it rather
			// than throwing.
			logger.info("Read Exception "+e.getMessage());
		}	
		
		logger.info("*** CmAuditReadBS END TimeStamp- "
		+ "read(dataElement) ***" + this.getSystemDateTime().getTime());

		return tempRoot;
	}
	
	/**
	 * Writes one audit row that marks a failure. ERROR_FLG is fixed at Y and ERROR_CODE at D-00 in
	 * the SQL, the time comes from the database's current_timestamp, and the account, bill and
	 * message come from the fields that change filled in. change calls it from its catch block
	 * after setting errorMsg, and the row is written whether or not the raise switch is on.
	 */
	protected void captureErrorDetails() 	
	{
		logger.info("Entered into error capturing function");
		logger.info("AcctId "+acctId);
		logger.info("BillId "+billId);
		logger.info("ErrorMsg "+errorMsg);
		PreparedStatement preparedStatement = null;
		StringBuffer query = new StringBuffer();
		query.append("INSERT INTO CISADM.CM_AUDIT_READ("
				+ "ACCT_ID, BILL_ID, CRE_DTTM, ERROR_FLG, ERROR_MSG, ERROR_CODE) VALUES("
				+ ":ACCT_ID,"
				+ ":BILL_ID,"
				+ "current_timestamp,"
				+ "'Y', "
				+ ":ERROR_MSG,"
				+ "'D-00')");

		logger.info(query.toString());
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("ACCT_ID", acctId, "ACCT_ID");
		preparedStatement.bindString("BILL_ID", billId, "BILL_ID");
		preparedStatement.bindString("ERROR_MSG", errorMsg, "ERROR_MSG");
		preparedStatement.executeUpdate();
		if (notNull(preparedStatement)) {
			preparedStatement.close();
		}
		logger.info("Exiting error capture details");
	}
	
	
	
	
	/**
	 * Resets root, reads the inputs into fields, runs the check query, inserts one audit row per
	 * result row and tracks the error outcome. It then stores the inputs and the outcome in root
	 * for read. errorFlg starts at N on each call, and errorMsg is assigned only on an error path.
	 */
	@Override
	protected void change(DataElement dataElement) 	
			throws ApplicationError 
	{
		logger.info("*** CmAuditReadBS START TimeStamp- "
				+ "change(dataElement) ***" + this.getSystemDateTime().getTime());

		// A fresh root on each call means read never sees keys left over from an earlier change.
		root = new DataElement();
		acctId=dataElement.get(STRUCTURE.ACCT_ID);
		billId=dataElement.get(STRUCTURE.BILL_ID);
		// Stays null when the switch is absent. Then "Y".equalsIgnoreCase(null) is false, and
		// errorFlg cannot become Y from rows or from exceptions.
		raiseErrorSw=(dataElement.get(STRUCTURE.RAISE_ERROR_SW)!=null) ? dataElement.get(STRUCTURE.RAISE_ERROR_SW).toString() : null;
		errorFlg="N";
		logger.info(acctId);
		logger.info(billId);
		logger.info(raiseErrorSw);
		PreparedStatement preparedStatement = null;
		StringBuffer query = new StringBuffer();
		List<SQLResultRow> list = null;
		try
		{
			// The table function takes two fixed leading arguments plus the bound account id, and
			// each row it returns becomes one insert below.
			query.append(" SELECT * FROM TABLE(CISADM.CM_APP_SERVICE.CM_CHECK_READ('BILLING','',"
					+ ":ACCT_ID)) ");
			
			logger.info("Query " + query.toString());
			
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("ACCT_ID", acctId, "ACCT_ID");
			list = preparedStatement.list();
			// Each result row gets its own insert statement, which is prepared, executed and
			// closed inside the loop. If a row's insert throws, the loop ends and control goes to
			// the catch block, and the inserts for earlier rows have already run.
			for (SQLResultRow row : list) {
				
				SQLResultRow sqlResultRow = row;
				PreparedStatement preparedStatementIns = null;
				StringBuffer queryIns = new StringBuffer();
				// Each bind below reads the result column of the same name, so the function's rows
				// are expected to supply all of these columns. Only ACCT_ID and BILL_ID come from
				// the input instead.
				queryIns.append("	INSERT INTO CISADM.CM_AUDIT_READ(ACCT_ID, BILL_ID, CRE_DTTM, "
						+ "ERROR_FLG, ERROR_MSG, PREV_READ_DTTM, PREV_MR_ID, ");
				queryIns.append("	PREV_READING, CUR_READ_DTTM, CUR_MR_ID, "
						+ "CUR_READING, UOM_CD, TOU_CD, MARK_IDF, MARK_RDF, REMARKS, MTR_STATUS_FLG, ");
				queryIns.append("	MTR_ID, LOAD, PURPOSE_OF_SUPPLY, SA_ID, "
						+ "MTR_TYPE_CD, MTR_CONFIG_TY_CD, MTR_CONFIG_ID, ERROR_CODE, MF, CONSUMPTION, "
						+ "BILL_OPERAND, MTR_CHNG_FLG, OPT_VAL1, OPT_VAL2, OPT_VAL3, OPT_VAL4, OPT_VAL5) ");
				
				queryIns.append("	VALUES (:ACCT_ID, :BILL_ID, "
						+ "current_timestamp, :ERROR_FLG, :ERROR_MSG, :PREV_READ_DTTM, :PREV_MR_ID, ");
				queryIns.append(" 	:PREV_READING, :CUR_READ_DTTM, :CUR_MR_ID, "
						+ ":CUR_READING, :UOM_CD, :TOU_CD, :MARK_IDF, :MARK_RDF, :REMARKS, :MTR_STATUS_FLG,");
				queryIns.append(" 	:MTR_ID, :LOAD, :PURPOSE_OF_SUPPLY, :SA_ID, "
						+ ":MTR_TYPE_CD, :MTR_CONFIG_TY_CD, :MTR_CONFIG_ID, :ERROR_CODE, :MF, :CONSUMPTION, "
						+ ":BILL_OPERAND, :MTR_CHNG_FLG, :OPT_VAL1, :OPT_VAL2, :OPT_VAL3, :OPT_VAL4, :OPT_VAL5)");
				
			
				logger.info("Query " + queryIns.toString());

				preparedStatementIns = createPreparedStatement(queryIns.toString());
				
				preparedStatementIns
						.bindString("ACCT_ID", acctId, "ACCT_ID");
				
				preparedStatementIns
						.bindString("BILL_ID", billId, "BILL_ID");
				
				preparedStatementIns
						.bindString("ERROR_FLG",row.getString("ERROR_FLG"), "ERROR_FLG");
				
				preparedStatementIns
				.bindString("ERROR_MSG",row.getString("ERROR_MSG"), "ERROR_MSG")
				;
				
				// The two read timestamps are bound with bindDate, and every other result column
				// is bound as a string.
				preparedStatementIns
				.bindDate("PREV_READ_DTTM",row.getDate("PREV_READ_DTTM"))
				;
		
				preparedStatementIns
				.bindString("PREV_MR_ID",row.getString("PREV_MR_ID"), "PREV_MR_ID")
				;
					
				
				preparedStatementIns.
				bindString("PREV_READING",row.getString("PREV_READING"),"PREV_READING")
				;
				
				preparedStatementIns
				.bindDate("CUR_READ_DTTM",row.getDate("CUR_READ_DTTM"))
				;
					
				
				preparedStatementIns.
				bindString("CUR_MR_ID",row.getString("CUR_MR_ID"),"CUR_MR_ID")
				;
				
				preparedStatementIns.
				bindString("CUR_READING",row.getString("CUR_READING"),"CUR_READING")
				;
				
				preparedStatementIns.
				bindString("UOM_CD",row.getString("UOM_CD"),"UOM_CD")
				;
				 
				
				preparedStatementIns.
				bindString("TOU_CD",row.getString("TOU_CD"),"TOU_CD")
				;
				
				preparedStatementIns.
				bindString("MARK_IDF",row.getString("MARK_IDF"),"MARK_IDF")
				;
				
				preparedStatementIns.
				bindString("MARK_RDF",row.getString("MARK_RDF"),"MARK_RDF")
				;
				
				preparedStatementIns.
				bindString("REMARKS",row.getString("REMARKS"),"REMARKS")
				;
				
				preparedStatementIns
				.bindString("MTR_STATUS_FLG",row.getString("MTR_STATUS_FLG"), "MTR_STATUS_FLG")
				;
				
				
				
				
				
				preparedStatementIns
				.bindString("LOAD",row.getString("LOAD"), "LOAD")
				;
				
				preparedStatementIns
				.bindString("PURPOSE_OF_SUPPLY",row.getString("PURPOSE_OF_SUPPLY"), "PURPOSE_OF_SUPPLY")
				;
				
				
				preparedStatementIns
				.bindString("SA_ID",row.getString("SA_ID"), "SA_ID")
				;
				preparedStatementIns
				.bindString("MTR_ID",row.getString("MTR_ID"), "MTR_ID")
				;
				preparedStatementIns
				.bindString("MTR_TYPE_CD",row.getString("MTR_TYPE_CD"), "MTR_TYPE_CD")
				;
				preparedStatementIns
				.bindString("MTR_CONFIG_TY_CD",row.getString("MTR_CONFIG_TY_CD"), "MTR_CONFIG_TY_CD")
				;
				preparedStatementIns
				.bindString("MTR_CONFIG_ID",row.getString("MTR_CONFIG_ID"), "MTR_CONFIG_ID")
				;
				preparedStatementIns
				.bindString("ERROR_CODE",row.getString("ERROR_CODE"), "ERROR_CODE")
				;
				preparedStatementIns
				.bindString("MF",row.getString("MF"), "MF")
				;
				preparedStatementIns
				.bindString("CONSUMPTION",row.getString("CONSUMPTION"), "CONSUMPTION")
				;
				preparedStatementIns
				.bindString("BILL_OPERAND",row.getString("BILL_OPERAND"), "BILL_OPERAND")
				;
				preparedStatementIns
				.bindString("MTR_CHNG_FLG",row.getString("MTR_CHNG_FLG"), "MTR_CHNG_FLG")
				;
				preparedStatementIns
				.bindString("OPT_VAL1",row.getString("OPT_VAL1"), "OPT_VAL1")
				;
				preparedStatementIns
				.bindString("OPT_VAL2",row.getString("OPT_VAL2"), "OPT_VAL2")
				;
				preparedStatementIns
				.bindString("OPT_VAL3",row.getString("OPT_VAL3"), "OPT_VAL3")
				;
				preparedStatementIns
				.bindString("OPT_VAL4",row.getString("OPT_VAL4"), "OPT_VAL4")
				;
				preparedStatementIns
				.bindString("OPT_VAL5",row.getString("OPT_VAL5"), "OPT_VAL5")
				;
				
				logger.info("Before execution of update");
				preparedStatementIns.executeUpdate();
				logger.info("Insert executed successfully");
				if (notNull(preparedStatementIns)) {
					preparedStatementIns.close();
				}
				// Each matching row overwrites errorMsg. For example, with the switch on and rows
				// 2 and 5 of 5 flagged Y, the message left in root is row 5's.
				if ("Y".equalsIgnoreCase(raiseErrorSw) && row.getString("ERROR_FLG").toString().equalsIgnoreCase("Y"))
				{
					errorFlg="Y";
					errorMsg=row.getString("ERROR_MSG").toString();
					if (notNull(errorMsg)) 
					{
					// Removes every colon, semicolon, single quote and hash, so a:b;c'd#e becomes
					// abcde.
					errorMsg=errorMsg.replaceAll(":", "");
					errorMsg=errorMsg.replaceAll(";", "");
					errorMsg=errorMsg.replaceAll("'", "");
					errorMsg=errorMsg.replaceAll("#", "");
					}
					logger.info("Error Msg from function"+errorMsg);
					
				}
		}
		}
		catch (Exception e) 
		{
			// On this path errorFlg turns Y only if the switch is on. errorMsg, however, always
			// takes the exception text, and captureErrorDetails always writes its row.
			logger.info("Exception "+e.getMessage());
			if ("Y".equalsIgnoreCase(raiseErrorSw))
			{
				errorFlg="Y";
			}
			errorMsg=e.getLocalizedMessage();
			// getLocalizedMessage can return null, hence the check before the replacements.
			if (notNull(errorMsg)) 
			{
			errorMsg=errorMsg.replaceAll(":", "");
			errorMsg=errorMsg.replaceAll(";", "");
			errorMsg=errorMsg.replaceAll("'", "");
			errorMsg=errorMsg.replaceAll("#", "");
			}
			logger.info(errorMsg);
			logger.info("Before error capture details");
			captureErrorDetails();
			logger.info("After error capture details");
		}
		finally
		{
			// Only the select statement is closed here, because the insert statements are closed
			// inside the loop.
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
	
		// Runs after both the success path and the error path, so read sees the outcome either
		// way. The three input keys are copied straight from the input element, not from the
		// fields.
		try {
			root.put(STRUCTURE.RAISE_ERROR_SW, dataElement.get(STRUCTURE.RAISE_ERROR_SW));
			root.put(STRUCTURE.BILL_ID, dataElement.get(STRUCTURE.BILL_ID));	
			root.put(STRUCTURE.ACCT_ID, dataElement.get(STRUCTURE.ACCT_ID));
			root.put(STRUCTURE.ERROR_MSG, errorMsg);
			root.put(STRUCTURE.ERROR_FLG, errorFlg);
		}
		catch (RuntimeException e) {
			// A failing put is only logged, which leaves root with the keys that were put before
			// it.
			logger.error("Exception from put element "+e.getMessage());
		}	
		logger.info("*** CmAuditReadBS END TimeStamp- "
				+ "(dataElement) ***" + this.getSystemDateTime().getTime()); 
	}
	
}
