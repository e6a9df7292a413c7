/*
 * Base class for the service above that routes each list callback from QueryPageMaintenance by
 * list name. Every dispatcher accepts only "accountList" and sends any other name to invalidList;
 * afterSaveList calls invalidList for every name. Most accountList hooks are empty non-final
 * methods that a subclass may override. The copy hooks instead delegate to the framework's private
 * copy helpers. STRUCTURE holds the header, root and list field constants that read uses to get
 * the input and build the response.
 */
package com.norritec.cm.domain.interfaces;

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

abstract class CmGetAccountFromMobileNumberAlgoService_Gen extends QueryPageMaintenance {
   /**
    * The final dispatchers below all follow the same pattern: they compare the list name with
    * "accountList" and forward their remaining arguments to the matching hook.
    */
   protected final void afterPopulateElement( DataElement targetElement,
      String listName,
      BusinessEntity sourceEntity
   ) {
      if ( "accountList".equals( listName )) {
         afterPopulateElement_accountList( targetElement,  sourceEntity );
      } else {
         invalidList( listName );
      }
   }
   
   protected final void beforeChangeElement( DataElement element,
      String listName,
      DataTransferObject sourceDto,
      BusinessEntity originalEntity
   ) {
      if ( "accountList".equals( listName )) {
         beforeChangeElement_accountList( element,  sourceDto,  originalEntity );
      } else {
         invalidList( listName );
      }
   }
   
   protected final void beforeAddElement( DataElement sourceElement,
      String listName,
      DataTransferObject newDto
   ) {
      if ( "accountList".equals( listName )) {
         beforeAddElement_accountList( sourceElement,  newDto );
      } else {
         invalidList( listName );
      }
   }
   
   protected final void afterChangeElement( DataElement element,
      String listName,
      BusinessEntity entity
   ) {
      if ( "accountList".equals( listName )) {
         afterChangeElement_accountList( element,  entity );
      } else {
         invalidList( listName );
      }
   }
   
   protected final void afterAddElement( DataElement sourceElement,
      String listName,
      BusinessEntity targetEntity
   ) {
      if ( "accountList".equals( listName )) {
         afterAddElement_accountList( sourceElement,  targetEntity );
      } else {
         invalidList( listName );
      }
   }
   
   protected final void aboutToDeleteElement( DataElement sourceElement,
      String listName,
      EntityId targetId
   ) {
      if ( "accountList".equals( listName )) {
         aboutToDeleteElement_accountList( sourceElement,  targetId );
      } else {
         invalidList( listName );
      }
   }
   
   protected final void afterPopulateList( String listName,
      ItemList<DataElement> targetList,
      SimpleEntityList sourceList,
      BusinessEntity sourceListParent
   ) {
      if ( "accountList".equals( listName )) {
         afterPopulateList_accountList( targetList,  sourceList,  sourceListParent );
      } else {
         invalidList( listName );
      }
   }
   
   protected final void bindListQuery( String listName,
      BindableQuery query,
      BusinessEntity parentEntity
   ) {
      if ( "accountList".equals( listName )) {
         bindListQuery_accountList( query,  parentEntity );
      } else {
         invalidList( listName );
      }
   }
   
   protected final void copyList( BusinessEntity originalOwner,
      BusinessEntity newOwner,
      Map<String,Object>parentIdFields,
      ListDefinition listDef,
      String listName
   ) {
      if ( "accountList".equals( listName )) {
         copyList_accountList( originalOwner,  newOwner,  parentIdFields,  listDef );
      } else {
         invalidList( listName );
      }
   }
   
   protected final <E extends BusinessEntity> E copyEntity( E original,
      Map<String,Object>newIdFields,
      EntityId<E> newId,
      DataElementDefinition childDefinition,
      String listName
   ) {
      // For any other list name, null is returned if invalidList returns normally.
      if ( "accountList".equals( listName )) {
         return copyEntity_accountList( original,  newIdFields,  newId,  childDefinition );
      } else {
         invalidList( listName );
         return null;
      }
   }
   
   protected final void afterSaveList( String listName,
      ItemList<DataElement> sourceList,
      SimpleEntityList entityList,
      BusinessEntity parentEntity
   ) {
      // Has no accountList branch, so every name, including accountList, goes to invalidList.
      invalidList( listName );
   }
   
   protected final void createList( ItemList<DataElement> itemList,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef,
      ListLastInfo lastInfo
   ) {
      // The list name is read from the item list itself, since this callback takes no separate
      // name parameter.
      String listName = itemList.getName();
      if ( "accountList".equals( listName )) {
         createList_accountList( itemList,  sourceParentElement,  sourceParentEntity,  elementDef,  lastInfo );
      } else {
         invalidList( listName );
      }
   }
   
   protected final void saveList( String listName,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef,
      ItemList<DataElement> theList
   ) {
      if ( "accountList".equals( listName )) {
         saveList_accountList( sourceParentElement,  sourceParentEntity,  childElementDef,  theList );
      } else {
         invalidList( listName );
      }
   }
   
   protected void afterPopulateList_accountList( ItemList<DataElement> targetList,
      SimpleEntityList sourceList,
      BusinessEntity sourceListParent
   ) {
      // default implementation does nothing
   }
   
   protected void copyList_accountList( BusinessEntity originalOwner,
      BusinessEntity newOwner,
      Map<String,Object>parentIdFields,
      ListDefinition listDef
   ) {
      // By default the copy is delegated to the framework's privateCopyList.
      privateCopyList( originalOwner,  newOwner,  parentIdFields,  listDef );
   }
   
   protected void afterPopulateElement_accountList( DataElement targetElement,
      BusinessEntity sourceEntity
   ) {
      // default implementation does nothing
   }
   
   protected void beforeChangeElement_accountList( DataElement sourceElement,
      DataTransferObject changedDto,
      BusinessEntity originalEntity
   ) {
      // default implementation does nothing
   }
   
   protected void beforeAddElement_accountList( DataElement sourceElement,
      DataTransferObject newDto
   ) {
      // default implementation does nothing
   }
   
   protected void afterChangeElement_accountList( DataElement sourceElement,
      BusinessEntity targetEntity
   ) {
      // default implementation does nothing
   }
   
   protected void afterAddElement_accountList( DataElement sourceElement,
      BusinessEntity targetEntity
   ) {
      // default implementation does nothing
   }
   
   protected <E extends BusinessEntity> E copyEntity_accountList( E original,
      Map<String,Object>newIdFields,
      EntityId<E> newId,
      DataElementDefinition childDefinition
   ) {
      // The unchecked cast relies on privateCopyEntity returning an entity of the same type as
      // original.
      return (E) privateCopyEntity( original,  newIdFields,  newId,  childDefinition );
   }
   
   protected void aboutToDeleteElement_accountList( DataElement sourceElement,
      EntityId targetId
   ) {
      // default implementation does nothing
   }
   
   protected void bindListQuery_accountList( BindableQuery query,
      BusinessEntity parentEntity
   ) {
      // default implementation does nothing
   }
   
   /**
    * This five-argument overload is the one the createList dispatcher calls, so this is the one to
    * override.
    */
   protected void createList_accountList( ItemList<DataElement> itemList,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef,
      ListLastInfo lastInfo
   ) {
      // default implementation does nothing
   }
   
   /**
    * This four-argument overload is final and is never called by the dispatchers shown, so it
    * cannot be overridden or used as a hook.
    */
   @Deprecated
   protected final void createList_accountList( ItemList<DataElement> itemList,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef
   ) {
      // default implementation does nothing
   }
   
   protected void saveList_accountList( DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef,
      ItemList<DataElement> theList
   ) {
      // default implementation does nothing
   }
   
   /**
    * Declares no default values.
    */
   public static interface DEFAULTS {
   }
   
   public static interface STRUCTURE {
      public static interface HEADER {
         /**
          * Holds the mobile number that read takes from the input header and trims before
          * validating.
          */
         public static final StringHeaderField MOB_NUM = new StringHeaderField( "MOB_NUM" );
      }
      
      /**
       * Carries the message for failed input or for a search with no matches.
       */
      public static final StringField DESCR = new StringField( "DESCR" );
      
      /**
       * read sets F for rejected input and S both when accounts are found and when none are.
       */
      public static final StringField STATUS_FLG = new StringField( "STATUS_FLG" );
      
      public static interface list_accountList {
         /**
          * Must match the "accountList" literal that each dispatcher compares against.
          */
         public static final ServiceListConstant name = new ServiceListConstant( "accountList" );
         
         /**
          * One row is added for each kept account id.
          */
         public static final StringField ACCT_ID = new StringField( "ACCT_ID" );
         
         /**
          * Holds the comma-separated address built from the person, the mailing premise or the
          * override.
          */
         public static final StringField ADDRESS = new StringField( "ADDRESS" );
         
         /**
          * Holds the id value of the account's division.
          */
         public static final StringField DISCOM = new StringField( "DISCOM" );
         
         /**
          * Holds the main customer's name from the sequence 1 name row.
          */
         public static final StringField ENTITY_NAME = new StringField( "ENTITY_NAME" );
      }
   }
}
