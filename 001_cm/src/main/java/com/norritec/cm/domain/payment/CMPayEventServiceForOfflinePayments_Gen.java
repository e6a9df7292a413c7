/*
 * Abstract base for the offline payment service, built on QueryPageMaintenance. STRUCTURE names
 * the fields of the service's data element, the ACCT_ID header that the subclass's read takes its
 * input from, and one child list, TNDR_TYPE, that describes tendered amounts. Each final callback
 * the framework invokes with a list name sends the call to a matching _TNDR_TYPE hook when the
 * name is exactly TNDR_TYPE, and otherwise passes the name to invalidList. The hooks are either
 * empty or delegate to the framework's private copy helpers, so a subclass changes list behaviour
 * by overriding hooks rather than the final dispatchers.
 */
package com.norritec.cm.domain.payment;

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
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.DistributeActionLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CMPayEventServiceForOfflinePayments_Gen
  extends QueryPageMaintenance
{
  /**
   * Each constant wraps an element name in a field object of the matching kind (string, date,
   * money, lookup), used as the key for DataElement get and put calls.
   */
  public static interface STRUCTURE
  {
    /**
     * Header field whose value read takes from getInputHeader as the account ID.
     */
    public static interface HEADER
    {
      static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
    }
    static final StringField ACCT_ID = new StringField("ACCT_ID");
    static final StringField BILL_ID = new StringField("BILL_ID");
    static final StringField ORG_PAYMENT_AMT = new StringField("ORG_PAYMENT_AMT");
    static final StringField PAYMENT_AMT = new StringField("PAYMENT_AMT");
    static final DateField PAYMENT_DT = new DateField("PAYMENT_DT");
    static final StringField PAYOR_ACCT_NAME = new StringField("PAYOR_ACCT_NAME");
    static final StringField PAY_EVENT_ID = new StringField("PAY_EVENT_ID");
    /**
     * Lookup-valued flag typed to DistributeActionLookup but created through the raw LookupField
     * constructor.
     */
    static final LookupField<DistributeActionLookup, DistributeActionLookup> PEVT_SPCL_ACTN_FLG = new LookupField("PEVT_SPCL_ACTN_FLG");
    
    static final StringField PHONE = new StringField("PHONE");
    static final StringField RPRT_FLDR = new StringField("RPRT_FLDR");
    static final StringField RPRT_SRVR = new StringField("RPRT_SRVR");
    static final StringField USER_ID_WRK = new StringField("USER_ID_WRK");
    
    /**
     * Elements of one TNDR_TYPE list entry; name holds the same TNDR_TYPE string that the
     * dispatchers below compare against as a literal, so the two must change together.
     */
    public static abstract interface list_TNDR_TYPE
    {
      static final ServiceListConstant name = new ServiceListConstant("TNDR_TYPE");
      static final MoneyField AMT_TENDERED = new MoneyField("AMT_TENDERED");
      public static final StringField BANK_NAME = new StringField("BANK_NAME");
      public static final StringField CHECK_NBR = new StringField("CHECK_NBR");
      public static final StringField MICR_ID = new StringField("MICR_ID");
      public static final StringField REMARKS = new StringField("REMARKS");
      static final StringField TENDER_TYPE_CD = new StringField("TENDER_TYPE_CD");
    }
  }
  
  /**
   * Declares no default values.
   */
  public static abstract interface DEFAULTS {}
  
  /**
   * Pattern shared by all dispatchers: the equals check is case-sensitive and a null name fails
   * it, so anything but exactly TNDR_TYPE reaches invalidList, and the return after the hook stops
   * a match from also reaching invalidList.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity)
  {
    if ("TNDR_TYPE".equals(listName))
    {
      afterPopulateElement_TNDR_TYPE(targetElement, sourceEntity);
      return;
    }
    invalidList(listName);
  }
  
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity)
  {
    if ("TNDR_TYPE".equals(listName))
    {
      beforeChangeElement_TNDR_TYPE(element, sourceDto, originalEntity);
      return;
    }
    invalidList(listName);
  }
  
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto)
  {
    if ("TNDR_TYPE".equals(listName))
    {
      beforeAddElement_TNDR_TYPE(sourceElement, newDto);
      return;
    }
    invalidList(listName);
  }
  
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity)
  {
    if ("TNDR_TYPE".equals(listName))
    {
      afterChangeElement_TNDR_TYPE(element, entity);
      return;
    }
    invalidList(listName);
  }
  
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity)
  {
    if ("TNDR_TYPE".equals(listName))
    {
      afterAddElement_TNDR_TYPE(sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }
  
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId)
  {
    if ("TNDR_TYPE".equals(listName))
    {
      aboutToDeleteElement_TNDR_TYPE(sourceElement, targetId);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * The list-level callbacks dispatch the same way; the afterPopulateList_TNDR_TYPE hook they
   * reach is empty by default.
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
    if ("TNDR_TYPE".equals(listName))
    {
      afterPopulateList_TNDR_TYPE(targetList, sourceList, sourceListParent);
      return;
    }
    invalidList(listName);
  }
  
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity)
  {
    if ("TNDR_TYPE".equals(listName))
    {
      bindListQuery_TNDR_TYPE(query, parentEntity);
      return;
    }
    invalidList(listName);
  }
  
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName)
  {
    if ("TNDR_TYPE".equals(listName))
    {
      copyList_TNDR_TYPE(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * For TNDR_TYPE this returns the hook's copy; for any other name it calls invalidList and then
   * returns null if invalidList returns normally.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName)
  {
    if ("TNDR_TYPE".equals(listName)) {
      return copyEntity_TNDR_TYPE(original, newIdFields, newId, childDefinition);
    }
    invalidList(listName);
    return null;
  }
  
  /**
   * No name is accepted here: every call goes straight to invalidList, because no after-save hook
   * exists for TNDR_TYPE.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity)
  {
    invalidList(listName);
  }
  
  /**
   * Unlike the other dispatchers, this one reads the list name from the ItemList itself rather
   * than from a parameter, and it forwards to the five-argument hook that includes lastInfo.
   */
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
  {
    String listName = itemList.getName();
    if ("TNDR_TYPE".equals(listName))
    {
      createList_TNDR_TYPE(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    invalidList(listName);
  }
  
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
  {
    if ("TNDR_TYPE".equals(listName))
    {
      saveList_TNDR_TYPE(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * Default hook with an empty body, so the matching callback does nothing; the subclass in this
   * package overrides none of the TNDR_TYPE hooks.
   */
  protected void afterPopulateList_TNDR_TYPE(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {}
  
  /**
   * Default copy passes the same arguments straight to privateCopyList.
   */
  protected void copyList_TNDR_TYPE(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  protected void afterPopulateElement_TNDR_TYPE(DataElement targetElement, BusinessEntity sourceEntity) {}
  
  protected void beforeChangeElement_TNDR_TYPE(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {}
  
  protected void beforeAddElement_TNDR_TYPE(DataElement sourceElement, DataTransferObject newDto) {}
  
  protected void afterChangeElement_TNDR_TYPE(DataElement sourceElement, BusinessEntity targetEntity) {}
  
  protected void afterAddElement_TNDR_TYPE(DataElement sourceElement, BusinessEntity targetEntity) {}
  
  /**
   * Unchecked cast of privateCopyEntity's result back to the caller's entity type E.
   */
  protected <E extends BusinessEntity> E copyEntity_TNDR_TYPE(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }
  
  protected void aboutToDeleteElement_TNDR_TYPE(DataElement sourceElement, EntityId targetId) {}
  
  protected void bindListQuery_TNDR_TYPE(BindableQuery query, BusinessEntity parentEntity) {}
  
  protected void createList_TNDR_TYPE(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {}
  
  /**
   * Final and empty, so it cannot be overridden; the createList dispatcher calls only the
   * five-argument variant above.
   */
  @Deprecated
  protected final void createList_TNDR_TYPE(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {}
  
  /**
   * Called by saveList for TNDR_TYPE; its empty body does no saving of its own unless a subclass
   * overrides it.
   */
  protected void saveList_TNDR_TYPE(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {}
}
