package com.norritec.cm.domain.creditCollection.toDoEntry;

import com.norritec.base.api.Query;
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
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

/**
 * @BusinessComponent 
 */

public class CmAssignToDoEntryGenericAlgComp_Impl extends CmAssignToDoEntryGenericAlgComp_Gen implements EnterStatusAlgorithmSpot {


	private final static Logger logger = LoggerFactory.getLogger(CmAssignToDoEntryAlgComp_Impl.class);


	/**
	 * These instance fields carry state between invoke and its helpers. For each user in the
	 * matching role, user_Id is reset before the parameter lookups and the entry creation that
	 * read it.
	 */
	ToDoCase toDoCase;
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
	 * Returns null, so this component names no next status.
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



	@Override
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;
		
	}



	/**
	 * The original status is ignored; nothing in this component depends on it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
		
	}

		    @Override
		    public void invoke() {

		    	logger.info("Inside CmAssignToDoEntryGenericAlgComp_Impl Invoke");
		    	// account must be assigned here because getSdoValue binds its id into the query.
		    	account =toDoCase.getAccountId().getEntity();
		    	accessGroup =account.getAccessGroup();

		    	Set<AccessGroupDataAccessRole> accesDataRoleSet = accessGroup.getDataAccessRoles().asSet();

		    	Iterator<AccessGroupDataAccessRole> accessGroupDataAccessRoleIterator = accesDataRoleSet.iterator();

		    	while (accessGroupDataAccessRoleIterator.hasNext()) {

		    		// The SDO value is queried on each pass of the loop and wrapped as a data
		    		// access role id.
		    		DataAccessRole_Id  dataAccessRole = new DataAccessRole_Id(getSdoValue());

		    		accessGroupDataAccessRole =accessGroupDataAccessRoleIterator.next();

		    		// When no data access role exists for the SDO value, this pass is skipped and
		    		// creates no entry.
		    		if (notNull(dataAccessRole.getEntity())){
		    			logger.info("dataAccessRole.getEntity() is not null");

		    		// Both ids are trimmed and compared ignoring case, so a group role " abc "
		    		// matches an SDO value "ABC".
		    		if (accessGroupDataAccessRole.getId().getDataAccessRole().getId().getIdValue().trim().equalsIgnoreCase(dataAccessRole.getEntity().getId().getIdValue().trim())){
		    			
		    			Set<DataAccessUser> dataAccessUserSet = accessGroupDataAccessRole.getId().getDataAccessRole().getDataAccessUser().asSet();
		    			Iterator<DataAccessUser> dataAccessUserIterator = dataAccessUserSet.iterator();
		    	    	while (dataAccessUserIterator.hasNext()) {
		    	    		dataAccessUser = dataAccessUserIterator.next();
		    	    		// retrieveUserFromUserGroup and createToDoEntry read the user_Id
		    	    		// field, so it must be set before those calls.
		    	    		user_Id= dataAccessUser.getId().getUserId();
		    	    		logger.info("---user_Id---" + user_Id.getIdValue());

		    	    		// Parameters are resolved again for every user. A user group parameter
		    	    		// that names no group leaves userGroup null, and that user is skipped.
		    	    		this.retrieveUserFromParameter();

		    	    		if (notNull(userGroup)){
		    	    			this.retrieveUserFromUserGroup(userGroup);
		    	    		}
		    	    		logger.info("After the retrieveUser");

		    	    		}
		    	    	// only the role matching the premise SDO is processed
		    	    	break;
		    		}	
		    		}
		    	}

		    	
		    	logger.info("After CmAssignToDoEntryGenericAlgComp_Impl Invoke");
		    }

		    private void retrieveUserFromParameter(){

		    	logger.info("Inside the retrieveUserFromParameter");
		    	
		    	userGroup = this.validateSoftParameter(this.getUserGroup());

		    
		    	ToDoType_Id toDoType_Id = new ToDoType_Id(this.getToDoType().trim());
		    	if (notNull( toDoType_Id.getEntity())){
		    		toDoType= (ToDoType) toDoType_Id.getEntity();
		    	
		    }
		    	Role_Id role_Id = new Role_Id(this.getToDoRole());
		    	if (notNull(role_Id.getEntity())){
		    		toDoRole = role_Id.getEntity();
		    		
		    	}
		    	logger.info("After the retrieveUserFromParameter");
		   
		    }

		    /**
		     * Returns the user group for the trimmed id, or null when the parameter is null or
		     * names no existing group.
		     */
		    private UserGroup validateSoftParameter(String userGroup){
		    	
		    	logger.info("Inside the validateSoftParameter---userGroup---" + userGroup);
		    	UserGroup userGrup =null;
		    	if (notNull(userGroup)){
		    		UserGroup_Id userGroup_Id = new UserGroup_Id(userGroup.trim());
		    		if (notNull( userGroup_Id.getEntity())){
		    			userGrup= userGroup_Id.getEntity();
		    			}
		    	}
		    	
		    	logger.info("After the validateSoftParameter");
		    	return userGrup;
		    }
		    /**
		     * Creates an entry only for a user found in both the user group and the to-do role. It
		     * finds the group member whose id equals user_Id (trimmed, ignoring case), then scans
		     * the role's users for the same id and creates an entry at the first match. The break
		     * ends the role scan, so each matching group member yields at most one entry.
		     */
		    private void retrieveUserFromUserGroup(UserGroup userGroup){
		    	
		    	logger.info("Inside the retrieveUserFromUserGroup");
		    	Set<UserGroupUser> userGroupUserSet = userGroup.getUsers().asSet();
		    	Iterator<UserGroupUser> userGroupUserIterator = userGroupUserSet.iterator();
		    	while (userGroupUserIterator.hasNext()) {
		    		
		    		UserGroupUser userGoupUser = userGroupUserIterator.next();
		    		if (notNull(user_Id) && userGoupUser.getId().getUser().getId().getIdValue().trim().equalsIgnoreCase(user_Id.getIdValue().trim())){
		    			logger.info("Inside the retrieveUserFromUserGroup---user_Id.getIdValue()--" + user_Id.getIdValue());
		    			Set<RoleUser> roleUserSet = toDoRole.getUsers().asSet();
		    			Iterator<RoleUser> toDoRoleuserIterator = roleUserSet.iterator();
		    			
		    			while (toDoRoleuserIterator.hasNext()) {
		    				
		    				RoleUser toDoRoleUser = toDoRoleuserIterator.next();
		    				
		    				if (toDoRoleUser.fetchIdUser().getId().getIdValue().trim().equalsIgnoreCase(user_Id.getIdValue().trim())){
		    	    			
		    					createToDoEntry();
		    					break;
		    	    		}
		    			}
		    		}
		    	}
		    	
		    	logger.info("After the retrieveUserFromUserGroup");
		    }
		    
		    /**
		     * Builds a to-do entry assigned to user_Id, using the to-do role, type and message
		     * from the parameters, then attaches its keys and history.
		     */
		    private void createToDoEntry(){


		    	logger.info("Inside the createToDoEntry");
		    	
		    	String drillKey= null;
		    	String sortKey = null;
		    	ToDoEntry toDoEntry = null;
				BigInteger messageNo = new BigInteger(this.getMessageNumber().trim());
		    	
		    	if (notNull(toDoType)){
		    		
		    		// The drill key and the sort key are both the trimmed case id.
		    		drillKey= toDoCase.getId().getIdValue().trim();
		    		sortKey = toDoCase.getId().getIdValue().trim();
		    		
		    		MessageCategory_Id messageCategory_Id = new MessageCategory_Id(new BigInteger(this.getMessageCategoryId().trim()));
		    		
		    		ToDoEntry_DTO toDoEntry_DTO = new ToDoEntry_DTO();

					toDoEntry_DTO.setToDoTypeId(toDoType.getId());
					toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
					toDoEntry_DTO.setCreationDateTime(getSystemDateTime());
					
					toDoEntry_DTO.setAssignedToUserId(user_Id);
					toDoEntry_DTO.setToDoRoleId(toDoRole.getId());
					toDoEntry_DTO.setMessageId(new Message_Id(messageCategory_Id, messageNo));
					
					// Runtime exceptions propagate unchanged, and checked ones are wrapped in a
					// RuntimeException, so a failure still reaches the caller.
					try {
						toDoEntry = toDoEntry_DTO.newEntity();
						logger.info("After fetching toDoEntry");
						
					} catch (Exception e) {
						e.printStackTrace();
						if (e instanceof RuntimeException) {
							throw (RuntimeException) e;
						}
						throw new RuntimeException(e);
					}
		    	}
		    	if (notNull(toDoEntry)){
		    	
		    	// Each child collection gets a single row at sequence 1: one drill key, one sort
		    	// key, and a CREATED history row for the active context user.
		    	ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
	            drillKeyDto.setKeyValue(drillKey);
	            toDoEntry.getDrillKeyValues().add( drillKeyDto, BigInteger.ONE);
			    
	            ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
	            sortKeyDto.setKeyValue(sortKey);
	            toDoEntry.getSortKeyValues().add( sortKeyDto, BigInteger.ONE);

		    	ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry.getTransactionHistories().newChildDTO();
				transHistDto.setLogType(LogTypeLookup.constants.CREATED);
	            transHistDto.setUserId(getActiveContextUser().getId());
	            toDoEntry.getTransactionHistories().add( transHistDto, BigInteger.ONE);
	            
	          
		    	// Only a case whose case type id equals BILLREVISION, trimmed and ignoring case,
		    	// gets an extra characteristic linking the entry to the case id, followed by
		    	// saveChanges.
		    	if (toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("BILLREVISION")){
		            
		            logger.info("Before saving the toDoEntryCharDto");
		            
		            CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("CASE");
		            // The characteristic key combines the new entry's id, the CASE characteristic
		            // type and a fixed sequence.
		            ToDoEntryCharacteristic_Id toDoEntryCharId = new ToDoEntryCharacteristic_Id(toDoEntry.getId(), characteristicType_Id, BigInteger.TEN);
		            	
		            ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();
		            toDoEntryCharDto.setId(toDoEntryCharId);
		            toDoEntryCharDto.setCharacteristicValueForeignKey1(toDoCase.getId().getIdValue().trim());
		            toDoEntryCharDto.newEntity();
		            
		           saveChanges();
		            logger.info("After saving the toDoEntryCharDto");
		            
		    	}
		    	}
		    	logger.info("After the createToDoEntry");
		    }
		    
		    /**
		     * Joins the account to its service agreements of service type E, and each agreement's
		     * premise to its characteristics of type SDOFICE. It returns the first row's
		     * foreign-key value, or null when no row matches.
		     */
		    String getSdoValue(){
		    	
		    	logger.info("Inside the getSdoValue");
		    	
		    	String sdo = null;
		    	
				 Query query = this.createQuery(" from Account acct, ServiceAgreement sa,ServiceAgreementType serAgreeType,PremiseCharacteristic premChar where acct.id=sa.account and sa.serviceAgreementType.id.saType=serAgreeType.id.saType and serAgreeType.serviceType=:serType "	
						
						+ "and acct.id=:acctId "
						+ "and premChar.id.premise.id=sa.premiseId and premChar.id.characteristicType=:CharType"); 
						query.bindId("acctId", account.getId());
						query.bindId("serType", new ServiceType_Id("E")); 
						query.bindId("CharType", new CharacteristicType_Id("SDOFICE")); 
						query.addResult("sdoValue", "premChar.characteristicValueForeignKey1"); 
				// When several premises match, only the first row returned by the query is used.
				if (query.listSize() > 0) {			
					 
						 sdo = (String)query.firstRow();
						 
						 // A value shorter than three characters makes substring throw
						 // StringIndexOutOfBoundsException; for example, "XYZ105" becomes "105".
						 if (notNull(sdo)){
							// drop the three-character prefix of the characteristic value
							sdo= sdo.substring(3);
							logger.info("getSdoValue---"+ sdo);
						 }
				}
				logger.info("outside the getSdoValue");
				
			    return sdo;
			
		    	

		    }

}
