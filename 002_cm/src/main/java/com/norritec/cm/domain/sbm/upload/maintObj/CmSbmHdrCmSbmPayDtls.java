package com.norritec.cm.domain.sbm.upload.maintObj;

/**
 * List of CmSbmPayDtl children of a CmSbmHdr. A child's id is built from the owner's id alone, so
 * add takes no extra key parts.
 */
public interface CmSbmHdrCmSbmPayDtls extends com.norritec.base.api.SimpleEntityList<CmSbmPayDtl> {

    /**
    * Returns the entity that owns the list.
    */
    public CmSbmHdr getOwner();

    public CmSbmPayDtl_DTO newChildDTO();

    /**
    * Creates the child entity with the given DTO and adds it to the list.
    */
    public CmSbmPayDtl add(CmSbmPayDtl_DTO childDTO);

    /**
    * Adds the given entity to the list.
    */
    public boolean add(CmSbmPayDtl anEntity);

    public boolean remove(CmSbmPayDtl anEntity);

    /**
    * Removes the child with the given id from the list.
    */
    public boolean remove(CmSbmPayDtl_Id childEntityId);

}
