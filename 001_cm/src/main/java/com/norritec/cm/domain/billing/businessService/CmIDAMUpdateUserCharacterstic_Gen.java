/*
 * Declares the field names of the user characteristic update service and routes the framework's
 * list callbacks to hooks for its one list, charTypeList. Each dispatcher compares the list name
 * with "charTypeList" and calls the matching _charTypeList hook; any other name goes to
 * invalidList. The dispatchers are final, so a subclass changes per-list behaviour only by
 * overriding the hooks. The hooks here do nothing except the two copy hooks, which call
 * privateCopyList and privateCopyEntity.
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
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmIDAMUpdateUserCharacterstic_Gen extends QueryPageMaintenance {
  
  ////////////////////////////////////////////////////////////////////////////////////////////////
  // STRUCTURE
  ////////////////////////////////////////////////////////////////////////////////////////////////
  public interface STRUCTURE {
  
    /**
     * The subclass reads FLD_VAL as the user id that every characteristic row applies to.
     */
    static final StringField FLD_VAL = new StringField("FLD_VAL");
    static final StringField FLD_VAL1 = new StringField("FLD_VAL1");
    
    /**
     * HEADER declares no fields, so this service takes nothing from the page header.
     */
    interface HEADER {
    }
    
    /**
     * name must equal the literal "charTypeList" tested in every dispatcher below, or the rows
     * would be routed to invalidList.
     */
    interface list_charTypeList {
      static final ServiceListConstant name = new ServiceListConstant("charTypeList");
      
      /**
       * In the subclass these three carry the type code, the new value and the value being
       * replaced.
       */
      static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
      static final StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
      static final StringField CHAR_FLD4 = new StringField("CHAR_FLD4");
    }
  }
  
  ////////////////////////////////////////////////////////////////////////////////////////////////
  // DEFAULTS
  ////////////////////////////////////////////////////////////////////////////////////////////////
  public interface DEFAULTS {
  }
  
  ////////////////////////////////////////////////////////////////////////////////////////////////
  // DISPATCHING
  ////////////////////////////////////////////////////////////////////////////////////////////////
  
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // The comparison is an exact, case-sensitive string match, so "CharTypeList" would go to
    // invalidList.
    if ("charTypeList".equals(listName)) {
      afterPopulateElement_charTypeList(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs before a changed row is applied; the hook receives both the incoming DTO and the entity
   * as it was before the change.
   */
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("charTypeList".equals(listName)) {
      beforeChangeElement_charTypeList(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs before a new row's DTO becomes an entity, so a hook can still adjust newDto.
   */
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("charTypeList".equals(listName)) {
      beforeAddElement_charTypeList(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs after a changed row has been applied to its entity.
   */
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("charTypeList".equals(listName)) {
      afterChangeElement_charTypeList(element, entity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs after a new row has been added as an entity.
   */
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("charTypeList".equals(listName)) {
      afterAddElement_charTypeList(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  
  /**
   * Runs before a row's entity is deleted; only the target id is passed, not the entity itself.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("charTypeList".equals(listName)) {
      aboutToDeleteElement_charTypeList(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  
  /**
   * Runs once per list after all its rows are populated, with the source entity list and its
   * parent.
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("charTypeList".equals(listName)) {
      afterPopulateList_charTypeList(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }

  
  /**
   * Lets a subclass bind parameters on the query that loads this list for a parent entity.
   */
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("charTypeList".equals(listName)) {
      bindListQuery_charTypeList(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Used when an owner entity is copied, so charTypeList rows follow the copy unless the hook is
   * overridden.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("charTypeList".equals(listName)) {
      copyList_charTypeList(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  /**
   * copyEntity must return a value, so a name that does not match reaches return null once
   * invalidList returns.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("charTypeList".equals(listName)) {
      return copyEntity_charTypeList(original, newIdFields, newId, childDefinition);
    } else {
      invalidList(listName);
    }
    return null;
  }

  /**
   * No list name is accepted here: every call goes to invalidList, whatever its name.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    invalidList(listName);
  }

  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // Unlike the other dispatchers, the list name is taken from the item list itself rather than
    // passed in.
    String listName = itemList.getName();
    if ("charTypeList".equals(listName)) {
      // Dispatches to the five-argument hook that takes lastInfo; the deprecated four-argument
      // overload below is never reached from here.
      createList_charTypeList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      invalidList(listName);
    }
  }

  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("charTypeList".equals(listName)) {
      // The default hook does nothing with the rows passed in.
      saveList_charTypeList(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }
  
  ////////////////////////////////////////////////////////////////////////////////////////////////
  // LIST HANDLERS
  ////////////////////////////////////////////////////////////////////////////////////////////////
  protected void afterPopulateList_charTypeList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    // default implementation: do nothing
  }

  /**
   * The default copy passes its arguments unchanged to privateCopyList.
   */
  protected void copyList_charTypeList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }


  ////////////////////////////////////////////////////////////////////////////////////////////////
  // ARRAY HANDLERS
  ////////////////////////////////////////////////////////////////////////////////////////////////
  
  protected void afterPopulateElement_charTypeList(DataElement targetElement, BusinessEntity sourceEntity) {
    // default implementation: do nothing
  }

  protected void beforeChangeElement_charTypeList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    // default implementation: do nothing
  }

  protected void beforeAddElement_charTypeList(DataElement sourceElement, DataTransferObject newDto) {
    // default implementation: do nothing
  }

  protected void afterChangeElement_charTypeList(DataElement sourceElement, BusinessEntity targetEntity) {
    // default implementation: do nothing
  }

  protected void afterAddElement_charTypeList(DataElement sourceElement, BusinessEntity targetEntity) {
    // default implementation: do nothing
  }

  protected <E extends BusinessEntity> E copyEntity_charTypeList(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    // The result of privateCopyEntity is cast to E without a runtime check, because of type
    // erasure; a mismatch would only surface where the caller uses the value.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_charTypeList(DataElement sourceElement, EntityId targetId) {
    // default implementation: do nothing
  }

  protected void bindListQuery_charTypeList(BindableQuery query, BusinessEntity parentEntity) {
    // default implementation: do nothing
  }

  protected void createList_charTypeList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo ) {
    // default implementation: do nothing
  }
    
  /**
   * This overload is final and empty, so subclasses cannot override it and must override the
   * five-argument version instead.
   */
  @Deprecated
  protected final void createList_charTypeList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef ) {
    
  }

  
  protected void saveList_charTypeList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    // default implementation: do nothing
  }
}
