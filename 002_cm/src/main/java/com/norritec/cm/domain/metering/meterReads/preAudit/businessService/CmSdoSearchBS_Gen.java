/*
 * Declares the field and list names used by the SDO search page and routes each list-maintenance
 * callback from QueryPageMaintenance to a hook for one list. A dispatcher compares the list name
 * with GRP_CD_LIST or SDO_LIST and calls the matching hook; any other name goes to invalidList.
 * The per-list hooks can be overridden and do nothing by default, except the copy hooks, which
 * pass through to privateCopyList and privateCopyEntity. Because the dispatchers are final, a
 * subclass changes behaviour for one list only by overriding that list's hook.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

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
 * The class is package-private and abstract, so it is used only through a subclass in this
 * package, such as CmSdoSearchBS.
 */
abstract class CmSdoSearchBS_Gen extends QueryPageMaintenance {

  /**
   * Names are grouped by scope: top-level fields, header fields read from the page header, and one
   * nested interface per list holding the list's name and its row fields.
   */
  public static interface STRUCTURE {
    /**
     * These top-level constants share names with the header and SDO_LIST fields but are separate
     * objects. CmSdoSearchBS reads through HEADER and writes through list_SDO_LIST.
     */
    public static final StringField ADDRESS1 = new StringField("ADDRESS1");
    public static final StringField SP_ID = new StringField("SP_ID");

    /**
     * Page header fields; CmSdoSearchBS reads SP_ID and ADDRESS1 from here to choose its search
     * path.
     */
    public static interface HEADER {
      public static final StringHeaderField GRP_CD = new StringHeaderField("GRP_CD");
      public static final StringHeaderField SPIDFLGVAL = new StringHeaderField("SPIDFLGVAL");
      public static final StringHeaderField SP_ID = new StringHeaderField("SP_ID");
      public static final StringHeaderField ADDRESS1 = new StringHeaderField("ADDRESS1");
    }

    /**
     * name is the value the dispatchers compare against, and each row of this list holds a single
     * GRP_CD value.
     */
    public static interface list_GRP_CD_LIST {
      public static final ServiceListConstant name = new ServiceListConstant("GRP_CD_LIST");
      public static final StringField GRP_CD = new StringField("GRP_CD");
    }

    /**
     * Each SDO_LIST row holds SP_ID, ADDRESS1 and SP_IDB; CmSdoSearchBS puts the same id in both
     * SP_ID and SP_IDB.
     */
    public static interface list_SDO_LIST {
      public static final ServiceListConstant name = new ServiceListConstant("SDO_LIST");
      public static final StringField ADDRESS1 = new StringField("ADDRESS1");
      public static final StringField SP_ID = new StringField("SP_ID");
      public static final StringField SP_IDB = new StringField("SP_IDB");
    }
  }

  /**
   * Declares no default values.
   */
  public static interface DEFAULTS {
  }

  /**
   * The string constant sits on the left of equals, so a null listName falls through to
   * invalidList instead of throwing. Every dispatcher below uses this same test.
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("GRP_CD_LIST".equals(listName)) {
      this.afterPopulateElement_GRP_CD_LIST(targetElement, sourceEntity);
    } else if ("SDO_LIST".equals(listName)) {
      this.afterPopulateElement_SDO_LIST(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Routes the pre-change callback for an existing row to the hook for the named list.
   */
  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("GRP_CD_LIST".equals(listName)) {
      this.beforeChangeElement_GRP_CD_LIST(element, sourceDto, originalEntity);
    } else if ("SDO_LIST".equals(listName)) {
      this.beforeChangeElement_SDO_LIST(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Routes the pre-add callback for a new row to the hook for the named list.
   */
  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("GRP_CD_LIST".equals(listName)) {
      this.beforeAddElement_GRP_CD_LIST(sourceElement, newDto);
    } else if ("SDO_LIST".equals(listName)) {
      this.beforeAddElement_SDO_LIST(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Routes the post-change callback, with the changed entity, to the hook for the named list.
   */
  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("GRP_CD_LIST".equals(listName)) {
      this.afterChangeElement_GRP_CD_LIST(element, entity);
    } else if ("SDO_LIST".equals(listName)) {
      this.afterChangeElement_SDO_LIST(element, entity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Routes the post-add callback, with the newly added entity, to the hook for the named list.
   */
  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("GRP_CD_LIST".equals(listName)) {
      this.afterAddElement_GRP_CD_LIST(sourceElement, targetEntity);
    } else if ("SDO_LIST".equals(listName)) {
      this.afterAddElement_SDO_LIST(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Routes the pre-delete callback, with the target id, to the hook for the named list.
   */
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("GRP_CD_LIST".equals(listName)) {
      this.aboutToDeleteElement_GRP_CD_LIST(sourceElement, targetId);
    } else if ("SDO_LIST".equals(listName)) {
      this.aboutToDeleteElement_SDO_LIST(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Routes the callback that follows filling a whole list from its source entities.
   */
  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("GRP_CD_LIST".equals(listName)) {
      this.afterPopulateList_GRP_CD_LIST(targetList, sourceList, sourceListParent);
    } else if ("SDO_LIST".equals(listName)) {
      this.afterPopulateList_SDO_LIST(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Lets the hook for the named list bind extra values on the list query; by default neither list
   * binds anything.
   */
  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("GRP_CD_LIST".equals(listName)) {
      this.bindListQuery_GRP_CD_LIST(query, parentEntity);
    } else if ("SDO_LIST".equals(listName)) {
      this.bindListQuery_SDO_LIST(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Both known lists copy through privateCopyList unless a subclass overrides their copy hook.
   */
  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("GRP_CD_LIST".equals(listName)) {
      this.copyList_GRP_CD_LIST(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("SDO_LIST".equals(listName)) {
      this.copyList_SDO_LIST(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  /**
   * For a known list, returns whatever that list's copy hook returns.
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("GRP_CD_LIST".equals(listName)) {
      return this.copyEntity_GRP_CD_LIST(original, newIdFields, newId, childDefinition);
    } else if ("SDO_LIST".equals(listName)) {
      return this.copyEntity_SDO_LIST(original, newIdFields, newId, childDefinition);
    } else {
      invalidList(listName);
    }
    // Reached only when invalidList returns normally for an unknown name; the caller then receives
    // null.
    return null;
  }

  /**
   * This dispatcher has no per-list hook, so every call reports invalidList whatever the list name
   * is, including GRP_CD_LIST and SDO_LIST.
   */
  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    invalidList(listName);
  }

  /**
   * Unlike the other dispatchers, this one takes the list name from the item list itself rather
   * than from a parameter.
   */
  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    if ("GRP_CD_LIST".equals(listName)) {
      this.createList_GRP_CD_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else if ("SDO_LIST".equals(listName)) {
      this.createList_SDO_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("GRP_CD_LIST".equals(listName)) {
      this.saveList_GRP_CD_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else if ("SDO_LIST".equals(listName)) {
      this.saveList_SDO_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }

  /**
   * The hooks from here on receive the dispatcher's arguments minus the list name. Those for
   * GRP_CD_LIST come first, then those for SDO_LIST.
   */
  protected void afterPopulateList_GRP_CD_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  /**
   * The default copy of a GRP_CD_LIST list goes straight to privateCopyList with the same
   * arguments.
   */
  protected void copyList_GRP_CD_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_GRP_CD_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_GRP_CD_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_GRP_CD_LIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_GRP_CD_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_GRP_CD_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * The result of privateCopyEntity is cast to the caller's type E, which the annotation marks as
   * unchecked.
   */
  @SuppressWarnings("unchecked")
  protected <E extends BusinessEntity> E copyEntity_GRP_CD_LIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_GRP_CD_LIST(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_GRP_CD_LIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * The createList dispatcher calls this five-argument form, which receives the ListLastInfo.
   */
  protected void createList_GRP_CD_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * This four-argument overload is final and empty, so overriding it cannot change what createList
   * does; only the five-argument hook above is called.
   */
  @Deprecated
  protected final void createList_GRP_CD_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  protected void saveList_GRP_CD_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * The SDO_LIST hooks mirror the GRP_CD_LIST hooks one for one and have the same defaults.
   */
  protected void afterPopulateList_SDO_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  /**
   * The default copy of an SDO_LIST list goes straight to privateCopyList with the same arguments.
   */
  protected void copyList_SDO_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_SDO_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_SDO_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_SDO_LIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_SDO_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_SDO_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * As with GRP_CD_LIST, the privateCopyEntity result is cast to E without a check.
   */
  @SuppressWarnings("unchecked")
  protected <E extends BusinessEntity> E copyEntity_SDO_LIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_SDO_LIST(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_SDO_LIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  protected void createList_SDO_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Like the GRP_CD_LIST overload, this one is final and empty and is never called by the
   * createList dispatcher.
   */
  @Deprecated
  protected final void createList_SDO_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * Called by saveList for SDO_LIST and empty by default, so saving this list changes nothing
   * unless a subclass overrides it.
   */
  protected void saveList_SDO_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }
}
