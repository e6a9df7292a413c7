/*
 * When a case enters a status, flips the closing bill segment switch on the segments of one bill
 * of the case's account. invoke gets a bill id from
 * CmCACRetrieveServicePoint_Impl.billSegmentSwitch. Only when that id is present, parameter 0 is Y
 * in any case and parameter 1 is set does it run the SQL update. setCase must be called first. The
 * getters return null, so case flow is left to the caller.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;

public class CmCACRECONChangeClosingBillSegmentFlagTo_Impl extends CmCACRECONChangeClosingBillSegmentFlagTo_Gen
		implements EnterStatusAlgorithmSpot {

	ToDoCase toDoCase;

	Account_Id account_Id;
	String finalBillId = null;
	String closing_BSEG_SW;
	String alterClosing_BSEG_SW;
	PreparedStatement preparedStatement = null;
	String sqlQuery = null;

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
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public void invoke() {
		account_Id = toDoCase.getAccountId();
		if (notNull(account_Id)) {
			CmCACRetrieveServicePoint_Impl checkBillSegmentSwitch = new CmCACRetrieveServicePoint_Impl();
			finalBillId = checkBillSegmentSwitch.billSegmentSwitch(account_Id);
			// The update needs a bill id from billSegmentSwitch, the enable flag set to Y and a target value.
			if (notNull(finalBillId)
					&& getChangeClosingBillSegmentFlag().equalsIgnoreCase("Y")
					&& notNull(getChangeCloseBSFlagTo_T_F_())) {
				// The opposite of the target is worked out for the WHERE clause. Target N gives Y
				// and target Y gives N; for example "y" binds closingSw as y and alterClosingSw as
				// N.
				closing_BSEG_SW = getChangeCloseBSFlagTo_T_F_();
				if (closing_BSEG_SW.equalsIgnoreCase("N")) {
					alterClosing_BSEG_SW = "Y";
				}
				if (closing_BSEG_SW.equalsIgnoreCase("Y")) {
					alterClosing_BSEG_SW = "N";
				}
				// Only segments of that bill that currently hold the opposite value are changed;
				// segments already at the target value are left alone.
				sqlQuery = "UPDATE CI_BSEG SET CLOSING_BSEG_SW= :closingSw "
						+ "WHERE BILL_ID = :billId AND CLOSING_BSEG_SW= :alterClosingSw ";

				// Any exception from preparing or running the update is caught and its stack trace
				// printed, so invoke still returns normally.
				try {
					preparedStatement = this.createPreparedStatement(sqlQuery);
					preparedStatement.bindString("closingSw", closing_BSEG_SW, "CLOSING_BSEG_SW");
					preparedStatement.bindString("billId", finalBillId, "BILL_ID");
					preparedStatement.bindString("alterClosingSw", alterClosing_BSEG_SW, "CLOSING_BSEG_SW");
					preparedStatement.executeUpdate();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
