/*
 * Returns a list of user phone numbers, taken from the USERPHNR characteristic, for a To Do case
 * and up to five user groups named in the input header. read resolves the header ids through
 * validateHeaderValues, then calls retrievePhoneNumber for each group that resolved.
 * retrievePhoneNumber picks the data access roles either from the case's account access group or
 * from the digits of the case's DIVISION characteristic. For each role, setPhoneNumbers keeps the
 * role's users who also belong to the group and adds their phone number to the shared list. The
 * fields dataAccessRole and setDuplic carry state between these calls, so a role must be set
 * before setPhoneNumbers runs, and a number already added is not added again.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole_Id;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.common.ApplicationError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Retrieves the phone numbers of the users of up to five user group levels
 * for a To Do case.
 */

public class CmGetUPPCLPhoneNbrs extends CmGetUPPCLPhoneNbrs_Gen {
	String caseId;
	static int x = 0;

	String userGroupLvl1;
	String userGroupLvl2;
	String userGroupLvl3;
	String userGroupLvl4;
	String userGroupLvl5;

	UserGroup userGroup1;
	UserGroup userGroup2;
	UserGroup userGroup3;
	UserGroup userGroup4;
	UserGroup userGroup5;

	DataElement dataElement;
	ToDoCase_Id toDoCase_Id;
	UserGroup userGroup;
	DataAccessRole dataAccessRole;
	String charType;
	String divCharType = "DIVISION";
	/**
	 * Holds every user characteristic already written to the list, across all groups and roles of
	 * one read, so an add that returns false skips a repeat.
	 */
	Set setDuplic= new HashSet();

	@Override
	protected void afterReadRoot(DataElement root) {
		super.afterReadRoot(root);
	}

	/**
	 * Reads the input header values, resolves the To Do case and the user
	 * groups, and collects the phone numbers of the users of each group.
	 */

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// create dataElement object for creating root
		dataElement = new DataElement();

		// The phone list lives inside this dataElement; the later retrievePhoneNumber calls return
		// this same field, so the returned root keeps the list.
		ItemList<DataElement> listPhoneNumbers = dataElement
				.newList(STRUCTURE.list_USERPHONELIST.name);

		caseId = this.getInputHeader().get(STRUCTURE.HEADER.CASE_ID).trim();

		userGroupLvl1 = this.getInputHeader().get(
				STRUCTURE.HEADER.USER_GROUP_LVL1);
		userGroupLvl2 = this.getInputHeader().get(
				STRUCTURE.HEADER.USER_GROUP_LVL2);
		userGroupLvl3 = this.getInputHeader().get(
				STRUCTURE.HEADER.USER_GROUP_LVL3);
		userGroupLvl4 = this.getInputHeader().get(
				STRUCTURE.HEADER.USER_GROUP_LVL4);
		userGroupLvl5 = this.getInputHeader().get(
				STRUCTURE.HEADER.USER_GROUP_LVL5);

		validateHeaderValues();

		// Without a resolved case no group is processed, and the root is returned with an empty
		// phone list.
		if (notNull(toDoCase_Id)) {

			// Groups are handled in level order 1 to 5; a number already found for an earlier
			// level is not listed again.
			if (notNull(userGroup1)) {
				dataElement = retrievePhoneNumber(userGroup1, listPhoneNumbers);
			}
			if (notNull(userGroup2)) {
				dataElement = retrievePhoneNumber(userGroup2, listPhoneNumbers);
			}
			if (notNull(userGroup3)) {
				dataElement = retrievePhoneNumber(userGroup3, listPhoneNumbers);
			}
			if (notNull(userGroup4)) {
				dataElement = retrievePhoneNumber(userGroup4, listPhoneNumbers);
			}
			if (notNull(userGroup5)) {
				dataElement = retrievePhoneNumber(userGroup5, listPhoneNumbers);
			}
		}
		return dataElement;
	}

	/**
	 * Collects the phone numbers of the group's users for the data access
	 * roles of the case's account or, when the case has no account, for the
	 * data access role derived from the case's DIVISION characteristic.
	 */

	private DataElement retrievePhoneNumber(UserGroup group,
			ItemList listPhoneNumbers) {
		DataAccessRole_Id dataAccessRole_Id;
		if (notNull(group)) {
			if (notNull(toDoCase_Id.getEntity().getAccountId())) {
				Account account = toDoCase_Id.getEntity().getAccountId()
						.getEntity();
				AccessGroup accessGroup = account.getAccessGroup();
				Set roleSet = accessGroup.getDataAccessRoles().asSet();
				Iterator roleIterator = roleSet.iterator();
				// Each role of the access group whose entity is not null triggers a full scan of
				// that role's users against the group.
				while (roleIterator.hasNext()) {
					AccessGroupDataAccessRole accessGroupDataAccessRole = (AccessGroupDataAccessRole) roleIterator
							.next();
					dataAccessRole = accessGroupDataAccessRole.getId()
							.getDataAccessRole();
					if (notNull(dataAccessRole)) {
						setPhoneNumbers(listPhoneNumbers, group);
					}
				}
			}
			else {
				ToDoCaseCharacteristics toDoCaseCharacteristics = (toDoCase_Id
						.getEntity()).getCharacteristics();
				Set caseCharSet = toDoCaseCharacteristics.asSet();
				Iterator saIterator = caseCharSet.iterator();
				while (saIterator.hasNext()) {
					CaseCharacteristic cc = (CaseCharacteristic) saIterator
							.next();
					charType = cc.getId().getCharacteristicType().getId()
							.getIdValue().toString().trim();
					// Only characteristics whose type id equals DIVISION, ignoring case, are used.
					// Their value is reduced to its digits, and that string is taken as the data
					// access role id; for example, the value DIV-07 gives role id 07.
					if (charType.equalsIgnoreCase(divCharType)) {
						String division = cc.getCharacteristicValue().trim();
						String accessRoleString = getCalculation(division);
						dataAccessRole_Id = new DataAccessRole_Id(
								accessRoleString.trim());
						dataAccessRole = dataAccessRole_Id
								.getEntity();
						if (notNull(dataAccessRole)) {
							setPhoneNumbers(listPhoneNumbers, group);
						}
					}
				}
			}
		}
		return dataElement;
	}

	/**
	 * Reads the dataAccessRole field set by the caller rather than a parameter, so it must be
	 * called right after that field is assigned.
	 */
	private void setPhoneNumbers(ItemList listPhoneNumbers, UserGroup group) {
		Bool isUserGroupUser;
		Set userSet = dataAccessRole.getDataAccessUser().asSet();
		CharacteristicType_Id userPhoneNumberId = new CharacteristicType_Id(
				"USERPHNR");
		Iterator userIterator = userSet.iterator();
		while (userIterator.hasNext()) {
			DataAccessUser dataAccessUser = (DataAccessUser) userIterator
					.next();
			User_Id user_Id = dataAccessUser.getId().getUserId();
			isUserGroupUser = retrieveUserFromUserGroup(group, user_Id);
			if (isUserGroupUser.isTrue()) {
				// Only the first USERPHNR characteristic of a qualifying user is used; a user
				// without one adds nothing.
				ListFilter userPhoneNbr = ((User) user_Id.getEntity())
						.getCharacteristics()
						.createFilter(
								"where this.id.characteristicType = :userPhoneNumber");
				userPhoneNbr.bindEntity("userPhoneNumber",
						(SimpleKeyedBusinessEntity) userPhoneNumberId
								.getEntity());
				UserCharacteristic userPhoneNo = (UserCharacteristic) userPhoneNbr
						.firstRow();
				if (notNull(userPhoneNo)) {
                  if(setDuplic.add(userPhoneNo)){
					DataElement phoneElement = listPhoneNumbers.newDataElement();
					phoneElement.put(STRUCTURE.list_USERPHONELIST.USERPHNR,
							userPhoneNo.getAdhocCharacteristicValue().trim());
				}}
			}
		}
	}

	/**
	 * Scans all of the group's users without stopping early and compares trimmed id values,
	 * returning TRUE when any one matches and FALSE for a group with no users.
	 */
	private Bool retrieveUserFromUserGroup(UserGroup userGroup, User_Id userId) {
		User_Id userGroupUserId = null;
		Set userSet = userGroup.getUsers().asSet();
		Iterator userIterator = userSet.iterator();
		Bool isUserGroupUser = Bool.FALSE;
		while (userIterator.hasNext()) {
			UserGroupUser ugu = (UserGroupUser) userIterator.next();
			userGroupUserId = ugu.getId().getUser().getId();
			if (userId.getIdValue().trim()
					.equals(userGroupUserId.getIdValue().trim())) {
				isUserGroupUser = Bool.TRUE;
			}
		}
		return isUserGroupUser;
	}

	

	/**
	 * Keeps only the characters 0 to 9, in their order; the accumulator starts as a single space
	 * that the final trim removes, so "North 12 B3" returns "123".
	 */
	private String getCalculation(String parm) {
		String rawString = parm;
		String number = " ";
		ArrayList<String> numericList = new ArrayList<String>();
		numericList.add("0");
		numericList.add("1");
		numericList.add("2");
		numericList.add("3");
		numericList.add("4");
		numericList.add("5");
		numericList.add("6");
		numericList.add("7");
		numericList.add("8");
		numericList.add("9");

		char[] ch = rawString.toCharArray();
		for (char c : ch) {
			String value = String.valueOf(c);
			if (numericList.contains(value)) {
				number += value;
			}
		}
		return number.trim();
	}
	
	
	
	private void validateHeaderValues() {
		// Each id is looked up once to test for an entity and again to keep it; an id with no
		// entity leaves its field as it was.
		if (notNull(new ToDoCase_Id(caseId).getEntity())) {
			toDoCase_Id = new ToDoCase_Id(caseId);
		}
		if (notNull(new UserGroup_Id(userGroupLvl1).getEntity())) {
			userGroup1 = new UserGroup_Id(userGroupLvl1)
					.getEntity();
		}
		if (notNull(new UserGroup_Id(userGroupLvl2).getEntity())) {
			userGroup2 = new UserGroup_Id(userGroupLvl2)
					.getEntity();
		}
		if (notNull(new UserGroup_Id(userGroupLvl3).getEntity())) {
			userGroup3 = new UserGroup_Id(userGroupLvl3)
					.getEntity();
		}
		if (notNull(new UserGroup_Id(userGroupLvl4).getEntity())) {
			userGroup4 = new UserGroup_Id(userGroupLvl4)
					.getEntity();
		}
		if (notNull(new UserGroup_Id(userGroupLvl5).getEntity())) {
			userGroup5 = new UserGroup_Id(userGroupLvl5)
					.getEntity();
		}

	}
}
