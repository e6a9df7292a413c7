/*
 * Selects every retrospective-effect record whose status flag is POPULATED and hands each one to a
 * worker as its own unit. The worker asks the rate-check component for the bill segment's net
 * amount and subtracts the record's stored calculated amount. It then picks an adjustment type
 * from the job parameters by matching the service agreement type, and passes both amounts to the
 * rate-check component with status PROCESSED. A zero net amount, an unmatched agreement type or
 * any exception in that step instead sets the bill segment's flag to RATE_CHECK_ERROR.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.api.lookup.RetroStatusFlgLookup;
import com.norritec.cm.domain.billing.businessComp.CmRetrospectiveRateCheck_Impl;
import com.norritec.cm.domain.billing.maintenanceObj.CmRetrospectiveEffect;
import com.norritec.cm.domain.billing.maintenanceObj.CmRetrospectiveEffect_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * CmRetrospectiveEffectTwoNew Batch gets all the Bsegs with status Populated From Retrospective Effect Table
 * and calculates the adjustment amount with the help of Rate Check MT
 */

public class CmRetrospectiveEffectTwoNew extends CmRetrospectiveEffectTwoNew_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmRetrospectiveEffectTwoNew.class);

	@Override
	public JobWork getJobWork() {

		logger.info("Start  CmRetrospectiveEffectTwoNew@getJobWork");

		Query<CmRetrospectiveEffect> eligibleBsegs = null;

		eligibleBsegs = getEligibleBsegs();
		
		logger.info("End CmRetrospectiveEffectTwoNew@getJobWork");

		// The work units come from the query built in getEligibleBsegs, one unit per matching
		// record.
		return createJobWorkForEntityQuery(eligibleBsegs);

	}

	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	public static class Worker extends CmRetrospectiveEffectTwoNewWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Uses the framework's commit-every-unit strategy, so each bill segment's updates are
			// committed on their own rather than batched with other units.
			return new CommitEveryUnitStrategy(this);
		}

		@Override
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			
			logger.info("Start CmRetrospectiveEffectTwoNew@executeWorkUnitDetailedResult:" + getSystemDateTime().getTime());

			Money CalcAmt = Money.ZERO;

			Money adjustAmt = Money.ZERO;

			AdjustmentType SaleOfPowerAdjType = null;

			String sAType = null;

			CmRetrospectiveRateCheck_Impl callRateCheck = new CmRetrospectiveRateCheck_Impl();

			// The unit's primary ID is the retrospective-effect key, which carries the bill
			// segment; these lookups sit outside the try block, so a failure here is not turned
			// into a RATE_CHECK_ERROR flag.
			CmRetrospectiveEffect_Id retroEffect_Id = (CmRetrospectiveEffect_Id) unit.getPrimaryId();

			CmRetrospectiveEffect retroEffect = retroEffect_Id.getEntity();

			ServiceAgreement serviceAgreement = retroEffect.getServiceAgreementId().getEntity();

			logger.info("-----------BillSegment Id::" + retroEffect_Id.getBillSegment().getId().getIdValue().trim());

			try {

				// The net amount is worked out from the bill segment, its service agreement and
				// the record's account.
				Money BsegnetAmount = callRateCheck.getBillCalAmountMT(retroEffect_Id.getBillSegment(),
						serviceAgreement, retroEffect.getAccount().getId());

				logger.info("---------Net Amount After Applying Rate Check API::" + BsegnetAmount);

				// A zero net amount is treated as a rate-check failure: the flag is set to
				// RATE_CHECK_ERROR and no adjustment is written.
				if (BsegnetAmount.isZero()) {

					callRateCheck.updateRetroStatusFlg(RetroStatusFlgLookup.constants.RATE_CHECK_ERROR,
							retroEffect_Id.getBillSegment());

					logger.info("---------Net Amount After Applying Rate Check API is zero for Bseg Id:"
							+ retroEffect_Id.getBillSegment().getId().getIdValue().trim());

				} else {

					CalcAmt = retroEffect.getCalculatedAmount();

					// The adjustment is net minus the stored calculated amount, set to two
					// decimals with a fixed currency ID; for example, net 1250.40 and calculated
					// 1100.15 give 150.25, and a calculated amount above net gives a negative
					// adjustment.
					adjustAmt = new Money(BsegnetAmount.getAmount().subtract(CalcAmt.getAmount()).setScale(2),
							new Currency_Id("RS"));

					sAType = serviceAgreement.getServiceAgreementType().getId().getSaType().trim();

					logger.info("----------Service Agreement Type::" + sAType);

					// The checks run in this order and the first substring found wins, so an
					// agreement type containing both "SOP-" and "ED-" gets the sale-of-power type;
					// each getter looks its entity up again on every unit.
					if (sAType.contains("SOP-"))
						SaleOfPowerAdjType = getParameters().getSaleOfPowerAdjType();

					else if (sAType.contains("FSA-"))
						SaleOfPowerAdjType = getParameters().getFuelSurchargeAdjType();

					else if (sAType.contains("FC-"))
						SaleOfPowerAdjType = getParameters().getFixedChargeAdjType();

					else if (sAType.contains("ED-"))
						SaleOfPowerAdjType = getParameters().getElectricDutyAdjType();

					else if (sAType.contains("MT-"))
						SaleOfPowerAdjType = getParameters().getMunicipalTaxAdjType();

					// Still null when none of the five substrings appear in the agreement type,
					// which routes the segment to RATE_CHECK_ERROR.
					if (notNull(SaleOfPowerAdjType)) {

						callRateCheck.updateRetrospectiveData(BsegnetAmount, adjustAmt, SaleOfPowerAdjType,
								retroEffect_Id.getBillSegment(), RetroStatusFlgLookup.constants.PROCESSED);

					} else {

						callRateCheck.updateRetroStatusFlg(RetroStatusFlgLookup.constants.RATE_CHECK_ERROR,
								retroEffect_Id.getBillSegment());

						logger.info("-----------Adjustment Type does not identify against SAType::" + sAType + "---BSeg ID::"
								+ retroEffect_Id.getBillSegment().getId().getIdValue().trim());
					}

				}
			} catch (Exception e) {

				// Any exception from the rate check or the updates lands here: the segment is
				// flagged RATE_CHECK_ERROR, a warning is added, and the method returns the
				// parent's result instead of rethrowing.
				callRateCheck.updateRetroStatusFlg(RetroStatusFlgLookup.constants.RATE_CHECK_ERROR,
						retroEffect_Id.getBillSegment());

				logger.info("---------Exception for Bseg Id:" + retroEffect_Id.getBillSegment().getId().getIdValue().trim()
						+ "------" + e.getMessage());

				addWarning(MessageRepository.getRateCheckException(retroEffect_Id.getBillSegment().getId().getIdValue().trim()));

				logger.info("End By Exception CmRetrospectiveEffectTwo@executeWorkUnit:" + getSystemDateTime().getTime());

				return super.executeWorkUnitDetailedResult(unit);

			}

			logger.info("End CmRetrospectiveEffectTwoNew@executeWorkUnit:" + getSystemDateTime().getTime());

			return super.executeWorkUnitDetailedResult(unit);

		}

	}

	/**
	 * Builds, but does not run, a query over all CmRetrospectiveEffect records whose
	 * retroStatusFlg equals the POPULATED lookup value.
	 */
	public Query<CmRetrospectiveEffect> getEligibleBsegs() {

		logger.info("Start  CmRetrospectiveEffectTwoNew@getEligibleBsegs:" + getSystemDateTime().getTime());

		StringBuilder qryStr = new StringBuilder();

		Query<CmRetrospectiveEffect> getEligibleBsegs = null;

		qryStr.append(" from CmRetrospectiveEffect retro ");
		qryStr.append(" where retro.retroStatusFlg=:retroStatusFlg");

		getEligibleBsegs = createQuery(qryStr.toString());

		getEligibleBsegs.bindLookup("retroStatusFlg", RetroStatusFlgLookup.constants.POPULATED);

		logger.info("End CmRetrospectiveEffectTwoNew@getEligibleBsegs:" + getSystemDateTime().getTime());

		return getEligibleBsegs;
	}

}
