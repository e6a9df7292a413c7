/*
 * Rate-checks retrospective rows whose status is POPULATED, one row per work unit. getJobWork
 * turns the query from getEligibleBsegs into entity work units. The worker recomputes the bill
 * segment amount through CmRetrospectiveRateCheck_Impl, takes its difference from the stored
 * calculated amount and picks an adjustment type from the service agreement type. Rows with a
 * usable result are saved as PROCESSED with the recomputed amount, the difference and the type. A
 * zero recomputed amount, an unmatched agreement type or any exception sets RATE_CHECK_ERROR
 * instead.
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

public class CmRetrospectiveEffectTwo extends CmRetrospectiveEffectTwo_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmRetrospectiveEffectTwo.class);

	@Override
	public JobWork getJobWork() {
		logger.info("Start  CmRetrospectiveEffectTwo@getJobWork");
		Query<CmRetrospectiveEffect> eligibleBsegs = null;
		eligibleBsegs = getEligibleBsegs();
		logger.info("End CmRetrospectiveEffectTwo@getJobWork");
		return createJobWorkForEntityQuery(eligibleBsegs);
	}

	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	public static class Worker extends CmRetrospectiveEffectTwoWorker_Gen {

		public Worker() {
			// Default constructor
		}

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		@Override
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			logger.info("Start CmRetrospectiveEffectTwo@executeWorkUnitDetailedResult:" + getSystemDateTime().getTime());
			Money calcAmt = Money.ZERO;
			Money adjAmt = Money.ZERO;
			AdjustmentType adjType = null;
			String saType = null;
			CmRetrospectiveRateCheck_Impl rateCheck = new CmRetrospectiveRateCheck_Impl();
			// The work unit's primary id is the row's CmRetrospectiveEffect_Id, which carries the
			// bill segment used for every lookup and update here.
			CmRetrospectiveEffect_Id retroEffect_Id = (CmRetrospectiveEffect_Id) unit.getPrimaryId();
			CmRetrospectiveEffect retroEffect = retroEffect_Id.getEntity();
			// The service agreement is read from the row and supplies both the rate check input
			// and the agreement type used to choose the adjustment type.
			ServiceAgreement serviceAgreement = retroEffect.getServiceAgreementId().getEntity();
			logger.info("-----------BillSegment Id::"
					+ retroEffect_Id.getBillSegment().getId().getIdValue().trim());
			try {
				Money bsegTariffAmt = rateCheck.getBillCalAmount(retroEffect_Id.getBillSegment(),
						serviceAgreement, retroEffect.getAccount().getId());
				logger.info("---------Net Amount After Applying Rate Check API::" + bsegTariffAmt);
				// A zero recomputed amount is treated as a failed rate check, and no adjustment
				// amount is computed.
				if (bsegTariffAmt.isZero()) {
					rateCheck.updateRetroStatusFlg(RetroStatusFlgLookup.constants.RATE_CHECK_ERROR,
							retroEffect_Id.getBillSegment());
					logger.info("---------Net Amount After Applying Rate Check API is zero for Bseg Id:"
							+ retroEffect_Id.getBillSegment().getId().getIdValue().trim());
				} else {
					calcAmt = retroEffect.getCalculatedAmount();
					// The adjustment is recomputed minus calculated, so 1250.40 - 1200.00 = 50.40,
					// fixed at two decimals in currency RS. setScale(2) with no rounding mode
					// throws ArithmeticException if more decimals would be needed, and the catch
					// turns that into RATE_CHECK_ERROR.
					adjAmt = new Money(bsegTariffAmt.getAmount().subtract(calcAmt.getAmount()).setScale(2),
							new Currency_Id("RS"));
					saType = serviceAgreement.getServiceAgreementType().getId().getSaType().trim();
					logger.info("----------Service Agreement Type::" + saType);
					// Codes are matched by substring in this order and the first hit wins, so a
					// type of DOM-FC-01 selects the fixed charge type. A type with none of the
					// five codes leaves adjType null.
					if (saType.contains("SOP-")) {
						adjType = getParameters().getSaleOfPowerAdjType();
					} else if (saType.contains("FSA-")) {
						adjType = getParameters().getFuelSurchargeAdjType();
					} else if (saType.contains("FC-")) {
						adjType = getParameters().getFixedChargeAdjType();
					} else if (saType.contains("ED-")) {
						adjType = getParameters().getElectricDutyAdjType();
					} else if (saType.contains("MT-")) {
						adjType = getParameters().getMunicipalTaxAdjType();
					}
					if (notNull(adjType)) {
						rateCheck.updateRetrospectiveData(bsegTariffAmt, adjAmt, adjType,
								retroEffect_Id.getBillSegment(), RetroStatusFlgLookup.constants.PROCESSED);
					} else {
						rateCheck.updateRetroStatusFlg(RetroStatusFlgLookup.constants.RATE_CHECK_ERROR,
								retroEffect_Id.getBillSegment());
						logger.info(
								"-----------Adjustment Type does not identify against SAType::" + saType
								+ "---BSeg ID::" + retroEffect_Id.getBillSegment().getId().getIdValue().trim());
					}
				}
			} catch (Exception e) {
				// Any exception, including one from the rate check itself, marks the row
				// RATE_CHECK_ERROR and adds a warning that names the bill segment before the
				// superclass result is returned.
				rateCheck.updateRetroStatusFlg(RetroStatusFlgLookup.constants.RATE_CHECK_ERROR,
						retroEffect_Id.getBillSegment());
				logger.info("---------Exception for Bseg Id:" + retroEffect_Id.getBillSegment().getId().getIdValue().trim()
						+ "------" + e.getMessage());
				addWarning(MessageRepository.getRateCheckException(retroEffect_Id.getBillSegment().getId().getIdValue().trim()));
				logger.info("End By Exception CmRetrospectiveEffectTwo@executeWorkUnit:" + getSystemDateTime().getTime());
				return super.executeWorkUnitDetailedResult(unit);
			}
			logger.info("End CmRetrospectiveEffectTwo@executeWorkUnit:" + getSystemDateTime().getTime());
			return super.executeWorkUnitDetailedResult(unit);
		}
	}

	/**
	 * Builds the query but does not run it; getJobWork hands it to createJobWorkForEntityQuery, so
	 * the rows it selects become the work units.
	 */
	public Query<CmRetrospectiveEffect> getEligibleBsegs() {
		logger.info("Start  CmRetrospectiveEffectTwo@getEligibleBsegs:" + getSystemDateTime().getTime());
		StringBuilder qryStr = new StringBuilder();
		Query<CmRetrospectiveEffect> getEligibleBsegs = null;
		qryStr.append(" from CmRetrospectiveEffect retro ");
		qryStr.append(" where retro.retroStatusFlg=:retroStatusFlg");
		getEligibleBsegs = createQuery(qryStr.toString());
		getEligibleBsegs.bindLookup("retroStatusFlg", RetroStatusFlgLookup.constants.POPULATED);
		logger.info("End CmRetrospectiveEffectTwo@getEligibleBsegs:" + getSystemDateTime().getTime());
		return getEligibleBsegs;
	}
}
