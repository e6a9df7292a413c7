package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole_Id;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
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
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class CmExtensionForTempToPermanentWss extends CmExtensionForTempToPermanentWss_Gen
{
    public static Logger logger=LoggerFactory.getLogger(CmExtensionForTempToPermanentWss.class);
    /**
     * Response element that read fills and returns; CHAR_FLD6 holds "S" or "F" and CHAR_FLD9 holds
     * the message text.
     */
    DataElement root = new DataElement();
    CCBUtils ccbUtils = new CCBUtils();
    AccessGroup accessGroup;
    AccessGroupDataAccessRole accessGroupDataAccessRole;
    DataAccessRole dataAccessRole;
    DataAccessUser dataAccessUser;
    ToDoType toDoType;
    UserGroup userGroup;
    User_Id user_Id;
    Role toDoRole;
    /**
     * Candidate assignees collected by storeUserList for the current group; a user who passes the
     * checks more than once is added again and so has a higher chance of being picked.
     */
    ArrayList<User_Id> userList=new ArrayList();
    /**
     * Count of entries in userList, kept in step by storeUserList and used as the bound for the
     * random pick in finalCrtet.
     */
    int i=0;
    User_Id userId;
    String charType;
    String divCharType="DIVISION";
    String accessRoleString;
    /**
     * Together with messageNbr, forms the message id set on every to do entry that createToDoEntry
     * builds.
     */
    java.math.BigInteger messagecategory=new java.math.BigInteger("90000");
    java.math.BigInteger messageNbr=new java.math.BigInteger("90199");
    /**
     * Extra SQL condition passed to getSAIdList, which limits agreements to statuses 20, 30 and 50
     * and service type 'E'.
     */
    String sqQueryCon=" and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";
    /**
     * DATEUPTO holds the agreement's current expiry date, and DATESUPP holds the date from which
     * supply is required; both are parsed as dd-MM-yyyy.
     */
    CharacteristicType saCharType=new CharacteristicType_Id("DATEUPTO").getEntity();
    CharacteristicType dateSupply=new CharacteristicType_Id("DATESUPP").getEntity();
    /**
     * Agreement chosen by read; null means no agreement has been selected and the request fails
     * with "No Active SA Found".
     */
    String saIdMain=null;
    /**
     * Validates in a fixed order (account, agreement, stored dates, input date, lower and upper
     * limits, open case), and at the first failure it returns root with "F" and a message; only a
     * case found at the end leads to "S".
     */
    @Override
    protected DataElement read(PageHeader header) throws ApplicationError
    {
        logger.info("start of the code");
        // The account id comes from header field CHAR_FLD5.
        String account =this.getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD5).trim();
        logger.info("Enter Account is >>>>>>>>>"+account);
        Account entAccount=new Account_Id(account).getEntity();
        // An id that resolves to no account goes to the final else branch and reports "Acount Id
        // Is Invalid".
        if(notNull(entAccount))
        {
        List<String>saIdList=ccbUtils.getSAIdList(entAccount,sqQueryCon);
        Iterator<String>saStringItr;
        // With no agreements in the listed statuses, saIdMain is not set here, and the check below
        // reports the failure.
        if(saIdList.size()==0)
        {
            logger.info("***---No SA found in 20,30,50 status , saIdList Size---***"+saIdList.size());
        }
        else if(saIdList.size()==1)
        {
            logger.info("***---Only One SA found in 20,30,50 status, saIdList Size---***"+saIdList.size());
            saStringItr =saIdList.iterator();
            if(saStringItr.hasNext())
                saIdMain=saStringItr.next();
        }
        else if(saIdList.size()>1)
        {
            logger.info("***---More than One SA found in 20,30,50 status , saIdList Size---***"+saIdList.size());
            saStringItr =saIdList.iterator();
            String saIdStr="";
            String sts="";
            ServiceAgreement saId=null;

            while(saStringItr.hasNext())
            {
                saIdStr=saStringItr.next();
                logger.info("***---saIdStr in 20,30,50 are ---***"+saIdStr);
                saId=  new ServiceAgreement_Id(saIdStr).getEntity();
                // Reads the raw lookup code of the agreement status so that it can be compared
                // with "20".
                sts=saId.getStatus().getLookupValue().getId().getFieldValue();
                logger.info("***---Status of saIdStr is ---***"+sts);
                if(sts.equalsIgnoreCase("20"))
                {
                    logger.info("***---saIdStr in 20 Staus is ---***"+saIdStr);
                    saIdMain=saIdStr;
                    break;
                }
            }
        }
        if(saIdMain==null)
        {
            root.put(STRUCTURE.CHAR_FLD6, "F");
            root.put(STRUCTURE.CHAR_FLD9, "No Active SA Found");
            return root;
        }
        // The stored DATEUPTO value is the lower limit for the new extension date.
        String expireDateStr = (this.ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(this.saIdMain).getEntity(), this.saCharType)).trim();
        logger.info("sa existing Extend Date is >>>>"+expireDateStr);
        Date expireDate= convertStringToDate(expireDateStr);

        String dateSupplyReq = (this.ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(this.saIdMain).getEntity(), this.dateSupply)).trim();
        logger.info("date from which supply is required >>>>"+dateSupplyReq);
        Date dateSupplyRequired= convertStringToDate(dateSupplyReq);
        // A missing or unparseable stored date makes convertStringToDate return null, which is
        // reported as "Invalid Date Format".
        if(expireDate==null || dateSupplyRequired==null)
        {
            root.put(STRUCTURE.CHAR_FLD6, "F");
            root.put(STRUCTURE.CHAR_FLD9, "Invalid Date Format");
            return root;
        }
        // The upper limit is five years after the supply date; for example, DATESUPP 01-04-2020
        // gives a limit of 01-04-2025.
        dateSupplyRequired=dateSupplyRequired.addYears(5);
        // The requested extension date comes from header field CHAR_FLD1 and is required.
        if(StringUtilities.isEmptyOrNull(this.getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD1).trim()))
        {
            logger.info("new extend date is empty");
            root.put(STRUCTURE.CHAR_FLD6, "F");
            root.put(STRUCTURE.CHAR_FLD9, "Please Enter Extend Date");
            return root;
        }
        String extendDateStr=this.getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD1).trim();
        logger.info("extendDateStr date is "+extendDateStr);
        Date extendDate= convertStringToDate(extendDateStr);

        // The requested date must not be before DATEUPTO; a date equal to it passes. For example,
        // with DATEUPTO 10-06-2024, the input 09-06-2024 is rejected and 10-06-2024 is accepted.
        // An unparseable input also fails here.
        if(extendDate==null || extendDate.compareTo(expireDate)==-1)
        {
            logger.info("proposed extended date is smaller than dateUpto date");
            root.put(STRUCTURE.CHAR_FLD6, "F");
            root.put(STRUCTURE.CHAR_FLD9, "Enter Valid Extend Date");
            return root;
        }
        // Only a date strictly after the five year limit is rejected; with a limit of 01-04-2025,
        // the date 01-04-2025 passes and 02-04-2025 fails.
        if(extendDate.compareTo(dateSupplyRequired)>0)
        {
            logger.info("new extend date is empty");
            root.put(STRUCTURE.CHAR_FLD6, "F");
            root.put(STRUCTURE.CHAR_FLD9, "Connection cannot extend greater than 5 years");
            return root;
        }
        // Looks for an open case of the listed case types on the account; without one, the request
        // ends as "Not eligible".
        PreparedStatement preparedStatement=createPreparedStatement("select case_id from ci_case where case_cond_flg='OPEN' and acct_id=:acctId and trim(case_type_cd) in ('DV-NC-TEM-TA','MV-NC-TEM-TA','PV-NC-TEM-TA','PU-NC-TEM-TA','DV-NCTEM','MV-NCTEM','PV-NCTEM','PU-NCTEM','CM_OLD_TEMP')");
        preparedStatement.bindId("acctId", new Account_Id(account));
        // Only the first matching row is used, so if several open cases match, just one of them is
        // updated.
        SQLResultRow sqllist2=preparedStatement.firstRow();
        String caseId="";
        if(notNull(sqllist2))
        {
            caseId = sqllist2.getString("CASE_ID");
            logger.info("****CASE_ID****"+caseId);
            ToDoCase todocase1 = (new ToDoCase_Id(caseId)).getEntity();

            logger.info("todocase>>>>>>>"+todocase1);
            // Stores the requested extension date on the case as characteristic CM_PEXTD with
            // sequence 1.
            this.ccbUtils.addCaseChars(todocase1, "CM_PEXTD", extendDateStr, BigInteger.ONE ,"ADV");

            // The to do type and role used for the new entries come from header fields CHAR_FLD8
            // and CHAR_FLD7.
            String tdType=this.getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD8).trim();
            String tdRole=this.getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD7).trim();
            logger.info("tdType>>>>"+tdType+" tdRole>>>>>>>>"+tdRole);


            // SDO runs first, then EE, each creating at most one to do entry. userList and i are
            // fields, so they are cleared between the two calls and the EE pick draws only from
            // users collected for EE.
            finalCrtet("SDO",todocase1,tdType,tdRole);
            i=0;
            userList.clear();
            finalCrtet("EE",todocase1,tdType,tdRole);

            logger.info("<<<<<<<<<<<<completed>>>>>>>>>>>");
            root.put(STRUCTURE.CHAR_FLD6, "S");
            root.put(STRUCTURE.CHAR_FLD9, "Extension Completed");
        }
               else
            {
                logger.info("No case id present");
                root.put(STRUCTURE.CHAR_FLD6, "F");
                root.put(STRUCTURE.CHAR_FLD9, "Not eligible");
            }
        }
        else
        {
            logger.info("<<<<<<account id is invalid>>>>");
            root.put(STRUCTURE.CHAR_FLD6, "F");
            root.put(STRUCTURE.CHAR_FLD9, "Acount Id Is Invalid");
        }
        return root;
    }

    /**
     * Parses a dd-MM-yyyy string and returns null, rather than throwing, when parsing fails for
     * any reason; callers treat null as invalid input.
     */
    private Date convertStringToDate(String dateStr) {
      Date date=null;
      try {

       DateFormat formatter = new DateFormat("dd-MM-yyyy");
       date=formatter.parseDate(dateStr);
        
  
      } catch (Exception e) {
       
        logger.info("Error :- " + e.getMessage());
       
      }
        logger.info("final Date is "+date);
        return date;
    }

    /**
     * Collects eligible users for the user group named by usergrp, then assigns one of them at
     * random and creates a to do entry for the case. The path taken depends on whether the case
     * has an account: with one, every data access role of the account's access group is searched,
     * and accessGroup is set for checkUserList.
     */
    public void finalCrtet(String usergrp,ToDoCase toDoCase,String todoType,String todoRole)
    {
         if (notNull(toDoCase.getAccountId())) {
                               Account account=toDoCase.getAccountId().getEntity();
                               
                               accessGroup=account.getAccessGroup();
                               
                               // Each role that resolves to an entity is searched for users; the
                               // search leaves its results in userList and i.
                               Set roleSet=accessGroup.getDataAccessRoles().asSet();
                               Iterator roleIterator=roleSet.iterator();
                               
                               while(roleIterator.hasNext())
                               {
                                   accessGroupDataAccessRole=(AccessGroupDataAccessRole)roleIterator.next();
                                   dataAccessRole=accessGroupDataAccessRole.getId().getDataAccessRole();
                                   if (notNull(dataAccessRole)) {
                                       retrieveDataAccessUser_Id(usergrp,todoType,todoRole);
                                   } 

                                       }
         }else
         {
        
                               // Without an account, the case's DIVISION characteristics name the
                               // data access role instead, and accessRoleString keeps that role id
                               // for the comparison in checkUserList.
                               ToDoCaseCharacteristics toDoCaseCharacteristics = toDoCase.getCharacteristics();
                             Set caseCharSet = toDoCaseCharacteristics.asSet();
                             Iterator saIterator = caseCharSet.iterator();
         
                             while (saIterator.hasNext()) {
                                 CaseCharacteristic cc=(CaseCharacteristic)saIterator.next();
                                 charType=cc.getId().getCharacteristicType().getId().getIdValue().toString().trim();
                                                           if (charType.equalsIgnoreCase(divCharType)) {
                                                                   String division = cc.getCharacteristicValue().trim();
                                                                   // Reduces the division value to its digits and uses
                                                                   // them as the data access role id; for example, "DIV
                                                                   // 12A" becomes role "12".
                                                                   accessRoleString=getCalculation(division);
                                                                   DataAccessRole_Id dataAccessRole_Id=new DataAccessRole_Id(accessRoleString.trim());
                                                                   dataAccessRole=dataAccessRole_Id.getEntity();
                                                                   if (notNull(dataAccessRole)) {
                                                                       retrieveDataAccessUser_Id(usergrp,todoType,todoRole);
                                                                       
                                                                   } 
                                                                 }
                                                      }
         
         }
                                                      logger.info("Todo creation start >>>>>>>>> "+i);
                                                      // When no user qualified, no entry is created for
                                                      // this group and the method ends quietly.
                                                      if(i!=0)
                                                      {
                                                       
                                                      // Each index from 0 to i-1 is equally likely, so the
                                                      // chance of a user being picked grows with the
                                                      // number of times that user appears in userList.
                                                      Random randomGenerator= new Random();
                                                          
                                                      // nextInt(i) yields 0..i-1, and that value is the
                                                      // list index. For example, with i = 3 the values
                                                      // 0, 1, 2 pick indexes 0, 1, 2.
                                                      int randomInt = randomGenerator.nextInt(i);
         
                                                      // The chosen user is stored in the field userId,
                                                      // which createToDoEntry reads as the assignee.
                                                      userId=userList.get(randomInt);
         
                                          createToDoEntry(toDoCase);
                                                          logger.info("Todo creation completed >>>>>>>>> ");
                                                       }
    } 
    /**
     * For each user in dataAccessRole, sets the field user_Id, resolves the group, to do type and
     * role from the parameters, and then checks that user against the group's members.
     */
    private void retrieveDataAccessUser_Id(String userGrp,String todoType,String todoRole) 
    {
        logger.info("into  retrieveDataAccessUser_Id >>>>>>>>> ");
        Set userSet=dataAccessRole.getDataAccessUser().asSet();
        Iterator userIterator=userSet.iterator();
        
        while(userIterator.hasNext())
        {
            dataAccessUser=(DataAccessUser)userIterator.next();
            user_Id=dataAccessUser.getId().getUserId();
            // Resolves the group, type and role again for each user; the results depend only on
            // the parameters, so they are the same for every user.
            retrieveUserFromParameter(userGrp,todoType,todoRole);
            
            // When the group named by userGrp does not exist, users of this role are skipped.
            if(notNull(userGroup))
            {
                retrieveUserFromUserGroup(userGroup);
            }
            
        }
        logger.info("exiting retrieveDataAccessUser_Id >>>>>>>>> ");
    }
    
    
    private void retrieveUserFromParameter(String userGrp,String todoType,String todoRole)
    {
        logger.info("into  retrieveUserFromParameter >>>>>>>>> ");
       
       // userGroup is set to null here when the group cannot be found, which makes the caller skip
       // the membership check.
       userGroup=validateSoftParameter(userGrp);
        logger.info("USER GROUP is >>>>>>>>>"+userGroup);
        
        ToDoType_Id toDoType_Id=new ToDoType_Id(todoType);
        if(notNull(toDoType_Id.getEntity()))
        {
        toDoType=(ToDoType)toDoType_Id.getEntity();
        }
        
        Role_Id role_Id=new Role_Id(todoRole);
        if(notNull(role_Id.getEntity()))
        {
        toDoRole=role_Id.getEntity();
        }
        logger.info("exiting retrieveUserFromParameter >>>>>>>>> ");
       
    }

    /**
     * Returns the user group with the trimmed id, or null when the name is null or no such group
     * exists.
     */
    private UserGroup validateSoftParameter(String userGroup)
    {
        UserGroup group=null;
        logger.info("into validateSoftParameter >>>>>>>>> ");
        if (notNull(userGroup)) {
          
            UserGroup_Id userGroup_Id=new UserGroup_Id(userGroup.trim());
            
            if (notNull(userGroup_Id.getEntity()))
            {
                group=userGroup_Id.getEntity();
            }
        }
        logger.info("exiting validateSoftParameter >>>>>>>>> ");
        return group;
    }

    
   
    private void retrieveUserFromUserGroup(UserGroup userGroup)
    {
        logger.info("into retrieveUserFromUserGroup >>>>>>>>> ");
        Set userSet=userGroup.getUsers().asSet();
        Iterator userIterator=userSet.iterator();
        
        while(userIterator.hasNext())
        {
            UserGroupUser user1=(UserGroupUser)userIterator.next();
                                
            if(notNull(user_Id))
            {
                // Memberships that expire today still count; only those that expired before
                // today's date are ignored.
                if(user1.getExpirationDate().isSameOrAfter(getSystemDateTime().getDate()))
                {
                    // Ids are compared after trimming and without regard to case.
                    if(user1.getId().getUser().getId().getIdValue().trim().equalsIgnoreCase(user_Id.getIdValue().trim()))
                    {
                       // Without a resolved to do role, no user from this group qualifies.
                       if(notNull(toDoRole))
                        {
                            Set toDoRoleUserSet=toDoRole.getUsers().asSet();
                            Iterator toDoRoleUserIterator=toDoRoleUserSet.iterator();
                            
                            while(toDoRoleUserIterator.hasNext())
                            {
                                RoleUser roleUser=(RoleUser)toDoRoleUserIterator.next();
                                User todoRoleUser=roleUser.fetchIdUser();
                                
                                if(todoRoleUser.getId().getIdValue().trim().equalsIgnoreCase(user_Id.getIdValue().trim()))
                                {
                                    checkUserList(user_Id);
                                }
                            }
                        }
                    }
                }
            }
        }
        
        logger.info("exiting retrieveUserFromUserGroup >>>>>>>>> ");
    }
    
    /**
     * Accepts user_Id only when the digits of the user's DIVISION characteristic match the
     * division of the case. With an access group, the comparison is against the first six
     * characters of its id, so that id must be at least six characters long for substring to
     * succeed. Without an access group, it is against the role id taken from the case's DIVISION
     * characteristic.
     */
    private void checkUserList(User_Id user_Id)
    {
        logger.info("into checkUserList >>>>>>>>> ");
        String divCharNumber=null;
        String accessgroupString=null;
       
            CharacteristicType_Id divisionChar = new CharacteristicType_Id("DIVISION");
            if (notNull(user_Id)) {
                // Takes the first DIVISION characteristic of the user; a user without one is never
                // stored.
                ListFilter divisionCharValue = ((User)user_Id.getEntity()).getCharacteristics().createFilter("where this.id.characteristicType = :division");
                divisionCharValue.bindEntity("division", (SimpleKeyedBusinessEntity)divisionChar.getEntity());
                UserCharacteristic divCharValue = (UserCharacteristic)divisionCharValue.firstRow();
                if (notNull(divCharValue)) {
                    divCharNumber = divCharValue.getCharacteristicValue().trim();
                    // Turns the user's division into digits only, for example "D-123456" becomes
                    // "123456", so that it can be compared with the digit ids.
                    divCharNumber=getCalculation(divCharNumber);
                                        // With access group "123456XY", a user whose division
                                        // digits are "123456" is stored. The else branch below
                                        // applies only when no access group is set and a role id
                                        // from a case characteristic exists.
                                        if (notNull(accessGroup)) 
                                        {
                                            accessgroupString = accessGroup.getId().getIdValue().toString().trim();
                                        accessgroupString = accessgroupString.substring(0, 6);
                                            if (divCharNumber.equals(accessgroupString))
                                            {
                                                storeUserList(user_Id);
                                            }
                                        } else if (notNull(accessRoleString) && divCharNumber.equals(accessRoleString))
                                        {
                                                storeUserList(user_Id);
                                         }
                }
            } 
        
        logger.info("exiting checkUserList >>>>>>>>> ");
    }
    /**
     * Adds the user and increments i, keeping i equal to userList.size().
     */
    private void storeUserList(User_Id user_Id)
    {
        i++;
        userList.add(user_Id);
        logger.info("user id list >>>>>>>>> "+userList);
    }

            
        
          // keeps only the digits of the given value
          private String getCalculation(String parm)
          {
              // For example, "A1-B23" gives "123", and a value with no digits gives an empty
              // string.
              String rawString=parm;
      
              // Starts as a single space so that digits can be appended; the trim below removes
              // it, so it never shows up in the result.
              String number=" ";
              ArrayList numericList=new ArrayList();
      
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
              char[] ch=rawString.toCharArray();
      
              char[] chars = ch;
              int length = ch.length;
              for(int index = 0; index < length; ++index) {
                  char c = chars[index];
                  String value=String.valueOf(c);
                  boolean code = numericList.contains(value);
                  if(code) {
                      number=number+value;
                  }
              }
              number=number.trim();
              return number;
          }
      
      
    
    private void createToDoEntry(ToDoCase toDoCase)
    {    
        logger.info("into todo creation >>>>>>>>> ");
        String  drillKey=null;
        String sortKey=null;
        ToDoEntry toDoEntry =null; 
          java.math.BigInteger messageNo=messageNbr;
        // With no to do type resolved, no entry is built and the method returns at the check
        // below.
        if (notNull(toDoType)) {
            drillKey=toDoCase.getId().getIdValue().trim();
            sortKey=toDoCase.getId().getIdValue().trim();
                   MessageCategory_Id messageCategory_Id=new MessageCategory_Id(messagecategory);
                   ToDoEntry_DTO toDoEntry_DTO=new ToDoEntry_DTO(); 
                   toDoEntry_DTO.setToDoTypeId(toDoType.getId());
                         
                   // New entries are created already in the being worked on status and assigned
                   // directly to the chosen user.
                   toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
                    toDoEntry_DTO.setCreationDateTime(getSystemDateTime());
                    toDoEntry_DTO.setAssignedToUserId(userId);
                    toDoEntry_DTO.setToDoRoleId(toDoRole.getId());
                    toDoEntry_DTO.setMessageId(new Message_Id(messageCategory_Id,messageNo));
                    try 
                    {
                        // A failure while creating the entity is printed and rethrown, so it stops
                        // the whole request.
                        toDoEntry=toDoEntry_DTO.newEntity();
                    } catch (Exception e)
                    {
                    e.printStackTrace();
                    throw e;
                    }
        }
        if(!notNull(toDoEntry))
        {
            logger.info("todo entry not created >>>>>>>>>>");
            return;
        }
        logger.info("todo id is >>>>>>>>>>"+toDoEntry.getId().getIdValue());
        //add drill key
                logger.info("adding drill key>>>>>>>>>>");
        // The drill key is the case id, so that the entry leads back to the case.
        ToDoDrillKeyValue_DTO drillKeyDto=toDoEntry.getDrillKeyValues().newChildDTO();
        drillKeyDto.setKeyValue(drillKey);
        toDoEntry.getDrillKeyValues().add(drillKeyDto,BigInteger.ONE );
        
        //add sort key
        logger.info("adding sort key>>>>>>>>>>");
        ToDoSortKeyValue_DTO  sortKeyDto=toDoEntry.getSortKeyValues().newChildDTO();
        // Sort key 1 is the case's account id.
        sortKeyDto.setKeyValue(toDoCase.getAccountId().getIdValue().trim());
        toDoEntry.getSortKeyValues().add(sortKeyDto,BigInteger.ONE );
        
        // When the case has a premise, the same child DTO is reused with the premise's first
        // address line and added as sort key 4.
        if(notNull(toDoCase.getPremiseId()))
        {
            
            sortKeyDto.setKeyValue(toDoCase.getPremiseId().getEntity().getAddress1().toString());
            toDoEntry.getSortKeyValues().add(sortKeyDto,new BigInteger("4") ); 
            
        }
        
        //add transation log
        logger.info("adding Transction Log >>>>>>>>>>");
        // Records a CREATED history row for the user running the request.
        ToDoEntryTransactionHistory_DTO transHistDto=toDoEntry.getTransactionHistories().newChildDTO();
        
        transHistDto.setLogType(LogTypeLookup.constants.CREATED);
        transHistDto.setUserId(getActiveContextUser().getId());
        toDoEntry.getTransactionHistories().add(transHistDto,BigInteger.ONE);
        
        //add characteristic to todo entry
        logger.info("adding ToDoEntry Characterstic >>>>>>>>>>");
        // Links the entry to the case through a CASE characteristic at sequence 10, with the case
        // id as its foreign key value.
        CharacteristicType_Id characteristicType_Id=new CharacteristicType_Id("CASE");
        ToDoEntryCharacteristic_Id toDoEntryCharId=new ToDoEntryCharacteristic_Id(toDoEntry.getId(),characteristicType_Id,BigInteger.TEN);
        ToDoEntryCharacteristic_DTO toDoEntryCharDto=new ToDoEntryCharacteristic_DTO();
        toDoEntryCharDto.setId((EntityId)toDoEntryCharId);
        toDoEntryCharDto.setCharacteristicValueForeignKey1(toDoCase.getId().getIdValue().trim());

        // Creates the characteristic and then saves all pending changes before the method returns.
        toDoEntryCharDto.newEntity(); 
        saveChanges();
      logger.info("todo creation complete >>>>>>>>>>");
        }
      
}
