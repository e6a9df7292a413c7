package com.norritec.cm.domain.fieldWork;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

/**
 * Soft parameters 0 to 5 in order: contact class, contact type, char value, char type, age of SA,
 * and the disc recon date/time kept as text.
 */
public abstract class CmFieldActivityCompletion_Gen extends AbstractAlgorithmComponent implements CmFieldActivityCompletion {
    
    /**
     * Customer Contact Class
     */
    public final String getCustomerContactClass() {
        // No presence check is made here. Each getter returns the raw soft parameter value.
        String result = this.getSoftParameter(0);
        return result;
    }
    
    /**
     * Customer Contact Type
     */
    public final String getCustomerContactType() {
        String result = this.getSoftParameter(1);
        return result;
    }
    
    /**
     * Char Value
     */
    public final String getCharValue() {
        String result = this.getSoftParameter(2);
        return result;
    }
    
    /**
     * Char Type
     */
    public final String getCharType() {
        String result = this.getSoftParameter(3);
        return result;
    }
    
    /**
     * Age of SA
     */
    public final BigInteger getAgeOfSA() {
        // Read through getIntegerSoftParameter, so this is the only parameter converted from text
        // to a whole number.
        BigInteger result = this.getIntegerSoftParameter(4);
        return result;
    }
    
    /**
     * Disc Recon Date Time
     */
    public final String getDiscReconDtTm() {
        String result = this.getSoftParameter(5);
        return result;
    }
    
    
    /**
     * This method actually checks the parameter types and throws an exception if they are
     * incorrect.
     */
    protected final void validateParameterTypes() {
    	// Calling every getter makes a badly typed parameter fail during validation rather than
    	// when the algorithm runs.
    	getCustomerContactClass();	
    	getCustomerContactType();
    	getCharValue();
    	getCharType();
    	getAgeOfSA();
    	getDiscReconDtTm();
    }

}
