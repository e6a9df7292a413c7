/*
 * Keeps the meter-header children of a CmSbmHdr header as a typed list. A child's id joins the
 * owner's id with the caller's mtrBdgNo and sbmMrID. The DTO receives that id, becomes an entity
 * and is added through safeAdd. The untyped add reuses the two parts from the DTO's own id, and
 * removal by id resolves the entity before calling safeRemove.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class CmSbmHdrCmSbmMtrHdrs_Gen extends AbstractEntityList<CmSbmMtrHdr>
        implements CmSbmHdrCmSbmMtrHdrs {
    public CmSbmHdrCmSbmMtrHdrs_Gen(BusinessEntity owner, Set<CmSbmMtrHdr> theSet) {

        super(owner, theSet);
    } // CmSbmHdrCmSbmMtrHdrs_Gen

    /**
    * Returns the entity that owns the list.
    */
    public CmSbmHdr getOwner() {

        return (CmSbmHdr) this.getAbstractOwner();
    } // getOwner

    /**
    * Creates a child entity using the given DTO, and adds it to the list.
    */
    public CmSbmMtrHdr add(CmSbmMtrHdr_DTO childDTO, String mtrBdgNo, java.math.BigInteger sbmMrID) {

        // The header part of the key is always this list's owner, so an owner id already on the
        // DTO is overwritten.
        CmSbmMtrHdr_Id childId = new CmSbmMtrHdr_Id(getOwner().getId(), mtrBdgNo, sbmMrID);
        childDTO.setId(childId);
        CmSbmMtrHdr child = childDTO.newEntity();

        add(child);

        return child;
    } // add

    public CmSbmMtrHdr add(DataTransferObject dto) {

        CmSbmMtrHdr_DTO childDTO = (CmSbmMtrHdr_DTO) dto;
        // Keeps the DTO's own two key parts. For example, an id (H1, "B7", 5) on a list owned by
        // H2 becomes (H2, "B7", 5). If the id is null, both parts are passed as null.
        CmSbmMtrHdr_Id passedChildId = childDTO.getId();

        return add(childDTO, (passedChildId == null) ? null : passedChildId.getMtrBdgNo(),
                   (passedChildId == null) ? null : passedChildId.getSbmMrID());
    } // add

    public boolean add(CmSbmMtrHdr anEntity) {

        return safeAdd(anEntity);
    }

    public boolean remove(CmSbmMtrHdr anEntity) {

        return safeRemove(anEntity);
    } // remove

    public boolean remove(CmSbmMtrHdr_Id anEntityId) {

        // Removal by id is routed through the entity overload so that safeRemove handles it.
        return remove((CmSbmMtrHdr) anEntityId.getEntity());
    } // remove

    public boolean remove(EntityId anEntityId) {

        return remove((CmSbmMtrHdr) anEntityId.getEntity());
    } // remove

    public CmSbmMtrHdr_DTO newChildDTO() {
        return (CmSbmMtrHdr_DTO) SessionHolder.getSession().createDTO(CmSbmMtrHdr.class);
    } // newChildDTO

}
