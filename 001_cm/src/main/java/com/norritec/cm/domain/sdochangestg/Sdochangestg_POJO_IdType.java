/*
 * Key type for Sdochangestg_POJO that reports Sdochangestg_POJO_Id as its class and wraps each
 * BigInteger it is given in a new one.
 */
package com.norritec.cm.domain.sdochangestg;

import com.norritec.base.api.datatypes.HibernatePOJOIntegerId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOIntegerIdType;

import java.math.BigInteger;

public class Sdochangestg_POJO_IdType
    extends
    HibernatePOJOIntegerIdType {

  public Class returnedClass() {
    return Sdochangestg_POJO_Id.class;
  }

  @Override
  protected HibernatePOJOIntegerId getId(BigInteger value) {
    return new Sdochangestg_POJO_Id(value);
  }

}
