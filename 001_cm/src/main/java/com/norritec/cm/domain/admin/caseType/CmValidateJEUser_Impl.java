/*
 * Enter-status validation that reads the TOTLOAD ad hoc characteristic of the case. When the value
 * is above 4, it adds an error if the active user belongs to the JE user group through a
 * membership that has not expired. When TOTLOAD is missing, it adds a required-value error
 * instead. setCase must run before invoke, and getUserGroupId supplies the user's current group
 * ids for the JE check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmValidateJEUser_Impl extends CmValidateJEUser_Gen implements EnterStatusValidationAlgorithmSpot {

	ToDoCase										toDoCase	= null;
	private static final Logger		logger		= LoggerFactory.getLogger(CmValidateJEUser_Impl.class);

	/**
	 * Initialising Case ID
	 */
	@Override
	public void setCase(ToDoCase theCase) {
		toDoCase = theCase;
	}

	/**
	 * The original case status is not used.
	 */
	@Override
	public void setOriginalCaseStatus(CaseStatus originalStatus) {
	}

	/**
	 * Method which runs the process of validations for JE group
	 */
	@Override
	public void invoke() {

		logger.info(">>>>>>>>>>>>> Invoke Method calling >>>>>>>>>>>>>>.");
		String totLoad = null;
		// The type id is trimmed and compared ignoring case. If the case has several TOTLOAD
		// characteristics, the last one iterated wins.
		for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("TOTLOAD")) {
				totLoad = caseChar.getAdhocCharacteristicValue().trim();
			}
		}

		if (notNull(totLoad)) {
			// parseInt needs an integer string. "5" blocks JE users, "4" does not, and a
			// non-numeric value throws NumberFormatException.
			if (Integer.parseInt(totLoad) > 4) {
				List<UserGroup_Id> userGroups = getUserGroupId(this.getActiveContextUser().getId());
				if (userGroups.contains(new UserGroup_Id("JE"))) {
					addError(MessageRepository.invalidUserForNCCase());
				}
			}
		} else {
			addError(MessageRepository.totLoadRequired());
		}
		logger.info(">>>>>>>>>>>>> Exist from Invok Method  >>>>>>>>>>>>>>.");
	}

	/**
	 * Returns the ids of the user groups of the user whose expiration date is not before today.
	 */
	private List getUserGroupId(User_Id userId) {
		List<UserGroup_Id> userGroup_Id = new ArrayList<UserGroup_Id>();
		// A membership counts when its expiration date is on or after the system date, so one that
		// expires today still matches.
		Query<UserGroupUser> userQuery = createQuery(" from UserGroupUser u where u.id.user.id=:userId and u.expirationDate>=:expDate");
		userQuery.bindId("userId", userId);
		userQuery.bindDate("expDate", this.getSystemDateTime().getDate());
		List<UserGroupUser> userList = userQuery.list();
		for (UserGroupUser user : userList) {
			userGroup_Id.add(user.fetchIdUserGroup().getId());
		}
		return userGroup_Id;
	}

}
