/*
 * Creates a customer contact for each person on an account, using the contact class, contact type
 * and description from the request header, and returns the new contact id in CC_ID. read copies
 * the four header values into instance fields and loads the account. For every account person it
 * then opens a change set, builds the contact from a DTO, creates the entity and saves it. A blank
 * account id, or a person without an id, is reported through addError with the same
 * missing-account message.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.api.lookup.CustomerContactStatusLookup;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass_Id;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_DTO;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmCreateComplaintRequestCC extends CmCreateComplaintRequestCC_Gen {
	/**
	 * A DataElement is returned holding the Customer Contact Id.
	 */
	String accId;
	String contactClass ;
	String contactType;
	String comments;
	CustomerContactStatusLookup ccStatusFlag;
	Person_Id personId;
	public static Logger logger = LoggerFactory.getLogger(CmCreateComplaintRequestCC.class);
	
	@Override
	protected DataElement read(PageHeader item) {
		
		logger.info("======= In CmCreateComplaintRequestCC =======");
		
		DataElement dataElement = new DataElement();
		
		accId 			= getInputHeader().get(CmCreateComplaintRequestCC_Gen.STRUCTURE.HEADER.ACCT_ID);
		contactClass 	= getInputHeader().get(CmCreateComplaintRequestCC_Gen.STRUCTURE.HEADER.CC_CL_CD);
		contactType 	= getInputHeader().get(CmCreateComplaintRequestCC_Gen.STRUCTURE.HEADER.CC_TYPE_CD);
		comments 		= getInputHeader().get(CmCreateComplaintRequestCC_Gen.STRUCTURE.HEADER.DESCR254);
		
		logger.info("accId==== " +accId+"contactClass==== "+contactClass+"contactType==== "+contactType+"comments== "+comments);
		// Only a non-empty account id leads to contact creation. An empty or null id goes to the
		// else branch, and the DataElement is returned without a CC_ID.
		if(!isEmptyOrNull(accId))
		{
				Account_Id accountId = new Account_Id(accId);
				Account account = accountId.getEntity();
				if(account == null)
				{
					addError(MessageRepository.xaiAcctFieldMissing());
				}
				AccountPersons accountPersons =  account.getPersons();
				// One contact is created for each account person. Each pass writes CC_ID into the
				// same DataElement, so an account with three persons yields three contacts and the
				// response holds the third contact's id.
				for(AccountPerson accountPerson :accountPersons)
				{
					personId = accountPerson.fetchIdPerson().getId();
					if(notNull(personId))
					{	
						// Each contact gets its own startChanges/saveChanges pair, so it is saved
						// before the next person is processed.
						startChanges();
				
						CustomerContact_DTO custCont = (CustomerContact_DTO)createDTO(CustomerContact.class);
						CustomerContactClass_Id custContClassId = new CustomerContactClass_Id(contactClass);
						// The contact type id is composite and needs the class id as well as the
						// type code, so CC_CL_CD and CC_TYPE_CD must name a matching pair.
						CustomerContactType_Id custContTypeId = new CustomerContactType_Id(custContClassId,contactType);
						custCont.setCustomerContactTypeId(custContTypeId);
						custCont.setPersonId(personId);
						custCont.setCustomerContactStatus(ccStatusFlag);
		
				
						custCont.setContactDateTime(getSystemDateTime());
						// This replaces the status set from ccStatusFlag a few lines above, so the
						// stored contact carries the lookup value "10".
						custCont.setCustomerContactStatus(LookupHelper.getLookupInstance(CustomerContactStatusLookup.class, "10"));
						custCont.setLongDescription(comments);
						
						CustomerContact customerContact = custCont.newEntity();
						CustomerContact_Id customerContact_Id = customerContact.getId();
						
						dataElement.put(CmCreateComplaintRequestCC_Gen.STRUCTURE.CC_ID, customerContact_Id);
						
						saveChanges();
					}
					else
					{
						addError(MessageRepository.xaiAcctFieldMissing());
					}
				}
		}
		else
		{
			addError(MessageRepository.xaiAcctFieldMissing());	
		}
		
		return dataElement;
	}
}
