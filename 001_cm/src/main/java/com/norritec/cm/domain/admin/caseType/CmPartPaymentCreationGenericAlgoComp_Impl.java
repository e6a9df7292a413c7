package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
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
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmPartPaymentCreationGenericAlgoComp_Impl extends CmPartPaymentCreationGenericAlgoComp_Gen implements EnterStatusAlgorithmSpot {
	public static Logger logger = LoggerFactory
			.getLogger(CmPartPaymentCreationGenericAlgoComp_Impl.class);
	/**
	 * Holds the entry made by createToDo, which completeToDO later completes; it is set back to
	 * null before each creation attempt.
	 */
	ToDoEntry toDoEntry = null;
	ToDoCase toDoCase=null;
	CCBUtils ccbUtils=null;
	String processFee=null;
	String cmDownPayment=null;
	String to_do_typ=null;
	Account account=null;
	/**
	 * Holds the text of the most recent characteristic value read in the loop in invoke.
	 */
	String charTypeVal="";

	/**
	 * No next status, transition condition or auto-transition flag is supplied, because each of
	 * these three getters returns null.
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
	/**
	 * Must be called before invoke, which reads the account and the characteristic values from
	 * this case.
	 */
	public void setCase(ToDoCase newCase) {
		toDoCase=newCase;
		}
	/**
	 * The original status is ignored.
	 */
	public void setCaseOriginalStatus(CaseStatus originalStatus) {} 
	public void invoke() {
		logger.info("inside the invoke of the class CmPartPaymentCreationGenericAlgoComp_Impl");
		ccbUtils=new CCBUtils();
		// The account is loaded once here and reused by getToDoType and for the ACCOUNT
		// characteristic in createToDo.
		account =toDoCase.getAccountId().getEntity();
		logger.info(new StringBuilder().append("Account ID:").append(account).toString());
		BigDecimal partPayVal=BigDecimal.ZERO;
		// Sum the case characteristic values of all configured characteristic types
		String[] charTypArry=getCharType().split(",");
		// Items are used as ids exactly as split, without trimming. For example, types "A,B" with
		// case values "100" and "250.50" give a sum of 350.50.
		for(int i=0;i<charTypArry.length;i++){
		CharacteristicType_Id charTypeId = new CharacteristicType_Id(charTypArry[i]);
		if (isNull(charTypeId.getEntity())) {
				addError(MessageRepository.ncCaseExitMonitor("invalid Char Type"));
		}
		charTypeVal=ccbUtils.getCaseCharVal(charTypeId.getEntity(), toDoCase);
		 logger.info(new StringBuilder(" Char Type ::::: ").append(charTypeId.getIdValue()).append(" >>>>> Char Val :::::::::: ")
                 .append(charTypeVal).toString());
		// A value that is not numeric text makes the ICU BigDecimal constructor throw
		// NumberFormatException, which ends invoke.
		BigDecimal charVal=new BigDecimal(charTypeVal);
		partPayVal=(partPayVal.add(charVal));
		}
		logger.info(new StringBuilder().append("part apymanet amount value created is:").append(partPayVal).toString());
		getToDoType();
		  logger.info(new StringBuilder().append("***---ToDoType Fetched ---***").append(to_do_typ).toString());
		// The sum is passed on as text and stored as the ad hoc PRTPYAMT characteristic value.
		createToDo(partPayVal.toString());
		  logger.info(new StringBuilder().append("***---toDoEntry Fetched ---***").append(toDoEntry.getId().getIdValue()).toString());
		completeToDO();
		  logger.info("***---ToDoEntry Completed ---***");
		
	}
	/**
	 * Marks the entry completed by the current user at the system time; setDTO applies the edited
	 * DTO to the entity before saveChanges runs.
	 */
	private void completeToDO() {
		logger.debug("Complete Todo");
		ToDoEntry_DTO toDoDto = toDoEntry.getDTO();
		toDoDto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.COMPLETED);
		toDoDto.setCompletedByUserId(getActiveContextUser().getId());
		toDoDto.setCompletedDatetime(getSystemDateTime());
		toDoEntry.setDTO(toDoDto);
		saveChanges();
	}

	// Picks the part-payment To Do type for the account's division
	private void getToDoType() {
		// Each check trims the code and ignores case. The codes differ, so at most one branch
		// matches. If none matches, an error is added.
		to_do_typ = null;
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
		if (isNull(to_do_typ)) {
			addError(MessageRepository.ncCaseExitMonitor("invalid Division"));
		}
	}
	/**
	 * Builds a To Do entry of the chosen type, assigned by and to the current user with status
	 * being worked on. It then adds a drill key, a sort key, a creation history row and two
	 * characteristics before saving.
	 */
	private void createToDo(String CharTypeValue) {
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
			dto.setAssignedByUserId(getActiveContextUser().getId());
			dto.setAssignedToUserId(getActiveContextUser().getId());
			dto.setAssignedDateTime(getSystemDateTime());
			dto.setToDoRoleId(new Role_Id("CM-PRTPAY"));
			dto.setMessageId(new Message_Id(messageCategory_Id, messageNo));
			// Cleared first so that a failed newEntity leaves it null and the child rows below are
			// skipped.
			toDoEntry = null;
			try {
				toDoEntry = dto.newEntity();
			} catch (Exception e) {
				e.printStackTrace();
				addError(MessageRepository.ncCaseExitMonitor("To Do creation failed"));
			}
		}
		if (notNull(toDoEntry)) {
			ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues()
					.newChildDTO();
			// The drill key is the trimmed case id, and the sort key below is the account id.
			drillKeyDto
					.setKeyValue(toDoCase.getId().getIdValue().trim());
			toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.TEN);
			
			ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
			sortKeyDto.setKeyValue(toDoCase.getAccountId().getEntity().getId().getIdValue().toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto,BigInteger.TEN);
			
			ToDoEntryTransactionHistory_DTO transHist_DTO = toDoEntry
					.getTransactionHistories().newChildDTO();
			// A CREATED history row records who created the entry and when.
			transHist_DTO.setLogDateTime(getSystemDateTime());
			transHist_DTO.setLogType(LogTypeLookup.constants.CREATED);
			transHist_DTO.setUserId(getActiveContextUser().getId());
			toDoEntry
					.getTransactionHistories()
					.add(transHist_DTO, BigInteger.TEN);
			// The ACCOUNT characteristic holds the trimmed account id as a foreign-key value.
			ToDoEntryCharacteristic_Id toDoEntryChar_Id = new ToDoEntryCharacteristic_Id(
					toDoEntry.getId(), new CharacteristicType_Id("ACCOUNT"),
					BigInteger.TEN);
			ToDoEntryCharacteristic_DTO toDoEntryChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntryChar_DTO.setId(toDoEntryChar_Id);
			toDoEntryChar_DTO
					.setCharacteristicValueForeignKey1(account.getId().getIdValue()
							.trim());
			toDoEntryChar_DTO.newEntity();
			// The PRTPYAMT characteristic holds the summed amount text passed in as CharTypeValue.
			ToDoEntryCharacteristic_Id toDoEntryChar = new 
					ToDoEntryCharacteristic_Id(
					toDoEntry.getId(), new CharacteristicType_Id("PRTPYAMT"),
					new BigInteger("20"));
			
			
			ToDoEntryCharacteristic_DTO toDoEntChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntChar_DTO.setId(toDoEntryChar);
			toDoEntChar_DTO.setAdhocCharacteristicValue(CharTypeValue);
			toDoEntChar_DTO.newEntity();
			// Saves the entry with its child rows before completeToDO changes its status.
			saveChanges();
		}
	}

}
