/*
 * Post-process algorithm for a to-do type that turns one incoming to-do entry into new entries,
 * one for each user found in each configured user group. setNewToDoEntry must run before invoke.
 * invoke reads the account from that entry into the shared acc and accId fields, and
 * createToDoEntry later reads acc for its keys. invoke finds the account's latest master agreement
 * through getLatestMasterSA, which uses isValidSAType, then reads the SDO characteristic of that
 * agreement's premise to filter users. Invalid groups, groups without users and a missing active
 * agreement are reported through addError rather than thrown.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristics;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CmCreateToDoForPartPayment_Impl
	extends CmCreateToDoForPartPayment_Gen
	implements ToDoTypeToDoPostProcessAlgorithmSpot {

	/**
	 * Entry handed in through setNewToDoEntry; invoke reads its characteristics to find the
	 * account.
	 */
	ToDoEntry todoEntry;
	
	/**
	 * Account id from the incoming entry's ACCOUNT characteristic; invoke does not set it when no
	 * such characteristic exists.
	 */
	Account_Id accId = null;
	
	/**
	 * Entity loaded from accId; createToDoEntry uses its string form as both drill key and sort
	 * key of every new entry.
	 */
	Account acc = null;
	
	/**
	 * Master agreement from getLatestMasterSA; its premise supplies the SDO characteristic value.
	 */
	ServiceAgreement_Id mstId;
	
	/**
	 * Created anew on each invoke; provides the premise characteristic lookup and the user search
	 * by group and SDO value.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;
	
	String userGroup = "";
	
	private final static Logger logger = LoggerFactory.getLogger(CmCreateToDoForPartPayment_Impl.class);

	/**
	 * Receives the entry whose processing triggered this algorithm; it must be set before invoke
	 * runs.
	 */
	public void setNewToDoEntry(ToDoEntry newToDoEntry) {
		todoEntry = newToDoEntry;
	}

	/**
	 * The old entry state plays no part; only the new entry drives the processing.
	 */
	public void setOldToDoEntryDTO(ToDoEntry_DTO oldToDoEntryDTO) {
	}

	/**
	 * Creates a to-do entry for every user of the configured user groups that
	 * belongs to the SDO office of the account's master SA premise.
	 */
	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		ToDoEntryCharacteristics tdChars = todoEntry.getCharacteristics();
		// Stops at the first characteristic whose type code, trimmed and compared
		// case-insensitively, is ACCOUNT; foreign key value 1 holds the account id.
		for (ToDoEntryCharacteristic tdChar : tdChars) {
			if (tdChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("ACCOUNT")) {
				accId = new Account_Id(tdChar.getCharacteristicValueForeignKey1());
				acc = accId.getEntity();
				break;
			}
		}
		// Search Master Service Agreement
		mstId = getLatestMasterSA(accId);

		// Looks up the characteristic type from getSDOOffice() on the master agreement's premise,
		// so mstId must not be null at this point.
		String sdoCharValue = commomBusinessComp.getPremiseCharVal(getSDOOffice(), mstId.getEntity().getPremiseId());
		// A blank SDO value is only logged, and the blank value still goes to the user search
		// below.
		if (isBlankOrNull(sdoCharValue)) {
			logger.info("::::::::::Missing SDO at Preimse Char");
		}
		// Groups arrive as one comma-separated value, so "G1,G2" gives two groups; only the whole
		// string is trimmed, so in "G1, G2" the space stays part of the second id.
		String[] userGroups = getUserGroups().trim().split(",");
		for (String userGrp : userGroups) {

			UserGroup_Id userGroup_Id = new UserGroup_Id(userGrp);
			// Check if user group is valid
			if (notNull(userGroup_Id.getEntity())) {
				List<User> userList = null;
				// Users of the group filtered by the SDO characteristic type and value; each user
				// gets a separate new entry.
				userList = commomBusinessComp.getUsers(userGroup_Id, getSDOOffice(), sdoCharValue);
				// A null list adds an error for this group, while an empty list creates nothing
				// and adds no error.
				if (notNull(userList)) {
					for (User user : userList) {
						// All new entries use the type returned by getToDoType().
						createToDoEntry(todoEntry, getToDoType(), user.getId());
					}
				} else {
					logger.info("::::::::::User is not defined for user group : " + userGrp);
					// The error is added for this group and the loop goes on to the next group.
					addError(MessageRepository.requiredValues("user group " + userGrp));
				}
			} else {
				logger.info("::::::::::Invalid User Group :" + userGrp);
				// An unknown group id adds an error but does not stop processing of the remaining
				// groups.
				addError(MessageRepository.invalidUserGroup(userGrp));
			}
		}
	}

	/**
	 * Creates a to-do entry assigned to the given user.
	 */
	public void createToDoEntry(ToDoEntry todoEntry, ToDoType toDoType, User_Id user_Id) {
		// Create ToDo Entry DTO
		ToDoEntry_DTO toDoEntry_DTO = createDTO(ToDoEntry.class);
		// The new entry starts in BEING_WORKED_ON status, carries the system time and is assigned
		// to the given user.
		toDoEntry_DTO.setToDoTypeId(toDoType.getId());
		toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
		toDoEntry_DTO.setCreationDateTime(getSystemDateTime());
		toDoEntry_DTO.setAssignedToUserId(user_Id);
		// Save the entity
		ToDoEntry toDoEntry = toDoEntry_DTO.newEntity();
		// Start code to fill Account parameter
		ToDoDrillKeyValue_DTO drillKey_DTO = toDoEntry.getDrillKeyValues().newChildDTO();
		// The drill key is the account's trimmed string form at sequence 10; acc must already be
		// set by invoke.
		drillKey_DTO.setKeyValue(acc.toString().trim());
		toDoEntry.getDrillKeyValues().add(drillKey_DTO, BigInteger.TEN);
		// End code to fill Account parameter

		// Start code to fill sort key value
		ToDoSortKeyValue_DTO sortKey_DTO = toDoEntry.getSortKeyValues().newChildDTO();
		// The sort key uses the same string without trimming, also at sequence 10.
		sortKey_DTO.setKeyValue(acc.toString());
		toDoEntry.getSortKeyValues().add(sortKey_DTO, BigInteger.TEN);
		// End code to fill sort key value

		// Start code to create 'Creation' transaction history
		User_Id currentUser_Id = getActiveContextUser().getId();
		// The creation history records the user running this process, not the assignee.
		ToDoEntryTransactionHistory_DTO transHist_DTO = toDoEntry.getTransactionHistories().newChildDTO();
		transHist_DTO.setLogDateTime(getSystemDateTime());
		transHist_DTO.setLogType(LogTypeLookup.constants.CREATED);
		transHist_DTO.setUserId(currentUser_Id);
		toDoEntry.getTransactionHistories().add(transHist_DTO, BigInteger.TEN);
		// End code to create 'Creation' transaction history
		// Save changes to database
		saveChanges();
	}

	/**
	 * This method returns Latest master SA id.
	 */
	public ServiceAgreement_Id getLatestMasterSA(Account_Id accountId) {

		// Holds the first qualifying agreement, or null if none qualifies.
		ServiceAgreement_Id eligibleSAId = null;
		ServiceAgreement_Id saId = null;
		Query saQuery;
		QueryResultRow row;
		// Counts active qualifying agreements, which can be at most 1 because the loop stops at
		// the first qualifying one.
		int count = 0;
		String serviceType = null;
		try {
			// Selects every agreement of the account with its start date, ordered by start date
			// with direction -1; the loop takes the first match in that order.
			saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
			saQuery.bindId("accountID", accountId);
			saQuery.addResult("sa_id", "sa.id");
			saQuery.addResult("start_date", "sa.startDate");
			saQuery.orderBy("start_date", -1);

			if (saQuery.listSize() > 0) {
				List<QueryResultRow> rows = saQuery.list();
				Iterator<QueryResultRow> iterator = rows.iterator();
				while (iterator.hasNext()) {
					row = iterator.next();
					// Get SA id
					saId = (ServiceAgreement_Id) row.get("sa_id");
					// Get SA type
					serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue()
							.trim();
					// Only agreements with service type code E whose type carries the master
					// characteristic qualify.
					if (serviceType.equalsIgnoreCase("E")) {
						// getMasterSaTypeChar() supplies the characteristic type that must have
						// the value Y on the agreement's type.
						if (isValidSAType(saId, getMasterSaTypeChar())) {
							eligibleSAId = saId;
							// An inactive first match is still returned but leaves count at 0;
							// older agreements are not checked after it.
							if (eligibleSAId.getEntity().getStatus().isActive()) {
								count = count + 1;
							}
							break;
						}
					}

				}
			}
			// Adds the error when nothing qualifies and also when the qualifying agreement is
			// inactive.
			if (count == 0)
				addError(MessageRepository.checkActiveSA());
		} catch (Exception e) {
			throw e;
		}
		// If an exception is thrown, it is passed on to the caller.
		return eligibleSAId;
	}

	/**
	 * This method returns true if the SA's SA Type has the given characteristic type with value Y.
	 * 
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType) {
		// Scans the agreement type's characteristics; type codes are compared trimmed and
		// case-insensitively, and the value must be Y in either case.
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType()
				.getCharacteristics().asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeChar;
		while (saTypeCharItr.hasNext()) {
			saTypeChar = saTypeCharItr.next();
			if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(charType.getId().getIdValue().trim())
					&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")) {
				// The first matching characteristic decides the result.
				return true;
			}
		}
		// Also returned when the type has no characteristics at all.
		return false;
	}

}
