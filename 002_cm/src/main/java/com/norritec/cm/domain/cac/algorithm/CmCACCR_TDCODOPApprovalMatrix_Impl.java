/*
 * Assigns approval and intimation to-do entries when a case enters a status, choosing the
 * authority user groups from algorithm parameters according to the account's customer class and
 * the case's reason characteristic. invoke reads the reason value; an "FM" value uses the no-range
 * authorities, while an "NM" value reads a number-of-months characteristic and picks a period
 * range. Each chosen group goes through createToDoForThis, which collects users who are reachable
 * through the account's access group data access roles, belong to that group and hold the to-do
 * role. It then picks one of them at random and builds a to-do entry assigned to that user. The
 * candidate list, its counter, the resolved group, type and role, and the picked user are instance
 * fields shared by these helpers and overwritten on each call.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.user.User;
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
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

public class CmCACCR_TDCODOPApprovalMatrix_Impl extends
		CmCACCR_TDCODOPApprovalMatrix_Gen implements
		EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase; invoke and every helper dereference it, so setCase must be called before
	 * invoke.
	 */
	ToDoCase toDoCase;
	Account_Id account_Id;
	String customer_Class = null;
	CaseCharacteristic caseCharacteristicRea;
	/**
	 * Holds the case's reason characteristic value, or null when the characteristic is missing or
	 * its type is not predefined-value, in which case neither the "FM" nor the "NM" branch runs.
	 */
	String caseCharValueRea = null;
	String caseCharNoOfMonths = null;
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
	 * Candidate assignees for one authority, cleared at the start of each createToDoForThis call;
	 * a user matched through several data access roles is added once per match, which raises that
	 * user's chance of being picked.
	 */
	ArrayList<User_Id> userList = new ArrayList<User_Id>();
	/**
	 * Kept equal to userList.size() by storeUserList and used as the exclusive bound of the random
	 * pick.
	 */
	int i = 0;
	/**
	 * The assignee picked by createToDoForThis and read by createToDoEntry when the entry is
	 * built.
	 */
	User_Id userId;

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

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

	@Override
	public void invoke() {

		// A case without an account creates no to-do entries and raises no error.
		account_Id = toDoCase.getAccountId();

		if (notNull(account_Id)) {

			customer_Class = account_Id.getEntity().getCustomerClass().getId()
					.getIdValue().trim();

			// The outer test accepts four customer classes, but only classes 1 and 2 have branches
			// below, so a case of class 3 or 4 gets no entries.
			if (customer_Class
					.equalsIgnoreCase(this.getCustomerClass1())
					|| customer_Class
							.equalsIgnoreCase(this.getCustomerClass2())
					|| customer_Class
							.equalsIgnoreCase(this.getCustomerClass3())
					|| customer_Class
							.equalsIgnoreCase(this.getCustomerClass4())
			) {
				if (customer_Class
						.equalsIgnoreCase(this.getCustomerClass1())) { 

					// The characteristic type code to look up is the id of the LTNoRangeCondition
					// parameter's entity, so the reason value is read from the case and not from
					// the parameter.
					caseCharValueRea = getCR_TDCOReasonCharValue(this
							.getLTNoRangeCondition().getId().getIdValue()
							.toString().trim());

					if (notNull(caseCharValueRea)
							&& caseCharValueRea.equalsIgnoreCase("FM")) { 

						// The approval authority always gets an entry on this path; each
						// intimation authority gets one only when its parameter is non-null and
						// non-blank, and each uses the intimation message number.
						createToDoForThis(
								this.getLT_NoRangeCondition_Approval_auth(),
								this.getMessageCategory(), this
										.getApproveAuthorityMessageNo());

						// Intimation auth 1
						if (notNull(this.getLT_NoRangeCondition_Intimation_auth1())
								&& notBlank(this.getLT_NoRangeCondition_Intimation_auth1()))
							createToDoForThis(
									this.getLT_NoRangeCondition_Intimation_auth1(),
									this.getMessageCategory(),

									this.getIntimationToMessageNo());

						// Intimation auth 2
						if (notNull(this.getLT_NoRangeCondition_Intimation_auth2())
								&& notBlank(this.getLT_NoRangeCondition_Intimation_auth2()))
							createToDoForThis(
									this.getLT_NoRangeCondition_Intimation_auth2(),
									this.getMessageCategory(),

									this.getIntimationToMessageNo());

						// Intimation auth 3
						if (notNull(this.getLT_NoRangeCondition_Intimation_auth3())
								&& notBlank(this.getLT_NoRangeCondition_Intimation_auth3()))
							createToDoForThis(
									this.getLT_NoRangeCondition_Intimation_auth3(),
									this.getMessageCategory(),

									this.getIntimationToMessageNo());

					}

					if (notNull(caseCharValueRea)
							&& caseCharValueRea.equalsIgnoreCase("NM")) { 
						// Get Case Characteristics - numberOfMonths
						caseCharNoOfMonths = getCR_TDCOReasonCharValue(this
								.getNumberOfMonths().getId().getIdValue()
								.toString().trim());

						// If the months characteristic is absent, getCR_TDCOReasonCharValue
						// returns null and parseInt throws NumberFormatException, as it does for a
						// non-numeric value.
						int noOfMonths = Integer.parseInt(caseCharNoOfMonths);

						// Both bounds are exclusive and range 2 is tested first; with GreaterThan
						// 6, LessThan 12 and PeriodRange1 6, a value of 9 goes to range 2, 6 falls
						// through to range 1, and 12 reaches the error.
						if (noOfMonths > this.getLT_PeriodRange2GreaterThan().intValue()
								&& noOfMonths < this.getLT_PeriodRange2LessThan().intValue()

						) {

							createToDoForThis(
									this.getLT_PeriodRange2_Approval_auth(),
									this.getMessageCategory(), this
											.getApproveAuthorityMessageNo());

							// Intimation auth 1
							if (notNull(this.getLT_PeriodRange2_Intimation_auth1())
									&& notBlank(this.getLT_PeriodRange2_Intimation_auth1()))
								createToDoForThis(
										this.getLT_PeriodRange2_Intimation_auth1(),
										this.getMessageCategory(), this
												.getIntimationToMessageNo());

							// Intimation auth 2
							if (notNull(this.getLT_PeriodRange2_Intimation_auth2())
									&& notBlank(this.getLT_PeriodRange2_Intimation_auth2()))
								createToDoForThis(
										this.getLT_PeriodRange2_Intimation_auth2(),
										this.getMessageCategory(), this
												.getIntimationToMessageNo());

							// Intimation auth 3
							if (notNull(this.getLT_PeriodRange2_Intimation_auth3())
									&& notBlank(this.getLT_PeriodRange2_Intimation_auth3()))
								createToDoForThis(
										this.getLT_PeriodRange2_Intimation_auth3(),
										this.getMessageCategory(), this
												.getIntimationToMessageNo());

						} else if (noOfMonths <= this.getLT_PeriodRange1().intValue()) {

							createToDoForThis(
									this.getLT_PeriodRange1_Approval_auth(),
									this.getMessageCategory(), this
											.getApproveAuthorityMessageNo());

							// Intimation auth 1
							if (notNull(this.getLT_PeriodRange1_Intimation_auth1())
									&& notBlank(this.getLT_PeriodRange1_Intimation_auth1()))
								createToDoForThis(
										this.getLT_PeriodRange1_Intimation_auth1(),
										this.getMessageCategory(), this
												.getIntimationToMessageNo());

							// Intimation auth 2
							if (notNull(this.getLT_PeriodRange1_Intimation_auth2())
									&& notBlank(this.getLT_PeriodRange1_Intimation_auth2()))
								createToDoForThis(
										this.getLT_PeriodRange1_Intimation_auth2(),
										this.getMessageCategory(), this
												.getIntimationToMessageNo());

							// Intimation auth 3
							if (notNull(this.getLT_PeriodRange1_Intimation_auth3())
									&& notBlank(this.getLT_PeriodRange1_Intimation_auth3()))
								createToDoForThis(
										this.getLT_PeriodRange1_Intimation_auth3(),
										this.getMessageCategory(), this
												.getIntimationToMessageNo());

						} else {

							// Raised when the months value fits neither range; the message carries
							// the range 2 upper bound.
							this.addError(MessageRepository
									.NO_OF_MONTHS_NOT_GREATER_THAN(this.getLT_PeriodRange2LessThan().toString()));
						}

					}

				}

				// Tested independently of the class 1 block, so if the class 1 and class 2
				// parameters hold the same code, both blocks run for one case.
				if (customer_Class
						.equalsIgnoreCase(this.getCustomerClass2())) {

					// Same flow as the class 1 block but driven by the HT parameters, with its own
					// reason characteristic type and authority groups.
					caseCharValueRea = getCR_TDCOReasonCharValue(this
							.getHTNoRangeCondition().getId().getIdValue()
							.toString().trim());

					if (notNull(caseCharValueRea)
							&& caseCharValueRea.equalsIgnoreCase("FM")) { 

						createToDoForThis(
								this.getHT_NoRangeCondition_Approval_auth(),
								this.getMessageCategory(), this
										.getApproveAuthorityMessageNo());

						// Intimation auth 1
						if (notNull(this.getHT_NoRangeCondition_Intimation_auth1())
								&& notBlank(this.getHT_NoRangeCondition_Intimation_auth1()))
							createToDoForThis(
									this.getHT_NoRangeCondition_Intimation_auth1(),
									this.getMessageCategory(),

									this.getIntimationToMessageNo());

						// Intimation auth 2
						if (notNull(this.getHT_NoRangeCondition_Intimation_auth2())
								&& notBlank(this.getHT_NoRangeCondition_Intimation_auth2()))
							createToDoForThis(
									this.getHT_NoRangeCondition_Intimation_auth2(),
									this.getMessageCategory(),

									this.getIntimationToMessageNo());

						// Intimation auth 3
						if (notNull(this.getHT_NoRangeCondition_Intimation_auth3())
								&& notBlank(this.getHT_NoRangeCondition_Intimation_auth3()))
							createToDoForThis(
									this.getHT_NoRangeCondition_Intimation_auth3(),
									this.getMessageCategory(),

									this.getIntimationToMessageNo());

					}

					if (notNull(caseCharValueRea)
							&& caseCharValueRea.equalsIgnoreCase("NM")) { 
						// Get Case Characteristics - numberOfMonths
						caseCharNoOfMonths = getCR_TDCOReasonCharValue(this
								.getNumberOfMonths().getId().getIdValue()
								.toString().trim());

						int noOfMonths = Integer.parseInt(caseCharNoOfMonths);

						// Same exclusive range 2 test as the class 1 path, using the HT bounds.
						if (noOfMonths > this.getHT_PeriodRange2GreaterThan().intValue()
								&& noOfMonths < this.getHT_PeriodRange2LessThan().intValue()

						) {

							createToDoForThis(
									this.getHT_PeriodRange2_Approval_auth(),
									this.getMessageCategory(), this
											.getApproveAuthorityMessageNo());

							// Intimation auth 1
							if (notNull(this.getHT_PeriodRange2_Intimation_auth1())
									&& notBlank(this.getHT_PeriodRange2_Intimation_auth1()))
								createToDoForThis(
										this.getHT_PeriodRange2_Intimation_auth1(),
										this.getMessageCategory(),

										this.getIntimationToMessageNo());

							// Intimation auth 2
							if (notNull(this.getHT_PeriodRange2_Intimation_auth2())
									&& notBlank(this.getHT_PeriodRange2_Intimation_auth2()))
								createToDoForThis(
										this.getHT_PeriodRange2_Intimation_auth2(),
										this.getMessageCategory(),

										this.getIntimationToMessageNo());

							// Intimation auth 3
							if (notNull(this.getHT_PeriodRange2_Intimation_auth3())
									&& notBlank(this.getHT_PeriodRange2_Intimation_auth3()))
								createToDoForThis(
										this.getHT_PeriodRange2_Intimation_auth3(),
										this.getMessageCategory(),

										this.getIntimationToMessageNo());

						} else if (noOfMonths <= this.getHT_PeriodRange1().intValue()) {

							createToDoForThis(
									this.getHT_PeriodRange1_Approval_auth(),
									this.getMessageCategory(), this
											.getApproveAuthorityMessageNo());

							// Intimation auth 1
							if (notNull(this.getHT_PeriodRange1_Intimation_auth1())
									&& notBlank(this.getHT_PeriodRange1_Intimation_auth1()))
								createToDoForThis(
										this.getHT_PeriodRange1_Intimation_auth1(),
										this.getMessageCategory(),

										this.getIntimationToMessageNo());

							// Intimation auth 2
							if (notNull(this.getHT_PeriodRange1_Intimation_auth2())
									&& notBlank(this.getHT_PeriodRange1_Intimation_auth2()))
								createToDoForThis(
										this.getHT_PeriodRange1_Intimation_auth2(),
										this.getMessageCategory(),

										this.getIntimationToMessageNo());

							// Intimation auth 3
							if (notNull(this.getHT_PeriodRange1_Intimation_auth3())
									&& notBlank(this.getHT_PeriodRange1_Intimation_auth3()))
								createToDoForThis(
										this.getHT_PeriodRange1_Intimation_auth3(),
										this.getMessageCategory(),

										this.getIntimationToMessageNo());

						} else {

							// Raised when the months value fits neither HT range; the message
							// carries the HT range 2 upper bound.
							this.addError(MessageRepository
									.NO_OF_MONTHS_NOT_GREATER_THAN(this.getHT_PeriodRange2LessThan().toString()));
						}

					}

				}

			}
		}

	}

	/**
	 * Resolves one authority user group into a single assignee and creates its to-do entry; the
	 * message category and number become the entry's message id.
	 */
	private void createToDoForThis(String usergrp, BigInteger msgCat,
			BigInteger msgNo) {
		// Resets the shared candidate list and counter so users gathered for a previous authority
		// are not reused.
		userList.clear(); i = 0;

		// Candidates start from the account's access group, so only users holding one of its data
		// access roles can be assigned.
		account = toDoCase.getAccountId().getEntity();

		accessGroup = account.getAccessGroup();

		Set roleSet = accessGroup.getDataAccessRoles().asSet();
		Iterator roleIterator = roleSet.iterator();

		while (roleIterator.hasNext()) {
			accessGroupDataAccessRole = (AccessGroupDataAccessRole) roleIterator
					.next();
			dataAccessRole = accessGroupDataAccessRole.getId().getDataAccessRole();

			// Get user from data access role id
			if (notNull(dataAccessRole)) {
				Set userSet = dataAccessRole.getDataAccessUser().asSet();
				Iterator userIterator = userSet.iterator();

				while (userIterator.hasNext()) {
					dataAccessUser = (DataAccessUser) userIterator.next();
					//Get User_Id
					user_Id = dataAccessUser.getId().getUserId();
					//Get User Group from algorithm parameter
					retrieveUserFromParameter(usergrp);
					
						// If the parameter names no existing user group, this data access user
						// yields no candidate.
						if (notNull(userGroup)) {
							retrieveUserFromUserGroup(userGroup);
										
						}
					

				}

			}
		}
		// With no candidates an error is added and i stays 0, so the block below creates no entry.
		if(userList.size() == 0)
			addError(MessageRepository.noUserFoundForToDo());
		
		
		if(i!=0){
				Random randomGenerator = new Random();
				// nextInt(i) returns 0 to i-1; with three candidates it picks index 0, 1 or 2,
				// each with equal chance.
				int randomInt = randomGenerator.nextInt(i);
				if(randomInt==0)
					userId = userList.get(randomInt);
				else
					userId = userList.get(randomInt);
			
			createToDoEntry(msgCat, msgNo);
		
		}
	}

	/**
	 * Resolves the authority group parameter and the to-do type and role that every entry created
	 * by this algorithm uses.
	 */
	private void retrieveUserFromParameter(String usergrp) {
		userGroup = validateSoftParameter(usergrp);
		// fetch to do type and to do role
		ToDoType_Id toDoType_Id = new ToDoType_Id(getToDoType().trim());
		if (notNull(toDoType_Id.getEntity())) {
			toDoType = (ToDoType) toDoType_Id.getEntity();
		}
		Role_Id role_Id = new Role_Id("F1_DFLT");
		if (notNull(role_Id.getEntity())) {
			toDoRole = role_Id.getEntity();
		}

	}

	private void retrieveUserFromUserGroup(UserGroup userGroup) {
		Set userSet = userGroup.getUsers().asSet();
		Iterator userIterator = userSet.iterator();
		
		while (userIterator.hasNext()) {
			UserGroupUser user = (UserGroupUser) userIterator.next();
			if (notNull(user_Id)) { 
				// Ids are compared trimmed and case-insensitively, so padding or letter case in
				// stored ids does not stop a match.
				if (user.getId().getUser().getId().getIdValue().trim()
						.equalsIgnoreCase(user_Id.getIdValue().trim())) {
					
					// With no to-do role resolved, no user can qualify.
					if(notNull(toDoRole)){
						Set toDoRoleUserSet = toDoRole.getUsers().asSet();
						Iterator toDoRoleUserIterator = toDoRoleUserSet.iterator();
						while(toDoRoleUserIterator.hasNext()){	
							RoleUser roleUser = (RoleUser)toDoRoleUserIterator.next();
							User todoRoleUser = roleUser.fetchIdUser();
							if(todoRoleUser.getId().getIdValue().trim().equalsIgnoreCase(user_Id.getIdValue().trim())){
								
								storeUserList(user_Id);
							}
						}	
					}
				}
			}
		}
	}
	
	

	/**
	 * Appends one candidate and keeps i in step with the list size.
	 */
	private void storeUserList(User_Id user_Id) {
		i = i+1;
		userList.add(user_Id);
				
	}

	@SuppressWarnings("deprecation")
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
	 * Builds and saves one to-do entry for the picked userId, with the case id as drill key, case
	 * details as sort keys, a creation log row and a CASE characteristic pointing back to the
	 * case.
	 */
	private void createToDoEntry(BigInteger msgCat, BigInteger msgNo) {
		String drillKey = null;
		String sortKey = null;
		ToDoEntry toDoEntry = null;

		BigInteger messageNo = msgNo;

		// The entry DTO is built only when a to-do type was resolved; the drill key and the sort
		// key local are both set to the trimmed case id.
		if (notNull(toDoType)) {
			drillKey = toDoCase.getId().getIdValue().trim();
			sortKey = toDoCase.getId().getIdValue().trim();
			MessageCategory_Id messageCategory_Id = new MessageCategory_Id(
					msgCat);
			ToDoEntry_DTO toDoEntry_DTO = new ToDoEntry_DTO();

			toDoEntry_DTO.setToDoTypeId(toDoType.getId());
			// New entries start with the being-worked-on status and are assigned to the picked
			// user under the resolved role.
			toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			toDoEntry_DTO.setCreationDateTime(getSystemDateTime());

			toDoEntry_DTO.setAssignedToUserId(userId);
			toDoEntry_DTO.setToDoRoleId(toDoRole.getId());

			toDoEntry_DTO.setMessageId(new Message_Id(messageCategory_Id,
					messageNo));

			// Any exception from creating the entity is printed and rethrown, so no child rows are
			// added.
			try {
				toDoEntry = toDoEntry_DTO.newEntity();

			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}

		// Drill Key added to this To Do Entry
		ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues()
				.newChildDTO();
		drillKeyDto.setKeyValue(drillKey);
		toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.ONE);

		// Set the Sort Key values
		ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues()
				.newChildDTO();

		// First sort key=case Create Date
		sortKeyDto.setKeyValue(toDoCase.getLogCreateDateTime().toString());
		toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.ONE);

		// Second sort key=Case Status
		sortKeyDto.setKeyValue(toDoCase.getCaseStatus().getId().getStatus()
				.toString());
		toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("2"));

		// Third sort key=Applicant Name
		sortKeyDto.setKeyValue(toDoCase.getPersonId().getEntity()
				.getPersonPrimaryName().toString());
		toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("3"));

		// Fourth sort key=Premise Address
		if (notNull(toDoCase.getPremiseId())) {

			sortKeyDto.setKeyValue((toDoCase.getPremiseId()
					.getEntity()).getAddress1().toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("4"));

		}

		// Log the creation of the To Do Entry by the active user
		ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry
				.getTransactionHistories().newChildDTO();
		// Records a creation log row, sequence 1, attributed to the user active in the current
		// context.
		transHistDto.setLogType(LogTypeLookup.constants.CREATED);
		transHistDto.setUserId(getActiveContextUser().getId());
		toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.ONE);

		// Add ToDoEntryCharacteristic with type 'CASE' and sequence #10
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(
				"CASE");

		ToDoEntryCharacteristic_Id toDoEntryCharId = new ToDoEntryCharacteristic_Id(
				toDoEntry.getId(), characteristicType_Id, BigInteger.TEN);
		ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();
		toDoEntryCharDto.setId((EntityId) toDoEntryCharId);
		toDoEntryCharDto.setCharacteristicValueForeignKey1(toDoCase.getId()
				.getIdValue().trim());
		toDoEntryCharDto.newEntity();

		// Saves the changes to the new entry and its children.
		this.saveChanges();

	}

	@SuppressWarnings("deprecation")
	private String getCR_TDCOReasonCharValue(String caseChar) {

		String caseCharReasonValue = null;
		CharacteristicType_Id crtdcoReasonChar = new CharacteristicType_Id(
				caseChar);
		// The filter keeps only this case's characteristics of the requested type; firstRow
		// returns one match if there are several, or null if there are none.
		ListFilter reasonCharValue = toDoCase.getCharacteristics()
				.createFilter("where this.id.characteristicType = :cr");
		reasonCharValue.bindEntity("cr", (SimpleKeyedBusinessEntity) crtdcoReasonChar.getEntity());
		caseCharacteristicRea = (CaseCharacteristic) reasonCharValue.firstRow();
		// Only predefined-value characteristics yield a value
		if (notNull(caseCharacteristicRea)
				&& crtdcoReasonChar.getEntity()
				.getCharacteristicType().isPredefinedValue()) {
			caseCharReasonValue = caseCharacteristicRea
					.getCharacteristicValue().trim();
		}

		return caseCharReasonValue;

	}

}
