/*
 * Contract for an exec log's set of download log children: adding by DTO plus file path, adding or
 * removing an existing child, and making a blank child DTO.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.SimpleEntityList;

public interface CmSbmExecLogCmSbmDwnLogs extends SimpleEntityList<CmSbmDwnLog> {

  public CmSbmExecLog getOwner();

  public CmSbmDwnLog_DTO newChildDTO();

  public CmSbmDwnLog add(CmSbmDwnLog_DTO childDTO, String sbmAbsFilePath);

  public boolean add(CmSbmDwnLog child);

  public boolean remove(CmSbmDwnLog child);

  public boolean remove(CmSbmDwnLog_Id childId);

}
