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
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract page maintenance for three lists: DISTRICT_LIST, HABITATION_LIST and VILLAGE_LIST. Each
 * final dispatcher below takes a list name and routes it by exact string match to a protected
 * per-list hook. A subclass overrides only the hooks it needs. Apart from the copy hooks, which
 * delegate to privateCopyList and privateCopyEntity, every hook here is empty. The string literals
 * in the dispatchers must equal the names in the STRUCTURE list interfaces. If a list is renamed
 * in only one place, its calls fall through to invalidList.
 */
abstract class CmHierarchicalInformationRural_Gen extends QueryPageMaintenance
{
  /** 
   * <p>
   * Constant definitions for the base elements on this page.
   * </p> 
   * 
   */
  public static interface STRUCTURE
  {
    /**
     * <p>
     * Attribute - CHAR_FLD4.
     * </p>
     * 
     */
    public static final StringField CHAR_FLD4 = new StringField("CHAR_FLD4");

    /**
     * <p>
     * Attribute - CHAR_FLD5.
     * </p>
     * 
     */
    public static final StringField CHAR_FLD5 = new StringField("CHAR_FLD5");

    /**
     * <p>
     * Attribute - CHAR_FLD6.
     * </p>
     * 
     */
    public static final StringField CHAR_FLD6 = new StringField("CHAR_FLD6");

  /** 
   * <p>
   * Constant definitions for the DISTRICT_LIST list for this group.
   * </p> 
   * 
   */
    public static interface list_DISTRICT_LIST
  {
      /**
       * <p>
       * List name - DISTRICT_LIST.
       * </p>
       * 
       */
      public static final ServiceListConstant name = new ServiceListConstant("DISTRICT_LIST");

      /**
       * <p>
       * Attribute - CHAR_FLD7.
       * </p>
       * 
       */
      public static final StringField CHAR_FLD7 = new StringField("CHAR_FLD7");

  }

  /** 
   * <p>
   * Constant definitions for the HABITATION_LIST list for this group.
   * </p> 
   * 
   */
    public static interface list_HABITATION_LIST
  {
      /**
       * <p>
       * List name - HABITATION_LIST.
       * </p>
       * 
       */
      public static final ServiceListConstant name = new ServiceListConstant("HABITATION_LIST");

      /**
       * <p>
       * Attribute - CHAR_FLD9.
       * </p>
       * 
       */
      public static final StringField CHAR_FLD9 = new StringField("CHAR_FLD9");

  }

  /** 
   * <p>
   * Constant definitions for the VILLAGE_LIST list for this group.
   * </p> 
   * 
   */
    public static interface list_VILLAGE_LIST
  {
      /**
       * <p>
       * List name - VILLAGE_LIST.
       * </p>
       * 
       */
      public static final ServiceListConstant name = new ServiceListConstant("VILLAGE_LIST");

      /**
       * <p>
       * Attribute - CHAR_FLD8.
       * </p>
       * 
       */
      public static final StringField CHAR_FLD8 = new StringField("CHAR_FLD8");

  }

  /** 
   * <p>
   * Constant definitions for the header elements of the page.
   * </p> 
   * 
   */
  public static interface HEADER
  {

    /**
     * <p>
     * Element - CHAR_FLD3.
     * </p>
     * 
     */
    public static final StringHeaderField CHAR_FLD3 = new StringHeaderField("CHAR_FLD3");

    /**
     * <p>
     * Element - CHAR_FLD2.
     * </p>
     * 
     */
    public static final StringHeaderField CHAR_FLD2 = new StringHeaderField("CHAR_FLD2");

    /**
     * <p>
     * Element - CHAR_FLD1.
     * </p>
     * 
     */
    public static final StringHeaderField CHAR_FLD1 = new StringHeaderField("CHAR_FLD1");

  }

  } // End interface STRUCTURE

  /** 
   * <p>
   * Constant definitions for the defaults defined on elements on this page.
   * </p> 
   * 
   */
  public static interface DEFAULTS
  {
  } // End interface DEFAULTS

  /** 
   * <p>
   * Perform the afterPopulateElement method for the appropriate list.
   * </p> 
   * 
   * @param targetElement The target element.
   * @param listName The list name from which the element came.
   * @param sourceEntity The source entity.
   */
  protected final void afterPopulateElement (DataElement targetElement, String listName, BusinessEntity sourceEntity)
  {
    // The constant is the receiver of equals, so a null listName compares false on every branch
    // and reaches invalidList instead of throwing NullPointerException. The match is
    // case-sensitive and the name is not trimmed.
    if ("DISTRICT_LIST".equals(listName))
    {
      afterPopulateElement_DISTRICT_LIST(targetElement, sourceEntity);
    }
    else if ("HABITATION_LIST".equals(listName))
    {
      afterPopulateElement_HABITATION_LIST(targetElement, sourceEntity);
    }
    else if ("VILLAGE_LIST".equals(listName))
    {
      afterPopulateElement_VILLAGE_LIST(targetElement, sourceEntity);
    }
    else
    {
     // Any name other than the three lists, including null, ends here. This class adds no fallback
     // of its own after invalidList.
     invalidList(listName);
    }
  }

  /** 
   * <p>
   * Perform the beforeChangeElement method for the appropriate list.
   * </p> 
   * 
   * @param element The source element.
   * @param listName The list name from which the element came.
   * @param sourceDto The DTO containing the changed information.
   * @param originalEntity The original entity which will be updated with the changed information.
   */
  protected final void beforeChangeElement (DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity)
  {
    // Routing matches afterPopulateElement. Each branch passes the DTO and the original entity on
    // unchanged, so any edit a hook makes to the DTO is what the later update sees.
    if ("DISTRICT_LIST".equals(listName))
    {
      beforeChangeElement_DISTRICT_LIST(element, sourceDto, originalEntity);
    }
    else if ("HABITATION_LIST".equals(listName))
    {
      beforeChangeElement_HABITATION_LIST(element, sourceDto, originalEntity);
    }
    else if ("VILLAGE_LIST".equals(listName))
    {
      beforeChangeElement_VILLAGE_LIST(element, sourceDto, originalEntity);
    }
    else
    {
     invalidList(listName);
    }
  }

  /** 
   * <p>
   * Perform the beforeAddElement method for the appropriate list.
   * </p> 
   * 
   * @param sourceElement The source element.
   * @param listName The list name from which the new element will be added.
   * @param newDto The DTO containing the new information.
   */
  protected final void beforeAddElement (DataElement sourceElement, String listName, DataTransferObject newDto)
  {
    // The three names are distinct, so the order of the branches does not change the result. A new
    // list needs a branch here and in every other dispatcher, or it is rejected by invalidList.
    if ("DISTRICT_LIST".equals(listName))
    {
      beforeAddElement_DISTRICT_LIST(sourceElement, newDto);
    }
    else if ("HABITATION_LIST".equals(listName))
    {
      beforeAddElement_HABITATION_LIST(sourceElement, newDto);
    }
    else if ("VILLAGE_LIST".equals(listName))
    {
      beforeAddElement_VILLAGE_LIST(sourceElement, newDto);
    }
    else
    {
     invalidList(listName);
    }
  }

  /** 
   * <p>
   * Perform the afterChangeElement method for the appropriate list.
   * </p> 
   * 
   * @param element The target element.
   * @param listName The list name from which the updated element came.
   * @param entity The updated entity.
   */
  protected final void afterChangeElement (DataElement element, String listName, BusinessEntity entity)
  {
    // The hook receives the entity after the change, so it can copy values the update produced
    // back onto the element.
    if ("DISTRICT_LIST".equals(listName))
    {
      afterChangeElement_DISTRICT_LIST(element, entity);
    }
    else if ("HABITATION_LIST".equals(listName))
    {
      afterChangeElement_HABITATION_LIST(element, entity);
    }
    else if ("VILLAGE_LIST".equals(listName))
    {
      afterChangeElement_VILLAGE_LIST(element, entity);
    }
    else
    {
     invalidList(listName);
    }
  }

  /** 
   * <p>
   * Perform the afterAddElement method for the appropriate list.
   * </p> 
   * 
   * @param sourceElement The source element.
   * @param listName The list name from which the new element came.
   * @param targetEntity The added entity.
   */
  protected final void afterAddElement (DataElement sourceElement, String listName, BusinessEntity targetEntity)
  {
    // The hook receives the added entity, so it can copy values such as a newly built id back onto
    // the source element.
    if ("DISTRICT_LIST".equals(listName))
    {
      afterAddElement_DISTRICT_LIST(sourceElement, targetEntity);
    }
    else if ("HABITATION_LIST".equals(listName))
    {
      afterAddElement_HABITATION_LIST(sourceElement, targetEntity);
    }
    else if ("VILLAGE_LIST".equals(listName))
    {
      afterAddElement_VILLAGE_LIST(sourceElement, targetEntity);
    }
    else
    {
     invalidList(listName);
    }
  }

  /** 
   * <p>
   * Perform the aboutToDeleteElement method for the appropriate list.
   * </p> 
   * 
   * @param sourceElement The source element.
   * @param listName The list name from which the element will be deleted.
   * @param targetId The id of the entity to be deleted.
   */
  protected final void aboutToDeleteElement (DataElement sourceElement, String listName, EntityId targetId)
  {
    // Only the id of the entity is passed, so a delete hook must work from the id and the element.
    // It never gets the entity itself.
    if ("DISTRICT_LIST".equals(listName))
    {
      aboutToDeleteElement_DISTRICT_LIST(sourceElement, targetId);
    }
    else if ("HABITATION_LIST".equals(listName))
    {
      aboutToDeleteElement_HABITATION_LIST(sourceElement, targetId);
    }
    else if ("VILLAGE_LIST".equals(listName))
    {
      aboutToDeleteElement_VILLAGE_LIST(sourceElement, targetId);
    }
    else
    {
     invalidList(listName);
    }
  }

  /** 
   * <p>
   * Perform the afterPopulateList method for the appropriate list.
   * </p> 
   * 
   * @param listName The list name.
   * @param targetList The list to be populated with DataElements
   * @param sourceList The entity list.
   * @param sourceListParent The entity which owns the list.
   */
  protected final void afterPopulateList (String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
    // The default per-list hooks leave targetList as the framework filled it.
    if ("DISTRICT_LIST".equals(listName))
    {
      afterPopulateList_DISTRICT_LIST(targetList, sourceList, sourceListParent);
    }
    else if ("HABITATION_LIST".equals(listName))
    {
      afterPopulateList_HABITATION_LIST(targetList, sourceList, sourceListParent);
    }
    else if ("VILLAGE_LIST".equals(listName))
    {
      afterPopulateList_VILLAGE_LIST(targetList, sourceList, sourceListParent);
    }
    else
    {
     invalidList(listName);
    }
  }

  /** 
   * <p>
   * Perform the bindListQuery method for the appropriate list.
   * </p> 
   * 
   * @param listName The list name.
   * @param query The bindable query.
   * @param parentEntity The parent entity of the list.
   */
  protected final void bindListQuery (String listName, BindableQuery query, BusinessEntity parentEntity)
  {
    // The default hooks leave the query unchanged. A subclass that needs extra bind values for a
    // list must override that list's hook.
    if ("DISTRICT_LIST".equals(listName))
    {
      bindListQuery_DISTRICT_LIST(query, parentEntity);
    }
    else if ("HABITATION_LIST".equals(listName))
    {
      bindListQuery_HABITATION_LIST(query, parentEntity);
    }
    else if ("VILLAGE_LIST".equals(listName))
    {
      bindListQuery_VILLAGE_LIST(query, parentEntity);
    }
    else
    {
     invalidList(listName);
    }
  }

  /** 
   * <p>
   * Perform the copyList method for the appropriate list.
   * </p> 
   * 
   * @param originalOwner The original owning entity.
   * @param newOwner The copied owning entity.
   * @param parentIdFields The map of id fields from the owning entity's parent. Needed to
   * construct the id fields of the copied entity.
   * @param listDef The list definition for the list to be copied.
   * @param listName The list name.
   */
  protected final void copyList (BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName)
  {
    // All three default hooks make the same privateCopyList call. The routing matters only once a
    // subclass overrides one of them, but unknown names are still rejected.
    if ("DISTRICT_LIST".equals(listName))
    {
      copyList_DISTRICT_LIST(originalOwner, newOwner, parentIdFields, listDef);
    }
    else if ("HABITATION_LIST".equals(listName))
    {
      copyList_HABITATION_LIST(originalOwner, newOwner, parentIdFields, listDef);
    }
    else if ("VILLAGE_LIST".equals(listName))
    {
      copyList_VILLAGE_LIST(originalOwner, newOwner, parentIdFields, listDef);
    }
    else
    {
     invalidList(listName);
    }
  }

  /** 
   * <p>
   * Perform the copyEntity method for the appropriate list.
   * </p> 
   * 
   * @param original An entity belonging to a list attached to the original owning entity.
   * @param newIdFields The map of id fields needed to construct the id of the copied entity.
   * @param newId The updatable entity id needed to uniquely identify the copy. This will include
   * referenced entity ids.
   * @param childDefinition The data element definition of the entity to be copied.
   * @param listName The list name.
   */
  protected final <E extends BusinessEntity> E copyEntity (E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName)
  {
    // The per-list result is returned as is. A hook that returns null makes copyEntity return
    // null.
    if ("DISTRICT_LIST".equals(listName))
    {
      return copyEntity_DISTRICT_LIST(original, newIdFields, newId, childDefinition);
    }
    else if ("HABITATION_LIST".equals(listName))
    {
      return copyEntity_HABITATION_LIST(original, newIdFields, newId, childDefinition);
    }
    else if ("VILLAGE_LIST".equals(listName))
    {
      return copyEntity_VILLAGE_LIST(original, newIdFields, newId, childDefinition);
    }
    else
    {
     // The return value of invalidList is not used. If that call returns normally, execution
     // reaches the return null below, and callers receive null for an unrecognised list name.
     invalidList(listName);
    }

    // Should never get here!
    return null;
  }

  /** 
   * <p>
   * Perform the afterSaveList method for the appropriate list.
   * </p> 
   * 
   * @param listName The list name.
   * @param sourceList The list to be used to modify the entity list.
   * @param entityList The entity list.
   * @param parentEntity The entity which owns the list.
   */
  protected final void afterSaveList (String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity)
  {
    // There is no per-list branch here. Every name, including the three lists handled elsewhere,
    // is passed straight to invalidList.
    invalidList(listName);
  }
  /** 
   * <p>
   * Perform the createList method for the appropriate list.
   * </p> 
   * 
   * @param itemList The list to be used to add entities.
   * @param sourceParentElement The source parent element to which the returned list belongs.
   * @param sourceParentEntity The target parent entity.
   * @param elementDef The element type of the entities to be added to the list.
   * @param lastInfo The last record holder for the add request.
   */
  protected final void createList (ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
  {
    // Unlike the other dispatchers, the name is read from the item list rather than passed in.
    // itemList must therefore be non-null, and its name must be one of the three lists.
    String listName = itemList.getName();

    // Only the five-argument overloads that take lastInfo are dispatched to. The deprecated
    // four-argument forms are never reached from here.
    if ("DISTRICT_LIST".equals(listName))
    {
      createList_DISTRICT_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else if ("HABITATION_LIST".equals(listName))
    {
      createList_HABITATION_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else if ("VILLAGE_LIST".equals(listName))
    {
      createList_VILLAGE_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else
    {
     invalidList(listName);
    }
  }

  /** 
   * <p>
   * Perform the saveList method for the appropriate list.
   * </p> 
   * 
   * @param listName The list name.
   * @param sourceParentElement The source element that owns the list.
   * @param sourceParentEntity The target entity that owns the list.
   * @param childElementDef The element definition of the entity's child elements.
   * @param theList The list of DataElements to be saved.
   */
  protected final void saveList (String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
  {
    if ("DISTRICT_LIST".equals(listName))
    {
      saveList_DISTRICT_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else if ("HABITATION_LIST".equals(listName))
    {
      saveList_HABITATION_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else if ("VILLAGE_LIST".equals(listName))
    {
      saveList_VILLAGE_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else
    {
     invalidList(listName);
    }
  }

  /** 
   * <p>
   * Add additional properties to the targetList (DISTRICT_LIST list) from sourceList.
   * </p>
   * 
   * @param targetList The list to be updated with data from sourceList.
   * @param sourceList The list containing data to be added to targetList.
   * @param sourceListParent The business entity on which the sourceList is contained.
   */
  protected void afterPopulateList_DISTRICT_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
    // Default empty implementation
  }

  /** 
   * <p>
   * Perform the copyList method for the DISTRICT_LIST.
   * The default implementation delegates to privateCopyList.
   * </p> 
   * 
   * @param originalOwner The original owning entity.
   * @param newOwner The copied owning entity.
   * @param parentIdFields The map of id fields from the owning entity's parent. Needed to
   * construct the id fields of the copied entity.
   * @param listDef The list definition for the list to be copied.
   */
  protected void copyList_DISTRICT_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    // The default copies the whole list through the shared privateCopyList. Override this to copy
    // selectively or to adjust ids per entry.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /** 
   * <p>
   * Update the DataElement to be added to the DISTRICT_LIST list with information from the BusinessEntity.
   * </p>
   * 
   * @param targetElement The target element to be updated with data from the entity.
   * @param sourceEntity The source entity containing data to be written to the element.
   */
  protected void afterPopulateElement_DISTRICT_LIST(DataElement targetElement, BusinessEntity sourceEntity)
  {
  }

  /** 
   * <p>
   * Prepare to change an entry into the DISTRICT_LIST list with information from the DTO before
   * the BusinessEntity is updated.
   * </p>
   * 
   * @param sourceElement The source element containing the data to be written to the entity.
   * @param changedDto The DTO containing the changed information.
   * @param originalEntity The original entity which will be updated with the changed information.
   */
  protected void beforeChangeElement_DISTRICT_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
  {
  }

  /** 
   * <p>
   * Prepare to add an entry to the DISTRICT_LIST list with information from the DTO before
   * the BusinessEntity is added.
   * </p>
   * 
   * @param sourceElement The source element containing the data to be written to the entity.
   * @param newDto The DTO containing the data to add.
   */
  protected void beforeAddElement_DISTRICT_LIST(DataElement sourceElement, DataTransferObject newDto)
  {
  }

  /** 
   * <p>
   * Update an entry into the DISTRICT_LIST list with information from a BusinessEntity.
   * </p>
   * 
   * @param sourceElement The element to be updated with data from the entity.
   * @param targetEntity The entity containing data to be written to the element.
   */
  protected void afterChangeElement_DISTRICT_LIST(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  /** 
   * <p>
   * Update an entry into the DISTRICT_LIST list with information from a BusinessEntity.
   * </p>
   * 
   * @param sourceElement The element to be updated with data from the entity.
   * @param targetEntity The entity containing data to be written to the element.
   */
  protected void afterAddElement_DISTRICT_LIST(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  /** 
   * <p>
   * Perform the copyEntity method for the DISTRICT_LIST.
   * The default implementation delegates to privateCopyEntity.
   * </p> 
   * 
   * @param original An entity belonging to a list attached to the original owning entity.
   * @param newIdFields The map of id fields needed to construct the id of the copied entity.
   * @param newId The updatable entity id needed to uniquely identify the copy. This will include
   * referenced entity ids.
   * @param childDefinition The data element definition of the entity to be copied.
   */
  protected <E extends BusinessEntity> E copyEntity_DISTRICT_LIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    // Because of erasure, the cast to E is not checked at run time. A result of another type would
    // surface as a ClassCastException where the caller uses it, not on this line.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /** 
   * <p>
   * Prepare to delete an entry from the DISTRICT_LIST list.
   * </p>
   * 
   * @param sourceElement The source element containing the data to be written to the entity.
   * @param targetId The id of the entity to be removed.
   */
  protected void aboutToDeleteElement_DISTRICT_LIST(DataElement sourceElement, EntityId targetId)
  {
  }

  /** 
   * <p>
   * Prepare to configure the query to be used by the DISTRICT_LIST.
   * </p>
   * 
   * @param query The query to be bound.
   * @param parent The parent of the list.
   */
  protected void bindListQuery_DISTRICT_LIST(BindableQuery query, BusinessEntity parent)
  {
  }
  /** 
   * <p>
   * Create the entries of the itemList (DISTRICT_LIST list).
   * </p>
   * 
   * @param itemList The list to be updated.
   * @param sourceParentElement The element on which the list is contained.
   * @param sourceParentEntity The business entity on which the list is contained.
   * @param elementDef The element definition.
   * @param lastInfo The last record holder for the add request.
   */
  protected void createList_DISTRICT_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
  {
  }

  /**
   * This overload is final, so a subclass cannot override it. createList dispatches only to the
   * overload that takes lastInfo, so list creation for DISTRICT_LIST belongs there.
   */
  @Deprecated
  protected final void createList_DISTRICT_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
  {
    // Default empty implementation
  }

  /** 
   * <p>
   * Update the properties of sourceElementList (DISTRICT_LIST list) with data from theList.
   * </p>
   * 
   * @param sourceParentElement The source element on which the list owns the list.
   * @param sourceParentEntity The entity which owns the list.
   * @param elementDef The element definition.
   * @param theList The list containing data to be added to the sourceElementList.
   */
  protected void saveList_DISTRICT_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ItemList<DataElement> theList)
  {
  }

  /** 
   * <p>
   * Add additional properties to the targetList (HABITATION_LIST list) from sourceList.
   * </p>
   * 
   * @param targetList The list to be updated with data from sourceList.
   * @param sourceList The list containing data to be added to targetList.
   * @param sourceListParent The business entity on which the sourceList is contained.
   */
  protected void afterPopulateList_HABITATION_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
    // Default empty implementation
  }

  /** 
   * <p>
   * Perform the copyList method for the HABITATION_LIST.
   * The default implementation delegates to privateCopyList.
   * </p> 
   * 
   * @param originalOwner The original owning entity.
   * @param newOwner The copied owning entity.
   * @param parentIdFields The map of id fields from the owning entity's parent. Needed to
   * construct the id fields of the copied entity.
   * @param listDef The list definition for the list to be copied.
   */
  protected void copyList_HABITATION_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    // The default copies the whole HABITATION_LIST through the shared privateCopyList. Override
    // this to copy selectively.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /** 
   * <p>
   * Update the DataElement to be added to the HABITATION_LIST list with information from the BusinessEntity.
   * </p>
   * 
   * @param targetElement The target element to be updated with data from the entity.
   * @param sourceEntity The source entity containing data to be written to the element.
   */
  protected void afterPopulateElement_HABITATION_LIST(DataElement targetElement, BusinessEntity sourceEntity)
  {
  }

  /** 
   * <p>
   * Prepare to change an entry into the HABITATION_LIST list with information from the DTO before
   * the BusinessEntity is updated.
   * </p>
   * 
   * @param sourceElement The source element containing the data to be written to the entity.
   * @param changedDto The DTO containing the changed information.
   * @param originalEntity The original entity which will be updated with the changed information.
   */
  protected void beforeChangeElement_HABITATION_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
  {
  }

  /** 
   * <p>
   * Prepare to add an entry to the HABITATION_LIST list with information from the DTO before
   * the BusinessEntity is added.
   * </p>
   * 
   * @param sourceElement The source element containing the data to be written to the entity.
   * @param newDto The DTO containing the data to add.
   */
  protected void beforeAddElement_HABITATION_LIST(DataElement sourceElement, DataTransferObject newDto)
  {
  }

  /** 
   * <p>
   * Update an entry into the HABITATION_LIST list with information from a BusinessEntity.
   * </p>
   * 
   * @param sourceElement The element to be updated with data from the entity.
   * @param targetEntity The entity containing data to be written to the element.
   */
  protected void afterChangeElement_HABITATION_LIST(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  /** 
   * <p>
   * Update an entry into the HABITATION_LIST list with information from a BusinessEntity.
   * </p>
   * 
   * @param sourceElement The element to be updated with data from the entity.
   * @param targetEntity The entity containing data to be written to the element.
   */
  protected void afterAddElement_HABITATION_LIST(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  /** 
   * <p>
   * Perform the copyEntity method for the HABITATION_LIST.
   * The default implementation delegates to privateCopyEntity.
   * </p> 
   * 
   * @param original An entity belonging to a list attached to the original owning entity.
   * @param newIdFields The map of id fields needed to construct the id of the copied entity.
   * @param newId The updatable entity id needed to uniquely identify the copy. This will include
   * referenced entity ids.
   * @param childDefinition The data element definition of the entity to be copied.
   */
  protected <E extends BusinessEntity> E copyEntity_HABITATION_LIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    // As with the other lists, the cast to E is unchecked. A mismatched type fails only where the
    // caller uses the result.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /** 
   * <p>
   * Prepare to delete an entry from the HABITATION_LIST list.
   * </p>
   * 
   * @param sourceElement The source element containing the data to be written to the entity.
   * @param targetId The id of the entity to be removed.
   */
  protected void aboutToDeleteElement_HABITATION_LIST(DataElement sourceElement, EntityId targetId)
  {
  }

  /** 
   * <p>
   * Prepare to configure the query to be used by the HABITATION_LIST.
   * </p>
   * 
   * @param query The query to be bound.
   * @param parent The parent of the list.
   */
  protected void bindListQuery_HABITATION_LIST(BindableQuery query, BusinessEntity parent)
  {
  }
  /** 
   * <p>
   * Create the entries of the itemList (HABITATION_LIST list).
   * </p>
   * 
   * @param itemList The list to be updated.
   * @param sourceParentElement The element on which the list is contained.
   * @param sourceParentEntity The business entity on which the list is contained.
   * @param elementDef The element definition.
   * @param lastInfo The last record holder for the add request.
   */
  protected void createList_HABITATION_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
  {
  }

  /**
   * This overload is final and is not dispatched to by createList. Creation logic for
   * HABITATION_LIST goes in the overload that takes lastInfo.
   */
  @Deprecated
  protected final void createList_HABITATION_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
  {
    // Default empty implementation
  }

  /** 
   * <p>
   * Update the properties of sourceElementList (HABITATION_LIST list) with data from theList.
   * </p>
   * 
   * @param sourceParentElement The source element on which the list owns the list.
   * @param sourceParentEntity The entity which owns the list.
   * @param elementDef The element definition.
   * @param theList The list containing data to be added to the sourceElementList.
   */
  protected void saveList_HABITATION_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ItemList<DataElement> theList)
  {
  }

  /** 
   * <p>
   * Add additional properties to the targetList (VILLAGE_LIST list) from sourceList.
   * </p>
   * 
   * @param targetList The list to be updated with data from sourceList.
   * @param sourceList The list containing data to be added to targetList.
   * @param sourceListParent The business entity on which the sourceList is contained.
   */
  protected void afterPopulateList_VILLAGE_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
    // Default empty implementation
  }

  /** 
   * <p>
   * Perform the copyList method for the VILLAGE_LIST.
   * The default implementation delegates to privateCopyList.
   * </p> 
   * 
   * @param originalOwner The original owning entity.
   * @param newOwner The copied owning entity.
   * @param parentIdFields The map of id fields from the owning entity's parent. Needed to
   * construct the id fields of the copied entity.
   * @param listDef The list definition for the list to be copied.
   */
  protected void copyList_VILLAGE_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    // The default copies the whole VILLAGE_LIST through the shared privateCopyList. Override this
    // to copy selectively.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /** 
   * <p>
   * Update the DataElement to be added to the VILLAGE_LIST list with information from the BusinessEntity.
   * </p>
   * 
   * @param targetElement The target element to be updated with data from the entity.
   * @param sourceEntity The source entity containing data to be written to the element.
   */
  protected void afterPopulateElement_VILLAGE_LIST(DataElement targetElement, BusinessEntity sourceEntity)
  {
  }

  /** 
   * <p>
   * Prepare to change an entry into the VILLAGE_LIST list with information from the DTO before
   * the BusinessEntity is updated.
   * </p>
   * 
   * @param sourceElement The source element containing the data to be written to the entity.
   * @param changedDto The DTO containing the changed information.
   * @param originalEntity The original entity which will be updated with the changed information.
   */
  protected void beforeChangeElement_VILLAGE_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
  {
  }

  /** 
   * <p>
   * Prepare to add an entry to the VILLAGE_LIST list with information from the DTO before
   * the BusinessEntity is added.
   * </p>
   * 
   * @param sourceElement The source element containing the data to be written to the entity.
   * @param newDto The DTO containing the data to add.
   */
  protected void beforeAddElement_VILLAGE_LIST(DataElement sourceElement, DataTransferObject newDto)
  {
  }

  /** 
   * <p>
   * Update an entry into the VILLAGE_LIST list with information from a BusinessEntity.
   * </p>
   * 
   * @param sourceElement The element to be updated with data from the entity.
   * @param targetEntity The entity containing data to be written to the element.
   */
  protected void afterChangeElement_VILLAGE_LIST(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  /** 
   * <p>
   * Update an entry into the VILLAGE_LIST list with information from a BusinessEntity.
   * </p>
   * 
   * @param sourceElement The element to be updated with data from the entity.
   * @param targetEntity The entity containing data to be written to the element.
   */
  protected void afterAddElement_VILLAGE_LIST(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  /** 
   * <p>
   * Perform the copyEntity method for the VILLAGE_LIST.
   * The default implementation delegates to privateCopyEntity.
   * </p> 
   * 
   * @param original An entity belonging to a list attached to the original owning entity.
   * @param newIdFields The map of id fields needed to construct the id of the copied entity.
   * @param newId The updatable entity id needed to uniquely identify the copy. This will include
   * referenced entity ids.
   * @param childDefinition The data element definition of the entity to be copied.
   */
  protected <E extends BusinessEntity> E copyEntity_VILLAGE_LIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    // As with the other lists, the cast to E is unchecked. A mismatched type fails only where the
    // caller uses the result.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /** 
   * <p>
   * Prepare to delete an entry from the VILLAGE_LIST list.
   * </p>
   * 
   * @param sourceElement The source element containing the data to be written to the entity.
   * @param targetId The id of the entity to be removed.
   */
  protected void aboutToDeleteElement_VILLAGE_LIST(DataElement sourceElement, EntityId targetId)
  {
  }

  /** 
   * <p>
   * Prepare to configure the query to be used by the VILLAGE_LIST.
   * </p>
   * 
   * @param query The query to be bound.
   * @param parent The parent of the list.
   */
  protected void bindListQuery_VILLAGE_LIST(BindableQuery query, BusinessEntity parent)
  {
  }
  /** 
   * <p>
   * Create the entries of the itemList (VILLAGE_LIST list).
   * </p>
   * 
   * @param itemList The list to be updated.
   * @param sourceParentElement The element on which the list is contained.
   * @param sourceParentEntity The business entity on which the list is contained.
   * @param elementDef The element definition.
   * @param lastInfo The last record holder for the add request.
   */
  protected void createList_VILLAGE_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
  {
  }

  /**
   * This overload is final and is not dispatched to by createList. Creation logic for VILLAGE_LIST
   * goes in the overload that takes lastInfo.
   */
  @Deprecated
  protected final void createList_VILLAGE_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
  {
    // Default empty implementation
  }

  /** 
   * <p>
   * Update the properties of sourceElementList (VILLAGE_LIST list) with data from theList.
   * </p>
   * 
   * @param sourceParentElement The source element on which the list owns the list.
   * @param sourceParentEntity The entity which owns the list.
   * @param elementDef The element definition.
   * @param theList The list containing data to be added to the sourceElementList.
   */
  protected void saveList_VILLAGE_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ItemList<DataElement> theList)
  {
  }
}
