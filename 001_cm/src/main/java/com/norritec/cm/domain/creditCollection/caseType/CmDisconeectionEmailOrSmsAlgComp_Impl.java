package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * <p>
 * Sends a disconnection SMS and/or email to the customer of the case's
 * account when an electric service agreement has a completed closing bill.
 */
public class CmDisconeectionEmailOrSmsAlgComp_Impl extends
        CmDisconeectionEmailOrSmsAlgComp_Gen implements EnterStatusAlgorithmSpot {
    private static final Logger logger 
                              = LoggerFactory.getLogger(CmDisconeectionEmailOrSmsAlgComp_Impl.class);
    ToDoCase toDoCase;
    Account account;
    Account_Id account_Id;
    ServiceAgreement serviceAgreement;
    Person primPerson;
    Person_Id person_Id;
    /**
     * A single space means no value was found. The send steps below skip a channel whose value is
     * still the space.
     */
    String mobileNo = " ";
    String emailAddr = " ";
    String emailSubject = " ";
    String emailContent = " ";
    String smsContent = " ";

    /**
     * <p>
     * Returns the next case status of the case.
     */
    public String getNextCaseStatus() {
        return null;
    }

    /**
     * <p>
     * This method returns the transition condition of the case which is
     * used for transitioning.
     * </p>
     */
    public String getNextTransCondition() {
        return null;
    }

    /**
     * <p>
     * This method tells whether the case should be automatically
     * transition or not. Based on this value, auto forwarding of the
     * case to another state happens.
     * </p>
     */
    public Bool getShouldAutoTransition() {
        return null;
    }

    /**
     * <p>
     * This method is used to set the case to be used in subsequent
     * processing if need be.
     * </p>
     */
    public void setCase(ToDoCase toDoCase) {
        this.toDoCase = toDoCase;
    }

    /**
     * <p>
     * This method is used to set the CaseOriginalStatus to be used in
     * subsequent processing if need be.
     * </p>
     * 
     */
    public void setCaseOriginalStatus(CaseStatus originalStatus) {
    }

  
	   /**
	     * <p>
	     * For each electric service agreement of the case's account with a
	     * completed closing bill, sends an SMS to the customer's mobile phone
	     * and an email to the customer's email address.
	     * </p>
	     * 
	     */
    public void invoke() {
        account_Id = toDoCase.getAccountId();
        // If the case has no account, nothing is sent.
        if (notNull(account_Id)) {
            account = account_Id.getEntity();
            // This selects every service agreement of the account, whatever its status.
            String saQueryString = " from ServiceAgreement sa where sa.account=:acct ";
            Query<ServiceAgreement> saQuery = createQuery(saQueryString);
            saQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) account);
            List<ServiceAgreement> saList = saQuery.list();
            if (notNull(saList)) {
                for (Iterator<ServiceAgreement> itr = saList.iterator(); itr
                        .hasNext();) {
                    ServiceAgreement agreement = itr.next();
                    // Only service type E is handled. The ID is trimmed and compared ignoring
                    // case, so "e " also matches.
                    if (agreement.getServiceAgreementType()
                            .getServiceType().getId().getIdValue().trim()
                            .equalsIgnoreCase("E")) {
                        serviceAgreement = agreement;
                        primPerson = null;
                        mobileNo = " ";
                        emailAddr = " ";
                        // This finds completed bills that contain a closing bill segment of this
                        // agreement. One such bill is enough to look up a recipient.
                        String billQueryString = " from Bill bill  where bill.id in (select bs.billId from BillSegment bs  where bs.serviceAgreement=:saId  and bs.isClosingBillSegment=:closingBS ) and bill.billStatus=:billStatus";
                        Query<BillSegment> bsQuery = createQuery(billQueryString);
                        bsQuery.bindLookup("billStatus",
                                BillStatusLookup.constants.COMPLETE);
                        bsQuery.bindBoolean("closingBS", Bool.TRUE);
                        bsQuery.bindEntity("saId",
                                (SimpleKeyedBusinessEntity) serviceAgreement);
                        if (bsQuery.list().size() > 0) {
                            person_Id = toDoCase.getPersonId();
                            // With no person on the case, the account's main customer is used. If
                            // several are flagged as main customer, the last one iterated wins.
                            if (!notNull(person_Id)) {
                                AccountPersons accPers = account.getPersons();
                                for (Iterator<AccountPerson> iter = accPers
                                        .iterator(); iter.hasNext();) {
                                    AccountPerson acctPer = iter.next();
                                    if (acctPer.getIsMainCustomer().isTrue()) {
                                        primPerson = acctPer.fetchIdPerson();
                                    }
                                }
                            } else {
                                primPerson = person_Id.getEntity();
                            }
                        }
                        if (notNull(primPerson)) {
                            Set perPhoneSet = primPerson.getPhones().asSet();
                            for (Iterator<PersonPhone> phonItr = perPhoneSet
                                    .iterator(); phonItr.hasNext();) {
                                PersonPhone phoneNo = phonItr.next();
                                // Only phones of type MOB count, after trimming and ignoring case.
                                // With several, the last one iterated is used.
                                if (phoneNo
                                        .getPhoneType()
                                        .getId()
                                        .getIdValue()
                                        .trim()
                                        .equalsIgnoreCase(
                                                "MOB")) {
                                    mobileNo = phoneNo.getPhone().trim();
                                }
                            }
                            if (notNull(primPerson.getEmailAddress())) {
                                emailAddr = primPerson.getEmailAddress().trim();
                            }
                        }

                        // The SMS is sent through the CmEmailOrSmsSender business service with
                        // emailOrSMS=SMS, phone and content. The SMS parameter is read only when
                        // this branch runs.
                        if (notNull(mobileNo) && mobileNo != " ") {
                            smsContent = getSmsContent();
                            Document request = DocumentHelper.createDocument();
                            Element root = request
                                    .addElement("CmEmailOrSmsSender");
                            Element smsEmail = root.addElement("emailOrSMS");
                            smsEmail.addText("SMS");
                            Element phoneNumber = root.addElement("phone");
                            phoneNumber.addText(mobileNo.trim());
                            Element smsMsg = root.addElement("content");
                            smsMsg.addText(smsContent);
                            Document result = BusinessServiceDispatcher
                                    .execute(request);
                            root = result.getRootElement();
                        }
                        // The email uses the same service with emailOrSMS=EMAIL, emailId, subject
                        // and content. These sends sit inside the agreement loop, so they run once
                        // for each type E agreement with a completed closing bill.
                        if (notNull(emailAddr) && emailAddr != " ") {
                            emailSubject = getEmailSubject();
                            emailContent = getEmailContent();
                            Document request = DocumentHelper.createDocument();
                            Element root = request
                                    .addElement("CmEmailOrSmsSender");
                            Element smsEmail = root.addElement("emailOrSMS");
                            smsEmail.addText("EMAIL");
                            Element emailId = root.addElement("emailId");
                            emailId.addText(emailAddr.trim());
                            Element subject = root.addElement("subject");
                            subject.addText(emailSubject);
                            Element content = root.addElement("content");
                            content.addText(emailContent);
                            Document result = BusinessServiceDispatcher
                                    .execute(request);
                            root = result.getRootElement();
                        }
                    }
                }
            }
        }
    }
}
