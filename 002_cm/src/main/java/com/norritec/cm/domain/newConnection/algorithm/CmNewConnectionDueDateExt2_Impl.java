package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.workCalendar.CalendarHoliday;
import com.norritec.base.domain.common.workCalendar.WorkCalendarHolidays;
import com.norritec.base.domain.common.workCalendar.WorkCalendar_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

/**
 * Pushes the off-cycle bill's due date forward by the LT or HT day count, then onto the next
 * working day. The late payment charge date is set to the day after.
 */
public class CmNewConnectionDueDateExt2_Impl extends
		CmNewConnectionDueDateExt2_Gen implements
		EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmNewConnectionDueDateExt2_Impl.class);
	ToDoCase toDoCase;
	CmCommonBusinessComp_Impl commonBusiness;
	String chTypeValue = null;
	String offCycbillId = null;
	Date overrideDueDate = null;
	Date dueDate = null;
	OffCycleBillGenerator_Id ofcId = null;
	 

	public String getNextCaseStatus() {

		return null;
	}

	public String getNextTransCondition() {

		return null;
	}

	public Bool getShouldAutoTransition() {

		return null;
	}

	public void setCase(ToDoCase paramToDoCase) {

		this.toDoCase = paramToDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	public void invoke() {
		logger.info("Inside CmNewConnectionDueDateExt2_Impl invoke Start");

		commonBusiness = new CmCommonBusinessComp_Impl();
		Account_Id acctId = this.toDoCase.getAccountId();
		// Sanction load picks the day count: 50 or less uses the LT count, anything above uses the
		// HT count.
		BigDecimal load = commonBusiness.getSanctionLoad(acctId);
		Set<CaseCharacteristic> caseCharSet = this.toDoCase
				.getId().getEntity().getCharacteristics().asSet();
		Iterator<CaseCharacteristic> caseCharItr = caseCharSet.iterator();
		while (caseCharItr.hasNext()) {
			CaseCharacteristic caseChar = caseCharItr.next();
			CharacteristicType characteristicType = caseChar.getId()
					.getCharacteristicType();
			chTypeValue = caseChar.getId().getCharacteristicType().getId()
					.getIdValue().trim();
			// If several case characteristics match the configured type, the last one read wins.
			if (chTypeValue.equals(this.getCaseChar().trim())) {
				offCycbillId = commonBusiness.getCaseCharVal(characteristicType,
						toDoCase).trim();
				logger.info("************offcycleBillId***********"
						+ offCycbillId.trim());
			}
		}
		if (isNullOrBlank(offCycbillId)) {
			addError(MessageRepository.invalid(":--"
					+ "OffCycBillId" + " Not Found"));
		}

		// +++++++++++++++Get Bill Id+++++++
		String qry = " select bill_id from ci_bill where offcyc_bgen_id = :offCyclBillId ";
		String billId = null;
		ofcId = new OffCycleBillGenerator_Id(offCycbillId.trim());
		PreparedStatement prepareStatement = createPreparedStatement(qry);
		prepareStatement.bindId("offCyclBillId", ofcId);
		// Only the first bill of the off-cycle generator is used. With no row, an error is raised.
		if (notNull(prepareStatement.firstRow())) {
			billId = prepareStatement.firstRow().getString("BILL_ID");
		}
		if (isNull(billId)) {
			addError(MessageRepository.invalid(":--"
					+ "Bill" + " Not Found"));
		}
		Bill_Id bill = new Bill_Id(billId);
		// +++++++++++++++Get Bill Id+++++++
		Date billDate = bill.getEntity().getDueDate();
		if (load.compareTo(new BigDecimal("50")) <= 0) {
			BigDecimal extendDays = new BigDecimal(
					this.getExtendDaysOfLT().trim());
			// intValue drops any fraction, so "7.9" extends by 7 days. Example: due date the 10th
			// plus 5 days gives the 15th, and a non-working 15th moves to the next working day.
			overrideDueDate = billDate.addDays(extendDays.intValue());
			dueDate = getFinalDueDt(overrideDueDate);
		 
			// Always exactly one day after the final due date, whether or not that day is a
			// working day.
			Date lpscDate = dueDate.addDays(1);
			Bill_DTO billDto = bill.getEntity().getDTO();

			billDto.setDueDate(dueDate);
			billDto.setLatePaymentChargeDate(lpscDate);
			bill.getEntity().setDTO(billDto);
		}

		else {

			BigDecimal extendDays = new BigDecimal(
					this.getExtendDaysOfHT().trim());
			overrideDueDate = billDate.addDays(extendDays.intValue());
			dueDate = getFinalDueDt(overrideDueDate);
			Date lpscDate = dueDate.addDays(1);
			Bill_DTO billDto = bill.getEntity().getDTO();
			billDto.setDueDate(dueDate);
			billDto.setLatePaymentChargeDate(lpscDate);
			bill.getEntity().setDTO(billDto);
		}
		logger.info("Inside CmNewConnectionDueDateExt2_Impl invoke End");
	}
 
	/**
	 * True when the date is a listed calendar holiday or falls on a weekday the calendar marks as
	 * not worked.
	 */
	private Bool isDueDtOnHoliday(Date overrideDueDate) {
		Bool boolVlue = Bool.TRUE;
		Date cDate = null;
		WorkCalendar_Id calId = this.getWorkCalendarValue().getId();
		String validHolidaySat = "";
		String validHolidaySun = "";
		String validHolidayMon = "";
		String validHolidayTue = "";
		String validHolidayWed = "";
		String validHolidayThu = "";
		String validHolidayFri = "";

		// A worked day keeps an empty name, so only days set to their upper-case name can match
		// the day-of-week text below.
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
		if (notNull(cHolidayIterator)) {
			while (cHolidayIterator.hasNext()) {
				cDate = cHolidayIterator.next().fetchIdHolidayDate();

				if (cDate.compareTo(overrideDueDate) == 0) {
					holidayFlag = Bool.TRUE;
					break;
				}
			}
		}

		if (holidayFlag.isTrue()) {
			boolVlue = Bool.TRUE;
		} else if ((overrideDueDate.getDayOfWeek().toString().trim()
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
						.equalsIgnoreCase(validHolidayThu.trim()) || overrideDueDate
				.getDayOfWeek().toString().trim()
				.equalsIgnoreCase(validHolidayFri.trim()))) {
			boolVlue = Bool.TRUE;
		} else {
			boolVlue = Bool.FALSE;
		}

		return boolVlue;

	}

	/**
	 * Moves forward one day per call and recurses until a working day. The depth equals the run of
	 * non-working days skipped.
	 */
	private Date checkNextDueDate(Date overrideDueDate) {
		Date nexttDate = null;
		overrideDueDate = overrideDueDate.addDays(1);
		if (isDueDtOnHoliday(overrideDueDate).isFalse()) {
			nexttDate = overrideDueDate;
		} else {
			nexttDate = checkNextDueDate(overrideDueDate);
		}

		return nexttDate;
	}

	/**
	 * Returns the date itself if it is a working day; otherwise returns the first working day
	 * after it.
	 */
	private Date getFinalDueDt(Date overrideDueDate) {
		Date dueDate = null;

		if (isDueDtOnHoliday(overrideDueDate).isTrue()) {
			dueDate = checkNextDueDate(overrideDueDate);
		} else {
			dueDate = overrideDueDate;
		}

		return dueDate;
	}

}
