/*
 * As a field activity completion step, this class activates a service agreement tied to the
 * activity's service point. invoke works on the field activity stored by setFieldActivity. It
 * queries the links between service agreements and service points for that point, returns quietly
 * when there are none, and otherwise works only on the agreement of the first row the query
 * returns.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.Query;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CM_ActivateUtilityServiceAgreement_Impl
  extends
    CM_ActivateUtilityServiceAgreement_Gen
  implements FieldActivityTypeFaCompletionAlgorithmSpot {
  /**
   * State set by setFieldActivity and by invoke. The field activity must be stored before invoke
   * runs, because invoke dereferences it straight away.
   */
  FieldActivity fieldActivity;
  ServicePoint servicePoint;
  ServiceAgreement serviceAgreement;
  Logger logger = LoggerFactory
    .getLogger(CM_ActivateUtilityServiceAgreement_Impl.class);

  public CM_ActivateUtilityServiceAgreement_Impl() {
  }

  public void setFieldActivity(FieldActivity fieldActivity) {
    this.fieldActivity = fieldActivity;
  }

  public void invoke() {
    this.logger.info("Activating Service Agreement >>>>>>>>>");
    servicePoint = fieldActivity.getServicePoint();
    Query<ServiceAgreementServicePoint> saspQry = createQuery(
      "from ServiceAgreementServicePoint sasp where sasp.servicePoint=:servicepoint");
    saspQry.bindEntity("servicepoint", servicePoint);
    // The list serves only for the emptiness check. The agreement itself is always reached through
    // saspQry.firstRow().
    List<ServiceAgreementServicePoint> saspList = saspQry.list();
    saspList.size();
    if (saspList.isEmpty()) {
      return;
    }

    // A true value means the agreement is skipped. For example, with the parameter "E", an
    // agreement of service type "e" that is not yet active stays false and is activated, while
    // type "G" sets it to true.
    boolean SaActivation = false;

    // The service type check ignores case. The agreement is left unchanged when its type differs,
    // or when it matches and its status is already active.
    if (saspQry.firstRow().getServiceAgreement().getServiceAgreementType()
      .getServiceType().getId().getIdValue()
      .equalsIgnoreCase(getUtilitySAServiceType())) {
      if (saspQry.firstRow().getServiceAgreement().getStatus().isActive()) {
        SaActivation = true;
      }
    } else {
      SaActivation = true;
    }
    // Otherwise, the first agreement, of the utility service type, has its status set to ACTIVE
    // through its DTO.
    if (!(SaActivation)) {
      ServiceAgreement_DTO sadto = saspQry.firstRow().getServiceAgreement()
        .getDTO();
      sadto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
      // Changing the DTO alone leaves the entity unchanged. Writing the DTO back through setDTO
      // applies the new status to the agreement.
      sadto.getEntity().setDTO(sadto);
    }
    this.logger.info("Activated Service Agreement >>>>>>>>>");

  }
}
