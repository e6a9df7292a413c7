/*
 * Supplies the inherited HibernatePOJOStringIdType logic with CmGisAcctId_POJO_Id as its concrete
 * id class.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmGisAcctId_POJO_IdType extends HibernatePOJOStringIdType {

   public Class returnedClass() {

      return CmGisAcctId_POJO_Id.class;
   }

   /**
    * Wraps a raw string in a new CmGisAcctId_POJO_Id, the class that returnedClass also reports.
    */
   protected HibernatePOJOStringId getId(String value) {

      return new CmGisAcctId_POJO_Id(value);
   }
}
