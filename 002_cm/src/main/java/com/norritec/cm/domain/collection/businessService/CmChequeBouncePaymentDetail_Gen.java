/*
 * Defines the header fields, output fields and CHEQUE_DETAILS list layout for the cheque bounce
 * query, and routes the list callbacks of the QueryPageMaintenance base to per-list hooks. Each
 * final dispatcher compares the list name with "CHEQUE_DETAILS" and calls the matching hook,
 * sending any other name to invalidList. The hooks are empty except the two copy hooks, which hand
 * off to privateCopyList and privateCopyEntity. A subclass therefore changes behaviour by
 * overriding hooks, not dispatchers. afterSaveList has no hook and passes every name to
 * invalidList.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

@SuppressWarnings("unused")
abstract class CmChequeBouncePaymentDetail_Gen extends QueryPageMaintenance {
 
 public interface DEFAULTS {
 }
 
 public interface STRUCTURE {

  /** used for find all paths in the input header*/
  interface HEADER {

   /**
    * These are the input header values the subclass reads: account id, cheque number, MICR id and
    * bank name as strings, and cheque date as a date.
    */
   StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
   StringHeaderField CHECK_NBR = new StringHeaderField("CHECK_NBR");
   StringHeaderField MICR_ID = new StringHeaderField("MICR_ID");
   StringHeaderField BANK_NAME = new StringHeaderField("BANK_NAME");
   DateHeaderField CHEQUE_DATE = new DateHeaderField("CHEQUE_DATE");

  }
  /**
   * The top-level output fields share their names with the header fields, and the cheque date is
   * written back as a date value.
   */
  StringField ACCT_ID = new StringField("ACCT_ID");
  StringField CHECK_NBR = new StringField("CHECK_NBR");
  StringField MICR_ID = new StringField("MICR_ID");
  StringField BANK_NAME = new StringField("BANK_NAME");
  DateField CHEQUE_DATE = new DateField("CHEQUE_DATE");
  StringField PAY_EVENT_ID = new StringField("PAY_EVENT_ID");

  /**
   * Row layout of the CHEQUE_DETAILS list. The dispatchers below test the literal "CHEQUE_DETAILS"
   * rather than this name constant, so both must change together.
   */
  interface list_CHEQUE_DETAILS {

   ServiceListConstant name = new ServiceListConstant("CHEQUE_DETAILS");
   StringField ACCT_ID = new StringField("ACCT_ID");
   StringField CHECK_NBR = new StringField("CHECK_NBR");
   StringField PAYMENT_AMT = new StringField("PAYMENT_AMT");
   StringField PAY_ID = new StringField("PAY_ID");
   BooleanField SELECT_PAY = new BooleanField("SELECT_PAY");
  }
 }
 /**
  * The test is written as "CHEQUE_DETAILS".equals(listName), so a null name goes to invalidList
  * instead of throwing.
  */
 @Override
 // CM: Call Custom Methods
 protected final void afterPopulateElement(DataElement targetElement, String listName,
   BusinessEntity sourceEntity) {
  if ("CHEQUE_DETAILS".equals(listName)) {
   afterPopulateElement_CHEQUE_DETAILS(targetElement, sourceEntity);
  } else {
   invalidList(listName);
  }
 }

 /**
  * Each dispatcher passes its arguments on unchanged except the list name, which only selects the
  * hook.
  */
 @Override
 // CM: Call Custom Methods
 protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
   BusinessEntity originalEntity) {
  if ("CHEQUE_DETAILS".equals(listName)) {
   beforeChangeElement_CHEQUE_DETAILS(element, sourceDto, originalEntity);
  } else {
   invalidList(listName);
  }
 }

 @Override
 // CM: Call Custom Methods
 protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
  if ("CHEQUE_DETAILS".equals(listName)) {
   beforeAddElement_CHEQUE_DETAILS(sourceElement, newDto);
  } else {
   invalidList(listName);
  }
 }

 @Override
 // CM: Call Custom Methods
 protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
  if ("CHEQUE_DETAILS".equals(listName)) {
   afterChangeElement_CHEQUE_DETAILS(element, entity);
  } else {
   invalidList(listName);
  }
 }

 @Override
 // CM: Call Custom Methods
 protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
  if ("CHEQUE_DETAILS".equals(listName)) {
   afterAddElement_CHEQUE_DETAILS(sourceElement, targetEntity);
  } else {
   invalidList(listName);
  }
 }

 @Override
 // CM: Call Custom Methods
 protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
  if ("CHEQUE_DETAILS".equals(listName)) {
   aboutToDeleteElement_CHEQUE_DETAILS(sourceElement, targetId);
  } else {
   invalidList(listName);
  }
 }

 @Override
 // CM: Call Custom Methods
 protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
   SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  if ("CHEQUE_DETAILS".equals(listName)) {
   afterPopulateList_CHEQUE_DETAILS(targetList, sourceList, sourceListParent);
  } else {
   invalidList(listName);
  }
 }

 @Override
 // CM: Call Custom Methods
 protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
  if ("CHEQUE_DETAILS".equals(listName)) {
   bindListQuery_CHEQUE_DETAILS(query, parentEntity);
  } else {
   invalidList(listName);
  }
 }

 @Override
 // CM: Call Custom Methods
 protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
   Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
  if ("CHEQUE_DETAILS".equals(listName)) {
   copyList_CHEQUE_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
  } else {
   invalidList(listName);
  }
 }

 /**
  * Returns the hook's copied entity. For other names it returns null, which the caller sees only
  * if invalidList returns normally.
  */
 @Override
 // CM: Call Custom Methods
 protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
   EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
  if ("CHEQUE_DETAILS".equals(listName)) {
   return copyEntity_CHEQUE_DETAILS(original, newIdFields, newId, childDefinition);
  } else {
   invalidList(listName);
   return null;
  }
 }

 /**
  * Unlike the other dispatchers there is no CHEQUE_DETAILS branch, so even that list name reaches
  * invalidList.
  */
 @Override
 protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
   SimpleEntityList entityList, BusinessEntity parentEntity) {
  invalidList(listName);
 }

 @Override
 // CM: Call Custom Methods
 protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
   BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  // The list name comes from the item list itself, since this callback gets no name parameter.
  String listName = itemList.getName();
  if ("CHEQUE_DETAILS".equals(listName)) {
   createList_CHEQUE_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
  } else {
   invalidList(listName);
  }
 }

 @Override
 // CM: Call Custom Methods
 protected final void saveList(String listName, DataElement sourceParentElement,
   BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  if ("CHEQUE_DETAILS".equals(listName)) {
   saveList_CHEQUE_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);
  } else {
   invalidList(listName);
  }
 }

 /**
  * The default hooks below do nothing, so each callback is a no-op for CHEQUE_DETAILS until a
  * subclass overrides the matching hook.
  */
 protected void afterPopulateList_CHEQUE_DETAILS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
   BusinessEntity sourceListParent) {
 }

 protected void copyList_CHEQUE_DETAILS(BusinessEntity originalOwner, BusinessEntity newOwner,
   Map<String, Object> parentIdFields, ListDefinition listDef) {
  // Copying falls back to the base class's own list copy for this list.
  privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
 }

 protected void afterPopulateElement_CHEQUE_DETAILS(DataElement targetElement, BusinessEntity sourceEntity) {
 }

 protected void beforeChangeElement_CHEQUE_DETAILS(DataElement sourceElement, DataTransferObject changedDto,
   BusinessEntity originalEntity) {
 }

 protected void beforeAddElement_CHEQUE_DETAILS(DataElement sourceElement, DataTransferObject newDto) {
 }

 protected void afterChangeElement_CHEQUE_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {
 }

 protected void afterAddElement_CHEQUE_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {
 }

 protected <E extends BusinessEntity> E copyEntity_CHEQUE_DETAILS(E original, Map<String, Object> newIdFields,
   EntityId<E> newId, DataElementDefinition childDefinition) {
  // The base copy result is cast to E without a runtime check, so the entity type rests on the
  // type of newId.
  return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
 }

 protected void aboutToDeleteElement_CHEQUE_DETAILS(DataElement sourceElement, EntityId targetId) {
 }

 /**
  * Receives the list query and parent entity, and binds nothing by default.
  */
 protected void bindListQuery_CHEQUE_DETAILS(BindableQuery query, BusinessEntity parentEntity) {
 }

 protected void createList_CHEQUE_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement,
   BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
 }

 /**
  * This final, empty four-argument overload cannot be overridden. createList only calls the
  * five-argument overload that also takes lastInfo, so subclass code belongs there.
  */
 @Deprecated
 protected final void createList_CHEQUE_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement,
   BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
 }

 /**
  * Does nothing by default, so saveList performs no work for this list unless a subclass overrides
  * it.
  */
 protected void saveList_CHEQUE_DETAILS(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
   DataElementDefinition childElementDef, ItemList<DataElement> theList) {
 }
}
