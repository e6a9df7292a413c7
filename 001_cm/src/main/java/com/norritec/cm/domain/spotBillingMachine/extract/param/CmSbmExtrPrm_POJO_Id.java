/*
 * Key type for the plain bean, wrapping the string held in column EXTR_PRM_ID for entity
 * cmSbmExtrPrm, with a field size of 10.
 */
package com.norritec.cm.domain.spotBillingMachine.extract.param;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmSbmExtrPrm_POJO_Id extends HibernatePOJOStringId {
  
  public final static int FIELD_SIZE = 10;
  
  public CmSbmExtrPrm_POJO_Id(String extrPrmId) {
    super(extrPrmId);
  }
  
  public String getFieldName() {
    return "EXTR_PRM_ID";
 }
  
  public int fieldSize() {
    return FIELD_SIZE;
 }
  
  public String getEntityName() {
    return "cmSbmExtrPrm";
 }
  
  /**
   * Names the matching entity key class, CmSbmExtrPrm_Id.
   */
  public String getSimpleIdClassName() {
    return "CmSbmExtrPrm_Id";
 }
  
}
