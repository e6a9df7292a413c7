/*
 * A Hibernate type that turns stored string keys into CmPayDist_POJO_Id objects. returnedClass and
 * getId must name that same class.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/** Hibernate type for {@link CmPayDist_Id} */
public class CmPayDist_POJO_IdType extends HibernatePOJOStringIdType {
      public Class returnedClass() {
            return CmPayDist_POJO_Id.class;
        }
        
      protected HibernatePOJOStringId getId(String stringId) {
            return new CmPayDist_POJO_Id(stringId);
        }
}
