package com.norritec.cm.domain.fieldWork;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

/**
 * Soft parameters by position: 0 is the character value, 1 the character type, 2 the SA age in
 * days, and 3 the disconnection/reconnection date characteristic type.
 */
public abstract class CmFACompletionUnMetered_Gen extends AbstractAlgorithmComponent implements CmFACompletionUnMetered {
	
	// getters for soft parameters
		/**
		 * This metbod return value returns the value of soft parameter : Charachter Value
		 *
		 * @return String
		 */
		public final String getCharValue() {
			String result;
			result = (String) getSoftParameter(0);
			return result;
		}

		/**
		 * This metbod return value returns the value of soft parameter : Charachter Type
		 *
		 * @return String
		 */
		public final String getCharType() {
			String result;
			result = (String) getSoftParameter(1);
			return result;
		}

		/**
		 * This metbod return value returns the value of soft parameter : Age of SA in days
		 *
		 * @return BigInteger
		 */
		public final BigInteger getAgeOfSA() {
			BigInteger result;
			result = (BigInteger) getIntegerSoftParameter(2);
			return result;
		}

		/**
		 * This metbod return value returns the value of soft parameter : Disconnction/Reconnection characteristics type
		 *
		 * @return String
		 */
		public final String getDiscReconDtTm() {
			String result;
			result = (String) getSoftParameter(3);
			return result;
		}

	    /**
	     * Calls each getter so that its cast runs. A parameter of the wrong type then fails here
	     * rather than during invoke.
	     */
	    protected final void validateParameterTypes() {
	  	  getCharValue();
	  	  getCharType();
	  	  getAgeOfSA();
	  	  getDiscReconDtTm();
	    }

	

}
