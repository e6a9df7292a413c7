package com.norritec.cm.domain.dueDateExtension.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * Due Date Extension
 *
 *
 */
public class CmDueDtExt_POJO_IdType extends HibernatePOJOStringIdType {
  
  /**
   * Must name the class that getId builds, or Hibernate is told a different type than it receives.
   */
  public Class returnedClass() {
     return CmDueDtExt_POJO_Id.class;
  }

  /**
  * Returns the HibernatePOJOStringId object.
  * @param value Must contain string value which is a valid identifier for the object type.
  */
   protected HibernatePOJOStringId getId(String value) {
       // A new id object per value; nothing is cached.
       return new CmDueDtExt_POJO_Id(value);
   }
}
