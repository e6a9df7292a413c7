/*
 * Abstract base that ties the algorithm framework's component class to this interface; its
 * parameter type check is final and empty.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This is the generated CmPostSaCharToCase class.
 */
public abstract class CmPostSaCharToCase_Gen extends AbstractAlgorithmComponent implements
    CmPostSaCharToCase {
  protected final void validateParameterTypes() {
  }

}
