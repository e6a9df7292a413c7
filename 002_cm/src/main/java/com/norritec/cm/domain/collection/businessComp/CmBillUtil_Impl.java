/*
 * Finds the bill an account's latest completed, frozen, non-off-cycle billing produced.
 * findLastCompletedBill picks one of four branches from which of account, service agreement and
 * utility flag are supplied. Three branches join bills to their frozen segments for a single
 * service agreement; the fourth looks at the whole account. Branches that check service agreements
 * first ask the C1-RetrieveActiveSa business object, through getActiveSA, for the account's active
 * ones. getBillUsingSAAndBillDueDate finds a bill another way, through the frozen financial
 * transactions of a service agreement that share an arrears date.
 */
package com.norritec.cm.domain.collection.businessComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Utility to find bills.
 *
 */

public class CmBillUtil_Impl extends GenericBusinessComponent implements CmBillUtil {

  /**
   * Finds the latest completed, non off-cycle bill of the account, optionally limited to a
   * service agreement.
   *
   */
  public Bill findLastCompletedBill(Account_Id accountId, ServiceAgreement_Id saId,
      Bool IsUtilitySA) {
    Bill retBill = null;
    // A null flag becomes Bool.FALSE, so with a null IsUtilitySA and a null saId only the
    // account-wide branch at the end can run.
    Bool utilitySaFlag = checkNull(IsUtilitySA);
    LoggerFactory.getLogger(CmBillUtil_Impl.class);

    // This branch wins whenever the SA id resolves to an entity, whatever the utility flag says.
    // The later SA branch is therefore reached only when saId is non-null but its entity does not
    // exist.
    if (notNull(saId) && notNull(saId.getEntity())) {

      // Check if SA is active
      List elementList = this.getActiveSA(accountId);
      Iterator itr = elementList.iterator();

      while (itr.hasNext()) {
        Element listElement = (Element) itr.next();
        String sa_Id = listElement.element("saId").getData().toString();
        // Matching Passed SA id with all Active SA id of that account
        if (sa_Id.trim().equals(saId.getIdValue().trim())) {
          break;
        }
      }

      // Joins each bill to its segments so that only bills with a segment for this SA count; a
      // bill with several such segments yields several rows for the same bill.
      Query<QueryResultRow> billQuery = createQuery(
          " from Bill bill, BillSegment bseg where bill.account.id=:acct  and bill.id= bseg.billId and bseg.serviceAgreement.id=:saId and bill.billStatus=:status and bseg.billSegmentStatus=:bsegStatus and bill.offCycleBillGeneratorId=:offCycBillId");
      billQuery.bindId("acct", (StringId) accountId);
      billQuery.bindId("saId", (StringId) saId);
      billQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
      billQuery.bindLookup("status", BillStatusLookup.constants.COMPLETE);
      // Off-cycle generator id bound to a single space, which is how non-off-cycle bills are
      // matched here.
      billQuery.bindStringProperty("offCycBillId",
          com.norritec.ccb.domain.billing.bill.entity.Bill.properties.offCycleBillGeneratorId, " ");
      billQuery.addResult("createDateTime", "bill.completedDatetime");
      billQuery.addResult("bill_Id", "bill.id");
      // The -1 sorts by completion time descending, so the first row is the most recent completed
      // bill.
      billQuery.orderBy("createDateTime", -1);

      // No matching row leaves retBill null, and that null is what the method returns.
      if (notNull(billQuery.firstRow())) {
        QueryResultRow row = billQuery.firstRow();
        Bill_Id bill_id = (Bill_Id) row.get("bill_Id");
        if (notNull(bill_id.getEntity())) {
          retBill = bill_id.getEntity();
        }
      }
    }

    else if (utilitySaFlag == Bool.TRUE && (notNull(saId) && notNull(accountId))) {
      // Reached with flag TRUE, a non-null saId whose entity does not exist, and an account id.
      // The passed SA must appear among the account's active SAs and have service type "E",
      // otherwise the method returns null.
      String utilityServiceType = "E";
      // Check if SA is active
      List elementList = this.getActiveSA(accountId);
      Iterator itr = elementList.iterator();
      ServiceAgreement_Id saID = null;
      Bool checkValidSaFlg = Bool.FALSE;
      while (itr.hasNext()) {
        Element listElement = (Element) itr.next();
        String sa_Id = listElement.element("saId").getData().toString();
        saID = new ServiceAgreement_Id(sa_Id);
        // Each active SA in the response is loaded to read its service type id, trimmed before
        // comparison.
        String serviceType = saID.getEntity().getServiceAgreementType()
            .getServiceType().getId().getIdValue().trim();
        if (sa_Id.trim().equals(saId.getIdValue().trim()) && serviceType.equals(utilityServiceType)) {
          checkValidSaFlg = Bool.TRUE;
          break;
        }
      }
      // No active SA matched both the id and service type "E", so no bill query runs.
      if (checkValidSaFlg == Bool.FALSE) {
        return null;
      }
      Query<QueryResultRow> billQuery = createQuery(
          " from Bill bill, BillSegment bseg where bill.account.id=:acct  and bill.id= bseg.billId and bseg.serviceAgreement.id=:saId and bill.billStatus=:status and bseg.billSegmentStatus=:bsegStatus and bill.offCycleBillGeneratorId=:offCycBillId");
      billQuery.bindId("acct", (StringId) accountId);
      billQuery.bindId("saId", (StringId) saId);
      billQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
      billQuery.bindLookup("status", BillStatusLookup.constants.COMPLETE);
      billQuery.bindStringProperty("offCycBillId",
          com.norritec.ccb.domain.billing.bill.entity.Bill.properties.offCycleBillGeneratorId, " ");
      billQuery.addResult("createDateTime", "bill.completedDatetime");
      billQuery.addResult("bill_Id", "bill.id");
      billQuery.orderBy("createDateTime", -1);
      if (notNull(billQuery.firstRow())) {
        QueryResultRow row = billQuery.firstRow();
        Bill_Id bill_id = (Bill_Id) row.get("bill_Id");
        if (notNull(bill_id.getEntity())) {
          retBill = bill_id.getEntity();
        }
      }

    } else if (notNull(accountId) && utilitySaFlag == Bool.TRUE) {
      // Reached when saId is null, the flag is TRUE and an account is given. The first active SA,
      // in response order, whose service type is "E" is the one used in the query.
      String utilityServiceType = "E";
      // Check if SA is active
      List elementList = this.getActiveSA(accountId);
      Iterator itr = elementList.iterator();
      ServiceAgreement_Id saID = null;
      ServiceAgreement_Id saIdPass = null;
      while (itr.hasNext()) {
        Element listElement = (Element) itr.next();
        String sa_Id = listElement.element("saId").getData().toString();
        saID = new ServiceAgreement_Id(sa_Id);
        String serviceType = saID.getEntity().getServiceAgreementType()
            .getServiceType().getId().getIdValue().trim();
        if (serviceType.equals(utilityServiceType)) {
          saIdPass = saID;
          break;
        }
      }

      Query<QueryResultRow> billQuery = createQuery(
          " from Bill bill, BillSegment bseg where bill.account.id=:acct  and bill.id= bseg.billId and bseg.serviceAgreement.id=:saId and bill.billStatus=:status and bseg.billSegmentStatus=:bsegStatus and bill.offCycleBillGeneratorId=:offCycBillId");
      billQuery.bindId("acct", (StringId) accountId);
      // saIdPass stays null when the account has no active SA of service type "E".
      billQuery.bindId("saId", (StringId) saIdPass);
      billQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
      billQuery.bindLookup("status", BillStatusLookup.constants.COMPLETE);
      billQuery.bindStringProperty("offCycBillId",
          com.norritec.ccb.domain.billing.bill.entity.Bill.properties.offCycleBillGeneratorId, " ");
      billQuery.addResult("createDateTime", "bill.completedDatetime");
      billQuery.addResult("bill_Id", "bill.id");
      billQuery.orderBy("createDateTime", -1);
      if (notNull(billQuery.firstRow())) {
        QueryResultRow row = billQuery.firstRow();
        Bill_Id bill_id = (Bill_Id) row.get("bill_Id");
        if (notNull(bill_id.getEntity())) {
          retBill = bill_id.getEntity();
        }
      }

    }

    else if (notNull(accountId)) {
      // Account only: no segment join, so the latest completed non-off-cycle bill of the account
      // is taken across all its service agreements.
      Query<QueryResultRow> billQuery = createQuery(
          " from Bill bill where bill.account.id=:acct  and bill.billStatus=:status and bill.offCycleBillGeneratorId=:offCycBillId");
      billQuery.bindId("acct", (StringId) accountId);
      billQuery.bindLookup("status", BillStatusLookup.constants.COMPLETE);
      billQuery.bindStringProperty("offCycBillId",
          com.norritec.ccb.domain.billing.bill.entity.Bill.properties.offCycleBillGeneratorId, " ");
      billQuery.addResult("createDateTime", "bill.completedDatetime");
      billQuery.addResult("bill_Id", "bill.id");
      billQuery.orderBy("createDateTime", -1);
      if (notNull(billQuery.firstRow())) {
        QueryResultRow row = billQuery.firstRow();
        Bill_Id bill_id = (Bill_Id) row.get("bill_Id");
        if (notNull(bill_id.getEntity())) {
          retBill = bill_id.getEntity();
        }
      }

    }

    // Null when accountId is null and no SA branch applied, or when no bill matched.
    return retBill;
  }

  /**
   * Check null
   * 
   * @param obj
   * @return the given Bool, or false when it is null
   */
  private Bool checkNull(Object obj) {

    // Casts the argument to Bool, so anything else passed here raises a ClassCastException.
    Bool retVal = Bool.FALSE;
    Bool value = (Bool) obj;
    if (notNull(value))
      return value;
    return retVal;

  }

  /**
   * Returns the "results" elements of the C1-RetrieveActiveSa response; callers read each one's
   * saId child as text.
   */
  private List getActiveSA(Account_Id acct_Id) {
    Document bo = DocumentHelper.createDocument();
    // The root element name selects the business object that BusinessServiceDispatcher.execute
    // runs.
    Element boName = bo.addElement("C1-RetrieveActiveSa");
    // Account Id is passed as input parameter to the BO
    boName.addElement("accountId").addText(acct_Id.getIdValue().trim());
    // saStatus and rowCount are sent as empty elements; only accountId carries a value.
    boName.addElement("saStatus");
    boName.addElement("rowCount");
    Document resultRes = BusinessServiceDispatcher.execute(bo);

    // iterating the result to get the list of service agreements
    Element result = resultRes.getRootElement();
    return result.elements("results");
  }

  /**
   * This method is get Bill object for the arrears date
   * 
   * @param acct
   * @param saId
   * @param arrearDate
   * @return Bill
   */
  public Bill getBillUsingSAAndBillDueDate(Account_Id acct, ServiceAgreement_Id saId,
      Date arrearDate) {

    // acct is not used in the query; only saId and arrearDate filter the transactions.
    Bill retBill = null;
    // Takes frozen, non-redundant bill segment or adjustment transactions of the SA whose arrears
    // date equals arrearDate exactly.
    Query<FinancialTransaction> query = createQuery(
        "from FinancialTransaction finTran WHERE "
            + "finTran.serviceAgreement = :saId and finTran.isFrozen = :yes and finTran.isRedundant = :redundantNo and "
            + "finTran.arrearsDate = :arsDt and (finTran.financialTransactionType = :billSeg or finTran.financialTransactionType = :adj)");
    query.bindId("saId", (StringId) saId);
    query.bindBoolean("yes", Bool.TRUE);
    query.bindBoolean("redundantNo", Bool.FALSE);
    query.bindLookup("billSeg", FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
    query.bindLookup("adj", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
    query.bindDate("arsDt", arrearDate);
    // The query has no ordering, so when several transactions match, whichever comes back first
    // decides the bill.
    FinancialTransaction ftFirst = query.firstRow();
    // A transaction with a missing or blank bill id leaves the result null.
    if ((!isNull(ftFirst) && !isNull(ftFirst.getBillId()))
        && !isBlankOrNull(ftFirst.getBillId().getIdValue()))

    {
      retBill = ftFirst.getBillId().getEntity();
    }
    return retBill;

  }

}
