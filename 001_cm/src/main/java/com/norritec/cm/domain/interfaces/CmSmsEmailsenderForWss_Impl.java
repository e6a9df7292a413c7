/*
 * Sends a notification about a To Do case's account by SMS and email when the case status is
 * INITIATE or COMPLETE. After setCase stores the case, invoke joins the three configured content
 * parts around the account id, finds the account's main customer, reads that person's email and
 * latest mobile phone, and sends one request per channel to the CmEmailAndSmsSenderOTS business
 * service. Working values live in instance fields that invoke overwrites on each run.
 * getUserPhoneNumber reads the person id that invoke sets just before calling it.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmSmsEmailsenderForWss_Impl extends CmSmsEmailsenderForWss_Gen implements EnterStatusAlgorithmSpot {
	
	public static Logger logger = LoggerFactory.getLogger(CmSmsEmailsenderForWss_Impl.class);
	
	/**
	 * Case Object Referance added here.
	 */
	ToDoCase toDoCase = null;
	
	/**
	 * Email Address of User.
	 */
	String emailAddress = "";
	
	
	/**
	 * Added first material message here.
	 */
	String msgContent1="";
	
	
	/**
	 * Adding second material fills here.
	 */
	String msgContent2="";
	
	
	/**
	 * Adding Third material fills here.
	 */	
	String msgContent3="";
	
	
	/**
	 * Adding part of message to account id here.
	 */
	String finalmsgContent="";
	
	
	/**
	 * Adding account id here.
	 */
	String accountid = "";
	
	
	/**
	 * Adding Person Id here.
	 */
	Person_Id pid = null;
	
	
	/**
	 * Added CCBUtils class here.
	 */
	CCBUtils ccbUtils = null;
	
	
	/**
	 * It Overrides the next case status.
	 */
	public String getNextCaseStatus(){
		// Always returns null, as do the other two getters below; invoke never sets a value for
		// them to report.
		return null;
	}

	
	/**
	 * It implement override methods next transition condition.
	 */
	public String getNextTransCondition(){
		return null;	
	}

	
	/**
	 * It implements the method should auto transition.
	 */
	public Bool getShouldAutoTransition(){
		return null;
	}

	
	/**
	 * It implements the method set case.
	 */
	public void setCase(ToDoCase paramToDoCase){
		// Must be called before invoke, which reads the account through this case and throws a
		// NullPointerException if it was never set.
		toDoCase = paramToDoCase;
	}

	
	/**
	 * It implement override methods set caseOriginalStatus.
	 */
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus){
	
	}


	/**
	 * It implements override methods Invoke.
	 */
	public void invoke() {
		logger.info("Start of the inoke Method >>>>>>>>>>>>>>");
		
		// Each content part replaces its field only when it is not blank; a blank part keeps the
		// field's current value, which is the empty string on a new instance.
		if (StringUtilities.notEmptyOrBlank(getContent1())){
			msgContent1 = getContent1();
		}
		
		if (StringUtilities.notEmptyOrBlank(getContent2())){
			msgContent2 = getContent2();
		}
		
		if (StringUtilities.notEmptyOrBlank(getContent3())){
			msgContent3 = getContent3();
		}
		
		accountid = toDoCase.getAccountId().getIdValue();
		
		logger.info("account id is >>>>>>>>>>>>>>"+accountid);
		
		// The parts are joined with single spaces in a fixed order: content1 "Bill for", account
		// "1000", content2 "is" and content3 "ready" give "Bill for 1000 is ready". A blank middle
		// part leaves two spaces, because the later trim only removes spaces at the ends.
		finalmsgContent = msgContent1.concat(" ").concat(accountid).concat(" ").concat(msgContent2).concat(" ").concat(msgContent3);
		
		logger.info("final message is >>>>>>>>>>>>>>"+finalmsgContent);
		
		
		ccbUtils = new CCBUtils();	
			
		// Reset so that a person from an earlier run cannot carry over; if several persons are
		// flagged as main customer, the last one in the list wins.
		pid = null;
		for( AccountPerson acctPer : toDoCase.getAccountId().getEntity().getPersons()){
			if(acctPer.getIsMainCustomer().isTrue())
				pid = acctPer.getId().getPersonId();
		}
		
		logger.info("person id is >>>>>>>>>>>>>>"+pid);
		
		// With no main customer nothing is sent, because both the email and the phone come from
		// that person.
		if (pid == null) {
			logger.info("no main customer found for account >>>>>>>>>>>> "+accountid);
			return;
		}
		
		// The email is trimmed; an empty result later skips the email request.
		emailAddress = CommonUtils.CheckNull(pid.getEntity().getEmailAddress()).trim();
		logger.info("email of user >>>>>>>>>>>> "+emailAddress);
		
		// Depends on pid having been set above.
		String usrPhNr = getUserPhoneNumber();
		logger.info("phone number of user >>>>>>>>>>>> "+usrPhNr);
	
	
		// The status is matched ignoring case; INITIATE and COMPLETE build identical requests, and
		// any other status sends nothing.
		if(getCaseStatus().equalsIgnoreCase("INITIATE")){
			
			logger.info("messsage for INITIATE status is selected >>>>>>>>>>>>");
			
			// An SMS is sent only when a mobile number was found; the number is trimmed and
			// prefixed with 91.
			if(!isNullOrBlank(usrPhNr)){
				Document request = DocumentHelper.createDocument();
				Element root = request.addElement("CmEmailAndSmsSenderOTS");
				root.addElement("emailOrSMS").addText("SMS");
				root.addElement("phone").addText("91"+usrPhNr.trim());
				root.addElement("subject").addText("ACME NOTIFICATION");
				root.addElement("content").addText(finalmsgContent.trim());						
				BusinessServiceDispatcher.execute(request);
				logger.info("sms is sent >>>>>>>>>>>");
			}
			
			// The email request is independent of the SMS, so a person may get both, one or
			// neither.
			if(!isNullOrBlank(emailAddress)){
				Document request1 = DocumentHelper.createDocument();
				Element root1 = request1.addElement("CmEmailAndSmsSenderOTS");
				root1.addElement("emailOrSMS").addText("EMAIL");
				root1.addElement("emailId").addText(emailAddress);
				root1.addElement("subject").addText("ACME NOTIFICATION");
				root1.addElement("content").addText(finalmsgContent.trim());				
				BusinessServiceDispatcher.execute(request1);
				logger.info("email is sent >>>>>>>>>>>");
			}
		}
		
		
		// Checked separately rather than with else-if; since a status cannot equal both words, at
		// most one branch runs.
		if(getCaseStatus().equalsIgnoreCase("COMPLETE")){
				
			logger.info("messsage for COMPLETE status is selected >>>>>>>>>>>>");
			
			if(!isNullOrBlank(usrPhNr)){
				Document request = DocumentHelper.createDocument();
				Element root = request.addElement("CmEmailAndSmsSenderOTS");
				root.addElement("emailOrSMS").addText("SMS");
				root.addElement("phone").addText("91"+usrPhNr.trim());
				root.addElement("subject").addText("ACME NOTIFICATION");
				root.addElement("content").addText(finalmsgContent.trim());						
				BusinessServiceDispatcher.execute(request);
				logger.info("sms is sent >>>>>>>>>>>");
			}
			
			if(!isNullOrBlank(emailAddress)){
				Document request1 = DocumentHelper.createDocument();
				Element root1 = request1.addElement("CmEmailAndSmsSenderOTS");
				root1.addElement("emailOrSMS").addText("EMAIL");
				root1.addElement("emailId").addText(emailAddress);
				root1.addElement("subject").addText("ACME NOTIFICATION");
				root1.addElement("content").addText(finalmsgContent.trim());				
				BusinessServiceDispatcher.execute(request1);
				logger.info("email is sent >>>>>>>>>>>");
			}
		}	
	}
	
	
	/**
	 * It implements method to get the User phone number.
	 */
	private String getUserPhoneNumber(){
		
		// Stays empty when the person has no mobile phone.
		String usrPhNr = "";
		
		PersonPhones personPhones = pid.getEntity().getPhones();
		PhoneType_Id phoneType_Id = new PhoneType_Id("MOB");
		// Only phones of type MOB are matched, sorted by sequence descending, so firstRow returns
		// the highest sequence: with sequences 1 and 3, the phone with sequence 3 is used.
		ListFilter<PersonPhone> personPhone =
			personPhones.createFilter("where this.phoneType=:phoneTypes order by this.id.sequence desc");
		personPhone.bindEntity("phoneTypes", (SimpleKeyedBusinessEntity) phoneType_Id.getEntity());
		PersonPhone phone = (personPhone.firstRow());
			// When no row matches, usrPhNr keeps the empty string.
			if (notNull(personPhone.firstRow())) {
				usrPhNr = phone.getPhone().trim();
			}
		return usrPhNr;
	}
	
}
