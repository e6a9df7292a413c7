/*
 * Abstract base that joins the algorithm framework's component class to the interface; its
 * parameter type check is final and empty.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This is the generated CmPostCharInstSchemeAlgoComp class.
 */
public abstract class CmPostCharInstSchemeAlgoComp_Gen extends AbstractAlgorithmComponent implements
    CmPostCharInstSchemeAlgoComp {
  protected final void validateParameterTypes() {
  }

}
