/*
 * Keeps the payment-detail children of a CmSbmHdr header as a typed list. A new child's id is
 * built only from the owning header's id; the child is created from its DTO and added through
 * safeAdd. Removal uses safeRemove, either directly or after an id is resolved to its entity.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class CmSbmHdrCmSbmPayDtls_Gen extends AbstractEntityList<CmSbmPayDtl>
        implements CmSbmHdrCmSbmPayDtls {
    public CmSbmHdrCmSbmPayDtls_Gen(BusinessEntity owner, Set<CmSbmPayDtl> theSet) {

        super(owner, theSet);
    } // CmSbmHdrCmSbmPayDtls_Gen

    /**
    * Returns the entity that owns the list.
    */
    public CmSbmHdr getOwner() {

        return (CmSbmHdr) this.getAbstractOwner();
    } // getOwner

    /**
    * Creates a child entity using the given DTO, and adds it to the list.
    */
    public CmSbmPayDtl add(CmSbmPayDtl_DTO childDTO) {

        // The DTO's previous id is discarded because the key takes only the owner's id.
        CmSbmPayDtl_Id childId = new CmSbmPayDtl_Id(getOwner().getId());
        childDTO.setId(childId);
        // The id is set before newEntity so the created child carries the header key.
        CmSbmPayDtl child = childDTO.newEntity();

        add(child);

        return child;
    } // add

    public CmSbmPayDtl add(DataTransferObject dto) {

        // A DTO of another type fails here with ClassCastException.
        CmSbmPayDtl_DTO childDTO = (CmSbmPayDtl_DTO) dto;

        return add(childDTO);
    } // add

    public boolean add(CmSbmPayDtl anEntity) {

        return safeAdd(anEntity);
    }

    public boolean remove(CmSbmPayDtl anEntity) {

        return safeRemove(anEntity);
    } // remove

    public boolean remove(CmSbmPayDtl_Id anEntityId) {

        return remove((CmSbmPayDtl) anEntityId.getEntity());
    } // remove

    public boolean remove(EntityId anEntityId) {

        return remove((CmSbmPayDtl) anEntityId.getEntity());
    } // remove

    public CmSbmPayDtl_DTO newChildDTO() {
        // The session builds the empty DTO. Callers fill it and pass it to add, which sets its id.
        return (CmSbmPayDtl_DTO) SessionHolder.getSession().createDTO(CmSbmPayDtl.class);
    } // newChildDTO

}
