/*
 * Declares the field-name constants for a query service and routes each list callback from
 * QueryPageMaintenance to a hook for the GEOINFO list. The response has root-level string fields,
 * an ACCT_ID header field and one list, GEOINFO, with its own two fields. Each final override
 * compares the incoming list name with the literal "GEOINFO" and calls the matching protected
 * hook. Any other name is passed to invalidList. Subclasses change behaviour only by overriding
 * the hooks. Most hooks are empty, and the two copy hooks fall back to the base class's private
 * copy routines.
 */
package com.norritec.cm.domain.interfaces.consumerInfo;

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
 * The class is abstract and its dispatchers are final, so a subclass can override the per-list
 * hooks but cannot change how list names are routed.
 */
@SuppressWarnings("ALL")
abstract class CmGetConsumerAdminHeirarchy_Gen extends QueryPageMaintenance {

  /**
   * Structure constants for this service
   */
  public static interface STRUCTURE {

    /**
     * Each constant wraps the literal element name that keys a root-level value in the response
     * DataElement, so the string must match the service's element definition exactly.
     */
    public static final StringField ACCTID_LG = new StringField("ACCTID_LG");

    public static final StringField CIRCLE_CD = new StringField("CIRCLE_CD");

    public static final StringField CIRCLE_NAME = new StringField("CIRCLE_NAME");

    public static final StringField CIS_DIVISION = new StringField("CIS_DIVISION");

    public static final StringField DIVISION_CD = new StringField("DIVISION_CD");

    public static final StringField DIV_NAME = new StringField("DIV_NAME");

    public static final StringField ENTITY_NAME = new StringField("ENTITY_NAME");

    public static final StringField SDO_NAME = new StringField("SDO_NAME");

    public static final StringField SUBDIVISION_CD = new StringField("SUBDIVISION_CD");

    public static final StringField ZN_CD = new StringField("ZN_CD");

    public static final StringField ZONE_NAME = new StringField("ZONE_NAME");

    public static interface HEADER {

      /**
       * The account id comes in the page header, not the body, so callers read it through this
       * header field.
       */
      public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
    }

    /**
     * Name constants for lists within this service
     */
    public static interface list_GEOINFO {

      /**
       * This name matches the "GEOINFO" literal tested in every dispatcher below; if the two ever
       * differ, every callback for the list falls through to invalidList.
       */
      public static final ServiceListConstant name = new ServiceListConstant("GEOINFO");

      /**
       * These field keys apply to each row of the GEOINFO list, not to the root element.
       */
      public static final StringField GEO_TYPE_CD = new StringField("GEO_TYPE_CD");

      public static final StringField GEO_TYP_VAL_LBL = new StringField("GEO_TYP_VAL_LBL");
    }
  }

  /**
   * No default values are defined for this service.
   */
  public static interface DEFAULTS {
  }

  /**
   * This runs after each GEOINFO row is filled from its source entity. Like every dispatcher here,
   * it rejects unknown list names through invalidList instead of ignoring them.
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("GEOINFO".equals(listName)) {
      this.afterPopulateElement_GEOINFO(targetElement, sourceEntity);
    } else {
      this.invalidList(listName);
    }
  }

  /**
   * This runs before a changed row is applied, so the hook can inspect both the incoming DTO and
   * the entity as it was.
   */
  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
      BusinessEntity originalEntity) {
    if ("GEOINFO".equals(listName)) {
      this.beforeChangeElement_GEOINFO(element, sourceDto, originalEntity);
    } else {
      this.invalidList(listName);
    }
  }

  /**
   * This is the pre-insert counterpart of beforeChangeElement; it receives the DTO that is about
   * to be added.
   */
  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("GEOINFO".equals(listName)) {
      this.beforeAddElement_GEOINFO(sourceElement, newDto);
    } else {
      this.invalidList(listName);
    }
  }

  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("GEOINFO".equals(listName)) {
      this.afterChangeElement_GEOINFO(element, entity);
    } else {
      this.invalidList(listName);
    }
  }

  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("GEOINFO".equals(listName)) {
      this.afterAddElement_GEOINFO(sourceElement, targetEntity);
    } else {
      this.invalidList(listName);
    }
  }

  /**
   * The row's target id is passed before deletion so that the hook can act while the entity still
   * exists.
   */
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("GEOINFO".equals(listName)) {
      this.aboutToDeleteElement_GEOINFO(sourceElement, targetId);
    } else {
      this.invalidList(listName);
    }
  }

  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    if ("GEOINFO".equals(listName)) {
      this.afterPopulateList_GEOINFO(targetList, sourceList, sourceListParent);
    } else {
      this.invalidList(listName);
    }
  }

  /**
   * This lets the GEOINFO hook bind parameters on the query that loads the list for a parent
   * entity.
   */
  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("GEOINFO".equals(listName)) {
      this.bindListQuery_GEOINFO(query, parentEntity);
    } else {
      this.invalidList(listName);
    }
  }

  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("GEOINFO".equals(listName)) {
      this.copyList_GEOINFO(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      this.invalidList(listName);
    }
  }

  /**
   * This is the only dispatcher that returns a value. For an unknown list name it calls
   * invalidList and then returns null if invalidList returns normally.
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("GEOINFO".equals(listName)) {
      return this.copyEntity_GEOINFO(original, newIdFields, newId, childDefinition);
    } else {
      this.invalidList(listName);
      return null;
    }
  }

  /**
   * Unlike the other dispatchers, this one has no GEOINFO branch, so every list name, GEOINFO
   * included, is handed to invalidList.
   */
  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    this.invalidList(listName);
  }

  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // The list name is read from the ItemList itself rather than passed in, so an unnamed or
    // renamed list changes the branch taken.
    String listName = itemList.getName();
    if ("GEOINFO".equals(listName)) {
      this.createList_GEOINFO(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      this.invalidList(listName);
    }
  }

  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("GEOINFO".equals(listName)) {
      this.saveList_GEOINFO(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      this.invalidList(listName);
    }
  }

  /**
   * The GEOINFO hooks that follow are empty by default, so a subclass that overrides none of them
   * gets pass-through behaviour for the list.
   */
  protected void afterPopulateList_GEOINFO(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * By default, copying delegates to the base class's privateCopyList, keeping the standard copy
   * unless a subclass overrides this hook.
   */
  @SuppressWarnings("unused")
  protected void copyList_GEOINFO(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    CmGetConsumerAdminHeirarchy_Gen.this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_GEOINFO(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_GEOINFO(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_GEOINFO(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_GEOINFO(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_GEOINFO(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected <E extends BusinessEntity> E copyEntity_GEOINFO(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
    // privateCopyEntity's result is cast to E without a check, so a subclass override must return
    // an entity of the same type as the original.
    return (E) CmGetConsumerAdminHeirarchy_Gen.this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_GEOINFO(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_GEOINFO(BindableQuery query, BusinessEntity parentEntity) {
  }

  protected void createList_GEOINFO(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * This method is now deprecated.
   *
   * @see #createList_GEOINFO(ItemList, com.norritec.base.api.service.DataElement, BusinessEntity, DataElementDefinition, ListLastInfo)
   */
  @Deprecated
  protected final void createList_GEOINFO(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * The default save does nothing for GEOINFO rows; any persistence of the list has to come from
   * an override.
   */
  protected void saveList_GEOINFO(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }
}
