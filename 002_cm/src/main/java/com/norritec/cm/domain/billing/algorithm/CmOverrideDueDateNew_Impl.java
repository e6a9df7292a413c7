package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.workCalendar.CalendarHoliday;
import com.norritec.base.domain.common.workCalendar.WorkCalendar;
import com.norritec.base.domain.common.workCalendar.WorkCalendarHolidays;
import com.norritec.base.domain.common.workCalendar.WorkCalendar_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.customerClass.CustomerClassOverrideDueDateAlgorithmSpot;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

/**
 * Customer class override due date spot. It derives the due date from soft parameters and shifts
 * it off weekly non-working days and holidays of the work calendar.
 */
public class CmOverrideDueDateNew_Impl extends CmOverrideDueDateNew_Gen implements CustomerClassOverrideDueDateAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CmOverrideDueDateNew_Impl.class);
	public CmCommonUtilsPreAdt cmCommonUtilsPreAdt = new CmCommonUtilsPreAdt();
	CmCommonBusinessComp_Impl commomBusinessComp;
	private ServiceAgreement_Id masterSAId = null;

	private Boolean isonlineFlag = Boolean.FALSE;
	private String categoryTypeCode = null;
	private String binderTypeVal=null;
	private BinderMonthLookup billingFequency = null;
	private Boolean isgovFlag = Boolean.FALSE;
	/**
	 * These fields are overwritten on each invoke that reaches them, and they feed the rule
	 * methods below.
	 */
	private Bool isFinalBill = Bool.FALSE;

	Account account = null;
	Date billDate = null;
	Date dueDate = null;
	
	/**
	 * @return the dueDate
	 */
	public Date getDueDate() {
		return dueDate;
	}

	/**
	 * Always TRUE, so the calculated date is read through getDueDate rather than
	 * getOverrideDueDate.
	 */
	public Bool getMustOverrideDueDate() {
		return Bool.TRUE;
	}

	public Date getOverrideDueDate() {
		return null;
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	public void setBillDate(Date billDate) {
		this.billDate = billDate;
	}

	public void setCisDivision(CisDivision cisDivision) {
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public void setNumberOfDaysSkipped(BigInteger numberOfDaysSkipped) {
	}

	public void setNumberOfDaysUntilDue(BigInteger numberOfDaysUntilDue) {
	}

	public BigInteger getOverrideDaysDifference() {
		return null;
	}

	public void invoke() {

		commomBusinessComp = new CmCommonBusinessComp_Impl();
		// Processing continues when at least one of these parameters parses as an integer.
		// Otherwise an error is added and the due date keeps the value passed to setDueDate.
		if ((CommonUtils.isInteger(getOnlineBillDueDays())) || (CommonUtils.isInteger(getBatchGovernmentFinalBillDueDays()))
				|| (CommonUtils.isInteger(getBatchNonGovernmentFinalBillDueDays()))
				|| (CommonUtils.isInteger(getBatchGovernmentGeneralBillDueDays()))
				|| (CommonUtils.isInteger(getBatchNonGovernmentDSNDSGeneralBiMonthlyBillDueDays()))
				|| (CommonUtils.isInteger(getGovtSbmFinalBillDueDaysForMonthly()))
				|| (CommonUtils.isInteger(getGovtSbmFinalBillDueDaysForBiMonthly()))
				|| (CommonUtils.isInteger(getNonGovtSbmFinalBillDueDaysForMonthly()))
				|| (CommonUtils.isInteger(getNonGovtSbmFinalBillDueDaysForBiMonthly()))
				|| (CommonUtils.isInteger(getGovtSbmGeneralBillDueDaysForMonthly()))
				|| (CommonUtils.isInteger(getGovtSbmGeneralBillDueDaysForBiMonthly()))
				|| (CommonUtils.isInteger(getNonGovtSbmGeneralBillDueDaysForBiMonthly()))
				|| (CommonUtils.isInteger(getNonGovtSbmGeneralBillDueDaysForMonthly()))
				|| (CommonUtils.isInteger(getGovtEBILLGeneralBillDueDaysForMonthly()))
				|| (CommonUtils.isInteger(getGovtEBILLGeneralBillDueDaysForBiMonthly()))
				|| (CommonUtils.isInteger(getNonGovtEBILLGeneralBillDueDaysForMonthly()))
				|| (CommonUtils.isInteger(getNonGovtEBILLGeneralBillDueDaysForBiMonthly()))) {
			
			Account_Id account_Id = account.getId();

			logger.info("CmOverrideDueDate_Impl@invoke()  account_Id:" + account_Id);
			masterSAId = getMasterSa();
			// Without a master service agreement the due date is left as passed in.
			if(isNull(masterSAId)) {
				logger.info("CmOverrideDueDate_Impl@invoke()  masterSAId is null: "+masterSAId);
				return;
			}
			logger.info("CmOverrideDueDate_Impl@invoke()  masterSAId: " + masterSAId);

			isonlineFlag = isOnlineConnection();
			logger.info("CmOverrideDueDate_Impl@invoke()  isonlineFlag:" + isonlineFlag);

			categoryTypeCode = getCharTypeCode();
			logger.info("CmOverrideDueDate_Impl@invoke()  categoryTypeCode:" + categoryTypeCode);
			billingFequency = getBillCycleInformation();
			binderTypeVal = getBillCycleBinderType().trim();
			logger.info("CmOverrideDueDate_Impl@invoke()  billingFequency:" + billingFequency);

			// isgovFlag is set only when a customer class exists. Otherwise it keeps its previous
			// value, which starts as FALSE.
			if (!isNull(account_Id.getEntity().getCustomerClass())) {
				isgovFlag = isgovFlag();
			}
			logger.info("CmOverrideDueDate_Impl@invoke() isgovFlag:" + isgovFlag);
			isFinalBill = isFinalBill(masterSAId);
			logger.info("CmOverrideDueDate_Impl@invoke()  isFinalBill:" + isFinalBill);
			// EBILL binder types, matched case-insensitively, use their own rule set. Every other
			// binder type goes through setEligibleDueDays.
			if (("EBILL").equalsIgnoreCase(binderTypeVal)) {
				setEligibleDueDaysEBILL(categoryTypeCode, isonlineFlag, billingFequency, isgovFlag, isFinalBill);
			} else {
				setEligibleDueDays(categoryTypeCode, isonlineFlag, billingFequency, isgovFlag, isFinalBill);
			}
		} else {
			addError(MessageRepository.isNumeric());
		}
	}

	// Check whether due date is falling on weekoff or holiday
	public Bool isDueDtOnHoliday(Date overrideDueDate) {
		Bool boolVlue = Bool.TRUE;
		Date cDate = null;
		WorkCalendar_Id calId = getWorkCalendarValue().getId();
		String validHolidaySat = "";
		String validHolidaySun = "";
		String validHolidayMon = "";
		String validHolidayTue = "";
		String validHolidayWed = "";
		String validHolidayThu = "";
		String validHolidayFri = "";
		// A weekday whose flag is false is a non-working day, and its name is kept for comparison
		// with the due date's weekday name.
		if (calId.getEntity().getIsSaturday().isFalse()) {
			validHolidaySat = "SATURDAY";
		}
		if (calId.getEntity().getIsSunday().isFalse()) {
			validHolidaySun = "SUNDAY";
		}
		if (calId.getEntity().getIsMonday().isFalse()) {
			validHolidayMon = "MONDAY";
		}
		if (calId.getEntity().getIsTuesday().isFalse()) {
			validHolidayTue = "TUESDAY";
		}
		if (calId.getEntity().getIsWednesday().isFalse()) {
			validHolidayWed = "WEDNESDAY";
		}
		if (calId.getEntity().getIsThursday().isFalse()) {
			validHolidayThu = "THURSDAY";
		}
		if (calId.getEntity().getIsFriday().isFalse()) {
			validHolidayFri = "FRIDAY";
		}
		WorkCalendarHolidays workCalendarHolidays = calId.getEntity().getHolidays();
		Set<CalendarHoliday> cHolidaySet = workCalendarHolidays.asSet();
		Iterator<CalendarHoliday> cHolidayIterator = cHolidaySet.iterator();
		Bool holidayFlag = Bool.FALSE;
		if (notNull(cHolidayIterator)) {
			
				while (cHolidayIterator.hasNext()) {
					
					CalendarHoliday cHoliday = cHolidayIterator.next();
					cDate = cHoliday.fetchIdHolidayDate();
                // Holidays match only on the exact date. The first match ends the scan.
                if (cDate.compareTo(overrideDueDate)==0) {
                    	holidayFlag = Bool.TRUE; 
                    	break ;
                    }
                }
			
		}
		if(holidayFlag.isTrue()) {
			boolVlue = Bool.TRUE;
		}else if ((overrideDueDate.getDayOfWeek().toString().trim().equalsIgnoreCase(validHolidaySat.trim()))
				|| (overrideDueDate.getDayOfWeek().toString().trim().equalsIgnoreCase(validHolidaySun.trim()))
				|| (overrideDueDate.getDayOfWeek().toString().trim().equalsIgnoreCase(validHolidayMon.trim()))
				|| (overrideDueDate.getDayOfWeek().toString().trim().equalsIgnoreCase(validHolidayTue.trim()))
				|| (overrideDueDate.getDayOfWeek().toString().trim().equalsIgnoreCase(validHolidayWed.trim()))
				|| (overrideDueDate.getDayOfWeek().toString().trim().equalsIgnoreCase(validHolidayThu.trim()))
				|| (overrideDueDate.getDayOfWeek().toString().trim().equalsIgnoreCase(validHolidayFri.trim()))) {
			boolVlue = Bool.TRUE;
		} else {
			boolVlue = Bool.FALSE;
		}
		
		return boolVlue;
	}

	/**
	 * Steps forward one day per call until isDueDtOnHoliday reports a working day. The recursion
	 * depth equals the run of consecutive non-working days. For example, with Saturday and Sunday
	 * off, a Friday holiday returns the following Monday.
	 */
	public Date checkNextDueDate(Date overrideDueDate) {
		Date nexttDate =null;
		 overrideDueDate=overrideDueDate.addDays(1);
		if(isDueDtOnHoliday(overrideDueDate).isFalse()) {
			nexttDate=overrideDueDate;
		}else {
			
			nexttDate=checkNextDueDate(overrideDueDate);
			
		}
		
		return nexttDate;
	}

	/**
	 * Keeps the date when it is a working day. Otherwise it moves to the first working day after
	 * it. For example, bill date 10th plus 15 days is the 25th, and if the 25th is a holiday and
	 * the 26th is working, the result is the 26th.
	 */
	public Date getFinalDueDt(Date overrideDueDate) {
		Date dueDate = null;
        if(isDueDtOnHoliday(overrideDueDate).isTrue()) {
        	
        	dueDate=checkNextDueDate(overrideDueDate);
        }else {
        	dueDate = overrideDueDate;
        }
		return dueDate;
	}

	/**
	 * Computes dueDate as bill date plus a configured number of days, then shifts it to a working
	 * day. The selection depends on binder type, online flag, final-bill status, government flag,
	 * category and billing frequency.
	 */
	public void setEligibleDueDays(String categoryTypeCode, Boolean isonlineFlag, BinderMonthLookup billingFequency, Boolean isgovFlag,
			Bool isFinalBill) {
		logger.info("CmOverrideDueDate_Impl@setEligibleDueDays()  (Start):" + getSystemDateTime().getTime());
		Date overrideDueDate = null;


		if(binderTypeVal.equalsIgnoreCase("SBM")) {
			logger.info("***---binderTypeVal is SBM ---***");
			if(isFinalBill.isTrue()) {
				if(isgovFlag) {
					if(billingFequency.value().toString().equalsIgnoreCase("MNTH")) {
						// Integer.parseInt throws NumberFormatException when this parameter is not
						// numeric, even though the guard in invoke passed.
						overrideDueDate = billDate.addDays(Integer.parseInt(getGovtSbmFinalBillDueDaysForMonthly()));
						dueDate = getFinalDueDt(overrideDueDate);
						logger.info("***---GovtSbmFinalBillDueDaysForMonthly ---***"+dueDate);
					}else {
						overrideDueDate = billDate.addDays(Integer.parseInt(getGovtSbmFinalBillDueDaysForBiMonthly()));
						dueDate = getFinalDueDt(overrideDueDate);
						logger.info("***---GovtSbmFinalBillDueDaysForBiMonthly ---***"+dueDate);
					}
					
				}else {
					if(billingFequency.value().toString().equalsIgnoreCase("MNTH")) {
						
						overrideDueDate = billDate.addDays(Integer.parseInt(getNonGovtSbmFinalBillDueDaysForMonthly()));
						dueDate = getFinalDueDt(overrideDueDate);
						logger.info("***---NonGovtSbmFinalBillDueDaysForMonthly ---***"+dueDate);
					}else {
						overrideDueDate = billDate.addDays(Integer.parseInt(getNonGovtSbmFinalBillDueDaysForBiMonthly()));	
						dueDate = getFinalDueDt(overrideDueDate);
						logger.info("***---NonGovtSbmFinalBillDueDaysForBiMonthly ---***"+dueDate);
						
					}
				}	
			}else {
				if(isgovFlag)
				{
					if(billingFequency.value().toString().equalsIgnoreCase("MNTH")) {
						overrideDueDate = billDate.addDays(Integer.parseInt(getGovtSbmGeneralBillDueDaysForMonthly()));
						dueDate = getFinalDueDt(overrideDueDate);
						logger.info("***---GovtSbmGeneralBillDueDaysForMonthly ---***"+dueDate);
					}else {
						overrideDueDate = billDate.addDays(Integer.parseInt(getGovtSbmGeneralBillDueDaysForBiMonthly()));
						dueDate = getFinalDueDt(overrideDueDate);
						logger.info("***---GovtSbmGeneralBillDueDaysForBiMonthly ---***"+dueDate);
						
					}
					
				}else {
					if(categoryTypeCode.equalsIgnoreCase(CmMeterReadConstants.DS.toString())
							|| categoryTypeCode.equalsIgnoreCase(CmMeterReadConstants.NDS.toString())) {
						
							if(billingFequency.value().toString().equalsIgnoreCase("BIMN")) {
								overrideDueDate = billDate.addDays(Integer.parseInt(getNonGovtSbmGeneralBillDueDaysForBiMonthly()));
								dueDate = getFinalDueDt(overrideDueDate);
								logger.info("***---GovtSbmGeneralBillDueDaysForBiMonthly ---***"+dueDate);
							}else if(billingFequency.value().toString().equalsIgnoreCase("MNTH")) {
								
								overrideDueDate = billDate.addDays(Integer.parseInt(getNonGovtSbmGeneralBillDueDaysForMonthly()));
								dueDate = getFinalDueDt(overrideDueDate);
								logger.info("***---GovtSbmGeneralBillDueDaysForMonthly ---***"+dueDate);
							}
						
					
					}
				}
			}		
		}
		// This fallback applies only when no SBM rule above set a date, for example a
		// non-government account whose category is neither DS nor NDS. The match on "SBM" is
		// case-sensitive.
		if(isNull(overrideDueDate) && binderTypeVal.equals("SBM")) {

			overrideDueDate = billDate.addDays(Integer.parseInt(getBatchSbmDueDays()));
			dueDate = getFinalDueDt(overrideDueDate);
		}
		// Blocks from here run after the SBM block and the last assignment wins. An online
		// connection replaces any SBM date, and for final bills the generic final-bill days are
		// replaced again by the monthly value when the frequency is MNTH.
		if (isonlineFlag) {
			overrideDueDate = billDate.addDays(Integer.parseInt(getOnlineBillDueDays()));
			dueDate = getFinalDueDt(overrideDueDate);
		}else if(isFinalBill.isTrue()) {
					if (isgovFlag) {					
				overrideDueDate = billDate.addDays(Integer.parseInt(getBatchGovernmentFinalBillDueDays()));
				dueDate = getFinalDueDt(overrideDueDate);
						}
						else {
				overrideDueDate = billDate.addDays(Integer.parseInt(getBatchNonGovernmentFinalBillDueDays()));
				dueDate = getFinalDueDt(overrideDueDate);
						}
						// For a monthly final bill this overrides the date just computed.
						// Government uses the government monthly parameter and everyone else the
						// non-government one.
						if (isgovFlag && billingFequency.value().toString().equalsIgnoreCase("MNTH")) {
				overrideDueDate = billDate.addDays(Integer.parseInt(getBatchGovernmentFinalBillDueDaysForMonthly()));
				dueDate = getFinalDueDt(overrideDueDate);
			}
			else if (billingFequency.value().toString().equalsIgnoreCase("MNTH")) {
				overrideDueDate = billDate.addDays(Integer.parseInt(getBatchNonGovernmentFinalBillDueDaysForMonthly()));
				dueDate = getFinalDueDt(overrideDueDate);
			}
						
					}
		
		else{
		if (isgovFlag) {
				overrideDueDate = billDate.addDays(Integer.parseInt(getBatchGovernmentGeneralBillDueDays()));
				dueDate = getFinalDueDt(overrideDueDate);
					} else if (categoryTypeCode.equalsIgnoreCase(CmMeterReadConstants.DS.toString())
						|| categoryTypeCode.equalsIgnoreCase(CmMeterReadConstants.NDS.toString())) {
				if (billingFequency.value().toString().equalsIgnoreCase("BIMN")&& !binderTypeVal.equals("SBM")) {
					overrideDueDate = billDate.addDays(Integer.parseInt(getBatchNonGovernmentDSNDSGeneralBiMonthlyBillDueDays()));
					dueDate = getFinalDueDt(overrideDueDate);
				}

			}if (isgovFlag && billingFequency.value().toString().equalsIgnoreCase("MNTH")) {
				overrideDueDate = billDate.addDays(Integer.parseInt(getBatchGovernmentGeneralBillDueDaysForMonthly()));
				dueDate = getFinalDueDt(overrideDueDate);
			} else if (billingFequency.value().toString().equalsIgnoreCase("MNTH")&& !binderTypeVal.equals("SBM")) {
				overrideDueDate = billDate.addDays(Integer.parseInt(getBatchNonGovernmentGeneralMonthlyBillDueDays()));
				dueDate = getFinalDueDt(overrideDueDate);
			}
		}
		logger.info("CmOverrideDueDate_Impl@setEligibleDueDays()  (End):" + getSystemDateTime().getTime());

	}
	
	/**
	 * Final bills on EBILL reuse the SBM final-bill parameters. Only general bills use the
	 * EBILL-specific ones. There is no online override here, and a non-government account outside
	 * DS/NDS keeps the incoming due date.
	 */
	public void setEligibleDueDaysEBILL(String categoryTypeCode, Boolean isonlineFlag, BinderMonthLookup billingFequency, Boolean isgovFlag,
			Bool isFinalBill) {
		logger.info("CmOverrideDueDate_Impl@setEligibleDueDaysEBILL()  (Start):" + getSystemDateTime().getTime());
		Date overrideDueDate = null;

		if(binderTypeVal.equalsIgnoreCase("EBILL")) {
			logger.info("***---binderTypeVal is EBILL ---***");
			if(isFinalBill.isTrue()) {
				if(isgovFlag) {
					if(billingFequency.value().toString().equalsIgnoreCase("MNTH")) {
						overrideDueDate = billDate.addDays(Integer.parseInt(getGovtSbmFinalBillDueDaysForMonthly()));
						dueDate = getFinalDueDt(overrideDueDate);
						logger.info("***---GovtSbmFinalBillDueDaysForMonthly ---***"+dueDate);
					}else {
						overrideDueDate = billDate.addDays(Integer.parseInt(getGovtSbmFinalBillDueDaysForBiMonthly()));
						dueDate = getFinalDueDt(overrideDueDate);
						logger.info("***---GovtSbmFinalBillDueDaysForBiMonthly ---***"+dueDate);
					}
					
				}else {
					if(billingFequency.value().toString().equalsIgnoreCase("MNTH")) {
						
						overrideDueDate = billDate.addDays(Integer.parseInt(getNonGovtSbmFinalBillDueDaysForMonthly()));
						dueDate = getFinalDueDt(overrideDueDate);
						logger.info("***---NonGovtSbmFinalBillDueDaysForMonthly ---***"+dueDate);
					}else {
						overrideDueDate = billDate.addDays(Integer.parseInt(getNonGovtSbmFinalBillDueDaysForBiMonthly()));	
						dueDate = getFinalDueDt(overrideDueDate);
						logger.info("***---NonGovtSbmFinalBillDueDaysForBiMonthly ---***"+dueDate);
						
					}
				}	
			}else {
				if(isgovFlag)
				{
					if(billingFequency.value().toString().equalsIgnoreCase("MNTH")) {
						overrideDueDate = billDate.addDays(Integer.parseInt(getGovtEBILLGeneralBillDueDaysForMonthly()));
						dueDate = getFinalDueDt(overrideDueDate);
						logger.info("***---GovtEBILLGeneralBillDueDaysForMonthly ---***"+dueDate);
					}else {
						overrideDueDate = billDate.addDays(Integer.parseInt(getGovtEBILLGeneralBillDueDaysForBiMonthly()));
						dueDate = getFinalDueDt(overrideDueDate);
						logger.info("***---GovtEBILLGeneralBillDueDaysForBiMonthly ---***"+dueDate);
						
					}
					
				}else {
					if(categoryTypeCode.equalsIgnoreCase(CmMeterReadConstants.DS.toString())
							|| categoryTypeCode.equalsIgnoreCase(CmMeterReadConstants.NDS.toString())) {
						
							if(billingFequency.value().toString().equalsIgnoreCase("BIMN")) {
								overrideDueDate = billDate.addDays(Integer.parseInt(getNonGovtEBILLGeneralBillDueDaysForBiMonthly()));
								dueDate = getFinalDueDt(overrideDueDate);
								logger.info("***---NonGovtEBILLGeneralBillDueDaysForBiMonthly ---***"+dueDate);
							}else if(billingFequency.value().toString().equalsIgnoreCase("MNTH")) {
								
								overrideDueDate = billDate.addDays(Integer.parseInt(getNonGovtEBILLGeneralBillDueDaysForMonthly()));
								dueDate = getFinalDueDt(overrideDueDate);
								logger.info("***---NonGovtEBILLGeneralBillDueDaysForMonthly ---***"+dueDate);
							}
						
					
					}
				}
			}		
		}


		logger.info("CmOverrideDueDate_Impl@setEligibleDueDaysEBILL()  (End):" + getSystemDateTime().getTime());
	}
	/**
	 * Uses the first freezable bill segment of the agreement. When no such segment exists the bill
	 * is treated as not final.
	 */
	private Bool isFinalBill(ServiceAgreement_Id serviceAgreementId) {
		Query<BillSegment> bsegQuery = null;
		BillSegment billSegment = null;
		Bool isClosingBill = Bool.FALSE;
		bsegQuery = createQuery(
				"from BillSegment bseg WHERE bseg.serviceAgreement = :saId and bseg.billSegmentStatus = :bsegSts");
		bsegQuery.bindId("saId", serviceAgreementId);
		bsegQuery.bindLookup("bsegSts", BillSegmentStatusLookup.constants.FREEZABLE);
		billSegment = bsegQuery.firstRow();
		logger.info("CmOverrideDueDate_Impl@isFinalBill()  billSegment : " + billSegment);
		if (!isNull(billSegment))
			isClosingBill = billSegment.getIsClosingBillSegment();
		logger.info("CmOverrideDueDate_Impl@isFinalBill()  isClosingBill : " + isClosingBill);
		return isClosingBill;

	}

	/**
	 * Any value other than "NA", compared case-insensitively, for the GVTFLG characteristic on the
	 * account's mailing premise marks the account as government.
	 */
	private Boolean isgovFlag() {

		String charTypeVal = null;
		CharacteristicType charTypeOrigSet = new CharacteristicType_Id("GVTFLG".trim()).getEntity();

		charTypeVal = commomBusinessComp.getPremiseCharVal(charTypeOrigSet, account.getMailingPremiseId());

		if (!(charTypeVal.trim().equalsIgnoreCase("NA"))) {

			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	/**
	 * Reads the binder month of the account's bill cycle from the first matching row. The rules
	 * below compare its value with MNTH and BIMN.
	 */
	private BinderMonthLookup getBillCycleInformation() {

		StringBuilder identifyBinderInfo = new StringBuilder();
		identifyBinderInfo.append("     from CmBinderDetail binderDetail ,Account account");
		identifyBinderInfo.append("     where binderDetail.id.billCycle = account.billCycleId");
		identifyBinderInfo.append("     and account.id = :accountId");
		Query identifyBinderInfoQuery = createQuery(identifyBinderInfo.toString());
		identifyBinderInfoQuery.bindId("accountId", account.getId());
		identifyBinderInfoQuery.addResult("bindermonth", "binderDetail.bindermonth");
		BinderMonthLookup bindermonth = null;
		bindermonth = (BinderMonthLookup) identifyBinderInfoQuery.firstRow();
		logger.info(" Bill Frequency : " + bindermonth.value());
		return bindermonth;
	}

	/**
	 * Returns null when the account's bill cycle has no binder detail row.
	 */
	private String getBillCycleBinderType() {

		StringBuilder identifyBinderInfo = new StringBuilder();
		identifyBinderInfo.append("     from CmBinderDetail binderDetail ,Account account");
		identifyBinderInfo.append("     where binderDetail.id.billCycle = account.billCycleId");
		identifyBinderInfo.append("     and account.id = :accountId");
		Query identifyBinderInfoQuery = createQuery(identifyBinderInfo.toString());
		identifyBinderInfoQuery.bindId("accountId", account.getId());
		identifyBinderInfoQuery.addResult("bindermonth", "binderDetail.binderType");
		String binderType = null;
		if(identifyBinderInfoQuery.listSize() > 0) {			
			binderType = (String) identifyBinderInfoQuery.firstRow();
		}
		logger.info(" Binder Type : "+binderType);
		return binderType;
	}

	/**
	 * Only an eligible agreement that is also a master agreement is returned. Otherwise null is
	 * returned and invoke stops.
	 */
	public ServiceAgreement_Id getMasterSa() {
		ServiceAgreement_Id serviceAgreementId = cmCommonUtilsPreAdt.getEligibleSA(account.getId());

		if (isNull(serviceAgreementId))
			return null;

		if (cmCommonUtilsPreAdt.isMasterServiceAgreement(serviceAgreementId))
			return serviceAgreementId;
		else {
			logger.info("CmOverrideDueDate_Impl@getMasterSa()  No master SA exist. SA ID:" + serviceAgreementId);
			return null;
		}

	}

	/**
	 * Takes the first account characteristic of type TCON, trimmed. It returns an empty string
	 * when the account has none, which then matches neither DS nor NDS.
	 */
	private String getCharTypeCode() {
		String charTypeCode = "";
		for (AccountCharacteristic acctChar : account.getCharacteristics().asSet()) {
			if (acctChar.getId().getCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase("TCON")) {
				charTypeCode = acctChar.getCharacteristicValue().trim();
				break;
			}
		}
		return charTypeCode;
	}

}
