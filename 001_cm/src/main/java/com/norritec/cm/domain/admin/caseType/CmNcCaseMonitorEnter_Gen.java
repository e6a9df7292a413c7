package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

public abstract class CmNcCaseMonitorEnter_Gen extends AbstractAlgorithmComponent
		implements
			CmNcCaseMonitorEnter {
	/**
	 * Ignores the given status; because the method is not final, a subclass can override it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatusObj) {

	}

	/**
	 * Positions 0 through 19 are fixed here, and every accessor is final, so a subclass cannot
	 * remap which index a getter reads.
	 */
	public final String getProcessingFeeYesOrNo() {
		String param = getSoftParameter(0);

		return param;
	}

	public final String getRevisitFeeYesOrNo() {
		String param = getSoftParameter(1);

		return param;
	}

	public final String getDepositFeeYesOrNo() {
		String param = getSoftParameter(2);

		return param;
	}

	public final String getEstimateAugmYesOrNo() {
		String param = getSoftParameter(3);

		return param;
	}

	public final String getEstimateNonAugYesOrNo() {
		String param = getSoftParameter(4);

		return param;
	}

	public final String getBillableFeeYesOrNo() {
		String param = getSoftParameter(5);

		return param;
	}

	public final String getEstimateApproveYesOrNo() {
		String param = getSoftParameter(6);

		return param;
	}

	public final String getSAType() {
		String param = getSoftParameter(7);

		return param;
	}

	public final ToDoType getToDoType() {
		String idString = getSoftParameter(8);

		// An absent parameter returns null before any id is built or validated, so callers of
		// getToDoType must handle null.
		if (idString == null) {
			return null;
		}

		ToDoType_Id id = new ToDoType_Id(idString);
		ToDoType entity = (ToDoType) id.getEntity();

		// Passes the id and the looked-up entity to the existence check, naming the parameter by
		// label and by position 8.
		validateSoftEntityExists("ToDoType", 8, id, entity);

		return entity;
	}

	public final String getToDoStatusYesOrNo() {
		String param = getSoftParameter(9);

		return param;
	}

	public final String getSAActiveYesOrNo() {
		String param = getSoftParameter(10);

		return param;
	}

	public final String getActSAType1() {
		String param = getSoftParameter(11);

		return param;
	}

	public final String getAugmentCheckYesOrNo() {
		String param = getSoftParameter(12);

		return param;
	}

	public final String getOpAreaChkYesOrNo() {
		String param = getSoftParameter(13);

		return param;
	}

	public final String getFaMonitorChkYesOrNo() {
		String param = getSoftParameter(14);

		return param;
	}

	public final FieldActivityType getFaType() {
		String idString = getSoftParameter(15);

		// Same null short-circuit as getToDoType: no FieldActivityType_Id is built when position
		// 15 is unset.
		if (idString == null) {
			return null;
		}

		FieldActivityType_Id id = new FieldActivityType_Id(idString);
		FieldActivityType entity = (FieldActivityType) id.getEntity();

		// Uses the label "FaType" and position 15 so a failed check points at this parameter.
		validateSoftEntityExists("FaType", 15, id, entity);

		return entity;
	}

	public final String getChkMRReadYesOrNo() {
		String param = getSoftParameter(16);

		return param;
	}

	public final String getChkFinalInstallYesOrNo() {
		String param = getSoftParameter(17);

		return param;
	}

	public final String getTransferConnYesOrNo() {
		String param = getSoftParameter(18);

		return param;
	}

	public final String getTempConnDateCheckYesOrNo() {
		String param = getSoftParameter(19);

		return param;
	}

	@Override
	protected final void validateParameterTypes() {

		// Return values are discarded; only the two entity getters do more than read a string, so
		// the string parameters get no type check here.
		getProcessingFeeYesOrNo();
		getRevisitFeeYesOrNo();
		getDepositFeeYesOrNo();
		getEstimateAugmYesOrNo();
		getEstimateNonAugYesOrNo();
		getBillableFeeYesOrNo();
		getEstimateApproveYesOrNo();
		getSAType();
		getToDoType();
		getToDoStatusYesOrNo();
		getSAActiveYesOrNo();
		getActSAType1();
		getAugmentCheckYesOrNo();
		getOpAreaChkYesOrNo();
		getFaMonitorChkYesOrNo();
		getFaType();
		getChkMRReadYesOrNo();
		getChkFinalInstallYesOrNo();
		getTransferConnYesOrNo();
		getTempConnDateCheckYesOrNo();

	}

}
