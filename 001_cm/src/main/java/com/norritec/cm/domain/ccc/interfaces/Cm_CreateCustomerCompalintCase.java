package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.lookup.TodoPriorityFlagLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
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
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class Cm_CreateCustomerCompalintCase extends Cm_CreateCustomerCompalintCase_Gen {
  static Logger logger = LoggerFactory.getLogger(Cm_CreateCustomerCompalintCase.class);

  /**
   * Output returned by read; createCustomerComplaint writes CC_ID into it only when the case type
   * code matches a known branch.
   */
  DataElement root = new DataElement();

  String complaintType;

  String accounttId;

  String billld;

  String remark;

  String reason;

  String serviceRequType;

  String problemCode;

  CaseType_Id caseType_Id;

  Account_Id account_Id;

  Bill_Id bill_Id;

  Premise_Id premise_Id;

  Person_Id person_Id;

  /**
   * Value written to CC_ID: a case id, or the literal "BIIL_ID IS INVALID" from the dispute path.
   */
  String customerComplaintId;

  String tcase;

  ToDoCase todocase;

  ToDoEntry toDoEntry;

  @Override
  protected DataElement read(PageHeader header) throws ApplicationError {

    root = createCustomerComplaint(header);
    return root;
  }

  public DataElement createCustomerComplaint(PageHeader header) {

    accounttId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();

    complaintType = getInputHeader().get(STRUCTURE.HEADER.CASE_TYPE_CD).trim();

    billld = getInputHeader().get(STRUCTURE.HEADER.BILL_ID).trim();

    remark = getInputHeader().get(STRUCTURE.HEADER.REMARK).trim();

    reason = getInputHeader().get(STRUCTURE.HEADER.REASON_TYPE).trim();

    serviceRequType = getInputHeader().get(STRUCTURE.HEADER.SERVICEREQUEST_TYPE).trim();

    problemCode = getInputHeader().get(STRUCTURE.HEADER.PROBLEM_CODE).trim();

    // The account is checked before any case is built; the returned Account_Id is used by the
    // builders even when an error was added.
    account_Id = validateAcctId(accounttId);

    // Codes are compared case-insensitively; a code that matches none of the branches returns root
    // without CC_ID and creates nothing.
    if (complaintType.equalsIgnoreCase("BC_DPBILL")) {

      customerComplaintId =
        createDisputeBillComplaintCase(account_Id, billld, remark, reason, complaintType);
      root.put(STRUCTURE.CC_ID, customerComplaintId);

    } else if ((complaintType.equalsIgnoreCase("MVMTRREP"))
      || (complaintType.equalsIgnoreCase("PUMTRREP"))
      || complaintType.equalsIgnoreCase("DVMTRREP")
      || (complaintType.equalsIgnoreCase("PVMTRREP"))) {
      customerComplaintId = createCaseForMeterBurn(account_Id, remark, complaintType);
      // tcase holds the id set by createCaseForMeterBurn just above.
      toDoCreation(tcase);
      root.put(STRUCTURE.CC_ID, customerComplaintId);
    } else if (complaintType.equalsIgnoreCase("SR_FAIL")) {
      customerComplaintId = createCaseForServiceRequest(account_Id, remark, complaintType,
        problemCode, serviceRequType);
      toDoCreation(tcase);
      root.put(STRUCTURE.CC_ID, customerComplaintId);
    }

    return root;
  }

  /**
   * Builds an Account_Id from the trimmed input and adds accountIdInvalid when no account entity
   * exists for it; the wrapper is returned either way, and null only when the first branch adds
   * the error.
   */
  private Account_Id validateAcctId(String accountId) {
    Account_Id acctId = null;
    if (!notNull(accountId) && accountId.equals("?") && accountId.equals("")) {

      this.addError(MessageRepository.accountIdInvalid());
    } else {
      acctId = new Account_Id(accountId);

      if (isNull(acctId.getEntity())) {

        this.addError(MessageRepository.accountIdInvalid());
      }
    }

    return acctId;

  }

  /**
   * Dispute bill case: after the duplicate check it validates the bill, and only for an existing
   * bill does it send the case with a bill characteristic and a reason characteristic and create
   * the To Do.
   */
  private String createDisputeBillComplaintCase(Account_Id account_Id, String billId,
    String remark, String reason, String complaintType) {
    person_Id = retrievePerson(account_Id);
    premise_Id = retrievePremise(account_Id);

    // Runs before the bill check, so a duplicate error can be added even when the bill is invalid.
    checkForDuplicateCase(account_Id, complaintType);

    bill_Id = validateBillId(billId);
    // When no bill is found for the id, nothing is sent, no To Do is created and "BIIL_ID IS INVALID"
    // is returned.
    if (!(isNull(bill_Id.getEntity()))) {

      Document request = DocumentHelper.createDocument();
      Element request1 = request.addElement("CM-Case");
      request1.addElement("accountId").addText(account_Id.getIdValue().trim());
      request1.addElement("premiseId").addText(premise_Id.getIdValue().trim());
      request1.addElement("personId").addText(person_Id.getIdValue().trim());
      request1.addElement("caseType").addText(complaintType);
      request1.addElement("longComments").addText(remark);
      // /////////////////AddingCharactersticsList*/
      ArrayList<String> caseCharList = new ArrayList<String>();
      // Two characteristics are sent: CURBLID carries the bill id as a foreign key and DPBL_RSN
      // carries the reason as a plain value, both with sequence 10.
      caseCharList.add("CURBLID");
      caseCharList.add("DPBL_RSN");

      for (int i = 0; i < caseCharList.size(); i++) {

        Element caseChar = request1.addElement("caseCharacteristic");

        if (caseCharList.get(i).equals("CURBLID")) {

          caseChar.addElement("characteristicType").addText("CURBLID");
          caseChar.addElement("characteristicValueForeignKey1").addText(bill_Id.getIdValue());
          caseChar.addElement("sequence").addText("10");
          System.out.println();
        } else if (caseCharList.get(i).equals("DPBL_RSN")) {
          caseChar.addElement("characteristicType").addText("DPBL_RSN");
          caseChar.addElement("characteristicValue").addText(reason);
          caseChar.addElement("sequence").addText("10");
        }
      }
      logger.info("BO instance 1" + request.asXML());
      Document result = null;
      try {
        // Any failure is printed and rethrown, so no case id or To Do follows a failed ADD.
        result = BusinessObjectDispatcher.execute(request, BusinessObjectActionLookup.constants.ADD);
      } catch (Exception e) {

        e.printStackTrace();
        throw e;
      }
      request1 = result.getRootElement();
      tcase = (request1.element("toDoCaseId")).getData().toString();
      logger.info("case id " + tcase);
      toDoCreation(tcase);
    } else {
      return "BIIL_ID IS INVALID";
    }
    return tcase;

  }

  /**
   * Meter case: sends the same CM-Case fields as the dispute path but with no characteristics and
   * creates no To Do; the caller does that with tcase.
   */
  private String createCaseForMeterBurn(Account_Id account_Id, String remark,
    String complaintType) {
    person_Id = retrievePerson(account_Id);
    premise_Id = retrievePremise(account_Id);

    checkForDuplicateCase(account_Id, complaintType);

    Document request = DocumentHelper.createDocument();
    Element request1 = request.addElement("CM-Case");
    request1.addElement("accountId").addText(account_Id.getIdValue().trim());
    request1.addElement("premiseId").addText(premise_Id.getIdValue().trim());
    request1.addElement("personId").addText(person_Id.getIdValue().trim());
    request1.addElement("caseType").addText(complaintType);
    request1.addElement("longComments").addText(remark);

    logger.info("BO instance 1" + request.asXML());
    Document result = null;
    try {
      result = BusinessObjectDispatcher.execute(request, BusinessObjectActionLookup.constants.ADD);
    } catch (Exception e) {

      e.printStackTrace();
      throw e;
    }
    request1 = result.getRootElement();
    tcase = (request1.element("toDoCaseId")).getData().toString();
    logger.info("case id " + tcase);

    return tcase;
  }

  /**
   * Service request case: adds CI_SRVRQ with the service request type at sequence 10 and CI_PRBLM
   * with the problem code at sequence 20, and leaves the To Do to the caller.
   */
  private String createCaseForServiceRequest(Account_Id account_Id, String remark,
    String complaintType,
    String problemCode, String serviceRequType) {

    person_Id = retrievePerson(account_Id);
    premise_Id = retrievePremise(account_Id);

    checkForDuplicateCase(account_Id, complaintType);

    Document request = DocumentHelper.createDocument();
    Element request1 = request.addElement("CM-Case");
    request1.addElement("accountId").addText(account_Id.getIdValue().trim());
    request1.addElement("premiseId").addText(premise_Id.getIdValue().trim());
    request1.addElement("personId").addText(person_Id.getIdValue().trim());
    request1.addElement("caseType").addText(complaintType);
    request1.addElement("longComments").addText(remark);
    // /////////////////AddingCharactersticsList*/
    ArrayList<String> caseCharList = new ArrayList<String>();
    caseCharList.add("CI_SRVRQ");
    caseCharList.add("CI_PRBLM");

    for (int i = 0; i < caseCharList.size(); i++) {

      Element caseChar = request1.addElement("caseCharacteristic");

      if (caseCharList.get(i).equals("CI_SRVRQ")) {

        caseChar.addElement("characteristicType").addText("CI_SRVRQ");
        caseChar.addElement("characteristicValue").addText(serviceRequType);
        caseChar.addElement("sequence").addText("10");
      } else if (caseCharList.get(i).equals("CI_PRBLM")) {
        caseChar.addElement("characteristicType").addText("CI_PRBLM");
        caseChar.addElement("characteristicValue").addText(problemCode);
        caseChar.addElement("sequence").addText("20");
      }
    }

    logger.info("BO instance 1" + request.asXML());
    Document result = null;
    try {
      result = BusinessObjectDispatcher.execute(request, BusinessObjectActionLookup.constants.ADD);
    } catch (Exception e) {

      e.printStackTrace();
      throw e;
    }
    request1 = result.getRootElement();
    tcase = (request1.element("toDoCaseId")).getData().toString();
    logger.info("case id " + tcase);

    return tcase;
  }

  /**
   * Sets the bill_Id field and returns it; a missing bill is only logged, not added as an error,
   * so the caller must check getEntity itself.
   */
  private Bill_Id validateBillId(String billId) {

    if (!notNull(billId) && billId.equals("?") && billId.equals("")) {

      logger.info(" Bill  id is not valid ");
    } else {
      bill_Id = new Bill_Id(billId);

      if (isNull(bill_Id.getEntity())) {

        logger.info(" Bill  id is not valid ");
      }
    }
    return bill_Id;
  }

  /**
   * Loops over every person on the account and keeps the last one flagged as main customer; with
   * none, the field's earlier value is returned, which is null on the first call for this
   * instance.
   */
  public Person_Id retrievePerson(Account_Id account_Id) {

    AccountPersons accPers = account_Id.getEntity().getPersons();
    for (AccountPerson accPer : accPers) {
      if (accPer.getIsMainCustomer().isTrue()) {
        person_Id = accPer.fetchIdPerson().getId();
      }

    }
    return person_Id;
  }

  /**
   * Queries all service agreements of the account and keeps the premise of the last one whose
   * service type id, trimmed, is "E"; with none, the premise_Id field keeps its earlier value.
   */
  private Premise_Id retrievePremise(Account_Id accountId) {

    ServiceAgreement sa = null;
    Query<ServiceAgreement> saQry =
      createQuery("from ServiceAgreement sa where sa.account=:acct");

    saQry.bindEntity("acct", accountId.getEntity());

    List<ServiceAgreement> saList = (List<ServiceAgreement>) saQry.list();

    for (ServiceAgreement agreement : saList) {

      if ((agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim())
        .equals("E")) {
        sa = agreement;
        premise_Id = sa.getPremiseId();
      }
    }
    return premise_Id;

  }

  /**
   * Counts open cases of the given case type on the account by joining each case to its case
   * status row.
   */
  private void checkForDuplicateCase(Account_Id account_Id, String complType) {

    caseType_Id = new CaseType_Id(complType);
    Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat "
      + " where todoCase.accountId=:AccId "
      + " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
      + " and todoCase.caseCondition=:casetypeflag "
      + " and todoCase.caseStatus.id.status = castat.id.status "
      + " and castat.id.caseType=:caseType1");

    caseQuery.bindId("AccId", account_Id);
    caseQuery.bindId("caseType1", caseType_Id);
    caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);

    // The error is added only above one match: with a listSize of 1 no error is added, with 2
    // duplicateCase is added.
    if (caseQuery.listSize() > 1) {
      this.addError(MessageRepository.duplicateCase());

    }

  }

  /**
   * Creates and saves a To Do for the case: it gathers users who can access the account and are
   * current members of user group "CCE", picks one at random and, if that user holds role
   * WSSCASETR, assigns the entry to them.
   */
  private void toDoCreation(String tdcase) {

    ArrayList<User_Id> users = new ArrayList<User_Id>();
    ToDoCase_Id case_Id = new ToDoCase_Id(tdcase);
    todocase = case_Id.getEntity();
    // i counts candidates added to users, so it always equals users.size(); j counts how often the
    // chosen user appears in role WSSCASETR.
    int i = 0;
    int j = 0;

    Account account = case_Id.getEntity().getAccountId().getEntity();

    AccessGroup accessGroup = account.getAccessGroup();

    Set roleSet = accessGroup.getDataAccessRoles().asSet();

    Iterator roleIterator = roleSet.iterator();

    // Candidates come from each data access role of the account's access group, and from each user
    // of that role.
    while (roleIterator.hasNext()) {

      AccessGroupDataAccessRole accessGroupDataAccessRole =
        (AccessGroupDataAccessRole) roleIterator.next();

      Set userSet = accessGroupDataAccessRole.getId().getDataAccessRole().getDataAccessUser()
        .asSet();

      Iterator userIterator = userSet.iterator();

      UserGroupUser user = null;

      while (userIterator.hasNext()) {

        DataAccessUser dataAccessUser = (DataAccessUser) userIterator.next();

        User_Id user_Id = dataAccessUser.getId().getUserId();

        UserGroup_Id userGroup_Id = new UserGroup_Id("CCE");

        UserGroup userGroup = userGroup_Id.getEntity();

        Set usergSet = userGroup.getUsers().asSet();

        Iterator ugIterator = usergSet.iterator();

        while (ugIterator.hasNext()) {

          user = (UserGroupUser) ugIterator.next();

          // A candidate must be non-null, match the group member's user id ignoring case and have
          // an expiration date on or after today; break stops after the first match, so each data
          // access user is added once per role, but a user under two roles is added twice and is
          // more likely to be picked.
          if (notNull(user_Id)
            && user.getExpirationDate().isSameOrAfter(getSystemDateTime().getDate())
            && (user.getId().getUser().getId().getIdValue().trim())
              .equalsIgnoreCase(user_Id.getIdValue().trim())) {
            i = i + 1;

            users.add(user_Id);

            break;
          }

        }
      }
    }

    // With no candidate no To Do is created and nothing is saved.
    if (!(i == 0)) {

      Random randomGenerator = new Random();

      // nextInt(i) returns 0 to i-1; with i = 3 the index is 0, 1 or 2.
      int randomInt = randomGenerator.nextInt(i);

      User_Id userId = users.get(randomInt);

      Set roleId = new Role_Id("WSSCASETR").getEntity().getUsers().asSet();

      Iterator rlIdIterator = roleId.iterator();

      while (rlIdIterator.hasNext()) {

        RoleUser roleUser = (RoleUser) rlIdIterator.next();

        if ((userId.getIdValue().trim())
          .equalsIgnoreCase(roleUser.getId().getUserId().getIdValue().trim())) {
          j = j + 1;

        }
      }

      ToDoType_Id toDoType = new ToDoType_Id("WSSCASET");

      ToDoEntry_DTO dto = (ToDoEntry_DTO) createDTO(ToDoEntry.class);

      dto.setToDoTypeId(((ToDoType) ((toDoType.getEntity()))).getId());

      dto.setCreationDateTime(getSystemDateTime());

      dto.setToDoPriority(TodoPriorityFlagLookup.constants.PRIORITY_1_0);

      MessageCategory_Id category_Id = new MessageCategory_Id(BigInteger.valueOf(90000));

      Message_Id id = new Message_Id(category_Id, BigInteger.valueOf(90438));

      dto.setMessageId(id);

      // If the chosen user holds WSSCASETR the entry gets that role, the user and BEING_WORKED_ON;
      // otherwise it goes to role F1_DFLT with no assigned user and the default status.
      if (!(j == 0)) {
        dto.setToDoRoleId(new Role_Id("WSSCASETR"));
        dto.setAssignedToUserId(userId); // assigns userId
        dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
      } else {
        dto.setToDoRoleId(new Role_Id("F1_DFLT"));

      }

      try {
        // The entry must exist before the child rows below, which attach to it and use its id.
        toDoEntry = dto.newEntity(); // creates ToDo Entry
      } catch (Exception e) {

        e.printStackTrace();
        throw e;
      }
      // Drill key is the case's account id at sequence 10.
      ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();

      drillKeyDto.setKeyValue(todocase.fetchAccount().getId().getIdValue());

      toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.TEN);

      ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();

      // Sort key is the case's creation time as text.
      sortKeyDto.setKeyValue((todocase.getLogCreateDateTime()).toString());

      toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.TEN);

      ToDoEntryTransactionHistory_DTO transHistDto =
        toDoEntry.getTransactionHistories().newChildDTO();

      transHistDto.setLogType(LogTypeLookup.constants.CREATED);

      // The chosen user is recorded in the history even when the entry went to F1_DFLT unassigned.
      transHistDto.setUserId(userId);

      toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.TEN);

      CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("CASE");

      // Links the entry to the case through characteristic type CASE at sequence 10, with the case
      // id as foreign key.
      ToDoEntryCharacteristic_Id toDoEntryCharId =
        new ToDoEntryCharacteristic_Id(toDoEntry.getId(), characteristicType_Id, BigInteger.TEN);

      ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();

      toDoEntryCharDto.setId(toDoEntryCharId);

      toDoEntryCharDto.setCharacteristicValueForeignKey1(todocase.getId().getIdValue().trim());

      toDoEntryCharDto.newEntity();

      // Saves the To Do entry and its child rows.
      saveChanges();

    }

  }
}
