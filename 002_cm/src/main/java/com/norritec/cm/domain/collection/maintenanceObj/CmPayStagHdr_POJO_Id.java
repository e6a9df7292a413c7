/*
 * String id for the batch header bean, sized to 30 characters and naming the BATCH_NO field and
 * the cmPayStagHdr entity, the same values used by CmPayStagHdr_Id.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmPayStagHdr_POJO_Id extends HibernatePOJOStringId {
  
  public final static int FIELD_SIZE = 30;

 /**
   * Constructs a CmPayStagHdr_POJO_Id value from a string.
   */
  public CmPayStagHdr_POJO_Id( String value ) {
    super(value);
  }
  
  public String getFieldName() {
    return "BATCH_NO";
  }
	
  public int fieldSize() {
    return FIELD_SIZE;
  }
  public String getEntityName() {
    return "cmPayStagHdr";
  }

  public String getSimpleIdClassName() {
    return "CmPayStagHdr_Id";
  }

  
}
