/*
 * Enter-status algorithm that collects values from a case and passes them to a database procedure.
 * setCase stores the case. invoke then scans the case characteristics for the types returned by
 * getParam1 and getRemarkParam, reads the active user and the system time, and calls the procedure
 * named by getProcedureName with five string arguments over the session's JDBC connection. The
 * three transition getters return null, so the algorithm never picks a next status itself.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Set;

public class CmCallProcedureInCaseNew_Impl extends CmCallProcedureInCaseNew_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase and dereferenced at the start of invoke, so setCase must run before invoke.
	 */
	ToDoCase toDoCase;

	CmCommonBusinessComp_Impl commonBusiness;    
	DateTime sysDateTime; 
	
	String CaseId = null;
	String chTypeValue = null;
	String billId = null;
	String remarks = null;
	String userId = null;
	CallableStatement proc_stmt;
	
	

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
		this.toDoCase = paramToDoCase;
	}

	public void setOriginalCaseStatus(CaseStatus arg0) {
		
	}
	


	@Override
	public void invoke() {
		commonBusiness = new CmCommonBusinessComp_Impl();
		sysDateTime = this.getSystemDateTime();
		
		
		CaseId = toDoCase.getId().getIdValue().trim();
		// Each characteristic is checked against both parameter types. If a type occurs more than
		// once, the last one iterated wins. A type that never occurs leaves its field as it was,
		// which is null on a fresh instance.
		Set<CaseCharacteristic> caseCharSet = toDoCase.getId().getEntity().getCharacteristics().asSet();
		Iterator<CaseCharacteristic> caseCharItr = caseCharSet.iterator();
		while (caseCharItr.hasNext()) {
			CaseCharacteristic caseChar = caseCharItr.next();
			CharacteristicType characteristicType = caseChar.getId()
					.getCharacteristicType();
			chTypeValue = caseChar.getId().getCharacteristicType().getId().getIdValue().trim();
			
			if (chTypeValue.equals(this.getParam1().trim())) {
				billId = commonBusiness.getCaseCharVal(characteristicType,toDoCase).trim();
			}
			
			if (chTypeValue.equals(this.getRemarkParam().trim())) {
				remarks = commonBusiness.getCaseCharVal(characteristicType,toDoCase).trim();
			}
			
		}
		
		userId = getActiveContextUser().getId().getIdValue().toString().trim();
		
	   // get db connection
		
		Connection con = FrameworkSession.getConnection((FrameworkSession) SessionHolder.getSession());
		
		// The call text has the form {call NAME(?,?,?,?,?)}, so the procedure takes exactly five
		// arguments in this order: billId, user id, case id, remarks and the trimmed system date
		// time string.
		try {
			
			// preparing callable statement for calling procedure
			proc_stmt = con
					.prepareCall("{ call "+getProcedureName().trim()+"(?,?,?,?,?) }");
			
			// setting input parameters for procedure call
			proc_stmt.setString(1, billId);
			proc_stmt.setString(2, userId);
			proc_stmt.setString(3, CaseId);
			proc_stmt.setString(4, remarks);
			proc_stmt.setString(5, sysDateTime.toString().trim());
			proc_stmt.executeUpdate();
			
		} catch (SQLException e) {
			
			// SQL errors are printed and not rethrown, so invoke returns normally when the call
			// fails.
			e.printStackTrace();
		} finally {
			if (proc_stmt != null) {
				try {
					proc_stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				// Clearing the field stops a later invoke whose prepareCall fails from closing
				// this statement again.
				proc_stmt = null;
			}
		}

	}

}
