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
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * This class follows the same dispatch pattern for the single list EntityList. It has no header
 * fields and a set of top-level string fields.
 */
abstract class CmCURDOprtOnEntity_Gen extends QueryPageMaintenance {

  /**
   * The strings passed to the constructors are the ids the page uses. The Java names only refer to
   * them, so renaming one does not change the page contract.
   */
  public interface STRUCTURE {

    /**
     * Empty, so this structure defines no header fields.
     */
    public interface HEADER {

    }

    /**
     * List ID: list_EntityList
     */
    public interface list_EntityList {

        /**
         * Name of the list.
         */
        public static final ServiceListConstant name = new ServiceListConstant("EntityList");

        /**
         * Field ID: CHAR_TYPE_CD
         * Type: StringField
         */
        public static final StringField CHAR_TYPE_CD = new StringField(
                "CHAR_TYPE_CD");

        /**
         * Field ID: CHAR_VAL
         * Type: StringField
         */
        public static final StringField CHAR_VAL = new StringField(
                "CHAR_VAL");

        /**
         * Field ID: EFFDT
         * Type: DateField
         */
        public static final DateField EFFDT = new DateField(
                "EFFDT");

    }

    /**
     * Field ID: STATUS_LBL
     * Type: StringField
     */
    public static final StringField STATUS_LBL = new StringField(
            "STATUS_LBL");

    /**
     * Field ID: ERROR_DESCR
     * Type: StringField
     */
    public static final StringField ERROR_DESCR = new StringField(
            "ERROR_DESCR");

    /**
     * Field ID: FLAG
     * Type: StringField
     */
    public static final StringField FLAG = new StringField(
            "FLAG");

    /**
     * Field ID: PREM_ID
     * Type: StringField
     */
    public static final StringField PREM_ID = new StringField(
            "PREM_ID");

    /**
     * Field ID: SP_ID
     * Type: StringField
     */
    public static final StringField SP_ID = new StringField(
            "SP_ID");

    /**
     * Field ID: ACCT_ID
     * Type: StringField
     */
    public static final StringField ACCT_ID = new StringField(
            "ACCT_ID");

    /**
     * Field ID: PER_ID
     * Type: StringField
     */
    public static final StringField PER_ID = new StringField(
            "PER_ID");

    /**
     * Field ID: MTR_ID
     * Type: StringField
     */
    public static final StringField MTR_ID = new StringField(
            "MTR_ID");

    /**
     * Field ID: SA_ID
     * Type: StringField
     */
    public static final StringField SA_ID = new StringField(
            "SA_ID");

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

    // The name check is exact and case-sensitive, so "EntityList" must match the list constant's
    // name, including letter case.
    if ("EntityList".equals(listName)) {
      afterPopulateList_EntityList(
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
  protected void afterPopulateList_EntityList(
    ItemList<DataElement> targetList,
    SimpleEntityList sourceList,
    BusinessEntity sourceListParent
  ) {
  }

  /**
   * Override this method to copy the list in bespoke manners (such as copy null lists, setup fields for the copy, certain lines within lists
   * only, etc.)
   */
  protected void copyList_EntityList(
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

    // Only EntityList elements reach the hook; any other name goes to invalidList.
    if ("EntityList".equals(listName)) {
      afterPopulateElement_EntityList(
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
  protected void afterPopulateElement_EntityList(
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

    if ("EntityList".equals(listName)) {
      beforeChangeElement_EntityList(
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
  protected void beforeChangeElement_EntityList(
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
    if ("EntityList".equals(listName)) {
      beforeAddElement_EntityList(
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
  protected void beforeAddElement_EntityList(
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
    if ("EntityList".equals(listName)) {
      afterChangeElement_EntityList(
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
  protected void afterChangeElement_EntityList(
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

    // Runs after an added element is saved; changed elements go through afterChangeElement.
    if ("EntityList".equals(listName)) {
      afterAddElement_EntityList(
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
  protected void afterAddElement_EntityList(
    DataElement sourceElement,
    BusinessEntity targetEntity
  ) {
  }

  /**
   * Caution: Overriding this field to do something instead of calling privateCopyEntity may have unknown results.
   */
  @SuppressWarnings("unchecked")
  protected <E extends BusinessEntity> E copyEntity_EntityList(
    E original,
    Map<String, Object> newIdFields,
    EntityId<E> newId,
    DataElementDefinition childDefinition
  ) {
    // This is an unchecked cast: the copy is taken to have the same entity type as the original.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_EntityList(
    DataElement sourceElement,
    EntityId targetId
  ) {
  }

  /**
   * This method is used to bind the data for show list queries.
   */
  protected void bindListQuery_EntityList(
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
    if ("EntityList".equals(listName)) {
      createList_EntityList(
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
  protected void createList_EntityList(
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
   * @deprecated Use the createList_EntityList overload that takes a ListLastInfo.
   */
  @Deprecated
  protected final void createList_EntityList(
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
    if ("EntityList".equals(listName)) {
      saveList_EntityList(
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
   * Empty by default, so saving EntityList does nothing unless a subclass overrides it.
   */
  protected void saveList_EntityList(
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
    // Every list name, EntityList included, goes to invalidList, so there is no list-specific
    // branch here.
    invalidList(listName);
  }

}
