/*
 * Keeps the set of CmPaymentStaging children for one header. Adding from a DTO builds the child id
 * from the owner's id plus an account id and a stub id. It then sets that id on the DTO, creates
 * the entity from the DTO and puts it in the set through safeAdd. Removing by id first looks up
 * the entity and then goes through safeRemove.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/** Base implementation for {@link CmPayStagHdrCmPaymentStagings}. */
public class CmPayStagHdrCmPaymentStagings_Gen extends AbstractEntityList<CmPaymentStaging> implements CmPayStagHdrCmPaymentStagings{
  /**
   * Constructor.
   */
  public CmPayStagHdrCmPaymentStagings_Gen (BusinessEntity owner, Set<CmPaymentStaging> set){
    super(owner, set);
  }
  
  public CmPayStagHdr getOwner() {
    return (CmPayStagHdr)getAbstractOwner();
  }
  
  
  /* (non-Javadoc)
   * @see com.norritec.cm.domain.collection.maintenanceObj.CmPayStagHdrCmPaymentStagings#add()
   */
  public CmPaymentStaging add(CmPaymentStaging_DTO dto, String dtoPropertyAcctId, String dtoPropertyStubId) {
    // The owner's id forms part of the child's composite key, so the owner must already have its
    // id.
    CmPaymentStaging_Id entityId = new CmPaymentStaging_Id(getOwner().getId(), dtoPropertyAcctId, dtoPropertyStubId);    
    dto.setId(entityId);
    CmPaymentStaging entity = dto.newEntity();
    add (entity);
    return entity;
  }

  @Override
  public CmPaymentStaging add(DataTransferObject adding){
    CmPaymentStaging_DTO dto = (CmPaymentStaging_DTO)adding;
    CmPaymentStaging_Id id = (CmPaymentStaging_Id) dto.getId();
        return add(dto,
        id == null ? null : id.getAccountId(),
        id == null ? null : id.getStubId()
    );
  }

  public boolean add(CmPaymentStaging adding){
    return safeAdd(adding);
  }

  public boolean remove(CmPaymentStaging removing){
    return safeRemove(removing);
  }

  public boolean remove(CmPaymentStaging_Id id) {
    // Looks up the entity through the id, then removes that entity from the set.
    return remove((CmPaymentStaging) id.getEntity());
  }

  public boolean remove(EntityId entityId) {
    return remove((CmPaymentStaging) entityId.getEntity());
  }

  public CmPaymentStaging_DTO newChildDTO(){
    // Creates a DTO through the current session that is not in this list; it joins the list only
    // through add.
    return (CmPaymentStaging_DTO) SessionHolder.getSession().createDTO(CmPaymentStaging.class);
  }

  
  
}//CmPayStagHdrCmPaymentStagings_Gen
