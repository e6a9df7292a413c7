/*
 * When the business object enters a status, invoke reads the object's record by factId and takes
 * the account id from its factDataArea. It then searches the account's access group for the data
 * access role whose id matches the SDO value from getSdoValue. For the first matching role, it
 * checks each data access user of that role. If the user is in the configured user group and in
 * the configured to-do role, and the group membership has not expired, createToDoEntry assigns a
 * to-do entry to that user. The helpers pass their state through instance fields, so
 * setBusinessObject and setBusinessObjectKey must be called before invoke.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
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
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * @AlgorithmComponent ()
 */
public class CmAssignToDoEntryGenericForBOLifeCycleAlgComp_Impl extends CmAssignToDoEntryGenericForBOLifeCycleAlgComp_Gen implements BusinessObjectEnterStatusAlgorithmSpot {
	private static final Logger logger  = LoggerFactory.getLogger(CmAssignToDoEntryGenericForBOLifeCycleAlgComp_Impl.class);

	/**
	 * Set by setBusinessObject. Its id value becomes the root element name of the read request, so
	 * the read targets this same business object type.
	 */
	BusinessObject             factBusinessObj               = null;
	BusinessObjectInstanceKey  bObjectInstanceKey            = null;
	Account                    account                       = null;
	AccessGroup                accessGroup                   = null;
	AccessGroupDataAccessRole  accessGroupDataAccessRole     = null;
	DataAccessRole             dataAccessRole                = null;
	DataAccessUser             dataAccessUser                = null;
	ToDoType                   toDoType                      = null;
	UserGroup                  userGroup                     = null;
	/**
	 * The data access user currently being examined. It is matched against group and role members
	 * and becomes the to-do assignee.
	 */
	User_Id                    user_Id                       = null;
	Role                       toDoRole                      = null;
	/**
	 * Stays null when factId or acctId is blank, which skips the whole role search in invoke.
	 */
	Account_Id                 account_Id                    = null;
	String                     factId;


	

	 	@Override
		public BusinessObjectStatusCode getNextStatus() {
			return null;
		}
	 
		@Override
		public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
			return null;
		}


		@Override
		public boolean getUseDefaultNextStatus() {
			return false;
		}
	 
		@Override
		public void setBusinessObject(BusinessObject businessObject) {
			factBusinessObj = businessObject;
		}
	 
		@Override
		public void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey) {
			bObjectInstanceKey = businessObjectKey;
		}
	 
		@Override
		public void invoke() {
			
			logger.info("Inside CmAssignToDoEntryGenericForBOLifeCycleAlgComp_Impl Invoke");	

			// Not trimmed here. It is trimmed later when it is used as the drill key.
			factId     = bObjectInstanceKey.getString("factId").toString();

			Document factObjReadDocReq		= DocumentHelper.createDocument();

			
			logger.info("bo name *****" +factBusinessObj.getId().getIdValue().trim());
			// The request has one root element, named after the business object id, with a single
			// factId child holding the key value.
			Element reqRoot		= factObjReadDocReq.addElement(factBusinessObj.getId().getIdValue().trim());
			reqRoot.addElement("factId").addText(factId); 

			logger.info("document schema--->"+ factObjReadDocReq.asXML());
			Document factObjReadDocRes = BusinessObjectDispatcher.read(factObjReadDocReq);
			
			Element dataArea       = factObjReadDocRes.getRootElement().element("factDataArea");
			String acctId = dataArea.element("acctId").getText();
			logger.info("Account id is:"+acctId);
			
			
			// Both values must be non-blank before an account id is built.
			if(StringUtilities.notEmptyOrBlank(factId) && StringUtilities.notEmptyOrBlank(acctId)     )
			{
				account_Id = new Account_Id(acctId);
			}

			// Checking the entity as well means an account id with no matching account skips the
			// search.
			if(notNull(account_Id) && notNull(account_Id.getEntity()))
			{
				account = account_Id.getEntity();
				accessGroup = account.getAccessGroup();  

				Set roleSet              = accessGroup.getDataAccessRoles().asSet();
				Iterator roleIterator    = roleSet.iterator();
				while (roleIterator.hasNext()) {
					// Data access role named after the SDO of the account's premise
					DataAccessRole_Id dataAccessRole = new DataAccessRole_Id(getSdoValue());
					accessGroupDataAccessRole =  (AccessGroupDataAccessRole)roleIterator.next();
					if(notNull(dataAccessRole.getEntity()))
					{
						logger.info("dataAccessRole.getEntity() is not null");
						// Role ids are compared ignoring case and surrounding spaces.
						if(accessGroupDataAccessRole.getId().getDataAccessRole().getId().getIdValue().trim().equalsIgnoreCase((dataAccessRole.getEntity().getId().getIdValue().trim())))
						{
							Set userSet 					= accessGroupDataAccessRole.getId().getDataAccessRole().getDataAccessUser().asSet();
							Iterator userIterator		    = userSet.iterator();				 
							while(userIterator.hasNext()) {
								dataAccessUser	=	(DataAccessUser) userIterator.next();
								user_Id	       	=  dataAccessUser.getId().getUserId();
								logger.info("---user_Id---"+user_Id.getIdValue());
								retrieveUserFromParameter();
								if(notNull(userGroup)) {
									retrieveUserFromUserGroup(userGroup);
								}
								logger.info("After the retrieveUser");									
							}
							// Only the first access group role that matches the SDO is processed.
							break;
						}
					}
				}
				logger.info("After CmAssignToDoEntryGenericAlgComp_Impl Invoke");			      
			}
		}

		/***************************************
		 * This method will retrieve user details if user is defined as parameter in algo
		 ***************************************/
		private  void retrieveUserFromParameter(){
			logger.info("Inside the retrieveUserFromParameter");
			// Null when the parameter names no existing user group. In that case
			// retrieveUserFromUserGroup is not called for this user.
			userGroup = validateSoftParameter(getUserGroup());  
			ToDoType_Id toDoType_Id =	new ToDoType_Id(getToDoType().trim());
			if(notNull(toDoType_Id.getEntity()))
			{
				toDoType = (ToDoType) toDoType_Id.getEntity();
			}
			// Unlike the type and group parameters, the role parameter is used without trimming.
			Role_Id role_Id =	new Role_Id(getToDoRole());
			if(notNull(role_Id.getEntity()))
			{
				toDoRole = role_Id.getEntity();
			}
			logger.info("After the retrieveUserFromParameter");	
		}


		/***************************************
		 * This method will validate user profile group soft parameter
		 ***************************************/
		private  UserGroup validateSoftParameter(String userGroup){
			logger.info("Inside the validateSoftParameter---userGroup---"+userGroup);
			UserGroup group = null;
			// Returns null both for a null name and for a name with no matching user group.
			if(notNull(userGroup)) {
				UserGroup_Id userGroup_Id =	new UserGroup_Id(userGroup.trim());
				if(notNull(userGroup_Id.getEntity())) {
					group = userGroup_Id.getEntity();
				}
			}
			logger.info("After the validateSoftParameter");
			return group;
		}

		/***************************************
		 * This method will retrieve user details if user is based on user group entity
		 * @param userGroup
		 ***************************************/
		private  void retrieveUserFromUserGroup(UserGroup userGroup){
			logger.info("Inside the retrieveUserFromUserGroup");
			Set userSet = userGroup.getUsers().asSet();
			Iterator userIterator = userSet.iterator();
			while(userIterator.hasNext()) {
				UserGroupUser user	=	(UserGroupUser) userIterator.next();
				// Only the group member who is the current data access user goes on to the role
				// check.
				if(notNull(user_Id) && user.getId().getUser().getId().getIdValue().trim().equalsIgnoreCase(user_Id.getIdValue().trim())){
					logger.info("Inside the retrieveUserFromUserGroup---user_Id.getIdValue()--"+user_Id.getIdValue());

					Set toDoRoleUsers 			= toDoRole.getUsers().asSet();
					Iterator toDoRoleuserIterator= toDoRoleUsers.iterator();
					while(toDoRoleuserIterator.hasNext()) {
						RoleUser toDoRoleUser = (RoleUser) toDoRoleuserIterator.next();
						if(toDoRoleUser.fetchIdUser().getId().getIdValue().trim().equalsIgnoreCase(user_Id.getIdValue().trim())) {
							// A membership expiring on the process date compares as 0 and still
							// gets an entry. One expiring a day earlier compares below 0 and is
							// skipped.
							if(user.getExpirationDate().compareTo(this.getProcessDateTime().getDate()) >= 0) {
								createToDoEntry();
							}
							// The search stops at the first role user who matches, whether or not
							// an entry was created.
							break;
						}
					}
				}
			}
			logger.info("After the retrieveUserFromUserGroup");
		}

		/**************************************************
		 * This method will create to do entry for the user/user has its respective user group
		 ***************************************************/
		private  void createToDoEntry() {
			logger.info("Inside the createToDoEntry");
			String drillKey                   	 = null;
			String sortKey                       = null;
			ToDoEntry toDoEntry                  = null;
			// A message number that is not numeric makes the BigInteger constructor throw
			// NumberFormatException.
			BigInteger messageNo                 = new BigInteger(getMessageNumber().trim());
			if(notNull(toDoType)) {
				drillKey 			= factId.trim();
				sortKey             = account_Id.getIdValue().trim();


				MessageCategory_Id messageCategory_Id = new MessageCategory_Id(new BigInteger(getMessageCategoryId().trim()));
				ToDoEntry_DTO toDoEntry_DTO = new ToDoEntry_DTO();
				toDoEntry_DTO.setToDoTypeId(toDoType.getId());
				// The entry starts in the being-worked-on state, assigned directly to the matched
				// user under the configured role.
				toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
				toDoEntry_DTO.setCreationDateTime(getSystemDateTime());
				toDoEntry_DTO.setAssignedToUserId(user_Id);
				toDoEntry_DTO.setToDoRoleId(toDoRole.getId());

				// Built from both parameters. For example, "90000" and "100" give a message id
				// with category 90000 and number 100.
				toDoEntry_DTO.setMessageId(new Message_Id(messageCategory_Id,messageNo));
				try {
					toDoEntry = toDoEntry_DTO.newEntity();
					logger.info("After fetching toDoEntry");
				} catch (Exception e) {	
					// The stack trace is printed and the same exception is rethrown, so a failed
					// creation still reaches the caller.
					e.printStackTrace();
					throw e;
				}			
			}

			if(notNull(toDoEntry)) {
				// The drill key holds the factId, at sequence 1.
				ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
				drillKeyDto.setKeyValue(drillKey);				
				toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.ONE);


				// The sort key holds the account id, also at sequence 1.
				ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
				sortKeyDto.setKeyValue(sortKey);				
				toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.ONE);


				ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry.getTransactionHistories().newChildDTO();
				// The history records the creation as done by the active context user.
				transHistDto.setLogType(LogTypeLookup.constants.CREATED);
				transHistDto.setUserId(getActiveContextUser().getId());
				toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.ONE);
			}

			logger.info("After the createToDoEntry");
		}

		/*****************************************************
		 * This method is to get the SDO value of consumer premise
		 * @return the SDO value without its first three characters, or null
		 ******************************************************/
		String getSdoValue() {
			logger.info("Inside the getSdoValue");
			String sdo=null;
			// Joins the account to its service agreements of the bound service type. It then looks
			// up the characteristics of each agreement's premise that have the bound
			// characteristic type.
			Query query = createQuery(" from Account acct, ServiceAgreement sa,ServiceAgreementType serAgreeType,PremiseCharacteristic premChar where acct.id=sa.account"+
					" and sa.serviceAgreementType.id.saType=serAgreeType.id.saType"+
					" and serAgreeType.serviceType=:serType and acct.id=:acctId and premChar.id.premise.id=sa.premiseId"+
					" and premChar.id.characteristicType=:CharType");  

			query.bindId("acctId", account.getId());
			query.bindId("serType", new ServiceType_Id("E"));
			query.bindId("CharType", new CharacteristicType_Id("SDOFICE"));
			// The single result column is the characteristic's first foreign key value.
			query.addResult("sdoValue", "premChar.characteristicValueForeignKey1");

			// When several rows match, only the first one is used.
			if(query.listSize() > 0) {
				sdo=(String)query.firstRow();
				if(notNull(sdo)){
					// For example, "ABC123" becomes "123".
					sdo		=sdo.substring(3);
					logger.info("getSdoValue---"+sdo);	
				}
			}
			logger.info("outside the getSdoValue");
			return sdo;

		}

}
