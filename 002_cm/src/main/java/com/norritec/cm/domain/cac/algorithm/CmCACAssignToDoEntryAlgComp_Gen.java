/*
 * Reads five required soft parameters by position. The to-do type, role and user group are strings
 * at positions 0 to 2, and the message category and number are BigInteger values at positions 3
 * and 4, read through getIntegerSoftParameter. Each getter reports a missing value under its name
 * and position and still returns the null. validateParameterTypes calls all five getters in
 * position order to run those checks. The class is abstract and implements none of the interface's
 * case methods, leaving them to a subclass.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmCACAssignToDoEntryAlgComp_Gen extends AbstractAlgorithmComponent implements
        CmCACAssignToDoEntryAlgComp {

    // The class constructor.
    public CmCACAssignToDoEntryAlgComp_Gen() {
        super();
    }

    /**
     * ToDo Type
     */
    public final String getToDoType() {
        String result = getSoftParameter(0);
        if (result == null) {
            reportRequiredParameter("toDoType", 0);
        }
        return result;
    }

    /**
     * ToDo Role
     */
    public final String getToDoRole() {
        String result = getSoftParameter(1);
        if (result == null) {
            reportRequiredParameter("toDoRole", 1);
        }
        return result;
    }

    /**
     * User Group
     */
    public final String getUserGroup() {
        String result = getSoftParameter(2);
        if (result == null) {
            reportRequiredParameter("userGroup", 2);
        }
        return result;
    }

    /**
     * Message Catagory
     */
    public final BigInteger getMessageCatagory() {
        // Positions 3 and 4 are read as integers, unlike the string parameters before them.
        BigInteger result = getIntegerSoftParameter(3);
        if (result == null) {
            reportRequiredParameter("messageCatagory", 3);
        }
        return result;
    }

    /**
     * Message ID
     */
    public final BigInteger getMessageNumber() {
        BigInteger result = getIntegerSoftParameter(4);
        if (result == null) {
            reportRequiredParameter("messageNumber", 4);
        }
        return result;
    }

    protected final void validateParameterTypes() {
        getToDoType();
        getToDoRole();
        getUserGroup();
        getMessageCatagory();
        getMessageNumber();
    }
}
