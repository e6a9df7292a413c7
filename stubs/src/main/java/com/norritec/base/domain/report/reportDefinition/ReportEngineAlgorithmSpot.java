/*
 * Stand-in for the host framework: the algorithm spot ReportEngineAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.base.domain.report.reportDefinition;

import com.norritec.base.domain.report.ReportAction;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import java.util.List;

public interface ReportEngineAlgorithmSpot extends AlgorithmSpot {

	void setParameterList(List<SimpleReportParameter> list);

	void setReportAction(ReportAction reportAction);

	void setReportDefinition(ReportDefinition reportDefinition);

	String getReportEngineParms();

	String getReportEngineUrl();

	String getReportParms();
}
