/*
 * Declares the field-name constants of a query page service, for its header fields and for the
 * rows of its single list, METER_LST. It also routes each framework list callback to a per-list
 * hook. Every routing method compares the list name with the literal "METER_LST" and calls the
 * matching _METER_LST hook; any other name goes to invalidList. The hooks here do nothing, except
 * the two copy hooks, which delegate to privateCopyList and privateCopyEntity. A subclass
 * therefore overrides only the steps it needs, while the final routing methods stay fixed.
 */
package com.norritec.cm.domain.meterReads;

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
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract and package-private, so only a subclass in this package can be used; it inherits the
 * routing below and cannot change it, because those methods are final.
 */
abstract class CmTrustReadAndGenerateBill_Gen extends QueryPageMaintenance
{
  /**
   * Declares no constants, so no field here has a default value.
   */
  public interface DEFAULTS
  {
  }

  /**
   * Each constant pairs a typed field wrapper with the exact element name it reads and writes, and
   * the wrapper class states the value's type; changing a name string changes which element is
   * bound.
   */
  public interface STRUCTURE
  {
    static final StringField ACCT_ID = new StringField("ACCT_ID");
    static final StringField ADDRESS = new StringField("ADDRESS");
    static final DateField BILLDUE_DT = new DateField("BILLDUE_DT");
    static final DateField BILL_DT = new DateField("BILL_DT");
    static final StringField BILL_ID = new StringField("BILL_ID");
    static final StringField BILL_STATUS = new StringField("BILL_STATUS");
    static final StringField CM_KNUMBER_LBL = new StringField("CM_KNUMBER_LBL");
    static final StringField CM_READER_REM_CD = new StringField("CM_READER_REM_CD");
    static final StringField CM_SERVICE_NBR_LBL = new StringField("CM_SERVICE_NBR_LBL");
    static final MoneyField CURRENT_BAL = new MoneyField("CURRENT_BAL");
    static final StringField ENTITY_NAME = new StringField("ENTITY_NAME");
    static final StringField MR_SOURCE_CD = new StringField("MR_SOURCE_CD");
    static final StringField PHONE = new StringField("PHONE");
    static final DateTimeField READ_DTTM = new DateTimeField("READ_DTTM");
    /**
     * Built with the raw LookupField constructor but assigned to a type parameterised by
     * ReadTypeLookup, so reads through this constant are typed as read-type lookup values without
     * a cast.
     */
    static final LookupField<ReadTypeLookup,ReadTypeLookup> READ_TYPE_FLG = new LookupField("READ_TYPE_FLG");
    static final StringField RPRT_FLDR = new StringField("RPRT_FLDR");
    static final StringField RPRT_SRVR = new StringField("RPRT_SRVR");
    static final StringField RPT_ENGINE_URL = new StringField("RPT_ENGINE_URL");
    static final StringField SA_ID = new StringField("SA_ID");
    static final StringField TOTALAMOUNT = new StringField("TOTALAMOUNT");
    static final StringField USER_ID = new StringField("USER_ID");
    static final BooleanField USE_ON_BILL_SW = new BooleanField("USE_ON_BILL_SW");

    interface HEADER
    {
    }

    /**
     * Field constants for each row of METER_LST. The name constant holds the same string that
     * every routing method below tests, so the two must change together.
     */
    interface list_METER_LST
    {
      static final ServiceListConstant name = new ServiceListConstant("METER_LST");
      static final StringField BADGE_NBR = new StringField("BADGE_NBR");
      static final StringField MR_ID = new StringField("MR_ID");
      static final StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");
      /**
       * The read sequence is a whole number, while REG_READING below is a BigDecimal, so readings
       * can carry fraction digits.
       */
      static final BigIntegerField READ_SEQ = new BigIntegerField("READ_SEQ");
      static final StringField REGISTER_INFOR_LBL = new StringField("REGISTER_INFOR_LBL");
      static final StringField REG_ID = new StringField("REG_ID");
      static final BigDecimalField REG_READING = new BigDecimalField("REG_READING");
      static final StringField REG_READ_ID = new StringField("REG_READ_ID");
      static final StringField UOM_CD = new StringField("UOM_CD");
    }
  }

  protected final void afterPopulateElement( DataElement targetElement, String listName, BusinessEntity sourceEntity )
  {
    // The literal is on the left of equals, so a null listName gives false and reaches invalidList
    // instead of throwing NullPointerException.
    if ("METER_LST".equals(listName) )
    {
      afterPopulateElement_METER_LST(targetElement, sourceEntity);
    }
     else
    {
      // Every routing method sends names other than METER_LST here, so adding a list means adding
      // a branch to each of them.
      invalidList(listName);
    }
  }

  protected final void beforeChangeElement( DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity )
  {
    if ("METER_LST".equals(listName) )
    {
      beforeChangeElement_METER_LST(element, sourceDto, originalEntity);
    }
     else
    {
      invalidList(listName);
    }
  }

  protected final void beforeAddElement( DataElement sourceElement, String listName, DataTransferObject newDto )
  {
    if ("METER_LST".equals(listName) )
    {
      beforeAddElement_METER_LST(sourceElement, newDto);
    }
     else
    {
      invalidList(listName);
    }
  }

  protected final void afterChangeElement( DataElement element, String listName, BusinessEntity entity )
  {
    if ("METER_LST".equals(listName) )
    {
      afterChangeElement_METER_LST(element, entity);
    }
     else
    {
      invalidList(listName);
    }
  }

  protected final void afterAddElement( DataElement sourceElement, String listName, BusinessEntity targetEntity )
  {
    if ("METER_LST".equals(listName) )
    {
      afterAddElement_METER_LST(sourceElement, targetEntity);
    }
     else
    {
      invalidList(listName);
    }
  }

  protected final void aboutToDeleteElement( DataElement sourceElement, String listName, EntityId targetId )
  {
    if ("METER_LST".equals(listName) )
    {
      aboutToDeleteElement_METER_LST(sourceElement, targetId);
    }
     else
    {
      invalidList(listName);
    }
  }

  protected final void afterPopulateList( String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent )
  {
    if ("METER_LST".equals(listName) )
    {
      afterPopulateList_METER_LST(targetList, sourceList, sourceListParent);
    }
     else
    {
      invalidList(listName);
    }
  }

  protected final void bindListQuery( String listName, BindableQuery query, BusinessEntity parentEntity )
  {
    if ("METER_LST".equals(listName) )
    {
      bindListQuery_METER_LST(query, parentEntity);
    }
     else
    {
      invalidList(listName);
    }
  }

  protected final void copyList( BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName )
  {
    if ("METER_LST".equals(listName) )
    {
      copyList_METER_LST(originalOwner, newOwner, parentIdFields, listDef);
    }
     else
    {
      invalidList(listName);
    }
  }

  /**
   * Unlike the other routing methods this one returns a value: the copied entity for METER_LST,
   * otherwise null if invalidList returns normally.
   */
  protected final <E extends BusinessEntity> E copyEntity( E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName )
  {
    E returnValue = null;
    if ("METER_LST".equals(listName) )
    {
      returnValue = copyEntity_METER_LST(original, newIdFields, newId, childDefinition);
      return returnValue;
    }
    else
    {
      invalidList(listName);
    }
    return returnValue;
  }

  /**
   * Has no METER_LST branch, so every list name, METER_LST included, is passed to invalidList.
   */
  protected final void afterSaveList( String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity )
  {
    invalidList(listName);
  }

  /**
   * The deprecation warning is suppressed because a deprecated overload of createList_METER_LST
   * sits beside the one called here.
   */
  @SuppressWarnings("deprecation")
  protected final void createList( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo )
  {
    // Unlike the other routing methods, this one takes the list name from the item list itself
    // rather than from a parameter.
    String listName = itemList.getName();
    if ("METER_LST".equals(listName) )
    {
      // Passes lastInfo, so the five-argument hook is the one a subclass must override to build
      // the list.
      createList_METER_LST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
     else
    {
      invalidList(listName);
    }
  }

  protected final void saveList( String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList )
  {
    if ("METER_LST".equals(listName) )
    {
      saveList_METER_LST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
     else
    {
      invalidList(listName);
    }
  }

  /**
   * Empty by default: populating, changing, adding or deleting METER_LST rows does nothing extra
   * until a subclass overrides the matching hook.
   */
  protected void afterPopulateList_METER_LST( ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent )
  {
  }

  protected void copyList_METER_LST( BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef )
  {
    // The default copy hands the whole operation, with the same arguments, to the inherited
    // privateCopyList.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_METER_LST( DataElement targetElement, BusinessEntity sourceEntity )
  {
  }

  protected void beforeChangeElement_METER_LST( DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity )
  {
  }

  protected void beforeAddElement_METER_LST( DataElement sourceElement, DataTransferObject newDto )
  {
  }

  protected void afterChangeElement_METER_LST( DataElement sourceElement, BusinessEntity targetEntity )
  {
  }

  protected void afterAddElement_METER_LST( DataElement sourceElement, BusinessEntity targetEntity )
  {
  }

  @SuppressWarnings("unchecked")
  protected <E extends BusinessEntity> E copyEntity_METER_LST( E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition )
  {
    // The result of privateCopyEntity is cast back to the caller's type E; because of erasure the
    // cast is unchecked, so a wrong type surfaces only where the result is used.
    return (E)privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_METER_LST( DataElement sourceElement, EntityId targetId )
  {
  }

  /**
   * Empty: no parameters are bound to the METER_LST list query unless a subclass overrides this.
   */
  protected void bindListQuery_METER_LST( BindableQuery query, BusinessEntity parentEntity )
  {
  }

  protected void createList_METER_LST( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo )
  {
  }

  /**
   * Deprecated in favor of the version that takes the ListLastInfo parameter.
   * This method is never called by createList.
   */
  @Deprecated
  protected final void createList_METER_LST( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef )
  {
  }

  /**
   * Empty: saving the page does nothing with METER_LST rows unless a subclass overrides this.
   */
  protected void saveList_METER_LST( DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList )
  {
  }
}
