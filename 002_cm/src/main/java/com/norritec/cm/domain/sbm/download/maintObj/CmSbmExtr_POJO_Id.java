/*
 * Hibernate-side key for cmSbmExtr with the same column and size of 12 as CmSbmExtr_Id, whose
 * simple class name it reports for conversion.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmSbmExtr_POJO_Id extends HibernatePOJOStringId {
   public static final int FIELD_SIZE = 12;

   public CmSbmExtr_POJO_Id(String sbmExtrId){
      super(sbmExtrId);
   }

   public String getFieldName(){
      return "SBM_EXTR_ID";
   }

   public int fieldSize(){
      return FIELD_SIZE;
   }

    public String getEntityName(){
      return "cmSbmExtr";
    }

    public String getSimpleIdClassName(){
      return "CmSbmExtr_Id";
    }

}
