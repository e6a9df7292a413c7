/*
 * Enter-status case algorithm that links an account's new SA to its earlier one. invoke finds a
 * new SA in pending start or active status. It then finds an old SA: only closed SAs qualify, but
 * stopped and reactivated ones also qualify when the case type is CM-RECWDC. It writes two
 * characteristics on the new SA, passing the new SA's start date with each: Y under getRECONFLG,
 * and the day gap from the old SA's end date under getRECODAYS. setCase must run before invoke,
 * because invoke reads the account and case type from that case. The three getters return null and
 * setCaseOriginalStatus ignores its argument.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmRconCsValidateNewAndOldSAsStatus_Impl extends
		CmRconCsValidateNewAndOldSAsStatus_Gen implements
		EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmRconCsValidateNewAndOldSAsStatus_Impl.class);
	ToDoCase toDoCase;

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
		this.toDoCase=paramToDoCase;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
		
	}

	@Override
	public void invoke() {
		
		CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
		CmCommonUtilsPreAdt utilsPreAdt = new CmCommonUtilsPreAdt();
		List<ServiceAgreementStatusLookup> eligibleStatus = new ArrayList<ServiceAgreementStatusLookup>();	
		eligibleStatus.add(ServiceAgreementStatusLookup.constants.PENDING_START);
		eligibleStatus.add(ServiceAgreementStatusLookup.constants.ACTIVE);
		// Both SA lookups go through getLatestEligibleSA with the case's account and a status
		// list; this one accepts pending start or active SAs.
		ServiceAgreement_Id	newSA_Id	= utilsPreAdt.getLatestEligibleSA(
				toDoCase.getAccountId(), eligibleStatus);
			if(isNull(newSA_Id)){
				addError(MessageRepository
						.noMasterServiceAgreement(toDoCase
								.getAccountId().getIdValue()
								.trim()));
			}
		
		Date newSAStartDt = newSA_Id.getEntity().getStartDate();
		logger.debug("New Master SA Id : " + newSA_Id + " Start Dt : " + newSAStartDt);
		// Marks the new SA with Y under the characteristic type from getRECONFLG, passing the new
		// SA's start date along with the value.
		commomBusinessComp.setDataToSAChar("Y", getRECONFLG(), newSA_Id, newSAStartDt);
		
		List<ServiceAgreementStatusLookup> ineligibleStatus = new ArrayList<ServiceAgreementStatusLookup>();	
		// The case type id is trimmed and compared ignoring case, so a type stored as cm-recwdc
		// also gets the wider list of three statuses.
		if(toDoCase.getCaseStatus().getId().getCaseType().getId().getIdValue().trim().equalsIgnoreCase("CM-RECWDC")){
			ineligibleStatus.add(ServiceAgreementStatusLookup.constants.STOPPED);
			ineligibleStatus.add(ServiceAgreementStatusLookup.constants.CLOSED);
			ineligibleStatus.add(ServiceAgreementStatusLookup.constants.REACTIVATED);
		}else {
			ineligibleStatus.add(ServiceAgreementStatusLookup.constants.CLOSED);
		}
		ServiceAgreement_Id	oldSA_Id	= utilsPreAdt.getLatestEligibleSA(
				toDoCase.getAccountId(), ineligibleStatus);
			if(isNull(oldSA_Id)){
				addError(MessageRepository
						.noMasterServiceAgreement(toDoCase
								.getAccountId().getIdValue()
								.trim()));
			}
			logger.debug("old Master SA Id : " + oldSA_Id);
			logger.debug("New Master SA start Dt : " + newSAStartDt + " Old Master SA End Dt : " + oldSA_Id.getEntity().getEndDate());
			// The gap is the day count of the difference between the new start date and the old
			// end date, less one. A difference of 5 days stores 4, and a 1-day difference (start
			// the day after the end) stores 0.
			long newSAOldSAgap = newSAStartDt.difference(oldSA_Id.getEntity().getEndDate()).getDays() -1;
			logger.debug("New SA Start Dt - Old SA End Dt ( in Days )= " +  newSAOldSAgap);
			// String.valueOf stores the gap as decimal text, so 4 becomes "4" and a negative gap
			// keeps its minus sign.
			commomBusinessComp.setDataToSAChar(String.valueOf(newSAOldSAgap), getRECODAYS(), newSA_Id, newSAStartDt);
	}
	
	


}
