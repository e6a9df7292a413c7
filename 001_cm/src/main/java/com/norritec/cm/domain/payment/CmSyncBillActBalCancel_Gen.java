/*
 * Links the cancel-bill interface to the algorithm component base; its parameter type check does
 * nothing.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSyncBillActBalCancel_Gen extends AbstractAlgorithmComponent implements CmSyncBillActBalCancel {
    protected final void validateParameterTypes() {}
}
