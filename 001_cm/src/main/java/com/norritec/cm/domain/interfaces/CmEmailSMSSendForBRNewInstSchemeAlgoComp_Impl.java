/*
 * Sends a notification when a case enters a status, but only if one of the case's logs carries the
 * status CM_BRREQ. It builds one text from the first three soft parameters around the account's
 * outstanding amount and the case's CM_REGFE characteristic value. The text goes as an SMS to the
 * person's latest mobile phone and as an email to the person's address, each only when that value
 * is not blank, and a customer contact is then recorded on the account. setCase must be called
 * before invoke, which keeps its working values in instance fields shared with getUserPhoneNumber.
 */
package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmEmailSMSSendForBRNewInstSchemeAlgoComp_Impl 
  extends CmEmailSMSSendForBRNewInstSchemeAlgoComp_Gen implements EnterStatusAlgorithmSpot {
  
  private static final Logger logger = LoggerFactory.getLogger(CmEmailSMSSendForBRNewInstSchemeAlgoComp_Impl.class);
  
  /**
   * Account of the case, set in invoke and used for the outstanding amount and the customer
   * contact.
   */
  Account_Id acctId = null;
  
  /**
   * Case stored by setCase; invoke dereferences it at once, so calling invoke without a case ends
   * in a NullPointerException.
   */
  ToDoCase toDoCase = null;
  
  /**
   * Person of the case; invoke sets it before calling getUserPhoneNumber, which reads it.
   */
  Person_Id pid = null;
  
  String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R') ";
  
  CCBUtils ccbUtils = null;
  
  String purposeOfSupply = "";
  
  String supplyTypeCode = "";
  
  ServiceAgreement utilitySA = null;
  
  String emailAddress = "";
  
  Bill_Id billId = null;
  
  /**
   * Set to true once a CM_BRREQ log is found and never reset to false, so it stays true for any
   * later invoke on the same instance.
   */
  boolean isBRRequired = false;
  
  /**
   * No next status is provided; this method returns null.
   */
  @Override
  public String getNextCaseStatus() {
    
    return null;
  }
  
  /**
   * No next transition rule is provided; this method returns null.
   */
  @Override
  public String getNextTransCondition() {
    
    return null;
  }
  
  /**
   * Auto transition is not specified; this method returns null.
   */
  @Override
  public Bool getShouldAutoTransition() {
    
    return null;
  }
  
  @Override
  public void setCase(ToDoCase toDoCase) {
    
    this.toDoCase = toDoCase;
    
  }
  
  /**
   * The original status is ignored; invoke decides only from the case's logs.
   */
  @Override
  public void setCaseOriginalStatus(CaseStatus arg0) {
    
  }
  
  @Override
  public void invoke() {
    
    logger.info("SMS AND EMAIL algo invoke >>>>>>>>>>>>>");
    
    ccbUtils = new CCBUtils();
    
    acctId = toDoCase.getAccountId();
    
    pid = toDoCase.getPersonId();
    
    // The trimmed address decides whether an email is sent; a blank value skips only the email
    // step.
    emailAddress = CommonUtils.CheckNull(pid.getEntity().getEmailAddress()).trim();
    
    logger.info(" Email Address >>>>>> " + emailAddress);
    
    String regFee = "";
    
    String caseStatus = null;
    
    BigDecimal outsAmnt = BigDecimal.ZERO;
    
    // Any single matching log is enough and the loop stops at the first one, so the order in which
    // the set yields its logs does not change the result.
    Set<CaseLog> caseLogList = toDoCase.getLogs().asSet();
    
    Iterator<CaseLog> caseLogItr = caseLogList.iterator();
    
    CaseLog caseLog = null;
    
    while (caseLogItr.hasNext()) {
      
      caseLog = caseLogItr.next();
      
      // Status codes are trimmed and compared ignoring case, so a log status of cm_brreq also
      // matches.
      caseStatus = caseLog.getCaseStatus().fetchIdStatus().trim();
      
      logger.info("caseStatus >>>>>>>> " + caseStatus);
      
      if (caseStatus.equalsIgnoreCase("CM_BRREQ")) {
        
        isBRRequired = true;
        
        break;
        
      }
      
    }
    
    /* Check Condition to send SMS/Email */
    if (isBRRequired) {
      
      logger.info("Condition Meet for SMS For Acct_id >>>> " + acctId);
      
      // The outstanding amount is looked up by the account id with surrounding spaces removed.
      outsAmnt = ccbUtils.getOutstngAmnt(acctId.getIdValue().trim());
      
      logger.info("outstanding amount >>>>>>>> " + outsAmnt);
      
      // An empty string here means the person has no mobile phone, which skips the SMS below.
      String usrPhNr = getUserPhoneNumber();
      
      logger.info("User phone number " + usrPhNr);
      
      // The registration fee is the case's CM_REGFE characteristic value, inserted into the
      // message as text.
      regFee = ccbUtils.getCaseCharVal(
        new CharacteristicType_Id("CM_REGFE").getEntity(), toDoCase);
      
      logger.info("registration fee >>>>>>>> " + regFee);
      
      /* SMS Messgae Content */
      
      StringBuilder messageContent = new StringBuilder();
      
      // The parts alternate parameter, value, parameter. With parameters "Due ", ", fee " and "
      // now", an amount of 1200.50 and a fee of 500, the text is "Due 1200.50, fee 500 now". The
      // fourth parameter is not appended.
      messageContent.append(getSmsContent1()).append(outsAmnt.toString()).append(getSmsContent2()).append(regFee)
          .append(getSmsContent3());
      
      /* Invoke SMS Service */
      
      if (StringUtilities.notEmptyOrBlank(usrPhNr)) {
        
        // Each channel gets its own request document with the same root element; the emailOrSMS
        // element tells the two apart.
        Document request = DocumentHelper.createDocument();
        
        Element root = request.addElement("CmEmailAndSmsSenderOTS");
        
        root.addElement("emailOrSMS").addText("SMS");
        
        // The trimmed number is prefixed with 91, so 9876543210 becomes 919876543210.
        root.addElement("phone").addText("91" + usrPhNr.trim());
        
        root.addElement("subject").addText("POWERCO ALERT");
        
        root.addElement("content").addText(messageContent.toString());
        
        // An exception thrown here ends invoke before the email step and before the customer
        // contact is created.
        BusinessServiceDispatcher.execute(request);
        
        logger.info("SMS Service Invoked ");
        
      }
      
      /* Invoke Email Service */
      
      if (StringUtilities.notEmptyOrBlank(emailAddress)) {
        
        // The email reuses the SMS text and is sent independently of the SMS, so both, one or
        // neither message may go out.
        Document request = DocumentHelper.createDocument();
        
        Element root = request.addElement("CmEmailAndSmsSenderOTS");
        
        root.addElement("emailOrSMS").addText("EMAIL");
        
        root.addElement("emailId").addText(emailAddress);
        
        root.addElement("subject").addText("POWERCO NOTIFICATION");
        
        root.addElement("content").addText(messageContent.toString());
        
        // After both sends, the customer contact is created on the account whether or not any
        // message was sent.
        BusinessServiceDispatcher.execute(request);
        
      }
      
      /* create customer contact */
      
      ccbUtils.createCustomerContact(acctId.getEntity(), "INST", "REVISEDBILL",
        ContactMethodLookup.constants.SHORT_MESSAGE_SERVICE);
      
    }
    
  }
  
  /*
   * Method : getUserPhoneNumber() Description: This Method returns the user phone number.
   */
  private String getUserPhoneNumber() {
    
    // Returns an empty string when the person has no phone of type MOB.
    String usrPhNr = "";
    
    PersonPhones personPhones = pid.getEntity().getPhones();
    
    PhoneType_Id phoneType_Id = new PhoneType_Id("MOB");
    
    // Sorting by sequence in descending order makes the first row the mobile number with the
    // highest sequence.
    ListFilter<PersonPhone> personPhone = personPhones.createFilter(
      "where this.phoneType=:phoneTypes order by this.id.sequence desc");
    
    // bindEntity takes a SimpleKeyedBusinessEntity, so the looked-up phone type is cast to that
    // type.
    personPhone.bindEntity("phoneTypes", (SimpleKeyedBusinessEntity) phoneType_Id.getEntity());
    
    PersonPhone phone = personPhone.firstRow();
    if (notNull(personPhone.firstRow())) {
      
      // The number is read only when a row was found, and it is trimmed before it is returned.
      usrPhNr = phone.getPhone().trim();
      
    }
    
    return usrPhNr;
  }
}
