package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * <B>Javadoc Source:</B><BR>
 * This class is a generated base that is inherited by the custom class where the developer can implement the logic behind this Algorithm.
 */
public abstract class CmVaildateSmartMeterForCaseAlgoComp_Gen extends  AbstractAlgorithmComponent implements CmVaildateSmartMeterForCaseAlgoComp {

	public CmVaildateSmartMeterForCaseAlgoComp_Gen() {
	}
   
	/**
	 * Empty because this algorithm declares no soft parameters, so there are no types to check.
	 */
	@Override 
	protected final void validateParameterTypes() {
	}
}
