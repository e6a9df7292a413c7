/*
 * An enter-status algorithm that deletes characteristics from the current case. invoke splits the
 * comma-separated charType parameter, quotes each trimmed code and runs one DELETE on CI_CASE_CHAR
 * for those codes and the case set through setCase. The status getters return null and the
 * original status is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmDeleteCaseCharGenericEneterProcessingAlgoComp_Impl
	extends CmDeleteCaseCharGenericEneterProcessingAlgoComp_Gen
	implements EnterStatusAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmDeleteCaseCharGenericEneterProcessingAlgoComp_Impl.class);
	ToDoCase toDoCase = null;
	CCBUtils ccbUtils = null;
	Account acct =null;
	ServiceAgreement depositSA = null;
	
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
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
		
	}

	@Override
	public void invoke() {
		logger.info("***--- Start Of Invoke Method ---***");
		ccbUtils= new CCBUtils();
		
		// An empty value still splits into one empty code, which gives IN ('').
		String charTypesCodes= getCharType().trim();
		
		String [] charType= charTypesCodes.split(",");
		StringBuilder str= new StringBuilder("");
		int count=0;
		
		// The count check leaves out a trailing comma. For example, a parameter of "A, B ,C"
		// becomes 'A','B','C'.
		for(String st: charType){
			str.append("'"+st.trim()+"'");
			count++;
			if(count<charType.length){
				str.append(",");
			}
		}
		logger.info("***--- Fetched Char Type Codes ---***" +str.toString());
		// The codes and the case id are written into the statement text itself, so no values are
		// bound before execute.
		StringBuilder delPrep= new StringBuilder("Delete From CI_CASE_CHAR where CHAR_TYPE_CD IN ("+str.toString()
				+") and CASE_ID = '"+toDoCase.getId().getIdValue()+"' ");
		PreparedStatement delQuery = createPreparedStatement(delPrep.toString());
		delQuery.execute();
		
		logger.info("***--- Deleted Query Executed ---***"+ delPrep.toString());

	}

}
