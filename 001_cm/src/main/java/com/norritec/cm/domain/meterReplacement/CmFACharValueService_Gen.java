/*
 * Declares the field constants for a page service with two header fields and one list,
 * FA_CHAR_VAL_LIST, and routes each list-level hook inherited from QueryPageMaintenance to a
 * method specific to that list. Every overriding dispatcher is final and compares the incoming
 * list name with "FA_CHAR_VAL_LIST". A match calls the method with the _FA_CHAR_VAL_LIST suffix,
 * and any other name is passed to invalidList. The per-list methods do nothing by default, except
 * the two copy methods, which delegate to privateCopyList and privateCopyEntity. A subclass
 * changes behaviour by overriding those per-list methods, not the dispatchers.
 */
package com.norritec.cm.domain.meterReplacement;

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
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The "rawtypes" suppression covers the raw EntityId and SimpleEntityList parameters below, and
 * "unchecked" covers the cast to E in copyEntity_FA_CHAR_VAL_LIST.
 */
@SuppressWarnings({"unused", "deprecation", "rawtypes", "unchecked"})
abstract class CmFACharValueService_Gen extends QueryPageMaintenance {

  // Each constant is built from the field's name as a string, so the strings here must match the
  // names the page's data uses.
  public interface STRUCTURE {

    public interface HEADER {

      public static final StringHeaderField MTR_ID = new StringHeaderField("MTR_ID");
      /**
       * The two header fields are both string-typed and hold the values named MTR_ID and
       * MTR_CONFIG_TY_CD for the whole page.
       */
      public static final StringHeaderField MTR_CONFIG_TY_CD = new StringHeaderField("MTR_CONFIG_TY_CD");
    }

    /**
     * The name constant holds the same literal that every dispatcher below compares against, so
     * renaming the list means changing both this constant and each of those literals.
     */
    public interface list_FA_CHAR_VAL_LIST {
      public static final ServiceListConstant name = new ServiceListConstant("FA_CHAR_VAL_LIST");
      public static final StringField CHAR_TYPE_CD = new StringField("CHAR_TYPE_CD");
      public static final StringField CHAR_TYPE_LBL = new StringField("CHAR_TYPE_LBL");
      public static final StringField CHAR_VAL = new StringField("CHAR_VAL");
      public static final StringField DESCR = new StringField("DESCR");
      /**
       * SEQ_NUM is the only field in the list that is typed as a big integer rather than a string.
       */
      public static final BigIntegerField SEQ_NUM = new BigIntegerField("SEQ_NUM");
    }
  }

  // No default values are declared for any field.
  public interface DEFAULTS {

  }

  // The literal is placed on the left of equals, so a null listName compares false and reaches
  // invalidList instead of throwing a NullPointerException. The same pattern holds for every
  // dispatcher below.
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      afterPopulateElement_FA_CHAR_VAL_LIST(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
      BusinessEntity originalEntity) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      beforeChangeElement_FA_CHAR_VAL_LIST(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      beforeAddElement_FA_CHAR_VAL_LIST(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      afterChangeElement_FA_CHAR_VAL_LIST(element, entity);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      afterAddElement_FA_CHAR_VAL_LIST(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      aboutToDeleteElement_FA_CHAR_VAL_LIST(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent){
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      afterPopulateList_FA_CHAR_VAL_LIST(targetList, sourceList, sourceListParent);
    } else { 
      invalidList(listName);
    }
  }

  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity){
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      bindListQuery_FA_CHAR_VAL_LIST(query, parentEntity);
    } else { 
      invalidList(listName);
    }
  }

  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef, String listName){
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      copyList_FA_CHAR_VAL_LIST(originalOwner, newOwner, parentIdFields, listDef);
    } else { 
      invalidList(listName);
    }
  }

  // Unlike the other dispatchers, this one must return a value, so the per-list result is passed
  // back directly.
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      return copyEntity_FA_CHAR_VAL_LIST(original, newIdFields, newId, childDefinition);
    } else {
      invalidList(listName);
    }
    // This line is reached only when the name did not match and invalidList returned normally, in
    // which case the caller receives null.
    return null;
  }
  
  /* No list of this service supports this hook. */
  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    invalidList(listName);
  }

  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
           BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // This hook receives no list name parameter, so the name is read from the item list itself
    // before dispatching.
    String listName = itemList.getName();
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      createList_FA_CHAR_VAL_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("FA_CHAR_VAL_LIST".equals(listName)) {
      saveList_FA_CHAR_VAL_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }

  // Runs after the whole list has been filled, with both the element list and the entity list it
  // came from available. It is empty here.
  protected void afterPopulateList_FA_CHAR_VAL_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  protected void copyList_FA_CHAR_VAL_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef){
    // The default copy duplicates the list using the inherited routine. An override that skips
    // this call leaves the new owner without copied entries.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_FA_CHAR_VAL_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_FA_CHAR_VAL_LIST(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_FA_CHAR_VAL_LIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_FA_CHAR_VAL_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_FA_CHAR_VAL_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected <E extends BusinessEntity> E copyEntity_FA_CHAR_VAL_LIST(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition){
    // The cast to E cannot be checked at runtime because of type erasure, so a mismatched type
    // would surface only where the caller uses the result.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_FA_CHAR_VAL_LIST(DataElement sourceElement, EntityId targetId) {
  }

  // Called before the list query runs, so an override can bind query parameters from the parent
  // entity. Left empty, the query is bound with nothing here.
  protected void bindListQuery_FA_CHAR_VAL_LIST(BindableQuery query, BusinessEntity parentEntity){
  }

  // Only this five-argument form is called by the createList dispatcher. The four-argument form
  // below is final and empty, so overriding it has no effect.
  protected void createList_FA_CHAR_VAL_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
           BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo){
  }

  /** @deprecated see {@link #createList_FA_CHAR_VAL_LIST(ItemList, DataElement, BusinessEntity, DataElementDefinition, ListLastInfo)}.  */
  @Deprecated
  protected final void createList_FA_CHAR_VAL_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
           BusinessEntity sourceParentEntity, DataElementDefinition elementDef){
  }

  // By default, saving the list does nothing here. Persisting its elements relies on an override
  // of this method.
  protected void saveList_FA_CHAR_VAL_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList){
  }

}
