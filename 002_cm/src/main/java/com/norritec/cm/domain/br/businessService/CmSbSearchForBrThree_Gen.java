package com.norritec.cm.domain.br.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;

import java.util.Map;

/**
 * generated class - do not change
 */
abstract class CmSbSearchForBrThree_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {

   /**
    * Defines constants for the fields on the header data transfer object.
    */
   public static interface STRUCTURE {

      /**
       * Each constant carries its field name as a string, and that string decides which header
       * field it reads or writes. Renaming only the Java constant leaves the addressed field
       * unchanged.
       */
      public static interface HEADER {

         public static final com.norritec.base.support.service.constants.StringHeaderField ACCT_ID = new com.norritec.base.support.service.constants.StringHeaderField(
               "ACCT_ID");
         /**
          * The type parameter ties BR_TYPE_FLG to BrTypeFlagLookup, so values set or read through
          * this constant are typed as that lookup rather than as a plain string.
          */
         public static final com.norritec.base.support.service.constants.LookupHeaderField<com.norritec.cm.api.lookup.BrTypeFlagLookup> BR_TYPE_FLG = new com.norritec.base.support.service.constants.LookupHeaderField<com.norritec.cm.api.lookup.BrTypeFlagLookup>(
               "BR_TYPE_FLG");
      }

      /**
       * ACCT_ID is declared here and in HEADER as separate constants of different classes:
       * StringField here, StringHeaderField there. One cannot be used in place of the other.
       */
      public static interface list_BRTHREE_BILL_ID_LIST {

         /**
          * This string must match the literal that every dispatcher below compares against. If the
          * two differ, the list matches no branch and each call falls through to invalidList.
          */
         public static final com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant(
               "BRTHREE_BILL_ID_LIST");
         public static final com.norritec.base.support.service.constants.StringField ACCT_ID = new com.norritec.base.support.service.constants.StringField(
               "ACCT_ID");
         public static final com.norritec.base.support.service.constants.StringField BILL_ID = new com.norritec.base.support.service.constants.StringField(
               "BILL_ID");
         public static final com.norritec.base.support.service.constants.StringField CHAR_VAL = new com.norritec.base.support.service.constants.StringField(
               "CHAR_VAL");
         public static final com.norritec.base.support.service.constants.DateTimeField COMPLETE_DTTM = new com.norritec.base.support.service.constants.DateTimeField(
               "COMPLETE_DTTM");
         public static final com.norritec.base.support.service.constants.DateField END_DT = new com.norritec.base.support.service.constants.DateField(
               "END_DT");
         public static final com.norritec.base.support.service.constants.DateField START_DT = new com.norritec.base.support.service.constants.DateField(
               "START_DT");
      }

   }

   /**
    * Defines default constants for the structure of the page. If there are no children, this interface will
    * be empty.
    */
   public static interface DEFAULTS {
   }

   /**
    * Every dispatcher in this class has the same shape: compare the list name, delegate to the
    * per-list hook, and return. Any other name reaches invalidList. The comparison is exact and
    * case-sensitive. equals is called on the literal, so a null listName simply fails to match
    * instead of throwing NullPointerException.
    */
   protected final void afterPopulateElement(
      DataElement targetElement,
      String listName,
      BusinessEntity sourceEntity) {

      if ("BRTHREE_BILL_ID_LIST".equals(listName)) {
         afterPopulateElement_BRTHREE_BILL_ID_LIST(targetElement, sourceEntity);
         // Without this return, a handled list would also fall through to invalidList.
         return;
      }

      // This list is not supported
      invalidList(listName);
   }

   protected final void beforeChangeElement(
      DataElement element,
      String listName,
      DataTransferObject sourceDto,
      BusinessEntity originalEntity) {

      if ("BRTHREE_BILL_ID_LIST".equals(listName)) {
         beforeChangeElement_BRTHREE_BILL_ID_LIST(element, sourceDto, originalEntity);
         return;
      }

      // This list is not supported
      invalidList(listName);
   }

   protected final void beforeAddElement(
      DataElement sourceElement,
      String listName,
      DataTransferObject newDto) {

      if ("BRTHREE_BILL_ID_LIST".equals(listName)) {
         beforeAddElement_BRTHREE_BILL_ID_LIST(sourceElement, newDto);
         return;
      }

      // This list is not supported
      invalidList(listName);
   }

   protected final void afterChangeElement(
      DataElement element,
      String listName,
      BusinessEntity entity) {

      if ("BRTHREE_BILL_ID_LIST".equals(listName)) {
         afterChangeElement_BRTHREE_BILL_ID_LIST(element, entity);
         return;
      }

      // This list is not supported
      invalidList(listName);
   }

   protected final void afterAddElement(
      DataElement sourceElement,
      String listName,
      BusinessEntity targetEntity) {

      if ("BRTHREE_BILL_ID_LIST".equals(listName)) {
         afterAddElement_BRTHREE_BILL_ID_LIST(sourceElement, targetEntity);
         return;
      }

      // This list is not supported
      invalidList(listName);
   }

   protected final void aboutToDeleteElement(
      DataElement sourceElement,
      String listName,
      EntityId targetId) {

      if ("BRTHREE_BILL_ID_LIST".equals(listName)) {
         aboutToDeleteElement_BRTHREE_BILL_ID_LIST(sourceElement, targetId);
         return;
      }

      // This list is not supported
      invalidList(listName);
   }

   /**
    * Invoked after populating an itemList from a result set for this page.
    */
   protected final void afterPopulateList(
      String listName,
      ItemList<DataElement> targetList,
      SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {

      if ("BRTHREE_BILL_ID_LIST".equals(listName)) {
         afterPopulateList_BRTHREE_BILL_ID_LIST(targetList, sourceList, sourceListParent);
         return;
      }

      // This list is not supported
      invalidList(listName);
   }

   /**
    * Invoked before executing the query for a database list. The query needs to be bound with values for
    * any parameters in the list query, before executing.
    */
   protected final void bindListQuery(
      String listName,
      BindableQuery query,
      BusinessEntity parentEntity) {

      if ("BRTHREE_BILL_ID_LIST".equals(listName)) {
         bindListQuery_BRTHREE_BILL_ID_LIST(query, parentEntity);
         return;
      }

      // This list is not supported
      invalidList(listName);
   }

   /**
    * Invoked during copy of one entity to a target entity of a list after copy has occurred but before the
    * entity is saved.
    */
   protected final void copyList(
      BusinessEntity originalOwner,
      BusinessEntity newOwner,
      Map<String, Object> parentIdFields,
      ListDefinition listDef,
      String listName) {

      if ("BRTHREE_BILL_ID_LIST".equals(listName)) {
         copyList_BRTHREE_BILL_ID_LIST(originalOwner, newOwner, parentIdFields, listDef);
         return;
      }

      // This list is not supported
      invalidList(listName);
   }

   /**
    * Invoked during copy of one entity to a target entity of a list after copy has occurred but before the
    * entity is saved.
    */
   protected final <E extends BusinessEntity> E copyEntity(
      E original,
      Map<String, Object> newIdFields,
      EntityId<E> newId,
      DataElementDefinition childDefinition,
      String listName) {

      // The hook's result is returned directly, so an override of copyEntity_BRTHREE_BILL_ID_LIST
      // that returns null passes null on to the caller.
      if ("BRTHREE_BILL_ID_LIST".equals(listName)) {
         return copyEntity_BRTHREE_BILL_ID_LIST(original, newIdFields, newId, childDefinition);
      }

      // This list is not supported
      invalidList(listName);
      // This line is reached only if invalidList returns normally. The caller then receives null
      // instead of a copied entity.
      return null;
   }

   /**
    * No list has an after-save branch, so every list name, BRTHREE_BILL_ID_LIST included, goes to
    * invalidList.
    */
   protected final void afterSaveList(
      String listName,
      ItemList<DataElement> sourceList,
      SimpleEntityList entityList,
      BusinessEntity parentEntity) {

      // This list is not supported
      invalidList(listName);
   }

   protected final void createList(
      ItemList<DataElement> itemList,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef,
      ListLastInfo lastInfo) {

      // Unlike the other dispatchers, this one takes the name from the item list itself. A null
      // itemList therefore throws NullPointerException here, before any dispatch. A list whose
      // name is null reaches invalidList.
      String listName = itemList.getName();

      if ("BRTHREE_BILL_ID_LIST".equals(listName)) {
         // Dispatch always goes to the overload that takes a ListLastInfo. The deprecated
         // four-argument overload is final, has an empty body and is never called from here.
         createList_BRTHREE_BILL_ID_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef,
               lastInfo);
         return;
      }

      // This list is not supported
      invalidList(listName);
   }

   /**
    * Invoked during save of a master element, preserving user entered list details.
    */
   protected final void saveList(
      String listName,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {

      if ("BRTHREE_BILL_ID_LIST".equals(listName)) {
         saveList_BRTHREE_BILL_ID_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
         return;
      }

      // This list is not supported
      invalidList(listName);
   }

   /**
    * Invoked after populating an itemList from a result set for this page.
    */
   protected void afterPopulateList_BRTHREE_BILL_ID_LIST(
      ItemList<DataElement> targetList,
      SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked during copy of one entity to a target entity of a list after copy has occurred but before the
    * entity is saved.
    */
   protected void copyList_BRTHREE_BILL_ID_LIST(
      BusinessEntity originalOwner,
      BusinessEntity newOwner,
      Map<String, Object> parentIdFields,
      ListDefinition listDef) {

      // The default delegates to the superclass helper. An override that does not call
      // privateCopyList replaces that default copy completely.
      privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
   }

   /**
    * Invoked after populating an element from an entity or service bean.
    */
   protected void afterPopulateElement_BRTHREE_BILL_ID_LIST(
      DataElement targetElement,
      BusinessEntity sourceEntity) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked before changing an element's data using an existing entity. The sourceElement holds the new data.
    */
   protected void beforeChangeElement_BRTHREE_BILL_ID_LIST(
      DataElement sourceElement,
      DataTransferObject changedDto,
      BusinessEntity originalEntity) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked before adding an element as a new entity. The sourceElement holds the new data.
    */
   protected void beforeAddElement_BRTHREE_BILL_ID_LIST(
      DataElement sourceElement,
      DataTransferObject newDto) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked after changing an element's data on an existing entity. The targetEntity holds the updated
    * entity.
    */
   protected void afterChangeElement_BRTHREE_BILL_ID_LIST(
      DataElement sourceElement,
      BusinessEntity targetEntity) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked after adding an element as a new entity.
    */
   protected void afterAddElement_BRTHREE_BILL_ID_LIST(
      DataElement sourceElement,
      BusinessEntity targetEntity) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked during copy of one entity to a target entity of a list after copy has occurred but before the
    * entity is saved.
    */
   protected <E extends BusinessEntity> E copyEntity_BRTHREE_BILL_ID_LIST(
      E original,
      Map<String, Object> newIdFields,
      EntityId<E> newId,
      DataElementDefinition childDefinition) {

      // The cast to E is erased at runtime and is not checked here. A result of the wrong entity
      // type only fails later, as ClassCastException, where the caller uses it as E.
      return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
   }

   /**
    * Invoked just before deleting an entity in the database.
    */
   protected void aboutToDeleteElement_BRTHREE_BILL_ID_LIST(
      DataElement sourceElement,
      EntityId targetId) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked before executing the query for a database list. The query needs to be bound with values for
    * any parameters in the list query, before executing.
    */
   protected void bindListQuery_BRTHREE_BILL_ID_LIST(
      BindableQuery query,
      BusinessEntity parentEntity) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * A list method to permit creation of one or more ListLastInfos.
    */
   protected void createList_BRTHREE_BILL_ID_LIST(
      ItemList<DataElement> itemList,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef,
      ListLastInfo lastInfo) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * A list method to permit creation of one or more ListLastInfos.
    * @deprecated - Use the signature of this method which takes a ListLastInfo.
    */
   @Deprecated
   protected final void createList_BRTHREE_BILL_ID_LIST(
      ItemList<DataElement> itemList,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {
   }

   /**
    * Invoked during save of a master element, preserving user entered list details.
    */
   protected void saveList_BRTHREE_BILL_ID_LIST(
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {

      // hook method left blank intentionally for derived classes.
   }
}
