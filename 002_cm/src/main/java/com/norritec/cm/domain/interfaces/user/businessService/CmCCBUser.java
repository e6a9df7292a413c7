/*
 * Handles an identity-management request for one user, chosen by the header's action label. READ
 * copies an existing user's names, email, division and discom into the response, and INSERT
 * creates a new user. Insertion loads the group's configuration rows into the instance sets,
 * validates the request, creates the user entity, and then attaches user groups, to-do roles,
 * favorite links and three characteristics. Every step writes into the shared root element, so a
 * later step can overwrite the response label set by an earlier one. read must run first because
 * it fills the header fields that all the other methods use.
 */
package com.norritec.cm.domain.interfaces.user.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Month;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.displayProfile.DisplayProfile_Id;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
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
import com.norritec.ccb.domain.security.user.entity.User;
import com.norritec.ccb.domain.security.user.entity.User_DTO;
import com.norritec.cm.domain.interfaces.user.maintananceObj.CcbUser;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This business service is to create a minimal user with user group, todo roles and characteristic type.
 * BS accepts new user creation also. If user already exist in database attempt to create the same user will
 * generate the duplicate error message.
 * 
 * Sample Input
  <?xml version="1.0" encoding="UTF-8"?>
  <message><idmRequest>
    <header>
	   USER_ID>USERTEST_1</USER_ID>
       <FIRST_NAME>Jane</FIRST_NAME>
       <LAST_NAME>Doe</LAST_NAME>
       <EMAILID>jane.doe@mail.example</EMAILID>
       <discom_descr>DHBVN</discom_descr>
	   <action_lbl>INSERT</action_lbl>
    </header>
  </idmRequest>
  </message>
 */
public class CmCCBUser extends CmCCBUser_Gen {

	
	Logger logger = LoggerFactory.getLogger(CmCCBUser.class);
	
	String userId = "";
	String userGroup = "";
	String firstName = "";
	String lastName = "";
	String emailId = "";
	com.norritec.base.api.datatypes.Date expireDt;
	String phoneNum = "";
	String div = "";
	String discom = "";
	
	List userConfList = new ArrayList();
	/**
	 * Filled by getUserConfiguration from the group's configuration rows. As sets they drop
	 * duplicate IDs and give no fixed iteration order.
	 */
	Set userGrps= new HashSet();
	Set todoRoles= new HashSet();
	Set characteristics= new HashSet();
	Set favLinks= new HashSet();
	/**
	 * Holds at most one entry, under the key homepage, taken from the last HOMEPAGE row.
	 * insertUserData falls back to HOME_PAGE when it is absent or empty.
	 */
	HashMap homepage = new HashMap();
	
	//Required fields
	String LANG_CODE="ENG";
	String DISP_PROFILE="INDIA";
	String DASHBOARDWIDTH = "200";
	NavigationOption_Id HOME_PAGE = new NavigationOption_Id("CI0000001399");
	/**
	 * Both to-do entry age values are written unchanged into every user this class creates.
	 */
	BigInteger todoRolesAge1 = BigInteger.ONE;
	BigInteger todoRolesAge2 = new BigInteger("5");
	UserGroup_Id USR_GRP_ID = null ;
	/**
	 * Template user ID taken from the last TEMP_USER configuration row. It stays null until
	 * getUserConfiguration runs, and insertion fails while it is blank.
	 */
	String TEMP_USER;
	CharacteristicType_Id USERCRDT_CHARTYPE=new CharacteristicType_Id("USRCRDT");
	CharacteristicType_Id DIV_CHARTYPE=new CharacteristicType_Id("DIV");
	CharacteristicType_Id DISCOM_CHARTYPE=new CharacteristicType_Id("DISCOM");

	/**
	 * Response being built. Every method in this class writes into it, and read returns it.
	 */
	DataElement root = new DataElement();
	/**
	 * Set by setUserGroup when any group membership fails. It keeps insertUserData from
	 * overwriting that failure message with SUCCESS.
	 */
	boolean userGrpFailed = false;


	/**
	 * Copies all header fields into the instance fields, then refuses every action when one of the
	 * three characteristic types is missing. For READ, the label is TRUE with the user's details
	 * when the ID exists, and FALSE otherwise. For INSERT, an existing ID gives a duplicate error;
	 * otherwise insertUserData builds the user and sets the label itself. Any other action,
	 * compared ignoring case, gets the INSERT/READ message.
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		
		String action = "";
		action = pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.ACTION_LBL);
		userId = pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.USER_ID);
		userGroup = pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.USR_GRP_ID);
		firstName = pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.FIRST_NAME);
		lastName = pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.LAST_NAME);
		emailId = pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.EMAILID);
		div = pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.DIVISION_DESCR);
		discom = pageHeader.get(CmCCBUser_Gen.STRUCTURE.HEADER.DISCOM_DESCR);
		USR_GRP_ID = new UserGroup_Id(userGroup);
		
		// All three types must exist because insertion creates one characteristic of each type and
		// READ looks up DIV and DISCOM.
		if (isNull(USERCRDT_CHARTYPE.getEntity()) || isNull(DIV_CHARTYPE.getEntity()) || isNull(DISCOM_CHARTYPE.getEntity())){
			root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "Char Type USRCRDT or DIV or DISCOM missing in CCB.");
			return root;
		}
		
		User user = null;
		
		//Select Option
		if (action.equalsIgnoreCase("READ")){
			logger.info("READ OPERATION SELECTED...");
			User_Id user_Id = new User_Id(userId);
			if (isNull(user_Id.getEntity())){ 
				root.put(CmCCBUser_Gen.STRUCTURE.USER_ID, user_Id.getIdValue());
				root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "FALSE");
				root.put(CmCCBUser_Gen.STRUCTURE.ACTION_LBL, action);
				return root;
			} else{
					getUserDetails(user_Id);
					root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "TRUE");
					return root;
				}
		} else if (action.equalsIgnoreCase("INSERT")){
			logger.info("INSERT OPERATION SELECTED...");
			//Check for the user
			User_Id user_Id = new User_Id(userId);
				if (!isNull(user_Id.getEntity())){
					logger.info("User Already exist with this Name"+userId);
					root.put(CmCCBUser_Gen.STRUCTURE.USER_ID, user_Id.getIdValue());
					root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "Duplicate Error:User Already exist with this Name"+userId );
					root.put(CmCCBUser_Gen.STRUCTURE.ACTION_LBL, action);
					return root;
				} else{
					//Insert data
					logger.info("************ Creating User Account***************");
					// A null result means a check or the entity creation failed, and
					// insertUserData has already put the failure message into the response label.
					user = insertUserData();
					if (notNull(user)){
						logger.info("************ Created User Account*************** "+ user);
						root.put(CmCCBUser_Gen.STRUCTURE.ACTION_LBL, action);
						return root;
					}else {
						root.put(CmCCBUser_Gen.STRUCTURE.ACTION_LBL, action);
						logger.info("************ Error Creating User Account*************** "+ user);
						return root;
					}
				}
		}
			root.put(CmCCBUser_Gen.STRUCTURE.USER_ID, userId);
			root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "Action must be INSERT/READ. ");
			root.put(CmCCBUser_Gen.STRUCTURE.ACTION_LBL, action);
			return root;
	}
	
	/**
	 * Returns the created user, or null when a check fails. The checks run in order: division,
	 * discom, first name, last name, then template user. The first failure writes its message and
	 * returns before anything is created.
	 */
	private User insertUserData(){
		// Insert User value
		User user = null;
		// Must run before the checks because it fills TEMP_USER, homepage and the group, role and
		// link sets.
		getUserConfiguration(userGroup);
		
		// Collects every DIV value used on service point characteristics. The request's division
		// passes when it equals any trimmed value, ignoring case; for example, values D01 and D02
		// with division d02 set flag.
		Query<String> charValue = createQuery("from ServicePointCharacteristic cv where cv.id.characteristicType='DIV'");
		charValue.addResult("charval", "cv.characteristicValueForeignKey1");
		String cvlId = null;
		boolean flag = false;
		Iterator cVal = charValue.list().iterator();
		while (cVal.hasNext()) {
			cvlId = cVal.next().toString();
			if (div.equalsIgnoreCase(cvlId.trim())){
				flag = true;
			}
		}
		
		if (!flag){
			root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "DIV not found in CCB");
			root.put(CmCCBUser_Gen.STRUCTURE.DIVISION_DESCR, div.trim());
			return user;
		}
		
		// Only the two named discoms are accepted, compared after trimming and ignoring case.
		if(!discom.trim().equalsIgnoreCase("DHBVN") &&  !discom.trim().equalsIgnoreCase("UHBVN") ){
			root.put(CmCCBUser_Gen.STRUCTURE.DISCOM_DESCR, discom);
			root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "FAIL : Please Enter Valid values for DISCOM : DHBVN or UHBVN");
			return user;
		}
		
		if(isBlankOrNull(firstName)){
			root.put(CmCCBUser_Gen.STRUCTURE.USER_ID, this.userId);
			root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "FAIL : First Name Missing in Request.");
			return user;
		}
		
		if(isBlankOrNull(lastName)){
			root.put(CmCCBUser_Gen.STRUCTURE.USER_ID, this.userId);
			root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "FAIL : Last Name Missing in Request.");
			return user;
		}
		
		if (isBlankOrNull(TEMP_USER)){
			root.put(CmCCBUser_Gen.STRUCTURE.USER_ID, this.userId);
			root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "FAIL : Template_User Missing for the given user group.");
			return user;
		}
		
		try{
			
			User_DTO userdto = new User_DTO();
			userdto.setDisplayProfileCodeId(new DisplayProfile_Id(this.DISP_PROFILE));
			if(!isBlankOrNull(emailId)){
				userdto.setEmailAddress(emailId);
				root.put(CmCCBUser_Gen.STRUCTURE.EMAILID, emailId);
			}
			userdto.setFirstName(firstName);
			String homePage = null;
			homePage = (String) homepage.get("homepage");
			// A configured home page wins, and a null or empty one falls back to the default
			// HOME_PAGE.
			if (homePage!= null && !homePage.equalsIgnoreCase("")){
				userdto.setHomeNavigationOptionId(new NavigationOption_Id(homePage.trim()));
			}else{
				userdto.setHomeNavigationOptionId(HOME_PAGE);
			}
			userdto.setId((EntityId)new User_Id(this.userId));
			userdto.setLanguageId(new Language_Id(this.LANG_CODE));
			userdto.setLastName(lastName);
			userdto.setToDoEntriesAge1(todoRolesAge1);
			userdto.setToDoEntriesAge2(todoRolesAge2);
			userdto.setDashboardWidth(this.DASHBOARDWIDTH);
			// The template user found in configuration becomes the portals profile user.
			userdto.setPortalsProfileUserId(new User_Id(this.TEMP_USER));
			
			user = userdto.newEntity();
			
			root.put(CmCCBUser_Gen.STRUCTURE.USER_ID, this.userId);
			root.put(CmCCBUser_Gen.STRUCTURE.FIRST_NAME, firstName);
			root.put(CmCCBUser_Gen.STRUCTURE.LAST_NAME, lastName);
			
		}catch(Exception e){
			// A failure while creating the user ends insertion with null, so no groups, roles,
			// links or characteristics are added.
			logger.info("Error while Insert New Records  "+e);
			root.put(CmCCBUser_Gen.STRUCTURE.USER_ID, this.userId);
			root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "FAIL : UserId Not In capital/Error due to Filed Invalid /");
			return user;
		}
		
		//Assign configured user groups, todo roles and favorite links
		if (userGrps.size() > 0){
			// To-do roles and favorite links are added only when at least one user group was
			// configured; with an empty group set none of the three is added.
			setUserGroup(user);
			setTodoRoles(user);
			setFavLinks(user);
		}
		User_Id userId = user.getId();
		// Records the current system date as an ad hoc value on the sequence-1 characteristic.
		UserCharacteristic_Id userCharId = new UserCharacteristic_Id(userId, USERCRDT_CHARTYPE, BigInteger.ONE);
		UserCharacteristic_DTO userCharDto = new UserCharacteristic_DTO();
		userCharDto.setAdhocCharacteristicValue(getSystemDateTime().getDate().toString());
		userCharDto.setId((EntityId) userCharId);
		userCharDto.newEntity();
		// flag is always true here, since insertion returned earlier when no division matched.
		if (flag){
			UserCharacteristic_Id divUserCharId = new UserCharacteristic_Id(userId, DIV_CHARTYPE, BigInteger.ONE);
			UserCharacteristic_DTO divUserCharDto = new UserCharacteristic_DTO();
			divUserCharDto.setCharacteristicValueForeignKey1(div.trim());
			divUserCharDto.setId((EntityId) divUserCharId);
			divUserCharDto.newEntity();
			root.put(CmCCBUser_Gen.STRUCTURE.DIVISION_DESCR, div.trim());
		}
		
		UserCharacteristic_Id discomUserCharId = new UserCharacteristic_Id(userId, DISCOM_CHARTYPE, BigInteger.ONE);
		UserCharacteristic_DTO discomUserCharDto = new UserCharacteristic_DTO();
		// The characteristic stores the trimmed discom, while the response below echoes the value
		// as received.
		discomUserCharDto.setCharacteristicValue(discom.trim());
		discomUserCharDto.setId((EntityId) discomUserCharId);
		discomUserCharDto.newEntity();
		
			root.put(CmCCBUser_Gen.STRUCTURE.DISCOM_DESCR, discom);
			// A group failure leaves its FAIL label in place even though the user itself was
			// created.
			if (!userGrpFailed){
				root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "SUCCESS");
			}
			
		return user;
	}
	
	/**
	 * Reads every configuration row whose designation equals the given group and files each value
	 * by its lookup type into the instance state. Group and role rows count when their setting is
	 * ALL or equals the request's discom, ignoring case. Favorite link, home page and template
	 * user rows count regardless of setting. Home page and template user keep the last row's
	 * value, and rows without a lookup are only logged.
	 */
	public void getUserConfiguration(String userGroup) {
		// Get User group Setting from User COnfig Table
		
		CcbUser userConfId = null;
		Query<CcbUser> userConf = createQuery("from CcbUser user where user.id.designation =:userGroup");
		userConf.bindStringProperty("userGroup", CcbUser.properties.designation, userGroup);
		Iterator i = userConf.list().iterator();

		while (i.hasNext()) {
			 userConfId = (CcbUser) i.next();
			 if (userConfId.fetchIdLookup() != null){
				 if (userConfId.fetchIdLookup().equalsIgnoreCase("USR_GRP")){
					 if(userConfId.getSetting().equalsIgnoreCase("ALL")){
						 userGrps.add(userConfId.fetchIdValue().trim());
					 }else if(userConfId.getSetting().equalsIgnoreCase(discom)) {
						 userGrps.add(userConfId.fetchIdValue().trim());
					 }
				 }else if(userConfId.fetchIdLookup().equalsIgnoreCase("TODO_ROLE")){
					 //for todoroles
					 if(userConfId.getSetting().equalsIgnoreCase("ALL")){
						 todoRoles.add(userConfId.fetchIdValue().trim());
					 }else if(userConfId.getSetting().equalsIgnoreCase(discom)) {
						 todoRoles.add(userConfId.fetchIdValue().trim());
					 }
				 }else if(userConfId.fetchIdLookup().equalsIgnoreCase("FAV_LINK")){
					 //for favLinks
					 favLinks.add(userConfId.fetchIdValue().trim());
				 }else if(userConfId.fetchIdLookup().equalsIgnoreCase("HOMEPAGE")){
					 //for home page
					 homepage.put("homepage",userConfId.fetchIdValue().trim());
				 }else if(userConfId.fetchIdLookup().equalsIgnoreCase("TEMP_USER")){
					 //for template user
					 TEMP_USER = userConfId.fetchIdValue().trim();
				 }
			 }
				logger.info("Designation:- " + userConfId.fetchIdDesignation());
				logger.info("Lookup:- " + userConfId.fetchIdLookup());
				logger.info("Value:- " + userConfId.fetchIdValue());
		}
		
	}

	/**
	 * Adds a membership to each configured group with the fixed expiration date built below. It
	 * reports the group IDs as a comma-joined list, such as G1,G2, in set iteration order. A
	 * failed membership is logged, sets userGrpFailed and a FAIL label, and the loop goes on with
	 * the remaining groups. The failed group still appears in the list.
	 */
	private void setUserGroup(User user) {
		// Adding user group
		String assignedUserGrps = null ;
		UserGroup_Id USR_GRP_ID;
		Iterator userGrp = userGrps.iterator();
		while (userGrp.hasNext()) {
			 int year = 2100;
			 int day = 1;
			USR_GRP_ID = new UserGroup_Id(userGrp.next().toString().trim());
			UserGroupUser_DTO usrGroupDto = new UserGroupUser_DTO();
			usrGroupDto.setCustomizationOwner(CustomizationOwnerLookup.constants.CM);
			com.norritec.base.api.datatypes.Date exDate = new com.norritec.base.api.datatypes.Date(year, Month.JANUARY , day);
			usrGroupDto.setExpirationDate(exDate);
			
			usrGroupDto.setId((EntityId) new UserGroupUser_Id(USR_GRP_ID, user.getId()));
			if(assignedUserGrps == null){
				assignedUserGrps = USR_GRP_ID.getIdValue();
			}else{
				assignedUserGrps = assignedUserGrps+","+USR_GRP_ID.getIdValue();
			}
			try{
				usrGroupDto.newEntity();
			}catch(Exception e){
				logger.info("Error while Insert New Record "+e);
				root.put(CmCCBUser_Gen.STRUCTURE.USER_ID, this.userId);
				root.put(CmCCBUser_Gen.STRUCTURE.RESPONSE_LBL, "FAIL : Error due to Invalid field.");
				userGrpFailed = true;
			}
		
		}
		root.put(CmCCBUser_Gen.STRUCTURE.USR_GRP_ID, assignedUserGrps);
	}
	
	/**
	 * Links the user to each configured to-do role. Errors here are not caught in this method or
	 * in insertUserData.
	 */
	private void setTodoRoles(User user) {
		Iterator todoRole = todoRoles.iterator();
		while (todoRole.hasNext()) {
			RoleUser_Id roleId = new RoleUser_Id(user.getId(),new Role_Id(todoRole.next().toString().trim()));
			RoleUser_DTO roleUserDto = new RoleUser_DTO();
			roleUserDto.setId((EntityId) roleId);
			roleUserDto.newEntity();
		}

	}
	
	/**
	 * Adds each configured favorite link with sort sequence 10, 20, 30 and so on, in set iteration
	 * order.
	 */
	private void setFavLinks(User user) {
		int i = 10;
		Iterator favLink = favLinks.iterator();
		while (favLink.hasNext()) {
			String nav = favLink.next().toString().trim();
			UserNavigationLink_Id linkId = new UserNavigationLink_Id(user.getId(),getNavOption(nav));
			UserNavigationLink_DTO userNavigationLinkDto = new UserNavigationLink_DTO();
			userNavigationLinkDto.setId((EntityId) linkId);
			userNavigationLinkDto.setSortSequence(new BigInteger(i+""));
			userNavigationLinkDto.newEntity();
			i = i + 10;
		}

	}

	/**
	 * Each named option, matched ignoring case, maps to its exact spelling, so CASEMAINT becomes
	 * caseMaint. Any other value is used unchanged.
	 */
	private NavigationOption_Id getNavOption(String nav) {
		NavigationOption_Id navOptionId =  null;
		if (nav.equalsIgnoreCase("caseMaint")){
			navOptionId =  new NavigationOption_Id("caseMaint");
		} else if (nav.equalsIgnoreCase("cmBillRevision")){
			navOptionId =  new NavigationOption_Id("cmBillRevision");
		}else if (nav.equalsIgnoreCase("CM-OCBPay")){
			navOptionId =  new NavigationOption_Id("CM-OCBPay");
		}else if (nav.equalsIgnoreCase("CM-CreatePE")){
			navOptionId =  new NavigationOption_Id("CM-CreatePE");
		}else if (nav.equalsIgnoreCase("cmbilrevTabMenu")){
			navOptionId =  new NavigationOption_Id("cmbilrevTabMenu");
		}else{
			navOptionId =  new NavigationOption_Id(nav);
		}
		return navOptionId;
	}
	
	/**
	 * Copies the user's names and email into the response. Division and discom are added only when
	 * the user has the sequence-1 characteristic of that type. Division is read from the
	 * foreign-key value and discom from the plain value, the same fields insertUserData writes.
	 */
	private void getUserDetails(User_Id user_Id){
		logger.info("IDM request for USER details for the ID:"+user_Id);
		User user = user_Id.getEntity();
		root.put(CmCCBUser_Gen.STRUCTURE.USER_ID, user_Id.getIdValue());
		root.put(CmCCBUser_Gen.STRUCTURE.FIRST_NAME, user.getFirstName());
		root.put(CmCCBUser_Gen.STRUCTURE.LAST_NAME, user.getLastName());
		root.put(CmCCBUser_Gen.STRUCTURE.EMAILID, user.getEmailAddress());
		
		UserCharacteristic_Id userCharId = null ;
		
		userCharId = new UserCharacteristic_Id(user_Id, DIV_CHARTYPE, BigInteger.ONE);
		if (!isNull(userCharId.getEntity())){
			root.put(CmCCBUser_Gen.STRUCTURE.DIVISION_DESCR, userCharId.getEntity().getCharacteristicValueForeignKey1());
		}
		
		userCharId = new UserCharacteristic_Id(user_Id, DISCOM_CHARTYPE, BigInteger.ONE);
		if (!isNull(userCharId.getEntity())){
			root.put(CmCCBUser_Gen.STRUCTURE.DISCOM_DESCR, userCharId.getEntity().getCharacteristicValue());
		}
		
	}
	
	
}
