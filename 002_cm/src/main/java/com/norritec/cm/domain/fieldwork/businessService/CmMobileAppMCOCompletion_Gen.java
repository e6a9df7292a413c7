/*
 * Routes each list callback from the QueryPageMaintenance base to a hook for one of two child
 * lists, NEWREGLIST and OLDREGLIST, and declares the field constants for the page and both lists.
 * Each final dispatcher compares a list name with the two literals and calls the matching
 * _NEWREGLIST or _OLDREGLIST method. A name that matches neither goes to invalidList. Most hooks
 * have empty bodies, so a subclass overrides only the steps it needs, while the copy hooks fall
 * through to privateCopyList and privateCopyEntity. The same two literals reappear as the name
 * constants in STRUCTURE.list_NEWREGLIST and STRUCTURE.list_OLDREGLIST.
 */
package com.norritec.cm.domain.fieldwork.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract and package-private, so it is used only through a subclass in this package; the final
 * dispatchers fix the routing, and the non-final per-list methods are the points a subclass can
 * override.
 */
abstract class CmMobileAppMCOCompletion_Gen extends QueryPageMaintenance {
  /**
   * Passes the element and its source entity to the per-list hook and drops the list name, since
   * the hook chosen already implies it.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // Putting the literal first in equals means a null listName matches neither branch and reaches
    // invalidList instead of throwing NullPointerException.
    if ("NEWREGLIST".equals(listName)) {
      afterPopulateElement_NEWREGLIST(targetElement, sourceEntity);
    } else if ("OLDREGLIST".equals(listName)) {
      afterPopulateElement_OLDREGLIST(targetElement, sourceEntity);
    } else {
      // What happens for an unknown list depends wholly on invalidList; this method adds nothing
      // after that call and simply returns if invalidList does.
      invalidList(listName);
    } 
  }
  
  /**
   * Empty by default, so populating a NEWREGLIST element does no extra work unless a subclass
   * overrides this.
   */
  protected void afterPopulateElement_NEWREGLIST(DataElement targetElement, BusinessEntity sourceEntity) {}
  
  protected void afterPopulateElement_OLDREGLIST(DataElement targetElement, BusinessEntity sourceEntity) {}
  
  /**
   * Routes a change to an existing row; the hook gets both the incoming DTO and the original
   * entity, so an override can compare old and new values before anything is applied.
   */
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("NEWREGLIST".equals(listName)) {
      beforeChangeElement_NEWREGLIST(element, sourceDto, originalEntity);
    } else if ("OLDREGLIST".equals(listName)) {
      beforeChangeElement_OLDREGLIST(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    } 
  }
  
  /**
   * The parameter names differ from the dispatcher's (sourceElement for element, changedDto for
   * sourceDto), but the arguments arrive in the same order.
   */
  protected void beforeChangeElement_NEWREGLIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {}
  
  protected void beforeChangeElement_OLDREGLIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {}
  
  /**
   * Routes a row that is about to be added; only the element and the new DTO are passed, with no
   * entity, unlike afterAddElement, which receives the target entity.
   */
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("NEWREGLIST".equals(listName)) {
      beforeAddElement_NEWREGLIST(sourceElement, newDto);
    } else if ("OLDREGLIST".equals(listName)) {
      beforeAddElement_OLDREGLIST(sourceElement, newDto);
    } else {
      invalidList(listName);
    } 
  }
  
  protected void beforeAddElement_NEWREGLIST(DataElement sourceElement, DataTransferObject newDto) {}
  
  protected void beforeAddElement_OLDREGLIST(DataElement sourceElement, DataTransferObject newDto) {}
  
  /**
   * Routes the step after a change, handing the hook the resulting entity rather than a DTO.
   */
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("NEWREGLIST".equals(listName)) {
      afterChangeElement_NEWREGLIST(element, entity);
    } else if ("OLDREGLIST".equals(listName)) {
      afterChangeElement_OLDREGLIST(element, entity);
    } else {
      invalidList(listName);
    } 
  }
  
  protected void afterChangeElement_NEWREGLIST(DataElement sourceElement, BusinessEntity targetEntity) {}
  
  protected void afterChangeElement_OLDREGLIST(DataElement sourceElement, BusinessEntity targetEntity) {}
  
  /**
   * Routes the step after an add; the hook receives the target entity alongside the element it
   * came from.
   */
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("NEWREGLIST".equals(listName)) {
      afterAddElement_NEWREGLIST(sourceElement, targetEntity);
    } else if ("OLDREGLIST".equals(listName)) {
      afterAddElement_OLDREGLIST(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    } 
  }
  
  protected void afterAddElement_NEWREGLIST(DataElement sourceElement, BusinessEntity targetEntity) {}
  
  protected void afterAddElement_OLDREGLIST(DataElement sourceElement, BusinessEntity targetEntity) {}
  
  /**
   * Deletion is routed with only the target's EntityId, so a hook here sees the id of the row
   * being removed but no loaded entity.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("NEWREGLIST".equals(listName)) {
      aboutToDeleteElement_NEWREGLIST(sourceElement, targetId);
    } else if ("OLDREGLIST".equals(listName)) {
      aboutToDeleteElement_OLDREGLIST(sourceElement, targetId);
    } else {
      invalidList(listName);
    } 
  }
  
  protected void aboutToDeleteElement_NEWREGLIST(DataElement sourceElement, EntityId targetId) {}
  
  protected void aboutToDeleteElement_OLDREGLIST(DataElement sourceElement, EntityId targetId) {}
  
  /**
   * Routes the whole-list step after population: the hook gets the filled ItemList, the source
   * SimpleEntityList and the parent entity together, so it can work across all rows at once.
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("NEWREGLIST".equals(listName)) {
      afterPopulateList_NEWREGLIST(targetList, sourceList, sourceListParent);
    } else if ("OLDREGLIST".equals(listName)) {
      afterPopulateList_OLDREGLIST(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    } 
  }
  
  protected void afterPopulateList_NEWREGLIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {}
  
  protected void afterPopulateList_OLDREGLIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {}
  
  /**
   * Routes the query for a list together with its parent entity; both per-list defaults are empty
   * and leave the query exactly as passed in.
   */
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("NEWREGLIST".equals(listName)) {
      bindListQuery_NEWREGLIST(query, parentEntity);
    } else if ("OLDREGLIST".equals(listName)) {
      bindListQuery_OLDREGLIST(query, parentEntity);
    } else {
      invalidList(listName);
    } 
  }
  
  protected void bindListQuery_NEWREGLIST(BindableQuery query, BusinessEntity parentEntity) {}
  
  protected void bindListQuery_OLDREGLIST(BindableQuery query, BusinessEntity parentEntity) {}
  
  /**
   * Both per-list copy methods below call privateCopyList with identical arguments, so the two
   * lists copy the same way unless a subclass overrides one of them.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("NEWREGLIST".equals(listName)) {
      copyList_NEWREGLIST(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("OLDREGLIST".equals(listName)) {
      copyList_OLDREGLIST(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    } 
  }
  
  protected void copyList_NEWREGLIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  protected void copyList_OLDREGLIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  /**
   * Each branch returns directly; for any other name the method returns null once invalidList
   * returns, so callers can receive null.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("NEWREGLIST".equals(listName))
      return copyEntity_NEWREGLIST(original, newIdFields, newId, childDefinition); 
    if ("OLDREGLIST".equals(listName))
      return copyEntity_OLDREGLIST(original, newIdFields, newId, childDefinition); 
    invalidList(listName);
    return null;
  }
  
  /**
   * The cast to E is unchecked because of type erasure, so a result of the wrong class only fails
   * where the caller uses it as E.
   */
  protected <E extends BusinessEntity> E copyEntity_NEWREGLIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }
  
  protected <E extends BusinessEntity> E copyEntity_OLDREGLIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }
  
  /**
   * No name is compared here: every call, including one for NEWREGLIST or OLDREGLIST, goes
   * straight to invalidList, and no per-list after-save hook exists.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    invalidList(listName);
  }
  
  /**
   * Unlike the other dispatchers, this one reads the list name from the ItemList itself, so that
   * list must already carry one of the two names to reach a hook; lastInfo is forwarded unchanged.
   */
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    if ("NEWREGLIST".equals(listName)) {
      createList_NEWREGLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else if ("OLDREGLIST".equals(listName)) {
      createList_OLDREGLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      invalidList(listName);
    } 
  }
  
  protected void createList_NEWREGLIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {}
  
  /**
   * This four-argument overload is final and empty, so a subclass that still declares this
   * signature fails to compile and must move to the five-argument form taking ListLastInfo; the
   * dispatcher never calls this overload.
   */
  @Deprecated
  protected final void createList_NEWREGLIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {}
  
  protected void createList_OLDREGLIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {}
  
  /**
   * Same as the NEWREGLIST overload: final, empty and never reached from createList.
   */
  @Deprecated
  protected final void createList_OLDREGLIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {}
  
  /**
   * Routes saving of a list's elements; the hook gets the parent element and entity, the child
   * element definition and the list, and by default saves nothing.
   */
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("NEWREGLIST".equals(listName)) {
      saveList_NEWREGLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else if ("OLDREGLIST".equals(listName)) {
      saveList_OLDREGLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    } 
  }
  
  protected void saveList_NEWREGLIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {}
  
  protected void saveList_OLDREGLIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {}
  
  /**
   * Each constant wraps the element name as a string; fields declared in an interface are
   * implicitly public, static and final, so these are shared constants rather than per-instance
   * state.
   */
  public interface STRUCTURE {
    StringField CASE_ID = new StringField("CASE_ID");
    
    StringField CM_DIAL_CTR = new StringField("CM_DIAL_CTR");
    
    StringField CM_DIAL_PTR = new StringField("CM_DIAL_PTR");
    
    StringField CM_EMVC = new StringField("CM_EMVC");
    
    StringField CM_INSRDCHR_VAL = new StringField("CM_INSRDCHR_VAL");
    
    StringField CM_INTR_CTR = new StringField("CM_INTR_CTR");
    
    StringField CM_LCT = new StringField("CM_LCT");
    
    StringField CM_LPT = new StringField("CM_LPT");
    
    StringField CM_MSB2 = new StringField("CM_MSB2");
    
    StringField CM_MSBS1 = new StringField("CM_MSBS1");
    
    StringField CM_MSBS2 = new StringField("CM_MSBS2");
    
    StringField CM_MSBT1 = new StringField("CM_MSBT1");
    
    StringField CM_MSBT2 = new StringField("CM_MSBT2");
    
    StringField CM_MSEAL1 = new StringField("CM_MSEAL1");
    
    StringField CM_MSEAL2 = new StringField("CM_MSEAL2");
    
    StringField CM_MSEB1 = new StringField("CM_MSEB1");
    
    StringField CM_MSEST = new StringField("CM_MSEST");
    
    StringField CM_MSEST2 = new StringField("CM_MSEST2");
    
    StringField CM_MSET1 = new StringField("CM_MSET1");
    
    StringField CM_MSET2 = new StringField("CM_MSET2");
    
    StringField CM_MTSN = new StringField("CM_MTSN");
    
    StringField CM_MTST = new StringField("CM_MTST");
    
    StringField CM_NEW_BADGENBR = new StringField("CM_NEW_BADGENBR");
    
    StringField CM_NEW_MTYPE = new StringField("CM_NEW_MTYPE");
    
    StringField CM_OLD_BADGENBR = new StringField("CM_OLD_BADGENBR");
    
    StringField CM_REMRDCHR_VAL = new StringField("CM_REMRDCHR_VAL");
    
    StringField CM_REV_PULS = new StringField("CM_REV_PULS");
    
    StringField CM_SUM_CTR = new StringField("CM_SUM_CTR");
    
    StringField ERROR_INFO = new StringField("ERROR_INFO");
    
    StringField FA_ID = new StringField("FA_ID");
    
    BigDecimalField INSTALL_CONST = new BigDecimalField("INSTALL_CONST");
    
    StringField LATITUDE = new StringField("LATITUDE");
    
    StringField LONGITUDE = new StringField("LONGITUDE");
    
    StringField MR_SOURCE_CD = new StringField("MR_SOURCE_CD");
    
    StringField MTRVOLT = new StringField("MTRVOLT");
    
    StringField NEW_MTR_ID = new StringField("NEW_MTR_ID");
    
    StringField PROCESS_TYPE = new StringField("PROCESS_TYPE");
    
    DateTimeField READ_DTTM = new DateTimeField("READ_DTTM");
    
    /**
     * The raw LookupField construction is assigned to a field typed with ReadTypeLookup; code
     * reading READ_TYPE_FLG sees that lookup type even though the construction itself is
     * unchecked.
     */
    LookupField<ReadTypeLookup> READ_TYPE_FLG = new LookupField("READ_TYPE_FLG");
    
    StringField REMARK = new StringField("REMARK");
    
    BigDecimalField SAN_LOAD = new BigDecimalField("SAN_LOAD");
    
    StringField STK_LOC_CD = new StringField("STK_LOC_CD");
    
    /**
     * The name constant holds the same string the dispatchers compare against, and the other
     * constants describe the fields of each row in this list.
     */
    public static interface list_NEWREGLIST {
      ServiceListConstant name = new ServiceListConstant("NEWREGLIST");
      
      StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");
      
      BigIntegerField NBR_OF_DGTS_LR = new BigIntegerField("NBR_OF_DGTS_LR");
      
      BigIntegerField READ_SEQ = new BigIntegerField("READ_SEQ");
      
      StringField REG_ID = new StringField("REG_ID");
      
      BigDecimalField REG_READING = new BigDecimalField("REG_READING");
      
      StringField TOU_CD = new StringField("TOU_CD");
      
      StringField UOM_CD = new StringField("UOM_CD");
    }
    
    /**
     * Declares the same seven row fields as list_NEWREGLIST, so per-row code for one list can be
     * mirrored for the other by changing only which interface it refers to.
     */
    public static interface list_OLDREGLIST {
      ServiceListConstant name = new ServiceListConstant("OLDREGLIST");
      
      StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");
      
      BigIntegerField NBR_OF_DGTS_LR = new BigIntegerField("NBR_OF_DGTS_LR");
      
      BigIntegerField READ_SEQ = new BigIntegerField("READ_SEQ");
      
      StringField REG_ID = new StringField("REG_ID");
      
      BigDecimalField REG_READING = new BigDecimalField("REG_READING");
      
      StringField TOU_CD = new StringField("TOU_CD");
      
      StringField UOM_CD = new StringField("UOM_CD");
    }
    
    /**
     * Declares nothing; the page-level fields are the constants declared directly in STRUCTURE.
     */
    public static interface HEADER {}
  }
  
  /**
   * Holds no default values, so no field gets a value from here.
   */
  public static interface DEFAULTS {}
}
