/*
 * Stand-in for the host framework: the algorithm spot ReportParameterValidationAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.base.domain.report.reportDefinition;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import java.util.List;

public interface ReportParameterValidationAlgorithmSpot extends AlgorithmSpot {

	void setIsSubmission(Bool bool);

	void setParameterValues(List<SimpleReportParameter> list);

	void setReportDefinition(ReportDefinition reportDefinition);

	List<SimpleReportParameter> getParameterValues();
}
