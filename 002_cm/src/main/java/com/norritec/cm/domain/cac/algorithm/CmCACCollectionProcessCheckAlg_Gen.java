/*
 * Gives typed, position-based access to five required soft parameters, at indexes 0 to 4. Each
 * getter reports a missing value through reportRequiredParameter, and validateParameterTypes calls
 * all of them.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmCACCollectionProcessCheckAlg_Gen extends AbstractAlgorithmComponent implements CmCACCollectionProcessCheckAlg {

    public final String getNextStatus() {
        String result = (String)getSoftParameter(0);
        if (result == null) reportRequiredParameter("nextStatus", 0);
        return result;
    }

    public final String getSearchCriteriaCharType() {
        String result = (String)getSoftParameter(1);
        if (result == null) reportRequiredParameter("searchCriteriaCharType", 1);
        return result;
    }

    public final String getSearchCriteriaToDoType() {
        String result = (String)getSoftParameter(2);
        if (result == null) reportRequiredParameter("searchCriteriaToDoType", 2);
        return result;
    }

    /**
     * Indexes 3 and 4 are read with getIntegerSoftParameter and returned as BigInteger, unlike the
     * three string parameters before them.
     */
    public final BigInteger getMessageCategory() {
        BigInteger result = (BigInteger)getIntegerSoftParameter(3);
        if (result == null) reportRequiredParameter("messageCategory", 3);
        return result;
    }

    public final BigInteger getMessageNumber() {
        BigInteger result = (BigInteger)getIntegerSoftParameter(4);
        if (result == null) reportRequiredParameter("messageNumber", 4);
        return result;
    }

    protected final void validateParameterTypes() {
        getNextStatus();
        getSearchCriteriaCharType();
        getSearchCriteriaToDoType();
        getMessageCategory();
        getMessageNumber();
    }
}
