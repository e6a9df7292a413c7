/*
 * Assigns a new To Do entry for a case to one user picked at random from the eligible users.
 * invoke finds data access roles, either from the case account's access group or, when there is no
 * account, from the digits of the case's DIVISION characteristic. For each role,
 * retrieveDataAccessUser_Id walks the role's users, and retrieveUserFromParameter loads the user
 * group, To Do type and role. retrieveUserFromUserGroup and checkUserList then keep only users
 * with a live group membership, the To Do role and a matching division. These steps pass state
 * through instance fields, so setCase must come first and the call order matters. createToDoEntry
 * then builds the entry, its keys, its history and a case characteristic, and saves it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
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
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.RoleUser;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

public class CmCreateTodoForWss_Impl extends CmCreateTodoForWss_Gen implements EnterStatusAlgorithmSpot {

	
	public static Logger logger = LoggerFactory.getLogger(CmCreateTodoForWss_Impl.class);

	/**
	 * Set by setCase and read by invoke and createToDoEntry, so it must be set before invoke runs.
	 */
	ToDoCase toDoCase = null;
	Account account;
	AccessGroup accessGroup;
	AccessGroupDataAccessRole accessGroupDataAccessRole;
	DataAccessRole dataAccessRole;
	DataAccessUser dataAccessUser;
	ToDoType toDoType;
	UserGroup userGroup;
	/**
	 * user_Id holds the data access user being examined, and userId holds the one finally chosen
	 * for assignment.
	 */
	User_Id user_Id;
	Role toDoRole;
	CCBUtils ccbutil = new CCBUtils();
	/**
	 * Candidates are appended with no duplicate check, so a user reached through several roles or
	 * memberships appears more than once and is more likely to be picked. Only storeUserList
	 * changes i or userList, and it changes both together, so i always equals userList.size().
	 */
	ArrayList<User_Id> userList = new ArrayList<User_Id>();
	int i = 0;
	User_Id userId;
	String charType;
	/**
	 * Compared case-insensitively with each case characteristic type in invoke.
	 */
	String divCharType = "DIVISION";
	/**
	 * Digits of the case DIVISION value. It is set only on the path without an account, and
	 * checkUserList uses it when accessGroup is null.
	 */
	String accessRoleString;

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
	public void setCase(ToDoCase paramToDoCase) {
		// The later steps all read this case.
		this.toDoCase = paramToDoCase;

	}

	/**
	 * The original status is not kept, and nothing in this class reads it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	/*
	 * Called by the Enter Status algorithm spot. Collects the eligible users
	 * and assigns a new To Do entry to one of them at random.
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#invoke()
	 */
	@Override
	public void invoke() {
		logger.info("start of the invoke merthod >>>>>>>>>>>");
		// An account on the case selects the access-group path. Otherwise the case's DIVISION
		// characteristics supply the role id.
		if (notNull(toDoCase.getAccountId())) {
			// retriving Account from case and get access group
			account = toDoCase.getAccountId().getEntity();
			accessGroup = account.getAccessGroup();
			// get access role
			Set<AccessGroupDataAccessRole> roleSet = accessGroup.getDataAccessRoles().asSet();
			Iterator<AccessGroupDataAccessRole> roleIterator = roleSet.iterator();
			while (roleIterator.hasNext()) {
				accessGroupDataAccessRole = roleIterator.next();
				// Every role that resolves to an entity gets a full pass over its users, and all
				// roles feed the same candidate list.
				dataAccessRole = accessGroupDataAccessRole.getId().getDataAccessRole();
				// if its a valid access role call method to retrive data access
				// user
				if (notNull(dataAccessRole)) {
					retrieveDataAccessUser_Id();
				}
			}
		}
		else {
			// get characteristics from case
			ToDoCaseCharacteristics toDoCaseCharacteristics = (ToDoCaseCharacteristics) toDoCase.getCharacteristics();
			Set<CaseCharacteristic> caseCharSet = toDoCaseCharacteristics.asSet();
			Iterator<CaseCharacteristic> saIterator = caseCharSet.iterator();
			while (saIterator.hasNext()) {
				CaseCharacteristic cc = saIterator.next();
				// The type id is trimmed before the case-insensitive comparison, so "division "
				// also matches.
				charType = cc.getId().getCharacteristicType().getId().getIdValue().toString().trim();
				// check characteristic type is DIVISION
				if (charType.equalsIgnoreCase(divCharType)) {
					// take division value from case characteristic
					String division = cc.getCharacteristicValue().trim();
					// get calculation
					accessRoleString = getCalculation(division);
					// prepare access role from division Number
					DataAccessRole_Id dataAccessRole_Id = new DataAccessRole_Id(accessRoleString.trim());
					// Example: a DIVISION value "DIV 0452" gives accessRoleString "0452", which
					// has to be an existing data access role id. If no role is found, this
					// characteristic adds no candidates.
					dataAccessRole = dataAccessRole_Id.getEntity();
					// if its a valid access role call method to retrive data
					// access user
					if (notNull(dataAccessRole)) {
						retrieveDataAccessUser_Id();
					}
				}
			}
		}
		logger.info("Todo creation start >>>>>>>>> " + i);
		// With no candidates, no entry is created. nextInt(i) returns a value from 0 to i-1, so
		// with three candidates each list slot has a one-in-three chance.
		if (i != 0) {
			Random randomGenerator = new Random();
			int randomInt = randomGenerator.nextInt(i);
			if (randomInt == 0) {
				userId = userList.get(randomInt);
			}
			else {
				userId = userList.get(randomInt);
			}
			createToDoEntry();
			logger.info("Todo creation completed >>>>>>>>> ");
		}
	}

	private void retrieveDataAccessUser_Id() {
		logger.info("into  retrieveDataAccessUser_Id >>>>>>>>> ");
		// Reads the dataAccessRole field that invoke sets just before this call.
		Set<DataAccessUser> userSet = dataAccessRole.getDataAccessUser().asSet();
		Iterator<DataAccessUser> userIterator = userSet.iterator();
		// get all user from data access user
		while (userIterator.hasNext()) {
			dataAccessUser = userIterator.next();
			user_Id = dataAccessUser.getId().getUserId();
			// call method to get values from parameter
			retrieveUserFromParameter();
			// if its a valid user group call method to retrive data access user
			if (notNull(userGroup)) {
				// The group is reloaded for every data access user, so the same group is walked
				// once per user and matched against that user's id.
				retrieveUserFromUserGroup(userGroup);
			}
		}
		logger.info("exiting retrieveDataAccessUser_Id >>>>>>>>> ");

	}

	private void retrieveUserFromParameter() {
		logger.info("into  retrieveUserFromParameter >>>>>>>>> ");
		// call method to get User group from parameter
		userGroup = validateSoftParameter(getUserGroup());
		logger.info("USER GROUP is >>>>>>>>>" + userGroup);
		// The type and role are looked up on every call. If a lookup finds nothing, the field
		// keeps whatever it held before.
		ToDoType_Id toDoType_Id = new ToDoType_Id(getToDoType().trim());
		if (notNull(toDoType_Id.getEntity())) {
			toDoType = (ToDoType) toDoType_Id.getEntity();
		}
		Role_Id role_Id = new Role_Id(getToDoRole());
		if (notNull(role_Id.getEntity())) {
			toDoRole = role_Id.getEntity();
		}
		logger.info("exiting retrieveUserFromParameter >>>>>>>>> ");
	}

	/**
	 * validate toDoUserGroupName parameter this class returns UserGroup
	 * Entity.It returns null if the User Group name is null or not found
	 * 
	 */
	private UserGroup validateSoftParameter(String userGroup) {
		UserGroup group = null;
		logger.info("into validateSoftParameter >>>>>>>>> ");
		// A null name returns null with no lookup. A non-null name is trimmed before it is used as
		// the group id.
		if (notNull(userGroup)) {
			UserGroup_Id userGroup_Id = new UserGroup_Id(userGroup.trim());
			if (notNull(userGroup_Id.getEntity())) {
				group = userGroup_Id.getEntity();
			}
		}
		logger.info("exiting validateSoftParameter >>>>>>>>> ");
		return group;
	}

	private void retrieveUserFromUserGroup(UserGroup userGroup) {
		logger.info("into retrieveUserFromUserGroup >>>>>>>>> ");
		Set<UserGroupUser> userSet = userGroup.getUsers().asSet();
		Iterator<UserGroupUser> userIterator = userSet.iterator();
		while (userIterator.hasNext()) {

			// only group memberships that have not expired
			UserGroupUser user = userIterator.next();

			// Memberships that expire today still count, because the expiration date only has to
			// be the same as or after the system date.
			if (notNull(user_Id) && user.getExpirationDate().isSameOrAfter(getSystemDateTime().getDate())) {
				// Ids are compared trimmed and case-insensitively, so only the current data access
				// user's own membership goes on to the role check.
				if (user.getId().getUser().getId().getIdValue().trim().equalsIgnoreCase(user_Id.getIdValue().trim())) {
					if (notNull(toDoRole)) {
						Set<RoleUser> toDoRoleUserSet = toDoRole.getUsers().asSet();
						Iterator<RoleUser> toDoRoleUserIterator = toDoRoleUserSet.iterator();
						while (toDoRoleUserIterator.hasNext()) {
							RoleUser roleUser = toDoRoleUserIterator.next();
							User todoRoleUser = roleUser.fetchIdUser();
							// The user must also belong to the To Do role. A role that lists the
							// user twice calls checkUserList twice and adds the user twice.
							if (todoRoleUser.getId().getIdValue().trim().equalsIgnoreCase(user_Id.getIdValue().trim())) {
								checkUserList(user_Id);
							}
						}
					}

				}

			}
		}
		logger.info("exiting retrieveUserFromUserGroup >>>>>>>>> ");
	}

	private void checkUserList(User_Id user_Id) {
		logger.info("into checkUserList >>>>>>>>> ");
		String divCharNumber = null;
		String accessgroupString = null;
		CharacteristicType_Id divisionChar = new CharacteristicType_Id("DIVISION");
		if (notNull(user_Id)) {
			User user = (User) user_Id.getEntity();
			// getting user current division characteristics
			ListFilter divisionCharValue = user.getCharacteristics()
					.createFilter("where this.id.characteristicType = :division");
			divisionCharValue.bindEntity("division", divisionChar.getEntity());
			// Only the first DIVISION row of the user is used. A user without one is never added.
			UserCharacteristic divCharValue = (UserCharacteristic) divisionCharValue.firstRow();
			if (notNull(divCharValue)) {
				divCharNumber = divCharValue.getCharacteristicValue().trim();
				// get calculation
				divCharNumber = getCalculation(divCharNumber);
				if (notNull(accessGroup)) {
					accessgroupString = accessGroup.getId().getIdValue().toString().trim();
					// get Div & item from accessgroup
					accessgroupString = accessgroupString.substring(0, Math.min(6, accessgroupString.length()));
					if (divCharNumber.equals(accessgroupString)) {
						storeUserList(user_Id);
					}
				}
				else if (notNull(accessRoleString)) {
					// Without an access group, the user's division digits must equal the case's
					// division digits exactly.
					if (divCharNumber.equals(accessRoleString)) {
						storeUserList(user_Id);
					}
				}
			}

		}
		logger.info("exiting checkUserList >>>>>>>>> ");
	}

	// store user id into ArrayList
	private void storeUserList(User_Id user_Id2) {
		i = i + 1;
		userList.add(user_Id2);
		logger.info("user id list >>>>>>>>> " + userList);
	}

	// keeps only the digits of the given value
	private String getCalculation(String parm) {
		String rawString = parm;
		// Starting from a space and trimming at the end gives an empty string when the input has
		// no digits. For example, "AB-12c3" becomes "123".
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
		for (char ch : rawString.toCharArray()) {
			String value = String.valueOf(ch);
			if (numericList.contains(value)) {
				number = number + value;
			}
		}
		return number.trim();
	}

	// if we have valid todo type - this will create todo entry
	@SuppressWarnings("unchecked")
	private void createToDoEntry() {
		logger.info("into todo creation >>>>>>>>> ");
		String drillKey = null;
		String sortKey = null;
		ToDoEntry toDoEntry = null;
		// The message number is fetched even when no entry ends up being created.
		BigInteger messageNo = getMessageNumber();
		// Without a To Do type, no entry is built, the null check below returns, and nothing is
		// saved.
		if (notNull(toDoType)) {
			drillKey = toDoCase.getId().getIdValue().trim();
			sortKey = toDoCase.getId().getIdValue().trim();

			MessageCategory_Id messageCategory_Id = new MessageCategory_Id(getMessageCatagory());

			ToDoEntry_DTO toDoEntry_DTO = new ToDoEntry_DTO();
			toDoEntry_DTO.setToDoTypeId(toDoType.getId());
			// The entry is created already assigned to the chosen user, with status
			// BEING_WORKED_ON.
			toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			toDoEntry_DTO.setCreationDateTime(getSystemDateTime());
			toDoEntry_DTO.setAssignedToUserId(userId);
			toDoEntry_DTO.setToDoRoleId(toDoRole.getId());
			toDoEntry_DTO.setMessageId(new Message_Id(messageCategory_Id, messageNo));
			try {
				toDoEntry = toDoEntry_DTO.newEntity();
			} catch (Exception e) {
				e.printStackTrace();
				// Any creation failure is rethrown unchecked, which stops the algorithm before
				// keys or history are added.
				throw new RuntimeException(e);
			}
		}
		if (toDoEntry == null) {
			return;
		}
		logger.info("todo id is >>>>>>>>>>" + toDoEntry.getId().getIdValue());
		logger.info("adding drill key>>>>>>>>>>");
		ToDoDrillKeyValue_DTO drillKeyDto = (ToDoDrillKeyValue_DTO) toDoEntry.getDrillKeyValues().newChildDTO();
		drillKeyDto.setKeyValue(drillKey);
		// Drill key sequence 1 is the case id, which links the entry back to its case.
		toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.ONE);

		logger.info("adding sort key>>>>>>>>>>");
		// One sort key DTO is reused, with its value overwritten before each add. Sequence 1 is
		// the account id, sequences 2 and 3 are the CURBLID and CMBRRSN values, and sequence 4 is
		// the premise address.
		ToDoSortKeyValue_DTO sortKeyDto = (ToDoSortKeyValue_DTO) toDoEntry.getSortKeyValues().newChildDTO();
		if (notNull(toDoCase.getAccountId())) {
			sortKeyDto.setKeyValue(toDoCase.getAccountId().getIdValue().trim());
			toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.ONE);
		}
		String charValue = "";
		charValue = ccbutil.getCaseCharVal((new CharacteristicType_Id("CURBLID")).getEntity(),	toDoCase);
		logger.info(">>>Char value of CURBLID>>>>>>" + charValue);

		String charValueReasn = "";
		charValueReasn = ccbutil.getCaseCharVal((new CharacteristicType_Id("CMBRRSN")).getEntity(), toDoCase);
		logger.info(">>>Char value of CMBRRSN>>>>>>" + charValueReasn);
		// Sequences 2 and 3 are added only together, when both characteristic values are
		// non-empty.
		if (!StringUtilities.isEmptyOrNull(charValue) && !StringUtilities.isEmptyOrNull(charValueReasn)) {
			logger.info("if condition start>>>>>");
			sortKeyDto.setKeyValue(charValue);
			toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("2"));
			sortKeyDto.setKeyValue(charValueReasn);
			toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("3"));
			logger.info("if condition end>>>>>");
		}
		if(notNull(toDoCase.getPremiseId())){
		sortKeyDto.setKeyValue(toDoCase.getPremiseId().getEntity().getAddress1().toString());
		toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("4"));		
		}
		logger.info("adding Transction Log >>>>>>>>>>");

		// create transaction history
		final ToDoEntryTransactionHistory_DTO transHistDto = (ToDoEntryTransactionHistory_DTO) toDoEntry
				.getTransactionHistories().newChildDTO();
		transHistDto.setLogType(LogTypeLookup.constants.CREATED);
		// The history records the user running the algorithm, not the assignee.
		transHistDto.setUserId(getActiveContextUser().getId());
		toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.ONE);
		logger.info("adding ToDoEntry Characterstic >>>>>>>>>>");

		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("CASE");
		// Characteristic type CASE at sequence 10 stores the case id as its foreign key value.
		ToDoEntryCharacteristic_Id toDoEntryCharId = new ToDoEntryCharacteristic_Id(toDoEntry.getId(), characteristicType_Id, BigInteger.TEN);
		ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();
		toDoEntryCharDto.setId(toDoEntryCharId);
		toDoEntryCharDto.setCharacteristicValueForeignKey1(toDoCase.getId().getIdValue().trim());
		toDoEntryCharDto.newEntity();
		// Called last, after the entry, its keys, its history and its characteristic have all been
		// built.
		saveChanges();
		logger.info("todo creation complete >>>>>>>>>>");
	}

}
