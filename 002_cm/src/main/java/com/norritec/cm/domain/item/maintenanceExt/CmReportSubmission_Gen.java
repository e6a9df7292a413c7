/*
 * Empty STRUCTURE and DEFAULTS interfaces extend those of ReportSubmissionMaintenance_Gen, so this
 * abstract base exposes that maintenance's constants and defaults unchanged.
 */
package com.norritec.cm.domain.item.maintenanceExt;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.domain.report.reportSubmission.ReportSubmissionMaintenance_Gen;

abstract class CmReportSubmission_Gen extends AbstractMaintenanceExtension {


  public static interface STRUCTURE extends ReportSubmissionMaintenance_Gen.STRUCTURE{

  }

  public static interface DEFAULTS extends ReportSubmissionMaintenance_Gen.DEFAULTS{

  }

}
