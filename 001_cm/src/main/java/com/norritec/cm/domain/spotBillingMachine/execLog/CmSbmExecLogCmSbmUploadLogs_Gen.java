/*
 * Implements the upload log child list of one exec log over a backing Set. A child made from a DTO
 * gets an id built here and joins the set through safeAdd, like a child added directly; removing
 * by id first loads the entity for that id.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class CmSbmExecLogCmSbmUploadLogs_Gen
  extends AbstractEntityList<CmSbmUploadLog>
  implements CmSbmExecLogCmSbmUploadLogs {

  public CmSbmExecLogCmSbmUploadLogs_Gen(BusinessEntity owner, Set<CmSbmUploadLog> theSet) {
    super(owner, theSet);
  }

  public CmSbmExecLog getOwner() {
    return (CmSbmExecLog) getAbstractOwner();
  }

  /**
   * The key joins the owner's id with the file path, and any id already on the DTO is overwritten.
   */
  public CmSbmUploadLog add(CmSbmUploadLog_DTO childDTO, String sbmAbsFilePath) {
    CmSbmUploadLog_Id childId = new CmSbmUploadLog_Id(getOwner().getId(), sbmAbsFilePath);
    childDTO.setId(childId);
    CmSbmUploadLog child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * Only the file path is taken from an id already on the DTO, and its owner part is replaced with
   * this list's owner. A DTO of another type fails the cast.
   */
  public CmSbmUploadLog add(DataTransferObject dto) {
    CmSbmUploadLog_DTO childDTO = (CmSbmUploadLog_DTO) dto;
    CmSbmUploadLog_Id passedChildId = childDTO.getId();
    return add(childDTO, (passedChildId == null) ? null : passedChildId.getSbmAbsFilePath());
  }

  public boolean add(CmSbmUploadLog child) {
    return safeAdd(child);
  }

  public boolean remove(CmSbmUploadLog child) {
    return safeRemove(child);
  }

  public boolean remove(CmSbmUploadLog_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((CmSbmUploadLog) anId.getEntity());
  }

  public CmSbmUploadLog_DTO newChildDTO() {
    return (CmSbmUploadLog_DTO) SessionHolder.getSession().createDTO(CmSbmUploadLog.class);
  }

}
