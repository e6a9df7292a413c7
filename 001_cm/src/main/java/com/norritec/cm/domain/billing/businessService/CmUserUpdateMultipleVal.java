/*
 * Applies a user-update request to one user record and logs the user's prior state. `change` first
 * reads the stored user through the CMUPDUSER business object, which fills the `exsting*` lists
 * and the name, email and access group fields. It then turns the stored characteristics, user
 * groups, data access roles and to-do roles into 1-based position maps and comma-joined strings,
 * and turns the request lists into matching new maps. Each kind is reconciled by SQL updates or
 * entity inserts against the user's rows, and a snapshot row is written to CM_IDAMUSER_LOG. If a
 * new DOR is given, expiry dates are then reset to it before the result is built.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.UserCharacteristic_DTO;
import com.norritec.base.domain.security.user.UserCharacteristic_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroupUser_DTO;
import com.norritec.base.domain.security.userGroup.UserGroupUser_Id;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.role.RoleUser_DTO;
import com.norritec.base.domain.todo.role.RoleUser_Id;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Only `change` is overridden here. Every other method is private and works through the instance
 * fields below, which `change` fills in a fixed order. Nothing in this class clears those fields,
 * so they keep their values if the same instance runs `change` again.
 */
public class CmUserUpdateMultipleVal extends CmUserUpdateMultipleVal_Gen {

	  private final static Logger logger = LoggerFactory.getLogger(CmUserUpdateMultipleVal.class);
	  /**
	   * Starts empty and is filled by `populateLists` at the end of `change`, then set as the
	   * override result of the change.
	   */
	  DataElement root = new DataElement();
	    
	  /**
	   * These lists are read from the CMUPDUSER instance in `ReadExistingUserDetails`. They stay
	   * null until that method runs, so `change` must call it before iterating them.
	   */
	  COTSInstanceList exstingCharList = null;
	  COTSInstanceList exstingUserGroupUser = null;
	  COTSInstanceList exstingroleUser = null;
	  COTSInstanceList exstingDataAccessUser = null;
	  
	  /**
	   * Stored values of the multi-valued characteristic types, keyed 1, 2, 3 in read order. The
	   * reconcile methods walk keys from 1 to `size()`, so the keys must stay contiguous from 1.
	   */
	  Map<Integer, String> Oldchar_USRCIRCL_Map = new HashMap<>();
	  Map<Integer, String> Oldchar_DISCOM_Map = new HashMap<>();
	  Map<Integer, String> Oldchar_Zone1_Map = new HashMap<>();
	  Map<Integer, String> Oldchar_SDOFICE_Map = new HashMap<>();
	  Map<Integer, String> Oldchar_DIVISION_Map = new HashMap<>();
	  
	  /**
	   * Requested values for the same types, keyed by their position in the request list starting
	   * at 1. This is the same scheme as the Old maps, so position d in one map is compared with
	   * position d in the other.
	   */
	  Map<Integer, String> Newchar_USRCIRCL_Map = new HashMap<>();
	  Map<Integer, String> Newchar_DISCOM_Map = new HashMap<>();
	  Map<Integer, String> Newchar_Zone1_Map = new HashMap<>();
	  Map<Integer, String> Newchar_SDOFICE_Map = new HashMap<>();
	  Map<Integer, String> Newchar_DIVISION_Map = new HashMap<>();
	  
	  Map<Integer, String> userGroup_Map = new HashMap<>();
	  Map<Integer, String> todoRole_Map = new HashMap<>();
	  Map<Integer, String> Olddar_Map = new HashMap<>();
	  Map<Integer, String> OlduserGroup_Map = new HashMap<>();
	  Map<Integer, String> OldtodoRole_Map = new HashMap<>();
	  Map<Integer, String> dar_Map = new HashMap<>();
	  
	  /**
	   * The trimmed USER_ID from the request. Every SQL statement and entity id in this class
	   * binds it, so it must be set before any helper runs.
	   */
	  String userIdValue = "";
	  
	  /**
	   * Adhoc values taken from the request for the single-valued characteristic types.
	   */
	  String CharAGENCYCD = "";
	  String CharUSRCRDT = "";
	  String CharDOJ = "";
	  String CharDOR = "";
	  String CharDEPTT = "";
	  String CharDESIGNT = "";
	  String CharEMPTYPE = "";
	  String CharPOSTLOC = "";
	  String CharLEGACYID = "";
	  String CharCMTNDR = "";
	  String CharUSERPHNR = "";
	  
	  /**
	   * Stored adhoc values of the single-valued types. They serve as the old value in each
	   * targeted UPDATE and are also written to the log row.
	   */
	  String existingCharAGENCYCD = "";
	  String existingCharUSRCRDT = "";
	  /**
	   * `newAcessGrpCd` comes from the request field FLD_VAL8, and `oldAcessGrpCd` from the
	   * business object's accessGroup element.
	   */
	  String newAcessGrpCd = "";
	  String oldAcessGrpCd = "";
	  String existingCharDOJ = "";
	  String existingCharDOR = "";
	  String existingCharDEPTT = "";
	  String existingCharDESIGNT = "";
	  String existingCharEMPTYPE = "";
	  String existingCharPOSTLOC = "";
	  String existingCharLEGACYID = "";
	  String existingCharCMTNDR = "";
	  String existingCharUSERPHNR = "";
	  /**
	   * Both dates are parsed from the stored DOR, not the requested one. They stay null when DOR
	   * is absent or not in yyyy-MM-dd form.
	   */
	  Date UserGPexprireDate = null;
	  Date exprireDateDar = null;
	  
	  // for IDAM table
	  String userID = "";
	  /**
	   * Read from the business object and copied unchanged into the log row. The request source is
	   * always the fixed value CCB.
	   */
	  String userFirstName = "";
	  String userLastName = "";
	  String userEmail = "";
	  String userUpdateRequestSource = "CCB";
	  
	  /**
	   * Comma-joined lists of stored values for the log row. Each value is prefixed with a comma,
	   * so stored values A and B give ",A,B", and the list stays empty when there are no rows.
	   */
	  String userTodoRoleList = "";
	  String userDarList = "";
	  String userUsrGrpList = "";
	  String userDiscomList = "";
	  String userDivisionList = "";
	  String userZoneList = "";
	  String usercircleList = "";
	  String userSdoList = "";
	  DateTime userUpdDttm = null;
	  
	/**
	 * Order matters here. The stored state is read first, then the request, then each kind is
	 * reconciled, then the log row is written, and last the DOR expiry reset is applied.
	 * Single-valued characteristics are updated as soon as they are met in the request loop,
	 * before any multi-valued reconciliation runs.
	 */
	@Override
	protected void change(DataElement item) throws ApplicationError {
		
		userIdValue = item.getString(STRUCTURE.USER_ID).trim();
		// FLD_VAL8 carries the requested access group code.
		newAcessGrpCd = item.getString(STRUCTURE.FLD_VAL8).trim();
		logger.info("userIdValue>>>>>"+userIdValue);
		// This must precede every loop below, because it fills the `exsting*` lists and
		// `oldAcessGrpCd`.
		ReadExistingUserDetails(userIdValue);
		
		 Iterator<COTSInstanceListNode> cotsNodItr = exstingCharList.iterator();		 
		 // Each multi-valued type has its own counter, so each Old map is numbered 1..n on its
		 // own, however the types are interleaved in the stored list.
		 int oldDivisionIdx = 1, oldSdoficeIdx = 1, oldZoneIdx = 1, oldDiscomIdx = 1,oldUsrCirclIdx = 1;
		 while(cotsNodItr.hasNext())
		 {
			 COTSInstanceListNode listNod = cotsNodItr.next(); 
			 // The type code is trimmed before matching. The value columns are trimmed per type
			 // below.
			 String existingCharType = listNod.getFieldAndMD("characteristicType").getXMLValue().trim();
			 String existingCharValue = listNod.getFieldAndMD("characteristicValue").getXMLValue();
			 String existingAdhocValue = listNod.getFieldAndMD("adhocCharacteristicValue").getXMLValue();
			 String existFkVlaue = listNod.getFieldAndMD("characteristicValueForeignKey1").getXMLValue();
			 
			 // For the single-valued types only the adhoc column is kept. If the user has two rows
			 // of one type, the later row read wins.
			 if("AGENCYCD".equalsIgnoreCase(existingCharType))
		     {  
				 existingCharAGENCYCD = existingAdhocValue.trim();
		     }
			 // USRCIRCL and SDOFICE are read from the foreign-key column, while DISCOM, ZONE and
			 // DIVISION use the predefined value column. The request loop reads the same column
			 // per type, so old and new values compare like with like.
			 if("USRCIRCL".equalsIgnoreCase(existingCharType))
		     { 
		    	 Oldchar_USRCIRCL_Map.put(oldUsrCirclIdx, existFkVlaue.trim());
		    	 // For example, circles C1 then C2 make `usercircleList` equal ",C1,C2".
		    	 usercircleList = usercircleList.concat(",").concat(existFkVlaue.trim());
		    	 oldUsrCirclIdx++;
		     }
			 if("USRCRDT".equalsIgnoreCase(existingCharType))
		     {
				 existingCharUSRCRDT = existingAdhocValue.trim();
		     }
			 if("DOJ".equalsIgnoreCase(existingCharType))
		     {
				 existingCharDOJ = existingAdhocValue.trim();
		     }
			 if("DOR".equalsIgnoreCase(existingCharType))
		     {  
				 existingCharDOR = existingAdhocValue.trim();
		     }
			 if("DEPTT".equalsIgnoreCase(existingCharType))
		     {  
				 existingCharDEPTT = existingAdhocValue.trim();
		     }
			 if("DESIGNT".equalsIgnoreCase(existingCharType))
		     {  
				 existingCharDESIGNT = existingAdhocValue.trim();
		     }
			 if("DISCOM".equalsIgnoreCase(existingCharType))
		     {  	
				 Oldchar_DISCOM_Map.put(oldDiscomIdx, existingCharValue.trim());
	 	    	 // The map stores the value trimmed, while the log list appends it as read.
	 	    	 userDiscomList = userDiscomList.concat(",").concat(existingCharValue);
	 	    	 oldDiscomIdx++;
		     }
			 if("EMPTYPE".equalsIgnoreCase(existingCharType))
		     {  
				 existingCharEMPTYPE = existingAdhocValue.trim();
		     }
			 if("POSTLOC".equalsIgnoreCase(existingCharType))
		     {  
				 existingCharPOSTLOC = existingAdhocValue.trim();
		     }
			 if("LEGACYID".equalsIgnoreCase(existingCharType))
		     {
				 existingCharLEGACYID = existingAdhocValue.trim();
		     }
			 if("CM-TNDR".equalsIgnoreCase(existingCharType))
		     {  
				 existingCharCMTNDR = existingAdhocValue.trim();
		     }
			 if("USERPHNR".equalsIgnoreCase(existingCharType))
		     {  
				 existingCharUSERPHNR = existingAdhocValue.trim();
		     }
			 if("ZONE".equalsIgnoreCase(existingCharType))
		     {  
				 Oldchar_Zone1_Map.put(oldZoneIdx, existingCharValue.trim());
   		    	 userZoneList = userZoneList.concat(",").concat(existingCharValue.trim());
   		    	 oldZoneIdx++;
		     }
			 if("SDOFICE".equalsIgnoreCase(existingCharType))
		     {  
				 Oldchar_SDOFICE_Map.put(oldSdoficeIdx, existFkVlaue.trim());
    		    	 // The SDOFICE log list likewise takes the foreign key untrimmed.
    		    	 userSdoList = userSdoList.concat(",").concat(existFkVlaue);
    		    	 oldSdoficeIdx++;
		     }
			 if("DIVISION".equalsIgnoreCase(existingCharType))
		     {  
				 Oldchar_DIVISION_Map.put(oldDivisionIdx, existingCharValue.trim());
     		    	 userDivisionList = userDivisionList.concat(",").concat(existingCharValue);
     		    	 oldDivisionIdx++;
		     }
		 }	 
		  // Getting Dar Expiration date >>>>>>>
		  String exprireDate = existingCharDOR;
		  // DAR and user-group expiry both derive from the stored DOR. These dates are used for
		  // the inserts and renames during reconciliation.
		  exprireDateDar = convertDate(exprireDate);
		  
		  String UserGPexprireDateStr = existingCharDOR;
		  UserGPexprireDate = convertDate(UserGPexprireDateStr);
		  
		  // User-group codes are kept as read, without trimming, in both the map and the log list.
		  Iterator<COTSInstanceListNode> UserGroupUserItr = exstingUserGroupUser.iterator();
		  int oldUserGroupIdx = 1;
		  while(UserGroupUserItr.hasNext()){
			  logger.info("getting from bo>>>>");
			  COTSInstanceListNode listNod = UserGroupUserItr.next();  
			  String existinguserGroup = listNod.getFieldAndMD("userGroup").getXMLValue();
			  OlduserGroup_Map.put(oldUserGroupIdx, existinguserGroup);
	     	  userUsrGrpList = userUsrGrpList.concat(",").concat(existinguserGroup);
	     	  logger.info("exprireDate>>>>>>"+UserGPexprireDate);
	     	  oldUserGroupIdx++;
		  }
		  
		  // Data access role codes are collected the same way. `exprireDateDar` is only logged
		  // here.
		  Iterator<COTSInstanceListNode> DataAccessUserItr = exstingDataAccessUser.iterator();
		  int oldDarIdx = 1;
		  while(DataAccessUserItr.hasNext()){
			  COTSInstanceListNode listNod = DataAccessUserItr.next();  
			  String existingDar = listNod.getFieldAndMD("dataAccessRole").getXMLValue();
			  Olddar_Map.put(oldDarIdx, existingDar);
			  userDarList = userDarList.concat(",").concat(existingDar);				
			  logger.info("Dar exprireDate>>>>>>"+exprireDateDar);
			  oldDarIdx++;
		  }
		  
		  Iterator<COTSInstanceListNode> roleUserItr = exstingroleUser.iterator();
		  int oldTodoRoleIdx = 1;
		  while(roleUserItr.hasNext()){
			  COTSInstanceListNode listNod = roleUserItr.next();  
			  String existingtoDoRole = listNod.getFieldAndMD("toDoRole").getXMLValue().trim();
			  // `",".concat(x)` gives the same ",A,B" shape as the other lists.
			  userTodoRoleList = userTodoRoleList.concat(",".concat(existingtoDoRole));
			  OldtodoRole_Map.put(oldTodoRoleIdx, existingtoDoRole);
			  oldTodoRoleIdx++;
		  }
		 
	   // Reading user Characteristic >>>>>>>
		ItemList<DataElement> userCharacteristicList = item.getList(STRUCTURE.list_userCharacteristic.name);		
		// If the request has no characteristic list, none of the single-valued updates run and all
		// New maps stay empty.
		if(notNull(userCharacteristicList)){
			Iterator<DataElement> userCharacteristicListIterate = userCharacteristicList.iterator();	
			// Fresh counters number each requested multi-valued type from 1, in request order.
			int divisionIdx = 1, sdoficeIdx = 1, zoneIdx = 1, discomIdx = 1,usrCirclIdx = 1;
			while(userCharacteristicListIterate.hasNext())
			{
				DataElement data = userCharacteristicListIterate.next();				
				String charType = data.getString(STRUCTURE.list_userCharacteristic.CHAR_TYPE_CD);
				String charvalue = data.getString(STRUCTURE.list_userCharacteristic.CHAR_VAL);
				String adhocValue = data.getString(STRUCTURE.list_userCharacteristic.ADHOC_CHAR_VAL);
				String forgienkey = data.getString(STRUCTURE.list_userCharacteristic.CHAR_VAL_FK1);
				
				// Single-valued types are updated in place. The UPDATE only changes the row whose
				// current value equals the stored value read earlier, and no row is inserted when
				// none matches.
				if("AGENCYCD".equalsIgnoreCase(charType))
			       {  
					   CharAGENCYCD = adhocValue;			      
					   updateSingleValueUserChar(new CharacteristicType_Id("AGENCYCD").getEntity(), CharAGENCYCD, existingCharAGENCYCD);			      
				   }
				   // USRCIRCL is taken from the foreign-key field, matching how its stored values
				   // were read.
				   if("USRCIRCL".equalsIgnoreCase(charType))
			       {  
					   Newchar_USRCIRCL_Map.put(usrCirclIdx , forgienkey);
					   usrCirclIdx = usrCirclIdx + 1;			      
				   }
			    if("USRCRDT".equalsIgnoreCase(charType))
			       {  
					   CharUSRCRDT = adhocValue;	
					   updateSingleValueUserChar(new CharacteristicType_Id("USRCRDT").getEntity(),  CharUSRCRDT, existingCharUSRCRDT);
				   }
			    if("DOJ".equalsIgnoreCase(charType))
			       {  
					   CharDOJ = adhocValue;
					   updateSingleValueUserChar(new CharacteristicType_Id("DOJ").getEntity(),  CharDOJ, existingCharDOJ);
				   }
			    if("DOR".equalsIgnoreCase(charType))
			       {  
					   CharDOR = adhocValue;
					   updateSingleValueUserChar(new CharacteristicType_Id("DOR").getEntity(),  CharDOR, existingCharDOR);
				   }
			    if("DEPTT".equalsIgnoreCase(charType))
			       {  
					   CharDEPTT = adhocValue;
					   updateSingleValueUserChar(new CharacteristicType_Id("DEPTT").getEntity(),  CharDEPTT, existingCharDEPTT);
				   }
			    if("DESIGNT".equalsIgnoreCase(charType))
			       {  
					   CharDESIGNT = adhocValue;
					   updateSingleValueUserChar(new CharacteristicType_Id("DESIGNT").getEntity(),  CharDESIGNT, existingCharDESIGNT);
				   }
			    // DISCOM uses the predefined value field, as in the stored read.
			    if("DISCOM".equalsIgnoreCase(charType))
			    {  
			    	 Newchar_DISCOM_Map.put(discomIdx, charvalue);
			    	 discomIdx = discomIdx + 1;
			      
			    }
			    if("EMPTYPE".equalsIgnoreCase(charType))
			       {  
					   CharEMPTYPE = adhocValue;
					   updateSingleValueUserChar(new CharacteristicType_Id("EMPTYPE").getEntity(),  CharEMPTYPE, existingCharEMPTYPE);
				   }
			    if("POSTLOC".equalsIgnoreCase(charType))
			       {  
					   CharPOSTLOC = adhocValue;
					   updateSingleValueUserChar(new CharacteristicType_Id("POSTLOC").getEntity(),  CharPOSTLOC, existingCharPOSTLOC);
				   }
			    // LEGACYID and CM-TNDR are only copied into fields. No SQL is issued for them
			    // here.
			    if("LEGACYID".equalsIgnoreCase(charType))
			       {   
					   CharLEGACYID = adhocValue;				      
				   }
			    if("CM-TNDR".equalsIgnoreCase(charType))
			       {  
					   CharCMTNDR = adhocValue;				      
				   }
			    if("USERPHNR".equalsIgnoreCase(charType))
			       { 
				    	CharUSERPHNR = adhocValue;
				    	updateSingleValueUserChar(new CharacteristicType_Id("USERPHNR").getEntity(),  CharUSERPHNR, existingCharUSERPHNR);	    	
				   }
			    if("ZONE".equalsIgnoreCase(charType))
			       {
					    Newchar_Zone1_Map.put(zoneIdx, charvalue);
					    zoneIdx = zoneIdx + 1;
				   }
			    // SDOFICE uses the foreign-key field, while ZONE and DIVISION use the predefined
			    // value field.
			    if("SDOFICE".equalsIgnoreCase(charType))
			       {   
					   Newchar_SDOFICE_Map.put(sdoficeIdx, forgienkey);
					   sdoficeIdx = sdoficeIdx + 1;
				   }
			    if("DIVISION".equalsIgnoreCase(charType))
			       {
					   Newchar_DIVISION_Map.put(divisionIdx, charvalue);
					   divisionIdx = divisionIdx + 1;
				   }
			 }
		}
		
	   // Reading User Group details >>>>>>>>>
		ItemList<DataElement> usergroupList = item.getList(STRUCTURE.list_userGroupUser.name);
		
		// Requested group ids are numbered from 1 in request order for
		// `updateMultipleuseGroupValues`.
		if(notNull(usergroupList)){
			Iterator<DataElement> usergroupListIterate = usergroupList.iterator();
			int userGroupIdx = 1;
			while(usergroupListIterate.hasNext())
			{
				DataElement data = usergroupListIterate.next();				
				String usergroup = data.getString(STRUCTURE.list_userGroupUser.USR_GRP_ID);
				   userGroup_Map.put(userGroupIdx , usergroup);
				   userGroupIdx = userGroupIdx + 1;				
			}
		}
		
		// Reading Data Access role details >>>>>>>>>>
		
		ItemList<DataElement> userDarList = item.getList(STRUCTURE.list_dataAccessUser.name);
		// This local name hides the `userDarList` field for the rest of `change`. The field keeps
		// the ",A,B" string of stored DAR codes that `TableInsert` writes.
		if(notNull(userDarList)){
			Iterator<DataElement> userDarListIterate = userDarList.iterator();
			int darIdx = 1;
			while(userDarListIterate.hasNext())
			{
				DataElement data = userDarListIterate.next();				
				String darCode = data.getString(STRUCTURE.list_dataAccessUser.DAR_CD);
				dar_Map.put(darIdx, darCode);
				darIdx = darIdx + 1;				
			}
		}
		
		// Reading ToDo Role details >>>>>>>
		ItemList<DataElement> usertodoRoleList = item.getList(STRUCTURE.list_roleUser.name);
		if(notNull(usertodoRoleList)){
			Iterator<DataElement> usertodoRoleListIterate = usertodoRoleList.iterator();
			int todoRoleIdx = 1;
			while(usertodoRoleListIterate.hasNext())
			{
				DataElement data = usertodoRoleListIterate.next();				
				String userTodoRole = data.getString(STRUCTURE.list_roleUser.ROLE_ID);
				todoRole_Map.put(todoRoleIdx, userTodoRole); 
				todoRoleIdx = todoRoleIdx + 1;		
			}
		}
		
		// Reconciliation runs only when the request carries at least one value of the type. An
		// absent or empty request list leaves the stored rows of that type untouched.
		if(Newchar_USRCIRCL_Map.size() > 0)
		{
			updateMultipleCharValues(Oldchar_USRCIRCL_Map, Newchar_USRCIRCL_Map, "USRCIRCL");
		}
		if(Newchar_DISCOM_Map.size() > 0)
		{
			updateMultipleCharValues(Oldchar_DISCOM_Map, Newchar_DISCOM_Map, "DISCOM");
		}
		if(Newchar_DIVISION_Map.size() > 0)
		{
			updateMultipleCharValues(Oldchar_DIVISION_Map, Newchar_DIVISION_Map, "DIVISION");
		}
		if(Newchar_SDOFICE_Map.size() > 0)
		{
			updateMultipleCharValues(Oldchar_SDOFICE_Map, Newchar_SDOFICE_Map, "SDOFICE");
		}
		if(Newchar_Zone1_Map.size() > 0)
		{
			updateMultipleCharValues(Oldchar_Zone1_Map, Newchar_Zone1_Map, "ZONE");
		}
		// The same guard applies to groups, DARs and to-do roles. An empty request list never
		// expires or removes existing memberships.
		if(userGroup_Map.size() > 0)
		{
			updateMultipleuseGroupValues(OlduserGroup_Map, userGroup_Map);
		}
		if(dar_Map.size() > 0)
		{
			updateMultipleDarValues(Olddar_Map, dar_Map);
		}
		if(todoRole_Map.size() > 0)
		{
			updateMultipleTodoRoleValues(OldtodoRole_Map, todoRole_Map);
		}
		// The access group changes only when both the requested and the stored codes are
		// non-empty.
		if(!(StringUtilities.isEmptyOrNull(newAcessGrpCd)) && !(StringUtilities.isEmptyOrNull(oldAcessGrpCd)))
		{
			updateAccessCode(newAcessGrpCd , oldAcessGrpCd);
		}
		// This runs after the updates but binds only values captured before them: the stored
		// characteristics, lists and access group. The log row therefore records the user's state
		// before this change.
		TableInsert();
		// A requested DOR overrides the stored-DOR expiry applied during reconciliation, for every
		// DAR and group named in the request.
		if(!StringUtilities.isEmptyOrNull(CharDOR))
		{
			dateUpdate(CharDOR, dar_Map, userGroup_Map);
		}
		saveLists(null, item, getAbstractDefinition().getBody());		
		populateLists(root, null, getAbstractDefinition().getBody());
		setOverrideResultForChange(root);

	}
	
	/**
	 * Picks the SC_USER_CHAR column from the type's value kind: adhoc uses ADHOC_CHAR_VAL,
	 * predefined uses CHAR_VAL, and foreign key uses CHAR_VAL_FK1. The WHERE clause also matches
	 * the old value, which is how one row is singled out when a user has several rows of one type.
	 * The affected row count is only logged.
	 */
	private void updateSingleValueUserChar(CharacteristicType value, String newValue, String oldValue) {
		
		logger.info("update start >>>>");
		StringBuilder updateUserChar = null;
		String valueField = null;
		// The type code bound into the WHERE clause comes from the characteristic type entity's
		// id.
		String chartypeString = value.getId().getIdValue().trim();

		if (value.getCharacteristicType().isAdhocValue()) {
			updateUserChar = new StringBuilder(" UPDATE SC_USER_CHAR SET ADHOC_CHAR_VAL = :newValue WHERE CHAR_TYPE_CD = :charType AND ADHOC_CHAR_VAL = :oldValue and USER_ID = :userId ");
			valueField = "ADHOC_CHAR_VAL";
		}
		if (value.getCharacteristicType().isPredefinedValue()) {
			updateUserChar = new StringBuilder(" UPDATE SC_USER_CHAR SET CHAR_VAL = :newValue WHERE CHAR_TYPE_CD = :charType AND CHAR_VAL = :oldValue and USER_ID = :userId ");
			valueField = "CHAR_VAL";

		}
		if (value.getCharacteristicType().isForeignKeyValue()) {
			updateUserChar = new StringBuilder(" UPDATE SC_USER_CHAR SET CHAR_VAL_FK1 = :newValue WHERE CHAR_TYPE_CD = :charType AND CHAR_VAL_FK1 = :oldValue and USER_ID = :userId ");
			valueField = "CHAR_VAL_FK1";

		}

		PreparedStatement preparedStatement = createPreparedStatement(updateUserChar.toString());
		// `newValue` and `oldValue` are bound against the same chosen column, so both use that
		// column's format.
		preparedStatement.bindString("newValue", newValue, valueField);
		preparedStatement.bindString("charType", chartypeString, "CHAR_TYPE_CD");
		preparedStatement.bindString("oldValue", oldValue, valueField);
		preparedStatement.bindString("userId", userIdValue, "USER_ID");
		int row = preparedStatement.executeUpdate();
		logger.info("update Complete >>>>"+preparedStatement);
		logger.info("update Complete >>>>"+row);
				
	}
	
	/**
	 * Builds a CMUPDUSER instance keyed by user id and reads it through the dispatcher. It then
	 * keeps the four child lists, the name and email, and the stored access group for the rest of
	 * `change`.
	 */
	private void ReadExistingUserDetails(String usrId){
		
		  BusinessObjectInstance boInstance = null;	  		  
		  boInstance = BusinessObjectInstance.create("CMUPDUSER");
		  boInstance.getFieldAndMD("user").setXMLValue(usrId);
		  boInstance = BusinessObjectDispatcher.read(boInstance);
		  exstingCharList = boInstance.getList("userCharacteristic");
		  exstingUserGroupUser = boInstance.getList("userGroupUser");
		  exstingroleUser = boInstance.getList("roleUser");
		  exstingDataAccessUser = boInstance.getList("dataAccessUser");
		  userFirstName = boInstance.getXMLFieldStringFromPath("firstName");
		  userLastName = boInstance.getXMLFieldStringFromPath("lastName");
		  userEmail = boInstance.getXMLFieldStringFromPath("emailAddress");
		  oldAcessGrpCd = boInstance.getXMLFieldStringFromPath("accessGroup");
	}
	
	/**
	 * Classifies the sizes of the old and new maps. Equal sizes give "U", more old entries give
	 * "R", and more new entries give "A". Exactly one of the three tests holds, so the empty
	 * default is never returned. For example, old size 3 and new size 2 give "R".
	 */
	private String multivalueCompareValue(Map<Integer, String> map1, Map<Integer, String> map2){
		String flagForMultiValue = "";
		if(map1.size()== map2.size()){
			flagForMultiValue = "U";
		}
		if(map1.size() > map2.size()){
			flagForMultiValue = "R";
		}
		if(map1.size() < map2.size()){
			flagForMultiValue = "A";
		}		
		return flagForMultiValue;	
	}
	
	/**
	 * Pairs old and new values by position. For example, old {1:X, 2:Y} and new {1:P, 2:Q, 3:R}
	 * update X to P and Y to Q, then insert R as a new row. When the sizes differ, values are not
	 * matched by content, so reordering the incoming list rewrites rows. With equal sizes, only
	 * values missing from the other list are paired.
	 */
	private void updateMultipleCharValues(Map<Integer, String> oldMap, Map<Integer, String> newMap, String charType){		
				
		// For example, old {1:A,2:B} and new {1:B,2:C} have equal sizes. A is the only old value
		// missing from new, so the "U" branch updates A to C, and B is left as it is.
		String flg = multivalueCompareValue(oldMap, newMap);
		
		if("A".equalsIgnoreCase(flg))
		{
			for(int d = 1; d <= oldMap.size(); d++){
		    	// In the "A" case position d of old is overwritten with position d of new. The
		    	// extra new positions are then inserted as new rows.
		    	updateSingleValueUserChar(new CharacteristicType_Id(charType).getEntity(), newMap.get(d), oldMap.get(d));
                }
			for(int i = oldMap.size() + 1; i <= newMap.size(); i++){
				inseruserChar(new CharacteristicType_Id(charType).getEntity(),  newMap.get(i));
			}			
		}
		
		if("U".equalsIgnoreCase(flg)){
		  // Old values not present anywhere in the new map, renumbered from 1.
		  Map<Integer, String> oldOnlyMap = new HashMap<>();
		  int oldOnlyIdx = 1;
		  for(int d = 1; d <= oldMap.size(); d++){
			 if(!newMap.containsValue(oldMap.get(d))){
				 oldOnlyMap.put(oldOnlyIdx++, oldMap.get(d));
			 }
		  }
		  oldOnlyIdx = 1;
		  for(int d = 1; d <= newMap.size(); d++){
			 if(!oldMap.containsValue(newMap.get(d))){
	    	 // Each new value absent from the old map takes over the next old-only row, in order.
	    	 updateSingleValueUserChar(new CharacteristicType_Id(charType).getEntity(), newMap.get(d), oldOnlyMap.get(oldOnlyIdx++));
			 }
	       }
		} 
		if("R".equalsIgnoreCase(flg)){
			for(int d = 1; d <= newMap.size(); d++){
		    	 updateSingleValueUserChar(new CharacteristicType_Id(charType).getEntity(), newMap.get(d), oldMap.get(d));
		       }
			for(int i = newMap.size() + 1; i <= oldMap.size(); i++){
				// In the "R" case old rows beyond the new map's size are not deleted. Their value
				// is rewritten to the literal DUMMY.
				updateSingleValueUserChar(new CharacteristicType_Id(charType).getEntity(), "DUMMY", oldMap.get(i));
			}
				
		} 
				
	}
	
	/**
	 * Adds one SC_USER_CHAR row through the entity layer, keyed by user, characteristic type and
	 * the next sequence number. The value is placed in the column that matches the type's value
	 * kind.
	 */
	private void inseruserChar(CharacteristicType value, String newValue) {
		
		logger.info("add start >>>>");
		
		// This reads SEQ_NUM across all of the user's characteristics, not just this type.
		// Ordering descending makes the first row the highest number.
		StringBuilder checkUserquery = new StringBuilder(" select SEQ_NUM from SC_USER_CHAR where USER_ID = :userId order by SEQ_NUM desc ");
		PreparedStatement preparedStatement = createPreparedStatement(checkUserquery.toString());		
		preparedStatement.bindString("userId", userIdValue, "USER_ID");
		SQLResultRow row = preparedStatement.firstRow();
		
		BigDecimal sequenceNumber = row.getBigDecimal("SEQ_NUM");
		BigInteger seqNo = sequenceNumber.toBigInteger();
		// If the highest existing SEQ_NUM is 7, the new row gets 8.
		seqNo = seqNo.add(BigInteger.ONE);

		User_Id usrId = null;
		UserCharacteristic_Id userCharId = null;

		usrId = new User_Id(userIdValue);
		userCharId = new UserCharacteristic_Id(usrId, value.getId(), seqNo);
		UserCharacteristic_DTO UserCharDto = new UserCharacteristic_DTO();
		

		if (value.getCharacteristicType().isAdhocValue()) {
			UserCharDto.setAdhocCharacteristicValue(newValue.trim());
		}

		if (value.getCharacteristicType().isPredefinedValue()) {
			UserCharDto.setCharacteristicValue(newValue.trim());
			
		}
		if (value.getCharacteristicType().isForeignKeyValue()) {
			UserCharDto.setCharacteristicValueForeignKey1(newValue.trim());

		}
		UserCharDto.setId((EntityId) userCharId);
		UserCharDto.newEntity();
		logger.info("add Complete >>>>");
	}
	
	/**
	 * Narrows both maps to their differences first, so DAR codes present in both are never
	 * touched. For example, old {1:D1,2:D2,3:D3} and new {1:D2,2:D4} give oldMap1 {1:D1,2:D3} and
	 * newMap1 {1:D4}, which yields "R". D1 is renamed to D4 with the stored-DOR expiry, and D3 is
	 * kept but its expiry is set to today.
	 */
	private void updateMultipleDarValues(Map<Integer, String> oldMap, Map<Integer, String> newMap) {
		
		Map<Integer, String> oldMap1 = new HashMap<>();
		Map<Integer, String> newMap1 = new HashMap<>();
		
		int oldNotInNewIdx = 1, newNotInOldIdx = 1;
		
		// Old codes missing from the new map, renumbered from 1.
		for(int d = 1 ; d<= oldMap.size(); d++ ){
			
			if(!newMap.containsValue(oldMap.get(d))){
				oldMap1.put(oldNotInNewIdx, oldMap.get(d));
				oldNotInNewIdx++;
			}
		}
		// New codes missing from the old map, renumbered from 1.
		for(int d = 1 ; d<= newMap.size(); d++ ){
			
			if(!oldMap.containsValue(newMap.get(d))){
				newMap1.put(newNotInOldIdx, newMap.get(d));
				newNotInOldIdx++;
			}
		}
		logger.info("new dar list>>"+newMap1);
		logger.info("old dar list>>"+oldMap1);
		// When both sides have differences, old-only rows are renamed to new-only codes pair by
		// pair, and the surplus on either side is inserted or expired.
		if(newMap1.size() > 0 && oldMap1.size() > 0)
		{
			String flg = multivalueCompareValue(oldMap1, newMap1);		
			
			if("A".equalsIgnoreCase(flg))
			{
				for(int d = 1; d <= oldMap1.size(); d++){
					if(!oldMap1.containsValue(newMap1.get(d)))
					{
			    	 updateDar(newMap1.get(d), oldMap1.get(d), exprireDateDar);
					}
			    }
				for(int i = oldMap1.size() + 1; i <= newMap1.size(); i++){
					// New codes with no old row to rename are inserted, using the expiry derived
					// from the stored DOR.
					insertDAR(newMap1.get(i), exprireDateDar);
					
				}			
			}
			if("U".equalsIgnoreCase(flg)){
			  for(int d = 1; d <= newMap1.size(); d++){
				  if(!oldMap1.containsValue(newMap1.get(d)))
					{
	    	         updateDar(newMap1.get(d), oldMap1.get(d), exprireDateDar);
				    }
			   }
			}			
			if("R".equalsIgnoreCase(flg)){
				for(int d = 1; d <= newMap1.size(); d++){
			    	 updateDar(newMap1.get(d), oldMap1.get(d), exprireDateDar);
			       }
				for(int i = newMap1.size() + 1; i <= oldMap1.size(); i++){
					// Removed DAR codes keep their row. Renaming a code to itself only changes
					// EXPIRE_DT, here to today's system date.
					updateDar(oldMap1.get(i), oldMap1.get(i), getSystemDateTime().getDate());
				}
					
			} 
				}			
		
		// When only additions remain, every new code is inserted.
		if(newMap1.size() > 0 && oldMap1.size() == 0){
			for(int i = 1; i <= newMap1.size(); i++){
				insertDAR(newMap1.get(i), exprireDateDar);				
			}
		}
		// When only removals remain, every removed code is expired as of today.
		if(newMap1.size() == 0 && oldMap1.size() > 0){
			for(int i = 1; i <= oldMap1.size(); i++){	
				updateDar(oldMap1.get(i), oldMap1.get(i), getSystemDateTime().getDate());
			}
		}
		
	}
	/**
	 * Uses the same difference step as the DAR method, but against CI_ROLE_USER and without any
	 * expiry date. Old-only roles are renamed to new-only roles pair by pair, and new roles left
	 * unpaired are inserted.
	 */
	private void updateMultipleTodoRoleValues(Map<Integer, String> oldMap, Map<Integer, String> newMap) {
		
        Map<Integer, String> oldMap1 = new HashMap<>();
		Map<Integer, String> newMap1 = new HashMap<>();
		
		int oldNotInNewIdx = 1, newNotInOldIdx = 1;
		
		for(int d = 1 ; d<= oldMap.size(); d++ ){
			
			if(!newMap.containsValue(oldMap.get(d))){
				oldMap1.put(oldNotInNewIdx, oldMap.get(d));
				oldNotInNewIdx++;
			}
		}
		for(int d = 1 ; d<= newMap.size(); d++ ){
			
			if(!oldMap.containsValue(newMap.get(d))){
				newMap1.put(newNotInOldIdx, newMap.get(d));
				newNotInOldIdx++;
			}
		}
		logger.info("new dar list>>"+newMap1);
		logger.info("old dar list>>"+oldMap1);
		if(newMap1.size() > 0 && oldMap1.size() > 0)
		{
			String flg = multivalueCompareValue(oldMap1, newMap1);		
			
			if("A".equalsIgnoreCase(flg))
			{
				for(int d = 1; d <= oldMap1.size(); d++){
			    	 updateToDoRole(newMap1.get(d), oldMap1.get(d));
			    }
				for(int i = oldMap1.size() + 1; i <= newMap1.size(); i++){
					insertTodorole(newMap1.get(i));
					
				}			
			}
			if("U".equalsIgnoreCase(flg)){
			  for(int d = 1; d <= newMap1.size(); d++){
	    	         updateToDoRole(newMap1.get(d), oldMap1.get(d));
			   }
			}			
			if("R".equalsIgnoreCase(flg)){
				for(int d = 1; d <= newMap1.size(); d++){
			    	 updateToDoRole(newMap1.get(d), oldMap1.get(d));
			       }
				for(int i = newMap1.size() + 1; i <= oldMap1.size(); i++){
				}
					
			} 
				}			
		
		// When no old-only role exists, each new-only role becomes a new RoleUser entity.
		if(newMap1.size() > 0 && oldMap1.size() == 0){
			for(int i = 1; i <= newMap1.size(); i++){
				insertTodorole(newMap1.get(i));				
			}
		}
		if(newMap1.size() == 0 && oldMap1.size() > 0){
			for(int i = 1; i <= oldMap1.size(); i++){	
			}
		}
	}
	
	/**
	 * Follows the DAR method's flow against SC_USR_GRP_USR. Renames and inserts use the expiry
	 * derived from the stored DOR. Groups dropped from the request are kept but their expiration
	 * date is set to today.
	 */
	private void updateMultipleuseGroupValues(Map<Integer, String> oldMap, Map<Integer, String> newMap) {
		
        Map<Integer, String> oldMap1 = new HashMap<>();
		Map<Integer, String> newMap1 = new HashMap<>();
		
		int oldNotInNewIdx = 1, newNotInOldIdx = 1;
		
		for(int d = 1 ; d<= oldMap.size(); d++ ){
			
			if(!newMap.containsValue(oldMap.get(d))){
				oldMap1.put(oldNotInNewIdx, oldMap.get(d));
				oldNotInNewIdx++;
			}
		}
		for(int d = 1 ; d<= newMap.size(); d++ ){
			
			if(!oldMap.containsValue(newMap.get(d))){
				newMap1.put(newNotInOldIdx, newMap.get(d));
				newNotInOldIdx++;
			}
		}
		logger.info("new dar list>>"+newMap1);
		logger.info("old dar list>>"+oldMap1);
		if(newMap1.size() > 0 && oldMap1.size() > 0)
		{
			String flg = multivalueCompareValue(oldMap1, newMap1);	
			logger.info("comapre flag >>>>>>"+ flg);
			if("A".equalsIgnoreCase(flg))
			{
				logger.info("addition for user group >>>>>>" + flg);
				for(int d = 1; d <= oldMap1.size(); d++){
					if(!oldMap1.containsValue(newMap1.get(d)))
					{
						logger.info("updateUserGrp d>>>"+ d + "oldMap1.get(d)"+ oldMap1.get(d));
			    	 updateUserGrp(newMap1.get(d), oldMap1.get(d), UserGPexprireDate);
					}
			    }
				for(int i = oldMap1.size() + 1; i <= newMap1.size(); i++){
					// Surplus new groups are inserted as entities with the stored-DOR expiry.
					insertUserGroup(newMap1.get(i), UserGPexprireDate);					
				}			
			}
			if("U".equalsIgnoreCase(flg)){
			  for(int d = 1; d <= newMap1.size(); d++){
	    	        updateUserGrp(newMap1.get(d), oldMap1.get(d), UserGPexprireDate);
			   }
			}			
			if("R".equalsIgnoreCase(flg)){
				for(int d = 1; d <= newMap1.size(); d++){
			    	 updateUserGrp(newMap1.get(d), oldMap1.get(d), UserGPexprireDate);
			       }
				for(int i = newMap1.size() + 1; i <= oldMap1.size(); i++){
					// A group renamed to itself only gets its EXPIRATION_DT set to today.
					updateUserGrp(oldMap1.get(i), oldMap1.get(i), getSystemDateTime().getDate());
				}					
			} 
				}			
		
		if(newMap1.size() > 0 && oldMap1.size() == 0){
			for(int i = 1; i <= newMap1.size(); i++){
				insertUserGroup(newMap1.get(i), UserGPexprireDate);				
			}
		}
		if(newMap1.size() == 0 && oldMap1.size() > 0){
			for(int i = 1; i <= oldMap1.size(); i++){	
				updateUserGrp(oldMap1.get(i), oldMap1.get(i), getSystemDateTime().getDate());
			}
		}
	}
	
	/**
	 * Renames one of the user's roles in CI_ROLE_USER with direct SQL. Unlike the other update
	 * helpers, it calls `saveChanges` after each statement.
	 */
	private void updateToDoRole(String newValue, String oldValue) {
		
		logger.info("update start >>>>");
		
		StringBuilder updateUserChar = null;
		updateUserChar = new StringBuilder(" UPDATE CI_ROLE_USER SET ROLE_ID = :newValue WHERE USER_ID = :userId and ROLE_ID = :oldValue ");		
		PreparedStatement preparedStatement = createPreparedStatement(updateUserChar.toString());
		preparedStatement.bindString("newValue", newValue, "ROLE_ID");
		preparedStatement.bindString("userId", userIdValue, "USER_ID");
		preparedStatement.bindString("oldValue", oldValue, "ROLE_ID");
		int row = preparedStatement.executeUpdate();
		saveChanges();
		logger.info("update Complete >>>>"+preparedStatement);
		logger.info("update Complete >>>>"+row);
		
     }
	
	/**
	 * Changes the code and the expiry in one statement. When the new and old codes are equal, only
	 * EXPIRE_DT changes, which is how removed codes are expired.
	 */
	private void updateDar(String newValue, String oldValue, Date expireDt) {
		
	 logger.info("update start >>>>");
		
     StringBuilder updateUserChar = null;
	 updateUserChar = new StringBuilder(" UPDATE CI_DAR_USR SET DAR_CD = :newValue, EXPIRE_DT =:newdate  WHERE USER_ID = :userId and DAR_CD = :oldValue ");		
	 PreparedStatement preparedStatement = createPreparedStatement(updateUserChar.toString());
	 preparedStatement.bindString("newValue", newValue, "DAR_CD");
	 preparedStatement.bindDate("newdate", expireDt);
	 preparedStatement.bindString("userId", userIdValue, "USER_ID");
	 preparedStatement.bindString("oldValue", oldValue, "DAR_CD");
	 int row = preparedStatement.executeUpdate();
	 logger.info("update Complete >>>>"+preparedStatement);
	 logger.info("update Complete >>>>"+row);
		
	}
	
	/**
	 * Works like `updateDar` for user-group membership, matched on USER_ID and the old USR_GRP_ID.
	 */
	private void updateUserGrp(String newValue, String oldValue, Date expireDt) {
		
		 logger.info("update start >>>>");
			
		   StringBuilder updateUserChar = null;
		   updateUserChar = new StringBuilder(" UPDATE SC_USR_GRP_USR SET USR_GRP_ID = :newValue, EXPIRATION_DT=:dateNew WHERE USER_ID = :userId and USR_GRP_ID = :oldValue ");		
		   PreparedStatement preparedStatement = createPreparedStatement(updateUserChar.toString());
		   preparedStatement.bindString("newValue", newValue, "USR_GRP_ID");
		   preparedStatement.bindDate("dateNew", expireDt);
		   preparedStatement.bindString("userId", userIdValue, "USER_ID");
		   preparedStatement.bindString("oldValue", oldValue, "USR_GRP_ID");
		   int row = preparedStatement.executeUpdate();
		   logger.info("update Complete >>>>"+preparedStatement);
		   logger.info("update Complete >>>>"+row);
			
	}
	
	/**
	 * Creates the membership through the entity layer with customization owner CM. The id is built
	 * from the group and then the user.
	 */
	private void insertUserGroup(String newValue, Date expireDt) {
		
		logger.info("insert start user gp>>>>");
		User_Id userId = new User_Id(userIdValue);
		UserGroupUser_DTO usrGroupDto = new UserGroupUser_DTO();
		usrGroupDto.setCustomizationOwner(CustomizationOwnerLookup.constants.CM);
		usrGroupDto.setExpirationDate(expireDt);
		usrGroupDto.setId((EntityId) new UserGroupUser_Id(new UserGroup_Id(newValue), userId));
		usrGroupDto.newEntity();
		logger.info("insert end user gp>>>>");
	}
	
	/**
	 * Creates a RoleUser entity keyed by user and role. No other field is set.
	 */
	private void insertTodorole(String newValue) {
		
		User_Id userId = new User_Id(userIdValue);
		RoleUser_Id roleId = new RoleUser_Id(userId, new Role_Id(newValue));
		RoleUser_DTO roleUserDto = new RoleUser_DTO();
		roleUserDto.setId((EntityId) roleId);
		roleUserDto.newEntity();
	}
	
	/**
	 * Positional INSERT with no column list. It supplies DAR code, user id, expiry date and the
	 * literal version '1', so it depends on CI_DAR_USR having exactly those columns in that order.
	 */
	private void insertDAR(String newValue, Date expireDt) {
		
		String Version = "1";
		StringBuilder updateFaLogInsert = new StringBuilder(new StringBuilder("INSERT INTO CI_DAR_USR VALUES (:darCode, :userId, :binDate, '").
				append(Version).append("') ").toString());
		logger.info("Inserting Entry into CM_IDAMUSER_LOG main table >>>>>>>> " + updateFaLogInsert);
		PreparedStatement updateFaLogStmt = createPreparedStatement(updateFaLogInsert.toString());
		updateFaLogStmt.bindString("darCode", newValue, "DAR_CD");
		updateFaLogStmt.bindString("userId", userIdValue, "USER_ID");
		updateFaLogStmt.bindDate("binDate", expireDt);
		updateFaLogStmt.executeUpdate(); 
	}
	
	/**
	 * Parses a yyyy-MM-dd string. On a parse failure it prints the stack trace and returns null,
	 * so callers can receive a null expiry date.
	 */
	private Date convertDate(String strDate){
		
	  String DATEFORMATTER = "yyyy-MM-dd";
	  Date createdate = null;
		try {
			createdate = new DateFormat(DATEFORMATTER).parseDate(strDate);
		} catch (DateFormatParseException e) {
			e.printStackTrace();
		}
		return createdate;	
	}
	
	/**
	 * Sets SC_USER.ACCESS_GRP_CD only when the stored code still equals the one read at the start.
	 * Otherwise no row changes.
	 */
	private void updateAccessCode(String newValue, String oldValue){
		
       logger.info("update start >>>>");
		
       StringBuilder updateUserAccCd = null;
	   updateUserAccCd = new StringBuilder(" UPDATE SC_USER SET ACCESS_GRP_CD = :newValue WHERE USER_ID = :userId and ACCESS_GRP_CD = :oldValue ");		
	   PreparedStatement preparedStatement = createPreparedStatement(updateUserAccCd.toString());
	   preparedStatement.bindString("newValue", newValue, "ACCESS_GRP_CD");
	   preparedStatement.bindString("userId", userIdValue, "USER_ID");
	   preparedStatement.bindString("oldValue", oldValue, "ACCESS_GRP_CD");
	   int row = preparedStatement.executeUpdate();
	   logger.info("updateAccessCode Complete >>>>"+preparedStatement);
	   logger.info("updateAccessCode Complete >>>>"+row);
			
	}
	
	/**
	 * Writes one positional row of 26 values to CM_IDAMUSER_LOG, so the bind order here must match
	 * the table's column order. The list values use the ",A,B" form built in `change`.
	 */
	private void TableInsert() {

		StringBuilder updateFaLogInsert = new StringBuilder("INSERT INTO CM_IDAMUSER_LOG VALUES (:userId, :firstName, :lastName, "
				+ ":email, :requestSource, :updateDateTime, :accessGroup, :darList, :todoRoleList, :userGroupList, "
				+ ":agencyCd, :circleList, :userCredit, :doj, :dor, :department, :designation, :discomList, "
				+ ":empType, :postLocation, :legacyId, :tender, :phone, :zoneList, :sdoList, :divisionList) ");
		logger.info("Inserting Entry into CM_IDAMUSER_LOG main table >>>>>>>> " + updateFaLogInsert);
		PreparedStatement updateFaLogStmt = createPreparedStatement(updateFaLogInsert.toString());
		updateFaLogStmt.bindString("userId", userIdValue, "USER_ID");
		updateFaLogStmt.bindString("firstName", userFirstName, null);
		updateFaLogStmt.bindString("lastName", userLastName, null);
		updateFaLogStmt.bindString("email", userEmail, null);
		updateFaLogStmt.bindString("requestSource", userUpdateRequestSource, null);
		// The log timestamp is the system date-time at the moment of insert.
		updateFaLogStmt.bindDateTime("updateDateTime", getSystemDateTime());
		// The access group logged is the stored one, not `newAcessGrpCd`.
		updateFaLogStmt.bindString("accessGroup", oldAcessGrpCd, null);
		// This binds the field holding stored DAR codes, not the request list of the same name
		// declared locally in `change`.
		updateFaLogStmt.bindString("darList", userDarList, null);
		updateFaLogStmt.bindString("todoRoleList", userTodoRoleList, null);
		updateFaLogStmt.bindString("userGroupList", userUsrGrpList, null);
		updateFaLogStmt.bindString("agencyCd", existingCharAGENCYCD, null);
		updateFaLogStmt.bindString("circleList", usercircleList, null);
		updateFaLogStmt.bindString("userCredit", existingCharUSRCRDT, null);
		updateFaLogStmt.bindString("doj", existingCharDOJ, null);
		updateFaLogStmt.bindString("dor", existingCharDOR, null);
		updateFaLogStmt.bindString("department", existingCharDEPTT, null);
		updateFaLogStmt.bindString("designation", existingCharDESIGNT, null);
		updateFaLogStmt.bindString("discomList", userDiscomList, null);
		updateFaLogStmt.bindString("empType", existingCharEMPTYPE, null);
		updateFaLogStmt.bindString("postLocation", existingCharPOSTLOC, null);
		updateFaLogStmt.bindString("legacyId", existingCharLEGACYID, null);
		updateFaLogStmt.bindString("tender", existingCharCMTNDR, null);
		updateFaLogStmt.bindString("phone", existingCharUSERPHNR, null);
		updateFaLogStmt.bindString("zoneList", userZoneList, null);
		updateFaLogStmt.bindString("sdoList", userSdoList, null);
		updateFaLogStmt.bindString("divisionList", userDivisionList, null);
		updateFaLogStmt.executeUpdate();
		logger.info("Insertion done Entry into CM_IDAMUSER_LOG main table >>>>>>>> ");
	}
	
	/**
	 * Resets expiry for the requested DAR codes and user groups to the parsed DOR. It issues one
	 * UPDATE per map index and closes each statement after executing it. The DOR string is parsed
	 * again on every iteration.
	 */
	private void dateUpdate(String expireDt, Map<Integer, String> darList, Map<Integer, String> userGrpList) {

		logger.info("update start >>>>");		
			for (int y = 0; y <= darList.size(); y++) {
				StringBuilder updatedarDate = null;
				updatedarDate = new StringBuilder(" UPDATE CI_DAR_USR SET EXPIRE_DT = :expireDt WHERE USER_ID = :userId and DAR_CD = :darCode ");
				
				PreparedStatement preparedStatement1 = createPreparedStatement(updatedarDate.toString());
				preparedStatement1.bindDate("expireDt", convertDate(expireDt));
				preparedStatement1.bindString("userId", userIdValue, "USER_ID");
				preparedStatement1.bindString("darCode", darList.get(y), "DAR_CD");
				preparedStatement1.executeUpdate();
				preparedStatement1.close();
				logger.info("update Complete >>>>" +preparedStatement1);
			}
			// User-group expiries are updated with the same date, matched on USER_ID and
			// USR_GRP_ID.
			for(int z = 0; z <= userGrpList.size(); z++){
				StringBuilder updateUserChar = null;
				updateUserChar = new StringBuilder(" UPDATE SC_USR_GRP_USR SET EXPIRATION_DT = :expireDt WHERE USER_ID = :userId and USR_GRP_ID = :userGroup ");
				PreparedStatement preparedStatement = createPreparedStatement(updateUserChar.toString());
				preparedStatement.bindDate("expireDt", convertDate(expireDt));
				preparedStatement.bindString("userId", userIdValue, "USER_ID");
				preparedStatement.bindString("userGroup", userGrpList.get(z), "USR_GRP_ID");
				preparedStatement.executeUpdate();
				preparedStatement.close();
				logger.info("update Complete >>>>"+preparedStatement);
			}
			logger.info("update Complete >>>>");
	}
}
