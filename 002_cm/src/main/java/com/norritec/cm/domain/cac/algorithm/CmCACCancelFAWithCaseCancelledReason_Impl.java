package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.StartStopEventTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.data.FieldActivityCancelProcessorData;
import com.norritec.ccb.domain.fieldorder.data.FieldActivityCancelProcessorData;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;

/**
** @AlgorithmComponent ()*/
public class CmCACCancelFAWithCaseCancelledReason_Impl extends CmCACCancelFAWithCaseCancelledReason_Gen implements
		EnterStatusAlgorithmSpot {

	/*
	 * Triggered on entry to a case status. Cancels the case's linked field activities of the configured types while
	 * they are pending or held, using the case's reject reason as the cancel reason.
	 */

    ToDoCase                toDoCase;

    /**
     * These fields hold state for one invoke. Values found for an earlier case stay in them unless
     * they are overwritten.
     */
    ToDoCase_Id             toDoCase_Id;

    FieldActivity_Id        fieldActivity_Id;

    FieldActivity_Id        cancelFieldActivity_Id1;
    
    FieldActivity_Id        cancelFieldActivity_Id2;

    String                  fieldActivityId            = null;

    String                  caseRejectReason           = null;

    FieldActivity_DTO       faDto;
    
    FieldActivity           fieldActivity;

    /**
     * This method should return reference to CaseStatus to enter for cases moving out of this status. If a null
     * reference is sent back the status and the transition will not take place. If the case does not need move from its
     * current status, the value returned should be caseOrignalStatus
     */

    public String getNextCaseStatus() {
        return null;
    }

    /**
     * This method should return the transition condition that is to be followed when a case enters a status. The
     * transition condition should be returned from this method if the case is to be transitioned to a new status. If
     * there is no transition then a null should be returned.
     */

    public String getNextTransCondition() {
	return null;
    }

    /**
     * This method should return a Boolean indicating whether the case should be automatically transitioned from the
     * invoked case status to the case status returned by the get method. Used only if autoTransitioning is on.
     */

    public Bool getShouldAutoTransition() {
	return null;
    }

    /**
     * This method is to be called to set the current case. This method is called before the invoke() method to set the
     * context in which the logic needs to be executed.
     */

    public void setCase(ToDoCase toDoCase) {
	this.toDoCase = toDoCase;
    }

    /**
     * Generated method declaration for setCaseOriginalStatus method. The method should, if necessary, be added to this
     * implementation class and the throws should not be modified. The @Implementation and @Algorithm javadoc tags should
     * not removed if the method is implemented.
     */

    public void setCaseOriginalStatus(CaseStatus caseStatus) {
    }

    /**
     * Generated method declaration for invoke method. The method should, if necessary, be added to the implementation
     * class and the throws should not be modified. The @Implementation and @Algorithm javadoc tags should not be removed
     * if the method is implemented.
     */

    public void invoke() {
        toDoCase_Id = toDoCase.getId();
        // Work is done only for a case that has an id.
        if (notNull(toDoCase_Id)) {

            ToDoCaseCharacteristics caseChars = toDoCase.getCharacteristics();

            // One pass over the case characteristics collects the field activities of the
            // configured types and the reject reason. When several characteristics match, the last
            // one read wins.
            for (CaseCharacteristic caseChar : caseChars) {

                if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim()
                        .equalsIgnoreCase(getCharTypeFA().getId().getIdValue().trim())) {

                    // Foreign key 1 of the field activity characteristic holds the field activity
                    // id.
                    fieldActivityId = caseChar.getCharacteristicValueForeignKey1().toString().trim();
                    fieldActivity_Id = new FieldActivity_Id(fieldActivityId);
                    fieldActivity = fieldActivity_Id.getEntity();
                    faDto = fieldActivity.getDTO();
                    // The type comparison is trimmed and case-insensitive.
                    if (fieldActivity_Id.getEntity().getFieldActivityType().getId().getIdValue().trim()
                            .equalsIgnoreCase(getFieldActivityType1().trim())) {
                        cancelFieldActivity_Id1 = fieldActivity_Id;
                    }
                    // equalsIgnoreCase returns false for null, so no field activity is picked here
                    // when the second type is not configured.
                    if (fieldActivity_Id.getEntity().getFieldActivityType().getId().getIdValue().trim()
                            .equalsIgnoreCase(getFieldActivityType2())) {
                        cancelFieldActivity_Id2 = fieldActivity_Id;
                    }
                }

                if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim()
                        .equalsIgnoreCase(getCharTypeCRTDRej().getId().getIdValue().trim())) {
                    // The reject reason code is later looked up as a field activity cancel reason.
                    caseRejectReason = caseChar.getCharacteristicValue().toString().trim();
                }
            }
            // Only pending or held field activities are cancelled. Any other status leaves the
            // field activity untouched.
            if (notNull(cancelFieldActivity_Id1)
                    && (cancelFieldActivity_Id1.getEntity().getDTO().getFieldActivityStatus().isPending() || cancelFieldActivity_Id1
                            .getEntity().getDTO().getFieldActivityStatus().isHeld())) {
                cancelFieldActivity_Id1.getEntity().cancel(
                        retrieveFieldActivityCancelProcessorData(cancelFieldActivity_Id1.getEntity()));
            }

            // Checked separately from the first, so each configured type gets its own cancel.
            if (notNull(cancelFieldActivity_Id2)
                    && (cancelFieldActivity_Id2.getEntity().getDTO().getFieldActivityStatus().isPending() || cancelFieldActivity_Id2
                            .getEntity().getDTO().getFieldActivityStatus().isHeld())) {
                cancelFieldActivity_Id2.getEntity().cancel(
                        retrieveFieldActivityCancelProcessorData(cancelFieldActivity_Id2.getEntity()));
            }
        }
    }

    /*
     * Method to retrieve the Field Actvity Cancel Processor Data
     */

    private FieldActivityCancelProcessorData retrieveFieldActivityCancelProcessorData(FieldActivity fieldActivity) {
        // The processor data is filled only when the reject reason resolves to an existing cancel
        // reason. Otherwise it is returned with nothing set.
        FieldActivityCancelProcessorData cancelFieldActivity = FieldActivityCancelProcessorData.Factory.newInstance();
        FieldActivityCancelReason_Id cancelReason_Id = notNull(caseRejectReason) ? new FieldActivityCancelReason_Id(caseRejectReason.trim()) : null;
        if (notNull(cancelReason_Id) && notNull(cancelReason_Id.getEntity())) {
            cancelFieldActivity.setCancelReason(cancelReason_Id.getEntity());
            // Dispatched field activities are cancelled too, and the external system check is
            // skipped.
            cancelFieldActivity.setMustCancelDispatchedFa(Bool.TRUE);
            cancelFieldActivity.setMustIgnoreExternalSystemCheck(Bool.TRUE);
            cancelFieldActivity.setStartStopEventType(StartStopEventTypeLookup.constants.CHANGE_START_STOP_DATE);
            cancelFieldActivity.setFieldActivity(fieldActivity);
        }
        return cancelFieldActivity;
    }
}
