package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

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
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.api.lookup.BinderstatusvalLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Base for the rollback service. It routes each list-level callback to a per-list hook chosen by
 * list name. The only names are "Init_Binder_List" and "binderInfoList". Matching is
 * case-sensitive, so these strings must equal the ServiceListConstant names in STRUCTURE. The
 * routers are final, while the hooks are empty or delegate to the default copy, so a subclass
 * overrides only the hooks it needs.
 */
abstract class CmRollBackBindersBS_Gen extends QueryPageMaintenance {
  /**
  * Returns collections of the names of fields, elements and lists
  */
  public static interface STRUCTURE {
    
    /**
    * class containing all header fields
    */
    public interface HEADER {
      /**
      * Name: finalStr<p>
      * Type: string
      */
      public static final StringHeaderField FINALSTR = new StringHeaderField("FINALSTR");
      /**
      * Name: Binder Status<p>
      * Type: lookup
      */
      public static final LookupHeaderField<BinderStatusLookup> BINDER_STATUS = new LookupHeaderField<BinderStatusLookup>("BINDER_STATUS");
      /**
      * Name: Binder_Date<p>
      * Type: date
      */
      public static final DateHeaderField BINDER_DATE = new DateHeaderField("BINDER_DATE");
      /**
      * Name: SDO Id<p>
      * Type: string
      */
      public static final StringHeaderField SDO_ID = new StringHeaderField("SDO_ID");
    }
    
    /**
    * class containing all fields of 'List' list 'Init_Binder_List'
    */
    public interface list_Init_Binder_List {
      /**
      * List name in service definition: 'Init_Binder_List'
      */
      public static final ServiceListConstant name = new ServiceListConstant("Init_Binder_List");
      /**
      * Name: Binder Status<p>
      * Type: lookup
      */
      public static final LookupField<BinderStatusLookup> BINDER_STATUS = new LookupField<BinderStatusLookup>("BINDER_STATUS");
      /**
      * Name: Binder_Status_Val<p>
      * Type: lookup
      */
      public static final LookupField<BinderstatusvalLookup> BINDER_STATUS_VAL = new LookupField<BinderstatusvalLookup>("BINDER_STATUS_VAL");
    }
    
    /**
    * class containing all fields of 'List' list 'binderInfoList'
    */
    public interface list_binderInfoList {
      /**
      * List name in service definition: 'binderInfoList'
      */
      public static final ServiceListConstant name = new ServiceListConstant("binderInfoList");
      /**
      * Name: Binder Id<p>
      * Type: string
      */
      public static final StringField BINDER_ID = new StringField("BINDER_ID");
      /**
      * Name: OutMsg Id<p>
      * Type: string
      */
      public static final StringField OUTMSG_ID = new StringField("OUTMSG_ID");
      /**
      * Name: PrechkId<p>
      * Type: string
      */
      public static final StringField PRECHKID = new StringField("PRECHKID");
    }
  }
  
  /**
  * Use this class to work with service semantics
  */
  public static interface DEFAULTS {
  }
  
  /**
  * This method is executed after an element is populated in code.
  * @param targetElement The data element that has just been populated.
  * @param sourceEntity The entity that the data element was populated from.
  **/
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // The literal is on the left of equals, so a null listName falls through to invalidList
    // instead of throwing NullPointerException here.
    if ("Init_Binder_List".equals(listName)) {
      afterPopulateElement_Init_Binder_List(targetElement, sourceEntity);
    }
    else if ("binderInfoList".equals(listName)) {
      afterPopulateElement_binderInfoList(targetElement, sourceEntity);
    }
    else {
      // Any name other than the two lists in STRUCTURE reaches invalidList. A new list added to
      // the service needs a branch in every router in this class, or its callbacks end up here.
      invalidList(listName);
    }
  }
  
  /**
  * Method invoked to allow transfer of data from a DataElement into an entity before it's value is changed.
  * @param sourceElement The data element containing the data to be transferred.
  * @param changedDto The transfer object containing the new values to change on the entity
  * @param originaleEntity is the original entity being transferred to
  **/
  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("Init_Binder_List".equals(listName)) {
      beforeChangeElement_Init_Binder_List(element, sourceDto, originalEntity);
    }
    else if ("binderInfoList".equals(listName)) {
      beforeChangeElement_binderInfoList(element, sourceDto, originalEntity);
    }
    else {
      invalidList(listName);
    }
  }
  
  /**
  * Method invoked to allow transfer of data from a DataElement into an entity before Add
  * @param sourceElement The data element containing the data to be transferred.
  * @param newDto is the new dto from the sourceElement to be set on the newEntity
  **/
  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("Init_Binder_List".equals(listName)) {
      beforeAddElement_Init_Binder_List(sourceElement, newDto);
    }
    else if ("binderInfoList".equals(listName)) {
      beforeAddElement_binderInfoList(sourceElement, newDto);
    }
    else {
      invalidList(listName);
    }
  }
  
  /**
  * This method is executed after the value of an element's entity changes.
  * @param sourceElement The element who's value has changed.
  * @param targetEntity The data element who's entity has been changed to reflect the new element data.
  **/
  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("Init_Binder_List".equals(listName)) {
      afterChangeElement_Init_Binder_List(element, entity);
    }
    else if ("binderInfoList".equals(listName)) {
      afterChangeElement_binderInfoList(element, entity);
    }
    else {
      invalidList(listName);
    }
  }
  
  /**
  * This method is executed after a new entity is added and persisted and the entity is attached to the data element.
  * @param sourceElement The dataElement for the entity that has just been persisted.
  * @param targetEntity The data element who's entity has been persisted. 
  **/
  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("Init_Binder_List".equals(listName)) {
      afterAddElement_Init_Binder_List(sourceElement, targetEntity);
    }
    else if ("binderInfoList".equals(listName)) {
      afterAddElement_binderInfoList(sourceElement, targetEntity);
    }
    else {
      invalidList(listName);
    }
  }
  
  /**
  * This method is executed before the element's delete method is called.
  **/
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    // Both delete hooks are empty; a subclass can use them to act before an element of either list
    // is removed.
    if ("Init_Binder_List".equals(listName)) {
      aboutToDeleteElement_Init_Binder_List(sourceElement, targetId);
    }
    else if ("binderInfoList".equals(listName)) {
      aboutToDeleteElement_binderInfoList(sourceElement, targetId);
    }
    else {
      invalidList(listName);
    }
  }
  
  /**
  * This method is executed after all elements have been populated in a list.
  * @param targetList The target list thats elements have just been populated.
  * @param sourceList The cursor list to populate elements from.
  * @param sourceListParent A referecne to the lists parent in order to provide beforeIteration contxt to a group populate
  **/
  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("Init_Binder_List".equals(listName)) {
      afterPopulateList_Init_Binder_List(targetList, sourceList, sourceListParent);
    }
    else if ("binderInfoList".equals(listName)) {
      afterPopulateList_binderInfoList(targetList, sourceList, sourceListParent);
    }
    else {
      invalidList(listName);
    }
  }
  
  /**
  * Method called to bind entities into the query for a Simple List populate
  * @param query The query to bind the entities too
  * @param parentEntity The parent of the list
  */
  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    // Both bind hooks are empty, so list queries get no extra bindings unless a subclass supplies
    // them.
    if ("Init_Binder_List".equals(listName)) {
      bindListQuery_Init_Binder_List(query, parentEntity);
    }
    else if ("binderInfoList".equals(listName)) {
      bindListQuery_binderInfoList(query, parentEntity);
    }
    else {
      invalidList(listName);
    }
  }
  
  /**
  * This method allows customization when this list and it's children is copied. The
  * base service code will copy the list and children, and call this method whenever
  * a list entity or child is copied. The business entity passed will be a copy of the
  * middleware class and the DefaultNameValue collection will contain the names of the
  * fields that have been copied. The system defined target populate method is also
  * given in case the require different processing.  Multiple new entities can be created
  * from a single original entity. The parent field collection will contain the values of
  * any fields that have been defined as parent IDs.
  * @param target The copy of the original entity.
  * @param newIdValues Names and values of fields that have been copied.
  * @param pop The system defined copy phase method for this list.
  * @param parentIDs Names and values of fields that are copied from a higher level parent. 
  **/
  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    // Both list hooks default to privateCopyList, so list copying behaves the same for either list
    // until one hook is overridden.
    if ("Init_Binder_List".equals(listName)) {
      copyList_Init_Binder_List(originalOwner, newOwner, parentIdFields, listDef);
    }
    else if ("binderInfoList".equals(listName)) {
      copyList_binderInfoList(originalOwner, newOwner, parentIdFields, listDef);
    }
    else {
      invalidList(listName);
    }
  }
  
  /**
  * This method allows customization when the entity and it's children is copied. The
  * base service code will copy BusinessEntity and call on this method after common
  * fields have been copied. The business entity passed will be a copy of the
  * original entity and the DefaultNameValue collection will contain the names of the
  * fields that have been copied. 
  * @param original The copy of the original entity.
  * @param newIdFields Names and values of fields that have been copied.
  * @param newId The new id to set for the new entity
  * @param Returns The new entity after setting fields
  **/
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    // dao starts as null. If invalidList returns normally for an unknown name, the caller receives
    // null rather than a copied entity.
    E dao = null;
    
    if ("Init_Binder_List".equals(listName)) {
      dao = copyEntity_Init_Binder_List(original, newIdFields, newId, childDefinition);
    }
    else if ("binderInfoList".equals(listName)) {
      dao = copyEntity_binderInfoList(original, newIdFields, newId, childDefinition);
    }
    else {
      invalidList(listName);
    }
    
    return dao;
  }
  
  /**
  * This method is executed after the save() method is called and all the sub elements
  * in the list have been saved.
  * @param theList A list of data object elements that represent the original data transfer object.
  * @param sourceEntity The entity that the data object elements were populate from.
  **/
  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    // This method does not route by name. Every list, including the two known ones, goes to
    // invalidList, so neither list has an after-save hook.
    invalidList(listName);
  }
  
  /**
  * Implement to customize creation/population of a list of children of a 
  * root data element.  The list element(s) sourceParent is (are) representative of
  * the children
  * The default will iterate through the entity list and populate each item using the
  * getting the child element from the list definition giving it the parent element and entity.
  * @param itemList List that gets the list of entries from the data element list.
  * @param sourceParentElement the parent data element
  * @param sourceParentEntity the parent business entity
  * @param elementDef the child elements definition
  * @param List last info
  */
  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // The list name comes from the item list itself rather than from a parameter, so an item list
    // with a null name goes to invalidList.
    String listName = itemList.getName();
    if ("Init_Binder_List".equals(listName)) {
      createList_Init_Binder_List(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else if ("binderInfoList".equals(listName)) {
      createList_binderInfoList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else {
      invalidList(listName);
    }
  }
  
  /***
  * Implement to customize creation/population of a data element list.
  * @param theList - Contains the list of data object elements that represent the original data transfer object.
  * @param sourceElement The original data object element.
  * @param entityList The entity that the child data object elements were created for.
  * @param newEntity The new entity to that child data object elements will be added to.
  * @param childElementDef The type of the list.
  */
  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    // Both save hooks are empty, so saving either list does nothing unless a subclass overrides
    // the matching hook.
    if ("Init_Binder_List".equals(listName)) {
      saveList_Init_Binder_List(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else if ("binderInfoList".equals(listName)) {
      saveList_binderInfoList(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else {
      invalidList(listName);
    }
  }
  
  /**
  * This method is executed after all elements have been populated in a list.
  * @param targetList The target list thats elements have just been populated.
  * @param sourceList The cursor list to populate elements from.
  * @param sourceListParent A referecne to the lists parent in order to provide beforeIteration contxt to a group populate
  **/
  protected void afterPopulateList_Init_Binder_List(ItemList<DataElement> targetList, SimpleEntityList sourceList, 
    BusinessEntity sourceListParent) {
  }
  
  /**
  * This method allows customization when this list and it's children is copied. The
  * base service code will copy the list and children, and call this method whenever
  * a list entity or child is copied. The business entity passed will be a copy of the
  * middleware class and the DefaultNameValue collection will contain the names of the
  * fields that have been copied. The system defined target populate method is also
  * given in case the require different processing.  Multiple new entities can be created
  * from a single original entity. The parent field collection will contain the values of
  * any fields that have been defined as parent IDs.
  * @param target The copy of the original entity.
  * @param newIdValues Names and values of fields that have been copied.
  * @param pop The system defined copy phase method for this list.
  * @param parentIDs Names and values of fields that are copied from a higher level parent. 
  **/
  protected void copyList_Init_Binder_List(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    // The default copies the list through privateCopyList. An override replaces this copy entirely
    // unless it calls super.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  /**
  * This method is executed after an element is populated in code.
  * @param targetElement The data element that has just been populated.
  * @param sourceEntity The entity that the data element was populated from.
  **/
  protected void afterPopulateElement_Init_Binder_List(DataElement targetElement, BusinessEntity sourceEntity) {
  }
  
  /**
  * Method invoked to allow transfer of data from a DataElement into an entity before it's value is changed.
  * @param sourceElement The data element containing the data to be transferred.
  * @param changedDto The transfer object containing the new values to change on the entity
  * @param originaleEntity is the original entity being transferred to
  **/
  protected void beforeChangeElement_Init_Binder_List(DataElement sourceElement, DataTransferObject changedDto, 
    BusinessEntity originalEntity) {
  }
  
  /**
  * Method invoked to allow transfer of data from a DataElement into an entity before Add
  * @param sourceElement The data element containing the data to be transferred.
  * @param newDto is the new dto from the sourceElement to be set on the newEntity
  **/
  protected void beforeAddElement_Init_Binder_List(DataElement sourceElement, DataTransferObject newDto) {
  }
  
  /**
  * This method is executed after the value of an element's entity changes.
  * @param sourceElement The element who's value has changed.
  * @param targetEntity The data element who's entity has been changed to reflect the new element data.
  **/
  protected void afterChangeElement_Init_Binder_List(DataElement sourceElement, BusinessEntity targetEntity) {
  }
  
  /**
  * This method is executed after a new entity is added and persisted and the entity is attached to the data element.
  * @param sourceElement The dataElement for the entity that has just been persisted.
  * @param targetEntity The data element who's entity has been persisted. 
  **/
  protected void afterAddElement_Init_Binder_List(DataElement sourceElement, BusinessEntity targetEntity) {
  }
  
  /**
  * This method allows customization when the entity and it's children is copied. The
  * base service code will copy BusinessEntity and call on this method after common
  * fields have been copied. The business entity passed will be a copy of the
  * original entity and the DefaultNameValue collection will contain the names of the
  * fields that have been copied. 
  * @param original The copy of the original entity.
  * @param newIdFields Names and values of fields that have been copied.
  * @param newId The new id to set for the new entity
  * @param Returns The new entity after setting fields
  **/
  protected <E extends BusinessEntity> E copyEntity_Init_Binder_List(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    // The result of privateCopyEntity is cast to E without a check. A mismatched type surfaces
    // later as a ClassCastException at the caller, not here.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }
  
  /**
  * This method is executed before the element's delete method is called.
  **/
  protected void aboutToDeleteElement_Init_Binder_List(DataElement sourceElement, EntityId targetId) {
  }
  
  /**
  * Method called to bind entities into the query for a Simple List populate
  * @param query The query to bind the entities too
  * @param parentEntity The parent of the list
  */
  protected void bindListQuery_Init_Binder_List(BindableQuery query, BusinessEntity parentEntity) {
  }
  
  /**
  * Implement to customize creation/population of a list of children of a 
  * root data element.  The list element(s) sourceParent is (are) representative of
  * the children
  * The default will iterate through the entity list and populate each item using the
  * getting the child element from the list definition giving it the parent element and entity.
  * @param itemList List that gets the list of entries from the data element list.
  * @param sourceParentElement the parent data element
  * @param sourceParentEntity the parent business entity
  * @param elementDef the child elements definition
  * @param Last info
  */
  protected void createList_Init_Binder_List(ItemList<DataElement> itemList, DataElement sourceParentElement, 
    BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }
  
  /**
   * This four-argument overload is final and empty, and nothing in this class routes to it.
   * Customisation belongs in the variant that takes ListLastInfo.
   */
  @Deprecated
  protected final void createList_Init_Binder_List(ItemList<DataElement> itemList, DataElement sourceParentElement, 
    BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }
  
  /***
  * Implement to customize creation/population of a data element list.
  * @param theList - Contains the list of data object elements that represent the original data transfer object.
  * @param sourceElement The original data object element.
  * @param entityList The entity that the child data object elements were created for.
  * @param newEntity The new entity to that child data object elements will be added to.
  * @param childElementDef The type of the list.
  */
  protected void saveList_Init_Binder_List(DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
    DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }
  
  /**
  * This method is executed after all elements have been populated in a list.
  * @param targetList The target list thats elements have just been populated.
  * @param sourceList The cursor list to populate elements from.
  * @param sourceListParent A referecne to the lists parent in order to provide beforeIteration contxt to a group populate
  **/
  protected void afterPopulateList_binderInfoList(ItemList<DataElement> targetList, SimpleEntityList sourceList, 
    BusinessEntity sourceListParent) {
  }
  
  /**
  * This method allows customization when this list and it's children is copied. The
  * base service code will copy the list and children, and call this method whenever
  * a list entity or child is copied. The business entity passed will be a copy of the
  * middleware class and the DefaultNameValue collection will contain the names of the
  * fields that have been copied. The system defined target populate method is also
  * given in case the require different processing.  Multiple new entities can be created
  * from a single original entity. The parent field collection will contain the values of
  * any fields that have been defined as parent IDs.
  * @param target The copy of the original entity.
  * @param newIdValues Names and values of fields that have been copied.
  * @param pop The system defined copy phase method for this list.
  * @param parentIDs Names and values of fields that are copied from a higher level parent. 
  **/
  protected void copyList_binderInfoList(BusinessEntity originalOwner, BusinessEntity newOwner, 
    Map<String, Object> parentIdFields, ListDefinition listDef) {
    // The default copies the list through privateCopyList. An override that skips super leaves
    // this list uncopied.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  /**
  * This method is executed after an element is populated in code.
  * @param targetElement The data element that has just been populated.
  * @param sourceEntity The entity that the data element was populated from.
  **/
  protected void afterPopulateElement_binderInfoList(DataElement targetElement, BusinessEntity sourceEntity) {
  }
  
  /**
  * Method invoked to allow transfer of data from a DataElement into an entity before it's value is changed.
  * @param sourceElement The data element containing the data to be transferred.
  * @param changedDto The transfer object containing the new values to change on the entity
  * @param originaleEntity is the original entity being transferred to
  **/
  protected void beforeChangeElement_binderInfoList(DataElement sourceElement, DataTransferObject changedDto, 
    BusinessEntity originalEntity) {
  }
  
  /**
  * Method invoked to allow transfer of data from a DataElement into an entity before Add
  * @param sourceElement The data element containing the data to be transferred.
  * @param newDto is the new dto from the sourceElement to be set on the newEntity
  **/
  protected void beforeAddElement_binderInfoList(DataElement sourceElement, DataTransferObject newDto) {
  }
  
  /**
  * This method is executed after the value of an element's entity changes.
  * @param sourceElement The element who's value has changed.
  * @param targetEntity The data element who's entity has been changed to reflect the new element data.
  **/
  protected void afterChangeElement_binderInfoList(DataElement sourceElement, BusinessEntity targetEntity) {
  }
  
  /**
  * This method is executed after a new entity is added and persisted and the entity is attached to the data element.
  * @param sourceElement The dataElement for the entity that has just been persisted.
  * @param targetEntity The data element who's entity has been persisted. 
  **/
  protected void afterAddElement_binderInfoList(DataElement sourceElement, BusinessEntity targetEntity) {
  }
  
  /**
  * This method allows customization when the entity and it's children is copied. The
  * base service code will copy BusinessEntity and call on this method after common
  * fields have been copied. The business entity passed will be a copy of the
  * original entity and the DefaultNameValue collection will contain the names of the
  * fields that have been copied. 
  * @param original The copy of the original entity.
  * @param newIdFields Names and values of fields that have been copied.
  * @param newId The new id to set for the new entity
  * @param Returns The new entity after setting fields
  **/
  protected <E extends BusinessEntity> E copyEntity_binderInfoList(E original, Map<String, Object> newIdFields, 
    EntityId<E> newId, DataElementDefinition childDefinition) {
    // The unchecked cast relies on privateCopyEntity returning an entity of the same type as
    // original.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }
  
  /**
  * This method is executed before the element's delete method is called.
  **/
  protected void aboutToDeleteElement_binderInfoList(DataElement sourceElement, EntityId targetId) {
  }
  
  /**
  * Method called to bind entities into the query for a Simple List populate
  * @param query The query to bind the entities too
  * @param parentEntity The parent of the list
  */
  protected void bindListQuery_binderInfoList(BindableQuery query, BusinessEntity parentEntity) {
  }
  
  /**
  * Implement to customize creation/population of a list of children of a 
  * root data element.  The list element(s) sourceParent is (are) representative of
  * the children
  * The default will iterate through the entity list and populate each item using the
  * getting the child element from the list definition giving it the parent element and entity.
  * @param itemList List that gets the list of entries from the data element list.
  * @param sourceParentElement the parent data element
  * @param sourceParentEntity the parent business entity
  * @param elementDef the child elements definition
  * @param Last info
  */
  protected void createList_binderInfoList(ItemList<DataElement> itemList, DataElement sourceParentElement, 
    BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo listLastInfo) {
  }
  
  /**
   * This four-argument overload is final and empty and is never routed to. Override the variant
   * that takes ListLastInfo instead.
   */
  @Deprecated
  protected final void createList_binderInfoList(ItemList<DataElement> itemList, DataElement sourceParentElement, 
    BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }
  
  /***
  * Implement to customize creation/population of a data element list.
  * @param theList - Contains the list of data object elements that represent the original data transfer object.
  * @param sourceElement The original data object element.
  * @param entityList The entity that the child data object elements were created for.
  * @param newEntity The new entity to that child data object elements will be added to.
  * @param childElementDef The type of the list.
  */
  protected void saveList_binderInfoList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
    DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }
  
}
