/*
 * Creates and completes an off-cycle bill generator for the account of the case being processed.
 * invoke finds the account's service agreement of the configured establishment type and collects
 * the adjustment ids that CmCommonBusinessComp_Impl returns for each listed adjustment type on
 * that agreement. genOffCycleBill then adds a C1-OffCycleBillGenerator business object in PENDING
 * status, setOffCycleBillStatus moves it to COMPLETE, and invoke stores the returned generator id
 * as a case characteristic. State passes between these steps in instance fields, so they must run
 * in this order after setCase.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * @AlgorithmComponent ()
 */
public class CmGenOffCycleBill_Impl extends CmGenOffCycleBill_Gen implements EnterStatusAlgorithmSpot {

  /**
   * Set by setCase; invoke and both request builders read the account id from it.
   */
  ToDoCase toDoCase = null;
  Account_Id account_Id = null;
  ServiceAgreement_Id establishmentSA_Id = null;
  /**
   * Replaced with a new empty list on each invoke; genOffCycleBill reads its size, so calling that
   * method before invoke would hit a null list.
   */
  List<Adjustment_Id> adjustmentIdList = null;
  CmCommonBusinessComp_Impl commomBusinessComp;
  private static final Logger logger = LoggerFactory.getLogger(CmGenOffCycleBill_Impl.class);
  /**
   * Written from the add response in genOffCycleBill, then used as the key of the status update
   * and as the case characteristic value.
   */
  String offCycleGeneratorId = null;

  public CmGenOffCycleBill_Impl() {
    super();
  }

  /*
   * (non-Javadoc)
   *
   * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#getNextCaseStatus()
   */
  public String getNextCaseStatus() {
    // Always returns null, like the next two getters; this algorithm selects no next status,
    // condition or auto-transition.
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
    logger.info("*** Start TimeStamp- invoke***" + getSystemDateTime().getTime());
    commomBusinessComp = new CmCommonBusinessComp_Impl();
    account_Id = toDoCase.getAccountId();
    logger.info("account_Id :::::: " + account_Id);
    adjustmentIdList = new ArrayList<Adjustment_Id>();

    // Uses the EstablishmentSAType soft parameter to pick one agreement of the case account; a
    // null result adds a required-value error in the else branch.
    establishmentSA_Id = commomBusinessComp.getServiceAgreementId(getEstablishmentSAType(), account_Id);

    if (notNull(establishmentSA_Id)) {

      if (notNull(getAdjustmentTypesList())) {

        // The list is split on commas with no trimming, so "A,B" yields the two type codes A and
        // B, while "A, B" yields A and " B" and looks up the latter with its leading space.
        String adjtype[] = getAdjustmentTypesList().split(",");
        for (int i = 0; i < adjtype.length; i++) {
          AdjustmentType_Id adjType_Id = new AdjustmentType_Id(adjtype[i]);

          // A code with no matching adjustment type adds an invalid-entity error that names the
          // code.
          if (notNull(adjType_Id.getEntity())) {

            Adjustment_Id adjustment_Id =
                commomBusinessComp.checkFrozenAdjustment(adjType_Id.getEntity(), establishmentSA_Id);

            // Only non-null adjustment ids join the list, so a type with nothing returned adds no
            // entry to the bill request.
            if (notNull(adjustment_Id)) {
              adjustmentIdList.add(adjustment_Id);
            }
          } else {
            logger.info("::::Invalid Adjustment Type:::" + adjtype[i]);
            addError(MessageRepository.invalidEntity("AdjustmentType : " + adjtype[i]));
          }
        }
      }

    } else {
      logger.info("::::::::Establishment SA Id does not exists for mentioned Estb. SA Type");
      addError(MessageRepository.requiredValues("Establishment SA"));
    }

    // These calls sit outside both branches above and must follow each other in this order: the
    // add sets offCycleGeneratorId before the status update and the characteristic write use it.
    genOffCycleBill();
    setOffCycleBillStatus("COMPLETE");
    // The characteristic is written only when the add response carried a generator id.
    if (notNull(offCycleGeneratorId)) {
      commomBusinessComp.addUpdateCaseCharacteristic(toDoCase, getOffCycleBillIdChar(), offCycleGeneratorId);
    }
  }

  /**
   * This method creates the XML request that adds an Off-Cycle Bill Generator with predefined info.
   *
   */
  private void genOffCycleBill() {

    // create an empty document
    Document offCycleBillDocReq = DocumentHelper.createDocument();
    // This empty response document is replaced by the dispatcher's result below.
    Document offCycleBillDocRes = DocumentHelper.createDocument();
    Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");

    reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
    reqRoot.addElement("accountId").addText(toDoCase.getAccountId().getIdValue());
    reqRoot.addElement("boStatus").addText("PENDING");
    reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

    Element adjInfo = reqRoot.addElement("adjustmentInfo");

    // Each collected id becomes its own adjustmentList element; with none, the adjustmentInfo
    // element is still present but left empty.
    if (adjustmentIdList.size() > 0) {

      for (Adjustment_Id adjId : adjustmentIdList) {
        Element adjList = adjInfo.addElement("adjustmentList");
        adjList.addElement("adjustmentId").addText(adjId.getIdValue());
      }
    }
    Element generateInfo = reqRoot.addElement("generateInfo");
    // Cutoff, accounting and bill dates all use the current system date, and estimates are
    // disallowed.
    generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
    generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
    generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
    generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
    // billDate

    generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());

    // The add returns the stored object as a document whose offCycleBillGeneratorId element holds
    // the new generator's id; dom4j's elementText gives null if that element is absent.
    offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
    Element updaterequestRoot = offCycleBillDocRes.getRootElement();
    offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
    logger.info("offCycleGeneratorId****" + offCycleGeneratorId);

  }

  /**
   * Any exception from the status update is logged and rethrown, so invoke stops before storing the
   * generator id on the case.
   */
  private void setOffCycleBillStatus(String boStatus) {
    try {

      // create an empty document
      Document offCycBillStatusReq = DocumentHelper.createDocument();
      Document offCycBillStatusRes = DocumentHelper.createDocument();
      Element reqRoot = offCycBillStatusReq.addElement("C1-OffCycleBillGenerator");
      // The id taken from the earlier add response identifies which generator this update applies
      // to.
      reqRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
      reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
      reqRoot.addElement("accountId").addText(toDoCase.getAccountId().getIdValue());
      reqRoot.addElement("boStatus").addText(boStatus);
      reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

      offCycBillStatusRes = BusinessObjectDispatcher.update(offCycBillStatusReq);
    } catch (Exception e) {
      logger.info("----------" + e.getMessage());
      // Rethrowing the caught Exception compiles without a throws clause because the try block
      // throws only unchecked exceptions.
      throw e;
    }
  }

}
