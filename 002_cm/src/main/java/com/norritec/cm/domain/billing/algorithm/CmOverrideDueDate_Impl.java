/*
 * Computes a bill's due date for the customer class override due date spot. The framework first
 * sets the account, bill date and default due date through the setters. invoke then chooses a day
 * count from the algorithm parameters, using the account's master service agreement, connection
 * type, binder month and binder type, government flag and final-bill status. setEligibleDueDays
 * adds that count to the bill date, and getFinalDueDt moves the result past holidays and
 * non-working weekdays of the work calendar. The result replaces the dueDate field, which
 * getDueDate returns, so the setters must run before invoke.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.workCalendar.CalendarHoliday;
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

public class CmOverrideDueDate_Impl extends CmOverrideDueDate_Gen implements
		CustomerClassOverrideDueDateAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmOverrideDueDate_Impl.class);
	/**
	 * Used by getMasterSa to find the account's eligible service agreement and to test whether it
	 * is a master one.
	 */
	public CmCommonUtilsPreAdt cmCommonUtilsPreAdt = new CmCommonUtilsPreAdt();
	/**
	 * Created anew at the start of each invoke call; isgovFlag reads it, so isgovFlag only works
	 * once invoke has begun.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp ;
	private ServiceAgreement_Id masterSAId = null;
	private Boolean isonlineFlag = Boolean.FALSE;
	private String categoryTypeCode = null;
	private String binderTypeVal = null;
	private BinderMonthLookup billingFequency = null;
	/**
	 * Stays at its current value, FALSE by default, when the account has no customer class,
	 * because invoke then skips isgovFlag.
	 */
	private Boolean isgovFlag = Boolean.FALSE;
	private Bool isFinalBill = Bool.FALSE;
	Account account = null;
	Date billDate = null;
	/**
	 * Holds the default due date given to setDueDate. It is left unchanged when invoke returns
	 * early or when no rule in setEligibleDueDays matches, and is overwritten otherwise.
	 */
	Date dueDate = null;

	@Override
	public Date getDueDate() {
		return dueDate;
	}

	@Override
	public Bool getMustOverrideDueDate() {
		// Always TRUE; the computed date is exposed through getDueDate, while getOverrideDueDate
		// returns null.
		return Bool.TRUE;
	}

	@Override
	public Date getOverrideDueDate() {
		return null;
	}

	@Override
	public void setAccount(Account account) {
		this.account = account;

	}

	@Override
	public void setBillDate(Date billDate) {
		this.billDate = billDate;
	}

	/**
	 * The division, days-skipped and days-until-due inputs are ignored; only the account, bill
	 * date and due date are kept.
	 */
	@Override
	public void setCisDivision(CisDivision cisDivision) {

	}

	@Override
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;

	}

	@Override
	public void setNumberOfDaysSkipped(BigInteger arg0) {

	}

	@Override
	public void setNumberOfDaysUntilDue(BigInteger arg0) {
	}

	@Override
	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		// The numeric error is raised only when none of these five parameters is an integer. One
		// integer parameter is enough to continue, and the day counts are parsed later with
		// Integer.parseInt.
		if (!(CommonUtils.isInteger(getOnlineBillDueDays())
				||CommonUtils.isInteger(getBatchGovernmentFinalBillDueDays())
				||CommonUtils.isInteger(getBatchNonGovernmentFinalBillDueDays())
				||CommonUtils.isInteger(getBatchGovernmentGeneralBillDueDays())
				||CommonUtils.isInteger(getBatchNonGovernmentDSNDSGeneralBiMonthlyBillDueDays())
				))
		addError(MessageRepository.isNumeric()); // This value must be numeric
		else {
			Account_Id account_Id = account.getId();
			logger.info("CmOverrideDueDate_Impl@invoke()  account_Id:"
					+ account_Id);
			masterSAId = getMasterSa();
			// Without a master service agreement the method returns, and the due date stays as
			// setDueDate left it.
			if (isNull(masterSAId)) {
				logger.info("CmOverrideDueDate_Impl@invoke()  masterSAId is null: "
						+ masterSAId);
				return;
			} else {
				logger.info("CmOverrideDueDate_Impl@invoke()  masterSAId: "
						+ masterSAId);
				isonlineFlag = isOnlineConnection();
				logger.info("CmOverrideDueDate_Impl@invoke()  isonlineFlag:"
						+ isonlineFlag);
				categoryTypeCode = getCharTypeCode();
				logger.info("CmOverrideDueDate_Impl@invoke()  categoryTypeCode:"
						+ categoryTypeCode);
				billingFequency = getBillCycleInformation();
				// Trimmed because setEligibleDueDays compares the binder type with SBM using an
				// exact equals.
				binderTypeVal=getBillCycleBinderType().trim();
				logger.info("CmOverrideDueDate_Impl@invoke()  billingFequency:"
						+ billingFequency);

				if (!isNull(account_Id.getEntity().getCustomerClass())) {
					isgovFlag = isgovFlag();
				}

					logger.info("CmOverrideDueDate_Impl@invoke() isgovFlag:"
						+ isgovFlag);
				isFinalBill = isFinalBill(masterSAId);
				logger.info("CmOverrideDueDate_Impl@invoke()  isFinalBill:"
						+ isFinalBill);
							
				// All derived values meet here; setEligibleDueDays writes its result straight into
				// dueDate.
				setEligibleDueDays(categoryTypeCode, isonlineFlag,
						billingFequency, isgovFlag, isFinalBill);
			}
		}
	}

	/**
	 * Returns TRUE when the date equals a holiday of the account's work calendar or falls on a
	 * weekday the calendar marks as non-working, and FALSE otherwise.
	 */
	public Bool isDueDtOnHoliday(Date overrideDueDate) {
		Bool boolVlue = Bool.TRUE;
		Date cDate = null;
		WorkCalendar_Id calId = getWorkCalendarValue().getId();

		// Days of the week that are not working days in the calendar
		String validHolidaySat = "";
		String validHolidaySun = "";
		String validHolidayMon = "";
		String validHolidayTue = "";
		String validHolidayWed = "";
		String validHolidayThu = "";
		String validHolidayFri = "";
		// Each weekday the calendar flags as false becomes a day name that is compared with the
		// date's day of week; working weekdays keep their initial value.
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

		WorkCalendarHolidays workCalendarHolidays = (calId
				.getEntity()).getHolidays();
		Set<CalendarHoliday> cHolidaySet = workCalendarHolidays.asSet();
		Iterator<CalendarHoliday> cHolidayIterator = cHolidaySet.iterator();
		Bool holidayFlag = Bool.FALSE;
		// Stops at the first holiday whose date compares equal to the given date.
		if (notNull(cHolidayIterator))
			while (cHolidayIterator.hasNext()) {
				cDate = cHolidayIterator.next().fetchIdHolidayDate();
				if (cDate.compareTo(overrideDueDate) == 0) {
					holidayFlag = Bool.TRUE;
					break;
				}
			}
		// A holiday match decides first; otherwise the date's day-of-week name is compared,
		// ignoring case, with each non-working weekday name.
		if (holidayFlag.isTrue())
			boolVlue = Bool.TRUE;
		else if (overrideDueDate.getDayOfWeek().toString().trim()
				.equalsIgnoreCase(validHolidaySat.trim())
				|| overrideDueDate.getDayOfWeek().toString().trim()
						.equalsIgnoreCase(validHolidaySun.trim())
				|| overrideDueDate.getDayOfWeek().toString().trim()
						.equalsIgnoreCase(validHolidayMon.trim())
				|| overrideDueDate.getDayOfWeek().toString().trim()
						.equalsIgnoreCase(validHolidayTue.trim())
				|| overrideDueDate.getDayOfWeek().toString().trim()
						.equalsIgnoreCase(validHolidayWed.trim())
				|| overrideDueDate.getDayOfWeek().toString().trim()
						.equalsIgnoreCase(validHolidayThu.trim())
				|| overrideDueDate.getDayOfWeek().toString().trim()
						.equalsIgnoreCase(validHolidayFri.trim()))
			boolVlue = Bool.TRUE;
		else
			boolVlue = Bool.FALSE;
		return boolVlue;
	}

	// Moves forward one day at a time until a working day is reached
	public Date checkNextDueDate(Date overrideDueDate) {
		Date nexttDate = null;
		// Example: a Friday date with Saturday and Sunday non-working gives Saturday, then Sunday,
		// both on a non-working day, and then Monday is returned.
		overrideDueDate = overrideDueDate.addDays(1);
		if (isDueDtOnHoliday(overrideDueDate).isFalse()) {
			nexttDate = overrideDueDate;
		} else {
			// Recurses once for each consecutive non-working day, so a long run of holidays makes
			// the call chain deep.
			nexttDate = checkNextDueDate(overrideDueDate);
		}
		return nexttDate;
	}

	/**
	 * Returns a working day unchanged; any other date becomes the first working day after it.
	 */
	public Date getFinalDueDt(Date overrideDueDate) {

		Date dueDate = null;
		if (isDueDtOnHoliday(overrideDueDate).isTrue()) {
			dueDate = checkNextDueDate(overrideDueDate);
		} else {
			dueDate = overrideDueDate;
		}
		return dueDate;

	}

	/**
	 * Chooses the due-day parameter for the account's case, adds it to billDate and stores the
	 * holiday-adjusted result in dueDate. Later branches overwrite earlier ones, so their order
	 * decides the final date.
	 */
	public void setEligibleDueDays(String categoryTypeCode,
			Boolean isonlineFlag, BinderMonthLookup billingFequency,
			Boolean isgovFlag, Bool isFinalBill) {

		logger.info("CmOverrideDueDate_Impl@setEligibleDueDays()  (Start):"
				+ getSystemDateTime().getTime());

		Date overrideDueDate = null;
		
		// For binder type SBM a date is set first, but the online, final and general branches
		// below may replace it.
		if(binderTypeVal.equals("SBM")) {
			overrideDueDate = billDate.addDays(Integer
					.parseInt(getBatchSbmDueDays()));
			dueDate = getFinalDueDt(overrideDueDate);
		}
		
		// Example: 15 online due days and a Monday bill date give the Tuesday 15 days later, which
		// moves forward only if it is a holiday or non-working day.
		if (isonlineFlag) {
			// Online
			overrideDueDate = billDate.addDays(Integer
					.parseInt(getOnlineBillDueDays()));
			dueDate = getFinalDueDt(overrideDueDate);
		}

		else if (isFinalBill.isTrue()) {
			if (isgovFlag) {
				overrideDueDate = billDate.addDays(Integer
						.parseInt(getBatchGovernmentFinalBillDueDays()));
				dueDate = getFinalDueDt(overrideDueDate);
			} else {
				overrideDueDate = billDate.addDays(Integer
						.parseInt(getBatchNonGovernmentFinalBillDueDays()));
				dueDate = getFinalDueDt(overrideDueDate);
			}

			if (isgovFlag && billingFequency.value().toString().equalsIgnoreCase("MNTH")) {
					overrideDueDate = billDate.addDays(Integer
							.parseInt(getBatchGovernmentFinalBillDueDaysForMonthly()));
					dueDate = getFinalDueDt(overrideDueDate);
				} else if (billingFequency.value().toString().equalsIgnoreCase("MNTH")) {
					overrideDueDate = billDate.addDays(Integer
							.parseInt(getBatchNonGovernmentFinalBillDueDaysForMonthly()));
					dueDate = getFinalDueDt(overrideDueDate);
				}
			}

		else {
			// For general bills, government accounts use the general count, and DS or NDS category
			// accounts on a bimonthly (BIMN) binder not of type SBM use the bimonthly count.
			if (isgovFlag) {
				overrideDueDate = billDate.addDays(Integer
						.parseInt(getBatchGovernmentGeneralBillDueDays()));
				dueDate = getFinalDueDt(overrideDueDate);
			} 
			else if ((categoryTypeCode
					.equalsIgnoreCase(CmMeterReadConstants.DS.toString()) || (categoryTypeCode
					.equalsIgnoreCase(CmMeterReadConstants.NDS.toString()))) && (billingFequency.value().toString().equalsIgnoreCase("BIMN")) && !binderTypeVal.equals("SBM")) {
				overrideDueDate = billDate
						.addDays(Integer
								.parseInt(getBatchNonGovernmentDSNDSGeneralBiMonthlyBillDueDays()));
				dueDate = getFinalDueDt(overrideDueDate);
			}

				// A monthly binder then overrides the choice. Government accounts take the
				// government monthly count, and others take the non-government monthly count
				// unless the binder type is SBM.
				if (isgovFlag
						&& billingFequency.value().toString().equalsIgnoreCase("MNTH")) {
						overrideDueDate = billDate.addDays(Integer
								.parseInt(getBatchGovernmentGeneralBillDueDaysForMonthly()));
						dueDate = getFinalDueDt(overrideDueDate);
					} else
						if (billingFequency.value().toString().equalsIgnoreCase("MNTH")
								&& !binderTypeVal.equals("SBM")) {
							overrideDueDate = billDate.addDays(Integer
									.parseInt(getBatchNonGovernmentGeneralMonthlyBillDueDays()));
							dueDate = getFinalDueDt(overrideDueDate);
						}
					}
		logger.info("CmOverrideDueDate_Impl@setEligibleDueDays()  (End):"
				+ getSystemDateTime().getTime());
				}

	
	/**
	 * Reads the closing-bill flag of the first freezable bill segment of the service agreement; it
	 * returns FALSE when there is no such segment.
	 */
	private Bool isFinalBill(ServiceAgreement_Id serviceAgreementId) {
		Query<BillSegment> bsegQuery = null;
		BillSegment billSegment = null;
		Bool isClosingBill = Bool.FALSE;
		bsegQuery = createQuery("from BillSegment bseg WHERE bseg.serviceAgreement = :saId and bseg.billSegmentStatus = :bsegSts");
		bsegQuery.bindId("saId", serviceAgreementId);
		bsegQuery.bindLookup("bsegSts", BillSegmentStatusLookup.constants.FREEZABLE);
		billSegment = bsegQuery.firstRow();
		logger.info("CmOverrideDueDate_Impl@isFinalBill()  billSegment : "
				+ billSegment);

		if(!isNull(billSegment)) {
			isClosingBill = billSegment.getIsClosingBillSegment();
			}
			logger.info("CmOverrideDueDate_Impl@isFinalBill()  isClosingBill : "
					+ isClosingBill);
		return isClosingBill;
	}

	/**
	 * Reads the GVTFLG characteristic of the account's mailing premise. Any value other than NA,
	 * ignoring case and surrounding spaces, marks the account as government.
	 */
	private Boolean isgovFlag() {

		String charTypeVal = commomBusinessComp
				.getPremiseCharVal(
						new CharacteristicType_Id(
								"GVTFLG".trim()).getEntity(),
						account.getMailingPremiseId());
		if (!charTypeVal.trim().equalsIgnoreCase("NA")) {
			return Boolean.TRUE;
		} else {
			return Boolean.FALSE;
		}
	}

	/**
	 * Joins binder detail to the account by bill cycle and returns the binder month of the first
	 * row, which setEligibleDueDays compares with MNTH and BIMN.
	 */
	private BinderMonthLookup getBillCycleInformation() {
		StringBuilder identifyBinderInfo = new StringBuilder();
		// Each fragment starts with tab characters, which keep the appended clauses apart in the
		// final query text.
		identifyBinderInfo
				.append("\t\tfrom CmBinderDetail binderDetail ,Account account");
		identifyBinderInfo
				.append("\t\twhere binderDetail.id.billCycle = account.billCycleId");
		identifyBinderInfo
				.append("\t\tand account.id = :accountId");
				
		Query identifyBinderInfoQuery = createQuery(identifyBinderInfo
				.toString());
		identifyBinderInfoQuery.bindId("accountId", account.getId());
		identifyBinderInfoQuery.addResult("bindermonth",
				"binderDetail.bindermonth");
		BinderMonthLookup bindermonth = null;
				bindermonth = (BinderMonthLookup) identifyBinderInfoQuery
				.firstRow();
		logger.info(" Binder Type : " + bindermonth.value());
		return bindermonth;
	}
	
	/**
	 * Uses the same join as getBillCycleInformation but selects binderType, and returns null when
	 * no row matches.
	 */
	private String getBillCycleBinderType() {
		StringBuilder identifyBinderInfo = new StringBuilder();
		identifyBinderInfo
				.append("\t\tfrom CmBinderDetail binderDetail ,Account account");
		identifyBinderInfo
				.append("\t\twhere binderDetail.id.billCycle = account.billCycleId");
		identifyBinderInfo
				.append("\t\tand account.id = :accountId");
				
		Query<String> identifyBinderInfoQuery = createQuery(identifyBinderInfo
				.toString());
		identifyBinderInfoQuery.bindId("accountId", account.getId());
		identifyBinderInfoQuery.addResult("bindermonth",
				"binderDetail.binderType");
		String binderType = null;
		if(identifyBinderInfoQuery.listSize() > 0) {
			binderType = identifyBinderInfoQuery.firstRow();
		}
		logger.info( " Binder Type : " + binderType);
		return binderType;
	}
	
	/**
	 * Returns the account's eligible service agreement only when it is a master agreement, and
	 * null otherwise, which makes invoke stop.
	 */
	public ServiceAgreement_Id getMasterSa() {

		ServiceAgreement_Id serviceAgreementId = cmCommonUtilsPreAdt
				.getEligibleSA(account.getId());
		if (isNull(serviceAgreementId))
			return null;
		if (cmCommonUtilsPreAdt.isMasterServiceAgreement(serviceAgreementId)) {

			return serviceAgreementId;
		} else {
			logger.info("CmOverrideDueDate_Impl@getMasterSa()  No master SA exist. SA ID:"
					+ serviceAgreementId);
			return null;
		}
	}

	/**
	 * Returns the trimmed value of the first TCON account characteristic met while iterating the
	 * set, or an empty string when there is none; invoke compares it with the DS and NDS
	 * constants.
	 */
	private String getCharTypeCode() {

		String charTypeCode = "";
		for (AccountCharacteristic acctChar : account.getCharacteristics()
				.asSet()) {
			if (acctChar.getId().getCharacteristicType().getId().getIdValue()
					.trim().equalsIgnoreCase("TCON")) {
				charTypeCode = acctChar.getCharacteristicValue().trim();
				break;
			}
		}

		return charTypeCode;
	}

	@Override
	public BigInteger getOverrideDaysDifference() {
		// Returns null; no day difference is computed.
		return null;
	}

}
