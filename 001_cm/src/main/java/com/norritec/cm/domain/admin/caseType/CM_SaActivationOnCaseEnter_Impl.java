/*
 * Enter-status algorithm for a to-do case that scans every service agreement of the case's account
 * and activates two kinds with service type M: the cash-deposit SA and the registration SA.
 * setCase must run before invoke, because invoke reads the account from the stored case.
 * Activation sets ACTIVE on the SA's DTO and writes it back to the entity. When both SAs are found
 * and both read as active afterwards, a warning is added.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;
import java.util.List;

public class CM_SaActivationOnCaseEnter_Impl extends CM_SaActivationOnCaseEnter_Gen implements EnterStatusAlgorithmSpot {

	ToDoCase							tdCase;
	ServiceAgreement					serviceAgreement;
	PreparedStatement					preparedStatement;

	/**
	 * This method, getNextTransCondition and getShouldAutoTransition all return null.
	 */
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

		ServiceAgreement depositSA = null;
		ServiceAgreement regisSA = null;
		// Loads every SA of the account regardless of status or type; the loop does the filtering.
		Query<ServiceAgreement> saQry = this.createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", (SimpleKeyedBusinessEntity) tdCase.getAccountId().getEntity());
		List<ServiceAgreement> saList = saQry.list();

		// Both checks run on each SA separately, so the last matching SA of each kind is kept in
		// the variable, while each inactive match is activated.
		for (ServiceAgreement serviceAgreement : saList) {
			// Cash deposit SA of service type "M"
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("M")
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()) {
				// depositSA is set even if the SA was already active, so the final check can still
				// see it.
				depositSA = serviceAgreement;
				if (!serviceAgreement.getStatus().isActive()) {
					// Reads the DTO, sets ACTIVE on it, then pushes it back with setDTO on its
					// entity so the change is applied.
					ServiceAgreement_DTO saDto = serviceAgreement.getDTO();
					saDto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
					saDto.getEntity().setDTO((DataTransferObject) saDto);
				}
			}
			// Registration SA of service type "M": SA type without special role and PROCFEE = NO
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("M")
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {
				// The SA type is fetched again by division and SA type code to reach its
				// characteristics.
				ServiceAgreementTypeCharacteristics saTypeChars = (new ServiceAgreementType_Id(
						serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(),
						serviceAgreement.getServiceAgreementType().fetchIdSaType().toString()).getEntity())
								.getCharacteristics();
				Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();
				while (saTypeItr.hasNext()) {
					ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
					// Example: a PROCFEE characteristic with value ' no ' matches after trimming
					// and ignoring case. regisSA is set only while the SA is still inactive, so an
					// already active registration SA leaves regisSA null.
					if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROCFEE")
							&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("NO")
							&& !serviceAgreement.getStatus().isActive()) {
						regisSA = serviceAgreement;
						ServiceAgreement_DTO saDto = serviceAgreement.getDTO();
						saDto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
						saDto.getEntity().setDTO((DataTransferObject) saDto);
					}
				}
			}
		}

		// Status is read again through each id's entity after the DTO updates above.
		if (regisSA != null && depositSA != null
				&& regisSA.getId().getEntity().getStatus().isActive()
				&& depositSA.getId().getEntity().getStatus().isActive()) {
			this.addWarning(MessageRepository.ncWaringInfo("Reg & Deposit SA are activated"));
		}
	}
}
