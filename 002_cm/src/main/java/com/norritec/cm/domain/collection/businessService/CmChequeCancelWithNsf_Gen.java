/*
 * Defines the field and list constants for a query maintenance page with account, cheque date and
 * pay event header fields and one list, CHEQUE_DETAILS, and routes the framework's list hooks to
 * per-list methods. Most hooks that receive a list name compare it with "CHEQUE_DETAILS" and call
 * the matching _CHEQUE_DETAILS method; any other name goes to invalidList. The per-list methods do
 * nothing by default, so a subclass overrides only the ones it needs. The copy hooks are the
 * exception: they delegate to privateCopyList and privateCopyEntity.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Suppresses every warning in the class, including the unchecked cast in copyEntity_CHEQUE_DETAILS
 * and the raw EntityId parameter in aboutToDeleteElement.
 */
@SuppressWarnings("all")
abstract class CmChequeCancelWithNsf_Gen extends QueryPageMaintenance {

  /**
   * Each constant binds a field name string to a typed field object that page code uses to read or
   * write that field.
   */
  public interface STRUCTURE {
    // Begin Header Details

    StringField ACCT_ID = new StringField("ACCT_ID");
    /**
     * CHEQUE_DATE is the only date-typed header field; the other header fields hold strings.
     */
    DateField CHEQUE_DATE = new DateField("CHEQUE_DATE");
    StringField PAY_EVENT_ID = new StringField("PAY_EVENT_ID");
    /**
     * PAY_EVENT_ID1 is a separate field from PAY_EVENT_ID, with its own name string; both also
     * appear in HEADER.
     */
    StringField PAY_EVENT_ID1 = new StringField("PAY_EVENT_ID1");

    /**
     * The name constant holds the same text as the "CHEQUE_DETAILS" literal used by every
     * dispatcher below, so renaming the list means changing both.
     */
    interface list_CHEQUE_DETAILS {
      ServiceListConstant name = new ServiceListConstant("CHEQUE_DETAILS");

      /**
       * The name string matches the header ACCT_ID, but this is a separate constant scoped to each
       * list row.
       */
      StringField ACCT_ID = new StringField("ACCT_ID");
      StringField CHECK_NBR = new StringField("CHECK_NBR");
      /**
       * The payment amount is declared as a StringField, so it is read and written as text, not as
       * a number.
       */
      StringField PAYMENT_AMT = new StringField("PAYMENT_AMT");
      StringField PAY_ID = new StringField("PAY_ID");
      /**
       * SELECT_PAY is a per-row boolean.
       */
      BooleanField SELECT_PAY = new BooleanField("SELECT_PAY");
    }

    /**
     * Only PAY_EVENT_ID and PAY_EVENT_ID1 are repeated as header fields; ACCT_ID and CHEQUE_DATE
     * have no header counterpart.
     */
    interface HEADER {
      StringHeaderField PAY_EVENT_ID = new StringHeaderField("PAY_EVENT_ID");
      StringHeaderField PAY_EVENT_ID1 = new StringHeaderField("PAY_EVENT_ID1");
    }
  }

  /**
   * No default values are declared for this page.
   */
  public interface DEFAULTS {
  }

  // Begin entities and list loads
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // The comparison is written with the literal first, so a null listName reaches invalidList
    // instead of throwing NullPointerException.
    if ("CHEQUE_DETAILS".equals(listName)) {
      this.afterPopulateElement_CHEQUE_DETAILS(targetElement, sourceEntity);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("CHEQUE_DETAILS".equals(listName)) {
      this.afterPopulateList_CHEQUE_DETAILS(targetList, sourceList, sourceListParent);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("CHEQUE_DETAILS".equals(listName)) {
      this.aboutToDeleteElement_CHEQUE_DETAILS(sourceElement, targetId);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("CHEQUE_DETAILS".equals(listName)) {
      this.beforeChangeElement_CHEQUE_DETAILS(element, sourceDto, originalEntity);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("CHEQUE_DETAILS".equals(listName)) {
      this.beforeAddElement_CHEQUE_DETAILS(sourceElement, newDto);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("CHEQUE_DETAILS".equals(listName)) {
      this.afterChangeElement_CHEQUE_DETAILS(element, entity);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("CHEQUE_DETAILS".equals(listName)) {
      this.afterAddElement_CHEQUE_DETAILS(sourceElement, targetEntity);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("CHEQUE_DETAILS".equals(listName)) {
      this.bindListQuery_CHEQUE_DETAILS(query, parentEntity);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
    ListLastInfo lastInfo) {

    // The list name comes from the ItemList itself, unlike the other dispatchers, which receive it
    // as a parameter.
    String listName = itemList.getName();

    if ("CHEQUE_DETAILS".equals(listName)) {
      this.createList_CHEQUE_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
    ItemList<DataElement> theList) {

    if ("CHEQUE_DETAILS".equals(listName)) {
      this.saveList_CHEQUE_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {

    // There is no CHEQUE_DETAILS branch here, so every call, including one for CHEQUE_DETAILS,
    // goes straight to invalidList.
    this.invalidList(listName);
  }

  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("CHEQUE_DETAILS".equals(listName)) {
      this.copyList_CHEQUE_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      this.invalidList(listName);
    }
  }

  /**
   * Generic over the entity type, so the copy returned by the CHEQUE_DETAILS hook keeps the
   * caller's type E.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition,
    String listName) {
    if ("CHEQUE_DETAILS".equals(listName)) {
      return this.copyEntity_CHEQUE_DETAILS(original, newIdFields, newId, childDefinition);
    } else {
      this.invalidList(listName);
    }
    // Reached only when the name is not CHEQUE_DETAILS and invalidList returns normally; the
    // caller then receives null.
    return null;
  }

  /**
   * This and the following _CHEQUE_DETAILS hooks are empty; overriding one in a subclass is how
   * page-specific behaviour is added for that step.
   */
  protected void afterPopulateList_CHEQUE_DETAILS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  // defaulted element
  protected void afterPopulateElement_CHEQUE_DETAILS(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  // defaulted element
  protected void aboutToDeleteElement_CHEQUE_DETAILS(DataElement sourceElement, EntityId targetId) {
  }

  // defaulted element
  protected void beforeChangeElement_CHEQUE_DETAILS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  // defaulted element
  protected void beforeAddElement_CHEQUE_DETAILS(DataElement sourceElement, DataTransferObject newDto) {
  }

  // defaulted element
  protected void afterChangeElement_CHEQUE_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  // defaulted element
  protected void afterAddElement_CHEQUE_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  // defaulted element
  protected void bindListQuery_CHEQUE_DETAILS(BindableQuery query, BusinessEntity parentEntity) {
  }

  // defaulted element
  protected void createList_CHEQUE_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
    DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * This four-argument overload is final and empty, so it cannot be overridden, and createList
   * only calls the five-argument version above.
   */
  @Deprecated
  protected final void createList_CHEQUE_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {

  }

  // defaulted element
  protected void saveList_CHEQUE_DETAILS(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
    ItemList<DataElement> theList) {

  }

  /**
   * By default, copying the list is left to the framework's privateCopyList with the same owners,
   * parent id fields and definition.
   */
  protected void copyList_CHEQUE_DETAILS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);

  }

  // defaulted element
  protected <E extends BusinessEntity> E copyEntity_CHEQUE_DETAILS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    // privateCopyEntity's result is cast to E unchecked, so a wrong entity type would only fail
    // later, at the caller's use site.
    return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);

  }

}
