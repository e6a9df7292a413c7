/*
 * Gives the algorithm base an empty parameter check, since it declares no soft-parameter getters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmOTS2020AmountPostOnCharsAlgoComp_Gen extends AbstractAlgorithmComponent
		implements CmOTS2020AmountPostOnCharsAlgoComp {
    protected final void validateParameterTypes () {
	}
}
