/*
 * Holds the generated base for a query page that exposes a header of case fields and one child
 * list, USEREMAILIDLIST, of email id rows. The header holds a case id, five pairs of hour counts
 * and user groups, and two status fields. The framework calls the final list callbacks with a list
 * name. Each callback passes the USEREMAILIDLIST name to a matching _USEREMAILIDLIST hook and
 * sends any other name to invalidList. The hooks do nothing by default, except the copy hooks,
 * which delegate to the framework's private copy helpers, so subclasses add behaviour by
 * overriding only the hooks they need.
 */
package com.norritec.cm.domain.ccc.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Subclasses cannot override the dispatching methods because they are final, so list-specific
 * behaviour must go into the protected _USEREMAILIDLIST hooks further down.
 */
abstract class CmCheckTimelinesandGetEmailIds_Gen extends QueryPageMaintenance {

  /**
   * Names the page's fields as typed constants, so code reads and writes values through these
   * objects and not through raw strings.
   */
  public static interface STRUCTURE {
    //Header Fields for the Query Ref ListOutput for the Page
    public static interface HEADER {
      public static final StringHeaderField CASE_ID = new StringHeaderField("CASE_ID");

      /**
       * Levels 1 to 5 each pair a BigInteger hour count (NO_HOURS_LEVELn) with a string user group
       * (USER_GROUP_LVLn), and the pairs differ only in their level number.
       */
      public static final BigIntegerHeaderField NO_HOURS_LEVEL1 = new BigIntegerHeaderField("NO_HOURS_LEVEL1");

      public static final StringHeaderField USER_GROUP_LVL1 = new StringHeaderField("USER_GROUP_LVL1");

      public static final BigIntegerHeaderField NO_HOURS_LEVEL2 = new BigIntegerHeaderField("NO_HOURS_LEVEL2");

      public static final StringHeaderField USER_GROUP_LVL2 = new StringHeaderField("USER_GROUP_LVL2");

      public static final BigIntegerHeaderField NO_HOURS_LEVEL3 = new BigIntegerHeaderField("NO_HOURS_LEVEL3");

      public static final StringHeaderField USER_GROUP_LVL3 = new StringHeaderField("USER_GROUP_LVL3");

      public static final BigIntegerHeaderField NO_HOURS_LEVEL4 = new BigIntegerHeaderField("NO_HOURS_LEVEL4");

      public static final StringHeaderField USER_GROUP_LVL4 = new StringHeaderField("USER_GROUP_LVL4");

      public static final BigIntegerHeaderField NO_HOURS_LEVEL5 = new BigIntegerHeaderField("NO_HOURS_LEVEL5");

      public static final StringHeaderField USER_GROUP_LVL5 = new StringHeaderField("USER_GROUP_LVL5");

      public static final StringHeaderField CASE_STATUS_R = new StringHeaderField("CASE_STATUS_R");

      public static final StringHeaderField CASE_STATUS_A = new StringHeaderField("CASE_STATUS_A");
    }

    //Constants for the Data Elements for list USER EMAIL LIST
    public static interface list_USEREMAILIDLIST {
      /**
       * This list name must match the "USEREMAILIDLIST" literal tested in every dispatcher below,
       * or no callback for this list would reach its hook.
       */
      public static final ServiceListConstant name = new ServiceListConstant("USEREMAILIDLIST");

      //Constants for Field - Email Id
      public static final StringField EMAILID = new StringField("EMAILID");
    }
  }

  /**
   * Declares no default values for this page.
   */
  public static interface DEFAULTS {
  }

  /**
   * Putting the literal first in the equals call means a null listName evaluates to false and goes
   * to invalidList rather than throwing a NullPointerException, and the match is case-sensitive.
   * The dispatchers below follow the same pattern.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName,
      BusinessEntity sourceEntity) {
    if ("USEREMAILIDLIST".equals(listName)) {
      afterPopulateElement_USEREMAILIDLIST(targetElement, sourceEntity);
    } else
      invalidList(listName);
  }

  protected final void beforeChangeElement(DataElement element, String listName,
      DataTransferObject dto, BusinessEntity sourceEntity) {
    if ("USEREMAILIDLIST".equals(listName)) {
      beforeChangeElement_USEREMAILIDLIST(element, dto, sourceEntity);
    } else
      invalidList(listName);
  }

  protected final void beforeAddElement(DataElement sourceElement, String listName,
      DataTransferObject transferData) {
    if ("USEREMAILIDLIST".equals(listName)) {
      beforeAddElement_USEREMAILIDLIST(sourceElement, transferData);
    } else
      invalidList(listName);
  }

  protected final void afterChangeElement(DataElement element, String listName,
      BusinessEntity targetEntity) {
    if ("USEREMAILIDLIST".equals(listName)) {
      afterChangeElement_USEREMAILIDLIST(element, targetEntity);
    } else
      invalidList(listName);
  }

  protected final void afterAddElement(DataElement sourceElement, String listName,
      BusinessEntity targetEntity) {
    if ("USEREMAILIDLIST".equals(listName)) {
      afterAddElement_USEREMAILIDLIST(sourceElement, targetEntity);
    } else
      invalidList(listName);
  }

  protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
      EntityId deleteId) {
    if ("USEREMAILIDLIST".equals(listName)) {
      aboutToDeleteElement_USEREMAILIDLIST(sourceElement, deleteId);
    } else
      invalidList(listName);
  }

  /**
   * Override to populate list
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList simpleEntityList, BusinessEntity sourceEntity) {
    if ("USEREMAILIDLIST".equals(listName)) {
      afterPopulateList_USEREMAILIDLIST(targetList, simpleEntityList, sourceEntity);
    } else
      invalidList(listName);
  }

  /**
   * Override to bind the call to the list query
   */
  protected final void bindListQuery(String listName, BindableQuery boundQuery,
      BusinessEntity sourceEntity) {
    if ("USEREMAILIDLIST".equals(listName)) {
      bindListQuery_USEREMAILIDLIST(boundQuery, sourceEntity);
    } else
      invalidList(listName);
  }

  /**
   * Override to copy list
   */
  protected final void copyList(BusinessEntity mainEntity, BusinessEntity copiedEntity,
      Map<String, Object> superClassIdFields, ListDefinition list, String listName) {
    if ("USEREMAILIDLIST".equals(listName)) {
      copyList_USEREMAILIDLIST(mainEntity, copiedEntity, superClassIdFields, list);
    } else
      invalidList(listName);
  }

  /**
   * Override to copy entity
   */
  protected final <E extends BusinessEntity> E copyEntity(E original,
      Map<String, Object> superClassIdFields, EntityId<E> newEntityId,
      DataElementDefinition recordDef, String listName) {
    // This is the only dispatcher with a return value, and the branch returns whatever the
    // overridable copy hook produces.
    if ("USEREMAILIDLIST".equals(listName)) {
      return copyEntity_USEREMAILIDLIST(original, superClassIdFields, newEntityId, recordDef);
    } else {
      invalidList(listName);
    }
    // Reached only after invalidList for an unknown name, so if invalidList returns normally, the
    // caller gets null instead of a copy.
    return null;
  }

  /**
   * Unlike the other dispatchers, this one has no branch for USEREMAILIDLIST, so every list name,
   * including that one, is passed to invalidList.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> WORKING_STORAGE,
      SimpleEntityList simpleEntityList, BusinessEntity sourceEntity) {
    invalidList(listName);
  }

  /**
   * Override to handle list data
   */
  protected final void createList(ItemList<DataElement> dataElementList, DataElement sourceElement,
      BusinessEntity sourceEntity, DataElementDefinition recordDef, ListLastInfo lastInfo) {
    // The name is taken from the list object itself, because this callback gets no separate
    // listName argument.
    final String listName = dataElementList.getName();
    if ("USEREMAILIDLIST".equals(listName)) {
      // This calls the five-argument overload that takes lastInfo. The four-argument variant is
      // final, empty and never called here, so overriding the five-argument one is the only way to
      // handle list creation.
      createList_USEREMAILIDLIST(dataElementList, sourceElement, sourceEntity, recordDef, lastInfo);
    } else
      invalidList(listName);
  }

  protected final void saveList(String listName, DataElement listElement, BusinessEntity entity,
      DataElementDefinition recordDefinition, ItemList<DataElement> dataElementTreeList) {
    if ("USEREMAILIDLIST".equals(listName)) {
      saveList_USEREMAILIDLIST(listElement, entity, recordDefinition, dataElementTreeList);
    } else
      invalidList(listName);
  }

  /**
   * Override to populate list
   */
  protected void afterPopulateList_USEREMAILIDLIST(ItemList<DataElement> dataElementList,
      SimpleEntityList simpleEntityList, BusinessEntity sourceEntity) {
  }

  /**
   * Default implementation.  Override to customize.
   */
  protected void copyList_USEREMAILIDLIST(BusinessEntity mainEntity, BusinessEntity copiedEntity,
      Map<String, Object> superClassIdFields, ListDefinition list) {
    // Default copying uses the framework's privateCopyList, and an override replaces it completely
    // unless it calls this method through super.
    privateCopyList(mainEntity, copiedEntity, superClassIdFields, list);
  }

  /**
   * Override to populate data
   */
  protected void afterPopulateElement_USEREMAILIDLIST(DataElement dataElement,
      BusinessEntity sourceEntity) {
  }

  /**
   * Override to validate data being changed
   */
  protected void beforeChangeElement_USEREMAILIDLIST(DataElement dataElement,
      DataTransferObject dto, BusinessEntity sourceEntity) {
  }

  /**
   * Override to validate list data
   */
  protected void beforeAddElement_USEREMAILIDLIST(DataElement dataElement,
      DataTransferObject dto) {
  }

  /**
   * Override to process list data after change
   */
  protected void afterChangeElement_USEREMAILIDLIST(DataElement dataElement,
      BusinessEntity targetEntity) {
  }

  /**
   * Override to process list data after add
   */
  protected void afterAddElement_USEREMAILIDLIST(DataElement dataElement,
      BusinessEntity targetEntity) {
  }

  /**
   * Override to copy entity
   */
  protected <E extends BusinessEntity> E copyEntity_USEREMAILIDLIST(E original,
      Map<String, Object> superClassIdFields, EntityId<E> newEntityId,
      DataElementDefinition recordDef) {
    // The cast to E is unchecked, so a copy of the wrong runtime type would fail only where the
    // caller uses the result as E.
    return (E) privateCopyEntity(original, superClassIdFields, newEntityId, recordDef);
  }

  /**
   * Override to process list data before delete
   */
  protected void aboutToDeleteElement_USEREMAILIDLIST(DataElement dataElement, EntityId deleteId) {
  }

  /**
   * Override to bind the call to the list query
   */
  protected void bindListQuery_USEREMAILIDLIST(BindableQuery boundQuery,
      BusinessEntity sourceEntity) {
  }

  /**
   * Override to handle list data
   */
  @Deprecated // Future access should be made to the method with extra parameter - lastInfo
  protected final void createList_USEREMAILIDLIST(ItemList<DataElement> dataElementList,
      DataElement sourceElement, BusinessEntity sourceEntity, DataElementDefinition recordDef) {
  }

  /**
   * Override to handle list data
   */
  protected void createList_USEREMAILIDLIST(ItemList<DataElement> dataElementList,
      DataElement sourceElement, BusinessEntity sourceEntity, DataElementDefinition recordDef,
      ListLastInfo lastInfo) {
  }

  /**
   * Override to save list
   */
  protected void saveList_USEREMAILIDLIST(DataElement listElement, BusinessEntity entity,
      DataElementDefinition baseDef, ItemList<DataElement> dataElementTreeList) {
  }
}
