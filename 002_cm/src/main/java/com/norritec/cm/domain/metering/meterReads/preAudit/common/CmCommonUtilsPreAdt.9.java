package com.norritec.cm.domain.metering.meterReads.preAudit.common;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.billing.bill.Bill;
import com.norritec.ccb.domain.billing.bill.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Pre-audit helper queries on service agreements and bills. Each method runs its own query and
 * keeps no state between calls.
 */
public class CmCommonUtilsPreAdt extends GenericBusinessObject {

  private static final Logger logger = LoggerFactory.getLogger(CmCommonUtilsPreAdt.class);

  /**
   * Method will check whether the account of the Service Agreement has a Final Bill Generated or Not .
   *
   * @param saId
   * @return Boolean
   */
  public Boolean checkFinalBillGenerated(ServiceAgreement_Id saId) {
    StringBuilder lastFrozenBillSegmentAtAccountQuery = new StringBuilder();
    lastFrozenBillSegmentAtAccountQuery
        .append(" FROM  Bill B, BillSegment BSEG , BillSegmentRegisterRead BSR");
    lastFrozenBillSegmentAtAccountQuery.append(" WHERE B.id = BSEG.billId");
    lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.id = BSR.id.billSegment");
    // The match is on the SA's whole account, not only this SA, so a closing segment on another SA
    // of the same account also returns true.
    lastFrozenBillSegmentAtAccountQuery.append(" AND   B.account =:acctId");
    lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.billSegmentStatus in('50','70')");
    // Only segments with a blank master bill segment id are counted.
    lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.masterBillSegmentId = ' '");
    lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.isClosingBillSegment= 'Y'");

    Query<QueryResultRow> getLastFrozenBillSegmentAtAccount = createQuery(lastFrozenBillSegmentAtAccountQuery.toString());
    getLastFrozenBillSegmentAtAccount.bindEntity("acctId",
        (SimpleKeyedBusinessEntity) ((ServiceAgreement) saId.getEntity()).getAccount());
    getLastFrozenBillSegmentAtAccount.addResult("accountId", "B.account");
    getLastFrozenBillSegmentAtAccount.addResult("billId", "B.id");
    getLastFrozenBillSegmentAtAccount.addResult("endRegisterReadingId", "BSR.endRegisterReadingId");
    getLastFrozenBillSegmentAtAccount.addResult("bsrendDatetime", "BSR.endReadDateTime");

    Boolean finalBillGenerated;
    // Only the row count decides the result; the added result columns are never read.
    if (getLastFrozenBillSegmentAtAccount.listSize() > 0l) {
      finalBillGenerated = true;
    } else {
      finalBillGenerated = false;
    }

    return finalBillGenerated;
  }

  /**
   * Method will get the latest eligible Service Agreement based on Account Id and the given statuses.
   * 
   * @param acctId
   * @param lSAs
   * @return ServiceAgreement_Id
   */
  public ServiceAgreement_Id getLatestEligibleSA(Account_Id acctId, List<ServiceAgreementStatusLookup> lSAs) {
    logger.info("------ Getting eligible Service Agreement for this account via getLatestStopEligibleSA() method--------");
    ServiceAgreement_Id saId = null;
    String saStr = null;
    ServiceAgreement_Id eligibleSaId = null;
    List<QueryResultRow> saList = null;
    // A null status list leaves saStr null, so the status filter below is skipped.
    if (notNull(lSAs)) {
      saStr = splitSAListToStringSA(lSAs);
    }
    Query<QueryResultRow> qry;
    QueryResultRow qRow = null;
    StringBuffer qryBuff = new StringBuffer("");
    qryBuff.append(" from ServiceAgreement sa");
    qryBuff.append(" where sa.account = :act_Id");
    // With no usable statuses, SAs of every status on the account are considered.
    if (!isBlankOrNull(saStr))
      qryBuff.append(new StringBuilder(" and sa.status in (").append(saStr).append(")").toString());
    qry = createQuery(qryBuff.toString());
    qry.bindId("act_Id", (StringId) acctId);
    qry.addResult("saId", "sa.id");
    qry.addResult("startDttm", "sa.startDate");
    // Newest start date first, so the first qualifying row is the latest SA.
    qry.orderBy("startDttm", -1);
    saList = qry.list();
    logger.info(new StringBuilder("*** sa List size ***").append(saList.size()).append("Accont Id*****")
        .toString());

    if (saList.size() > 0) {
      for (Iterator<QueryResultRow> saIterater = saList.iterator(); saIterater.hasNext();) {
        qRow = saIterater.next();
        saId = (ServiceAgreement_Id) qRow.get("saId");
        // First electric master SA in descending start-date order
        if (("E".equals(((ServiceAgreement) saId.getEntity()).getServiceAgreementType().getServiceType().getId()
            .getIdValue().trim()) && isMasterServiceAgreement(saId))) {
          eligibleSaId = saId;
          break;
        }
      }
    }
    logger.info(new StringBuilder("******* Eligible Latest Stop SA id ***").append(eligibleSaId)
        .append("Accont Id*****").append(acctId).toString());

    // Null when no SA on the account passes the service-type and master checks.
    return eligibleSaId;
  }

  /**
   * Method will get the eligible Service Agreement Id List based on Account Id and the given statuses.
   * 
   * @param acctId
   * @param lSAs
   * @return List of ServiceAgreement_Id
   */
  public List<ServiceAgreement_Id> getLatestEligibleSAList(Account_Id acctId,
      List<ServiceAgreementStatusLookup> lSAs) {
    logger.info("------ Getting eligible Service Agreement List for this account via getLatestEligibleSAList() method--------");
    ServiceAgreement_Id saId = null;
    String saStr = null;

    List<QueryResultRow> saList = null;
    if (notNull(lSAs)) {
      saStr = splitSAListToStringSA(lSAs);
    }
    Query<QueryResultRow> qry;
    QueryResultRow qRow = null;
    StringBuffer qryBuff = new StringBuffer("");
    qryBuff.append(" from ServiceAgreement sa");
    qryBuff.append(" where sa.account = :act_Id");
    if (!isBlankOrNull(saStr))
      qryBuff.append(new StringBuilder(" and sa.status in (").append(saStr).append(")").toString());

    qry = createQuery(qryBuff.toString());
    qry.bindId("act_Id", (StringId) acctId);
    qry.addResult("saId", "sa.id");
    qry.addResult("startDttm", "sa.startDate");
    // The list keeps this newest-first order. An account with no qualifying SA gives an empty
    // list, never null.
    qry.orderBy("startDttm", -1);
    saList = qry.list();

    logger.info("*** sa List size ***");

    List<ServiceAgreement_Id> eligibleSaIdList = new ArrayList<ServiceAgreement_Id>();

    if (saList.size() > 0) {
      for (Iterator<QueryResultRow> saIterater = saList.iterator(); saIterater.hasNext();) {
        qRow = saIterater.next();
        saId = (ServiceAgreement_Id) qRow.get("saId");
        // Keep only electric master SAs
        if (("E".equals(((ServiceAgreement) saId.getEntity()).getServiceAgreementType().getServiceType().getId()
            .getIdValue().trim()) && isMasterServiceAgreement(saId))) {
          eligibleSaIdList.add(saId);
        }
      }
    }
    logger.info(new StringBuilder("******* Eligible Latest Stop SA id ***").append(eligibleSaIdList)
        .append("Accont Id*****").append(acctId).toString());

    return eligibleSaIdList;
  }

  /**
   * Builds a comma-separated list of quoted status codes for use in an IN clause.
   */
  public String splitSAListToStringSA(List<ServiceAgreementStatusLookup> lSAs) {
    StringBuilder strSa = new StringBuilder();
    for (ServiceAgreementStatusLookup sa : lSAs) {
      if (sa.isActive()) {
        strSa.append("'20',");
      }
      if (sa.isStopped()) {
        strSa.append("'40',");
      }
      if (sa.isPendingStart()) {
        strSa.append("'10',");
      }
      if (sa.isPendingStop()) {
        strSa.append("'30',");
      }
      if (sa.isClosed()) {
        strSa.append("'60',");
      }
      if (sa.isReactivated()) {
        strSa.append("'50',");
      }
      if (sa.isIncomplete()) {
        strSa.append("'05',");
      }
    }
    // This drops the trailing comma, for example [active, stopped] gives "'20','40'". An empty
    // input gives "", which callers treat as no filter.
    String saStr = strSa.length() > 0 ? strSa.substring(0, strSa.length() - 1) : "";
    logger.debug(new StringBuilder("Method @covertListToStringArray : sa's").append(saStr).toString());
    return saStr;
  }

  public Bill_Id fetchFinalBill(ServiceAgreement_Id saId) {
    Bill_Id billId = null;
    // This selects complete bills holding a closing bill segment for this SA.
    Query<QueryResultRow> bsQuery = createQuery(" from Bill bill "
        + " where bill.id in (select bs.billId from BillSegment bs "
        + " where bs.serviceAgreement=:saId "
        + " and bs.isClosingBillSegment=:closingBS ) and bill.billStatus=:billStatus");
    bsQuery.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
    bsQuery.bindBoolean("closingBS", Bool.TRUE);
    bsQuery.bindEntity("saId", (SimpleKeyedBusinessEntity) saId.getEntity());
    bsQuery.addResult("id", "bill.id");
    bsQuery.addResult("billDate", "bill.billDate");
    // Newest bill date first, so firstRow is the latest such bill.
    bsQuery.orderBy("billDate", -1);
    // Null when the SA has no complete bill with a closing segment.
    if (bsQuery.listSize() == 0) {
      return null;
    } else if (bsQuery.listSize() > 0) {
      QueryResultRow bQuery = (QueryResultRow) bsQuery.firstRow();
      billId = (Bill_Id) bQuery.getId("id", Bill.class);
    }
    return billId;
  }

}
