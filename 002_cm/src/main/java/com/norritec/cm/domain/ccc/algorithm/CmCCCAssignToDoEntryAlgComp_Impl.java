package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.todo.role.Role;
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
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Assigns To Do entries for a case to the matching users of the configured user groups
 */
public class CmCCCAssignToDoEntryAlgComp_Impl extends CmCCCAssignToDoEntryAlgComp_Gen implements
EnterStatusAlgorithmSpot  {

	public static final Logger					logger					= LoggerFactory
			.getLogger(CmCCCAssignToDoEntryAlgComp_Impl.class);
	ToDoCase toDoCase;
	Account account;
	AccessGroup accessGroup ;
	AccessGroupDataAccessRole accessGroupDataAccessRole ;
	DataAccessRole dataAccessRole ;
	DataAccessUser dataAccessUser ;
	ToDoType toDoType;
	UserGroup userGroup;
	User_Id user_Id;
	Role toDoRole;
	/**
	 * Distinct user IDs filled by getValidUserForToDOCreation and read by invoke; being a set, it
	 * holds each user only once, so each user gets a single entry.
	 */
	Set<String> ValidUserListForToDO= new HashSet<> ();
	int i =0 ;
	User_Id userId;
	String charType=null;
	String charType1=null;
	String accessRoleString;
	CaseCharacteristic caseCharacteristicfrt;
	String caseCharValuefrt=null;
	String divCharType="DIVISION";
	String CHARTYPE_FRTCIR="FRTCIR";
	String CHARTYPE_FRTDIV="FRTDIV";
	String CHARTYPE_FRTSUBDIV="FRTSUBDI";
	String CHARTYPE_FRTCOMPC="FRTCOMPC";
	String CHARTYPE_FRTPHNR="FRTPHNR";
	String CHARTYPE_CONSPHNO="CONPHNO";
	String CHARTYPE_LANDMARK="LANDMARK";
	

	public CmCCCAssignToDoEntryAlgComp_Impl() {

	}
	/**
	 * Returns the status to transition to
	 */
	public String getNextCaseStatus(){
		// Returns null, as do the next two getters: this component supplies no next status,
		// transition condition or auto-transition flag.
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
	 * Sets the case for this component. This method is
	 * called by the framework and must appear before the invoke method.
	 */
	public void setCase(ToDoCase arg){
		// Kept for invoke and both helpers, which read the case's account, ID, status and person.
		toDoCase = arg;
	}


	/**
	 * The original status is not used; nothing is stored.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}


	/**
	 * This method is called by the framework after the case was set
	 */
	public void invoke() {
		
		// Characteristic type CASE is passed to createToDoEntry, where it keys the entry
		// characteristic that holds the case ID.
		CharacteristicType_Id ToDoPrnt_CharType_Id = new CharacteristicType_Id("CASE");
		CharacteristicType ToDoPrnt_CharType = ToDoPrnt_CharType_Id.getEntity();
		
		
		ToDoType_Id  DefToDoTypeId= new ToDoType_Id(getToDoType());
		ToDoType DefToDoType = DefToDoTypeId.getEntity();

		// collect the users of the configured user groups matching the account's premise SDO
		getValidUserForToDOCreation(getUserGroup().trim());

		// A non-empty set gets one entry per user. An empty set, as when no group member's
		// characteristic matches the account's SDO values, yields only the noUserFoundForToDo
		// warning.
		if(!(ValidUserListForToDO.size()==0)){
		//Now create the To-do Entries for the Case created
		for(String assigneduser : ValidUserListForToDO){
			createToDoEntry(toDoCase, DefToDoType, 
					ToDoPrnt_CharType, new User_Id(assigneduser));
		 }
		}else {
			addWarning(MessageRepository.noUserFoundForToDo());
		}
	}


	// builds one bind placeholder per comma-separated user group
	private String getFormattedString(String userGroup){
		// Example: "G1,G2" splits into two pieces. These placeholder names must line up with the
		// binds in getValidUserForToDOCreation.
		String[] stringArray = userGroup.split(",");
		StringBuilder formattedString =new StringBuilder();
		for(int index = 0; index < stringArray.length; index++){
			formattedString.append(":userGroup").append(index).append(",");
		}
		// Drops the trailing comma left by the loop, so ":userGroup0,:userGroup1," becomes
		// ":userGroup0,:userGroup1".
		return formattedString.substring(0, formattedString.length()-1);
	}
	/**
	 * The query joins group membership to user characteristics. It keeps users whose char_val_fk1
	 * is among the characteristic values, of the bound type, on premises reached through the
	 * account's service agreements and service points.
	 */
	private void getValidUserForToDOCreation(String userGroupFromSoftParam) {
		PreparedStatement ps = null;
		try{
			ps = createPreparedStatement(


					new StringBuilder(" select distinct a.USER_ID from sc_usr_grp_usr a,sc_user_char b " +
							" where a.user_id=b.user_id " +
							" and a.usr_grp_id in(")
							.append(getFormattedString(userGroupFromSoftParam).trim())
							.append(") ").append(" and b.char_val_fk1 in(" +
									"select distinct CHAR_VAL_FK1 " +
									" from ")
									.append(" ci_prem_char pmchr,ci_sp sp,ci_SA_SP sasp,ci_sa sa ")
									.append(" where sa.sa_id=sasp.sa_id ")
									.append(" and sasp.sp_id=sp.sp_id ")
									.append(" and sa.acct_id=:acctId ")
									.append(" and sp.prem_id=pmchr.prem_id ")
									// premise characteristic holding the SDO value
									.append(" and pmchr.char_type_cd=:charTypeCd ")
									.append(") ").toString()
					);


			// Splits the same string as getFormattedString, so index n binds :userGroupn. Pieces
			// are bound untrimmed, so "G1, G2" binds " G2".
			String[] userGroups = userGroupFromSoftParam.split(",");
			for(int index = 0; index < userGroups.length; index++){
				ps.bindString("userGroup" + index, userGroups[index], "USR_GRP_ID");
			}
			ps.bindString("acctId", toDoCase.getAccountId().getIdValue().trim(), "ACCT_ID");
			// Only premise characteristics of type SDO are matched.
			ps.bindString("charTypeCd",
					"SDO", "CHAR_TYPE_CD");



			List<SQLResultRow> rows= ps.list();

			for(SQLResultRow seqrow1 : rows){
				// Trimmed before adding, so padded column values don't create separate set
				// entries.
				String s = seqrow1.getString("USER_ID").toString().trim();
			ValidUserListForToDO.add(s);
		}

	}finally{
		// Closed in finally, also when the query throws.
		if(notNull(ps)) ps.close();
	}
}




	/**
	 * Builds and saves one entry for userId, with the case ID as drill key, up to three sort keys,
	 * a CREATED history row and a characteristic of type TDTC_KEY holding the case ID.
	 */
	private void createToDoEntry(ToDoCase entity, ToDoType type,
			CharacteristicType TDTC_KEY,User_Id userId) {

			String drillKey = toDoCase.getId().getIdValue().trim();
			String drillValue = toDoCase.getId().getIdValue().trim();

			// Category and number both come from soft parameters and are combined below into the
			// entry's message ID.
			MessageCategory_Id messageCategoryId = new MessageCategory_Id(getMessageCatagory());

			ToDoEntry_DTO todoDto = createDTO(ToDoEntry.class);

			todoDto.setToDoTypeId(type.getId());
			// The entry starts as BEING_WORKED_ON, with its assignee set below.
			todoDto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);

			todoDto.setCreationDateTime(getSystemDateTime());
			// assign the to-do to the selected user
			todoDto.setAssignedToUserId(userId);
			todoDto.setMessageId(new Message_Id(messageCategoryId, getMessageNumber()));
			
			
			// The entity is created first; drill keys, sort keys and history are then added to it
			// as children.
			ToDoEntry toDoEntry = todoDto.newEntity();
			
			
			ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
			drillKeyDto.setKeyValue(drillKey);
			// A single drill key, at sequence 1.
			toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.ONE);

			ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
			// Sort keys are, in order: 1 case creation time, 2 case status, 3 primary name of the
			// case's person when it has one.
			sortKeyDto.setKeyValue(entity.getLogCreateDateTime().toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.ONE);

			// The one sortKeyDto is given a new value before each add, at sequence 2 here.
			sortKeyDto.setKeyValue(entity.getCaseStatus().getId().getStatus().toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("2"));

			// Sort key 3 is added only when the case has a person; otherwise the entry has two
			// sort keys.
			if (notNull(entity.getPersonId())) {
				sortKeyDto.setKeyValue(entity.getPersonId().getEntity().getPersonPrimaryName().toString());
				toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("3"));
			}

			// The history row records the acting context user, who can differ from the assignee.
			User_Id currentUser_Id = this.getActiveContextUser().getId();
			

			ToDoEntryTransactionHistory_DTO transHist_DTO = toDoEntry.getTransactionHistories().newChildDTO();
			transHist_DTO.setLogDateTime(getSystemDateTime());
			transHist_DTO.setLogType(LogTypeLookup.constants.CREATED);
			transHist_DTO.setUserId(currentUser_Id);
			// The history row is added at sequence 10.
			toDoEntry.getTransactionHistories().add(transHist_DTO, BigInteger.TEN);

			// The characteristic key is the new entry's ID, the CASE type passed in, and sequence
			// 10.
			ToDoEntryCharacteristic_Id toDoEntryChar_Id = new ToDoEntryCharacteristic_Id(toDoEntry.getId(), TDTC_KEY.getId(), BigInteger.TEN);
			ToDoEntryCharacteristic_DTO toDoEntryChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntryChar_DTO.setId((EntityId) toDoEntryChar_Id);
			// Foreign key 1 holds the case ID, linking the entry back to its case.
			toDoEntryChar_DTO.setCharacteristicValueForeignKey1(entity.getId().getIdValue().trim());
			toDoEntryChar_DTO.newEntity();

			// Persists this entry's changes; this runs once per assigned user.
			saveChanges();

		}

}
