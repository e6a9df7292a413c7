/*
 * Runs when a case enters a status. It reads the premise characteristic value configured by the
 * SDOOffice parameter, creates a to-do entry for each user found for each listed user group, and
 * then writes that value onto the case under the same characteristic type. The case comes only
 * through setCase, so setCase must run before invoke. The transition getters return null, so this
 * algorithm never names a next status or condition.
 */
package com.norritec.cm.domain.ccc.algorithm;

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

/*
  Case enter status algorithm.

  1. Read the SDO characteristic from the case premise.
  2. For every user group in the parameter, find the users mapped to that SDO
     and create a To Do entry for each of them.
  3. Post the SDO characteristic value to the case.
 *
 */

public class CmCreateToDoAndPstPremCharOnCase_Impl extends CmCreateToDoAndPstPremCharOnCase_Gen implements EnterStatusAlgorithmSpot {

	ToDoCase toDoCase = null;
	/**
	 * Created anew at the start of each invoke; every lookup and every write in invoke goes
	 * through it.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;
	String userGroup = "";
	private final static Logger logger = LoggerFactory.getLogger(CmCreateToDoAndPstPremCharOnCase_Impl.class);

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
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public void invoke() {

		commomBusinessComp = new CmCommonBusinessComp_Impl();
		// Uses the premise of the case set by setCase, so a null case fails here.
		String sdoCharValue = commomBusinessComp.getPremiseCharVal(getSDOOffice(), toDoCase.getPremiseId());

		// Adding Missing Premise Char Error
		if (isBlankOrNull(sdoCharValue)) {
			logger.info("::::::::::Missing SDO at Preimse Char");
			addError(MessageRepository.missingPremiseChar("SDO"));
		}

		// For example, "GRP1,GRP2" gives two groups, which are handled in that order. The trim
		// applies only to the ends of the whole list, not to each entry.
		String[] userGroups = getUserGroups().trim().split(",");

		for (String userGrp : userGroups) {

			UserGroup_Id userGroup_Id = new UserGroup_Id(userGrp);

			// A group id with no entity adds an invalid-user-group error and creates no entries
			// for that group.
			if (notNull(userGroup_Id.getEntity())) {
				List<User> userList = null;

				userList = commomBusinessComp.getUsers(userGroup_Id, getSDOOffice(), sdoCharValue);

				// Only a list that fails notNull adds the required-values error; a list that
				// passes but holds no users creates nothing and adds no error.
				if (notNull(userList)) {
					for (User user : userList) {
						commomBusinessComp.createToDoEntry(toDoCase, getToDoType(), getToDoEntryChar(), user.getId());
					}
				} else {
					logger.info("::::::::::User is not defined for user group : " + userGrp);
					addError(MessageRepository.requiredValues("user group " + userGrp));
				}
			} else {
				logger.info("::::::::::Invalid User Group :" + userGrp);
				addError(MessageRepository.invalidUserGroup(userGrp));
			}
		}

		// Copies the premise value onto the case after the group loop, using the same
		// characteristic type that was read from the premise.
		commomBusinessComp.setDataToCaseChar(sdoCharValue, getSDOOffice(), toDoCase);
	}
	


}
