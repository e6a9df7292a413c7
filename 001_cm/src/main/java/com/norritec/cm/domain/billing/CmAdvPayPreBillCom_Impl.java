/*
 * Before a bill completes, adds an adjustment to the account's utility SA when the account's
 * CM_ADPAY characteristic is "Y". setAccount, setBill and setBillDate must run before invoke,
 * because invoke and calculateRoi read the fields they set. invoke skips off-cycle bills and bills
 * with no premise segment. Otherwise it takes the rate from the BILL_FACTOR parameter and the
 * month count from the segment. It then sums the current balances of the excess-credit SAs, the
 * utility SA and the surcharge SA, and passes the rounded product to CCBUtils.createAdjustment.
 * The other setters store nothing, and the three getters return null.
 */
package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillCompletionActionLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.preBillCompletion.CustomerClassPreBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This component can be used as CM PreBill Algorithm.
 */
public class CmAdvPayPreBillCom_Impl extends CmAdvPayPreBillCom_Gen implements
		CustomerClassPreBillCompletionAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmAdvPayPreBillCom_Impl.class);

	// Member Variable Intialization
	Account acct = null;
	/**
	 * Helper used here for the characteristic read, the utility SA lookup and adjustment creation.
	 */
	CCBUtils ccbutils = new CCBUtils();
	Bill bill = null;
	/**
	 * Set by setBillDate; calculateRoi binds it to choose the bill factor value in effect, so it
	 * must be set before invoke.
	 */
	Date billDate = null;

	/**
	 * @see CustomerClassPreBillCompletionAlgorithmSpot#getAllowReopeningOfBills()
	 */
	public Bool getAllowReopeningOfBills() {
		// Returns null, as do the completion-action and message getters below; the component never
		// assigns any of them.
		return null;
	}

	/**
	 * @see CustomerClassPreBillCompletionAlgorithmSpot#getBillCompletionAction()
	 */
	public BillCompletionActionLookup getBillCompletionAction() {
		return null;
	}

	/**
	 * @see CustomerClassPreBillCompletionAlgorithmSpot#getServerMessage()
	 */
	public ServerMessage getServerMessage() {
		return null;
	}

	/**
	 * Sets the account for the invocation.
	 */
	public void setAccount(Account newAccount) {
		// invoke reads the account id and characteristics from this field, not from the bill.
		acct = newAccount;
	}

	/**
	 * @see CustomerClassPreBillCompletionAlgorithmSpot#setAccountingDate(com.norritec.base.api.datatypes.Date)
	 */
	public void setAccountingDate(Date accountingDate) {
	}

	/**
	 * @see CustomerClassPreBillCompletionAlgorithmSpot#setAllowReopeningOfBills(com.norritec.base.api.datatypes.Bool)
	 */
	public void setAllowReopeningOfBills(Bool allowReopeningOfBills) {
	}

	/**
	 * Sets the bill for the invocation.
	 */
	public void setBill(Bill newBill) {
		// Supplies the off-cycle generator id and the bill id that invoke uses to find the
		// segment.
		bill = newBill;
	}

	/**
	 * @see CustomerClassPreBillCompletionAlgorithmSpot#setBillDate(com.norritec.base.api.datatypes.Date)
	 */
	public void setBillDate(Date billDate) {
		this.billDate = billDate;
	}

	/**
	 * @see CustomerClassPreBillCompletionAlgorithmSpot#setBillSegments(java.util.List<com.norritec.ccb.domain.billing.billSegment.entity.BillSegment>)
	 */
	public void setBillSegments(List<BillSegment> billSegments) {
		// nothing gets done here
	}

	/**
	 * @see CustomerClassPreBillCompletionAlgorithmSpot#setCreditNoteForBill(com.norritec.ccb.domain.billing.bill.entity.Bill)
	 */
	public void setCreditNoteForBill(Bill creditNoteForBill) {
	}

	/**
	 * @see CustomerClassPreBillCompletionAlgorithmSpot#invoke()
	 */
	public void invoke() {
		// Retrieve the Account
		Account_Id acctId = acct.getId();
		logger.info("***********Account id is*********" + acctId);
		// Soft parameter 0. The getter in CmAdvPayPreBillCom_Gen calls reportRequiredParameter
		// when it is null, and the code is then handed to calculateRoi.
		String billFactor = getBILL_FACTOR();
		logger.info("***********BillFactor is*********" + billFactor);

		String offCycleBillGenId = bill.getOffCycleBillGeneratorId().trim();

		// A blank off-cycle bill generator id means a regular bill, and only regular bills can
		// receive the adjustment.
		if (StringUtilities.isEmptyOrNull(offCycleBillGenId)) {

			BigDecimal divisor = new BigDecimal("1200");

			// Looked up before the energy-bill check, so the bill factor query runs even for bills
			// that then get no adjustment.
			BigDecimal interestRate = calculateRoi(billFactor);
			logger.info("***********Interest Rate is*********" + interestRate);

			String bsegId = getBsegId(bill.getId().getIdValue().trim());
			// The first segment that has a premise marks an energy bill; an empty id ends
			// processing with only a log line.
			if (!StringUtilities.isEmptyOrNull(bsegId)) {
				logger.info("<<<<<<<<<<<<<<<<<This is an Energy bill!!>>>>>>>>>>>>");
				// Zero when the segment has no 'FC' service quantity row, and that makes the
				// adjustment zero.
				BigDecimal noOfmonths = getNoOfMonths(bsegId);
				logger.info("***********No. of Months in BigDecimal is*********"
						+ noOfmonths);
				CharacteristicType_Id charTypId = new CharacteristicType_Id(
						"CM_ADPAY");
				CharacteristicType advPayCharTyp = charTypId.getEntity();

				String advPayflag = ccbutils.retrieveAccountCharacteristicValues(
						acct, advPayCharTyp).trim();
				logger.info("***********AdvancePay Flag is*********" + advPayflag);
				ServiceAgreement utilitySA = ccbutils.getUtilitySA(acctId);
				logger.info("***********UtilitySA id is*********" + utilitySA);
				// Advance Payment (Y)
				if (!StringUtilities.isEmptyOrNull(advPayflag)) {
					// Only "Y", in any letter case, goes on. A non-blank flag with another value,
					// such as "N", matches neither branch and creates nothing.
					if (advPayflag.equalsIgnoreCase("Y")) {

						logger.info("***********###AdvPayFlag is 'Y'###*********");
						List<String> exCreditSaIds = new ArrayList<>();
						exCreditSaIds = getSAIdList(acct);
						Iterator<String> exCreditSaIdItr = exCreditSaIds.iterator();
						String saIdStr = "";
						BigDecimal exCreditSaCrBal = new BigDecimal("0");
						BigDecimal sum = new BigDecimal("0");
						// Adds each excess-credit SA's current balance; an empty list leaves sum
						// at zero.
						while (exCreditSaIdItr.hasNext()) {
							saIdStr = exCreditSaIdItr.next();
							ServiceAgreement_Id saId = new ServiceAgreement_Id(
									saIdStr);
							ServiceAgreement sa = saId.getEntity();
							exCreditSaCrBal = sa.getCurrentBalance().getAmount();
							sum = sum.add(exCreditSaCrBal);
						}
						// Add the current balance of the utility SA
						BigDecimal utilitySaAmt = utilitySA.getCurrentBalance()
								.getAmount();
						logger.info("***********UtilitySA Amount is*********"
								+ utilitySaAmt);
						sum = sum.add(utilitySaAmt);
						// LOGIC TO FETCH CR_BAL FROM SURCHARGE SA '%LPSC%'
						String surChargeSaId = getSurChargeSA(acct);
						ServiceAgreement_Id surChargeSaEntityId = new ServiceAgreement_Id(
								surChargeSaId);
						ServiceAgreement surChargeSaEntity = surChargeSaEntityId
								.getEntity();

						// A null surcharge entity contributes zero instead of a balance.
						BigDecimal surChargeSaAmt = surChargeSaEntity == null ? new BigDecimal("0")
								: surChargeSaEntity.getCurrentBalance().getAmount();
						logger.info("***********SurChargeSA Amount is*********"
								+ surChargeSaAmt);
						sum = sum.add(surChargeSaAmt);
						logger.info("***********Sum is*********" + sum);

						// Example: balances totalling 1000, a rate of 6 and 2 months give 1000 × 6
						// × 2 / 1200 = 10, which the next step rounds to 10.00.
						BigDecimal adjustmentAmount = sum.multiply(
								interestRate).multiply(noOfmonths).divide(
								divisor);
						// Keeps two decimal places with rounding mode 4, the BigDecimal half-up
						// constant, so 10.005 becomes 10.01.
						BigDecimal adjustmentAmountRounded = (adjustmentAmount)
								.setScale(2, 4);
						logger.info("***********AdjustmentAmount is*********"
								+ (adjustmentAmountRounded));
						String adjFee = (adjustmentAmountRounded).toString();

						// Passes the amount as text for the utility SA under adjustment type
						// "CMADPYIN"; a zero amount is still passed, as "0.00".
						String adjId = ccbutils.createAdjustment(utilitySA
								.getId().getIdValue().trim(), "CMADPYIN", adjFee);
						logger.info("***********Adjustment id is*********" + adjId);

						return;

					}
				} else {
					logger.info("***********NO ACCT CHAR FOUND FOR ACCOUNT*********"
							+ acctId);
				}
			} else {
				logger.info("***********It is Not an Energy Bill*********");
			}
		} else {

			logger.info("***********It is an Offcycle Bill id*********"
					+ bill.getId());
		}

	}

	/**
	 * Method to get the excess credit SA ids of the account
	 * 
	 * @param account
	 * @return list of SA ids
	 */

	public List<String> getSAIdList(Account account) {
		// Holds every SA id whose type code contains "EXC" for this account, in the order the
		// query returns them. No match gives an empty list, so invoke adds nothing for excess
		// credit.
		List<String> saIds = new ArrayList<String>();
		StringBuilder queryString = new StringBuilder();

		queryString.append("select sa_id from ci_sa where sa_type_cd LIKE '%EXC%' and acct_id=:accId ");
		logger.info("SQ Query >>>>>>>>>>>" + queryString.toString());
		final PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindId("accId", account.getId());
		final List<SQLResultRow> sqlResultList = preparedStatement.list();

		Iterator<SQLResultRow> saIdItr = sqlResultList.iterator();
		SQLResultRow sqlResultRow = null;

		while (saIdItr.hasNext()) {
			sqlResultRow = saIdItr.next();
			logger.info("Service Agreement Id >>>>>>>>>>>>>."
					+ sqlResultRow.getString("SA_ID"));
			saIds.add(sqlResultRow.getString("SA_ID"));
		}

		return saIds;
	}

	/**
	 * Method to get the surcharge SA id of the account
	 * 
	 * @param account
	 * @return surcharge SA id, or an empty string if none is found
	 */
	public String getSurChargeSA(Account account) {
		String surChargeSaId = "";
		StringBuilder queryString = new StringBuilder();

		// Only the first returned row is used, so when several surcharge SAs match, the first one
		// returned wins.
		queryString.append("select sa_id from ci_sa where sa_type_cd LIKE '%LPSC%' and acct_id=:accId ");
		logger.info("SQL Query to get Surcharge SA >>>>>>>>>>>"
				+ queryString.toString());
		final PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindId("accId", account.getId());
		if (notNull(preparedStatement.firstRow())) {
			final SQLResultRow sqlResultrow = preparedStatement.firstRow();
			surChargeSaId = sqlResultrow.getString("SA_ID");
			logger.info("SurCharge SA Id >>>>>>>>>>>>>" + surChargeSaId);

		}
		// Stays the empty string when no surcharge SA exists; invoke then relies on the entity
		// lookup giving null to count zero.
		return surChargeSaId;
	}

	/**
	 * Method to calculate ROI Amount
	 * 
	 * @param billFactor
	 * @return latest value of the bill factor in effect on the bill date
	 */

	public BigDecimal calculateRoi(String billFactor) {
		// Stays zero when no value is in effect on or before the bill date, and that zeroes the
		// adjustment.
		BigDecimal roi = new BigDecimal("0");
		StringBuilder queryString = new StringBuilder();

		// The newest EFFDT on or before the bill date wins.
		queryString.append(" SELECT VAL FROM CI_BF_VAL WHERE BF_CD= :billFactor AND EFFDT <= :billDate ORDER BY EFFDT DESC ");
		logger.info("SQL Query to get ROI >>>>>>>>>>>" + queryString.toString());
		final PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindString("billFactor", billFactor, "BF_CD");
		preparedStatement.bindDate("billDate", billDate);
		// Example: with values effective on days 1 and 20 of a month and a bill dated day 15, only
		// the day-1 row qualifies and its VAL is returned.
		if (notNull(preparedStatement.firstRow())) {
			final SQLResultRow sqlResultRow = preparedStatement.firstRow();
			roi = sqlResultRow.getBigDecimal("VAL");
			logger.info("VAL is >>>>>>>>>>>>>>>" + roi);

		}
		return roi;
	}

	/**
	 * Method to get BSEG ID
	 * 
	 * @param billId
	 * @return bsegID
	 */

	public String getBsegId(String billId) {
		// Stays empty when no segment qualifies, and invoke treats that as a bill that is not an
		// energy bill.
		String bsegId = "";
		StringBuilder queryString = new StringBuilder();

		// PREM_ID is compared against a single blank, so segments without a premise are excluded.
		// When several segments qualify, the first row returned is used.
		queryString.append("SELECT BSEG_ID FROM CI_BSEG WHERE BILL_ID= :billId and PREM_ID !=' ' ");
		logger.info("SQL Query to get BSEQ ID >>>>>>>>>>>"
				+ queryString.toString());
		final PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindString("billId", billId, "BILL_ID");
		if (notNull(preparedStatement.firstRow())) {
			final SQLResultRow sqlResultRow = preparedStatement.firstRow();
			bsegId = sqlResultRow.getString("BSEG_ID").trim();
			logger.info("BSEG_ID is >>>>>>>>>>>>>>>" + bsegId);

		}
		return bsegId;
	}

	/**
	 * Method to get No Of Months
	 * 
	 * @param bsegId
	 * @return Number of Months
	 */
	public BigDecimal getNoOfMonths(String bsegId) {
		BigDecimal noOfmonths = new BigDecimal("0");
		StringBuilder queryString = new StringBuilder();

		queryString
				.append("SELECT BILL_SQ FROM CI_BSEG_SQ WHERE SQI_CD='FC' AND BSEG_ID= :bsegId ");
		logger.info("SQL Query to get No. of Months >>>>>>>>>>>"
				+ queryString.toString());
		final PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindString("bsegId", bsegId, "BSEG_ID");
		if (notNull(preparedStatement.firstRow())) {
			final SQLResultRow sqlResultRow = preparedStatement.firstRow();
			noOfmonths = sqlResultRow.getBigDecimal("BILL_SQ");
			logger.info("Number of Months are>>>>>>>>>>>>>>>" + noOfmonths);

		}
		return noOfmonths;
	}

}
