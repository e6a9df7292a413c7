/*
 * Implements the account lookups over three data paths: an XML request to a business service,
 * framework queries over entities, and one native SQL statement. Some methods run their query and
 * return a bill, string or flag. getPayments, getPerson and getReportOption only build and bind a
 * query and hand it back, so the caller decides how to read it. The methods share no state besides
 * the static logger.
 */
package com.norritec.cm.domain.collection.businessComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.report.reportOption.ReportOption;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.NameTypeLookup;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.domain.admin.accountRelationshipType.entity.AccountRelationshipType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmAccountIdSearch_Impl extends GenericBusinessComponent implements CmAccountIdSearch {
	public static Logger logger = LoggerFactory.getLogger(CmAccountIdSearch_Impl.class);

	/**
	 * Sends a request whose root names the service and whose one child carries the account id,
	 * then returns the Results elements under the response root.
	 */
	public List checkAccountId(String acctId) {
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("CM-AccountSearchByAccountId");
		root.addElement("accountID").addText(acctId);

		try {
			Document  result = BusinessServiceDispatcher.execute(request);
			root = result.getRootElement();

		} catch (Exception e) {
			// Failures are only logged; root still points to the request element, which has no
			// Results children, so the caller gets an empty list and no exception.
			logger.info("Exception: " + e);
		}

		return root.elements("Results");
	}

	/**
	 * energyType is trimmed and compared ignoring case, so " ne " selects the non-energy branch.
	 * The two branches exclude each other, and any other value skips both and returns null.
	 */
	public Bill getLatestOffcyleOrNonOffcyleCompletedBill(Account_Id acctId, String energyType) {
		
		logger.info("getLatestOffcyleOrNonOffcyleCompletedBill -START-->"+getSystemDateTime());

		Bill_Id billId = null;
		if("E".equalsIgnoreCase(energyType.trim())){
			
			logger.info("getLatestOffcyleOrNonOffcyleCompletedBill Energy -START-->"+getSystemDateTime());
			
			StringBuilder queryBuilder = new StringBuilder("");
			// The energy branch joins bill segments and keeps bills with a blank off-cycle
			// generator id whose segments have a blank cancel reason; blank is matched as a single
			// space.
			queryBuilder = queryBuilder.append("from Bill bill , BillSegment seg where bill.account.id = :accountId and bill.billStatus = :billStatusComplete ");
			queryBuilder.append("  and bill.id = seg.billId  ");
			queryBuilder.append("and bill.offCycleBillGeneratorId= ' ' ");
			queryBuilder.append(" and seg.cancelReasonId = ' '  ");
			Query query = createQuery(queryBuilder.toString());
			query.bindId("accountId", acctId);
			query.bindLookup("billStatusComplete", BillStatusLookup.constants.COMPLETE);

			query.addResult("id", "bill.id");
			query.addResult("billDate", "bill.billDate");

			// Only the head row is read, so the repeated rows that a bill with several segments
			// produces do not change the id returned.
			query.orderBy("billDate", -1);
			QueryResultRow firstRow = (QueryResultRow) query.firstRow();
			if (firstRow == null) {
				return null;
			}
			billId = firstRow.getId("id",Bill.class);
			logger.info("getLatestOffcyleOrNonOffcyleCompletedBill Energy -END-->"+getSystemDateTime());

		}
		if("NE".equalsIgnoreCase(energyType.trim())){
			
			logger.info("getLatestOffcyleOrNonOffcyleCompletedBill Non-Energy -START-->"+getSystemDateTime());
			StringBuilder queryBuilder = new StringBuilder("");
			queryBuilder = queryBuilder.append("from Bill bill  where bill.account.id = :accountId and bill.billStatus = :billStatusComplete ");
			// The non-energy branch needs no segment join and keeps only bills whose off-cycle
			// generator id is not blank, the opposite of the energy branch.
			queryBuilder.append("and bill.offCycleBillGeneratorId <> ' ' ");
			
			Query query = createQuery(queryBuilder.toString());
			query.bindId("accountId", acctId);
			query.bindLookup("billStatusComplete", BillStatusLookup.constants.COMPLETE);

			query.addResult("id", "bill.id");
			query.addResult("billDate", "bill.billDate");

			query.orderBy("billDate", -1);
			QueryResultRow firstRow = (QueryResultRow) query.firstRow();
			if (firstRow == null) {
				return null;	
			}
			billId = firstRow.getId("id",Bill.class);
			logger.info("getLatestOffcyleOrNonOffcyleCompletedBill Non-Energy -END-->"+getSystemDateTime());

		}
		logger.info("getLatestOffcyleOrNonOffcyleCompletedBill -END-->"+getSystemDateTime());
		// Energy type other than E or NE: no bill to look up
		if (billId == null) {
			return null;
		}
		return billId.getEntity();
	}

	/**
	 * Matches frozen payments of the account whose event has a blank document id and a payment
	 * date equal to today's system date, exposing event creation time and event id, sorted on
	 * creation time.
	 */
	public Query<PaymentEvent> getPayments(Account_Id acctId) {

		Query query = createQuery("from Payment pay,PaymentEvent pe "
				+ " where pay.paymentStatus = :frozen and pay.account=:acctId  and pay.paymentEvent = pe.id "
				+ " and pe.documentId = :blank  and pe.paymentDate=:currDt ");

		query.bindId("acctId", acctId);
		query.bindLookup("frozen", PaymentStatusLookup.constants.FROZEN);
		query.bindStringProperty("blank", PaymentEvent.properties.documentId, " ");
		query.bindDate("currDt", getSystemDateTime().getDate());
		query.addResult("creDttm", "pe.creationDateTime");
		query.addResult("payEventId", "pay.paymentEvent");
		query.orderBy("creDttm", -1);

		return query;

	}

	/**
	 * Selects the account's main customer under the fixed relationship type code and limits it to
	 * the primary name. No result columns are added, so the caller chooses what to read.
	 */
	public Query getPerson(Account_Id account_Id) {
		Query extractPersonDetails = createQuery("from Person per, PersonName perName, AccountPerson acctPer "
				+ " where per.id = perName.id.person.id  and acctPer.id.person.id=per.id  and acctPer.isMainCustomer =:mainCustomer "
				+ " and acctPer.id.account=:accId  and acctPer.accountRelationshipType=:relation  and perName.nameType=:nameType");

		extractPersonDetails.bindBoolean("mainCustomer", Bool.TRUE);
		extractPersonDetails.bindId("accId", account_Id);
		extractPersonDetails.bindId("relation", new AccountRelationshipType_Id("MAIN"));
		extractPersonDetails.bindLookup("nameType", NameTypeLookup.constants.PRIMARY);
		return extractPersonDetails;
	}

	/**
	 * Reads the customer class description by joining the account's class code to ci_cust_cl_l
	 * with native SQL.
	 */
	public String customerSetails(Account_Id account_Id) {
		String detail = null;
		String custDetailQuery = "select cccl.DESCR as CINFO from ci_cust_cl_l cccl, ci_acct ca "
				+ "where cccl.cust_cl_cd=ca.cust_cl_cd and ca.acct_id=:accId";
		
		PreparedStatement CustDetail = createPreparedStatement(custDetailQuery);
		CustDetail.bindId("accId", account_Id);
		SQLResultRow firstRow = CustDetail.firstRow();

		if (notNull(firstRow)) {
			detail = firstRow.getString("CINFO");
		} else {
			// With no row, the dataNotAvailable message is passed to addError and detail stays
			// null.
			addError(MessageRepository.dataNotAvailable());
		}
		return detail;
	}
	
	/**
	 * Covers every report option, with no filter or order.
	 */
	public Query<ReportOption >  getReportOption(){
		
		Query<ReportOption> roQry = createQuery("from ReportOption ro ");
		
		return roQry;
	}

	/**
	 * Flags whether the bill has any financial transaction with the fixed parent id and a positive
	 * current amount; one such transaction of 15.00 gives TRUE, while only zero or negative
	 * amounts give FALSE.
	 */
	public Bool checkLpscleviedOrNot(Bill_Id billId) {
		 Bool lpsAdjustmentCreatedForThisBill = Bool.FALSE;
		Query query = createQuery(" from FinancialTransaction ft where ft.parentId=:pId and ft.billId=:billId and ft.currentAmount >0");
		query.bindStringProperty("pId", FinancialTransaction.properties.parentId, "LPSENY");
		query.bindId("billId", billId);
		query.addResult("ftId", "ft.id");
		if(query.listSize() > 0){
			lpsAdjustmentCreatedForThisBill  = Bool.TRUE;
		}
		else{
			lpsAdjustmentCreatedForThisBill  = Bool.FALSE;
		}
		return lpsAdjustmentCreatedForThisBill;
	}

}
