package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.SimpleEntityList;

/**
 * Entity list for child entity CmPaymentStaging
 */
public interface CmPayStagHdrCmPaymentStagings extends SimpleEntityList<CmPaymentStaging>{
  /**
   * Returns the parent of this child list.
   */
  public CmPayStagHdr getOwner();
  
  /**
   * Returns a new DTO for an object of type CmPaymentStaging_DTO.  Does not add the DTO to this 
   * list.
   */
  public CmPaymentStaging_DTO newChildDTO();

  /**
   * Creates a new entity, of type {@link CmPaymentStaging}.
   */
  public CmPaymentStaging add(CmPaymentStaging_DTO adding, String dtoPropertyAcctId, String dtoPropertyStubId);

  /**
   * Adds an existing entity, to this list.
   */
  public boolean add(CmPaymentStaging adding);

  /**
   * Removes an existing entity, from this list.
   */
  public boolean remove(CmPaymentStaging removing);

  /**
   * Removes an existing entity, from this list by its id.
   */
  public boolean remove(CmPaymentStaging_Id id);
  
 }//CmPayStagHdrCmPaymentStagings
