/*
 * Reads the component's five soft parameters by position: 0 to-do type, 1 to-do role and 2 user
 * group as strings, 3 message category and 4 message number as integers. Each getter reports the
 * named parameter as required when it is absent and still returns null to its caller.
 * validateParameterTypes calls all five, so a missing parameter is reported when parameters are
 * validated, not first when invoke uses it.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmCCCAssignToDoEntryAlgComp_Gen extends AbstractAlgorithmComponent implements CmCCCAssignToDoEntryAlgComp {

    public final String getToDoType() {
        String result = this.getSoftParameter(0);
        if (result == null) {
            reportRequiredParameter("toDoType", 0);
        }
        return result;
    }

    public final String getToDoRole() {
        String result = this.getSoftParameter(1);
        if (result == null) {
            reportRequiredParameter("toDoRole", 1);
        }
        return result;
    }

    public final String getUserGroup() {
        String result = this.getSoftParameter(2);
        if (result == null) {
            reportRequiredParameter("userGroup", 2);
        }
        return result;
    }

    public final BigInteger getMessageCatagory() {
        BigInteger result = this.getIntegerSoftParameter(3);
        if (result == null) {
            reportRequiredParameter("messageCatagory", 3);
        }
        return result;
    }

    public final BigInteger getMessageNumber() {
        BigInteger result = this.getIntegerSoftParameter(4);
        if (result == null) {
            reportRequiredParameter("messageNumber", 4);
        }
        return result;
    }
    
    
    @Override
    protected final void validateParameterTypes() {
        getToDoType();
        getToDoRole();
        getUserGroup();
        getMessageCatagory();
        getMessageNumber();
    }
}
