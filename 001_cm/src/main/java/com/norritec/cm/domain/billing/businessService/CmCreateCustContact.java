/*
 * Validates an account, service point, request type and customer contact class and type, then
 * creates a customer contact for the account's main customer and records the request on it. For
 * DISCONN and RECONN it also changes the service point's status before building the contact's XML;
 * LOWBAL only creates the contact and the XML. The response is built in the shared root field,
 * with STATUS_LBL "S" or "F" and ERROR_DESCR. createCustomerContact must run before
 * setphoneNumberandEmail because it sets the shared perId field, which supplies the main
 * customer's phones and email for the response.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass_Id;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_DTO;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.api.lookup.ServicePointStatusLookup;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmCreateCustContact extends CmCreateCustContact_Gen {

  Logger            logger    = LoggerFactory.getLogger(CmCreateCustContact.class);
  /**
   * Response element shared by read, ValidationCheck and setphoneNumberandEmail; each of them
   * writes its own keys into this one object, which read returns.
   */
  DataElement       root      = new DataElement();
  CCBUtils          ccbUtils  = new CCBUtils();
  /**
   * Main customer's person id, assigned inside createCustomerContact and read by
   * setphoneNumberandEmail; it is null until a contact has been created.
   */
  Person_Id         perId     = null;
  Person            p;

  @Override
  protected DataElement read(PageHeader header) throws ApplicationError {

    logger.info("***---Start of Read Function ---***");

    // Header values are trimmed before use, so the trimmed text is what gets validated, stored on
    // the contact and written into the XML.
    String acctId = getInputHeader().getString(STRUCTURE.HEADER.ACCT_ID).trim();
    String spId = getInputHeader().getString(STRUCTURE.HEADER.SP_ID).trim();
    String reqType = getInputHeader().getString(STRUCTURE.HEADER.REQ_TYPE).trim();
    String custClass = getInputHeader().getString(STRUCTURE.HEADER.CC_CL_CD).trim();
    String custContTypeStr = getInputHeader().getString(STRUCTURE.HEADER.CC_TYPE_CD).trim();
    String messageStr = getInputHeader().getString(STRUCTURE.HEADER.CM_EMAILSMS_CONTENT).trim();
    String subject = getInputHeader().getString(STRUCTURE.HEADER.CM_EMAIL_SUBJECT).trim();
    String badgeNum = getInputHeader().getString(STRUCTURE.HEADER.BADGE_NBR).trim();
    DateTime ccDateTime = getInputHeader().get(STRUCTURE.HEADER.CC_DTTM);
    String trasactionId = getInputHeader().getString(STRUCTURE.HEADER.EXT_REFERENCE_WRK).trim();
    ContactMethodLookup contactType =
        getInputHeader().get(STRUCTURE.HEADER.CONTACT_METH_FLG);

    CustomerContact_Id ccId = null;

    logger.info(new StringBuilder("***---acctId ---***").append(acctId).toString());
    logger.info(new StringBuilder("***---spId ---***").append(spId).toString());
    logger.info(new StringBuilder("***---reqType ---***").append(reqType).toString());
    logger.info(new StringBuilder("***---custClass ---***").append(custClass).toString());
    logger.info(new StringBuilder("***---custContTypeStr ---***").append(custContTypeStr).toString());
    logger.info(new StringBuilder("***---subject ---***").append(subject).toString());
    logger.info(new StringBuilder("***---messageStr ---***").append(messageStr).toString());
    logger.info(new StringBuilder("***---contactType ---***").append(contactType).toString());

    ServicePoint_Id spPoint;
    ServicePoint sp;

    // The service point entity is fetched before validation; this same object is the one whose DTO
    // is updated in the DISCONN and RECONN branches.
    spPoint = new ServicePoint_Id(spId);

    sp = spPoint.getEntity();

    // On a failed check, ValidationCheck has already put the error text and status "F" into root,
    // so returning it ends the request with no contact created.
    if (!ValidationCheck(acctId, spId, reqType, custClass, custContTypeStr))
      return root;

    // Request types are matched case-insensitively, so "disconn" and "DISCONN" take the same
    // branch.
    if ("DISCONN".equalsIgnoreCase(reqType)) {
      logger.info("***---DISCONN Case ---***");
      ccId =
          createCustomerContact((Account) new Account_Id(acctId).getEntity(),
              custClass,
              custContTypeStr,
              contactType);

      logger.info(new StringBuilder("***---ccId Case ---***").append(ccId.getIdValue()).toString());

      // The DTO is a working copy: the status and date changes reach the entity only through the
      // setDTO call that follows.
      ServicePoint_DTO spDto = sp.getDTO();

      spDto.setServicePointStatus(ServicePointStatusLookup.constants.TEMP_DISCONNECTED);
      // A disconnection stamps the abolished date with today's date, taken from the system date
      // time.
      spDto.setAbolishedDate(getSystemDateTime().getDate());
      sp.setDTO(spDto);

      // **Code to Generate XML and Change the Service Point Status to Disconnected**
      generateXml(acctId, spId, reqType, custClass, custContTypeStr, messageStr, subject, badgeNum,
          ccDateTime, trasactionId, contactType, (CustomerContact) ccId.getEntity());
      // Placed after createCustomerContact, which is where perId gets its value.
      setphoneNumberandEmail(acctId);
      root.put(STRUCTURE.CC_ID, ccId);
      root.put(STRUCTURE.ERROR_DESCR, "");
      root.put(STRUCTURE.STATUS_LBL, "S");

    } else if ("RECONN".equalsIgnoreCase(reqType)) {
      logger.info("***---RECONN Case ---***");
      ccId =
          createCustomerContact((Account) new Account_Id(acctId).getEntity(), custClass,
              custContTypeStr, contactType);
      logger.info(new StringBuilder("***---ccId Case ---***").append(ccId.getIdValue()).toString());

      ServicePoint_DTO spDto = sp.getDTO();

      spDto.setServicePointStatus(ServicePointStatusLookup.constants.RECONNECTED);
      // Reconnection clears the abolished date that a disconnection would have set.
      spDto.setAbolishedDate(null);
      sp.setDTO(spDto);
      // **Code to Generate XML and Change the Service Point Status to Reconnected**
      generateXml(acctId, spId, reqType, custClass, custContTypeStr, messageStr, subject, badgeNum,
          ccDateTime, trasactionId, contactType, (CustomerContact) ccId.getEntity());
      setphoneNumberandEmail(acctId);
      root.put(STRUCTURE.CC_ID, ccId);
      root.put(STRUCTURE.ERROR_DESCR, "");
      root.put(STRUCTURE.STATUS_LBL, "S");

    } else if ("LOWBAL".equalsIgnoreCase(reqType)) {
      // Low balance leaves the service point untouched and only records the contact and its XML.
      logger.info("***---LOWBAL Case ---***");
      ccId =
          createCustomerContact((Account) new Account_Id(acctId).getEntity(), custClass,
              custContTypeStr, contactType);
      logger.info(new StringBuilder("***---ccId Case ---***").append(ccId.getIdValue()).toString());
      generateXml(acctId, spId, reqType, custClass, custContTypeStr, messageStr, subject, badgeNum,
          ccDateTime, trasactionId, contactType, (CustomerContact) ccId.getEntity());
      setphoneNumberandEmail(acctId);
      root.put(STRUCTURE.CC_ID, ccId);
      root.put(STRUCTURE.ERROR_DESCR, "");
      root.put(STRUCTURE.STATUS_LBL, "S");

    } else {

      // A request type other than the three handled ones fails after validation has passed, and
      // nothing is created or changed.
      root.put(STRUCTURE.ERROR_DESCR, "Invalid Request Type");
      root.put(STRUCTURE.STATUS_LBL, "F");
    }

    return root;

  }

  /*
   * Code to Generate XML
   */

  private void generateXml(String acctId, String spId, String reqType, String custClass,
      String custContTypeStr, String messageStr, String subject, String badgeNum,
      DateTime ccDateTime, String trasactionId, ContactMethodLookup contactType,
      CustomerContact custCont) {

    // The CM-PREPPSMSYNC instance is never dispatched here; it serves only as a document whose
    // input group is filled and then serialized to XML text.
    logger.info("***---Into Start generateXml Function  ---***");

    // **Code to Generate** XML
    BusinessServiceInstance bsInstance =
        BusinessServiceInstance.create("CM-PREPPSMSYNC");
    COTSInstanceNode inputGrp = bsInstance.getGroup("input");
    inputGrp.getFieldAndMD("transactionId").setXMLValue(trasactionId);
    inputGrp.getFieldAndMD("transactionType").setXMLValue(reqType);
    inputGrp.getFieldAndMD("acctId").setXMLValue(acctId);
    inputGrp.getFieldAndMD("customerContactClass").setXMLValue(custClass);
    inputGrp.getFieldAndMD("customerContactType").setXMLValue(custContTypeStr);
    inputGrp.getFieldAndMD("contactType").setXMLValue(contactType.value());
    inputGrp.getFieldAndMD("servicePointId").setXMLValue(spId);
    // eventDateTime is written only when the header carried a contact date time; otherwise that
    // element keeps whatever the new instance starts with.
    if (!isNull(ccDateTime)) {
      inputGrp.getFieldAndMD("eventDateTime").setXMLValue(ccDateTime.toString());
    }
    inputGrp.getFieldAndMD("utilityDeviceIdentifierNumber").setXMLValue(badgeNum);
    inputGrp.getFieldAndMD("subject").setXMLValue(subject);
    inputGrp.getFieldAndMD("Message").setXMLValue(messageStr);
    // The serialized document is stored in the customer contact's data area through a DTO round
    // trip, so the contact carries the full request.
    String schema = bsInstance.getDocument().asXML();
    CustomerContact_DTO custContDto = custCont.getDTO();
    custContDto.setCustomerContactDataArea(schema);
    custCont.setDTO(custContDto);

  }

  @SuppressWarnings("unused")
  private void sendSmsToCustomer(String phone, String message) {

    // Prefixes "91" to the given number, so "12345" is sent as "9112345", and dispatches
    // CmEmailOrSmsSender with SMS mode and the message as content.
    logger.info("***---Into Start sendSmsToCustomer Function  ---***");
    BusinessServiceInstance bsInstance =
        BusinessServiceInstance.create("CmEmailOrSmsSender");
    bsInstance.getFieldAndMD("phone").setXMLValue(
        new StringBuilder("91").append(phone).toString());
    bsInstance.getFieldAndMD("emailOrSMS").setXMLValue("SMS");
    bsInstance.getFieldAndMD("content").setXMLValue(message);
    bsInstance = BusinessServiceDispatcher.execute(bsInstance);

  }

  @SuppressWarnings("unused")
  private void setphoneNumberandEmail(String AcctId) {

    // Two rows are added to this list: the mobile entry first and the landline entry second.
    ItemList<DataElement> phDetails =
        root.newList(CmCreateCustContact_Gen.STRUCTURE.list_PHONENUMTYP.name);

    int seq = 0;
    String phoneTypeCode = null;
    // These start at 1, but the countMob and countLndL checks overwrite them with the first
    // matching phone's sequence; without that, a first phone with a sequence above 1 would never
    // be picked.
    int seqOldMob = 1;
    int seqOldLndL = 1;
    int countMob = 0;
    int countLndL = 0;
    String mobileNum = null;
    String landLineNum = null;
    String phoneTypeMob = null;
    String phoneTypeLndL = null;

    // Reads the phones of the person set by createCustomerContact, so this method depends on that
    // call having happened first.
    PersonPhones perPhones = perId.getEntity().getPhones();

    for (PersonPhone pPh : perPhones) {

      seq = pPh.fetchIdSequence().intValue();
      phoneTypeCode = pPh.getPhoneType().getId().getIdValue().trim();

      if ("MOB".equalsIgnoreCase(phoneTypeCode)) {
        countMob++;
        if (countMob == 1) {
          seqOldMob = seq;
          mobileNum = pPh.getPhone();
          phoneTypeMob = "MobileNumber";
        }
        // Keeps the mobile phone with the lowest sequence: with MOB phones at sequences 3 then 1,
        // the first sets seqOldMob to 3 and the second replaces it because 3 > 1.
        if (seqOldMob > seq) {
          seqOldMob = seq;
          mobileNum = pPh.getPhone();
          phoneTypeMob = "MobileNumber";
        }
      }

      if ("LANDLINE".equalsIgnoreCase(phoneTypeCode)) {

        countLndL++;

        if (countLndL == 1) {
          seqOldLndL = seq;
          landLineNum = pPh.getPhone();
          phoneTypeLndL = "LandlineTelephoneNumber";

        }

        // Same lowest-sequence rule for LANDLINE phones, tracked apart from the mobile ones.
        if (seqOldLndL > seq) {
          seqOldLndL = seq;
          landLineNum = pPh.getPhone();
          phoneTypeLndL = "LandlineTelephoneNumber";
        }

      }

    }

    logger
        .info(new StringBuilder("***--- phoneTypeMob  ---***").append(phoneTypeMob).toString());
    logger
        .info(new StringBuilder("***--- phoneTypeLndL  ---***").append(phoneTypeLndL).toString());

    // Both rows are written even when no phone of that type exists, in which case the number and
    // label are null.
    DataElement phDetailsLineElement = phDetails.newDataElement();

    phDetailsLineElement.put(CmCreateCustContact_Gen.STRUCTURE.list_PHONENUMTYP.PHONE, mobileNum);
    phDetailsLineElement.put(CmCreateCustContact_Gen.STRUCTURE.list_PHONENUMTYP.PHONES_LBL,
        phoneTypeMob);

    phDetailsLineElement = phDetails.newDataElement();

    phDetailsLineElement
        .put(CmCreateCustContact_Gen.STRUCTURE.list_PHONENUMTYP.PHONE, landLineNum);
    phDetailsLineElement.put(CmCreateCustContact_Gen.STRUCTURE.list_PHONENUMTYP.PHONES_LBL,
        phoneTypeLndL);

    if (!isNull(perId)) {
      String emailId = perId.getEntity().getEmailAddress();
      // A blank or missing email is replaced by a fixed placeholder address, so EMAILID is filled
      // whenever a person id is present.
      if (StringUtilities.isBlankOrNull(emailId)) {
        emailId = "noemail@utility.example";
      }
      root.put(STRUCTURE.EMAILID, emailId.trim());
    }

  }

  private Boolean ValidationCheck(String acctId, String spId, String reqType, String custClass,
      String custContTypeStr) {

    // Checks run in order and stop at the first failure, so only one error message is reported
    // even when several inputs are wrong.
    if (StringUtilities.isBlankOrNull(acctId)) {
      root.put(STRUCTURE.ERROR_DESCR, "Account is Required");
      root.put(STRUCTURE.STATUS_LBL, "F");
      return false;
    }
    if (StringUtilities.isBlankOrNull(spId)) {
      root.put(STRUCTURE.ERROR_DESCR, "spId is Required");
      root.put(STRUCTURE.STATUS_LBL, "F");
      return false;
    }
    if (StringUtilities.isBlankOrNull(reqType)) {
      root.put(STRUCTURE.ERROR_DESCR, "reqType is Required");
      root.put(STRUCTURE.STATUS_LBL, "F");
      return false;
    }
    if (StringUtilities.isBlankOrNull(custClass)) {
      root.put(STRUCTURE.ERROR_DESCR, "Customer Class is Required");
      root.put(STRUCTURE.STATUS_LBL, "F");
      return false;
    }
    if (StringUtilities.isBlankOrNull(custContTypeStr)) {
      root.put(STRUCTURE.ERROR_DESCR, "customer Contact Type is Required");
      root.put(STRUCTURE.STATUS_LBL, "F");
      return false;
    }
    // Any exception from fetching the account or reading its division is reported as an invalid
    // account id.
    try {
      Account acct = (Account) new Account_Id(acctId).getEntity();
      acct.getDivisionId();
    } catch (Exception e) {
      root.put(STRUCTURE.ERROR_DESCR, "Invalid Account Id");
      root.put(STRUCTURE.STATUS_LBL, "F");
      return false;
    }
    try {
      // Service point existence is checked the same way, by reading its premise and mapping any
      // exception to an invalid id.
      ServicePoint sp = (ServicePoint) new ServicePoint_Id(spId).getEntity();
      sp.getPremise();
    } catch (Exception e) {
      root.put(STRUCTURE.ERROR_DESCR, "Invalid Service Point Id");
      root.put(STRUCTURE.STATUS_LBL, "F");
      return false;
    }
    // Contact types are keyed by class and type code together, so a type code that exists only
    // under another class is rejected.
    if (isNull(new CustomerContactType_Id(new CustomerContactClass_Id(custClass), custContTypeStr)
        .getEntity())) {
      root.put(STRUCTURE.ERROR_DESCR, "Invalid Customer Contact Type");
      root.put(STRUCTURE.STATUS_LBL, "F");
      return false;
    }

    return true;
  }

  // *Code to fetch Meter Id *//
  @SuppressWarnings("unused")
  private String getMtrId(String acctId) {

    // Returns the MTR_ID of the first row that joins the account's service agreements through
    // their service points to currently installed meters, where REMOVAL_DTTM is null; it returns
    // null when nothing matches.
    String meterId = null;
    PreparedStatement preparedStatement = null;
    StringBuilder sb = new StringBuilder();

    sb.append(" SELECT MTR.MTR_ID MTR_ID,");
    sb.append(" MTR.MTR_TYPE_CD MTR_TYPE_CD");
    sb.append(" FROM   CI_SA_SP   SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST  , CI_MTR_CONFIG MTRCFG  , CI_MTR MTR ");
    sb.append(" WHERE  ");
    sb.append(" SA.ACCT_ID = :acctId ");
    sb.append("AND SA.SA_ID = SASP.SA_ID ");
    sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
    sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
    sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
    sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");

    preparedStatement = createPreparedStatement(sb.toString());
    preparedStatement.bindString("acctId", acctId, "ACCT_ID");
    // Only the first row is read, and the query has no ORDER BY, so with several installed meters
    // which one is returned is not fixed.
    SQLResultRow sqlResultRow = preparedStatement.firstRow();
    if (!isNull(sqlResultRow)) {
      meterId =
          (sqlResultRow.getString("MTR_ID"));
    }
    return meterId;
  }

  // *Code to fetch Phone Number *//

  @SuppressWarnings("unused")
  private String fetchContactDetails(Person_Id perId) {

    logger.info("***---Into Start fetchContactDetails Function  ---***");
    // Scans all phones of the given person; each MOB phone overwrites the previous one, so the
    // last MOB in query order is returned, or null if there is none.
    String phone = null;
    StringBuilder str = new StringBuilder("");
    str.append("from PersonPhone ph where ph.id.person.id = :perId");
    Query<PersonPhone> query = createQuery(str.toString());
    query.bindId("perId", perId);
    List<PersonPhone> list = query.list();

    Iterator<PersonPhone> itrPhone = list.iterator();

    while (itrPhone.hasNext()) {
      PersonPhone phNode = itrPhone.next();
      logger.info(new StringBuilder("***---Into List For Phone  ---***").append(
          phNode.getPhoneType().getId().getIdValue()).toString());
      if (phNode.getPhoneType().getId().getIdValue().trim().equalsIgnoreCase("MOB")) {
        phone = phNode.getPhone();
        logger.info(new StringBuilder("***---Phone  ---***").append(phone).toString());
      }
    }

    return phone;

  }

  // *Code to Create Customer Contact *//
  private CustomerContact_Id createCustomerContact(Account acct,
      String custClass, String custContTypeStr, ContactMethodLookup contactType) {

    // Builds and persists a new customer contact for the account's main customer, using the
    // validated class and type and the requested contact method.
    logger.info("***---Into Start createCustomerContact Function  ---***");
    CustomerContact_DTO customerContactDTO =
        (CustomerContact_DTO) createDTO(CustomerContact.class);
    CustomerContactClass_Id ccId = new CustomerContactClass_Id(custClass);
    // Cast without a null check, relying on ValidationCheck having confirmed that this class and
    // type pair exists.
    CustomerContactType custContType =
        (CustomerContactType) new CustomerContactType_Id(ccId, custContTypeStr).getEntity();
    customerContactDTO.setCustomerContactTypeId(custContType.getId());
    customerContactDTO.setPreferredContactMethod(contactType);
    AccountPersons accPers = acct.getPersons();
    // If several account persons are flagged main customer, the last one wins; if none is, perId
    // keeps its earlier value, which is null on a fresh instance.
    for (AccountPerson accPer : accPers) {
      if (accPer.getIsMainCustomer().isTrue()) {
        perId = accPer.fetchIdPerson().getId();
      }
    }
    logger.info(new StringBuilder("***---Person Id Fetched  ---***").append(perId).toString());
    customerContactDTO.setPersonId(perId);
    // The contact time is the current system time; the header's contact date time goes only into
    // the XML.
    customerContactDTO.setContactDateTime(getSystemDateTime());
    // newEntity creates the contact; read later reloads it from the returned id to attach the XML.
    CustomerContact customerContact = customerContactDTO.newEntity();
    CustomerContact_Id contact_Id = customerContact.getId();
    return contact_Id;
  }

}
