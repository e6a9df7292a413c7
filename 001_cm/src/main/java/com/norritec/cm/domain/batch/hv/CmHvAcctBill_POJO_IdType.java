/*
 * Adapts the base string-id type to CmHvAcctBill_POJO_Id: returnedClass names that class, and
 * getId wraps each incoming string in a new one.
 */
package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmHvAcctBill_POJO_IdType extends HibernatePOJOStringIdType
{
   public Class returnedClass() {
      return CmHvAcctBill_POJO_Id.class;
   }

   protected HibernatePOJOStringId getId(String stringId) {
      return new CmHvAcctBill_POJO_Id(stringId);
   }
}
