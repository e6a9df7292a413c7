/*
 * Builds the initial data for a payment page from the account id in the page header. read checks
 * the id through a business service, then looks up the main customer's primary name, the customer
 * class description, and the account's service agreements with their financial totals and service
 * point statuses. It then fills in the payment amount, a rounded original amount, a payor line and
 * the payment date. Intermediate results are kept in instance fields, so an instance holds state
 * from its latest read call.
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
import com.norritec.cm.domain.businesscomponent.CMDispAmtForPayment;
import com.norritec.cm.domain.businesscomponent.CMDispAmtForPayment_Impl;
import com.norritec.cm.domain.util.ExecuteBusinessService_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CMPayEventService extends CMPayEventService_Gen {
	Account acc;

	Integer partPayDays;

	ToDoEntry latestToDo;

	BigDecimal partialPayApproved = new BigDecimal("0");

	private static final Logger logger = LoggerFactory
			.getLogger(CMDispAmtForPayment.class);

	/**
	 * Set inside read from the last row of the main-customer query; they stay null until a read
	 * finds a row.
	 */
	AccountPerson acctPer = null;
	PersonName perName = null;
	Person per = null;

	Money money = null;
	ItemList tenderDepositList = null;

	ServiceAgreement serviceAgreement;
	/**
	 * serviceAgreement_Id and sasp hold the last agreement and the last service point link visited
	 * by read's loop.
	 */
	ServiceAgreement_Id serviceAgreement_Id;
	ServiceAgreementServicePoint sasp;

	ServicePoint_Id servicePoint_Id;

	/**
	 * Trimmed field value of the status lookup of the last service point read visits; a read with
	 * no service points keeps the earlier value.
	 */
	String status = "";
	DataElement rootElement;
	/**
	 * accountDue is the current balance clamped at zero, and accDue is a second balance rounded to
	 * whole units; each read overwrites both.
	 */
	BigDecimal accountDue=new BigDecimal("0");
	BigDecimal accDue=new BigDecimal("0");


	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		String acctId = getInputHeader()
				.get(CMPayEventService_Gen.STRUCTURE.HEADER.ACCT_ID);

		System.out.println("CAlling bSSSS:::::::::::::::" + acctId);

		boolean flag = validateAccountById(acctId,
				"CM-AccountSearchByAccountId");

		if (!flag) {
			addError(MessageRepository.accountIdInvalid());
		}

		DataElement dataElement = new DataElement();

		// Selects the main customer: isMainCustomer true, relationship type MAIN and the primary
		// name type. Each result row is an Object array in the from-clause order Person,
		// PersonName, AccountPerson.
		Query extractPersonDetails = this
				.createQuery("from Person per, PersonName perName, AccountPerson acctPer "
						+ " where per.id = perName.id.person.id "
						+ " and acctPer.id.person.id=per.id "
						+ " and acctPer.isMainCustomer =:mainCustomer "
						+ " and acctPer.id.account=:accId "
						+ " and acctPer.accountRelationshipType=:relation "
						+ " and perName.nameType=:nameType");

		extractPersonDetails.bindBoolean("mainCustomer",
				Bool.TRUE);
		extractPersonDetails.bindId("accId", new Account_Id(
				acctId));
		extractPersonDetails.bindId("relation",
				new AccountRelationshipType_Id("MAIN"));
		extractPersonDetails.bindLookup("nameType",
				NameTypeLookup.constants.PRIMARY);

		List<Object[]> personDetails = extractPersonDetails.list();

		String aDDRESS1 = "";
		String aDDRESS2 = "";
		String aDDRESS3 = "";
		String aDDRESS4 = "";
		String pERNAME = "";
		String detail="";

		// With several matching rows the last one wins; with none, the name and address strings
		// stay empty.
		for (Object[] personDetail : personDetails) {

			per = (Person) personDetail[0];
			perName = (PersonName) personDetail[1];
			acctPer = (AccountPerson) personDetail[2];

			aDDRESS1 = per.getAddress1().replace(",", " ");
			aDDRESS2 = per.getAddress2().replace(",", " ");
			aDDRESS3 = per.getAddress3().replace(",", " ");
			aDDRESS4 = per.getAddress4().replace(",", " ");

			// Commas in the uppercase name become spaces before the name is joined with comma
			// separators into PAYOR_ACCT_NAME.
			pERNAME = perName.getUppercaseEntityName().replace(",", " ");

		}
		
	   // Reads the description of the account's customer class; only the first row is used, and
	   // with no row detail stays empty.
	   String custDetailQuery="select cccl.DESCR as CINFO from CI_CUST_CL_L cccl, CI_ACCT ca where cccl.CUST_CL_CD=ca.CUST_CL_CD and ca.ACCT_ID=:accId";
			PreparedStatement CustDetail = this.createPreparedStatement(custDetailQuery);
			CustDetail.bindId("accId", new Account_Id(
					acctId));			
        
			SQLResultRow firstRow=CustDetail.firstRow();
			if(notNull(firstRow))
			{
                         detail= firstRow.getString("CINFO");
			}				
			
		
		Query sAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
		sAQuery.bindId("accId", new Account_Id(
				acctId));
		List<ServiceAgreement> saList = sAQuery.list();

		Money totAmount = new Money("0");
		String saTypeCd = null;
		String sType = null;
		Money inOperativeSAAmt = new Money("0");
		boolean utilitySAStatus = false;

        // Variables declared outside this loop keep the values from the last agreement visited.
        for(ServiceAgreement sa : saList)
        {			
			saTypeCd = sa.getServiceAgreementType().getId().getSaType();
			
		// A failure reading the service type is printed and swallowed, leaving sType with the
		// previous agreement's value, or null on the first pass.
		try {
			sType = sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim();

		} catch (Exception e) {
			e.printStackTrace();

		}
		
            String satotamtQuery="select sum(TOT_AMT)as TOTAMT from CI_FT where SA_ID=:said";
        	PreparedStatement satotamtPs = this.createPreparedStatement(satotamtQuery);
        	satotamtPs.bindId("said", sa.getId());
             	
        	SQLResultRow firstRowSA=satotamtPs.firstRow();
			// A SQL SUM over no rows still yields one row with a null value, which is turned into
			// zero here.
			if(notNull(firstRowSA))
			{
			totAmount=firstRowSA.getMoney("TOTAMT");
				if(isNull(totAmount))
				{
					totAmount= new Money("0");
				}
			}

	// For the four listed type codes, trimmed and compared case-insensitively, the agreement's
	// total goes to inOperativeSAAmt. Otherwise service type E sets utilitySAStatus to whether the
	// agreement is closed or stopped.
	if (saTypeCd.trim().equalsIgnoreCase("MV-DIS")
						|| saTypeCd.trim().equalsIgnoreCase("PV-DIS")
						|| saTypeCd.trim().equalsIgnoreCase("DV-DIS")
						|| saTypeCd.trim().equalsIgnoreCase("PU-DIS"))
				 {
			inOperativeSAAmt = totAmount;
                 }
			else if ("E".equalsIgnoreCase(sType)) {

				if (sa.getStatus().isClosed() || sa.getStatus().isStopped()) {

					utilitySAStatus = true;
				} else {
					utilitySAStatus = false;

				}

			}
			// Reset so that an agreement whose total query returns no row does not inherit the
			// previous agreement's sum.
			totAmount = new Money("0");
			this.serviceAgreement_Id = sa.getId();
			Set spSet = serviceAgreement_Id.getEntity().getServicePoints()
					.asSet();
			Iterator spIterator = spSet.iterator();
			while (spIterator.hasNext()) {

				sasp = (ServiceAgreementServicePoint) spIterator.next();
				LookupValue lookupValue = sasp.getServicePoint()
						.getServicePointStatus().getLookupValue();
				status = lookupValue.getId().getFieldValue().trim();

			}
       }

		CMDispAmtForPayment_Impl disAmtBO = new CMDispAmtForPayment_Impl();
		// For example, a balance of -20.00 becomes 0 below, while 35.40 passes through unchanged
		// into PAYMENT_AMT.
		accountDue = disAmtBO.getAccountCurrentBalance(new Account_Id(acctId));
		// a credit balance is shown as nothing due
		if(accountDue.compareTo(BigDecimal.ZERO)==-1){
			accountDue=BigDecimal.ZERO;
		}
		
		CMAccountDue acctDue = new CMAccountDue_Impl();
		accDue=acctDue.getAccCurrBalance(new Account_Id(acctId));
		// Rounds half up to whole units, so 152.50 becomes 153 and 152.49 becomes 152, before
		// being written as ORG_PAYMENT_AMT.
		accDue = accDue.setScale(0, BigDecimal.ROUND_HALF_UP);

		dataElement.put(CMPayEventService_Gen.STRUCTURE.PAYMENT_AMT,
				accountDue.toString());
		dataElement.put(CMPayEventService_Gen.STRUCTURE.ORG_PAYMENT_AMT,
				accDue.toString());
		
		// The result is the name, a comma and space, the class description, a comma, then the
		// clamped amount with no space before it, for example "N, D,35.40".
		dataElement.put(CMPayEventService_Gen.STRUCTURE.PAYOR_ACCT_NAME,
				new StringBuilder(pERNAME).append(", ").append(detail).append(",").append(accountDue.toString())
						.toString());
		dataElement.put(CMPayEventService_Gen.STRUCTURE.PAYMENT_DT,
				getSystemDateTime().getDate());

		return dataElement;
	}

	
	/**
	 * Wraps the id in a map under the key accountID and returns whatever ifAcctIDExists reports
	 * for the named service; read passes CM-AccountSearchByAccountId.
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
