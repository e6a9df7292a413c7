/*
 * Picks a case's next status by comparing the meter type proposed in a case characteristic with
 * the meter type found through the account's mailing premise. setCase must run before invoke,
 * because invoke reads the stored case. getShouldAutoTransition and getNextCaseStatus then report
 * what invoke left in the fields.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.meterType.entity.MeterType;
import com.norritec.ccb.domain.admin.meterType.entity.MeterType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmAutoTransbasedOnMeterType_Impl extends CmAutoTransbasedOnMeterType_Gen implements AutoTransitionAlgorithmSpot {

	ToDoCase todoCase = null;
	/**
	 * Stays FALSE unless goToNextState runs, so a case with no proposed meter type does not
	 * transition.
	 */
	Bool returnStatus = Bool.FALSE;
	String caseCharType = null;
	CmCommonBusinessComp_Impl commomBusinessComp;
	CaseStatus nextCaseStatus;
	/**
	 * Stays null when the meter query finds no rows; the comparison below then takes the
	 * replacement branch.
	 */
	MeterType_Id  mtrTyp = null;
	Account account = null;
	
	private static final Logger logger = LoggerFactory.getLogger(CmAutoTransbasedOnMeterType_Impl.class);

	/**
	 * Getting NextCaseStatus.
	 */
	public CaseStatus getNextCaseStatus() {
		return nextCaseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return returnStatus;
	}

	/**
	 * Setting case
	 */
	public void setCase(ToDoCase arg0) {
		todoCase = arg0;
	}

	public void invoke() {
		
		logger.info("Enter into invoke() of  CmAutoTransbasedOnMeterType_Impl-->");
		String propMeterType = null;
		
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		// Reads the case's value for the characteristic type held in soft parameter 0.
		propMeterType = commomBusinessComp.getCaseCharVal(getPropSAType(), todoCase);
		logger.info("Proposed Meter Type from case characteristic type  CmAutoTransbasedOnMeterType_Impl-->"+propMeterType);
		
		Query<MeterType> getMeterType = null;
		StringBuilder qryBuffer1 = new StringBuilder();
		qryBuffer1.append("from Meter mtr,MeterConfiguration mtrcon, ");
		qryBuffer1.append("ServicePointMeterHistory spmtrhst, ServicePoint sp,Account acct ");
		qryBuffer1.append("where mtr.id = mtrcon.meter ");
		qryBuffer1.append("and spmtrhst.meterConfiguration = mtrcon.id ");
		qryBuffer1.append("and sp.id = spmtrhst.servicePoint ");
		qryBuffer1.append("and acct.mailingPremiseId = sp.premise ");
		qryBuffer1.append("and acct.id = :acctId ");
		// Only service points with status R count; if several meters match, the first row's type
		// is used, and the query sets no ordering.
		qryBuffer1.append("and sp.servicePointStatus = 'R' ");
		getMeterType = createQuery(qryBuffer1.toString());
		getMeterType.bindId("acctId", todoCase.getAccountId());
		getMeterType.addResult("meterType", "mtr.meterType");
		if(getMeterType.list().size()>0)
			mtrTyp =getMeterType.firstRow().getId();
		logger.info(" Meter Type  from ci_mtr table  CmAutoTransbasedOnMeterType_Impl-->"+mtrTyp);
		

		if(!isNull(propMeterType))
		{
			// Trims the proposed value and ignores case, so a proposed " abc " matches an
			// installed "ABC" and takes status parameter 1. Any difference, or no installed meter,
			// takes status parameter 2.
			if(mtrTyp != null && propMeterType.trim().equalsIgnoreCase(mtrTyp.getIdValue()))
			{
				goToNextState(getNextStatusIfNotReqd());
			}
			else
			{
				goToNextState(getNextStatusIfReplcReqd());
			}
		}
		else{
			// No next status is set here, so the case does not transition.
			addError(MessageRepository.requiredMeterType());
		}

	}

	private void goToNextState(String vNextState)
	{
		// The status id joins the current status's case type with the trimmed code, so an unset
		// status parameter throws here.
		nextCaseStatus=new CaseStatus_Id(todoCase.getCaseStatus().fetchIdCaseType().getId(),vNextState.trim()).getEntity();
		returnStatus=Bool.TRUE;
	}
}
