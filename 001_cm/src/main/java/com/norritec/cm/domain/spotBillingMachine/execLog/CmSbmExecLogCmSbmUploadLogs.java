/*
 * Contract for an exec log's set of upload log children, keyed under the owner by file path, with
 * add, remove and blank-DTO creation.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.SimpleEntityList;

public interface CmSbmExecLogCmSbmUploadLogs extends SimpleEntityList<CmSbmUploadLog> {

  public CmSbmExecLog getOwner();

  public CmSbmUploadLog_DTO newChildDTO();

  public CmSbmUploadLog add(CmSbmUploadLog_DTO childDTO, String sbmAbsFilePath);

  public boolean add(CmSbmUploadLog child);

  public boolean remove(CmSbmUploadLog child);

  public boolean remove(CmSbmUploadLog_Id childId);

}
