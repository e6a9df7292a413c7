/*
 * Abstract base that attaches the interface to the algorithm framework; its parameter-type
 * validation does nothing.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAtleasetOneSPActive_Gen
  extends AbstractAlgorithmComponent
  implements CmAtleasetOneSPActive {

  protected final void validateParameterTypes() {
  }
}
