/*
 * Keeps the meter-detail children of a CmSbmHdr header as a typed list. Each child's id joins the
 * owner's id with the caller's mtrBdgNo, sbmMrID and seqNo. The DTO receives that id, is turned
 * into an entity and is added through safeAdd. The untyped add recovers those three parts from the
 * DTO's own id, and removal by id first resolves the entity and then calls safeRemove.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class CmSbmHdrCmSbmMtrDtls_Gen extends AbstractEntityList<CmSbmMtrDtl>
        implements CmSbmHdrCmSbmMtrDtls {
    public CmSbmHdrCmSbmMtrDtls_Gen(BusinessEntity owner, Set<CmSbmMtrDtl> theSet) {

        super(owner, theSet);
    } // CmSbmHdrCmSbmMtrDtls_Gen

    /**
    * Returns the entity that owns the list.
    */
    public CmSbmHdr getOwner() {

        return (CmSbmHdr) this.getAbstractOwner();
    } // getOwner

    /**
    * Creates a child entity using the given DTO, and adds it to the list.
    */
    public CmSbmMtrDtl add(CmSbmMtrDtl_DTO childDTO, String mtrBdgNo, java.math.BigInteger sbmMrID, java.math.BigInteger seqNo) {

        // The owner part of the key comes from this list's header, not from the DTO, so the child
        // is keyed under this header whatever id the DTO held.
        CmSbmMtrDtl_Id childId = new CmSbmMtrDtl_Id(getOwner().getId(), mtrBdgNo, sbmMrID, seqNo);
        childDTO.setId(childId);
        CmSbmMtrDtl child = childDTO.newEntity();

        add(child);

        return child;
    } // add

    public CmSbmMtrDtl add(DataTransferObject dto) {

        CmSbmMtrDtl_DTO childDTO = (CmSbmMtrDtl_DTO) dto;
        // Only the owner part of a passed id is dropped. For example, a DTO id (H1, "B7", 5, 2)
        // added to a list owned by H2 yields the child id (H2, "B7", 5, 2). With no id, all three
        // parts are passed as null.
        CmSbmMtrDtl_Id passedChildId = childDTO.getId();

        return add(childDTO, (passedChildId == null) ? null : passedChildId.getMtrBdgNo(),
                   (passedChildId == null) ? null : passedChildId.getSbmMrID(),
                   (passedChildId == null) ? null : passedChildId.getSeqNo());
    } // add

    public boolean add(CmSbmMtrDtl anEntity) {

        return safeAdd(anEntity);
    }

    public boolean remove(CmSbmMtrDtl anEntity) {

        return safeRemove(anEntity);
    } // remove

    public boolean remove(CmSbmMtrDtl_Id anEntityId) {

        // The id is turned into its entity first, so removal still goes through safeRemove.
        return remove((CmSbmMtrDtl) anEntityId.getEntity());
    } // remove

    public boolean remove(EntityId anEntityId) {

        return remove((CmSbmMtrDtl) anEntityId.getEntity());
    } // remove

    public CmSbmMtrDtl_DTO newChildDTO() {
        return (CmSbmMtrDtl_DTO) SessionHolder.getSession().createDTO(CmSbmMtrDtl.class);
    } // newChildDTO

}
