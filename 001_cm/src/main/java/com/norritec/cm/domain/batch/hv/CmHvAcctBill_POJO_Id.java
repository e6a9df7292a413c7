/*
 * String id for the cmHvAcctBill entity. It reports BADGE_NBR as its field name, 30 as its field
 * size and CmHvAcctBill_Id as its simple id class name to its base class.
 */
package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmHvAcctBill_POJO_Id extends HibernatePOJOStringId
{
   public final static int FIELD_SIZE = 30;

   public CmHvAcctBill_POJO_Id(String id) {
      super(id);
   }

   public String getFieldName() {
      return "BADGE_NBR";
   }

   public int fieldSize() {
      return FIELD_SIZE;
   }

   public String getEntityName() {
      return "cmHvAcctBill";
   }

   public String getSimpleIdClassName() {
      return "CmHvAcctBill_Id";
   }
}
