/*
 * On entering a case status, works out the case's requested load in kilowatts and creates To Do
 * entries for users in one of two user groups, chosen by that load. invoke fills tType from the
 * account's division when the case type is LOAD-ENHNCMT. It then fills userCharValue from the
 * active user and loadUnit and load from the case characteristics. createToDo binds tType and
 * userCharValue into its user query, so those steps must run before it. Each row the query returns
 * becomes one saved To Do entry pointing back at the case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.User_Id;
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
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmloadApprTodoLoadEnhancement_Impl extends
		CmloadApprTodoLoadEnhancement_Gen implements EnterStatusAlgorithmSpot {
	/**
	 * A reference to the case this algorithm is being invoked against. If an
	 * exception is thrown from the invoke method, this case and any other
	 * entities changed within the invoke method become uncommitted changes.
	 */
	ToDoCase toDoCase;
	ToDoType toDoType;
	PreparedStatement preparedStatement;
	PreparedStatement selectStatement;
	String pursofsupply;
	String jeUserVal;
	/**
	 * Trimmed values of the load-unit characteristic and the load characteristic; both stay null
	 * when the case lacks them.
	 */
	String loadUnit;
	String load;
	String caseId;
	/**
	 * Load in kW worked out by invoke; as a double field it starts at 0.0.
	 */
	double convertKVABHPtoKW;
	CaseCharacteristic caseCharacteristic;
	String jeUser = "";
	User_Id user_Id;
	/**
	 * To Do type code chosen by division; it stays null when the case type or the division matches
	 * none of the four checks.
	 */
	String tType = null;
	/**
	 * Value of the active user's characteristic whose type comes from getCharTypeSDO; createToDo
	 * keeps only users holding the same value.
	 */
	String userCharValue = null;
	
	/**
	 * This getter and the next two return null, so the algorithm proposes no next status,
	 * transition condition or auto transition.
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

	public void setCase(ToDoCase theCase) {
		this.toDoCase = theCase;
	}

	/**
	 * The original status is ignored.
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		// The case type code is compared trimmed and ignoring case.
		if(toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("LOAD-ENHNCMT")){
			// The four division checks are separate ifs, but each compares the same trimmed code
			// to a different value, so at most one sets tType.
			if(toDoCase.fetchAccount().fetchDivision().getId().getIdValue().trim().equalsIgnoreCase("MVVNL")){
				tType = getToDOTypeMVNL().getId().getIdValue().trim();
			}
			if(toDoCase.fetchAccount().fetchDivision().getId().getIdValue().trim().equalsIgnoreCase("DVVNL")){
				tType = getToDOTypeDVNL().getId().getIdValue().trim();
			}
			if(toDoCase.fetchAccount().fetchDivision().getId().getIdValue().trim().equalsIgnoreCase("PVVNL")){
				tType = getToDOTypePVNL().getId().getIdValue().trim();
			}
			if(toDoCase.fetchAccount().fetchDivision().getId().getIdValue().trim().equalsIgnoreCase("PUVNL")){
				tType = getToDOTypePUVNL().getId().getIdValue().trim();
			}
		}
		// Keeps the first user characteristic whose type matches getCharTypeSDO; with none,
		// userCharValue keeps its earlier value.
		for(UserCharacteristic userCharacteristic: getActiveContextUser().getCharacteristics()){
			if(userCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getCharTypeSDO().getId().getIdValue().trim())){
				userCharValue = userCharacteristic.getCharacteristicValueForeignKey1().trim();
				break;
			}
		}
		retrieveCaseCharacteristicValues();
		// loadUnit and load are filled from the case characteristics just read. The unit
		// comparison ignores case. Without either characteristic the load stays 0 and goes to JE.
		if(notNull(loadUnit) && notNull(load)){
			if(loadUnit.trim().equalsIgnoreCase("KVA")){
				convertKVABHPtoKW = convertKVABHPtoKW("KVA",load);
			}
			else if(loadUnit.trim().equalsIgnoreCase("BHP")){
				convertKVABHPtoKW = convertKVABHPtoKW("BHP",load);
			}
			else if(loadUnit.trim().equalsIgnoreCase("KW")){
				// KW needs no conversion; the text is only parsed, e.g. "3.5" gives 3.5.
				convertKVABHPtoKW = new BigDecimal(load).doubleValue();
			}
		}
		
		// The limit is inclusive: 4 kW goes to JE. For example, 5 KVA becomes 4.5 kW and goes to
		// SDO, while 4 BHP becomes 2.96 kW and goes to JE. A unit other than KVA, BHP or KW leaves
		// the value unchanged.
		if(convertKVABHPtoKW <= 4){
			createToDo("JE");
		}else{
			createToDo("SDO");
		}
	}
	
	/**
	 * Selects users in the given user group whose roles may work the tType To Do type and whose
	 * expiration date is today or later. They must also hold the getCharTypeSDO characteristic
	 * with the active user's value. One To Do entry is built per returned row.
	 */
	private void createToDo(String userGroup){
		selectStatement = createPreparedStatement(" SELECT SC_USER_CHAR.CHAR_VAL_FK1 ,SC_USR_GRP_USR.USER_ID FROM SC_USR_GRP_USR, SC_USER_CHAR "+
				" WHERE SC_USR_GRP_USR.USER_ID IN ( SELECT USER_ID FROM CI_ROLE_USER "+
		          " WHERE ROLE_ID IN (SELECT ROLE_ID FROM CI_TD_VAL_ROLE   "+
		          " WHERE TD_TYPE_CD=:toDoType))"+
				  "AND SC_USER_CHAR.USER_ID = SC_USR_GRP_USR.USER_ID "+
				  " AND USR_GRP_ID =:userGrupId AND EXPIRATION_DT>=:expDate AND SC_USER_CHAR.CHAR_TYPE_CD =:scUserCharType AND "+
				  " SC_USER_CHAR.CHAR_VAL_FK1 =:scUserCharVal ");
		selectStatement.bindString("toDoType", tType, "TD_TYPE_CD");
		selectStatement.bindString("userGrupId", userGroup.trim(),
				"USR_GRP_ID");
		selectStatement.bindDate("expDate", getSystemDateTime().getDate());
		selectStatement.bindString("scUserCharType", getCharTypeSDO().getId().getIdValue().trim(), "CHAR_TYPE_CD");
		selectStatement.bindString("scUserCharVal", userCharValue, "CHAR_VAL_FK1");
		// With no rows, no entry is created and nothing is saved.
		List<SQLResultRow> rows = selectStatement.list();
		for (SQLResultRow seqrow1 : rows) {
			// This local user_Id hides the field of the same name.
			User_Id user_Id = new User_Id(seqrow1.getString("USER_ID"));

			ToDoType_Id toDoType = new ToDoType_Id(tType);
			ToDoEntry_DTO dto = (ToDoEntry_DTO) createDTO(ToDoEntry.class);
			// Loads the To Do type entity from its code to set the type id on the entry.
			dto.setToDoTypeId(((com.norritec.base.domain.todo.toDoType.ToDoType) toDoType.getEntity()).getId());
			// The entry starts as being worked on and is assigned straight to the row's user, not
			// left in a queue.
			dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			dto.setCreationDateTime(getSystemDateTime());
			dto.setAssignedToUserId(user_Id);
			ToDoEntry toDoEntry = dto.newEntity();
			ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues()
					.newChildDTO();
			// The drill key holds the case id, linking the entry back to this case.
			drillKeyDto.setKeyValue(toDoCase.getId().getIdValue().trim());
			// Each child row here is added with sequence 10, and only one of each kind is added
			// per entry.
			toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.TEN);

			ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues()
					.newChildDTO();
			// The sort key is the case's account id.
			sortKeyDto
					.setKeyValue(toDoCase.getAccountId().getEntity()
							.getId().getIdValue().toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.TEN);

			ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry
					.getTransactionHistories().newChildDTO();
			transHistDto.setLogType(LogTypeLookup.constants.CREATED);
			transHistDto.setUserId(user_Id);
			toDoEntry.getTransactionHistories().add(transHistDto,
					BigInteger.TEN);

			// The characteristic is keyed by the new entry's id, type CASE and sequence 10, and it
			// holds the case id as its foreign-key value.
			CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(
					"CASE");

			ToDoEntryCharacteristic_Id toDoEntryCharId = new ToDoEntryCharacteristic_Id(
					toDoEntry.getId(), characteristicType_Id, BigInteger.TEN);
			ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();
			toDoEntryCharDto.setId((EntityId) toDoEntryCharId);
			toDoEntryCharDto.setCharacteristicValueForeignKey1(toDoCase.getId()
					.getIdValue().trim());
			toDoEntryCharDto.newEntity();
			// saveChanges runs inside the loop, so each entry is saved as soon as it is built.
			saveChanges();

		}
	}
	
	/**
	 * Reads one case characteristic straight from the tables, picking the column by the type's
	 * flag: FKV uses CHAR_VAL_FK1, ADV uses ADHOC_CHAR_VAL and DFV uses CHAR_VAL. With several
	 * rows, the last matching row wins. With no rows or an unknown flag, it returns null.
	 */
	private String getCaseCharData(String charType) {
		System.out.println();
		String cValue = null;
		preparedStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL_FK1,case.CHAR_VAL,case.ADHOC_CHAR_VAL"
				+ " ,case.CHAR_TYPE_CD "
				+ "from CI_CASE_CHAR case ,CI_CHAR_TYPE charType "
				+ "where (case.CHAR_TYPE_CD=:charTypeCd "
				+ "AND CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) "
				+ "and case.CASE_ID =:caseId ");

		preparedStatement.bindId("caseId", (StringId) toDoCase.getId());
		preparedStatement.bindString("charTypeCd", charType, "CHAR_TYPE_CD");
		List<SQLResultRow> rows = preparedStatement.list();
		if (rows.size() > 0) {
			for (SQLResultRow seqrow1 : rows) {
				String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString()
						.trim();
				if (charFlg.equalsIgnoreCase("FKV")) {
					cValue = seqrow1.getString("CHAR_VAL_FK1");
				}
				if (charFlg.equalsIgnoreCase("ADV")) {
					cValue = seqrow1.getString("ADHOC_CHAR_VAL");
				}
				if (charFlg.equalsIgnoreCase("DFV")) {
					cValue = seqrow1.getString("CHAR_VAL");
				}
			}

			return cValue;
		}
		return cValue;
	}
	
	/**
	 * Walks the case characteristics in the set's order, matching type codes trimmed and ignoring
	 * case. load comes from the ad hoc value, while pursofsupply and loadUnit come from the
	 * characteristic value. If a type occurs more than once, the last one visited wins.
	 */
	private void retrieveCaseCharacteristicValues(){
		Set caseCharSet = toDoCase.getCharacteristics().asSet();
		Iterator caseCharIterator = caseCharSet.iterator();
		while (caseCharIterator.hasNext()) {
			this.caseCharacteristic = (CaseCharacteristic) caseCharIterator
					.next();
			if (caseCharacteristic.getId().getCharacteristicType().getId()
					.getIdValue().trim()
					.equalsIgnoreCase(getLMV().getId()
							.getIdValue().trim())) {
				pursofsupply = caseCharacteristic.getCharacteristicValue().trim();
			}
			if (caseCharacteristic.getId().getCharacteristicType().getId()
					.getIdValue().trim()
					.equalsIgnoreCase(getLoadUnit().getId()
							.getIdValue().trim())) {
				loadUnit = caseCharacteristic.getCharacteristicValue().trim();
			}
			if (caseCharacteristic.getId().getCharacteristicType().getId()
					.getIdValue().trim()
					.equalsIgnoreCase(getLoadChar().getId()
							.getIdValue().trim())) {
				load = caseCharacteristic.getAdhocCharacteristicValue().trim();
			}
		}
	}
	
	/**
	 * Parses the load text and scales it: KVA times 0.9, BHP times 0.74, so "10" gives 9.0 for KVA
	 * and 7.4 for BHP; any other unit returns 0.0.
	 */
	private double convertKVABHPtoKW(String UType, String load){
		double tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW = 0.0;
		if(UType.trim().equalsIgnoreCase("KVA")){
			totLoadKW=tLoad*0.9; 
		}
		if(UType.trim().equalsIgnoreCase("BHP")){
			totLoadKW=tLoad*0.74; 
		}
		return totLoadKW;
	}
}
