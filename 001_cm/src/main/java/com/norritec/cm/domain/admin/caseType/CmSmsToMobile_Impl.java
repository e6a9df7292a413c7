/*
 * Notifies an account's main customer by SMS and email when a business object enters a status, and
 * records a customer contact for the event. The framework supplies the business object and its
 * instance key through the two setters, and invoke needs both: it reads the fact through the
 * business object dispatcher to find the account, picks the main customer, then looks up that
 * person's mobile number and email address. The trimmed reason value chooses the path: REJECT
 * records a contact and sends, while INITIATE does the same only when the fact's log holds no
 * REFER status. Any other reason does nothing. Each message is an XML request run through the
 * business service dispatcher.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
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
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * The contact type, contact class and reason come from inherited getters, because this class
 * declares none of them.
 */
public class CmSmsToMobile_Impl extends CmSmsToMobile_Gen implements
		BusinessObjectEnterStatusAlgorithmSpot {
	public final static Logger logger = LoggerFactory
			.getLogger(CmSmsToMobile_Impl.class);
	/**
	 * Both fields are set only by the setters below, and invoke dereferences both, so each setter
	 * must run before invoke.
	 */
	BusinessObject factBusinessObj = null;
	BusinessObjectInstanceKey bObjectInstanceKey = null;
	Account account = null;

	String factId = null;
	Account_Id acctId = null;
	ToDoCase toDoCase = null;

	/**
	 * Holds the main customer found in invoke; getUserPhoneNumber reads it, so invoke must assign
	 * it before that call.
	 */
	Person_Id pid = null;
	String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R') ";
    CCBUtils ccbUtils = null;
    String purposeOfSupply ="";
    String supplyTypeCode = "";
    ServiceAgreement utilitySA = null;

    String emailAddress ="";
    String custsContactType ="";
    String customerClas ="";
    Account acct = null;
    PreparedStatement prepare = null;
    
    StringBuilder messageContent = new StringBuilder();
    String cont1="";
    String cont2 = "";
    String cont3 = "";
    String cont4 = "";
	String cont5= "";
    String reason ="";
    

	/**
	 * Neither this method nor getNextStatusCondition returns a status, and getUseDefaultNextStatus
	 * returns false. Invoke only records contacts and sends messages; it never picks a status.
	 */
	public BusinessObjectStatusCode getNextStatus() {
		return null;
	}

	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
		return null;
	}

	public boolean getUseDefaultNextStatus() {
		return false;
	}

	public void setBusinessObject(BusinessObject paramBusinessObject) {
		this.factBusinessObj = paramBusinessObject;
	}

	public void setBusinessObjectKey(
			BusinessObjectInstanceKey paramBusinessObjectInstanceKey) {
		this.bObjectInstanceKey = paramBusinessObjectInstanceKey;
	}

	public void invoke() {
		
		logger.info("########Inside CmSmsToMobile_Impl Invoke########");
		
		// The contact type and class are trimmed here because createCustomerContact later uses
		// them as the parts of a contact type key.
		custsContactType=getCustContactType_().trim();
		logger.info("#####customer contact type######" + custsContactType);
		
		customerClas=getCustomerClass().trim();
		logger.info("######customer contact class#######" + customerClas);
		
		logger.info("#######inoking bo for fact id#######");
		// The instance key must carry a factId; it is sent back to the dispatcher to read the full
		// fact.
		factId = this.bObjectInstanceKey.getString("factId").toString();
		
		logger.info("######fact id #######"+factId);
		
		Document factObjReadDocReq = DocumentHelper.createDocument();
		Document factObjReadDocRes= DocumentHelper.createDocument();
		// The request root is named after this business object's own id, so the read targets the
		// object this algorithm is attached to, and the factId child picks the instance.
		Element reqRoot = (Element) factObjReadDocReq
				.addElement(this.factBusinessObj.getId().getIdValue());
		
		reqRoot.addElement("factId").addText(this.factId);
		logger.info("document schema--->"+factObjReadDocReq.asXML());
		try {
			factObjReadDocRes = BusinessObjectDispatcher.read(factObjReadDocReq);

		} catch (Exception ex) {
			// A failed read is rethrown unchecked, so invoke stops before any contact or message
			// is created.
			throw new RuntimeException(ex);
		}
		
		// The account id is the text of factDataArea/acctId in the read response.
		Element dataArea = factObjReadDocRes.getRootElement().element(
                "factDataArea");

		String accountId = dataArea.element("acctId").getText();
		
		logger.info("Account id is:"+accountId);

		// Both are reset so that values from an earlier invoke on the same instance are not reused
		// when factId or the account id is blank.
		this.acctId = null;
		acct = null;

		if ((StringUtilities.notEmptyOrBlank(factId))
				&& (StringUtilities.notEmptyOrBlank(accountId))) {

			this.acctId = new Account_Id(accountId);
			
			acct = acctId.getEntity();
		}
		
		// All of the following runs only when the account id resolves to an entity; otherwise
		// invoke ends without notifying.
		if(notNull(acctId) && notNull(acctId.getEntity())){
			
			ccbUtils = new CCBUtils();
			
			AccountPersons accPer =acctId.getEntity().getPersons();
			
			// The loop does not break, so if several rows are flagged as main customer, the last
			// one in iteration order is kept.
			for(AccountPerson acctPer : accPer){
				
				if(acctPer.getIsMainCustomer().isTrue()){
					
					pid = acctPer.getId().getPersonId();
					
				}
			}
			
			emailAddress = CommonUtils.CheckNull(pid.getEntity().getEmailAddress()).trim();
			
			logger.info("####email of user####"+emailAddress);
			

			// This is an empty string when the person has no mobile phone, and the SMS is then
			// skipped.
			String usrPhNr = getUserPhoneNumber();
			
			logger.info("####phone number of user####"+usrPhNr);
			
			reason=getReasonForMessage().trim();
			
			logger.info("####reason/purpuse of message is####"+reason);
			
			// The reason is compared without regard to case. Only REJECT and INITIATE lead
			// anywhere; any other value falls through both branches and sends nothing.
			if(reason.trim().equalsIgnoreCase("REJECT")){
				
				logger.info("##### messsage for Reject status is selected####");
				
				logger.info("****Creating Customer Contact Type****");

				// The contact is recorded before sending, so it exists even when both the phone
				// and the email are blank.
				CustomerContact_Id customerContactId = createCustomerContact(
						acct, customerClas, custsContactType);

				logger.info("****Created Customer Contact id ****"
						+ customerContactId);

				logger.info("****Message sending start****");

				if(!isNullOrBlank(usrPhNr)){
					
					Document request = DocumentHelper.createDocument();

					Element root = request.addElement("CmEmailAndSmsSenderOTS");
					
					root.addElement("emailOrSMS").addText("SMS");
					
					// The fixed text 91 is put before the trimmed number; a stored number of
					// 9876543210 gives a phone element of 919876543210.
					root.addElement("phone").addText("91"+usrPhNr.trim());

					root.addElement("subject").addText("UPPCL NOTIFICATION");
					
					root.addElement("content").addText("Bill revision case on your account number "+acctId.getIdValue()+" is rejected.");
					
					// The root element names the service that is run. SMS requests carry a phone
					// element and email requests carry an emailId element, with the same subject
					// and content.
					BusinessServiceDispatcher.execute(request);
					

				}
				
				
				// The email is sent independently of the SMS, so a customer with both a phone and
				// an email gets two messages with the same text.
				if(!isNullOrBlank(emailAddress)){
				
					Document request = DocumentHelper.createDocument();

					Element root = request.addElement("CmEmailAndSmsSenderOTS");
					
					root.addElement("emailOrSMS").addText("EMAIL");
					
					root.addElement("emailId").addText(emailAddress);

					root.addElement("subject").addText("UPPCL NOTIFICATION");
					
					root.addElement("content").addText("Bill revision case on your account number "+acctId.getIdValue()+" is rejected.");
					
					BusinessServiceDispatcher.execute(request);

					logger.info("****Message is sent****");
				}
				
				return;
				
			}else if(reason.trim().equalsIgnoreCase("INITIATE")){
				
				logger.info("##### messsage for initiated status is selected####");
				
				// a fact that was once referred back has already been notified
				prepare = createPreparedStatement("select bo_status_cd from f1_fact_log where fact_id =:factId and bo_status_cd = 'REFER'");

				prepare.bindString("factId", factId, "FACT_ID");
				
				// Only the existence of a row matters: one REFER row in the fact's log is enough
				// to skip the contact and both messages.
				SQLResultRow sqlRow = prepare.firstRow();
				
				if (notNull(sqlRow)){
					
					logger.info("****Refer back status found dont sent message******");
					
					return;
					
				}else{
					
					logger.info("****Creating Customer Contact Type****");

					CustomerContact_Id customerContactId = createCustomerContact(
							acct, customerClas, custsContactType);

					logger.info("****Created Customer Contact id ****"
							+ customerContactId);

					logger.info("****Message sending start****");

					if(!isNullOrBlank(usrPhNr)){
						
						Document request = DocumentHelper.createDocument();

						Element root = request.addElement("CmEmailAndSmsSenderOTS");
						
						root.addElement("emailOrSMS").addText("SMS");
						
						root.addElement("phone").addText("91"+usrPhNr.trim());

						root.addElement("subject").addText("UPPCL NOTIFICATION");
						
						// This path sends the same messages as the reject path, except that the
						// content ends with "is registered." instead of "is rejected.".
						root.addElement("content").addText("Bill revision case on your account number "+acctId.getIdValue()+" is registered.");
						
						BusinessServiceDispatcher.execute(request);
						

					}
					
					
					if(!isNullOrBlank(emailAddress)){
					
						Document request = DocumentHelper.createDocument();

						Element root = request.addElement("CmEmailAndSmsSenderOTS");
						
						root.addElement("emailOrSMS").addText("EMAIL");
						
						root.addElement("emailId").addText(emailAddress);

						root.addElement("subject").addText("UPPCL NOTIFICATION");
						
						root.addElement("content").addText("Bill revision case on your account number "+acctId.getIdValue()+" is registered.");
						
						BusinessServiceDispatcher.execute(request);
					}

					logger.info("****Message is sent****");
					
				}
				
			}
			
		}
		
		
		
	}
	
	/**
	 * Returns the trimmed number of the main customer's MOB-type phone with the highest sequence,
	 * or an empty string if there is none.
	 */
	private String getUserPhoneNumber(){
		
		 String usrPhNr = "";
		 
		PersonPhones personPhones = pid.getEntity().getPhones();

		PhoneType_Id phoneType_Id = new PhoneType_Id("MOB");

		// Sorting by sequence in descending order makes firstRow the highest-numbered mobile
		// entry; for example, mobile entries with sequences 1 and 3 yield the one with sequence 3.
		ListFilter<PersonPhone> personPhone = personPhones.createFilter(
				"where this.phoneType=:phoneTypes order by this.id.sequence desc");

		personPhone.bindEntity("phoneTypes",
				phoneType_Id.getEntity());

		PersonPhone phone = personPhone.firstRow();

		if (notNull(personPhone.firstRow())) {
			 usrPhNr = phone.getPhone().trim();
		}
		
		return usrPhNr;
	}
	
	/**
	 * Creates a customer contact for the account's main customer, with the given class and type,
	 * SMS as the preferred contact method and the system date-time, and returns the new contact's
	 * id.
	 */
	private CustomerContact_Id createCustomerContact(Account acct,
			String custClass, String custContTypeStr) {

		logger.info("***---Into Start createCustomerContact Function  ---***");
			
		
		CustomerContact_DTO customerContactDTO = createDTO(CustomerContact.class);

		CustomerContactClass_Id ccId = new CustomerContactClass_Id(custClass);

		// The type id combines the class and the type code, so the pair must name an existing
		// contact type, since the id set on the DTO is read from that entity.
		CustomerContactType custContType = new CustomerContactType_Id(ccId,
				custContTypeStr).getEntity();
		 
		customerContactDTO.setCustomerContactTypeId(custContType.getId());

		customerContactDTO
				.setPreferredContactMethod(ContactMethodLookup.constants.SHORT_MESSAGE_SERVICE);
		
		AccountPersons accPers = acct.getPersons();

		Person_Id perId=null;

		// As in invoke, the last main customer found wins; if there is none, the person id set on
		// the contact stays null.
		for(AccountPerson accPer : accPers){
		
			if (accPer.getIsMainCustomer().isTrue()) {

				perId = accPer.fetchIdPerson().getId();

			}
		}

		logger.info("***---Person Id Fetched  ---***"+perId);

		customerContactDTO.setPersonId(perId);

		customerContactDTO.setContactDateTime(getSystemDateTime());

		// newEntity creates the contact from the DTO, and the returned id is the id of that new
		// entity.
		CustomerContact customerContact = customerContactDTO.newEntity();

		CustomerContact_Id contact_Id = customerContact
				.getId();

		return contact_Id;

	}

}
