/*
 * Binds the distribution interface to the algorithm framework; with no soft parameters, its
 * parameter validation checks nothing.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPaymentDistributionOnSAPriorityAndAge_Gen extends AbstractAlgorithmComponent implements CmPaymentDistributionOnSAPriorityAndAge {

    protected final void validateParameterTypes() {
    }

}
