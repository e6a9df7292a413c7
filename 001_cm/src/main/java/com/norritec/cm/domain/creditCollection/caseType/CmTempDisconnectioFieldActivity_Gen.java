package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Fourteen required soft parameters arranged in seven pairs. For pair n, servicePointType n sits
 * at index 2n-2 and fieldActivityType n at index 2n-1; for example, pair 3 uses indices 4 and 5.
 */
public abstract class CmTempDisconnectioFieldActivity_Gen  extends AbstractAlgorithmComponent implements CmTempDisconnectioFieldActivity {

	/**
	 * Get the value for the servicePointType1 option.
	 */
	public final String getServicePointType1() {
		// A null value is reported as a missing required parameter under its name and index. Every
		// getter below follows this pattern.
		String result = (String)getSoftParameter(0);
		
		if (result == null) {
			reportRequiredParameter("servicePointType1", 0);
		}
		
		return result;
	}
	
	
	
	/**
	 * Get the value for the fieldActivityType1 option.
	 */
	public final String getFieldActivityType1() {
		String result = (String)getSoftParameter(1);
		
		if (result == null) {
			reportRequiredParameter("fieldActivityType1", 1);
		}
		
		return result;
	}
	
	
	
	/**
	 * Get the value for the servicePointType2 option.
	 */
	public final String getServicePointType2() {
		String result = (String)getSoftParameter(2);
		
		if (result == null) {
			reportRequiredParameter("servicePointType2", 2);
		}
		
		return result;
	}
	
	
	
	/**
	 * Get the value for the fieldActivityType2 option.
	 */
	public final String getFieldActivityType2() {
		String result = (String)getSoftParameter(3);
		
		if (result == null) {
			reportRequiredParameter("fieldActivityType2", 3);
		}
		
		return result;
	}
	
	
	
	/**
	 * Get the value for the servicePointType3 option.
	 */
	public final String getServicePointType3() {
		String result = (String)getSoftParameter(4);
		
		if (result == null) {
			reportRequiredParameter("servicePointType3", 4);
		}
		
		return result;
	}
	
	
	
	/**
	 * Get the value for the fieldActivityType3 option.
	 */
	public final String getFieldActivityType3() {
		String result = (String)getSoftParameter(5);
		
		if (result == null) {
			reportRequiredParameter("fieldActivityType3", 5);
		}
		
		return result;
	}
	
	
	
	/**
	 * Get the value for the servicePointType4 option.
	 */
	public final String getServicePointType4() {
		String result = (String)getSoftParameter(6);
		
		if (result == null) {
			reportRequiredParameter("servicePointType4", 6);
		}
		
		return result;
	}
	
	
	
	/**
	 * Get the value for the fieldActivityType4 option.
	 */
	public final String getFieldActivityType4() {
		String result = (String)getSoftParameter(7);
		
		if (result == null) {
			reportRequiredParameter("fieldActivityType4", 7);
		}
		
		return result;
	}
	
	
	
	/**
	 * Get the value for the servicePointType5 option.
	 */
	public final String getServicePointType5() {
		String result = (String)getSoftParameter(8);
		
		if (result == null) {
			reportRequiredParameter("servicePointType5", 8);
		}
		
		return result;
	}
	
	
	
	/**
	 * Get the value for the fieldActivityType5 option.
	 */
	public final String getFieldActivityType5() {
		String result = (String)getSoftParameter(9);
		
		if (result == null) {
			reportRequiredParameter("fieldActivityType5", 9);
		}
		
		return result;
	}
	
	
	
	/**
	 * Get the value for the servicePointType6 option.
	 */
	public final String getServicePointType6() {
		String result = (String)getSoftParameter(10);
		
		if (result == null) {
			reportRequiredParameter("servicePointType6", 10);
		}
		
		return result;
	}
	
	
	
	/**
	 * Get the value for the fieldActivityType6 option.
	 */
	public final String getFieldActivityType6() {
		String result = (String)getSoftParameter(11);
		
		if (result == null) {
			reportRequiredParameter("fieldActivityType6", 11);
		}
		
		return result;
	}
	
	
	
	/**
	 * Get the value for the servicePointType7 option.
	 */
	public final String getServicePointType7() {
		String result = (String)getSoftParameter(12);
		
		if (result == null) {
			reportRequiredParameter("servicePointType7", 12);
		}
		
		return result;
	}
	
	
	
	/**
	 * Get the value for the fieldActivityType7 option.
	 */
	public final String getFieldActivityType7() {
		String result = (String)getSoftParameter(13);
		
		if (result == null) {
			reportRequiredParameter("fieldActivityType7", 13);
		}
		
		return result;
	}
	
	
	/**
	 * Validate the types of the entity parmeters; used by the algorithm framework.
	 */
	protected final void validateParameterTypes() {
		// Reads every parameter so each missing one is reported during validation. When a pair is
		// added or removed, change this list together with the getters.
		getServicePointType1();
		getFieldActivityType1();
		getServicePointType2();
		getFieldActivityType2();
		getServicePointType3();
		getFieldActivityType3();
		getServicePointType4();
		getFieldActivityType4();
		getServicePointType5();
		getFieldActivityType5();
		getServicePointType6();
		getFieldActivityType6();
		getServicePointType7();
		getFieldActivityType7();
	}
}
