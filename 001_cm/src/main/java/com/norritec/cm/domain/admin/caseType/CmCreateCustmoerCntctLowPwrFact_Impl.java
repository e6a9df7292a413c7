/*
 * Creates a postal customer contact for the main customer of a case's account when the case enters
 * a status. setCase stores the case, and invoke reads the case's account and passes it to
 * createCustomerContact with fixed class and type codes. setOriginalCaseStatus ignores its
 * argument.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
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
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/*******************************************************************************************************
	 	-----------------------------------------------------------------------------
	Implementation Class
	@AlgorithmComponent()
*******************************************************************************************************/
public class CmCreateCustmoerCntctLowPwrFact_Impl extends CmCreateCustmoerCntctLowPwrFact_Gen implements EnterStatusValidationAlgorithmSpot{
	/**
	 * Set only by setCase; invoke dereferences it, so setCase has to be called first.
	 */
	ToDoCase todocase;
	Account_Id accountId = null;
	public static Logger logger = LoggerFactory.getLogger(CmCreateCustmoerCntctLowPwrFact_Impl.class);
	@Override
  public void setCase(ToDoCase paramToDoCase)
  {
    this.todocase = paramToDoCase;
  }
	
	@Override
  public void setOriginalCaseStatus(CaseStatus paramCaseStatus)
  {
  }
	@Override
  public void invoke()
  {
		logger.info("Inside Invoke method>>>>>>>>>>>>>>>");
		
	  this.accountId=this.todocase.getAccountId();
	   logger.info("accountId>>>>>>>>>>>"+accountId);
		
		// The contact type entity is looked up from class "GC" and type "TEMPDFPF", and its id is
		// set on the new contact, which prefers the postal method.
		CustomerContact_Id contactId = createCustomerContact(this.accountId.getEntity(),"GC",
				"TEMPDFPF", ContactMethodLookup.constants.POSTAL); 
		logger.info("contactId>>>>>>>>>>>"+contactId);
	  
  }
	
	/**
	 * Fills a CustomerContact DTO with the type, the preferred method, the main customer's person
	 * id and the current system time, then creates the entity from it and returns the entity's id.
	 */
	@Override
	public CustomerContact_Id createCustomerContact(Account acct, String custClass, String custContTypeStr,ContactMethodLookup contactType) {
		Person_Id perId = null;
		logger.info("***---Into Start createCustomerContact Function  ---***");
		CustomerContact_DTO customerContactDTO = (CustomerContact_DTO) createDTO(CustomerContact.class);
		CustomerContactClass_Id ccId = new CustomerContactClass_Id(custClass);
		CustomerContactType custContType = new CustomerContactType_Id(ccId, custContTypeStr).getEntity();
		
		customerContactDTO.setCustomerContactTypeId(custContType.getId());
		customerContactDTO.setPreferredContactMethod(contactType);

		AccountPersons accPers = acct.getPersons();

		// The loop has no break, so if several persons are flagged main customer the last one seen
		// is used; if none is flagged, the person id stays null.
		for (AccountPerson accPer : accPers) {
			if (accPer.getIsMainCustomer().isTrue()) {
				perId = accPer.fetchIdPerson().getId();
			}
		}
		logger.info("***---Person Id Fetched  ---***" + perId);
		customerContactDTO.setPersonId(perId);
		customerContactDTO.setContactDateTime(getSystemDateTime());
		// newEntity creates the contact from the filled DTO; its id is what invoke logs.
		CustomerContact customerContact = customerContactDTO.newEntity();
		CustomerContact_Id contact_Id = customerContact.getId();
		return contact_Id;
	}
}
