package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * POJO ID class for entity cmSbmHdr.
 */
public class CmSbmHdr_POJO_Id extends HibernatePOJOStringId {

  /**
   * Constructor.
   * 
   * @param sbmBillId
   */
  public CmSbmHdr_POJO_Id(String sbmBillId) {
    super(sbmBillId);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getFieldName() {
    // Column name the base id reports; it must stay in step with the table definition.
    return "SBM_BILL_ID";
  }

  /**
   * Returns the length of field SBM_BILL_ID in the database.
   * 
   * @return SBM_BILL_ID length
   */
  public int fieldSize() {
    return FIELD_SIZE;
  }

  /**
   * Returns the primary entity name.
   * 
   * @return entity name
   */
  public String getEntityName() {
    return "cmSbmHdr";
  }

  /**
   * Returns the entity name of the id.
   *
   * @return The name of the entity as it appears in the metadata.
   */
  public String getSimpleIdClassName() {
    return "CmSbmHdr_Id";
  }

  /**
   * Column width of SBM_BILL_ID, reported by fieldSize(); it must match the database column
   * length.
   */
  public static final int FIELD_SIZE = 17;

}
