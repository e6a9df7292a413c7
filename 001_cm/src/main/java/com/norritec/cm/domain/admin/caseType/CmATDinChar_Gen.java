/*
 * Algorithm base for CmATDinChar; it declares no soft parameters, so parameter validation checks
 * nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmATDinChar_Gen
	extends AbstractAlgorithmComponent
	implements CmATDinChar  {


 /**
  * Constructor.
  */
 public CmATDinChar_Gen() {
 }




 @Override
 protected final void validateParameterTypes() {
 }


}
