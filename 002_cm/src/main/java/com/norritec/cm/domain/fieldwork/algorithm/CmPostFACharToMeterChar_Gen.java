/*
 * Abstract framework base for CmPostFACharToMeterChar algorithms; its parameter type check is
 * final and does nothing.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPostFACharToMeterChar_Gen extends AbstractAlgorithmComponent implements
		CmPostFACharToMeterChar  {
	
	@Override
	protected final void validateParameterTypes() {
	}


}
