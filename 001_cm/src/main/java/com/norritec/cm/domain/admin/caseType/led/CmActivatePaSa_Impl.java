/*
 * Sets every service agreement from the utility's PA-SA lookup for the case's account to active.
 * invoke needs the case from setCase. It builds a new utility, stores the account id and list in
 * fields, then activates each agreement in turn and logs it.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.admin.caseType.CmCheckBRStatusForOtsEnterStatus_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmActivatePaSa_Impl extends
		CmActivatePaSa_Gen implements ExitStatusAlgorithmSpot {
	ToDoCase toDoCase;
	Account_Id acctId;
	List<ServiceAgreement> saList = null;
	private CCBUtils ccbUtils = null;
	
	private static final Logger logger = LoggerFactory.getLogger(CmCheckBRStatusForOtsEnterStatus_Impl.class);

	@Override
	public void setCase(ToDoCase todoCase) {
		this.toDoCase = todoCase;
	}
	
	/**
	 * The next status is ignored, so activation runs whatever the target status is.
	 */
	@Override
	public void setNextCaseStatus(CaseStatus nextCaseStatus) {
		
	}
	
	@Override
	public void invoke() {
		ccbUtils = new CCBUtils();
		acctId = toDoCase.getAccountId();
		saList = ccbUtils.getPASAList(acctId);
		ServiceAgreement pasa = null;
		
		// An empty list changes nothing. A null list would throw here.
		for (Iterator<ServiceAgreement> saIterator = saList.iterator(); saIterator.hasNext();) {
			pasa = saIterator.next();
			logger.info("PASA >>>>>>>>>>>>> "+pasa);
			activeSa(pasa);
		}
	}

	/**
	 * Reads the agreement's DTO, sets its status to ACTIVE and writes it back with setDTO.
	 */
	private void activeSa(ServiceAgreement sa) {
		
			try {
				ServiceAgreement_DTO sadto = sa.getDTO();
				sadto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
				sa.setDTO(sadto);
			} catch (Exception e) {
				e.printStackTrace();
				logger.info("Error During Activation PASA >>>>>> "+e.getMessage());
			}
	}
}
