/*
 * An exit-status algorithm that deletes the current case's characteristics whose type codes are
 * listed, comma-separated, in the CharType parameter. invoke builds a quoted IN list from the
 * trimmed codes and runs a single DELETE on CI_CASE_CHAR for the case set through setCase. The
 * next status passed to setNextCaseStatus is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmDeleteCaseChar_Impl extends CmDeleteCaseChar_Gen implements ExitStatusAlgorithmSpot {
	
	Logger logger = LoggerFactory.getLogger(CmDeleteCaseChar_Impl.class);
	ToDoCase toDoCase = null;
	CCBUtils ccbUtils = null;
	Account acct =null;
	ServiceAgreement depositSA = null;
	
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
		
	}

	@Override
	public void setNextCaseStatus(CaseStatus paramCaseStatus) {
		
	}

	@Override
	public void invoke() {
		logger.info("***--- Start Of Invoke Method ---***");
		ccbUtils= new CCBUtils();
		
		String charTypesCodes= getCharType().trim();
		
		String [] charType= charTypesCodes.split(",");
		StringBuilder str= new StringBuilder("");
		int count=0;
		
		// Each code is trimmed and quoted, and a comma is added after every code except the last.
		// For example, "X,Y" becomes 'X','Y'.
		for(String st: charType){
			str.append("'"+st.trim()+"'");
			count++;
			if(count<charType.length){
				str.append(",");
			}
		}
		logger.info("***--- Fetched Char Type Codes ---***" +str.toString());
		// For the codes X and Y this gives a DELETE with CHAR_TYPE_CD IN ('X','Y') and CASE_ID
		// equal to the case's id in quotes.
		StringBuilder delPrep= new StringBuilder("Delete From CI_CASE_CHAR where CHAR_TYPE_CD IN ("+str.toString()
				+") and CASE_ID = '"+toDoCase.getId().getIdValue()+"' ");
		PreparedStatement delQuery = createPreparedStatement(delPrep.toString());
		delQuery.execute();
		
		logger.info("***--- Deleted Query Executed ---***"+ delPrep.toString());

	}

}
