/*
 * Builds the request that a report engine uses to run a report on a BI Publisher server. Callers
 * first pass in the report definition, the requested action and the parameter list through the
 * setters. They then call invoke and read the URL, the engine parameter string and the report
 * parameter string through the getters. invoke reads the server and folder from report options and
 * composes the URL from them and the report id. Only for submit or schedule does it also turn the
 * parameter list into a URL-encoded query string that carries the report code and the current user
 * id.
 */
package com.norritec.cm.domain.reports;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.ReportOptionLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.report.ReportAction;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition;
import com.norritec.base.domain.report.reportDefinition.ReportEngineAlgorithmSpot;
import com.norritec.base.domain.report.reportDefinition.SimpleReportParameter;
import com.norritec.base.domain.report.reportOption.ReportOption;
import com.norritec.base.domain.report.reportOption.ReportOption_Id;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

/**
 * Report engine algorithm that interfaces with BI publisher.
 */
public class CmReportEngineAlgCompBIPub_Impl extends CmReportEngineAlgCompBIPub_Gen implements ReportEngineAlgorithmSpot {

  private static final Logger logger = LoggerFactory.getLogger(CmReportEngineAlgCompBIPub_Impl.class);

  private static final String PARM_SEP_SYMBOL = "&";
  private static final String PARM_EQUAL_SYMBOL = "=";

  /**
   * Server base and folder are read from report options during invoke, and createUrl uses both of
   * them. Each is null when its option record is not found.
   */
  private String reportServer;
  private String reportDirectory;
  private String url;
  private String reportEngineParameters;
  /**
   * Stays null, or keeps its earlier value, when invoke runs for an action that is neither submit
   * nor schedule.
   */
  private String reportParameters;
  private ReportDefinition reportDefinition;
  private ReportAction action;
  /**
   * Raw list whose items are cast to SimpleReportParameter while the report parameters are built.
   */
  private List parmList;

  @Override
  public String getReportEngineParms() {
    return reportEngineParameters;
  }

  @Override
  public String getReportEngineUrl() {
    return url;
  }

  @Override
  public String getReportParms() {
    return reportParameters;
  }

  @Override
  public void setParameterList(List<SimpleReportParameter> parametersList) {
    parmList = parametersList;
  }

  @Override
  public void setReportAction(ReportAction reportAction) {
    action = reportAction;
  }

  @Override
  public void setReportDefinition(ReportDefinition reportDefinition) {
    this.reportDefinition = reportDefinition;
  }

  @Override
  public void invoke() {
    logger.info("Retrieving report engine information");

    // Must run before createUrl, which reads reportServer and reportDirectory; reportDefinition
    // and action must already be set before invoke is called.
    initializeServerInfoFromReportOptions();

    url = createUrl();
    reportEngineParameters = createReportEngineParameters();

    if (action.isSubmit() || action.isSchedule()) {
      logger.info("getting parameters for submission or schedule");
      reportParameters = createReportParametersFromParametersList();
    }
  }

  private void initializeServerInfoFromReportOptions() {
    reportServer = getReportOptionValue(ReportOptionLookup.constants.REPORTING_SERVER);
    reportDirectory = getReportOptionValue(ReportOptionLookup.constants.REPORTING_FOLDER);
  }

  /**
   * A missing option record adds a record-not-found error to this algorithm and yields null
   * instead of throwing. A found value is returned trimmed.
   */
  private String getReportOptionValue(ReportOptionLookup option) {
    ReportOption_Id reportOptionId = new ReportOption_Id(option);
    ReportOption reportOption = reportOptionId.getEntity();

    if (reportOption == null) {
      this.addError(StandardMessages.recordNotFoundError(reportOptionId));

      return null;
    }

    return reportOption.getValue().trim();
  }

  private String createUrl() {

    StringBuffer buffer = new StringBuffer(this.reportServer);
    buffer.append("/xmlpserver/");
    buffer.append(this.reportDirectory);
    buffer.append("/");

    String trimmedReportIdValue;
    String encodedReportTemplate;
    String encodedDirectory;
    try {
      trimmedReportIdValue = URLEncoder.encode(reportDefinition.getId().getTrimmedValue(), "UTF-8");
      String trimmedReportTemplate = reportDefinition.fetchLanguageCustomerSpecificFont();
      // With no language-specific template on the definition, the name falls back to the already
      // encoded id plus _BASE, which the next step encodes again.
      if (isNullOrEmpty(trimmedReportTemplate)) {
        trimmedReportTemplate = trimmedReportIdValue + "_BASE";
      }

      encodedReportTemplate = URLEncoder.encode(trimmedReportTemplate, "UTF-8");
      encodedDirectory = URLEncoder.encode(this.reportDirectory, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw LoggedException.wrap(logger, "Error encoding report Id", e);
    }

    // The folder in the path above is appended as read, while the _xdo value below uses its
    // encoded form between encoded slashes.
    buffer.append(trimmedReportIdValue);
    buffer.append("/");
    buffer.append(trimmedReportIdValue);
    buffer.append(".xdo?_xpf=");
    buffer.append(PARM_SEP_SYMBOL);
    buffer.append("_xpt=0");
    buffer.append(PARM_SEP_SYMBOL);
    buffer.append("_xdo=");
    buffer.append("%2F"); // URL encoding for the '/' symbol
    buffer.append(encodedDirectory);
    buffer.append("%2F"); // URL encoding for the '/' symbol
    buffer.append(trimmedReportIdValue);
    buffer.append("%2F"); // URL encoding for the '/' symbol
    buffer.append(trimmedReportIdValue);
    buffer.append(".xdo");
    buffer.append("&_xt=");
    buffer.append(encodedReportTemplate);
    buffer.append("&_xf=");
    buffer.append("pdf");
    buffer.append("&_xmode=");
    buffer.append("3");

    logger.info("URL created is"+buffer);
    return buffer.toString();
  }

  private String createReportEngineParameters() {
    return "BIPUB";
  }

  /**
   * Produces pairs such as &P_A=x&P_REPORT_CD=R1&P_USER_ID=U, with the listed parameters first in
   * list order and the report code and user id always last.
   */
  private String createReportParametersFromParametersList() {
    System.out.println();
    StringBuffer buffer = new StringBuffer();
    for (Iterator iter = parmList.iterator(); iter.hasNext();) {
      SimpleReportParameter parameter = (SimpleReportParameter) iter.next();

      String reportParameterValue = parameter.getStringValue();
      // A blank value becomes *, so every parameter still appears in the string.
      if (isNullOrEmpty(reportParameterValue)) {
        reportParameterValue = "*";
      }
      
      // P_RANGE is never sent as itself; it is split into P_RANGE1 and P_RANGE2.
      if (parameter.getParameterCode().trim().equals("P_RANGE")) {

        if (reportParameterValue.charAt(0) == '>') {
          // Strip the leading '>' marker; the range is open-ended upwards
          String parmStr = reportParameterValue.replace('>', ' ');
          parmStr = parmStr.trim();
          // replace removes every '>' in the value, so >100 gives P_RANGE1=100 and
          // P_RANGE2=9999999999.
          appendParameter(buffer, "P_RANGE1", parmStr);

          appendParameter(buffer, "P_RANGE2", "9999999999");
        } else {

          // 10-20 gives P_RANGE1=10 and P_RANGE2=20 without trimming the parts. A value with no
          // hyphen, such as a blank value turned into *, gets P_RANGE2=*, and anything after a
          // second hyphen is dropped.
          String[] rangeParmStr = reportParameterValue.split("-");
          appendParameter(buffer, "P_RANGE1", rangeParmStr[0]);
          if (rangeParmStr.length > 1)
            appendParameter(buffer, "P_RANGE2", rangeParmStr[1]);
          else {
            appendParameter(buffer, "P_RANGE2", "*");
          }

        }
        continue;
      }

      appendParameter(buffer, parameter.getParameterCode().trim(), reportParameterValue.trim());
    }

    // Append the report id after the report parameters
    appendParameter(buffer, "P_REPORT_CD", reportDefinition.getId().getTrimmedValue());

    // Add the user id
    String parameterValue = getActiveContextUser().getId().getTrimmedValue();
    // A blank user id is sent as *, the same placeholder used for blank parameters.
    if (isNullOrEmpty(parameterValue)) {
      parameterValue = "*";
    }
    appendParameter(buffer, "P_USER_ID", parameterValue);

    return buffer.toString();
  }

  /**
   * Each pair is prefixed with &, so any result starts with &. Both name and value are UTF-8
   * form-encoded, which turns a space into + and & into %26.
   */
  private void appendParameter(StringBuffer buffer, String name, String value) {
    try {
      buffer.append(PARM_SEP_SYMBOL);
      buffer.append(URLEncoder.encode(name, "UTF-8"));
      buffer.append(PARM_EQUAL_SYMBOL);
      buffer.append(URLEncoder.encode(value, "UTF-8"));
    } catch (UnsupportedEncodingException e) {
      throw LoggedException.wrap(logger, "Unsupported UTF-8 encoding", e);
    }
  }
}
