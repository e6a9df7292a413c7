/*
 * Contract for an enter-status case algorithm with the same setCase, setCaseOriginalStatus, invoke
 * and getter methods as the other enter-status contracts in this package.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;

public interface CmDeleteCorrectionNotesBillSegmentAlgComp extends BusinessComponent, EnterStatusAlgorithmSpot {

    public abstract String getNextCaseStatus();

    public abstract String getNextTransCondition();

    public abstract Bool getShouldAutoTransition();

    public abstract void setCase(ToDoCase paramToDoCase);

    public abstract void setCaseOriginalStatus(CaseStatus paramCaseStatus);

    public abstract void invoke();

    /**
     * Interface fields are implicitly public static final. This logger is therefore bound once,
     * when the interface is initialized, to the logger field of
     * CmDeleteCorrectionNotesBillSegmentAlgComp_Impl, which must be accessible from this package.
     */
    static Logger logger = CmDeleteCorrectionNotesBillSegmentAlgComp_Impl.logger;
}
