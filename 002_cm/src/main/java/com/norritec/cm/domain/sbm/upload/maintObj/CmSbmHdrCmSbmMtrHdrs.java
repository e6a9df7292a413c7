package com.norritec.cm.domain.sbm.upload.maintObj;

/**
 * List of CmSbmMtrHdr children of a CmSbmHdr. The child key is the owner's id plus mtrBdgNo and
 * sbmMrID.
 */
public interface CmSbmHdrCmSbmMtrHdrs extends com.norritec.base.api.SimpleEntityList<CmSbmMtrHdr> {

    /**
    * Returns the entity that owns the list.
    */
    public CmSbmHdr getOwner();

    public CmSbmMtrHdr_DTO newChildDTO();

    /**
    * Creates the child entity with the given DTO and adds it to the list.
    */
    public CmSbmMtrHdr add(CmSbmMtrHdr_DTO childDTO, String mtrBdgNo, java.math.BigInteger sbmMrID);

    /**
    * Adds the given entity to the list.
    */
    public boolean add(CmSbmMtrHdr anEntity);

    public boolean remove(CmSbmMtrHdr anEntity);

    /**
    * Removes the child with the given id from the list.
    */
    public boolean remove(CmSbmMtrHdr_Id childEntityId);

}
