/*
 * Services a user request chosen by the action in the page header: READ returns an existing user's
 * name, email, division and discom, and INSERT creates a new user. read first copies the header
 * fields into instance fields, and the helper methods read those fields instead of taking
 * parameters, so they only give meaningful results after read has filled them. For an insert,
 * getUserConfiguration collects groups, to do roles, favorite links and a home page for the
 * designation, and insertUserData then creates the user with those links and its characteristics.
 * All results and error texts build up in the shared root element, which read returns.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.file.MessageRepository;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Month;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.UserEnableLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Language;
import com.norritec.base.domain.common.displayProfile.DisplayProfile_Id;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic_DTO;
import com.norritec.base.domain.security.user.UserCharacteristic_Id;
import com.norritec.base.domain.security.user.UserNavigationLink_DTO;
import com.norritec.base.domain.security.user.UserNavigationLink_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroupUser_DTO;
import com.norritec.base.domain.security.userGroup.UserGroupUser_Id;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.role.RoleUser_DTO;
import com.norritec.base.domain.todo.role.RoleUser_Id;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.ccb.domain.security.user.entity.User_DTO;
import com.norritec.cm.domain.interfaces.user.maintananceObj.CcbUser;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// Reads existing users or creates new users with their groups, to do roles, favorite links and characteristics
public class CmCCBUser extends CmCCBUser_Gen {
	//Variable declaration
	Logger logger = LoggerFactory.getLogger(CmCCBUser.class);
	/**
	 * Request values copied from the page header by read; insertUserData, getUserConfiguration and
	 * the validation all depend on them.
	 */
	String userId="";
	String userGroup = "";
	String firstName="";
	String lastName="";
	String emailId="";
	Date expireDt;
	String phoneNum="";
	String div="";
	String discom="";
	String sdoOffice= "";
	List userConfList = new ArrayList();
	/**
	 * Filled by getUserConfiguration; the sets drop duplicate ids, and homepage keeps one value
	 * under the key "homepage".
	 */
	Set userGrps = new HashSet();
	Set todoRoles = new HashSet();
	Set characteristics= new HashSet();
	Set favLinks = new HashSet();
	HashMap homepage = new HashMap(); 
	
	
	String LANG_CODE = "ENG";

	String DISP_PROFILE = "INDIA";
	String DASHBOARDWIDTH ="200";
	NavigationOption_Id HOME_PAGE = new NavigationOption_Id("CI0000001399");
	/**
	 * Copied onto every new user as its to do entry ages, 1 and 5.
	 */
	BigInteger todoRolesAge1 = BigInteger.ONE;
	BigInteger todoRolesAge2 = new BigInteger("5");
	/**
	 * Overwritten by read from the header group; setUserGroup declares its own local of the same
	 * name instead of using this field.
	 */
	UserGroup_Id USR_GRP_ID=null;
	CharacteristicType_Id USERCRDT_CHARTYPE = new CharacteristicType_Id("USRCRDT");
	CharacteristicType_Id DIV_CHARTYPE = new CharacteristicType_Id("DIVISION");
	CharacteristicType_Id DISCOM_CHARTYPE = new CharacteristicType_Id("DISCOM");
	/**
	 * Response element shared by all methods; each one adds its fields here and read returns it.
	 */
	DataElement root = new DataElement();

@Override
protected DataElement read(PageHeader pageHeader) throws ApplicationError {
	//Initialize variables from the page header fields
	String action = pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.ACTION_LBL);
	userId=pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.USER_ID);
	userGroup = pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.USR_GRP_ID);
	firstName=pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.FIRST_NAME);
	lastName=pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.LAST_NAME);
	emailId=pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.EMAILID);
	div=pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.DIVISION_DESCR);
	discom=pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.DISCOM_DESCR);
	phoneNum=pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.CHAR_FLD1);
	sdoOffice=pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.CHAR_FLD2);
	USR_GRP_ID = new UserGroup_Id(userGroup);
	User user=null;

	//Based on the given action, the User requests are serviced here
	if (action.equalsIgnoreCase("READ")) {
		logger.info("READ OPERATION SELECTED...");
		
		User_Id user_Id = new User_Id(userId);
		// An unknown id answers RESPONSE_LBL FALSE and returns at once, without user details.
		if(isNull(user_Id.getEntity())){
			root.put(CmCCBUser_Gen.STRUCTURE.USER_ID, user_Id.getIdValue());
			root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "FALSE");
			root.put(CmCCBUser_Gen.STRUCTURE.ACTION_LBL, action);
			return root;
		}else
			getUserDetails(user_Id);
			// Only reached when the user exists, because the not-found branch has already
			// returned.
			root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "TRUE");
	} else {
		if (action.equalsIgnoreCase("INSERT")) {
		logger.info ("INSERT OPERATION SELECTED...");
		User_Id user_Id = new User_Id(userId);
		// The duplicate check runs before validation, so an existing id returns the duplicate text
		// and nothing is created.
		if(!isNull(user_Id.getEntity()))
			{
			logger.info("User Already exist with this Name" +userId);
			root.put(CmCCBUser_Gen.STRUCTURE.USER_ID, user_Id.getIdValue());
			root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL,"Duplicate Error:User Already exist with this Name"+userId); 
			root.put(CmCCBUser_Gen.STRUCTURE.ACTION_LBL, action);
			return root;
			}
			else
			{
				//Validate phone number and sdo office
			if(!mobilenbrVal(phoneNum,root,sdoOffice)){
				return root;
			}
			logger.info("************ Creating User Account***************");
			user=insertUserData();
			logger.info("************ Created User Account*************** "+user);
		   }
		}else{
			root.put(CmCCBUser_Gen.STRUCTURE.USER_ID, userId);
			root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "Action must be INSERT/READ. ");
			root.put(CmCCBUser_Gen.STRUCTURE.ACTION_LBL, action);
			return root;
		}
	
	}
	root.put(CmCCBUser_Gen.STRUCTURE.ACTION_LBL, action);
	return root;
}

private User insertUserData() {
	User user=null;

	// Must run before the user is built, because it supplies the home page and the sets that
	// decide whether groups, roles and links are created; it filters by discom, which read has
	// already set.
	getUserConfiguration(userGroup);
	//User Defaults
	if (isBlankOrNull(firstName)) {
		addError(MessageRepository.fieldMissing("First Name "));}

	if (isBlankOrNull(lastName)) {
		addError(MessageRepository.fieldMissing("Last Name "));}

	//Insert into User Table 
	try{
		User_DTO userdto = new User_DTO();
		userdto.setDisplayProfileCodeId(new DisplayProfile_Id(DISP_PROFILE));
		if(!isBlankOrNull(emailId)){
			logger.info("email"+emailId);
			userdto.setEmailAddress(emailId);
			root.put(CmCCBUser_Gen.STRUCTURE.EMAILID, emailId);
			}	
		userdto.setFirstName(firstName);
		String homePage =null;
		// A configured home page wins, and a missing or empty one falls back to HOME_PAGE.
		homePage = (String) homepage.get("homepage");
		if(homePage==null || homePage.equalsIgnoreCase("")){
			userdto.setHomeNavigationOptionId(HOME_PAGE);
		}else{
			userdto.setHomeNavigationOptionId(new NavigationOption_Id(homePage.trim()));
			logger.info("homepage****"+homePage);
			}
		userdto.setId(new User_Id(this.userId));
		// The same request id serves as both the user id and the external user id.
		userdto.setExternalUserId(this.userId);
		userdto.setUserEnable(UserEnableLookup.constants.ENABLE_USER);
		userdto.setLanguageId(new Language_Id(LANG_CODE));
		userdto.setLastName(lastName);
		userdto.setToDoEntriesAge1(todoRolesAge1);
		userdto.setToDoEntriesAge2(todoRolesAge2);
		userdto.setDashboardWidth(DASHBOARDWIDTH);
		userdto.setPortalsProfileUserId(new User_Id("TMPLTPP1"));
		user=userdto.newEntity();
		
		root.put(CmCCBUser_Gen.STRUCTURE.USER_ID, this.userId);
		root.put(CmCCBUser_Gen.STRUCTURE.FIRST_NAME, firstName);
		root.put(CmCCBUser_Gen.STRUCTURE.LAST_NAME, lastName);
	}catch(Exception e) {
		logger.info("Error while Insert New Record");
    	addError(MessageRepository.fieldMissing("UserId Not In capital/Error due to Filed Invalid /"));
    }

		// Roles and favorite links hang on the group check, so a designation that resolves roles
		// but no group gets none of them.
		if(userGrps.size()>0) {
			setUserGroup(user);
			setTodoRoles(user);
			setFavLinks(user);
		}
	User_Id userId=user.getId();

	//Record the user creation date as a characteristic
	UserCharacteristic_Id userCharId = new UserCharacteristic_Id(userId,USERCRDT_CHARTYPE,BigInteger.ONE);
	UserCharacteristic_DTO userCharDto= new UserCharacteristic_DTO();
	userCharDto.setAdhocCharacteristicValue(getSystemDateTime().getDate().toString());
	userCharDto.setId(userCharId);
	userCharDto.newEntity();
	// The sdo office is stored as a foreign key value and the phone as adhoc text; postUserChar
	// chooses the column from the flag.
	postUserChar("SDOFICE",userId,sdoOffice,"FKV");
	postUserChar("USERPHNR",userId,phoneNum,"ADV");
	//Writing Div,Discom details to User
	Query charValue = createQuery("from CharacteristicValue cv where cv.id.characteristicType='DIVISION'");
	// flag turns true when div equals, ignoring case, some trimmed DIVISION value; the test sits
	// in the language loop, so only values with at least one language row can match, and an
	// unmatched division is neither stored nor echoed.
	boolean flag = false;
	for(Iterator cVal = charValue.list().iterator(); cVal.hasNext();)
	{
		CharacteristicValue cvId = (CharacteristicValue)cVal.next();

		for (Iterator cValL = cvId.getLanguageEntities().iterator(); cValL.hasNext();) {
			CharacteristicValue_Language cvlId = (CharacteristicValue_Language) cValL.next();
			if (div.equalsIgnoreCase(cvId.getId().getCharacteristicValue().trim())) {
				flag = true;
			}
		}
	}
	if(flag){	
		   UserCharacteristic_Id divUserCharId = new UserCharacteristic_Id(userId,DIV_CHARTYPE,BigInteger.ONE);
		   UserCharacteristic_DTO divUserCharDto= new UserCharacteristic_DTO();
		   divUserCharDto.setCharacteristicValue(div.trim());
		   divUserCharDto.setId(divUserCharId);
		   divUserCharDto.newEntity();
		   //Response Values
		   root.put(CmCCBUser_Gen.STRUCTURE.DIVISION_DESCR, div.trim());
		 }

		// Discom is stored trimmed without any lookup check, while the response below echoes the
		// untrimmed value.
		UserCharacteristic_Id discomUserCharId = new UserCharacteristic_Id(userId,DISCOM_CHARTYPE,BigInteger.ONE);
		UserCharacteristic_DTO discomUserCharDto= new UserCharacteristic_DTO();
		discomUserCharDto.setCharacteristicValue(discom.trim());
		discomUserCharDto.setId(discomUserCharId);
		discomUserCharDto.newEntity();

		//Response Values
		root.put(CmCCBUser_Gen.STRUCTURE.DISCOM_DESCR, discom);
		// Set last, so SUCCESS replaces any earlier RESPONSE_LBL text.
		root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "SUCCESS");
	return user;
}



//Collects the user groups, to do roles, favorite links and home page configured for the designation
public void getUserConfiguration(String userGroup){
	CcbUser userConfId = null;
	// Double the quotes so the designation cannot break out of the literal
	String designation = userGroup == null ? null : userGroup.replace("'", "''");
	// Matches only configuration rows whose designation equals the header group.
	Query userConf = createQuery("from CcbUser user where user.id.designation= '"+designation+"' ");
	for(Iterator i = userConf.list().iterator(); i.hasNext();)
	{   
		  userConfId = (CcbUser)i.next();
		  // Rows with a null lookup add nothing but are still logged below.
		  if(userConfId.fetchIdLookup() != null){
			  if(userConfId.fetchIdLookup().equalsIgnoreCase("USR_GRP")){
				  if(userConfId.getSetting().equalsIgnoreCase("ALL")){
					  userGrps.add(userConfId.fetchIdValue().trim());
				  }else{
					  if(userConfId.getSetting().equalsIgnoreCase(discom)){
						  userGrps.add(userConfId.fetchIdValue().trim());
					  }
				  }
				 
			  }else if(userConfId.fetchIdLookup().equalsIgnoreCase("TODO_ROLE")){
				  if(userConfId.getSetting().equalsIgnoreCase("ALL")){
					  todoRoles.add(userConfId.fetchIdValue().trim());
				  }else{
					  if(userConfId.getSetting().equalsIgnoreCase(discom)){
						  todoRoles.add(userConfId.fetchIdValue().trim());
					  } 
				  }
			
			 } else if(userConfId.fetchIdLookup().equalsIgnoreCase("FAV_LINK")){
				 
				 	// FAV_LINK rows are added whatever their setting.
				 	favLinks.add(userConfId.fetchIdValue().trim());
				
			 } else if(userConfId.fetchIdLookup().equalsIgnoreCase("HOMEPAGE")){
				 
				 	// Each HOMEPAGE row replaces the previous one, so the last row the query
				 	// returns wins.
				 	homepage.put("homepage",userConfId.fetchIdValue().trim());	
			 }
		
		}
	    
		// Logs every row, whatever its lookup.
		logger.info("Designation:- "+userConfId.fetchIdDesignation());
		logger.info("Lookup:- "+userConfId.fetchIdLookup());
		logger.info("Value:- "+userConfId.fetchIdValue());

	}
	
}

private void setUserGroup(User user) {

	String assignedUserGrps = null;
		
	for(Iterator userGrp = userGrps.iterator(); userGrp.hasNext();)
	{
		
		// Every membership gets the same fixed expiration built from these values, and the CM
		// customization owner.
		int year=2100;
		int day=1;
		UserGroup_Id USR_GRP_ID= new UserGroup_Id(userGrp.next().toString().trim());
		UserGroupUser_DTO usrGroupDto= new UserGroupUser_DTO();
		usrGroupDto.setCustomizationOwner(CustomizationOwnerLookup.constants.CM);
		Date exDate =new Date(year,Month.JANUARY,day);
		usrGroupDto.setExpirationDate(exDate);
		usrGroupDto.setId(new UserGroupUser_Id(USR_GRP_ID, user.getId()));
		// Builds a comma separated list in set iteration order, so groups A and B give "A,B" or
		// "B,A"; the id is added before the insert, so a group that fails still appears.
		if(assignedUserGrps==null){
			assignedUserGrps=USR_GRP_ID.getIdValue();
		}else{
			assignedUserGrps=assignedUserGrps+","+USR_GRP_ID.getIdValue();
		}
		
		// A failure on one group is recorded through addError and the loop goes on with the next
		// group.
		try{
		usrGroupDto.newEntity();
		}catch(Exception e) {
			logger.info("Error while Insert New Record");
	    	addError(MessageRepository.fieldMissing("Error due to Invalid field."));
	    }
	}
	root.put(CmCCBUser_Gen.STRUCTURE.USR_GRP_ID, assignedUserGrps);
}

private void setTodoRoles(User user) 
{
	for(Iterator todoRole = todoRoles.iterator(); todoRole.hasNext();)
	{
	// One role link per collected role id; unlike setUserGroup, failures here are not caught.
	RoleUser_Id roleId = new RoleUser_Id(user.getId(),new Role_Id(todoRole.next().toString().trim()));
	RoleUser_DTO roleUserDto = new RoleUser_DTO();
	roleUserDto.setId(roleId);
	roleUserDto.newEntity();
	}
}

private void setFavLinks(User user) 
	{
	// Sort sequences step by ten, giving 10, 20, 30 in the set's iteration order.
	int i=10;
	for(Iterator favLink = favLinks.iterator(); favLink.hasNext();)
	{
		String nav = favLink.next().toString().trim();
		UserNavigationLink_Id linkId = new UserNavigationLink_Id(user.getId(),getNavOption(nav));
		UserNavigationLink_DTO userNavigationLinkDto = new UserNavigationLink_DTO();
		userNavigationLinkDto.setId(linkId);
		userNavigationLinkDto.setSortSequence(new BigInteger(i+""));
		userNavigationLinkDto.newEntity();
		i=i+10;
	}
 }

 private NavigationOption_Id getNavOption(String nav){
	 
	 NavigationOption_Id navOptionId = null;
	// Both names match ignoring case and are rewritten to this exact casing, so "CASEMAINT"
	// becomes "caseMaint"; any other value passes through unchanged.
	if(nav.equalsIgnoreCase("caseMaint")){
		navOptionId = new NavigationOption_Id("caseMaint");
	}else if(nav.equalsIgnoreCase("cmBillRevision")){
		navOptionId = new NavigationOption_Id("cmBillRevision");
	}else{
		navOptionId = new NavigationOption_Id(nav);
	}
	return navOptionId;
}

private void getUserDetails(User_Id user_Id) {
	logger.info("IDM request for USER details for the ID:"+user_Id);
	// read calls this only after it has found the entity, so user is present.
	User user = (User)user_Id.getEntity();
	
	root.put(CmCCBUser_Gen.STRUCTURE.USER_ID, user_Id.getIdValue());
	root.put(CmCCBUser_Gen.STRUCTURE.FIRST_NAME, user.getFirstName());
	root.put(CmCCBUser_Gen.STRUCTURE.LAST_NAME, user.getLastName());
	root.put(CmCCBUser_Gen.STRUCTURE.EMAILID, user.getEmailAddress());

	UserCharacteristic_Id userCharId=null;
	// Division and discom are read at sequence 1, where insertUserData stores them; a missing one
	// is left out of the response.
	userCharId = new UserCharacteristic_Id(user_Id,DIV_CHARTYPE,BigInteger.ONE);
	if(!isNull(userCharId.getEntity()))
	{
	root.put(CmCCBUser_Gen.STRUCTURE.DIVISION_DESCR, userCharId.getEntity().getCharacteristicValue());
	}
	userCharId = new UserCharacteristic_Id(user_Id,DISCOM_CHARTYPE,BigInteger.ONE);
	if(!isNull(userCharId.getEntity()))
	{
	root.put(CmCCBUser_Gen.STRUCTURE.DISCOM_DESCR, userCharId.getEntity().getCharacteristicValue());
	}
}
public void postUserChar(String charName,User_Id userId,String charValue, String charTypeFlg){
    
	logger.info("inside char **********");
	
	
  		// charName is used directly as the characteristic type code, and the sequence is always 1.
  		CharacteristicType_Id charType = new CharacteristicType_Id(charName);
            UserCharacteristic_Id userCharId = new UserCharacteristic_Id(userId,charType,BigInteger.ONE);
            UserCharacteristic_DTO dto = new UserCharacteristic_DTO();
        // The flag picks the value column: DFV sets the characteristic value, ADV the adhoc value,
        // FKV foreign key 1; any other flag creates the characteristic with no value set.
        if (charTypeFlg.equals("DFV")){
        	dto.setCharacteristicValue(charValue);
        	
        }else if (charTypeFlg.equals("ADV")){
        	dto.setAdhocCharacteristicValue(charValue);
        	
        }
        else if (charTypeFlg.equals("FKV")){
        	dto.setCharacteristicValueForeignKey1(charValue);
        	
        }
        dto.setId(userCharId);  
        dto.newEntity();
        
 	
 logger.info("inside char end **********");
}

// Validates the mobile number and sdo office given for the user
public boolean mobilenbrVal(String mobNbr, DataElement root, String sdo){
	   // Checks run in order, and each one after the first runs only while statusValid holds, so
	   // root gets one message: missing number, then non digit or wrong length, then missing sdo.
	   boolean statusValid = true;
	   if (StringUtilities.isEmptyOrNull(mobNbr) ) {  
	    	statusValid=false;
	    	logger.info("***Error:Mobile Number Required***");
	    	root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, " Error:Mobile Number Required");
	    }
	   // For example "12345" fails on length, "98765x3210" fails as non numeric, and ten digits
	   // with an empty sdo fail on the sdo check; the statusValid guard keeps a null number away
	   // from length().
	   if (statusValid && mobNbr.length() == 10) {
		   for(int i=0;i<=mobNbr.length()-1;i++){
	     if (!Character.isDigit(mobNbr.charAt(i)) ){
	    	 statusValid=false;
	    	 logger.info("***numbers are missing in mob Number format***");
	    	 root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, " Error:Mobile Number Should be Numeric");
	    	 break;
	     }}
	  } else if (statusValid) {
		  statusValid=false;
		  logger.info("length of mob number is not 10"+mobNbr);
		  root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, " Error:Mobile Number Length Should be 10");
	 }
	//This is to validate the Sdo character 
	   if ( StringUtilities.isEmptyOrNull(sdo) && statusValid) {
			 statusValid=false;
		    logger.info("***Error:Sdo office Required***");
		    root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, " Error:Sdo office Required");
		} 
      return statusValid;
 }
	
}
