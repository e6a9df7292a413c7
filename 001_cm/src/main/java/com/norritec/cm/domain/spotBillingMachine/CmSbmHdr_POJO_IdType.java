package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * Hibernate type for {@link CmSbmHdr_POJO_Id}.
 */
public class CmSbmHdr_POJO_IdType extends HibernatePOJOStringIdType {

  /**
   * Constructor.
   */
  public CmSbmHdr_POJO_IdType() {
    super();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Class returnedClass() {
    // Must agree with getId(), which builds the same class from the raw column string.
    return CmSbmHdr_POJO_Id.class;
  }

  /**
   * Returns an ID of the correct type.
   * 
   * @param value
   * @return CmSbmHdr_POJO_Id
   */
  protected HibernatePOJOStringId getId(String value) {
    // Wraps each raw column value in the entity-specific id type.
    return new CmSbmHdr_POJO_Id(value);
  }
}
