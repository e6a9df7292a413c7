/*
 * Creates to-do entries for users who both have data access to the case's account and belong to a
 * configured user group. invoke walks the account's access group, each of its data access roles
 * and each user of those roles. For every user it resolves the user group, to-do type and role
 * parameters and, if the group exists, checks membership. Each match calls createToDoEntry, which
 * builds the entry with its drill key, sort key and creation history. The transition getters
 * report nothing.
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
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

public class CmAssignToDoEntryAlgComp_Impl extends CmAssignToDoEntryAlgComp_Gen implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmAssignToDoEntryAlgComp_Impl.class);

	/**
	 * Working state shared by invoke and its helpers; user_Id holds the user currently being
	 * examined, and createToDoEntry reads it.
	 */
	ToDoCase toDoCase;
	Account account;
	AccessGroup accessGroup;
	AccessGroupDataAccessRole accessGroupDataAccessRole;
	DataAccessRole dataAccessRole;
	DataAccessUser dataAccessUser;
	ToDoType toDoType;
	UserGroup userGroup;
	User_Id user_Id;
	Role toDoRole;

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void invoke() {
		System.out.println();
		// The case must have an account with an access group; the loops below visit every user of
		// every data access role in that group.
		account = this.toDoCase.getAccountId().getEntity();
		accessGroup = account.getAccessGroup();
		Set roleSet = accessGroup.getDataAccessRoles().asSet();
		Iterator roleIterator = roleSet.iterator();
		while (roleIterator.hasNext()) {
			this.accessGroupDataAccessRole = (AccessGroupDataAccessRole) roleIterator.next();
			Set userSet = accessGroupDataAccessRole.getId().getDataAccessRole().getDataAccessUser().asSet();
			Iterator userIterator = userSet.iterator();
			// A user reached through two roles of the access group is examined twice and can
			// receive two entries.
			while (userIterator.hasNext()) {
				this.dataAccessUser = (DataAccessUser) userIterator.next();
				this.user_Id = dataAccessUser.getId().getUserId();
				// The parameters are resolved again for every user, although their values do not
				// depend on the user.
				retrieveUserFromParameter();
				// A missing or unknown user group leaves userGroup null, and then no entry is
				// created for this user.
				if (notNull(this.userGroup))
					retrieveUserFromUserGroup(userGroup);
			}

		}
	}

	private void retrieveUserFromParameter() {
		this.userGroup = validateSoftParameter(getUserGroup());
		ToDoType_Id toDoType_Id = new ToDoType_Id(getToDoType().trim());
		if (notNull(toDoType_Id.getEntity()))
			this.toDoType = toDoType_Id.getEntity();
		Role_Id role_Id = new Role_Id(getToDoRole());
		if (notNull(role_Id.getEntity()))
			this.toDoRole = role_Id.getEntity();
	}

	/**
	 * Returns the group named by the trimmed parameter, or null when the parameter is null or
	 * names no group.
	 */
	private UserGroup validateSoftParameter(String userGroup) {
		UserGroup group = null;
		if (notNull(userGroup)) {
			UserGroup_Id userGroup_Id = new UserGroup_Id(userGroup.trim());
			if (notNull(userGroup_Id.getEntity()))
				group = userGroup_Id.getEntity();
		}

		return group;
	}

	/**
	 * Compares each member's user id with user_Id, after trimming and ignoring case; every match
	 * creates an entry.
	 */
	private void retrieveUserFromUserGroup(UserGroup userGroup) {

		Set userSet = userGroup.getUsers().asSet();
		Iterator userIterator = userSet.iterator();

		while (userIterator.hasNext()) {
			UserGroupUser user = (UserGroupUser) userIterator.next();
			if (notNull(this.user_Id)
					&& user.getId().getUser().getId().getIdValue().trim().equalsIgnoreCase(this.user_Id.getIdValue().trim()))
				createToDoEntry();
		}
	}

	/**
	 * Builds the entry only when a to-do type was resolved: it is created as being worked on,
	 * assigned to user_Id with the configured role, and uses the fixed message category 90000 and
	 * number 90375.
	 */
	private void createToDoEntry() {

		String drillKey = null;
		String sortKey = null;
		ToDoEntry toDoEntry = null;
		BigInteger messageNo = new BigInteger("90375");
		if (notNull(toDoType)) {
			drillKey = this.toDoCase.getId().getIdValue().trim();
			sortKey = this.toDoCase.getId().getIdValue().trim();
			MessageCategory_Id messageCategory_Id = new MessageCategory_Id(new BigInteger("90000"));
			ToDoEntry_DTO toDoEntry_DTO = new ToDoEntry_DTO();
			toDoEntry_DTO.setToDoTypeId(toDoType.getId());
			toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			toDoEntry_DTO.setCreationDateTime(getSystemDateTime());
			toDoEntry_DTO.setAssignedToUserId(this.user_Id);
			toDoEntry_DTO.setToDoRoleId(this.toDoRole.getId());
			toDoEntry_DTO.setMessageId(new Message_Id(messageCategory_Id, messageNo));
			// Checked exceptions from newEntity are wrapped in a RuntimeException; runtime
			// exceptions pass through unchanged.
			try {
				toDoEntry = toDoEntry_DTO.newEntity();
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		logger.info("To Do Entry Created");
		// The drill and sort keys are both the trimmed case id, each added with BigInteger.ONE,
		// and the history records creation by the active context user.
		if (notNull(toDoEntry)) {
			ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
			drillKeyDto.setKeyValue(drillKey);
			toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.ONE);

			ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
			sortKeyDto.setKeyValue(sortKey);
			toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.ONE);

			ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry.getTransactionHistories().newChildDTO();
			transHistDto.setLogType(LogTypeLookup.constants.CREATED);
			transHistDto.setUserId(getActiveContextUser().getId());
			toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.ONE);
		}
	}

	/**
	 * No next status, transition condition or auto-transition flag is reported; all three getters
	 * return null.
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

	/**
	 * The original status is ignored.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
	}

}
