/*
 * Exit-status algorithm that picks the case account's SA whose service type equals the
 * UtilitySAServiceType parameter and activates it if it is not active. setCase must be called
 * before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;

public class CM_SaActivationOnCaseExit_Impl extends CM_SaActivationOnCaseExit_Gen
		implements ExitStatusAlgorithmSpot {

	ToDoCase					tdCase;
	ServiceAgreement			serviceAgreement;

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.tdCase = toDoCase;
	}

	@Override
	public void setNextCaseStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {

		Query<ServiceAgreement> saQry = this.createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", (SimpleKeyedBusinessEntity) tdCase.getAccountId().getEntity());
		List<ServiceAgreement> saList = saQry.list();
		// The stored id is trimmed but compared case-sensitively, and with several matches the
		// last one in the list wins.
		for (ServiceAgreement agreement : saList) {
			if (agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim()
					.equals(getUtilitySAServiceType())) {
				serviceAgreement = agreement;
			}
		}
		// Nothing happens when no SA matched; activation uses the system date.
		if (serviceAgreement != null && !serviceAgreement.getStatus().isActive()) {
			serviceAgreement.activateOrTerminate(getSystemDateTime().getDate());
		}

	}
}
