/*
 * Routes each list-maintenance callback from the QueryPageMaintenance base to a per-list hook
 * method. The only list name accepted is "Postdisconnection"; any other name is passed to
 * invalidList. The hooks are non-final and mostly empty, so a subclass overrides only the stages
 * it needs. Copying defaults to the base class's privateCopyList and privateCopyEntity. STRUCTURE
 * names the header field and the list with its two string fields, ACCT_ID and CASE_ID.
 */
package com.norritec.cm.domain.billing.businessService;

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

//business service param
abstract class CMPOST_SDISCNT_Gen extends QueryPageMaintenance {
  /**
   * Runs after an element has been filled from its source entity, and hands both to the list's
   * hook.
   */
  protected final void afterPopulateElement(final DataElement targetElement, final String listName, final BusinessEntity sourceEntity) {

    // The literal must match the name given to STRUCTURE.list_Postdisconnection.name. If one is
    // renamed without the other, every call falls through to invalidList. Because equals is called
    // on the literal, a null listName takes the else branch instead of throwing.
    if( "Postdisconnection".equals(listName)) {
      afterPopulateElement_Postdisconnection(targetElement, sourceEntity);

    } else {
      invalidList(listName);
    }

  }

  /**
   * Passes the incoming DTO and the entity as it stood before the change, so the hook can compare
   * or adjust values before they are applied.
   */
  protected final void beforeChangeElement(final DataElement element, final String listName, final DataTransferObject sourceDto, final BusinessEntity originalEntity) {

    if( "Postdisconnection".equals(listName)) {
      beforeChangeElement_Postdisconnection(element, sourceDto, originalEntity);

    } else {
      invalidList(listName);
    }

  }

  /**
   * Called before a new entity is created from the element, while the new DTO can still be
   * changed.
   */
  protected final void beforeAddElement(final DataElement sourceElement, final String listName, final DataTransferObject newDto) {

    if( "Postdisconnection".equals(listName)) {
      beforeAddElement_Postdisconnection(sourceElement, newDto);

    } else {
      invalidList(listName);
    }

  }

  /**
   * Runs after the changed element has been written to its entity.
   */
  protected final void afterChangeElement(final DataElement element, final String listName, final BusinessEntity entity) {

    if( "Postdisconnection".equals(listName)) {
      afterChangeElement_Postdisconnection(element, entity);

    } else {
      invalidList(listName);
    }

  }

  /**
   * Runs after a new entity has been created from the element.
   */
  protected final void afterAddElement(final DataElement sourceElement, final String listName, final BusinessEntity targetEntity) {

    if( "Postdisconnection".equals(listName)) {
      afterAddElement_Postdisconnection(sourceElement, targetEntity);

    } else {
      invalidList(listName);
    }

  }

  /**
   * Only the target id is available here, not a loaded entity.
   */
  protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName, final EntityId targetId) {

    if( "Postdisconnection".equals(listName)) {
      aboutToDeleteElement_Postdisconnection(sourceElement, targetId);

    } else {
      invalidList(listName);
    }

  }

  /**
   * Runs once per list after all its elements are filled, with the parent entity the list belongs
   * to.
   */
  protected final void afterPopulateList(final String listName, final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {

    if( "Postdisconnection".equals(listName)) {
      afterPopulateList_Postdisconnection(targetList, sourceList, sourceListParent);

    } else {
      invalidList(listName);
    }

  }

  /**
   * Lets the hook bind query parameters from the parent entity before the list query runs.
   */
  protected final void bindListQuery(final String listName, final BindableQuery query, final BusinessEntity parentEntity) {

    if( "Postdisconnection".equals(listName)) {
      bindListQuery_Postdisconnection(query, parentEntity);

    } else {
      invalidList(listName);
    }

  }

  /**
   * The list name is dropped when forwarding, because each hook already serves a single list.
   */
  protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String, Object> parentIdFields, final ListDefinition listDef, final String listName) {

    if( "Postdisconnection".equals(listName)) {
      copyList_Postdisconnection(originalOwner, newOwner, parentIdFields, listDef);

    } else {
      invalidList(listName);
    }

  }

  protected final <E extends BusinessEntity> E copyEntity(final E original, final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition, final String listName) {

    if( "Postdisconnection".equals(listName)) {
      return copyEntity_Postdisconnection(original, newIdFields, newId, childDefinition);

    } else {
      invalidList(listName);
    }

    // Reached only if invalidList returns normally, so callers get null for an unknown list.
    return null;
  }

  /**
   * No list name is accepted here: every call, including one for "Postdisconnection", goes to
   * invalidList.
   */
  protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList, final SimpleEntityList entityList, final BusinessEntity parentEntity) {

    invalidList(listName);

  }

  protected final void createList(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {

    // Unlike the other dispatchers, this one takes the list name from the item list rather than
    // from a parameter.
    String listName = itemList.getName();
    if( "Postdisconnection".equals(listName)) {
      createList_Postdisconnection(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);

    } else {
      invalidList(listName);
    }

  }

  protected final void saveList(final String listName, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {

    if( "Postdisconnection".equals(listName)) {
      saveList_Postdisconnection(sourceParentElement, sourceParentEntity, childElementDef, theList);

    } else {
      invalidList(listName);
    }

  }

  protected void afterPopulateList_Postdisconnection(final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
  }

  /**
   * By default, the copy delegates to the base class's generic list copy for the new owner.
   */
  protected void copyList_Postdisconnection(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String, Object> parentIdFields, final ListDefinition listDef) {

    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);

  }

  protected void afterPopulateElement_Postdisconnection(final DataElement targetElement, final BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_Postdisconnection(final DataElement sourceElement, final DataTransferObject changedDto, final BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_Postdisconnection(final DataElement sourceElement, final DataTransferObject newDto) {
  }

  protected void afterChangeElement_Postdisconnection(final DataElement sourceElement, final BusinessEntity targetEntity) {
  }

  protected void afterAddElement_Postdisconnection(final DataElement sourceElement, final BusinessEntity targetEntity) {
  }

  /**
   * The default copy delegates to privateCopyEntity with the new id fields and id.
   */
  protected <E extends BusinessEntity> E copyEntity_Postdisconnection(final E original, final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition) {

    // The cast to E is unchecked under erasure. A wrong type only shows up where the caller
    // assigns the result.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);

  }

  protected void aboutToDeleteElement_Postdisconnection(final DataElement sourceElement, final EntityId targetId) {
  }

  protected void bindListQuery_Postdisconnection(final BindableQuery query, final BusinessEntity parentEntity) {
  }

  protected void createList_Postdisconnection(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
  }

  /**
   * This four-argument overload is final and empty, and createList never calls it. Custom list
   * creation belongs in the five-argument form above.
   */
  @Deprecated
  protected final void createList_Postdisconnection(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef) {
  }

  protected void saveList_Postdisconnection(final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
  }

  /**
   * Field and list constants that callers use to read and write this service's data.
   */
  public interface STRUCTURE {
    public interface HEADER {
      public static final StringHeaderField CC_DATA_AREA = new StringHeaderField("CC_DATA_AREA");
    }
    /**
     * Name and columns of the single supported list. The name's value matches the literal tested
     * in every dispatcher.
     */
    public interface list_Postdisconnection {
      public static final ServiceListConstant name = new ServiceListConstant("Postdisconnection");
      public static final StringField ACCT_ID = new StringField("ACCT_ID");
      public static final StringField CASE_ID = new StringField("CASE_ID");
    }
  }
  public interface DEFAULTS {
  }
}
