/*
 * Checks whether a case may move to its next status by looking at a meter's status. When the next
 * status set on the algorithm equals the NextStatus parameter, invoke reads the METERID case
 * characteristic and loads that meter. It adds an error when the meter does not exist or its
 * status value equals the MeterStatusFOrA parameter. setCase and setNextCaseStatus must run before
 * invoke, which uses the fields they set.
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * 
 * CM-MtrFaultOrActiveCaseMonitor Algorithm spot implementation
 */
public class CmMtrFaultOrActiveCaseMonitor_Impl extends CmMtrFaultOrActiveCaseMonitor_Gen implements
    ExitStatusAlgorithmSpot {

  private static final Logger logger = LoggerFactory
      .getLogger(CmMtrFaultOrActiveCaseMonitor_Impl.class);
  ToDoCase toDoCase;
  String MtrcheckSatus;
  CaseStatus status;

  @Override
  public void setCase(ToDoCase aCase) {
    this.toDoCase = aCase;

  }

  @Override
  public void setNextCaseStatus(CaseStatus nextCaseStatus) {
    this.status = nextCaseStatus;
  }

  @Override
  public void invoke() {

    logger.info(this.toDoCase + "todocase Meter Status Checking");
    System.out.println("satatus" + status);

    // isValidNextStatus returns true on every path and only records an error for a status code
    // unknown to the case type, so whether the check goes on depends on the comparison with the
    // set next status.
    if (isValidNextStatus(toDoCase, getNextStatus().trim())
        && (status.fetchIdStatus().trim().equals(getNextStatus().trim()))) {

      this.MtrcheckSatus = getMeterStatusFOrA();
      // getMtrIdFromCaseChars returns null when the case has no METERID characteristic, and trim
      // then throws NullPointerException after that error has been recorded.
      String mtrId = getMtrIdFromCaseChars(toDoCase).trim();

      logger.info(this.toDoCase + "Meter ID Caharacteristic Value:" + mtrId);

      Meter_Id mtr_Id = new Meter_Id(mtrId);

      Meter meter = mtr_Id.getEntity();
      if (meter == null) {
        addError(MessageRepository.caseCharsRequired("METERID"));
      } else if (meter.getMeterStatus().getLookupValue().getId().getFieldValue()
          .trim().equals(getMeterStatusFOrA())) {
        // Reached when the meter's status lookup value, trimmed, equals the parameter. For
        // example, with the parameter F and a meter in status F, the case gets the status-check
        // error that names the meter and its status description.
        logger.info(mtr_Id
            + "in "
            + mtr_Id.getEntity().getMeterStatus().getLookupValue()
                .fetchLanguageDescription() + "  case doesnot move to next status");
        addError(MessageRepository.caseMtrStatusCheck(mtrId, mtr_Id.getEntity()
            .getMeterStatus().getLookupValue().fetchLanguageDescription()));
      }

    }

  }

  /**
   * Returns foreign key 1 of the METERID characteristic. The loop does not stop at a match, so
   * when several match, the last one the iterator yields wins.
   */
  private String getMtrIdFromCaseChars(ToDoCase toDoCase) {

    String mtrId = null;
    Iterator caseCharIter = toDoCase.getCharacteristics().asSet().iterator();

    while (caseCharIter.hasNext()) {
      CaseCharacteristic caseChar = (CaseCharacteristic) caseCharIter.next();

      if (caseChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("METERID")) {

        mtrId = caseChar.getCharacteristicValueForeignKey1();

      }

    }

    if (mtrId == null) {

      addError(MessageRepository.caseCharsRequired("METERID"));
    }

    return mtrId;
  }

  private boolean isValidNextStatus(ToDoCase toDoCase, String nextStatus) {

    boolean flag = true;

    System.out.println(nextStatus);

    // The status id pairs the case type of the case's current status with the given code, so the
    // code must exist as a status of that same case type.
    CaseStatus_Id statusId = new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(),
        nextStatus);

    CaseStatus caseStatus = statusId.getEntity();
    if (caseStatus == null) {
      addError(MessageRepository.invalidCaseInitialStatus(nextStatus + "-"
          + toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue()));

      System.out.println("ERROR in status");

    }

    return flag;

  }
}
