/*
 * Declares the field and list constants that name the parts of the query page's response, and
 * routes each list-level callback of the QueryPageMaintenance parent to a per-list hook. Every
 * dispatcher compares the list name with "feederList" and then "subStationList", calls the
 * matching hook and returns, and hands any other name to invalidList. The hooks are overridable
 * defaults: the copy hooks delegate to privateCopyList or privateCopyEntity, and the rest have
 * empty bodies. CMGeoDetails extends this class, overrides only read, and uses the constants to
 * place its values.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The suppression covers the unchecked (E) casts in the two copyEntity hooks and the raw EntityId
 * parameters.
 */
@SuppressWarnings({"all", "warnings", "unchecked"})
abstract class CMGeoDetails_Gen extends QueryPageMaintenance {

  // The constants under STRUCTURE name the response's top-level field, its header fields and its
  // two lists; the subclass writes and reads values only through these.
  public static interface STRUCTURE {
    
    /**
     * Top-level output field; the subclass puts the account's division code here.
     */
    public static final StringField CHAR_FLD3 = new StringField(
        "CHAR_FLD3");
    
    /**
     * Header fields are the inputs: CMGeoDetails reads CHAR_FLD1 as the account id and CHAR_FLD2
     * as an optional substation name.
     */
    public static interface HEADER {
      
      public static final StringHeaderField CHAR_FLD2 = new StringHeaderField(
          "CHAR_FLD2");
      
      public static final StringHeaderField CHAR_FLD1 = new StringHeaderField(
          "CHAR_FLD1");
    }
    
    /**
     * Each element of this list holds a feeder code in CHAR_FLD7 and a feeder name in CHAR_FLD8.
     */
    public static interface list_feederList {
      
      /**
       * Must stay equal to the literal compared in every dispatcher below; if the two differ,
       * callbacks for this list end in invalidList.
       */
      public static final ServiceListConstant name = new ServiceListConstant(
          "feederList");
      
      public static final StringField CHAR_FLD7 = new StringField(
          "CHAR_FLD7");
      
      public static final StringField CHAR_FLD8 = new StringField(
          "CHAR_FLD8");
    }
    
    /**
     * Each element holds a substation name in CHAR_FLD7 and a division name in CHAR_FLD4; this
     * CHAR_FLD7 constant is separate from the one in list_feederList, even though both carry the
     * same field name.
     */
    public static interface list_subStationList {
      
      public static final ServiceListConstant name = new ServiceListConstant(
          "subStationList");
      
      public static final StringField CHAR_FLD4 = new StringField(
          "CHAR_FLD4");
      
      public static final StringField CHAR_FLD7 = new StringField(
          "CHAR_FLD7");
    }
  }
  
  // Empty; no default values are declared.
  public static interface DEFAULTS {
  }

  // Runs after the framework fills one element from an entity; both target hooks are empty by
  // default.
  protected final void afterPopulateElement (DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("feederList".equals(listName)) {
      afterPopulateElement_feederList( targetElement, sourceEntity);
      return;
    }
    if ("subStationList".equals(listName)) {
      afterPopulateElement_subStationList( targetElement, sourceEntity);
      return;
    }
    invalidList(listName);
  }

  // Uses the same name dispatch as the other callbacks; the change hooks receive the incoming DTO
  // and the entity as it stood before the change.
  protected final void beforeChangeElement (DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("feederList".equals(listName)) {
      beforeChangeElement_feederList( element, sourceDto, originalEntity);
      return;
    }
    if ("subStationList".equals(listName)) {
      beforeChangeElement_subStationList( element, sourceDto, originalEntity);
      return;
    }
    invalidList(listName);
  }

  protected final void beforeAddElement (DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("feederList".equals(listName)) {
      beforeAddElement_feederList( sourceElement, newDto);
      return;
    }
    if ("subStationList".equals(listName)) {
      beforeAddElement_subStationList( sourceElement, newDto);
      return;
    }
    invalidList(listName);
  }

  protected final void afterChangeElement (DataElement element, String listName, BusinessEntity entity) {
    if ("feederList".equals(listName)) {
      afterChangeElement_feederList( element, entity);
      return;
    }
    if ("subStationList".equals(listName)) {
      afterChangeElement_subStationList( element, entity);
      return;
    }
    invalidList(listName);
  }

  protected final void afterAddElement (DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("feederList".equals(listName)) {
      afterAddElement_feederList( sourceElement, targetEntity);
      return;
    }
    if ("subStationList".equals(listName)) {
      afterAddElement_subStationList( sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }

  // Lets a per-list hook see the element and the id of the entity about to be removed; both hooks
  // are empty by default.
  protected final void aboutToDeleteElement (DataElement sourceElement, String listName, EntityId targetId) {
    if ("feederList".equals(listName)) {
      aboutToDeleteElement_feederList( sourceElement, targetId);
      return;
    }
    if ("subStationList".equals(listName)) {
      aboutToDeleteElement_subStationList( sourceElement, targetId);
      return;
    }
    invalidList(listName);
  }

  // Receives the whole filled list, its source entities and their parent after population; it does
  // nothing until overridden.
  protected void afterPopulateList_feederList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {// default
                                                                                                                                               // implementation
                                                                                                                                               // does
                                                                                                                                               // nothing
  }

  // Dispatches the list-level hooks; unlike the element callbacks, the hook gets the target list
  // and the source list together.
  protected final void afterPopulateList (String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("feederList".equals(listName)) {
      afterPopulateList_feederList( targetList, sourceList, sourceListParent);
      return;
    }
    if ("subStationList".equals(listName)) {
      afterPopulateList_subStationList( targetList, sourceList, sourceListParent);
      return;
    }
    invalidList(listName);
  }

  // Default copying of the feeder list passes the same arguments to privateCopyList; a subclass
  // override replaces that copy entirely.
  protected void copyList_feederList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef );
  }

  // Routes a request to copy one list from the original owner to the new owner; parentIdFields and
  // listDef pass through unchanged.
  protected final void copyList (BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("feederList".equals(listName)) {
      copyList_feederList( originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    if ("subStationList".equals(listName)) {
      copyList_subStationList( originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    invalidList(listName);
  }

  protected void afterPopulateElement_feederList(DataElement targetElement, BusinessEntity sourceEntity) {// default implementation does nothing
  }

  protected void beforeChangeElement_feederList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {// default implementation
                                                                                                                                          // does nothing
  }

  protected void beforeAddElement_feederList(DataElement sourceElement, DataTransferObject newDto) {// default implementation does nothing
  }

  protected void afterChangeElement_feederList(DataElement sourceElement, BusinessEntity targetEntity) {// default implementation does nothing
  }

  protected void afterAddElement_feederList(DataElement sourceElement, BusinessEntity targetEntity) {// default implementation does nothing
  }

  // Default copy of one feeder entity delegates to privateCopyEntity and casts the result to the
  // caller's type E; the cast is unchecked.
  protected <E extends BusinessEntity> E copyEntity_feederList(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_feederList(DataElement sourceElement, EntityId targetId) {// default implementation does nothing
  }

  // Hook for binding parameters into the list's query for the given parent; nothing is bound by
  // default.
  protected void bindListQuery_feederList(BindableQuery query, BusinessEntity parentEntity) {// default implementation does nothing
  }

  // This four-argument form is final and empty, so it cannot be overridden; the createList
  // dispatcher calls only the five-argument form, which also takes ListLastInfo.
  @Deprecated
  protected final void createList_feederList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {// default implementation does nothing
  }

  protected void createList_feederList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {// default implementation does nothing
  }

  // Saving feeder list elements does nothing by default.
  protected void saveList_feederList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {// default implementation does nothing

  }

  protected void afterPopulateList_subStationList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {// default
                                                                                                                                                   // implementation
                                                                                                                                                   // does
                                                                                                                                                   // nothing
  }

  // Mirrors copyList_feederList for the substation list.
  protected void copyList_subStationList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef );
  }

  protected void afterPopulateElement_subStationList(DataElement targetElement, BusinessEntity sourceEntity) {// default implementation does nothing
  }

  protected void beforeChangeElement_subStationList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {// default
                                                                                                                                              // implementation
                                                                                                                                              // does
                                                                                                                                              // nothing
  }

  protected void beforeAddElement_subStationList(DataElement sourceElement, DataTransferObject newDto) {// default implementation does nothing
  }

  protected void afterChangeElement_subStationList(DataElement sourceElement, BusinessEntity targetEntity) {// default implementation does nothing
  }

  protected void afterAddElement_subStationList(DataElement sourceElement, BusinessEntity targetEntity) {// default implementation does nothing
  }

  protected <E extends BusinessEntity> E copyEntity_subStationList(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_subStationList(DataElement sourceElement, EntityId targetId) {// default implementation does nothing
  }

  protected void bindListQuery_subStationList(BindableQuery query, BusinessEntity parentEntity) {// default implementation does nothing
  }

  @Deprecated
  protected final void createList_subStationList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {// default implementation does nothing
  }

  protected void createList_subStationList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {// default implementation does nothing
  }

  protected void saveList_subStationList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {// default implementation does nothing

  }

  // Has no per-list branch, so any list name, including the two known ones, goes to invalidList.
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    invalidList(listName);
  }

  // Because both save hooks are empty, nothing in either list is written unless a subclass
  // overrides them.
  protected final void saveList (String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("feederList".equals(listName)) {
      saveList_feederList( sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    if ("subStationList".equals(listName)) {
      saveList_subStationList( sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    invalidList(listName);
  }

  // Returns whatever the matching copyEntity hook returns.
  protected final <E extends BusinessEntity> E copyEntity (E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("feederList".equals(listName)) {
      return copyEntity_feederList( original, newIdFields, newId, childDefinition);
    }
    if ("subStationList".equals(listName)) {
      return copyEntity_subStationList( original, newIdFields, newId, childDefinition);
    }
    invalidList(listName);
    // Reached only when invalidList returns instead of throwing for an unknown name.
    return null;
  }

  // Unlike the other dispatchers, it takes the list name from the ItemList itself, so a list built
  // under STRUCTURE.list_feederList.name reaches createList_feederList.
  protected final void createList (ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    if ("feederList".equals(listName)) {
      createList_feederList( itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    if ("subStationList".equals(listName)) {
      createList_subStationList( itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    invalidList(listName);
  }

  // Passes the query and the parent entity through to the per-list binding hook.
  protected final void bindListQuery (String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("feederList".equals(listName)) {
      bindListQuery_feederList( query, parentEntity);
      return;
    }
    if ("subStationList".equals(listName)) {
      bindListQuery_subStationList( query, parentEntity);
      return;
    }
    invalidList(listName);
  }
}
