package com.norritec.cm.domain.sbm.upload.maintObj;

/**
 * List of CmSbmMtrDtl children of a CmSbmHdr. The child key is the owner's id plus mtrBdgNo,
 * sbmMrID and seqNo.
 */
public interface CmSbmHdrCmSbmMtrDtls extends com.norritec.base.api.SimpleEntityList<CmSbmMtrDtl> {

    /**
    * Returns the entity that owns the list.
    */
    public CmSbmHdr getOwner();

    public CmSbmMtrDtl_DTO newChildDTO();

    /**
    * Creates the child entity with the given DTO and adds it to the list.
    */
    public CmSbmMtrDtl add(CmSbmMtrDtl_DTO childDTO, String mtrBdgNo, java.math.BigInteger sbmMrID, java.math.BigInteger seqNo);

    /**
    * Adds the given entity to the list.
    */
    public boolean add(CmSbmMtrDtl anEntity);

    public boolean remove(CmSbmMtrDtl anEntity);

    /**
    * Removes the child with the given id from the list.
    */
    public boolean remove(CmSbmMtrDtl_Id childEntityId);

}
