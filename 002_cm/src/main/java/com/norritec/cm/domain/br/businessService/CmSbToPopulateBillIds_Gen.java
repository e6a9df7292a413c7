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
abstract class CmSbToPopulateBillIds_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {

   /**
    * Defines constants for the fields on the header data transfer object.
    */
   public static interface STRUCTURE {

      /**
       * Each constant carries its field name as a string, and that string decides which header
       * field it reads or writes. BILL_ID and COMPLETE_DTTM also appear as list field names. The
       * header versions are separate constants of header-field classes and address the header
       * only.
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
         public static final com.norritec.base.support.service.constants.DateHeaderField BILL_DT = new com.norritec.base.support.service.constants.DateHeaderField(
               "BILL_DT");
         public static final com.norritec.base.support.service.constants.StringHeaderField BILL_ID = new com.norritec.base.support.service.constants.StringHeaderField(
               "BILL_ID");
         /**
          * COMPLETE_DTTM is a date-time field while BILL_DT is a date field. Code that reads them
          * must use the matching type.
          */
         public static final com.norritec.base.support.service.constants.DateTimeHeaderField COMPLETE_DTTM = new com.norritec.base.support.service.constants.DateTimeHeaderField(
               "COMPLETE_DTTM");
      }

      /**
       * This list's name string must match the "BILL_ID_LIST" literal in every dispatcher below.
       * If it does not, the list matches no branch and falls through to invalidList.
       */
      public static interface list_BILL_ID_LIST {

         public static final com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant(
               "BILL_ID_LIST");
         public static final com.norritec.base.support.service.constants.StringField BILL_ID = new com.norritec.base.support.service.constants.StringField(
               "BILL_ID");
         public static final com.norritec.base.support.service.constants.StringField CHAR_VAL = new com.norritec.base.support.service.constants.StringField(
               "CHAR_VAL");
         public static final com.norritec.base.support.service.constants.DateField END_DT = new com.norritec.base.support.service.constants.DateField(
               "END_DT");
         public static final com.norritec.base.support.service.constants.DateField START_DT = new com.norritec.base.support.service.constants.DateField(
               "START_DT");
      }

      /**
       * This list's name string must match the "BILL_REV_UNIT" literal in every dispatcher below.
       * CR_UNITS and DEBIT_UNITS are BigDecimal fields and VERSION is a BigInteger field; the
       * others are strings.
       */
      public static interface list_BILL_REV_UNIT {

         public static final com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant(
               "BILL_REV_UNIT");
         public static final com.norritec.base.support.service.constants.StringField BADGE_NBR = new com.norritec.base.support.service.constants.StringField(
               "BADGE_NBR");
         public static final com.norritec.base.support.service.constants.StringField BREV_UNITS_EX1 = new com.norritec.base.support.service.constants.StringField(
               "BREV_UNITS_EX1");
         public static final com.norritec.base.support.service.constants.StringField BR_ID = new com.norritec.base.support.service.constants.StringField(
               "BR_ID");
         public static final com.norritec.base.support.service.constants.BigDecimalField CR_UNITS = new com.norritec.base.support.service.constants.BigDecimalField(
               "CR_UNITS");
         public static final com.norritec.base.support.service.constants.BigDecimalField DEBIT_UNITS = new com.norritec.base.support.service.constants.BigDecimalField(
               "DEBIT_UNITS");
         public static final com.norritec.base.support.service.constants.StringField MTR_CONFIG_ID = new com.norritec.base.support.service.constants.StringField(
               "MTR_CONFIG_ID");
         public static final com.norritec.base.support.service.constants.StringField REG_ID = new com.norritec.base.support.service.constants.StringField(
               "REG_ID");
         public static final com.norritec.base.support.service.constants.StringField TOU_CD = new com.norritec.base.support.service.constants.StringField(
               "TOU_CD");
         public static final com.norritec.base.support.service.constants.StringField UOM_CD = new com.norritec.base.support.service.constants.StringField(
               "UOM_CD");
         public static final com.norritec.base.support.service.constants.BigIntegerField VERSION = new com.norritec.base.support.service.constants.BigIntegerField(
               "VERSION");
      }

   }

   /**
    * Defines default constants for the structure of the page. If there are no children, this interface will
    * be empty.
    */
   public static interface DEFAULTS {
   }

   /**
    * Every dispatcher in this class has the same shape: compare the list name against each
    * supported list in turn, delegate to that list's hook, and return. Any other name reaches
    * invalidList. The two names are distinct, so the order of the checks does not change the
    * result. Adding a list means adding a branch to every dispatcher, including copyEntity and
    * createList. A dispatcher without the branch sends the new list to invalidList.
    */
   protected final void afterPopulateElement(
      DataElement targetElement,
      String listName,
      BusinessEntity sourceEntity) {

      // equals is called on the literal, so a null listName matches neither branch and reaches
      // invalidList instead of throwing NullPointerException. The match is exact and
      // case-sensitive.
      if ("BILL_ID_LIST".equals(listName)) {
         afterPopulateElement_BILL_ID_LIST(targetElement, sourceEntity);
         // Without this return, BILL_ID_LIST would go on to the next check and then to
         // invalidList.
         return;
      }

      if ("BILL_REV_UNIT".equals(listName)) {
         afterPopulateElement_BILL_REV_UNIT(targetElement, sourceEntity);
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

      if ("BILL_ID_LIST".equals(listName)) {
         beforeChangeElement_BILL_ID_LIST(element, sourceDto, originalEntity);
         return;
      }

      if ("BILL_REV_UNIT".equals(listName)) {
         beforeChangeElement_BILL_REV_UNIT(element, sourceDto, originalEntity);
         return;
      }

      // This list is not supported
      invalidList(listName);
   }

   protected final void beforeAddElement(
      DataElement sourceElement,
      String listName,
      DataTransferObject newDto) {

      if ("BILL_ID_LIST".equals(listName)) {
         beforeAddElement_BILL_ID_LIST(sourceElement, newDto);
         return;
      }

      if ("BILL_REV_UNIT".equals(listName)) {
         beforeAddElement_BILL_REV_UNIT(sourceElement, newDto);
         return;
      }

      // This list is not supported
      invalidList(listName);
   }

   protected final void afterChangeElement(
      DataElement element,
      String listName,
      BusinessEntity entity) {

      if ("BILL_ID_LIST".equals(listName)) {
         afterChangeElement_BILL_ID_LIST(element, entity);
         return;
      }

      if ("BILL_REV_UNIT".equals(listName)) {
         afterChangeElement_BILL_REV_UNIT(element, entity);
         return;
      }

      // This list is not supported
      invalidList(listName);
   }

   protected final void afterAddElement(
      DataElement sourceElement,
      String listName,
      BusinessEntity targetEntity) {

      if ("BILL_ID_LIST".equals(listName)) {
         afterAddElement_BILL_ID_LIST(sourceElement, targetEntity);
         return;
      }

      if ("BILL_REV_UNIT".equals(listName)) {
         afterAddElement_BILL_REV_UNIT(sourceElement, targetEntity);
         return;
      }

      // This list is not supported
      invalidList(listName);
   }

   protected final void aboutToDeleteElement(
      DataElement sourceElement,
      String listName,
      EntityId targetId) {

      if ("BILL_ID_LIST".equals(listName)) {
         aboutToDeleteElement_BILL_ID_LIST(sourceElement, targetId);
         return;
      }

      if ("BILL_REV_UNIT".equals(listName)) {
         aboutToDeleteElement_BILL_REV_UNIT(sourceElement, targetId);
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

      if ("BILL_ID_LIST".equals(listName)) {
         afterPopulateList_BILL_ID_LIST(targetList, sourceList, sourceListParent);
         return;
      }

      if ("BILL_REV_UNIT".equals(listName)) {
         afterPopulateList_BILL_REV_UNIT(targetList, sourceList, sourceListParent);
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

      if ("BILL_ID_LIST".equals(listName)) {
         bindListQuery_BILL_ID_LIST(query, parentEntity);
         return;
      }

      if ("BILL_REV_UNIT".equals(listName)) {
         bindListQuery_BILL_REV_UNIT(query, parentEntity);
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

      if ("BILL_ID_LIST".equals(listName)) {
         copyList_BILL_ID_LIST(originalOwner, newOwner, parentIdFields, listDef);
         return;
      }

      if ("BILL_REV_UNIT".equals(listName)) {
         copyList_BILL_REV_UNIT(originalOwner, newOwner, parentIdFields, listDef);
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

      // Each branch returns the hook's result directly, so an override that returns null passes
      // null on to the caller.
      if ("BILL_ID_LIST".equals(listName)) {
         return copyEntity_BILL_ID_LIST(original, newIdFields, newId, childDefinition);
      }

      if ("BILL_REV_UNIT".equals(listName)) {
         return copyEntity_BILL_REV_UNIT(original, newIdFields, newId, childDefinition);
      }

      // This list is not supported
      invalidList(listName);
      // This line is reached only if invalidList returns normally. The caller then receives null
      // instead of a copied entity.
      return null;
   }

   /**
    * Neither BILL_ID_LIST nor BILL_REV_UNIT has an after-save branch, so every list name goes to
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

      // The name comes from the item list, not from a parameter. A null itemList therefore throws
      // NullPointerException here, before any dispatch. A list whose name is null reaches
      // invalidList.
      String listName = itemList.getName();

      if ("BILL_ID_LIST".equals(listName)) {
         // Dispatch always goes to the overload that takes a ListLastInfo. The deprecated
         // four-argument overloads are final, have empty bodies and are never called from here.
         createList_BILL_ID_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
         return;
      }

      if ("BILL_REV_UNIT".equals(listName)) {
         createList_BILL_REV_UNIT(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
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

      if ("BILL_ID_LIST".equals(listName)) {
         saveList_BILL_ID_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
         return;
      }

      if ("BILL_REV_UNIT".equals(listName)) {
         saveList_BILL_REV_UNIT(sourceParentElement, sourceParentEntity, childElementDef, theList);
         return;
      }

      // This list is not supported
      invalidList(listName);
   }

   /**
    * Invoked after populating an itemList from a result set for this page.
    */
   protected void afterPopulateList_BILL_ID_LIST(
      ItemList<DataElement> targetList,
      SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked during copy of one entity to a target entity of a list after copy has occurred but before the
    * entity is saved.
    */
   protected void copyList_BILL_ID_LIST(
      BusinessEntity originalOwner,
      BusinessEntity newOwner,
      Map<String, Object> parentIdFields,
      ListDefinition listDef) {

      // The default delegates to the superclass helper. An override that does not call
      // privateCopyList replaces that default copy for BILL_ID_LIST completely.
      privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
   }

   /**
    * Invoked after populating an element from an entity or service bean.
    */
   protected void afterPopulateElement_BILL_ID_LIST(
      DataElement targetElement,
      BusinessEntity sourceEntity) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked before changing an element's data using an existing entity. The sourceElement holds the new data.
    */
   protected void beforeChangeElement_BILL_ID_LIST(
      DataElement sourceElement,
      DataTransferObject changedDto,
      BusinessEntity originalEntity) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked before adding an element as a new entity. The sourceElement holds the new data.
    */
   protected void beforeAddElement_BILL_ID_LIST(
      DataElement sourceElement,
      DataTransferObject newDto) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked after changing an element's data on an existing entity. The targetEntity holds the updated
    * entity.
    */
   protected void afterChangeElement_BILL_ID_LIST(
      DataElement sourceElement,
      BusinessEntity targetEntity) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked after adding an element as a new entity.
    */
   protected void afterAddElement_BILL_ID_LIST(
      DataElement sourceElement,
      BusinessEntity targetEntity) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked during copy of one entity to a target entity of a list after copy has occurred but before the
    * entity is saved.
    */
   protected <E extends BusinessEntity> E copyEntity_BILL_ID_LIST(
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
   protected void aboutToDeleteElement_BILL_ID_LIST(
      DataElement sourceElement,
      EntityId targetId) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked before executing the query for a database list. The query needs to be bound with values for
    * any parameters in the list query, before executing.
    */
   protected void bindListQuery_BILL_ID_LIST(
      BindableQuery query,
      BusinessEntity parentEntity) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * A list method to permit creation of one or more ListLastInfos.
    */
   protected void createList_BILL_ID_LIST(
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
   protected final void createList_BILL_ID_LIST(
      ItemList<DataElement> itemList,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {
   }

   /**
    * Invoked during save of a master element, preserving user entered list details.
    */
   protected void saveList_BILL_ID_LIST(
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked after populating an itemList from a result set for this page.
    */
   protected void afterPopulateList_BILL_REV_UNIT(
      ItemList<DataElement> targetList,
      SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked during copy of one entity to a target entity of a list after copy has occurred but before the
    * entity is saved.
    */
   protected void copyList_BILL_REV_UNIT(
      BusinessEntity originalOwner,
      BusinessEntity newOwner,
      Map<String, Object> parentIdFields,
      ListDefinition listDef) {

      // The default delegates to the superclass helper. An override that does not call
      // privateCopyList replaces that default copy for BILL_REV_UNIT completely.
      privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
   }

   /**
    * Invoked after populating an element from an entity or service bean.
    */
   protected void afterPopulateElement_BILL_REV_UNIT(
      DataElement targetElement,
      BusinessEntity sourceEntity) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked before changing an element's data using an existing entity. The sourceElement holds the new data.
    */
   protected void beforeChangeElement_BILL_REV_UNIT(
      DataElement sourceElement,
      DataTransferObject changedDto,
      BusinessEntity originalEntity) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked before adding an element as a new entity. The sourceElement holds the new data.
    */
   protected void beforeAddElement_BILL_REV_UNIT(
      DataElement sourceElement,
      DataTransferObject newDto) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked after changing an element's data on an existing entity. The targetEntity holds the updated
    * entity.
    */
   protected void afterChangeElement_BILL_REV_UNIT(
      DataElement sourceElement,
      BusinessEntity targetEntity) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked after adding an element as a new entity.
    */
   protected void afterAddElement_BILL_REV_UNIT(
      DataElement sourceElement,
      BusinessEntity targetEntity) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked during copy of one entity to a target entity of a list after copy has occurred but before the
    * entity is saved.
    */
   protected <E extends BusinessEntity> E copyEntity_BILL_REV_UNIT(
      E original,
      Map<String, Object> newIdFields,
      EntityId<E> newId,
      DataElementDefinition childDefinition) {

      // The cast to E is erased at runtime and is not checked here. An override must return an
      // entity of the same type as original and newId, or the caller fails later with
      // ClassCastException.
      return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
   }

   /**
    * Invoked just before deleting an entity in the database.
    */
   protected void aboutToDeleteElement_BILL_REV_UNIT(
      DataElement sourceElement,
      EntityId targetId) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * Invoked before executing the query for a database list. The query needs to be bound with values for
    * any parameters in the list query, before executing.
    */
   protected void bindListQuery_BILL_REV_UNIT(
      BindableQuery query,
      BusinessEntity parentEntity) {

      // hook method left blank intentionally for derived classes.
   }

   /**
    * A list method to permit creation of one or more ListLastInfos.
    */
   protected void createList_BILL_REV_UNIT(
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
   protected final void createList_BILL_REV_UNIT(
      ItemList<DataElement> itemList,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {
   }

   /**
    * Invoked during save of a master element, preserving user entered list details.
    */
   protected void saveList_BILL_REV_UNIT(
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {

      // hook method left blank intentionally for derived classes.
   }
}
