/*
 * Checks, when a case enters a status, whether field activities are still open on the case's
 * premise. invoke loads every service point on that premise and asks CmCommonBusinessComp_Impl for
 * the status of the field activity whose type is set in soft parameter 0. It adds a
 * pending-activity error for each status that is neither completed nor canceled. setCase must run
 * first, because invoke reads the premise from the stored case. getServicePointId runs the same
 * premise query but returns only one id, and invoke does not call it.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * @AlgorithmComponent ()
 */
public class CmFieldActivityStatusMonitor_Impl extends CmFieldActivityStatusMonitor_Gen implements
    EnterStatusAlgorithmSpot {

  private static final Logger logger = LoggerFactory.getLogger(CmFieldActivityStatusMonitor_Impl.class);
  /**
   * Created anew on each invoke call, so no lookup state carries over between runs.
   */
  CmCommonBusinessComp_Impl commomBusinessComp;
  /**
   * Set by setCase and read by invoke; it stays null until setCase is called.
   */
  ToDoCase toDoCase = null;
  CaseStatus caseStatus;
  Bool autoTransitFlg;

  public CmFieldActivityStatusMonitor_Impl() {
    super();
  }

  /*
   * (non-Javadoc)
   *
   * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#getNextCaseStatus()
   */
  public String getNextCaseStatus() {
    // Always returns null, as do the next two getters; this algorithm only adds errors and picks
    // no next status, condition or auto-transition.
    return null;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#getNextTransCondition()
   */
  public String getNextTransCondition() {
    return null;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#getShouldAutoTransition()
   */
  public Bool getShouldAutoTransition() {
    return null;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#setCase(com.norritec.ccb.
   * domain.todo.toDoCase.ToDoCase)
   */
  public void setCase(ToDoCase paramToDoCase) {
    toDoCase = paramToDoCase;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#setCaseOriginalStatus(com.norritec
   * .ccb.domain.admin.caseType.CaseStatus)
   */
  public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

  }

  /*
   * (non-Javadoc)
   *
   * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#invoke()
   */
  public void invoke() {
    logger.info(" Invoking CmFieldActivityStatusMonitor_Impl ...");
    commomBusinessComp = new CmCommonBusinessComp_Impl();
    ServicePoint_Id spId = null;

    Query<ServicePoint> getSPForPremise = createQuery(" from ServicePoint sp where sp.premise=:prem");
    getSPForPremise.bindEntity("prem", toDoCase.getPremiseId().getEntity());

    // A premise with no service points skips the loop and adds no error. For example, a premise
    // with three service points whose statuses come back completed, null and pending adds one
    // error, for the third; the null one is only logged.
    for (ServicePoint servicePoint : getSPForPremise.list()) {
      spId = servicePoint.getId();

      FieldActivityStatusLookup faStatusFlg = null;

      // The monitored field activity type is read from the soft parameter again on each pass.
      faStatusFlg = commomBusinessComp.getFieldActivityStatus(getFATypeMonitor(), spId);

      logger.info(" faStatusFlg : " + faStatusFlg);

      if (notNull(faStatusFlg)) {

        // Both completed and canceled pass. Any other status counts as pending, and one error is
        // added per such service point, so several pending points add several errors.
        if (!(faStatusFlg.isCompleted()) && !(faStatusFlg.isCanceled())) {
          logger.info("Field Activity is Pending, Please Complete/Cancel ");
          addError(MessageRepository.fieldActivityPending());
        }
      } else {
        logger.info("No Field Activity Entry Identify Against SP " + spId + " and FATyape "
            + getFATypeMonitor());
      }

    }
  }

  /**
   * Returns the last service point in the query result, or null when the premise has none. With
   * several service points only one is returned, and which one depends on the list order; invoke
   * checks every service point of the premise instead.
   */
  public ServicePoint_Id getServicePointId(Premise premise) {
    ServicePoint_Id servicePoint_Id = null;
    StringBuilder fetchServicePoint = new StringBuilder();

    // 1.GET SERVICE POINT ID by Premise ID
    fetchServicePoint.append(" from ServicePoint sp where sp.premise=:prem");

    Query<ServicePoint> getSPForPremise = createQuery(fetchServicePoint.toString());
    getSPForPremise.bindEntity("prem", premise);

    List<ServicePoint> spointList = getSPForPremise.list();
    // An empty list skips the loop, so both branches return null in that case.
    if (spointList.size() > 0) {
      for (ServicePoint spList : spointList) {
        servicePoint_Id = spList.getId();
      }
      return servicePoint_Id;
    }

    else
      return servicePoint_Id;
  }



}
