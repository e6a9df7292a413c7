package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmASDCaseAutoTransitAlgoComp_Gen
	extends AbstractAlgorithmComponent
	implements CmASDCaseAutoTransitAlgoComp  {


 /**
  * Constructor.
  */
 public CmASDCaseAutoTransitAlgoComp_Gen() {
 }

 /**
  * This method will return a value for the NEXT_STATUS _1 soft parameter.
  */
 public final String getNextStatus_1() {
  // Both status parameters are required. A missing value is reported, but null is still returned
  // to the caller.
  String result = getSoftParameter(NEXT_STATUS_1);
  if (result == null) {
   reportRequiredParameter("nextStatus_1", NEXT_STATUS_1);
  }
  return result;
 }

 
 
 
 /**
  * This method will return a value for the NEXT_STATUS _2 soft parameter.
  */
 
 
 public final String getNextStatus_2() {
  String result = getSoftParameter(NEXT_STATUS_2);
  if (result == null) {
   reportRequiredParameter("nextStatus_2", NEXT_STATUS_2);
  }
  return result;
 }


 @Override
 protected final void validateParameterTypes() {
  // Calling both getters here makes a missing status parameter surface during parameter
  // validation.
  getNextStatus_1();
  getNextStatus_2();
 }


 /**
  * Parameter number for NEXT_STATUS _1 soft parameter.
  */
 protected final static int NEXT_STATUS_1 = 0;

 
/**
  * Parameter number for NEXT_STATUS _2 soft parameter.
  */
 protected final static int NEXT_STATUS_2 = 1;

}
