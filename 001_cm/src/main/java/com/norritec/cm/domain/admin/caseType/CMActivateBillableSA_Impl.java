/*
 * Activates billable-charge service agreements when a case enters a status. invoke queries every
 * agreement on the account of the case given to setCase, and each one whose type's special role is
 * billable charge and whose status is not active is switched to active. It names no next status,
 * so the three getters return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;

public class CMActivateBillableSA_Impl extends CMActivateBillableSA_Gen implements EnterStatusAlgorithmSpot {
	ToDoCase tdCase;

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
	public void setCase(ToDoCase toDoCase) {
		tdCase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		ServiceAgreement billableSA = null;
		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", tdCase.getAccountId().getEntity());
		List<ServiceAgreement> saList = saQry.list();
		for (ServiceAgreement serviceAgreement : saList) {
			if (serviceAgreement.getServiceAgreementType().getSpecialRole().isBillableCharge()) {
				billableSA = serviceAgreement;
				if (!isNull(billableSA) && !serviceAgreement.getStatus().isActive()) {
					// The status change goes through a DTO copy that is written back with setDTO
					// on the entity; agreements already active are left as they are.
					ServiceAgreement_DTO saDto = serviceAgreement.getDTO();
					saDto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
					saDto.getEntity().setDTO(saDto);
				}

			}
		}

	}
}
