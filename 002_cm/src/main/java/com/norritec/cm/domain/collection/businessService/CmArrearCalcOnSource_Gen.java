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
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * rawtypes covers the raw EntityId and SimpleEntityList parameters; unchecked covers the (E) casts
 * in the copyEntity hooks.
 */
@SuppressWarnings({ "rawtypes", "unused", "unchecked" })
abstract class CmArrearCalcOnSource_Gen extends QueryPageMaintenance {

  // Every dispatcher below routes on an exact, case-sensitive match of the list name. Only
  // ARREARLIST and SA_LIST are recognised; any other name goes to invalidList.
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("ARREARLIST".equals(listName)) {
      afterPopulateElement_ARREARLIST(targetElement, sourceEntity);
    } else if ("SA_LIST".equals(listName)) {
      afterPopulateElement_SA_LIST(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }

  // Runs before an existing row is changed. The changed data and the entity as it was are both
  // passed to the list hook.
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
      BusinessEntity originalEntity) {
    if ("ARREARLIST".equals(listName)) {
      beforeChangeElement_ARREARLIST(element, sourceDto, originalEntity);
    } else if ("SA_LIST".equals(listName)) {
      beforeChangeElement_SA_LIST(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  // Runs before a new row is added, with the DTO that will create it.
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("ARREARLIST".equals(listName)) {
      beforeAddElement_ARREARLIST(sourceElement, newDto);
    } else if ("SA_LIST".equals(listName)) {
      beforeAddElement_SA_LIST(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  // Runs after a row change has been applied to the entity.
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("ARREARLIST".equals(listName)) {
      afterChangeElement_ARREARLIST(element, entity);
    } else if ("SA_LIST".equals(listName)) {
      afterChangeElement_SA_LIST(element, entity);
    } else {
      invalidList(listName);
    }
  }

  // Runs after a new row's entity exists, so the hook can use the target entity.
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("ARREARLIST".equals(listName)) {
      afterAddElement_ARREARLIST(sourceElement, targetEntity);
    } else if ("SA_LIST".equals(listName)) {
      afterAddElement_SA_LIST(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  // Only the target's id is passed, because the entity itself is about to be deleted.
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("ARREARLIST".equals(listName)) {
      aboutToDeleteElement_ARREARLIST(sourceElement, targetId);
    } else if ("SA_LIST".equals(listName)) {
      aboutToDeleteElement_SA_LIST(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  // Called once per list after all its rows are filled, so a hook here can act on the whole target
  // list.
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("ARREARLIST".equals(listName)) {
      afterPopulateList_ARREARLIST(targetList, sourceList, sourceListParent);
    } else if ("SA_LIST".equals(listName)) {
      afterPopulateList_SA_LIST(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }

  // Lets a list hook add bind values to the query that reads that list's rows for the parent
  // entity.
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("ARREARLIST".equals(listName)) {
      bindListQuery_ARREARLIST(query, parentEntity);
    } else if ("SA_LIST".equals(listName)) {
      bindListQuery_SA_LIST(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  // Used when the owning entity is copied. By default both lists delegate to privateCopyList.
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("ARREARLIST".equals(listName)) {
      copyList_ARREARLIST(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("SA_LIST".equals(listName)) {
      copyList_SA_LIST(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  // Returns the copy built by the list's hook. For an unknown list it returns null, but only if
  // invalidList returns normally.
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName) {
    if ("ARREARLIST".equals(listName)) {
      return copyEntity_ARREARLIST(original, newIdFields, newId, childDefinition);
    } else if ("SA_LIST".equals(listName)) {
      return copyEntity_SA_LIST(original, newIdFields, newId, childDefinition);
    } else {
      invalidList(listName);
      return null;
    }
  }

  // Neither list has an after-save hook here, so every list name, including ARREARLIST and
  // SA_LIST, goes to invalidList.
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    invalidList(listName);
  }

  // Unlike the other dispatchers, the list name comes from itemList itself rather than from a
  // parameter.
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // Calls the five-argument hooks; the deprecated four-argument versions are never reached from
    // here.
    String listName = itemList.getName();
    if ("ARREARLIST".equals(listName)) {
      createList_ARREARLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else if ("SA_LIST".equals(listName)) {
      createList_SA_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      invalidList(listName);
    }
  }

  // The per-list save hooks are empty by default, so saving a list does nothing unless a subclass
  // overrides them.
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("ARREARLIST".equals(listName)) {
      saveList_ARREARLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else if ("SA_LIST".equals(listName)) {
      saveList_SA_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }

  protected void afterPopulateList_ARREARLIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    // Override this to add business logic.
  }

  // Overriding this replaces the default privateCopyList copy of ARREARLIST rows.
  protected void copyList_ARREARLIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_ARREARLIST(DataElement targetElement, BusinessEntity sourceEntity) {
    // Override this to add business logic.
  }

  protected void beforeChangeElement_ARREARLIST(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
    // Override this to add business logic.
  }

  protected void beforeAddElement_ARREARLIST(DataElement sourceElement, DataTransferObject newDto) {
    // Override this to add business logic.
  }

  protected void afterChangeElement_ARREARLIST(DataElement sourceElement, BusinessEntity targetEntity) {
    // Override this to add business logic.
  }

  protected void afterAddElement_ARREARLIST(DataElement sourceElement, BusinessEntity targetEntity) {
    // Override this to add business logic.
  }

  // The cast is unchecked because privateCopyEntity's result is not typed as E.
  protected <E extends BusinessEntity> E copyEntity_ARREARLIST(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_ARREARLIST(DataElement sourceElement, EntityId targetId) {
    // Override this to add business logic.
  }

  protected void bindListQuery_ARREARLIST(BindableQuery query, BusinessEntity parentEntity) {
    // Override this to add business logic.
  }

  // This overload is final and empty, so subclasses cannot put logic here and must override the
  // version that takes ListLastInfo.
  @Deprecated
  protected final void createList_ARREARLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
    // override 5 argument version instead
  }

  // This is the createList hook the dispatcher actually calls for ARREARLIST.
  protected void createList_ARREARLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // Override this to add business logic.
  }

  protected void saveList_ARREARLIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    //override this
  }

  protected void afterPopulateList_SA_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    // Override this to add business logic.
  }

  // Overriding this replaces the default privateCopyList copy of SA_LIST rows.
  protected void copyList_SA_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_SA_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
    // Override this to add business logic.
  }

  protected void beforeChangeElement_SA_LIST(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
    // Override this to add business logic.
  }

  protected void beforeAddElement_SA_LIST(DataElement sourceElement, DataTransferObject newDto) {
    // Override this to add business logic.
  }

  protected void afterChangeElement_SA_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
    // Override this to add business logic.
  }

  protected void afterAddElement_SA_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
    // Override this to add business logic.
  }

  // The cast is unchecked, as in copyEntity_ARREARLIST.
  protected <E extends BusinessEntity> E copyEntity_SA_LIST(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_SA_LIST(DataElement sourceElement, EntityId targetId) {
    // Override this to add business logic.
  }

  protected void bindListQuery_SA_LIST(BindableQuery query, BusinessEntity parentEntity) {
    // Override this to add business logic.
  }

  // This overload is final and empty; override the five-argument version instead.
  @Deprecated
  protected final void createList_SA_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
    // override 5 argument version instead
  }

  protected void createList_SA_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // Override this to add business logic.
  }

  protected void saveList_SA_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    //override this
  }

  // Declares no default values for this service.
  public interface DEFAULTS {
}

  // Field name constants for the service's header, its two lists and its top-level fields.
  public interface STRUCTURE {

    /**
     * Input header fields. OLDESTBUCKETAGE is a big integer and REFERENCEDATE is a date; the other
     * header fields, TOTALAMOUNT_REQ included, are plain strings.
     */
    public interface HEADER {
      /**
       *Prompt: #ACCOUNT#
       *Account ID
       */
      public static final com.norritec.base.support.service.constants.StringHeaderField SA_ID = new com.norritec.base.support.service.constants.StringHeaderField(
          "SA_ID");
      /**
       *Prompt: #CUSTOMER#
       *Account ID
       */
      public static final com.norritec.base.support.service.constants.StringHeaderField ACCT_ID = new com.norritec.base.support.service.constants.StringHeaderField(
          "ACCT_ID");
      /**
       *Prompt: #CUSTOMER# CLASS
       *Debt Class Code
       */
      public static final com.norritec.base.support.service.constants.StringHeaderField DEBT_CL_CD = new com.norritec.base.support.service.constants.StringHeaderField(
          "DEBT_CL_CD");
      /**
       *Prompt: Total Amount
       *Total amount
       */
      public static final com.norritec.base.support.service.constants.StringHeaderField TOTALAMOUNT_REQ = new com.norritec.base.support.service.constants.StringHeaderField(
          "TOTALAMOUNT_REQ");
      /**
       *Prompt: Reference Date
       *If user provides a reference date, then transaction processing will be based off user.
       */
      public static final com.norritec.base.support.service.constants.DateHeaderField REFERENCEDATE = new com.norritec.base.support.service.constants.DateHeaderField(
          "REFERENCEDATE");
      /**
       *Prompt: Cumulative 
       *Used to specify whether and how the arrears are cumulated across all accounts of a customer. The options are:
       * 
       *Do not cumulate across accounts & dont consider full buckets
       *Cumulative across accounts & dont consider full buckets
       *Do not cumulate across accounts & consider full buckets
       *Cumulative across accounts, consider full buckets & consider only
       * service agrrements with a status to be billed.
       */
      public static final com.norritec.base.support.service.constants.StringHeaderField CUMULATIVE_REQ = new com.norritec.base.support.service.constants.StringHeaderField(
          "CUMULATIVE_REQ");
      /**
       *Prompt: Time Interval
       */
      public static final com.norritec.base.support.service.constants.BigIntegerHeaderField OLDESTBUCKETAGE = new com.norritec.base.support.service.constants.BigIntegerHeaderField(
          "OLDESTBUCKETAGE");
      /**
       *Prompt: Consider Debit Adjustments
       */
      public static final com.norritec.base.support.service.constants.StringHeaderField NEWDEBIT_REQ = new com.norritec.base.support.service.constants.StringHeaderField(
          "NEWDEBIT_REQ");
    }

    /**
     *List Name: ARREARLIST
     *List Description: Arrears details
     */
    public interface list_ARREARLIST {

      /**
       *List Name: ARREARLIST
       */
      public static final ServiceListConstant name = new ServiceListConstant("ARREARLIST");

      /**
       *Prompt: Days Aged
       *The number of days by which the arrears amount is aged.
       */
      public static final com.norritec.base.support.service.constants.BigIntegerField ARREARDAYSAGED = new com.norritec.base.support.service.constants.BigIntegerField(
          "ARREARDAYSAGED");
      /**
       *Prompt: Account Amount
       *Arrear Amount appearing on the non-financial statuses for an arrear using the "Account" payment history perspective (PAY_HIST_PRSP_FLG=ACCT).
       */
      public static final com.norritec.base.support.service.constants.MoneyField ARS_AMT = new com.norritec.base.support.service.constants.MoneyField(
          "ARS_AMT");
      /**
       *Prompt: Account Date
       *The date of the arrear.
       */
      public static final com.norritec.base.support.service.constants.DateField ARS_DT = new com.norritec.base.support.service.constants.DateField(
          "ARS_DT");
    }

    /**
     *List Name: SA_LIST
     *List Description: Service Agrrements list
     */
    public interface list_SA_LIST {

      /**
       *List Name: SA_LIST
       */
      public static final ServiceListConstant name = new ServiceListConstant("SA_LIST");

      /**
       *Prompt: Arrears Details Count
       */
      public static final com.norritec.base.support.service.constants.BigIntegerField ARREARDETAILCOUNT = new com.norritec.base.support.service.constants.BigIntegerField(
          "ARREARDETAILCOUNT");
      /**
       *Prompt: Service Agreement
       *Service Agreement ID
       */
      public static final com.norritec.base.support.service.constants.StringField SA_ID2 = new com.norritec.base.support.service.constants.StringField(
          "SA_ID2");
    }

    /**
     * These top-level fields reuse the header field names. They are the plain field types rather
     * than header field types, so each name has two constants.
     */
    public static final com.norritec.base.support.service.constants.StringField ACCT_ID = new com.norritec.base.support.service.constants.StringField(
        "ACCT_ID");
    /**
     *Prompt: Cumulative
     *Used to specify whether and how the arrears are cumulated across all accounts of a customer. The options are:
     * 
     *Do not cumulate across accounts & dont consider full buckets
     *Cumulative across accounts & dont consider full buckets
     *Do not cumulate across accounts & consider full buckets
     *Cumulative across accounts, consider full buckets & consider only
     * service agrrements with a status to be billed.
     */
    public static final com.norritec.base.support.service.constants.StringField CUMULATIVE_REQ = new com.norritec.base.support.service.constants.StringField(
        "CUMULATIVE_REQ");
    public static final com.norritec.base.support.service.constants.StringField DEBT_CL_CD = new com.norritec.base.support.service.constants.StringField(
        "DEBT_CL_CD");
    /**
     *Prompt: Consider Debit Adjustments
     */
    public static final com.norritec.base.support.service.constants.StringField NEWDEBIT_REQ = new com.norritec.base.support.service.constants.StringField(
        "NEWDEBIT_REQ");
    /**
     *Prompt: Time Interval
     */
    public static final com.norritec.base.support.service.constants.BigIntegerField OLDESTBUCKETAGE = new com.norritec.base.support.service.constants.BigIntegerField(
        "OLDESTBUCKETAGE");
    /**
     * A date field, matching the date type of the header REFERENCEDATE.
     */
    public static final com.norritec.base.support.service.constants.DateField REFERENCEDATE = new com.norritec.base.support.service.constants.DateField(
        "REFERENCEDATE");
    public static final com.norritec.base.support.service.constants.StringField SA_ID = new com.norritec.base.support.service.constants.StringField(
        "SA_ID");
    /**
     * A string field, not a money field, like its header counterpart.
     */
    public static final com.norritec.base.support.service.constants.StringField TOTALAMOUNT_REQ = new com.norritec.base.support.service.constants.StringField(
        "TOTALAMOUNT_REQ");
  }
}
