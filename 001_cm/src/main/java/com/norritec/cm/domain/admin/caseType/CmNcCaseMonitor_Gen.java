/*
 * Reads the nineteen soft parameters of an algorithm component, positions 0 through 18, each
 * through a final getter tied to one fixed position. Seventeen getters return the string from
 * getSoftParameter unchanged. Two treat their position as an entity id: getToDoType at position 8
 * and getFaType at position 15. Each of these looks up its entity and passes it to
 * validateSoftEntityExists. validateParameterTypes calls every getter once in position order, so
 * both lookups and checks run in a single pass.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType;

/**
 * Generated base class exposing the soft parameters of the case monitor algorithm by position.
 */

public abstract class CmNcCaseMonitor_Gen
    extends AbstractAlgorithmComponent implements CmNcCaseMonitor {

  public CmNcCaseMonitor_Gen() {
  }

  /**
   * Position 0. The number passed to getSoftParameter is the only link between a getter and its
   * configured value, so renumbering any getter changes which value it returns.
   */
  public final String getProcessingFeeYesOrNo() {
    String result;
    result = this.getSoftParameter(0);

    return result;
  }

  public final String getRevisitFeeYesOrNo() {
    String result;
    result = this.getSoftParameter(1);

    return result;
  }

  public final String getDepositFeeYesOrNo() {
    String result;
    result = this.getSoftParameter(2);

    return result;
  }

  public final String getEstimateAugmYesOrNo() {
    String result;
    result = this.getSoftParameter(3);

    return result;
  }

  public final String getEstimateNonAugYesOrNo() {
    String result;
    result = this.getSoftParameter(4);

    return result;
  }

  public final String getBillableFeeYesOrNo() {
    String result;
    result = this.getSoftParameter(5);

    return result;
  }

  public final String getEstimateApproveYesOrNo() {
    String result;
    result = this.getSoftParameter(6);

    return result;
  }

  public final String getSAType() {
    String result;
    result = this.getSoftParameter(7);

    return result;
  }

  public final ToDoType getToDoType() {
    String idValue = this.getSoftParameter(8);

    // An unset position returns null at once, with no lookup and no existence check.
    if (idValue == null) {
      return null;
    }

    ToDoType_Id id = new ToDoType_Id(idValue);
    // The lookup result is not tested here; it is handed, with the id, to the check below.
    ToDoType result = id.getEntity();

    // The name and position given here label the checked value; 8 must match the getSoftParameter
    // call above.
    this.validateSoftEntityExists("ToDoType", 8, id, result);

    return result;
  }

  /**
   * To Do Status.	
   */
  public final String getToDoStatusYesOrNo() {
    String result;
    result = this.getSoftParameter(9);

    return result;
  }

  public final String getSAActiveYesOrNo() {
    String result;
    result = this.getSoftParameter(10);

    return result;
  }

  /**
   * Actual SA Type 1.	
   */
  public final String getActSAType1() {
    String result;
    result = this.getSoftParameter(11);

    return result;
  }

  public final String getAugmentCheckYesOrNo() {
    String result;
    result = this.getSoftParameter(12);

    return result;
  }

  public final String getOpAreaChkYesOrNo() {
    String result;
    result = this.getSoftParameter(13);

    return result;
  }

  public final String getFaMonitorChkYesOrNo() {
    String result;
    result = this.getSoftParameter(14);

    return result;
  }

  public final FieldActivityType getFaType() {
    // Position 15 follows the same id, lookup and check steps as position 8, under the name
    // "FaType".
    String idValue = this.getSoftParameter(15);

    if (idValue == null) {
      return null;
    }

    FieldActivityType_Id id = new FieldActivityType_Id(idValue);
    FieldActivityType result = id.getEntity();

    // Keep 15 here in step with the getSoftParameter call above if the slot moves.
    this.validateSoftEntityExists("FaType", 15, id, result);

    return result;
  }

  public final String getChkMRReadYesOrNo() {
    String result;
    result = this.getSoftParameter(16);

    return result;
  }

  public final String getChkFinalInstallYesOrNo() {
    String result;
    result = this.getSoftParameter(17);

    return result;
  }

  public final String getTransferConnYesOrNo() {
    String result;
    result = this.getSoftParameter(18);

    return result;
  }

  /**
   * Calls each getter once, positions 0 to 18 in order, and discards the results. Only getToDoType
   * and getFaType do more than read a string, so their lookups and existence checks are the real
   * work of this pass. An exception from any getter skips the calls after it, so a failure at
   * position 8 means position 15 is never checked.
   */
  protected final void validateParameterTypes() {
    this.getProcessingFeeYesOrNo();
    this.getRevisitFeeYesOrNo();
    this.getDepositFeeYesOrNo();
    this.getEstimateAugmYesOrNo();
    this.getEstimateNonAugYesOrNo();
    this.getBillableFeeYesOrNo();
    this.getEstimateApproveYesOrNo();
    this.getSAType();
    // A non-null value at position 8 triggers the first entity lookup and check of this pass.
    this.getToDoType();
    this.getToDoStatusYesOrNo();
    this.getSAActiveYesOrNo();
    this.getActSAType1();
    this.getAugmentCheckYesOrNo();
    this.getOpAreaChkYesOrNo();
    this.getFaMonitorChkYesOrNo();
    this.getFaType();
    this.getChkMRReadYesOrNo();
    this.getChkFinalInstallYesOrNo();
    this.getTransferConnYesOrNo();
  }
}
