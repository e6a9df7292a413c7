/*
 * setCase stores the case, and invoke must follow it; invoke does all the work in two phases. The
 * first phase scans the case characteristics for the configured field activity characteristic. It
 * keeps the last one whose field activity has the configured type, and only when the plug-in spot
 * parameter is one of five recognised values. The second phase reads that activity's status and
 * sets caseStatus and statusTransition, which getNextCaseStatus and getShouldAutoTransition
 * expose. When it derives a closure reason, it also adds a case characteristic to the case.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

/**
 * Auto-transitions a case based on the Field Activity referenced by a case characteristic: to "nextStatus2" when the
 * Field Activity is completed, to "nextStatus1" when it is cancelled and a closure reason is present or can be derived
 * from the Field Activity's cancel reason.
 */
public class CmCACTranStatusIfFieldActivityIsCancelled_Impl
    extends CmCACTranStatusIfFieldActivityIsCancelled_Gen
    implements AutoTransitionAlgorithmSpot {

    /**
     * Set by setCase; invoke reads this case's characteristics and status without checking it for
     * null.
     */
    ToDoCase toDoCase;
    FieldActivity_Id fieldActivity_Id;
    /**
     * The activity chosen by the characteristic scan. It stays null when no characteristic passes,
     * and in that case invoke changes nothing.
     */
    FieldActivity_Id currentFieldActivity_Id;
    String faCancelReason = null;
    String fieldActivityId = null;
    CaseStatus caseStatus;
    CaseType_Id caseTypeId;
    /**
     * Stays FALSE until invoke picks a status. invoke also checks it to skip later branches once
     * one has fired.
     */
    Bool statusTransition = Bool.FALSE;
    String fieldActivityType = null;
    String plug_In_Spot = null;

    public CaseStatus getNextCaseStatus() {
        return this.caseStatus;
    }

    public String getNextTransCondition() {
        return null;
    }

    public Bool getShouldAutoTransition() {
        return this.statusTransition;
    }

    public void setCase(ToDoCase arg0) {
        this.toDoCase = arg0;
    }

    public void invoke() {
        // Both values are trimmed before use, while the getFACharType and getCRCharType values are
        // compared untrimmed.
        plug_In_Spot = getPlugInSpot().toString().trim();
        fieldActivityType = getFaType().toString().trim();
        // Get Characteristics based on toDoCase
        ToDoCaseCharacteristics caseChars = toDoCase.getCharacteristics();
        // Loop through case characteristics
        for (com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic caseChar : caseChars) {
            /* Get the value of characteristic type id */
            if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getFACharType())) {
                /* Characteristic found. Now fetch the field activity id */
                fieldActivityId = caseChar.getCharacteristicValueForeignKey1().toString().trim();
                // Fetch the field activity information
                fieldActivity_Id = new FieldActivity_Id(fieldActivityId);
                // All five recognised spots apply the same field activity type test. Any other
                // spot value leaves currentFieldActivity_Id null.
                if (plug_In_Spot.equalsIgnoreCase("TDCO")) {
                    if (fieldActivity_Id.getEntity().getFieldActivityType().getId().getIdValue().trim()
                        .equalsIgnoreCase(fieldActivityType)) {
                        // A later matching characteristic overwrites an earlier one, so the last
                        // match in iteration order wins.
                        currentFieldActivity_Id = fieldActivity_Id;
                    }
                } else if (plug_In_Spot.equalsIgnoreCase("PDCO")){
                    if (fieldActivity_Id.getEntity().getFieldActivityType().getId().getIdValue().trim()
                    	    .equalsIgnoreCase(fieldActivityType)) {
                            currentFieldActivity_Id = fieldActivity_Id;
                    }
                } else if (plug_In_Spot.equalsIgnoreCase("AUTORCO")) {
                    if (fieldActivity_Id.getEntity().getFieldActivityType().getId().getIdValue().trim()
                    	    .equalsIgnoreCase(fieldActivityType)) {
                            currentFieldActivity_Id = fieldActivity_Id;
                    }
                } else if (plug_In_Spot.equalsIgnoreCase("CRTDCO")) {
                    if (fieldActivity_Id.getEntity().getFieldActivityType().getId().getIdValue().trim()
                    	    .equalsIgnoreCase(fieldActivityType)) {
                            currentFieldActivity_Id = fieldActivity_Id;
                    }
                } else if(plug_In_Spot.equalsIgnoreCase("CRPDCO")) {
                    if (fieldActivity_Id.getEntity().getFieldActivityType().getId().getIdValue().trim()
                        .equalsIgnoreCase(fieldActivityType)) {
                        currentFieldActivity_Id = fieldActivity_Id;
                    }
                }
            }
        }
        if (notNull(currentFieldActivity_Id)) {
            FieldActivity fa = currentFieldActivity_Id.getEntity();
            FieldActivity_DTO faDto = fa.getDTO();
            // The case type of the current status; every branch below uses it to build the target
            // status id.
            this.caseTypeId = this.toDoCase.getCaseStatus().fetchIdCaseType().getId();
            // Completed takes priority: this branch sets the transition first, so the cancelled
            // branch below is skipped.
            if (faDto.getFieldActivityStatus().isCompleted() && this.statusTransition.isFalse()) {
                CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(this.caseTypeId.getIdValue()), getNextStatus2());
                this.caseStatus = caseStatusId.getEntity();
                this.statusTransition = Bool.TRUE;
            }
            // A cancelled activity moves the case to nextStatus1 straight away if the case already
            // carries any closure reason characteristic.
            if (faDto.getFieldActivityStatus().isCanceled() && this.statusTransition.isFalse()) {
                for (com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic caseCharCR : caseChars) {
                    if (caseCharCR.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getCRCharType())) {
                        CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(this.caseTypeId.getIdValue()), getNextStatus1());
                        this.caseStatus = caseStatusId.getEntity();
                        this.statusTransition = Bool.TRUE;
                    }
                }
                // When the case has no closure reason, look for the activity's cancel reason among
                // the allowed values of the closure reason characteristic type.
                if(this.statusTransition.isFalse()) {
                	// The new case characteristic is created with sequence number 0.
                	BigInteger caseCharsequence = BigInteger.valueOf(0L);
                    this.faCancelReason = faDto.fetchCancelReason().getId().getIdValue().toString().trim();
                    CharacteristicType_Id charType_Id = new CharacteristicType_Id(getCRCharType());
                    Set characteristicValues = charType_Id.getEntity().getValues().asSet();
                    Iterator it = characteristicValues.iterator();
                    while(it.hasNext()){  
                        CharacteristicValue characteristicValue = (CharacteristicValue)it.next();
                        // Because of the statusTransition guard, only the first matching value
                        // adds a characteristic. When no value matches, the case does not
                        // transition.
                        if (characteristicValue.getId().getCharacteristicValue().trim().toString().equalsIgnoreCase(this.faCancelReason) && this.statusTransition.isFalse()){
                            CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(getCRCharType());
                            CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(characteristicType_Id, this.toDoCase.getId(), caseCharsequence);
                            CaseCharacteristic_DTO caseCharacteristic_DTO = new CaseCharacteristic_DTO();
                            caseCharacteristic_DTO.setId((EntityId) caseCharId);
                            caseCharacteristic_DTO.setCharacteristicValue(this.faCancelReason);
                            // Creates the closure reason characteristic on the case, holding the
                            // cancel reason, before the target status is set.
                            caseCharacteristic_DTO.newEntity();
                            CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(this.caseTypeId.getIdValue()), getNextStatus1());
                            this.caseStatus = caseStatusId.getEntity();
                            this.statusTransition = Bool.TRUE;
                        }
                    }    
                }
            }
        }
    }
}
