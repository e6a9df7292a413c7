/*
 * Routes each page-maintenance callback from QueryPageMaintenance to a per-list hook for the
 * CALC_HDR or CALC_LINES list, and declares the field constants the service uses to read its
 * header and fill those lists. Each routing method compares the list name with the two names and
 * passes any other name to invalidList. The per-list hooks are empty except the copy hooks, which
 * delegate to the inherited privateCopyList and privateCopyEntity; a subclass overrides only the
 * hooks it needs. The literals tested here must match the names in STRUCTURE.list_CALC_HDR and
 * list_CALC_LINES, or calls fall through to invalidList.
 */
package com.norritec.cm.domain.rate.businessService;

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
import com.norritec.base.support.service.constants.BigDecimalHeaderField;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private and abstract, so only classes in this package, such as CmRateCalc, can extend
 * it; the final routers cannot be overridden, only the per-list hooks.
 */
abstract class CmRateCalc_Gen extends QueryPageMaintenance {
   /**
    * The comparison starts from the literal, so a null listName doesn't throw here and falls
    * through to invalidList; matching is case-sensitive, so "calc_hdr" is rejected.
    */
   protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
      if ("CALC_HDR".equals(listName))
         afterPopulateElement_CALC_HDR(targetElement, sourceEntity);
      else if ("CALC_LINES".equals(listName))
         afterPopulateElement_CALC_LINES(targetElement, sourceEntity);
      else
         invalidList(listName);
   }

   /**
    * The DTO and the original entity pass unchanged to the matching list's hook.
    */
   protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
      if ("CALC_HDR".equals(listName))
         beforeChangeElement_CALC_HDR(element, sourceDto, originalEntity);
      else if ("CALC_LINES".equals(listName))
         beforeChangeElement_CALC_LINES(element, sourceDto, originalEntity);
      else
         invalidList(listName);
   }

   protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
      if ("CALC_HDR".equals(listName))
         beforeAddElement_CALC_HDR(sourceElement, newDto);
      else if ("CALC_LINES".equals(listName))
         beforeAddElement_CALC_LINES(sourceElement, newDto);
      else
         invalidList(listName);
   }

   protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
      if ("CALC_HDR".equals(listName))
         afterChangeElement_CALC_HDR(element, entity);
      else if ("CALC_LINES".equals(listName))
         afterChangeElement_CALC_LINES(element, entity);
      else
         invalidList(listName);
   }

   protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
      if ("CALC_HDR".equals(listName))
         afterAddElement_CALC_HDR(sourceElement, targetEntity);
      else if ("CALC_LINES".equals(listName))
         afterAddElement_CALC_LINES(sourceElement, targetEntity);
      else
         invalidList(listName);
   }

   protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
      if ("CALC_HDR".equals(listName))
         aboutToDeleteElement_CALC_HDR(sourceElement, targetId);
      else if ("CALC_LINES".equals(listName))
         aboutToDeleteElement_CALC_LINES(sourceElement, targetId);
      else
         invalidList(listName);
   }

   /**
    * Hands the whole target and source lists, with their parent entity, to the hook, where the
    * element routers above handle one row at a time.
    */
   protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
      if ("CALC_HDR".equals(listName))
         afterPopulateList_CALC_HDR(targetList, sourceList, sourceListParent);
      else if ("CALC_LINES".equals(listName))
         afterPopulateList_CALC_LINES(targetList, sourceList, sourceListParent);
      else
         invalidList(listName);
   }

   /**
    * The bind hooks for both lists are empty, so no extra query values are bound unless a subclass
    * overrides them.
    */
   protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
      if ("CALC_HDR".equals(listName))
         bindListQuery_CALC_HDR(query, parentEntity);
      else if ("CALC_LINES".equals(listName))
         bindListQuery_CALC_LINES(query, parentEntity);
      else
         invalidList(listName);
   }

   /**
    * Among the routers, only the copy routers have default hooks that do work: both forward to
    * privateCopyList with the same arguments except the name.
    */
   protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
      if ("CALC_HDR".equals(listName))
         copyList_CALC_HDR(originalOwner, newOwner, parentIdFields, listDef);
      else if ("CALC_LINES".equals(listName))
         copyList_CALC_LINES(originalOwner, newOwner, parentIdFields, listDef);
      else
         invalidList(listName);
   }

   /**
    * Unlike the other routers, this one never tests the name: every call, for either list, goes
    * straight to invalidList.
    */
   protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
	   invalidList(listName);
   }

   /**
    * The list name is taken from the item list itself rather than from a parameter, and only the
    * five-argument hook is called, never the deprecated four-argument overload.
    */
   protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
      String listName = itemList.getName();
      if ("CALC_HDR".equals(listName))
         createList_CALC_HDR(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      else if ("CALC_LINES".equals(listName))
         createList_CALC_LINES(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      else
         invalidList(listName);
   }

   /**
    * Both saveList hooks are empty, so unless a subclass overrides them, saving either list stores
    * nothing.
    */
   protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
      if ("CALC_HDR".equals(listName))
         saveList_CALC_HDR(sourceParentElement, sourceParentEntity, childElementDef, theList);
      else if ("CALC_LINES".equals(listName))
         saveList_CALC_LINES(sourceParentElement, sourceParentEntity, childElementDef, theList);
      else
         invalidList(listName);
   }

   /**
    * Returns the hook's copy for a known list; for any other name invalidList is called and, if it
    * returns, the result is null.
    */
   protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
      if ("CALC_HDR".equals(listName))
         return copyEntity_CALC_HDR(original, newIdFields, newId, childDefinition);
      else if ("CALC_LINES".equals(listName))
         return copyEntity_CALC_LINES(original, newIdFields, newId, childDefinition);
      else
         invalidList(listName);
      return null;
   }

   /**
    * An empty default hook; it does nothing until a subclass overrides it, and the same holds for
    * every empty hook below.
    */
   protected void afterPopulateList_CALC_HDR(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
   }

   protected void copyList_CALC_HDR(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
      privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
   }

   protected void afterPopulateElement_CALC_HDR(DataElement targetElement, BusinessEntity sourceEntity) {
   }

   protected void beforeChangeElement_CALC_HDR(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
   }

   protected void beforeAddElement_CALC_HDR(DataElement sourceElement, DataTransferObject newDto) {
   }

   protected void afterChangeElement_CALC_HDR(DataElement sourceElement, BusinessEntity targetEntity) {
   }

   protected void afterAddElement_CALC_HDR(DataElement sourceElement, BusinessEntity targetEntity) {
   }

   /**
    * The result of privateCopyEntity is cast to E unchecked, so a type mismatch shows up as a
    * ClassCastException only where the caller uses the copy.
    */
   protected <E extends BusinessEntity> E copyEntity_CALC_HDR(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
      return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
   }

   protected void aboutToDeleteElement_CALC_HDR(DataElement sourceElement, EntityId targetId) {
   }

   protected void bindListQuery_CALC_HDR(BindableQuery query, BusinessEntity parentEntity) {
   }

   /**
    * Does nothing by default; CmRateCalc.read builds the CALC_HDR list itself through newList
    * instead.
    */
   protected void createList_CALC_HDR(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
   }

   /**
    * Final and empty, so this deprecated overload cannot be given behaviour, and the routing
    * createList never calls it.
    */
   @Deprecated
   protected final void createList_CALC_HDR(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
   }

   protected void saveList_CALC_HDR(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
   }

   protected void afterPopulateList_CALC_LINES(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
   }

   /**
    * Copies the same way as the CALC_HDR hook, through privateCopyList.
    */
   protected void copyList_CALC_LINES(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
      privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
   }

   protected void afterPopulateElement_CALC_LINES(DataElement targetElement, BusinessEntity sourceEntity) {
   }

   protected void beforeChangeElement_CALC_LINES(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
   }

   protected void beforeAddElement_CALC_LINES(DataElement sourceElement, DataTransferObject newDto) {
   }

   protected void afterChangeElement_CALC_LINES(DataElement sourceElement, BusinessEntity targetEntity) {
   }

   protected void afterAddElement_CALC_LINES(DataElement sourceElement, BusinessEntity targetEntity) {
   }

   protected <E extends BusinessEntity> E copyEntity_CALC_LINES(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
      return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
   }

   protected void aboutToDeleteElement_CALC_LINES(DataElement sourceElement, EntityId targetId) {
   }

   protected void bindListQuery_CALC_LINES(BindableQuery query, BusinessEntity parentEntity) {
   }

   protected void createList_CALC_LINES(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
   }

   @Deprecated
   protected final void createList_CALC_LINES(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
   }

   protected void saveList_CALC_LINES(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
   }

   /**
    * No default values are declared for this page.
    */
   public static interface DEFAULTS {
   }

   /*
    * This interface defines constants for all data structure elements,
    * to be used in the service program in place of literals.
    */
   public static interface STRUCTURE {
      /**
       * A top-level output field; CmRateCalc sets it only when it rejects the date range, and in
       * that case no lists are returned.
       */
      public static final StringField REMARK = new StringField("REMARK");

      /**
       * The input header fields read by CmRateCalc.read: two decimal quantities and the date
       * range.
       */
      public static interface HEADER {
         public static final BigDecimalHeaderField KW_WSS_LOAD = new BigDecimalHeaderField("KW_WSS_LOAD");

         public static final BigDecimalHeaderField KWH_READ = new BigDecimalHeaderField("KWH_READ");

         public static final DateHeaderField END_DT = new DateHeaderField("END_DT");

         public static final DateHeaderField START_DT = new DateHeaderField("START_DT");

      }

      /**
       * Line-level fields, filled once per calcLines element of the reply; this name must match
       * the "CALC_LINES" literal tested in the routers.
       */
      public static interface list_CALC_LINES {
         public static final ServiceListConstant name = new ServiceListConstant("CALC_LINES");

         /**
          * Typed as a decimal field, which is why read parses the bill sequence into a BigDecimal.
          */
         public static final BigDecimalField BILL_SQ = new BigDecimalField("BILL_SQ");

         public static final MoneyField CALC_AMOUNT = new MoneyField("CALC_AMOUNT");

         public static final StringField DESCR_ON_BILL = new StringField("DESCR_ON_BILL");

      }

      /**
       * Header-level fields; CALC_AMT holds the sum of the counted line amounts rather than a
       * value copied from the reply.
       */
      public static interface list_CALC_HDR {
         public static final ServiceListConstant name = new ServiceListConstant("CALC_HDR");

         public static final MoneyField CALC_AMT = new MoneyField("CALC_AMT");

         public static final StringField DESCR_ON_BILL = new StringField("DESCR_ON_BILL");

         public static final DateField EFFDT = new DateField("EFFDT");

         public static final DateField END_DT = new DateField("END_DT");

         public static final StringField HDR_RS_CDE = new StringField("HDR_RS_CDE");

         /**
          * A BigInteger field, matching the integer parse of headerSeq in read.
          */
         public static final BigIntegerField HEADER_SEQ = new BigIntegerField("HEADER_SEQ");

         public static final DateField START_DT = new DateField("START_DT");

      }

   }

}
