/*
 * Declares the field keys for a query page maintenance keyed by an account id header, with
 * meter-level string fields and one child list, registerList, whose rows hold register readings.
 * The final dispatch methods receive the framework's list callbacks along with a list name. They
 * route the "registerList" callbacks to overridable _registerList hooks and send any other name to
 * invalidList. afterSaveList has no such route and passes every name to invalidList. The hooks do
 * nothing except the two copy hooks, which delegate to the inherited private copy routines, so
 * subclasses change behaviour by overriding hooks rather than the final dispatchers.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

@SuppressWarnings({"all", "unchecked" })
abstract class CmreadMtrDetailAcct_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {

  /**
  * Replacement for constants referencing STRUCTURE types.
  */
  public interface STRUCTURE {

    /**
     * ACCT_ID is the only header-typed field; every other constant in STRUCTURE is a body or
     * list-row field.
     */
    interface HEADER {
      StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
    }

    /**
    * Meter S.No.
    */
    StringField CHAR_FLD3 = new StringField("CHAR_FLD3");

    /**
    * Meter Transformer Factor(CTR+PTR)
    */
    StringField CHAR_FLD4 = new StringField("CHAR_FLD4");

    /**
    * Meter Reader Id
    */
    StringField MR_ID = new StringField("MR_ID");

    /**
    * Meter Reading Source
    */
    StringField MR_SOURCE_CD = new StringField("MR_SOURCE_CD");

    /**
    * Badge number
    */
    StringField BADGE_NBR = new StringField("BADGE_NBR");

    /**
     * Groups the keys of each registerList row; these fields belong to the individual rows, not to
     * the page body.
     */
    public interface list_registerList {

      /**
       * This name must match the "registerList" literal tested in each dispatcher below; if they
       * differ, the callbacks for this list fall through to invalidList.
       */
      ServiceListConstant name = new ServiceListConstant("registerList");

      /**
      * Seq Number
      */
      BigIntegerField SEQ_NO = new BigIntegerField("SEQ_NO");

      /**
      * Reg Id
      */
      StringField REG_ID = new StringField("REG_ID");

      BigDecimalField REG_READING = new BigDecimalField("REG_READING");

      /**
      * UOM
      */
      StringField UOM = new StringField("UOM");

      /**
      * TOU cd
      */
      StringField TOU_CD = new StringField("TOU_CD");

      /**
      * Assessed Units
      */
      BigDecimalField ASSESSED_UNITS = new BigDecimalField("ASSESSED_UNITS");

      /**
      * K VAH
      */
      BigDecimalField ASSESSED_UNITS_KVAH = new BigDecimalField("ASSESSED_UNITS_KVAH");

      /**
      * Multiplication Factor (WF+LF)
      */
      StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
    }
  }

  /**
  * Constants referring to default values.
  */
  public interface DEFAULTS {
  }
  // The dispatchers share one pattern: each compares the list name with "registerList" and
  // forwards the remaining arguments unchanged to the matching hook.
  protected final void afterPopulateElement(DataElement targetElement, String listName, com.norritec.base.api.BusinessEntity sourceEntity
  ) {
    // equals is called on the literal, so a null listName reaches invalidList instead of throwing
    // a NullPointerException here.
    if ("registerList".equals(listName)) {
      afterPopulateElement_registerList(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }
  // The change, add and delete callbacks below use the same routing; each hook takes the
  // dispatcher's arguments minus the list name.
  protected final void beforeChangeElement(DataElement element, String listName, com.norritec.base.api.DataTransferObject sourceDto, 
    com.norritec.base.api.BusinessEntity originalEntity) {
    if ("registerList".equals(listName)) {
      beforeChangeElement_registerList(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }
  protected final void beforeAddElement(DataElement sourceElement, String listName, com.norritec.base.api.DataTransferObject newDto
  ) {
    if ("registerList".equals(listName)) {
      beforeAddElement_registerList(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }
  protected final void afterChangeElement(DataElement element, String listName, com.norritec.base.api.BusinessEntity entity) {
    if ("registerList".equals(listName)) {
      afterChangeElement_registerList(element, entity);
    } else {
      invalidList(listName);
    }
  }
  protected final void afterAddElement(DataElement sourceElement, String listName, com.norritec.base.api.BusinessEntity targetEntity) {
    if ("registerList".equals(listName)) {
      afterAddElement_registerList(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, com.norritec.base.api.datatypes.EntityId targetId
  ) {
    if ("registerList".equals(listName)) {
      aboutToDeleteElement_registerList(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, 
    com.norritec.base.api.BusinessEntity sourceListParent) {
    if ("registerList".equals(listName)) {
      afterPopulateList_registerList(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }
  // This route lets an override bind parameters into the list's query from the parent entity; the
  // default hook binds nothing.
  protected final void bindListQuery(String listName, com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity parentEntity
  ) {
    if ("registerList".equals(listName)) {
      bindListQuery_registerList(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }
  protected final void copyList(com.norritec.base.api.BusinessEntity originalOwner, com.norritec.base.api.BusinessEntity newOwner, 
    Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("registerList".equals(listName)) {
      copyList_registerList(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }
  // The type parameter ties the returned copy to the type of original, and the hook's result is
  // returned directly.
  protected final <E extends com.norritec.base.api.BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, 
    com.norritec.base.api.datatypes.EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("registerList".equals(listName)) {
      return copyEntity_registerList(original, newIdFields, newId, childDefinition);
    } else {
      invalidList(listName);
    }
    // Reached only when the name is not registerList and invalidList returns normally, in which
    // case the caller gets null.
    return null;
  }
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, 
    com.norritec.base.api.BusinessEntity parentEntity) {
      // There is no name check here, so every call, including one for registerList, goes to
      // invalidList and no save-list hook exists for this list.
      invalidList(listName);
  }
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, 
    DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // Unlike the other dispatchers, this one takes the list name from the item list itself rather
    // than from a parameter.
    String listName = itemList.getName();
    if ("registerList".equals(listName)) {
      createList_registerList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      invalidList(listName);
    }
  }
  protected final void saveList(String listName, DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, 
    DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("registerList".equals(listName)) {
      saveList_registerList(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }
  // The overridable hooks start here; each one is empty unless it says otherwise, so an override
  // adds behaviour only for registerList callbacks.
  protected void afterPopulateList_registerList(ItemList<DataElement> targetList, SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity 
    sourceListParent) {
  }
  protected void copyList_registerList(com.norritec.base.api.BusinessEntity originalOwner, com.norritec.base.api.BusinessEntity newOwner, 
    Map<String, Object> parentIdFields, ListDefinition listDef) {
    // The default copy forwards the same arguments to the inherited privateCopyList, so an
    // override that does not call it skips that copy.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  protected void afterPopulateElement_registerList(DataElement targetElement, com.norritec.base.api.BusinessEntity sourceEntity) {
  }
  protected void beforeChangeElement_registerList(DataElement sourceElement, DataTransferObject changedDto, com.norritec.base.api.BusinessEntity 
    originalEntity) {
  }
  protected void beforeAddElement_registerList(DataElement sourceElement, DataTransferObject newDto) {
  }
  protected void afterChangeElement_registerList(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
  }
  protected void afterAddElement_registerList(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
  }
  // The default entity copy forwards to privateCopyEntity and returns its result as the requested
  // entity type.
  protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_registerList(E original, Map<String, Object> newIdFields,
    com.norritec.base.api.datatypes.EntityId<E> newId, DataElementDefinition childDefinition) {
    // The cast to E is unchecked and is covered by the class-level suppression, so a wrong type
    // from privateCopyEntity would surface only where the caller uses the result.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }
  protected void aboutToDeleteElement_registerList(DataElement sourceElement, com.norritec.base.api.datatypes.EntityId targetId
  ) {
  }
  protected void bindListQuery_registerList(com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity parentEntity
  ) {
  }
  // createList dispatches to this five-argument form, which receives lastInfo; the default adds no
  // rows.
  protected void createList_registerList(ItemList<DataElement> itemList, DataElement sourceParentElement, com.norritec.base.api.BusinessEntity 
    sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }
  // This four-argument overload is final and empty, and no dispatcher calls it, so overriding code
  // must target the five-argument form above.
  @Deprecated protected final void createList_registerList(ItemList<DataElement> itemList, DataElement sourceParentElement, 
    com.norritec.base.api.BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }
  protected void saveList_registerList(DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, 
    DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }
}
