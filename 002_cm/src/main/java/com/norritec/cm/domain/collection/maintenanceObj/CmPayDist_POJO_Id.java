/*
 * Wraps a string key as the Hibernate id for cmPayDist. It reports DIST_ID as its column, a
 * 12-character field size and CmPayDist_Id as its simple class name.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/** Id wrapper POJO for {@link CmPayDist_Id} */
public class CmPayDist_POJO_Id extends HibernatePOJOStringId{

  public CmPayDist_POJO_Id (String payDis) {
            super(payDis);
  }

  public static final int FIELD_SIZE = 12;
  public String getFieldName() {
        return "DIST_ID";
    }

  public int fieldSize() {
        return FIELD_SIZE;
    }

    public String getEntityName() {
        return "cmPayDist";  
    }

  public String getSimpleIdClassName() {
        return "CmPayDist_Id";
   }
}
