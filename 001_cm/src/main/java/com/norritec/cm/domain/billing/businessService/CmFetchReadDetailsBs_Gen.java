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

/**
 * Abstract base for a query page-maintenance service with one list, METER_DTLS. Every list hook
 * below compares the list name with that literal and passes any other name to invalidList, so
 * subclasses only override the _METER_DTLS methods.
 */
abstract class CmFetchReadDetailsBs_Gen extends QueryPageMaintenance
{
  // Defaults container is empty
  public interface DEFAULTS
  {
    // Intentionally left empty
  }

  // Structure is used to map service inputs and outputs as well as document the structures for any list services have.
  public interface STRUCTURE
  {
    // These are the fields that correspond to the service input/output DataElements
    StringField FLD_VAL1 = new StringField("FLD_VAL1");

    StringField MR_ID = new StringField("MR_ID");

    // Input header fields of the service
    interface HEADER
    {
      StringHeaderField BILL_ID = new StringHeaderField("BILL_ID");
    }

    /**
     * This is simple query detail.
     **/
    interface list_METER_DTLS
    {
      /**
       * This name must stay equal to the "METER_DTLS" literal used by every dispatcher below. A
       * list renamed here but not there would be routed to invalidList.
       */
      ServiceListConstant name = new ServiceListConstant("METER_DTLS");

      // This is the RegisterID.
      StringField REG_ID = new StringField("REG_ID");

      // This is the reading.
      StringField REG_READ = new StringField("REG_READ");

      // This is the TOU code.
      StringField TOU_CD = new StringField("TOU_CD");

      // This is the uom code.
      StringField UOM_CD = new StringField("UOM_CD");
    }
  }

  // Simple method used to delegate work from read() to the list specific populate methods. This
  // separates the processing for each list.
  protected final void afterPopulateElement(DataElement targetElement, String listName,
      BusinessEntity sourceEntity)
  {
    // The literal is on the left, so a null list name falls through to invalidList instead of
    // throwing a NullPointerException.
    if ("METER_DTLS".equals(listName))
    {
      afterPopulateElement_METER_DTLS(targetElement, sourceEntity);
    }
    else
    {
      invalidList(listName);
    }
  }

  // Simple method used to delegate work from change() to the list specific change element methods.
  // This separates the processing for each list.
  protected final void beforeChangeElement(DataElement element, String listName,
      DataTransferObject sourceDto, BusinessEntity originalEntity)
  {
    if ("METER_DTLS".equals(listName))
    {
      beforeChangeElement_METER_DTLS(element, sourceDto, originalEntity);
    }
    else
    {
      invalidList(listName);
    }
  }

  // Simple method used to delegate work from addElement() to the list specific beforeAddElement
  // methods.
  // This separates the processing for each list.
  protected final void beforeAddElement(DataElement sourceElement, String listName,
      DataTransferObject newDto)
  {
    if ("METER_DTLS".equals(listName))
    {
      beforeAddElement_METER_DTLS(sourceElement, newDto);
    }
    else
    {
      invalidList(listName);
    }
  }

  // Simple method used to delegate work from afterChangeElement() to the list specific afterChangeElement
  // methods.
  // This separates the processing for each list.
  protected final void afterChangeElement(DataElement element, String listName,
      BusinessEntity entity)
  {
    if ("METER_DTLS".equals(listName))
    {
      afterChangeElement_METER_DTLS(element, entity);
    }
    else
    {
      invalidList(listName);
    }
  }

  // Simple method used to delegate work from afterAddElement() to the list specific afterAddElement
  // methods.
  // This separates the processing for each list.
  protected final void afterAddElement(DataElement sourceElement, String listName,
      BusinessEntity targetEntity)
  {
    if ("METER_DTLS".equals(listName))
    {
      afterAddElement_METER_DTLS(sourceElement, targetEntity);
    }
    else
    {
      invalidList(listName);
    }
  }

  // Simple method used to delegate work from aboutToDeleteElement() to the list specific
  // aboutToDeleteElement methods.
  // This separates the processing for each list.
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
      EntityId targetId)
  {
    if ("METER_DTLS".equals(listName))
    {
      aboutToDeleteElement_METER_DTLS(sourceElement, targetId);
    }
    else
    {
      invalidList(listName);
    }
  }

  // Simple method used to delegate work from the populateList() to the list specific
  // afterPopulateList methods. This separates the processing for each list.
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
    if ("METER_DTLS".equals(listName))
    {
      afterPopulateList_METER_DTLS(targetList, sourceList, sourceListParent);
    }
    else
    {
      invalidList(listName);
    }
  }

  // Simple method used to delegate work from the bindQuery() to the list specific bindListQuery
  // methods. This separates the query bind for each list.
  protected final void bindListQuery(String listName, BindableQuery query,
      BusinessEntity parentEntity)
  {
    if ("METER_DTLS".equals(listName))
    {
      bindListQuery_METER_DTLS(query, parentEntity);
    }
    else
    {
      invalidList(listName);
    }
  }

  // Simple method used to delegate work from copy() to the list specific copyList methods. This
  // separates the processing for each list.
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName)
  {
    if ("METER_DTLS".equals(listName))
    {
      copyList_METER_DTLS(originalOwner, newOwner, parentIdFields, listDef);
    }
    else
    {
      invalidList(listName);
    }
  }

  // Simple method used to delegate work from copy() to the list specific copyEntity methods. This
  // separates the processing for each list.
  protected final <E extends BusinessEntity> E copyEntity(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition,
      String listName)
  {
    if ("METER_DTLS".equals(listName))
    {
      return copyEntity_METER_DTLS(original, newIdFields, newId, childDefinition);
    }
    else
    {
      invalidList(listName);
      // The method must return a value, so null is returned if invalidList comes back normally.
      return null;
    }
  }

  // No list of this service supports afterSaveList.
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
      SimpleEntityList entityList, BusinessEntity parentEntity)
  {
    // No list name is accepted here, not even METER_DTLS. Every call goes to invalidList.
    invalidList(listName);
  }

  // Simple method used to delegate work from create() to the list specific createList methods.
  // This separates the processing for each list.
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
  {
    // Unlike the other dispatchers, the name is taken from the list itself, so itemList must not
    // be null.
    String listName = itemList.getName();
    if ("METER_DTLS".equals(listName))
    {
      createList_METER_DTLS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else
    {
      invalidList(listName);
    }
  }

  // Simple method used to delegate work from save() to the list specific saveList methods.
  // This separates the processing for each list.
  protected final void saveList(String listName, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList)
  {
    if ("METER_DTLS".equals(listName))
    {
      saveList_METER_DTLS(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else
    {
      invalidList(listName);
    }
  }

  protected void afterPopulateList_METER_DTLS(
      ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent)
  {
    // FIXME BusinessService afterPopulateList to move data from BusinessEntity to DataElement
  }

  protected void copyList_METER_DTLS(BusinessEntity originalOwner,
      BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef)
  {
    // By default the list is copied through privateCopyList. Override this method to change how
    // METER_DTLS rows are carried to the new owner.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_METER_DTLS(DataElement targetElement,
      BusinessEntity sourceEntity)
  {
    // FIXME BusinessService afterPopulateElement to move data from BusinessEntity to DataElement
  }

  protected void beforeChangeElement_METER_DTLS(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity)
  {
    // FIXME BusinessService beforeChangeElement to move data from DataTransferObject to BusinessEntity
  }

  protected void beforeAddElement_METER_DTLS(DataElement sourceElement,
      DataTransferObject newDto)
  {
    // FIXME business service beforeAddElement to move data from DataTransferObject to BusinessEntity
  }

  protected void afterChangeElement_METER_DTLS(DataElement sourceElement,
      BusinessEntity targetEntity)
  {
    // FIXME BusinessService afterChangeElement to move data from BusinessEntity to DataElement
  }

  protected void afterAddElement_METER_DTLS(DataElement sourceElement,
      BusinessEntity targetEntity)
  {
    // FIXME BusinessService afterAddElement to move data from BusinessEntity to DataElement
  }

  protected <E extends BusinessEntity> E copyEntity_METER_DTLS(E original,
      Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition)
  {
    // The cast to E is unchecked. A result of another entity type would only fail where the caller
    // uses it as E.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_METER_DTLS(
      DataElement sourceElement, EntityId targetId)
  {
    // FIXME BusinessService aboutToDeleteElement to move data from BusinessEntity to DataElement
  }

  protected void bindListQuery_METER_DTLS(BindableQuery bindableQuery,
      BusinessEntity parentEntity)
  {
    // FIXME business service bindListQuery to bind any values required by the list query
  }

  /**
   * This four-argument form is final and empty, and createList never calls it. Custom create logic
   * belongs in the five-argument overload that takes ListLastInfo.
   */
  @Deprecated
  protected final void createList_METER_DTLS(ItemList<DataElement> newList,
      DataElement sourceParentElement, BusinessEntity sourceListParent,
      DataElementDefinition childElementDef)
  {
  }

  /**
   * This is the overload createList dispatches to for METER_DTLS.
   */
  protected void createList_METER_DTLS(ItemList<DataElement> newList,
      DataElement sourceParentElement, BusinessEntity sourceListParent,
      DataElementDefinition childElementDef, ListLastInfo lastInfo)
  {
    // FIXME: business service create list logic to move data from DataElement to new BusinessEntity
  }

  protected void saveList_METER_DTLS(DataElement sourceParentElement,
      BusinessEntity sourceListParent, DataElementDefinition childElementDef,
      ItemList<DataElement> list)
  {
    // FIXME: business service save list logic to move data from DataElement to BusinessEntity
  }

}
