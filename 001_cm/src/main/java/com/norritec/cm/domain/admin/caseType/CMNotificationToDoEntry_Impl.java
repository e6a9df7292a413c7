/*
 * Case enter-status algorithm. setCase stores the case and must run before invoke. invoke finds
 * the users to notify: members of the SDO or JE groups whose roles are valid for the configured To
 * Do type, with an expiration date on or after today, whose SDO-type characteristic equals the
 * case's value for that type. For each user it creates a To Do entry assigned to that user, with
 * drill and sort keys from the case's account, a CREATED history row and a CASE characteristic
 * pointing back to the case. The next-status getters all return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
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
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.List;

public class CMNotificationToDoEntry_Impl extends CMNotificationToDoEntry_Gen implements EnterStatusAlgorithmSpot{

	ToDoCase toDoCase;
	ToDoType toDoType;
	PreparedStatement preparedStatement;
	PreparedStatement selectStatement;
	
	
	/**
	 * Returns null, so this algorithm proposes no next status; the next two getters do the same
	 * for the condition and the auto-transition flag.
	 */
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

	/**
	 * The stored case is read by invoke and by getCaseCharData to bind the case id and account.
	 */
	@Override
	public void setCase(ToDoCase toDoCase) {
		 this.toDoCase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}

	@SuppressWarnings("deprecation")
	@Override
	public void invoke() {
		
		
		// The role subquery limits users to roles listed for the To Do type. The join on USER_ID
		// pairs each group row with that user's characteristics. DISTINCT collapses the duplicate
		// rows a user in both groups would produce.
		selectStatement = createPreparedStatement(
				" SELECT distinct(SC_USR_GRP_USR.USER_ID) FROM SC_USR_GRP_USR, SC_USER_CHAR  WHERE SC_USR_GRP_USR.USER_ID IN ( SELECT USER_ID FROM CI_ROLE_USER " 
			+ " WHERE ROLE_ID IN (SELECT ROLE_ID FROM CI_TD_VAL_ROLE    WHERE TD_TYPE_CD=:toDoType))" 
				+ "AND SC_USER_CHAR.USER_ID = SC_USR_GRP_USR.USER_ID " 
			+ " AND USR_GRP_ID in ('SDO','JE')" 
			+ " AND EXPIRATION_DT>=:expDate"    
				+ " AND SC_USER_CHAR.CHAR_TYPE_CD =:scUserCharType" 
				+ " AND  SC_USER_CHAR.CHAR_VAL_FK1 =:scUserCharVal ");
		 selectStatement.bindString("toDoType", getToDOType().getId().getIdValue().trim(), "TD_TYPE_CD");
		 // Binding the current date excludes rows whose expiration date is already past.
		 selectStatement.bindDate("expDate", getSystemDateTime().getDate());
		 selectStatement.bindString("scUserCharType",getCharTypeSDO().getId().getIdValue().trim(), "CHAR_TYPE_CD");
		 // A case with no value for the SDO characteristic type matches no user, so no entry is
		 // created for it.
		 String caseCharVal = getCaseCharData(getCharTypeSDO().getId().getIdValue().trim());
		 if (caseCharVal == null) {
			 return;
		 }
		 selectStatement.bindString("scUserCharVal",caseCharVal.trim(),  "CHAR_VAL_FK1");
		 
		 // The bound case value must equal the user's CHAR_VAL_FK1 exactly after trimming, since
		 // the SQL compares without case folding.
		 List<SQLResultRow> rows =selectStatement.list();
		 
		 for(SQLResultRow seqrow1:rows){
			
			User_Id userId = new User_Id(seqrow1.getString("USER_ID"));
			
			 System.out.println("fggdgg");
			
				ToDoType_Id toDoType = new ToDoType_Id(getToDOType().getId().getIdValue());
		
				ToDoEntry_DTO dto = (ToDoEntry_DTO) createDTO(ToDoEntry.class);
				dto.setToDoTypeId(((ToDoType) toDoType.getEntity()).getId());
				// The entry starts as being worked on and already assigned to the matched user.
				dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
				dto.setCreationDateTime(getSystemDateTime());
				dto.setAssignedToUserId(userId);
	
				// The entity must exist before child rows can be added, because the children hang
				// off its collections.
				ToDoEntry toDoEntry = (ToDoEntry) dto.newEntity();
				
				
				ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
				// The drill key and the sort key both hold the case's account id. Each child row
				// uses sequence 10, so each entry gets one of each.
				drillKeyDto.setKeyValue(toDoCase.fetchAccount().getId().getIdValue());
				toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.TEN);
		
				ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
				sortKeyDto.setKeyValue(toDoCase.getAccountId().getEntity().getId().getIdValue().toString());
				toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.TEN);
		
				ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry.getTransactionHistories().newChildDTO();
				transHistDto.setLogType(LogTypeLookup.constants.CREATED);
				transHistDto.setUserId(userId);
				toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.TEN);
		
				// Link the new To Do entry to the case through the CASE characteristic
				CharacteristicType_Id characteristicType_Id =new CharacteristicType_Id("CASE");
				// The characteristic id is built from the new entry's id, so it can only be formed
				// after newEntity.
				ToDoEntryCharacteristic_Id toDoEntryCharId =new ToDoEntryCharacteristic_Id(toDoEntry.getId(),characteristicType_Id,BigInteger.TEN);
		
				ToDoEntryCharacteristic_DTO toDoEntryCharDto =new ToDoEntryCharacteristic_DTO();
				toDoEntryCharDto.setId((EntityId)toDoEntryCharId);
		
				toDoEntryCharDto.setCharacteristicValueForeignKey1(toDoCase.getId().getIdValue().trim());
				toDoEntryCharDto.newEntity();
				// Saving inside the loop writes each user's entry and its children before the next
				// user is processed.
				saveChanges();
			}
		 // The warning is added even when the query returns no users; the earlier null-value
		 // return skips it.
		 addWarning(MessageRepository.toDoCreation());
		
		
		
	}
	
	/**
	 * Joins the case's characteristic rows of the given type to the characteristic type's flag,
	 * then picks the column that flag names: ADV reads ADHOC_CHAR_VAL, DFV reads CHAR_VAL and FKV
	 * reads CHAR_VAL_FK1. For several rows the last one read wins, and any other flag leaves the
	 * value unchanged. For example, one row flagged FKV with CHAR_VAL_FK1 "D01" returns "D01"; no
	 * rows returns null.
	 */
	private String getCaseCharData(String charType){
		String cValue=null;
		 preparedStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL" +
		 		" ,case.CHAR_VAL_FK1,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where" +
		 		" (case.CHAR_TYPE_CD=:charTypeCd AND CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and case.CASE_ID =:caseId ");
		preparedStatement.bindId("caseId", (StringId) this.toDoCase.getId());
		  preparedStatement.bindString("charTypeCd", charType, "CHAR_TYPE_CD");
		   List<SQLResultRow> rows =preparedStatement.list();
		  
		   if(rows.size()>0){
			   for(SQLResultRow seqrow1:rows){
				   String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
			if(charFlg.equalsIgnoreCase("ADV")){
				   cValue = seqrow1.getString("ADHOC_CHAR_VAL");
				   }
			if(charFlg.equalsIgnoreCase("DFV")){
				   cValue = seqrow1.getString("CHAR_VAL");
				   }
			if(charFlg.equalsIgnoreCase("FKV")){
				   cValue = seqrow1.getString("CHAR_VAL_FK1");
				   }
				   
			      }
			  return cValue;
		   }else{
			   return cValue;
		   }
	}
	
	
}
