/*
 * Builds the read-only data for an offline payment screen from the account ID in the request
 * header. read first checks the account through a named business service. It then collects the
 * main customer's primary name, the customer class description and a summed amount for each
 * service agreement. Finally it fills a new DataElement with the payment amount, the rounded
 * original amount, the payor line and the system date. read overwrites several instance fields as
 * it runs, so after a call they hold values from the last rows it processed; the returned element
 * carries only the four fields put at its end.
 */
package com.norritec.cm.domain.payment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.lookup.LookupValue;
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
import com.norritec.cm.domain.businesscomponent.CMAccountDue;
import com.norritec.cm.domain.businesscomponent.CMAccountDue_Impl;
import com.norritec.cm.domain.businesscomponent.CMDispAmtForPayment_Impl;
import com.norritec.cm.domain.util.ExecuteBusinessService_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CMPayEventServiceForOfflinePayments extends
		CMPayEventServiceForOfflinePayments_Gen {
	Account acc;
	Integer partPayDays;
	ToDoEntry latestToDo;
	BigDecimal partialPayApproved = new BigDecimal("0");

	private static final Logger logger = LoggerFactory
			.getLogger(CMPayEventServiceForOfflinePayments.class);
	/**
	 * Set by read from each row of the main-customer query; after the loop they refer to the last
	 * row returned.
	 */
	AccountPerson acctPer = null;
	PersonName perName = null;
	Person per = null;
	Money money = null;
	ItemList tenderDepositList = null;

	/**
	 * Written in read's service agreement loop: serviceAgreement_Id and sasp track the current
	 * agreement and service point, and status ends as the trimmed status code of the last service
	 * point visited.
	 */
	ServiceAgreement serviceAgreement;
	ServiceAgreement_Id serviceAgreement_Id;
	ServiceAgreementServicePoint sasp;
	ServicePoint_Id servicePoint_Id;
	String status = "";

	DataElement rootElement;

	/**
	 * accountDue is the current balance clamped at zero, and accDue is the second balance figure
	 * rounded to whole units; both keep their values after read returns.
	 */
	BigDecimal accountDue = new BigDecimal("0");
	BigDecimal accDue = new BigDecimal("0");

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		String acctId = getInputHeader()
				.get(CMPayEventServiceForOfflinePayments_Gen.STRUCTURE.HEADER.ACCT_ID);
		System.out.println("CAlling bSSSS:::::::::::::::" + acctId);

		// The account is checked by the named business service before any query runs; a false
		// result records accountIdInvalid as an error.
		boolean flag = validateAccountById(acctId,
				"CM-AccountSearchByAccountId");
		if (flag == false) {

			this.addError(MessageRepository.accountIdInvalid());
		}
		DataElement dataElement = new DataElement();

		// Finds the account's main customer with relationship type MAIN and that person's primary
		// name; each row is an Object array in from-clause order (Person, PersonName,
		// AccountPerson), which the casts below rely on.
		Query extractPersonDetails = createQuery(
				"from Person per, PersonName perName, AccountPerson acctPer "
						+ " where per.id = perName.id.person.id  "
						+ " and acctPer.id.person.id=per.id  "
						+ " and acctPer.isMainCustomer =:mainCustomer "
						+ " and acctPer.id.account=:accId  "
						+ " and acctPer.accountRelationshipType"
						+ "=:relation  "
						+ " and perName.nameType=:nameType");

		extractPersonDetails.bindBoolean("mainCustomer", Bool.TRUE);
		extractPersonDetails.bindId("accId", (StringId) new Account_Id(acctId));
		extractPersonDetails.bindId("relation", (StringId) new AccountRelationshipType_Id(
				"MAIN"));
		extractPersonDetails.bindLookup("nameType", NameTypeLookup.constants.PRIMARY);

		List<Object[]> personDetails = extractPersonDetails.list();

		String aDDRESS1 = "";
		String aDDRESS2 = "";
		String aDDRESS3 = "";
		String aDDRESS4 = "";
		String pERNAME = "";
		String detail = "";

		// Each row overwrites the previous values, so with several matches the last row wins, and
		// with none the strings stay empty. Commas become spaces because the payor line below uses
		// commas as separators.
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

		// Looks up the description of the account's customer class; if no row comes back, detail
		// stays empty.
		String custDetailQuery="select cccl.DESCR as CINFO from CI_CUST_CL_L cccl, CI_ACCT ca where cccl.CUST_CL_CD=ca.CUST_CL_CD and ca.ACCT_ID=:accId";
		PreparedStatement CustDetail= createPreparedStatement( custDetailQuery);
		CustDetail.bindId("accId", (StringId) new Account_Id(acctId));
	
		
		SQLResultRow firstRow = CustDetail.firstRow();
		if(notNull(firstRow))
		{
			detail = firstRow.getString("CINFO");
		}
			
		Query sAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
		sAQuery.bindId("accId", (StringId) new Account_Id(acctId));

		List<ServiceAgreement> saList = sAQuery.list();

		Money totAmount = new Money("0");
		String saTypeCd = null;
		String sType = null;
		Money inOperativeSAAmt = new Money("0");
		boolean utilitySAStatus = false;
		// For each service agreement, sums the TOT_AMT of its financial transactions; a missing
		// row or null sum counts as zero.
		for (ServiceAgreement sa : saList) {
			saTypeCd = sa.getServiceAgreementType().getId().getSaType();
			try {
				sType=sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim();
			} catch (Exception e) {
				e.printStackTrace();
			}
			String satotamtQuery ="select sum(TOT_AMT)as TOTAMT from CI_FT where SA_ID=:said";
			PreparedStatement satotamtPs = createPreparedStatement(satotamtQuery);
			satotamtPs.bindId("said", (StringId)sa.getId());
			
			SQLResultRow firstRowSA = satotamtPs.firstRow();
			if(notNull(firstRowSA)){
				totAmount = firstRowSA.getMoney("TOTAMT");
				if(isNull(totAmount))
					totAmount = new Money("0");
				
			}
			
			saTypeCd = saTypeCd.trim();
			// The type code is trimmed and compared case-insensitively with the four listed codes;
			// a match stores the sum in inOperativeSAAmt, otherwise an agreement with service type
			// E sets utilitySAStatus to whether it is closed or stopped.
			if (saTypeCd.equalsIgnoreCase("MV-DIS")
					|| saTypeCd.equalsIgnoreCase("PV-DIS")
					|| saTypeCd.equalsIgnoreCase("DV-DIS")
					|| saTypeCd.equalsIgnoreCase("PU-DIS")) {
				inOperativeSAAmt = totAmount;
			} else {

				if ("E".equalsIgnoreCase(sType)) {
					if (sa.getStatus().isClosed()
							|| sa.getStatus().isStopped())
						utilitySAStatus = true;
					else
						utilitySAStatus = false;
				}
			}
			// Reset so that a later agreement with no result row does not reuse this agreement's
			// sum.
			totAmount = new Money("0");
			serviceAgreement_Id = sa
					.getId();
			Set spSet = (serviceAgreement_Id
					.getEntity()).getServicePoints().asSet();
			Iterator spIterator = spSet.iterator();
			while (spIterator.hasNext()) {
				sasp = (ServiceAgreementServicePoint) spIterator
						.next();
				LookupValue lookupValue = sasp.getServicePoint()
						.getServicePointStatus().getLookupValue();
				status = lookupValue.getId().getFieldValue().trim();
			}
		}
		// A negative balance is clamped to zero, so -150.25 becomes 0 while 80.40 stays 80.40; ICU
		// BigDecimal.compareTo returns -1 for less-than.
		accountDue = (new CMDispAmtForPayment_Impl().getAccountCurrentBalance(new Account_Id(
				acctId)));
		if (accountDue.compareTo(BigDecimal.ZERO) == -1) {
			accountDue = BigDecimal.ZERO;
		}

		CMAccountDue acctDue = new CMAccountDue_Impl();
		accDue = acctDue.getAccCurrBalance(new Account_Id(acctId));
		// Rounds half up to whole units, so 120.50 becomes 121 and 120.49 becomes 120; this figure
		// is not clamped and can stay negative.
		accDue = accDue.setScale(0,BigDecimal.ROUND_HALF_UP);

		dataElement.put(CMPayEventServiceForOfflinePayments_Gen.STRUCTURE.PAYMENT_AMT,
				accountDue.toString());
		dataElement.put(CMPayEventServiceForOfflinePayments_Gen.STRUCTURE.ORG_PAYMENT_AMT,
				accDue.toString());

		

		// Joins the name, the class description and the clamped amount, for example NAME,
		// CLASS,80.40, with a space only after the first comma.
		dataElement
				.put(CMPayEventServiceForOfflinePayments_Gen.STRUCTURE.PAYOR_ACCT_NAME,
						pERNAME + ", " +detail + ","+ accountDue.toString());
		
		
		dataElement.put(CMPayEventServiceForOfflinePayments_Gen.STRUCTURE.PAYMENT_DT, getSystemDateTime().getDate());
		return dataElement;
	}

	/**
	 * Puts the account ID into a map under the key accountID, passes it to ifAcctIDExists for the
	 * named service, and returns that answer unchanged.
	 */
	public boolean validateAccountById(String acctId, String serviceName) {
		boolean flag = false;

		HashMap rootElements = new HashMap();
		rootElements.put("accountID", acctId);

		ExecuteBusinessService_Impl eBS = new ExecuteBusinessService_Impl();
		flag = eBS.ifAcctIDExists(serviceName, rootElements);

		return flag;
	}
}
