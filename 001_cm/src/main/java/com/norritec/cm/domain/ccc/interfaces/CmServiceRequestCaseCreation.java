/*
 * Handles a service request by turning header fields into a customer case of one of several types,
 * then routing a to-do for that case to a randomly drawn eligible user and texting that user.
 * serviceRequestCaseCreation reads and validates the header and runs the create method that
 * matches the case type. That method checks for an open duplicate, posts a CM-Case business object
 * add and stores the new case id in the field tcase; createToDoAndSendSMS then runs. The to-do
 * step collects users found in the account's access-group data access roles who are also in the
 * configured user group and to-do role. It builds the entry with its keys and characteristic,
 * saves, and sends the SMS. Many steps pass data through instance fields rather than return
 * values, so the order of calls matters.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole;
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
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContactCharacteristic;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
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

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmServiceRequestCaseCreation extends CmServiceRequestCaseCreation_Gen {
	static Logger logger = LoggerFactory.getLogger(CmServiceRequestCaseCreation.class);
	
	
	/**
	 * Response element returned by read; serviceRequestCaseCreation puts the created case id under
	 * CC_ID, and nothing is put when the case type matches no branch.
	 */
	DataElement root = new DataElement();
	String accounttId;
	String complaintType;
	String remark; 
	String receiptNum; 
	String lastBillId; 
	String customerName;
	String houseNumber;
	String totalLoad;
	String loadUnit;
	String cunsumerType;
	String proposedCategory;
	String proposedSupplyType;
	String existingCategory;
	String existingSupplyType;
	String reasonForCatChange;
	Date requestedDisconDate = null;
	String buildingName;
	String area;
	String postalCode;
	String city;
	String district;
	Account_Id account_Id;
	String customerComplaintId;
	CaseType_Id caseType_Id;
	String tcase;
	Premise_Id premise_Id;
	Person_Id person_Id;
	Bill_Id bill_Id;
	PaymentEvent_Id event_Id;
	ToDoCase todocase;
	ToDoEntry toDoEntry;
	String photoId;
	String user;
	Account account;
	AccessGroup accessGroup;
	AccessGroupDataAccessRole accessGroupDataAccessRole;
	DataAccessRole dataAccessRole;
	DataAccessUser dataAccessUser;
	ToDoType toDoType;
	UserGroup userGroup;
	Role toDoRole;
	/**
	 * Starts as the context user and is written into each CM-Case request; createToDoAndSendSMS
	 * later overwrites it with each data access user it scans.
	 */
	User_Id user_Id;
	/**
	 * Users eligible for the to-do, filled by storeUserList.
	 */
	ArrayList<User_Id> userList=new ArrayList<>();
	/**
	 * Counts entries added to userList, so it equals userList.size() and bounds the random pick.
	 */
	int i=0;
	User_Id userId;
	/**
	 * Set by createToDoAndSendSMS and read by retrieveUserFromParameter, createToDoEntry and
	 * getSMSContent, so they must be set before those helpers run.
	 */
	String parmtoDoType="";
	String parmtoDoRole="";
	String parmuserGroup="";
	BigInteger parmmessageCatagory=null;
	BigInteger parmmessageNumber=null;
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		// All work happens in serviceRequestCaseCreation; the returned element is also kept in the
		// root field.
		root=serviceRequestCaseCreation(header);
		
		
		return root;
	}
	
	public DataElement serviceRequestCaseCreation(PageHeader header){
		// Most header values are trimmed; consumer type, proposed category, stop date and photo id
		// are taken as given.
		accounttId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
		complaintType=getInputHeader().get(STRUCTURE.HEADER.CASE_TYPE_CD).trim();
		remark=getInputHeader().get(STRUCTURE.HEADER.REMARK).trim();
		receiptNum=getInputHeader().get(STRUCTURE.HEADER.RECEIPT_NUM).trim();
		lastBillId=getInputHeader().get(STRUCTURE.HEADER.LAST_BILL_ID).trim();
		customerName=getInputHeader().get(STRUCTURE.HEADER.CUSTOMER_NAME).trim();
		houseNumber=getInputHeader().get(STRUCTURE.HEADER.HOUSENO).trim();
		 totalLoad=getInputHeader().get(STRUCTURE.HEADER.TOTLOAD).toString().trim();
		loadUnit=getInputHeader().get(STRUCTURE.HEADER.LOADUNIT).trim();
		cunsumerType=getInputHeader().get(STRUCTURE.HEADER.CM_CONSUMER_TYPE);
		proposedCategory=getInputHeader().get(STRUCTURE.HEADER.PROPCAT);
		proposedSupplyType=getInputHeader().get(STRUCTURE.HEADER.PROPSTCD).trim();
		existingCategory=getInputHeader().get(STRUCTURE.HEADER.EXSTCAT).trim();
		existingSupplyType=getInputHeader().get(STRUCTURE.HEADER.EXSTSTCD).trim();
		reasonForCatChange=getInputHeader().get(STRUCTURE.HEADER.RESNCAT).trim();
		requestedDisconDate=getInputHeader().get(STRUCTURE.HEADER.STOPDATE);
		photoId=getInputHeader().get(STRUCTURE.HEADER.PHOTO_ID);
		
		// Validated before any branch runs, since every create method loads the account's persons
		// and service agreements through this id.
		account_Id=validateAcctId(accounttId);
		// Captured here, before createToDoAndSendSMS reuses the field for the users it scans, so
		// the case requests carry the requesting user.
		user_Id=getActiveContextUser().getId();
		
		
		
		 // Case type is matched ignoring case. Each branch passes its to-do type, to-do role, user
		 // group, message category 90000 and a branch-specific message number; for example
		 // LOAD-ENHNCMT passes LOADENH, TR-SDO, SDO and 90443. A type that matches no branch
		 // returns root without a CC_ID.
		 if (complaintType.equalsIgnoreCase("LOAD-ENHNCMT")) {
			 customerComplaintId =createLoadEnhancementCase(account_Id, remark, loadUnit,totalLoad,complaintType);
			 createToDoAndSendSMS(tcase,"LOADENH","TR-SDO", "SDO",90000,90443);
			 root.put(STRUCTURE.CC_ID, customerComplaintId);
			
		}else if(complaintType.equalsIgnoreCase("CAT-CHANGE")){
			 customerComplaintId =createCategoryChangeCase(account_Id,remark,proposedCategory,proposedSupplyType,existingCategory,existingSupplyType,reasonForCatChange,complaintType);
			 createToDoAndSendSMS(tcase,"CATCHG","TR-SDO", "SDO",90000,90444);
			 root.put(STRUCTURE.CC_ID, customerComplaintId);
		}else if(complaintType.equalsIgnoreCase("DVMTRSHFT") || complaintType.equalsIgnoreCase("PVMTRSHFT") || complaintType.equalsIgnoreCase("PUMTRSHFT") || complaintType.equalsIgnoreCase("MVMTRSHFT")){
			 customerComplaintId =createMeterShiftingCase(account_Id,remark,complaintType);
			 createToDoAndSendSMS(tcase,"MTRSHFT","TR-SDO", "SDO",90000,90445);
			 root.put(STRUCTURE.CC_ID, customerComplaintId);
		}else if(complaintType.equalsIgnoreCase("CUSTREDISC")){
			 customerComplaintId =createRequestDisconnCase(account_Id,remark,complaintType,lastBillId,requestedDisconDate,photoId);
			 // The disconnection path adds a case only when the bill exists, so the to-do is
			 // raised only when tcase holds an id.
			 if (notNull(tcase)) {
				 createToDoAndSendSMS(tcase,"REQDISC","TR-SDO", "SDO",90000,90446);
			 }
			 root.put(STRUCTURE.CC_ID, customerComplaintId);
		}else if(complaintType.equalsIgnoreCase("DVMTRTST") || complaintType.equalsIgnoreCase("PVMTRTST") || complaintType.equalsIgnoreCase("PUMTRTST") || complaintType.equalsIgnoreCase("MVMTRTST")){
			 customerComplaintId =createMeterTestingCase(account_Id,remark,complaintType);
			 createToDoAndSendSMS(tcase,"MTRTST","TR-AE(TEST", "AE(TEST)",90000,90447);
			 root.put(STRUCTURE.CC_ID, customerComplaintId);
		}else if(complaintType.equalsIgnoreCase("TRASFER_CONN")){
			 customerComplaintId =createTransferConnectionCase(account_Id,remark,complaintType,customerName,photoId,cunsumerType,houseNumber);
			 createToDoAndSendSMS(tcase,"TRANCON","TR-SDO", "SDO",90000,90448);
			 root.put(STRUCTURE.CC_ID, customerComplaintId);
		}
		
		return root;
	}


	/**
	 * The else branch wraps the text as an Account_Id and reports accountIdInvalid through
	 * addError when no account entity exists for it; the Account_Id is returned either way.
	 */
	private Account_Id validateAcctId(String acctId) {
		Account_Id account_Id = null;
		if (!notNull(acctId) && acctId.equals("?") && acctId.equals(""))  {
				addError(MessageRepository.accountIdInvalid());
		}
		else {
					account_Id = new Account_Id(acctId);
					if (isNull(account_Id.getEntity())) {addError(MessageRepository.accountIdInvalid());}
		}
		return account_Id;
	}
	
	
	/**
	 * Resolves the main customer and the E-type premise and checks for an open case of the same
	 * type. It then posts a CM-Case add with LOADUNIT as a valued characteristic at sequence 10
	 * and TOTLOAD as an ad hoc value at sequence 20.
	 */
	private String createLoadEnhancementCase(Account_Id account_Id, String remark, String loadUnit, String totalLoad, String complaintType) {
		person_Id=retrievePerson(account_Id);
		premise_Id =retrievePremise(account_Id);
		String load=validateTotalLoad(totalLoad);
		
		
		// Runs before the add, so an open case of this type on the account reports duplicateCase
		// instead of adding another.
		checkForDuplicateCase(account_Id,complaintType);
		// The request is a CM-Case business object whose child elements name the account, premise,
		// person, requesting user, comments and case type.
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("CM-Case");
		root.addElement("accountId").addText(account_Id.getIdValue().trim());
		
		root.addElement("premiseId").addText(premise_Id.getIdValue().trim());
		root.addElement("personId").addText(person_Id.getIdValue().trim());
		root.addElement("user").addText(user_Id.getIdValue().trim());
		root.addElement("longComments").addText(remark);
		root.addElement("caseType").addText(complaintType);
		
		ArrayList<String> caseCharList =new  ArrayList<>();
		caseCharList.add("LOADUNIT");
		caseCharList.add("TOTLOAD");
		
		
		// The list fixes which characteristics go into the request and in what order; each name
		// selects one branch below.
		for(int i=0;i<caseCharList.size();i++) {
			
			Element charElement = root.addElement("caseCharacteristic");
			
			if (caseCharList.get(i).equals("LOADUNIT")) {
				charElement.addElement("characteristicType").addText("LOADUNIT");
				charElement.addElement("characteristicValue").addText(loadUnit);
				charElement.addElement("sequence").addText("10");
	
			}else if(caseCharList.get(i).equals("TOTLOAD"))	{
				charElement.addElement("characteristicType").addText("TOTLOAD");
				charElement.addElement("adhocCharacteristicValue").addText(load);
				charElement.addElement("sequence").addText("20");
			}
		
		}
		
		logger.info("BO instance 1" + request.asXML());
		Document result = null;
		try {
			// If the add throws, the exception is printed and rethrown.
			result = BusinessObjectDispatcher.execute(request, BusinessObjectActionLookup.constants.ADD);
			 
		} catch (Exception e) {
			
			e.printStackTrace();
			throw e;
		}

		System.out.println();
		root = result.getRootElement(); 
		// get case id
		Element params = result.getRootElement();
		tcase = params.element("toDoCaseId").getData().toString() ; 
		logger.info("case id " + tcase);
		
		
		// getCustomerContactId hands back tcase itself, so the CC_ID sent to the caller is the
		// case id.
		customerComplaintId= getCustomerContactId(tcase);
		return customerComplaintId;
		
	}


	/**
	 * Same flow as the load enhancement case, but only RESNCAT is queued, so the request carries a
	 * single characteristic: the reason for the change as an ad hoc value at sequence 50.
	 */
	private String createCategoryChangeCase(Account_Id account_Id, String remark, String proposedCategory,
			String proposedSupplyType, String existingCategory, String existingSupplyType, String reasonForCatChange,
			String complaintType) {
		 person_Id=retrievePerson(account_Id);
		 premise_Id =retrievePremise(account_Id);
		
		checkForDuplicateCase(account_Id,complaintType);
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("CM-Case");
		root.addElement("accountId").addText(account_Id.getIdValue().trim());
		
		root.addElement("premiseId").addText(premise_Id.getIdValue().trim());
		root.addElement("personId").addText(person_Id.getIdValue().trim());
		root.addElement("user").addText(user_Id.getIdValue().trim());
		root.addElement("longComments").addText(remark);
		root.addElement("caseType").addText(complaintType);
		
		ArrayList<String> caseCharList =new  ArrayList<>();
		caseCharList.add("RESNCAT");
		
		
		for(int i=0;i<caseCharList.size();i++) {
			
			Element charElement = root.addElement("caseCharacteristic");
			
			if (caseCharList.get(i).equals("EXSTCAT")) {
				charElement.addElement("characteristicType").addText("EXSTCAT");
				charElement.addElement("characteristicValue").addText(existingCategory);
				charElement.addElement("sequence").addText("30");
	
			}else if(caseCharList.get(i).equals("EXSTSTCD"))	{
				charElement.addElement("characteristicType").addText("EXSTSTCD");
				charElement.addElement("characteristicValue").addText(existingSupplyType);
				charElement.addElement("sequence").addText("40");
			}else if(caseCharList.get(i).equals("RESNCAT"))	{
				charElement.addElement("characteristicType").addText("RESNCAT");
				charElement.addElement("adhocCharacteristicValue").addText(reasonForCatChange);
				charElement.addElement("sequence").addText("50");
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

		
		
		
		root = result.getRootElement(); 
		// get case id
		Element params = result.getRootElement();
		tcase = params.element("toDoCaseId").getData().toString() ; 
		logger.info("case id " + tcase);
		
		
		
		customerComplaintId= getCustomerContactId(tcase);
		return customerComplaintId;
		
	}


	/**
	 * Meter shifting cases carry no characteristics; the request has only account, premise,
	 * person, user, case type and comments.
	 */
	private String createMeterShiftingCase(Account_Id account_Id, String remark, String complaintType) {
		person_Id=retrievePerson(account_Id);
		premise_Id =retrievePremise(account_Id);
		checkForDuplicateCase(account_Id,complaintType);
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("CM-Case");
		root.addElement("accountId").addText(account_Id.getIdValue().trim());
		
		root.addElement("premiseId").addText(premise_Id.getIdValue().trim());
		root.addElement("personId").addText(person_Id.getIdValue().trim());
		root.addElement("user").addText(user_Id.getIdValue().trim());
		root.addElement("caseType").addText(complaintType);
		root.addElement("longComments").addText(remark);
		
	
		logger.info("BO instance 1" + request.asXML());
		Document result = null;
		try {
			result = BusinessObjectDispatcher.execute(request, BusinessObjectActionLookup.constants.ADD);
			 
		} catch (Exception e) {
			
			e.printStackTrace();
			throw e;
		}

		
		
		
		root = result.getRootElement(); 
		// get case id
		Element params = result.getRootElement();
		tcase = params.element("toDoCaseId").getData().toString() ; 
		logger.info("case id " + tcase);
		
		
		
		
		customerComplaintId= getCustomerContactId(tcase);
		return customerComplaintId;	
	}
		
	/**
	 * Builds a disconnection case only when the given bill exists. Otherwise it returns the
	 * literal "BIIL_ID IS INVALID" and adds no case, and that text becomes the CC_ID.
	 */
	private String createRequestDisconnCase(Account_Id account_Id, String remark, String complaintType,
		String lastBillId, Date requestedDisconDate, String photoId) {
		
		// Formats the requested stop date as day-month-four-digit-year for the STOPDATE ad hoc
		// value.
		DateFormat df = new DateFormat("dd-MM-yyyy");
		
		person_Id=retrievePerson(account_Id);
		premise_Id =retrievePremise(account_Id);
		checkForDuplicateCase(account_Id,complaintType);
		// Latest payment event for the account, if any; whether one is found decides whether
		// DCLRCPT is sent.
		event_Id = getPaymentEventId(account_Id);
		bill_Id= validateBillId(lastBillId);
		String discDate=df.format(requestedDisconDate);
		
		
		if (!isNull(bill_Id.getEntity())){
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("CM-Case");
			root.addElement("accountId").addText(account_Id.getIdValue().trim());
			
			root.addElement("premiseId").addText(premise_Id.getIdValue().trim());
			root.addElement("personId").addText(person_Id.getIdValue().trim());
			root.addElement("user").addText(user_Id.getIdValue().trim());
			root.addElement("caseType").addText(complaintType);
			root.addElement("longComments").addText(remark);
			
			ArrayList<String> caseCharList =new  ArrayList<>();
			// STOPDATE at 10, DCLSBILL at 20 and PHOTO ID at 30 are always queued, and DCLRCPT is
			// inserted before PHOTO ID only when a payment event was found, giving three or four
			// characteristics.
			caseCharList.add("STOPDATE");
			caseCharList.add("DCLSBILL");
			if (notNull(event_Id)) {
				caseCharList.add("DCLRCPT");
			}
			caseCharList.add("PHOTO ID");
			
			
			
			for(int i=0;i<caseCharList.size();i++) {
				
				Element charElement = root.addElement("caseCharacteristic");
				
				if (caseCharList.get(i).equals("STOPDATE")) {
					charElement.addElement("characteristicType").addText("STOPDATE");
					charElement.addElement("adhocCharacteristicValue").addText(discDate);
					charElement.addElement("sequence").addText("10");
		
				}else if(caseCharList.get(i).equals("DCLSBILL"))	{
					charElement.addElement("characteristicType").addText("DCLSBILL");
					// Bill and payment event are sent as foreign-key values rather than free text.
					charElement.addElement("characteristicValueForeignKey1").addText(bill_Id.getIdValue());
					charElement.addElement("sequence").addText("20");
				}else if(caseCharList.get(i).equals("DCLRCPT"))	{
					charElement.addElement("characteristicType").addText("DCLRCPT");
					charElement.addElement("characteristicValueForeignKey1").addText(event_Id.getIdValue());
					charElement.addElement("sequence").addText("30");
				}else if(caseCharList.get(i).equals("PHOTO ID"))	{
					charElement.addElement("characteristicType").addText("PHOTO ID");
					charElement.addElement("characteristicValue").addText(photoId);
					charElement.addElement("sequence").addText("30");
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

			
			
			
			root = result.getRootElement(); 
			// get case id
			Element params = result.getRootElement();
			tcase = params.element("toDoCaseId").getData().toString() ; 
			logger.info("case id " + tcase);
			
			
			
			
			customerComplaintId= getCustomerContactId(tcase);
		}else {
		customerComplaintId="BIIL_ID IS INVALID" ;
		}
		
		return customerComplaintId;
		
	}
	/**
	 * Meter testing cases, like meter shifting, carry no characteristics; only the to-do
	 * parameters passed at the call site differ.
	 */
	private String createMeterTestingCase(Account_Id account_Id, String remark, String complaintType) {
		person_Id=retrievePerson(account_Id);
		premise_Id =retrievePremise(account_Id);
		checkForDuplicateCase(account_Id,complaintType);
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("CM-Case");
		root.addElement("accountId").addText(account_Id.getIdValue().trim());
		
		root.addElement("premiseId").addText(premise_Id.getIdValue().trim());
		root.addElement("personId").addText(person_Id.getIdValue().trim());
		root.addElement("user").addText(user_Id.getIdValue().trim());
		root.addElement("caseType").addText(complaintType);
		root.addElement("longComments").addText(remark);
		
		logger.info("BO instance 1" + request.asXML());
		Document result = null;
		try {
			result = BusinessObjectDispatcher.execute(request, BusinessObjectActionLookup.constants.ADD);
			 
		} catch (Exception e) {
			
			e.printStackTrace();
			throw e;
		}

		root = result.getRootElement(); 
		// get case id
		
		Element params = result.getRootElement();
		tcase = params.element("toDoCaseId").getData().toString() ; 
		logger.info("case id " + tcase);
		
		
		
		
		customerComplaintId= getCustomerContactId(tcase);
		return customerComplaintId;
		
	}


	/**
	 * Adds a transfer-of-connection case with applicant name, primary id, consumer type and the
	 * house number value, plus the CMSTCD supply type code when one exists, so four or five
	 * characteristics.
	 */
	private String createTransferConnectionCase(Account_Id account_Id, String remark, String complaintType,
		String customerName, String photoId,String cunsumerType,String houseNumber) {
		person_Id=retrievePerson(account_Id);
		premise_Id =retrievePremise(account_Id);
		// Sent as the CMSTCD characteristic when not null. It is null when no service agreement of the account
		// carries that characteristic.
		String supplyTypeCode= getSupplyType(account_Id);
		
		
		
		checkForDuplicateCase(account_Id,complaintType);
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("CM-Case");
		root.addElement("accountId").addText(account_Id.getIdValue().trim());
		
		root.addElement("premiseId").addText(premise_Id.getIdValue().trim());
		root.addElement("personId").addText(person_Id.getIdValue().trim());
		root.addElement("user").addText(user_Id.getIdValue().trim());
		root.addElement("longComments").addText(remark);
		root.addElement("caseType").addText(complaintType);
		
		ArrayList<String> caseCharList =new  ArrayList<>();
		caseCharList.add("APPNAME");
		caseCharList.add("PRIMARID");
		caseCharList.add("CONST");
		caseCharList.add("FATHERNM");
		if (notNull(supplyTypeCode)) {
			caseCharList.add("CMSTCD");
		}
		
		
		for(int i=0;i<caseCharList.size();i++) {
			
			Element charElement = root.addElement("caseCharacteristic");
			
			if (caseCharList.get(i).equals("APPNAME")) {
				charElement.addElement("characteristicType").addText("APPNAME");
				charElement.addElement("adhocCharacteristicValue").addText(customerName);
				charElement.addElement("sequence").addText("10");
	
			}else if(caseCharList.get(i).equals("PRIMARID"))	{
				charElement.addElement("characteristicType").addText("PRIMARID");
				charElement.addElement("characteristicValue").addText(photoId);
				charElement.addElement("sequence").addText("20");
			}else if(caseCharList.get(i).equals("CONST"))	{
				charElement.addElement("characteristicType").addText("CONST");
				charElement.addElement("characteristicValue").addText(cunsumerType);
				charElement.addElement("sequence").addText("30");
			}else if(caseCharList.get(i).equals("FATHERNM"))	{
				// FATHERNM takes the houseNumber header value as its ad hoc value.
				charElement.addElement("characteristicType").addText("FATHERNM");
				charElement.addElement("adhocCharacteristicValue").addText(houseNumber);
				charElement.addElement("sequence").addText("10");
			}else if(caseCharList.get(i).equals("CMSTCD"))	{
				charElement.addElement("characteristicType").addText("CMSTCD");
				charElement.addElement("characteristicValue").addText(supplyTypeCode);
				charElement.addElement("sequence").addText("50");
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

		root = result.getRootElement(); 
		// get case id
		Element params = result.getRootElement();
		tcase = params.element("toDoCaseId").getData().toString() ; 
		logger.info("case id " + tcase);
		
		
		
		
		customerComplaintId= getCustomerContactId(tcase);
		return customerComplaintId;
	
		
		
	}


	/**
	 * Returns the load unchanged when accepted. Because the caller trimmed it, a blank header
	 * arrives as "" and is rejected here along with null and "?", reporting invalidTotalLoad and
	 * returning null.
	 */
	private String validateTotalLoad(String totalLoad) {
		String load = null;
		if (!notNull(totalLoad) || totalLoad.equals("?") || totalLoad.equals(""))  {
				addError(MessageRepository.invalidTotalLoad());
	}
		else{load=totalLoad;}
		return load;
	}


	/**
	 * Counts open cases on the account whose status belongs to the requested case type, joining
	 * each case's status to the CaseStatus row with the same type and status; any match reports
	 * duplicateCase. The type is also left in caseType_Id.
	 */
	private void checkForDuplicateCase(Account_Id account_Id,String complType) {
		caseType_Id=new CaseType_Id(complType);
		Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId  and todoCase.caseStatus.id.caseType.id = castat.id.caseType  and todoCase.caseCondition=:casetypeflag  and todoCase.caseStatus.id.status = castat.id.status  and castat.id.caseType=:caseType1");
		
		caseQuery.bindId("AccId",account_Id);
		caseQuery.bindId("caseType1", caseType_Id);
		caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
		if (caseQuery.listSize() > 0) {
			addError(MessageRepository.duplicateCase());
		} 
		
	}


	// Looks up the latest customer contact linked to the case; the case id itself is returned
	private String getCustomerContactId(String todoCase) {
		
		CustomerContact_Id customerContact_Id=null;
		
		// Joins customer contacts to their CASE characteristic whose foreign key equals the
		// trimmed case id, ordered by contact date and time descending through orderBy with -1.
		Query<QueryResultRow> caseQuery = createQuery("from CustomerContact cc ,CustomerContactCharacteristic cch  where cc.id=cch.id.customerContact.id and cch.id.characteristicType=:CharType and cch.characteristicValueForeignKey1=:caseid ");
		caseQuery.bindEntity("CharType",(SimpleKeyedBusinessEntity) new CharacteristicType_Id("CASE").getEntity());
		caseQuery.bindStringProperty("caseid", CustomerContactCharacteristic.properties.characteristicValueForeignKey1, todoCase.trim());
		caseQuery.addResult("contctDateTime", "cc.contactDateTime");
		caseQuery.addResult("ccId", "cc.id");
		caseQuery.orderBy("contctDateTime",-1);
		if (caseQuery.listSize() > 0) {
			QueryResultRow queryResultRow = caseQuery.firstRow();
			customerContact_Id=(CustomerContact_Id) queryResultRow.get("ccId");
		} 
			
		
		return todoCase;
	}


	/**
	 * Scans the account's persons and keeps the last one flagged as main customer; with none
	 * flagged, the person_Id field is returned as it was.
	 */
	public Person_Id retrievePerson(Account_Id account_Id) {
		AccountPersons accPers = account_Id.getEntity().getPersons();
		for (AccountPerson accPer : accPers) {
			if (accPer.getIsMainCustomer().isTrue()) {
				person_Id=accPer.fetchIdPerson().getId();
			}
		}
		return person_Id;
	}


	
	/**
	 * Lists every service agreement of the account and keeps the premise of the last one whose
	 * trimmed service type id is "E"; with no such agreement the premise_Id field is returned as
	 * it was.
	 */
	private Premise_Id retrievePremise(Account_Id account_Id) {
		ServiceAgreement sa = null;
		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct",(SimpleKeyedBusinessEntity)  account_Id.getEntity());
		List<ServiceAgreement> saList = saQry.list();
			
		for (ServiceAgreement agreement : saList ) {
		    if (agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")) {
		    	sa = agreement;
				premise_Id=sa.getPremiseId();
		    }
		    
		}
		return premise_Id;
	}


	/**
	 * The else branch wraps the text as a Bill_Id and only logs when no bill entity exists; the
	 * caller checks getEntity itself and falls back to the invalid-bill text.
	 */
	private Bill_Id validateBillId(String billId) {
		if (!notNull(billId) && billId.equals("?") && billId.equals(""))  {
			logger.info(" Bill  id is not valid ");
		}else {
			bill_Id= new Bill_Id(billId);
			if(isNull(bill_Id.getEntity())) {
				logger.info(" Bill  id is not valid ");
			}
		}
		return bill_Id;
	}


	/**
	 * Joins the account's payments to their payment events, sorts by payment date descending and
	 * takes the first row, so the most recent event is returned. With no payments only a log line
	 * is written and the event_Id field is returned as it was.
	 */
	private PaymentEvent_Id getPaymentEventId(Account_Id account_Id) {
		Query<QueryResultRow> peQry = createQuery("from PaymentEvent pe, Payment p where p.paymentEvent.id=pe.id and p.account=:acct");
		peQry.bindEntity("acct",(SimpleKeyedBusinessEntity)  account_Id.getEntity());
		
		peQry.addResult("paydt", "pe.paymentDate");
		peQry.addResult("paymentId", "pe.id");
		
		peQry.orderBy("paydt",-1);
		if (peQry.list().size() > 0) {
			QueryResultRow queryResultRow = peQry.firstRow();
			event_Id = (PaymentEvent_Id) queryResultRow.get("paymentId");
			
		}else {
			logger.info("no paymeny id is available ");
		}
		
		
		return event_Id;
	}
	
	/**
	 * Parameters go into fields because the helpers read them from there. Loads the case and its
	 * account, then walks every data access role of the account's access group and every user in
	 * that role. Each user is tested against the user group and the to-do role; matches go into
	 * userList, and one is drawn at random for createToDoEntry.
	 */
	private void createToDoAndSendSMS( String tcaseConst, String tdTypeConst,String tdRoleConst, 
			String  userGroupConst,int messageCategory, int messageNumber){
		
		parmtoDoType=tdTypeConst;
		parmtoDoRole=tdRoleConst;
		parmuserGroup=userGroupConst;
		parmmessageCatagory=BigInteger.valueOf(messageCategory);
		parmmessageNumber=BigInteger.valueOf(messageNumber);
		
		ToDoCase_Id case_Id = new ToDoCase_Id(tcaseConst);
		todocase=case_Id.getEntity();
		account=todocase.getAccountId().getEntity();
		AccessGroup accessGroup=account.getAccessGroup();
		Set roleSet=accessGroup.getDataAccessRoles().asSet();
		Iterator roleIterator=roleSet.iterator();
		while(roleIterator.hasNext()){
			accessGroupDataAccessRole=(AccessGroupDataAccessRole) roleIterator.next();
			Set userSet=accessGroupDataAccessRole.getId().getDataAccessRole().getDataAccessUser().asSet();
			Iterator userIterator=userSet.iterator();
			while(userIterator.hasNext()){
				dataAccessUser=(DataAccessUser)userIterator.next();
				user_Id=dataAccessUser.getId().getUserId();
				// Re-resolved for every scanned user; the parameter fields do not change inside
				// the loop, so each call yields the same group, type and role.
				retrieveUserFromParameter();
				// Without a resolvable user group no user is collected, so the list stays empty.
				if(notNull(userGroup)){
					retrieveUserFromUserGroup(userGroup);
				}
			}
		}
		// Reports noUserFoundForToDo when no scanned user passed both the group and the role test.
		if(userList.size()==0){
			addError(MessageRepository.noUserFoundForToDo());
		}
		// Guarded by the counter so nextInt never gets zero, which would throw
		// IllegalArgumentException.
		if(i!=0){
			// nextInt(i) draws from 0 to i-1, and each draw is used as the index into userList,
			// so every user in the list is equally likely to be chosen.
			Random randomGenerator = new Random();
			int randomInt = randomGenerator.nextInt(i);
			userId=userList.get(randomInt);
			createToDoEntry();
		}
	}
	/**
	 * Resolves the configured user group, to-do type and to-do role; a type or role id with no
	 * entity leaves the earlier field value in place.
	 */
	private void retrieveUserFromParameter() {
		userGroup=validateSoftParameter(parmuserGroup);
		
		ToDoType_Id toDoType_Id=new ToDoType_Id(parmtoDoType.trim());
		if(notNull(toDoType_Id.getEntity())){
			toDoType=(ToDoType) toDoType_Id.getEntity();
		}
		
		Role_Id role_Id=new Role_Id(parmtoDoRole);
		if(notNull(role_Id.getEntity())){
			toDoRole=role_Id.getEntity();
		}
		
	}
	/**
	 * Returns the user group for the trimmed id, or null when the id is null or names no group.
	 */
	private UserGroup validateSoftParameter(String userGroup) {
		UserGroup group=null;
		if(notNull(userGroup)){
			UserGroup_Id userGroup_Id=new UserGroup_Id(userGroup.trim());
			if(notNull(userGroup_Id.getEntity())){
				group=userGroup_Id.getEntity();
			}
		}
		return group;
	}
	/**
	 * Adds user_Id when it is a member of the group and also a user of the to-do role, comparing
	 * trimmed ids ignoring case; with no to-do role nothing is added.
	 */
	private void retrieveUserFromUserGroup(UserGroup userGroup) {
		Set userSet = userGroup.getUsers().asSet();
		Iterator userIterator = userSet.iterator();
		while(userIterator.hasNext()){
			UserGroupUser user = (UserGroupUser) userIterator.next();
			if(notNull(user_Id)&& user.getId().getUser().getId().getIdValue().trim().equalsIgnoreCase(user_Id.getIdValue().trim())){
				if(notNull(toDoRole)){
				Set toDoRoleUserSet=toDoRole.getUsers().asSet();
				Iterator toDoRoleUserIterator=toDoRoleUserSet.iterator();
				while(toDoRoleUserIterator.hasNext()){
					RoleUser roleUser=(RoleUser)toDoRoleUserIterator.next();
					User todoRoleUser=roleUser.fetchIdUser();
					if(todoRoleUser.getId().getIdValue().trim().equalsIgnoreCase(user_Id.getIdValue().trim())){
						storeUserList(user_Id);
						
					}
				}
			}
			}
				
		}
	}


	/**
	 * Keeps i and userList in step. A user reached through two data access roles is stored twice,
	 * which weights the draw: with entries A, B, A, nextInt(3) returns 0, 1 or 2 and A is picked
	 * two times in three.
	 */
	private void storeUserList(User_Id user_Id) {
			i++;
			userList.add(user_Id);
	}
	private void createToDoEntry() {
		String drillKey=null;
		String sortKey=null;
		ToDoEntry toDoEntry=null;
		
		BigInteger messageNo = parmmessageNumber;
		
		
		if(notNull(toDoType)){
			drillKey=todocase.getId().getIdValue().trim();
			sortKey=todocase.getId().getIdValue().trim();
			// The message id pairs the category and number passed to createToDoAndSendSMS, for
			// example 90000 and 90443 for load enhancement.
			MessageCategory_Id messageCategory_Id = new MessageCategory_Id(this.parmmessageCatagory);
			ToDoEntry_DTO toDoEntry_DTO = new ToDoEntry_DTO();
			toDoEntry_DTO.setToDoTypeId(toDoType.getId());
			// Assigned directly to the randomly drawn user with status being worked on.
			toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			toDoEntry_DTO.setCreationDateTime(getSystemDateTime());
			toDoEntry_DTO.setAssignedToUserId(userId);
			toDoEntry_DTO.setToDoRoleId(toDoRole.getId());
			toDoEntry_DTO.setMessageId(new Message_Id(messageCategory_Id, messageNo));
			try {
				 toDoEntry = toDoEntry_DTO.newEntity();
				
			}catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
			
		}
		if (isNull(toDoEntry)) {
			return;
		}
		ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
		// Drill key 1 is the case id.
		drillKeyDto.setKeyValue(drillKey);
		toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.ONE);
		ToDoSortKeyValue_DTO sortKeyDto=toDoEntry.getSortKeyValues().newChildDTO();
		// Sort key 1 holds the case creation timestamp and sort key 2 the case status.
		sortKeyDto.setKeyValue(todocase.getLogCreateDateTime().toString());
		toDoEntry.getSortKeyValues().add(sortKeyDto,BigInteger.ONE);
		sortKeyDto.setKeyValue(todocase.getCaseStatus().getId().getStatus().toString());
		toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("2"));
		ToDoEntryTransactionHistory_DTO transHistDto=toDoEntry.getTransactionHistories().newChildDTO();
		transHistDto.setLogType(LogTypeLookup.constants.CREATED);
		// The context user is read again here because user_Id now holds the last user scanned in
		// createToDoAndSendSMS.
		transHistDto.setUserId(getActiveContextUser().getId());
		toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.ONE);
		
		CharacteristicType_Id characteristicType_Id=new CharacteristicType_Id("CASE");
		
		// Links the to-do back to the case through a CASE characteristic at sequence 10 whose
		// foreign key is the case id.
		ToDoEntryCharacteristic_Id toDoEntryCharId=new ToDoEntryCharacteristic_Id(toDoEntry.getId(),characteristicType_Id,BigInteger.TEN);
		
		ToDoEntryCharacteristic_DTO toDoEntryCharDto=new ToDoEntryCharacteristic_DTO();
		toDoEntryCharDto.setId(toDoEntryCharId);
		
		toDoEntryCharDto.setCharacteristicValueForeignKey1(todocase.getId().getIdValue().trim());
		
		toDoEntryCharDto.newEntity();
		
		// Saves the to-do and its characteristic before the SMS is sent.
		saveChanges();
		sendSMS();
		
		
	}

	/**
	 * Texts the chosen user only when a phone number is found; the number gets the prefix 91, so a
	 * ten-digit number becomes twelve digits.
	 */
	private void sendSMS(){
		String usrPhNr=getUserPhoneNumber();
		if (StringUtilities.notEmptyOrBlank(usrPhNr)&&notNull(usrPhNr)) {
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("CmCCCEmailAndSmsSender");
			root.addElement("emailOrSMS").addText("SMS");
			root.addElement("phone").addText("91"+usrPhNr.trim());
			root.addElement("subject").addText("TEST SMS");
			String smsContent=getSMSContent();
			root.addElement("content").addText(smsContent.trim());
			// The request goes to the CmCCCEmailAndSmsSender business service with emailOrSMS set
			// to SMS.
			BusinessServiceDispatcher.execute(request);
		}
		

	}

	/**
	 * Reads the chosen user's USERPHNR characteristic and returns its trimmed ad hoc value;
	 * returns null when no user was chosen or the user has no such characteristic.
	 */
	private String getUserPhoneNumber() {
		String usrPhNr=null;
		CharacteristicType_Id userPhoneNumberId=new CharacteristicType_Id("USERPHNR");
		if(notNull(userId)){
			ListFilter userPhoneNbr = ((User)userId.getEntity()).getCharacteristics().createFilter("where this.id.characteristicType = " +":userPhoneNumber");
			userPhoneNbr.bindEntity("userPhoneNumber",(SimpleKeyedBusinessEntity) userPhoneNumberId.getEntity());
			UserCharacteristic userPhoneNo = (UserCharacteristic) userPhoneNbr.firstRow();
			if(notNull(userPhoneNo)){
			 usrPhNr = userPhoneNo.getAdhocCharacteristicValue().trim();
			}
		}
		return usrPhNr;
	}

	/**
	 * Joins a fixed lead sentence, the message text stored for the to-do's message category and
	 * number, and the case id with its creation timestamp.
	 */
	private String getSMSContent(){
		String smsContent2="";
		String smsContent3="";
		PreparedStatement pstmt = null;
		String smsContent1="A To Do has been assigned to you. ";
		String sqlQuery =" SELECT MESSAGE_TEXT from CI_MSG_L WHERE MESSAGE_CAT_NBR =:messageCategory "+" AND MESSAGE_NBR = :messageNumber ";
		try {
			pstmt = this.createPreparedStatement(sqlQuery);
			pstmt.bindBigInteger("messageCategory", this.parmmessageCatagory);
			pstmt.bindBigInteger("messageNumber", this.parmmessageNumber);
			pstmt.execute();
			// Only the first matching row is used; when none matches, or the query throws and the
			// exception is printed, the middle part stays empty.
			if(pstmt.list().size() > 0) {
				smsContent2 = pstmt.firstRow().getString("MESSAGE_TEXT");
			}
		} catch (Exception e) {
				e.printStackTrace();
			} finally {
			pstmt.close();
		}
			
		// The text therefore ends with " Case Id: " and the trimmed case id, then "/Creation Date
		// and Time: " and the case's log creation timestamp.
		smsContent3=" Case Id: "+todocase.getId().getIdValue().trim()+"/Creation Date and Time: "+todocase.getLogCreateDateTime().toString();
		String smsContent=smsContent1+smsContent2+smsContent3;
		return smsContent;

	}

	/**
	 * Returns the trimmed CHAR_VAL of the first CMSTCD characteristic found on any service
	 * agreement of the account. It returns null when none is found or the query throws, since the
	 * exception is printed and not rethrown.
	 */
	private String getSupplyType(Account_Id account_Id) {
		String supplyTypeCode = null;
		String supplyCodeQuery =  new StringBuilder().append(" select CHAR_VAL from ci_sa sa , ci_sa_char sa_char where acct_id = :acctId ")
		.append(" and sa.sa_id = sa_char.sa_id and sa_char.char_type_cd ='CMSTCD' ").toString();
		PreparedStatement pstmt =null;
		try {
			pstmt= createPreparedStatement(supplyCodeQuery);
			pstmt.bindId("acctId", account_Id);
			pstmt.execute();
			if(pstmt.list().size()>0) {
				SQLResultRow record = pstmt.firstRow();
				supplyTypeCode=record.getString("CHAR_VAL").trim();
				
			}
			
			
		}catch(Exception e) {
			e.printStackTrace();
			
		}finally {
			pstmt.close();
			
		}
		return supplyTypeCode;
		
	}
	
}
