/*
 * Abstract base that joins the framework's algorithm component class to this interface; parameter
 * type validation is final and does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This is the generated CmPostPdMtrVal class.
 */
public abstract class CmPostPdMtrVal_Gen extends AbstractAlgorithmComponent implements
    CmPostPdMtrVal {
  protected final void validateParameterTypes() {
  }

}
