package com.norritec.cm.domain.sbm.upload.maintObj;

/**
 * List of CmSbmBillDtl children of a CmSbmHdr. A child's id is built from the owner's id alone, so
 * add takes no extra key parts.
 */
public interface CmSbmHdrCmSbmBillDtls extends com.norritec.base.api.SimpleEntityList<CmSbmBillDtl> {

    /**
    * Returns the entity that owns the list.
    */
    public CmSbmHdr getOwner();

    public CmSbmBillDtl_DTO newChildDTO();

    /**
    * Creates the child entity with the given DTO and adds it to the list.
    */
    public CmSbmBillDtl add(CmSbmBillDtl_DTO childDTO);

    /**
    * Adds the given entity to the list.
    */
    public boolean add(CmSbmBillDtl anEntity);

    public boolean remove(CmSbmBillDtl anEntity);

    /**
    * Removes the child with the given id from the list.
    */
    public boolean remove(CmSbmBillDtl_Id childEntityId);

}
