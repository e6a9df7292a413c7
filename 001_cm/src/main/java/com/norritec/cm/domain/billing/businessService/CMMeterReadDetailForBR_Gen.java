/*
 * Routes each list callback of a query page maintenance to a hook for the one list it knows,
 * registerlist, and declares the field constants for the page's data: a top-level MR_ID, a header
 * ACCT_ID and the register list's columns. Each final dispatcher compares the incoming list name
 * with the literal "registerlist" and either calls the matching _registerlist hook or passes the
 * name to invalidList. Subclasses change behaviour only by overriding those protected hooks. Most
 * hooks are empty here, while the copy hooks forward to the base class's private copy helpers.
 * Dispatch uses a string literal rather than the list constant, so the two must be kept equal by
 * hand.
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
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CMMeterReadDetailForBR_Gen
  extends QueryPageMaintenance
{
  /**
   * Declares no default values; present so the page keeps the same nested constant layout as its
   * structure.
   */
  public static abstract interface DEFAULTS {}
  
  /**
   * Field constants used to read and write this page's data; each wraps the element or column name
   * passed to its constructor.
   */
  public static abstract interface STRUCTURE
  {
    public static final StringField MR_ID = new StringField("MR_ID");
    
    public static abstract interface HEADER
    {
      public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
    }
    
    /**
     * The name constant identifies the list and must equal the "registerlist" literal that the
     * dispatchers below compare against; the other constants name its columns, with SEQ_NO the
     * only numeric one.
     */
    public static abstract interface list_registerlist {
        public static final ServiceListConstant name = new ServiceListConstant("registerlist");
        public static final StringField BADGE_NBR = new StringField("BADGE_NBR");
        public static final StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");
        public static final StringField REG_ID = new StringField("REG_ID");
        public static final BigIntegerField SEQ_NO = new BigIntegerField("SEQ_NO");
        public static final StringField TOU_CD = new StringField("TOU_CD");
        public static final StringField UOM = new StringField("UOM");
      }      
  }
  
  
  /**
   * Called for each element after it is filled from its entity; putting the literal on the left
   * means a null list name reaches invalidList instead of throwing NullPointerException.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity)
  {
    if ("registerlist".equals(listName)) {
      afterPopulateElement_registerlist(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }
  
  /**
   * Forwards both the incoming DTO and the original entity, so the hook can compare old and new
   * values before the change.
   */
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity)
  {
    if ("registerlist".equals(listName)) {
      beforeChangeElement_registerlist(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }
  
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto)
  {
    if ("registerlist".equals(listName)) {
      beforeAddElement_registerlist(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }
  
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity)
  {
    if ("registerlist".equals(listName)) {
      afterChangeElement_registerlist(element, entity);
    } else {
      invalidList(listName);
    }
  }
  
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity)
  {
    if ("registerlist".equals(listName)) {
      afterAddElement_registerlist(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }
  
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId)
  {
    if ("registerlist".equals(listName)) {
      aboutToDeleteElement_registerlist(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }
  
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
    if ("registerlist".equals(listName)) {
      afterPopulateList_registerlist(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }
  
  /**
   * Lets the registerlist hook bind parameters on the query that loads the list for parentEntity;
   * the default hook binds nothing.
   */
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity)
  {
    if ("registerlist".equals(listName)) {
      bindListQuery_registerlist(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }
  
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName)
  {
    if ("registerlist".equals(listName)) {
      copyList_registerlist(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }
  
  /**
   * Returns the hook's typed copy for registerlist; for any other name, null is returned, and only
   * if invalidList returns normally.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName)
  {
    if ("registerlist".equals(listName)) {
      return copyEntity_registerlist(original, newIdFields, newId, childDefinition);
    }
    invalidList(listName);
    
    return null;
  }
  
  /**
   * Makes no list check: every name, registerlist included, goes straight to invalidList.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity)
  {
    invalidList(listName);
  }
  
  /**
   * Unlike the other dispatchers, takes the list name from the ItemList itself and calls the
   * five-argument hook that also receives lastInfo.
   */
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
  {
    String listName = itemList.getName();
    if ("registerlist".equals(listName)) {
      createList_registerlist(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      invalidList(listName);
    }
  }
  
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
  {
    if ("registerlist".equals(listName)) {
      saveList_registerlist(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }
  
  /**
   * Empty by default, so the populated list is left as it is.
   */
  protected void afterPopulateList_registerlist(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
  }
  
  /**
   * The default copy forwards everything to privateCopyList; an override has to call it itself to
   * keep that copying.
   */
  protected void copyList_registerlist(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  protected void afterPopulateElement_registerlist(DataElement targetElement, BusinessEntity sourceEntity)
  {
  }
  
  protected void beforeChangeElement_registerlist(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
  {
  }
  
  protected void beforeAddElement_registerlist(DataElement sourceElement, DataTransferObject newDto)
  {
  }
  
  protected void afterChangeElement_registerlist(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }
  
  protected void afterAddElement_registerlist(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }
  
  /**
   * Casts privateCopyEntity's result back to E, the type of the original, so copyEntity can return
   * it typed; the cast is unchecked.
   */
  protected <E extends BusinessEntity> E copyEntity_registerlist(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }
  
  protected void aboutToDeleteElement_registerlist(DataElement sourceElement, EntityId targetId)
  {
  }
  
  protected void bindListQuery_registerlist(BindableQuery query, BusinessEntity parentEntity)
  {}
  
  protected void createList_registerlist(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {}
  
  /**
   * Final and empty, so subclasses cannot override this four-argument form; createList calls only
   * the five-argument hook above, so code here would never run from it.
   */
  @Deprecated
  protected final void createList_registerlist(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {}
  
  /**
   * Empty by default: saveList reaches it for registerlist, but nothing is saved unless a subclass
   * overrides it.
   */
  protected void saveList_registerlist(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {}
}
