/*
 * When a case enters a status, reads the case's CM_REGFE characteristic and picks a To Do type
 * from the account's division. Only when a type is found does it create a To Do entry carrying the
 * case, the account and that value, and then mark the entry completed. setCase must run before
 * invoke. invoke caches the account, the current user and the value in fields that getToDoType,
 * createToDo and completeToDO then read. The current user is recorded as assigner, assignee,
 * history user and completer.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmPartPaymentForOTS_Impl extends  CmPartPaymentForOTS_Gen implements EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory
			.getLogger(CmPartPaymentForOTS_Impl.class);
	/**
	 * Case given by setCase; invoke reads its account, its id and its characteristic from it.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Current user captured once in invoke and reused for every user field on the entry.
	 */
	User_Id userId = null;
	Account account = null;
	Account_Id acct_id = null;
	ToDoEntry toDoEntry=null;
	String to_do_typ=null;
	CCBUtils ccbUtils=null;
	/**
	 * Holds the CM_REGFE case value, which is later stored as the PRTPYAMT characteristic.
	 */
	String processFee=null;

	/**
	 * All three getters return null, so no next status, transition condition or auto-transition
	 * flag is supplied.
	 */
	public String getNextCaseStatus() {
	return null;
	}

	public String getNextTransCondition() {
	return null;
	}
	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase newCase) {
		toDoCase = newCase;

	}
	public void setCaseOriginalStatus(CaseStatus originalStatus) { }

	public void invoke() {
		 ccbUtils= new CCBUtils();
		acct_id = toDoCase.getAccountId();
		account = acct_id.getEntity();
		userId = getActiveContextUser().getId();
		logger.info(new StringBuilder().append("User Id >>>> ").append(userId).toString());
		// The value is read as text and passed on unparsed, so no numeric check happens here.
		processFee=ccbUtils.getCaseCharVal(new CharacteristicType_Id("CM_REGFE").getEntity(), toDoCase);
		logger.info(new StringBuilder().append("User Id >>>> ").append(userId).toString());
		   getToDoType();
		  logger.info("Get TO DO Type  ");
		  // With no matching division, nothing is created and invoke ends without an error.
		  if (notNull(to_do_typ)) {
		   createToDo();
		 logger.info("Created TO DO  ");
		 completeToDO();
		   logger.info("Completd TO DO  ");
		  }
	}
	/**
	 * Sets the entry to completed by the cached user at the system time, applies the DTO back with
	 * setDTO and saves.
	 */
	private void completeToDO() {
		logger.debug("Complete Todo");
		ToDoEntry_DTO toDoDto = toDoEntry.getDTO();
		toDoDto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.COMPLETED);
		toDoDto.setCompletedByUserId(userId);
		toDoDto.setCompletedDatetime(getSystemDateTime());
		toDoEntry.setDTO(toDoDto);
		saveChanges();
	}
	// Picks the part-payment To Do type for the account's division
	private void getToDoType() {
		// Each check trims the division code and ignores case, so at most one matches. Unlike the
		// generic part-payment algorithm, this method adds no error and does not reset to_do_typ.
		if (account.getDivisionId().getIdValue().trim().equalsIgnoreCase("MVVNL")) {
			to_do_typ = "CM-MVPRT";
		}
		if (account.getDivisionId().getIdValue().trim().equalsIgnoreCase("PVVNL")) {
			to_do_typ = "CM-PVPRT";
		} 
		if (account.getDivisionId().getIdValue().trim().equalsIgnoreCase("DVVNL")) {
			to_do_typ = "CM-DVPRT";
		} 
		if (account.getDivisionId().getIdValue().trim().equalsIgnoreCase("PUVNL")) {
			to_do_typ = "CM-PUPRT";
		}
	}
	
	
	/**
	 * Builds the entry the same way as the generic part-payment algorithm: status being worked on,
	 * role CM-PRTPAY and a fixed message id, followed by the drill key, sort key, history row and
	 * characteristics.
	 */
	private void createToDo() {
		ToDoType_Id toDoType = new ToDoType_Id(to_do_typ);
		logger.debug("Create To Do Entry ");
		BigInteger messageNo = new BigInteger("90109");
		MessageCategory_Id messageCategory_Id = new MessageCategory_Id(
				new BigInteger("90000"));
		if (notNull(toDoType)) {
			ToDoEntry_DTO dto = new ToDoEntry_DTO();
			dto.setToDoTypeId(toDoType.getEntity().getId());
			dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			dto.setCreationDateTime(getSystemDateTime());
			dto.setAssignedByUserId(userId);
			dto.setAssignedToUserId(userId);
			dto.setAssignedDateTime(getSystemDateTime());
			dto.setToDoRoleId(new Role_Id("CM-PRTPAY"));
			dto.setMessageId(new Message_Id(messageCategory_Id, messageNo));
			try {
				toDoEntry = dto.newEntity();
			} catch (Exception e) {
				// The exception is printed and rethrown, so no child rows are added and invoke
				// leaves before completeToDO.
				e.printStackTrace();
				throw e;
			}
		}
		if (notNull(toDoEntry)) {
			ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues()
					.newChildDTO();
			// The drill key is the trimmed case id, and the sort key is the account id.
			drillKeyDto
					.setKeyValue(toDoCase.getId().getIdValue().trim());
			toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.TEN);
			
			ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
			sortKeyDto.setKeyValue(toDoCase.getAccountId().getEntity().getId().getIdValue().toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.TEN);
			
			ToDoEntryTransactionHistory_DTO transHist_DTO = toDoEntry
					.getTransactionHistories().newChildDTO();
			transHist_DTO.setLogDateTime(getSystemDateTime());
			transHist_DTO.setLogType(LogTypeLookup.constants.CREATED);
			transHist_DTO.setUserId(userId);
			toDoEntry
					.getTransactionHistories()
					.add(transHist_DTO, BigInteger.TEN);
			// The ACCOUNT characteristic references the trimmed account id as a foreign key.
			ToDoEntryCharacteristic_Id toDoEntryChar_Id = new ToDoEntryCharacteristic_Id(
					toDoEntry.getId(), new CharacteristicType_Id("ACCOUNT"),
					BigInteger.TEN);
			ToDoEntryCharacteristic_DTO toDoEntryChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntryChar_DTO.setId(toDoEntryChar_Id);
			toDoEntryChar_DTO
					.setCharacteristicValueForeignKey1(account.getId().getIdValue()
							.trim());
			toDoEntryChar_DTO.newEntity();
		
			// The PRTPYAMT characteristic stores processFee as ad hoc text.
			ToDoEntryCharacteristic_Id toDoEntryChar = new ToDoEntryCharacteristic_Id(
					toDoEntry.getId(), new CharacteristicType_Id("PRTPYAMT"),
					new BigInteger("20"));
			
			
			ToDoEntryCharacteristic_DTO toDoEntChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntChar_DTO.setId(toDoEntryChar);
			toDoEntChar_DTO.setAdhocCharacteristicValue(processFee);
			toDoEntChar_DTO.newEntity();
			// Saving here persists the entry and its child rows before completeToDO updates the
			// status.
			saveChanges();
		}
	

	}
}
