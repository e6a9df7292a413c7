/*
 * Keeps the bill-detail children of a CmSbmHdr header as a typed list over the inherited
 * AbstractEntityList. A new child gets an id built only from the owning header's id, is created
 * from its DTO and is then added through safeAdd. Removal goes through safeRemove, either directly
 * or after an id is resolved to its entity.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class CmSbmHdrCmSbmBillDtls_Gen extends AbstractEntityList<CmSbmBillDtl>
        implements CmSbmHdrCmSbmBillDtls {
    public CmSbmHdrCmSbmBillDtls_Gen(BusinessEntity owner, Set<CmSbmBillDtl> theSet) {

        super(owner, theSet);
    } // CmSbmHdrCmSbmBillDtls_Gen

    /**
    * Returns the entity that owns the list.
    */
    public CmSbmHdr getOwner() {

        return (CmSbmHdr) this.getAbstractOwner();
    } // getOwner

    /**
    * Creates a child entity using the given DTO, and adds it to the list.
    */
    public CmSbmBillDtl add(CmSbmBillDtl_DTO childDTO) {

        // Any id already on the DTO is replaced. The key holds only the owner's id, which
        // CmSbmBillDtl_Per.getOwningLists reads back to find this header's list.
        CmSbmBillDtl_Id childId = new CmSbmBillDtl_Id(getOwner().getId());
        childDTO.setId(childId);
        // The id is set first so the DTO carries the header key when newEntity builds the child.
        CmSbmBillDtl child = childDTO.newEntity();

        add(child);

        return child;
    } // add

    public CmSbmBillDtl add(DataTransferObject dto) {

        // A DTO of any other type fails this cast with ClassCastException; any id it carries is
        // discarded by the typed add.
        CmSbmBillDtl_DTO childDTO = (CmSbmBillDtl_DTO) dto;

        return add(childDTO);
    } // add

    public boolean add(CmSbmBillDtl anEntity) {

        return safeAdd(anEntity);
    }

    public boolean remove(CmSbmBillDtl anEntity) {

        return safeRemove(anEntity);
    } // remove

    public boolean remove(CmSbmBillDtl_Id anEntityId) {

        return remove((CmSbmBillDtl) anEntityId.getEntity());
    } // remove

    public boolean remove(EntityId anEntityId) {

        return remove((CmSbmBillDtl) anEntityId.getEntity());
    } // remove

    public CmSbmBillDtl_DTO newChildDTO() {
        return (CmSbmBillDtl_DTO) SessionHolder.getSession().createDTO(CmSbmBillDtl.class);
    } // newChildDTO

}
