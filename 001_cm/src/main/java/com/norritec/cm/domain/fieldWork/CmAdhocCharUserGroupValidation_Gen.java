/*
 * Abstract base for CmAdhocCharUserGroupValidation implementations. It turns the first soft
 * parameter into the ApplicationService entity that the implementation checks the user's access
 * against.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAdhocCharUserGroupValidation_Gen
  extends AbstractAlgorithmComponent
  implements CmAdhocCharUserGroupValidation {
  public CmAdhocCharUserGroupValidation_Gen() {
  }

  protected final void validateParameterTypes() {
    getAppService();
  }

  public final ApplicationService getAppService() {
    String text = getSoftParameter(0);
    ApplicationService_Id pkRef0;

    if (text == null) {
      reportRequiredParameter("appService", 0);
    }

    // A null parameter is reported as required before the ID is built. validateSoftEntityExists
    // then checks that the ID resolves to an existing application service.
    pkRef0 = new ApplicationService_Id(text);

    ApplicationService pkRefMo0 = pkRef0.getEntity();
    validateSoftEntityExists("appService", 0, pkRef0, pkRefMo0);

    return pkRefMo0;
  }
}
