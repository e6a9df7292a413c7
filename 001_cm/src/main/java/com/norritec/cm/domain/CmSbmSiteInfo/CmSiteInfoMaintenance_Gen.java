/*
 * Generated maintenance base that plugs the site info entity into the framework's entity page
 * maintenance. Each final hook takes the framework-wide entity, DTO or id type, casts it to the
 * site info type and passes it to a typed overload of the same name. The typed overloads do
 * nothing, except the copy hook, which delegates to privateCopyEntity. A subclass changes behavior
 * by overriding the typed overloads. STRUCTURE gives the row and header fields by their string
 * names.
 */
package com.norritec.cm.domain.CmSbmSiteInfo;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmSiteInfoMaintenance_Gen

  extends

    EntityPageMaintenance<CmSbmSiteInfo>

{



  // BEGIN MAINTENANCE OBJECT GENERATED CODE

  //

  //This class defines the internal structure to be used.

  public interface STRUCTURE

  {

    /**
     * Row field keys; each constructor takes the field's string name.
     */
    public static final StringRowField EXCEPTION = new StringRowField("EXCEPTION");

    public static final StringRowField GIS_POLE_ID = new StringRowField("GIS_POLE_ID");

    public static final StringRowField MOB_NUM = new StringRowField("MOB_NUM");

    public static final StringRowField NEW_MTRSRLNO = new StringRowField("NEW_MTRSRLNO");

    public static final StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");

    /**
     * The header carries SBM_BILL_ID as well, apart from the row field of the same name.
     */
    public interface HEADER

    {

      public static final StringHeaderField SBM_BILL_ID = new StringHeaderField("SBM_BILL_ID");

    }

  }



  //This class defines the names of the default elements to be used.

  public interface DEFAULTS

  {



  }



  /**
   * Final, so subclasses cannot skip the cast; a source entity that is not a CmSbmSiteInfo throws
   * ClassCastException here.
   */
  protected final void afterReadRoot(final DataElement targetElement, final BusinessEntity sourceEntity)

  {

    afterReadRoot(targetElement, (CmSbmSiteInfo) sourceEntity);

  }



  /**
   * Both the DTO and the entity are cast, so a DTO of the wrong type fails before the typed hook
   * runs.
   */
  protected final void beforeChangeRoot(final DataElement sourceElement,

    final DataTransferObject newDTO, final BusinessEntity originalEntity)

  {

    beforeChangeRoot(sourceElement, (CmSbmSiteInfo_DTO) newDTO, (CmSbmSiteInfo) originalEntity);

  }



  protected final void afterChangeRoot(final DataElement sourceElement, final BusinessEntity targetEntity)

  {

    afterChangeRoot(sourceElement, (CmSbmSiteInfo) targetEntity);

  }



  protected final void beforeAddRoot(final DataElement sourceElement, final DataTransferObject newDTO)

  {

    beforeAddRoot(sourceElement, (CmSbmSiteInfo_DTO) newDTO);

  }



  protected final void afterAddRoot(final DataElement sourceElement, final BusinessEntity newEntity)

  {

    afterAddRoot(sourceElement, (CmSbmSiteInfo) newEntity);

  }

  

  protected final void aboutToDeleteRoot(final DataElement sourceElement, final BusinessEntity targetEntity)

  {

    aboutToDeleteRoot(sourceElement, (CmSbmSiteInfo) targetEntity);

  }

  

  /**
   * The id is narrowed from EntityId to CmSbmSiteInfo_Id before the typed overload runs; the other
   * arguments pass through unchanged.
   */
  protected final CmSbmSiteInfo copyEntityRoot(final CmSbmSiteInfo original,

    final Map<String, Object> newIdFields, final EntityId<? super CmSbmSiteInfo> newId,

    final DataElementDefinition childDefinition)

  {

    return copyEntityRoot(original, newIdFields, (CmSbmSiteInfo_Id) newId, childDefinition);

  }



  /**
   * Empty by default; override it in a subclass to adjust the element after the entity is read.
   */
  protected void afterReadRoot(final DataElement targetElement, final CmSbmSiteInfo sourceCmSbmSiteInfo)

  {

  }



  /**
   * No-op default; override it to compare the new DTO with the original entity.
   */
  protected void beforeChangeRoot(final DataElement sourceElement,

    final CmSbmSiteInfo_DTO newDTO, final CmSbmSiteInfo originalCmSbmSiteInfo)

  {

  }



  protected void afterChangeRoot(final DataElement sourceElement, final CmSbmSiteInfo targetCmSbmSiteInfo)

  {

  }



  protected void beforeAddRoot(final DataElement sourceElement, final CmSbmSiteInfo_DTO newDTO)

  {

  }



  protected void afterAddRoot(final DataElement sourceElement, final CmSbmSiteInfo newCmSbmSiteInfo)

  {

  }

  

  protected void aboutToDeleteRoot(final DataElement sourceElement, final CmSbmSiteInfo targetCmSbmSiteInfo)

  {

  }

  

  /**
   * The default copy returns the framework's privateCopyEntity result cast to CmSbmSiteInfo; a
   * subclass that overrides this replaces that copy.
   */
  protected CmSbmSiteInfo copyEntityRoot(final CmSbmSiteInfo originalCmSbmSiteInfo,

    final Map<String, Object> newIdFields, final CmSbmSiteInfo_Id newId,

    final DataElementDefinition childDefinition)

  {

    return (CmSbmSiteInfo) privateCopyEntity(originalCmSbmSiteInfo, newIdFields, newId, childDefinition);

  }

  

  // END MAINTENANCE OBJECT GENERATED CODE

}
