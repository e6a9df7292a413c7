/*
 * Routes every list-level callback of the QueryPageMaintenance base to a per-list method for the
 * one list it knows, METER_DTLS, and passes any other list name to invalidList. Each dispatcher is
 * final and tests the name the same way, so the routing stays fixed while subclasses override only
 * the _METER_DTLS methods. Those methods are empty by default. The exceptions are
 * copyList_METER_DTLS and copyEntity_METER_DTLS, which delegate to privateCopyList and
 * privateCopyEntity. STRUCTURE holds the field constants for one METER_DTLS row and the ACCT_ID
 * header.
 */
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
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

// common code generated abstract superclass

abstract class CmFetchAssessedUnitData_Gen extends QueryPageMaintenance {

  // List definition interfaces
  public interface STRUCTURE {

    /**
     * Field constants for one row of the METER_DTLS list; name carries the same literal that every
     * dispatcher below compares listName against.
     */
    public interface list_METER_DTLS {
      public static final ServiceListConstant name =
        new ServiceListConstant ( "METER_DTLS" );

      /**
       * FULL_SCALE is the only numeric field of the row and is a BigDecimalField; MTR_BDG_NBR,
       * REG_ID, TOU_CD and UOM_CD are all StringField.
       */
      public static final BigDecimalField FULL_SCALE =
        new BigDecimalField( "FULL_SCALE" );

      public static final StringField MTR_BDG_NBR =
        new StringField( "MTR_BDG_NBR" );

      public static final StringField REG_ID =
        new StringField( "REG_ID" );

      public static final StringField TOU_CD =
        new StringField( "TOU_CD" );

      public static final StringField UOM_CD =
        new StringField( "UOM_CD" );

    }

    /**
     * Header fields are kept apart from the row fields; ACCT_ID is the only one and is typed
     * StringHeaderField, not StringField.
     */
    public interface HEADER {
      public static final StringHeaderField ACCT_ID =
        new StringHeaderField( "ACCT_ID" );

    }

  }

  // List-specific population hook
  protected final void afterPopulateElement ( DataElement targetElement,
    String listName, BusinessEntity sourceEntity ) {

    // The literal is on the left of equals, so a null listName gives false and goes to the else
    // branch instead of throwing.
    if ( "METER_DTLS".equals(listName) ) {
      afterPopulateElement_METER_DTLS(targetElement, sourceEntity);
    }
    else {
      // Any name other than METER_DTLS, null included, goes to invalidList, the same handling used
      // by every dispatcher in this class.
      invalidList( listName );
    }
  }

  // List-specific pre-change hook
  protected final void beforeChangeElement ( DataElement element,
    String listName, DataTransferObject sourceDto,
    BusinessEntity originalEntity ) {

    // The override receives both sourceDto and originalEntity, so it sees the incoming values next
    // to the stored entity before the change.
    if ( "METER_DTLS".equals(listName) ) {
      beforeChangeElement_METER_DTLS( element, sourceDto,
        originalEntity );
    }
    else {
      invalidList( listName );
    }
  }

  // List-specific pre-add hook
  protected final void beforeAddElement ( DataElement sourceElement,
    String listName, DataTransferObject newDto ) {

    // No entity is passed at this hook, only the element and the new DTO, unlike afterAddElement
    // which receives targetEntity.
    if ( "METER_DTLS".equals(listName) ) {
      beforeAddElement_METER_DTLS(sourceElement, newDto);
   }
    else {
      invalidList( listName );
    }
  }

  // List-specific post-change hook
  protected final void afterChangeElement ( DataElement element,
    String listName, BusinessEntity entity ) {

    // Post-change handling gets the element and the changed entity; the default
    // afterChangeElement_METER_DTLS does nothing.
    if ( "METER_DTLS".equals(listName) ) {
      afterChangeElement_METER_DTLS(element, entity);
    }
    else {
      invalidList( listName );
    }
  }

  // List-specific post-add hook
  protected final void afterAddElement ( DataElement sourceElement,
    String listName, BusinessEntity targetEntity ) { 
   
    // Post-add handling gets the element and the new entity; the default
    // afterAddElement_METER_DTLS does nothing.
    if ( "METER_DTLS".equals(listName) ) {
      afterAddElement_METER_DTLS(sourceElement, targetEntity);
    }
    else {
      invalidList( listName );
    }
  }

  // List-specific last-minute pre-delete hook
  protected final void aboutToDeleteElement ( DataElement sourceElement,
    String listName, EntityId targetId ) {
  
    // Only the EntityId of the row being deleted is passed, not the entity itself.
    if ( "METER_DTLS".equals(listName) ) {
      aboutToDeleteElement_METER_DTLS(sourceElement, targetId);
    }
    else {
      invalidList( listName );
    }
  }

  // List-specific hook
  protected final void afterPopulateList ( String listName,
    ItemList<DataElement> targetList, SimpleEntityList sourceList,
    BusinessEntity sourceListParent ) {

    // The override gets the filled target list, the source entity list and the parent entity
    // together, so it can work across the whole list at once.
    if ( "METER_DTLS".equals(listName) ) {
      afterPopulateList_METER_DTLS(targetList, sourceList,
        sourceListParent);
    }
    else {
      invalidList( listName );
    }
  }

  // List-specific query binding hook
  protected final void bindListQuery ( String listName,
    BindableQuery query, BusinessEntity parentEntity ) {

    // The default bindListQuery_METER_DTLS binds nothing to query, so any parameters a list query
    // needs must be bound in an override.
    if ( "METER_DTLS".equals(listName) ) {
      bindListQuery_METER_DTLS(query, parentEntity);
    }
    else {
      invalidList( listName );
    }
  }

  // List-specific copy hook
  protected final void copyList ( BusinessEntity originalOwner,
    BusinessEntity newOwner, Map<String,Object> parentIdFields,
    ListDefinition listDef, String listName ) {

    // parentIdFields and listDef are passed on unchanged; by default this ends in privateCopyList.
    if ( "METER_DTLS".equals(listName) ) {
      copyList_METER_DTLS(originalOwner, newOwner, parentIdFields,
        listDef);
    }
    else {
      invalidList( listName );
    }
  }

  // Default child entity copy hook
  protected final <E extends BusinessEntity> E copyEntity (
    E original, Map<String,Object> newIdFields,
    EntityId<E> newId, DataElementDefinition childDefinition, String listName ) {

    if ( "METER_DTLS".equals(listName) ) {
      return copyEntity_METER_DTLS(original, newIdFields, newId,
        childDefinition);
    }
    else {
      // For an unknown list the method still has to return an E, so null follows invalidList; a
      // caller gets null whenever invalidList returns normally.
      invalidList( listName );
      return null;
    }
  }

  // List-specific post-save hook
  protected final void afterSaveList ( String listName,
    ItemList<DataElement> sourceList, SimpleEntityList entityList,
    BusinessEntity parentEntity ) {

    // METER_DTLS has no post-save hook, so nothing is done for it; any other list name goes to
    // invalidList.
    if ( !"METER_DTLS".equals(listName) ) {
      invalidList( listName );
    }
  }

  // List-specific creation hook
  protected final void createList ( ItemList<DataElement> itemList,
    DataElement sourceParentElement, BusinessEntity sourceParentEntity,
    DataElementDefinition elementDef, ListLastInfo lastInfo ) {

    // Unlike the other dispatchers, createList takes the list name from itemList itself instead of
    // from a parameter.
    String listName = itemList.getName();

    if ( "METER_DTLS".equals(listName) ) {
      // lastInfo is forwarded, so this call reaches the five-argument createList_METER_DTLS.
      createList_METER_DTLS(itemList, sourceParentElement,
        sourceParentEntity, elementDef, lastInfo);
    }
    else {
      invalidList( listName );
    }
  }

  /**
   * Routes saving of a list by name; the default saveList_METER_DTLS has an empty body, so nothing
   * is saved for METER_DTLS unless it is overridden.
   */
  protected final void saveList ( String listName,
    DataElement sourceParentElement, BusinessEntity sourceParentEntity,
    DataElementDefinition childElementDef, ItemList<DataElement> theList ) {

    if ( "METER_DTLS".equals(listName) ) {
      saveList_METER_DTLS(sourceParentElement, sourceParentEntity,
        childElementDef, theList);
    }
    else {
      invalidList( listName );
    }
  }

  // Default list population hook
  protected  void afterPopulateList_METER_DTLS(
    ItemList<DataElement> targetList, SimpleEntityList sourceList,
    BusinessEntity sourceListParent ) {

  }

  // Default list copy hook
  protected  void copyList_METER_DTLS (
    BusinessEntity originalOwner, BusinessEntity newOwner,
    Map<String,Object> parentIdFields, ListDefinition listDef ) {

    // An override that does not call super replaces this default copy of the METER_DTLS rows
    // entirely.
    privateCopyList( originalOwner, newOwner, parentIdFields,
      listDef );
  }

  // List-specific population hook
  protected  void afterPopulateElement_METER_DTLS (
    DataElement targetElement,
    BusinessEntity sourceEntity ) {

  }

  // List-specific change hook
  protected  void beforeChangeElement_METER_DTLS (
    DataElement sourceElement,
    DataTransferObject changedDto,
    BusinessEntity originalEntity ) {

  }

  // List-specific add hook
  protected  void beforeAddElement_METER_DTLS (
    DataElement sourceElement,
    DataTransferObject newDto ) {

  }

  // List-specific post-change hook
  protected  void afterChangeElement_METER_DTLS (
    DataElement sourceElement,
    BusinessEntity targetEntity ) {

  }

  // List-specific post-add hook
  protected  void afterAddElement_METER_DTLS (
    DataElement sourceElement,
    BusinessEntity targetEntity ) {
 
  }

  // Default child entity copy hook
  protected   <E extends BusinessEntity> E copyEntity_METER_DTLS (
    E original,
    Map<String,Object> newIdFields,
    EntityId<E> newId,
    DataElementDefinition childDefinition ) {

    // The generic type E is kept through the call, so the copy comes back typed like original.
    return privateCopyEntity( original, newIdFields, newId, childDefinition );
  }

  // List-specific last-minute pre-delete hook
  protected  void aboutToDeleteElement_METER_DTLS (
    DataElement sourceElement,
    EntityId targetId ) {

  }

  // List-specific query binding hook
  protected  void bindListQuery_METER_DTLS (
    BindableQuery query,
    BusinessEntity parentEntity ) {

  }

  // list-specific creation hook
  protected  void createList_METER_DTLS (
    ItemList<DataElement> itemList,
    DataElement sourceParentElement,
    BusinessEntity sourceParentEntity,
    DataElementDefinition elementDef,
    ListLastInfo lastInfo ) {

  }

  // List-specific creation hook, deprecated signature
  @Deprecated
  protected final void createList_METER_DTLS (
    ItemList<DataElement> itemList,
    DataElement sourceParentElement,
    BusinessEntity sourceParentEntity,
    DataElementDefinition elementDef ) {

  }

  // List-specific save hook
  protected  void saveList_METER_DTLS (
    DataElement sourceParentElement,
    BusinessEntity sourceParentEntity,
    DataElementDefinition childElementDef,
    ItemList<DataElement> theList ) {

  }

  /**
   * DEFAULTS declares no constants.
   */
  public interface DEFAULTS {
  }
}
