/*
 * Builds the read-only response for a theft payment event page from an account id given in the
 * page header. read first checks the account through a named business service. It then derives a
 * division code from the mailing premise's SDOFICE characteristic and looks up the main customer's
 * primary name and the customer class description. It writes these, with fixed amounts and the
 * current date, into one DataElement. validateAccountById and getDivisionCode are called only from
 * read, and getDivisionCode runs only when a sub-division value was found.
 */
package com.norritec.cm.domain.payment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.ccb.api.lookup.NameTypeLookup;
import com.norritec.ccb.domain.admin.accountRelationshipType.entity.AccountRelationshipType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.cm.domain.util.ExecuteBusinessService_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.List;

public class CmPayEventServiceForTheft extends CmPayEventServiceForTheft_Gen {

	Account acc;
	Integer partPayDays;
	ToDoEntry latestToDo;
	BigDecimal partialPayApproved = new BigDecimal("0");

	private static final Logger logger = LoggerFactory.getLogger(CmPayEventServiceForTheft.class);

	AccountPerson acctPer = null;// objects to hold account person, person name, and person
	PersonName perName = null;
	Person per = null;
	Money money = null;
	ItemList tenderDepositList = null;

	ServiceAgreement serviceAgreement;
	ServiceAgreement_Id serviceAgreement_Id;
	ServiceAgreementServicePoint sasp;
	ServicePoint_Id servicePoint_Id;
	String status = "";
	DataElement rootElement;

	/**
	 * Both amounts start at 1 and read never changes them, so PAYMENT_AMT and ORG_PAYMENT_AMT are
	 * written as "1" and the amount inside PAYOR_ACCT_NAME is also 1.
	 */
	BigDecimal accountDue = new BigDecimal("1");
	BigDecimal accDue = new BigDecimal("1");
	CCBUtils ccbUtils = null;

	String subDivisionchar = null;
	String divisionCode = null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		// A fresh helper and response are made on every read, so no element put in an earlier call
		// carries over into this response.
		ccbUtils = new CCBUtils();
		rootElement = new DataElement();

		String acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);

		logger.info("business service invoked and AcctId >>>>>>>>>>>" + acctId);

		// The account id is checked by the named service before any lookup, and a failed check
		// adds the invalid-account message through addError.
		boolean flag = validateAccountById(acctId, "CM-AccountSearchByAccountId");

		if (!flag)
			addError(MessageRepository.accountIdInvalid());

		Account_Id acct_Id = new Account_Id(acctId);

		// Reset on each read so a value from an earlier call is not reused; divisionCode stays
		// empty when the account has no mailing premise or the premise has no SDOFICE value.
		subDivisionchar = null;
		divisionCode = "";
		if (notNull(acct_Id.getEntity().fetchMailingPremise())) {
		logger.info("Premise Value >>>>>>>>>>>>>>>>>>>>" + acct_Id.getEntity().fetchMailingPremise().getId().getIdValue());
		subDivisionchar = ccbUtils.retrievePremiseCharacteristicValues(acct_Id.getEntity().fetchMailingPremise(),
				new CharacteristicType_Id("SDOFICE").getEntity());
		}

		if (!isBlankOrNull(subDivisionchar))
			divisionCode = getDivisionCode(subDivisionchar);

		// Joins the account's main customer (relationship type MAIN and isMainCustomer true) to
		// that person's primary name; each row is an array of Person, PersonName and AccountPerson
		// in that order, which the casts in the loop below rely on.
		Query extractPersonDetails = createQuery(
				"from Person per, PersonName perName, AccountPerson acctPer "
						+ " where per.id = perName.id.person.id " + " and acctPer.id.person.id=per.id "
						+ " and acctPer.isMainCustomer =:mainCustomer " + " and acctPer.id.account=:accId "
						+ " and acctPer.accountRelationshipType=:relation " + " and perName.nameType=:nameType");
		extractPersonDetails.bindBoolean("mainCustomer", Bool.TRUE);
		extractPersonDetails.bindId("accId", new Account_Id(acctId));
		extractPersonDetails.bindId("relation", new AccountRelationshipType_Id("MAIN"));
		extractPersonDetails.bindLookup("nameType", NameTypeLookup.constants.PRIMARY);

		List<Object[]> personDetails = extractPersonDetails.list();
		String aDDRESS1 = "", aDDRESS2 = "", aDDRESS3 = "", aDDRESS4 = "", pERNAME = "", detail = "";
		// When several rows come back, the last row's values win; with no rows pERNAME stays
		// empty. Commas are replaced by spaces so that in the combined PAYOR_ACCT_NAME value
		// commas only separate its parts.
		for (Object[] personDetail : personDetails) {
			per = (Person) personDetail[0];
			perName = (PersonName) personDetail[1];
			acctPer = (AccountPerson) personDetail[2];

			aDDRESS1 = per.getAddress1().replace(",", " ");
			aDDRESS2 = per.getAddress2().replace(",", " ");
			aDDRESS3 = per.getAddress3().replace(",", " ");
			aDDRESS4 = per.getAddress4().replace(",", " ");
			pERNAME = perName.getUppercaseEntityName().replace(",", " ");
		}
		// Reads the description of the account's customer class; when no row matches, detail stays
		// empty and the combined text keeps an empty part.
		String custDetailQuery = "select cccl.DESCR as CINFO from CI_CUST_CL_L cccl, CI_ACCT ca where cccl.CUST_CL_CD=ca.CUST_CL_CD and ca.ACCT_ID=:accId";
		PreparedStatement CustDetail = createPreparedStatement(custDetailQuery);
		CustDetail.bindId("accId", new Account_Id(acctId));

		SQLResultRow firstRow = CustDetail.firstRow();
		if (notNull(firstRow)) {
			detail = firstRow.getString("CINFO");
		}
		rootElement.put(STRUCTURE.PAYMENT_AMT, accountDue.toString());
		rootElement.put(STRUCTURE.ORG_PAYMENT_AMT, accDue.toString());
		// Packs name, class description, amount and division code into one comma-separated text,
		// e.g. name ABC, class description CLASS and division DIV012 give "ABC, CLASS,1 , DIV012".
		rootElement.put(STRUCTURE.PAYOR_ACCT_NAME, pERNAME + ", " + detail + "," + accountDue.toString() + " , " + divisionCode);
		rootElement.put(STRUCTURE.PAYMENT_DT, getSystemDateTime().getDate());
		return rootElement;

	}

	/**
	 * Returns whatever ifAcctIDExists reports for the service named by serviceName, with the id
	 * passed in a map under the key accountID.
	 */
	public boolean validateAccountById(String acctId, String serviceName) {
		boolean flag = false;
		HashMap rootElements = new HashMap();
		rootElements.put("accountID", acctId);
		ExecuteBusinessService_Impl eBS = new ExecuteBusinessService_Impl();
		flag = eBS.ifAcctIDExists(serviceName, rootElements);

		return flag;

	}

	// Turns the sub-division code into its division code: "SDO" becomes "DIV" and the last character is dropped
	private String getDivisionCode(String sdoCode) {
		// For example SDO0123 becomes DIV0123 and then DIV012; replaceAll changes every occurrence
		// of SDO, not just the first.
		String division = sdoCode.replaceAll("SDO", "DIV");
		division = division.substring(0, division.length() - 1);
		logger.info("Division Code >>>>>>" + division);
		return division;
	}
}
