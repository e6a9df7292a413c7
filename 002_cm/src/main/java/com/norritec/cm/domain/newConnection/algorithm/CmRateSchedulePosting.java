package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.HashMap;

public interface CmRateSchedulePosting extends BusinessComponent, AutoTransitionAlgorithmSpot{

	/**
	 * Returns a CaseStatus entity here, unlike the enter-status interfaces in this package, which
	 * return a String for the same method.
	 */
	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void invoke();
	/**
	 * The make methods take only an id and return the same map type that updateRateSchedule
	 * consumes.
	 */
	public HashMap<String, String> makeSATypeWithRSType4(String id);
	public HashMap<String, String> makeSATypeWithRSType5(String id);
	/**
	 * Its parameter type matches the maps returned by the make and create methods.
	 */
	public void updateRateSchedule(HashMap<String,String> makeSATypeWithRSType);
	/**
	 * Takes a ServiceAgreement entity and a RateSchedule_Id, not the string ids that the other
	 * helpers use.
	 */
	public void setRateSchedule(ServiceAgreement sa, RateSchedule_Id rsId);
	public HashMap<String, String> createSATypeRSForDomesticTemp(String rsId, String said);
	public HashMap<String, String> createSATypeRSForDomesticPerm(String rsId, String said);
	public HashMap<String, String> createSATypeRSForAgri1Temp(String rsId, String saId);
	public HashMap<String, String> createSATypeRSForAgri1Perm(String rsId, String saId);
	public HashMap<String, String> createSATypeRSForAgri2Temp(String rsId, String saId);
	public HashMap<String, String> createSATypeRSForAgri2Perm(String rsId, String saId);
	/**
	 * The load parameters here and in the MITC helpers use the ICU BigDecimal imported above, not
	 * java.math.BigDecimal.
	 */
	public HashMap<String, String> createSATypeRSForLiftIrrTemp(String rsId, BigDecimal totalLoad);
	public HashMap<String, String> createSATypeRSForLiftIrrPerm(String rsId, BigDecimal totalLoad);
	/**
	 * These six helpers take only the rate schedule id, with no SA id or load.
	 */
	public HashMap<String, String> createSATypeRSForNDK3Temp(String rsId);
	public HashMap<String, String> createSATypeRSForLTK1Temp(String rsId);
	public HashMap<String, String> createSATypeRSForLTK4Temp(String rsId);
	public HashMap<String, String> createSATypeRSForNDK3Perm(String rsId);
	public HashMap<String, String> createSATypeRSForLTK1Perm(String rsId);
	public HashMap<String, String> createSATypeRSForLTK4Perm(String rsId);
	public String lastTwoStringSwapping(String name);
	public HashMap<String, String> createSATypeRSForMITCTemp(String rsId,BigDecimal totalConnectedLoad);
	public HashMap<String, String> createSATypeRSForMITCPerm(String rsId,BigDecimal totalConnectedLoad);
}
