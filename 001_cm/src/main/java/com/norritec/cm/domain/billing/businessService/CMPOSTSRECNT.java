/*
 * Creates a reconnection case for one account and returns its id. The account number from the page
 * header is resolved to the account's main customer. A CM-CASEINIT business object is then added
 * with the account, the person and case type CM_RECN_SMPP, and the new to-do case id comes back as
 * the single element of reconnectionList. All work happens in read, and the result is built on the
 * instance field root.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CMPOSTSRECNT extends CMPOSTSRECNT_Gen {
	Logger logger = LoggerFactory.getLogger(CMPOSTSRECNT.class);
	DataElement root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();

	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("***---Start of Read Function ---***");
		String acctId = getInputHeader()
				.getString(CMPOSTSRECNT_Gen.STRUCTURE.HEADER.ACCOUNT_NBR)
				.trim();

		// Account Id to Person
		Account_Id act_id = new Account_Id(acctId);
		AccountPersons person = act_id.getEntity().getPersons();
		Iterator<AccountPerson> iterator = person.iterator();
		// Stays empty when no account person is flagged as main customer; the loop stops at the
		// first flagged person, so only one is used.
		String personId = "";
		while (iterator.hasNext()) {
			AccountPerson per = iterator.next();
			if (per.getIsMainCustomer() == Bool.TRUE) {
				personId = per.getId().getPerson().getId().getIdValue().trim();
				break;
			}
		}
		logger.info("*************Person Id is ****************" + personId);
		BusinessObjectInstance boInstance = null;
		String boName = "CM-CASEINIT";
		boInstance = BusinessObjectInstance.create(boName.trim());

		boInstance.getFieldAndMD("accountId").setXMLValue(acctId);
		boInstance.getFieldAndMD("personId").setXMLValue(personId);
		boInstance.getFieldAndMD("caseTypeBO").setXMLValue("CM_RECN_SMPP");

		boInstance = BusinessObjectDispatcher.add(boInstance);
		String caseId = boInstance.getFieldAndMD("toDoCaseId").getXMLValue()
				.trim();
		logger.info("***********CaseId gen is*****************" + caseId);

		// Holds exactly one element per call, carrying the new case id.
		ItemList<DataElement> recList = root
				.newList(CMPOSTSRECNT_Gen.STRUCTURE.list_reconnectionList.name);
		DataElement recListElement = recList.newDataElement();
		recListElement.put(
				CMPOSTSRECNT_Gen.STRUCTURE.list_reconnectionList.CASE_ID,
				caseId);

		return root;
	}
}
