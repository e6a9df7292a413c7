/*
 * Bill-completion check that adds an error when an account with exactly one frozen bill segment
 * gets a bill spanning under 15 days. invoke first lists frozen segments on the bill's account
 * whose SA type codes contain neither DEP nor BLL. Only if that list has one entry does it find
 * the earliest segment start and latest segment end on this bill, under the same SA type filter,
 * and compare the span with 15 days. setBillData must run before invoke; the other setters store
 * nothing.
 */
package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.MessageRepository;

public class CM_FirstBillBeforeFifteenDays_Impl extends CM_FirstBillBeforeFifteenDays_Gen
		implements CustomerClassBillCompletionAlgorithmSpot {
	private BillData billData;
	private ServiceAgreement_Id saId;
	private int flag;
	private PreparedStatement selectStartDate;
	private PreparedStatement selectEndDate;
	private String currentbsId;
	private BillSegment_Id bs_Id;
	private String firstbsId;
	private BigDecimal bdec;

	public CM_FirstBillBeforeFifteenDays_Impl() {
		super();
	}

	@Override
	public Bool getAllowBillReopen() {
		// Returns TRUE on every call, whatever invoke found.
		return Bool.TRUE;
	}

	@Override
	public BillData getBillData() {
		return this.billData;
	}

	@Override
	public void setAccountingDate(Date arg0) {
	}

	@Override
	public void setBillData(BillData arg0) {
		this.billData = arg0;
	}

	@Override
	public void setBillDate(Date arg0) {
	}

	@Override
	public void setCurrency(Currency arg0) {
	}

	@Override
	public void invoke() {

		// Checking whether the account has bill segments in frozen state
		Query bsegQuery = createQuery(
				" from BillSegment bseg,ServiceAgreement sa  where sa.serviceAgreementType.id.saType not like '%DEP%'   and sa.serviceAgreementType.id.saType not like '%BLL%'   and bseg.serviceAgreement = sa.id  and sa.account = :acctId  and bseg.billSegmentStatus=:statusFlag ");
		// The account comes from the bill DTO held in billData, so setBillData must have run
		// first.
		bsegQuery.bindEntity("acctId", (SimpleKeyedBusinessEntity) billData.getBillDTO().fetchAccount());
		bsegQuery.bindLookup("statusFlag",
				BillSegmentStatusLookup.constants.FROZEN);

		bsegQuery.addResult("bsegId", "bseg.id");

		// Exactly one: with no frozen segments, or with two or more, the span check is skipped, so
		// an account with two frozen segments never gets this error.
		if (bsegQuery.list().size() == 1) {
			Date stDate = null;
			Date enDate = null;

			// Getting min start date and max end date from the bill's segments
			Query startDate = createQuery(
					" from BillSegment bseg,ServiceAgreement sa  where bseg.billId =:billid  and bseg.serviceAgreement = sa.id  and sa.serviceAgreementType.id.saType not like '%BLL%'  and sa.serviceAgreementType.id.saType not like '%DEP%' ");
			// Unlike the first query, this binds the bill entity itself, so the dates come only
			// from this bill's segments.
			startDate.bindEntity("billid", (SimpleKeyedBusinessEntity) billData.getBillDTO().getEntity());
			startDate.addResult("stDate", "min(bseg.startDate)");
			if (startDate.listSize() > 0) {
				// firstRow is cast straight to Date because the query has a single result column.
				stDate = (Date) startDate.firstRow();
			}

			Query endDate = createQuery(
					" from BillSegment bseg,ServiceAgreement sa  where bseg.billId =:billid  and bseg.serviceAgreement = sa.id  and sa.serviceAgreementType.id.saType not like '%BLL%'  and sa.serviceAgreementType.id.saType not like '%DEP%' ");
			endDate.bindEntity("billid", (SimpleKeyedBusinessEntity) billData.getBillDTO().getEntity());
			endDate.addResult("endDate", "max(bseg.endDate)");
			if (endDate.listSize() > 0) {
				enDate = (Date) endDate.firstRow();
			}
			// Example: earliest start on day 1 and latest end on day 10 give 9 total days, under
			// 15, so the error is added; a span of 15 days or more passes, and a null date adds
			// nothing.
			if (notNull(stDate) && notNull(enDate) && (enDate.difference(stDate).getTotalDays() < 15)) {
				this.addError(MessageRepository.firstBillBefore15Days());

			}

		}
	}
}
