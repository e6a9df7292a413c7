/*
 * Reads the completed off-cycle bills of the header's account that carry no PECHAR value and
 * returns them as OFFBILL_DETAILS rows with a rounded due amount. read first checks the account
 * through CmAccountIdSearch_Impl. It then loads the main customer's primary name and addresses,
 * reads the customer class description and queries the completed bills that have an off-cycle
 * generator. getNonPaidOffCycleBillList filters those bills through getBillCharVal, and
 * amountOnBill sums the frozen financial transactions of each remaining bill. Intermediate values
 * live in instance fields written during read, so one instance carries state from one read into
 * the next.
 */
package com.norritec.cm.domain.collection.businessService;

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
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.NameTypeLookup;
import com.norritec.ccb.domain.admin.accountRelationshipType.entity.AccountRelationshipType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.cm.domain.collection.businessComp.CmAccountIdSearch_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class makes use of the generated class and can be customized.
 */
public class CmOffCycleBillBusinessSvc extends CmOffCycleBillBusinessSvc_Gen {

	/**
	 * Fields hold state that read fills in. Only rootElement is replaced at the start of read, so
	 * values such as pername or detail from an earlier call remain when the current queries return
	 * no rows.
	 */
	String				acct_id;
	Person				per		= null;
	AccountPerson		acctPer	= null;
	PersonName			perName	= null;
	DataElement			offCycBill;
	DataElement			rootElement;
	String				descrInfo	= null;
	String				offcyBillId	= null;
	String				address1;
	String				address2;
	String				address3;
	String				address4;
	String				pername;
	String				detail;

	public static Logger			logger	= LoggerFactory.getLogger(CmOffCycleBillBusinessSvc.class);
	
	/**
	 * Service reads the unpaid off cycle bills of the account given in the header.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		rootElement = new DataElement();
		// The header id is trimmed, and the same trimmed value feeds every query below.
		acct_id = header.get(STRUCTURE.HEADER.ACCT_ID).trim();
		Account_Id account_Id = new Account_Id(acct_id);
		CmAccountIdSearch_Impl acctSearch = new CmAccountIdSearch_Impl();

		List listElement = acctSearch.checkAccountId(acct_id);

		// An empty result from the account check sends control to the else branch, which records
		// dataNotAvailable and returns an empty root element.
		if (listElement.size() != 0) {
			// Query to extract data of PERSON, PERSON NAME, ACCOUNT PERSON.
			Query extractPersonDetails = createQuery("from Person per, PersonName perName, AccountPerson acctPer  where per.id = perName.id.person.id  and acctPer.id.person.id=per.id  and acctPer.isMainCustomer =:mainCustomer  and acctPer.id.account=:accId  and acctPer.accountRelationshipType=:relation  and perName.nameType=:nameType");
			// These bindings limit the join to the account's main customer under relationship type
			// MAIN with the primary name type.
			extractPersonDetails.bindBoolean("mainCustomer", Bool.TRUE);
			extractPersonDetails.bindId("accId", (StringId) new Account_Id(acct_id));
			extractPersonDetails.bindId("relation", (StringId) new AccountRelationshipType_Id("MAIN"));
			extractPersonDetails.bindLookup("nameType", NameTypeLookup.constants.PRIMARY);

			List<Object[]> personDetails = extractPersonDetails.list();

			// If several rows match, each pass overwrites the fields, so the last row wins. Commas
			// become spaces because the name is later joined into a comma-separated value; for
			// example "ACME, LTD" becomes "ACME  LTD".
			for (Object[] personDetail : personDetails) {
				per = (Person) personDetail[0];
				perName = (PersonName) personDetail[1];
				acctPer = (AccountPerson) personDetail[2];
				address1 = per.getAddress1().replace(",", " ");
				address2 = per.getAddress2().replace(",", " ");
				address3 = per.getAddress3().replace(",", " ");
				address4 = per.getAddress4().replace(",", " ");
				pername = perName.getUppercaseEntityName().replace(",", " ");
			}

			String custDetailQuery = "select cccl.DESCR as CINFO from ci_cust_cl_l cccl, ci_acct ca where cccl.cust_cl_cd=ca.cust_cl_cd and ca.acct_id=:accId";
			PreparedStatement CustDetail = createPreparedStatement(custDetailQuery);
			CustDetail.bindId("accId", (StringId) new Account_Id(acct_id));

			// Only the first row is used. With no row, an error is recorded and detail keeps
			// whatever value it already held.
			SQLResultRow firstRow = CustDetail.firstRow();
			if (notNull(firstRow)) {
				detail = firstRow.getString("CINFO");
			} else {
				addError(MessageRepository.dataNotAvailable());
			}

			// Query to get the completed off cycle bills of the account

			String query = "from Bill bill where bill.account=:acct_id and bill.billStatus =:status and bill.offCycleBillGeneratorId <> :ofBillId";
			Query<Bill> billQuery = createQuery(query);
			billQuery.bindId("acct_id", (StringId) account_Id);
			// Bills whose off-cycle generator id equals this space-filled id are excluded, so only
			// bills with a generator id set remain, alongside the account and COMPLETE status
			// filters.
			billQuery.bindId("ofBillId", (StringId) new Bill_Id("          "));
			billQuery.bindLookup("status", BillStatusLookup.constants.COMPLETE);
			List<Bill> offCycleBillList = billQuery.list();

			logger.info(new StringBuilder("billTotalList.size()************").append(offCycleBillList.size()).toString());
			
			// The list is created before filtering, so the root element holds an empty
			// OFFBILL_DETAILS list when no bill qualifies.
			ItemList<DataElement> listOffCyBill = rootElement.newList(STRUCTURE.list_OFFBILL_DETAILS.name);
			List<Bill> nonPaidOffCycleBillList=getNonPaidOffCycleBillList(offCycleBillList);
			// An empty filtered list records offCycleBillIdRequired, but read continues and still
			// returns the root element.
			if(nonPaidOffCycleBillList.isEmpty())
			{
				addError(MessageRepository.offCycleBillIdRequired());
			}
			for (Bill bill : nonPaidOffCycleBillList) {
				offCycBill = listOffCyBill.newDataElement();
				logger.info(new StringBuilder("Bill_Id*******").append(bill.getId().getIdValue()).toString());
				
				String bill_id = bill.getId().getIdValue();			
				
				BigDecimal amountonBill = amountOnBill(bill_id);
				
				// Rounds the summed amount to whole units, half up: 125.50 becomes 126 and 125.49
				// becomes 125.
				BigDecimal dueAmt 		=amountonBill.setScale(0,BigDecimal.ROUND_HALF_UP);
				logger.info(new StringBuilder("Due Amount on bill").append(amountonBill).toString());
				offcyBillId=new Bill_Id(bill_id).getEntity().getOffCycleBillGeneratorId().trim();
				
				offCycBill.put(STRUCTURE.list_OFFBILL_DETAILS.BILL_ID, bill_id);				
				offCycBill.put(STRUCTURE.list_OFFBILL_DETAILS.BILL_DESC, "Non-Energy Charges");
				offCycBill.put(STRUCTURE.list_OFFBILL_DETAILS.DUE_AMT, dueAmt.toString());
				offCycBill.put(STRUCTURE.list_OFFBILL_DETAILS.OFFCYC_BGEN_ID, new Bill_Id(bill_id).getEntity().getOffCycleBillGeneratorId().trim());				
				
				// PAYOR_ACCT_NAME is rewritten on every pass with the same three parts (name,
				// class description and account id), for example "ACME
				// LTD,Commercial,0123456789". It is set only when at least one bill qualifies.
				rootElement.put(STRUCTURE.PAYOR_ACCT_NAME, new StringBuilder(String.valueOf(pername)).append(",").append(detail).append(",").append(acct_id).toString());			
				
			}//FOR

		} else {
			addError(MessageRepository.dataNotAvailable());
		}

		return rootElement;

	}//read

	/*
	 * Method to fetch the bills from the passed list that have no PECHAR characteristic value
	 */
	
	private List<Bill> getNonPaidOffCycleBillList(List<Bill> billTotalList){
		
		// Keeps a bill only when getBillCharVal returns its empty default, meaning no PECHAR
		// characteristic was found or its adhoc value trimmed to nothing; any non-blank PECHAR
		// value drops the bill.
		List<Bill> offCycleBillList=new ArrayList<Bill>();
		for (Bill bill : billTotalList) {
			String empty="";
			String charType="PECHAR";
			if(empty.equals(getBillCharVal(bill,charType))){
				offCycleBillList.add(bill);
			}			
			}			
		return offCycleBillList; 
	}
	
	/* Method to fetch the adhoc value of the given characteristic type on the bill; flags a payment hold */
	private String getBillCharVal(Bill bill, String charType) {
		String pechar_val = "";
		// Reloads the bill through its id and walks every characteristic; if more than one PECHAR
		// is present, the last one visited sets the returned value.
		Iterator i=bill.getId().getEntity().getCharacteristics().asSet().iterator();
    while (i.hasNext()){
          BillCharacteristic billChar=(BillCharacteristic)i.next();
          if(billChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType))
          {
              pechar_val=billChar.getAdhocCharacteristicValue().trim();
          }
          // Independently of charType, a CMHLDPAY characteristic whose trimmed value is N
          // (compared case-insensitively) records paymentHold. This check runs for every bill
          // examined, so several bills can each add the error.
          if(billChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("CMHLDPAY") && billChar.getCharacteristicValue().trim().equalsIgnoreCase("N"))
          {
              addError(MessageRepository.paymentHold());
          }
    }
    logger.info(new StringBuilder("billCharVal*****").append(pechar_val).toString());
    return pechar_val;
	}
	
	/* Sums the current amounts of the frozen financial transactions on the bill */
	private BigDecimal amountOnBill(String bill_id){
		
		 // The ZERO start value is replaced by the query result, which covers only frozen
		 // transactions linked to this bill.
		 BigDecimal currentBillingCharges= BigDecimal.ZERO; 		 
		 logger.info(new StringBuilder("Charge calulation for bill----------").append(bill_id).toString());
		 Query<Money> saCurrentBillChargs = createQuery("from FinancialTransaction ft "+
					    									" where ft.isFrozen=:isFrz "+
					    									" and ft.billId=:bill ");
		saCurrentBillChargs.bindId("bill", (StringId) new Bill_Id(bill_id));
		saCurrentBillChargs.bindBoolean("isFrz", Bool.TRUE);
		// The sum is added as a named result, so the first row carries one aggregated amount over
		// all matching transactions rather than one row per transaction.
		saCurrentBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");
		
		// getAmount on the first row gives the total, which read then rounds to whole units.
		currentBillingCharges  = saCurrentBillChargs.firstRow().getAmount(); 
	    logger.info(new StringBuilder("Charges on bill").append(currentBillingCharges).toString());
	    return currentBillingCharges;		
	}
}//CmOffCycleBillBusinessSvc
