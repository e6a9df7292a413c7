package com.norritec.cm.domain.newConnection.businessService;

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
 * This is the base for CmBinderDetailForNC. Each framework callback for the single list CMBND_LST
 * goes to its list-specific hook, and any other list name goes to invalidList.
 */
abstract class CmBinderDetailForNC_Gen extends QueryPageMaintenance {

  /**
   * The strings passed to the constructors are the ids the page uses. Renaming a Java constant
   * does not change them.
   */
  public interface STRUCTURE {

    public interface HEADER {
        /**
         * Field ID: CASE_ID
         * Type: StringHeaderField
         */
        public static final StringHeaderField CASE_ID = new StringHeaderField(
                "CASE_ID");

        /**
         * Field ID: BNDCD
         * Type: StringHeaderField
         */
        public static final StringHeaderField BNDCD = new StringHeaderField(
                "BNDCD");

    }

    /**
     * List ID: list_CMBND_LST
     */
    public interface list_CMBND_LST {

        /**
         * Name of the list.
         */
        public static final ServiceListConstant name = new ServiceListConstant("CMBND_LST");

        /**
         * Field ID: CMBND_ID
         * Type: StringField
         */
        public static final StringField CMBND_ID = new StringField(
                "CMBND_ID");

    }

    /**
     * Field ID: CMSDO_ID
     * Type: StringField
     */
    public static final StringField CMSDO_ID = new StringField(
            "CMSDO_ID");

  }

  /**
   * Holds no defaults.
   */
  public interface DEFAULTS {

  }

  /**
   * This code is run whenever an existing List is loaded.
   */
  protected final void afterPopulateList(
    String listName,
    ItemList<DataElement> targetList,
    SimpleEntityList sourceList,
    BusinessEntity sourceListParent
  ) {

    // The name check is exact and case-sensitive, so it must equal the CMBND_LST list constant's
    // name.
    if ("CMBND_LST".equals(listName)) {
      afterPopulateList_CMBND_LST(
        targetList,
        sourceList,
        sourceListParent
      );
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * Empty by default, so a loaded list is left as populated.
   */
  protected void afterPopulateList_CMBND_LST(
    ItemList<DataElement> targetList,
    SimpleEntityList sourceList,
    BusinessEntity sourceListParent
  ) {
  }

  /**
   * Override this method to copy the list in bespoke manners (such as copy null lists, setup fields for the copy, certain lines within lists
   * only, etc.)
   */
  protected void copyList_CMBND_LST(
    BusinessEntity originalOwner,
    BusinessEntity newOwner,
    Map<String, Object> parentIdFields,
    ListDefinition listDef
  ) {
    // An override that skips this call must do the copy itself, or nothing is copied.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);

  }

  protected final void afterPopulateElement(
    DataElement targetElement,
    String listName,
    BusinessEntity sourceEntity
  ) {

    // Only CMBND_LST elements reach the hook; any other name goes to invalidList.
    if ("CMBND_LST".equals(listName)) {
      afterPopulateElement_CMBND_LST(
        targetElement,
        sourceEntity
      );
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * The purpose of this method is to override the population of the element manually so you can set values on the element from the entity.
   */
  protected void afterPopulateElement_CMBND_LST(
    DataElement targetElement,
    BusinessEntity sourceEntity
  ) {
  }

  /**
   * Runs for edited elements only; added elements go through beforeAddElement.
   */
  protected final void beforeChangeElement(
    DataElement element,
    String listName,
    DataTransferObject sourceDto,
    BusinessEntity originalEntity
  ) {

    if ("CMBND_LST".equals(listName)) {
      beforeChangeElement_CMBND_LST(
        element,
        sourceDto,
        originalEntity
      );
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * This method is executed just before an edited or changed (added is not included) list element is saved.
   */
  protected void beforeChangeElement_CMBND_LST(
    DataElement sourceElement,
    DataTransferObject changedDto,
    BusinessEntity originalEntity
  ) {
  }

  /**
   * This method is executed just before a new list element (added only, not for edited or removed elements) is saved.
   */
  protected final void beforeAddElement(
    DataElement sourceElement,
    String listName,
    DataTransferObject newDto
  ) {

    // Added elements reach their own hook, separate from changed ones.
    if ("CMBND_LST".equals(listName)) {
      beforeAddElement_CMBND_LST(
        sourceElement,
        newDto
      );
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * When an element is added, you can use this method to set defaults.
   */
  protected void beforeAddElement_CMBND_LST(
    DataElement sourceElement,
    DataTransferObject newDto
  ) {
  }

  /**
   * This code is run immediately after a list element is saved.
   */
  protected final void afterChangeElement(
    DataElement element,
    String listName,
    BusinessEntity entity
  ) {

    // Runs after an element is saved, so changes made here are not part of that save.
    if ("CMBND_LST".equals(listName)) {
      afterChangeElement_CMBND_LST(
        element,
        entity
      );
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * You can place any code in this method that must run immediately after the element is saved.
   */
  protected void afterChangeElement_CMBND_LST(
    DataElement sourceElement,
    BusinessEntity targetEntity
  ) {
  }

  /**
   * This method is executed just after the addition of a new list element (change or delete are not included) is saved.
   */
  protected final void afterAddElement(
    DataElement sourceElement,
    String listName,
    BusinessEntity targetEntity
  ) {

    if ("CMBND_LST".equals(listName)) {
      afterAddElement_CMBND_LST(
        sourceElement,
        targetEntity
      );
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * You can place any code in this method that must run immediately after the element is saved.
   */
  protected void afterAddElement_CMBND_LST(
    DataElement sourceElement,
    BusinessEntity targetEntity
  ) {
  }

  /**
   * Caution: Overriding this field to do something instead of calling privateCopyEntity may have unknown results.
   */
  @SuppressWarnings("unchecked")
  protected <E extends BusinessEntity> E copyEntity_CMBND_LST(
    E original,
    Map<String, Object> newIdFields,
    EntityId<E> newId,
    DataElementDefinition childDefinition
  ) {
    // This is an unchecked cast: the copy is taken to have the same entity type as the original.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_CMBND_LST(
    DataElement sourceElement,
    EntityId targetId
  ) {
  }

  /**
   * This method is used to bind the data for show list queries.
   */
  protected void bindListQuery_CMBND_LST(
    BindableQuery query,
    BusinessEntity parentEntity
  ) {
  }

  /**
   * This method will be executed to create a new list for a given name.
   */
  protected final void createList(
    ItemList<DataElement> itemList,
    DataElement sourceParentElement,
    BusinessEntity sourceParentEntity,
    DataElementDefinition elementDef,
    ListLastInfo lastInfo
  ) {
    String listName = itemList.getName();
    // Only the overload taking ListLastInfo is called. The deprecated four-argument overload is
    // final and empty, so overriding it is impossible.
    if ("CMBND_LST".equals(listName)) {
      createList_CMBND_LST(
        itemList,
        sourceParentElement,
        sourceParentEntity,
        elementDef,
        lastInfo
      );
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * This method will be executed to create a new list for a given name.
   */
  protected void createList_CMBND_LST(
    ItemList<DataElement> itemList,
    DataElement sourceParentElement,
    BusinessEntity sourceParentEntity,
    DataElementDefinition elementDef,
    ListLastInfo lastInfo
  ) {
  }

  /**
   * This method will be executed to create a new list for a given name.
   *
   * @deprecated Use the createList_CMBND_LST overload that takes a ListLastInfo.
   */
  @Deprecated
  protected final void createList_CMBND_LST(
    ItemList<DataElement> itemList,
    DataElement sourceParentElement,
    BusinessEntity sourceParentEntity,
    DataElementDefinition elementDef
  ) {
  }

  /**
   * Dispatches list saving to the list-specific method.
   */
  protected final void saveList(
    String listName,
    DataElement sourceParentElement,
    BusinessEntity sourceParentEntity,
    DataElementDefinition childElementDef,
    ItemList<DataElement> theList
  ) {

    // Any other list name goes to invalidList instead of being saved.
    if ("CMBND_LST".equals(listName)) {
      saveList_CMBND_LST(
        sourceParentElement,
        sourceParentEntity,
        childElementDef,
        theList
      );
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * Empty by default, so saving CMBND_LST does nothing unless a subclass overrides it.
   */
  protected void saveList_CMBND_LST(
    DataElement sourceParentElement,
    BusinessEntity sourceParentEntity,
    DataElementDefinition childElementDef,
    ItemList<DataElement> theList
  ) {
  }

  /**
   * This code is run after all lists are saved.
   */
  protected final void afterSaveList(
    String listName,
    ItemList<DataElement> sourceList,
    SimpleEntityList entityList,
    BusinessEntity parentEntity
  ) {
    // Every list name, CMBND_LST included, goes to invalidList, so there is no list-specific
    // branch here.
    invalidList(listName);
  }

}
