/*
 * Declares a report parameter validation algorithm. A caller supplies the parameter values, the
 * submission flag and the report definition through the setters, then calls invoke to validate. It
 * can read the parameter list back afterwards.
 */
package com.norritec.cm.domain.reports;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition;
import com.norritec.base.domain.report.reportDefinition.ReportParameterValidationAlgorithmSpot;
import com.norritec.base.domain.report.reportDefinition.SimpleReportParameter;

import java.util.List;

public interface Cm_ReportDataValidation extends BusinessComponent, ReportParameterValidationAlgorithmSpot {
  List<SimpleReportParameter> getParameterValues();

  void setIsSubmission(Bool isSubmission);

  void setParameterValues(List<SimpleReportParameter> parameterValues);

  void setReportDefinition(ReportDefinition reportDefinition);

  void invoke();
}
