/*
 * Declares the field and list names a query maintenance page exchanges, and routes each list-level
 * callback of the inherited QueryPageMaintenance to a hook for one of six lists. Every final
 * callback compares its list name with the six names spelled out in STRUCTURE, always in the same
 * order, and forwards to the matching per-list method. A name that matches none goes to
 * invalidList. Except for the final deprecated overloads, the per-list hooks are protected and can
 * be overridden. Most have empty bodies, while the copy hooks delegate to the inherited
 * privateCopyList and privateCopyEntity. The class holds no instance fields, so dispatch depends
 * only on its arguments.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract, so only a subclass can be instantiated. A subclass customises behaviour per list by
 * overriding the non-final hooks further down; it cannot override the final dispatchers.
 */
abstract class CmTDCOSelectionBusinessService_Gen extends QueryPageMaintenance {

  
  /**
   * Declares no members, so it supplies no default value for any field.
   */
  public interface DEFAULTS {
    
    
  }
  
  /**
   * Every field in these nested interfaces is implicitly public, static and final. The descriptors
   * are therefore shared constants, created once when each interface is initialised, and they
   * cannot be reassigned.
   */
  public interface STRUCTURE {

    
    /**
     * The string passed to name is written separately from the literal the dispatchers compare
     * against, so the two must stay identical. If one is renamed without the other, calls for this
     * list fall through to invalidList.
     */
    public interface list_ACCOUNTINFLIST {
      public static ServiceListConstant name = new ServiceListConstant("ACCOUNTINFLIST");
      /**
       * All five element fields of this list are StringField descriptors, so every value here is
       * typed as a string field whatever its key.
       */
      public static StringField OUTACCOUNTID = new StringField("OUTACCOUNTID");
      public static StringField OUTDAYSELAPSED = new StringField("OUTDAYSELAPSED");
      public static StringField OUTDUEAMOUNT = new StringField("OUTDUEAMOUNT");
      public static StringField OUTDUEDATE = new StringField("OUTDUEDATE");
      public static StringField OUTPERSONNAME = new StringField("OUTPERSONNAME");
      
      
      
    }
    
    /**
     * These header fields describe single values outside the lists. The first five are
     * string-typed. The last two are BigIntegerHeaderField, so they carry integers of arbitrary
     * size rather than text.
     */
    public interface HEADER {
      public static StringHeaderField ZONE_CD = new StringHeaderField("ZONE_CD");
      public static StringHeaderField CIRCLE_CD = new StringHeaderField("CIRCLE_CD");
      public static StringHeaderField DIVISION_CD = new StringHeaderField("DIVISION_CD");
      public static StringHeaderField SUBDIVISION_CD = new StringHeaderField("SUBDIVISION_CD");
      public static StringHeaderField BOOK_NO = new StringHeaderField("BOOK_NO");
      /**
       * The two CM_TDCOARRAMNT keys differ only in their last two letters and have the same type,
       * so swapping one for the other compiles without complaint and can only be caught by reading
       * the keys.
       */
      public static BigIntegerHeaderField CM_TDCOARRAMNTGT = new BigIntegerHeaderField("CM_TDCOARRAMNTGT");
      public static BigIntegerHeaderField CM_TDCOARRAMNTLT = new BigIntegerHeaderField("CM_TDCOARRAMNTLT");
      
      
    }

    
    /**
     * Second in the order every dispatcher checks. Its name literal must match the BOOKNOLIST
     * literal in each dispatcher.
     */
    public interface list_BOOKNOLIST {
      public static ServiceListConstant name = new ServiceListConstant("BOOKNOLIST");
      /**
       * NOOFACCTS is declared as a StringField, like every other list field in STRUCTURE, so its
       * value is typed as text.
       */
      public static StringField NOOFACCTS = new StringField("NOOFACCTS");
      public static StringField OUTBOOKNOCD = new StringField("OUTBOOKNOCD");
      
      
      
    }

    
    /**
     * A single-field list, checked third by every dispatcher. Each element carries only
     * OUTCIRCLECD.
     */
    public interface list_CIRCLECDLIST {
      public static ServiceListConstant name = new ServiceListConstant("CIRCLECDLIST");
      public static StringField OUTCIRCLECD = new StringField("OUTCIRCLECD");
      
      
    }

    
    /**
     * A single-field list, checked fourth. Each element carries only OUTDIVISIONCD.
     */
    public interface list_DIVISIONCDLIST {
      public static ServiceListConstant name = new ServiceListConstant("DIVISIONCDLIST");
      public static StringField OUTDIVISIONCD = new StringField("OUTDIVISIONCD");
      
      
    }

    
    /**
     * A single-field list, checked fifth. Each element carries only OUTSUBDIVISIONCD.
     */
    public interface list_SUBDIVISIONCDLIST {
      public static ServiceListConstant name = new ServiceListConstant("SUBDIVISIONCDLIST");
      public static StringField OUTSUBDIVISIONCD = new StringField("OUTSUBDIVISIONCD");
      
      
    }

    
    /**
     * The last of the six lists checked by every dispatcher. A name is compared with ZONECDLIST
     * only after the other five comparisons have failed.
     */
    public interface list_ZONECDLIST {
      public static ServiceListConstant name = new ServiceListConstant("ZONECDLIST");
      public static StringField OUTZONECD = new StringField("OUTZONECD");
      
      
    }
    
  }

  /**
   * Forwards to the after-populate hook of the list named listName. Each equals call puts the
   * literal first, so a null listName matches nothing and reaches invalidList instead of raising
   * NullPointerException. Example: for "DIVISIONCDLIST" the first three comparisons fail and the
   * fourth matches. afterPopulateElement_DIVISIONCDLIST then runs with the same element and
   * entity, and the return skips invalidList.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("ACCOUNTINFLIST".equals(listName)) {
      afterPopulateElement_ACCOUNTINFLIST(targetElement, sourceEntity);
      // Without this return, control would run on through the remaining checks and reach
      // invalidList even though the list was recognised.
      return;
    }
    if ("BOOKNOLIST".equals(listName)) {
      afterPopulateElement_BOOKNOLIST(targetElement, sourceEntity);
      return;
    }
    if ("CIRCLECDLIST".equals(listName)) {
      afterPopulateElement_CIRCLECDLIST(targetElement, sourceEntity);
      return;
    }
    if ("DIVISIONCDLIST".equals(listName)) {
      afterPopulateElement_DIVISIONCDLIST(targetElement, sourceEntity);
      return;
    }
    if ("SUBDIVISIONCDLIST".equals(listName)) {
      afterPopulateElement_SUBDIVISIONCDLIST(targetElement, sourceEntity);
      return;
    }
    if ("ZONECDLIST".equals(listName)) {
      afterPopulateElement_ZONECDLIST(targetElement, sourceEntity);
      return;
    }
    // Reached only when listName equals none of the six names. Because String.equals is
    // case-sensitive, this covers null and any difference in case; for example, "zonecdlist" lands
    // here.
    invalidList(listName);
  }

  /**
   * Uses the same dispatch as afterPopulateElement. The per-list hook receives the element, the
   * incoming DTO and originalEntity, in that order, so an override can compare the DTO against the
   * entity it replaces.
   */
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("ACCOUNTINFLIST".equals(listName)) {
      beforeChangeElement_ACCOUNTINFLIST(element, sourceDto, originalEntity);
      return;
    }
    if ("BOOKNOLIST".equals(listName)) {
      beforeChangeElement_BOOKNOLIST(element, sourceDto, originalEntity);
      return;
    }
    if ("CIRCLECDLIST".equals(listName)) {
      beforeChangeElement_CIRCLECDLIST(element, sourceDto, originalEntity);
      return;
    }
    if ("DIVISIONCDLIST".equals(listName)) {
      beforeChangeElement_DIVISIONCDLIST(element, sourceDto, originalEntity);
      return;
    }
    if ("SUBDIVISIONCDLIST".equals(listName)) {
      beforeChangeElement_SUBDIVISIONCDLIST(element, sourceDto, originalEntity);
      return;
    }
    if ("ZONECDLIST".equals(listName)) {
      beforeChangeElement_ZONECDLIST(element, sourceDto, originalEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Routes the add-time hook with the source element and the new DTO. The list name is consumed
   * here and not passed on, so each per-list hook knows its list only by which method was called.
   */
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("ACCOUNTINFLIST".equals(listName)) {
      beforeAddElement_ACCOUNTINFLIST(sourceElement, newDto);
      return;
    }
    if ("BOOKNOLIST".equals(listName)) {
      beforeAddElement_BOOKNOLIST(sourceElement, newDto);
      return;
    }
    if ("CIRCLECDLIST".equals(listName)) {
      beforeAddElement_CIRCLECDLIST(sourceElement, newDto);
      return;
    }
    if ("DIVISIONCDLIST".equals(listName)) {
      beforeAddElement_DIVISIONCDLIST(sourceElement, newDto);
      return;
    }
    if ("SUBDIVISIONCDLIST".equals(listName)) {
      beforeAddElement_SUBDIVISIONCDLIST(sourceElement, newDto);
      return;
    }
    if ("ZONECDLIST".equals(listName)) {
      beforeAddElement_ZONECDLIST(sourceElement, newDto);
      return;
    }
    invalidList(listName);
  }

  /**
   * Dispatches after-change callbacks. The entity argument arrives unchanged in the per-list
   * hook's targetEntity parameter.
   */
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("ACCOUNTINFLIST".equals(listName)) {
      afterChangeElement_ACCOUNTINFLIST(element, entity);
      return;
    }
    if ("BOOKNOLIST".equals(listName)) {
      afterChangeElement_BOOKNOLIST(element, entity);
      return;
    }
    if ("CIRCLECDLIST".equals(listName)) {
      afterChangeElement_CIRCLECDLIST(element, entity);
      return;
    }
    if ("DIVISIONCDLIST".equals(listName)) {
      afterChangeElement_DIVISIONCDLIST(element, entity);
      return;
    }
    if ("SUBDIVISIONCDLIST".equals(listName)) {
      afterChangeElement_SUBDIVISIONCDLIST(element, entity);
      return;
    }
    if ("ZONECDLIST".equals(listName)) {
      afterChangeElement_ZONECDLIST(element, entity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Dispatches after-add callbacks, passing the element and entity in the order they arrive.
   */
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("ACCOUNTINFLIST".equals(listName)) {
      afterAddElement_ACCOUNTINFLIST(sourceElement, targetEntity);
      return;
    }
    if ("BOOKNOLIST".equals(listName)) {
      afterAddElement_BOOKNOLIST(sourceElement, targetEntity);
      return;
    }
    if ("CIRCLECDLIST".equals(listName)) {
      afterAddElement_CIRCLECDLIST(sourceElement, targetEntity);
      return;
    }
    if ("DIVISIONCDLIST".equals(listName)) {
      afterAddElement_DIVISIONCDLIST(sourceElement, targetEntity);
      return;
    }
    if ("SUBDIVISIONCDLIST".equals(listName)) {
      afterAddElement_SUBDIVISIONCDLIST(sourceElement, targetEntity);
      return;
    }
    if ("ZONECDLIST".equals(listName)) {
      afterAddElement_ZONECDLIST(sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Dispatches the pre-delete callback with the target's EntityId rather than an entity, so
   * per-list hooks see only the identifier.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("ACCOUNTINFLIST".equals(listName)) {
      aboutToDeleteElement_ACCOUNTINFLIST(sourceElement, targetId);
      return;
    }
    if ("BOOKNOLIST".equals(listName)) {
      aboutToDeleteElement_BOOKNOLIST(sourceElement, targetId);
      return;
    }
    if ("CIRCLECDLIST".equals(listName)) {
      aboutToDeleteElement_CIRCLECDLIST(sourceElement, targetId);
      return;
    }
    if ("DIVISIONCDLIST".equals(listName)) {
      aboutToDeleteElement_DIVISIONCDLIST(sourceElement, targetId);
      return;
    }
    if ("SUBDIVISIONCDLIST".equals(listName)) {
      aboutToDeleteElement_SUBDIVISIONCDLIST(sourceElement, targetId);
      return;
    }
    if ("ZONECDLIST".equals(listName)) {
      aboutToDeleteElement_ZONECDLIST(sourceElement, targetId);
      return;
    }
    invalidList(listName);
  }

  /**
   * Unlike the element-level dispatchers, this one takes the list name as its first parameter. The
   * target list, source list and parent are forwarded in that order.
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    if ("ACCOUNTINFLIST".equals(listName)) {
      afterPopulateList_ACCOUNTINFLIST(targetList, sourceList, sourceListParent);
      return;
    }
    if ("BOOKNOLIST".equals(listName)) {
      afterPopulateList_BOOKNOLIST(targetList, sourceList, sourceListParent);
      return;
    }
    if ("CIRCLECDLIST".equals(listName)) {
      afterPopulateList_CIRCLECDLIST(targetList, sourceList, sourceListParent);
      return;
    }
    if ("DIVISIONCDLIST".equals(listName)) {
      afterPopulateList_DIVISIONCDLIST(targetList, sourceList, sourceListParent);
      return;
    }
    if ("SUBDIVISIONCDLIST".equals(listName)) {
      afterPopulateList_SUBDIVISIONCDLIST(targetList, sourceList, sourceListParent);
      return;
    }
    if ("ZONECDLIST".equals(listName)) {
      afterPopulateList_ZONECDLIST(targetList, sourceList, sourceListParent);
      return;
    }
    invalidList(listName);
  }

  /**
   * Gives a per-list hook the chance to bind values into that list's query. Every bindListQuery_
   * hook shown here is empty, so the query is forwarded unchanged unless a subclass overrides one.
   */
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("ACCOUNTINFLIST".equals(listName)) {
      bindListQuery_ACCOUNTINFLIST(query, parentEntity);
      return;
    }
    if ("BOOKNOLIST".equals(listName)) {
      bindListQuery_BOOKNOLIST(query, parentEntity);
      return;
    }
    if ("CIRCLECDLIST".equals(listName)) {
      bindListQuery_CIRCLECDLIST(query, parentEntity);
      return;
    }
    if ("DIVISIONCDLIST".equals(listName)) {
      bindListQuery_DIVISIONCDLIST(query, parentEntity);
      return;
    }
    if ("SUBDIVISIONCDLIST".equals(listName)) {
      bindListQuery_SUBDIVISIONCDLIST(query, parentEntity);
      return;
    }
    if ("ZONECDLIST".equals(listName)) {
      bindListQuery_ZONECDLIST(query, parentEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Routes list copying. Here the list name is the last parameter and is dropped before
   * forwarding, while listDef is passed through. By default each copyList_ hook hands its four
   * arguments straight to privateCopyList.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef, String listName) {
    if ("ACCOUNTINFLIST".equals(listName)) {
      copyList_ACCOUNTINFLIST(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    if ("BOOKNOLIST".equals(listName)) {
      copyList_BOOKNOLIST(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    if ("CIRCLECDLIST".equals(listName)) {
      copyList_CIRCLECDLIST(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    if ("DIVISIONCDLIST".equals(listName)) {
      copyList_DIVISIONCDLIST(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    if ("SUBDIVISIONCDLIST".equals(listName)) {
      copyList_SUBDIVISIONCDLIST(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    if ("ZONECDLIST".equals(listName)) {
      copyList_ZONECDLIST(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    invalidList(listName);
  }

  /**
   * The only dispatcher that returns a value. Each branch returns the per-list result directly, so
   * no separate return follows the matching call.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName) {
    if ("ACCOUNTINFLIST".equals(listName)) {
      return copyEntity_ACCOUNTINFLIST(original, newIdFields, newId, childDefinition);
    }
    if ("BOOKNOLIST".equals(listName)) {
      return copyEntity_BOOKNOLIST(original, newIdFields, newId, childDefinition);
    }
    if ("CIRCLECDLIST".equals(listName)) {
      return copyEntity_CIRCLECDLIST(original, newIdFields, newId, childDefinition);
    }
    if ("DIVISIONCDLIST".equals(listName)) {
      return copyEntity_DIVISIONCDLIST(original, newIdFields, newId, childDefinition);
    }
    if ("SUBDIVISIONCDLIST".equals(listName)) {
      return copyEntity_SUBDIVISIONCDLIST(original, newIdFields, newId, childDefinition);
    }
    if ("ZONECDLIST".equals(listName)) {
      return copyEntity_ZONECDLIST(original, newIdFields, newId, childDefinition);
    }
    invalidList(listName);
    // If invalidList returns normally for an unknown name, the caller receives null, so callers
    // must allow for a null copy. Java requires a value on this path whether or not invalidList
    // throws.
    return null;
  }

  /**
   * Has no per-list branch. Every name, including the six recognised by the other dispatchers,
   * goes straight to invalidList.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    invalidList(listName);
  }

  /**
   * Takes the list name from itemList.getName() rather than from a parameter, so the item list
   * must already carry one of the six names. A null itemList raises NullPointerException before
   * any comparison. Calls go to the five-argument overloads that take lastInfo, never to the
   * deprecated four-argument ones.
   */
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    if ("ACCOUNTINFLIST".equals(listName)) {
      createList_ACCOUNTINFLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    if ("BOOKNOLIST".equals(listName)) {
      createList_BOOKNOLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    if ("CIRCLECDLIST".equals(listName)) {
      createList_CIRCLECDLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    if ("DIVISIONCDLIST".equals(listName)) {
      createList_DIVISIONCDLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    if ("SUBDIVISIONCDLIST".equals(listName)) {
      createList_SUBDIVISIONCDLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    if ("ZONECDLIST".equals(listName)) {
      createList_ZONECDLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    invalidList(listName);
  }

  /**
   * Dispatches saving of a list. The item list is passed last to the per-list hook, and every
   * shown saveList_ body is empty.
   */
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("ACCOUNTINFLIST".equals(listName)) {
      saveList_ACCOUNTINFLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    if ("BOOKNOLIST".equals(listName)) {
      saveList_BOOKNOLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    if ("CIRCLECDLIST".equals(listName)) {
      saveList_CIRCLECDLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    if ("DIVISIONCDLIST".equals(listName)) {
      saveList_DIVISIONCDLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    if ("SUBDIVISIONCDLIST".equals(listName)) {
      saveList_SUBDIVISIONCDLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    if ("ZONECDLIST".equals(listName)) {
      saveList_ZONECDLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    invalidList(listName);
  }

  /**
   * Empty by default. An override receives the element list being built, the entity list it comes
   * from, and that list's parent entity.
   */
  protected void afterPopulateList_ACCOUNTINFLIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * Default copying passes all four arguments unchanged to the inherited privateCopyList. An
   * override that does not call it takes over copying of this list entirely.
   */
  protected void copyList_ACCOUNTINFLIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * This element-level hook and the four that follow default to doing nothing, so any behaviour at
   * these points for ACCOUNTINFLIST comes only from a subclass override.
   */
  protected void afterPopulateElement_ACCOUNTINFLIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_ACCOUNTINFLIST(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_ACCOUNTINFLIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_ACCOUNTINFLIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_ACCOUNTINFLIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * The cast to E is erased to its bound, BusinessEntity, so at runtime it does not check that the
   * copy has the caller's exact type. A mismatch would surface only where the result is used.
   */
  protected <E extends BusinessEntity> E copyEntity_ACCOUNTINFLIST(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_ACCOUNTINFLIST(DataElement sourceElement, EntityId targetId) {
  }

  /**
   * Empty, so no values are bound into this list's query unless a subclass overrides this hook.
   */
  protected void bindListQuery_ACCOUNTINFLIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * Deprecated, final and empty, so it cannot be overridden. The createList dispatcher calls the
   * five-argument overload instead, so list-creation logic belongs there.
   */
  @Deprecated
  protected final void createList_ACCOUNTINFLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * The overload the createList dispatcher calls. lastInfo reaches it exactly as the dispatcher
   * received it.
   */
  protected void createList_ACCOUNTINFLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Empty, so saving ACCOUNTINFLIST does nothing at this level unless overridden.
   */
  protected void saveList_ACCOUNTINFLIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * The BOOKNOLIST hooks follow the same pattern as ACCOUNTINFLIST: empty bodies except the two
   * copy hooks.
   */
  protected void afterPopulateList_BOOKNOLIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * Delegates to privateCopyList, so this list is copied exactly like the other five unless an
   * override changes it.
   */
  protected void copyList_BOOKNOLIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_BOOKNOLIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_BOOKNOLIST(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_BOOKNOLIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_BOOKNOLIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_BOOKNOLIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Returns privateCopyEntity's result cast to E. The cast is checked only against BusinessEntity,
   * as in every copyEntity_ hook.
   */
  protected <E extends BusinessEntity> E copyEntity_BOOKNOLIST(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_BOOKNOLIST(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_BOOKNOLIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * Final and empty. Overriding the five-argument createList_BOOKNOLIST is the only way to add
   * creation logic for this list.
   */
  @Deprecated
  protected final void createList_BOOKNOLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * Receives all five arguments from createList, which selected this hook because
   * itemList.getName() equalled BOOKNOLIST.
   */
  protected void createList_BOOKNOLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  protected void saveList_BOOKNOLIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * CIRCLECDLIST hooks: only copyList_ and copyEntity_ have bodies; all others are empty defaults.
   */
  protected void afterPopulateList_CIRCLECDLIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * Passes originalOwner, newOwner, parentIdFields and listDef on in the same order to
   * privateCopyList.
   */
  protected void copyList_CIRCLECDLIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_CIRCLECDLIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_CIRCLECDLIST(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_CIRCLECDLIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_CIRCLECDLIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_CIRCLECDLIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * The same delegation as the other copyEntity_ hooks. newIdFields and newId go through
   * unchanged, so this method assigns no identifier itself.
   */
  protected <E extends BusinessEntity> E copyEntity_CIRCLECDLIST(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_CIRCLECDLIST(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_CIRCLECDLIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * Cannot be overridden because it is final, and createList never calls this four-argument form.
   */
  @Deprecated
  protected final void createList_CIRCLECDLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  protected void createList_CIRCLECDLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  protected void saveList_CIRCLECDLIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * DIVISIONCDLIST hooks: empty defaults apart from the two copy delegations.
   */
  protected void afterPopulateList_DIVISIONCDLIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * The default copy delegation. Returning without calling privateCopyList in an override would
   * leave the list uncopied at this level.
   */
  protected void copyList_DIVISIONCDLIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_DIVISIONCDLIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_DIVISIONCDLIST(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_DIVISIONCDLIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_DIVISIONCDLIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_DIVISIONCDLIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Returns the delegated copy cast to E. If privateCopyEntity returns null, the caller receives
   * null.
   */
  protected <E extends BusinessEntity> E copyEntity_DIVISIONCDLIST(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_DIVISIONCDLIST(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_DIVISIONCDLIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * Deprecated and final like its counterparts, so the five-argument overload below is the only
   * one a subclass can fill in.
   */
  @Deprecated
  protected final void createList_DIVISIONCDLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  protected void createList_DIVISIONCDLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  protected void saveList_DIVISIONCDLIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * SUBDIVISIONCDLIST hooks follow the same shape: empty by default, copy hooks delegating.
   */
  protected void afterPopulateList_SUBDIVISIONCDLIST(ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  /**
   * Delegates to privateCopyList with its arguments unchanged.
   */
  protected void copyList_SUBDIVISIONCDLIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_SUBDIVISIONCDLIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_SUBDIVISIONCDLIST(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_SUBDIVISIONCDLIST(DataElement sourceElement,
      DataTransferObject newDto) {
  }

  protected void afterChangeElement_SUBDIVISIONCDLIST(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  protected void afterAddElement_SUBDIVISIONCDLIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Delegates to privateCopyEntity with all four arguments. Like the other copyEntity_ hooks, it
   * relies on an erased cast to produce E.
   */
  protected <E extends BusinessEntity> E copyEntity_SUBDIVISIONCDLIST(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_SUBDIVISIONCDLIST(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_SUBDIVISIONCDLIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * Final, empty and deprecated. createList routes SUBDIVISIONCDLIST to the five-argument overload
   * instead.
   */
  @Deprecated
  protected final void createList_SUBDIVISIONCDLIST(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  protected void createList_SUBDIVISIONCDLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  protected void saveList_SUBDIVISIONCDLIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * ZONECDLIST hooks close the set: every dispatcher reaches these only after the other five names
   * have failed to match.
   */
  protected void afterPopulateList_ZONECDLIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * Default copy for the last list, delegating to privateCopyList like the other five.
   */
  protected void copyList_ZONECDLIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_ZONECDLIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_ZONECDLIST(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_ZONECDLIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_ZONECDLIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_ZONECDLIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Same erased cast to E as the other five copyEntity_ hooks.
   */
  protected <E extends BusinessEntity> E copyEntity_ZONECDLIST(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_ZONECDLIST(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_ZONECDLIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * Final and empty, so no subclass can attach behaviour to this deprecated four-argument form.
   */
  @Deprecated
  protected final void createList_ZONECDLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * The creation hook createList calls for ZONECDLIST, with lastInfo passed through unchanged.
   */
  protected void createList_ZONECDLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Empty default. Saving ZONECDLIST does nothing here unless a subclass overrides this hook.
   */
  protected void saveList_ZONECDLIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }
}
