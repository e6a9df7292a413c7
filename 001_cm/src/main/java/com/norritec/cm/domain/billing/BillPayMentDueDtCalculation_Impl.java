/*
 * Sets the due date and late-payment-charge date of a bill after bill completion; setBill must be
 * called before invoke. invoke picks a day count from the due-day soft parameters, the account's
 * installed meter type (read by SQL) and the bill cycle code. If the resulting date lands in a
 * different month from the bill date, invoke re-derives it from the PDD feature configuration
 * option. It then adds the grace days of the customer-class control for the account's division and
 * writes both dates into the bill DTO.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClassControl;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class BillPayMentDueDtCalculation_Impl extends BillPayMentDueDtCalculation_Gen implements CustomerClassPostBillCompletionAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(BillPayMentDtCalculation_Impl.class);
	
	Bill bill = null;
	Account acctId =null;
	String meterTypeCd = null;
	boolean isSmartMeter = false;

	@Override
	public void setBill(Bill arg0) {
		bill = arg0;
		
	}

	@Override
	public void invoke() {
		logger.info(new StringBuilder().append("Setting the Due date for Bill : ").append(bill.getId().toString()).toString());
		Date billdate = bill.getBillDate();
		
		acctId = bill.getAccount();
		// Trimmed bill cycle code, or "NA" when the account has no bill cycle. "NA" leaves an
		// empty suffix, so no cycle branch matches and the default days apply.
		String billCycCd = isNull(bill.getAccount().fetchBillCycle()) ? new String("NA") : bill.getAccount().fetchBillCycle().getId().getTrimmedValue();
		// Default, HV and non-SBM days are required soft parameters, and the getters report them
		// when missing. Smart-meter days are optional and stay a BigInteger so that null can be
		// tested below.
		int defaultDueDays = getDefaultDueDays().intValue();
		int hvDueDays = getHvDueDays().intValue();
		int nonSbmDueDays = getNonSbmDueDays().intValue();
		BigInteger smartMeterDueDate = getSmartMeterDueDays();
		
		// Meter type code of the account's currently installed meter, or null when none is found.
		meterTypeCd = getMtrConfigTypeCd(acctId.getId().getIdValue());
		// The Meter Type soft parameter is a comma-separated list; when it is absent the array is
		// empty and no bill counts as smart-meter.
		String[] meterTypeArry = isNull(getMeterType()) ? new String[0] : getMeterType().split(",");
		
		// Case-insensitive exact match: a parameter "X1,X2" with meter type "x2" sets
		// isSmartMeter. Entries are not trimmed, so "X1, X2" would not match "x2".
		for(int loopMeterType = 0 ; loopMeterType < meterTypeArry.length  ; loopMeterType++) {
			if(notNull(meterTypeCd) && meterTypeArry[loopMeterType].equalsIgnoreCase(meterTypeCd) ) {
				isSmartMeter = true;
			}
		}
		
		// Default days are the fallback; a smart meter with smart-meter days configured takes
		// precedence over the bill cycle suffix.
		Date paymentDueDate = billdate.addDays(defaultDueDays);
		
		// the bill cycle code carries the account type from its third character on
		if(isSmartMeter && notNull(smartMeterDueDate)) {
			logger.info(" Due date calculated on the basis of smart Meter ");
			paymentDueDate = billdate.addDays(smartMeterDueDate.intValue());
		}else if("MN".equals(billCycCd.substring(2))) {
			// Example: cycle code "01MN" gives the suffix "MN" and the non-SBM days; "MS" uses the
			// default days and "MH" the HV days.
			paymentDueDate=billdate.addDays(nonSbmDueDays);
		}else if("MS".equals(billCycCd.substring(2))) {
			paymentDueDate=billdate.addDays(defaultDueDays);
		}else if("MH".equals(billCycCd.substring(2))) {
			paymentDueDate=billdate.addDays(hvDueDays);
		}

		// Example: bill date Jan 28 with 10 default days gives Feb 7, a different month, so the
		// PDD option re-derives the date. Jan 5 plus 10 stays in January and is kept.
		if(paymentDueDate.getMonthValue().compareTo(billdate.getMonthValue()) != 0 || paymentDueDate.getYear() != billdate.getYear() ) {
			FeatureConfiguration_Id featconid = new FeatureConfiguration_Id("PDD");
			Query<FeatureConfigurationOption_Id> optValueQuery=createQuery(" FROM FeatureConfigurationOption as featOpt,  FeatureConfiguration as featConfig  WHERE featConfig.id = :featName AND  featOpt.id.workforceManagementSystem = featConfig AND  featOpt.id.optionType = :featOptType ");
			optValueQuery.bindId("featName",featconid);
			optValueQuery.bindStringProperty("featOptType", FeatureConfigurationOption.properties.optionType, "PDD");
			optValueQuery.addResult("optValResult","featOpt.id");
			String FeaturconFigValue=(optValueQuery.firstRow()).getEntity().getValue();
			if (FeaturconFigValue.equals("SM")) {
				// last day of the month
				try {
					// Builds the last day of the bill's month directly; if construction throws,
					// the failure is logged and the date computed above stays.
					paymentDueDate = new Date(billdate.getYear(),billdate.getMonthValue(),billdate.getMonthValue().getDaysInMonth());
				} catch (Exception e) {
					logger.info("Unable to Create Date");
				}

			} else if (FeaturconFigValue.startsWith("NM")) {
				// x days into the next month, unless the bill date plus 7 days comes first
				int x = Integer.parseInt(FeaturconFigValue.substring(FeaturconFigValue.indexOf(",") + 1));
				// Example: bill date Apr 27 with "NM,5". Seven days gives May 4, and the month end
				// Apr 30 plus 5 gives May 5, so May 4 is the due date.
				if (billdate.addDays(7).isSameOrBefore(
						billdate.addDays((billdate.getMonthValue().getDaysInMonth() - billdate.getDay())).addDays(x))) {
					paymentDueDate = billdate.addDays(7);
				} else {
					paymentDueDate = billdate.addDays((billdate.getMonthValue().getDaysInMonth() - billdate.getDay()))
							.addDays(x);
				}
			} else if("MN".equals(billCycCd.substring(2))) {
				// For any other option value the day count comes from the cycle suffix alone.
				// Smart-meter days are not consulted here, so a smart-meter bill that crosses a
				// month gets its cycle's days.
				paymentDueDate=billdate.addDays(nonSbmDueDays);
			}else if("MS".equals(billCycCd.substring(2))) {
				paymentDueDate=billdate.addDays(defaultDueDays);
			}else if("MH".equals(billCycCd.substring(2))) {
				paymentDueDate=billdate.addDays(hvDueDays);
			}else {
				paymentDueDate = billdate.addDays(defaultDueDays);
			}
			
			logger.info(new StringBuilder().append("Bill Data: ").append(bill.getDTO()).toString());
		}
		
		// Starts from the bill's existing late-payment-charge date. Each control whose division
		// equals the account's division replaces it with the due date plus its grace days (Feb 7
		// plus 5 gives Feb 12), and the last match wins.
		Date lpcChargeDateOfBill = bill.getDTO().getLatePaymentChargeDate();
		
		for (CustomerClassControl cntr : ((bill.getDTO().getAccountId()
				.getEntity()).getCustomerClass().getDTO().getId().getEntity()).getControls()) {
			if (cntr.fetchIdDivision().getId().equals((bill.getDTO().getAccountId().getEntity()
					.fetchDivision()).getId())) {
				lpcChargeDateOfBill = paymentDueDate.addDays((cntr.getGraceDays()).intValue());
			}
		}

		// Unlike the bill-completion variant, both dates are written for every bill whether or not
		// the month changed, and the late-payment-charge flag is left as is.
		Bill_DTO bldto = bill.getDTO();
		bldto.setLatePaymentChargeDate(lpcChargeDateOfBill);
		bldto.setDueDate(paymentDueDate);
		bill.setDTO(bldto);
	}
	
	/**
	 * Finds service agreements on the bill's segments whose SA type has service type "E" and takes
	 * the one on the segment with the latest start date. It returns that agreement's first CMSTCD
	 * characteristic value, or null with a warning when there is no such segment or
	 * characteristic.
	 */
	private String getCharactersticValue() {
		Bill_Id billId = bill.getId();
		StringBuilder getSa = new StringBuilder();
		getSa.append(" From BillSegment bSeg , ServiceAgreement sa , ServiceAgreementType sat  where bSeg.billId = :billId ");
		getSa.append("  and bSeg.serviceAgreement = sa.id ");
		getSa.append(" and sa.serviceAgreementType.id.saType = sat.id.saType and sat.serviceType=:serviceType ");
		Query<QueryResultRow> fetchSaFromBseg = createQuery(getSa.toString());
		fetchSaFromBseg.bindId("billId",billId);
		fetchSaFromBseg.bindEntity("serviceType", new ServiceType_Id("E").getEntity());
		fetchSaFromBseg.addResult("saId","bSeg.serviceAgreement");
		fetchSaFromBseg.addResult("startDate","bSeg.startDate");
		// descending by start date
		fetchSaFromBseg.orderBy("startDate",-1);
		
		QueryResultRow bsegIdnEndDateResultRow;
		if (fetchSaFromBseg.listSize() > 0) {
			bsegIdnEndDateResultRow = fetchSaFromBseg.firstRow();
			if (notNull(bsegIdnEndDateResultRow)) {
				ServiceAgreement_Id serviceAgreementId = ((ServiceAgreement)bsegIdnEndDateResultRow.get("saId")).getId();
				logger.info(new StringBuilder().append(" Service Agreement : ").append(serviceAgreementId.toString()).toString());
				CharacteristicType_Id saCharastictypeTaxRates = new CharacteristicType_Id("CMSTCD");
				for(ServiceAgreementCharacteristic saCharacterstic :serviceAgreementId.getEntity().getCharacteristics()){
					if(saCharacterstic.fetchIdCharacteristicType().getId().compareTo(saCharastictypeTaxRates) == 0) {
						logger.info(new StringBuilder().append("  For the Service Aggrement : ").append(saCharacterstic.getId().toString()).append(" Characterstic Type : ").append(saCharacterstic.fetchIdCharacteristicType().toString()).append(" Characterstic Value : ").append(saCharacterstic.getCharacteristicValue().toString()).toString());
						return saCharacterstic.getCharacteristicValue();
					}
				}
			}
		}
		logger.warn(" No Characterstic value found for Type : CMSTCD ");
		return null;
	}
	
	/**
	 * True when the value begins with "H".
	 */
	private boolean isHvConsumer(String charactersticValue) {
		return charactersticValue.startsWith("H", 0);
	}
	
	/**
	 * Joins the account's service agreements to their service points, meter configuration history
	 * and meter, and returns the meter type of the first row, or null when nothing matches. The
	 * query has no ORDER BY, so with several installed meters the row returned is whichever the
	 * database yields first.
	 */
	private String getMtrConfigTypeCd(String acctId) {
		String mtrTypeCd = null;
		PreparedStatement preparedStatement = null;
		StringBuilder sb = new StringBuilder();
		sb.append(" SELECT MTR.MTR_TYPE_CD MTR_TYPE_CD FROM CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG  , CI_MTR MTR WHERE ");
		sb.append(" SA.ACCT_ID = :acctId ");
		sb.append("AND SA.SA_ID = SASP.SA_ID ");
		sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
		sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
		sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
		// Keeps only history rows without a removal time, so only meters still installed count.
		sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");
		
		preparedStatement = createPreparedStatement(sb.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if (notNull(sqlResultRow)) {
			mtrTypeCd =sqlResultRow.getString("MTR_TYPE_CD"); 
		}
		return mtrTypeCd;
	}
	
}
