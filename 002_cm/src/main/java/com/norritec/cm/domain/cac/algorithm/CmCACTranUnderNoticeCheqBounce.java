package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * FS Triggers transition for in period cheque bounce of Under-Notice debt cases if it meets few pre-defined conditions
 *
 */
public interface CmCACTranUnderNoticeCheqBounce extends BusinessComponent, AutoTransitionAlgorithmSpot {

	/**
	 * The target status is filled in by invoke and is meaningful only after invoke has run.
	 */
	@Override
	public CaseStatus getNextCaseStatus();

	@Override
	public String getNextTransCondition();

	@Override
	public Bool getShouldAutoTransition();

	/**
	 * Must be called before invoke, which reads every case detail from the case stored here.
	 */
	@Override
	public void setCase(ToDoCase toDoCase);

	@Override
	public void invoke();
}
