/*
 * Concrete list of a bill revision's units, built on AbstractEntityList over the owner and a set
 * of units. New children get their key from the owner's id plus a register id; additions and
 * removals go through safeAdd and safeRemove.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class CmBillRevUnts_Gen extends AbstractEntityList<CmBillRevUnits> implements CmBillRevUnts{


  public CmBillRevUnts_Gen(BusinessEntity owner, Set<CmBillRevUnits> theSet) {
    super(owner, theSet);
    
  }


  public CmBillRev getOwner() {
    return (CmBillRev)getAbstractOwner();
  }  


  /**
   * Any key already on childDTO is overwritten with owner id plus registerId. The child is created
   * from the DTO and then added, and it is returned whatever safeAdd reports.
   */
  public CmBillRevUnits add(CmBillRevUnits_DTO childDTO, String registerId) {
    CmBillRevUnits_Id childId = new CmBillRevUnits_Id(getOwner().getId(), registerId);
    childDTO.setId(childId);
    CmBillRevUnits child = childDTO.newEntity();
    this.add(child);
    return child;
  }

  @Override
  public CmBillRevUnits add(DataTransferObject dto) {
    CmBillRevUnits_DTO childDTO = (CmBillRevUnits_DTO) dto;
    CmBillRevUnits_Id passedChildId = childDTO.getId();
    return this.add(childDTO, passedChildId == null ? null : passedChildId.getRegisterId());
  }

  public boolean add(CmBillRevUnits child) {
    return safeAdd(child);
  }

  public boolean remove(CmBillRevUnits child) {
    return safeRemove(child);
  }

  /**
   * Both remove-by-key overloads first turn the key into its entity, then remove that entity.
   */
  public boolean remove(CmBillRevUnits_Id childId) {
    return this.remove((CmBillRevUnits) childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return this.remove((CmBillRevUnits) anId.getEntity());
  }

  public CmBillRevUnits_DTO newChildDTO() {
    // The blank child DTO is created by the session held in SessionHolder for the CmBillRevUnits
    // type.
    return (CmBillRevUnits_DTO) SessionHolder.getSession().createDTO(CmBillRevUnits.class);
  }

}
