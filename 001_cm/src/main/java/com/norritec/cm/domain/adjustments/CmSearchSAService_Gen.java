/*
 * Routes each list-level and element-level page maintenance callback to a per-list hook, chosen by
 * list name, for three lists: ADJ_LIST, SA_LIST and SRC_SA_LIST. Each dispatcher is final and
 * compares the incoming name against the three literals in turn. A name that matches none of them,
 * including null, falls through to invalidList. Most per-list hooks are empty and exist for a
 * subclass to override, while the copy hooks default to privateCopyList and privateCopyEntity. The
 * STRUCTURE interface holds the field and list name constants, and its list names are the same
 * text the dispatchers test.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The class is abstract and package-private, so only a subclass in this package can supply the
 * per-list overrides that the final dispatchers call.
 */
@SuppressWarnings({"serial","rawtypes","unchecked","unused"})
abstract class CmSearchSAService_Gen extends QueryPageMaintenance {
  /**
   * BEGIN list processing
   */
  protected final void afterPopulateElement(DataElement targetElement, String asListName, BusinessEntity sourceEntity) {
      // The literal comes first in equals, so a null list name yields false instead of a
      // NullPointerException; the match is case-sensitive, so "adj_list" would reach invalidList.
      if ("ADJ_LIST".equals(asListName)) {
          afterPopulateElement_ADJ_LIST(targetElement,sourceEntity);
          // Each branch returns right after its hook, so a matched list never also reaches
          // invalidList at the end.
          return;
      }
      if ("SA_LIST".equals(asListName)) {
          afterPopulateElement_SA_LIST(targetElement,sourceEntity);
          return;
      }
      if ("SRC_SA_LIST".equals(asListName)) {
          afterPopulateElement_SRC_SA_LIST(targetElement,sourceEntity);
          return;
      }
      // Reached only when the name matched none of the three lists; every dispatcher below ends
      // the same way.
      invalidList(asListName);
  }
  // Hands the element being changed, the incoming transfer object and the entity being changed to
  // the per-list before-change hook; all three default hooks are empty, so nothing happens unless
  // a subclass overrides one.
  protected final void beforeChangeElement(DataElement targetVal, String asListName, DataTransferObject sourceVal, BusinessEntity changedEntity) {
      if ("ADJ_LIST".equals(asListName)) {
          beforeChangeElement_ADJ_LIST(targetVal,sourceVal,changedEntity);
          return;
      }
      if ("SA_LIST".equals(asListName)) {
          beforeChangeElement_SA_LIST(targetVal,sourceVal,changedEntity);
          return;
      }
      if ("SRC_SA_LIST".equals(asListName)) {
          beforeChangeElement_SRC_SA_LIST(targetVal,sourceVal,changedEntity);
          return;
      }
      invalidList(asListName);
  }
  // Dispatches the before-add step, giving the list hook the source element and the transfer
  // object that will be added, before any entity exists for it.
  protected final void beforeAddElement(DataElement sourceElement, String asListName, DataTransferObject targetDto) {
      if ("ADJ_LIST".equals(asListName)) {
          beforeAddElement_ADJ_LIST(sourceElement,targetDto);
          return;
      }
      if ("SA_LIST".equals(asListName)) {
          beforeAddElement_SA_LIST(sourceElement,targetDto);
          return;
      }
      if ("SRC_SA_LIST".equals(asListName)) {
          beforeAddElement_SRC_SA_LIST(sourceElement,targetDto);
          return;
      }
      invalidList(asListName);
  }
  // Unlike beforeChangeElement, the after-change dispatch passes no transfer object, only the
  // element and the updated entity.
  protected final void afterChangeElement(DataElement sourceVal, String asListName, BusinessEntity targetEntity) {
      if ("ADJ_LIST".equals(asListName)) {
          afterChangeElement_ADJ_LIST(sourceVal,targetEntity);
          return;
      }
      if ("SA_LIST".equals(asListName)) {
          afterChangeElement_SA_LIST(sourceVal,targetEntity);
          return;
      }
      if ("SRC_SA_LIST".equals(asListName)) {
          afterChangeElement_SRC_SA_LIST(sourceVal,targetEntity);
          return;
      }
      invalidList(asListName);
  }
  // The after-add dispatch passes the new entity, so a hook can read values it received during the
  // add.
  protected final void afterAddElement(DataElement sourceElement, String asListName, BusinessEntity targetEntity) {
      if ("ADJ_LIST".equals(asListName)) {
          afterAddElement_ADJ_LIST(sourceElement,targetEntity);
          return;
      }
      if ("SA_LIST".equals(asListName)) {
          afterAddElement_SA_LIST(sourceElement,targetEntity);
          return;
      }
      if ("SRC_SA_LIST".equals(asListName)) {
          afterAddElement_SRC_SA_LIST(sourceElement,targetEntity);
          return;
      }
      invalidList(asListName);
  }
  // The pre-delete dispatch passes only the entity id, not the entity, to the per-list hook.
  protected final void aboutToDeleteElement(DataElement sourceElement, String asListName, EntityId targetEntityId) {
      if ("ADJ_LIST".equals(asListName)) {
          aboutToDeleteElement_ADJ_LIST(sourceElement,targetEntityId);
          return;
      }
      if ("SA_LIST".equals(asListName)) {
          aboutToDeleteElement_SA_LIST(sourceElement,targetEntityId);
          return;
      }
      if ("SRC_SA_LIST".equals(asListName)) {
          aboutToDeleteElement_SRC_SA_LIST(sourceElement,targetEntityId);
          return;
      }
      invalidList(asListName);
  }
  // Here the list name is the first parameter, while the element dispatchers take it second; the
  // hook receives the filled target list, the source entities and their parent.
  protected final void afterPopulateList(String asListName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity listEntityParent) {
      if ("ADJ_LIST".equals(asListName)) {
          afterPopulateList_ADJ_LIST(targetList,sourceList,listEntityParent);
          return;
      }
      if ("SA_LIST".equals(asListName)) {
          afterPopulateList_SA_LIST(targetList,sourceList,listEntityParent);
          return;
      }
      if ("SRC_SA_LIST".equals(asListName)) {
          afterPopulateList_SRC_SA_LIST(targetList,sourceList,listEntityParent);
          return;
      }
      invalidList(asListName);
  }
  // Lets a per-list hook bind values into the list query from the parent entity; with the empty
  // defaults, this class adds no bindings.
  protected final void bindListQuery(String asListName, BindableQuery query, BusinessEntity parentEntity) {
      if ("ADJ_LIST".equals(asListName)) {
          bindListQuery_ADJ_LIST(query, parentEntity);
          return;
      }
      if ("SA_LIST".equals(asListName)) {
          bindListQuery_SA_LIST(query, parentEntity);
          return;
      }
      if ("SRC_SA_LIST".equals(asListName)) {
          bindListQuery_SRC_SA_LIST(query, parentEntity);
          return;
      }
      invalidList(asListName);
  }
  // Unlike most hooks, the per-list copyList defaults are not empty; they forward to
  // privateCopyList.
  protected final void copyList(BusinessEntity sourceParent, BusinessEntity newParentDto, Map<String,Object> newParentDtoKeys, ListDefinition listDef, String asListName) {
      if ("ADJ_LIST".equals(asListName)) {
          copyList_ADJ_LIST(sourceParent,newParentDto,newParentDtoKeys,listDef);
          return;
      }
      if ("SA_LIST".equals(asListName)) {
          copyList_SA_LIST(sourceParent,newParentDto,newParentDtoKeys,listDef);
          return;
      }
      if ("SRC_SA_LIST".equals(asListName)) {
          copyList_SRC_SA_LIST(sourceParent,newParentDto,newParentDtoKeys,listDef);
          return;
      }
      invalidList(asListName);
  }
  /**
   * Dispatches the entity copy to the list specific copyEntity method.
   */
  protected final <T extends BusinessEntity> T copyEntity(T source, Map<String,Object> idFields, EntityId<T> newId, DataElementDefinition childDef, String asListName)    {
      // Each match returns the per-list result directly; by default that is privateCopyEntity's
      // result cast to T.
      if ("ADJ_LIST".equals(asListName)) {
          return copyEntity_ADJ_LIST(source,idFields,newId,childDef);
      }
      if ("SA_LIST".equals(asListName)) {
          return copyEntity_SA_LIST(source,idFields,newId,childDef);
      }
      if ("SRC_SA_LIST".equals(asListName)) {
          return copyEntity_SRC_SA_LIST(source,idFields,newId,childDef);
      }
      invalidList(asListName);
      // Reached only for an unknown name; null is returned if invalidList returns normally.
      return null;
  }
  // Each list name, known or not, ends in invalidList, so no list here has an after-save hook.
  protected final void afterSaveList(String asListName, ItemList<DataElement> targetList, SimpleEntityList savedEntityList, BusinessEntity parentEntity) {
      if ("ADJ_LIST".equals(asListName)) {
          invalidList(asListName);
          return;
      }
      if ("SA_LIST".equals(asListName)) {
          invalidList(asListName);
          return;
      }
      if ("SRC_SA_LIST".equals(asListName)) {
          invalidList(asListName);
          return;
      }
      invalidList(asListName);
  }
  protected final void createList(ItemList<DataElement> targetList, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition childDef, ListLastInfo listLastInfo) {
      // The name comes from targetList itself rather than from a parameter, so targetList must not
      // be null.
      String listName=targetList.getName();
      if ("ADJ_LIST".equals(listName)) {
          // Calls the five-argument overload that takes ListLastInfo; the four-argument overloads
          // are final, empty and never called from here.
          createList_ADJ_LIST(targetList,parentElement,parentEntity,childDef,listLastInfo);
          return;
      }
      if ("SA_LIST".equals(listName)) {
          createList_SA_LIST(targetList,parentElement,parentEntity,childDef,listLastInfo);
          return;
      }
      if ("SRC_SA_LIST".equals(listName)) {
          createList_SRC_SA_LIST(targetList,parentElement,parentEntity,childDef,listLastInfo);
          return;
      }
      invalidList(listName);
  }
  // Dispatches save processing for one list's submitted items; the default per-list hooks are
  // empty, so they add no processing.
  protected final void saveList(String asListName, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition childDef, ItemList<DataElement> sourceItemList) {
      if ("ADJ_LIST".equals(asListName)) {
          saveList_ADJ_LIST(parentElement,parentEntity,childDef,sourceItemList);
          return;
      }
      if ("SA_LIST".equals(asListName)) {
          saveList_SA_LIST(parentElement,parentEntity,childDef,sourceItemList);
          return;
      }
      if ("SRC_SA_LIST".equals(asListName)) {
          saveList_SRC_SA_LIST(parentElement,parentEntity,childDef,sourceItemList);
          return;
      }
      invalidList(asListName);
  }
  /**
   * Called for custom processing & adding values to target list as required.
   */
  protected void afterPopulateList_ADJ_LIST(ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity listEntityParent) {
  }
  // The per-list hook sets for the three lists share one shape: element hooks, list hooks and copy
  // hooks, of which only the copy hooks have bodies.
  protected void beforeAddElement_ADJ_LIST(DataElement sourceElement, DataTransferObject targetDto) {
  }
  protected void beforeChangeElement_ADJ_LIST(DataElement targetVal, DataTransferObject sourceVal, BusinessEntity changedEntity) {
  }
  protected void afterPopulateElement_ADJ_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }
  protected void afterChangeElement_ADJ_LIST(DataElement sourceVal, BusinessEntity targetEntity) {
  }
  protected void afterAddElement_ADJ_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }
  protected void aboutToDeleteElement_ADJ_LIST(DataElement sourceElement, EntityId targetEntityId) {
  }
  // Empty by default, so ADJ_LIST adds no query bindings unless a subclass overrides this.
  protected void bindListQuery_ADJ_LIST(final BindableQuery query, final BusinessEntity parentEntity) {
  }
  /**
   * Called to allow generated functionality to be overridden. 
   * Calling privateCopyList within this method will cause generated process to be used.
   */
  protected void copyList_ADJ_LIST(final BusinessEntity sourceParent, BusinessEntity newParentDto, Map<String,Object> newParentDtoKeys, ListDefinition listDef) {
      // An override that leaves out this call skips the standard ADJ_LIST copy entirely.
      privateCopyList(sourceParent,newParentDto,newParentDtoKeys,listDef);
  }
  /**
   * This method is intended to be overridden whenever the copy entity needs to be a custom copy.
   * The default implementation calls privateCopyEntity.
   */
  protected <T extends BusinessEntity> T copyEntity_ADJ_LIST(T source, Map<String,Object> idFields, EntityId<T> newId, DataElementDefinition childDef){
       // The cast to T is unchecked under erasure, so a copy of another type would fail only where
       // the caller uses the result.
       return (T)privateCopyEntity(source,idFields,newId,childDef);
   }
  /**
   * Override to get control over list creation
   */
  protected void createList_ADJ_LIST(ItemList<DataElement> targetList, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition childDef, ListLastInfo listLastInfo) {
  }
  // Final and empty, so subclasses cannot hook this older signature; override the ListLastInfo
  // overload instead.
  @Deprecated
  protected final void createList_ADJ_LIST(ItemList<DataElement> targetList, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition childDef) {
  }
  /**
   * Called to allow for custom/before save processing.
   */
  protected void saveList_ADJ_LIST(DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition childDef, ItemList<DataElement> sourceItemList) {
  }
  /**
   * Called for custom processing & adding values to target list as required.
   */
  protected void afterPopulateList_SA_LIST(ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity listEntityParent) {
  }
  // The SA_LIST hooks mirror the ADJ_LIST set one for one, with the same empty defaults.
  protected void beforeAddElement_SA_LIST(DataElement sourceElement, DataTransferObject targetDto) {
  }
  protected void beforeChangeElement_SA_LIST(DataElement targetVal, DataTransferObject sourceVal, BusinessEntity changedEntity) {
  }
  protected void afterPopulateElement_SA_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }
  protected void afterChangeElement_SA_LIST(DataElement sourceVal, BusinessEntity targetEntity) {
  }
  protected void afterAddElement_SA_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }
  protected void aboutToDeleteElement_SA_LIST(DataElement sourceElement, EntityId targetEntityId) {
  }
  protected void bindListQuery_SA_LIST(final BindableQuery query, final BusinessEntity parentEntity) {
  }
  /**
   * Called to allow generated functionality to be overridden. 
   * Calling privateCopyList within this method will cause generated process to be used.
   */
  protected void copyList_SA_LIST(final BusinessEntity sourceParent, BusinessEntity newParentDto, Map<String,Object> newParentDtoKeys, ListDefinition listDef) {
      // As with ADJ_LIST, an override that drops this call skips the standard SA_LIST copy.
      privateCopyList(sourceParent,newParentDto,newParentDtoKeys,listDef);
  }
  /**
   * This method is intended to be overridden whenever the copy entity needs to be a custom copy.
   * The default implementation calls privateCopyEntity.
   */
  protected <T extends BusinessEntity> T copyEntity_SA_LIST(T source, Map<String,Object> idFields, EntityId<T> newId, DataElementDefinition childDef){
       // The same unchecked cast to T as the ADJ_LIST copy.
       return (T)privateCopyEntity(source,idFields,newId,childDef);
   }
  /**
   * Override to get control over list creation
   */
  protected void createList_SA_LIST(ItemList<DataElement> targetList, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition childDef, ListLastInfo listLastInfo) {
  }
  // Never reached through createList, which always passes a ListLastInfo.
  @Deprecated
  protected final void createList_SA_LIST(ItemList<DataElement> targetList, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition childDef) {
  }
  /**
   * Called to allow for custom/before save processing.
   */
  protected void saveList_SA_LIST(DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition childDef, ItemList<DataElement> sourceItemList) {
  }
  /**
   * Called for custom processing & adding values to target list as required.
   */
  protected void afterPopulateList_SRC_SA_LIST(ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity listEntityParent) {
  }
  // The SRC_SA_LIST hooks follow the same pattern as the other two lists.
  protected void beforeAddElement_SRC_SA_LIST(DataElement sourceElement, DataTransferObject targetDto) {
  }
  protected void beforeChangeElement_SRC_SA_LIST(DataElement targetVal, DataTransferObject sourceVal, BusinessEntity changedEntity) {
  }
  protected void afterPopulateElement_SRC_SA_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }
  protected void afterChangeElement_SRC_SA_LIST(DataElement sourceVal, BusinessEntity targetEntity) {
  }
  protected void afterAddElement_SRC_SA_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }
  protected void aboutToDeleteElement_SRC_SA_LIST(DataElement sourceElement, EntityId targetEntityId) {
  }
  protected void bindListQuery_SRC_SA_LIST(final BindableQuery query, final BusinessEntity parentEntity) {
  }
  /**
   * Called to allow generated functionality to be overridden. 
   * Calling privateCopyList within this method will cause generated process to be used.
   */
  protected void copyList_SRC_SA_LIST(final BusinessEntity sourceParent, BusinessEntity newParentDto, Map<String,Object> newParentDtoKeys, ListDefinition listDef) {
      // An override that omits this call replaces the standard SRC_SA_LIST copy with its own.
      privateCopyList(sourceParent,newParentDto,newParentDtoKeys,listDef);
  }
  /**
   * This method is intended to be overridden whenever the copy entity needs to be a custom copy.
   * The default implementation calls privateCopyEntity.
   */
  protected <T extends BusinessEntity> T copyEntity_SRC_SA_LIST(T source, Map<String,Object> idFields, EntityId<T> newId, DataElementDefinition childDef){
       return (T)privateCopyEntity(source,idFields,newId,childDef);
   }
  /**
   * Override to get control over list creation
   */
  protected void createList_SRC_SA_LIST(ItemList<DataElement> targetList, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition childDef, ListLastInfo listLastInfo) {
  }
  @Deprecated
  protected final void createList_SRC_SA_LIST(ItemList<DataElement> targetList, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition childDef) {
  }
  /**
   * Called to allow for custom/before save processing.
   */
  protected void saveList_SRC_SA_LIST(DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition childDef, ItemList<DataElement> sourceItemList) {
  }
  /**
   * Field list constants for simple non-header structure fields.
   */
  public static interface STRUCTURE {
    /**
     * The header constants are StringHeaderField instances; ADJ_TYPE_CD, SA_ID and SRC_SA_ID share
     * their text with fields in the lists below but are distinct objects of another type.
     */
    public interface HEADER {
      public static StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
      public static StringHeaderField SA_ID = new StringHeaderField("SA_ID");
      public static StringHeaderField ADJ_TYPE_CD = new StringHeaderField("ADJ_TYPE_CD");
      public static StringHeaderField SRC_SA_ID = new StringHeaderField("SRC_SA_ID");
    }
  
    /**
     * Interface fields are implicitly public, static and final, so each constant is a single
     * shared instance.
     */
    public StringField ENTITY_NAME = new StringField("ENTITY_NAME");
  
    public StringField OTP_INTIM_TYP_LBL = new StringField("OTP_INTIM_TYP_LBL");
  
    /**
     * AMOUNT_LBL is the only money-typed field; all the others are strings.
     */
    public MoneyField AMOUNT_LBL = new MoneyField("AMOUNT_LBL");
  
  
    public interface list_ADJ_LIST {
      /**
       * This name is the same text the dispatchers compare against, so changing one without the
       * other sends the list to invalidList.
       */
      public ServiceListConstant name = new ServiceListConstant("ADJ_LIST");
  
      /**
       * A row field, separate from HEADER.ADJ_TYPE_CD even though the text matches.
       */
      public StringField ADJ_TYPE_CD = new StringField("ADJ_TYPE_CD");
  
      public StringField DESCR = new StringField("DESCR");
    }
  
    public interface list_SA_LIST {
      public ServiceListConstant name = new ServiceListConstant("SA_LIST");
  
      public StringField SA_ID = new StringField("SA_ID");
  
      public StringField SA_TYPE_CD = new StringField("SA_TYPE_CD");
    }
  
    public interface list_SRC_SA_LIST {
      public ServiceListConstant name = new ServiceListConstant("SRC_SA_LIST");
  
      public StringField SRC_SA_ID = new StringField("SRC_SA_ID");
  
      public StringField SRC_SA_TYPE_CD = new StringField("SRC_SA_TYPE_CD");
    }
  }
  
  // Empty, so no default values are declared for this service.
  public static interface DEFAULTS {
  }
}
