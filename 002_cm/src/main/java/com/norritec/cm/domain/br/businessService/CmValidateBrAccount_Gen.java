/*
 * Defines the constants for a page service with an ACCT_ID header and one list, ACCT_ID_LIST,
 * whose rows hold ACCT_ID and ENTITY_NAME. It routes the list callbacks of QueryPageMaintenance to
 * hooks for that list. Each dispatcher except afterSaveList compares the list name with
 * "ACCT_ID_LIST", calls the matching _ACCT_ID_LIST hook on a match, and passes any other name to
 * invalidList. Because the dispatchers are final, a subclass changes behaviour only by overriding
 * the hooks. The hooks do nothing by default, except the two copy hooks, which delegate to
 * privateCopyList and privateCopyEntity.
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
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmValidateBrAccount_Gen extends QueryPageMaintenance {
   public interface DEFAULTS
   {
   }
   
   public interface STRUCTURE {
      //by convention, fields  go first. In alphabetical order, if any, and then headerFields.
      //service fields direct children of this script go next. 
      
      public interface HEADER {
         public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
      }//end HEADER 
      //by convention, inner structures come in alphabetical order, after headers 

      public interface list_ACCT_ID_LIST
      {
         /**
          * Its string equals the literal that every dispatcher below compares with, so renaming
          * the list means changing both.
          */
         public static final ServiceListConstant name = new ServiceListConstant("ACCT_ID_LIST");
         public static final StringField ACCT_ID = new StringField("ACCT_ID");
         public static final StringField ENTITY_NAME = new StringField("ENTITY_NAME");
  
      }//interface list_ACCT_ID_LIST

   }//interface STRUCTURE
   
   protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity)
   {
      // Calling equals on the constant string, not on listName, means a null listName reaches
      // invalidList instead of throwing NullPointerException.
      if ("ACCT_ID_LIST".equals(listName)) {
         afterPopulateElement_ACCT_ID_LIST(targetElement, sourceEntity);
      }
      else {
         invalidList(listName);
      }
   }//end afterPopulateElement
   
   protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity)
   {
      // Forwards element, DTO and original entity in the same order; the hook names the first two
      // sourceElement and changedDto.
      if ("ACCT_ID_LIST".equals(listName)) {
         beforeChangeElement_ACCT_ID_LIST(element, sourceDto, originalEntity);
      }
      else {
         invalidList(listName);
      }
   }//end beforeChangeElement
   
   protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto)
   {
      if ("ACCT_ID_LIST".equals(listName)) {
         // The hook receives the incoming element and the new DTO; the list name itself is not
         // forwarded, since the hook already implies it.
         beforeAddElement_ACCT_ID_LIST(sourceElement, newDto);
      }
      else {
         invalidList(listName);
      }
   }//end beforeAddElement
   
   protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity)
   {
      if ("ACCT_ID_LIST".equals(listName)) {
         afterChangeElement_ACCT_ID_LIST(element, entity);
      }
      else {
         invalidList(listName);
      }
   }//end afterChangeElement

   protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity)
   {
      if ("ACCT_ID_LIST".equals(listName)) {
         // For the add path the hook gets the element and its target entity, mirroring
         // afterChangeElement.
         afterAddElement_ACCT_ID_LIST(sourceElement, targetEntity);
      }
      else {
         invalidList(listName);
      }
   }//end afterAddElement
   
   
   protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId)
   {
      if ("ACCT_ID_LIST".equals(listName)) {
         aboutToDeleteElement_ACCT_ID_LIST(sourceElement, targetId);
      }
      else {
         invalidList(listName);
      }
   }//end aboutToDeleteElement

   protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
   {
      if ("ACCT_ID_LIST".equals(listName)) {
         // The hook receives the target item list, the source entity list and their parent; the
         // list name is dropped.
         afterPopulateList_ACCT_ID_LIST(targetList, sourceList, sourceListParent);
      }
      else {
         invalidList(listName);
      }
   }//end afterPopulateList
   
   protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity)
   {
      if ("ACCT_ID_LIST".equals(listName)) {
         // The default bindListQuery_ACCT_ID_LIST binds nothing, so any query parameters for this
         // list have to be bound in an override.
         bindListQuery_ACCT_ID_LIST(query, parentEntity);
      }
      else {
         invalidList(listName);
      }
   }//end bindListQuery
   

   protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, 
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName)
   {
      if ("ACCT_ID_LIST".equals(listName)) {
         copyList_ACCT_ID_LIST(originalOwner, newOwner, parentIdFields,listDef);
      }
      else {
         invalidList(listName);
      }
   }//end copyList
   

   
   /**
    * Generic over the entity type, so the copy returned by the hook keeps the caller's type E
    * without a cast.
    */
   protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName)
   {
     // Stays null when the name does not match, so the caller gets null back if invalidList
     // returns normally.
     E returnValue = null;
      if ("ACCT_ID_LIST".equals(listName)) {
        returnValue = copyEntity_ACCT_ID_LIST(original, newIdFields, newId,childDefinition);
      }
      else {
         invalidList(listName);
      }
      return returnValue;
   }//end copyEntity

   /**
    * Has no ACCT_ID_LIST branch: every list name, ACCT_ID_LIST included, is passed to invalidList.
    */
   protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity)
   {
      invalidList(listName);
   }//end afterSaveList
   
   protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, 
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, 
      ListLastInfo lastInfo)
   {
      // Unlike the other dispatchers, this one reads the list name from the item list instead of
      // taking it as a parameter.
      String listName = itemList.getName();
      if ("ACCT_ID_LIST".equals(listName)) {
         createList_ACCT_ID_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      }
      else {
         invalidList(listName);
      }
   }//end createList

  
   protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
      DataElementDefinition childElementDef, ItemList<DataElement> theList)
   {
      if ("ACCT_ID_LIST".equals(listName)) {
         saveList_ACCT_ID_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
      }
      else {
         invalidList(listName);
      }
   }//end saveList

   /**
    * Empty by default, so populated rows are left exactly as they were built.
    */
   protected void afterPopulateList_ACCT_ID_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
   {
      
   }
   
   /**
    * An override that does not call privateCopyList copies no children unless it does the copying
    * itself.
    */
   protected void copyList_ACCT_ID_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, 
         Map<String, Object> parentIdFields, ListDefinition listDef)
   {
      
      //Default implementation, copies the entire list "as is", maintaining the parent/child associations.
      //  This behavior can be overridden if needed (for instance to exclude or add children).
      privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
      
   }
   
   protected void afterPopulateElement_ACCT_ID_LIST(DataElement targetElement, BusinessEntity sourceEntity)
   {
      
   }
   
   protected void beforeChangeElement_ACCT_ID_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
   {
   }
   
   protected void beforeAddElement_ACCT_ID_LIST(DataElement sourceElement, DataTransferObject newDto)
   {
   }   
   
   protected void afterChangeElement_ACCT_ID_LIST(DataElement sourceElement, BusinessEntity targetEntity)
   {
      
   }
   
   protected void afterAddElement_ACCT_ID_LIST(DataElement sourceElement, BusinessEntity targetEntity)
   {
      
   }
   
   protected <E extends BusinessEntity> E copyEntity_ACCT_ID_LIST(E original, Map<String, Object> newIdFields, EntityId<E> newId,
         DataElementDefinition childDefinition)
      {
         // Delegates to privateCopyEntity with every argument unchanged.
         return privateCopyEntity(original, newIdFields, newId, childDefinition);
      }
   
   
   /**
    * Receives only the id of the row's entity, not the entity itself.
    */
   protected void aboutToDeleteElement_ACCT_ID_LIST(DataElement sourceElement, EntityId targetId)
   {
      
   }
   
   protected void bindListQuery_ACCT_ID_LIST(BindableQuery query, BusinessEntity parentEntity)
   {
      
   }
   
   /**
    * This five-argument form is the one to override; createList calls it with the ListLastInfo it
    * received.
    */
   protected void createList_ACCT_ID_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, 
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
   {
   }
   
   /**
    * Final and empty; createList calls the five-argument form, so logic placed here would not run
    * from that path.
    */
   @Deprecated //Cannot be overridden now that the lastInfo parameter has been added...  Use above method 
   protected final void createList_ACCT_ID_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, 
         BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
   {
      
   }
   
   protected void saveList_ACCT_ID_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
      DataElementDefinition childElementDef, ItemList<DataElement> theList)
   {
   }
}
