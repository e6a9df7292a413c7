/*
 * Adapts the framework's untyped page-maintenance callbacks to cmGisData. Each final hook receives
 * generic data elements, DTOs, entities and ids. It casts them to CmGisData, CmGisData_DTO or
 * CmGisData_Id and forwards them to a typed overload of the same name. The typed overloads do
 * nothing by default, except copyEntityRoot, which copies through privateCopyEntity. A subclass
 * such as CmGisDataMo therefore overrides only the typed hooks it needs. STRUCTURE names the
 * fields the page exchanges: one row field per stored column, plus the GISID key.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.shared.environ.DataElementDefinition;

/**
 * Package-private, so outside code reaches it only through the public subclass CmGisDataMo.
 */
abstract class CmGisDataMo_Gen extends com.norritec.base.support.pagemaintenance.EntityPageMaintenance<CmGisData>{


  /**
   * Row field names match the column names in CmGisData.EntityProperties, and GISID matches
   * CmGisData_Id.getFieldName. Every field is a string except SUBDIVCODE_CCB, which is typed
   * BigInteger.
   */
  public static interface STRUCTURE{
    public static final com.norritec.base.support.service.constants.StringRowField BATCHID =new com.norritec.base.support.service.constants.StringRowField("BATCHID");

    public static final com.norritec.base.support.service.constants.StringRowField BINDERNUMBER =new com.norritec.base.support.service.constants.StringRowField("BINDERNUMBER");

    public static final com.norritec.base.support.service.constants.StringRowField DTRCODE =new com.norritec.base.support.service.constants.StringRowField("DTRCODE");

    public static final com.norritec.base.support.service.constants.StringRowField DTRGISID =new com.norritec.base.support.service.constants.StringRowField("DTRGISID");

    public static final com.norritec.base.support.service.constants.StringRowField FEEDERID =new com.norritec.base.support.service.constants.StringRowField("FEEDERID");

    public static final com.norritec.base.support.service.constants.StringRowField GISID =new com.norritec.base.support.service.constants.StringRowField("GISID");

    public static final com.norritec.base.support.service.constants.StringRowField GIS_ACCT_ID =new com.norritec.base.support.service.constants.StringRowField("GIS_ACCT_ID");

    public static final com.norritec.base.support.service.constants.StringRowField GIS_STATUS =new com.norritec.base.support.service.constants.StringRowField("GIS_STATUS");

    public static final com.norritec.base.support.service.constants.StringRowField GROUPCODE =new com.norritec.base.support.service.constants.StringRowField("GROUPCODE");

    public static final com.norritec.base.support.service.constants.StringRowField LEGACY_ACCOUNTNUMBER =new com.norritec.base.support.service.constants.StringRowField("LEGACY_ACCOUNTNUMBER");

    public static final com.norritec.base.support.service.constants.StringRowField POLEGISID =new com.norritec.base.support.service.constants.StringRowField("POLEGISID");

    public static final com.norritec.base.support.service.constants.StringRowField REMARKS =new com.norritec.base.support.service.constants.StringRowField("REMARKS");

    public static final com.norritec.base.support.service.constants.BigIntegerRowField SUBDIVCODE_CCB =new com.norritec.base.support.service.constants.BigIntegerRowField("SUBDIVCODE_CCB");

    public static final com.norritec.base.support.service.constants.StringRowField SUBSTATIONCODE =new com.norritec.base.support.service.constants.StringRowField("SUBSTATIONCODE");

    public static final com.norritec.base.support.service.constants.StringRowField TOWNCODE =new com.norritec.base.support.service.constants.StringRowField("TOWNCODE");

    /**
     * The key is also exposed as a header field, separate from the row field of the same name.
     */
    public static interface HEADER{
      public static final com.norritec.base.support.service.constants.StringHeaderField GISID =new com.norritec.base.support.service.constants.StringHeaderField("GISID");
    }
  }

  /**
   * Empty, so this page declares no default values.
   */
  public static interface DEFAULTS{
  }

  /**
   * The cast is what selects the typed overload. Without it, the call would resolve to this same
   * method and recurse until the stack overflows. A source entity of any other type raises
   * ClassCastException.
   */
  protected final void afterReadRoot(com.norritec.base.api.service.DataElement targetElement,BusinessEntity sourceEntity){
    afterReadRoot(
    	targetElement,
    	(CmGisData)sourceEntity
    	);
  }

  /**
   * The DTO and the original entity are cast separately, so each must already be of the cmGisData
   * type.
   */
  protected final void beforeChangeRoot(com.norritec.base.api.service.DataElement sourceElement,com.norritec.base.api.DataTransferObject newDTO,com.norritec.base.api.BusinessEntity originalEntity){
    beforeChangeRoot(
    	sourceElement,
    	(CmGisData_DTO)newDTO,
    	(CmGisData)originalEntity
    	);
  }

  protected final void afterChangeRoot(com.norritec.base.api.service.DataElement sourceElement,BusinessEntity targetEntity){
    afterChangeRoot(
    	sourceElement,
    	(CmGisData)targetEntity
    	);
  }

  protected final void beforeAddRoot(com.norritec.base.api.service.DataElement sourceElement,com.norritec.base.api.DataTransferObject newDTO){
    beforeAddRoot(
    	sourceElement,
    	(CmGisData_DTO)newDTO
    	);
  }

  protected final void afterAddRoot(com.norritec.base.api.service.DataElement sourceElement,BusinessEntity newEntity){
    afterAddRoot(
    	sourceElement,
    	(CmGisData)newEntity
    	);
  }

  protected final void aboutToDeleteRoot(com.norritec.base.api.service.DataElement sourceElement,BusinessEntity targetEntity){
    aboutToDeleteRoot(
    	sourceElement,
    	(CmGisData)targetEntity
    	);
  }

  /**
   * The new id arrives as any EntityId whose type accepts CmGisData and is narrowed to
   * CmGisData_Id; an id of another class fails the cast.
   */
  protected final CmGisData copyEntityRoot(CmGisData originalEntityRoot,java.util.Map<String,Object> idFieldMap,EntityId<? super CmGisData> newRootId,DataElementDefinition entityRootDefinition){
    return copyEntityRoot(
    	originalEntityRoot,
    	idFieldMap,
    	(CmGisData_Id)newRootId,
    	entityRootDefinition
    	);
  }

  /**
   * Empty default. Override it in CmGisDataMo to act after the entity has been read into
   * targetElement.
   */
  protected void afterReadRoot(com.norritec.base.api.service.DataElement targetElement,CmGisData sourceEntity){

  }

  /**
   * Receives both the incoming DTO and the original entity, so an override can compare old and new
   * values before the change is applied.
   */
  protected void beforeChangeRoot(com.norritec.base.api.service.DataElement sourceElement,CmGisData_DTO newDTO,CmGisData originalEntity){

  }

  protected void afterChangeRoot(com.norritec.base.api.service.DataElement sourceElement,CmGisData targetEntity){

  }

  protected void beforeAddRoot(com.norritec.base.api.service.DataElement sourceElement,CmGisData_DTO newDTO){

  }

  protected void afterAddRoot(com.norritec.base.api.service.DataElement sourceElement,CmGisData targetEntity){

  }

  /**
   * Empty default, called with the entity still available before it is deleted.
   */
  protected void aboutToDeleteRoot(com.norritec.base.api.service.DataElement sourceElement,CmGisData targetEntity){

  }

  /**
   * Delegates to the inherited privateCopyEntity, passing the map and new id through untouched,
   * and casts the result back to CmGisData.
   */
  protected CmGisData copyEntityRoot(CmGisData originalEntityRoot,java.util.Map<String,Object> childIdFieldMap,CmGisData_Id newRootId,DataElementDefinition entityRootDefinition){
    return (CmGisData)privateCopyEntity(originalEntityRoot,childIdFieldMap,newRootId,entityRootDefinition);
  }
}
