/*
 * Handles a user-provisioning request carried in a page header. read copies the header values into
 * instance fields, then dispatches on the action value to create, update or view a user. Creating
 * builds the user, a membership in one fixed user group that holds the expiry date, a
 * creation-date characteristic and optional location and phone characteristics. Updating changes
 * only the values supplied, and viewing reads them back. Every path writes what it stored or found
 * into the shared root element, which read returns as the response. The helpers take their inputs
 * from the fields, so read must fill them before any helper runs.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.batch.file.MessageRepository;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.displayProfile.DisplayProfile_Id;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.UserCharacteristic_DTO;
import com.norritec.base.domain.security.user.UserCharacteristic_Id;
import com.norritec.base.domain.security.user.User_DTO;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroupUser_DTO;
import com.norritec.base.domain.security.userGroup.UserGroupUser_Id;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmUserFromSSO extends CmUserFromSSO_Gen {
	Logger logger = LoggerFactory.getLogger(CmUserFromSSO.class);
	/**
	 * Request values filled by read from the header and consumed by the helper methods, which do
	 * not receive them as arguments.
	 */
	String userId = ""; String firstName = ""; String lastName = "";String emailId = ""; Date expireDt; String phoneNum = "";
	String circle = ""; String div = ""; String subdiv = ""; String zone = ""; String discom = "";
	/**
	 * Fixed values applied to every newly inserted user: language, display profile, home
	 * navigation option, the two to-do age thresholds (1 and 5), and the user group the membership
	 * is created in.
	 */
	String LANG_CODE = "ENG"; String DISP_PROFILE = "INDIA";
	NavigationOption_Id HOME_PAGE = new NavigationOption_Id("CI0000000574");
    java.math.BigInteger todoRolesAge1 = BigInteger.ONE; java.math.BigInteger todoRolesAge2 = new BigInteger("5");
    UserGroup_Id USR_GRP_ID = new UserGroup_Id("SDO");
    
    /**
     * Characteristic types that store the location values, phone number and creation date. This
     * code only reads and writes sequence 1 of each type.
     */
    CharacteristicType_Id CIRCLE_CHARTYPE = new CharacteristicType_Id("SSO-CIR");    
    CharacteristicType_Id DIV_CHARTYPE = new CharacteristicType_Id("SSO-DIV");
    CharacteristicType_Id SUBDIV_CHARTYPE = new CharacteristicType_Id("SSO-SDIV");
    CharacteristicType_Id ZONE_CHARTYPE = new CharacteristicType_Id("SSO-ZONE");
    CharacteristicType_Id DISCOM_CHARTYPE = new CharacteristicType_Id("SSO-DISC");
    CharacteristicType_Id PHNUM_CHARTYPE = new CharacteristicType_Id("USERPHNR");
    CharacteristicType_Id USERCRDT_CHARTYPE = new CharacteristicType_Id("USRCRDT");
    
    /**
     * Response element filled by the helpers and returned by read. It is created with the object,
     * not inside read.
     */
    DataElement root = new DataElement();

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
				
    	logger.info("***User Data    From IDM to CCB****");

    	// The action selects the branch below. It is matched case-insensitively, so "insert" and
    	// "Insert" both take the INSERT path.
    	String action = pageHeader.get(STRUCTURE.HEADER.ACTIONS_LBL);
	userId = pageHeader.get(STRUCTURE.HEADER.USER_ID);
	firstName = pageHeader.get(STRUCTURE.HEADER.FIRST_NAME); 
	lastName = pageHeader.get(STRUCTURE.HEADER.LAST_NAME);
		emailId = pageHeader.get(STRUCTURE.HEADER.EMAILID); 
	expireDt = pageHeader.get(STRUCTURE.HEADER.EXPIRE_DT);
	circle = pageHeader.get(STRUCTURE.HEADER.CIRCLE_DESCR);
	div = pageHeader.get(STRUCTURE.HEADER.DIVISION_DESCR);
	subdiv = pageHeader.get(STRUCTURE.HEADER.SUBDIV_DESCR);
	zone = pageHeader.get(STRUCTURE.HEADER.ZONE_DESCR);
	discom = pageHeader.get(STRUCTURE.HEADER.DISCOM_DESCR);
    phoneNum = pageHeader.get(STRUCTURE.HEADER.PHONE);
	User user = null;
		if(action.equalsIgnoreCase("INSERT")){
    User_Id user_Id = new User_Id(userId);
			
    		// A non-null entity for the requested id means a user already exists, which is
    		// reported as a duplicate-record error.
    		if(!isNull(user_Id.getEntity())){
    			logger.info("Duplicate Error:User Already exist with this Name"+userId);    			
    			addError(MessageRepository.duplicateRecordError((EntityId)user_Id));
    		}	    	
    		user = insertUserData();
    		logger.info("--(IDM-->CCB) user Inserted"+user);
    		  	
    	}else if(action.equalsIgnoreCase("UPDATE")){
    		User_Id user_Id = new User_Id(userId);

			// UPDATE and VIEW both need the user to exist. If it does not, an invalid UserId is
			// reported and the helper is not called.
			if(isNull(user_Id.getEntity())){
    			addError(MessageRepository.fieldInvalid(" UserId "+userId));
    		}else{
    			updateUserDetails(user_Id);
    			logger.info("--(IDM-->CCB) User Updated"+user_Id);
    		}
    	}else if(action.equalsIgnoreCase("VIEW")){
    		User_Id user_Id = new User_Id(userId);
    		if(isNull(user_Id.getEntity())){
    			addError(MessageRepository.fieldInvalid(" UserId "+userId));
    		}else{
    			getUserDetails(user_Id);
    		}
    	}else{
    		// Any other action value gets an error that names the three accepted actions.
    		addError(MessageRepository.fieldInvalid("(Action must be INSERT/UPDATE/VIEW) Action "));
    	}
		
		// root holds only the fields the chosen branch put into it, plus RESPONSE_LBL set to
		// SUCCESS when an insert or update reaches its end.
		return root;
	}

    /**
     * Creates the user from the header fields, then the group membership carrying the expiry date,
     * a creation-date characteristic and the optional characteristics, and echoes each stored
     * value into root. First and last name are checked as required, while email is set only when
     * it is non-blank.
     */
    private User insertUserData() {
	User user = null;
    	
    	if (isBlankOrNull(firstName)){
    		addError(MessageRepository.fieldMissing("First Name "));
    	}
    	if (isBlankOrNull(lastName)){
    		addError(MessageRepository.fieldMissing("Last Name "));
    	}

    // Display profile, language, home page and to-do ages come from the fixed fields, not the
    // request. Any exception while building or saving the entity is logged and reported as a field
    // error instead of being propagated.
    try{
    		User_DTO userdto = new User_DTO();
				userdto.setDisplayProfileCodeId(new DisplayProfile_Id(DISP_PROFILE));
				if (!isBlankOrNull(emailId)){				
					userdto.setEmailAddress(emailId);
					root.put(STRUCTURE.EMAILID, emailId);
				}				
				userdto.setFirstName(firstName); 
				userdto.setHomeNavigationOptionId(HOME_PAGE);
				userdto.setId((EntityId) new User_Id(this.userId));
				userdto.setLanguageId(new Language_Id(LANG_CODE));
				userdto.setLastName(lastName);
				userdto.setToDoEntriesAge1(todoRolesAge1);
				userdto.setToDoEntriesAge2(todoRolesAge2);
				user = userdto.newEntity();
                root.put(STRUCTURE.FIRST_NAME, firstName);
				root.put(STRUCTURE.LAST_NAME, lastName);		
		}catch(Exception e){
  			logger.info("Error while Insert New Record");
  			addError(MessageRepository.fieldMissing("UserId Not In capital/Error due to Filed Invalid /"));
  				}
		// The expiry date is checked because it becomes the expiration of the group membership
		// created below.
		if(expireDt == null || isNull(expireDt)){
			addError(MessageRepository.fieldInvalid("Expiry Date"));
		}	
    	
    User_Id userId = user.getId();
		UserGroupUser_DTO usrGroupDto = new UserGroupUser_DTO();
			usrGroupDto.setCustomizationOwner(CustomizationOwnerLookup.constants.CM);
			usrGroupDto.setExpirationDate(expireDt);
			// The membership id pairs the fixed group with the new user's id.
			usrGroupDto.setId((EntityId) new UserGroupUser_Id(USR_GRP_ID, user.getId()));
    root.put(STRUCTURE.USER_ID, userId.getIdValue());			
	try {
		usrGroupDto.newEntity();
        root.put(STRUCTURE.EXPIRE_DT,expireDt);		
			}catch(Exception e){
				logger.info("Error while Insert New Record");
				addError(MessageRepository.fieldMissing("Error due to Filed Invalid"));
			}	
				// Setting user created date in user charcteristics
				
		UserCharacteristic_Id userCharId = new UserCharacteristic_Id(userId, USERCRDT_CHARTYPE,BigInteger.ONE);
		UserCharacteristic_DTO userCharDto = new UserCharacteristic_DTO();
				// The creation date is stored as the string form of the date part of the system
				// date-time, under the creation-date characteristic at sequence 1.
				userCharDto.setAdhocCharacteristicValue(getSystemDateTime().getDate().toString());
				userCharDto.setId((EntityId) userCharId);	
				userCharDto.newEntity();
			
			// Runs after the user exists, because each characteristic id is built from the user
			// id.
			setUserCharacteristics(user);
		root.put(STRUCTURE.RESPONSE_LBL, "SUCCESS");
			return user;
    }
	
    /**
     * Creates or updates up to six characteristics: circle, division, subdivision, zone, discom
     * and phone, each at sequence 1. For a non-blank value it creates the characteristic if none
     * exists. Otherwise it loads the existing one, sets the new value on its DTO and writes it
     * back with setDTO. Blank or null values leave any stored characteristic unchanged and are not
     * echoed into root. Both insert and update use this method.
     */
    private void setUserCharacteristics(User user) {
    	UserCharacteristic_Id userCharId = null; UserCharacteristic_DTO userCharDto = null; 
    	UserCharacteristic userChar = null;
    	try{
    	 User_Id userId = user.getId();
    	 System.out.println(" inside Characteristics ");
    		// Example: circle "C1" with no stored SSO-CIR row creates one holding C1. A later
    		// request with circle "C2" takes the else branch and overwrites the stored value with
    		// C2.
    		if(!isBlankOrNull(circle)){
    			userCharId = new UserCharacteristic_Id(userId, CIRCLE_CHARTYPE, BigInteger.ONE);
    			 if(isNull(userCharId.getEntity())){
					 userCharDto = new UserCharacteristic_DTO();
					 userCharDto.setAdhocCharacteristicValue(circle);	
					 userCharDto.setId((EntityId) userCharId);
					 userCharDto.newEntity();
					 root.put(STRUCTURE.CIRCLE_DESCR, circle);					 
				 }else{
					 userChar = userCharId.getEntity();
					 userCharDto = userChar.getDTO();
					 userCharDto.setId((EntityId) userCharId);
					 userCharDto.setAdhocCharacteristicValue(circle);
					 userChar.setDTO((DataTransferObject) userCharDto);
					 root.put(STRUCTURE.CIRCLE_DESCR, circle);
					 
				 }
    		}
    		if(!isBlankOrNull(div)){
    			 userCharId = new UserCharacteristic_Id(userId, DIV_CHARTYPE, BigInteger.ONE);
    			 if(isNull(userCharId.getEntity())){
					 userCharDto = new UserCharacteristic_DTO();
					 userCharDto.setAdhocCharacteristicValue(div);
					 userCharDto.setId((EntityId) userCharId);
					 userCharDto.newEntity();
					 root.put(STRUCTURE.DIVISION_DESCR, div);
				 }else{
					 userChar = userCharId.getEntity();
					 userCharDto = userChar.getDTO();
					 userCharDto.setId((EntityId) userCharId);
					 userCharDto.setAdhocCharacteristicValue(div);
					 userChar.setDTO((DataTransferObject) userCharDto);	
					 root.put(STRUCTURE.DIVISION_DESCR, div);
				 }
    		}
    		if(!isBlankOrNull(subdiv)){
    			 userCharId = new UserCharacteristic_Id(userId, SUBDIV_CHARTYPE, BigInteger.ONE);
    			 if(isNull(userCharId.getEntity())){
					 userCharDto = new UserCharacteristic_DTO();
					 userCharDto.setAdhocCharacteristicValue(subdiv);
					 userCharDto.setId((EntityId) userCharId);
					 userCharDto.newEntity();
					 root.put(STRUCTURE.SUBDIV_DESCR, subdiv);
				 }else{
					 userChar = userCharId.getEntity();
					 userCharDto = userChar.getDTO();
					 userCharDto.setId((EntityId) userCharId);
					 userCharDto.setAdhocCharacteristicValue(subdiv);
					 userChar.setDTO((DataTransferObject) userCharDto);	
					 root.put(STRUCTURE.SUBDIV_DESCR, subdiv);
				 }
    		}
    		if(!isBlankOrNull(zone)){
    			 userCharId = new UserCharacteristic_Id(userId, ZONE_CHARTYPE, BigInteger.ONE);
    			 if(isNull(userCharId.getEntity())){
					 userCharDto = new UserCharacteristic_DTO();
					 userCharDto.setAdhocCharacteristicValue(zone);
					 userCharDto.setId((EntityId) userCharId);
					 userCharDto.newEntity();
					 root.put(STRUCTURE.ZONE_DESCR, zone);
				 }else{
					 userChar = userCharId.getEntity();
					 userCharDto = userChar.getDTO();
					 userCharDto.setId((EntityId) userCharId);
					 userCharDto.setAdhocCharacteristicValue(zone);
					 userChar.setDTO((DataTransferObject) userCharDto);	
					 root.put(STRUCTURE.ZONE_DESCR, zone);
				 }
    		}
    		if(!isBlankOrNull(discom)){
    			 userCharId = new UserCharacteristic_Id(userId, DISCOM_CHARTYPE, BigInteger.ONE);
    			 if(isNull(userCharId.getEntity())){
					 userCharDto = new UserCharacteristic_DTO();
					 userCharDto.setAdhocCharacteristicValue(discom);
					 userCharDto.setId((EntityId) userCharId);
					 userCharDto.newEntity();
					 root.put(STRUCTURE.DISCOM_DESCR, discom);
				 }else{
					 userChar = userCharId.getEntity();
					 userCharDto = userChar.getDTO();
					 userCharDto.setId((EntityId) userCharId);
					 userCharDto.setAdhocCharacteristicValue(discom);
					 userChar.setDTO((DataTransferObject) userCharDto);	
					 root.put(STRUCTURE.DISCOM_DESCR, discom);
				 }
    		}
    		// The phone number follows the same create-or-update rule as the location values.
    		if(!isBlankOrNull(phoneNum)){
    			userCharId = new UserCharacteristic_Id(userId, PHNUM_CHARTYPE, BigInteger.ONE);
    			 if(isNull(userCharId.getEntity())){
					 userCharDto = new UserCharacteristic_DTO();
					 userCharDto.setAdhocCharacteristicValue(phoneNum);
					 userCharDto.setId((EntityId) userCharId);
					 userCharDto.newEntity();
					 root.put(STRUCTURE.PHONE, phoneNum);					
				 }else{
					 userChar = userCharId.getEntity();
					 userCharDto = userChar.getDTO();
					 userCharDto.setId((EntityId) userCharId);
					 userCharDto.setAdhocCharacteristicValue(phoneNum);
					 userChar.setDTO((DataTransferObject) userCharDto);	
					 root.put(STRUCTURE.PHONE, phoneNum);
				 }
    		}
				}catch(Exception e){
				// One try block covers all six characteristics, so an exception in one skips the
				// ones after it and is reported as a single field error.
				logger.info("Error while Insert New Record");
				addError(MessageRepository.fieldMissing("Error due to Filed"));
    	}
		}
	
    /**
     * Partial update: only a non-blank email, first name or last name replaces the stored value,
     * and only those values are echoed into root. Example: firstName blank and lastName "B"
     * changes just the last name, so root gets USER_ID, LAST_NAME, any supplied characteristics,
     * and RESPONSE_LBL.
     */
    private void updateUserDetails(User_Id user_Id) {
    	User user = (User)user_Id.getEntity();    	
		root.put(STRUCTURE.USER_ID, user_Id.getIdValue());
		User_DTO userDto = user.getDTO();
		userDto.setId((EntityId) user.getId());		
		
		if (!isBlankOrNull(emailId)){				
			userDto.setEmailAddress(emailId);
			root.put(STRUCTURE.EMAILID, emailId);
		}
		if (!isBlankOrNull(firstName)) {			
			userDto.setFirstName(firstName);
			root.put(STRUCTURE.FIRST_NAME, firstName);
		}
		if(!isBlankOrNull(lastName)) {	
			userDto.setLastName(lastName);
			root.put(STRUCTURE.LAST_NAME, lastName);
		}
		user.setDTO((DataTransferObject)userDto);			

		setUserCharacteristics(user);		
		// The expiry date changes only when the membership in the fixed group already exists and a
		// date was sent. Update never creates the membership.
		UserGroupUser_Id userGroupId = new UserGroupUser_Id(USR_GRP_ID, user.getId());
		if(!isNull(userGroupId.getEntity())){
			if (expireDt != null && !isNull(expireDt)){
				UserGroupUser usergroupUser=userGroupId.getEntity();
				UserGroupUser_DTO usergroupUser_DTO=usergroupUser.getDTO();					
				usergroupUser_DTO.setId((EntityId) userGroupId);
				usergroupUser_DTO.setExpirationDate(expireDt);				
				usergroupUser.setDTO((DataTransferObject)usergroupUser_DTO);
				root.put(STRUCTURE.EXPIRE_DT, expireDt);
			}
		}
		root.put(STRUCTURE.RESPONSE_LBL, "SUCCESS");
    }
	
    /**
     * Returns the stored name and email, each sequence-1 characteristic that exists, and the
     * membership expiration date. A missing characteristic or membership simply leaves that field
     * out of root. Unlike insert and update, this path sets no RESPONSE_LBL.
     */
    private void getUserDetails(User_Id user_Id) {
    	logger.info("IDM request for USER details for the ID:"+user_Id);
    	User user = (User)user_Id.getEntity();
    	root.put(STRUCTURE.USER_ID, user_Id.getIdValue());
		root.put(STRUCTURE.FIRST_NAME, user.getFirstName());
		root.put(STRUCTURE.LAST_NAME, user.getLastName());	
		root.put(STRUCTURE.EMAILID, user.getEmailAddress());
		
		UserCharacteristic_Id userCharId = null;		
			
		userCharId = new UserCharacteristic_Id(user_Id, CIRCLE_CHARTYPE, BigInteger.ONE);
		if(!isNull(userCharId.getEntity())){
			root.put(STRUCTURE.CIRCLE_DESCR, userCharId.getEntity().getAdhocCharacteristicValue());
		}
		userCharId = new UserCharacteristic_Id(user_Id, DIV_CHARTYPE, BigInteger.ONE);
		if(!isNull(userCharId.getEntity())){
			root.put(STRUCTURE.DIVISION_DESCR, userCharId.getEntity().getAdhocCharacteristicValue());
		}
		userCharId = new UserCharacteristic_Id(user_Id, SUBDIV_CHARTYPE, BigInteger.ONE);
		if(!isNull(userCharId.getEntity())){
			root.put(STRUCTURE.SUBDIV_DESCR, userCharId.getEntity().getAdhocCharacteristicValue());
		}
		userCharId = new UserCharacteristic_Id(user_Id, ZONE_CHARTYPE, BigInteger.ONE);
		if(!isNull(userCharId.getEntity())){
			root.put(STRUCTURE.ZONE_DESCR, userCharId.getEntity().getAdhocCharacteristicValue());
		}
		userCharId = new UserCharacteristic_Id(user_Id, DISCOM_CHARTYPE, BigInteger.ONE);
		if(!isNull(userCharId.getEntity())){
			root.put(STRUCTURE.DISCOM_DESCR, userCharId.getEntity().getAdhocCharacteristicValue());
		}
		 userCharId = new UserCharacteristic_Id(user_Id, PHNUM_CHARTYPE, BigInteger.ONE);
		 if(!isNull(userCharId.getEntity())){
		 root.put(STRUCTURE.PHONE, userCharId.getEntity().getAdhocCharacteristicValue());
		 }	
			 		 
		UserGroupUser_Id userGroupId = new UserGroupUser_Id(USR_GRP_ID, user.getId());
		if(!isNull(userGroupId.getEntity())){
			root.put(STRUCTURE.EXPIRE_DT, userGroupId.getEntity().getExpirationDate());
		}		
	}
}
