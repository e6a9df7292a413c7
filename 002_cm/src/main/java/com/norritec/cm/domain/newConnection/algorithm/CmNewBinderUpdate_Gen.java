/*
 * Abstract base for the CmNewBinderUpdate algorithm; it defines no soft parameters, so
 * validateParameterTypes checks nothing.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmNewBinderUpdate_Gen extends AbstractAlgorithmComponent implements CmNewBinderUpdate{
	public CmNewBinderUpdate_Gen(){
	}



	protected final void validateParameterTypes(){
		
	}
}
