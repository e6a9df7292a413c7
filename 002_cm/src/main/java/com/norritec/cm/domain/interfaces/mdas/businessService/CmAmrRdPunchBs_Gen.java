/*
 * Abstract base for the meter read punch service, built on QueryPageMaintenance, with a single
 * list named mrPopulatedList. Each list-level method the framework calls takes a list name and
 * forwards to a matching mrPopulatedList hook when the name matches. Any other name goes to
 * invalidList. Most hooks are empty defaults for a subclass to override, except copyList and
 * copyEntity, which delegate to the framework's private copy routines. STRUCTURE names the header
 * inputs and the row fields.
 */
package com.norritec.cm.domain.interfaces.mdas.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmAmrRdPunchBs_Gen extends QueryPageMaintenance {
  
  /**
   * Must equal the name in STRUCTURE.list_mrPopulatedList, or every dispatch below would fall
   * through to invalidList.
   */
  private final static String mrPopulatedList = "mrPopulatedList";
  
  /**
   * Hooks for list mrPopulatedList.
   */
  protected void afterPopulateList_mrPopulatedList(
      ItemList<DataElement> targetList,
      SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }
  
  /**
   * The default copies the list with the framework's privateCopyList, passing the parent id fields
   * through unchanged.
   */
  protected void copyList_mrPopulatedList(
      BusinessEntity originalOwner,
      BusinessEntity newOwner,
      final Map<String, Object> parentIdFields,
      ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  protected void afterPopulateElement_mrPopulatedList(
      DataElement targetElement,
      BusinessEntity sourceEntity) {
  }
  protected void beforeChangeElement_mrPopulatedList(
      DataElement sourceElement,
      DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }
  protected void beforeAddElement_mrPopulatedList(
      DataElement sourceElement,
      DataTransferObject newDto) {
  }
  protected void afterChangeElement_mrPopulatedList(
      DataElement sourceElement,
      BusinessEntity targetEntity) {
  }
  protected void afterAddElement_mrPopulatedList(
      DataElement sourceElement,
      BusinessEntity targetEntity) {
  }
  /**
   * The default clones through privateCopyEntity and casts the result back to the caller's entity
   * type E.
   */
  protected <E extends BusinessEntity> E copyEntity_mrPopulatedList(
      final E original,
      final Map<String,Object> newIdFields,
      final EntityId<E> newId,
      final DataElementDefinition childDefinition) {
    E newClone;
    // An unchecked cast that relies on privateCopyEntity returning an entity of the same type as
    // original.
    newClone = (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    return newClone;
  }
  
  protected void aboutToDeleteElement_mrPopulatedList(
      DataElement sourceElement,
      EntityId targetId) {
  }
  
  protected void bindListQuery_mrPopulatedList(
      BindableQuery query,
      BusinessEntity parentEntity) {
  }
  
  protected void createList_mrPopulatedList(
      ItemList<DataElement> itemList,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef,
      ListLastInfo lastInfo) {
  }
  
  /**
   * A final, empty four-argument overload that subclasses cannot override. Dispatch from
   * createList reaches only the five-argument hook.
   */
  @Deprecated
  protected final void createList_mrPopulatedList(
      ItemList<DataElement> itemList,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {
  }

  /**
   * Default implementation of hooks for list mrPopulatedList.
   */
  protected void saveList_mrPopulatedList(
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
  }

  
  /**
   * Holds no default values.
   */
  public interface DEFAULTS {
  }
  
  /**
   * Each dispatcher below follows the same pattern: an exact, case-sensitive name match calls the
   * hook and returns, and anything else goes to invalidList.
   */
  protected final void afterPopulateElement(
      DataElement targetElement,
      String listName,
      BusinessEntity sourceEntity) {
    
    if (mrPopulatedList.equals(listName)) {
      afterPopulateElement_mrPopulatedList(targetElement, sourceEntity);
      return;
    }
    invalidList(listName);
  }
  
  protected final void beforeChangeElement(
      DataElement element,
      String listName,
      DataTransferObject sourceDto,
      BusinessEntity originalEntity) {
    
    // Forwards the DTO and the entity as they were before the change.
    if (mrPopulatedList.equals(listName)) {
      beforeChangeElement_mrPopulatedList(element, sourceDto, originalEntity);
      return;
    }
    invalidList(listName);
  }
  
  protected final void beforeAddElement(
      DataElement sourceElement,
      String listName,
      DataTransferObject newDto) {
    
    if (mrPopulatedList.equals(listName)) {
      beforeAddElement_mrPopulatedList(sourceElement, newDto);
      return;
    }
    invalidList(listName);
  }
  
  protected final void afterChangeElement(
      DataElement element,
      String listName,
      BusinessEntity entity) {
    if (mrPopulatedList.equals(listName)) {
      afterChangeElement_mrPopulatedList(element, entity);
      return;
    }
    invalidList(listName);
  }
  
  protected final void afterAddElement(
      DataElement sourceElement,
      String listName,
      BusinessEntity targetEntity) {
    
    if (mrPopulatedList.equals(listName)) {
      afterAddElement_mrPopulatedList(sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }
  
  protected final void aboutToDeleteElement(
      DataElement sourceElement,
      String listName,
      EntityId targetId) {
    
    // Gives the subclass the element and the id of the entity before deletion.
    if (mrPopulatedList.equals(listName)) {
      aboutToDeleteElement_mrPopulatedList(sourceElement, targetId);
      return;
    }
    invalidList(listName);
  }
  
  protected final void afterPopulateList(
      String listName,
      ItemList<DataElement> targetList,
      SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    
    // The list-level hook runs once per list, after any per-element afterPopulateElement calls.
    if (mrPopulatedList.equals(listName)) {
      afterPopulateList_mrPopulatedList(targetList, sourceList, sourceListParent);
      return;
    }
    invalidList(listName);
  }

  protected final void bindListQuery(
      String listName,
      BindableQuery query,
      BusinessEntity parentEntity) {
    
    if (mrPopulatedList.equals(listName)) {
      bindListQuery_mrPopulatedList(query, parentEntity);
      return;
    }
    invalidList(listName);
  }
  
  protected final void copyList(
      BusinessEntity originalOwner,
      BusinessEntity newOwner,
      final Map<String, Object> parentIdFields,
      ListDefinition listDef,
      String listName) {
    
    if (mrPopulatedList.equals(listName)) {
      copyList_mrPopulatedList(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    invalidList(listName);
  }
  
  protected final<E extends BusinessEntity> E  copyEntity(
      final E original,
      final Map<String,Object> newIdFields,
      final EntityId<E> newId,
      final DataElementDefinition childDefinition,
      final String listName) {
  
    if (mrPopulatedList.equals(listName)) {
      return copyEntity_mrPopulatedList(original, newIdFields, newId, childDefinition);
    }
    // If invalidList returns instead of throwing, the caller gets null rather than a copy.
    invalidList(listName);
    return null;
  }
  
  /**
   * No name is matched here, so every list, including mrPopulatedList, goes straight to
   * invalidList.
   */
  protected final void afterSaveList(
      String listName,
      ItemList<DataElement> sourceList,
      SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    invalidList(listName);
  }
  
  protected final void createList(
      ItemList<DataElement> itemList,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef,
      ListLastInfo lastInfo) {
    
    // Unlike the other dispatchers, the list name is taken from the item list itself rather than
    // passed in.
    String listName = itemList.getName();
    if (mrPopulatedList.equals(listName)) {
      createList_mrPopulatedList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    invalidList(listName);
    
  }

  
  protected final void saveList(
      String listName,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
    
    if (mrPopulatedList.equals(listName)) {
      saveList_mrPopulatedList(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    invalidList(listName);
  }
  


  /**
   * The top-level fields repeat the list fields under the same names. The subclass writes rows
   * through the top-level ones.
   */
  public interface STRUCTURE {
    
    StringField BADGE_NBR = new StringField("BADGE_NBR");
    StringField STATUS = new StringField("STATUS");
    StringField SP_ID = new StringField("SP_ID");
    StringField MESSAGE_TEXT = new StringField("MESSAGE_TEXT");
    StringField MR_ID = new StringField("MR_ID");
    public interface list_mrPopulatedList {
      /**
       * Used by the subclass to create the result list on the root element.
       */
      final ServiceListConstant name = new ServiceListConstant("mrPopulatedList");
      StringField BADGE_NBR = new StringField("BADGE_NBR");
      StringField STATUS = new StringField("STATUS");
      StringField SP_ID = new StringField("SP_ID");
      StringField MESSAGE_TEXT = new StringField("MESSAGE_TEXT");
      StringField MR_ID = new StringField("MR_ID");
     
    }
 
    /**
     * Page header inputs. The subclass trims the three string fields, so each needs a value when
     * read.
     */
    public interface HEADER {
      StringHeaderField BINDER_TYPE = new StringHeaderField("BINDER_TYPE");
      DateHeaderField BINDER_INIT_DTTM = new DateHeaderField("BINDER_INIT_DTTM");
      StringHeaderField BILL_CYC_CD = new StringHeaderField("BILL_CYC_CD");
      StringHeaderField DWNLD_ID = new StringHeaderField("DWNLD_ID");
    }
  }
}
