/*
 * Routes page-maintenance events for a customer-information query page to hooks specific to one of
 * five named lists: BILLING_ADDR, PHONENUMTYP, PREMISE_ADDR, PREMISE_ALT_ADDR and SA_DETAILS. Each
 * final dispatcher compares the incoming list name against those five literals and calls the
 * matching protected hook. Any other name is passed to the inherited invalidList. The hooks do
 * nothing by default, except the copy hooks, which hand off to the inherited privateCopyList and
 * privateCopyEntity. The nested STRUCTURE interface holds the field constants and the list-name
 * constants, whose strings match the ones the dispatchers test.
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
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Subclasses change behaviour by overriding the non-final per-list hooks. The dispatchers are
 * final, so the mapping from list name to hook cannot be replaced, only what each hook does. The
 * class is abstract and must be subclassed before use.
 */
abstract class CMGetCustomerInfo_Gen extends QueryPageMaintenance {

  /**
   * Passes a freshly populated element and the entity it was filled from to the
   * afterPopulateElement hook of the named list. Each literal sits on the left of equals, so a
   * null listName matches no branch and reaches invalidList rather than raising a
   * NullPointerException.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {

    // The five names are distinct, so at most one branch can match. Adding a list means adding a
    // branch to each dispatcher that branches on the name, plus its hooks and a list constant
    // under STRUCTURE.
    if ("BILLING_ADDR".equals(listName)) {
      afterPopulateElement_BILLING_ADDR(targetElement, sourceEntity);

    } else if ("PHONENUMTYP".equals(listName)) {
      afterPopulateElement_PHONENUMTYP(targetElement, sourceEntity);

    } else if ("PREMISE_ADDR".equals(listName)) {
      afterPopulateElement_PREMISE_ADDR(targetElement, sourceEntity);

    } else if ("PREMISE_ALT_ADDR".equals(listName)) {
      afterPopulateElement_PREMISE_ALT_ADDR(targetElement, sourceEntity);

    } else if ("SA_DETAILS".equals(listName)) {
      afterPopulateElement_SA_DETAILS(targetElement, sourceEntity);

    } else {
      // Any name outside the five known lists, including null, ends here. What follows depends on
      // the inherited invalidList.
      invalidList(listName);
    }
  }


  /**
   * Dispatches the pre-change step. The per-list hook receives three things: the element, the
   * incoming DTO and the entity as it stood before the change, so an override can compare old and
   * new values.
   */
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
      BusinessEntity originalEntity) {

    // sourceDto arrives in the hook parameter named changedDto. Each hook takes its arguments in
    // the same order as here: element, DTO, original entity.
    if ("BILLING_ADDR".equals(listName)) {
      beforeChangeElement_BILLING_ADDR(element, sourceDto, originalEntity);

    } else if ("PHONENUMTYP".equals(listName)) {
      beforeChangeElement_PHONENUMTYP(element, sourceDto, originalEntity);

    } else if ("PREMISE_ADDR".equals(listName)) {
      beforeChangeElement_PREMISE_ADDR(element, sourceDto, originalEntity);

    } else if ("PREMISE_ALT_ADDR".equals(listName)) {
      beforeChangeElement_PREMISE_ALT_ADDR(element, sourceDto, originalEntity);

    } else if ("SA_DETAILS".equals(listName)) {
      beforeChangeElement_SA_DETAILS(element, sourceDto, originalEntity);

    } else {
      // Reached for unknown or null names, as in every dispatcher of this class.
      invalidList(listName);
    }
  }


  /**
   * Dispatches the pre-add step with only the source element and the new DTO. Unlike the change
   * path, no entity argument is passed.
   */
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {

    if ("BILLING_ADDR".equals(listName)) {
      beforeAddElement_BILLING_ADDR(sourceElement, newDto);

    } else if ("PHONENUMTYP".equals(listName)) {
      beforeAddElement_PHONENUMTYP(sourceElement, newDto);

    } else if ("PREMISE_ADDR".equals(listName)) {
      beforeAddElement_PREMISE_ADDR(sourceElement, newDto);

    } else if ("PREMISE_ALT_ADDR".equals(listName)) {
      beforeAddElement_PREMISE_ALT_ADDR(sourceElement, newDto);

    } else if ("SA_DETAILS".equals(listName)) {
      beforeAddElement_SA_DETAILS(sourceElement, newDto);

    } else {
      invalidList(listName);
    }
  }


  /**
   * Dispatches the after-change step with the element and the entity; the per-list hooks receive
   * this entity under the name targetEntity.
   */
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {

    if ("BILLING_ADDR".equals(listName)) {
      afterChangeElement_BILLING_ADDR(element, entity);

    } else if ("PHONENUMTYP".equals(listName)) {
      afterChangeElement_PHONENUMTYP(element, entity);

    } else if ("PREMISE_ADDR".equals(listName)) {
      afterChangeElement_PREMISE_ADDR(element, entity);

    } else if ("PREMISE_ALT_ADDR".equals(listName)) {
      afterChangeElement_PREMISE_ALT_ADDR(element, entity);

    } else if ("SA_DETAILS".equals(listName)) {
      afterChangeElement_SA_DETAILS(element, entity);

    } else {
      invalidList(listName);
    }
  }


  /**
   * Same shape as afterChangeElement but for added elements. The target entity is forwarded
   * unchanged to the matching afterAddElement hook.
   */
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {

    if ("BILLING_ADDR".equals(listName)) {
      afterAddElement_BILLING_ADDR(sourceElement, targetEntity);

    } else if ("PHONENUMTYP".equals(listName)) {
      afterAddElement_PHONENUMTYP(sourceElement, targetEntity);

    } else if ("PREMISE_ADDR".equals(listName)) {
      afterAddElement_PREMISE_ADDR(sourceElement, targetEntity);

    } else if ("PREMISE_ALT_ADDR".equals(listName)) {
      afterAddElement_PREMISE_ALT_ADDR(sourceElement, targetEntity);

    } else if ("SA_DETAILS".equals(listName)) {
      afterAddElement_SA_DETAILS(sourceElement, targetEntity);

    } else {
      invalidList(listName);
    }
  }


  /**
   * Dispatches before deletion, passing only the target's EntityId rather than a loaded entity. An
   * override that needs entity data has to work from the id.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {

    if ("BILLING_ADDR".equals(listName)) {
      aboutToDeleteElement_BILLING_ADDR(sourceElement, targetId);

    } else if ("PHONENUMTYP".equals(listName)) {
      aboutToDeleteElement_PHONENUMTYP(sourceElement, targetId);

    } else if ("PREMISE_ADDR".equals(listName)) {
      aboutToDeleteElement_PREMISE_ADDR(sourceElement, targetId);

    } else if ("PREMISE_ALT_ADDR".equals(listName)) {
      aboutToDeleteElement_PREMISE_ALT_ADDR(sourceElement, targetId);

    } else if ("SA_DETAILS".equals(listName)) {
      aboutToDeleteElement_SA_DETAILS(sourceElement, targetId);

    } else {
      invalidList(listName);
    }
  }


  /**
   * Forwards three things to the matching hook: the populated item list, the entity list it came
   * from and that list's parent entity. All five default hooks are empty, so by default populating
   * a list has no extra step here.
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {

    if ("BILLING_ADDR".equals(listName)) {
      afterPopulateList_BILLING_ADDR(targetList, sourceList, sourceListParent);

    } else if ("PHONENUMTYP".equals(listName)) {
      afterPopulateList_PHONENUMTYP(targetList, sourceList, sourceListParent);

    } else if ("PREMISE_ADDR".equals(listName)) {
      afterPopulateList_PREMISE_ADDR(targetList, sourceList, sourceListParent);

    } else if ("PREMISE_ALT_ADDR".equals(listName)) {
      afterPopulateList_PREMISE_ALT_ADDR(targetList, sourceList, sourceListParent);

    } else if ("SA_DETAILS".equals(listName)) {
      afterPopulateList_SA_DETAILS(targetList, sourceList, sourceListParent);

    } else {
      invalidList(listName);
    }
  }


  /**
   * Lets a list bind values into its query using the parent entity. The default hooks leave the
   * query as received.
   */
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {

    if ("BILLING_ADDR".equals(listName)) {
      bindListQuery_BILLING_ADDR(query, parentEntity);

    } else if ("PHONENUMTYP".equals(listName)) {
      bindListQuery_PHONENUMTYP(query, parentEntity);

    } else if ("PREMISE_ADDR".equals(listName)) {
      bindListQuery_PREMISE_ADDR(query, parentEntity);

    } else if ("PREMISE_ALT_ADDR".equals(listName)) {
      bindListQuery_PREMISE_ALT_ADDR(query, parentEntity);

    } else if ("SA_DETAILS".equals(listName)) {
      bindListQuery_SA_DETAILS(query, parentEntity);

    } else {
      invalidList(listName);
    }
  }


  /**
   * Routes the copying of a list from the original owner to the new owner. Each per-list default
   * calls the inherited privateCopyList with the same four arguments, so overriding one hook
   * changes copying for that list only.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef, String listName) {

    if ("BILLING_ADDR".equals(listName)) {
      copyList_BILLING_ADDR(originalOwner, newOwner, parentIdFields, listDef);

    } else if ("PHONENUMTYP".equals(listName)) {
      copyList_PHONENUMTYP(originalOwner, newOwner, parentIdFields, listDef);

    } else if ("PREMISE_ADDR".equals(listName)) {
      copyList_PREMISE_ADDR(originalOwner, newOwner, parentIdFields, listDef);

    } else if ("PREMISE_ALT_ADDR".equals(listName)) {
      copyList_PREMISE_ALT_ADDR(originalOwner, newOwner, parentIdFields, listDef);

    } else if ("SA_DETAILS".equals(listName)) {
      copyList_SA_DETAILS(originalOwner, newOwner, parentIdFields, listDef);

    } else {
      invalidList(listName);
    }
  }


  /**
   * Generic dispatcher for copying one child entity. The type parameter E ties original and newId
   * to the returned copy, so callers get back the type they passed in.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName) {

    if ("BILLING_ADDR".equals(listName)) {
      return copyEntity_BILLING_ADDR(original, newIdFields, newId, childDefinition);

    } else if ("PHONENUMTYP".equals(listName)) {
      return copyEntity_PHONENUMTYP(original, newIdFields, newId, childDefinition);

    } else if ("PREMISE_ADDR".equals(listName)) {
      return copyEntity_PREMISE_ADDR(original, newIdFields, newId, childDefinition);

    } else if ("PREMISE_ALT_ADDR".equals(listName)) {
      return copyEntity_PREMISE_ALT_ADDR(original, newIdFields, newId, childDefinition);

    } else if ("SA_DETAILS".equals(listName)) {
      return copyEntity_SA_DETAILS(original, newIdFields, newId, childDefinition);

    } else {
      // If invalidList returns rather than throwing, control leaves the if-chain and reaches the
      // null return below, so a caller passing an unknown name would receive null.
      invalidList(listName);
    }
    // Only reachable when no branch matched, since each known branch returns directly.
    return null;
  }


  /**
   * Unlike the other dispatchers, this one has no per-list branch and no afterSaveList hook to
   * override. Every name, including the five known lists, is passed straight to invalidList.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {

    invalidList(listName);
  }


  /**
   * The only dispatcher without a list-name parameter: it reads the name from the item list
   * itself. It calls only the five-argument createList hooks, never the deprecated four-argument
   * overloads.
   */
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {

    // If getName() returns null, no branch matches and null is passed on to invalidList.
    String list_name = itemList.getName();

    if ("BILLING_ADDR".equals(list_name)) {
      createList_BILLING_ADDR(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);

    } else if ("PHONENUMTYP".equals(list_name)) {
      createList_PHONENUMTYP(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);

    } else if ("PREMISE_ADDR".equals(list_name)) {
      createList_PREMISE_ADDR(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);

    } else if ("PREMISE_ALT_ADDR".equals(list_name)) {
      createList_PREMISE_ALT_ADDR(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);

    } else if ("SA_DETAILS".equals(list_name)) {
      createList_SA_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);

    } else {
      invalidList(list_name);
    }
  }


  /**
   * Forwards everything except the list name to the matching saveList hook. The default hooks are
   * empty, so by default nothing is done per list at this point.
   */
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {

    if ("BILLING_ADDR".equals(listName)) {
      saveList_BILLING_ADDR(sourceParentElement, sourceParentEntity, childElementDef, theList);

    } else if ("PHONENUMTYP".equals(listName)) {
      saveList_PHONENUMTYP(sourceParentElement, sourceParentEntity, childElementDef, theList);

    } else if ("PREMISE_ADDR".equals(listName)) {
      saveList_PREMISE_ADDR(sourceParentElement, sourceParentEntity, childElementDef, theList);

    } else if ("PREMISE_ALT_ADDR".equals(listName)) {
      saveList_PREMISE_ALT_ADDR(sourceParentElement, sourceParentEntity, childElementDef, theList);

    } else if ("SA_DETAILS".equals(listName)) {
      saveList_SA_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);

    } else {
      invalidList(listName);
    }
  }


  /**
   * The BILLING_ADDR hooks start here. Each is protected and non-final so a subclass may override
   * it, and only the two copy hooks have a non-empty default.
   */
  protected void afterPopulateList_BILLING_ADDR(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }


  /**
   * The default passes its four arguments unchanged to the inherited privateCopyList. The same
   * pattern repeats for the other four lists.
   */
  protected void copyList_BILLING_ADDR(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {

    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }


  protected void afterPopulateElement_BILLING_ADDR(DataElement targetElement, BusinessEntity sourceEntity) {
  }


  protected void beforeChangeElement_BILLING_ADDR(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }


  protected void beforeAddElement_BILLING_ADDR(DataElement sourceElement, DataTransferObject newDto) {
  }


  protected void afterChangeElement_BILLING_ADDR(DataElement sourceElement, BusinessEntity targetEntity) {
  }


  protected void afterAddElement_BILLING_ADDR(DataElement sourceElement, BusinessEntity targetEntity) {
  }


  protected <E extends BusinessEntity> E copyEntity_BILLING_ADDR(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {

    // The cast to E is unchecked. Through erasure it only checks against BusinessEntity, so if
    // privateCopyEntity returned a different entity type, the ClassCastException would surface
    // where the caller uses the result, not here.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }


  protected void aboutToDeleteElement_BILLING_ADDR(DataElement sourceElement, EntityId targetId) {
  }


  protected void bindListQuery_BILLING_ADDR(BindableQuery query, BusinessEntity parentEntity) {
  }


  /**
   * This five-argument form is the one createList calls. It receives lastInfo in addition to the
   * deprecated overload's parameters.
   */
  protected void createList_BILLING_ADDR(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {

  }


  /**
   * Final and empty, so a subclass can neither override it nor give it behaviour. createList never
   * calls it, so code built on this signature has no effect.
   */
  @Deprecated
  protected final void createList_BILLING_ADDR(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {

  }


  /**
   * Receives the parent element, the parent entity, the child element definition and the item
   * list. It does not receive the list name, since the dispatcher has already chosen the list.
   */
  protected void saveList_BILLING_ADDR(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
  }


  /**
   * The PHONENUMTYP hooks mirror the BILLING_ADDR set: empty defaults, except for delegating copy
   * hooks.
   */
  protected void afterPopulateList_PHONENUMTYP(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }


  protected void copyList_PHONENUMTYP(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {

    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }


  protected void afterPopulateElement_PHONENUMTYP(DataElement targetElement, BusinessEntity sourceEntity) {
  }


  protected void beforeChangeElement_PHONENUMTYP(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }


  protected void beforeAddElement_PHONENUMTYP(DataElement sourceElement, DataTransferObject newDto) {
  }


  protected void afterChangeElement_PHONENUMTYP(DataElement sourceElement, BusinessEntity targetEntity) {
  }


  protected void afterAddElement_PHONENUMTYP(DataElement sourceElement, BusinessEntity targetEntity) {
  }


  protected <E extends BusinessEntity> E copyEntity_PHONENUMTYP(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {

    // The same unchecked cast to E as in the BILLING_ADDR copy hook, with the same consequence for
    // a mismatched type.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }


  protected void aboutToDeleteElement_PHONENUMTYP(DataElement sourceElement, EntityId targetId) {
  }


  protected void bindListQuery_PHONENUMTYP(BindableQuery query, BusinessEntity parentEntity) {
  }


  protected void createList_PHONENUMTYP(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {

  }


  /**
   * Final and empty like the other deprecated four-argument createList overloads; the dispatcher
   * routes to the five-argument form only.
   */
  @Deprecated
  protected final void createList_PHONENUMTYP(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {

  }


  protected void saveList_PHONENUMTYP(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
  }


  /**
   * The PREMISE_ADDR hooks follow the same pattern: overriding one of them affects only elements
   * whose list name is PREMISE_ADDR.
   */
  protected void afterPopulateList_PREMISE_ADDR(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }


  protected void copyList_PREMISE_ADDR(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {

    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }


  protected void afterPopulateElement_PREMISE_ADDR(DataElement targetElement, BusinessEntity sourceEntity) {
  }


  protected void beforeChangeElement_PREMISE_ADDR(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }


  protected void beforeAddElement_PREMISE_ADDR(DataElement sourceElement, DataTransferObject newDto) {
  }


  protected void afterChangeElement_PREMISE_ADDR(DataElement sourceElement, BusinessEntity targetEntity) {
  }


  protected void afterAddElement_PREMISE_ADDR(DataElement sourceElement, BusinessEntity targetEntity) {
  }


  protected <E extends BusinessEntity> E copyEntity_PREMISE_ADDR(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {

    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }


  protected void aboutToDeleteElement_PREMISE_ADDR(DataElement sourceElement, EntityId targetId) {
  }


  protected void bindListQuery_PREMISE_ADDR(BindableQuery query, BusinessEntity parentEntity) {
  }


  protected void createList_PREMISE_ADDR(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {

  }


  @Deprecated
  protected final void createList_PREMISE_ADDR(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {

  }


  protected void saveList_PREMISE_ADDR(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
  }


  /**
   * The PREMISE_ALT_ADDR hooks are routed separately from PREMISE_ADDR, even though the two lists
   * share most field names.
   */
  protected void afterPopulateList_PREMISE_ALT_ADDR(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }


  protected void copyList_PREMISE_ALT_ADDR(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {

    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }


  protected void afterPopulateElement_PREMISE_ALT_ADDR(DataElement targetElement, BusinessEntity sourceEntity) {
  }


  protected void beforeChangeElement_PREMISE_ALT_ADDR(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }


  protected void beforeAddElement_PREMISE_ALT_ADDR(DataElement sourceElement, DataTransferObject newDto) {
  }


  protected void afterChangeElement_PREMISE_ALT_ADDR(DataElement sourceElement, BusinessEntity targetEntity) {
  }


  protected void afterAddElement_PREMISE_ALT_ADDR(DataElement sourceElement, BusinessEntity targetEntity) {
  }


  protected <E extends BusinessEntity> E copyEntity_PREMISE_ALT_ADDR(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {

    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }


  protected void aboutToDeleteElement_PREMISE_ALT_ADDR(DataElement sourceElement, EntityId targetId) {
  }


  protected void bindListQuery_PREMISE_ALT_ADDR(BindableQuery query, BusinessEntity parentEntity) {
  }


  protected void createList_PREMISE_ALT_ADDR(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {

  }


  @Deprecated
  protected final void createList_PREMISE_ALT_ADDR(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {

  }


  protected void saveList_PREMISE_ALT_ADDR(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
  }


  /**
   * The SA_DETAILS hooks are the last set. Their defaults behave exactly like those of the other
   * lists despite this list's richer field set.
   */
  protected void afterPopulateList_SA_DETAILS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }


  protected void copyList_SA_DETAILS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {

    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }


  protected void afterPopulateElement_SA_DETAILS(DataElement targetElement, BusinessEntity sourceEntity) {
  }


  protected void beforeChangeElement_SA_DETAILS(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }


  protected void beforeAddElement_SA_DETAILS(DataElement sourceElement, DataTransferObject newDto) {
  }


  protected void afterChangeElement_SA_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {
  }


  protected void afterAddElement_SA_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {
  }


  protected <E extends BusinessEntity> E copyEntity_SA_DETAILS(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {

    // Delegates to privateCopyEntity as the other copy hooks do; an override returning a new
    // instance must still match the type E of original.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }


  protected void aboutToDeleteElement_SA_DETAILS(DataElement sourceElement, EntityId targetId) {
  }


  protected void bindListQuery_SA_DETAILS(BindableQuery query, BusinessEntity parentEntity) {
  }


  protected void createList_SA_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {

  }


  @Deprecated
  protected final void createList_SA_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {

  }


  protected void saveList_SA_DETAILS(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
  }

  /**
   * Empty interface: no default values are declared for this page.
   */
  public interface DEFAULTS {
  }

  /**
   * Interface members are implicitly public, static and final, so each constant is created once
   * when the interface is initialised. Each wraps its field name as a string, and most top-level
   * fields are StringField.
   */
  public interface STRUCTURE {
    static final StringField ACCT_INFO = new StringField("ACCT_INFO");

    static final StringField BILL_RTE_TYPE_CD = new StringField("BILL_RTE_TYPE_CD");

    static final StringField CIS_DIVISION = new StringField("CIS_DIVISION");

    static final StringField CM_CONSUMER_TYPE = new StringField("CM_CONSUMER_TYPE");

    static final StringField CM_FATHER_NAME = new StringField("CM_FATHER_NAME");

    static final StringField CM_HUSBAND_NAME = new StringField("CM_HUSBAND_NAME");

    static final StringField CM_MOTHER_NAME = new StringField("CM_MOTHER_NAME");

    static final StringField CUST_CL_CD = new StringField("CUST_CL_CD");

    static final StringField DOB_CHAR_VAL = new StringField("DOB_CHAR_VAL");

    static final StringField EMAILID = new StringField("EMAILID");

    static final StringField ENTITY_NAME = new StringField("ENTITY_NAME");

    static final StringField PER_ID = new StringField("PER_ID");

    /**
     * The only money-typed field at the top level, so code reading it gets a MoneyField rather
     * than a string field.
     */
    static final MoneyField TOT_TO_BILL_AMT = new MoneyField("TOT_TO_BILL_AMT");

    static final StringField TYP_CONN_CHAR_VAL = new StringField("TYP_CONN_CHAR_VAL");

    /**
     * ACCT_ID is the only header field, typed StringHeaderField rather than StringField.
     */
    public interface HEADER {
      static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
    }

    /**
     *  List Constant.
     */
    public interface list_BILLING_ADDR {
      /**
       * Holds the same string that the dispatchers compare against. Changing one without the other
       * would send this list's events to invalidList.
       */
      static final ServiceListConstant name = new ServiceListConstant("BILLING_ADDR");

      /**
       * ADDRESS1 to POSTAL recur as separate constants in PREMISE_ADDR and PREMISE_ALT_ADDR, each
       * scoped by its own list interface.
       */
      static final StringField ADDRESS1 = new StringField("ADDRESS1");

      static final StringField ADDRESS2 = new StringField("ADDRESS2");

      static final StringField ADDRESS3 = new StringField("ADDRESS3");

      static final StringField ADDRESS4 = new StringField("ADDRESS4");

      static final StringField CITY = new StringField("CITY");

      static final StringField COUNTRY = new StringField("COUNTRY");

      static final StringField POSTAL = new StringField("POSTAL");
    }

    /**
     *  List Constant.
     */
    public interface list_PHONENUMTYP {
      static final ServiceListConstant name = new ServiceListConstant("PHONENUMTYP");

      static final StringField PHONE = new StringField("PHONE");

      static final StringField PHONE_TYPE = new StringField("PHONE_TYPE");
    }

    /**
     *  List Constant.
     */
    public interface list_PREMISE_ADDR {
      static final ServiceListConstant name = new ServiceListConstant("PREMISE_ADDR");

      static final StringField ADDRESS1 = new StringField("ADDRESS1");

      static final StringField ADDRESS2 = new StringField("ADDRESS2");

      static final StringField ADDRESS3 = new StringField("ADDRESS3");

      static final StringField ADDRESS4 = new StringField("ADDRESS4");

      static final StringField CITY = new StringField("CITY");

      static final StringField COUNTRY = new StringField("COUNTRY");

      static final StringField POSTAL = new StringField("POSTAL");
    }

    /**
     *  List Constant.
     */
    public interface list_PREMISE_ALT_ADDR {
      static final ServiceListConstant name = new ServiceListConstant("PREMISE_ALT_ADDR");

      static final StringField ADDRESS1 = new StringField("ADDRESS1");

      static final StringField ADDRESS2 = new StringField("ADDRESS2");

      static final StringField ADDRESS3 = new StringField("ADDRESS3");

      static final StringField ADDRESS4 = new StringField("ADDRESS4");

      static final StringField CITY = new StringField("CITY");

      static final StringField COUNTRY = new StringField("COUNTRY");

      static final StringField POSTAL = new StringField("POSTAL");

      /**
       * STATE appears only in PREMISE_ALT_ADDR; the other two address lists stop at POSTAL.
       */
      static final StringField STATE = new StringField("STATE");
    }

    /**
     *  List Constant.
     */
    public interface list_SA_DETAILS {
      /**
       * SA_DETAILS has the widest set of fields, mixing string, decimal and lookup types.
       */
      static final ServiceListConstant name = new ServiceListConstant("SA_DETAILS");

      static final StringField DIVNAME = new StringField("DIVNAME");

      static final StringField DIV_CHAR_VAL = new StringField("DIV_CHAR_VAL");

      static final StringField GEO_VAL = new StringField("GEO_VAL");

      static final StringField LOCATION_LBL = new StringField("LOCATION_LBL");

      static final StringField MTR_TYPE_CD = new StringField("MTR_TYPE_CD");

      static final StringField PUR_SUP_CHAR_VAL = new StringField("PUR_SUP_CHAR_VAL");

      /**
       * SANCLDBHP, SANCLDKVA and SANCLDKW are the only BigDecimalField members. Every other field
       * in this list is a string, except SP_STATUS_FLG.
       */
      static final BigDecimalField SANCLDBHP = new BigDecimalField("SANCLDBHP");

      static final BigDecimalField SANCLDKVA = new BigDecimalField("SANCLDKVA");

      static final BigDecimalField SANCLDKW = new BigDecimalField("SANCLDKW");

      static final StringField SA_TYPE_CD = new StringField("SA_TYPE_CD");

      static final StringField SDO = new StringField("SDO");

      static final StringField SDO_CHAR_VAL = new StringField("SDO_CHAR_VAL");

      static final StringField SERVICE_TYPE = new StringField("SERVICE_TYPE");

      static final StringField SP_STATUS = new StringField("SP_STATUS");

      /**
       * The lookup field is parameterised with two types that share the simple name
       * ServicePointStatusLookup. One is the ccb class imported above. The other, from the cm
       * package, is written in full because the import already claims the simple name.
       */
      static final LookupField<ServicePointStatusLookup, com.norritec.cm.api.lookup.ServicePointStatusLookup> SP_STATUS_FLG = new LookupField<>("SP_STATUS_FLG");

      static final StringField SUP_TYPE_CHAR_VAL = new StringField("SUP_TYPE_CHAR_VAL");

      static final StringField TCONP_CHAR_VAL = new StringField("TCONP_CHAR_VAL");

      static final StringField TPLC_CHAR_VAL = new StringField("TPLC_CHAR_VAL");

      /**
       * Last field of the last list. STRUCTURE has no further nested list, matching the five names
       * the dispatchers recognise.
       */
      static final StringField TYPE_PHASE_CHAR_VAL = new StringField("TYPE_PHASE_CHAR_VAL");
    }
  }
}
