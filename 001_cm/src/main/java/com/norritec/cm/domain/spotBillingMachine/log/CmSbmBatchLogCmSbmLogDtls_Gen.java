/*
 * Implements the log detail child list on top of AbstractEntityList, with getOwner casting the
 * stored owner back to CmSbmBatchLog. Each add path builds the child's id from the owner's id plus
 * sbmBillId and messageCode, then creates the entity from the DTO.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class CmSbmBatchLogCmSbmLogDtls_Gen extends
AbstractEntityList<CmSbmLogDtl>
implements
CmSbmBatchLogCmSbmLogDtls {
public CmSbmBatchLogCmSbmLogDtls_Gen (BusinessEntity theOwner,
Set<CmSbmLogDtl> theSet) {
super(theOwner, theSet);
}

public CmSbmBatchLog getOwner() {
return (CmSbmBatchLog) getAbstractOwner();
}

/**
 * Overwrites any id already on the DTO. The child is returned even when add reports false.
 */
public CmSbmLogDtl add(CmSbmLogDtl_DTO childDTO, String sbmBillId, BigInteger messageCode) {
CmSbmLogDtl_Id childId = new CmSbmLogDtl_Id(getOwner().getId(), sbmBillId, messageCode);
childDTO.setId(childId);
CmSbmLogDtl child = childDTO.newEntity();
add(child);
return child;
}

/**
 * Casts to the typed DTO and reuses its id parts. A DTO with no id yields null for both parts.
 */
public CmSbmLogDtl add(DataTransferObject theDTO) {
CmSbmLogDtl_DTO childDTO = (CmSbmLogDtl_DTO) theDTO;
CmSbmLogDtl_Id passedChildId = (CmSbmLogDtl_Id) childDTO.getId();
return this.add(childDTO, (passedChildId == null) ? null : passedChildId.getSbmBillId(), (passedChildId == null) ? null : passedChildId.getMessageCode());
}

public boolean add(CmSbmLogDtl child) {
return safeAdd(child);
}

public boolean remove(CmSbmLogDtl child) {
return safeRemove(child);
}

/**
 * Resolves the id to its entity, then removes it as an entity.
 */
public boolean remove(CmSbmLogDtl_Id childId) {
return this.remove((CmSbmLogDtl) childId.getEntity());
}

public boolean remove(EntityId anId) {
return this.remove((CmSbmLogDtl) anId.getEntity());
}

public CmSbmLogDtl_DTO newChildDTO() {
return (CmSbmLogDtl_DTO) SessionHolder.getSession().createDTO(CmSbmLogDtl.class);
}
}
