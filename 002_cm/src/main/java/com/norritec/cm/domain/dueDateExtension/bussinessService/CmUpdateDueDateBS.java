/*
 * Applies a due-date extension directly to billing tables. change() copies the account ID, bill
 * ID, due date and late payment charge date from the incoming data element into instance fields.
 * It then runs two SQL updates matched by bill ID, first on CI_BILL and then on CI_FT. read() puts
 * the same four fields into a new data element, so it returns nulls unless change() has already
 * run on this instance. Each update has its own try block that logs a caught exception, passes its
 * message to addError and closes the statement in finally.
 */
package com.norritec.cm.domain.dueDateExtension.bussinessService;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Business Service to update due date extension
 */
public class CmUpdateDueDateBS extends CmUpdateDueDateBS_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmUpdateDueDateBS.class);
	/**
	 * These four fields are set by change() and returned by read(); all of them start as null.
	 */
	private String acctId=null;
	private String billId=null;
	private Date dueDt=null;
	private Date latePayChargeDt=null;
	
	/**
	 * To read due date extension details
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info(new StringBuilder("*** START TimeStamp- read(dataElement) ***")
				.append(getSystemDateTime().getTime()).toString());
		DataElement root = new DataElement();
		root.put(STRUCTURE.ACCT_ID, acctId);
		root.put(STRUCTURE.BILL_ID, billId);
		root.put(STRUCTURE.DUE_DT, dueDt);
		root.put(STRUCTURE.LATE_PAY_CHARGE_DT, latePayChargeDt);
		logger.info(new StringBuilder("*** END TimeStamp- read(dataElement) ***")
				.append(getSystemDateTime().getTime()).toString());
		return root;
		}

	/**
	 * To update due date extension
	 */
	protected void change(DataElement dataElement) throws ApplicationError {
		logger.info(new StringBuilder("*** START TimeStamp- change(dataElement) ***")
				.append(getSystemDateTime().getTime()).toString());

		// Values are used as given; nothing here checks for a null or empty bill ID before it is
		// bound.
		acctId = dataElement.get(STRUCTURE.ACCT_ID);
		billId = dataElement.get(STRUCTURE.BILL_ID);
		dueDt= dataElement.get(STRUCTURE.DUE_DT);
		latePayChargeDt= dataElement.get(STRUCTURE.LATE_PAY_CHARGE_DT);
		PreparedStatement  ps = null;
        StringBuffer query = new StringBuffer();
		logger.info(new StringBuilder("acctId: ").append(acctId).toString());
		logger.info(new StringBuilder("billId: ").append(billId).toString());
		logger.info(new StringBuilder("dueDt: ").append(dueDt).toString());
		logger.info(new StringBuilder("latePayChargeDt: ").append(latePayChargeDt).toString());
		// The account ID is only logged. Both statements match rows by bill ID alone, so every
		// CI_BILL row with that ID gets the new due date and late payment charge date.
		query.append(new StringBuilder(" UPDATE CISADM.CI_BILL B SET DUE_DT=:DUE_DT, ")
				.append("  VERSION=2021, ")
				.append(" LATE_PAY_CHARGE_DT=:LATE_PAY_CHARGE_DT ")
				.append("WHERE BILL_ID=:BILL_ID ").toString());
		logger.info(new StringBuilder("query: ").append(query.toString()).toString());
		try{
			ps=null;
            ps = createPreparedStatement(query.toString());
            ps.bindDate("DUE_DT", dueDt);
            ps.bindDate("LATE_PAY_CHARGE_DT", latePayChargeDt);
            ps.bindString("BILL_ID", billId, "BILL_ID");
    		ps.execute(); }
			catch(Exception e)
			{
				logger.error(e.getMessage());
				addError(MessageRepository.customMessage(e.getMessage()," "," "," "," "));
			}
			finally{
				// ps is still null when createPreparedStatement throws, and this check keeps
				// close() from being called on it in that case.
				if(notNull(ps))
					ps.close();
			}
	// Empties the buffer so the second statement's text is not appended to the first.
	query.delete(0, query.toString().length());
	logger.info("After executing first query");
			
	// Sets ARS_DT on CI_FT to the same new due date, but only on rows whose FT_TYPE_FLG is one of
	// the four listed codes.
	query.append(new StringBuilder("  UPDATE CISADM.CI_FT SET ARS_DT=:DUE_DT, VERSION=2021 ")
					.append("WHERE BILL_ID=:BILL_ID")
					.append(" AND FT_TYPE_FLG in ('BS','BX','AD','AX')  ").toString());
			logger.info(new StringBuilder("query: ").append(query.toString()).toString());
			try{
				// This reset matters: without it, a failure in createPreparedStatement below would
				// leave ps pointing at the first, already closed statement, and finally would
				// close that statement a second time.
				ps=null;
	            ps = createPreparedStatement(query.toString());
	            ps.bindDate("DUE_DT", dueDt);
	            ps.bindString("BILL_ID", billId, "BILL_ID");
	    		ps.execute(); }
				catch(Exception e)
				{
					logger.error(e.getMessage());
					addError(MessageRepository.customMessage(e.getMessage()," "," "," "," "));
				}
				finally{
					if(notNull(ps))
						ps.close();
				}

		logger.info(new StringBuilder("*** END TimeStamp- updateCampaign(dataElement) ***")
				.append(getSystemDateTime().getTime()).toString());
	}
	
}
