/*
 * Persistence type that turns stored column strings into CmSbmExtrPrm_POJO_Id keys.
 */
package com.norritec.cm.domain.spotBillingMachine.extract.param;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmSbmExtrPrm_POJO_IdType extends HibernatePOJOStringIdType {
  
  public Class returnedClass() {
    return CmSbmExtrPrm_POJO_Id.class;
 }
  
  /**
   * Wraps the raw column value in a new CmSbmExtrPrm_POJO_Id on each call.
   */
  protected HibernatePOJOStringId getId(String theValue) {
    return new CmSbmExtrPrm_POJO_Id(theValue);
 }
}
