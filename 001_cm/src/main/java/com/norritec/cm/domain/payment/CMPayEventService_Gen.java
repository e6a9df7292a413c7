package com.norritec.cm.domain.payment;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.DistributeActionLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 *
 * Generated base class for the payment event query service.
 *
 * **********  D O   N O T   M O D I F Y   T H I S   C L A S S  **********
 * Changes made to this class are lost when it is regenerated.
 * To customize this class instead edit its subclass.
 *
 */
abstract class CMPayEventService_Gen extends QueryPageMaintenance {
 
  /**
   * Identifiers for fields on the service.
   */
  public interface STRUCTURE {
    /**
     * Each constant wraps a service field key. The quoted key identifies the field, not the Java
     * name. Changing only the constant name leaves what the service reads and writes unchanged.
     */
    public static final StringField ACCT_ID = new StringField("ACCT_ID");
    public static final StringField BILL_ID = new StringField("BILL_ID");
    /**
     * ORG_PAYMENT_AMT and PAYMENT_AMT are declared as StringField. AMT_TENDERED in the tender list
     * is a MoneyField. These two amounts are therefore put and read as text.
     */
    public static final StringField ORG_PAYMENT_AMT = new StringField("ORG_PAYMENT_AMT");
    public static final StringField PAYMENT_AMT = new StringField("PAYMENT_AMT");
    /**
     * PAYMENT_DT is the only date-typed field on the root structure.
     */
    public static final DateField PAYMENT_DT = new DateField("PAYMENT_DT");
    public static final StringField PAYOR_ACCT_NAME = new StringField("PAYOR_ACCT_NAME");
    public static final StringField PAY_EVENT_ID = new StringField("PAY_EVENT_ID");
    /**
     * Both type parameters are DistributeActionLookup, so the value put and the value read are the
     * same lookup type.
     */
    public static final LookupField<DistributeActionLookup, DistributeActionLookup> PEVT_SPCL_ACTN_FLG = new LookupField<DistributeActionLookup, DistributeActionLookup>("PEVT_SPCL_ACTN_FLG");
    public static final StringField PHONE = new StringField("PHONE");
    public static final StringField RPRT_FLDR = new StringField("RPRT_FLDR");
    public static final StringField RPRT_SRVR = new StringField("RPRT_SRVR");
    
    /**
     * List TNDR_TYPE
     */
    public interface list_TNDR_TYPE {
      /**
       * List identifier
       */
      public static final ServiceListConstant name = new ServiceListConstant("TNDR_TYPE");
      /**
       * Property: Tendered Amount
       */
      public static final MoneyField AMT_TENDERED = new MoneyField("AMT_TENDERED");
      /**
       * Property: Bank Name
       */
      public static final StringField BANK_NAME = new StringField("BANK_NAME");
      /**
       * Property: Check Number
       */
      public static final StringField CHECK_NBR = new StringField("CHECK_NBR");
      /**
       * Property: External Reference ID
       */
      public static final StringField EXT_REFERENCE_ID = new StringField("EXT_REFERENCE_ID");
      /**
       * Property: MICR ID
       */
      public static final StringField MICR_ID = new StringField("MICR_ID");
      /**
       * Property: Tender Type Code
       */
      public static final StringField TENDER_TYPE_CD = new StringField("TENDER_TYPE_CD");
      
    }
    
    /**
     * Header Fields
     */
    public interface HEADER {
      /**
       * Header: Account Id
       */
      public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
      
    }
    
  }
  
  // *************************************************************************
  //  Page Events 
  // *************************************************************************
  /**
   * This method is invoked after an entity has been read in and before
   * the associated element has been populated.
   * 
   * @param targetElement
   *        the data element
   * @param listName
   *        the name of the list
   * @param sourceEntity
   *        the source business entity
   */
  protected final void afterPopulateElement(DataElement targetElement,
      String listName, BusinessEntity sourceEntity) {
    // Every dispatcher below knows only the TNDR_TYPE list and sends any other name to
    // invalidList. A null name also goes there, because the literal is the receiver of equals. The
    // match is exact and case-sensitive. The dispatchers are final, so behaviour is changed
    // through the _TNDR_TYPE hooks. Adding another list means adding a branch to each dispatcher.
    if ("TNDR_TYPE".equals(listName))
      this.afterPopulateElement_TNDR_TYPE(targetElement, sourceEntity);
    else invalidList(listName);
  }
  
  /**
   * This method is invoked before the apply method to allow the developer
   * to set additional data on the business entity.
   * 
   * @param element
   *        the data element
   * @param listName
   *        the name of the list
   * @param sourceDto
   *        the source DTO
   * @param originalEntity
   *        the original business entity
   */
  // TNDR_TYPE
  protected final void beforeChangeElement(DataElement element, String listName,
      DataTransferObject sourceDto, BusinessEntity originalEntity) {
    // This runs before apply, so data the hook sets on sourceDto is in place when the entity is
    // changed.
    if ("TNDR_TYPE".equals(listName))
      this.beforeChangeElement_TNDR_TYPE(element, sourceDto, originalEntity);
    else invalidList(listName);
  }
  
  /**
   * This method is invoked before the entity has been added to allow the developer
   * to add a set of default values to the element.
   * 
   * @param sourceElement
   *        the source data element
   * @param listName
   *        the name of the list
   * @param newDto
   *        the DTO of the new entity
   */
  protected final void beforeAddElement(DataElement sourceElement,
      String listName, DataTransferObject newDto) {
    // Defaults the hook puts on newDto are in place before the entity is added.
    if ("TNDR_TYPE".equals(listName))
      this.beforeAddElement_TNDR_TYPE(sourceElement, newDto);
    else invalidList(listName);
  }
  
  /**
   * This method is invoked after an entity has been changed by a List Maintenance service
   * but before the associated element has been populated.
   * 
   * @param element
   *        the source data element
   * @param listName
   *        the name of the list
   * @param entity
   *        the target business entity
   */
  protected final void afterChangeElement(DataElement element, String listName,
      BusinessEntity entity) {
    // The hook runs after the change and before the element is populated, so the entity already
    // holds the changed values.
    if ("TNDR_TYPE".equals(listName))
      this.afterChangeElement_TNDR_TYPE(element, entity);
    else invalidList(listName);
  }
  
  /**
   * This method is invoked after an entity has been added by a List Maintenance service
   * but before the associated element has been populated.
   * 
   * @param sourceElement
   *        the source data element
   * @param listName
   *        the name of the list
   * @param targetEntity
   *        the target business entity
   */
  // TNDR_TYPE
  protected final void afterAddElement(DataElement sourceElement,
      String listName, BusinessEntity targetEntity) {
    // The hook runs after the add and before the element is populated, so targetEntity already
    // exists.
    if ("TNDR_TYPE".equals(listName))
      this.afterAddElement_TNDR_TYPE(sourceElement, targetEntity);
    else invalidList(listName);
  }
  
  /**
   * This method is invoked by maintenance objects just before the entity has
   * been deleted. If there is any checks and balances the developer wants to apply before
   * the deletion of this entity occurs this is where to do it. A warning or error from here
   * should be an extremely rare occurrence.
   * 
   * @param sourceElement
   *        the source data element
   * @param listName
   *        the name of the list
   * @param targetId
   *        the target id
   */
  protected final void aboutToDeleteElement(DataElement sourceElement,
      String listName, EntityId targetId) {
    // This is the last point before deletion where a warning or error can stop it. Per the note
    // above, such an error is meant to be rare.
    if ("TNDR_TYPE".equals(listName))
      this.aboutToDeleteElement_TNDR_TYPE(sourceElement, targetId);
    else invalidList(listName);
  }
  
  /**
   * This method is invoked after a list has been read but before it's contents have been populated.
   * 
   * @param listName
   *        the name of the list
   * @param targetList
   *        the target list
   * @param sourceList
   *        the source business list
   * @param sourceListParent
   *        the source business list parent
   */
  // TNDR_TYPE
  protected final void afterPopulateList(String listName,
      ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    // The hook sees the source entity list and its parent before the target list's contents are
    // populated.
    if ("TNDR_TYPE".equals(listName))
      this.afterPopulateList_TNDR_TYPE(targetList, sourceList,
          sourceListParent);
    else invalidList(listName);
  }
  
  /**
   * This method is invoked before the query is executed and before the query conditions are bound.
   * 
   * @param listName
   *        the name of the list
   * @param query
   *        the query
   * @param parentEntity
   *        the parent entity
   */
  // TNDR_TYPE
  protected final void bindListQuery(String listName, BindableQuery query,
      BusinessEntity parentEntity) {
    // The hook runs before the query conditions are bound and before execution. Anything it binds
    // on query is in place when the query runs.
    if ("TNDR_TYPE".equals(listName))
      this.bindListQuery_TNDR_TYPE(query, parentEntity);
    else invalidList(listName);
  }
  
  /**
   * This method is invoked to copy a list of entities following a copy business object.
   * By default this will copy the list simply adding and populating each element
   * given the newly created copy as the parent entity.
   * 
   * @param originalOwner
   *        owner of list being copied
   * @param newOwner
   *        new owner for list
   * @param parentIdFields
   *        id fields of parent
   * @param listDef
   *        the list definition
   * @param listName
   *        the name of the list
   */
  // TNDR_TYPE
  protected final void copyList(BusinessEntity originalOwner,
      BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef, String listName) {
    // listName is not passed on; the hook gets the list definition instead.
    if ("TNDR_TYPE".equals(listName))
      this.copyList_TNDR_TYPE(originalOwner, newOwner, parentIdFields, listDef);
    else invalidList(listName);
  }
  
  /**
   * This method is invoked to copy an entity.
   * By default this will populate a copy of the original entity given the new id fields.
   * 
   * @param original
   *        the BusinessEntity being copied
   * @param newIdFields
   *        the new ids for this entity
   * @param newId
   *        the new id for this entity 
   * @param childDefinition
   *        the child definition
   * @param listName
   *        the name of the list
   * @return the new copy of the business entity.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original,
      Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName) {
    // entity stays null when the name does not match. Null is returned unless invalidList ends the
    // call.
    E entity = null;
    if ("TNDR_TYPE".equals(listName))
      entity = this.copyEntity_TNDR_TYPE(original, newIdFields, newId,
          childDefinition);
    else invalidList(listName);
    
    return entity;
  }
  
  /**
   * This method is invoked after the given list has been saved but before the Information
   * message is populated.
   * 
   * @param listName
   *        the name of the list
   * @param sourceList
   *        the list of data elements
   * @param entityList
   *        the list of business entities
   * @param parentEntity
   *        the parent entity
   */
  protected final void afterSaveList(String listName,
      ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    // No list has an after-save hook. Every name, TNDR_TYPE included, is passed to invalidList.
    invalidList(listName);
  }
  
  /**
   * This method is invoked to create a list of entities.
   * 
   * @param itemList
   *        the item list of elements
   * @param sourceParentElement
   *        the source parent element
   * @param sourceParentEntity
   *        the source parent entity
   * @param elementDef
   *        the element definition
   * @param lastInfo
   *        the last element pointer.
   */
  // TNDR_TYPE
  protected final void createList(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // The list name is taken from itemList, so itemList must be non-null before any dispatch
    // happens.
    String listName = itemList.getName();
    if ("TNDR_TYPE".equals(listName))
      this.createList_TNDR_TYPE(itemList, sourceParentElement,
          sourceParentEntity, elementDef, lastInfo);
    else invalidList(listName);
  }
  
  /**
   * This method is invoked to save a list of entities.
   * If createList is overridden this method will likely need to be as well.
   * 
   * @param listName
   *        the name of the list
   * @param sourceParentElement
   *        the source parent element
   * @param sourceParentEntity
   *        the source parent entity
   * @param childElementDef
   *        the child element definition
   * @param theList
   *        the list of elements
   */
  // TNDR_TYPE
  protected final void saveList(String listName,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    // Per the note above, an override of createList_TNDR_TYPE will usually need a matching
    // override here.
    if ("TNDR_TYPE".equals(listName))
      this.saveList_TNDR_TYPE(sourceParentElement, sourceParentEntity,
          childElementDef, theList);
    else invalidList(listName);
  }
  
  // *************************************************************************
  //  Protected Methods.
  // *************************************************************************
  /**
   * This method is invoked after a list has been read but before it's contents have been populated.
   * See above for full description of the parameters.
   */
  protected void afterPopulateList_TNDR_TYPE(
      ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    // TODO Implement (optional.)
  }
  
  /**
   * This method is invoked to copy a list of entities following a copy business object.
   * By default this will copy the list simply adding and populating each element
   * given the newly created copy as the parent entity.
   * See above for full description of the parameters.
   */
  protected void copyList_TNDR_TYPE(BusinessEntity originalOwner,
      BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
    // This is the default copy. An override that does not call privateCopyList replaces it
    // entirely.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  /**
   * This method is invoked after an entity has been read in and before
   * the associated element has been populated. See above for full description of the parameters.
   */
  // TNDR_TYPE
  protected void afterPopulateElement_TNDR_TYPE(DataElement targetElement,
      BusinessEntity sourceEntity) {
    // TODO Implement (optional.)
  }
  
  /**
   * This method is invoked before the apply method to allow the developer
   * to set additional data on the business entity. See above for full description of the parameters.
   */
  protected void beforeChangeElement_TNDR_TYPE(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
    // TODO Implement (optional.)
  }
  
  /**
   * This method is invoked before the entity has been added to allow the developer
   * to add a set of default values to the element. See above for full description of the parameters.
   */
  protected void beforeAddElement_TNDR_TYPE(DataElement sourceElement,
      DataTransferObject newDto) {
    // TODO Implement (optional.)
  }
  
  /**
   * This method is invoked after an entity has been changed by a List Maintenance service
   * but before the associated element has been populated. See above for full description
   * of the parameters.
   */
  // TNDR_TYPE
  protected void afterChangeElement_TNDR_TYPE(DataElement sourceElement,
      BusinessEntity targetEntity) {
    // TODO Implement (optional.)
  }
  
  /**
   * This method is invoked after an entity has been added by a List Maintenance service
   * but before the associated element has been populated. See above for full description
   * of the parameters.
   */
  protected void afterAddElement_TNDR_TYPE(DataElement sourceElement,
      BusinessEntity targetEntity) {
    // TODO Implement (optional.)
  }
  
  /**
   * This method is invoked to copy an entity.
   * By default this will populate a copy of the original entity given the new id fields.
   * See above for full description of the parameters.
   */
  protected <E extends BusinessEntity> E copyEntity_TNDR_TYPE(E original,
      Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
    // The cast to E is unchecked. After erasure it only checks against BusinessEntity, so a wrong
    // concrete type fails at the caller's assignment, not here.
    return (E) privateCopyEntity(original, newIdFields, newId,
        childDefinition);
  }
  
  /**
   * This method is invoked by maintenance objects just before the entity has
   * been deleted. If there is any checks and balances the developer wants to apply before
   * the deletion of this entity occurs this is where to do it. A warning or error from here
   * should be an extremely rare occurrence. See above for full description of the parameters.
   */
  protected void aboutToDeleteElement_TNDR_TYPE(DataElement sourceElement,
      EntityId targetId) {
    // TODO Implement (optional.)
  }
  
  /**
   * This method is invoked before the query is executed and before the query conditions are bound.
   * See above for full description of the parameters.
   */
  protected void bindListQuery_TNDR_TYPE(BindableQuery query,
      BusinessEntity parentEntity) {
    // TODO Implement (optional.)
  }
  
  /**
   * This method is invoked to create a list of entities.
   * See above for full description of the parameters.
   */
  protected void createList_TNDR_TYPE(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // TODO Implement (optional.)
  }
  
  /**
   * @deprecated
   * This method does nothing.
   * @see #createList_TNDR_TYPE(ItemList, DataElement, BusinessEntity, DataElementDefinition,
   * ListLastInfo)
   */
  @Deprecated 
  protected final void createList_TNDR_TYPE(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {
    /* no-op */
  }
  
  /**
   * This method is invoked to save a list of entities.
   * If createList is overridden this method will likely need to be as well.
   * See above for full description of the parameters.
   */
  // TNDR_TYPE
  protected void saveList_TNDR_TYPE(DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
    // TODO Implement (optional.)
  }
  
  // ***********************************************************************************************
  //  Defaults interface
  // ***********************************************************************************************
  /**
   * Default values for fields on the service.
   */
  public interface DEFAULTS {
    
  }
}
