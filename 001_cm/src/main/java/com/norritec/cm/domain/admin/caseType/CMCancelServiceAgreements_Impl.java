package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Iterator;
import java.util.Set;

/**
 * Fetch the account from the To Do case (for the configured case type, the new
 * account from the NACCTID characteristic). Get All the Service Agreements of the
 * Account and update the Status to Cancelled
 * 
 *Parameters: <CASE_TYPE>
 * 
 */

public class CMCancelServiceAgreements_Impl extends
		CMCancelServiceAgreements_Gen implements EnterStatusAlgorithmSpot {

	ToDoCase toDoCase = null;
	ServiceAgreement serviceAgreement;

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
		this.toDoCase = toDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus originalStatus) {

	}

	@Override
	public void invoke() {

		// Account whose service agreements are cancelled
		Account account = null;
		// For the configured case type, the account comes from the NACCTID characteristic. For any
		// other type, it is the case's own account. Both ids are trimmed before comparing.
		if (toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue()
				.trim().equals(this.getCaseTypeName().trim())) {
			String newActId = null;

			// Fetching Characteristic of the case
			Set set = toDoCase.getCharacteristics().asSet();
			for (Iterator iterator = set.iterator(); iterator.hasNext();) {
				CaseCharacteristic caseChar = (CaseCharacteristic) iterator
						.next();
				String charIdValue = caseChar.fetchIdCharacteristicType()
						.getId().getIdValue().trim();
				// Retrieve New Account ID from Case
				// Characteristic-----------
				if (charIdValue.equalsIgnoreCase("NACCTID")) {
					// Fetching New Account ID from Case Characteristic
					newActId = caseChar.getCharacteristicValueForeignKey1()
							.trim();
					// Only the first NACCTID characteristic found is used; the type match ignores
					// case.
					break;
				}
			}

			// Fetching new Account details
			if (notNull(newActId)) {
				// With no NACCTID value, account stays null and nothing is cancelled.
				Account_Id account_Id = new Account_Id(newActId);
				account = account_Id.getEntity();
			}

		} else {
			account = toDoCase.getAccountId().getEntity();
		}

		if (notNull(account)) {
			// Fetch All Service Agreement of the account and update status to Cancelled
			Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");// query
																								// to
																								// get
																								// service
																								// agreements
																								// for
																								// given
																								// account
			saQuery.bindEntity("accountID", account);
			Iterator saIterator = saQuery.list().iterator();
			while (saIterator.hasNext()) {
				serviceAgreement = (ServiceAgreement) saIterator.next();
				// Agreements that are already canceled are skipped, so running this again does not
				// cancel twice.
				if (!serviceAgreement.getStatus().isCanceled()){
					 serviceAgreement.cancel(Bool.TRUE);
					 ServiceAgreement_DTO sa_DTO = serviceAgreement.getDTO();
					 // After cancel, the status is also set to CANCELED through the DTO.
					 sa_DTO.setStatus(ServiceAgreementStatusLookup.constants.CANCELED);
					 serviceAgreement.setDTO(sa_DTO);
				}
			}
		}
	}
}
