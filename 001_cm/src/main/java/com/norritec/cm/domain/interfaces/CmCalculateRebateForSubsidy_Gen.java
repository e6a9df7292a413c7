/*
 * Defines the field and list names the subclass reads and writes, and routes the page maintenance
 * framework's per-list callbacks to list-specific hooks. The only list is billDetailList. Each
 * dispatcher compares the name it receives with "billDetailList" and calls the matching
 * _billDetailList method, passing every other name to invalidList. Most hooks are empty; the
 * copyEntity and copyList hooks delegate to the base class copy helpers. afterSaveList passes
 * every name, billDetailList included, to invalidList. The subclass fills its response itself in
 * read rather than through these hooks.
 */
package com.norritec.cm.domain.interfaces;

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
 * Package-private and abstract; CmCalculateRebateForSubsidy is its concrete subclass in this
 * package.
 */
abstract class CmCalculateRebateForSubsidy_Gen extends QueryPageMaintenance {
  /**
   * Holds no default values.
   */
  public interface DEFAULTS {
  }
  
  public static interface STRUCTURE {
    /**
     * Request header fields read by the subclass: ACCT_ID must name an existing account, and
     * CHAR_FLD5 and CHAR_FLD8 hold the from and to bill dates as yyyy-MM-dd.
     */
    public static interface HEADER {
      public static final StringHeaderField CHAR_FLD5 = new StringHeaderField("CHAR_FLD5");
      
      public static final StringHeaderField CHAR_FLD8 = new StringHeaderField("CHAR_FLD8");
      
      public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
    }
    
    /**
     * Set to "F" on each failure path of read and to "Y" on success, with DESCR carrying the
     * matching message.
     */
    public static final StringField STATUS_LBL = new StringField("STATUS_LBL");
    
    public static final StringField DESCR = new StringField("DESCR");
    
    /**
     * Receives the inoperative service agreement total as the decimal's string form.
     */
    public static final StringField CHAR_FLD4 = new StringField("CHAR_FLD4");
    
    /**
     * Row columns, one row per qualifying bill: CHAR_FLD1 is the bill id, CHAR_FLD2 the bill date
     * as text, and CHAR_FLD6 the CMGSUBAM characteristic value or "0".
     */
    public static interface list_billDetailList {
      /**
       * This name must equal the literal each dispatcher below compares against, or every callback
       * for the list goes to invalidList.
       */
      public static final ServiceListConstant name = new ServiceListConstant("billDetailList");
      
      public static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
      
      public static final StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
      
      public static final StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
    }
  }
  
  /**
   * Each dispatcher below follows the same pattern: a name match calls the billDetailList hook,
   * and any other name goes to invalidList.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("billDetailList".equals(listName)) {
      afterPopulateElement_billDetailList(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    } 
  }
  
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("billDetailList".equals(listName)) {
      beforeChangeElement_billDetailList(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    } 
  }
  
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("billDetailList".equals(listName)) {
      beforeAddElement_billDetailList(sourceElement, newDto);
    } else {
      invalidList(listName);
    } 
  }
  
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("billDetailList".equals(listName)) {
      afterChangeElement_billDetailList(element, entity);
    } else {
      invalidList(listName);
    } 
  }
  
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("billDetailList".equals(listName)) {
      afterAddElement_billDetailList(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    } 
  }
  
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("billDetailList".equals(listName)) {
      aboutToDeleteElement_billDetailList(sourceElement, targetId);
    } else {
      invalidList(listName);
    } 
  }
  
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("billDetailList".equals(listName)) {
      afterPopulateList_billDetailList(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    } 
  }
  
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("billDetailList".equals(listName)) {
      bindListQuery_billDetailList(query, parentEntity);
    } else {
      invalidList(listName);
    } 
  }
  
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("billDetailList".equals(listName)) {
      copyList_billDetailList(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    } 
  }
  
  /**
   * Returns null only when invalidList returns normally for an unknown list name.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("billDetailList".equals(listName))
      return copyEntity_billDetailList(original, newIdFields, newId, childDefinition); 
    invalidList(listName);
    return null;
  }
  
  /**
   * Unlike the other dispatchers, this one never checks the name, so every afterSaveList callback,
   * even for billDetailList, is handed to invalidList.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    invalidList(listName);
  }
  
  /**
   * The list name comes from the item list itself rather than from a parameter, and the
   * five-argument hook with lastInfo is the one called.
   */
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    if ("billDetailList".equals(listName)) {
      createList_billDetailList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      invalidList(listName);
    } 
  }
  
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("billDetailList".equals(listName)) {
      saveList_billDetailList(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    } 
  }
  
  /**
   * The empty hooks below are extension points; the subclass shown overrides none of them.
   */
  protected void afterPopulateElement_billDetailList(DataElement targetElement, BusinessEntity sourceEntity) {}
  
  protected void beforeChangeElement_billDetailList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {}
  
  protected void beforeAddElement_billDetailList(DataElement sourceElement, DataTransferObject newDto) {}
  
  protected void afterChangeElement_billDetailList(DataElement sourceElement, BusinessEntity targetEntity) {}
  
  protected void afterAddElement_billDetailList(DataElement sourceElement, BusinessEntity targetEntity) {}
  
  /**
   * Unchecked cast of the base helper's result back to the caller's entity type.
   */
  protected <E extends BusinessEntity> E copyEntity_billDetailList(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E)privateCopyEntity(original, newIdFields, newId, childDefinition);
  }
  
  protected void aboutToDeleteElement_billDetailList(DataElement sourceElement, EntityId targetId) {}
  
  protected void afterPopulateList_billDetailList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {}
  
  protected void bindListQuery_billDetailList(BindableQuery query, BusinessEntity parentEntity) {}
  
  protected void copyList_billDetailList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    // Delegates to the base class list copy unchanged.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  protected void createList_billDetailList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {}
  
  /**
   * Final and empty, so a subclass cannot override this four-argument form and calling it does
   * nothing; createList calls only the five-argument form.
   */
  @Deprecated
  protected final void createList_billDetailList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }
  
  protected void saveList_billDetailList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {}
}
