/*
 * An enter-status algorithm for a to-do case that assigns to-do entries to the account's users.
 * After setCase supplies the case, invoke goes from the case's account to its access group, then
 * to each data access role and each user holding it. For each such user it resolves the user
 * group, to-do type and role from the algorithm parameters, and if the user belongs to that group,
 * createToDoEntry builds an entry assigned to that user. State passes between methods through
 * instance fields, so setCase must run before invoke, and retrieveUserFromParameter must run
 * before createToDoEntry.
 */
package com.norritec.cm.domain.creditCollection.toDoEntry;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

public class CmCreateToDoForSeveranceProcess_Impl extends
CmCreateToDoForSeveranceProcess_Gen implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmCreateToDoForSeveranceProcess_Impl.class);
	/**
	 * Set by setCase and read by invoke and createToDoEntry, so it must be non-null before invoke
	 * runs.
	 */
	ToDoCase toDoCase;
	Account account;
	AccessGroup accessGroup;
	AccessGroupDataAccessRole accessGroupDataAccessRole;
	DataAccessRole dataAccessRole;
	DataAccessUser dataAccessUser;
	ToDoType toDoType;
	UserGroup userGroup;
	/**
	 * The user being examined in the current pass of invoke's inner loop; it is overwritten for
	 * every data access user and becomes the assignee in createToDoEntry.
	 */
	User_Id user_Id;
	Role toDoRole;

	/**
	 * Returns null, as do the next two overrides, so this algorithm proposes no next status, no
	 * transition condition and no auto-transition flag.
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
	public void setCase(ToDoCase newCase) {
		toDoCase = newCase;

	}

	/**
	 * The original status is ignored; only the case set through setCase is used.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

	}

	@SuppressWarnings("unchecked")
	@Override
	public void invoke() {
		// Every assignee candidate comes from the account's access group, not from the case
		// itself.
		account = toDoCase.getAccountId().getEntity();
		accessGroup = account.getAccessGroup();
		Set<AccessGroupDataAccessRole> accessGroupDataAccessRoleSet = accessGroup
				.getDataAccessRoles().asSet();

		for (AccessGroupDataAccessRole accessGroupDataAccessRole : accessGroupDataAccessRoleSet) {
			Set<DataAccessUser> dataAccessUserSet = accessGroupDataAccessRole
					.getId().getDataAccessRole().getDataAccessUser().asSet();
			// A user reached through two data access roles passes the group check twice and gets
			// one to-do entry for each role.
			for (DataAccessUser dataAccessUser : dataAccessUserSet) {
				user_Id = dataAccessUser.getId().getUserId();
				// The parameters are resolved again for every user; they come from the algorithm
				// configuration, so each pass yields the same group, type and role.
				retrieveUserFromParameter();
				// If the user group parameter is blank or names no existing group, no entry is
				// created for anyone.
				if (notNull(userGroup)) {
					retrieveUserFromUserGroup(userGroup);
				}
			}
		}

	}

	/**
	 * The to-do type and role fields are assigned only when their lookups succeed; otherwise they
	 * keep their previous value, which is null on the first pass.
	 */
	private void retrieveUserFromParameter() {
		userGroup = validateSoftParameter(getUserGroup());
		ToDoType_Id toDoType_Id = new ToDoType_Id(getToDoType().trim());
		if (notNull(toDoType_Id.getEntity())) {
			toDoType = toDoType_Id.getEntity();
		}
		Role_Id role_Id = new Role_Id(getToDoRole());
		if (notNull(role_Id.getEntity())) {
			toDoRole = role_Id.getEntity();
		}

	}

	/**
	 * The name is trimmed before lookup, so " GRP1 " looks up "GRP1"; a null name or a name with
	 * no entity gives null.
	 */
	private UserGroup validateSoftParameter(String userGroup) {
		UserGroup group = null;
		if (notNull(userGroup)) {
			UserGroup_Id userGroup_Id = new UserGroup_Id(userGroup.trim());
			if (notNull(userGroup_Id.getEntity())) {
				group = userGroup_Id.getEntity();
			}
		}
		return group;
	}

	/**
	 * This method will Assign User from User Group for to do.
	 * 
	 * @param userGroup
	 */
	private void retrieveUserFromUserGroup(UserGroup userGroup) {
		// Ids are compared trimmed and case-insensitively, so a member id "ab01 " matches a
		// current user id "AB01".
		Set<UserGroupUser> userGroupUserSet = userGroup.getUsers().asSet();
		for (UserGroupUser user : userGroupUserSet) {
			// With no current user id, no member matches and nothing is created.
			if (notNull(user_Id)) {
				if (user.getId().getUser().getId().getIdValue().trim()
						.equalsIgnoreCase(user_Id.getIdValue().trim())) {
					logger.info("User Id " + user_Id.getIdValue());
					createToDoEntry();
				}
			}
		}
	}

	private void createToDoEntry() {
		String drillKey = null;
		String sortKey = null;
		ToDoEntry toDoEntry = null;
		// The message number is parsed before the type check, so a non-numeric value throws
		// NumberFormatException even when no entry would be created.
		BigInteger messageNo = new BigInteger(getMessageNumber().trim());
		if (notNull(toDoType)) {
			// The drill key and the sort key are both the trimmed case id, so the entry links back
			// to, and sorts by, the triggering case.
			drillKey = toDoCase.getId().getIdValue().trim();
			sortKey = toDoCase.getId().getIdValue().trim();
			MessageCategory_Id messageCategory_Id = new MessageCategory_Id(
					new BigInteger(getMessageCategoryId().trim()));
			ToDoEntry_DTO tte_DTO = new ToDoEntry_DTO();
			tte_DTO.setToDoTypeId(toDoType.getId());
			tte_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			tte_DTO.setCreationDateTime(getSystemDateTime());
			tte_DTO.setAssignedToUserId(user_Id);
			tte_DTO.setToDoRoleId(toDoRole.getId());
			tte_DTO.setMessageId(new Message_Id(messageCategory_Id, messageNo));
			SeveranceProcess_Id severanceProcess_Id = null;
			String comments = null;
			// Takes the first case characteristic whose type matches the configured severance
			// process characteristic type (trimmed and case-insensitive); the break ignores any
			// later match.
			for (CaseCharacteristic charc : toDoCase.getCharacteristics()) {
				// If no characteristic type is configured, no severance process is found and the
				// entry gets no comments.
				if (notNull(getSeveranceProcessIdCharType())
						&& charc.fetchIdCharacteristicType().getId().getIdValue()
						.trim()
						.equalsIgnoreCase(
								getSeveranceProcessIdCharType().getId()
										.getIdValue().trim())) {
					severanceProcess_Id = new SeveranceProcess_Id(
							charc.getCharacteristicValueForeignKey1().trim());
					logger.info("severanceProcessId" + severanceProcess_Id);
					break;
				}
			}
			// A process whose comments are "Fee waived" gives the entry the comment "Severance
			// Process Creation Comment: Fee waived".
			if (severanceProcess_Id != null) {
				if (notNull(severanceProcess_Id.getEntity())) {
					SeveranceProcess severanceProcess = severanceProcess_Id
							.getEntity();
					comments = severanceProcess.getComments();
					logger.info("Severance Process Command" + comments);
					if(notNull(comments)) {
						tte_DTO.setComments("Severance Process Creation Comment: " 
								+ comments);
					}
				}
			}
			// A checked exception is wrapped in a RuntimeException, and a runtime exception is
			// rethrown unchanged, so the caller sees only unchecked failures.
			try {
				toDoEntry = tte_DTO.newEntity();
			} catch (Exception e) {
				e.printStackTrace();
				if (e instanceof RuntimeException)
					throw (RuntimeException) e;
				throw new RuntimeException(e);
			}

		}
		// The children are added only after the entity exists because they attach to it; each list
		// gets one row with sequence 1, and the history row records the active context user, not
		// the assignee, as creator.
		if (notNull(toDoEntry)) {
			ToDoDrillKeyValue_DTO tdDTO = toDoEntry.getDrillKeyValues()
					.newChildDTO();
			tdDTO.setKeyValue(drillKey);
			toDoEntry.getDrillKeyValues().add(tdDTO, BigInteger.ONE);
			ToDoSortKeyValue_DTO stDTO = toDoEntry.getSortKeyValues()
					.newChildDTO();
			stDTO.setKeyValue(sortKey);
			toDoEntry.getSortKeyValues().add(stDTO, BigInteger.ONE);
			ToDoEntryTransactionHistory_DTO ttdDTO = toDoEntry
					.getTransactionHistories().newChildDTO();
			ttdDTO.setLogType(LogTypeLookup.constants.CREATED);
			ttdDTO.setUserId(getActiveContextUser().getId());
			toDoEntry.getTransactionHistories().add(ttdDTO, BigInteger.ONE);

		}

	}

}
