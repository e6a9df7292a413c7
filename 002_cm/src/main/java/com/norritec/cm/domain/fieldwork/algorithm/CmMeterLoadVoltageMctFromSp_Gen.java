/*
 * Abstract base for this algorithm type; it reads no soft parameters, so validateParameterTypes
 * checks nothing.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * ALG - CM-MeterLoadVoltageMCTFromSP Algorithm Type - CM-MeterLoadVoltageMCTFromSP
 * 
 */
public abstract class CmMeterLoadVoltageMctFromSp_Gen extends AbstractAlgorithmComponent implements CmMeterLoadVoltageMctFromSp {

	protected final void validateParameterTypes() {

	}

}
