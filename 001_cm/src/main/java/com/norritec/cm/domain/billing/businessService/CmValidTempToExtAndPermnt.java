/*
 * Checks whether an account's service agreement and open case qualify, then either records an
 * extension date and assigns to-do entries (flag E) or returns fee amounts (flag P). read runs
 * every check in order against one chosen service agreement and one open case of the account,
 * writing status F and a message into root at the first failure. On the E path it stores the new
 * date on the case and calls finalCrtet twice. finalCrtet walks data access roles, their users, a
 * user group and a to-do role to build a candidate list, picks one candidate at random and calls
 * createToDoEntry. These helpers pass state through instance fields rather than parameters, so
 * each step relies on the fields the step before it set.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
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
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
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

public class CmValidTempToExtAndPermnt extends CmValidTempToExtAndPermnt_Gen {

  public static Logger logger = LoggerFactory.getLogger(CmValidTempToExtAndPermnt.class);
  /**
   * Response element built by read and returned from every exit: STATUS_LBL holds F or S and
   * CHAR_FLD1 the message, and the P path also writes fee amounts into the address and city
   * fields.
   */
  DataElement root = new DataElement();
  CCBUtils ccbUtils = new CCBUtils();
  /**
   * Set by read from the trimmed CMSTCD characteristic of the chosen service agreement.
   */
  String supplyTypeCode = "";
  /**
   * These five fee strings are filled on the P path from the output of the CMPROFECCWSS business
   * service and then copied into root.
   */
  String processFeeAmt = "";
  String totalChargeAmt = "";
  String igstFeeAmt = "";
  String cgstFeeAmt = "";
  String sgstFeeAmt = "";
  /**
   * Open case found by read. The E path adds a characteristic to it, and finalCrtet builds to-do
   * entries for it.
   */
  ToDoCase todocase1 = null;
  /**
   * Service agreement chosen by read: the only one found, or the first in status 20 when there are
   * several. It stays null when none qualifies.
   */
  String saIdMain = null;
  PreparedStatement preparedStatement = null;
  AccessGroup accessGroup;
  AccessGroupDataAccessRole accessGroupDataAccessRole;
  DataAccessRole dataAccessRole;
  DataAccessUser dataAccessUser;
  ToDoType toDoType;
  UserGroup userGroup;
  /**
   * Data access user currently being matched. retrieveDataAccessUser_Id sets it for each user, and
   * retrieveUserFromUserGroup and checkUserList read it.
   */
  User_Id user_Id;
  Role toDoRole;
  /**
   * Candidate assignees collected by storeUserList. A user who matches more than once is added
   * more than once, which raises their chance in the random pick.
   */
  ArrayList<User_Id> userList = new ArrayList<User_Id>();
  /**
   * i counts how many entries storeUserList has added to userList, and finalCrtet uses it as the
   * bound for its random pick. finalCrtet does not reset i or userList itself, so read clears both
   * before it calls finalCrtet a second time, for "EE".
   */
  int i = 0;
  /**
   * Assignee that finalCrtet picks at random and createToDoEntry writes into the to-do entry.
   */
  User_Id userId;
  String charType;
  /**
   * Characteristic type, compared ignoring case, whose value on a case gives the division when the
   * case has no account.
   */
  String divCharType = "DIVISION";
  /**
   * Digits taken from the case's DIVISION value. They serve as a data access role id and, when
   * accessGroup is null, as the value a user's division digits must equal.
   */
  String accessRoleString;
  /**
   * Together with messageNbr, forms the message id set on each to-do entry that createToDoEntry
   * builds.
   */
  BigInteger messagecategory = new BigInteger("90000");
  BigInteger messageNbr = new BigInteger("90199");
  /**
   * Appended to the service agreement query in read, so only agreements in status 20, 30 or 50
   * with service type E come back.
   */
  String sqQueryCon = " and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";
  /**
   * Characteristic types read from the chosen agreement: DATEUPTO is the current end date and
   * DATESUPP the supply start date, both parsed as dd-MM-yyyy.
   */
  CharacteristicType saCharType = new CharacteristicType_Id("DATEUPTO").getEntity();
  CharacteristicType dateSupply = new CharacteristicType_Id("DATESUPP").getEntity();

  /**
   * Runs the shared checks in a fixed order and returns root at the first failure. Only when all
   * of them pass does the flag in CHAR_FLD4 (case ignored) choose the E or P path. A flag other
   * than E or P passes every check but sets no status.
   */
  @Override
  protected DataElement read(PageHeader pageHeader) throws ApplicationError {

    logger.info("<<<<<<<<<<<<<<<START OF THE READ METHOD>>>>>>>>>>>");
    String account = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD3).trim();
    String flg = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD4).trim();
    logger.info("Enter Account is >>>>>>>>>" + account);
    logger.info("Enter Flag is >>>>>>>>>" + flg);
    // A missing account entity stops the request before any service agreement lookup.
    if (!notNull(new Account_Id(account).getEntity())) {
      logger.info("<<<<<<account id is invalid>>>>");
      root.put(STRUCTURE.STATUS_LBL, "F");
      root.put(STRUCTURE.CHAR_FLD1, "Acount Id Is Invalid");
      return root;
    }
    List<String> saIdList =
        ccbUtils.getSAIdList(new Account_Id(account).getEntity(), sqQueryCon);
    // With no qualifying agreement, saIdMain stays null, and the check after this block fails the
    // request with No Active SA Found.
    if (saIdList.size() == 0) {
      logger.info("***---No SA found in 20,30,50 status , saIdList Size---***" + saIdList.size());
    } else if (saIdList.size() == 1) {

      logger.info("***---Only One SA found in 20,30,50 status, saIdList Size---***"
          + saIdList.size());
      String saIdStr = null;
      Iterator<String> saStringItr = saIdList.iterator();
      if (saStringItr.hasNext()) {
        saIdStr = saStringItr.next();
      }
      saIdMain = saIdStr;
    }

    else if (saIdList.size() > 1) {

      // When several agreements qualify, the first in list order whose status is exactly 20 wins.
      // If none is in 20 (for example, two in 30), saIdMain stays null and the request fails.
      logger.info("***---More than One SA found in 20,30,50 status , saIdList Size---***"
          + saIdList.size());
      Iterator<String> saStringItr = saIdList.iterator();
      String saIdStr = "";

      String sts = "";
      ServiceAgreement saId = null;
      while (saStringItr.hasNext()) {
        saIdStr = saStringItr.next();
        logger.info("***---saIdStr in 20,30,50 are ---***" + saIdStr);
        saId = new ServiceAgreement_Id(saIdStr).getEntity();

        sts = saId.getStatus().getLookupValue().getId().getFieldValue();
        logger.info("***---Status of saIdStr is ---***" + sts);

        if (sts.equalsIgnoreCase("20")) {
          logger.info("***---saIdStr in 20 Staus is ---***" + saIdStr);
          saIdMain = saIdStr;
          break;
        }
      }
    }

    logger.info("utility sa is >>>>" + saIdMain);
    if (saIdMain == null) {
      root.put(STRUCTURE.STATUS_LBL, "F");
      root.put(STRUCTURE.CHAR_FLD1, "No Active SA Found");
      return root;
    }
    supplyTypeCode = ccbUtils
        .getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saIdMain).getEntity(),
            new CharacteristicType_Id("CMSTCD").getEntity())
        .trim();
    logger.info("supplyTypeCode>>>>>>>>>>>>>>>>>>" + supplyTypeCode);
    // DATEUPTO must be present before it is read again and parsed below.
    if (StringUtilities.isEmptyOrNull(
        ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saIdMain).getEntity(),
            saCharType))) {

      logger.info("Date upto char is not present");
      root.put(STRUCTURE.STATUS_LBL, "F");
      root.put(STRUCTURE.CHAR_FLD1, "Mandatory Date is not present");
      return root;
    }
    String expireDateStr = ccbUtils
        .getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saIdMain).getEntity(),
            saCharType)
        .trim();
    logger.info("sa existing Extend Date is >>>>" + expireDateStr);
    // A value that does not parse as dd-MM-yyyy comes back null and fails the request with Invalid
    // Date Format.
    Date expireDate = convertStringToDate(expireDateStr);
    if (expireDate == null) {
      root.put(STRUCTURE.STATUS_LBL, "F");
      root.put(STRUCTURE.CHAR_FLD1, "Invalid Date Format");
      return root;
    }
    // A compareTo result of -1 marks an end date earlier than today. An end date equal to today
    // still passes.
    if (expireDate.compareTo(getSystemDateTime().getDate()) == -1) {
      logger.info("expire date occurs before current date");
      root.put(STRUCTURE.STATUS_LBL, "F");
      root.put(STRUCTURE.CHAR_FLD1, "Not Eligible For Scheme");
      return root;
    }
    // DATESUPP is only checked for presence here. The E path later parses it to cap the extension.
    if (StringUtilities.isEmptyOrNull(
        ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saIdMain).getEntity(),
            dateSupply))) {

      logger.info("Date upto char DATESUPP is not present");
      root.put(STRUCTURE.STATUS_LBL, "F");
      root.put(STRUCTURE.CHAR_FLD1, "Mandatory Date is not present");
      return root;

    } else {
      // Only open cases of the listed types count. firstRow takes a single match, so when several
      // cases are open, the one used depends on the row order the database returns.
      preparedStatement = createPreparedStatement(
          "select case_id from ci_case where case_cond_flg='OPEN' and acct_id=:acctId and trim(case_type_cd) in "
              + "('DV-NC-TEM-TA','MV-NC-TEM-TA','PV-NC-TEM-TA','PU-NC-TEM-TA','DV-NCTEM','MV-NCTEM','PV-NCTEM','PU-NCTEM','CM_OLD_TEMP')");

      preparedStatement.bindId("acctId", new Account_Id(account));
      SQLResultRow sqllist2 = preparedStatement.firstRow();

      // When no row is returned, caseId keeps its initial value, and the notNull check on the
      // looked-up case decides the outcome.
      String caseId = "";
      if (this.notNull(sqllist2)) {

        caseId = sqllist2.getString("CASE_ID");
        logger.info("****CASE_ID****" + caseId);
      }
      todocase1 = new ToDoCase_Id(caseId).getEntity();
      logger.info("todocase>>>>>>>" + todocase1);
      if (!notNull(todocase1)) {
        root.put(STRUCTURE.STATUS_LBL, "F");
        root.put(STRUCTURE.CHAR_FLD1, "No Open Case Found");
        return root;
      }
      ToDoCase_DTO tdCase_Dto = todocase1.getDTO();
      logger.info("tdCaseDto>>>>>>>" + tdCase_Dto);
      String caseStatus = todocase1.getCaseStatus().fetchIdStatus().trim();
      logger.info("caseStatus>>>>>>>" + caseStatus);
      // Only cases in status ENERGISCMPLT or CM_TEMP (case ignored) may go on. Any other status is
      // reported as the conversion already being done.
      if (!(caseStatus.equalsIgnoreCase("ENERGISCMPLT")
          || caseStatus.equalsIgnoreCase("CM_TEMP"))) {

        logger.info("Valid Case status not found>>>>");
        root.put(STRUCTURE.STATUS_LBL, "F");
        root.put(STRUCTURE.CHAR_FLD1, "Temp to permanent conversion already done");
        return root;
      }
    }
    logger.info("In valid case Status go for extension and conversion>>>>>>>>");
    // On the E path, the new end date comes from CHAR_FLD5, the to-do type from CHAR_FLD2 and the
    // to-do role from CHAR_FLD10.
    if (flg.equalsIgnoreCase("E")) {

      logger.info("user has opt for Extend SA: ");
      if (StringUtilities.isEmptyOrNull(getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD5).trim())) {
        logger.info("new extend date is empty");
        root.put(STRUCTURE.STATUS_LBL, "F");
        root.put(STRUCTURE.CHAR_FLD1, "Please Enter Extend Date");
        return root;
      }

      String extendDateStr = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD5).trim();
      logger.info("extendDateStr date is " + extendDateStr);
      Date extendDate = convertStringToDate(extendDateStr);

      // The new date may equal the current end date but may not come before it. A date that fails
      // to parse is rejected with the same message.
      if (extendDate == null || extendDate.compareTo(expireDate) == -1) {
        logger.info("proposed extended date is smaller than dateUpto date");
        root.put(STRUCTURE.STATUS_LBL, "F");
        root.put(STRUCTURE.CHAR_FLD1, "Enter Valid Extend Date");
        return root;
      }

      String dateSupplyReq = ccbUtils
          .getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saIdMain).getEntity(),
              dateSupply)
          .trim();
      logger.info("date from which supply is required >>>>" + dateSupplyReq);
      Date dateSupplyRequired = convertStringToDate(dateSupplyReq);
      if (dateSupplyRequired == null) {
        root.put(STRUCTURE.STATUS_LBL, "F");
        root.put(STRUCTURE.CHAR_FLD1, "Invalid Date Format");
        return root;
      }
      // Extensions are capped at five years after the supply start. For example, DATESUPP
      // 01-04-2020 gives 01-04-2025, so an extend date of 01-04-2025 passes and 02-04-2025 is
      // rejected.
      dateSupplyRequired = dateSupplyRequired.addYears(5);
      logger.info("5 year after date is " + dateSupplyRequired);
      if (extendDate.compareTo(dateSupplyRequired) > 0) {
        logger.info("new extend date is empty");
        root.put(STRUCTURE.STATUS_LBL, "F");
        root.put(STRUCTURE.CHAR_FLD1, "Connection cannot extend greater than 5 years");
        return root;
      }

      else {
        // The raw input string is recorded on the case as characteristic CM_PEXTD before any to-do
        // entry is built.
        ccbUtils.addCaseChars(todocase1, "CM_PEXTD", extendDateStr, BigInteger.ONE, "ADV");

        String tdType = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD2).trim();
        String tdRole = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD10).trim();
        logger.info("tdType>>>>" + tdType + " tdRole>>>>>>>>" + tdRole);
        // A to-do entry is attempted first for user group SDO, then for EE. If no candidate is
        // found for a group, no entry is created for it, and the path still reports SUCCESS.
        finalCrtet("SDO", todocase1, tdType, tdRole);
        i = 0;
        userList.clear();
        finalCrtet("EE", todocase1, tdType, tdRole);

        root.put(STRUCTURE.STATUS_LBL, "S");
        root.put(STRUCTURE.CHAR_FLD1, "SUCCESS");
      }
    }

    else if (flg.equalsIgnoreCase("P")) {
      // On the P path, customer class, category and comment are required but are only logged. The
      // outputs are fee amounts from the CMPROFECCWSS business service, called with the account
      // id.
      logger.info("Convert Temporary Connection to Permanent Connection has opted");

      if (StringUtilities.isEmptyOrNull(getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD6).trim())) {
        logger.info("Customer class is empty");
        root.put(STRUCTURE.STATUS_LBL, "F");
        root.put(STRUCTURE.CHAR_FLD1, "Please Enter Customer class");
        return root;
      }

      String customerClass = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD6).trim();
      logger.info("proposed customer class is>>>>>>>>" + customerClass);
      if (StringUtilities.isEmptyOrNull(getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD7).trim())) {
        logger.info("Category type is empty");
        root.put(STRUCTURE.STATUS_LBL, "F");
        root.put(STRUCTURE.CHAR_FLD1, "Please Enter Category type");
        return root;
      }

      String category = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD7).trim();
      logger.info("proposed category type is>>>>>>>>" + category);
      if (StringUtilities.isEmptyOrNull(getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD8).trim())) {
        logger.info("Please Add comment");
        root.put(STRUCTURE.STATUS_LBL, "F");
        root.put(STRUCTURE.CHAR_FLD1, "Please Enter comment");
        return root;
      }

      String comment = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD8).trim();
      logger.info("Please Add comment is>>>>>>>>" + comment);

      BusinessServiceInstance bsInstance = BusinessServiceInstance.create("CMPROFECCWSS");
      bsInstance.getFieldAndMD("acctId").setXMLValue(account.trim());
      bsInstance = BusinessServiceDispatcher.execute(bsInstance);
      processFeeAmt = bsInstance.getFieldAndMDForPath("processFee").getXMLValue();
      logger.info("utiprincipal Amount " + processFeeAmt);
      igstFeeAmt = bsInstance.getFieldAndMDForPath("igstFee").getXMLValue();
      logger.info("utiprincipal Amount " + igstFeeAmt);
      cgstFeeAmt = bsInstance.getFieldAndMDForPath("cgstFee").getXMLValue();
      logger.info("utiprincipal Amount " + cgstFeeAmt);
      sgstFeeAmt = bsInstance.getFieldAndMDForPath("sgstFee").getXMLValue();
      logger.info("utiprincipal Amount " + sgstFeeAmt);
      totalChargeAmt = bsInstance.getFieldAndMDForPath("totalCharge").getXMLValue();
      logger.info("utiprincipal Amount " + totalChargeAmt);
      // When IGST is empty, the CGST and SGST amounts go to ADDRESS3 and ADDRESS4. Otherwise only
      // IGST goes to ADDRESS2. In both cases the total goes to CITY and the processing fee to
      // ADDRESS1.
      if (StringUtilities.isEmptyOrNull(igstFeeAmt)) {
        logger.info("when igst amount is null>>>>>>>.");
        root.put(STRUCTURE.ADDRESS3, cgstFeeAmt);
        root.put(STRUCTURE.ADDRESS4, sgstFeeAmt);
        root.put(STRUCTURE.CITY, totalChargeAmt);
      } else {
        logger.info("when igst amount is  not null>>>>>>>.");
        root.put(STRUCTURE.ADDRESS2, igstFeeAmt);
        root.put(STRUCTURE.CITY, totalChargeAmt);
      }
      root.put(STRUCTURE.ADDRESS1, processFeeAmt);

      logger.info("All fee amount post>>>>>>>>>>>.");
      root.put(STRUCTURE.STATUS_LBL, "S");
      root.put(STRUCTURE.CHAR_FLD1, "SUCCESS");
    }
    return root;
  }

  /**
   * Parses dd-MM-yyyy text such as 05-11-2023. Any exception during parsing is logged and turned
   * into a null return, which every caller reports as a failure.
   */
  private Date convertStringToDate(String dateStr) {

    Date date = null;
    try {
      DateFormat formatter = new DateFormat("dd-MM-yyyy");
      date = formatter.parseDate(dateStr);
    }

    catch (Exception e) {

      logger.info("Error :- " + e.getMessage());
    }

    logger.info("final Date is " + date);
    return date;
  }

  /**
   * Adds a status-transition log after the case's last log entry, with status CM_WSSTEMP of the
   * given case type, and the current user and time.
   */
  protected void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId) {

    logger.info("************* Inside createCaseLog Start *********************");
    // The child DTO comes from the case's log collection and is saved by newEntity once its id,
    // time, user, status and log type are set.
    CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
    // The entry takes the sequence after the case's last log entry (1 when it has none).
    BigInteger sequence = BigInteger.ONE;
    for (Iterator<CaseLog> caseLogs = toDoCase.getLogs().iterator(); caseLogs.hasNext();) {
      // After the loop, the value is one more than the sequence of the last log the iterator
      // returns, for example 4 when it returns 1, 2 and 3.
      sequence = caseLogs.next().getId().getSequence().add(BigInteger.ONE);
    }
    CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, sequence);

    caseLogDto.setId(caseLogId);
    caseLogDto.setLogDateTime(getSystemDateTime());
    caseLogDto.setUserId(getActiveContextUser().getId());
    caseLogDto
        .setCaseStatusId(new CaseStatus_Id(caseTypeId.getEntity(), "CM_WSSTEMP"));
    caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
    caseLogDto.newEntity();

    logger.info("************* Inside createCaseLog End *********************");

  }

  /**
   * Finds users eligible for the to-do and assigns a to-do entry on the case to one of them at
   * random. Candidates come from the data access roles of the account's access group. When the
   * case has no account, they come from the role whose id is the digits of the case's DIVISION
   * characteristic. Candidates are added to userList and i rather than replacing them.
   */
  public void finalCrtet(String usergrp, ToDoCase toDoCase, String todoType, String todoRole) {

    if (notNull(toDoCase.getAccountId())) {

      Account account = toDoCase.getAccountId().getEntity();
      accessGroup = account.getAccessGroup();
      Set roleSet = accessGroup.getDataAccessRoles().asSet();
      Iterator roleIterator = roleSet.iterator();
      while (roleIterator.hasNext()) {

        accessGroupDataAccessRole = (AccessGroupDataAccessRole) roleIterator.next();
        dataAccessRole = accessGroupDataAccessRole.getId().getDataAccessRole();
        // dataAccessRole reaches retrieveDataAccessUser_Id only through the field, so it must be
        // assigned just before the call.
        if (notNull(dataAccessRole)) {

          retrieveDataAccessUser_Id(usergrp, todoType, todoRole);
        }
      }
    } else {

      ToDoCaseCharacteristics toDoCaseCharacteristics = toDoCase.getCharacteristics();
      Set caseCharSet = toDoCaseCharacteristics.asSet();
      Iterator saIterator = caseCharSet.iterator();
      while (saIterator.hasNext()) {
        CaseCharacteristic cc = (CaseCharacteristic) saIterator.next();
        charType = cc.getId().getCharacteristicType().getId().getIdValue().toString().trim();

        // For example, a DIVISION value of DIV-0412 gives role id 0412, which is also kept in
        // accessRoleString for the comparison in checkUserList.
        if (charType.equalsIgnoreCase(divCharType)) {
          String division = cc.getCharacteristicValue().trim();
          accessRoleString = getCalculation(division);
          DataAccessRole_Id dataAccessRole_Id = new DataAccessRole_Id(accessRoleString.trim());
          dataAccessRole = dataAccessRole_Id.getEntity();
          if (notNull(dataAccessRole)) {
            retrieveDataAccessUser_Id(usergrp, todoType, todoRole);
          }
        }
      }
    }

    logger.info("Todo creation start >>>>>>>>> " + i);

    // nextInt(i) picks an index from 0 to i-1. That index is valid because storeUserList grows i
    // and userList together. With three entries, each has a one-in-three chance.
    if (i != 0) {

      Random randomGenerator = new Random();
      int randomInt = randomGenerator.nextInt(i);
      userId = userList.get(randomInt);
      createToDoEntry(toDoCase);
      logger.info("Todo creation completed >>>>>>>>> ");
    }
  }

  private void retrieveDataAccessUser_Id(String usergrp, String todoType, String todoRole) {

    logger.info("into  retrieveDataAccessUser_Id >>>>>>>>> ");

    Set userSet = dataAccessRole.getDataAccessUser().asSet();
    Iterator userIterator = userSet.iterator();
    while (userIterator.hasNext()) {

      dataAccessUser = (DataAccessUser) userIterator.next();
      user_Id = dataAccessUser.getId().getUserId();
      // The parameter lookups give the same result on every pass. They run for each user, so
      // userGroup is set before it is tested below.
      retrieveUserFromParameter(usergrp, todoType, todoRole);
      if (notNull(userGroup)) {
        retrieveUserFromUserGroup(userGroup);
      }
    }

    logger.info("exiting retrieveDataAccessUser_Id >>>>>>>>> ");
    return;
  }

  private void retrieveUserFromParameter(String userGrp, String todoType, String todoRole) {

    logger.info("into  retrieveUserFromParameter >>>>>>>>> ");

    userGroup = validateSoftParameter(userGrp);
    logger.info("USER GROUP is >>>>>>>>>" + userGroup);

    ToDoType_Id toDoType_Id = new ToDoType_Id(todoType);

    if (notNull(toDoType_Id.getEntity())) {

      toDoType = (ToDoType) toDoType_Id.getEntity();
    }

    Role_Id role_Id = new Role_Id(todoRole);

    if (notNull(role_Id.getEntity())) {

      toDoRole = role_Id.getEntity();
    }
    logger.info("exiting retrieveUserFromParameter >>>>>>>>> ");
    return;
  }

  /**
   * Returns the user group for the trimmed id, or null when the id is null or no group exists for
   * it.
   */
  private UserGroup validateSoftParameter(String userGroup) {

    UserGroup group = null;
    logger.info("into validateSoftParameter >>>>>>>>> ");

    if (notNull(userGroup)) {

      UserGroup_Id userGroup_Id = new UserGroup_Id(userGroup.trim());
      if (notNull(userGroup_Id.getEntity())) {

        group = userGroup_Id.getEntity();
      }
    }

    logger.info("exiting validateSoftParameter >>>>>>>>> ");
    return group;
  }

  private void retrieveUserFromUserGroup(UserGroup userGroup) {

    logger.info("into retrieveUserFromUserGroup >>>>>>>>> ");
    Set userSet = userGroup.getUsers().asSet();
    Iterator userIterator = userSet.iterator();
    while (userIterator.hasNext()) {

      UserGroupUser user = (UserGroupUser) userIterator.next();
      if (notNull(user_Id)) {

        // isSameOrAfter lets a membership that expires today still count.
        if (user.getExpirationDate().isSameOrAfter(getSystemDateTime().getDate())) {

          if (user.getId().getUser().getId().getIdValue().trim()
              .equalsIgnoreCase(user_Id.getIdValue().trim())) {

            if (notNull(toDoRole)) {

              Set toDoRoleUserSet = toDoRole.getUsers().asSet();
              Iterator toDoRoleUserIterator = toDoRoleUserSet.iterator();
              while (toDoRoleUserIterator.hasNext()) {

                RoleUser roleUser = (RoleUser) toDoRoleUserIterator.next();
                User todoRoleUser = roleUser.fetchIdUser();

                if (todoRoleUser.getId().getIdValue().trim()
                    .equalsIgnoreCase(user_Id.getIdValue().trim())) {

                  checkUserList(user_Id);
                }
              }
            }
          }
        }
      }
    }
    logger.info("exiting retrieveUserFromUserGroup >>>>>>>>> ");
    return;
  }

  /**
   * Reduces the user's DIVISION characteristic to its digits and adds the user as a candidate when
   * those digits equal the case's division code. When accessGroup is set, the code is the first
   * six characters of the access group id; otherwise it is accessRoleString. A user without the
   * characteristic is skipped.
   */
  private void checkUserList(User_Id user_Id) {

    logger.info("into checkUserList >>>>>>>>> ");
    String divCharNumber = null;
    String accessgroupString = null;
    CharacteristicType_Id divisionChar = new CharacteristicType_Id("DIVISION");
    if (notNull(user_Id)) {
      ListFilter divisionCharValue =
          (((User) user_Id.getEntity()).getCharacteristics())
              .createFilter("where this.id.characteristicType = :division");
      divisionCharValue.bindEntity("division", (SimpleKeyedBusinessEntity) divisionChar.getEntity());

      // firstRow takes a single DIVISION characteristic even if the user has several.
      UserCharacteristic divCharValue = (UserCharacteristic) divisionCharValue.firstRow();
      if (notNull(divCharValue)) {
        divCharNumber = divCharValue.getCharacteristicValue().trim();
        divCharNumber = getCalculation(divCharNumber);
        if (notNull(accessGroup)) {
          accessgroupString = accessGroup.getId().getIdValue().toString().trim();
          // For example, access group id 123456-A gives 123456, which matches a user DIVISION
          // value such as DIV 123456. The id needs at least six characters, because substring
          // throws on a shorter one.
          accessgroupString = accessgroupString.substring(0, 6);
          if (divCharNumber.equals(accessgroupString)) {

            storeUserList(user_Id);
          }
        } else if (notNull(accessRoleString)) {
          if (divCharNumber.equals(accessRoleString)) {
            storeUserList(user_Id);
          }
        }
      }
    }
    logger.info("exiting checkUserList >>>>>>>>> ");
    return;
  }

  /**
   * Increments i and appends to userList in one place, so the random index in finalCrtet stays
   * inside the list.
   */
  private void storeUserList(User_Id user_Id) {
    i++;
    userList.add(user_Id);
    logger.info("user id list >>>>>>>>> " + userList);
  }

  /**
   * Keeps only the digits 0 to 9, in order. For example, "Div-12 A3" gives "123". Text with no
   * digits gives an empty string, because the leading space is trimmed away. A null input is not
   * accepted, since toCharArray is called on it.
   */
  private String getCalculation(String parm) {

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

    char[] ch = rawString.toCharArray();
    for (char c : ch) {
      String value = String.valueOf(c);
      if (numericList.contains(value)) {
        number += value;
      }
    }
    return number.trim();
  }

  private void createToDoEntry(ToDoCase toDoCase) {

    logger.info("into todo creation >>>>>>>>> ");
    String drillKey = null;
    String sortKey = null;
    ToDoEntry toDoEntry = null;
    BigInteger messageNo = messageNbr;
    if (notNull(toDoType)) {
      drillKey = toDoCase.getId().getIdValue().trim();
      sortKey = toDoCase.getId().getIdValue().trim();

      MessageCategory_Id messageCategory_Id = new MessageCategory_Id(messagecategory);

      ToDoEntry_DTO toDoEntry_DTO = new ToDoEntry_DTO();
      toDoEntry_DTO.setToDoTypeId(toDoType.getId());
      toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
      toDoEntry_DTO.setCreationDateTime(getSystemDateTime());
      toDoEntry_DTO.setAssignedToUserId(userId);
      toDoEntry_DTO.setToDoRoleId(toDoRole.getId());
      toDoEntry_DTO.setMessageId(new Message_Id(messageCategory_Id, messageNo));

      // A failure to create the entry is printed and rethrown, so the request ends with that error
      // instead of going on.
      try {

        toDoEntry = toDoEntry_DTO.newEntity();
      } catch (Exception e) {

        e.printStackTrace();
        throw e;
      }

    }

    if (!notNull(toDoEntry)) {
      logger.info("todo entry not created >>>>>>>>>>");
      return;
    }
    logger.info("todo id is >>>>>>>>>>" + toDoEntry.getId().getIdValue());
    logger.info("adding drill key>>>>>>>>>>");
    ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
    drillKeyDto.setKeyValue(drillKey);
    // The drill key holds the case id and, like the first sort key, uses sequence 1.
    toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.ONE);

    logger.info("adding sort key>>>>>>>>>>");
    ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
    sortKeyDto.setKeyValue((toDoCase.getAccountId().getIdValue().trim()));
    toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.ONE);

    // When the case has a premise, the same sort key DTO is given the premise's first address line
    // and added again under sequence 4.
    if (notNull(toDoCase.getPremiseId())) {
      sortKeyDto.setKeyValue((toDoCase.getPremiseId().getEntity().getAddress1()).toString());
      toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("4"));
    }
    logger.info("adding Transction Log >>>>>>>>>>");
    ToDoEntryTransactionHistory_DTO transHistDto =
        toDoEntry.getTransactionHistories().newChildDTO();
    transHistDto.setLogType(LogTypeLookup.constants.CREATED);
    transHistDto.setUserId(getActiveContextUser().getId());
    toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.ONE);

    logger.info("adding ToDoEntry Characterstic >>>>>>>>>>");
    // The CASE characteristic uses sequence 10 and stores the case id as its foreign key value.
    CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("CASE");
    ToDoEntryCharacteristic_Id toDoEntryCharId = new ToDoEntryCharacteristic_Id(toDoEntry.getId(),
        characteristicType_Id, BigInteger.TEN);
    ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();
    toDoEntryCharDto.setId(toDoEntryCharId);
    toDoEntryCharDto.setCharacteristicValueForeignKey1(toDoCase.getId().getIdValue().trim());
    toDoEntryCharDto.newEntity();

    // saveChanges runs once, after every child row has been added.
    saveChanges();
    logger.info("todo creation complete >>>>>>>>>>");


  }
}
