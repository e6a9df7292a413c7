/*
 * List of the unit children owned by one bill revision, with add and remove by entity or key and
 * factories for a new child DTO.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.SimpleEntityList;

public interface CmBillRevUnts extends SimpleEntityList<CmBillRevUnits>{

  CmBillRev getOwner();

  CmBillRevUnits_DTO newChildDTO();

  CmBillRevUnits add(CmBillRevUnits_DTO childDTO, String registerId);

  boolean add(CmBillRevUnits child);

  boolean remove(CmBillRevUnits child);

  boolean remove(CmBillRevUnits_Id childId);

}
