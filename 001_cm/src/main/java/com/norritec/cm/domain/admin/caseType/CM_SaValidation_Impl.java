/*
 * Enter-status validation that checks the case account for exactly one active SA whose type has
 * service type E in the account's division, adding an error otherwise. setCase stores the case,
 * and invoke reads its account and runs the query; the original status is ignored. A second
 * private check logs duplicate characteristic types on the case without raising any error.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/*
 * Validates that the case account has exactly one active SA of service type 'E'
 */
public class CM_SaValidation_Impl extends CM_SaValidation_Gen implements EnterStatusValidationAlgorithmSpot {

	ToDoCase											todocase;
	private static final Logger							logger	= LoggerFactory.getLogger(CM_SaValidation_Impl.class);

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todocase = toDoCase;

	}

	@Override
	public void setOriginalCaseStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {
		Account_Id acctId = todocase.getAccountId();
		isActiveAndEnergySa(acctId);

	}

	private void isActiveAndEnergySa(Account_Id acctId) {

		logger.info("Checking Active SA is avaiable of service type 'Energy' ");
		// The query is built as text and joins each SA to its SA type so that the service type can
		// be filtered on.
		StringBuilder fetchServiceAgreement = new StringBuilder();

		// sat is joined to the SA by SA type code and division. The division filter applies to sa.
		fetchServiceAgreement.append(" \tfrom ServiceAgreement sa , ServiceAgreementType sat ")
				.append("\twhere sa.account= :account  and sa.serviceAgreementType.id.division=:division  "
						+ " and sat.id.saType=sa.serviceAgreementType.id.saType  "
						+ " and sat.id.division=sa.serviceAgreementType.id.division  ")
				.append("\tand sa.status = :saStatus   and sat.serviceType=:serviceType ");

		Query<QueryResultRow> fetchSaForAccount = this.createQuery(fetchServiceAgreement.toString());
		fetchSaForAccount.bindEntity("account", (SimpleKeyedBusinessEntity) acctId.getEntity());
		// Binds the account, the ACTIVE status, the account's own division and service type E, so
		// SAs in other divisions or with other statuses are not counted.
		fetchSaForAccount.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.ACTIVE);
		fetchSaForAccount.bindId("division", (StringId) (acctId.getEntity()).getDivisionId());
		fetchSaForAccount.bindEntity("serviceType", (SimpleKeyedBusinessEntity) new ServiceType_Id("E").getEntity());

		// Zero matches and two or more both fail. Example: an account with one active E SA and one
		// inactive E SA passes, because only the active one matches.
		if (fetchSaForAccount.listSize() != 1) {
			logger.error("Unique Active and Energy type Service Agreement does not exists for account : "
					+ acctId.getIdValue().trim());
			// The error message carries the trimmed account id text.
			addError(MessageRepository.notValidNoOfSa(acctId.toString().trim()));
		}
	}

	@SuppressWarnings("unused")
	private void isValidNoOfCharacterstics() {
		logger.info("\tChecking the unique value of all characterstic\t");
		ToDoCaseCharacteristics caseCharacterstics = todocase.getCharacteristics();
		Iterator<CaseCharacteristic> iterator = caseCharacterstics.iterator();

		// HashSet.add returns false when the characteristic type is already in the set, which is
		// how a duplicate type is detected.
		Set<CharacteristicType> charactersticSet = new HashSet<CharacteristicType>();
		while (iterator.hasNext()) {
			CaseCharacteristic caseCharacterstic = iterator.next();

			if (charactersticSet.add(caseCharacterstic.fetchIdCharacteristicType())) {
				logger.info("\tToDo Case Id :   " + caseCharacterstic.fetchIdToDoCase());
				logger.info("\tCharacterstic Type :   " + caseCharacterstic.fetchIdCharacteristicType());
				logger.info("\tCharacterstic Value :\t" + caseCharacterstic.fetchCharacteristicValue());
			} else {
				// Duplicates are only logged here; no error is added to the case.
				logger.error("\tMultiple value exist for Characterstic type : "
						+ caseCharacterstic.fetchIdCharacteristicType());
			}
		}

	}
}
