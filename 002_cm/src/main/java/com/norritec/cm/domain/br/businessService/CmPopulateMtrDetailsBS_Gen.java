/*
 * Describes a query page with one header account field and three lists of meter data, and routes
 * each list-level callback of QueryPageMaintenance to a hook for the named list. Each final
 * dispatcher below compares the incoming list name against "MRLIST", "MTRDTLSLIST" and "UNITLIST"
 * in that order and calls the matching hook; any other name, including null, is passed to
 * invalidList. The hooks are empty except the copyList_* and copyEntity_* ones, which hand off to
 * the inherited privateCopyList and privateCopyEntity. A concrete subclass adds behaviour by
 * overriding the hooks, since the dispatchers themselves are final and cannot be replaced.
 */
package com.norritec.cm.domain.br.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract and package-private, so it is only usable through a subclass in this package that
 * overrides the per-list hooks it needs.
 */
abstract class CmPopulateMtrDetailsBS_Gen extends QueryPageMaintenance {

  /**
   * Field constants for the page, grouped as the header and one interface per list; each constant
   * wraps the field name string used to address that value.
   */
  public static interface STRUCTURE {
    public static interface HEADER {

      /**
       * The header's only field, a string account identifier that sits above the three lists.
       */
      final StringHeaderField ACCT_ID =
          new StringHeaderField("ACCT_ID");
    }

    /**
     * Constants for the MRLIST list; it carries the same five fields as UNITLIST plus MTR_ID.
     */
    public static interface list_MRLIST {

      /**
       * This name string must stay identical to the literal "MRLIST" tested in every dispatcher,
       * because the dispatchers compare literals rather than this constant; renaming one without
       * the other routes the list to invalidList.
       */
      final ServiceListConstant name =
          new ServiceListConstant("MRLIST");

      final StringField BADGE_NBR =
          new StringField("BADGE_NBR");

      final StringField MTR_CONFIG_ID =
          new StringField("MTR_CONFIG_ID");

      final StringField MTR_ID =
          new StringField("MTR_ID");

      final StringField REG_ID =
          new StringField("REG_ID");

      final StringField TOU_CD =
          new StringField("TOU_CD");

      final StringField UOM_CD =
          new StringField("UOM_CD");
    }

    /**
     * Constants for the MTRDTLSLIST list, the only list that holds a lookup-typed field and an
     * SP_ID column.
     */
    public static interface list_MTRDTLSLIST {

      /**
       * Matches the "MTRDTLSLIST" literal in the dispatchers; keep both in step.
       */
      final ServiceListConstant name =
          new ServiceListConstant("MTRDTLSLIST");

      final StringField BADGE_NBR =
          new StringField("BADGE_NBR");

      final StringField MTR_ID =
          new StringField("MTR_ID");

      /**
       * Typed to MeterStatusLookup so callers get lookup values rather than raw strings, though
       * the constructor is called without a type argument.
       */
      final LookupField<MeterStatusLookup> MTR_STATUS_FLG =
          new LookupField("MTR_STATUS_FLG");

      final StringField SP_ID =
          new StringField("SP_ID");
    }

    /**
     * Constants for the UNITLIST list; it has no MTR_ID, unlike MRLIST.
     */
    public static interface list_UNITLIST {

      /**
       * Matches the "UNITLIST" literal in the dispatchers; keep both in step.
       */
      final ServiceListConstant name =
          new ServiceListConstant("UNITLIST");

      final StringField BADGE_NBR =
          new StringField("BADGE_NBR");

      final StringField MTR_CONFIG_ID =
          new StringField("MTR_CONFIG_ID");

      final StringField REG_ID =
          new StringField("REG_ID");

      final StringField TOU_CD =
          new StringField("TOU_CD");

      final StringField UOM_CD =
          new StringField("UOM_CD");
    }

  }

  /**
   * Holds no constants, so no default values are declared for this page.
   */
  public static interface DEFAULTS {

  }

  /**
   * Runs once a DataElement of the named list has been filled from sourceEntity and passes both on
   * to the list's hook, so a subclass can add derived values to the element after population.
   */
  @Override
  protected final void afterPopulateElement(final DataElement targetElement,
      final String listName, final BusinessEntity sourceEntity) {
    // The constant is the receiver of equals, so a null listName gives false on every branch and
    // reaches invalidList instead of throwing NullPointerException here.
    if ("MRLIST".equals(listName)) {
      this.afterPopulateElement_MRLIST(targetElement, sourceEntity);
    } else if ("MTRDTLSLIST".equals(listName)) {
      this.afterPopulateElement_MTRDTLSLIST(targetElement, sourceEntity);
    } else if ("UNITLIST".equals(listName)) {
      this.afterPopulateElement_UNITLIST(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Sends a change to an existing row to its list's hook with the incoming DTO and the original
   * entity, letting a subclass compare or adjust values before the change is applied.
   */
  @Override
  protected final void beforeChangeElement(final DataElement element, final String listName,
      final DataTransferObject sourceDto, final BusinessEntity originalEntity) {
    if ("MRLIST".equals(listName)) {
      this.beforeChangeElement_MRLIST(element, sourceDto, originalEntity);
    } else if ("MTRDTLSLIST".equals(listName)) {
      this.beforeChangeElement_MTRDTLSLIST(element, sourceDto, originalEntity);
    } else if ("UNITLIST".equals(listName)) {
      this.beforeChangeElement_UNITLIST(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Passes a new row's DTO to its list's hook so a subclass can fill or check fields before the
   * add goes ahead.
   */
  @Override
  protected final void beforeAddElement(final DataElement sourceElement, final String listName,
      final DataTransferObject newDto) {
    if ("MRLIST".equals(listName)) {
      this.beforeAddElement_MRLIST(sourceElement, newDto);
    } else if ("MTRDTLSLIST".equals(listName)) {
      this.beforeAddElement_MTRDTLSLIST(sourceElement, newDto);
    } else if ("UNITLIST".equals(listName)) {
      this.beforeAddElement_UNITLIST(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Passes the changed entity to its list's hook after the change has been made.
   */
  @Override
  protected final void afterChangeElement(final DataElement element, final String listName,
      final BusinessEntity entity) {
    if ("MRLIST".equals(listName)) {
      this.afterChangeElement_MRLIST(element, entity);
    } else if ("MTRDTLSLIST".equals(listName)) {
      this.afterChangeElement_MTRDTLSLIST(element, entity);
    } else if ("UNITLIST".equals(listName)) {
      this.afterChangeElement_UNITLIST(element, entity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Passes the newly added entity to its list's hook after the add has been made.
   */
  @Override
  protected final void afterAddElement(final DataElement sourceElement, final String listName,
      final BusinessEntity targetEntity) {
    if ("MRLIST".equals(listName)) {
      this.afterAddElement_MRLIST(sourceElement, targetEntity);
    } else if ("MTRDTLSLIST".equals(listName)) {
      this.afterAddElement_MTRDTLSLIST(sourceElement, targetEntity);
    } else if ("UNITLIST".equals(listName)) {
      this.afterAddElement_UNITLIST(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Hands over only the EntityId of the row being deleted, not the entity, so a hook that needs
   * more must look it up from the id.
   */
  @Override
  protected final void aboutToDeleteElement(final DataElement sourceElement,
      final String listName, final EntityId targetId) {
    if ("MRLIST".equals(listName)) {
      this.aboutToDeleteElement_MRLIST(sourceElement, targetId);
    } else if ("MTRDTLSLIST".equals(listName)) {
      this.aboutToDeleteElement_MTRDTLSLIST(sourceElement, targetId);
    } else if ("UNITLIST".equals(listName)) {
      this.aboutToDeleteElement_UNITLIST(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Gets the filled item list, the entity list it came from and that list's parent entity, and
   * forwards all three to the list's hook so a subclass can work on the whole list at once.
   */
  @Override
  protected final void afterPopulateList(final String listName,
      final ItemList<DataElement> targetList, final SimpleEntityList sourceList,
      final BusinessEntity sourceListParent) {
    if ("MRLIST".equals(listName)) {
      this.afterPopulateList_MRLIST(targetList, sourceList, sourceListParent);
    } else if ("MTRDTLSLIST".equals(listName)) {
      this.afterPopulateList_MTRDTLSLIST(targetList, sourceList, sourceListParent);
    } else if ("UNITLIST".equals(listName)) {
      this.afterPopulateList_UNITLIST(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Lets the list's hook bind parameters into the list query using the parent entity; with the
   * empty hooks here, nothing is bound by this class.
   */
  @Override
  protected final void bindListQuery(final String listName, final BindableQuery query,
      final BusinessEntity parentEntity) {
    if ("MRLIST".equals(listName)) {
      this.bindListQuery_MRLIST(query, parentEntity);
    } else if ("MTRDTLSLIST".equals(listName)) {
      this.bindListQuery_MTRDTLSLIST(query, parentEntity);
    } else if ("UNITLIST".equals(listName)) {
      this.bindListQuery_UNITLIST(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Forwards a list copy from one owner entity to another, along with the parent id fields the
   * copied rows should take.
   */
  @Override
  protected final void copyList(final BusinessEntity originalOwner,
      final BusinessEntity newOwner, final Map<String, Object> parentIdFields,
      final ListDefinition listDef, final String listName) {
    if ("MRLIST".equals(listName)) {
      this.copyList_MRLIST(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("MTRDTLSLIST".equals(listName)) {
      this.copyList_MTRDTLSLIST(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("UNITLIST".equals(listName)) {
      this.copyList_UNITLIST(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Returns the copy made by the list's hook, typed as the same entity type E as the original.
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(final E original,
      final Map<String, Object> newIdFields, final EntityId<E> newId,
      final DataElementDefinition childDefinition, final String listName) {
    if ("MRLIST".equals(listName)) {
      return this.copyEntity_MRLIST(original, newIdFields, newId, childDefinition);
    } else if ("MTRDTLSLIST".equals(listName)) {
      return this.copyEntity_MTRDTLSLIST(original, newIdFields, newId, childDefinition);
    } else if ("UNITLIST".equals(listName)) {
      return this.copyEntity_UNITLIST(original, newIdFields, newId, childDefinition);
    } else {
      invalidList(listName);
      // If invalidList returns normally for an unknown name, the caller gets null rather than a
      // copy and must be ready for that.
      return null;
    }
  }

  /**
   * Unlike the other dispatchers there is no per-list branch here: every list name, known or not,
   * goes to invalidList.
   */
  @Override
  protected final void afterSaveList(final String listName,
      final ItemList<DataElement> sourceList,
      final SimpleEntityList entityList, final BusinessEntity parentEntity) {
    invalidList(listName);
  }

  /**
   * The list name is not passed in but read from the item list itself, then dispatched like the
   * others; lastInfo is passed to the five-argument hooks.
   */
  @Override
  protected final void createList(final ItemList<DataElement> itemList,
      final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
      final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    // Taken from itemList before dispatch, so itemList must not be null.
    String listName=itemList.getName();
    if ("MRLIST".equals(listName)) {
      this.createList_MRLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else if ("MTRDTLSLIST".equals(listName)) {
      this.createList_MTRDTLSLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else if ("UNITLIST".equals(listName)) {
      this.createList_UNITLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Dispatches the save of a whole list, with its parent element, parent entity and child element
   * definition, to the list's hook.
   */
  @Override
  protected final void saveList(final String listName, final DataElement sourceParentElement,
      final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
      final ItemList<DataElement> theList) {
    if ("MRLIST".equals(listName)) {
      this.saveList_MRLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else if ("MTRDTLSLIST".equals(listName)) {
      this.saveList_MTRDTLSLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else if ("UNITLIST".equals(listName)) {
      this.saveList_UNITLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Called after MRLIST has been filled; empty, so the list is left as populated unless a subclass
   * overrides this.
   */
  protected void afterPopulateList_MRLIST(final ItemList<DataElement> targetList,
      final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
    // Override generated stub as needed.
  }

  /**
   * Default MRLIST copy uses the inherited privateCopyList with the same arguments; override to
   * change how rows follow the new owner.
   */
  protected void copyList_MRLIST(final BusinessEntity originalOwner,
      final BusinessEntity newOwner, final Map<String, Object> parentIdFields,
      final ListDefinition listDef) {
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * Empty per-element hook for MRLIST, reached through afterPopulateElement.
   */
  protected void afterPopulateElement_MRLIST(final DataElement targetElement,
      final BusinessEntity sourceEntity) {
    // Override generated stub as needed.
  }

  protected void beforeChangeElement_MRLIST(final DataElement sourceElement,
      final DataTransferObject changedDto, final BusinessEntity originalEntity) {
    // Override generated stub as needed.
  }

  protected void beforeAddElement_MRLIST(final DataElement sourceElement,
      final DataTransferObject newDto) {
    // Override generated stub as needed.
  }

  protected void afterChangeElement_MRLIST(final DataElement sourceElement,
      final BusinessEntity targetEntity) {
    // Override generated stub as needed.
  }

  protected void afterAddElement_MRLIST(final DataElement sourceElement,
      final BusinessEntity targetEntity) {
    // Override generated stub as needed.
  }

  /**
   * Delegates to privateCopyEntity and casts its result to E, so the caller receives the same
   * entity type it passed in.
   */
  protected <E extends BusinessEntity> E copyEntity_MRLIST(final E original,
      final Map<String, Object> newIdFields, final EntityId<E> newId,
      final DataElementDefinition childDefinition) {
    return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_MRLIST(final DataElement sourceElement,
      final EntityId targetId) {
    // Override generated stub as needed.
  }

  /**
   * Binds nothing, so the MRLIST query runs with no extra parameters unless this is overridden.
   */
  protected void bindListQuery_MRLIST(final BindableQuery query,
      final BusinessEntity parentEntity) {
    // Override generated stub as needed.
  }

  /**
   * The five-argument overload is the one createList calls; override this one, not the
   * four-argument overload below.
   */
  protected void createList_MRLIST(final ItemList<DataElement> itemList,
      final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
      final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    // Override generated stub as needed.
  }

  /**
   * Final and empty: subclasses cannot override it, and no dispatcher in this class calls it.
   */
  @Deprecated
  protected final void createList_MRLIST(final ItemList<DataElement> itemList,
      final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
      final DataElementDefinition elementDef) {
    // deprecated
  }

  /**
   * Empty save hook for MRLIST; a subclass that must persist list rows overrides this.
   */
  protected void saveList_MRLIST(final DataElement sourceParentElement,
      final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
      final ItemList<DataElement> theList) {
    // Override generated stub as needed.
  }

  /**
   * Called after MTRDTLSLIST has been filled; empty by default.
   */
  protected void afterPopulateList_MTRDTLSLIST(final ItemList<DataElement> targetList,
      final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
    // Override generated stub as needed.
  }

  /**
   * Default MTRDTLSLIST copy delegates to privateCopyList unchanged.
   */
  protected void copyList_MTRDTLSLIST(final BusinessEntity originalOwner,
      final BusinessEntity newOwner, final Map<String, Object> parentIdFields,
      final ListDefinition listDef) {
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * Empty per-element hook for MTRDTLSLIST, reached through afterPopulateElement.
   */
  protected void afterPopulateElement_MTRDTLSLIST(final DataElement targetElement,
      final BusinessEntity sourceEntity) {
    // Override generated stub as needed.
  }

  protected void beforeChangeElement_MTRDTLSLIST(final DataElement sourceElement,
      final DataTransferObject changedDto, final BusinessEntity originalEntity) {
    // Override generated stub as needed.
  }

  protected void beforeAddElement_MTRDTLSLIST(final DataElement sourceElement,
      final DataTransferObject newDto) {
    // Override generated stub as needed.
  }

  protected void afterChangeElement_MTRDTLSLIST(final DataElement sourceElement,
      final BusinessEntity targetEntity) {
    // Override generated stub as needed.
  }

  protected void afterAddElement_MTRDTLSLIST(final DataElement sourceElement,
      final BusinessEntity targetEntity) {
    // Override generated stub as needed.
  }

  /**
   * Same delegation and cast to E as the MRLIST copy, applied to MTRDTLSLIST rows.
   */
  protected <E extends BusinessEntity> E copyEntity_MTRDTLSLIST(final E original,
      final Map<String, Object> newIdFields, final EntityId<E> newId,
      final DataElementDefinition childDefinition) {
    return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_MTRDTLSLIST(final DataElement sourceElement,
      final EntityId targetId) {
    // Override generated stub as needed.
  }

  /**
   * Binds nothing for MTRDTLSLIST unless overridden.
   */
  protected void bindListQuery_MTRDTLSLIST(final BindableQuery query,
      final BusinessEntity parentEntity) {
    // Override generated stub as needed.
  }

  /**
   * Overload that createList dispatches to for MTRDTLSLIST; empty by default.
   */
  protected void createList_MTRDTLSLIST(final ItemList<DataElement> itemList,
      final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
      final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    // Override generated stub as needed.
  }

  /**
   * Final empty overload without lastInfo; no dispatcher here reaches it.
   */
  @Deprecated
  protected final void createList_MTRDTLSLIST(final ItemList<DataElement> itemList,
      final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
      final DataElementDefinition elementDef) {
    // deprecated
  }

  /**
   * Empty save hook for MTRDTLSLIST.
   */
  protected void saveList_MTRDTLSLIST(final DataElement sourceParentElement,
      final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
      final ItemList<DataElement> theList) {
    // Override generated stub as needed.
  }

  /**
   * Called after UNITLIST has been filled; empty by default.
   */
  protected void afterPopulateList_UNITLIST(final ItemList<DataElement> targetList,
      final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
    // Override generated stub as needed.
  }

  /**
   * Default UNITLIST copy delegates to privateCopyList unchanged.
   */
  protected void copyList_UNITLIST(final BusinessEntity originalOwner,
      final BusinessEntity newOwner, final Map<String, Object> parentIdFields,
      final ListDefinition listDef) {
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * Empty per-element hook for UNITLIST, reached through afterPopulateElement.
   */
  protected void afterPopulateElement_UNITLIST(final DataElement targetElement,
      final BusinessEntity sourceEntity) {
    // Override generated stub as needed.
  }

  protected void beforeChangeElement_UNITLIST(final DataElement sourceElement,
      final DataTransferObject changedDto, final BusinessEntity originalEntity) {
    // Override generated stub as needed.
  }

  protected void beforeAddElement_UNITLIST(final DataElement sourceElement,
      final DataTransferObject newDto) {
    // Override generated stub as needed.
  }

  protected void afterChangeElement_UNITLIST(final DataElement sourceElement,
      final BusinessEntity targetEntity) {
    // Override generated stub as needed.
  }

  protected void afterAddElement_UNITLIST(final DataElement sourceElement,
      final BusinessEntity targetEntity) {
    // Override generated stub as needed.
  }

  /**
   * Same delegation and cast to E as the other copyEntity hooks, for UNITLIST rows.
   */
  protected <E extends BusinessEntity> E copyEntity_UNITLIST(final E original,
      final Map<String, Object> newIdFields, final EntityId<E> newId,
      final DataElementDefinition childDefinition) {
    return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_UNITLIST(final DataElement sourceElement,
      final EntityId targetId) {
    // Override generated stub as needed.
  }

  /**
   * Binds nothing for UNITLIST unless overridden.
   */
  protected void bindListQuery_UNITLIST(final BindableQuery query,
      final BusinessEntity parentEntity) {
    // Override generated stub as needed.
  }

  /**
   * Overload that createList dispatches to for UNITLIST; empty by default.
   */
  protected void createList_UNITLIST(final ItemList<DataElement> itemList,
      final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
      final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    // Override generated stub as needed.
  }

  /**
   * Final empty overload without lastInfo; no dispatcher here reaches it.
   */
  @Deprecated
  protected final void createList_UNITLIST(final ItemList<DataElement> itemList,
      final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
      final DataElementDefinition elementDef) {
    // deprecated
  }

  /**
   * Empty save hook for UNITLIST, the last of the per-list hooks.
   */
  protected void saveList_UNITLIST(final DataElement sourceParentElement,
      final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
      final ItemList<DataElement> theList) {
    // Override generated stub as needed.
  }

}
