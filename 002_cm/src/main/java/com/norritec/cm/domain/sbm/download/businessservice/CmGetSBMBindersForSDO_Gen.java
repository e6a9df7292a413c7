package com.norritec.cm.domain.sbm.download.businessservice;

import java.util.Map;

/**
 * Abstract base for a query page with two child lists, "Binders_List" and "GRP_LIST". Each
 * framework list callback below is routed by list name to a per-list hook that subclasses may
 * override.
 */
abstract class CmGetSBMBindersForSDO_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {
  
  /**
   * Holds field constants for the page. The string passed to each constructor is the element name.
   * The same names (BILL_CYC_CD, GRP_CD, SDO_ID, ...) are declared separately for the header, the
   * lists and the top level.
   */
  public static final class STRUCTURE {
    /**
     * This is a constant holder only and cannot be instantiated.
     */
    private STRUCTURE() {
    }
    
    /**
     * The data structure for header information for the page.
     */
    public static final class HEADER {
      /**
       * Header fields. CMFIELD3 to CMFIELD5 exist only at the top level of STRUCTURE, not here.
       */
      public static final com.norritec.base.support.service.constants.StringHeaderField CMFIELD2 = new com.norritec.base.support.service.constants.StringHeaderField("CMFIELD2");
      
      public static final com.norritec.base.support.service.constants.StringHeaderField BILL_CYC_CD = new com.norritec.base.support.service.constants.StringHeaderField("BILL_CYC_CD");
      
      public static final com.norritec.base.support.service.constants.DateHeaderField BINDER_DATE = new com.norritec.base.support.service.constants.DateHeaderField("BINDER_DATE");
      
      public static final com.norritec.base.support.service.constants.StringHeaderField GRP_CD = new com.norritec.base.support.service.constants.StringHeaderField("GRP_CD");
      
      public static final com.norritec.base.support.service.constants.StringHeaderField CMFIELD1 = new com.norritec.base.support.service.constants.StringHeaderField("CMFIELD1");
      
      public static final com.norritec.base.support.service.constants.StringHeaderField SDO_ID = new com.norritec.base.support.service.constants.StringHeaderField("SDO_ID");
    }
    
    /**
     * The query data structure wrapper class around a list of elements.
     */
    public static final class list_Binders_List {
      /**
       * The unique name by which this data structure is known.
       */
      public static final com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("Binders_List");
      
      /**
       * Column fields of one row in Binders_List.
       */
      public static final com.norritec.base.support.service.constants.StringField BILL_PRT_GRP_CD = new com.norritec.base.support.service.constants.StringField("BILL_PRT_GRP_CD");
      
      public static final com.norritec.base.support.service.constants.StringField BINDERINITBY = new com.norritec.base.support.service.constants.StringField("BINDERINITBY");
      
      public static final com.norritec.base.support.service.constants.StringField BINDER_DETAIL = new com.norritec.base.support.service.constants.StringField("BINDER_DETAIL");
      
      public static final com.norritec.base.support.service.constants.StringField BINDER_ID = new com.norritec.base.support.service.constants.StringField("BINDER_ID");
      
      public static final com.norritec.base.support.service.constants.DateField BINDER_INIT_DTTM = new com.norritec.base.support.service.constants.DateField("BINDER_INIT_DTTM");
      
      /**
       * The raw LookupField constructor makes the BinderStatusLookup type argument unchecked.
       */
      public static final com.norritec.base.support.service.constants.LookupField<com.norritec.cm.api.lookup.BinderStatusLookup> BINDER_STATUS = new com.norritec.base.support.service.constants.LookupField("BINDER_STATUS");
      
      public static final com.norritec.base.support.service.constants.StringField PRECHK_ID = new com.norritec.base.support.service.constants.StringField("PRECHK_ID");
      
      public static final com.norritec.base.support.service.constants.StringField SERIAL_NBR_LBL = new com.norritec.base.support.service.constants.StringField("SERIAL_NBR_LBL");
    }
    
    /**
     * The query data structure wrapper class around a list of elements.
     */
    public static final class list_GRP_LIST {
      /**
       * The unique name by which this data structure is known.
       */
      public static final com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("GRP_LIST");
      
      /**
       * GRP_LIST rows carry a single column, the group code.
       */
      public static final com.norritec.base.support.service.constants.StringField GRP_CD = new com.norritec.base.support.service.constants.StringField("GRP_CD");
    }
    
    /**
     * Top-level page fields. Same-named header and list fields are separate constant objects.
     */
    public static final com.norritec.base.support.service.constants.StringField BILL_CYC_CD = new com.norritec.base.support.service.constants.StringField("BILL_CYC_CD");
    
    public static final com.norritec.base.support.service.constants.DateField BINDER_DATE = new com.norritec.base.support.service.constants.DateField("BINDER_DATE");
    
    public static final com.norritec.base.support.service.constants.StringField CMFIELD1 = new com.norritec.base.support.service.constants.StringField("CMFIELD1");
    
    public static final com.norritec.base.support.service.constants.StringField CMFIELD2 = new com.norritec.base.support.service.constants.StringField("CMFIELD2");
    
    public static final com.norritec.base.support.service.constants.StringField CMFIELD3 = new com.norritec.base.support.service.constants.StringField("CMFIELD3");
    
    public static final com.norritec.base.support.service.constants.StringField CMFIELD4 = new com.norritec.base.support.service.constants.StringField("CMFIELD4");
    
    public static final com.norritec.base.support.service.constants.StringField CMFIELD5 = new com.norritec.base.support.service.constants.StringField("CMFIELD5");
    
    public static final com.norritec.base.support.service.constants.StringField GRP_CD = new com.norritec.base.support.service.constants.StringField("GRP_CD");
    
    public static final com.norritec.base.support.service.constants.StringField SDO_ID = new com.norritec.base.support.service.constants.StringField("SDO_ID");
  }
  
  /**
   * The data structure containing any default values for top level data elements of the page.
   */
  public static final class DEFAULTS {
  }
  
  /**
   * The literal is placed first in each comparison, so a null listName does not throw. It falls
   * through to invalidList along with any other unknown name. Matching is exact and
   * case-sensitive.
   */
  protected final void afterPopulateElement(com.norritec.base.api.service.DataElement targetElement, String listName,
      com.norritec.base.api.BusinessEntity sourceEntity) {
    // These literals must stay equal to the Binders_List.name and GRP_LIST.name constants, or the
    // hooks for that list are never reached.
    if ("Binders_List".equals(listName)) {
      afterPopulateElement_Binders_List(targetElement, sourceEntity);
    }
    else if ("GRP_LIST".equals(listName)) {
      afterPopulateElement_GRP_LIST(targetElement, sourceEntity);
    }
    else {
      invalidList(listName);
    }
  }
  
  /**
   * Routing follows the same rule as afterPopulateElement: the two known names go to their hooks,
   * and anything else goes to invalidList.
   */
  protected final void beforeChangeElement(com.norritec.base.api.service.DataElement element, String listName,
      com.norritec.base.api.DataTransferObject sourceDto, com.norritec.base.api.BusinessEntity originalEntity) {
    if ("Binders_List".equals(listName)) {
      beforeChangeElement_Binders_List(element, sourceDto, originalEntity);
    }
    else if ("GRP_LIST".equals(listName)) {
      beforeChangeElement_GRP_LIST(element, sourceDto, originalEntity);
    }
    else {
      invalidList(listName);
    }
  }
  
  protected final void beforeAddElement(com.norritec.base.api.service.DataElement sourceElement, String listName,
      com.norritec.base.api.DataTransferObject newDto) {
    if ("Binders_List".equals(listName)) {
      beforeAddElement_Binders_List(sourceElement, newDto);
    }
    else if ("GRP_LIST".equals(listName)) {
      beforeAddElement_GRP_LIST(sourceElement, newDto);
    }
    else {
      invalidList(listName);
    }
  }
  
  protected final void afterChangeElement(com.norritec.base.api.service.DataElement element, String listName,
      com.norritec.base.api.BusinessEntity entity) {
    if ("Binders_List".equals(listName)) {
      afterChangeElement_Binders_List(element, entity);
    }
    else if ("GRP_LIST".equals(listName)) {
      afterChangeElement_GRP_LIST(element, entity);
    }
    else {
      invalidList(listName);
    }
  }
  
  protected final void afterAddElement(com.norritec.base.api.service.DataElement sourceElement, String listName,
      com.norritec.base.api.BusinessEntity targetEntity) {
    if ("Binders_List".equals(listName)) {
      afterAddElement_Binders_List(sourceElement, targetEntity);
    }
    else if ("GRP_LIST".equals(listName)) {
      afterAddElement_GRP_LIST(sourceElement, targetEntity);
    }
    else {
      invalidList(listName);
    }
  }
  
  protected final void aboutToDeleteElement(com.norritec.base.api.service.DataElement sourceElement, String listName,
      com.norritec.base.api.datatypes.EntityId targetId) {
    if ("Binders_List".equals(listName)) {
      aboutToDeleteElement_Binders_List(sourceElement, targetId);
    }
    else if ("GRP_LIST".equals(listName)) {
      aboutToDeleteElement_GRP_LIST(sourceElement, targetId);
    }
    else {
      invalidList(listName);
    }
  }
  
  /**
   * Same name-based routing. The per-list hooks run after the target list has been filled from the
   * query result.
   */
  protected final void afterPopulateList(String listName,
      com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
      com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent) {
    if ("Binders_List".equals(listName)) {
      afterPopulateList_Binders_List(targetList, sourceList, sourceListParent);
    }
    else if ("GRP_LIST".equals(listName)) {
      afterPopulateList_GRP_LIST(targetList, sourceList, sourceListParent);
    }
    else {
      invalidList(listName);
    }
  }
  
  /**
   * Same name-based routing, used to add criteria to each list's default query.
   */
  protected final void bindListQuery(String listName, com.norritec.base.api.BindableQuery query,
      com.norritec.base.api.BusinessEntity parentEntity) {
    if ("Binders_List".equals(listName)) {
      bindListQuery_Binders_List(query, parentEntity);
    }
    else if ("GRP_LIST".equals(listName)) {
      bindListQuery_GRP_LIST(query, parentEntity);
    }
    else {
      invalidList(listName);
    }
  }
  
  /**
   * Same name-based routing. Both list hooks default to privateCopyList.
   */
  protected final void copyList(com.norritec.base.api.BusinessEntity originalOwner,
      com.norritec.base.api.BusinessEntity newOwner, Map<String, Object> parentIdFields,
      com.norritec.shared.environ.ListDefinition listDef, String listName) {
    if ("Binders_List".equals(listName)) {
      copyList_Binders_List(originalOwner, newOwner, parentIdFields, listDef);
    }
    else if ("GRP_LIST".equals(listName)) {
      copyList_GRP_LIST(originalOwner, newOwner, parentIdFields, listDef);
    }
    else {
      invalidList(listName);
    }
  }
  
  /**
   * The cast to E is unchecked. The null return is reached only for an unknown list name, and only
   * if invalidList returns normally.
   */
  protected final <E extends com.norritec.base.api.BusinessEntity> E copyEntity(E original,
      Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId,
      com.norritec.shared.environ.DataElementDefinition childDefinition, String listName) {
    if ("Binders_List".equals(listName)) {
      return (E)copyEntity_Binders_List(original, newIdFields, newId, childDefinition);
    }
    else if ("GRP_LIST".equals(listName)) {
      return (E)copyEntity_GRP_LIST(original, newIdFields, newId, childDefinition);
    }
    else {
      invalidList(listName);
      return null;
    }
  }
  
  /**
   * Unlike the other dispatchers, this one never routes to a hook. Every list name, including both
   * known ones, goes to invalidList.
   */
  protected final void afterSaveList(String listName,
      com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList,
      com.norritec.base.api.SimpleEntityList entityList, com.norritec.base.api.BusinessEntity parentEntity) {
    invalidList(listName);
  }
  
  /**
   * The list name comes from itemList.getName() rather than from a parameter, so itemList must not
   * be null.
   */
  protected final void createList(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList,
      com.norritec.base.api.service.DataElement sourceParentElement,
      com.norritec.base.api.BusinessEntity sourceParentEntity,
      com.norritec.shared.environ.DataElementDefinition elementDef, com.norritec.base.api.service.ListLastInfo lastInfo) {
    String listName = itemList.getName();
    if ("Binders_List".equals(listName)) {
      createList_Binders_List(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else if ("GRP_LIST".equals(listName)) {
      createList_GRP_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else {
      invalidList(listName);
    }
  }
  
  /**
   * Same name-based routing. Both per-list save hooks are empty unless overridden.
   */
  protected final void saveList(String listName, com.norritec.base.api.service.DataElement sourceParentElement,
      com.norritec.base.api.BusinessEntity sourceParentEntity,
      com.norritec.shared.environ.DataElementDefinition childElementDef,
      com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList) {
    if ("Binders_List".equals(listName)) {
      saveList_Binders_List(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else if ("GRP_LIST".equals(listName)) {
      saveList_GRP_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else {
      invalidList(listName);
    }
  }
  
  
  /**
   * This method is called from the base class after the target service list
   * has been populated from the entities returned by the bound query.
   * Subclasses can override it to adjust the populated list.
   */
  protected void afterPopulateList_Binders_List(
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
    com.norritec.base.api.SimpleEntityList sourceList, 
    com.norritec.base.api.BusinessEntity sourceListParent) {
  }
  
  /**
   * By default the list is copied with privateCopyList. Override only to change how children move
   * to newOwner.
   */
  protected void copyList_Binders_List(com.norritec.base.api.BusinessEntity originalOwner,
    com.norritec.base.api.BusinessEntity newOwner,
    Map<String, Object> parentIdFields,
    com.norritec.shared.environ.ListDefinition listDef) {
        
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  /**
   * This method is called while populating a target 
   * <code> DataElement </code> for the associated source Entity.
   * This hook provides an opportunity for the developer to perform extended
   * data mapping between the input Entity and the output <code> DataElement </code>.
   *
   */
  protected void afterPopulateElement_Binders_List(com.norritec.base.api.service.DataElement targetElement,
    com.norritec.base.api.BusinessEntity sourceEntity) {
  }
  
  /**
   * This method is called while saving the changes to target Entity 
   * from the source <code> DataElement </code>. This hook provides an opportunity
   * for the developer to perform data mapping between the DTO and the
   * internal <code> DataElement </code> before saving is performed. A developer can
   * also modify the input <code> DataElement </code> to produce the desired output.
   *
   */
  protected void beforeChangeElement_Binders_List(com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.DataTransferObject changedDto, com.norritec.base.api.BusinessEntity originalEntity) {
  }
  
  /**
   * This method is called while saving the changes to target Entity.
   * This hook provides an opportunity for the developer to perform data mapping
   * between the DTO and the <code> DataElement </code> before saving is performed.
   *
   */
  protected void beforeAddElement_Binders_List(com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.DataTransferObject newDto) {
  }
  
  /**
   * This is a no-op by default. It is called after an existing element's entity has been changed.
   */
  protected void afterChangeElement_Binders_List(com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.BusinessEntity targetEntity) {
  }
  
  /**
   * This is a no-op by default. It is called after a new element's entity has been added.
   */
  protected void afterAddElement_Binders_List(com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.BusinessEntity targetEntity) {
  }
  
  /**
   * This method is called from the base class while creating 
   * a new child entity. This allows the subclass to use 
   * alternative methods to create the new entity.
   * Generated subclasses use default algorithm to create a new entity.
   */
  protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_Binders_List(
    E original, Map<String, Object> newIdFields,
    com.norritec.base.api.datatypes.EntityId<E> newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
        
    // The cast to E is unchecked. Its result is what copyEntity returns for this list.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }
  
  /**
   * This method is called before the target Entity of the source
   * <code> DataElement </code> is deleted.
   *
   */
  protected void aboutToDeleteElement_Binders_List(com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.datatypes.EntityId targetId) {
  }
  
  /**
  * Override this to assert additional criteria and complex predicates on a query. 
  * The query in question is the default query for this query bean. 
  */
  protected void bindListQuery_Binders_List(
  	com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity parentEntity) {
  }
  
  /**
   * @deprecated Use {@link #createList_Binders_List(com.norritec.base.api.service.ItemList, com.norritec.base.api.service.DataElement, com.norritec.base.api.BusinessEntity, com.norritec.shared.environ.DataElementDefinition, com.norritec.base.api.service.ListLastInfo)} instead.
   */
  @Deprecated
  protected final void createList_Binders_List(
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList,
    com.norritec.base.api.service.DataElement sourceParentElement,
    com.norritec.base.api.BusinessEntity sourceParentEntity,
    com.norritec.shared.environ.DataElementDefinition elementDef) {
  }
  
  /**
   * createList calls this five-argument overload. The deprecated four-argument one is final and
   * empty, so list-creation logic can only be added by overriding this one.
   */
  protected void createList_Binders_List(
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList,
    com.norritec.base.api.service.DataElement sourceParentElement,
    com.norritec.base.api.BusinessEntity sourceParentEntity,
    com.norritec.shared.environ.DataElementDefinition elementDef, com.norritec.base.api.service.ListLastInfo lastInfo) {
  }
  
  /**
   * This is a no-op by default, so saveList does nothing for Binders_List unless overridden.
   */
  protected void saveList_Binders_List(
    com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity,
    com.norritec.shared.environ.DataElementDefinition childElementDef,
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList) {
  }
  
  /**
   * This method is called from the base class after the target service list
   * has been populated from the entities returned by the bound query.
   * Subclasses can override it to adjust the populated list.
   */
  protected void afterPopulateList_GRP_LIST(
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
    com.norritec.base.api.SimpleEntityList sourceList, 
    com.norritec.base.api.BusinessEntity sourceListParent) {
  }
  
  /**
   * By default GRP_LIST is copied with privateCopyList, the same as Binders_List.
   */
  protected void copyList_GRP_LIST(com.norritec.base.api.BusinessEntity originalOwner,
    com.norritec.base.api.BusinessEntity newOwner,
    Map<String, Object> parentIdFields,
    com.norritec.shared.environ.ListDefinition listDef) {
        
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  /**
   * This method is called while populating a target 
   * <code> DataElement </code> for the associated source Entity.
   * This hook provides an opportunity for the developer to perform extended
   * data mapping between the input Entity and the output <code> DataElement </code>.
   *
   */
  protected void afterPopulateElement_GRP_LIST(com.norritec.base.api.service.DataElement targetElement,
    com.norritec.base.api.BusinessEntity sourceEntity) {
  }
  
  /**
   * This method is called while saving the changes to target Entity 
   * from the source <code> DataElement </code>. This hook provides an opportunity
   * for the developer to perform data mapping between the DTO and the
   * internal <code> DataElement </code> before saving is performed. A developer can
   * also modify the input <code> DataElement </code> to produce the desired output.
   *
   */
  protected void beforeChangeElement_GRP_LIST(com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.DataTransferObject changedDto, com.norritec.base.api.BusinessEntity originalEntity) {
  }
  
  /**
   * This method is called while saving the changes to target Entity.
   * This hook provides an opportunity for the developer to perform data mapping
   * between the DTO and the <code> DataElement </code> before saving is performed.
   *
   */
  protected void beforeAddElement_GRP_LIST(com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.DataTransferObject newDto) {
  }
  
  /**
   * This is a no-op by default. It is the GRP_LIST counterpart of afterChangeElement_Binders_List.
   */
  protected void afterChangeElement_GRP_LIST(com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.BusinessEntity targetEntity) {
  }
  
  /**
   * This is a no-op by default. It is the GRP_LIST counterpart of afterAddElement_Binders_List.
   */
  protected void afterAddElement_GRP_LIST(com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.BusinessEntity targetEntity) {
  }
  
  /**
   * This method is called from the base class while creating 
   * a new child entity. This allows the subclass to use 
   * alternative methods to create the new entity.
   * Generated subclasses use default algorithm to create a new entity.
   */
  protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_GRP_LIST(
    E original, Map<String, Object> newIdFields,
    com.norritec.base.api.datatypes.EntityId<E> newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
        
    // The cast to E is unchecked.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }
  
  /**
   * This method is called before the target Entity of the source
   * <code> DataElement </code> is deleted.
   *
   */
  protected void aboutToDeleteElement_GRP_LIST(com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.datatypes.EntityId targetId) {
  }
  
  /**
  * Override this to assert additional criteria and complex predicates on a query. 
  * The query in question is the default query for this query bean. 
  */
  protected void bindListQuery_GRP_LIST(
  	com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity parentEntity) {
  }
  
  /**
   * @deprecated Use {@link #createList_GRP_LIST(com.norritec.base.api.service.ItemList, com.norritec.base.api.service.DataElement, com.norritec.base.api.BusinessEntity, com.norritec.shared.environ.DataElementDefinition, com.norritec.base.api.service.ListLastInfo)} instead.
   */
  @Deprecated
  protected final void createList_GRP_LIST(
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList,
    com.norritec.base.api.service.DataElement sourceParentElement,
    com.norritec.base.api.BusinessEntity sourceParentEntity,
    com.norritec.shared.environ.DataElementDefinition elementDef) {
  }
  
  /**
   * The five-argument overload is the one createList calls. The deprecated four-argument variant
   * is final and empty.
   */
  protected void createList_GRP_LIST(
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList,
    com.norritec.base.api.service.DataElement sourceParentElement,
    com.norritec.base.api.BusinessEntity sourceParentEntity,
    com.norritec.shared.environ.DataElementDefinition elementDef, com.norritec.base.api.service.ListLastInfo lastInfo) {
  }
  
  /**
   * This is a no-op by default, so saveList does nothing for GRP_LIST unless overridden.
   */
  protected void saveList_GRP_LIST(
    com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity,
    com.norritec.shared.environ.DataElementDefinition childElementDef,
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList) {
  }
}
