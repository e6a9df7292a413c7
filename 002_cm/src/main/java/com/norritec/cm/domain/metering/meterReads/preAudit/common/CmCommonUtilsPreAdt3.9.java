package com.norritec.cm.domain.metering.meterReads.preAudit.common;

import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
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
 * Looks up service agreements for an account and builds a status filter for them.
 */
public class CmCommonUtilsPreAdt3 extends GenericBusinessObject {

	private static final Logger logger = LoggerFactory.getLogger(CmCommonUtilsPreAdt3.class);

	/*
	 * Input:
	 * 		accountId - accountId
	 *     	saList - List<ServiceAgreementStatusLookup>
	 * output:
	 * 		ServiceAgreement_Id where ServiceType.sa is ELEC  and SA Status is List<ServiceAgreementStatusLookup>
	 * Description:
	 *       Take accountId on the input and get the latest ELEC SA associated to this account. Latest means the SA with the Latest startDate.
	 */
	public ServiceAgreement_Id getLatestEligibleSA(Account_Id acctId, List<ServiceAgreementStatusLookup> lSAs) {

		logger.info(
				"------ Getting eligible Service Agreement for this account via getLatestStopEligibleSA() method--------");
		String saStr = null;
		if (notNull(lSAs))
			saStr = splitSAListToStringSA(lSAs);
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		// A null status list, or one where no status is recognised, gives a blank string. In that
		// case no status clause is added and every SA of the account is considered.
		if (!isBlankOrNull(saStr)) {
			qryBuff.append(" and sa.status in (" + saStr + ")");
		}
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", acctId);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");
		// Sorting by start date newest first makes the first qualifying row the latest SA. The
		// loop below relies on this order.
		qry.orderBy("startDttm", -1);
		List<QueryResultRow> saList = qry.list();
		logger.info("*** sa List size ***" + saList.size() + "Accont Id*****");
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSaId = null;
		QueryResultRow qRow = null;
		if (saList.size() > 0) {
			Iterator<QueryResultRow> saIterater = saList.iterator();
			while (saIterater.hasNext()) {
				qRow = saIterater.next();
				saId = (ServiceAgreement_Id) qRow.get("saId");
				String serviceTypeId = ((ServiceAgreement) saId.getEntity()).getServiceAgreementType().getServiceType().getId().getIdValue();
				// The service type id is trimmed before comparing with "E", so a padded id still
				// matches.
				String serviceTypeIdTrim = serviceTypeId.trim();
				// Check to see if the SA is ELEC type & MasterSA.
				if ("E".equals(serviceTypeIdTrim) && isMasterServiceAgreement(saId)) {
					eligibleSaId = saId;
					// Stop at the first match. Because of the descending order, any later rows
					// started no later than this one.
					break;
				}
			}
		}

		logger.info("******* Eligible Latest Stop SA id ***" + eligibleSaId + "Accont Id*****" + acctId);
		// Null when the account has no SA that passes both the status filter and the type check.
		return eligibleSaId;

	}

	/*
	 * Input:
	 * 		accountId - accountId
	 *     	saList - List<ServiceAgreementStatusLookup>
	 * output:
	 * 		List<ServiceAgreement_Id> where ServiceType.sa is ELEC  and SA Status is List<ServiceAgreementStatusLookup>
	 * Description:
	 *       Take accountId on the input and get the latest List<ServiceAgreement_Id> associated to this account.
	 */
	public List<ServiceAgreement_Id> getLatestEligibleSAList(Account_Id acctId, List<ServiceAgreementStatusLookup> lSAs) {

		logger.info(
				"------ Getting eligible Service Agreement List for this account via getLatestEligibleSAList() method--------");
		String saStr = null;
		if (notNull(lSAs))
			saStr = splitSAListToStringSA(lSAs);
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		if (!isBlankOrNull(saStr)) {
			qryBuff.append(" and sa.status in (" + saStr + ")");
		}
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", acctId);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");
		qry.orderBy("startDttm", -1);
		List<QueryResultRow> saList = qry.list();
		logger.info("*** sa List size ***");
		ServiceAgreement_Id saId = null;
		List<ServiceAgreement_Id> eligibleSaIdList = new ArrayList<ServiceAgreement_Id>();
		QueryResultRow qRow = null;
		if (saList.size() > 0) {
			Iterator<QueryResultRow> saIterater = saList.iterator();
			while (saIterater.hasNext()) {
				qRow = saIterater.next();
				saId = (ServiceAgreement_Id) qRow.get("saId");
				String serviceTypeId = ((ServiceAgreement) saId.getEntity()).getServiceAgreementType().getServiceType().getId().getIdValue();
				String serviceTypeIdTrim = serviceTypeId.trim();
				// Check to see if the SA is ELEC type & MasterSA.
				if ("E".equals(serviceTypeIdTrim) && isMasterServiceAgreement(saId)) {
					// Every match is kept, newest start date first. The result is empty, never
					// null, when nothing qualifies.
					eligibleSaIdList.add(saId);
				}
			}
		}

		logger.info("******* Eligible Latest Stop SA id ***" + eligibleSaIdList + "Accont Id*****" + acctId);
		return eligibleSaIdList;

	}

	/*
	 * Input - List<ServiceAgreementStatusLookup> lSAs
	 * Output- String (Sa status seperated by Comman)
	 * Description- coverts a list <ServiceAgreementStatusLookup> to String
	 * Status' seperated by comma
	 */
	public String splitSAListToStringSA(List<ServiceAgreementStatusLookup> lSAs) {

		// Each status adds its quoted code and a comma. For example, [active, stopped] builds
		// "'20','40',". A repeated status repeats its code, which the IN list tolerates.
		StringBuilder strSa = new StringBuilder();
		for (ServiceAgreementStatusLookup sa : lSAs) {
			if (sa.isActive()) {
				strSa = strSa.append("'20',");
			}
			if (sa.isStopped()) {
				strSa = strSa.append("'40',");
			}
			if (sa.isPendingStart()) {
				strSa = strSa.append("'10',");
			}
			if (sa.isPendingStop()) {
				strSa = strSa.append("'30',");
			}
			if (sa.isClosed()) {
				strSa = strSa.append("'60',");
			}
			if (sa.isReactivated()) {
				strSa = strSa.append("'50',");
			}
			if (sa.isIncomplete()) {
				strSa = strSa.append("'05',");
			}
		}
		// No status matched: no filter
		if (strSa.length() == 0) {
			return "";
		}
		// Drops the trailing comma, so "'20','40'," becomes "'20','40'". The empty case has
		// already returned, so the length here is at least 5.
		String saStr = strSa.substring(0, strSa.length() - 1);
		logger.debug("Method @covertListToStringArray : sa's" + saStr);
		return saStr;
	}

	/*
	 * Input - SA id
	 * Output- Final bill Id of the SA input
	 * Description- Takes an SA and gets the final bill id of that sa and returns to caller
	 */
	public Bill_Id fetchFinalBill(ServiceAgreement_Id saId) {
		Bill_Id billId = null;
		// A final bill is a complete bill holding a closing bill segment of this SA.
		Query<QueryResultRow> bsQuery = createQuery(" from Bill bill "
				+ " where bill.id in (select bs.billId from BillSegment bs "
				+ " where bs.serviceAgreement=:saId " + " and bs.isClosingBillSegment=:closingBS )"
				+ " and bill.billStatus=:billStatus");

		bsQuery.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
		bsQuery.bindBoolean("closingBS", Bool.TRUE);
		bsQuery.bindEntity("saId", saId.getEntity());
		bsQuery.addResult("id", "bill.id");
		bsQuery.addResult("billDate", "bill.billDate");
		// Newest bill date first, so the first row is the latest final bill.
		bsQuery.orderBy("billDate", -1);

		// check if Final bill exists or not if not return null
		if (bsQuery.listSize() == 0) {
			// Null tells the caller the SA has no complete final bill.
			return null;
		} else if (bsQuery.listSize() > 0) {
			QueryResultRow bQuery = bsQuery.firstRow();
			billId = (Bill_Id) bQuery.getId("id", Bill.class);
		}

		return billId;
	}

}
