/*
 * Framework base for the algorithm; parameter type validation does nothing here.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdCharOnPostBillCompForAdvPay_Gen extends 
		AbstractAlgorithmComponent implements CmUpdCharOnPostBillCompForAdvPay{
	protected final void validateParameterTypes(){};
}
