/*
 * Routes the list-level and element-level maintenance callbacks of a query page to per-list hooks
 * for the single list it knows, SDOList. Each final dispatcher compares its listName argument with
 * the literal "SDOList" and forwards the remaining arguments to the matching _SDOList method; any
 * other name goes to invalidList. The _SDOList hooks are empty by default except the two copy
 * hooks, which hand off to privateCopyList and privateCopyEntity. A same-package subclass
 * therefore overrides only the steps it needs. The STRUCTURE interface publishes the field names
 * used by the page and its list.
 */
package com.norritec.cm.domain.interfaces.mdas.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract and package-private, so only a subclass in this package can supply the concrete page;
 * the dispatchers are final, so subclasses change behaviour only through the _SDOList hooks.
 */
abstract class CmSdoSearchAmrBs_Gen extends QueryPageMaintenance {
   /**
    * The comparison is case-sensitive and tolerates null: "SDOList".equals(null) is false, so a
    * null listName reaches invalidList instead of throwing here. Every dispatcher below uses the
    * same check.
    */
   protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
      if ("SDOList".equals(listName)) {
         this.afterPopulateElement_SDOList(targetElement, sourceEntity);
      } else {
         this.invalidList(listName);
      }
   }

   protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
      if ("SDOList".equals(listName)) {
         this.beforeChangeElement_SDOList(element, sourceDto, originalEntity);
      } else {
         this.invalidList(listName);
      }

   }

   protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
      if ("SDOList".equals(listName)) {
         this.beforeAddElement_SDOList(sourceElement, newDto);
      } else {
         this.invalidList(listName);
      }

   }

   protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
      if ("SDOList".equals(listName)) {
         this.afterChangeElement_SDOList(element, entity);
      } else {
         this.invalidList(listName);
      }

   }

   protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
      if ("SDOList".equals(listName)) {
         this.afterAddElement_SDOList(sourceElement, targetEntity);
      } else {
         this.invalidList(listName);
      }

   }

   /**
    * Receives only the EntityId of the row about to be removed, not the entity itself, so an
    * override that needs the entity's fields has to load it from targetId.
    */
   protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
      if ("SDOList".equals(listName)) {
         this.aboutToDeleteElement_SDOList(sourceElement, targetId);
      } else {
         this.invalidList(listName);
      }

   }

   protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
      if ("SDOList".equals(listName)) {
         this.afterPopulateList_SDOList(targetList, sourceList, sourceListParent);
      } else {
         this.invalidList(listName);
      }

   }

   /**
    * Hands the list's BindableQuery and parent entity to the SDOList hook; the default hook binds
    * nothing, so this class passes the query on unchanged.
    */
   protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
      if ("SDOList".equals(listName)) {
         this.bindListQuery_SDOList(query, parentEntity);
      } else {
         this.invalidList(listName);
      }

   }

   protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
      if ("SDOList".equals(listName)) {
         this.copyList_SDOList(originalOwner, newOwner, parentIdFields, listDef);
      } else {
         this.invalidList(listName);
      }

   }

   /**
    * The only dispatcher with a result. For SDOList it returns the copy from copyEntity_SDOList;
    * for any other name, if invalidList returns normally, the caller gets null, so callers cannot
    * assume a non-null copy.
    */
   protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
      if ("SDOList".equals(listName)) {
         return this.copyEntity_SDOList(original, newIdFields, newId, childDefinition);
      } else {
         this.invalidList(listName);
         return null;
      }
   }

   /**
    * Unlike the other dispatchers there is no SDOList branch: every list name, SDOList included,
    * goes straight to invalidList, and no afterSaveList_SDOList hook exists to override.
    */
   protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
      this.invalidList(listName);
   }

   /**
    * The list name is read from itemList.getName() instead of being passed in, so the item list
    * must already carry its name, e.g. "SDOList", when this is called.
    */
   protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
      String listName = itemList.getName();
      if ("SDOList".equals(listName)) {
         this.createList_SDOList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      } else {
         this.invalidList(listName);
      }

   }

   protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
      if ("SDOList".equals(listName)) {
         this.saveList_SDOList(sourceParentElement, sourceParentEntity, childElementDef, theList);
      } else {
         this.invalidList(listName);
      }

   }

   protected void afterPopulateList_SDOList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
   }

   /**
    * An override replaces this delegation entirely unless it calls super, since this default is
    * the only place that reaches privateCopyList for SDOList.
    */
   protected void copyList_SDOList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
      this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
   }

   protected void afterPopulateElement_SDOList(DataElement targetElement, BusinessEntity sourceEntity) {
   }

   protected void beforeChangeElement_SDOList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
   }

   protected void beforeAddElement_SDOList(DataElement sourceElement, DataTransferObject newDto) {
   }

   protected void afterChangeElement_SDOList(DataElement sourceElement, BusinessEntity targetEntity) {
   }

   protected void afterAddElement_SDOList(DataElement sourceElement, BusinessEntity targetEntity) {
   }

   /**
    * The cast to E is unchecked because of erasure: privateCopyEntity's result is taken to be the
    * same type as original, and a different type would only show up as a ClassCastException where
    * the caller uses it as E.
    */
   protected <E extends BusinessEntity> E copyEntity_SDOList(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
      return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);
   }

   protected void aboutToDeleteElement_SDOList(DataElement sourceElement, EntityId targetId) {
   }

   protected void bindListQuery_SDOList(BindableQuery query, BusinessEntity parentEntity) {
   }

   /**
    * This five-argument form is the one createList dispatches to; overriding it is how a subclass
    * fills itemList, and the default leaves the list untouched.
    */
   protected void createList_SDOList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
   }

   /**
    * Final and empty, and nothing in this class calls it, so it cannot be overridden and has no
    * effect; the five-argument overload above is the one that runs.
    */
   @Deprecated
   protected final void createList_SDOList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
   }

   protected void saveList_SDOList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
   }

   /**
    * Field-name constants: the top-level fields, the same three names again inside each SDOList
    * row, and SP_ID once more as a StringHeaderField for the header.
    */
   public interface STRUCTURE {
      StringField ADDRESS1 = new StringField("ADDRESS1");
      StringField ERROR_MSG = new StringField("ERROR_MSG");
      StringField SP_ID = new StringField("SP_ID");

      public interface list_SDOList {
         /**
          * Carries the same "SDOList" text every dispatcher compares against; renaming the list
          * means changing this constant and all those literals together, or dispatch falls through
          * to invalidList.
          */
         ServiceListConstant name = new ServiceListConstant("SDOList");
         StringField ADDRESS1 = new StringField("ADDRESS1");
         StringField ERROR_MSG = new StringField("ERROR_MSG");
         StringField SP_ID = new StringField("SP_ID");
      }

      public interface HEADER {
         StringHeaderField SP_ID = new StringHeaderField("SP_ID");
      }
   }

   /**
    * Declares no default values for any field.
    */
   public interface DEFAULTS {
   }
}
