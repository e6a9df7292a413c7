/*
 * Moves utility service from an old service agreement to a new one when a case leaves its status.
 * invoke finds both agreement ids among the case characteristics and picks the old agreement's
 * active service point. It rejects the move if a meter read field activity is still pending, and
 * otherwise takes the latest completed one's meter read as the stop read on the old link. It then
 * stops the old agreement and, when the case status is FA-STOPSA, uses the same read as the start
 * read on the new agreement's link.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;
import java.util.Set;

public class CmStartNewUtilitySAForCatChange_Impl extends CmStartNewUtilitySAForCatChange_Gen implements ExitStatusAlgorithmSpot {
  ToDoCase toDoCase = null;
  ServiceAgreement oldUtilitySA = null;
  ServiceAgreement newUtilitySA = null;
  String newSAId = null;
  String oldSAId = null;
  /**
   * Set from the steps of the chosen field activity and read again for the new agreement's start
   * read, so both links share one meter read.
   */
  MeterRead meterRead = null;
  Bool isUnMeteredtoMetered = Bool.FALSE;

  @Override
  public void setCase(ToDoCase arg0) {
    /**
     * This method is called by the base application to set the case instance being processed for exit status into the algorithm. This
     * allows the algorithm to have access to the case instance in order to be able to perform its required functionality.
     */
    this.toDoCase = arg0;

  }

  /**
   * The next status is not used; invoke checks only the case's current status.
   */
  @Override
  public void setNextCaseStatus(CaseStatus caseStatus) {

  }

  @Override
  public void invoke() {
    /**
     * This method is called by the base application when the algorithm is to be performed so that the required functionality can be
     * invoked.
     */

    for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {

      // A characteristic matches when its type id equals the configured type, trimmed and ignoring
      // case. Its first foreign key value is the agreement id, and if the type appears more than
      // once the last one wins.
      if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(
          getNewSACharTypeName().getId().getIdValue().trim())) {
        newSAId = caseChar.getCharacteristicValueForeignKey1().trim();
      }
      if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(
          getOldSACharTypeName().getId().getIdValue().trim())) {
        oldSAId = caseChar.getCharacteristicValueForeignKey1().trim();

      }

    }
    // Both agreements must exist, since the steps below read from them directly.
    oldUtilitySA = new ServiceAgreement_Id(oldSAId).getEntity();
    newUtilitySA = new ServiceAgreement_Id(newSAId).getEntity();

    /**
     * Stopping Active Service Point. 
     */
    Set<ServiceAgreementServicePoint> set = oldUtilitySA.getServicePoints().asSet();
    Iterator<ServiceAgreementServicePoint> iterator = set.iterator();
    ServicePoint servicePoint = null;
    ServicePoint utilitySP = null;
    ServiceAgreementServicePoint sasp = null;
    FieldActivityType_Id faType_Id = null;


    while (iterator.hasNext()) {
      sasp = iterator.next();
      servicePoint = sasp.getServicePoint();

      // The first link whose service point is in service, or whose status field value is C after
      // trimming, is chosen; the break keeps sasp pointing at that link for the stop update.
      if (servicePoint.getServicePointStatus().isInService()
          || servicePoint.getId().getEntity().getServicePointStatus().getLookupValue()
              .fetchIdFieldValue().trim().equals("C")) {
        utilitySP = servicePoint;
        break;
      }
    }
    String queryString =
        "from FieldActivity fa where fa.servicePoint=:servicePoint and fa.fieldActivityType in ('MREAD','MREAD4')"
            + "and fa.fieldActivityStatus=:fieldActivityStatus ";

    // Any pending MREAD or MREAD4 activity on the chosen service point blocks the move; the
    // iterator is closed before the error is added.
    Query query = createQuery(queryString);
    query.bindEntity("servicePoint", (SimpleKeyedBusinessEntity) utilitySP);
    query.bindLookup("fieldActivityStatus", FieldActivityStatusLookup.constants.PENDING);

    QueryIterator queryIterator = query.iterate();

    if (queryIterator.hasNext()) {

      queryIterator.close();
      addError(MessageRepository.pending_fa("MR FA pending"));

    }
    queryString =
        "from FieldActivity fa where fa.servicePoint=:servicePoint and fa.fieldActivityType in ('MREAD','MREAD4')"
            + "and fa.fieldActivityStatus=:fieldActivityStatus ";
    query = createQuery(queryString);

    query.bindEntity("servicePoint", (SimpleKeyedBusinessEntity) utilitySP);
    query.bindLookup("fieldActivityStatus", FieldActivityStatusLookup.constants.COMPLETED);
    query.addResult("scheduleDateTimeStart", "fa.scheduleDateTimeStart");
    query.addResult("id", "fa.id");
    // Sorting on the schedule start with -1 puts the latest first, so of two completed reads the
    // one scheduled later supplies the meter read.
    query.orderBy("scheduleDateTimeStart", -1);
    if (query.listSize() > 0) {
      QueryResultRow queryResultRow = (QueryResultRow) query.firstRow();

      FieldActivity fa = null;
      FieldActivity_Id fa_Id = (FieldActivity_Id) queryResultRow.get("id");
      fa = fa_Id.getEntity();

      queryString = "from FieldActivityStep fas where fas.id.fieldActivity =:fieldActivity ";

      query = createQuery(queryString);

      query.bindEntity("fieldActivity", (SimpleKeyedBusinessEntity) fa);

      queryIterator = query.iterate();
      FieldActivityStep faStep = null;
      // If several steps carry a meter read, the step iterated last supplies the one used.
      while (queryIterator.hasNext()) {
        faStep = (FieldActivityStep) queryIterator.next();
        meterRead = faStep.fetchMeterRead();
      }
      queryIterator.close();
      if (isNull(meterRead)) {
        addError(MessageRepository.meterReadFaRequired("MeterRead"));

      }
      // The read must not be dated before the new agreement starts; a read on the start date
      // itself passes.
      if (meterRead.getReadDateTime().getDate().isBefore(newUtilitySA.getStartDate())) {
        addError(MessageRepository.invalidMeterRead());
      }
      // The stop time and stop meter read are written to a copy of the link's DTO, which is then
      // set back so the change is applied.
      ServiceAgreementServicePoint_DTO old_saSp_DTO = sasp.getDTO();
      old_saSp_DTO.setStopDateTime(meterRead.getReadDateTime());
      old_saSp_DTO.setStopMeterReadId(meterRead.getId());
      sasp.setDTO((DataTransferObject) old_saSp_DTO);

    } else {
      addError(MessageRepository.pending_fa("MR FA is not Completed"));
    }

    /**
     * Stopping the service Agreement.
     */
    if (!oldUtilitySA.getStatus().isStopped()) {
      // The stop uses the process date and the case's premise with a customer request reason; the
      // status is then also set to stopped through the DTO.
      oldUtilitySA.initiateStop(getProcessDateTime().getDate(), toDoCase.getPremiseId(), "Requested BY USER", StopReasonLookup.constants.CUSTOMER_REQUEST, Bool.TRUE, Bool.TRUE);
      
      ServiceAgreement_DTO sa_DTO = oldUtilitySA.getDTO(); 
      sa_DTO.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
      oldUtilitySA.setDTO((DataTransferObject) sa_DTO);

    }
    /**
     * Adding the start meter read to the service point of the new Service Agreement.
     */
    if (toDoCase.getCaseStatus().fetchIdStatus().trim().equalsIgnoreCase("FA-STOPSA")) {

      ServiceAgreementServicePoint_DTO saSp_DTO = sasp.getDTO();
      Set<ServiceAgreementServicePoint> newsaspSet = newUtilitySA.getServicePoints().asSet();
      Iterator<ServiceAgreementServicePoint> saspItr = newsaspSet.iterator();
      ServiceAgreementServicePoint newsasp = null;
      ServicePoint newSP = null;
      // The loop leaves newsasp at the last link the set returns, so when the new agreement has
      // one service point, that link gets the start read.
      while (saspItr.hasNext()) {
        newsasp = saspItr.next();
        newSP = newsasp.getServicePoint();
      }
      if (notNull(newsasp)) {
        saSp_DTO = newsasp.getDTO();
        saSp_DTO.setStartDateTime(meterRead.getReadDateTime());
        saSp_DTO.setStartMeterReadId(meterRead.getId());
        newsasp.setDTO((DataTransferObject) saSp_DTO);
      }
    }

  }//Invoke Ends
}
