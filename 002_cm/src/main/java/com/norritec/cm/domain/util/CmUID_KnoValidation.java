/*
 * Declares an ID format check for person identifiers. The caller sets the ID type and the ID
 * string, calls invoke, and can read the validity flag afterwards.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.idType.entity.IdType;
import com.norritec.ccb.domain.admin.idType.IdTypeIdFormatAlgorithmSpot;

public abstract interface CmUID_KnoValidation
  extends BusinessComponent, IdTypeIdFormatAlgorithmSpot
{
  public abstract Bool getIsPersonIdValid();
  
  public abstract void setIdType(IdType paramIdType);
  
  public abstract void setPersonIdString(String paramString);
  
  public abstract void invoke();
}
