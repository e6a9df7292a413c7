/*
 * Implements the log child list on top of AbstractEntityList, with getOwner casting the stored
 * owner to CmSbmBatchLog. Adding builds each child's id from the owner's id and an account id, and
 * creates the child from its DTO.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class CmSbmBatchLogCmSbmLogs_Gen extends
AbstractEntityList<CmSbmLog>
implements
CmSbmBatchLogCmSbmLogs {
public CmSbmBatchLogCmSbmLogs_Gen (BusinessEntity theOwner,
Set<CmSbmLog> theSet) {
super(theOwner, theSet);
}

public CmSbmBatchLog getOwner() {
return (CmSbmBatchLog) getAbstractOwner();
}

/**
 * Replaces any id on the DTO. The new child is returned whatever safeAdd reports.
 */
public CmSbmLog add(CmSbmLog_DTO childDTO, String accountId) {
CmSbmLog_Id childId = new CmSbmLog_Id(getOwner().getId(), accountId);
childDTO.setId(childId);
CmSbmLog child = childDTO.newEntity();
add(child);
return child;
}

/**
 * A DTO without an id passes a null account id into the typed add.
 */
public CmSbmLog add(DataTransferObject theDTO) {
CmSbmLog_DTO childDTO = (CmSbmLog_DTO) theDTO;
CmSbmLog_Id passedChildId = (CmSbmLog_Id) childDTO.getId();
return this.add(childDTO, (passedChildId == null) ? null : passedChildId.getAccountId());
}

public boolean add(CmSbmLog child) {
return safeAdd(child);
}

public boolean remove(CmSbmLog child) {
return safeRemove(child);
}

public boolean remove(CmSbmLog_Id childId) {
return this.remove((CmSbmLog) childId.getEntity());
}

public boolean remove(EntityId anId) {
return this.remove((CmSbmLog) anId.getEntity());
}

/**
 * The DTO comes from the current session via SessionHolder.
 */
public CmSbmLog_DTO newChildDTO() {
return (CmSbmLog_DTO) SessionHolder.getSession().createDTO(CmSbmLog.class);
}
}
