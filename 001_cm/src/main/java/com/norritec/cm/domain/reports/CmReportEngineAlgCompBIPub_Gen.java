package com.norritec.cm.domain.reports;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @BusinessComponent CmReportEngineAlgCompBIPub.
 */

abstract public class CmReportEngineAlgCompBIPub_Gen extends AbstractAlgorithmComponent implements CmReportEngineAlgCompBIPub
{
/**
 * No soft parameters are declared, so validateParameterTypes has nothing to check.
 */
public CmReportEngineAlgCompBIPub_Gen() {
}
/**
 * There are no soft parameters to validate.
 */
protected final void validateParameterTypes() {
}
}
