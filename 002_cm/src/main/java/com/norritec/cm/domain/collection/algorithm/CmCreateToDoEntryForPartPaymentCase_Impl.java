package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupUser_Id;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoTypeRole;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Case enter status algorithm that creates part payment ToDo entries for the
 * users of the first configured user group holding one of the ToDo type's roles.
 */
public class CmCreateToDoEntryForPartPaymentCase_Impl extends
		CmCreateToDoEntryForPartPaymentCase_Gen implements
		EnterStatusAlgorithmSpot {
	
	

	/**
	 * Set by setCase and read by every later step, so it stays null until the framework calls
	 * setCase.
	 */
	ToDoCase toDoCase=null; 	
	/**
	 * Created at the start of invoke and reused by fetchUserGroupRole, which therefore only works
	 * once invoke has begun.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;

	String userGroup="";

	/**
	 * Scratch fields reused across createToDoEntryForPartPay calls while scanning the case
	 * characteristics.
	 */
	CaseCharacteristic caseChar=null;
	CharacteristicType_Id  caseCharId = null ;
	String characteristicType = null;
	String charValPartPay = null;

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

	@Override
	public void setCase(ToDoCase arg0) {
		
		this.toDoCase=arg0;		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {}
	private static final Logger logger = LoggerFactory
			.getLogger(CmCreateToDoEntryForPartPaymentCase_Impl.class);

	@Override
	public void invoke() {
		
		
		commomBusinessComp = new CmCommonBusinessComp_Impl();

		// Looks up the premise characteristic of the SDO office characteristic type; the value
		// narrows which group users are fetched here and again in fetchUserGroupRole.
		String sdoCharValue = commomBusinessComp.getPremiseCharVal(getSDOOffice(),toDoCase.getPremiseId());

		
		
		
		// Stays -1 until a group passes the role check, then becomes 1; once it is 1, any later
		// group that also passes adds an error instead of being kept.
		int flag=-1;
		
		// A blank value is only logged, and processing goes on with it.
		if(isBlankOrNull(sdoCharValue)){
			
			logger.info("::::::::::Missing SDO at Preimse Char");			

		}
		
		// Check that each configured user group is valid
		String userGroups[] = getUserGroups().trim().split(",");
		
		// Sized for every configured group, but only the first count slots are filled.
		String userGroupsChecked[] = new String[userGroups.length];
		
		int count =0;
		// A user group is accepted when it is valid and at least one of the
		// ToDo type's roles is assigned to its users; only the first such group is kept
		
		for(String userGrpChk:userGroups){
			
		UserGroup_Id userGroup_Id = new UserGroup_Id(userGrpChk);
		
		// A group that doesn't resolve to an entity adds an error and gets no role check.
		if(this.notNull(userGroup_Id.getEntity())){
			
			//fetch the role
			
			Iterator<ToDoTypeRole> iterateTodTypeRole  = getToDoType().getRoles().iterator();
			
			while(iterateTodTypeRole.hasNext())
			{
				ToDoTypeRole role = iterateTodTypeRole.next();
			
			// Checked role by role; the break below stops at the first role that passes for this
			// group.
			Boolean validateRoleUser =	fetchUserGroupRole(userGroup_Id.getEntity(),role);
			
			// Reached by a later passing group: flag is already 1, so the error is raised and the
			// group is not stored.
			if(validateRoleUser==true&&flag==1)
			{
				addError(MessageRepository.userNotEligibleToDoEntry());
			}
			if(validateRoleUser==true&&flag==-1)
			{
				flag=1;
				// Keep the valid user group
				userGroupsChecked[count]=userGrpChk;
				count=count+1;
				break;
			}
			
			}
			
		}
		else{
			
			logger.info("::::::::::Invalid User Group :"+userGrpChk);
			
			addError(MessageRepository.invalidUserGroup(userGrpChk));	
			
		}	
	
		
		}
		// No group passed, so an invalid user group error is raised with an empty id.
		if(count==0){
			
			
		
		addError(MessageRepository.invalidUserGroup(""));	
		}
		
		// Logs the array length, which is the number of configured groups, not count.
		logger.info("***---User Group Checked List---***"+userGroupsChecked.length);
				
		
		// Loop over userGroupsChecked, which holds the valid user groups
		for(int i =0;i<count;i++){
			
			String userGrp = userGroupsChecked[i];
			
			UserGroup_Id userGroup_Id = new UserGroup_Id(userGrp);
			
			
			
		if(notNull(userGroup_Id.getEntity()))
		{
			
			List<User> userList = null;
			// Same lookup as in fetchUserGroupRole, repeated to get the users who receive entries.
			userList = commomBusinessComp.getUsers(userGroup_Id,getSDOOffice(),sdoCharValue);
			
			
			if(notNull(userList)){ 
				
				for (User user : userList) {
					
					// Membership key of this user in this group, used to read its expiration date.
					UserGroupUser_Id userGroupuserId = new UserGroupUser_Id(userGroup_Id.getEntity(),user);				
					
					// Only a compareTo result of -1, meaning the process date is before the
					// membership expiration date, creates an entry; any other result logs the user
					// as expired.
					if(this.getProcessDateTime().getDate().compareTo(userGroupuserId.getEntity().getExpirationDate())==-1){
						
						createToDoEntryForPartPay(toDoCase, getToDoType(),getToDoEntryChar(),getToDoEntryPartPayChar(),getToDoEntryCaseChar(), user.getId());
					}
					
					else{
						
						logger.info("***---User has Expired---***"+ user.getId().getIdValue());
					}
					
				}
				
				
				
			}else {
				
				 logger.info("::::::::::User is not defined for user group : "+userGrp);	 
				 
				 addError(MessageRepository.requiredValues("user group "+userGrp));
				 
			} 
			
		}else {
			
			logger.info("::::::::::Invalid User Group :"+userGrp);
			
			addError(MessageRepository.invalidUserGroup(userGrp));	
			
		}	
		
		}
		}
		
		/**
		 * Returns true when the query finds a user of the group who holds the role, has an
		 * unexpired membership, and is among the users fetched for the premise's SDO value.
		 * Returns false when the user list is null or the query throws.
		 */
		public Boolean fetchUserGroupRole(UserGroup user,ToDoTypeRole role){
		
		// Recomputed here rather than passed in, so each role check repeats the premise lookup.
		String sdoCharValue = commomBusinessComp.getPremiseCharVal(getSDOOffice(),toDoCase.getPremiseId());
		
		List<User> userList = null;
		
		// Fetch the users of the given user group that are
		// under the SDO from the premise characteristic value
		userList = commomBusinessComp.getUsers(user.getId(),getSDOOffice(),sdoCharValue);

		StringBuilder userListStr = new StringBuilder();
		Boolean validateRoleUser = false;
		
		if(isNull(userList)){
			return false;
		}
		else{
		
		Iterator<User> userIterate  = userList.iterator();
		
		int count =0;
		List<SQLResultRow> list=null;
		List<String> userIds = new ArrayList<String>();
		// For three users this builds ":userId0,:userId1,:userId2", and userIds keeps the ids in
		// the same order so each placeholder can be bound by index.
		while(userIterate.hasNext()){
			String userIdStr =  userIterate.next().getId().getIdValue().trim();
			if(count!=0){
				userListStr.append(",");
			}
			// One bind parameter per user id
			userListStr.append(":userId").append(count);
			userIds.add(userIdStr);
			count++;
		}
		
		logger.info("***--- UserList Custom Made ---***"+ userIds);
		
		PreparedStatement prepStmtUser = null;
		
		String DateStr=null;
		// Formatted as dd-MM-yyyy to match the DD-MM-YYYY mask that TO_DATE uses in the query
		// text.
		DateStr = this.getProcessDateTime().getDate().toString(new DateFormat("dd-MM-yyyy"));
		logger.info("***--- DATE VALUE ---***"+ DateStr);
		
		String userGroupIdStr = user.getId().getIdValue().toString().trim();
		String roleIdStr = role.getId().getToDoRole().getId().getIdValue().trim();
		// Joins role users to group users, limited to the group, the role, memberships expiring
		// after the process date, and the users fetched above.
		String sqlQueryUserSdo = "SELECT ROLEUSER.USER_ID FROM CI_ROLE_USER ROLEUSER, SC_USR_GRP_USR GROUPUSER WHERE ROLEUSER.USER_ID = GROUPUSER.USER_ID"
					+ " AND GROUPUSER.USR_GRP_ID = :userGroupId AND " 
					+ "ROLEUSER.ROLE_ID = :roleId AND "
					+ "GROUPUSER.EXPIRATION_DT > TO_DATE('" + DateStr + "','DD-MM-YYYY') AND "
					+ "GROUPUSER.USER_ID IN " +
					"(" + userListStr.toString()+ ")";
		try{
		prepStmtUser = createPreparedStatement(sqlQueryUserSdo);
		prepStmtUser.bindString("userGroupId", userGroupIdStr, "USR_GRP_ID");
		prepStmtUser.bindString("roleId", roleIdStr, "ROLE_ID");
		for(int j=0;j<userIds.size();j++){
			prepStmtUser.bindString("userId"+j, userIds.get(j), "USER_ID");
		}
		list = prepStmtUser.list();
		
		if(!isNull(list)&&list.size()!=0)
		{
			validateRoleUser = true;
		}
		}
		
		catch(Exception e){
			// Any failure while building or running the query is logged and treated as no match,
			// so this role fails the check.
			logger.info("***---Exception in the query ---***"+e.getMessage());
			validateRoleUser = false;
		}
		
		
		// More than one matching row adds an error, yet the method still returns true for this
		// role.
		if(!isNull(list)&&list.size()>1){
			logger.info("***---List Size >1 ---***");
			addError(MessageRepository.userNotEligibleToDoEntry());
		}
		
		logger.info("***---Flag returned ---***"+validateRoleUser);
		
	}
		return validateRoleUser;
		
	}

	public void createToDoEntryForPartPay(ToDoCase toDoCase,ToDoType toDoType,CharacteristicType charType,CharacteristicType charTypeAdoc,CharacteristicType  charTypeCase,User_Id user_Id){
		
		ToDoEntry_DTO toDoEntry_DTO = (ToDoEntry_DTO)createDTO(ToDoEntry.class);
		toDoEntry_DTO.setToDoTypeId(toDoType.getId());
		toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
		toDoEntry_DTO.setCreationDateTime(getSystemDateTime());
		toDoEntry_DTO.setAssignedToUserId(user_Id); 

		// The drill key, sort key and history are added to this entity as children, each with
		// sequence 10.
		ToDoEntry toDoEntry = toDoEntry_DTO.newEntity();
		
		
		ToDoDrillKeyValue_DTO drillKey_DTO = toDoEntry.getDrillKeyValues().newChildDTO();
		// The drill key holds the case id, and the sort key holds the case's account id.
		drillKey_DTO.setKeyValue(toDoCase.getId().getIdValue().trim());
		toDoEntry.getDrillKeyValues().add(drillKey_DTO,BigInteger.TEN);
		
		ToDoSortKeyValue_DTO sortKey_DTO = toDoEntry.getSortKeyValues().newChildDTO();
		sortKey_DTO.setKeyValue(toDoCase.getAccountId().getEntity().getId().getIdValue().toString());
		toDoEntry.getSortKeyValues().add(sortKey_DTO,BigInteger.TEN);
		
		// The history records the active context user as creator, who can differ from the assigned
		// user.
		User_Id currentUser_Id = getActiveContextUser().getId();
		
		ToDoEntryTransactionHistory_DTO transHist_DTO  = toDoEntry.getTransactionHistories().newChildDTO();
		transHist_DTO.setLogDateTime(getSystemDateTime());
		transHist_DTO.setLogType(LogTypeLookup.constants.CREATED);
		transHist_DTO.setUserId(currentUser_Id);
		toDoEntry.getTransactionHistories().add(transHist_DTO,BigInteger.TEN);
		
		//Start - charType 
		ToDoEntryCharacteristic_Id toDoEntryChar_Id = new ToDoEntryCharacteristic_Id(toDoEntry.getId(), charType.getId(),BigInteger.TEN);
		// Each characteristic id combines the new entry's id, the characteristic type and sequence
		// 10, so the three types stay distinct.
		ToDoEntryCharacteristic_DTO toDoEntryChar_DTO = new ToDoEntryCharacteristic_DTO();
		toDoEntryChar_DTO.setId(toDoEntryChar_Id);
		toDoEntryChar_DTO.setCharacteristicValueForeignKey1(toDoCase.getAccountId().getEntity().getId().getIdValue().toString().trim());
		toDoEntryChar_DTO.newEntity();
		this.saveChanges();
		//end charType - valType - foreign key Account Id
		
		ToDoCaseCharacteristics casechar =  toDoCase.getCharacteristics();
		 
		
		 
	        Set casechars = casechar.asSet();
	        // Reset so that a value found for an earlier user's entry is not reused when this case
	        // lacks the ad hoc characteristic.
	        charValPartPay = null;
	        Iterator i = casechars.iterator();
	        
	        
	        while (i.hasNext()) {
	         caseChar = (CaseCharacteristic) i.next();
	         caseCharId = caseChar.getDTO().getId().getCharacteristicType().getId();
	         characteristicType = caseCharId.getIdValue().trim();
	         
	        	 // Type ids are compared trimmed and case-insensitively, and the first match
	        	 // supplies the value.
	        	 if(characteristicType.equalsIgnoreCase(charTypeAdoc.getId().getIdValue().trim()))
	        	  	     
	        	  {
	        	charValPartPay = caseChar.getAdhocCharacteristicValue().trim();
	        	break;
	        	  }
	        	 
	        	 
	        	}
	        
	        
	      //Start - charTypeAdoc - adhoc char val - from case
	        if(notNull(charValPartPay)){
	        // Added only when a matching case characteristic was found.
	        ToDoEntryCharacteristic_Id toDoEntryCharAdoc_Id = new ToDoEntryCharacteristic_Id(toDoEntry.getId(), charTypeAdoc.getId(),BigInteger.TEN);
			ToDoEntryCharacteristic_DTO toDoEntryCharAdoc_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntryCharAdoc_DTO.setId(toDoEntryCharAdoc_Id);
			toDoEntryCharAdoc_DTO.setAdhocCharacteristicValue(charValPartPay.trim());
			toDoEntryCharAdoc_DTO.newEntity();
	        this.saveChanges();
	        }
	      //end charTypeAdoc
	        
	      	//Start - charTypeCase - char valForeignKey - case id
	        ToDoEntryCharacteristic_Id toDoEntryCharCase_Id = new ToDoEntryCharacteristic_Id(toDoEntry.getId(), charTypeCase.getId(),BigInteger.TEN);
	        ToDoEntryCharacteristic_DTO toDoEntryCharCase_DTO = new ToDoEntryCharacteristic_DTO();
	        toDoEntryCharCase_DTO.setId(toDoEntryCharCase_Id);
	        // Links the entry back to the case by the case's id.
	        toDoEntryCharCase_DTO.setCharacteristicValueForeignKey1(toDoCase.getId().getIdValue().trim());
	        toDoEntryCharCase_DTO.newEntity();
			this.saveChanges();
	      //end charTypeCase
	   
	
	}

}
