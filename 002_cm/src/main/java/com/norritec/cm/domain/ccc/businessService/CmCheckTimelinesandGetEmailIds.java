package com.norritec.cm.domain.ccc.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole_Id;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCheckTimelinesandGetEmailIds extends
		CmCheckTimelinesandGetEmailIds_Gen {

	/**
	 * Shared per-call state. The case, status and group fields are assigned only when their lookup
	 * succeeds, so on a reused instance they keep whatever an earlier call left.
	 */
	String caseId;
	String caseStatusReference;
	String caseStatusAssociatedActivity;
	@SuppressWarnings("unused")
	static int x = 0;
	BigInteger noHoursLevel1;
	BigInteger noHoursLevel2;
	BigInteger noHoursLevel3;
	BigInteger noHoursLevel4;
	BigInteger noHoursLevel5;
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
	CaseStatus_Id referenceCaseStatus_Id;
	CaseStatus_Id activityCaseStatus_Id;
	long actualTimeElapsed;
	UserGroup userGroup;
	DataAccessRole dataAccessRole;
	String charType;
	/**
	 * Characteristic type code that marks the division characteristic. retrieveEmailId compares
	 * against it ignoring case.
	 */
	String divCharType = "DIVISION";
	StringBuffer strUserPh = new StringBuffer();
	private String acctId;
	private String CaseType_Id;

	@Override
	protected void afterReadRoot(DataElement output) {

		super.afterReadRoot(output);
	}

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		DateTime referenceTimestamp = null;
		DateTime associatedActivityTimestamp = null;
		// A fresh output element for each call. If the case id does not resolve, this empty
		// element is what read returns.
		dataElement = new DataElement();
		// trim() is called straight on the header values, so the case id and both status codes
		// must be present in the header.
		caseId = getInputHeader().get(STRUCTURE.HEADER.CASE_ID).trim();
		caseStatusReference = getInputHeader().get(STRUCTURE.HEADER.CASE_STATUS_R).trim();
		caseStatusAssociatedActivity = getInputHeader().get(STRUCTURE.HEADER.CASE_STATUS_A)
				.trim();
		noHoursLevel1 = getInputHeader().get(STRUCTURE.HEADER.NO_HOURS_LEVEL1);
		noHoursLevel2 = getInputHeader().get(STRUCTURE.HEADER.NO_HOURS_LEVEL2);
		noHoursLevel3 = getInputHeader().get(STRUCTURE.HEADER.NO_HOURS_LEVEL3);
		noHoursLevel4 = getInputHeader().get(STRUCTURE.HEADER.NO_HOURS_LEVEL4);
		noHoursLevel5 = getInputHeader().get(STRUCTURE.HEADER.NO_HOURS_LEVEL5);
		userGroupLvl1 = getInputHeader().get(STRUCTURE.HEADER.USER_GROUP_LVL1);
		userGroupLvl2 = getInputHeader().get(STRUCTURE.HEADER.USER_GROUP_LVL2);
		userGroupLvl3 = getInputHeader().get(STRUCTURE.HEADER.USER_GROUP_LVL3);
		userGroupLvl4 = getInputHeader().get(STRUCTURE.HEADER.USER_GROUP_LVL4);
		userGroupLvl5 = getInputHeader().get(STRUCTURE.HEADER.USER_GROUP_LVL5);
		validateHeaderValues();
		if (notNull(toDoCase_Id)) {
			if (notNull(referenceCaseStatus_Id)) {
				// Finds the log entry for when the case was created in, or moved into, the
				// reference status. No ordering is set, unlike the activity query.
				Query<CaseLog> refCaseLogQuery = createQuery(" from CaseLog refCaseLog where refCaseLog.id.toDoCase=:toDoCase "
						+ " and refCaseLog.logType in(:logType1, :logType2) "
						+ " and refCaseLog.caseStatus=:status ");

				refCaseLogQuery.bindEntity("toDoCase",
						toDoCase_Id.getEntity());
				refCaseLogQuery.bindLookup("logType1",
						CaseLogTypeLookup.constants.CREATED);
				refCaseLogQuery.bindLookup("logType2",
						CaseLogTypeLookup.constants.STATUS_TRANSITION);
				refCaseLogQuery.bindEntity("status",
						referenceCaseStatus_Id.getEntity());
				CaseLog caseLog = refCaseLogQuery.firstRow();
				if (notNull(caseLog)) {
					referenceTimestamp = caseLog.getLogDateTime();
				}
			}

			if (notNull(activityCaseStatus_Id)) {
				// Uses the same log filter for the activity status. Only the id and logDateTime
				// are selected, sorted on logDateTime, and the first row's time is used.
				Query<QueryResultRow> actCaseLogQuery = createQuery(" from CaseLog actCaseLog where actCaseLog.id.toDoCase=:toDoCase "
						+ " and actCaseLog.logType in(:logType, :logType2) "
						+ " and actCaseLog.caseStatus=:status ");

				actCaseLogQuery.bindEntity("toDoCase",
						toDoCase_Id.getEntity());
				actCaseLogQuery.bindLookup("logType",
						CaseLogTypeLookup.constants.CREATED);
				actCaseLogQuery.bindLookup("logType2",
						CaseLogTypeLookup.constants.STATUS_TRANSITION);
				actCaseLogQuery.bindEntity("status",
						activityCaseStatus_Id.getEntity());
				actCaseLogQuery.addResult("CaseLog_Id", "actCaseLog.id");
				actCaseLogQuery.addResult("logDateTime",
						"actCaseLog.logDateTime");
				actCaseLogQuery.orderBy("logDateTime", -1);
				QueryResultRow resultRow = actCaseLogQuery
						.firstRow();
				associatedActivityTimestamp = notNull(resultRow) ? (DateTime) resultRow
						.get("logDateTime") : null;
				// If no activity log entry exists, the current system time is used, so the elapsed
				// time runs up to now.
				if (associatedActivityTimestamp == null
						|| StringUtilities.isBlankOrNull(associatedActivityTimestamp
						.toString())) {
					associatedActivityTimestamp = getSystemDateTime();
				}
			} else {
				associatedActivityTimestamp = getSystemDateTime();
			}

			if (notNull(associatedActivityTimestamp)
					&& notNull(referenceTimestamp)) {
				// Integer division cuts the result down to whole hours. For example, 5,400,000 ms
				// is 1.5 h, which gives 1. If no reference entry was found, actualTimeElapsed is
				// not recomputed.
				actualTimeElapsed = associatedActivityTimestamp.difference(
						referenceTimestamp).getTotalMilliseconds()
						/ (1000 * 60 * 60);
			}

			// Group n is chosen when thresholdN <= elapsed < threshold(n+1); group 5 has no upper
			// bound. With thresholds 4, 8, 12, 24 and 48 and 10 hours elapsed, group 2 is chosen.
			// A threshold's longValue() is only reached when the group before it resolved, and
			// then both bounds of that band must be present in the header.
			if (notNull(userGroup1)
					&& actualTimeElapsed >= noHoursLevel1.longValue()
					&& actualTimeElapsed < noHoursLevel2.longValue()) {
				userGroup = userGroup1;
			}
			if (notNull(userGroup2)
					&& actualTimeElapsed >= noHoursLevel2.longValue()
					&& actualTimeElapsed < noHoursLevel3.longValue()) {
				userGroup = userGroup2;
			}
			if (notNull(userGroup3)
					&& actualTimeElapsed >= noHoursLevel3.longValue()
					&& actualTimeElapsed < noHoursLevel4.longValue()) {
				userGroup = userGroup3;
			}
			if (notNull(userGroup4)
					&& actualTimeElapsed >= noHoursLevel4.longValue()
					&& actualTimeElapsed < noHoursLevel5.longValue()) {
				userGroup = userGroup4;
			}
			if (notNull(userGroup5)
					&& actualTimeElapsed >= noHoursLevel5.longValue()) {
				userGroup = userGroup5;
			}
			// If no band matched, userGroup may be null, and retrieveEmailId then returns only an
			// empty email list.
			dataElement = retrieveEmailId(userGroup);
		}
		return dataElement;
	}

	/**
	 * Fills the USEREMAILIDLIST list of dataElement. The data access roles come from the case
	 * account's access group, or, if the case has no account, from division characteristics.
	 */
	private DataElement retrieveEmailId(UserGroup group) {
		String emailAddress = "";
		ItemList<DataElement> listEmailIds = dataElement
				.newList(STRUCTURE.list_USEREMAILIDLIST.name);
		if (notNull(group)) {
			if (notNull(toDoCase_Id.getEntity().getAccountId())) {
				Account account = (toDoCase_Id
						.getEntity()).getAccountId().getEntity();
				AccessGroup accessGroup = account.getAccessGroup();
				// Each role found is stored in the dataAccessRole field before setEmailIds reads
				// it. A user who sits in several roles is added once per role.
				Set roleSet = accessGroup.getDataAccessRoles().asSet();
				Iterator roleIterator = roleSet.iterator();
				while (roleIterator.hasNext()) {
					AccessGroupDataAccessRole accessGroupDataAccessRole = (AccessGroupDataAccessRole) roleIterator
							.next();
					dataAccessRole = accessGroupDataAccessRole
							.getId().getDataAccessRole();
					if (notNull(dataAccessRole)) {
						setEmailIds(emailAddress, listEmailIds, group);
					}
				}
			} else {
				// With no account, each division characteristic value is reduced to its digits,
				// and those digits are used as a data access role id.
				ToDoCaseCharacteristics toDoCaseCharacteristics = (toDoCase_Id
						.getEntity()).getCharacteristics();
				Set caseCharSet = toDoCaseCharacteristics.asSet();
				Iterator saIterator = caseCharSet.iterator();
				while (saIterator.hasNext()) {
					CaseCharacteristic cc = (CaseCharacteristic) saIterator
							.next();
					charType = cc.getId().getCharacteristicType().getId()
							.getIdValue().toString().trim();
					if (charType.equalsIgnoreCase(divCharType)) {
						String division = cc.getCharacteristicValue().trim();
						// For example, "DIV-07A" becomes "07". If the value has no digits, an
						// empty string is passed on as the id.
						String accessRoleString = getCalculation(division);
						DataAccessRole_Id dataAccessRole_Id = new DataAccessRole_Id(
								accessRoleString.trim());
						dataAccessRole = dataAccessRole_Id
								.getEntity();
						if (notNull(dataAccessRole)) {
							setEmailIds(emailAddress, listEmailIds, group);
						}
					}
				}
			}
		}
		return dataElement;
	}

	/**
	 * Adds the email of every user who is in both the current dataAccessRole and the given group.
	 * The emailAddress argument is only used as a local variable that gets overwritten.
	 */
	private void setEmailIds(String emailAddress, ItemList listEmailIds,
			UserGroup group) {
		String usrPhNr = null;
		Set userSet = dataAccessRole.getDataAccessUser().asSet();
		Iterator userIterator = userSet.iterator();
		while (userIterator.hasNext()) {

			DataAccessUser dataAccessUser = (DataAccessUser) userIterator
					.next();
			User_Id user_Id = dataAccessUser.getId().getUserId();
			Bool isUserGroupUser = retrieveUserFromUserGroup(group, user_Id);
			if (isUserGroupUser.isTrue()) {

				emailAddress = ((User) user_Id.getEntity()).getEmailAddress();
				// Blank addresses are skipped. Kept addresses are trimmed before they are added.
				if (StringUtilities.notEmptyOrBlank(emailAddress)
						&& notNull(emailAddress)) {
					DataElement emailElement = listEmailIds.newDataElement();
					emailElement.put(STRUCTURE.list_USEREMAILIDLIST.EMAILID,
							emailAddress.trim());
				}
			}
		}
	}

	/**
	 * Builds a dom4j request with an emailOrSMS value of "SMS", the phone number, a subject and
	 * the text from getSMSContent, and passes it to BusinessServiceDispatcher.execute. A blank or
	 * null number sends nothing.
	 */
	private void sendSMS(String usrPhNr) {
		if (StringUtilities.notEmptyOrBlank(usrPhNr) && notNull(usrPhNr)) {
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("CmCCCEmailAndSmsSender");

			Element emailOrSMSElement = root.addElement("emailOrSMS");
			emailOrSMSElement.addText("SMS");

			Element smsElement = root.addElement("phone");
			smsElement.addText(usrPhNr.trim());

			Element subjectElement = root.addElement("subject");
			subjectElement.addText("TEST SMS");
			String smsContent = getSMSContent();
			Element contentElement = root.addElement("content");
			contentElement.addText(smsContent.trim());

			BusinessServiceDispatcher.execute(request);
		}
	}

	private String getSMSContent() {
		// Code for fetching SMS Content
		acctId = "Not Present";
		String UserPhoneNumber = "Not Present";
		if (notNull(toDoCase_Id.getEntity().getAccountId())) {
			Account account = toDoCase_Id.getEntity()
					.getAccountId().getEntity();
			acctId = account.getId().getIdValue().trim();
		}

		/* fetch the phone number of the case's contact person */
		if (!(toDoCase_Id.getEntity().getContactPersonId()
				.getEntity()).getPhones().isEmpty()) {
			for (Iterator phones = ((toDoCase_Id
					.getEntity()).getContactPersonId().getEntity()).getPhones()
					.iterator(); phones.hasNext();) {
				// Each phone overwrites the one before, so the last phone in iteration order ends
				// up in the text.
				PersonPhone personPhone = (PersonPhone) phones.next();
				UserPhoneNumber = personPhone.getPhone().toString();

			}
		}

		/* complaint name (case type description) */
		CaseType_Id = (toDoCase_Id.getEntity()
				.getCaseStatus().getId().getCaseTypeId().getEntity())
				.fetchLanguageDescription().toString();

		String smsContent1 = new StringBuilder("Complaint Number: ")
				.append(toDoCase_Id.getEntity().getId()
						.getIdValue().trim()).append(" is not CLOSED YET.")
				.toString();
		String smsContent2 = new StringBuilder(" Acct : ")
				.append(acctId)
				.append("/")
				.append("Open Date and Time: ")
				.append(toDoCase_Id.getEntity().getLogCreateDateTime()
						.toString()).append("/").append("Complaint: ")
				.append(CaseType_Id).toString();

		String smsContent3 = new StringBuilder(" /")
				.append("Customer Name: ")
				.append((toDoCase_Id.getEntity().getPersonId()
						.getEntity()).getPersonPrimaryName().toString())
			.append("/").append("Contact: ").append(UserPhoneNumber)
			.toString();

		String smsContent = new StringBuilder(String.valueOf(smsContent1))
				.append(smsContent2).append(smsContent3).toString();
		return smsContent;
	}

	/**
	 * Returns TRUE if any user in the group has the same trimmed id as userId. The loop goes on
	 * after a match, but the result does not change.
	 */
	private Bool retrieveUserFromUserGroup(UserGroup userGroup2, User_Id userId) {
		Set userSet;
		Iterator userIterator;
		User_Id userGroupUserId = null;
		Bool isUserGroupUser = Bool.FALSE;
		userSet = userGroup2.getUsers().asSet();
		userIterator = userSet.iterator();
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
	 * Keeps only the ASCII digits 0 to 9, in order. Because the string starts as a single space
	 * and is trimmed at the end, input with no digits returns an empty string.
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
				number = number + value;
			}
		}
		return number.trim();
	}

	/**
	 * Keeps only the codes that resolve to an existing entity. The status ids are built with the
	 * case type of the case's current status, so both status codes have to belong to that case
	 * type.
	 */
	private void validateHeaderValues() {
		if (notNull(new ToDoCase_Id(caseId).getEntity())) {
			toDoCase_Id = new ToDoCase_Id(caseId);

			if (notNull(new CaseStatus_Id(toDoCase_Id.getEntity()
					.getCaseStatus().getId().getCaseTypeId(),
					caseStatusReference).getEntity())) {
				referenceCaseStatus_Id = new CaseStatus_Id(
						toDoCase_Id.getEntity().getCaseStatus()
								.getId().getCaseTypeId(), caseStatusReference);
			}
			if (notNull(new CaseStatus_Id(toDoCase_Id.getEntity()
					.getCaseStatus().getId().getCaseTypeId(),
					caseStatusAssociatedActivity).getEntity())) {
				activityCaseStatus_Id = new CaseStatus_Id(
						toDoCase_Id.getEntity().getCaseStatus()
								.getId().getCaseTypeId(),
						caseStatusAssociatedActivity);
			}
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
