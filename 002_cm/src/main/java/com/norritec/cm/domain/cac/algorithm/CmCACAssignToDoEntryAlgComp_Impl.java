package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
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
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

/**
 * Creates a To Do Entry from a Case:
 2.1- Assign the To Do Entry Type from parameter.
 2.2- The user who is assigned to the role and who has case data access is assigned to the To Do.
 2.3- Data access roles come from the account's access group, or from the DIVISION characteristic on the Case when no account is linked.
 */
public class CmCACAssignToDoEntryAlgComp_Impl extends CmCACAssignToDoEntryAlgComp_Gen implements EnterStatusAlgorithmSpot{

	/**
	 * These fields carry state between invoke, the lookup helpers and createToDoEntry, so each
	 * step reads what an earlier step stored.
	 */
	ToDoCase         				toDoCase;  //CASE
	Account		  					account;  //ACCOUNT WHERE DATA ACCESS ROLE IS LINKED TO ACCESS GROUP
	AccessGroup						accessGroup;
	AccessGroupDataAccessRole 		accessGroupDataAccessRole;
	DataAccessRole					dataAccessRole;
	DataAccessUser					dataAccessUser;
	ToDoType						toDoType;//SOFT PARAMETER
	UserGroup						userGroup; //SOFT PARAMETER
	User_Id							user_Id;
	Role							toDoRole;//SOFT PARAMETER
	ArrayList<User_Id>				userList = new ArrayList<User_Id>(); //USER LIST WITHIN USERGROUP
	/**
	 * Always equals userList.size(), because storeUserList is the only place that changes either.
	 */
	int i=0; //USER LIST COUNTER
	User_Id                         userId; //FINALISED USER ID
	String                          charType; //TESTING IF DIVISION
	String							divCharType = "DIVISION"; //MATCHING VALUE FOR IF DIVISION
	String 							accessRoleString; //PROCESSED STRING FOR DATA ACCESS ROLE
		CmCommonBusinessComp_Impl comB = new CmCommonBusinessComp_Impl();

	//ALL NEEDED ASPECTS FOR ALGORITHM
	public String getNextCaseStatus(){
		// No next status is supplied; this algorithm only creates a To Do entry.
		return null;
	}

	public String getNextTransCondition(){
		return null;
	}

	public Bool getShouldAutoTransition(){
		return null;
	}

	public void setCase(ToDoCase theCase){ //SETTING CASE VALUE FOR THE TRIGGER
		toDoCase = theCase;
	}

	/**
	 * The original status is not used.
	 */
	public void setCaseOriginalStatus(CaseStatus originalStatus){

	}

	/**
	 * Collects candidate users through the account's access group, or through the DIVISION
	 * characteristic when no account is linked. It raises an error when none is found, otherwise
	 * it assigns one at random and creates the To Do entry.
	 */
	public void invoke(){

		if(notNull(toDoCase)){

			if(notNull(toDoCase.getAccountId())){ //POSSIBLE VALUE OF ACCOUNT ATTACHED TO CASE
				account = toDoCase.getAccountId().getEntity();
				accessGroup = account.getAccessGroup();
				Set roleSet = accessGroup.getDataAccessRoles().asSet(); //RETURNING ALL DATA ACCESS ROLES ATTACHED TO ACCESS GROUP
				Iterator roleIterator = roleSet.iterator();

				while(roleIterator.hasNext()){

					accessGroupDataAccessRole = (AccessGroupDataAccessRole)roleIterator.next();
					dataAccessRole = accessGroupDataAccessRole.getId().getDataAccessRole();

					if(notNull(dataAccessRole)){
						retrieveDataAccessUser_Id();
					}
				}

			}else{ //EQUALLY POSSIBLE THAT ACCOUNT ISN'T LINKED AND THEREFORE NEEDS THE DIVISION CHARACTERISTIC

				ToDoCaseCharacteristics toDoCaseCharacteristics = toDoCase.getCharacteristics(); //RETURNING ALL THE CHARACTERISTICS ATTACHED TO THE TODO CASE
				Set caseCharSet = toDoCaseCharacteristics.asSet();
				Iterator saIterator = caseCharSet.iterator();

				while(saIterator.hasNext()){
					CaseCharacteristic cc = (CaseCharacteristic)saIterator.next();

					// Trimmed and compared case-insensitively, so "division " also matches
					// DIVISION.
					charType = cc.getId().getCharacteristicType().getId().getIdValue().toString().trim(); //RETRIEVING THE CHARACTERISTIC TYPE VALUE

					if(charType.equalsIgnoreCase(divCharType)){
						String division = cc.getCharacteristicValue().trim(); //RETRIEVE VALUE OF CHARACTERISTIC 'DIVISION'

						// Keeps only the digits of the division, e.g. "NORTH 12B" gives "12",
						// which becomes the data access role id.
						accessRoleString = getCalculation(division);

						DataAccessRole_Id dataAccessRole_Id = new DataAccessRole_Id(accessRoleString.trim()); //DATA ACCESS ROLE ID BUILT FROM THE DIGITS OF THE DIVISION

						dataAccessRole = dataAccessRole_Id.getEntity(); //FIND THE MATCHING DATA ACCESS ROLE

						if(notNull(dataAccessRole)){
							retrieveDataAccessUser_Id();
						}
					}

				}

			}

		}

		// Reached when neither path found a user who is in a configured user group and also in the
		// To Do role.
		if(userList.size() == 0){
			addError(MessageRepository.noUserFoundForToDo());
			}

		// nextInt needs a positive bound, so this guard is required. For 3 candidates the index is
		// 0, 1 or 2.
		if(i != 0){
			Random randomGenerator = new Random();
			int randomInt = randomGenerator.nextInt(i); //RANDOM USER_ID FROM LIST FROM SELECTION
			userId = userList.get(randomInt);

		createToDoEntry();	//CALLING TO CREATE THE TODO RECORD ON SUCCESS OF FINDING AN USER ID MATCHING CRITERIA
		}
	}

	/**
	 * For each user of the current data access role, checks every comma-separated user group
	 * parameter. Count restarts for each user, so the error is raised when one user matches in
	 * more than one group.
	 */
	private void retrieveDataAccessUser_Id(){

		Set userSet = dataAccessRole.getDataAccessUser().asSet(); //GETTING THE USER ID ATTACHED TO DATA ACCESS ROLE
		Iterator userIterator = userSet.iterator();

		while(userIterator.hasNext()){
			dataAccessUser = (DataAccessUser)userIterator.next();
			user_Id = dataAccessUser.getId().getUserId(); //USER ID ATTACHED TO DATA ACCESS ROLE

			// Reloads the To Do type and role for every user. The parameters do not change, so
			// each pass yields the same values.
			retrieveUserFromParameter(); //LOAD TODO TYPE AND TODO ROLE FROM THE PARAMETERS
			// E.g. "GRP1, GRP2" gives two entries; validateSoftParameter trims each one.
			String[] userGroupSplit = getUserGroup().split(",");
			int count=0;
			for(String userGrp : userGroupSplit){
				userGroup = validateSoftParameter(userGrp);
				if(notNull(userGroup)){

					if(retrieveUserFromUserGroup(userGroup)){
						count++;
					}
					if(count >1){
						addError(MessageRepository.customMessage("More than one Active UserGroup", "", "", "",""));
					}
				}
			}

		}
	}
	private void retrieveUserFromParameter(){
		ToDoType_Id toDoType_Id = new ToDoType_Id(getToDoType().trim()); //TODOTYPE FROM THE PARAMETER
		if(notNull(toDoType_Id.getEntity())){
			toDoType = (ToDoType)toDoType_Id.getEntity();
			}

		Role_Id role_Id = new Role_Id(getToDoRole()); //ROLEID FROM THE PARAMETER
		if(notNull(role_Id.getEntity())){

			toDoRole = role_Id.getEntity();
			}
	}
	/**
	 * Returns null for a null name or an unknown user group id, and the caller then skips that
	 * group.
	 */
	private UserGroup validateSoftParameter(String userGroup) {
		UserGroup userGrp = null;
		if(notNull(userGroup)){
			UserGroup_Id userGroup_Id = new UserGroup_Id(userGroup.trim());
			if(notNull(userGroup_Id.getEntity())){
				userGrp = userGroup_Id.getEntity();
			}

		}
		return userGrp;
	}
	/**
	 * A user qualifies only when found both in the user group and in the To Do role. Both ids are
	 * trimmed and compared case-insensitively. Each match appends another copy, so a user matched
	 * through several roles or groups is picked more often. Returns false when no role is loaded.
	 */
	private Boolean retrieveUserFromUserGroup(UserGroup userGroup){ //METHOD WILL CHECK TO SEE IF THE USER_ID IS WITHIN SET PARAMETER USER GROUP

		Boolean found = false;

		Set userSet = userGroup.getUsers().asSet(); //GETTING LIST OF USERS WITHIN USER GROUP
		Iterator userIterator = userSet.iterator();

		while(userIterator.hasNext()){ //CYCLING TO FIND USER_ID WITHIN LIST OF USERS IN USER GROUP

			UserGroupUser user = (UserGroupUser)userIterator.next();

			if(notNull(user_Id) && user.getId().getUser().getId().getIdValue().trim().equalsIgnoreCase(user_Id.getIdValue().trim())){ //USER ID LISTED WITHIN USER GROUP
				if(notNull(toDoRole)){//SECOND TEST TO SEE IF USER_ID ALSO WITHIN TODOROLE
				Set toDoRoleUserSet = toDoRole.getUsers().asSet(); //GETTING LIST OF USERS WITHIN TODOROLE
				Iterator toDoRoleUserIterator = toDoRoleUserSet.iterator();

				while(toDoRoleUserIterator.hasNext()){

					RoleUser roleUser = (RoleUser)toDoRoleUserIterator.next();
					User todoRoleUser = roleUser.fetchIdUser();

					if(todoRoleUser.getId().getIdValue().trim().equalsIgnoreCase(user_Id.getIdValue().trim())){
						storeUserList(user_Id); //USER ID FOUND TO BE WITHIN SET GROUP ARRAY LISTED
						found = true;
						}

					  }
				   } //END OF TODOROLE NULL TEST
				}//END OF USER GROUP USER TEST
			}

		return found;
		}

	private void storeUserList(User_Id user_Id){ //STORE THE MATCHING USERS FROM REQUIREMENTS LISTED

		i++;
		userList.add(user_Id);

		}

	/**
	 * Starts from a single space so that the final trim removes it. Digits keep their order and
	 * everything else is dropped. A value with no digits gives an empty string.
	 */
	private String getCalculation(String parm) { //KEEPS ONLY THE DIGITS OF THE GIVEN VALUE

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

		//TAKE RAW STRING AND SEARCH FOR NUMERICS IN FORMAT.
		char[] ch = rawString.toCharArray();

		for (char c : ch) {
		    String value = String.valueOf(c);

		    if(numericList.contains(value)){
		    	number = number + value;
		    }
		}

		return number.trim();
	}

	private void createToDoEntry(){

		String                       drillKey=null,sortKey = null;

		ToDoEntry                    toDoEntry = null;

		BigInteger messageNo = getMessageNumber();

		// The entry is built only when the To Do type parameter resolved to an entity.
		if(notNull(toDoType)){

			// The drill key and sort key both hold the trimmed case id.
			drillKey = toDoCase.getId().getIdValue().trim(); //CaseId

			sortKey  = toDoCase.getId().getIdValue().trim();

			MessageCategory_Id  messageCategory_Id = new MessageCategory_Id(getMessageCatagory());

			ToDoEntry_DTO toDoEntry_DTO = new ToDoEntry_DTO(); //AStep : creates the To Do Entry object (DTO)

			toDoEntry_DTO.setToDoTypeId(toDoType.getId()); //PParameter for ToDo Type sting

			toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON); //AStep : set status to being worked on

			toDoEntry_DTO.setCreationDateTime(getSystemDateTime()); //Current Date Time

			// userId was chosen at random in invoke.
			toDoEntry_DTO.setAssignedToUserId(userId); //Randomly selected user Id

			toDoEntry_DTO.setToDoRoleId(toDoRole.getId()); //PParameter for ToDo Role

			toDoEntry_DTO.setMessageId(new Message_Id(messageCategory_Id,messageNo)); //To Do Entry Message from the message category and number parameters

			try{ //creating a TDE can throw an exception

				toDoEntry = toDoEntry_DTO.newEntity();

				}catch(Exception e){

				e.printStackTrace();

				throw e;

				}
			}

		if(isNull(toDoType)){
			return;
		}

		ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO(); //BStep : creates Many DTO** under ToDoEntry

		drillKeyDto.setKeyValue(drillKey); //Key Value is CASE ID

		toDoEntry.getDrillKeyValues().add(drillKeyDto,BigInteger.ONE); //BStep : store the drill key value

		ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO(); //CStep : creates Many DTO** to store sort key values

		// Sequence numbers fix the sort key order: 1 is case creation time, 2 case status, 3
		// person name and 4 premise address.
		sortKeyDto.setKeyValue(toDoCase.getLogCreateDateTime().toString()); //CStep : sort on Log Create Date Time

		toDoEntry.getSortKeyValues().add(sortKeyDto,BigInteger.ONE); //C-Step : store in sort key values many DTO

		sortKeyDto.setKeyValue(toDoCase.getCaseStatus().getId().getStatus().toString()); //C-Step : sort on case status value

		toDoEntry.getSortKeyValues().add(sortKeyDto,new BigInteger("2")); //CStep : store the sort key values

		if(notNull(toDoCase.getPersonId())){

			sortKeyDto.setKeyValue(toDoCase.getPersonId().getEntity().getPersonPrimaryName().toString()); //CStep : sort on person name

			toDoEntry.getSortKeyValues().add(sortKeyDto,new BigInteger("3")); //C-Step : store in sort key values many DTO
		}

		// Sort key 4 is added only when a premise is linked to the case.
		if(notNull(toDoCase.getPremiseId())){

			sortKeyDto.setKeyValue(toDoCase.getPremiseId().getEntity().getAddress1().toString()); //CStep : sort on premise

			toDoEntry.getSortKeyValues().add(sortKeyDto,new BigInteger("4")); //C-Step : store in sort key values many DTO**
		}

		ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry.getTransactionHistories().newChildDTO();

		transHistDto.setLogType(LogTypeLookup.constants.CREATED);

		transHistDto.setUserId(getActiveContextUser().getId());

		toDoEntry.getTransactionHistories().add(transHistDto,BigInteger.ONE);

		// Characteristic type CASE with sequence 10 stores the case id as a foreign key value,
		// linking the entry back to its case.
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("CASE");

		ToDoEntryCharacteristic_Id toDoEntryCharId = new ToDoEntryCharacteristic_Id(toDoEntry.getId(),characteristicType_Id,BigInteger.TEN);

		ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();

		toDoEntryCharDto.setId(toDoEntryCharId);

		toDoEntryCharDto.setCharacteristicValueForeignKey1(toDoCase.getId().getIdValue().trim());

		toDoEntryCharDto.newEntity();

		// Called once, after the entry, its keys, its history and its characteristic have all been
		// added.
		saveChanges();

	}

}
