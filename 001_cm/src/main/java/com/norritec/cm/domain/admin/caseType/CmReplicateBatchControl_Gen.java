/*
 * Reads the replication algorithm's three soft parameters by position: the source batch control
 * name at 0, the name prefix for the copies at 1 and the number of copies at 2.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

/**
 * Batch Controls: CM Replicate
 */
public abstract class CmReplicateBatchControl_Gen extends AbstractAlgorithmComponent implements CmReplicateBatchControl {

	public CmReplicateBatchControl_Gen() {
		
	}
	
	/**
	 * @return Batch Control Name
	 */
	public final String getBatchControlName() {
	    String result;
		    result = getSoftParameter(0);
		    if (result == null) {
		      reportRequiredParameter("batchControlName", 0);
		    }
	    if (result != null)
	      return result; 
	    return null;
	}
	
	/**
	 * @return Replicate Batch Control Name
	 */
	public final String getReplicateBatchControlName() {
	    String result;
	    result = getSoftParameter(1);
	    if (result == null) {
	      reportRequiredParameter("replicateBatchControlName", 1);
	    }
	    if (result != null)
	      return result; 
	    return null;
	}
	
	/**
	 * @return No of Replication
	 */
	public final BigInteger getNoOfReplication() {
	    BigInteger result;
	    // Read as an integer parameter, unlike the two names.
	    result = getIntegerSoftParameter(2);
	    if (result == null) {
	      reportRequiredParameter("noOfReplication", 2);
	    } 
	    return result;
	}
	
	/**
	 * Reads each parameter once so that any missing one is reported through
	 * reportRequiredParameter; a getter returns null for a missing value.
	 */
	protected final void validateParameterTypes() {
		getBatchControlName();
		getReplicateBatchControlName();
		getNoOfReplication();
	}
}
