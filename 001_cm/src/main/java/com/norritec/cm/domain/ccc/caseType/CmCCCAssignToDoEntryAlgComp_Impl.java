/*
 * Assigns a new To Do entry for a case entering a status to one randomly chosen user, then sends
 * that user an SMS. invoke gathers data access roles from the account's access group or, for a
 * case without an account, from the digits of its DIVISION characteristic. Each role user is kept
 * only as an unexpired member of the configured user group who is also a user of the configured To
 * Do role and whose own DIVISION digits match. Candidates collect in userList before
 * createToDoEntry builds and saves the entry and sendSMS notifies. The steps share state through
 * instance fields, so setCase must run before invoke.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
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
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCCCAssignToDoEntryAlgComp_Impl extends
		CmCCCAssignToDoEntryAlgComp_Gen implements EnterStatusAlgorithmSpot {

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
	/**
	 * Candidates in the order found; a user reached through several data access roles is added
	 * once per role, which raises their chance in the random pick.
	 */
	ArrayList<User_Id> userList = new ArrayList<User_Id>();
	/**
	 * Always equals userList.size(), since both change only in storeUserList.
	 */
	int userCount = 0;
	User_Id userId;
	String charType;
	String divCharType = "DIVISION";
	String accessRoleString;

	/*--------------------Framework Methods Override -Start-----------------------*/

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
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	/*--------------------Framework Methods Override -End-----------------------*/

	@Override
	public void invoke() {

		// With no case nothing is collected, so only the no-user error below is raised.
		if (notNull(toDoCase)) {
			// Case with an account: collect users through the data access
			// roles of the account's access group
			if (notNull(toDoCase.getAccountId())) {
				// Once set, accessGroup makes checkUserList compare against the access group id
				// instead of accessRoleString.
				account = toDoCase.getAccountId().getEntity();
				accessGroup = account.getAccessGroup();
				Set<AccessGroupDataAccessRole> roleSet = accessGroup
						.getDataAccessRoles().asSet();
				for (Iterator<AccessGroupDataAccessRole> roleIterator = roleSet
						.iterator(); roleIterator.hasNext();) {
					accessGroupDataAccessRole = roleIterator.next();

					dataAccessRole = accessGroupDataAccessRole.getId()
							.getDataAccessRole();
					// A null data access role is skipped.
					if (notNull(dataAccessRole)) {
						retrieveDataAccessUser_Id();
					}

				}
			}
			// Case without an account: derive the data access role from the
			// case's division characteristic
			else {
				ToDoCaseCharacteristics toDoCaseCharacteristics = toDoCase
						.getCharacteristics();
				Set<CaseCharacteristic> caseCharSet = toDoCaseCharacteristics
						.asSet();
				for (Iterator<CaseCharacteristic> saIterator = caseCharSet
						.iterator(); saIterator.hasNext();) {
					CaseCharacteristic cc = saIterator.next();
					// Characteristic type ids are trimmed and matched against DIVISION ignoring
					// case.
					charType = cc.getId().getCharacteristicType().getId()
							.getIdValue().toString().trim();
					if (charType.equalsIgnoreCase(divCharType)) {
						String division = cc.getCharacteristicValue().trim();
						// Only the digits of the division value form the role id, e.g. "DIV 0042"
						// gives role id "0042"; the same string is kept for the match in
						// checkUserList.
						accessRoleString = getCalculation(division);
						DataAccessRole_Id dataAccessRole_Id = new DataAccessRole_Id(
								accessRoleString.trim());
						dataAccessRole = dataAccessRole_Id.getEntity();
						if (notNull(dataAccessRole)) {
							retrieveDataAccessUser_Id();
						}
					}
				}
			}
		}

		// An empty list adds the no-user error; the userCount check below separately keeps nextInt
		// from being called with zero, which would throw.
		if (userList.size() == 0) {
			addError(MessageRepository.noUserFoundForToDo());
		}

		if (userCount != 0) {
			Random randomGenerator = new Random();
			// Picks an index from 0 to userCount-1 with equal chance, e.g. with 3 candidates index
			// 0, 1 or 2.
			int randomInt = randomGenerator.nextInt(userCount);
			userId = userList.get(randomInt);
			createToDoEntry();
		}

	}

	/**
	 * Walks the users of the current dataAccessRole, storing each in the user_Id field that
	 * retrieveUserFromUserGroup and checkUserList read.
	 */
	private void retrieveDataAccessUser_Id() {
		Set<DataAccessUser> userSet = dataAccessRole.getDataAccessUser()
				.asSet();
		for (Iterator<DataAccessUser> userIterator = userSet.iterator(); userIterator
				.hasNext();) {
			dataAccessUser = userIterator.next();
			user_Id = dataAccessUser.getId().getUserId();
			// Parameters are re-read for every user; a missing user group means the user is not a
			// candidate.
			retrieveUserFromParameter();
			if (notNull(userGroup)) {
				retrieveUserFromUserGroup(userGroup);
			}
		}
	}

	/**
	 * Loads user group, To Do type and To Do role from the soft parameters. Type and role are only
	 * overwritten when their lookup finds an entity, so a failed lookup keeps the value from
	 * earlier in the run, or null.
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
	 * Returns null for a null name or an id with no entity; callers treat null as no group.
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
	 * Keeps user_Id only if a group membership for that same user, compared trimmed and ignoring
	 * case, expires today or later, and the user is also listed on the To Do role; each such match
	 * goes to checkUserList.
	 */
	private void retrieveUserFromUserGroup(UserGroup userGroup) {

		Set<UserGroupUser> userSet = userGroup.getUsers().asSet();
		for (Iterator<UserGroupUser> userIterator = userSet.iterator(); userIterator
				.hasNext();) {
			UserGroupUser user = userIterator.next();

			if (notNull(user_Id)
					&& user.getExpirationDate().isSameOrAfter(
							this.getSystemDateTime().getDate())) {

				if (user.getId().getUser().getId().getIdValue().trim()
						.equalsIgnoreCase(user_Id.getIdValue().trim())) {
					if (notNull(toDoRole)) {
						Set<RoleUser> toDoRoleUserSet = toDoRole.getUsers()
								.asSet();
						for (Iterator<RoleUser> toDoRoleUserIterator = toDoRoleUserSet
								.iterator(); toDoRoleUserIterator.hasNext();) {
							RoleUser roleUser = toDoRoleUserIterator.next();
							User todoRoleUser = roleUser.fetchIdUser();
							if (todoRoleUser.getId().getIdValue().trim()
									.equalsIgnoreCase(user_Id.getIdValue().trim())) {
								// userList should contain user_Id with
								// corresponding dataAccess role
								checkUserList(user_Id);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Applies the division filter: the user's first DIVISION characteristic, reduced to digits,
	 * must match the access group or the case division. A user without that characteristic is
	 * never stored.
	 */
	private void checkUserList(User_Id user_Id) {
		String divCharNumber = null;
		String accessgroupString = null;
		CharacteristicType_Id divisionChar = new CharacteristicType_Id(
				"DIVISION");
		if (notNull(user_Id)) {
			ListFilter divisionCharValue = user_Id.getEntity()
					.getCharacteristics()
					.createFilter("where this.id.characteristicType = :division");
			divisionCharValue.bindEntity("division", divisionChar.getEntity());
			UserCharacteristic divCharValue = (UserCharacteristic) divisionCharValue
					.firstRow();
			if (notNull(divCharValue)) {
				divCharNumber = divCharValue.getCharacteristicValue().trim();
				divCharNumber = getCalculation(divCharNumber);
				// This if block of code is used to filter out the user id
				// retrieved from to do role user validation
				// comparing access group id first six with division char value
				// of user
				if (notNull(accessGroup)) {
					accessgroupString = accessGroup.getId().getIdValue()
							.toString().trim();
					// Compares the first six characters, e.g. id "123456789" compares as "123456".
					// An id shorter than six characters is compared whole.
					accessgroupString = accessgroupString.substring(0,
							Math.min(6, accessgroupString.length()));
					// E.g. user division "DV-123456" gives "123456", which matches access group id
					// "123456789".
					if (divCharNumber.equals(accessgroupString)) {

						storeUserList(user_Id);
					}
				}// This else block of code is used to filter out the user id
					// retrieved from to do role user validation
				else if (notNull(accessRoleString)) {
					// comparing access role id with division char
					// value of user
					if (divCharNumber.equals(accessRoleString)) {
						// Account-less case: the user's division digits must equal the digits
						// taken from the case's division.
						storeUserList(user_Id);
					}
				}
			}
		}

	}

	private void storeUserList(User_Id user_Id) {
		userCount++;
		userList.add(user_Id);
	}

	/**
	 * Keeps the ASCII digits 0 to 9 in order and drops everything else, e.g. "AB-12 3" gives
	 * "123"; a value with no digits gives an empty string. The leading space is removed by the
	 * final trim.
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
		for (char ch : rawString.toCharArray()) {
			String value = String.valueOf(ch);
			if (numericList.contains(value)) {
				number = number + value;
			}
		}
		return number.trim();
	}

	/**
	 * Builds the entry as Being Worked On for the chosen user. The case id is the drill key; sort
	 * keys are creation time, status, person name when a person exists and, when a premise exists, address line 1. It
	 * then adds a Created history row and a CASE characteristic, saves, and sends the SMS. Without a
	 * To Do type nothing is created; a failed create is passed on.
	 */
	private void createToDoEntry() {
		String drillKey = null;
		String sortKey = null;
		ToDoEntry toDoEntry = null;
		BigInteger messageNo = getMessageNumber();
		if (notNull(toDoType)) {

			drillKey = toDoCase.getId().getIdValue().trim();
			sortKey = toDoCase.getId().getIdValue().trim();

			MessageCategory_Id messageCategory_Id = new MessageCategory_Id(
					getMessageCatagory());
			ToDoEntry_DTO toDoEntry_DTO = new ToDoEntry_DTO();
			toDoEntry_DTO.setToDoTypeId(toDoType.getId());
			toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			toDoEntry_DTO.setCreationDateTime(getSystemDateTime());
			toDoEntry_DTO.setAssignedToUserId(userId);
			toDoEntry_DTO.setToDoRoleId(toDoRole.getId());
			toDoEntry_DTO.setMessageId(new Message_Id(messageCategory_Id,
					messageNo));
			try {
				// newEntity creates the entry from the DTO; unchecked exceptions pass through
				// unchanged and checked ones are wrapped, so invoke stops and nothing after it
				// runs.
				toDoEntry = toDoEntry_DTO.newEntity();
			} catch (Exception e) {
				e.printStackTrace();
				if (e instanceof RuntimeException) throw (RuntimeException) e;
				throw new RuntimeException(e);
			}
		}

		if (!notNull(toDoEntry)) {
			return;
		}
		ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues()
				.newChildDTO();
		drillKeyDto.setKeyValue(drillKey);
		// Drill and sort keys are numbered by sequence starting at 1.
		toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.ONE);
		ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues()
				.newChildDTO();
		sortKeyDto.setKeyValue(toDoCase.getLogCreateDateTime().toString());
		toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.ONE);
		// The one sort key DTO is refilled and added under the next sequence; the person and
		// premise keys are skipped when absent, so sequences can run 1, 2, 4.
		sortKeyDto.setKeyValue(toDoCase.getCaseStatus().getId().getStatus()
				.toString());
		toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("2"));
		if (this.notNull(toDoCase.getPersonId())) {
			sortKeyDto.setKeyValue(toDoCase.getPersonId().getEntity()
					.getPersonPrimaryName().toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("3"));
		}
		if (this.notNull(toDoCase.getPremiseId())) {
			sortKeyDto.setKeyValue(toDoCase.getPremiseId().getEntity()
					.getAddress1().toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("4"));
		}
		
		ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry
				.getTransactionHistories().newChildDTO();
		transHistDto.setLogType(LogTypeLookup.constants.CREATED);
		transHistDto.setUserId(getActiveContextUser().getId());
		toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.ONE);
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(
				"CASE");
		ToDoEntryCharacteristic_Id toDoEntryCharId = new ToDoEntryCharacteristic_Id(
				toDoEntry.getId(), characteristicType_Id, BigInteger.TEN);
		ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();
		toDoEntryCharDto.setId(toDoEntryCharId);
		toDoEntryCharDto.setCharacteristicValueForeignKey1(toDoCase.getId()
				.getIdValue().trim());
		toDoEntryCharDto.newEntity();
		// Runs before the SMS, so a failure inside sendSMS comes after saveChanges has run.
		this.saveChanges();
		// Invoking Common SMS service to send notification for ToDo user
		sendSMS();
	}

	// This function invokes Common SMS service for ToDo assign user
	private void sendSMS() {
		String usrPhNr = getUserPhoneNumber();
		// No SMS is sent when the user has no USERPHNR characteristic or its value is blank.
		if (StringUtilities.notEmptyOrBlank(usrPhNr) && notNull(usrPhNr)) {
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("CmCCCEmailAndSmsSender");
			root.addElement("emailOrSMS").addText("SMS");
			// The number is prefixed with 91, e.g. "9876543210" becomes "919876543210".
			root.addElement("phone").addText("91" + usrPhNr.trim());
			root.addElement("subject").addText("TEST SMS");
			String smsContent = getSMSContent();
			root.addElement("content").addText(smsContent.trim());
			BusinessServiceDispatcher.execute(request);
		}
	}

	// This function used to fetch user phone number
	private String getUserPhoneNumber() {
		// Returns the trimmed ad hoc value of the chosen user's first USERPHNR characteristic, or
		// null when there is no user or no such characteristic.
		String usrPhNr = null;
		CharacteristicType_Id userPhoneNumberId = new CharacteristicType_Id(
				"USERPHNR");
		if (notNull(userId)) {
			ListFilter userPhoneNbr = userId.getEntity().getCharacteristics()
					.createFilter("where this.id.characteristicType = :userPhoneNumber");
			userPhoneNbr.bindEntity("userPhoneNumber",
					userPhoneNumberId.getEntity());
			UserCharacteristic userPhoneNo = (UserCharacteristic) userPhoneNbr
					.firstRow();
			if (notNull(userPhoneNo)) {
				usrPhNr = userPhoneNo.getAdhocCharacteristicValue().trim();
			}
		}
		return usrPhNr;
	}

	// Function used to fetch SMS content from the message table
	private String getSMSContent() {
		String smsContent2 = "";
		String smsContent3 = "";
		PreparedStatement pstmt = null;
		String smsContent1 = "A To Do has been assigned to you. ";
		// Looks up the text of the same message category and number that the To Do entry uses.
		String sqlQuery = " SELECT MESSAGE_TEXT from CI_MSG_L "
				+ "WHERE MESSAGE_CAT_NBR =:messageCategory " + " AND MESSAGE_NBR "
				+ "= :messageNumber ";
		try {
			pstmt = createPreparedStatement(sqlQuery);
			pstmt.bindBigInteger("messageCategory", getMessageCatagory());
			pstmt.bindBigInteger("messageNumber", getMessageNumber());
			pstmt.execute();
			// Only the first row's text is used; if the query fails the error is printed and the
			// text stays empty, so the SMS still goes out with the fixed parts.
			if (pstmt.list().size() > 0) {
				smsContent2 = pstmt.firstRow()
						.getString("MESSAGE_TEXT");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			pstmt.close();
		}
		// Result reads "A To Do has been assigned to you. " + message text + " Case Id:
		// <id>/Creation Date and Time: <time>/Customer Name: <name>", the name empty when the case
		// has no person.
		smsContent3 = " Case Id: " + toDoCase.getId().getIdValue().trim()
				+ "/Creation Date and Time: "
				+ toDoCase.getLogCreateDateTime().toString()
				+ "/Customer Name: "
				+ (notNull(toDoCase.getPersonId()) ? toDoCase.getPersonId()
						.getEntity().getPersonPrimaryName().toString() : "");
		String smsContent = smsContent1 + smsContent2 + smsContent3;
		return smsContent;
	}
}
