/*
 * Validation that, only for cases whose supply type appears in a configured list, adds an error
 * when a relevant date falls before a fixed cutoff date. setCase must run before invoke, which
 * takes the account and the supply type from the case. With an SA id on the case, that SA's start
 * date is checked. Without one, the account's SA is found through CCBUtils, and the end date of
 * its latest frozen bill segment is checked. Each path reports its own message, and dates are
 * compared as java.util.Date values parsed from yyyy-MM-dd strings.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

public class CmChkSaStartDt_Impl extends CmChkSaStartDt_Gen implements
		EnterStatusAlgorithmSpot {
	
	/**
	 * Case being validated; invoke reads its account and characteristics.
	 */
	ToDoCase toDoCase = null;
	
	CCBUtils ccbUtils = null;
	
	String newSAId = null;
	
	Account_Id accountId = null;
	
	String supplyTypeFromCase = null;
	
	String[] supplyTypeListParam = null;
	
	/**
	 * Set when the case supply type equals a listed value; it gates the whole check.
	 */
	boolean isSupplyTypeMatch = false;
	
	Date saStartDate = null;
	
	
	/**
	 * Extra SQL condition passed to CCBUtils.getSAId that limits the SA lookup to the listed
	 * status flag values.
	 */
	private static final String sqQueryCon = "and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";

	private static Logger logger = LoggerFactory
			.getLogger(CmChkSaStartDt_Impl.class);

	public CmChkSaStartDt_Impl() {
	}

	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {

		// A new helper for each invoke; it reads case characteristic values and finds the
		// account's SA.
		this.ccbUtils = new CCBUtils();

		this.accountId = this.toDoCase.getAccountId();

		// The trimmed case value is compared, ignoring case, against each list entry as split. An
		// unset supply type characteristic type reads as a case without the value.
		this.supplyTypeFromCase = notNull(getNewSupplyType()) ? this.ccbUtils.getCaseCharVal(getNewSupplyType(),
				this.toDoCase).trim() : "";

		logger.info("supplyTypeFromCase >>>>>>>>>>>>>>>> " + this.supplyTypeFromCase);

		// Fixed cutoff for both paths; a date strictly before it adds an error.
		java.util.Date fromDateUtil = dateConversion("2017-12-09");

		logger.info("fromDateUtil >>>>> " + fromDateUtil);

		// An unset list matches no supply type, so the check is not applied.
		this.supplyTypeListParam = notNull(getSupplyTypeList()) ? getSupplyTypeList().split(",") : new String[0];

		for (int i = 0; i < this.supplyTypeListParam.length; i++) {

			// With a list such as "A, B", the second entry keeps its leading space, so it never
			// equals the trimmed case value "B".
			if (this.supplyTypeFromCase.equalsIgnoreCase(this.supplyTypeListParam[i])) {

				this.isSupplyTypeMatch = true;
				break;
			}

		}

		if (this.isSupplyTypeMatch) {

			logger.info("If supply Type matched >>>> ");

			// Unlike the supply type, this value is not trimmed, so a value made only of spaces
			// takes the SA-id branch rather than the lookup.
			this.newSAId = notNull(getNewSaId()) ? this.ccbUtils.getCaseCharVal(getNewSaId(), this.toDoCase) : "";

			logger.info("SA id from case char >>>>>> " + this.newSAId);

			// no SA on the case (or no new SA id characteristic type): check the latest frozen bill
			// segment end date of the account's SA
			if (this.newSAId.equalsIgnoreCase("")) {

				// Picks the account's SA through the helper, limited by the status condition
				// above.
				this.newSAId = this.ccbUtils
						.getSAId(this.accountId.getEntity(), sqQueryCon);
				logger.info("New SA ID from main query >>> " + this.newSAId);

				Date endDate = getEndDate(new ServiceAgreement_Id(this.newSAId).getEntity());

				logger.info("Befor Conversion >>>>>>>> " + endDate);

				// An SA without a frozen bill segment has no end date, so no check runs.
				if (isNull(endDate)) {
					return;
				}

				// The framework date's parts are rebuilt into a yyyy-MM-dd string so it goes
				// through the same parser as the cutoff.
				int year = endDate.getYear();

				int month = endDate.getMonth();

				int day = endDate.getDay();

				String formatEndDate = year + "-" + convertDigit(month) + "-" + convertDigit(day);

				java.util.Date endDateUtil = dateConversion(formatEndDate);

				logger.info(" endDateUtil >>>>   " + endDateUtil);

				// The comparison is strict, so an end date equal to the cutoff passes.
				if (endDateUtil.compareTo(fromDateUtil) < 0) {

					logger.info("Bill date is less than 9-Dec-2017");

					this.addError(MessageRepository.invalidSaStartDt());

				}

			} else {

				// An SA id from the case that does not resolve to an entity skips the check
				// without an error.
				ServiceAgreement newSa = new ServiceAgreement_Id(this.newSAId).getEntity();

				if (notNull(newSa)) {

					this.saStartDate = newSa.getStartDate();

					logger.info("Before SA start Date >>>>  " + this.saStartDate);

					int year = this.saStartDate.getYear();

					int month = this.saStartDate.getMonth();

					int day = this.saStartDate.getDay();

					// convertDigit pads month and day so the string matches the yyyy-MM-dd
					// pattern.
					String formatStartDate = year + "-" + convertDigit(month) + "-" + convertDigit(day);

					java.util.Date startDateUtil = dateConversion(formatStartDate);

					logger.info(" endDateUtil >>>>   " + startDateUtil);

					// Same strict comparison, applied to the SA start date with its own message.
					if (startDateUtil.compareTo(fromDateUtil) < 0) {

						logger.info("SA start date is less than 9-Dec-2017");

						addError(MessageRepository.invalidSaStartBillDt());
					}
				}
			}
		}
	}

	// End date of the SA's latest frozen bill segment, or null if there is none.
	@SuppressWarnings("unchecked")
	private Date getEndDate(ServiceAgreement sa1) {

		Date endDate = null;

		// Frozen segments of the SA are ordered by end date descending, so the first row carries
		// the latest end date.
		Query<QueryResultRow> extractLatestBillSegment = createQuery(" from BillSegment bseg "
				+ " where bseg.billSegmentStatus=:bsegStatus "
				+ " and bseg.serviceAgreement=:sa ");

		extractLatestBillSegment.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		extractLatestBillSegment.bindEntity("sa", (SimpleKeyedBusinessEntity) sa1);

		extractLatestBillSegment.addResult("bsegId", "bseg.id");
		extractLatestBillSegment.addResult("bsegEndDt", "bseg.endDate");
		extractLatestBillSegment.orderBy("bsegEndDt", -1);

		List<QueryResultRow> bsegIdResultRows = extractLatestBillSegment.list();

		BillSegment bseg = null;

		// A null or empty result leaves endDate null, which makes invoke skip the check.
		if ((notNull(bsegIdResultRows)) && (bsegIdResultRows.size() > 0)) {
			
			Iterator iterator = bsegIdResultRows.iterator();
			if (iterator.hasNext()) {
				
				QueryResultRow bsegIdResultRow = (QueryResultRow) iterator.next();
				// Only the first row is read; the rest are ignored.
				bseg = (BillSegment) ((BillSegment_Id) (bsegIdResultRow.get("bsegId"))).getEntity();
			}
			
			endDate = bseg.getEndDate();

			logger.info("End Date >>>>> " + endDate);
		}

		return endDate;
	}

	/**
	 * Parses yyyy-MM-dd with a new formatter on each call; on a parse failure it prints the stack
	 * trace and returns null.
	 */
	private java.util.Date dateConversion(String dateStr) {

		java.util.Date compDate = null;

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			compDate = format.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return compDate;
	}

	/**
	 * Left-pads a one-digit number with a zero so the parts form yyyy-MM-dd; for example, 7 gives
	 * 07 and 12 stays 12.
	 */
	private String convertDigit(int digit) {

		String digitStr = Integer.toString(digit);

		String doubleDigit = null;

		if ((notNull(digitStr)) && (digitStr.length() == 1)) {

			doubleDigit = "0" + digitStr;

		} else {

			doubleDigit = digitStr;
		}

		logger.info("Digit Conversion >>>>>>> " + doubleDigit);

		return doubleDigit;

	}

}
