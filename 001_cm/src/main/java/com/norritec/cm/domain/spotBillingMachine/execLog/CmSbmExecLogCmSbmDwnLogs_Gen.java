/*
 * Implements the download log child list of one exec log on top of a backing Set held by
 * AbstractEntityList. New children are built from a DTO whose id is filled in here, and then go
 * through the same safeAdd path as existing children.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class CmSbmExecLogCmSbmDwnLogs_Gen
  extends AbstractEntityList<CmSbmDwnLog>
  implements CmSbmExecLogCmSbmDwnLogs {

  public CmSbmExecLogCmSbmDwnLogs_Gen(BusinessEntity owner, Set<CmSbmDwnLog> theSet) {
    super(owner, theSet);
  }

  public CmSbmExecLog getOwner() {
    return (CmSbmExecLog) getAbstractOwner();
  }

  /**
   * The key is the owner's id plus the file path, so a child made here belongs to this exec log
   * whatever id the DTO carried before.
   */
  public CmSbmDwnLog add(CmSbmDwnLog_DTO childDTO, String sbmAbsFilePath) {
    CmSbmDwnLog_Id childId = new CmSbmDwnLog_Id(getOwner().getId(), sbmAbsFilePath);
    childDTO.setId(childId);
    CmSbmDwnLog child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * The DTO must be a CmSbmDwnLog_DTO or the cast fails; a DTO with no id yields a null file path.
   */
  public CmSbmDwnLog add(DataTransferObject dto) {
    CmSbmDwnLog_DTO childDTO = (CmSbmDwnLog_DTO) dto;
    CmSbmDwnLog_Id passedChildId = childDTO.getId();
    return add(childDTO, (passedChildId == null) ? null : passedChildId.getSbmAbsFilePath());
  }

  public boolean add(CmSbmDwnLog child) {
    return safeAdd(child);
  }

  public boolean remove(CmSbmDwnLog child) {
    return safeRemove(child);
  }

  public boolean remove(CmSbmDwnLog_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((CmSbmDwnLog) anId.getEntity());
  }

  public CmSbmDwnLog_DTO newChildDTO() {
    return (CmSbmDwnLog_DTO) SessionHolder.getSession().createDTO(CmSbmDwnLog.class);
  }

}
