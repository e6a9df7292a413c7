/*
 * List of the adjustments owned by one bill revision, backed by the base class over the given set.
 * Adding from a DTO builds the child's composite key from the owner's id and a sequence number
 * before the entity is created. Removing by id first resolves the entity.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class CmBillRevAdjusments_Gen
  extends AbstractEntityList<CmBillRevAdjusment>
  implements CmBillRevAdjusments {

  public CmBillRevAdjusments_Gen(BusinessEntity owner, Set<CmBillRevAdjusment> theSet) {
    super(owner, theSet);
  }

  public CmBillRev getOwner() {
    return (CmBillRev) getAbstractOwner();
  }

  public CmBillRevAdjusment add(CmBillRevAdjusment_DTO childDTO, BigInteger seqNo) {

    // The key is always the owner's id plus seqNo, so owner id R with seqNo 2 gives key (R, 2);
    // any id already on the DTO is replaced.
    CmBillRevAdjusment_Id childId = new CmBillRevAdjusment_Id(getOwner().getId(), seqNo);
    childDTO.setId(childId);
    CmBillRevAdjusment child = childDTO.newEntity();
    add(child);

    return child;
  }
  
  public CmBillRevAdjusment add(DataTransferObject<CmBillRevAdjusment> dto) {

    CmBillRevAdjusment_DTO childDTO = (CmBillRevAdjusment_DTO) dto;
    CmBillRevAdjusment_Id passedChildId = childDTO.getId();

    // Only the sequence number of a passed id is kept, and its parent part is dropped in favour of
    // this list's owner; a null id passes a null seqNo.
    return add(childDTO, (passedChildId == null) ? null : passedChildId.getSeqNo());
  }

  public boolean add(CmBillRevAdjusment child) {
    return safeAdd(child);
  }

  public boolean remove(CmBillRevAdjusment child) {
    return safeRemove(child);
  }

  public boolean remove(CmBillRevAdjusment_Id childId) {
    return remove((CmBillRevAdjusment) childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((CmBillRevAdjusment) anId.getEntity());
  }

  public CmBillRevAdjusment_DTO newChildDTO() {
    // Gets a blank DTO from the current session instead of constructing one directly.
    return (CmBillRevAdjusment_DTO) SessionHolder.getSession().createDTO(CmBillRevAdjusment.class);
  }

}
