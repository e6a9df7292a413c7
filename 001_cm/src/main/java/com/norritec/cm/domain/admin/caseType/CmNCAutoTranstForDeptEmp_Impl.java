/*
 * Decides whether a case should move automatically to another status, based on the customer-type
 * characteristic of its account. setCase must run before invoke, because invoke reads the account
 * and current status from the stored case. The getters report what invoke found: a next status and
 * TRUE only when the value is DEPARTMENTAL, otherwise null and FALSE. The transition condition is
 * always null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;

public class CmNCAutoTranstForDeptEmp_Impl extends CmNCAutoTranstForDeptEmp_Gen
		implements AutoTransitionAlgorithmSpot {
	
	ToDoCase toDoCase = null;
	ToDoCase todoCase = null;
	/**
	 * Stay null and FALSE unless invoke finds a DEPARTMENTAL value; getNextCaseStatus and
	 * getShouldAutoTransition return them as they are.
	 */
	CaseStatus caseStatus = null;
	Bool bool = Bool.FALSE;

	@Override
	public CaseStatus getNextCaseStatus() {
		
	
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		
		return bool;
	}

	@Override
	public void setCase(ToDoCase arg0) {
		
		this.toDoCase = arg0;

	}

	@Override
	public void invoke() {
		
		
		String charValue = null;
		String charTypeFlag = null;
		PreparedStatement selectStatement=null;
		// Joins the account's CUSTTYPE rows to the characteristic type table so the type flag can
		// say whether the value sits in CHAR_VAL or ADHOC_CHAR_VAL.
		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,"+
				"acct.CHAR_VAL,"+
				"acct.ADHOC_CHAR_VAL "+
				",acct.CHAR_TYPE_CD" +
				" from"+
				" CI_ACCT_CHAR acct"+
				" ,CI_CHAR_TYPE charType where (acct.CHAR_TYPE_CD=:charTypeCd AND acct.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and"+
				" acct.ACCT_ID =:acctId ");
		selectStatement.bindId("acctId", (StringId) toDoCase.getAccountId());
		selectStatement.bindString("charTypeCd", "CUSTTYPE", "CHAR_TYPE_CD");
		List<SQLResultRow> rows= selectStatement.list();
		if(rows.size()>0)
		{
			// If several rows match, the last one read wins; a flag other than ADV or DFV leaves
			// charValue unchanged.
			for(SQLResultRow seqrow1 : rows)
			{
				charTypeFlag = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
				if (charTypeFlag.equalsIgnoreCase("ADV")) {
					charValue = seqrow1.getString("ADHOC_CHAR_VAL");
				}
				if (charTypeFlag.equalsIgnoreCase("DFV")) {
					charValue = seqrow1.getString("CHAR_VAL");
				}
			}
				if (charValue != null && charValue.trim().equalsIgnoreCase("DEPARTMENTAL")) {
					// The next status is keyed by the case type of the current status plus the
					// trimmed name from getNextStatusName.
					CaseStatus_Id cspId = new CaseStatus_Id(new CaseType_Id(toDoCase
							.getCaseStatus().fetchIdCaseType().getId()
							.getIdValue()), getNextStatusName().trim());
					caseStatus = cspId.getEntity();
					bool = Bool.TRUE;
				}
			}
		}		
}
