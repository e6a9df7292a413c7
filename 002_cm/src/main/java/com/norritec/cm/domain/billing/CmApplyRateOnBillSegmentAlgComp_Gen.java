/*
 * Supplies an empty parameter type check, so this bill segment algorithm validates no soft
 * parameters.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmApplyRateOnBillSegmentAlgComp_Gen extends AbstractAlgorithmComponent implements CmApplyRateOnBillSegmentAlgComp {

	protected final void validateParameterTypes() {

	}
}
