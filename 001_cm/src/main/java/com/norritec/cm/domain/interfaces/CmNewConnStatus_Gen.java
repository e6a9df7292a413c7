/*
 * Routes each list-level page maintenance callback for a query page that has one child list,
 * logDetails, to a hook for that list, and declares the field constants the page reads and writes.
 * Every final override compares the incoming list name with the literal "logDetails". On a match
 * it forwards its other arguments to the matching _logDetails method and returns. Any other name
 * goes to invalidList. The hooks do nothing by default except the two copy hooks, which call
 * privateCopyList and privateCopyEntity, so a subclass changes behaviour only by overriding the
 * _logDetails methods.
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
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * 
 * This class is generated and should not be edited. See documentation on EntityMaintenance / QueryPageMaintenance /
 * FilePageMaintenance for details on how to extend classes. To extend:
 * 
 * Create a new java file called CmNewConnStatus.java which inherits from this class. Add a getInstance
 * method to look as follows:
 * <PRE>
 * public static CmNewConnStatus getInstance( ) {
 * 	return (CmNewConnStatus) Factory.getObject( CmNewConnStatus.class );
 * }
 * </PRE>
 */
@SuppressWarnings({"serial", "unused"})
abstract class CmNewConnStatus_Gen extends QueryPageMaintenance {
  // Declares no constants, so this page gives no field a default value here.
  public interface DEFAULTS {
  }

  // Each constant wraps an element name as a string, so the string, not the Java name, identifies
  // the element. COMMENTS and START_DT sit at the top level, HEADER holds the header key, and
  // list_logDetails holds the child list's name and row fields.
  public interface STRUCTURE {
    public static final  StringField COMMENTS = new StringField("COMMENTS");

    public static final  DateField START_DT = new DateField("START_DT");

    /**
     * ENRL_ID is the only header field this page declares.
     */
    public interface HEADER {
      public static final  StringHeaderField ENRL_ID = new StringHeaderField("ENRL_ID");

    }

    /**
     * The value of name must stay equal to the "logDetails" literal that each dispatch method
     * tests. If the two differ, every callback for the list falls through to invalidList.
     */
    public interface list_logDetails {
      public static final  ServiceListConstant name = new ServiceListConstant("logDetails");

      public static final  StringField LOG_DETAILS = new StringField("LOG_DETAILS");

      public static final  DateTimeField LOG_DTTM = new DateTimeField("LOG_DTTM");

      public static final  StringField LOG_USER = new StringField("LOG_USER");

    }
  }

  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // Calling equals on the literal keeps a null listName from throwing; null simply fails the
    // match and reaches invalidList.
    if ("logDetails".equals(listName)) {
      afterPopulateElement_logDetails(targetElement, sourceEntity);
      return;
    }

    // The page declares no other list, so any name other than logDetails is passed to invalidList.
    invalidList(listName);
  }

  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
      BusinessEntity originalEntity) {
    if ("logDetails".equals(listName)) {
      // The list name is dropped when forwarding, because the hook already belongs to one list.
      beforeChangeElement_logDetails(element, sourceDto, originalEntity);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    // Forwards the row element and the DTO built for the new row to the logDetails hook, which is
    // empty unless a subclass overrides it.
    if ("logDetails".equals(listName)) {
      beforeAddElement_logDetails(sourceElement, newDto);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("logDetails".equals(listName)) {
      afterChangeElement_logDetails(element, entity);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("logDetails".equals(listName)) {
      afterAddElement_logDetails(sourceElement, targetEntity);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    // The id of the entity about to be deleted is forwarded unchanged. The default hook does
    // nothing with it.
    if ("logDetails".equals(listName)) {
      aboutToDeleteElement_logDetails(sourceElement, targetId);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("logDetails".equals(listName)) {
      afterPopulateList_logDetails(targetList, sourceList, sourceListParent);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    // The default bindListQuery_logDetails is empty, so no extra values are bound to the list
    // query unless a subclass overrides it.
    if ("logDetails".equals(listName)) {
      bindListQuery_logDetails(query, parentEntity);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    // The list definition and parent id fields reach copyList_logDetails, whose default hands them
    // to privateCopyList.
    if ("logDetails".equals(listName)) {
      copyList_logDetails(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName) {
    if ("logDetails".equals(listName)) {
      // Returns the hook's copy for logDetails. For any other name invalidList runs first, and
      // null is returned only if invalidList comes back without throwing.
      return copyEntity_logDetails(original, newIdFields, newId, childDefinition);
    }

    invalidList(listName);
    return null;
  }

  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    // Unlike the other callbacks, this one has no logDetails branch, so every call, including one
    // for logDetails, reaches invalidList.
    invalidList(listName);
  }

  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // This callback takes no separate name argument, so the list name is read from the item list
    // itself.
    String listName = itemList.getName();

    if ("logDetails".equals(listName)) {
      // Dispatch goes to the five-argument hook; the deprecated four-argument overload is not
      // called from here.
      createList_logDetails(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("logDetails".equals(listName)) {
      // Forwards the parent element, parent entity, child definition and item list to
      // saveList_logDetails.
      saveList_logDetails(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }

    invalidList(listName);
  }

  // Empty by default; afterPopulateList forwards here for logDetails.
  protected void afterPopulateList_logDetails(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  protected void copyList_logDetails(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    // The default copy passes the same arguments to privateCopyList. An override that does not
    // call it replaces this default copying entirely.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_logDetails(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_logDetails(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_logDetails(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_logDetails(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_logDetails(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected <E extends BusinessEntity> E copyEntity_logDetails(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {
    // Casts the result of privateCopyEntity to the caller's entity type E.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_logDetails(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_logDetails(BindableQuery query, BusinessEntity parentEntity) {
  }

  // Empty by default, so createList does nothing list-specific for logDetails unless a subclass
  // overrides this.
  protected void createList_logDetails(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Deprecated methods. Should not use or maintain.
   */
  @Deprecated
  protected final void createList_logDetails(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  // Empty by default; saveList forwards here for logDetails, so nothing list-specific happens on
  // save without an override.
  protected void saveList_logDetails(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }
}
