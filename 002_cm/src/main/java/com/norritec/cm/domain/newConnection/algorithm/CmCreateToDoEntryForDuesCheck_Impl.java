package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * @Description - This Enter Status algorithm creates ToDo Entries for Dues
 *              Check for the users of the configured user groups that belong
 *              to the case's SDO office. Algorithm Spot:
 *              <code>CmCreateToDoEntryForDuesCheck</code>
 */
public class CmCreateToDoEntryForDuesCheck_Impl extends
		CmCreateToDoEntryForDuesCheck_Gen implements
		EnterStatusAlgorithmSpot {
	ToDoCase toDoCase = null;
	CmCommonBusinessComp_Impl commomBusinessComp;
	String userGroup = "";

	private static final Logger logger = LoggerFactory
			.getLogger(CmCreateToDoEntryForDuesCheck_Impl.class);

	/**
	 * No status change is requested: the next status, transition condition and auto-transition
	 * flag are all null.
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
	public void setCase(ToDoCase toDoCase1) {
		this.toDoCase = toDoCase1;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		String sdoCharValue = commomBusinessComp.getCaseCharVal(getSDOOffice(),
				toDoCase);
		if (isEmptyOrNull(sdoCharValue)) {
			addError(MessageRepository.missingCaseChar("SDO"));
		}
		// Only the whole list is trimmed, so in "G1, G2" the second code is " G2" with its leading
		// space.
		String[] userGroups = getUserGroups().trim().split(",");
		for (String userGrp : userGroups) {
			UserGroup_Id userGroup_Id = new UserGroup_Id(userGrp);
			if (notNull(userGroup_Id.getEntity())) 
			{
				List<User> userList = null;
				userList = commomBusinessComp.getUsers
						(userGroup_Id,getSDOOffice(),sdoCharValue);
				// A null list is reported as a missing user group; an empty list creates no
				// entries and raises no error.
				if (notNull(userList)) {
					// Iterates the user list
					for (User user : userList) {
						// Creates the To Do Entry
						commomBusinessComp.createToDoEntry(toDoCase,
								getToDoType(), getToDoEntryChar(),
								user.getId());
					}
				} else {
					logger.info("::::::::::User is not defined for user group : "
							+ userGrp);
					addError(MessageRepository.requiredValues("user group "
							+ userGrp));
				}
			} else {
				logger.info("::::::::::Invalid User Group :" + userGrp);
				addError(MessageRepository.invalidUserGroup(userGrp));
			}
		}
	}
}
