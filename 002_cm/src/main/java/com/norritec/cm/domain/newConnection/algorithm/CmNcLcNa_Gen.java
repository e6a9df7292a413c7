/*
 * Abstract base for the CmNcLcNa algorithm that reads its five soft parameters by position, 0 to
 * 4. Each getter reports the parameter by name and index when it is missing.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmNcLcNa_Gen extends AbstractAlgorithmComponent implements CmNcLcNa{
	public CmNcLcNa_Gen(){
	}


	public final String getExternalSystem(){
		String result = this.getSoftParameter(0);
		// Only a null result is reported; a present value passes through unchanged, and null is
		// still returned to the caller.
		if (result != null){
		}else{
			reportRequiredParameter("ExternalSystem", 0);
		}
		return result;
	}
	public final String getOutMessageType(){
		String result = this.getSoftParameter(1);
		if (result != null){
		}else{
			reportRequiredParameter("OutMessageType", 1);
		}
		return result;
	}
	public final String getOutMessageBO(){
		String result = this.getSoftParameter(2);
		if (result != null){
		}else{
			reportRequiredParameter("OutMessageBO", 2);
		}
		return result;
	}
	public final String getCharTypeReq(){
		String result = this.getSoftParameter(3);
		if (result != null){
		}else{
			reportRequiredParameter("CharTypeReq", 3);
		}
		return result;
	}
	/**
	 * Position 4 comes back as raw text; no conversion to a boolean is done here.
	 */
	public final String getIsRealtime(){
		String result = this.getSoftParameter(4);
		if (result != null){
		}else{
			reportRequiredParameter("isRealtime", 4);
		}
		return result;
	}


	/**
	 * Calls all five getters so that each parameter position is checked for a missing value.
	 */
	protected final void validateParameterTypes(){
		
		this.getExternalSystem();
		this.getOutMessageType();
		this.getOutMessageBO();
		this.getCharTypeReq();
		this.getIsRealtime();
	}
}
