/*
 * Abstract base that ties the cancellation interface to the algorithm framework, with no parameter
 * types to validate.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSyncpaymentCancelBal_Gen extends AbstractAlgorithmComponent implements CmSyncpaymentCancelBal
{
    protected final void validateParameterTypes()
    {
    }
}
