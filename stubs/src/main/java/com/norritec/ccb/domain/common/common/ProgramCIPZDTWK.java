/*
 * Stand-in for the host framework: the host's date work routine (ZDTWK). OPTION-FLG add business
 * days: END-DTTM is BEGIN-DTTM moved on by DAYS working days (Saturdays and Sundays skipped; the
 * stand-in keeps no work calendar); date difference: DAYS is the days from the BEGIN to the END
 * date; add days: END-DTTM is BEGIN-DTTM plus DAYS days. The time part of BEGIN-DTTM is kept.
 * A begin date that is not a date is an error (11/5, the text).
 */
package com.norritec.ccb.domain.common.common;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

import com.norritec.base.api.program.standard.StandardMessages;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZDTWK;
import com.norritec.shared.common.ApplicationError;

public class ProgramCIPZDTWK {

	public static void invoke(StandardRecords standardParameters, RecordCICZDTWK zdtwk) {
		LocalDate begin = date(standardParameters, zdtwk.refBeginDttmSplit().refBeginDt());
		if (zdtwk.refOptionFlg().isOptionDateDifference()) {
			LocalDate end = date(standardParameters, zdtwk.refEndDttmSplit().refEndDt());
			zdtwk.refDays().setValue(ChronoUnit.DAYS.between(begin, end));
			return;
		}
		long days = zdtwk.refDays().getLongValue();
		LocalDate end = begin;
		if (zdtwk.refOptionFlg().isOptionAddBusinessDays()) {
			long step = days < 0 ? -1 : 1;
			for (long left = Math.abs(days); left > 0;) {
				end = end.plusDays(step);
				if (end.getDayOfWeek() != DayOfWeek.SATURDAY && end.getDayOfWeek() != DayOfWeek.SUNDAY) {
					left--;
				}
			}
		} else {
			end = begin.plusDays(days);
		}
		String beginDttm = zdtwk.refBeginDttm().getValue();
		zdtwk.refEndDttm().setValue(end + beginDttm.substring(Math.min(10, beginDttm.length())));
	}

	private static LocalDate date(StandardRecords standardParameters, StringField field) {
		String text = field.getValue().trim();
		try {
			return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
		} catch (DateTimeParseException e) {
			StandardRecords.setMessage(standardParameters, StandardMessages.SYSTEM_CATEGORY, StandardMessages.NOT_A_NUMBER,
					new ProgramMessageParameter(text));
			throw new ApplicationError(standardParameters.getServerMessage());
		}
	}
}
