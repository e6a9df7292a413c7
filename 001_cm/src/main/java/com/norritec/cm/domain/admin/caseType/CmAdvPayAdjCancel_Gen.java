package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Generated base class. Its constant and parameter sections are empty, so validateParameterTypes
 * has nothing to check.
 */
public abstract class CmAdvPayAdjCancel_Gen extends AbstractAlgorithmComponent implements CmAdvPayAdjCancel 	{

	 /*Constant Declaration Section - BEGIN*/

	 /*Constant Declaration Section - END*/

	 /*Parameter Declaration Section - BEGIN*/
	 /*Parameter Declaration Section - END*/

	 /*Plug-in Component Declaration Section - BEGIN*/
	 /*Plug-in Component Declaration Section - END*/

	 /*Parameter Validation Section - BEGIN*/
	 protected final void validateParameterTypes(){}
	 /*Parameter Validation Section - END*/


}
