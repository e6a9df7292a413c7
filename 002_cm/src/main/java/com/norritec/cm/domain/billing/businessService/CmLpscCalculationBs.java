/*
 * Computes a late payment surcharge for one account and posts it as a frozen adjustment against
 * the account's surcharge service agreement. change first reloads the rates, adjustment type,
 * service agreement type and currency from the billing master business object into fields, then
 * finds the account's latest bill with frozen segments. It charges a configured percentage of the
 * frozen outstanding balance, less the same percentage of payments received between the bill date
 * and the late payment charge date. When that charge is positive, the adjustment's amount is added
 * to the bill's service agreement balance snapshot and its financial transactions are tied to the
 * bill. The amount, or zero, is returned in AMT_TENDERED.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.CreateFrozenAdjustment;
import com.norritec.ccb.domain.adjustment.adjustment.CreateFrozenAdjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction_Id;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.domain.metering.meterReads.common.CmCommonUtilsMeterRead_Impl;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmLpscCalculationBs extends CmLpscCalculationBs_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CmLpscCalculationBs.class);

	/**
	 * Helper that supplies the account's master electric service agreements and the first-bill
	 * check used to skip an account.
	 */
	CmCommonUtilsMeterRead_Impl commonUtilMeterRead = new CmCommonUtilsMeterRead_Impl();

	/**
	 * Replaced on every call to change; only its first element is read, and only when it holds
	 * more than one id.
	 */
	private List<ServiceAgreement_Id> saIdList = null;

	/**
	 * Each configuration field below is overwritten by readMasterBo at the start of every change,
	 * so values never carry over from an earlier call.
	 */
	private String currencyCode = null;
	private String billCharToStoreLPSCAmt = null;
	private String adjustmentTypeLpsc = null;
	private String saTypeLpsc = null;
	private String biMonthlyBillCycleRate = null;
	private String monthlyBillCycleRate = null;
	private String billCharToStoreCreditOS = null;
	private String billCharToStoreOSAmt = null;

	private String billCharWhetherLpscBatchRun = null;

	/**
	 * One result element per instance, reused across calls; each call overwrites AMT_TENDERED
	 * before handing it back.
	 */
	DataElement root = new DataElement();
	/**
	 * Fifty significant digits, so dividing a rate by 100 keeps every digit before the final
	 * rounding to whole units.
	 */
	MathContext mc = new MathContext(50);

	@Override
	protected void change(DataElement item) throws ApplicationError {
		logger.info("***--- Into Change Function ---***");

		// Must run first: the rates, currency, adjustment type and service agreement type read
		// here are used by every later step.
		readMasterBo();

		BigDecimal outStandingAmtForLpsc = BigDecimal.ZERO;

		String billCharMigration = "N";
		String isBillCharAvailable = "No";

		BigDecimal lpscAmt = BigDecimal.ZERO;
		BigDecimal lpscAmtforOutStanding = BigDecimal.ZERO;
		BigDecimal lpscAmtforpayment = BigDecimal.ZERO;
		Boolean byPassAccount = Boolean.FALSE;

		// Get the Current Account
		String acctIdStr = item.getString(STRUCTURE.ACCT_ID).trim();
		logger.info(new StringBuilder("***--- The Account Id fetched ---***").append(acctIdStr).toString());
		Account acct = new Account_Id(acctIdStr).getEntity();

		Bill_Id billId = this.fetchFrozenBillId(acct);
		logger.info(new StringBuilder("***--- The billId Id fetched ---***").append(billId).toString());

		// Skip the account when its first bill follows a category change or reconnection
		saIdList = commonUtilMeterRead.getMasterElectricSA(acct.getId());

		// The first-bill check runs only when the account has two or more master electric service
		// agreements, and then only on the first one returned; with one or none the account is
		// never skipped here.
		if (saIdList.size() > 1) {
			ServiceAgreement_Id serviceId = saIdList.get(0);
			Boolean firstBillFlag = commonUtilMeterRead.isFirstBillCatChgOrRecon(serviceId, billId);
			if (firstBillFlag) {
				byPassAccount = Boolean.TRUE;
			}
		}

		logger.info(new StringBuilder("***--- byPassAccount Value Fetched ---***").append(byPassAccount).toString());

		// A null bill id or a skipped account leaves lpscAmt at zero, which is still returned.
		if (!isNull(billId) && !byPassAccount) {
			logger.info("***--- Lpsc Calculation Processing ---***");

			// Charges only once the late payment charge date is strictly earlier than the process
			// date; on that date itself nothing is charged.
			if (billId.getEntity().getLatePaymentChargeDate()
					.compareTo(this.getProcessDateTime().getDate()) < 0) {
				logger.info("***---Inside totalOutstandingAmountQuery Calculation ---***");
				BigDecimal totalOutStandingAmt = fetchTotalOutstandingAmount(billId);

				logger.info(new StringBuilder("***--- totalOutStandingAmt Calculated ---***")
						.append(totalOutStandingAmt).toString());

				// For the MIGBLFIN characteristic the value is taken from the field matching the
				// characteristic type's kind; if several kinds match, the later check wins, so a
				// predefined value overrides a foreign key value, which overrides an ad hoc one.
				for (BillCharacteristic billChar : billId.getEntity().getCharacteristics()) {

					if (billChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("MIGBLFIN")) {
						if ((billChar.fetchIdCharacteristicType().getId().getEntity()
								.getCharacteristicType().isAdhocValue())
								|| (billChar.fetchIdCharacteristicType().getId().getEntity()
										.getCharacteristicType().isFileLocationValue())) {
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

					// Marks that the bill carries the characteristic type configured as
					// billCharWhetherLpscBatchRun.
					if (billChar.fetchIdCharacteristicType().getId().getIdValue().trim()
							.equals(billCharWhetherLpscBatchRun)) {
						isBillCharAvailable = "Yes";
						billChar.getId();
					}
				}

				outStandingAmtForLpsc = totalOutStandingAmt;

				// The rate is picked by the binder month of the account's bill cycle; if it is
				// neither monthly nor bi-monthly, both amounts stay zero and so does the charge.
				BinderMonthLookup binderMonthLookup = this.fetchBinderMonthLookup(billId);

				if (binderMonthLookup.isMonthly()) {

					// Example with a monthly rate of "1.5": 1.5 / 100 = 0.015, and an outstanding
					// 1234 gives 18.51, rounded half up to 19.
					lpscAmtforOutStanding = outStandingAmtForLpsc
							.multiply(new BigDecimal(monthlyBillCycleRate).divide(new BigDecimal("100"), mc), mc)
							.setScale(0, BigDecimal.ROUND_HALF_UP);
					logger.info(new StringBuilder("***--- lpscAmtforOutStanding Monthly ---*** ")
							.append(lpscAmtforOutStanding).toString());

					// The same rate is applied to payments made within the due window;
					// paymentReceivedwithinDueDt already returns a non-negative amount.
					lpscAmtforpayment = paymentReceivedwithinDueDt(billId)
							.multiply(new BigDecimal(monthlyBillCycleRate).divide(new BigDecimal("100"), mc), mc)
							.setScale(0, BigDecimal.ROUND_HALF_UP);
					logger.info(new StringBuilder("***--- lpscAmtforpayment Monthly ---*** ").append(lpscAmtforpayment)
							.toString());

				} else if (binderMonthLookup.isBiMonthly()) {

					// Same arithmetic as the monthly branch, using the bi-monthly rate.
					lpscAmtforOutStanding = outStandingAmtForLpsc
							.multiply(new BigDecimal(biMonthlyBillCycleRate).divide(new BigDecimal("100"), mc), mc)
							.setScale(0, BigDecimal.ROUND_HALF_UP);
					logger.info(new StringBuilder("***--- lpscAmtforOutStanding Monthly ---*** ")
							.append(lpscAmtforOutStanding).toString());
					lpscAmtforpayment = paymentReceivedwithinDueDt(billId)
							.multiply(new BigDecimal(biMonthlyBillCycleRate).divide(new BigDecimal("100"), mc), mc)
							.setScale(0, BigDecimal.ROUND_HALF_UP);
					logger.info(new StringBuilder("***--- lpscAmtforpayment BiMonthly ---*** ")
							.append(lpscAmtforpayment).toString());

				}

				// Payments can only reduce the charge to zero, never below it. Example at 1.5%:
				// outstanding 10000 gives 150 and payments of 4000 give 60, so the charge is 90;
				// payments of 12000 give 180, which exceeds 150, so the charge is 0.
				if (lpscAmtforpayment.compareTo(lpscAmtforOutStanding) > 0) {
					lpscAmt = BigDecimal.ZERO;
				} else {
					lpscAmt = lpscAmtforOutStanding.subtract(lpscAmtforpayment);
				}
				logger.info(new StringBuilder("***--- lpscAmt Final ---*** ").append(lpscAmt).toString());

				// Looked up before knowing whether any charge is due, because the same id is
				// needed for both the adjustment and the snapshot.
				ServiceAgreement_Id lpscSaId = this.fetchLpscSaId(billId);
				logger.info(
						new StringBuilder("***---Adjustment Creation Start lpsc Sa id Fetch ---***").append(lpscSaId)
								.toString());
				Adjustment newAdj = null;

				// The two tests together let only a strictly positive amount through, so a zero
				// charge creates no adjustment.
				if (lpscAmt.compareTo(BigDecimal.ZERO) != -1 && lpscAmt.compareTo(BigDecimal.ZERO) != 0) {

					// Currency comes from the master configuration and the adjustment is dated
					// with the process date.
					newAdj = this.createFrozenAdj(new Money(lpscAmt, new Currency_Id(this.currencyCode)),
							new AdjustmentType_Id(this.adjustmentTypeLpsc).getEntity(),
							lpscSaId.getEntity(), this.getProcessDateTime().getDate());
					// The snapshot update comes before the financial transaction update, and both
					// run only when an adjustment was returned.
					if (!isNull(newAdj)) {
						logger.info(new StringBuilder("***--- Adjustment Id created ---***")
								.append(newAdj.getId().getIdValue()).toString());
						this.createUpdateBillSaSnap(lpscAmt, billId, lpscSaId);
						this.updateFinancialsTransaction(billId, newAdj);
					}
				}
			}

		}
		// Zero unless an amount was computed above, so callers always receive a value.
		root.put(STRUCTURE.AMT_TENDERED, new Money(lpscAmt));
		this.saveLists(null, item, this.getAbstractDefinition().getBody());
		this.populateLists(root, null, this.getAbstractDefinition().getBody());
		this.setOverrideResultForChange(root);
	}

	/**
	 * Moves the new adjustment's financial transactions onto the bill by writing the bill id and
	 * setting their arrears date to the bill's due date.
	 */
	private void updateFinancialsTransaction(Bill_Id billId, Adjustment newAdj) {
		logger.info("***---Start of updateFinancialsTransaction Function ---***");

		// Finds the adjustment-type financial transaction whose sibling id is the new adjustment's
		// id.
		Query<FinancialTransaction> ftQuery = createQuery(
				" from FinancialTransaction ft where ft.siblingId=:siblingId and ft.financialTransactionType=:adjType ");
		ftQuery.bindStringProperty("siblingId", FinancialTransaction.properties.siblingId,
				newAdj.getId().getIdValue());
		ftQuery.bindLookup("adjType", FinancialTransactionTypeLookup.constants.ADJUSTMENT);

		// firstRow is assumed to find a row, since getId is called on it directly.
		FinancialTransaction_Id adjFt_Id = ftQuery.firstRow().getId();
		logger.info("***--- Update FT ID Value Start ---***");
		// A direct SQL update on ci_ft that changes every row sharing the adjustment as sibling,
		// not just the row found above.
		PreparedStatement preStmt = this.createPreparedStatement(
				" update ci_ft set bill_id=:thisBill, ars_dt=:dueDtBill where sibling_id=:adjId ");
		preStmt.bindId("thisBill", billId);
		// The sibling adjustment of the found transaction is the adjustment just created, so this
		// binds the same id used in the query.
		preStmt.bindId("adjId", adjFt_Id.getEntity().fetchSiblingAdjustment().getId());
		preStmt.bindDate("dueDtBill", billId.getEntity().getDueDate());

		preStmt.executeUpdate();
		preStmt.close();
		logger.info("***---End of updateFinancialsTransaction Function ---***");
	}

	/**
	 * Returns the account's service agreement whose type is the configured saTypeLpsc, within the
	 * account's division.
	 */
	private ServiceAgreement_Id fetchLpscSaId(Bill_Id billId) {
		logger.info("***---Start of fetchLpscSaId Function ---***");
		Query<ServiceAgreement> lpscSaQuery = createQuery(
				" from ServiceAgreement sa, ServiceAgreementType sat where sat.id.saType=sa.serviceAgreementType.id.saType and sa.account=:account and sa.serviceAgreementType=:lpscSaType");
		lpscSaQuery.bindEntity("account", billId.getEntity().getAccount());
		// The type key is built from the account's division plus the configured type code, so the
		// type must exist in that division.
		lpscSaQuery.bindEntity("lpscSaType", (BusinessEntity) new ServiceAgreementType_Id(
				billId.getEntity().getAccount().getDivisionId(), saTypeLpsc).getEntity());

		// With this result column the first row is the service agreement id itself, which is why
		// it can be cast directly.
		lpscSaQuery.addResult("lpscSaID", "sa.id");

		ServiceAgreement_Id lpscSaId = (ServiceAgreement_Id) lpscSaQuery.firstRow();
		logger.info("***---End of fetchLpscSaId Function ---***");
		return lpscSaId;
	}

	/**
	 * Adds the charge to the bill's balance snapshot row for the surcharge service agreement,
	 * creating that row when the bill has none for it.
	 */
	private void createUpdateBillSaSnap(BigDecimal lpscAmt, Bill_Id billId, ServiceAgreement_Id lpscSaId) {
		logger.info("***---Start of createUpdateBillSaSnap Function ---***");
		Query<BillSaBalanceSnapshot> billSaQuery = this
				.createQuery(" from  BillSaBalanceSnapshot billSa where billSa.id.serviceAgreement.id=:lpscSaId"
						+ " and billSa.id.bill.id=:thisBillId ");
		billSaQuery.bindId("lpscSaId", lpscSaId);
		billSaQuery.bindId("thisBillId", billId);

		// A new row starts with both current and payoff amounts equal to the charge, all in INR.
		if (isNull(billSaQuery.firstRow())) {
			BillSaBalanceSnapshot_Id bsaId = new BillSaBalanceSnapshot_Id(lpscSaId, billId);
			BillSaBalanceSnapshot_DTO bsaDto = createDTO(BillSaBalanceSnapshot.class);
			bsaDto.setId(bsaId);
			bsaDto.setCurrencyId(new Currency_Id("INR"));
			bsaDto.setCurrentAmount(new Money(lpscAmt, new Currency_Id("INR")));
			bsaDto.setPayoffAmount(new Money(lpscAmt, new Currency_Id("INR")));

			// Persists the snapshot built from the DTO.
			bsaDto.newEntity();
		}

		else {
			// An existing row is not changed through the entity; its id is passed on so
			// updateBillsa can read the present amounts and write their sums.
			BillSaBalanceSnapshot billSaSnap = billSaQuery.firstRow();
			BillSaBalanceSnapshot_Id billSaId = billSaSnap.getId();
			updateBillsa(lpscSaId, billId, billSaId, lpscAmt);
		}
		logger.info("***---End of createUpdateBillSaSnap Function ---***");
	}

	/**
	 * Adds the charge to both the current and the total amount of one CI_BILL_SA row. Example:
	 * current 500 and payoff 520 with a charge of 90 become 590 and 610.
	 */
	private void updateBillsa(ServiceAgreement_Id lpsaID, Bill_Id blId, BillSaBalanceSnapshot_Id billSnapId,
			BigDecimal lpscAmt) {
		logger.info("***---Start of updateBillsa Function ---***");

		PreparedStatement preStmt1 = this.createPreparedStatement(
				" UPDATE CI_BILL_SA SET CUR_AMT=:lpscPlusCurAmt, TOT_AMT=:lpscPlusTotAmt WHERE BILL_ID=:thisBillId AND SA_ID=:lpscSaId  ");
		preStmt1.bindId("thisBillId", blId);
		preStmt1.bindId("lpscSaId", lpsaID);
		// The new values are computed from the entity's amounts as loaded before this update runs.
		preStmt1.bindMoney("lpscPlusCurAmt", billSnapId.getEntity().getCurrentAmount()
				.add(new Money(lpscAmt, new Currency_Id("INR"))));
		preStmt1.bindMoney("lpscPlusTotAmt", billSnapId.getEntity().getPayoffAmount()
				.add(new Money(lpscAmt, new Currency_Id("INR"))));

		preStmt1.executeUpdate();
		preStmt1.close();
		logger.info("***---End of updateBillsa Function ---***");
	}

	/**
	 * Creates one frozen adjustment for the given amount, type and service agreement, dated and
	 * calculated on the same day.
	 */
	private Adjustment createFrozenAdj(Money lpcAmt, AdjustmentType lpscAdjTyp, ServiceAgreement lpscSA,
			Date processDt) {

		logger.info("***---Start of createFrozenAdj Function ---***");
		Adjustment newAdj;
		CreateFrozenAdjustmentData principalCreateFrozenAdjustmentData = CreateFrozenAdjustmentData.Factory
				.newInstance();

		principalCreateFrozenAdjustmentData.setAdjustmentAmount(lpcAmt);
		principalCreateFrozenAdjustmentData.setAdjustmentType(lpscAdjTyp);
		principalCreateFrozenAdjustmentData.setServiceAgreement(lpscSA);
		principalCreateFrozenAdjustmentData.setAdjustmentDate(processDt);
		principalCreateFrozenAdjustmentData.setCalculationDate(processDt);
		// Zero amounts are refused; change only reaches this method with a positive amount.
		principalCreateFrozenAdjustmentData.setAllowZeroAmount(Bool.FALSE);

		CreateFrozenAdjustment principalCreateFrozenAdjustment = CreateFrozenAdjustment.Factory.newInstance();
		// The service result is unwrapped to the adjustment so callers can read its id.
		newAdj = principalCreateFrozenAdjustment.createFrozenAdjustment(principalCreateFrozenAdjustmentData)
				.getAdjustment();

		logger.info("***---End of createFrozenAdj Function ---***");
		return newAdj;
	}

	/**
	 * Looks up the binder detail row for the account's current bill cycle and returns its binder
	 * month.
	 */
	private BinderMonthLookup fetchBinderMonthLookup(Bill_Id billId) {
		logger.info("***---Start of fetchBinderMonthLookup Function ---***");
		Query<CmBinderDetail> binderRow = createQuery(
				" from CmBinderDetail binderDtl where binderDtl.id.billCycle=:billCycleCd ");
		binderRow.bindId("billCycleCd", billId.getEntity().getAccount().getBillCycleId());
		logger.info("***---End of fetchBinderMonthLookup Function ---***");
		// firstRow is assumed to return a row; with several rows for the cycle only the first is
		// used.
		return binderRow.firstRow().getBindermonth();
	}

	/**
	 * Sums current amounts of frozen financial transactions that carry a bill id, on the account's
	 * service agreements whose type is flagged as late payment charge.
	 */
	private BigDecimal fetchTotalOutstandingAmount(Bill_Id billId) {

		logger.info("***---Start of fetchTotalOutstandingAmount Function ---***");

		BigDecimal totalOutStandingAmt = BigDecimal.ZERO;

		Query<Money> totalOutstandingAmountQuery = createQuery(
				" from FinancialTransaction ft,ServiceAgreement sa, ServiceAgreementType sat where ft.serviceAgreement.id=sa.id"
						+ " and sa.serviceAgreementType.id.saType=sat.id.saType and  sat.isLatePaymentCharge=:yesSw"
						+ " and sa.account.id=:thisAccountId and ft.billId<>:blankBillId and ft.isFrozen=:frozenSw");

		totalOutstandingAmountQuery.bindBoolean("yesSw", Bool.TRUE);
		totalOutstandingAmountQuery.bindId("thisAccountId",
				billId.getEntity().getAccount().getId());
		// The id bound here is Bill_Id.NULL, so this condition drops transactions whose bill id
		// equals it.
		totalOutstandingAmountQuery.bindId("blankBillId", Bill_Id.NULL);
		totalOutstandingAmountQuery.bindBoolean("frozenSw", Bool.TRUE);

		// With this single sum column the first row's amount is the total across all matching
		// transactions.
		totalOutstandingAmountQuery.addResult("currentAmountSum", "sum(ft.currentAmount)");

		totalOutStandingAmt = totalOutstandingAmountQuery.firstRow().getAmount();
		logger.info("***---End of fetchTotalOutstandingAmount Function ---***");
		return totalOutStandingAmt;
	}

	/**
	 * Returns the most recent bill of the account that has a bill segment with status flag 50, or
	 * null when there is none.
	 */
	private Bill_Id fetchFrozenBillId(Account acct) {
		logger.info("***---Start of fetchFrozenBillId Function ---***");
		Bill_Id billId = null;

		PreparedStatement prepareStatement = null;

		// A bill with several matching segments appears once per segment; ordering by bill date
		// descending keeps the latest bill first either way.
		prepareStatement = this.createPreparedStatement(
				" select bill.bill_id as BILLID from" + "  ci_bill bill , ci_bseg bseg " + " where"
						+ " bill.bill_id = bseg.bill_id " + " and " + "  bseg.bseg_stat_flg = '50' " + " and  "
						+ " bill.offcyc_bgen_id =:billId " + " and  " + " bill.acct_id =:acctId "
						+ " order by bill.bill_dt desc");
		prepareStatement.bindId("acctId", acct.getId());
		// offcyc_bgen_id is compared with the value bound from Bill_Id.NULL.
		prepareStatement.bindId("billId", Bill_Id.NULL);

		// When the query finds no rows, billId stays null, and change then computes no charge.
		if (prepareStatement.list().size() > 0) {
			logger.info("***--- The List size not 0 ---***");
			SQLResultRow row = prepareStatement.firstRow();
			billId = new Bill_Id(row.getString("BILLID"));
		}

		logger.info(new StringBuilder("***--- The Bill Id Fetched ---***").append(billId).toString());

		logger.info("***---End of fetchFrozenBillId Function ---***");
		return billId;
	}

	/**
	 * Loads the surcharge settings from the CM-E-BILLING-MASTER business object's
	 * mstConfig/lpscCalcDetails group into the instance fields.
	 */
	private void readMasterBo() {

		logger.info("***--- Start of readMasterBo Function ---***");

		BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM-E-BILLING-MASTER");
		// The bo field is set to the instance's own schema name before the read.
		boInstance.getFieldAndMD("bo").setXMLValue(boInstance.getSchemaName());
		boInstance = BusinessObjectDispatcher.read(boInstance);
		COTSInstanceNode lpscDetailsGroup = boInstance.getGroup("mstConfig").getGroup("lpscCalcDetails");
		// Each field must be present as text, since every value is cast to String and trimmed
		// before use.
		this.currencyCode = ((String) lpscDetailsGroup.getFieldAndMD("currencyCode").getXMLValue()).trim();
		this.billCharToStoreLPSCAmt = ((String) lpscDetailsGroup.getFieldAndMD("billCharToStoreLPSCAmt").getXMLValue())
				.trim();
		this.adjustmentTypeLpsc = ((String) lpscDetailsGroup.getFieldAndMD("adjustmentTypeLpsc").getXMLValue()).trim();
		this.saTypeLpsc = ((String) lpscDetailsGroup.getFieldAndMD("saTypeLpsc").getXMLValue()).trim();
		this.biMonthlyBillCycleRate = ((String) lpscDetailsGroup.getFieldAndMD("biMonthlyBillCycleRate").getXMLValue())
				.trim();
		this.monthlyBillCycleRate = ((String) lpscDetailsGroup.getFieldAndMD("monthlyBillCycleRate").getXMLValue())
				.trim();

		this.billCharToStoreCreditOS = ((String) lpscDetailsGroup.getFieldAndMD("billCharToStoreCreditOS").getXMLValue())
				.trim();
		this.billCharToStoreOSAmt = ((String) lpscDetailsGroup.getFieldAndMD("billCharToStoreOSAmt").getXMLValue())
				.trim();
		this.billCharWhetherLpscBatchRun = ((String) lpscDetailsGroup.getFieldAndMD("billCharWhetherLpscBatchRun")
				.getXMLValue()).trim();

		logger.info(new StringBuilder("***--- currencyCode ---***").append(this.currencyCode).toString());
		logger.info(
				new StringBuilder("***--- billCharToStoreLPSCAmt ---***").append(this.billCharToStoreLPSCAmt).toString());
		logger.info(new StringBuilder("***--- adjustmentTypeLpsc ---***").append(this.adjustmentTypeLpsc).toString());
		logger.info(new StringBuilder("***--- saTypeLpsc ---***").append(saTypeLpsc).toString());
		logger.info(
				new StringBuilder("***--- biMonthlyBillCycleRate ---***").append(this.biMonthlyBillCycleRate).toString());
		logger.info(new StringBuilder("***--- monthlyBillCycleRate ---***").append(this.monthlyBillCycleRate).toString());
		logger.info(new StringBuilder("***--- billCharToStoreCreditOS ---***").append(billCharToStoreCreditOS)
				.toString());
		logger.info(new StringBuilder("***--- billCharToStoreOSAmt ---***").append(billCharToStoreOSAmt).toString());
		logger.info(new StringBuilder("***--- billCharWhetherLpscBatchRun ---***").append(billCharWhetherLpscBatchRun)
				.toString());
		logger.info("***--- End of readMasterBo Function ---***");
	}

	/**
	 * Returns the absolute sum of qualifying payment transactions posted between the bill date and
	 * the day before the late payment charge date, inclusive. Example: bill date the 1st and
	 * charge date the 16th give a window of the 1st through the 15th.
	 */
	private BigDecimal paymentReceivedwithinDueDt(Bill_Id billId) {

		logger.info("***---Start of paymentReceivedwithinDueDt Function ---***");
		BigDecimal paymentReceived = BigDecimal.ZERO;

		// Collects the ids of the account's service agreements whose type is flagged for late
		// payment charge.
		StringBuilder fetchSaStr = new StringBuilder();
		fetchSaStr.append(
				"from ServiceAgreement sa , ServiceAgreementType saType where sa.serviceAgreementType.id.saType = saType.id.saType and saType.isLatePaymentCharge = 'Y' and sa.account.id = :acctId");

		Query<QueryResultRow> fetchSaQuery = createQuery(fetchSaStr.toString());
		fetchSaQuery.bindId("acctId", (billId.getEntity().getAccount().getId()));

		fetchSaQuery.addResult("saId", "sa.id");
		fetchSaQuery.addResult("saTypeId", "saType.id");
		List<QueryResultRow> fetchSaList = fetchSaQuery.list();
		Iterator<QueryResultRow> fetchSaListiterate = fetchSaList.iterator();
		StringBuilder saStrings = new StringBuilder();
		// Builds a quoted, comma-separated list for the SQL IN clause, for example 'A','B'; a
		// comma is added only when another id follows.
		while (fetchSaListiterate.hasNext()) {
			saStrings.append("'");
			QueryResultRow node = fetchSaListiterate.next();
			ServiceAgreement_Id saId = (ServiceAgreement_Id) node.getId("saId", ServiceAgreement.class);
			logger.info(new StringBuilder("***--- saId From Query---***").append(saId).toString());
			saStrings.append(saId.getIdValue());
			saStrings.append("'");
			if (fetchSaListiterate.hasNext()) {
				saStrings.append(",");
			}
		}
		logger.info(new StringBuilder("***--- saStrings From Query---***").append(saStrings.toString()).toString());

		PreparedStatement prepareStatement = null;

		// The id list is pasted into the SQL text; only the two dates are bound as parameters.
		prepareStatement = this.createPreparedStatement(
				new StringBuilder("select SUM(ft.Cur_amt) as amount  from ci_ft ft where ft.sa_id IN (")
						.append(saStrings.toString()).append(") and ").append("ft.ft_type_flg IN ('PS','PX') and ")
						.append("ft.bill_id = ' ' and ").append("ft.ars_dt >= :billDate and ft.ars_dt <= :billDueDate ")
						.toString());
		prepareStatement.bindDate("billDate", billId.getEntity().getBillDate());
		// One day is subtracted so that payments made on the late payment charge date itself do
		// not reduce the charge.
		prepareStatement.bindDate("billDueDate",
				billId.getEntity().getLatePaymentChargeDate().addDays(-1));
		logger.info(new StringBuilder("***--- billDate ---***").append(billId.getEntity().getBillDate())
				.toString());
		logger.info(new StringBuilder("***--- billDueDate ---***")
				.append(billId.getEntity().getLatePaymentChargeDate().addDays(-1)).toString());

		// A SUM with no matching rows still returns a row, whose amount is null; that case falls
		// back to zero.
		if (prepareStatement.list().size() > 0) {
			Money adjAmount = prepareStatement.firstRow().getMoney("AMOUNT");

			logger.info(new StringBuilder("***--- The List size not 0 ---***").append(adjAmount).toString());

			if (!isNull(adjAmount)) {
				paymentReceived = adjAmount.getAmount();
			} else {
				paymentReceived = BigDecimal.ZERO;
			}
		}

		logger.info(new StringBuilder("***--- paymentReceived ---***").append(paymentReceived).toString());

		// Builds an entity query over the same account and date window, matching pay segment and
		// pay cancellation transactions whose bill id equals Bill_Id.NULL and summing their
		// current amount.
		StringBuilder paymentReceivedStr = new StringBuilder();
		paymentReceivedStr.append("     from FinancialTransaction ft,ServiceAgreement sa , ServiceAgreementType saType");
		paymentReceivedStr.append("     where ft.serviceAgreement = sa.id");
		paymentReceivedStr.append("     and sa.serviceAgreementType.id.saType = saType.id.saType");
		paymentReceivedStr.append("     and saType.isLatePaymentCharge = 'Y'");
		paymentReceivedStr.append("     and sa.account = :accountId");
		paymentReceivedStr.append("     and ft.billId = :currentBId");
		paymentReceivedStr.append("     and ft.financialTransactionType in (:ftType1,:ftType2) ");
		paymentReceivedStr.append("     and ft.arrearsDate>=:billDate and ft.arrearsDate<=:billDueDate");

		Query paymentReceivedQuery = this.createQuery(paymentReceivedStr.toString());
		paymentReceivedQuery.bindId("accountId", (billId.getEntity().getAccount().getId()));
		paymentReceivedQuery.bindId("currentBId", Bill_Id.NULL);
		paymentReceivedQuery.bindDate("billDate", billId.getEntity().getBillDate());
		paymentReceivedQuery.bindDate("billDueDate",
				billId.getEntity().getLatePaymentChargeDate().addDays(-1));
		paymentReceivedQuery.bindLookup("ftType1", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
		paymentReceivedQuery.bindLookup("ftType2", FinancialTransactionTypeLookup.constants.PAY_CANCELLATION);

		paymentReceivedQuery.addResult("currentAmountSum", "sum(ft.currentAmount)");

		logger.info(new StringBuilder("***--- paymentReceived ---***").append(paymentReceived).toString());
		logger.info("***---End of paymentReceivedwithinDueDt Function ---***");
		// The absolute value means the sign in which payment amounts are stored does not affect
		// the base used in change.
		return paymentReceived.abs();

	}
}
