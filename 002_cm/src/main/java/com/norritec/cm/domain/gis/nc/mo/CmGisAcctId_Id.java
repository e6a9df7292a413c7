/*
 * Typed string key for cmGisAcctId, naming the column GIS_ACCT_ID with size 30 and marking it as
 * varchar. It uses StringIdType as its user type class.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmGisAcctId_Id extends StringId<CmGisAcctId> {

   public static final int FIELD_SIZE = 30;
   /**
    * One shared instance that CmGisAcctId_Per passes to validateIdOnAdd whenever the proposed id
    * is null.
    */
   public static final CmGisAcctId_Id NULL = new CmGisAcctId_Id("");

   public CmGisAcctId_Id(String gisAcctId) {

      super(gisAcctId);
   }

   /**
    * Builds the id from a map of values through StringId's map constructor.
    */
   public CmGisAcctId_Id(Map valuePairs) {

      super(valuePairs);
   }

   public String getFieldName() {

      return "GIS_ACCT_ID";
   }

   public String getEntityName() {

      return "cmGisAcctId";
   }

   public int fieldSize() {

      return FIELD_SIZE;
   }

   protected Class getUserTypeClass() {

      return StringIdType.class;
   }

   protected boolean isVarChar() {

      return true;
   }

   public Class<CmGisAcctId> getEntityInterface() {

      return CmGisAcctId.class;
   }
}
