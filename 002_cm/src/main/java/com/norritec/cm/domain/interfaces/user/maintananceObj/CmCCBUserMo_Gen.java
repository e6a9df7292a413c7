/*
 * Maps a CcbUser entity onto page maintenance rows and headers and routes the framework's untyped
 * lifecycle callbacks to typed hooks. Each generic callback is final and casts its arguments to
 * CcbUser or CcbUser_DTO before calling the typed overload of the same name, so a subclass changes
 * behaviour only by overriding the typed hooks, which do nothing here. Copying an entity follows
 * the same pattern and ends in privateCopyEntity.
 */
package com.norritec.cm.domain.interfaces.user.maintananceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmCCBUserMo_Gen extends EntityPageMaintenance<CcbUser>
{

  //
  // CmCCBUserMo_Gen structure element/header mapping constants
  // 
  public interface STRUCTURE
  {
    /**
     * One row field per entity property: the three key parts plus SETTING.
     */
    StringRowField DESG = new StringRowField("DESG");
    StringRowField LOOKUP = new StringRowField("LOOKUP");
    StringRowField SETTING = new StringRowField("SETTING");
    StringRowField VALUE = new StringRowField("VALUE");

    /**
     * Headers hold only the three key parts, the same names CcbUser_Id reads from its map.
     */
    public interface HEADER
    {
      StringHeaderField DESG = new StringHeaderField("DESG");

      StringHeaderField LOOKUP = new StringHeaderField("LOOKUP");

      StringHeaderField VALUE = new StringHeaderField("VALUE");
    }
  }

  public interface DEFAULTS
  {
  }

  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity)
  {
    // The cast selects the typed overload; without it this call would resolve to this same method
    // and recurse without end.
    afterReadRoot(targetElement, (CcbUser) sourceEntity);
  }

  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity)
  {
    beforeChangeRoot(sourceElement, (CcbUser_DTO) newDTO, (CcbUser) originalEntity);
  }

  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity)
  {
    afterChangeRoot(sourceElement, (CcbUser) targetEntity);
  }

  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO)
  {
    beforeAddRoot(sourceElement, (CcbUser_DTO) newDTO);
  }

  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity)
  {
    afterAddRoot(sourceElement, (CcbUser) newEntity);
  }

  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity)
  {
    aboutToDeleteRoot(sourceElement, (CcbUser) targetEntity);
  }

  // passes the copy on to the typed copy hook below
  protected final CcbUser copyEntityRoot(CcbUser original, Map<String, Object> newIdFields, EntityId<? super CcbUser> newId,
      DataElementDefinition childDefinition)
  {
    return copyEntityRoot(original, newIdFields, (CcbUser_Id) newId, childDefinition);
  }

  /**
   * Empty by default; override this, not the final generic version above, to act after an entity
   * is read.
   */
  protected void afterReadRoot(DataElement targetElement, CcbUser sourceCcbUser)
  {

  }

  protected void beforeChangeRoot(DataElement sourceElement, CcbUser_DTO newDTO, CcbUser originalCcbUser)
  {

  }

  protected void afterChangeRoot(DataElement sourceElement, CcbUser targetCcbUser)
  {

  }

  protected void beforeAddRoot(DataElement sourceElement, CcbUser_DTO newDTO)
  {

  }

  protected void afterAddRoot(DataElement sourceElement, CcbUser newCcbUser)
  {

  }

  protected void aboutToDeleteRoot(DataElement sourceElement, CcbUser targetCcbUser)
  {

  }

  // copies the entity under the new id
  protected CcbUser copyEntityRoot(CcbUser originalCcbUser, Map<String, Object> newIdFields, CcbUser_Id newId,
      DataElementDefinition childDefinition)
  {
    // The cast back to CcbUser relies on privateCopyEntity returning an entity of the same type as
    // the original.
    return (CcbUser) privateCopyEntity(originalCcbUser, newIdFields, newId, childDefinition);
  }

}
