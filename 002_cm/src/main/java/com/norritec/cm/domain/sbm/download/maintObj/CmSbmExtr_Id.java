/*
 * Wraps the string key of a cmSbmExtr entity, stored in column SBM_EXTR_ID with a size of 12, and
 * maps it through StringIdType.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmSbmExtr_Id extends StringId<CmSbmExtr> {
   public static final int FIELD_SIZE = 12;

   /**
    * Shared instance built from an empty key.
    */
   public static final CmSbmExtr_Id NULL = new CmSbmExtr_Id("");

   public CmSbmExtr_Id(String sbmExtrId){
      super(sbmExtrId);
   }

   /**
    * Builds the key from column-value pairs handled by StringId.
    */
   public CmSbmExtr_Id(Map valuePairs){
      super(valuePairs);
   }

   public String getFieldName(){
      return "SBM_EXTR_ID";
   }

   public String getEntityName(){
      return "cmSbmExtr";
   }

   public int fieldSize(){
      return FIELD_SIZE;
   }

   protected Class getUserTypeClass(){
      return StringIdType.class;
   }
   
   public Class<CmSbmExtr> getEntityInterface() {
    return CmSbmExtr.class;
  }


}
