package com.norritec.cm.domain.billRevision;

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
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/*
 * This class describes the generated header (entity) fields.
 */
abstract class CMCreateMRAndAdj_Gen extends QueryPageMaintenance {
  /*
   * This interface describes the user defaults for the service
   */
  public interface DEFAULTS {
  }

  /**
   * Fields exchanged by this service. Each of ARR, LPSC and MISC has an adjustment id and amount
   * pair, next to the account, BR_ID, the current read date-time and the read type.
   */
  public interface STRUCTURE {

    // Service fields
    StringField ACCT_ID = new StringField("ACCT_ID");

    BigDecimalField ARR_ADJ_AMT = new BigDecimalField("ARR_ADJ_AMT");

    StringField ARR_ADJ_ID = new StringField("ARR_ADJ_ID");

    StringField BR_ID = new StringField("BR_ID");

    DateTimeField CURR_MR_DTTM = new DateTimeField("CURR_MR_DTTM");

    BigDecimalField LPSC_ADJ_AMT = new BigDecimalField("LPSC_ADJ_AMT");

    StringField LPSC_ADJ_ID = new StringField("LPSC_ADJ_ID");

    BigDecimalField MISC_ADJ_AMT = new BigDecimalField("MISC_ADJ_AMT");

    StringField MISC_ADJ_ID = new StringField("MISC_ADJ_ID");

    /**
     * Holds a ReadTypeLookup value, not free text.
     */
    LookupField<ReadTypeLookup, ReadTypeLookup> READ_TYPE_FLG = new LookupField<>("READ_TYPE_FLG");

    /*
     * This interface describes the page keys for the service
     */
    public interface HEADER {

      /**
       * These header fields reuse the names of the service fields above. Only ARR_ADJ_ID and
       * LPSC_ADJ_ID are page keys; MISC_ADJ_ID is never a key.
       */
      StringHeaderField ARR_ADJ_ID = new StringHeaderField("ARR_ADJ_ID");

      StringHeaderField LPSC_ADJ_ID = new StringHeaderField("LPSC_ADJ_ID");

    }

    /**
     * This is the only list in the service. Every dispatcher below accepts just this name.
     */
    public interface list_MTR_READ_LIST {
      ServiceListConstant name = new ServiceListConstant("MTR_READ_LIST");
      /**
       * FULL_SCALE is the only numeric column. The register reading and the ids are carried as
       * strings.
       */
      BigDecimalField FULL_SCALE = new BigDecimalField("FULL_SCALE");

      StringField MR_ID = new StringField("MR_ID");

      StringField MTR_BDG_NBR = new StringField("MTR_BDG_NBR");

      StringField REG_ID = new StringField("REG_ID");

      StringField REG_READ = new StringField("REG_READ");

      StringField REG_READ_ID = new StringField("REG_READ_ID");

      StringField TOU_CD = new StringField("TOU_CD");

      StringField UOM_CD = new StringField("UOM_CD");

    }

  }

  /*
   * These methods perform the following function: They are used to navigate from the root portion of the data structure to any lists.
   * They are also used to access any UI Hint, and access the root DTO.
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // Each framework hook compares the list name with "MTR_READ_LIST" and forwards to the matching
    // per-list method. Any other name goes to invalidList instead of being ignored. Adding a list
    // means adding a branch to every dispatcher here.
    if ("MTR_READ_LIST".equals(listName)) {
      afterPopulateElement_MTR_READ_LIST(targetElement, sourceEntity);
    }
    else {
      invalidList(listName);
    }
  }

  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
      BusinessEntity originalEntity) {
    if ("MTR_READ_LIST".equals(listName)) {
      beforeChangeElement_MTR_READ_LIST(element, sourceDto, originalEntity);
    }
    else {
      invalidList(listName);
    }
  }

  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("MTR_READ_LIST".equals(listName)) {
      beforeAddElement_MTR_READ_LIST(sourceElement, newDto);
    }
    else {
      invalidList(listName);
    }
  }

  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("MTR_READ_LIST".equals(listName)) {
      afterChangeElement_MTR_READ_LIST(element, entity);
    }
    else {
      invalidList(listName);
    }
  }

  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("MTR_READ_LIST".equals(listName)) {
      afterAddElement_MTR_READ_LIST(sourceElement, targetEntity);
    }
    else {
      invalidList(listName);
    }
  }

  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("MTR_READ_LIST".equals(listName)) {
      aboutToDeleteElement_MTR_READ_LIST(sourceElement, targetId);
    }
    else {
      invalidList(listName);
    }
  }

  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    if ("MTR_READ_LIST".equals(listName)) {
      afterPopulateList_MTR_READ_LIST(targetList, sourceList, sourceListParent);
    }
    else {
      invalidList(listName);
    }
  }

  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("MTR_READ_LIST".equals(listName)) {
      bindListQuery_MTR_READ_LIST(query, parentEntity);
    }
    else {
      invalidList(listName);
    }
  }

  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("MTR_READ_LIST".equals(listName)) {
      copyList_MTR_READ_LIST(originalOwner, newOwner, parentIdFields, listDef);
    }
    else {
      invalidList(listName);
    }
  }

  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName) {
    if ("MTR_READ_LIST".equals(listName)) {
      return this.copyEntity_MTR_READ_LIST(original, newIdFields, newId, childDefinition);
    }
    else {
      invalidList(listName);
      // This null is returned only if invalidList comes back normally. Callers never get an entity
      // for an unknown list from this path.
      return null;
    }
  }

  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    // This hook has nothing to do for MTR_READ_LIST; any other list name is passed to invalidList.
    if (!"MTR_READ_LIST".equals(listName)) {
      invalidList(listName);
    }
  }

  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // Here the list name comes from the item list itself, not from a parameter as in the other
    // dispatchers.
    String listName = itemList.getName();
    if ("MTR_READ_LIST".equals(listName)) {
      // This calls the five-argument overload. The deprecated four-argument overload is final and
      // empty, so overriding it has no effect.
      createList_MTR_READ_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else {
      invalidList(listName);
    }
  }

  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("MTR_READ_LIST".equals(listName)) {
      saveList_MTR_READ_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else {
      invalidList(listName);
    }
  }

  /*
   * These methods are used to add additional behavior when populating a list.
   */
  protected void afterPopulateList_MTR_READ_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {

  }

  /**
   * By default meter read rows are copied to the new owner through privateCopyList. Override this
   * to change how child rows are copied.
   */
  protected void copyList_MTR_READ_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /*
   * These methods are used to add additional behavior after populating an element.
   */
  protected void afterPopulateElement_MTR_READ_LIST(DataElement targetElement, BusinessEntity sourceEntity) {

  }

  /*
   * These methods are used to add additional behavior when updating an entity with data from the element.
   */
  protected void beforeChangeElement_MTR_READ_LIST(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {

  }

  /*
   * These methods are used to add additional behavior when creating a new entity with data from the element.
   */
  protected void beforeAddElement_MTR_READ_LIST(DataElement sourceElement, DataTransferObject newDto) {

  }

  /*
   * These methods are used to add additional behavior after updating an entity with data from the element.
   */
  protected void afterChangeElement_MTR_READ_LIST(DataElement sourceElement, BusinessEntity targetEntity) {

  }

  /*
   * These methods are used to add additional behavior after creating a new entity with data from the element.
   */
  protected void afterAddElement_MTR_READ_LIST(DataElement sourceElement, BusinessEntity targetEntity) {

  }

  protected <E extends BusinessEntity> E copyEntity_MTR_READ_LIST(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {
    // This cast is unchecked: the result of privateCopyEntity is taken to be of the caller's
    // entity type E.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /*
   * This method can be used to veto the delete of an element
   */
  protected void aboutToDeleteElement_MTR_READ_LIST(DataElement sourceElement, EntityId targetId) {

  }

  /*
   * This method can be used to add additional behavior when populating the list.
   */
  protected void bindListQuery_MTR_READ_LIST(BindableQuery query, BusinessEntity parentEntity) {

  }

  /*
   * These methods are used to add additional behavior when populating a list.
   */
  protected void createList_MTR_READ_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {

  }

  /**
   * Replaced by the most powerful version of createList. See {@link #createList_MTR_READ_LIST(ItemList, DataElement, BusinessEntity, DataElementDefinition, ListLastInfo)}.
   */
  @Deprecated
  protected final void createList_MTR_READ_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {

  }

  /*
   * These methods are used to override the behavior when saving elements in a list.
   */
  protected void saveList_MTR_READ_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {

  }

}
