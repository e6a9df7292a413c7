package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Base for a query page maintenance with one list, FA_CHAR_VAL_LIST. Each final dispatcher below
 * routes a framework list callback by list name to a protected per-list hook that subclasses
 * override.
 */
abstract class CmFetchFACharValueService_Gen extends QueryPageMaintenance {

  /**
   * Field constants for the header and the list rows. Each constant wraps its element name as a
   * string, so these strings and the element names must stay equal.
   */
  public interface STRUCTURE {

    interface HEADER {

      /**
       * Header fields of the page. They are plain strings here; nothing in this class reads them.
       */
      public final static StringHeaderField MTR_ID = new StringHeaderField("MTR_ID");

      public final static StringHeaderField FA_TYPE_CD =
        new StringHeaderField("FA_TYPE_CD");

      public final static StringHeaderField MTR_CONFIG_TY_CD =
        new StringHeaderField("MTR_CONFIG_TY_CD");
    }

    /**
     * Columns of one FA_CHAR_VAL_LIST row. SEQ_NUM is the only numeric column; all others are
     * strings.
     */
    interface list_FA_CHAR_VAL_LIST {

      /**
       * This name must equal the "FA_CHAR_VAL_LIST" literal tested in every dispatcher below. If
       * one side is renamed alone, every callback for the list goes to invalidList.
       */
      public final static ServiceListConstant name =
        new ServiceListConstant("FA_CHAR_VAL_LIST");

      public final static StringField CHAR_TYPE_CD =
        new StringField("CHAR_TYPE_CD");

      public final static StringField CHAR_TYPE_LBL =
        new StringField("CHAR_TYPE_LBL");

      public final static StringField CHAR_VAL = new StringField("CHAR_VAL");

      public final static StringField DESCR = new StringField("DESCR");

      public final static BigIntegerField SEQ_NUM =
        new BigIntegerField("SEQ_NUM");
    }
  }

  /**
   * No default values are declared for this service.
   */
  public interface DEFAULTS {
  }

  /**
   * Runs afterPopulateList for FA_CHAR_VAL_LIST; any other list name is invalid.
   * @param listName - The name of the list to populate
   * @param targetList - The list being populated
   * @param sourceList - A list of entities that the target list should be populated against
   * @param sourceListParent - The entity that contains the sourceList
   */
  protected final void afterPopulateList(String listName,
      ItemList<com.norritec.base.api.service.DataElement> targetList,
      com.norritec.base.api.SimpleEntityList sourceList,
      com.norritec.base.api.BusinessEntity sourceListParent) {
    // The literal is on the left of equals, so a null listName goes to invalidList instead of
    // throwing NullPointerException. The same pattern is used in every dispatcher below.
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      afterPopulateList_FA_CHAR_VAL_LIST(targetList, sourceList,
        sourceListParent);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs copyList for FA_CHAR_VAL_LIST; any other list name is invalid.
   * @param originalOwner
   * @param newOwner
   * @param parentIdFields
   * @param listDef
   * @param listName
   */
  protected final void copyList(com.norritec.base.api.BusinessEntity originalOwner,
      com.norritec.base.api.BusinessEntity newOwner,
      java.util.Map<String, Object> parentIdFields,
      com.norritec.shared.environ.ListDefinition listDef, String listName) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      copyList_FA_CHAR_VAL_LIST(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs afterPopulateElement for FA_CHAR_VAL_LIST; any other list name is invalid.
   * @param targetElement - The element being populated
   * @param listName - The name of the list the targetElement is being added to
   * @param sourceEntity - The source entity for this element
   */
  protected final void afterPopulateElement(
      com.norritec.base.api.service.DataElement targetElement, String listName,
      com.norritec.base.api.BusinessEntity sourceEntity) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      afterPopulateElement_FA_CHAR_VAL_LIST(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs beforeChangeElement for FA_CHAR_VAL_LIST; any other list name is invalid.
   * @param element - The changed element
   * @param listName - The name of the list containing the element
   * @param sourceDto - The source Dto for the element
   * @param originalEntity - The original entity for this element
   */
  protected final void beforeChangeElement(
      com.norritec.base.api.service.DataElement element, String listName,
      com.norritec.base.api.DataTransferObject sourceDto,
      com.norritec.base.api.BusinessEntity originalEntity) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      beforeChangeElement_FA_CHAR_VAL_LIST(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs beforeAddElement for FA_CHAR_VAL_LIST; any other list name is invalid.
   * @param sourceElement - The added element
   * @param listName - The name of the list containing the element
   * @param newDto - The new Dto for the element
   */
  protected final void beforeAddElement(
      com.norritec.base.api.service.DataElement sourceElement, String listName,
      com.norritec.base.api.DataTransferObject newDto) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      beforeAddElement_FA_CHAR_VAL_LIST(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs afterAddElement for FA_CHAR_VAL_LIST; any other list name is invalid.
   * @param sourceElement - The added element
   * @param listName - The name of the list containing the element
   * @param targetEntity - The entity created for the element
   */
  protected final void afterAddElement(
      com.norritec.base.api.service.DataElement sourceElement, String listName,
      com.norritec.base.api.BusinessEntity targetEntity) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      afterAddElement_FA_CHAR_VAL_LIST(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }

  }

  /**
   * Runs afterChangeElement for FA_CHAR_VAL_LIST; any other list name is invalid.
   * @param element - The changed element
   * @param listName - The name of the list containing the element
   * @param entity - The entity for this element
   */
  protected final void afterChangeElement(
      com.norritec.base.api.service.DataElement element, String listName,
      com.norritec.base.api.BusinessEntity entity) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      afterChangeElement_FA_CHAR_VAL_LIST(element, entity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs aboutToDeleteElement for FA_CHAR_VAL_LIST; any other list name is invalid.
   * @param sourceElement - The element being deleted
   * @param listName - The name of the list containing the element
   * @param targetId - The id of the element
   */
  protected final void aboutToDeleteElement(
      com.norritec.base.api.service.DataElement sourceElement, String listName,
      com.norritec.base.api.datatypes.EntityId targetId) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      aboutToDeleteElement_FA_CHAR_VAL_LIST(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs bindListQuery for FA_CHAR_VAL_LIST; any other list name is invalid.
   * @param listName - The name of the list being queried
   * @param query - The list query to bind
   * @param parentEntity - The parent entity of the list
   */
  protected final void bindListQuery(String listName, BindableQuery query,
      BusinessEntity parentEntity) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      bindListQuery_FA_CHAR_VAL_LIST(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs copyEntity for FA_CHAR_VAL_LIST; any other list name is invalid.
   * @param original - The original entity
   * @param newIdFields - The new ID fields
   * @param newId - The new ID
   * @param childDefinition - The element definition for the list
   * @param listName - The name of the list containing the element
   */
  protected final <E extends com.norritec.base.api.BusinessEntity> E  copyEntity(
      E original, java.util.Map<String, Object> newIdFields,
      com.norritec.base.api.datatypes.EntityId<E> newId,
      com.norritec.shared.environ.DataElementDefinition childDefinition,
      String listName) {
    // If invalidList returns instead of throwing, the caller receives null.
    E toReturn;
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      toReturn =
          copyEntity_FA_CHAR_VAL_LIST(original, newIdFields, newId, childDefinition);
    } else {
      invalidList(listName);
      return null;
    }
    return toReturn;
  }

  /**
   * Runs saveList for FA_CHAR_VAL_LIST; any other list name is invalid.
   * @param listName - The name of the list to save
   * @param sourceParentElement - The parent element of the list
   * @param sourceParentEntity - The parent entity of the list
   * @param childElementDef - The element definition for the list
   * @param theList - The list to save
   */
  protected final void saveList(String listName,
      com.norritec.base.api.service.DataElement sourceParentElement,
      com.norritec.base.api.BusinessEntity sourceParentEntity,
      com.norritec.shared.environ.DataElementDefinition childElementDef,
      ItemList<com.norritec.base.api.service.DataElement> theList) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      saveList_FA_CHAR_VAL_LIST(sourceParentElement, sourceParentEntity,
        childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }

  /**
   * No list of this service has an afterSaveList step; every list name is invalid.
   */
  protected final void afterSaveList(String listName,
      com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList,
      com.norritec.base.api.SimpleEntityList entityList,
      com.norritec.base.api.BusinessEntity parentEntity) {
    // There is no per-list hook for this step, so every name, FA_CHAR_VAL_LIST included, goes to
    // invalidList.
    invalidList(listName);
  }

  /**
   * Runs createList for FA_CHAR_VAL_LIST; any other list name is invalid.
   * @param itemList - The list to create
   * @param sourceParentElement - The parent element of the list
   * @param sourceParentEntity - The parent entity of the list
   * @param elementDef - The element definition for the list
   * @param lastInfo - tracks information needed when list is paged
   */
  protected final void createList(
      ItemList<com.norritec.base.api.service.DataElement> itemList,
      com.norritec.base.api.service.DataElement sourceParentElement,
      com.norritec.base.api.BusinessEntity sourceParentEntity,
      com.norritec.shared.environ.DataElementDefinition elementDef,
      com.norritec.base.api.service.ListLastInfo lastInfo) {
    // Unlike the other dispatchers, the list name comes from itemList itself, so itemList must not
    // be null.
    String listName = itemList.getName();
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      createList_FA_CHAR_VAL_LIST(itemList, sourceParentElement,
        sourceParentEntity, elementDef, lastInfo);
    } else {
      invalidList(listName);
    }

  }

  /**
   * The hooks below are no-ops or framework delegations by default. A subclass overrides only the
   * steps it needs.
   */
  protected void afterPopulateList_FA_CHAR_VAL_LIST(
      ItemList<DataElement> targetList,
      SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  protected void copyList_FA_CHAR_VAL_LIST(
      com.norritec.base.api.BusinessEntity originalOwner,
      com.norritec.base.api.BusinessEntity newOwner,
      java.util.Map<String, Object> parentIdFields,
      com.norritec.shared.environ.ListDefinition listDef) {
    // The default copy delegates to the framework's privateCopyList.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_FA_CHAR_VAL_LIST(
      DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_FA_CHAR_VAL_LIST(
      DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_FA_CHAR_VAL_LIST(DataElement sourceElement,
      DataTransferObject newDto) {
  }

  protected void afterChangeElement_FA_CHAR_VAL_LIST(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  protected void afterAddElement_FA_CHAR_VAL_LIST(DataElement sourceElement,
      com.norritec.base.api.BusinessEntity targetEntity) {
  }

  protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_FA_CHAR_VAL_LIST(
      E original, java.util.Map<String, Object> newIdFields,
      com.norritec.base.api.datatypes.EntityId<E> newId,
      com.norritec.shared.environ.DataElementDefinition childDefinition) {
    // The result of privateCopyEntity is cast unchecked to the caller's entity type E.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_FA_CHAR_VAL_LIST(DataElement sourceElement,
      com.norritec.base.api.datatypes.EntityId targetId) {
  }

  /**
   * By default no bind values are added to the list query.
   */
  protected void bindListQuery_FA_CHAR_VAL_LIST(BindableQuery query,
      BusinessEntity parentEntity) {
  }

  /**
   * By default nothing is saved for this list's rows unless a subclass overrides this hook.
   */
  protected void saveList_FA_CHAR_VAL_LIST(
      com.norritec.base.api.service.DataElement sourceParentElement,
      com.norritec.base.api.BusinessEntity sourceParentEntity,
      com.norritec.shared.environ.DataElementDefinition childElementDef,
      ItemList<com.norritec.base.api.service.DataElement> theList) {
  }

  /**
   * This paged variant, which takes lastInfo, is the one createList dispatches to.
   */
  protected void createList_FA_CHAR_VAL_LIST(
      ItemList<com.norritec.base.api.service.DataElement> itemList,
      com.norritec.base.api.service.DataElement sourceParentElement,
      com.norritec.base.api.BusinessEntity sourceParentEntity,
      com.norritec.shared.environ.DataElementDefinition elementDef,
      com.norritec.base.api.service.ListLastInfo lastInfo) {
  }

  /**
   * This older overload is final and empty, and createList never calls it. Subclasses must
   * override the lastInfo variant instead.
   */
  @Deprecated
  protected final void createList_FA_CHAR_VAL_LIST(
      ItemList<com.norritec.base.api.service.DataElement> itemList,
      com.norritec.base.api.service.DataElement sourceParentElement,
      com.norritec.base.api.BusinessEntity sourceParentEntity,
      com.norritec.shared.environ.DataElementDefinition elementDef) {
  }

}
