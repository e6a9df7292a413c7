/*
 * Sets a bill's due date and late-payment-charge date during bill completion, but only when seven
 * days after the bill date falls in another month. The caller supplies the bill data and bill date
 * through the setters, then calls invoke. invoke looks up the PDD feature configuration option to
 * pick a due-date rule and adds the grace days of the customer-class control for the account's
 * division. It then writes both dates back into the bill DTO held in the bill data. The accounting
 * date and currency are accepted but not used.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClassControl;
import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class BillPayMentDtCalculation_Impl extends BillPayMentDtCalculation_Gen implements CustomerClassBillCompletionAlgorithmSpot {

	/**
	 * Bill date from setBillDate; invoke derives every candidate due date from it, so it must be
	 * set before invoke runs.
	 */
	Date billdate = null;
	BillData blData = null;

	@Override
	public Bool getAllowBillReopen() {
		return Bool.TRUE;
	}

	@Override
	public BillData getBillData() {
		return blData;
	}

	@Override
	public void setAccountingDate(Date accountingDate) {

	}

	@Override
	public void setBillData(BillData billData) {
		this.blData = billData;
	}

	@Override
	public void setBillDate(Date billDate) {
		this.billdate = billDate;
	}

	@Override
	public void setCurrency(Currency currency) {

	}
	
	@Override
	public void invoke(){
		Logger logger = LoggerFactory.getLogger(BillPayMentDtCalculation_Impl.class);
	
		blData.getBillDTO().getBillDate();
		Date paymentDueDate=billdate.addDays(7);
		blData.getBillDTO().getBillDate();
		// Starts from the bill's existing late-payment-charge date, which stays unchanged when no
		// control matches the account's division.
		Date lpcChargeDateOfBill=blData.getBillDTO().getLatePaymentChargeDate();
		// the default due date falls into another month: apply the PDD feature configuration
		if(paymentDueDate.getMonth() != billdate.getMonth() || paymentDueDate.getYear() != billdate.getYear()) {
			FeatureConfiguration_Id featconid = new FeatureConfiguration_Id("PDD");
			Query<FeatureConfigurationOption_Id> optValueQuery=createQuery(" FROM FeatureConfigurationOption as featOpt,  FeatureConfiguration as featConfig  WHERE featConfig.id = :featName AND  featOpt.id.workforceManagementSystem = featConfig AND  featOpt.id.optionType = :featOptType ");
			optValueQuery.bindId("featName",featconid);
			optValueQuery.bindStringProperty("featOptType", FeatureConfigurationOption.properties.optionType, "PDD");
			optValueQuery.addResult("optValResult","featOpt.id");
			// Takes the value of the first PDD option row. "SM", a value starting with "NM", and
			// any other value each choose a different rule below.
			String FeaturconFigValue=(optValueQuery.firstRow()).getEntity().getValue();
			 if(FeaturconFigValue.equals("SM")) {
				// last day of the month 
				paymentDueDate=billdate.addDays((billdate.getMonthValue().getDaysInMonth()-billdate.getDay()));
				
			}else if(FeaturconFigValue.startsWith("NM")) {
				// x days into the next month, unless the bill date plus 7 days comes first
				int x = Integer.parseInt(FeaturconFigValue.substring(FeaturconFigValue.indexOf(",")+1));
				// Example: bill date Jan 28 with "NM,10". Seven days gives Feb 4, and the month
				// end Jan 31 plus 10 gives Feb 10, so Feb 4 is kept. With "NM,2" the limit is Feb
				// 2, which is earlier and wins.
				if(billdate.addDays(7).isSameOrBefore(billdate.addDays((billdate.getMonthValue().getDaysInMonth()-billdate.getDay())).addDays(x))) {
					paymentDueDate=billdate.addDays(7);
				}else {
					paymentDueDate = billdate.addDays((billdate.getMonthValue().getDaysInMonth() - billdate.getDay())).addDays(x);
				}
			}else {
				paymentDueDate=billdate.addDays(7);
			}
			// Adds the grace days of the control whose division equals the account's division; if
			// several match, the last one iterated wins.
			for (CustomerClassControl cntr : 
				blData.getBillDTO().getAccountId().getEntity().getCustomerClass().getDTO().getId().getEntity().getControls()) {
				if(cntr.fetchIdDivision().getId().equals((blData.getBillDTO().getAccountId().getEntity().fetchDivision()).getId())) {
					lpcChargeDateOfBill=paymentDueDate.addDays((cntr.getGraceDays()).intValue());
				}
			}
			// Only bills whose default due date crosses a month reach this point; same-month bills
			// leave invoke untouched. On this path the late-payment-charge flag is also set to
			// TRUE.
			Bill_DTO bldto=blData.getBillDTO();
			bldto.setIsLatePaymentCharge(Bool.TRUE);
			bldto.setLatePaymentChargeDate(lpcChargeDateOfBill);
			bldto.setDueDate(paymentDueDate);
			blData.setBillDTO(bldto);
			logger.info(new StringBuilder().append("Bill Data: ").append(blData.getBillDTO()).toString());
		}
	}

}
