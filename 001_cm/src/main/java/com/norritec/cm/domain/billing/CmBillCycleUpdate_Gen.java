/*
 * Abstract base tying CmBillCycleUpdate to the algorithm component framework, with an empty
 * parameter type check.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmBillCycleUpdate_Gen extends AbstractAlgorithmComponent implements CmBillCycleUpdate {


	protected final void validateParameterTypes() {}
}
