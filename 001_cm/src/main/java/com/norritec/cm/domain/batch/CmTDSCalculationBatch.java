/*
 * Posts a tax-deduction adjustment for large deposit-interest adjustments. getJobWork selects
 * DEPOSINT adjustments in FREEZABLE status whose current amount is at most -5000 INR and that were
 * created on or after the CutOffDate parameter, with one unit per adjustment id. For each unit,
 * the Worker loads the adjustment's service agreement and account. It checks whether the account's
 * main customer has a PANCARD identifier, which chooses bill factor TDSAMTPA or TDSAMT. It then
 * posts a TDSAMT adjustment equal to that percentage of the negated amount on the same agreement.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmTDSCalculationBatch extends CmTDSCalculationBatch_Gen {

	private static final Logger logger = LoggerFactory
			.getLogger(CmTDSCalculationBatch.class);
	/**
	 * Set from the CutOffDate parameter in getJobWork and only bound into the selection query
	 * there.
	 */
	Date cutoffDate;

	public JobWork getJobWork() {
		logger.info("***Inside getjobwork ******");
		cutoffDate = getParameters().getCutOffDate();
		logger.info(new StringBuilder("***CutOffDate :***").append(cutoffDate)
				.toString());
		// With "<=" below, -7500 qualifies and -4000 does not: only amounts of 5000 or more on the
		// negative side are selected.
		BigDecimal amountToCompare = new BigDecimal("5000").negate();
		Money moneyToCompare = new Money(amountToCompare, new Currency_Id(
				"INR"));
		logger.info(new StringBuilder("amount value is").append(moneyToCompare)
				.toString());
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		AdjustmentType_Id adjustmentType_Id = new AdjustmentType_Id("DEPOSINT");
		// creDt >= :datetime makes the cutoff date inclusive.
		Query<Adjustment> getAmountQuery = createQuery(" from Adjustment adj  where adj.adjustmentType=:adjTypeCD and adj.currentAmount <= :adjAmt and adj.adjustmentStatus=:adjStatus and adj.creDt >= :datetime");
		getAmountQuery.bindId("adjTypeCD", adjustmentType_Id);
		getAmountQuery.bindLookup("adjStatus",
				AdjustmentStatusLookup.constants.FREEZABLE);
		getAmountQuery.bindMoney("adjAmt", moneyToCompare);
		getAmountQuery.bindDate("datetime", cutoffDate);
		List<Adjustment> adjList = getAmountQuery.list();
		// An empty result still reaches the return and yields job work with no units.
		if (adjList.size() > 0) {
			for (Adjustment row : adjList) {
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				Adjustment_Id resultId = row.getId();
				threadWorkUnit.setPrimaryId(resultId);
				threadWorkUnitList.add(threadWorkUnit);
				threadWorkUnit = null;
				row = null;

			}

		}

		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);

	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * The worker class for this batch job.
	 */
	public static class Worker
			extends CmTDSCalculationBatch_Gen.CmTDSCalculationBatchWorker_Gen {
		/**
		 * Per-worker instance, replaced with a new CCBUtils on every unit.
		 */
		CCBUtils ccbUtils = null;

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * This is where the worker processes each unit.
		 */

		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			logger.info("***--- Start of executeWorkUnit batch CmTDSCalculationBatch---***");
			Adjustment_Id adjId = (Adjustment_Id) unit.getPrimaryId();
			logger.info(new StringBuilder("adjustment id").append(adjId)
					.toString());
			// The entity is loaded from the id in the unit, so the amount read below is the
			// adjustment's current amount at processing time.
			ServiceAgreement serviceAgreement = adjId.getEntity()
					.getServiceAgreement();
			Account account = serviceAgreement.getAccount();
			BigDecimal adjustmentAmount = adjId.getEntity().getCurrentAmount()
					.getAmount();
			logger.info(new StringBuilder("amount fetched")
					.append(adjustmentAmount).toString());
			ccbUtils = new CCBUtils();
			// The two branches differ only in the bill factor code; both post adjustment type
			// TDSAMT.
			if (checkPANCARDOnAccount(account.getId())) {
				// For an amount of -10000 and a factor of 10, this gives 10000 × 10 / 100 = 1000,
				// posted as "1000.00".
				BigDecimal amountToPost = adjustmentAmount.negate()
						.multiply(getBillFactorVal("TDSAMTPA"))
						.divide(new BigDecimal("100"));
				amountToPost = amountToPost.setScale(2,
						BigDecimal.ROUND_HALF_UP);
				logger.info(new StringBuilder("amount to post")
						.append(amountToPost).toString());
				String tdsAdjId = ccbUtils.createAdjustment(serviceAgreement
						.getId().getIdValue().trim(), "TDSAMT",
						amountToPost.toString());

				logger.info(new StringBuilder("TDS adjustment id created-->")
						.append(tdsAdjId).toString());

			} else {
				logger.info("Into the block when PANCARD not available");
				BigDecimal amountToPost = adjustmentAmount.negate()
						.multiply(getBillFactorVal("TDSAMT"))
						.divide(new BigDecimal("100"));
				amountToPost = amountToPost.setScale(2,
						BigDecimal.ROUND_HALF_UP);
				logger.info(new StringBuilder("amount to post")
						.append(amountToPost).toString());
				String tdsAdjId = ccbUtils.createAdjustment(serviceAgreement
						.getId().getIdValue().trim(), "TDSAMT",
						amountToPost.toString());
				logger.info(new StringBuilder("TDS adjustment id created-->")
						.append(tdsAdjId).toString());
			}

			return true;
		}

		/**
		 * Returns true when at least one row joins a PANCARD person identifier to a person linked
		 * to the account as main customer; more than one match changes nothing.
		 */
		public boolean checkPANCARDOnAccount(Account_Id account_Id) {
			logger.info("Inside the PAN card validation");
			List<SQLResultRow> sqlRowList = null;
			PreparedStatement preparedStatement = null;
			StringBuilder query1 = new StringBuilder();
			boolean panCardValidation = false;
			query1.append(" SELECT per.PER_ID FROM CI_PER_ID per,CI_ACCT_PER actp  ");
			query1.append(" WHERE ID_TYPE_CD ='PANCARD'  ");
			query1.append(" AND actp.PER_ID=per.PER_ID  ");
			query1.append(" AND actp.MAIN_CUST_SW='Y'  ");
			query1.append(" AND actp.ACCT_ID=:acctID  ");
			preparedStatement = createPreparedStatement(query1.toString());
			preparedStatement.bindId("acctID", account_Id);
			query1 = null;
			sqlRowList = preparedStatement.list();

			if (sqlRowList.size() > 0) {
				panCardValidation = true;

			}
			logger.info(new StringBuilder("PAN card validation value:").append(
					panCardValidation).toString());
			return panCardValidation;
		}

		/**
		 * Rows are ordered by effective date descending, so firstRow gives the value with the
		 * latest effective date. If no row exists the result stays zero.
		 */
		public BigDecimal getBillFactorVal(String billFactorCode) {
			PreparedStatement preparedStatement = null;
			BigDecimal billFactorVal = BigDecimal.ZERO;
			StringBuilder query2 = new StringBuilder();
			query2.append(" SELECT bvl.VAL FROM CI_BF_VAL bvl  ");
			query2.append(" WHERE bvl.BF_CD=:bfCd  ");
			query2.append(" ORDER BY bvl.EFFDT desc  ");
			preparedStatement = createPreparedStatement(query2.toString());
			preparedStatement.bindString("bfCd", billFactorCode, "BF_CD");
			if (notNull(preparedStatement.firstRow())) {
				billFactorVal = (BigDecimal) preparedStatement.firstRow().get(
						"VAL");
			}

			logger.info(new StringBuilder("bill factor value:").append(
					billFactorVal).toString());
			return billFactorVal;
		}
	}

}
