/*
 * Concrete layer between CmSbmExtrPrm_Gen and CmSbmExtrPrm_Per; it adds no members.
 */
package com.norritec.cm.domain.spotBillingMachine.extract.param;

public class CmSbmExtrPrm_Impl extends CmSbmExtrPrm_Gen{
  
}
