/*
 * Cancels the advance payment adjustments raised on an account's latest matching bill when a to-do
 * case enters a status. The case stored by setCase supplies the account. invoke passes that
 * account to getBillIdUsingAcct to find one bill id, passes the bill id to getAdvPayAdjId to get
 * the adjustment ids, and then cancels each adjustment in that list. setCase must run before
 * invoke, because invoke reads the stored case, and the account id it finds is kept in the acctId
 * field. The three getters of the spot return null, since invoke computes no next status or
 * transition condition.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmAdvPayAdjCancel_Impl extends CmAdvPayAdjCancel_Gen implements EnterStatusAlgorithmSpot {


	 private final static Logger logger = LoggerFactory.getLogger(CmAdvPayAdjCancel.class);
	 /**
	  * Set by invoke from the stored case and left null until invoke runs.
	  */
	 Account_Id 			   acctId             = null;
	 CCBUtils 				 ccbutils           = new CCBUtils();
	 Bill 					   bill 			  = null;
	 ToDoCase				   toDoCase			  = null;
	
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase newToDoCase) {
		// Only stores the case; nothing is read from it until invoke.
		toDoCase=newToDoCase;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus newCaseStatus) {	// Not Needed
		
	}

	@Override
	public void invoke() {
		
		// Requires setCase to have stored a case first; the account id is trimmed before it is
		// bound in the bill query.
		acctId=toDoCase.getAccountId();
		logger.info(new StringBuilder().append("<<<<<<<<<<<<<<<<<<<AccountId is >>>>>>>>>>>>>>>>>>>>>").append(acctId).toString());
		String billId = getBillIdUsingAcct(acctId.getIdValue().trim());
        // getBillIdUsingAcct returns its initial empty string when no row is read, so this branch
        // is skipped in that case: nothing is cancelled and only a log line is written.
        if(!StringUtilities.isEmptyOrNull(billId))
        {
        	logger.info(new StringBuilder().append("<<<<<<<<<<<<<<<<<<<Bill Id is >>>>>>>>>>>>>>>>>>>>>").append(billId).toString());
        	List<String> advPayAdjIds =  new ArrayList();  
        	advPayAdjIds = getAdvPayAdjId(billId);
        	// An empty list, when no CI_FT row links to the bill, leads to the log-only branch
        	// below.
        	if(advPayAdjIds.size()>0)
    		{
    			Iterator<String> advPayAdjIdItr =  advPayAdjIds.iterator();
    			String advPayAdjIdStr="";
    	    	while(advPayAdjIdItr.hasNext())   {
    	    	advPayAdjIdStr = advPayAdjIdItr.next();
    	    	// Each id string becomes an adjustment entity, so its status can be checked and
    	    	// the cancel is applied through the entity.
    	    	Adjustment_Id adjId = new Adjustment_Id(advPayAdjIdStr);
    	    	Adjustment adjNode = adjId.getEntity();
    	    	// Each id returned by the query is cancelled with cancel reason BR, in the order
    	    	// the rows came back. A duplicate id or an adjustment already cancelled is skipped.
    	    	if (adjNode.getAdjustmentStatus().isCanceled()) {
    	    		continue;
    	    	}
    	    	adjNode.cancel(new AdjustmentCancelReason_Id("BR").getEntity());
    	    	logger.info(new StringBuilder().append("<<<<<<<<<<<<<<<<<<< Adv. Pay AdjustmentId cancelled on Bill >>>>>>>>>>>>>>>>>>>>>").append(adjId).toString());
    			}
    		}
        	else
        	{
        		logger.info(new StringBuilder().append("<<<<<<<<<<<<<<<<<<<No Adv. Pay AdjustmentId Fetched for Bill >>>>>>>>>>>>>>>>>>>>>").append(billId).toString());
        	}
        }
        else
        {
        	logger.info(new StringBuilder().append("<<<<<<<<<<<<<<<<<<<No Bill Id Fetched for Account >>>>>>>>>>>>>>>>>>>>>").append(acctId).toString());
        }
        
	}

	/**
	 * Returns the bill id of the account's bill with the latest BILL_DT among those whose status
	 * flag is C and whose OFFCYC_BGEN_ID is a single space, or an empty string when no row is
	 * read. For example, two matching bills with different bill dates give the id of the later
	 * one, because only the first row of the descending order is used.
	 */
	public String getBillIdUsingAcct(String acctId) {

		String billId="";
		StringBuilder queryString = new StringBuilder();
		queryString.append("SELECT BILL_ID FROM CI_BILL WHERE ACCT_ID=:acctId AND OFFCYC_BGEN_ID =' ' AND BILL_STAT_FLG='C' ORDER BY BILL_DT DESC ");
		logger.info(new StringBuilder().append("SQL Query to get Energy Bill Id>>>>>>>>>>>").append(queryString.toString()).toString());								
		PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());		
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		// Only the first row is read, so older matching bills are ignored.
		SQLResultRow sqlResultrow = preparedStatement.firstRow();
		// No completed bill found for the account
		if (sqlResultrow != null) {
			billId = sqlResultrow.getString("BILL_ID");
		}
		logger.info(new StringBuilder().append("Last Bill Id >>>>>>>>>>>>>").append(billId).toString());
		
		return billId;
		
	}

	/**
	 * Getter to get the Adv. Payment Adjustment Id Generated on bill. If multiple, then all will be fetched in List
	 * @param billId 
	 * @return
	 */
	public List<String> getAdvPayAdjId(String billId) {
		List<String> adjIds = new ArrayList();
		StringBuilder queryString = new StringBuilder();
		// The ids come from the SIBLING_ID column of the CI_FT rows for the bill whose PARENT_ID
		// is CMADPYIN. The list has one entry per row in the order the query returns them, so
		// repeated ids are kept, and it is empty when no row matches.
		queryString.append(" SELECT SIBLING_ID FROM CI_FT WHERE BILL_ID=:billId AND PARENT_ID='CMADPYIN' ");
		logger.info(new StringBuilder().append("SQL Query to get Adjustment Ids>>>>>>>>>>>").append(queryString.toString()).toString());								
		PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());		
		preparedStatement.bindString("billId", billId, "BILL_ID");
		List<SQLResultRow> sqlResultList = preparedStatement.list();	
		Iterator<SQLResultRow> adjIdItr = sqlResultList.iterator();
		SQLResultRow sqlResultRow = null;
		while(adjIdItr.hasNext()) {
			sqlResultRow = adjIdItr.next();
			logger.info(new StringBuilder().append("Adjustment Id >>>>>>>>>>>>>.").append(sqlResultRow.getString("SIBLING_ID")).toString());
			adjIds.add(sqlResultRow.getString("SIBLING_ID"));
		}

		return adjIds;
		
	}
	
}
