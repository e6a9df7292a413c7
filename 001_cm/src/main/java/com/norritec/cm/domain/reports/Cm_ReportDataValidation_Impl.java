/*
 * Validates date, month and year report parameters against the system date and against each other,
 * adding an error for each rule broken. The caller sets the parameter list and then calls invoke;
 * the submission flag and report definition are accepted but ignored. invoke first copies the
 * P_MON, P_YEAR, P_FROM, P_TO and P_DATE values into fields, then runs three independent checks,
 * so one call can add several errors.
 */
package com.norritec.cm.domain.reports;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition;
import com.norritec.base.domain.report.reportDefinition.ReportParameterValidationAlgorithmSpot;
import com.norritec.base.domain.report.reportDefinition.SimpleReportParameter;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.List;

public class Cm_ReportDataValidation_Impl extends Cm_ReportDataValidation_Gen implements
        ReportParameterValidationAlgorithmSpot {

    private List<SimpleReportParameter> params;

    /**
     * Trimmed values copied from the parameter list. They persist on the instance, so a parameter
     * absent from a later call keeps its value from an earlier one.
     */
    private String fromDate;
    private String toDate;
    private String crrntDate;
    private String mon;
    private String year;

    @Override
    public List<SimpleReportParameter> getParameterValues() {
        return params;
    }

    @Override
    public void setIsSubmission(Bool isSubmission) {
    }

    @Override
    public void setParameterValues(List<SimpleReportParameter> parameterValues) {
        params = parameterValues;
    }

    @Override
    public void setReportDefinition(ReportDefinition reportDefinition) {
    }

    public void invoke() {
        String firstLabel = null;
        String secondLabel = null;

        Date sysDt = getSystemDateTime().getDate();
        int monthNum = 0;
        String[] months = { "JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY", "JUNE", "JULY", "AUGUST",
                "SEPTEMBER", "OCTOBER", "NOVEMBER", "DECEMBER" };
        // Codes match regardless of case, and when a code repeats, the last value wins.
        for (SimpleReportParameter row : params) {
            if (row.getParameterCode().equalsIgnoreCase("P_MON"))
                mon = row.getStringValue().trim();
            if (row.getParameterCode().equalsIgnoreCase("P_YEAR"))
                year = row.getStringValue().trim();
            if (row.getParameterCode().equalsIgnoreCase("P_FROM"))
                fromDate = row.getStringValue().trim();
            if (row.getParameterCode().equalsIgnoreCase("P_TO"))
                toDate = row.getStringValue().trim();
            if (row.getParameterCode().equalsIgnoreCase("P_DATE"))
                crrntDate = row.getStringValue().trim();

        }

        if (!(isEmptyOrNull(crrntDate))) {
            firstLabel = "Date";
            secondLabel = "System Date";
            Date crntDt = null;

            // Dates arrive as day-month-year
            crntDt = new Date(new BigInteger(crrntDate.split("-")[2]).intValue(), new BigInteger(
                    crrntDate.split("-")[1]).intValue(), new BigInteger(crrntDate.split("-")[0])
                    .intValue());

            // The value is split on hyphens into day, month and year, so 05-03-2024 becomes year
            // 2024, month 3, day 5. A date after today adds an error naming Date and System Date.
            if (crntDt.isAfter(sysDt))
                addError(MessageRepository.validateFromAndToDate(firstLabel, secondLabel));

        }
        if (!(isEmptyOrNull(mon)) && !(isEmptyOrNull(year))) {

            // Maps an English month name to 1 through 12 regardless of case. An unknown name
            // leaves 0, which never exceeds the current month.
            for (int i = 0; i < months.length; i++) {
                if (mon.equalsIgnoreCase(months[i])) {
                    monthNum = i + 1;
                }
            }
            // A later year is an error, and within the current year a later month is one too. With
            // today in March 2024, MAY 2024 fails and FEBRUARY 2024 passes.
            int yr = Integer.parseInt(year);
            if (yr > getSystemDateTime().getYear()) {
                addError(MessageRepository.validateMonthAndYear("year"));
            } else if (yr == getSystemDateTime().getYear()) {
                if (monthNum > getSystemDateTime().getMonth()) {
                    addError(MessageRepository.validateMonthAndYear("month"));
                }
            }

        }

        if (!(isEmptyOrNull(toDate)) && !(isEmptyOrNull(fromDate))) {
            Date frmDt = null;
            Date toDt = null;
            // Both dates use the same day-month-year split as P_DATE.
            toDt = new Date(new BigInteger(toDate.split("-")[2]).intValue(), new BigInteger(
                    toDate.split("-")[1]).intValue(), new BigInteger(toDate.split("-")[0])
                    .intValue());
            frmDt = new Date(new BigInteger(fromDate.split("-")[2]).intValue(), new BigInteger(
                    fromDate.split("-")[1]).intValue(), new BigInteger(fromDate.split("-")[0])
                    .intValue());
            // The from-after-to check and the to-after-today check run separately, so both errors
            // can be added in one call.
            if (frmDt.isAfter(toDt)) {
                firstLabel = "From Date";
                secondLabel = "To Date";
                addError(MessageRepository.validateFromAndToDate(firstLabel, secondLabel));
            }
            if (toDt.isAfter(getSystemDateTime().getDate())) {
                firstLabel = "To Date";
                secondLabel = "Current Date";
                addError(MessageRepository.validateFromAndToDate(firstLabel, secondLabel));
            }
        }

    }

}
