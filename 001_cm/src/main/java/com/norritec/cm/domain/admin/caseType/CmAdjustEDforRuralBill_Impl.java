/*
 * Runs at bill completion to post an ED adjustment on the account's ED agreement, capped by a
 * balance stored on that agreement. setBillData must be called first because invoke reads the bill
 * from billData, and bills made by an off-cycle generator are skipped. getLastBill scans the
 * bill's segments to set the utility and ED segment fields, and getPreviousBillAmount sums the
 * RC_SEQ calculation lines of the utility segment. invoke then posts the smaller of that sum and
 * the EDREMAMT characteristic, and lowers EDREMAMT by what it posted. The ADJ_TYPE and
 * AMT_POSITIVE_NEGATIVE soft parameters give the adjustment type and its sign.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillCalculationLine;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeaderBillCalculationLines;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeaders;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmAdjustEDforRuralBill_Impl extends
		CmAdjustEDforRuralBill_Gen implements
		CustomerClassBillCompletionAlgorithmSpot {

	BillData billData = null;

	public static Logger logger = LoggerFactory
			.getLogger(CmAdjustEDforRuralBill_Impl.class);

	CCBUtils ccbUtils = new CCBUtils();

	String account = null;

	Account accountId = null;

	/**
	 * These four fields are written only by getLastBill and only on a match, so each stays null
	 * when the bill has no segment of that kind.
	 */
	BillSegment utilityBseg = null;

	ServiceAgreement utlitysa = null;

	BillSegment edBseg = null;

	ServiceAgreement edSa = null;

	public Bool getAllowBillReopen() {
		return null;
	}

	public BillData getBillData() {
		return billData;
	}

	public void setAccountingDate(Date paramDate) {
	}

	public void setBillData(BillData paramBillData) {
		billData = paramBillData;
	}

	public void setBillDate(Date paramDate) {
	}

	public void setCurrency(Currency paramCurrency) {
	}

	/**
	 * For a bill that was not created by an off-cycle bill generator, sums the
	 * ED amount of the utility bill segment and posts an adjustment on the ED
	 * SA, limited by the remaining amount held in the EDREMAMT characteristic,
	 * which is reduced accordingly.
	 */
	public void invoke() {
		logger.info("Inside invoke method******");

		account = billData.getBillDTO().fetchAccount().getId().getIdValue();

		accountId = billData.getBillDTO().fetchAccount();

		CharacteristicType chartype = new CharacteristicType_Id(
				"CMSTCD").getEntity();

		logger.info("account*****" + account);

		BigDecimal amountNeedToPost = BigDecimal.ZERO;

		Bill bill = billData.getBillDTO().getEntity();

		Money edAmt = Money.ZERO;

		// Only a bill whose trimmed off-cycle generator id is empty or null is processed; for any
		// other bill every step below is skipped.
		if (StringUtilities.isEmptyOrNull(bill.getOffCycleBillGeneratorId()
				.trim())) {

			getLastBill(bill);

			if (notNull(utilityBseg)) {
				edAmt = getPreviousBillAmount(utilityBseg);
			}

			// Nothing is posted unless the summed ED amount is strictly positive; a sum of zero or
			// below ends processing here.
			if (edAmt.getAmount().compareTo(BigDecimal.ZERO) == 1) {
				if (notNull(edSa)) {// if SA contain ED SA then only check char
					// value

					CharacteristicType migratedEDAmountType = new CharacteristicType_Id(
							"EDREMAMT").getEntity();

					String migratedEDAmount = ccbUtils
							.getServiceAgreementCharacteristicValue(edSa,
									migratedEDAmountType);

					// An empty or missing EDREMAMT value means there is no remaining balance, so
					// no adjustment is made; a value of zero or below also stops at the next test.
					if (!StringUtilities.isEmptyOrNull(migratedEDAmount)) {

						if (new BigDecimal(migratedEDAmount)
								.compareTo(BigDecimal.ZERO) == 1) {

							
							// When the bill's ED amount covers the whole remaining balance, the
							// balance itself is posted and EDREMAMT is set to 0; for example, a
							// bill amount of 50 and a balance of 30 posts 30 and leaves 0.
							if (edAmt.getAmount().compareTo(new BigDecimal(migratedEDAmount)) >= 0) {
								// char amount not greater than bill amount:
								// post the whole char amount

								amountNeedToPost = new BigDecimal(migratedEDAmount);

								logger.info("amountNeedToPost bill amount is greater>>>>>" + amountNeedToPost);
								logger.info("char amount>>>>>" + migratedEDAmount);
								logger.info("bill amount>>>>>" + edAmt);
								
								// Any AMT_POSITIVE_NEGATIVE value other than P, in any letter
								// case, posts the amount negated; for example, 30 becomes -30.
								if (!(getAmtPositiveNegative().trim()
										.equalsIgnoreCase("P"))) {
									amountNeedToPost = amountNeedToPost
									.negate();
								}

								ccbUtils.createAdjustment(edSa.getId()
										.getIdValue(), getAdjType().trim(),
										amountNeedToPost.toString());

								// after adjustment is created set value to
								// '0'.

								ccbUtils.updateServiceAgreementCharVal(edSa,
										migratedEDAmountType, "0");

							} 
							
							// Both tests compare against the unchanged characteristic string, so
							// exactly one branch runs. Here the balance exceeds the bill amount: a
							// bill amount of 50 and a balance of 120 posts 50 and stores 120 - 50
							// = 70.00 back in EDREMAMT.
							if((edAmt.getAmount()
									.compareTo(new BigDecimal(migratedEDAmount)) == -1) ){
								// char amount greater than bill amount:
								// post the bill amount
								
								amountNeedToPost = edAmt.getAmount();
								
								logger.info("amountNeedToPost bill amount is less>>>>>" + amountNeedToPost);
								logger.info("char amount>>>>>" + migratedEDAmount);
								logger.info("bill amount>>>>>" + edAmt);
								
								if (!(getAmtPositiveNegative().trim()
										.equalsIgnoreCase("P"))) {
									amountNeedToPost = amountNeedToPost
									.negate();
								}

								ccbUtils.createAdjustment(edSa.getId()
										.getIdValue(), getAdjType().trim(),
										amountNeedToPost.toString());
								
								// after adjustment is created set value to
								// char amount minus bill amount.

								BigDecimal charValue = new BigDecimal(
										migratedEDAmount).subtract(
												edAmt.getAmount()).setScale(2);

								ccbUtils.updateServiceAgreementCharVal(edSa,
										migratedEDAmountType, charValue.toString());
								
							}
							
							

						}

					}

				}

			}
		}
		logger.info("end of code>>>>>>");
	}

	private void getLastBill(Bill bill) {

		BillSegment latestBillSeg = null;

		// Reads every segment of the given bill together with its end date, so that the rows can
		// be ordered by end date.
		Query<QueryResultRow> caseQuery = createQuery(" from BillSegment bseg where bseg.billId=:bill ");

		caseQuery.bindEntity("bill", (SimpleKeyedBusinessEntity) bill);

		caseQuery.addResult("endDate", "bseg.endDate");
		caseQuery.addResult("billSeg", "bseg");

		// Rows come back in end-date order with direction -1. Every row is visited and each match
		// overwrites the field, so the segment kept is the last match in this order.
		caseQuery.orderBy("endDate", -1);

		List<QueryResultRow> bsegIdResultRows = caseQuery.list();

		if (notNull(bsegIdResultRows)) {
			for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {

				latestBillSeg = (BillSegment) bsegIdResultRow.get("billSeg");

				logger.info("fectched bseg id is " + latestBillSeg);

				ServiceAgreement sa = latestBillSeg.getServiceAgreement();

				ServiceAgreementType satype = sa.getServiceAgreementType();
				logger.info("fecthed sa type is " + satype);

				// Service type E, compared exactly after trimming, marks the utility segment whose
				// calculation lines give the ED amount.
				if (satype.getServiceType().getId().getIdValue().trim()
						.equals("E")) {
					logger.info("**** VALID");
					utilityBseg = latestBillSeg;
					utlitysa = utilityBseg.getServiceAgreement();
					logger.info("utlitysa" + utlitysa);
				}

				// A segment whose SA type is one of these four codes, ignoring case, becomes the
				// ED segment; a single segment can set both the utility and the ED fields.
				if (satype.getId().getSaType().trim()
						.equalsIgnoreCase("PV-EDC")
						|| satype.getId().getSaType().trim()
								.equalsIgnoreCase("PU-EDC")
						|| satype.getId().getSaType().trim()
								.equalsIgnoreCase("MV-EDC")
						|| satype.getId().getSaType().trim()
								.equalsIgnoreCase("DV-EDC")) {

					edBseg = latestBillSeg;
					edSa = edBseg.getServiceAgreement();

				}

			}
		}

	}

	// Method to Pick the amount from current bill
	private Money getPreviousBillAmount(BillSegment bseg) {
		Money edAmount = Money.ZERO;

		BillSegmentCalculationHeaders calc = bseg.getCalculationHeaders();

		List<BillSegmentCalculationHeader> bsegCalcList = new ArrayList<BillSegmentCalculationHeader>();

		for (BillSegmentCalculationHeader bsegCalc : calc) {

			bsegCalcList.add(bsegCalc);

			BillSegmentCalculationHeaderBillCalculationLines calLineData = bsegCalc
					.getBillCalculationLines();

			Set<BillCalculationLine> calLines = calLineData.asSet();

			Iterator<BillCalculationLine> itr = calLines.iterator();
			while (itr.hasNext()) {

				BillCalculationLine billData = itr.next();

				// RC_SEQ is parsed for each line, and a non-integer parameter throws
				// NumberFormatException. Only lines with that RC sequence are summed, across all
				// calculation headers; for example, two such lines of 12.50 and 7.50 give 20.00.
				BigInteger rcSeq = new BigInteger(getRcSeq().trim());

				if (billData.getRcSequence().equals(rcSeq)) {

					edAmount = edAmount.add(billData.getCalculatedAmount());
				}

			}

		}

		return edAmount;

	}

}
