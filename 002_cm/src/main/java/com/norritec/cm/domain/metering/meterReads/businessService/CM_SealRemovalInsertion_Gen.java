/*
 * Routes each per-list lifecycle callback of a query page maintenance to its own overridable hook
 * for one of two lists, LIST_METER_PHASE and LIST_NEW_SEALS, and declares the field keys of the
 * page and its lists. Each final router compares the list name against the two literals and
 * forwards its remaining arguments to the matching hook, and any other name goes to invalidList.
 * The hooks are empty by default, except the copy hooks, which delegate to privateCopyList and
 * privateCopyEntity. A subclass changes behaviour by overriding only the hooks it needs, while the
 * routing itself cannot be overridden.
 */
package com.norritec.cm.domain.metering.meterReads.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private and abstract, so only a subclass in this package can be instantiated; it
 * inherits the list lifecycle from QueryPageMaintenance, and every router here is final.
 */
abstract class CM_SealRemovalInsertion_Gen extends QueryPageMaintenance {
  protected final void afterPopulateElement(DataElement targetElement, String listName,
      BusinessEntity sourceEntity) {
    // The literal is the receiver of equals, so a null list name matches neither branch and
    // reaches invalidList instead of throwing; the same holds in every router below.
    if ("LIST_METER_PHASE".equals(listName)) {
      afterPopulateElement_LIST_METER_PHASE(targetElement, sourceEntity);
    } else if ("LIST_NEW_SEALS".equals(listName)) {
      afterPopulateElement_LIST_NEW_SEALS(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }

  protected final void beforeChangeElement(DataElement sourceElement, String listName,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
    // The hook gets both the changed transfer object and the original entity, so it sees the old
    // and new values side by side.
    if ("LIST_METER_PHASE".equals(listName)) {
      beforeChangeElement_LIST_METER_PHASE(sourceElement, changedDto, originalEntity);
    } else if ("LIST_NEW_SEALS".equals(listName)) {
      beforeChangeElement_LIST_NEW_SEALS(sourceElement, changedDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  protected final void beforeAddElement(DataElement sourceElement, String listName,
      DataTransferObject newDto) {
    if ("LIST_METER_PHASE".equals(listName)) {
      beforeAddElement_LIST_METER_PHASE(sourceElement, newDto);
    } else if ("LIST_NEW_SEALS".equals(listName)) {
      beforeAddElement_LIST_NEW_SEALS(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  protected final void afterChangeElement(DataElement sourceElement, String listName,
      BusinessEntity targetEntity) {
    // The change-and-add pairs are separate routers, so a hook for one list only ever sees its own
    // rows.
    if ("LIST_METER_PHASE".equals(listName)) {
      afterChangeElement_LIST_METER_PHASE(sourceElement, targetEntity);
    } else if ("LIST_NEW_SEALS".equals(listName)) {
      afterChangeElement_LIST_NEW_SEALS(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  protected final void afterAddElement(DataElement sourceElement, String listName,
      BusinessEntity targetEntity) {
    if ("LIST_METER_PHASE".equals(listName)) {
      afterAddElement_LIST_METER_PHASE(sourceElement, targetEntity);
    } else if ("LIST_NEW_SEALS".equals(listName)) {
      afterAddElement_LIST_NEW_SEALS(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
      EntityId targetId) {
    // Only the id of the row's entity is passed, not the entity, so a hook that needs the entity's
    // values must fetch it from that id.
    if ("LIST_METER_PHASE".equals(listName)) {
      aboutToDeleteElement_LIST_METER_PHASE(sourceElement, targetId);
    } else if ("LIST_NEW_SEALS".equals(listName)) {
      aboutToDeleteElement_LIST_NEW_SEALS(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    // The hook gets the built item list, the entity list it came from and that list's parent
    // entity.
    if ("LIST_METER_PHASE".equals(listName)) {
      afterPopulateList_LIST_METER_PHASE(targetList, sourceList, sourceListParent);
    } else if ("LIST_NEW_SEALS".equals(listName)) {
      afterPopulateList_LIST_NEW_SEALS(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Both default bind hooks leave the query untouched, so a list's query runs with no extra
   * parameters unless a subclass overrides its hook.
   */
  protected final void bindListQuery(String listName, BindableQuery query,
      BusinessEntity parentEntity) {
    if ("LIST_METER_PHASE".equals(listName)) {
      bindListQuery_LIST_METER_PHASE(query, parentEntity);
    } else if ("LIST_NEW_SEALS".equals(listName)) {
      bindListQuery_LIST_NEW_SEALS(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    // The map is called parentIdFields here but reaches the hook as newIdFields, unchanged.
    if ("LIST_METER_PHASE".equals(listName)) {
      copyList_LIST_METER_PHASE(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("LIST_NEW_SEALS".equals(listName)) {
      copyList_LIST_NEW_SEALS(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  protected final <E extends BusinessEntity> E copyEntity(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition,
      String listName) {
    if ("LIST_METER_PHASE".equals(listName)) {
      return copyEntity_LIST_METER_PHASE(original, newIdFields, newId, childDefinition);
    } else if ("LIST_NEW_SEALS".equals(listName)) {
      return copyEntity_LIST_NEW_SEALS(original, newIdFields, newId, childDefinition);
    } else {
      // For an unknown list the caller receives null if invalidList returns instead of throwing.
      invalidList(listName);
      return null;
    }
  }

  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    // Unlike the other routers this one has no per-list hook: every name, including the two lists
    // handled above, is sent to invalidList.
    invalidList(listName);
  }

  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
      ListLastInfo lastInfo) {
    // The list name is taken from the item list itself rather than passed in, unlike the other
    // routers.
    String listName = itemList.getName();

    if ("LIST_METER_PHASE".equals(listName)) {
      // Only the five-argument hook that takes lastInfo is called from here, so the deprecated
      // four-argument overloads below are never reached through this router.
      createList_LIST_METER_PHASE(itemList, sourceParentElement, sourceParentEntity, elementDef,
        lastInfo);
    } else if ("LIST_NEW_SEALS".equals(listName)) {
      createList_LIST_NEW_SEALS(itemList, sourceParentElement, sourceParentEntity, elementDef,
        lastInfo);
    } else {
      invalidList(listName);
    }
  }

  protected final void saveList(String listName, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
    if ("LIST_METER_PHASE".equals(listName)) {
      // The child element definition and the item list go to the hook together; both default save
      // hooks do nothing with them.
      saveList_LIST_METER_PHASE(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else if ("LIST_NEW_SEALS".equals(listName)) {
      saveList_LIST_NEW_SEALS(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Empty by default, like every LIST_METER_PHASE hook except the two copy hooks; an override runs
   * only for this list.
   */
  protected void afterPopulateList_LIST_METER_PHASE(ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  protected void copyList_LIST_METER_PHASE(BusinessEntity originalOwner,
      BusinessEntity newOwner, Map<String, Object> newIdFields, ListDefinition listDef) {
    // The default copy delegates to the inherited generic list copy, with the id fields of the new
    // owner.
    privateCopyList(originalOwner, newOwner, newIdFields, listDef);
  }

  protected void afterPopulateElement_LIST_METER_PHASE(DataElement targetElement,
      BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_LIST_METER_PHASE(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_LIST_METER_PHASE(DataElement sourceElement,
      DataTransferObject newDto) {
  }

  protected void afterChangeElement_LIST_METER_PHASE(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  protected void afterAddElement_LIST_METER_PHASE(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  protected <E extends BusinessEntity> E copyEntity_LIST_METER_PHASE(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    // The cast is unchecked and relies on privateCopyEntity returning an entity of the same type
    // as original.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_LIST_METER_PHASE(DataElement sourceElement,
      EntityId targetId) {
  }

  protected void bindListQuery_LIST_METER_PHASE(BindableQuery query, BusinessEntity parentEntity) {
  }

  protected void createList_LIST_METER_PHASE(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Final and empty, so a subclass cannot override it and the createList router never calls it;
   * building this list is done by overriding the five-argument overload above.
   */
  @Deprecated
  protected final void createList_LIST_METER_PHASE(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {
  }

  protected void saveList_LIST_METER_PHASE(DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
  }

  /**
   * Empty by default, like every LIST_NEW_SEALS hook except the two copy hooks; an override runs
   * only for this list.
   */
  protected void afterPopulateList_LIST_NEW_SEALS(ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  protected void copyList_LIST_NEW_SEALS(BusinessEntity originalOwner,
      BusinessEntity newOwner, Map<String, Object> newIdFields, ListDefinition listDef) {
    // Same delegation as the LIST_METER_PHASE copy, so both lists copy identically unless one is
    // overridden.
    privateCopyList(originalOwner, newOwner, newIdFields, listDef);
  }

  protected void afterPopulateElement_LIST_NEW_SEALS(DataElement targetElement,
      BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_LIST_NEW_SEALS(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_LIST_NEW_SEALS(DataElement sourceElement,
      DataTransferObject newDto) {
  }

  protected void afterChangeElement_LIST_NEW_SEALS(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  protected void afterAddElement_LIST_NEW_SEALS(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  protected <E extends BusinessEntity> E copyEntity_LIST_NEW_SEALS(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    // The same unchecked cast as for LIST_METER_PHASE.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_LIST_NEW_SEALS(DataElement sourceElement,
      EntityId targetId) {
  }

  protected void bindListQuery_LIST_NEW_SEALS(BindableQuery query, BusinessEntity parentEntity) {
  }

  protected void createList_LIST_NEW_SEALS(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Final and empty like its LIST_METER_PHASE counterpart, and likewise never called by the
   * createList router.
   */
  @Deprecated
  protected final void createList_LIST_NEW_SEALS(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {
  }

  protected void saveList_LIST_NEW_SEALS(DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
  }

  /**
   * No default values are declared for this page.
   */
  public static interface DEFAULTS {
  }

  /**
   * Keys of the root element; CASE_ID is declared here as a body field and again in HEADER as a
   * header field, so the same name is both an input key and a body key.
   */
  public static interface STRUCTURE {
    public static final StringField CASE_ID = new StringField("CASE_ID");

    public static final StringField ONLOADFLG = new StringField("ONLOADFLG");

    public static interface HEADER {
      public static final StringHeaderField CASE_ID = new StringHeaderField("CASE_ID");

    }

    /**
     * Columns of each LIST_METER_PHASE row; the name constant carries the same literal the routers
     * compare against, and ITEM_ID and REMOVAL_DT occur only in this list.
     */
    public static interface list_LIST_METER_PHASE {
      public static final ServiceListConstant name = new ServiceListConstant(
          "LIST_METER_PHASE");

      public static final StringField BADGE_NBR = new StringField("BADGE_NBR");

      public static final StringField DESCR = new StringField("DESCR");

      public static final DateField INSTALL_DT = new DateField("INSTALL_DT");

      public static final StringField ITEM_ID = new StringField("ITEM_ID");

      public static final StringField ITEM_TYPE_CD = new StringField("ITEM_TYPE_CD");

      public static final DateField REMOVAL_DT = new DateField("REMOVAL_DT");

    }

    /**
     * Columns of each LIST_NEW_SEALS row; it shares BADGE_NBR, DESCR, INSTALL_DT and ITEM_TYPE_CD
     * with LIST_METER_PHASE and adds seal type, meter type and mandatory-or-optional keys.
     */
    public static interface list_LIST_NEW_SEALS {
      public static final ServiceListConstant name = new ServiceListConstant(
          "LIST_NEW_SEALS");

      public static final StringField BADGE_NBR = new StringField("BADGE_NBR");

      public static final StringField DESCR = new StringField("DESCR");

      public static final DateField INSTALL_DT = new DateField("INSTALL_DT");

      public static final StringField ITEM_TYPE_CD = new StringField("ITEM_TYPE_CD");

      public static final StringField MANDATORY_OPTIONAL = new StringField("MANDATORY_OPTIONAL");

      public static final StringField MTR_TYPE_CD = new StringField("MTR_TYPE_CD");

      /**
       * The only integer-typed column in either list.
       */
      public static final BigIntegerField NUMBER_CHAR_VAL = new BigIntegerField("NUMBER_CHAR_VAL");

      public static final StringField SEAL_TYPE_CD = new StringField("SEAL_TYPE_CD");

    }

  }
}
