/*
 * Defines an abstract base for a query page service with one set of detail and header fields and
 * two child lists, IND_ACCT and IND_BINDER. Each framework callback (populate, add, change,
 * delete, bind query, copy, create, save) receives a list name and routes it by exact string match
 * to a matching per-list hook, and any other name goes to the inherited invalidList. Most per-list
 * hooks are empty, so a subclass overrides only the ones it needs. The copy hooks default to the
 * inherited privateCopyList and privateCopyEntity. The STRUCTURE constants give typed handles to
 * the element names that these hooks read and write.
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
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.cm.api.lookup.DueDateExtentionFlagLookup;
import com.norritec.cm.api.lookup.DueDateExtentionStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The dispatch methods are final, so a subclass changes behaviour only through the overridable
 * per-list hooks below them.
 */
abstract class CmDDXIDSearchBs_Gen extends QueryPageMaintenance {

  /**
   * Each constant wraps the element name passed to its constructor. The top-level constants are
   * detail fields, HEADER holds header fields, and each list_ interface groups the fields of one
   * child list under its name constant.
   */
  public interface STRUCTURE {

    StringField APPROVED_BY = new StringField("APPROVED_BY");
    StringField CMFIELD1 = new StringField("CMFIELD1");
    StringField CMFIELD3 = new StringField("CMFIELD3");
    BigIntegerField CNT = new BigIntegerField("CNT");
    DateTimeField COMPLETE_DTTM = new DateTimeField("COMPLETE_DTTM");
    StringField CREATED_BY = new StringField("CREATED_BY");
    DateTimeField CRE_DTTM = new DateTimeField("CRE_DTTM");
    /**
     * The type argument ties the field to a lookup class so that values read through it carry that
     * lookup type.
     */
    LookupField<DueDateExtentionStatusLookup> DDEX_STATUS_FLG = new LookupField("DDEX_STATUS_FLG");
    LookupField<DueDateExtentionFlagLookup> DDEX_TYPE_FLG = new LookupField("DDEX_TYPE_FLG");
    StringField FINALSTR = new StringField("FINALSTR");
    StringField GRP_CD = new StringField("GRP_CD");
    StringField HIDDEN_ACCT_ID = new StringField("HIDDEN_ACCT_ID");
    StringField HIDDEN_BILL_ID = new StringField("HIDDEN_BILL_ID");
    StringField HIDDEN_BINDER_ID = new StringField("HIDDEN_BINDER_ID");
    StringField HIDDEN_DDX_ID = new StringField("HIDDEN_DDX_ID");
    DateField HIDDEN_NEW_DUE_DT = new DateField("HIDDEN_NEW_DUE_DT");
    StringField NARRATION = new StringField("NARRATION");
    DateField OLD_DUE_DT = new DateField("OLD_DUE_DT");
    StringField REJECT_REASON = new StringField("REJECT_REASON");

    /**
     * DDEX_TYPE_FLG appears here as a header lookup and also at detail level under the same
     * element name, so the two must be kept in step when either is renamed.
     */
    interface HEADER {

      StringHeaderField CMFIELD5 = new StringHeaderField("CMFIELD5");
      StringHeaderField CMFIELD4 = new StringHeaderField("CMFIELD4");
      StringHeaderField DDEX_ID = new StringHeaderField("DDEX_ID");
      StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
      StringHeaderField BINDER_ID = new StringHeaderField("BINDER_ID");
      LookupHeaderField<DueDateExtentionFlagLookup> DDEX_TYPE_FLG = new LookupHeaderField("DDEX_TYPE_FLG");
    }

    /**
     * The name constant "IND_ACCT" must equal the literal compared in every dispatcher. If one is
     * changed without the other, calls for this list fall through to invalidList. This list
     * carries ACCT_ID and BILL_ID, where IND_BINDER carries BINDER_ID.
     */
    interface list_IND_ACCT {

      ServiceListConstant name = new ServiceListConstant("IND_ACCT");
      StringField ACCT_ID = new StringField("ACCT_ID");
      StringField APPROVED_BY = new StringField("APPROVED_BY");
      StringField BILL_ID = new StringField("BILL_ID");
      StringField CREATED_BY = new StringField("CREATED_BY");
      DateTimeField CRE_DTTM = new DateTimeField("CRE_DTTM");
      DateField CURRENT_DUE_DT = new DateField("CURRENT_DUE_DT");
      StringField DDEX_ID = new StringField("DDEX_ID");
      LookupField<DueDateExtentionStatusLookup> DDEX_STATUS_FLG = new LookupField("DDEX_STATUS_FLG");
      LookupField<DueDateExtentionFlagLookup> DDEX_TYPE_FLG = new LookupField("DDEX_TYPE_FLG");
      DateField HIDDEN_NEW_DUE_DT = new DateField("HIDDEN_NEW_DUE_DT");
      BigDecimalField HI_LIMIT = new BigDecimalField("HI_LIMIT");
      BigDecimalField LO_LIMIT = new BigDecimalField("LO_LIMIT");
      StringField NARRATION = new StringField("NARRATION");
      DateField NEW_DUE_DT = new DateField("NEW_DUE_DT");
      StringField REJECT_REASON = new StringField("REJECT_REASON");
    }

    /**
     * The name constant "IND_BINDER" must match the dispatcher literals in the same way as
     * IND_ACCT. Apart from the identifier field, its fields mirror that list.
     */
    interface list_IND_BINDER {

      ServiceListConstant name = new ServiceListConstant("IND_BINDER");
      StringField APPROVED_BY = new StringField("APPROVED_BY");
      StringField BINDER_ID = new StringField("BINDER_ID");
      StringField CREATED_BY = new StringField("CREATED_BY");
      DateTimeField CRE_DTTM = new DateTimeField("CRE_DTTM");
      DateField CURRENT_DUE_DT = new DateField("CURRENT_DUE_DT");
      StringField DDEX_ID = new StringField("DDEX_ID");
      LookupField<DueDateExtentionStatusLookup> DDEX_STATUS_FLG = new LookupField("DDEX_STATUS_FLG");
      LookupField<DueDateExtentionFlagLookup> DDEX_TYPE_FLG = new LookupField("DDEX_TYPE_FLG");
      DateField HIDDEN_NEW_DUE_DT = new DateField("HIDDEN_NEW_DUE_DT");
      BigDecimalField HI_LIMIT = new BigDecimalField("HI_LIMIT");
      BigDecimalField LO_LIMIT = new BigDecimalField("LO_LIMIT");
      StringField NARRATION = new StringField("NARRATION");
      DateField NEW_DUE_DT = new DateField("NEW_DUE_DT");
      StringField REJECT_REASON = new StringField("REJECT_REASON");
    }
  }

  /**
   * Holds no default values.
   */
  public interface DEFAULTS {
  }

  /**
   * The comparison is written literal-first, so a null listName raises no NullPointerException and
   * instead reaches invalidList, like any unrecognised name.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName,
      BusinessEntity sourceEntity) {

    if ("IND_ACCT".equals(listName)) {
      afterPopulateElement_IND_ACCT(targetElement, sourceEntity);
    }
    else if ("IND_BINDER".equals(listName)) {
      afterPopulateElement_IND_BINDER(targetElement, sourceEntity);
    }
    else
      invalidList(listName);
  }

  /**
   * Routes a pending change to the per-list hook with the incoming DTO and the entity as it stood
   * before the change, so a hook can compare the two.
   */
  protected final void beforeChangeElement(DataElement element, String listName,
      DataTransferObject sourceDto, BusinessEntity originalEntity) {

    if ("IND_ACCT".equals(listName)) {
      beforeChangeElement_IND_ACCT(element, sourceDto, originalEntity);
    }
    else if ("IND_BINDER".equals(listName)) {
      beforeChangeElement_IND_BINDER(element, sourceDto, originalEntity);
    }
    else
      invalidList(listName);
  }

  /**
   * Routes a row about to be added, with the DTO that will be used to create it, to the per-list
   * hook.
   */
  protected final void beforeAddElement(DataElement sourceElement, String listName,
      DataTransferObject newDto) {

    if ("IND_ACCT".equals(listName)) {
      beforeAddElement_IND_ACCT(sourceElement, newDto);
    }
    else if ("IND_BINDER".equals(listName)) {
      beforeAddElement_IND_BINDER(sourceElement, newDto);
    }
    else
      invalidList(listName);
  }

  /**
   * Routes a completed change to the per-list hook, passing the updated entity.
   */
  protected final void afterChangeElement(DataElement element, String listName,
      BusinessEntity entity) {

    if ("IND_ACCT".equals(listName)) {
      afterChangeElement_IND_ACCT(element, entity);
    }
    else if ("IND_BINDER".equals(listName)) {
      afterChangeElement_IND_BINDER(element, entity);
    }
    else
      invalidList(listName);
  }

  /**
   * Routes a completed add to the per-list hook, passing the newly created entity.
   */
  protected final void afterAddElement(DataElement sourceElement, String listName,
      BusinessEntity targetEntity) {

    if ("IND_ACCT".equals(listName)) {
      afterAddElement_IND_ACCT(sourceElement, targetEntity);
    }
    else if ("IND_BINDER".equals(listName)) {
      afterAddElement_IND_BINDER(sourceElement, targetEntity);
    }
    else
      invalidList(listName);
  }

  /**
   * Routes a pending delete to the per-list hook. Only the target's EntityId is passed, not the
   * entity itself.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
      EntityId targetId) {

    if ("IND_ACCT".equals(listName)) {
      aboutToDeleteElement_IND_ACCT(sourceElement, targetId);
    }
    else if ("IND_BINDER".equals(listName)) {
      aboutToDeleteElement_IND_BINDER(sourceElement, targetId);
    }
    else
      invalidList(listName);
  }

  /**
   * Routes a populated list to its hook, passing both the built item list and the source entity
   * list.
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {

    if ("IND_ACCT".equals(listName)) {
      afterPopulateList_IND_ACCT(targetList, sourceList, sourceListParent);
    }
    else if ("IND_BINDER".equals(listName)) {
      afterPopulateList_IND_BINDER(targetList, sourceList, sourceListParent);
    }
    else
      invalidList(listName);
  }

  /**
   * Routes the list query to its hook so bind values can be set from the parent entity. The
   * default hooks bind nothing.
   */
  protected final void bindListQuery(String listName, BindableQuery query,
      BusinessEntity parentEntity) {

    if ("IND_ACCT".equals(listName)) {
      bindListQuery_IND_ACCT(query, parentEntity);
    }
    else if ("IND_BINDER".equals(listName)) {
      bindListQuery_IND_BINDER(query, parentEntity);
    }
    else
      invalidList(listName);
  }

  /**
   * Routes a list copy from one owner to another. The default hooks both delegate to
   * privateCopyList.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {

    if ("IND_ACCT".equals(listName)) {
      copyList_IND_ACCT(originalOwner, newOwner, parentIdFields, listDef);
    }
    else if ("IND_BINDER".equals(listName)) {
      copyList_IND_BINDER(originalOwner, newOwner, parentIdFields, listDef);
    }
    else
      invalidList(listName);
  }

  /**
   * Returns whatever the per-list hook returns. For an unrecognised name, invalidList is called
   * and, if it returns normally, the caller receives null.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition,
      String listName) {

    if ("IND_ACCT".equals(listName)) {
      return copyEntity_IND_ACCT(original, newIdFields, newId, childDefinition);
    }
    else if ("IND_BINDER".equals(listName)) {
      return copyEntity_IND_BINDER(original, newIdFields, newId, childDefinition);
    }
    else
      invalidList(listName);
    return null;
  }

  /**
   * No per-list hook exists here: every name, including IND_ACCT and IND_BINDER, is passed
   * straight to invalidList.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    invalidList(listName);
  }

  /**
   * The list name comes from itemList.getName() rather than from a parameter. Only the
   * five-argument hooks that take lastInfo are called; the deprecated four-argument overloads are
   * never reached from here.
   */
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();

    if ("IND_ACCT".equals(listName)) {
      createList_IND_ACCT(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else if ("IND_BINDER".equals(listName)) {
      createList_IND_BINDER(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else
      invalidList(listName);
  }

  /**
   * Routes a list save to its hook with the parent element, parent entity and child element
   * definition. The default hooks save nothing.
   */
  protected final void saveList(String listName, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {

    if ("IND_ACCT".equals(listName)) {
      saveList_IND_ACCT(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else if ("IND_BINDER".equals(listName)) {
      saveList_IND_BINDER(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else
      invalidList(listName);
  }

  /**
   * Default does nothing. A subclass overrides it to adjust rows after the IND_ACCT list is built.
   */
  protected void afterPopulateList_IND_ACCT(ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  /**
   * Default passes all four arguments unchanged to the inherited privateCopyList, so overriding
   * this hook without calling that method drops the standard copy.
   */
  protected void copyList_IND_ACCT(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_IND_ACCT(DataElement targetElement,
      BusinessEntity sourceEntity) {
  }

  /**
   * Runs before the change is applied, with the original entity still available for comparison
   * against changedDto.
   */
  protected void beforeChangeElement_IND_ACCT(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_IND_ACCT(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_IND_ACCT(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_IND_ACCT(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * The result of privateCopyEntity is cast to E so the caller receives the same entity type it
   * passed in.
   */
  protected <E extends BusinessEntity> E copyEntity_IND_ACCT(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * Receives only the identifier of the row being deleted, so a hook needing the entity must fetch
   * it itself.
   */
  protected void aboutToDeleteElement_IND_ACCT(DataElement sourceElement, EntityId targetId) {
  }

  /**
   * Default binds nothing, so the query runs with whatever binding the framework has already
   * applied.
   */
  protected void bindListQuery_IND_ACCT(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * This is the overload that createList calls. Override this one, not the deprecated form.
   */
  protected void createList_IND_ACCT(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Final and empty, so it cannot be overridden and has no effect. The dispatcher never calls it.
   */
  @Deprecated
  protected final void createList_IND_ACCT(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {
  }

  /**
   * Default is empty, so IND_ACCT rows are not saved by this class unless a subclass supplies the
   * logic.
   */
  protected void saveList_IND_ACCT(DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
  }

  protected void afterPopulateList_IND_BINDER(ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  /**
   * Same default as the IND_ACCT copy: delegates unchanged to privateCopyList.
   */
  protected void copyList_IND_BINDER(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_IND_BINDER(DataElement targetElement,
      BusinessEntity sourceEntity) {
  }

  /**
   * Runs before the change is applied, so originalEntity still holds the pre-change values.
   */
  protected void beforeChangeElement_IND_BINDER(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_IND_BINDER(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_IND_BINDER(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  protected void afterAddElement_IND_BINDER(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Casts the privateCopyEntity result back to the caller's entity type E, as the IND_ACCT version
   * does.
   */
  protected <E extends BusinessEntity> E copyEntity_IND_BINDER(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_IND_BINDER(DataElement sourceElement, EntityId targetId) {
  }

  /**
   * Default binds nothing to the IND_BINDER list query.
   */
  protected void bindListQuery_IND_BINDER(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * Called by createList for IND_BINDER and empty by default.
   */
  protected void createList_IND_BINDER(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Final, empty and never called by the dispatcher, the same as the deprecated IND_ACCT form.
   */
  @Deprecated
  protected final void createList_IND_BINDER(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {
  }

  /**
   * Default is empty, so IND_BINDER rows are not saved unless a subclass overrides this hook.
   */
  protected void saveList_IND_BINDER(DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
  }
}
