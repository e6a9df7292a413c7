/*
 * Abstract algorithm base for Cm_TcsAmt; its parameter validation is empty, so no soft parameters
 * are checked.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class Cm_TcsAmt_Gen
extends AbstractAlgorithmComponent
implements Cm_TcsAmt
{

    protected final void validateParameterTypes()
    {
    }

    public Cm_TcsAmt_Gen()
    {
    }
}
