/*
 * Concrete extract entity class; adds nothing to CmSbmExtr_Gen.
 */
package com.norritec.cm.domain.spotBillingMachine.extract;

public class CmSbmExtr_Impl extends CmSbmExtr_Gen{

}
