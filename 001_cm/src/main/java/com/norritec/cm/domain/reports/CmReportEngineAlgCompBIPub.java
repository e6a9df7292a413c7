/*
 * Declares a report engine algorithm: setters take the report parameter list, report action and
 * report definition, invoke runs it, and three getters return the engine URL and parameter
 * strings.
 */
package com.norritec.cm.domain.reports;

public interface CmReportEngineAlgCompBIPub extends com.norritec.base.api.BusinessComponent,
com.norritec.base.domain.report.reportDefinition.ReportEngineAlgorithmSpot
{
public String getReportEngineUrl();

public String getReportEngineParms();

public String getReportParms();

public void setParameterList(java.util.List<com.norritec.base.domain.report.reportDefinition.SimpleReportParameter> arg0);

public void setReportAction(com.norritec.base.domain.report.ReportAction arg0);

public void setReportDefinition(com.norritec.base.domain.report.reportDefinition.ReportDefinition arg0);

public void invoke();

}
