/*
 * Creates to-do entries for a new-connection case and returns their ids as a list. read checks
 * account, discom, SDO, load and load unit in that order, and the first missing one ends the call
 * with ERROR_DESCR. It then converts the load to kW and picks the JE user group for 4 kW or less,
 * otherwise the SDO group. getUsers finds matching users and calls createToDo once per user. State
 * is shared through fields: read sets disCom, sdo, accountId and caseId, and getUsers sets userId
 * before each createToDo call, so these methods only work after read has filled them.
 */
package com.norritec.cm.domain.newConnection.BusniessSerivce;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

public class CmCreateToDoBSForNC_Impl extends CmCreateToDoBSForNC_Impl_Gen {

	DataElement rootElement = null;
	/**
	 * Assigned user for the entry being built, overwritten for each query row and read by
	 * createToDo.
	 */
	User_Id userId = null;
	String accountId = null;
	String caseId = null;
	CCBUtils ccbUtils = null;
	/**
	 * Load in kW; an unrecognised unit leaves it at its current value.
	 */
	double convertKVABHPtoKW;
	String loadUnit = null;
	String load = null;
	String disCom = null;
	String sdo = null;
	ItemList<DataElement> listTodo = null;

	/**
	 * Logger.
	 */
	private final static Logger logger = LoggerFactory
			.getLogger(CmCreateToDoBSForNC_Impl.class);

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		rootElement = new DataElement();
		listTodo = rootElement
				.newList(STRUCTURE.list_toDoList.name);
		ccbUtils = new CCBUtils();

		/** Get Account Id */
		accountId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		logger.info("Account Id >>>>>>>>>>>>> " + accountId);

		/** Check Mandatory */
		if (isBlankOrNull(accountId)) {
			rootElement.put(
					STRUCTURE.ERROR_DESCR,
					"Account Id Required ");
			return rootElement;
		}

		/** Get Case Id */
		caseId = getInputHeader().get(STRUCTURE.HEADER.CASE_ID);
		logger.info("Case Id >>>>>>>>>>>>> " + caseId);

		disCom = getInputHeader().get(STRUCTURE.HEADER.DISCOM);
		logger.info("Discom >>>>>>>>>>>>> " + disCom);
		if (isBlankOrNull(disCom)) {
			rootElement.put(
					STRUCTURE.ERROR_DESCR,
					"Discom Required ");
			return rootElement;
		}

		sdo = getInputHeader().get(STRUCTURE.HEADER.SDO);
		logger.info("SDO >>>>>>>>>>>>> " + sdo);
		if (isBlankOrNull(sdo)) {
			rootElement.put(
					STRUCTURE.ERROR_DESCR, "SDO Required ");
			return rootElement;
		}

		load = getInputHeader().get(STRUCTURE.HEADER.SANCLOAD);
		logger.info("Load >>>>>>>>>>>>> " + load);
		if (isBlankOrNull(load)) {
			rootElement.put(
					STRUCTURE.ERROR_DESCR, "load Required ");
			return rootElement;
		}

		loadUnit = getInputHeader().get(STRUCTURE.HEADER.LOADUNIT);
		logger.info("Load Unit  >>>>>>>>>>>>> " + loadUnit);
		if (isBlankOrNull(loadUnit)) {
			rootElement.put(
					STRUCTURE.ERROR_DESCR, "loadUnit Required ");
			return rootElement;
		}

		if (loadUnit.trim().equalsIgnoreCase("KVA")) {
			// KVA and BHP loads are converted by CCBUtils, while KW is taken as given; a
			// non-numeric load can throw here, outside the try below.
			convertKVABHPtoKW = ccbUtils.convertKVABHPtoKW("KVA", load);
			logger.info("convertKVABHPtoKW-->" + convertKVABHPtoKW);
		} else if (loadUnit.trim().equalsIgnoreCase("BHP")) {
			convertKVABHPtoKW = ccbUtils.convertKVABHPtoKW("BHP", load);
			logger.info("convertKVABHPtoKW-->" + convertKVABHPtoKW);
		} else if (loadUnit.trim().equalsIgnoreCase("KW")) {
			convertKVABHPtoKW = new BigDecimal(load).doubleValue();
		}

		if (isNull(sdo))
			addError(MessageRepository.sdovalueReqdonCase());

		try {
			// Example: 4 kW goes to the JE group and 4.5 kW to the SDO group.
			if (convertKVABHPtoKW <= 4)
				getUsers("JE");
			else
				getUsers("SDO");
		} catch (Exception e) {
			e.printStackTrace();
			rootElement.put(
					STRUCTURE.ERROR_DESCR,
					"TO DO Entry Not Generated ");
			return rootElement;
		}
		return rootElement;
	}

	private void getUsers(String userGroup) {
		PreparedStatement selectStatement = null;
		// Selects users in the given group whose role may work the discom's to-do type, whose
		// expiration date is today or later, and whose SDOFICE characteristic equals the requested
		// SDO.
		selectStatement = createPreparedStatement(" SELECT SC_USER_CHAR.CHAR_VAL_FK1 "
				+ ",SC_USR_GRP_USR.USER_ID "
				+ "FROM SC_USR_GRP_USR, SC_USER_CHAR  "
				+ "WHERE SC_USR_GRP_USR.USER_ID IN ( SELECT USER_ID FROM CI_ROLE_USER  "
				+ "WHERE ROLE_ID IN (SELECT ROLE_ID FROM CI_TD_VAL_ROLE    WHERE TD_TYPE_CD=:toDoType))"
				+ "AND SC_USER_CHAR.USER_ID = SC_USR_GRP_USR.USER_ID  AND USR_GRP_ID =:userGrupId "
				+ "AND EXPIRATION_DT>=:expDate AND SC_USER_CHAR.CHAR_TYPE_CD =:scUserCharType AND  SC_USER_CHAR.CHAR_VAL_FK1 =:scUserCharVal ");
		// For a discom outside the four known codes, getToType returns null and that null is
		// bound.
		selectStatement.bindString("toDoType", getToType(disCom),
				"TD_TYPE_CD");

		selectStatement.bindString("userGrupId", userGroup.trim(),
				"USR_GRP_ID");
		selectStatement.bindDate("expDate", this.getSystemDateTime().getDate());
		selectStatement.bindString("scUserCharType", "SDOFICE",
				"CHAR_TYPE_CD");
		selectStatement.bindString("scUserCharVal", sdo,
				"CHAR_VAL_FK1");
		List<SQLResultRow> rows = selectStatement.list();
		// One entry per returned row; with no rows the list stays empty and no error is set.
		for (SQLResultRow seqrow1 : rows) {

			DataElement pAltLineElement = listTodo.newDataElement();
			ToDoEntry toDoEntry = null;
			// userId must be set before createToDo, which reads the field rather than taking a
			// parameter.
			userId = new User_Id(seqrow1.getString("USER_ID"));
			logger.info("User Id is : " + userId.getIdValue());
			toDoEntry = createToDo();
			logger.info("TO Do ENtry >>>>>> "
					+ toDoEntry.getId().getIdValue());
			pAltLineElement
					.put(STRUCTURE.list_toDoList.TODOTYPES_TLBL,
							toDoEntry.getId().getIdValue());
		}
	}

	/**
	 * Builds one to-do entry for the current userId, marked as being worked on and stamped with
	 * the system time. It adds the case id as drill key, the account id as sort key, a CREATED
	 * history record by the same user, and a CASE characteristic holding the case id. Each of
	 * these children is a single row, placed at sequence 10.
	 */
	public ToDoEntry createToDo()

	{

		ToDoEntry toDoEntry = null;
		ToDoType_Id toDoType = new ToDoType_Id(getToType(disCom));
		ToDoEntry_DTO dto = (ToDoEntry_DTO) createDTO(ToDoEntry.class);
		// Resolving the type id to its entity, then back to an id, requires the to-do type to
		// exist for the discom.
		dto.setToDoTypeId(((ToDoType) toDoType.getEntity()).getId());
		dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
		dto.setCreationDateTime(getSystemDateTime());
		dto.setAssignedToUserId(userId);
		toDoEntry = dto.newEntity();
		logger.info("TO Do Id >>>>> " + toDoEntry.getId().getIdValue()
				+ " ::: for account Id  " + accountId);

		ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues()
				.newChildDTO();
		drillKeyDto.setKeyValue(caseId);
		toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.TEN);

		ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues()
				.newChildDTO();
		sortKeyDto.setKeyValue(accountId);
		toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.TEN);

		ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry
				.getTransactionHistories().newChildDTO();
		transHistDto.setLogType(LogTypeLookup.constants.CREATED);
		transHistDto.setUserId(userId);
		toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.TEN);

		logger.info("TODo transaction History updated for account Id  "
				+ accountId);

		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(
				"CASE");

		// The characteristic id is composed from the new entry's id, so the entry must be created
		// first.
		ToDoEntryCharacteristic_Id toDoEntryCharId = new ToDoEntryCharacteristic_Id(
				toDoEntry.getId(), characteristicType_Id, BigInteger.TEN);

		ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();

		toDoEntryCharDto.setId(toDoEntryCharId);

		toDoEntryCharDto.setCharacteristicValueForeignKey1(caseId);

		toDoEntryCharDto.newEntity();

		logger.info("CASE type char populated on case type for TODo Id for account Id  "
				+ accountId);

		return toDoEntry;
	}

	/**
	 * Maps the four discom codes, ignoring case, to their to-do type codes, for example PVVNL to
	 * CM-PV-LD; a null or any other value returns null.
	 */
	public String getToType(String disCom) {
		String toDoType = null;
		if (notNull(disCom)) {
			if (disCom.equalsIgnoreCase("MVVNL")) {
				toDoType = "CM-MV-LD";
			}
			if (disCom.equalsIgnoreCase("PVVNL")) {
				toDoType = "CM-PV-LD";
			}
			if (disCom.equalsIgnoreCase("DVVNL")) {
				toDoType = "CM-DV-LD";
			}
			if (disCom.equalsIgnoreCase("PUVNL")) {
				toDoType = "CM-PU-LD";
			}
		}
		return toDoType;
	}

}
