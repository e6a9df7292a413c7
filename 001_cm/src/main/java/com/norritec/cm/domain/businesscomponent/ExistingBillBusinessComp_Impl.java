/*
 * Decides whether a new bill should be produced for an account in the month of a given bill date.
 * Both public methods bound the month from day 1 to its last day and query the account's bill
 * segments whose end date falls in that range. Only the first row of the result is judged, by bill
 * status and segment status. generateBillOrNot limits segments to the agreement found by
 * getActiveUtilitySa and answers false when none is found. generateHVBillOrNot does the same
 * lookup but queries every segment of the account, and for both methods no rows means a bill may
 * be generated.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class ExistingBillBusinessComp_Impl extends GenericBusinessComponent implements ExistingBillBusinessComp {

	public static Logger logger = LoggerFactory.getLogger(ExistingBillBusinessComp_Impl.class);

	/**
	 * This method gets SA of the account and its bill detail. If there is a
	 * bill, its status determines whether to bill or not
	 */
	public boolean generateBillOrNot(Account account, Date billdate) {
		// Starts false, so a missing agreement, a null first row, or a bill status that is neither
		// complete nor pending all return false.
		boolean isGenerateBill = false;

		// First and last day of the bill date's month
		Date fromDate = new Date(billdate.getYear(), billdate.getMonthValue(), 1);
		// Last day of the same month: a bill date in a 30-day month gives day 30. Both bounds are
		// inclusive in the query, so segments ending on day 1 or on this day are matched.
		Date toDate = new Date(billdate.getYear(), billdate.getMonthValue(), billdate.getMonthValue().getDaysInMonth());

		// Null unless the account has an active, pending-stop or reactivated agreement in its
		// division whose type has service type E; when nothing matches, the lookup also records a
		// warning.
		ServiceAgreement sa = getActiveUtilitySa(account);

		if (!(notNull(sa))) {
			logger.warn(
					" No Valid Service Agreement Exists for account : " + account.getId().toString());
			logger.warn(" Because of No Valid SA bill can`t be generated");
		} else {

			StringBuilder getBillInfo = new StringBuilder();
			// Returns one row per segment of this account and agreement that ends inside the
			// month, so a bill with two such segments yields two rows.
			getBillInfo.append("	from Bill bill , BillSegment bSeg"
					+ "	where bill.account = :account" + "	and bill.id = bSeg.billId"
					+ "	and bSeg.serviceAgreement = :serviceAgreement"
					+ "	and bSeg.endDate >= :fromBillDate and bSeg.endDate <= :toBillDate");

			Query<QueryResultRow> q = createQuery(getBillInfo.toString());
			q.bindId("account", (StringId) account.getId());
			q.bindId("serviceAgreement", (StringId) sa.getId());
			q.bindDate("fromBillDate", fromDate);
			q.bindDate("toBillDate", toDate);
			q.addResult("billStatus", "bill.billStatus");
			q.addResult("billSegmentStatus", "bSeg.billSegmentStatus");
			q.addResult("billDate", "bill.billDate");
			// Rows are sorted on the bill date alias with direction -1, and only firstRow is
			// examined below, so the decision rests on the bill first in that order.
			q.orderBy("billDate", -1);

			logger.info("Bill Size : " + q.listSize());

			if (q.listSize() > 0) {
				QueryResultRow resultRowbillSeg = q.firstRow();
				if (notNull(resultRowbillSeg)) {
					BillStatusLookup billStatus = (BillStatusLookup) resultRowbillSeg.get("billStatus");
					BillSegmentStatusLookup billSegmentStatus = (BillSegmentStatusLookup) resultRowbillSeg
							.get("billSegmentStatus");

					logger.info(" Existing Bill Status : " + billStatus);
					logger.info(" Existing Bill Segment Status : " + billSegmentStatus);

					// Only a complete bill with a canceled segment permits billing: COMPLETE with
					// CANCELED gives true, COMPLETE with any other segment status gives false, and
					// PENDING gives false whatever the segment.
					if (billStatus.equals(BillStatusLookup.constants.COMPLETE)) {
						if (billSegmentStatus.equals(BillSegmentStatusLookup.constants.CANCELED)) {
							isGenerateBill = true;
						} else {
							isGenerateBill = false;
						}
					} else if (billStatus.equals(BillStatusLookup.constants.PENDING)) {
						isGenerateBill = false;
					}
				}
			} else {
				// No segment for this agreement ended in the month, so billing goes ahead.
				isGenerateBill = true;
			}
		}
		return isGenerateBill;
	}

	/**
	 * This method gets the bill detail of the account. If there is bill,
	 * its status determines whether to bill or not
	 */
	public boolean generateHVBillOrNot(Account account, Date billdate) {
		boolean isGenerateBill = false;

		// First and last day of the bill date's month
		Date fromDate = new Date(billdate.getYear(), billdate.getMonthValue(), 1);
		// Same month bounds as in generateBillOrNot, with the same inclusive comparisons.
		Date toDate = new Date(billdate.getYear(), billdate.getMonthValue(), billdate.getMonthValue().getDaysInMonth());

		// Looks up the agreement, which adds a warning when none matches, but the result does not
		// restrict the query below.
		getActiveUtilitySa(account);

		StringBuilder getBillInfo = new StringBuilder();
		// Unlike generateBillOrNot there is no agreement filter, so a segment of any agreement on
		// the account that ends in the month can decide the answer.
		getBillInfo.append("	from Bill bill , BillSegment bSeg" + "	where bill.account = :account"
				+ "	and bill.id = bSeg.billId" + "	and bSeg.endDate >= :fromBillDate and bSeg.endDate <= :toBillDate");

		Query<QueryResultRow> q = createQuery(getBillInfo.toString());
		q.bindId("account", (StringId) account.getId());
		q.bindDate("fromBillDate", fromDate);
		q.bindDate("toBillDate", toDate);
		q.addResult("billStatus", "bill.billStatus");
		q.addResult("billSegmentStatus", "bSeg.billSegmentStatus");
		q.addResult("billDate", "bill.billDate");
		q.orderBy("billDate", -1);

		logger.info("Bill Size : " + q.listSize());

		if (q.listSize() > 0) {
			QueryResultRow resultRowbillSeg = q.firstRow();
			if (notNull(resultRowbillSeg)) {
				BillStatusLookup billStatus = (BillStatusLookup) resultRowbillSeg.get("billStatus");
				BillSegmentStatusLookup billSegmentStatus = (BillSegmentStatusLookup) resultRowbillSeg
						.get("billSegmentStatus");

				logger.info(" Existing Bill Status : " + billStatus);
				logger.info(" Existing Bill Segment Status : " + billSegmentStatus);

				if (billStatus.equals(BillStatusLookup.constants.COMPLETE)) {
					if (billSegmentStatus.equals(BillSegmentStatusLookup.constants.CANCELED)) {
						isGenerateBill = true;
					} else {
						isGenerateBill = false;
					}
				} else if (billStatus.equals(BillStatusLookup.constants.PENDING)) {
					isGenerateBill = false;
				}
			}
		} else {
			isGenerateBill = true;
		}

		return isGenerateBill;
	}

	/**
	 * Method to extract utility active service agreement
	 * 
	 * @param account
	 * @return the first active utility service agreement, or null
	 */
	private ServiceAgreement getActiveUtilitySa(Account account) {

		ServiceAgreement sa = null;
		// Joins each agreement to its type by type code and keeps those in the account's division
		// with service type E and one of three statuses; each row is an array whose first element
		// is the agreement.
		Query<Object[]> extractServiceAgreement = createQuery(
				"		from ServiceAgreement sa, ServiceAgreementType sat " + "	where sa.account=:account "
						+ "	and sa.serviceAgreementType.id.division=:division "
						+ "		and sat.id.saType=sa.serviceAgreementType.id.saType "
						+ "	and sat.serviceType=:serviceType  " + "	and sa.status in (:saStatus1, :saStatus2, :saStatus3) ");

		extractServiceAgreement.bindEntity("account", account);
		extractServiceAgreement.bindId("division", account.getDivisionId());
		extractServiceAgreement.bindEntity("serviceType", new ServiceType_Id("E").getEntity());
		extractServiceAgreement.bindLookup("saStatus1", ServiceAgreementStatusLookup.constants.ACTIVE);
		extractServiceAgreement.bindLookup("saStatus2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		extractServiceAgreement.bindLookup("saStatus3", ServiceAgreementStatusLookup.constants.REACTIVATED);

		List<Object[]> saSatList = extractServiceAgreement.list();

		// A null list skips both branches and returns null without a warning.
		if (notNull(extractServiceAgreement.list())) {

			if (saSatList.isEmpty()) {
				addWarning(MessageRepository.noUtilitySaActive(account.getId().getIdValue()));

			} else if (saSatList.size() == 0) {
				addWarning(MessageRepository.noUtilitySaActive(account.getId().getIdValue()));
			} else {
				// No ordering is given, so with several matches the agreement returned is
				// whichever the query lists first.
				sa = (ServiceAgreement) saSatList.get(0)[0];
			}
		}
		return sa; 
	}
}
