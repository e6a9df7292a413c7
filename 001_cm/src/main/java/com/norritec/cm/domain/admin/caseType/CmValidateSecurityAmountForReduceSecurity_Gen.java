/*
 * Abstract base that ties the algorithm component framework to the reduce-security contract; its
 * final parameter-type check has an empty body.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateSecurityAmountForReduceSecurity_Gen extends AbstractAlgorithmComponent
		implements CmValidateSecurityAmountForReduceSecurity {


    protected final void validateParameterTypes() {



		
    }
}
