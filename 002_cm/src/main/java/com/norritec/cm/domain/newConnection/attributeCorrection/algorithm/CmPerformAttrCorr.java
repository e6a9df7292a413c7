/*
 * Declares an enter-status case algorithm contract: the spot's setCase, setCaseOriginalStatus and
 * invoke calls, next-status and auto-transition getters, and helper checks on binder status,
 * e-bill error status, recent bills and user review values.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public abstract interface CmPerformAttrCorr  extends BusinessComponent,EnterStatusAlgorithmSpot {
	
	/**
	 * Unlike the auto-transition algorithms, the next case status is returned here as a String
	 * code.
	 */
	String getNextCaseStatus();
	 public String getNextTransCondition();
	 public Bool getShouldAutoTransition();
	 public void setCase(ToDoCase arg0);
	 void setCaseOriginalStatus(CaseStatus caseStatus);
	 public void invoke();
	 public String getUserAppReview(String string);
	 
	 public boolean checkBinderStatusNew(Account_Id accountID);

     public Boolean isErrStsEAcct(Account acct);

     public Boolean isRecentBillExist(Account acct, DateTime dttm);  
}
