/*
 * Adds a dues-check characteristic to the case on entering a status, with its value chosen from
 * two YES flags in the parameters. No next status, transition condition or auto-transition is ever
 * proposed, since those getters return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.math.BigInteger;

public class CmNcSetDuesValue_Impl extends CmNcSetDuesValue_Gen implements EnterStatusAlgorithmSpot{

    ToDoCase todoCase = null;

    @Override
    public String getNextCaseStatus() {
        return null;
    }

    @Override
    public String getNextTransCondition() {
        return null;
    }

    @Override
    public Bool getShouldAutoTransition() {
        return null;
    }

    @Override
    public void setCase(ToDoCase toDoCase) {
        this.todoCase=toDoCase;
    }

    @Override
    public void setCaseOriginalStatus(CaseStatus caseStatus) {
    }

    @Override
    public void invoke() {

        CaseCharacteristic_DTO caseCharacteristic_DTO=null;
        caseCharacteristic_DTO=todoCase.getCharacteristics().newChildDTO();
        //Set the dues check value to YES or NO depending on the parameters
        if(getDuesFound_YesorNo_().trim().equalsIgnoreCase("YES")){
            caseCharacteristic_DTO.setCharacteristicValue("YES");
        }

        // Checked after the found flag, so it wins when both flags are YES: found YES plus
        // not-found YES gives NO. If neither flag is YES, the new entry gets no value.
        if(getDuesNotFount_YesorNo_()!=null && getDuesNotFount_YesorNo_().trim().equalsIgnoreCase("YES")){
            caseCharacteristic_DTO.setCharacteristicValue("NO");
        }

        if(getDuesCheckValueCharType()!=null){
            // Added with sequence 10 only when a characteristic type is configured; otherwise the
            // DTO built above is not added to the case.
            todoCase.getCharacteristics().add(caseCharacteristic_DTO, getDuesCheckValueCharType().getId(), BigInteger.TEN);
        }

    }

}
