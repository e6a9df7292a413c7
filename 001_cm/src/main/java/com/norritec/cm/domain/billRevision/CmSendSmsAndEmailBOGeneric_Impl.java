/*
 * Sends a bill-revision SMS and email to the main customer of an account when a business object
 * enters a status. The framework passes in the business object and its key through the two
 * setters. invoke then reads the fact named by the key's factId and takes the account id from its
 * factDataArea. It finds the main customer's email and the mobile number with the highest
 * sequence. Messages go out only when the utility agreement's PUROFSUP value is LMV1 or LMV5, or
 * LMV2 with a sanction load above 2; in that case a customer contact is recorded, and then the SMS
 * and the email are each sent when their address is not blank.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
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
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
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
import com.norritec.cm.domain.businesscomponent.CMAccountDue_Impl;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

  public class CmSendSmsAndEmailBOGeneric_Impl extends CmSendSmsAndEmailBOGeneric_Gen implements BusinessObjectEnterStatusAlgorithmSpot{

	private static final Logger logger = LoggerFactory.getLogger(CmSendSmsAndEmailBOGeneric_Impl.class);
  	
	/**
	 * Set through setBusinessObject and setBusinessObjectKey; invoke reads both fields, so the
	 * setters must run before it.
	 */
	BusinessObject factBusinessObj = null;
	BusinessObjectInstanceKey bObjectInstanceKey = null;
	Account account;
	String factId;
	/**
	 * Working state that invoke fills on each call; getUserPhoneNumber reads pid, so it depends on
	 * the main-customer loop in invoke having run first.
	 */
	Account_Id acctId = null;
	ToDoCase toDoCase = null;
	Person_Id pid = null;
	String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R') ";
	CCBUtils ccbUtils = null;
	
	String purposeOfSupply="";
	String supplyTypeCode = "";
	
	ServiceAgreement utilitySA = null;
	String emailAddress="";
	
	
	/**
	 * Together with getNextStatusCondition returning null and getUseDefaultNextStatus returning
	 * false, this algorithm names no next status or transition condition of its own.
	 */
	@Override
	public BusinessObjectStatusCode getNextStatus() {
		return null;
	}

	@Override
	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
		return null;
	}

	@Override
	public boolean getUseDefaultNextStatus() {
		return false;
	}

	@Override
	public void setBusinessObject(BusinessObject paramBusinessObject) {
		this.factBusinessObj = paramBusinessObject;
	}

	@Override
	public void setBusinessObjectKey(BusinessObjectInstanceKey paramBusinessObjectInstanceKey) {
		this.bObjectInstanceKey = paramBusinessObjectInstanceKey;
	}	

	@Override
	public void invoke() {
		logger.info("Inside CmAssignToDoEntryGenericForBOLifeCycleAlgComp_Impl Invoke");

		// Get the fact id from the business object key
		factId = bObjectInstanceKey.getString("factId").toString();
		
		// Read the fact business object by its factId
		Document factObjReadDocReq = DocumentHelper.createDocument();
		// The request root is named after the trimmed id of the business object given to
		// setBusinessObject, with the factId as its only child; for factId 123 the request is an
		// element with that id as its name holding factId 123.
		Element reqRoot= factObjReadDocReq.addElement(factBusinessObj.getId().getIdValue().trim());
		Element assAccEle=reqRoot.addElement("factId");
		assAccEle.addText(factId);
		logger.info("document schema--->"+factObjReadDocReq.asXML());
		// A read failure is passed on.
		// Reading the BO
		Document factObjReadDocRes = BusinessObjectDispatcher.read(factObjReadDocReq);

		// Get the Account id from the fact data area
		Element dataArea = factObjReadDocRes.getRootElement().element("factDataArea");
		// The account id is taken from the acctId element inside factDataArea of the read
		// response.
		String accountId = dataArea.element("acctId").getText();
		// Get the account instance by Account Id
		logger.info("Account id is:" + accountId);
		// acctId is assigned only when both the factId and the account id are non-blank; otherwise
		// the field is left as it was.
		if (StringUtilities.notEmptyOrBlank(factId) && StringUtilities.notEmptyOrBlank(accountId)) {
			acctId = new Account_Id(accountId);
		}

		// Condition Start
		if (notNull(acctId.getEntity())) {
			// Utility Object
			ccbUtils = new CCBUtils();
			// Find the main customer of the account
			for (AccountPerson acctPer : acctId.getEntity().getPersons()) {
				// If more than one person is flagged as main customer, the last one met in the
				// loop is kept in pid.
				if (acctPer.getIsMainCustomer().isTrue()) {
					pid = acctPer.getId().getPersonId();
				}
			}
			emailAddress = CommonUtils.CheckNull(pid.getEntity().getEmailAddress()).trim();
			// Check for condition
			// Look for the purpose of supply field
			utilitySA = ccbUtils.getUtilitySA(acctId);
			// The PUROFSUP characteristic of the utility agreement decides below whether anything
			// is sent at all.
			purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA, new CharacteristicType_Id("PUROFSUP").getEntity());
			// check the sanction Load
			BigDecimal sanctionLoad = getSanctionLoad(utilitySA.getId().getIdValue());
			
			// Processing goes on only for LMV1, LMV5, or LMV2 with a load strictly above 2, each
			// matched ignoring case. LMV2 with a load of 2.0 returns here, while LMV2 with 2.1
			// goes on. Any other purpose returns before a contact is created.
			if (!((purposeOfSupply.equalsIgnoreCase("LMV1"))
					|| ((purposeOfSupply.equalsIgnoreCase("LMV2")) && (sanctionLoad.compareTo(new BigDecimal("2")) > 0))
					|| (purposeOfSupply.equalsIgnoreCase("LMV5")))) {
				// Dont send any message 
				return;
			}				
			// Condition End.

			BigDecimal outsAmnt = new CMAccountDue_Impl().getAccCurrBalance(acctId);
			// Uses pid from the main-customer loop above.
			String usrPhNr = getUserPhoneNumber();
			// Create customer contact	
                 
            CustomerContact_Id contypeid = createCustomerContact(acctId.getEntity(),"BR", "BRSTATUSCOMP");
            logger.info("###customer contact type created on br completion is ####"+contypeid);

			if (!isNullOrBlank(usrPhNr)) {						
				Document request = DocumentHelper.createDocument();
				Element root = request.addElement("CmEmailAndSmsSenderOTS");				
				Element emailOrSMs = root.addElement("emailOrSMS");
				emailOrSMs.addText("SMS");

				Element emailOrSMsmobile = root.addElement("phone");
				// The prefix 91 is put before the trimmed number, so 9876543210 is sent as
				// 919876543210.
				emailOrSMsmobile.addText("91" + usrPhNr.trim());

				Element subject = root.addElement("subject");
				subject.addText(getSMSSubjectLine().trim());

				Element content = root.addElement("content");
				// The braces are literal text, so account 1234 with a balance of 150.00 reads
				// "account number {1234} is revised for Rs {150.00}".
				content.addText("Your bill of account number {" + acctId.getIdValue() + "} is revised for Rs {" + outsAmnt + "}. Please pay to avoid disconnection of your supply - Executive Engineer");

				// Each channel builds its own CmEmailAndSmsSenderOTS request, with emailOrSMS
				// naming the channel; SMS carries a phone element and email an emailId element.
				BusinessServiceDispatcher.execute(request);
			}
			
			// Send email 
			if (!isNullOrBlank(emailAddress)) {				
					Document request1 = DocumentHelper.createDocument();
					Element root = request1.addElement("CmEmailAndSmsSenderOTS");				
					Element emailOrSMs = root.addElement("emailOrSMS");
					emailOrSMs.addText("EMAIL");
					
					Element emailOrEmail = root.addElement("emailId");
					emailOrEmail.addText(emailAddress);
					
					Element subject = root.addElement("subject");
					subject.addText("EXAMPLEPOWER NOTIFICATION");
					
					Element content = root.addElement("content");
					// The email text differs from the SMS: it has a fixed subject, and the account
					// id and balance are written without braces.
					content.addText("Your bill of ac id "+  acctId.getIdValue() + " under surcharge samadhan yojna is revised for Rs, "+ outsAmnt +" . Please pay to benefit from scheme" + "\n" + "Regards"
							+ "\n" + "EXAMPLEPOWER");
					
					BusinessServiceDispatcher.execute(request1);
			}
		}

	}
	
	/**
	 * Returns the most recent mobile number of the main customer, or an empty string.
	 */
	private String getUserPhoneNumber() {
		String usrPhNr = "";

		// Fetch the mobile phones of the main customer
		PersonPhones personPhones = pid.getEntity().getPhones();
		PhoneType_Id phoneType_Id = new PhoneType_Id("MOB");
		// Sorting by sequence descending makes firstRow the MOB phone with the highest sequence;
		// when the person has no MOB phone, the method returns the empty string.
		ListFilter<PersonPhone> personPhone = personPhones.createFilter("where this.phoneType=:phoneTypes order by this.id.sequence desc");
		personPhone.bindEntity("phoneTypes", phoneType_Id.getEntity());
		PersonPhone phone = personPhone.firstRow();
		if (notNull(personPhone.firstRow())) {
			usrPhNr = phone.getPhone().trim();
		}
		return usrPhNr;
	}
	
	
	/**
	 * Sums the positive contract quantities of the service agreement, converted to KW.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {

		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";

		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		List<SQLResultRow> contQtyList = preparedStatement.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		BigDecimal contQty = null;
		String constQtyType = null;

		// Each row's quantity is converted by setValToKVAOrKW, and only positive results are
		// added, so unknown types, which convert to zero, and negative quantities add nothing.
		while (iterator.hasNext()) {
			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if (notNull(constQtyType)) {
				contQty = setValToKVAOrKW(constQtyType, contQty);
				if (notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {
					// The running total is rounded half-up to one decimal after each addition. For
					// example, 10 SANCKVA gives 9.00, stored as 9.0; adding 5 SANCBHP, which gives
					// 3.73, makes 12.73, stored as 12.7.
					load = load.add(contQty).setScale(1, 4);
				}
			}
		}
		return load;
	}
	
	@Override
	public BigDecimal setValToKVAOrKW(String UType, BigDecimal load) {
		// Zero when the quantity type is not recognised
		BigDecimal totLoadKW = BigDecimal.ZERO;
		// Types are compared ignoring case and surrounding spaces. SANCKW is taken as is, SANCKVA
		// is multiplied by 0.9 and SANCBHP by 0.746; for example, 5 SANCBHP gives 3.730.
		if (UType.trim().equalsIgnoreCase("SANCKW")) {
			totLoadKW = load;
		}
		if (UType.trim().equalsIgnoreCase("SANCKVA")) {
			totLoadKW = load.multiply(new BigDecimal("0.9"));
		}
		if (UType.trim().equalsIgnoreCase("SANCBHP")) {
			totLoadKW = load.multiply(new BigDecimal("0.746"));
		}

		// Rounding mode 4 is half-up, so the result always has two decimals, for example 3.730
		// becomes 3.73.
		return totLoadKW.setScale(2, 4);
	}
	
	/**
	 * Creates a customer contact of the given class and type for the main customer of the account.
	 */
	private CustomerContact_Id createCustomerContact(Account acct, String custClass, String custContTypeStr) {
		logger.info("***---Into Start createCustomerContact Function  ---***");
		CustomerContact_DTO customerContactDTO = (CustomerContact_DTO) createDTO(CustomerContact.class);
		CustomerContactClass_Id ccId = new CustomerContactClass_Id(custClass);
		CustomerContactType  custContType = new CustomerContactType_Id(ccId,custContTypeStr).getEntity();
		customerContactDTO.setCustomerContactTypeId(custContType.getId());
		// The preferred contact method is always SMS, even when only an email is sent afterwards.
		customerContactDTO.setPreferredContactMethod(ContactMethodLookup.constants.SHORT_MESSAGE_SERVICE);

		AccountPersons accPers = acct.getPersons();
		Person_Id perId = null;
		for (AccountPerson accPer : accPers) {
			if (accPer.getIsMainCustomer().isTrue()) {
				// As in invoke, the last main customer found becomes the contact's person.
				perId = accPer.fetchIdPerson().getId();
			}
		}
		logger.info("***---Person Id Fetched  ---***" + perId);
		customerContactDTO.setPersonId(perId);
		customerContactDTO.setContactDateTime(getSystemDateTime());
		// newEntity builds the contact from the DTO, with the system date-time as its contact
		// time, and only its id is returned.
		CustomerContact customerContact = customerContactDTO.newEntity();
		return customerContact.getId();
	}
	
}
