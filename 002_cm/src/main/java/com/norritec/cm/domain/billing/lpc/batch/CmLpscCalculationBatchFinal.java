/*
 * Computes a late-payment surcharge for accounts reached through pre-audit read rows and posts it
 * as a frozen adjustment. getJobWork validates the batch parameters. It then turns each
 * CmChkPradtRd row whose binder is in bill-send status, whose issue date is on or before the
 * process date and whose bill status is PEND or LPSE into one thread work unit. For each unit,
 * Worker.executeWorkUnit finds the account's latest qualifying bill and charges a rate on the
 * outstanding balance less the same rate on payments received before the charge date. It then
 * adjusts the LPSC SA's bill balance snapshot and attaches the adjustment's FT to the bill. Within
 * its try block every path ends by writing LPSS to the row's bill status, or LPSE when an
 * exception is caught. Worker fields carry per-unit values between executeWorkUnit and its
 * helpers.
 */
package com.norritec.cm.domain.billing.lpc.batch;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicEntity_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.CharacteristicEntityLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.CreateFrozenAdjustment;
import com.norritec.ccb.domain.adjustment.adjustment.CreateFrozenAdjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction_Id;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmCommonUtilsMeterRead_Impl;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Batch entry class: getJobWork builds the list of work units once, and getThreadWorkerClass names
 * Worker as the class that processes each unit.
 */
public class CmLpscCalculationBatchFinal extends CmLpscCalculationBatchFinal_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmLpscCalculationBatchFinal.class);

	/**
	 * Validates every parameter through addError and then lists the qualifying read rows as work
	 * units. The process date parameter defaults to the system date when absent.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public JobWork getJobWork() {

		logger.info(" INPUT 1 ");
		Date businessProcessDate = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate()
				: getParameters().getProcessDate();
		// check binder level valid or not
		if ((isBlankOrNull(getParameters().getBinderLevel()))
				|| (!((getParameters().getBinderLevel().equalsIgnoreCase("Y")
						|| (getParameters().getBinderLevel().equalsIgnoreCase("N")))))) {
			// Binder level must be Y or N, ignoring case; a blank or null value also produces this
			// error.
			addError(MessageRepository.notValidBinderLevelType());
		} else {
			if (getParameters().getBinderLevel().equalsIgnoreCase("Y")) {
				// With binder level Y, the binder id must name an existing bill cycle, and the
				// same id later restricts the work query to that cycle.
				if (isNull(new BillCycle_Id(getParameters().getBinderId().trim()).getEntity())) {
					addError(MessageRepository.notValidBinderIdType());
				}
			}
		}
		// check adjustment type is valid or not
		if (isBlankOrNull(getParameters().getAdjustmentTypeLpsc())
				|| isEmptyOrNull(getParameters().getAdjustmentTypeLpsc())) {
			addError(MessageRepository.notValidAdjustmentType());
		}
		// Besides being non-blank, the adjustment type must resolve to an existing AdjustmentType,
		// checked on the trimmed value.
		if (isNull(new AdjustmentType_Id(getParameters().getAdjustmentTypeLpsc().trim()).getEntity())) {
			addError(MessageRepository.notValidAdjustmentType());
		}

		// check lpsc sa type valid or not
		if ((isBlankOrNull(getParameters().getSaTypeLpsc())) || (isEmptyOrNull(getParameters().getSaTypeLpsc()))) {
			addError(MessageRepository.notValidSaType());
		}
		// The LPSC SA type is accepted if it exists under either of the two fixed divisions tried
		// here, and the error is added only when both lookups fail. The worker later resolves the
		// type under the account's own division instead.
		if (!(notNull(new ServiceAgreementType_Id(new CisDivision_Id("DHBVN"), getParameters().getSaTypeLpsc().trim())
				.getEntity()))) {
			if (!(notNull(new ServiceAgreementType_Id(new CisDivision_Id("UHBVN"),
					getParameters().getSaTypeLpsc().trim()).getEntity()))) {
				addError(MessageRepository.notValidSaType());
			}
		}
		// check monthly and bi monthly bill cycle valid or not
		if ((isBlankOrNull(getParameters().getBiMonthlyBillCycleRate().toString()))
				|| isEmptyOrNull(getParameters().getBiMonthlyBillCycleRate().toString())
				|| (isNull(getParameters().getBiMonthlyBillCycleRate().toString()))) {
			// The rates are checked through their string forms; they are the percentages the
			// worker applies for monthly and bimonthly binders.
			addError(MessageRepository.notValidBimonthlyBillCycle());

		}
		if ((isBlankOrNull(getParameters().getMonthlyBillCycleRate().toString()))
				|| isEmptyOrNull(getParameters().getMonthlyBillCycleRate().toString())
				|| (isNull(getParameters().getMonthlyBillCycleRate().toString()))) {
			addError(MessageRepository.notValidmonthlyBillCycle());

		}
				
		// check char to store Credit Amount from OS in Monthly and bi monthly Bill is valid or not
		CharacteristicEntity_Id billCharEntityId = new CharacteristicEntity_Id(
				getParameters().getBillCharToStoreCreditOS(), CharacteristicEntityLookup.constants.BILL);
		// Each of the four characteristic parameters must exist as a characteristic type allowed
		// on the BILL entity.
		if (isNull(billCharEntityId.getEntity())) {
			addError(MessageRepository.notValidcredittoLpscOsAmtChar());
		}
			
		// check char to store_LPSC amount in BILL IS VALID OR NOT
		CharacteristicEntity_Id billCharEntityId1 = new CharacteristicEntity_Id(
				getParameters().getBillCharToStoreLPSCAmt(), CharacteristicEntityLookup.constants.BILL);
		if (isNull(billCharEntityId1.getEntity())) {
			addError(MessageRepository.notValidAmtLpscChar());
		}
			
		// check char to store_OS amount in BILL IS VALID OR NOT
		CharacteristicEntity_Id billCharEntityId2 = new CharacteristicEntity_Id(
				getParameters().getBillCharToStoreOSAmt(), CharacteristicEntityLookup.constants.BILL);
		if (isNull(billCharEntityId2.getEntity())) {
			addError(MessageRepository.notValidLpscOsAmtChar());
		}
			
		// check bill Characteristic_type and entity is valid or not
		CharacteristicEntity_Id billCharEntityId3 = new CharacteristicEntity_Id(
				getParameters().getBillCharWhetherLpscBatchRun(), CharacteristicEntityLookup.constants.BILL);
		if (isNull(billCharEntityId3.getEntity())) {
			// This is the characteristic whose presence on a bill the worker records in
			// isBillCharAvailable.
			addError(MessageRepository.notValidprofBillLpscCharLpscBatchRun());
		}
				
		// The HQL has no select clause; the columns come from the addResult calls below. Rows in
		// status PEND or LPSE qualify, so rows that ended in LPSE are selected again on the next
		// run.
		StringBuilder getSop = new StringBuilder();
		getSop.append(
				" from Cmchkpradt pradt,CmChkPradtRd pradtRd where pradt.id=pradtRd.id.preChkID and pradt.binderStatus in (:b1) and pradt.issueDate<=:winStDate and pradtRd.billStatus in ('PEND','LPSE') ");
		// The bill cycle condition is added only for binder level Y, and its parameter is bound
		// only under the same test.
		if (getParameters().getBinderLevel().equalsIgnoreCase("Y")) {
			getSop.append("and pradt.billCycle=:statusCycleY ");
		}
		Query qry = createQuery(getSop.toString());
		qry.bindDate("winStDate", businessProcessDate);
		qry.bindLookup("b1", BinderStatusLookup.constants.BILL_SEND);
		qry.addResult("prechkRdidvalue", "pradtRd.id.preChkRdId");
		qry.addResult("prechkidvalue", "pradtRd.id.preChkID.id");
		if (getParameters().getBinderLevel().equalsIgnoreCase("Y")) {
			qry.bindId("statusCycleY", (StringId) (new BillCycle_Id(getParameters().getBinderId())));
		}

		logger.info(" INPUT 2 ");
		// An empty result is reported as an error, but the empty list is still built and returned
		// below.
		if (qry.listSize() == 0) {
			addError(MessageRepository.notValidPreCheckIdType());
		}
	
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList();
		List<QueryResultRow> pradtList = qry.list();
		// Each row becomes one unit keyed by the composite CmChkPradtRd_Id of pre-check id and rd
		// id, which the worker casts back from getPrimaryId.
		for (QueryResultRow prList : pradtList) {
			String prd = prList.getString("prechkRdidvalue");
			Cmchkpradt_Id pr = (Cmchkpradt_Id) prList.getId("prechkidvalue",	Cmchkpradt.class);
			ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
			threadWorkUnit.setPrimaryId(new CmChkPradtRd_Id(pr, prd));
			threadWorkUnitList.add(threadWorkUnit);
		}

		logger.info(" INPUT 3 ");
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Processes one pre-audit read row per executeWorkUnit call, using the helper methods below
	 * and sharing state with them through its fields.
	 */
	public static class Worker extends CmLpscCalculationBatchFinalWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		List<ServiceAgreement_Id> saIdList = null;
		/**
		 * Fifty significant digits, so dividing a rate by 100 keeps all its digits before the
		 * final rounding to whole units.
		 */
		MathContext mc = new MathContext(50);
		private Bill_Id billId;
		private Account_Id accountId;
		private CmChkPradtRd_Id cmchkpradtRd_id;

		/**
		 * Per-unit working values; executeWorkUnit resets these strings and the amount fields
		 * below at the start of every unit, so values from one unit don't carry into the next.
		 */
		String billCharLpscAmt = "0.00";
		String billCharOsAmt = "0.00";
		String billCharCreditToOsAmt = "0.00";
		String billCharMigration = "N";

		BigDecimal totalOutStandingAmt = BigDecimal.ZERO;
		BigDecimal outStandingAmtForLpsc = BigDecimal.ZERO;
		String binderTypeMonthlyBiMonthly;

		BinderMonthLookup binderMonthLookup;
		/**
		 * lpscAmt is also read by updateBillsa instead of being passed in, so it must hold the
		 * current unit's surcharge before that call.
		 */
		BigDecimal lpscAmt = BigDecimal.ZERO;
		BigDecimal lpscAmtforOutStanding = BigDecimal.ZERO;
		BigDecimal lpscAmtforpayment = BigDecimal.ZERO;
		Adjustment newAdj;
		/**
		 * Once a bill is found, byPassAccount is assigned on every path before it is read, so
		 * these initial values do not decide anything.
		 */
		Boolean isThisFirstBillForSA = Boolean.TRUE;
		Boolean byPassAccount = Boolean.TRUE;
		FinancialTransaction_Id adjFt_Id;

		BillSaBalanceSnapshot_Id billSaId;
		/**
		 * Set to "Yes" when the bill carries the LPSC-batch-run characteristic named in the
		 * parameters; later branches compare it with "No" and "Yes".
		 */
		String isBillCharAvailable = "No";
		BillCharacteristic_Id billCharIdForLpscBatchRun;
		Date businessProcessDate = null;
		
		/**
		 * Always returns true. Lines before the try block load the read row and its pre-check;
		 * every outcome inside the try updates the row's bill status through
		 * updateLPSCStatusLatest.
		 */
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info(new StringBuilder(" entered executeWorkUnit ").append(getSystemDateTime().getTime()).toString());
			logger.info(" INPUT 4 ");
			// The process date is resolved again per unit in the same way as in getJobWork.
			businessProcessDate = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate()
					: getParameters().getProcessDate();
			billCharLpscAmt = "0.00";
			billCharOsAmt = "0.00";
			billCharMigration = "N";

			lpscAmt = BigDecimal.ZERO;
			lpscAmtforOutStanding = BigDecimal.ZERO;
			lpscAmtforpayment = BigDecimal.ZERO;
			billCharCreditToOsAmt = "0.00";
			totalOutStandingAmt = BigDecimal.ZERO;
			outStandingAmtForLpsc = BigDecimal.ZERO;
			PreparedStatement prepareStatement = null;
			cmchkpradtRd_id = ((CmChkPradtRd_Id) unit.getPrimaryId());
			CmChkPradtRd cmchkpradtRd  = cmchkpradtRd_id.getEntity();
			CmChkPradtRd_DTO cmchkpradtRdDto	= cmchkpradtRd.getDTO();
			Cmchkpradt_Id cmchkpradtId  = cmchkpradtRd_id.getPreChkIDId();
			Cmchkpradt cmchkpradt = cmchkpradtId.getEntity();
			try {
				// The account comes from the read row, not from the pre-check.
				accountId = cmchkpradtRd_id.getEntity().getAccount().getId();

				logger.info(new StringBuilder(" value of accountId ").append(accountId).toString());

				logger.info(" INPUT 5 ");

				// Lists the account's bills that have a bill segment with status flag '50' and a
				// blank off-cycle generator id, newest bill date first, so firstRow is the latest
				// such bill.
				prepareStatement = createPreparedStatement(

						" select bill.bill_id as BILLID" 
								+ " from  ci_bill bill , ci_bseg bseg "
								+ " where bill.bill_id = bseg.bill_id " 
								+ " and   bseg.bseg_stat_flg = '50' "
								+ " and   bill.offcyc_bgen_id =:billId "
								+ " and   bill.acct_id =:acctId " + " order by bill.bill_dt desc  "

								);

				prepareStatement.bindId("acctId", (StringId) accountId);
				prepareStatement.bindId("billId", (StringId) Bill_Id.NULL);
				// When no such bill exists, control goes to the outermost else, which only marks
				// the row LPSS.
				if (prepareStatement.list().size() > 0) {
					SQLResultRow row = prepareStatement.firstRow();
					billId = new Bill_Id(row.getString("BILLID"));

						logger.info(new StringBuilder(" before prepareStatement execution ").append(getSystemDateTime().getTime()).toString());
						logger.info(new StringBuilder(" prepareStatement.list().size() IS=== ").append(prepareStatement.list().size()).toString());
			             
						// accounts with more than one master electric SA are bypassed on their first bill after category change or reconnection
						CmCommonUtilsMeterRead_Impl commonUtilMeterRead=new CmCommonUtilsMeterRead_Impl();
						// With more than one master electric SA, only the first SA in the list is
						// tested. If this bill is that SA's first after a category change or
						// reconnection, the account is bypassed and the row is marked LPSS with no
						// charge. With one or no master SA the account is never bypassed.
						saIdList=commonUtilMeterRead.getMasterElectricSA(accountId);
						if (saIdList.size()>1){
							ServiceAgreement_Id serviceId = saIdList.get(0);
							isThisFirstBillForSA=commonUtilMeterRead.isFirstBillCatChgOrRecon(serviceId,billId);	
							if (isThisFirstBillForSA){
								byPassAccount=Boolean.TRUE;
							}else {
								byPassAccount=Boolean.FALSE;
							}
						}else {
							byPassAccount=Boolean.FALSE;
						}
						
				if (prepareStatement.list().size() > 0 && !byPassAccount) {
						logger.info(new StringBuilder(" inside if after prepareStatement execution ").append(getSystemDateTime().getTime()).toString());

					billId = new Bill_Id(row.getString("BILLID"));
					// A charge applies only when the bill's late payment charge date is strictly
					// before the process date. For example, charge date and process date both on
					// the 10th give compareTo 0, so the row is just marked LPSS.
					if ((billId.getEntity().getLatePaymentChargeDate()).compareTo(businessProcessDate) < 0) {

						logger.info(" INPUT 7");

						logger.info(new StringBuilder(" value of billId is ").append(billId).toString());

						logger.info(new StringBuilder(" inside if before totalOutstandingAmountQuery execution ").append(getSystemDateTime().getTime()).toString());
						// Sums the current amounts of frozen FTs already attached to a bill (bill
						// id not blank) on the account's SAs whose type is flagged for late
						// payment charge. The whole sum becomes the base for the charge.
						Query<Money> totalOutstandingAmountQuery = createQuery(
								" from FinancialTransaction ft,ServiceAgreement sa, ServiceAgreementType sat where ft.serviceAgreement.id=sa.id and sa.serviceAgreementType.id.saType=sat.id.saType and sat.isLatePaymentCharge=:yesSw and sa.account.id=:thisAccountId and ft.billId<>:blankBillId and ft.isFrozen=:frozenSw");
						totalOutstandingAmountQuery.bindBoolean ("yesSw",Bool.TRUE);
						totalOutstandingAmountQuery.bindId("thisAccountId",
								(StringId) (billId.getEntity().getAccount().getId()));
						totalOutstandingAmountQuery.bindId("blankBillId", (StringId) (Bill_Id.NULL));
						totalOutstandingAmountQuery.bindBoolean("frozenSw", Bool.TRUE);
						totalOutstandingAmountQuery.addResult("currentAmountSum", "sum(ft.currentAmount)");

						totalOutStandingAmt = totalOutstandingAmountQuery.firstRow().getAmount();
						logger.info(new StringBuilder(" inside if after totalOutstandingAmountQuery execution ").append(getSystemDateTime().getTime()).toString());
						
						logger.info(new StringBuilder("******totalOutStandingAmt**********: ").append(totalOutStandingAmt).toString());
						logger.info(new StringBuilder(" inside if before BillCharacteristic loop ").append(getSystemDateTime().getTime()).toString());
						// A single pass over the bill's characteristics does two jobs. It reads
						// the MIGBLFIN value from whichever field matches the type's value kind,
						// and it notes whether the LPSC-batch-run characteristic is present,
						// keeping its id.
						for (BillCharacteristic billChar : (billId.getEntity().getCharacteristics())) {
							if (billChar.fetchIdCharacteristicType().getId().getIdValue().trim()
									.equals("MIGBLFIN")) {
								if (billChar.fetchIdCharacteristicType().getId().getEntity()
										.getCharacteristicType().isAdhocValue()
										|| ((billChar.fetchIdCharacteristicType().getId()
												.getEntity()).getCharacteristicType().isFileLocationValue())) {
									billCharMigration = billChar.getAdhocCharacteristicValue().trim();
								}
								if (billChar.fetchIdCharacteristicType().getId().getEntity()
										.getCharacteristicType().isForeignKeyValue()) {
									billCharMigration = billChar.getCharacteristicValueForeignKey1().trim();
								}
								if (billChar.fetchIdCharacteristicType().getId().getEntity()
										.getCharacteristicType().isPredefinedValue()) {
									billCharMigration = billChar.getCharacteristicValue().trim();
								}
							}


							if (billChar.fetchIdCharacteristicType().getId().getIdValue().trim()
									.equals(getParameters().getBillCharWhetherLpscBatchRun().getId().getIdValue()
											.trim())) {
								isBillCharAvailable = "Yes";
								billCharIdForLpscBatchRun = billChar.getId();
							}
						}
						logger.info(new StringBuilder(" inside if after BillCharacteristic loop ").append(getSystemDateTime().getTime()).toString());
							
						logger.info(new StringBuilder("******billCharCreditToOsAmt**********: ").append(billCharCreditToOsAmt).toString());
						outStandingAmtForLpsc = totalOutStandingAmt;
						logger.info(new StringBuilder("******outStandingAmtForLpsc**********: ").append(outStandingAmtForLpsc).toString());
						
						logger.info(new StringBuilder(" inside if before binderRow execution ").append(getSystemDateTime().getTime()).toString());
						// The binder month comes from the CmBinderDetail row for the account's
						// bill cycle and selects which rate parameter applies.
						Query<CmBinderDetail> binderRow = createQuery(
								" from CmBinderDetail binderDtl where binderDtl.id.billCycle=:billCycleCd ");
						binderRow.bindId("billCycleCd", (StringId) (billId.getEntity()).getAccount().getBillCycleId());
						binderMonthLookup = binderRow.firstRow().getBindermonth();

						logger.info(new StringBuilder(" inside if after binderRow execution ").append(getSystemDateTime().getTime()).toString());
						
						// Both parts use the same rate: outstanding times rate/100 and payments
						// times rate/100, each rounded half up to whole units. For example,
						// outstanding 12,345 at rate 1.5 gives 185.175, rounded to 185; payments
						// of 4,000 give 60.
						if (binderMonthLookup.isMonthly()) {
							lpscAmtforOutStanding = outStandingAmtForLpsc
									.multiply(getParameters().getMonthlyBillCycleRate()
											.divide(new BigDecimal("100"), mc), mc)
									.setScale(0, BigDecimal.ROUND_HALF_UP);
							logger.info(new StringBuilder("******lpscAmtforOutStanding Monthly**********: ").append(lpscAmtforOutStanding).toString());
							
							lpscAmtforpayment = paymentReceivedwithinDueDt(billId)
									.multiply(getParameters().getMonthlyBillCycleRate()
											.divide(new BigDecimal("100"), mc), mc)
									.setScale(0, BigDecimal.ROUND_HALF_UP);
							logger.info(new StringBuilder("******lpscAmtforpayment Monthly**********: ").append(lpscAmtforpayment).toString());
						} else if (binderMonthLookup.isBiMonthly()) {
							// Same calculation with the bimonthly rate. A binder month that is
							// neither monthly nor bimonthly leaves both parts at their zero reset,
							// so lpscAmt ends up zero.
							lpscAmtforOutStanding = 
									outStandingAmtForLpsc
									.multiply(getParameters().getBiMonthlyBillCycleRate()
											.divide(new BigDecimal("100"), mc), mc)
									.setScale(0, BigDecimal.ROUND_HALF_UP);
							logger.info(new StringBuilder("******lpscAmtforOutStanding Monthly**********: ").append(lpscAmtforOutStanding).toString());
							
							lpscAmtforpayment = paymentReceivedwithinDueDt(billId)
									.multiply(getParameters().getBiMonthlyBillCycleRate()
											.divide(new BigDecimal("100"), mc), mc)
									.setScale(0, BigDecimal.ROUND_HALF_UP);
							logger.info(new StringBuilder("******lpscAmtforpayment BiMonthly**********: ").append(lpscAmtforpayment).toString());
						}
						// Clamps at zero: when the payment part is larger the charge is zero,
						// otherwise it is the difference. With the figures above, 185 − 60 gives
						// 125.
						if (lpscAmtforpayment.compareTo(lpscAmtforOutStanding) > 0)
							lpscAmt = BigDecimal.ZERO;
						else
							lpscAmt = lpscAmtforOutStanding.subtract(lpscAmtforpayment);
						
						logger.info(new StringBuilder("******lpscAmt**********: ").append(lpscAmt).toString());

						logger.info(new StringBuilder("******Query 1 Start **********: ").append(getSystemDateTime().getTime()).toString());
						// Finds the account's SA of the LPSC SA type in the account's own
						// division; addResult returns only the SA id, hence the cast of firstRow.
						Query<ServiceAgreement> lpscSaQuery = createQuery(
								" from ServiceAgreement sa, ServiceAgreementType sat where sat.id.saType=sa.serviceAgreementType.id.saType and sa.account=:account and sa.serviceAgreementType=:lpscSaType");
						lpscSaQuery.bindEntity("account", (billId.getEntity().getAccount()));
						lpscSaQuery.bindEntity("lpscSaType", (new ServiceAgreementType_Id(
								billId.getEntity().getAccount().getDivisionId(), getParameters().getSaTypeLpsc().trim()).getEntity()));
						lpscSaQuery.addResult("lpscSaID", "sa.id");
						ServiceAgreement_Id lpscSaId = (ServiceAgreement_Id) lpscSaQuery.firstRow();
						logger.info(new StringBuilder("******Query 1 End **********: ").append(getSystemDateTime().getTime()).toString());

						logger.info(new StringBuilder("******Create Adjustment Start **********: ").append(getSystemDateTime().getTime()).toString());
						
						// Together the two comparisons mean strictly positive; a zero or negative
						// amount goes to the else branch, which marks the row LPSS without
						// posting.
						if ((lpscAmt.compareTo(BigDecimal.ZERO) != -1) && (lpscAmt.compareTo(BigDecimal.ZERO) != 0)) {
							
							// Prevents levying twice on one bill: if a positive LPSENY FT already
							// exists for this bill, no adjustment is created and the row is still
							// marked LPSS.
							if (checkLpscleviedOrNot(billId).isFalse()) {
								// The amount is posted in INR on the LPSC SA and dated with the
								// process date.
								newAdj = createFrozenAdj(new Money(lpscAmt, new Currency_Id("INR")),
										(new AdjustmentType_Id(getParameters().getAdjustmentTypeLpsc()))
												.getEntity(),
										lpscSaId.getEntity(), businessProcessDate);
								logger.info(new StringBuilder("******Create Adjustment End **********: ").append(getSystemDateTime().getTime()).toString());
								
								
								// The LPSC SA may not yet have a balance snapshot on this bill. If
								// it has none, one is created with current and payoff amounts both
								// equal to lpscAmt. Otherwise updateBillsa adds lpscAmt to the
								// stored amounts.
								Query<BillSaBalanceSnapshot> billSaQuery = createQuery(
										" from  BillSaBalanceSnapshot billSa where billSa.id.serviceAgreement.id=:lpscSaId and billSa.id.bill.id=:thisBillId ");
								billSaQuery.bindId("lpscSaId", (StringId) lpscSaId);
								billSaQuery.bindId("thisBillId", (StringId) billId);
								if (isNull(billSaQuery.firstRow())) {
									BillSaBalanceSnapshot_Id bsaId = new BillSaBalanceSnapshot_Id(lpscSaId, billId);
									BillSaBalanceSnapshot_DTO bsaDto = (BillSaBalanceSnapshot_DTO) createDTO(
											BillSaBalanceSnapshot.class);
									bsaDto.setId(bsaId);
									bsaDto.setCurrencyId(new Currency_Id("INR"));
									bsaDto.setCurrentAmount(new Money(lpscAmt, new Currency_Id("INR")));
									bsaDto.setPayoffAmount(new Money(lpscAmt, new Currency_Id("INR")));
									bsaDto.newEntity();
								} else {
									billSaId = billSaQuery.firstRow().getId();
									updateBillsa(lpscSaId, billId, billSaId);

								}
								// Both characteristic branches here only log, so no bill
								// characteristic is written or updated in this path.
								if (isBillCharAvailable.trim().equalsIgnoreCase("No")) {
										logger.info(new StringBuilder("******SetBillChar Value Start **********: ").append(getSystemDateTime().getTime()).toString());

									
									logger.info(new StringBuilder("******SetBillChar Value End **********: ").append(getSystemDateTime().getTime()).toString());

								} else if (isBillCharAvailable.trim().equalsIgnoreCase("Yes")) {
									logger.info(new StringBuilder("******UpdateBillChar Value Start **********: ").append(getSystemDateTime().getTime()).toString());

									logger.info(new StringBuilder("******UpdateBillChar Value End **********: ").append(getSystemDateTime().getTime()).toString());
								}
								logger.info(new StringBuilder("******Get FT ID Value Start **********: ").append(getSystemDateTime().getTime()).toString());
								// Finds the new adjustment's FT through its sibling id, which
								// holds the adjustment's id.
								Query<FinancialTransaction> ftQuery = createQuery(
										" from FinancialTransaction ft where ft.siblingId=:siblingId and ft.financialTransactionType=:adjType ");
								ftQuery.bindStringProperty("siblingId", FinancialTransaction.properties.siblingId,
										newAdj.getId().getIdValue());
								ftQuery.bindLookup("adjType", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
								adjFt_Id = ftQuery.firstRow().getId();
								logger.info(new StringBuilder("******Get FT ID Value End **********: ").append(getSystemDateTime().getTime()).toString());
								logger.info(new StringBuilder("******Update FT ID Value Start **********: ").append(getSystemDateTime().getTime()).toString());
								// Attaches the adjustment's FT to this bill and sets its arrears
								// date to the bill due date. It matches 'AD' rows by the sibling
								// adjustment id read back from the FT found above.
								// checkLpscleviedOrNot filters on this bill id when the bill comes
								// up again.
								PreparedStatement preStmt = createPreparedStatement(
										" update ci_ft set bill_id=:thisBill, ars_dt=:dueDtBill where sibling_id=:adjId and ft_type_flg='AD' ");
								preStmt.bindId("thisBill", (StringId) billId);
								preStmt.bindId("adjId", (StringId) adjFt_Id.getEntity().fetchSiblingAdjustment()
										.getId());
								preStmt.bindDate("dueDtBill", billId.getEntity().getDueDate());
								preStmt.executeUpdate();
								preStmt.close();
								// LPSS keeps the row out of later runs, because the work query
								// selects only PEND and LPSE.
								updateLPSCStatusLatest(cmchkpradtRdDto,"LPSS",cmchkpradt);
								logger.info(new StringBuilder("******Update FT ID Value End **********: ").append(getSystemDateTime().getTime()).toString());
								return true;
							}else{
								
								updateLPSCStatusLatest(cmchkpradtRdDto,"LPSS",cmchkpradt);
								logger.info(new StringBuilder("******Update cmchkpradtRdDto.setBillStatus and cmchkpradtRdDto.setDTO End **********: ").append(getSystemDateTime().getTime()).toString());
								logger.info(new StringBuilder("*****LPSENY adjustment is already available with value greater than zero *********: ").append(getSystemDateTime().getTime()).toString());
								return true;
							}

						} else {

							// Negative amounts are reset to zero here; nothing is posted, and the
							// characteristic branches below only log.
							lpscAmt = BigDecimal.ZERO;
							if (isBillCharAvailable.trim().equalsIgnoreCase("No")) {
								logger.info(new StringBuilder("******SetBillChar Value Start **********: ").append(getSystemDateTime().getTime()).toString());


								logger.info(new StringBuilder("******SetBillChar Value End **********: ").append(getSystemDateTime().getTime()).toString());

							} else if (isBillCharAvailable.trim().equalsIgnoreCase("Yes")) {
								logger.info(new StringBuilder("******UpdateBillChar Value Start **********: ").append(getSystemDateTime().getTime()).toString());


								logger.info(new StringBuilder("******UpdateBillChar Value End **********: ").append(getSystemDateTime().getTime()).toString());
							}
							logger.info(new StringBuilder("******Update cmchkpradtRdDto.setBillStatus and cmchkpradtRdDto.setDTO Start **********: ").append(getSystemDateTime().getTime()).toString());
							updateLPSCStatusLatest(cmchkpradtRdDto,"LPSS",cmchkpradt);
							
							logger.info(new StringBuilder("******Update cmchkpradtRdDto.setBillStatus and cmchkpradtRdDto.setDTO End **********: ").append(getSystemDateTime().getTime()).toString());
							logger.info(new StringBuilder("*****LPSC amount is ZERO and running out of the UNIT*********: ").append(getSystemDateTime().getTime()).toString());
							return true;
						}
					} else {
						// Late payment charge date on or after the process date: nothing is
						// charged.
						updateLPSCStatusLatest(cmchkpradtRdDto,"LPSS",cmchkpradt);
					}
				} else {
					// Account bypassed by the master electric SA check: nothing is charged.
					updateLPSCStatusLatest(cmchkpradtRdDto,"LPSS",cmchkpradt);
				}
			} else {
				// No qualifying bill for the account: nothing is charged.
				updateLPSCStatusLatest(cmchkpradtRdDto,"LPSS",cmchkpradt);
			}
		} catch (Exception e) {
			logger.info(" INPUT 8");
			// Any exception inside the try marks the row LPSE so the next run selects it again,
			// logs the message and records an error; the unit still returns true.
			updateLPSCStatusLatest(cmchkpradtRdDto,"LPSE",cmchkpradt);
			
			logger.info(e.getMessage());
			addError(MessageRepository.getExceptioninCatch());
		}
			return true;

		}

		/**
		 * create characteristic of Bill
		 * @param characteristicType
		 * @param charValue
		 * @param blId
		 */
		private void setBillCharValue(
				CharacteristicType characteristicType, String charValue,
				Bill_Id blId) {
			logger.info(new StringBuilder("******setBillCharValue Start **********: ").append(getSystemDateTime().getTime()).toString());

			try {

				if (notNull(characteristicType)) {

					// The sequence is fixed at TEN, so every call for the same characteristic type
					// and bill builds the same key.
					BillCharacteristic_Id bllCharId = new BillCharacteristic_Id(
							characteristicType.getId(), blId, BigInteger.TEN);
					BillCharacteristic_DTO bllCharDto = new BillCharacteristic_DTO();
					bllCharDto.setId(bllCharId);
					// The value goes into the field matching the type's value kind; any other kind
					// leaves the value unset. A null characteristic type creates nothing.
					if (characteristicType.getCharacteristicType().isAdhocValue()) {
						bllCharDto.setAdhocCharacteristicValue(charValue);
					} 
					else if (characteristicType.getCharacteristicType()
									.isPredefinedValue()) {
						bllCharDto.setCharacteristicValue(charValue);
					}
					else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
						bllCharDto.setCharacteristicValueForeignKey1(charValue);

					}
					bllCharDto.newEntity();
				}

			}

			catch (Exception e) {
				// Failures are only printed, so the caller is not told when the characteristic was
				// not created.
				e.printStackTrace();
			}
			logger.info(new StringBuilder("******setBillCharValue End **********: ").append(getSystemDateTime().getTime()).toString());

		}

		/**
		 * update characteristic of Bill
		 *@param billCharatchRun
		 *@param charValue
		 */
		private void updateBillCharValue(BillCharacteristic_Id billCharatchRun,String charValue) {

			logger.info(new StringBuilder("******updateBillCharValue Start **********: ").append(getSystemDateTime().getTime()).toString());

			try {

				// A characteristic id with no entity leaves everything unchanged.
				if (notNull(billCharatchRun.getEntity())) {
					BillCharacteristic billCharLpscRun = billCharatchRun.getEntity();
					BillCharacteristic_DTO bllCharDto = billCharLpscRun.getDTO();
					if (billCharatchRun.getCharacteristicType().getCharacteristicType().isAdhocValue()) {
						bllCharDto.setAdhocCharacteristicValue(charValue);
					} 
					else if (billCharatchRun.getCharacteristicType().getCharacteristicType().isPredefinedValue()) {
						bllCharDto.setCharacteristicValue(charValue);
					}
					else if (billCharatchRun.getCharacteristicType().getCharacteristicType().isForeignKeyValue()){
						bllCharDto.setCharacteristicValueForeignKey1(charValue);
					}
					// setDTO writes the changed value back to the existing characteristic; the
					// value field is chosen by the type's value kind, as in setBillCharValue.
					billCharLpscRun.setDTO(bllCharDto);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			logger.info(new StringBuilder("******updateBillCharValue End **********: ").append(getSystemDateTime().getTime()).toString());

		}

		/**
		 * create Adjustment for lpsc amount
		 * @param lpcAmt
		 * @param lpscAdjTyp
		 * @param lpscSA
		 * @param processDt
		 * @return the created adjustment
		 */
		private Adjustment createFrozenAdj(Money lpcAmt, AdjustmentType lpscAdjTyp, ServiceAgreement lpscSA,
				Date processDt) {

			CreateFrozenAdjustmentData principalCreateFrozenAdjustmentData = CreateFrozenAdjustmentData.Factory
					.newInstance();
			principalCreateFrozenAdjustmentData.setAdjustmentAmount(lpcAmt);
			principalCreateFrozenAdjustmentData.setAdjustmentType(lpscAdjTyp);
			principalCreateFrozenAdjustmentData.setServiceAgreement(lpscSA);

			// Both the adjustment date and the calculation date take the process date.
			principalCreateFrozenAdjustmentData.setAdjustmentDate(processDt);
			principalCreateFrozenAdjustmentData.setCalculationDate(processDt);
			// Zero amounts are not allowed; executeWorkUnit calls this only with a strictly
			// positive amount.
			principalCreateFrozenAdjustmentData.setAllowZeroAmount(Bool.FALSE);

			CreateFrozenAdjustment principalCreateFrozenAdjustment = CreateFrozenAdjustment.Factory.newInstance();
			// The result is stored in the newAdj field as well as returned; executeWorkUnit uses
			// that field right afterwards to find the adjustment's FT.
			newAdj = (principalCreateFrozenAdjustment.createFrozenAdjustment(principalCreateFrozenAdjustmentData)
					.getAdjustment());

			return newAdj;
		}

		/**
		 * fetch the payment received within due date
		 * @param currentBillId
		 * @return absolute value of the payments received
		 */
		private BigDecimal paymentReceivedwithinDueDt(Bill_Id currentBillId) {
			BigDecimal paymentReceived = BigDecimal.ZERO;
			StringBuilder paymentReceivedStr = new StringBuilder();
			// Sums pay segment and pay cancellation FTs on the account's SAs whose type is flagged
			// for late payment charge, inside a window tied to the given bill.
			paymentReceivedStr
					.append(" \tfrom FinancialTransaction ft,ServiceAgreement sa , ServiceAgreementType saType");
			paymentReceivedStr.append("\t\twhere ft.serviceAgreement = sa.id");
			paymentReceivedStr.append("\t\tand sa.serviceAgreementType.id.saType = saType.id.saType");
			paymentReceivedStr.append("\t\tand saType.isLatePaymentCharge = 'Y'");
			paymentReceivedStr.append("\t\tand sa.account = :accountId");
			paymentReceivedStr.append("     and ft.billId = :currentBId");
			paymentReceivedStr.append("\t\tand ft.financialTransactionType in (:ftType1,:ftType2) ");
			paymentReceivedStr.append("\t\tand ft.arrearsDate>=:billDate and ft.arrearsDate<=:billDueDate");
			Query paymentReceivedQuery = this.createQuery(paymentReceivedStr.toString());
			// The account comes from the worker's billId field, which executeWorkUnit has set to
			// the same bill it passes in.
			paymentReceivedQuery.bindId("accountId", (StringId) (billId.getEntity()).getAccount().getId());
			// The bill-id condition is bound to the blank bill id, so only FTs with no bill
			// attached are summed.
			paymentReceivedQuery.bindId("currentBId", (StringId) Bill_Id.NULL);
			paymentReceivedQuery.bindDate("billDate", currentBillId.getEntity().getBillDate());
			// The window runs from the bill date to the day before the late payment charge date,
			// both ends inclusive. For example, bill date the 1st and charge date the 16th count
			// arrears dates from the 1st to the 15th.
			paymentReceivedQuery.bindDate("billDueDate",
					(currentBillId.getEntity().getLatePaymentChargeDate()).addDays(-1));
			paymentReceivedQuery.bindLookup("ftType1", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
			paymentReceivedQuery.bindLookup("ftType2", FinancialTransactionTypeLookup.constants.PAY_CANCELLATION);
			paymentReceivedQuery.addResult("currentAmountSum", "sum(ft.currentAmount)");

			if (paymentReceivedQuery.listSize() > 0) {
				Money payment = (Money) paymentReceivedQuery.firstRow();
				// A null sum is treated as zero.
				paymentReceived = isNull(payment) ? BigDecimal.ZERO : payment.getAmount();
			}
			logger.info(new StringBuilder("****** paymentReceived **********: ").append(paymentReceived).toString());

			// The absolute value makes the result non-negative, so a sum of −4,000 returns 4,000,
			// ready to be multiplied by the rate.
			return paymentReceived.abs();

		}
		/**
		 * add the lpsc amount to the current and payoff amounts of the bill SA balance
		 *@param lpsaID
		 *@param blId
		 *@param billSnapId
		 */
		private void updateBillsa(ServiceAgreement_Id lpsaID, Bill_Id blId, BillSaBalanceSnapshot_Id billSnapId) {

			logger.info(new StringBuilder("******updateBillsa Start **********: ").append(getSystemDateTime().getTime()).toString());
			// New values are the snapshot's stored amounts plus the lpscAmt field. For example, a
			// stored current amount of 500 plus lpscAmt 125 writes 625 to CUR_AMT, and TOT_AMT
			// gets the payoff amount plus 125.
			PreparedStatement preStmt1 = createPreparedStatement(
					" UPDATE CI_BILL_SA SET CUR_AMT=:lpscPlusCurAmt, TOT_AMT=:lpscPlusTotAmt WHERE BILL_ID=:thisBillId AND SA_ID=:lpscSaId  ");
			preStmt1.bindId("thisBillId", (StringId) blId);
			preStmt1.bindId("lpscSaId", (StringId) lpsaID);
			preStmt1.bindMoney("lpscPlusCurAmt",
					billSnapId.getEntity().getCurrentAmount()
							.add(new Money(lpscAmt, new Currency_Id("INR"))));
			preStmt1.bindMoney("lpscPlusTotAmt",
					billSnapId.getEntity().getPayoffAmount()
							.add(new Money(lpscAmt, new Currency_Id("INR"))));
			preStmt1.executeUpdate();
			preStmt1.close();
			logger.info(new StringBuilder("******updateBillsa End **********: ").append(getSystemDateTime().getTime()).toString());
		}
		/**
		 * update LPSC Status in chkpradt_rd
		 *@param cmchkpradtRdDto
		 *@param lpsStatus
		 */
		private void updateLPSCStatus(CmChkPradtRd_DTO cmchkpradtRdDto, String lpsStatus){

			logger.info(new StringBuilder("******updateLPSCStatus Start **********: ").append(getSystemDateTime().getTime()).toString());
			// Matches the row by rd id alone and writes the given status text.
			PreparedStatement preStmt1 = createPreparedStatement(
					new StringBuilder(" UPDATE CM_CHK_PRADT_RD CHKPRADTRD SET CHKPRADTRD.BILL_STATUS='").append(lpsStatus)
					.append("' WHERE CHKPRADTRD.PRE_CHK_RD_ID='").append(cmchkpradtRdDto.getId().getPreChkRdId()).append("'").toString());
			
			int status=preStmt1.executeUpdate();
			logger.info(new StringBuilder("******updateLPSCStatus End **********: ").append(getSystemDateTime().getTime()).append("status-->").append(status).toString());
		}
		/**
		 * update LPSC Status in chkpradt_rd for the given pre check
		 *@param cmchkpradtRdDto
		 *@param lpsStatus
		 *@param cmchkpradt
		 */
		private void updateLPSCStatusLatest(CmChkPradtRd_DTO cmchkpradtRdDto, String lpsStatus, Cmchkpradt cmchkpradt){

			logger.info(new StringBuilder("******updateLPSCStatus Start **********: ").append(getSystemDateTime().getTime()).toString());
			// The read row's key pairs the pre-check id with the rd id, so this version matches
			// both and the update is limited to the unit's own row.
			PreparedStatement preStmt1 = createPreparedStatement(
					new StringBuilder(" UPDATE CM_CHK_PRADT_RD CHKPRADTRD SET CHKPRADTRD.BILL_STATUS='").append(lpsStatus)
					.append("' WHERE CHKPRADTRD.PRE_CHK_RD_ID='").append(cmchkpradtRdDto.getId().getPreChkRdId()).append("'").append("AND CHKPRADTRD.PRE_CHK_ID='").append(cmchkpradt.getId().getIdValue().trim()).append("'").toString());
			
			// executeUpdate returns the number of rows changed, and that count is only logged.
			int status=preStmt1.executeUpdate();
			logger.info(new StringBuilder("******updateLPSCStatus End **********: ").append(getSystemDateTime().getTime()).append("status-->").append(status).toString());
		}
		/**
		 * check lpsc adj levied or not
		 */
		private Bool checkLpscleviedOrNot(Bill_Id billId ){

			Bool lpsAdjustmentCreatedForThisBill = Bool.FALSE;
			// Any FT on this bill with parent id LPSENY and a positive current amount counts as an
			// LPSC already levied, which makes the method return TRUE.
			Query query = createQuery(" from FinancialTransaction ft where ft.parentId=:pId and ft.billId=:billId and ft.currentAmount >0");
			query.bindStringProperty("pId", FinancialTransaction.properties.parentId, "LPSENY");
			query.bindId("billId", (StringId) billId);
			query.addResult("ftId", "ft.id");
			if (query.listSize() > 0) {
				lpsAdjustmentCreatedForThisBill = Bool.TRUE;
			}else{
				lpsAdjustmentCreatedForThisBill = Bool.FALSE;
			}
			return lpsAdjustmentCreatedForThisBill;
		}
	
	}

}
