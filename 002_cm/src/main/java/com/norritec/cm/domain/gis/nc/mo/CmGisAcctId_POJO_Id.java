/*
 * String key for the POJO form of cmGisAcctId, with the same column name and size as
 * CmGisAcctId_Id.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmGisAcctId_POJO_Id extends HibernatePOJOStringId {

   public static final int FIELD_SIZE = 30;

   public CmGisAcctId_POJO_Id(String gisAcctId) {

      super(gisAcctId);
   }

   public String getFieldName() {

      return "GIS_ACCT_ID";
   }

   public int fieldSize() {

      return FIELD_SIZE;
   }

   public String getEntityName() {

      return "cmGisAcctId";
   }

   /**
    * Names CmGisAcctId_Id as the matching id class on the entity side.
    */
   public String getSimpleIdClassName() {

      return "CmGisAcctId_Id";
   }

}
