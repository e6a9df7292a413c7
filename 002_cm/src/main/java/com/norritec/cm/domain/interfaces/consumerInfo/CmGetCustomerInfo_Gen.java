package com.norritec.cm.domain.interfaces.consumerInfo;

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
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Base for this service's page maintenance. Each list-level callback arrives with a list name and
 * is routed to a protected per-list hook for one of seven lists: BILLING_ADDR, PARAM_LIST,
 * PHONENUMTYP, PREMISE_ADDR, PREMISE_ALT_ADDR, SA_DETAILS and SUB_SA. The dispatchers are final,
 * so subclasses change behaviour only by overriding the hooks. A new list needs a branch in every
 * dispatcher and its own set of hooks. Without them, that list's name falls through to
 * invalidList.
 */
abstract class CmGetCustomerInfo_Gen extends QueryPageMaintenance
{
  /**
   * Field, header and list names of the service structure.
   */
  public interface STRUCTURE
  {
    /**
     * Each constant's string is the element name it refers to. Renaming the Java constant leaves
     * the element unchanged; editing the string points it at a different element.
     */
    StringField ACCT_INFO = new StringField("ACCT_INFO");

    MoneyField ACD_EAMT = new MoneyField("ACD_EAMT");

    MoneyField BILL_AMT = new MoneyField("BILL_AMT");

    StringField BILL_FORMAT_TYPE = new StringField("BILL_FORMAT_TYPE");

    StringField BILL_RTE_TYPE_CD = new StringField("BILL_RTE_TYPE_CD");

    MoneyField BILL_TOTAL = new MoneyField("BILL_TOTAL");

    StringField CIS_DIVISION = new StringField("CIS_DIVISION");

    MoneyField CM_ACD_E_PAYOFF_AMT = new MoneyField("CM_ACD_E_PAYOFF_AMT");

    MoneyField CM_ACD_NE_PAYOFF_AMT = new MoneyField("CM_ACD_NE_PAYOFF_AMT");

    StringField CM_CONSUMER_TYPE = new StringField("CM_CONSUMER_TYPE");

    StringField CM_FATHER_NAME = new StringField("CM_FATHER_NAME");

    StringField CONN_TYPE = new StringField("CONN_TYPE");

    StringField CUST_CL_CD = new StringField("CUST_CL_CD");

    StringField DND_FLAG = new StringField("DND_FLAG");

    /**
     * DUE_DT is the only date-typed field in the body.
     */
    DateField DUE_DT = new DateField("DUE_DT");

    MoneyField EDAMT = new MoneyField("EDAMT");

    StringField EMAILID = new StringField("EMAILID");

    StringField ENTITY_NAME = new StringField("ENTITY_NAME");

    StringField ERROR_MSG = new StringField("ERROR_MSG");

    MoneyField EST_EAMT = new MoneyField("EST_EAMT");

    MoneyField EXCAMT = new MoneyField("EXCAMT");

    MoneyField FCAMT = new MoneyField("FCAMT");

    MoneyField FSAAMT = new MoneyField("FSAAMT");

    StringField IS_APDRP_CUST = new StringField("IS_APDRP_CUST");

    StringField LASTCHK = new StringField("LASTCHK");

    MoneyField LPSCAMT = new MoneyField("LPSCAMT");

    /**
     * LPS_AMT is typed BigDecimalField, not MoneyField like the other amounts here. Code that
     * reads or writes it next to those amounts has to handle the different field type.
     */
    BigDecimalField LPS_AMT = new BigDecimalField("LPS_AMT");

    MoneyField MTAXAMT = new MoneyField("MTAXAMT");

    MoneyField MT_S_EAMT = new MoneyField("MT_S_EAMT");

    StringField PER_ID = new StringField("PER_ID");

    MoneyField SOPAMT = new MoneyField("SOPAMT");

    MoneyField TCS_AMT = new MoneyField("TCS_AMT");

    MoneyField TDS_AMT = new MoneyField("TDS_AMT");

    MoneyField TOT_TO_BILL_AMT = new MoneyField("TOT_TO_BILL_AMT");

    StringField TYP_CONN_CHAR_VAL = new StringField("TYP_CONN_CHAR_VAL");

    StringField USER_ID = new StringField("USER_ID");

    /**
     * Header fields are declared apart from the body fields. AGENCY_ID is the only non-string
     * header and uses the big-integer header type.
     */
    interface HEADER
    {
      StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

      BigIntegerHeaderField AGENCY_ID = new BigIntegerHeaderField("AGENCY_ID");
    }

    /**
     * Each list_ interface holds the list's name constant and then its row fields. The name string
     * must equal the literal the dispatchers compare against, because dispatch matches plain
     * strings, not these constants.
     */
    interface list_BILLING_ADDR
    {
      ServiceListConstant name = new ServiceListConstant("BILLING_ADDR");

      /**
       * ADDRESS1 through POSTAL are declared again in PREMISE_ADDR and PREMISE_ALT_ADDR with the
       * same element names. Reach them through their own list interface so the row field belongs
       * to the intended list.
       */
      StringField ADDRESS1 = new StringField("ADDRESS1");

      StringField ADDRESS2 = new StringField("ADDRESS2");

      StringField ADDRESS3 = new StringField("ADDRESS3");

      StringField ADDRESS4 = new StringField("ADDRESS4");

      StringField CITY = new StringField("CITY");

      StringField COUNTRY = new StringField("COUNTRY");

      StringField POSTAL = new StringField("POSTAL");
    }

    /**
     * PARAM_LIST rows are name and value string pairs.
     */
    interface list_PARAM_LIST
    {
      ServiceListConstant name = new ServiceListConstant("PARAM_LIST");

      StringField PARAM_NAME = new StringField("PARAM_NAME");

      StringField PARAM_VAL = new StringField("PARAM_VAL");
    }

    interface list_PHONENUMTYP
    {
      ServiceListConstant name = new ServiceListConstant("PHONENUMTYP");

      StringField PHONE = new StringField("PHONE");

      StringField PHONE_TYPE = new StringField("PHONE_TYPE");
    }

    interface list_PREMISE_ADDR
    {
      ServiceListConstant name = new ServiceListConstant("PREMISE_ADDR");

      StringField ADDRESS1 = new StringField("ADDRESS1");

      StringField ADDRESS2 = new StringField("ADDRESS2");

      StringField ADDRESS3 = new StringField("ADDRESS3");

      StringField ADDRESS4 = new StringField("ADDRESS4");

      StringField CITY = new StringField("CITY");

      StringField COUNTRY = new StringField("COUNTRY");

      StringField POSTAL = new StringField("POSTAL");
    }

    interface list_PREMISE_ALT_ADDR
    {
      ServiceListConstant name = new ServiceListConstant("PREMISE_ALT_ADDR");

      StringField ADDRESS1 = new StringField("ADDRESS1");

      StringField ADDRESS2 = new StringField("ADDRESS2");

      StringField ADDRESS3 = new StringField("ADDRESS3");

      StringField ADDRESS4 = new StringField("ADDRESS4");

      StringField CITY = new StringField("CITY");

      StringField COUNTRY = new StringField("COUNTRY");

      StringField POSTAL = new StringField("POSTAL");

      /**
       * STATE exists only in this address list. BILLING_ADDR and PREMISE_ADDR rows have no STATE
       * element.
       */
      StringField STATE = new StringField("STATE");
    }

    /**
     * SA_DETAILS rows carry DIV_CODE, SDO_CODE and the three SANCLD fields on top of the fields
     * shared with SUB_SA. Code moving rows between the two lists has no target for these.
     */
    interface list_SA_DETAILS
    {
      ServiceListConstant name = new ServiceListConstant("SA_DETAILS");

      StringField DISCON_LOC_CD = new StringField("DISCON_LOC_CD");

      StringField DIV_CHAR_VAL = new StringField("DIV_CHAR_VAL");

      StringField DIV_CODE = new StringField("DIV_CODE");

      StringField GEO_VAL = new StringField("GEO_VAL");

      StringField MTR_TYPE_CD = new StringField("MTR_TYPE_CD");

      StringField PUR_SUP_CHAR_VAL = new StringField("PUR_SUP_CHAR_VAL");

      /**
       * The three SANCLD fields are the only decimals in this list; every other row field is a
       * string.
       */
      BigDecimalField SANCLDBHP = new BigDecimalField("SANCLDBHP");

      BigDecimalField SANCLDKVA = new BigDecimalField("SANCLDKVA");

      BigDecimalField SANCLDKW = new BigDecimalField("SANCLDKW");

      StringField SA_TYPE_CD = new StringField("SA_TYPE_CD");

      StringField SDO_CHAR_VAL = new StringField("SDO_CHAR_VAL");

      StringField SDO_CODE = new StringField("SDO_CODE");

      StringField SERVICE_TYPE = new StringField("SERVICE_TYPE");

      StringField SP_STATUS = new StringField("SP_STATUS");
    }

    /**
     * SUB_SA has the SA_DETAILS row layout minus DIV_CODE, SDO_CODE, SANCLDBHP, SANCLDKVA and
     * SANCLDKW.
     */
    interface list_SUB_SA
    {
      ServiceListConstant name = new ServiceListConstant("SUB_SA");

      StringField DISCON_LOC_CD = new StringField("DISCON_LOC_CD");

      StringField DIV_CHAR_VAL = new StringField("DIV_CHAR_VAL");

      StringField GEO_VAL = new StringField("GEO_VAL");

      StringField MTR_TYPE_CD = new StringField("MTR_TYPE_CD");

      StringField PUR_SUP_CHAR_VAL = new StringField("PUR_SUP_CHAR_VAL");

      StringField SA_TYPE_CD = new StringField("SA_TYPE_CD");

      StringField SDO_CHAR_VAL = new StringField("SDO_CHAR_VAL");

      StringField SERVICE_TYPE = new StringField("SERVICE_TYPE");

      StringField SP_STATUS = new StringField("SP_STATUS");
    }
  }

  /**
   * No defaults are declared for this service.
   */
  public interface DEFAULTS
  {
  }

  /**
   * @param targetElement The element to populate.
   * @param listName The name of the list
   * @param sourceEntity The source entity
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName,
  BusinessEntity sourceEntity)
  {
    // The literal is written first so a null listName does not throw; it matches no branch and
    // reaches invalidList. Every branch returns, so a handled list never falls through to the
    // rejection at the end.
    if ("BILLING_ADDR".equals(listName))
    {
      this.afterPopulateElement_BILLING_ADDR(targetElement, sourceEntity);
      return;
    }

    if ("PARAM_LIST".equals(listName))
    {
      this.afterPopulateElement_PARAM_LIST(targetElement, sourceEntity);
      return;
    }

    if ("PHONENUMTYP".equals(listName))
    {
      this.afterPopulateElement_PHONENUMTYP(targetElement, sourceEntity);
      return;
    }

    if ("PREMISE_ADDR".equals(listName))
    {
      this.afterPopulateElement_PREMISE_ADDR(targetElement, sourceEntity);
      return;
    }

    if ("PREMISE_ALT_ADDR".equals(listName))
    {
      this.afterPopulateElement_PREMISE_ALT_ADDR(targetElement, sourceEntity);
      return;
    }

    if ("SA_DETAILS".equals(listName))
    {
      this.afterPopulateElement_SA_DETAILS(targetElement, sourceEntity);
      return;
    }

    if ("SUB_SA".equals(listName))
    {
      this.afterPopulateElement_SUB_SA(targetElement, sourceEntity);
      return;
    }
    // Reached for any name outside the seven lists, null included.
    this.invalidList(listName);
  }

  /**
   * @param element The element containing the new data for the row.
   * @param listName The name of the list
   * @param sourceDto The DTO that was populated from the UI
   * @param originalEntity The data to be changed
   */
  @Override
  protected final void beforeChangeElement(DataElement element, String listName,
  DataTransferObject sourceDto, BusinessEntity originalEntity)
  {
    // Comparison is exact and case-sensitive against the same strings as the ServiceListConstant
    // names in STRUCTURE.
    if ("BILLING_ADDR".equals(listName))
    {
      this.beforeChangeElement_BILLING_ADDR(element, sourceDto, originalEntity);
      return;
    }

    if ("PARAM_LIST".equals(listName))
    {
      this.beforeChangeElement_PARAM_LIST(element, sourceDto, originalEntity);
      return;
    }

    if ("PHONENUMTYP".equals(listName))
    {
      this.beforeChangeElement_PHONENUMTYP(element, sourceDto, originalEntity);
      return;
    }

    if ("PREMISE_ADDR".equals(listName))
    {
      this.beforeChangeElement_PREMISE_ADDR(element, sourceDto, originalEntity);
      return;
    }

    if ("PREMISE_ALT_ADDR".equals(listName))
    {
      this.beforeChangeElement_PREMISE_ALT_ADDR(element, sourceDto, originalEntity);
      return;
    }

    if ("SA_DETAILS".equals(listName))
    {
      this.beforeChangeElement_SA_DETAILS(element, sourceDto, originalEntity);
      return;
    }

    if ("SUB_SA".equals(listName))
    {
      this.beforeChangeElement_SUB_SA(element, sourceDto, originalEntity);
      return;
    }
    // Unmatched or null names end here, as in every other dispatcher.
    this.invalidList(listName);
  }

  /**
   * @param sourceElement The element being added
   * @param listName The name of the list
   * @param newDto The new DTO to be added
   */
  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName,
  DataTransferObject newDto)
  {
    // Same routing as the other dispatchers. Only the row element and the new DTO are passed on,
    // because no entity exists yet for an added row.
    if ("BILLING_ADDR".equals(listName))
    {
      this.beforeAddElement_BILLING_ADDR(sourceElement, newDto);
      return;
    }

    if ("PARAM_LIST".equals(listName))
    {
      this.beforeAddElement_PARAM_LIST(sourceElement, newDto);
      return;
    }

    if ("PHONENUMTYP".equals(listName))
    {
      this.beforeAddElement_PHONENUMTYP(sourceElement, newDto);
      return;
    }

    if ("PREMISE_ADDR".equals(listName))
    {
      this.beforeAddElement_PREMISE_ADDR(sourceElement, newDto);
      return;
    }

    if ("PREMISE_ALT_ADDR".equals(listName))
    {
      this.beforeAddElement_PREMISE_ALT_ADDR(sourceElement, newDto);
      return;
    }

    if ("SA_DETAILS".equals(listName))
    {
      this.beforeAddElement_SA_DETAILS(sourceElement, newDto);
      return;
    }

    if ("SUB_SA".equals(listName))
    {
      this.beforeAddElement_SUB_SA(sourceElement, newDto);
      return;
    }
    // Unmatched or null names end here.
    this.invalidList(listName);
  }

  /**
   * @param element The element which was populated and has been updated.
   * @param listName The name of the list
   * @param entity The changed entity
   */
  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity)
  {
    // Routes to the per-list hook after a row's entity has been changed.
    if ("BILLING_ADDR".equals(listName))
    {
      this.afterChangeElement_BILLING_ADDR(element, entity);
      return;
    }

    if ("PARAM_LIST".equals(listName))
    {
      this.afterChangeElement_PARAM_LIST(element, entity);
      return;
    }

    if ("PHONENUMTYP".equals(listName))
    {
      this.afterChangeElement_PHONENUMTYP(element, entity);
      return;
    }

    if ("PREMISE_ADDR".equals(listName))
    {
      this.afterChangeElement_PREMISE_ADDR(element, entity);
      return;
    }

    if ("PREMISE_ALT_ADDR".equals(listName))
    {
      this.afterChangeElement_PREMISE_ALT_ADDR(element, entity);
      return;
    }

    if ("SA_DETAILS".equals(listName))
    {
      this.afterChangeElement_SA_DETAILS(element, entity);
      return;
    }

    if ("SUB_SA".equals(listName))
    {
      this.afterChangeElement_SUB_SA(element, entity);
      return;
    }
    // Unmatched or null names end here.
    this.invalidList(listName);
  }

  /**
   * @param sourceElement The element representing the row which was added.
   * @param listName The name of the list
   * @param targetEntity The entity which was added.
   */
  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity)
  {
    // Routes to the per-list hook once the new row's entity exists.
    if ("BILLING_ADDR".equals(listName))
    {
      this.afterAddElement_BILLING_ADDR(sourceElement, targetEntity);
      return;
    }

    if ("PARAM_LIST".equals(listName))
    {
      this.afterAddElement_PARAM_LIST(sourceElement, targetEntity);
      return;
    }

    if ("PHONENUMTYP".equals(listName))
    {
      this.afterAddElement_PHONENUMTYP(sourceElement, targetEntity);
      return;
    }

    if ("PREMISE_ADDR".equals(listName))
    {
      this.afterAddElement_PREMISE_ADDR(sourceElement, targetEntity);
      return;
    }

    if ("PREMISE_ALT_ADDR".equals(listName))
    {
      this.afterAddElement_PREMISE_ALT_ADDR(sourceElement, targetEntity);
      return;
    }

    if ("SA_DETAILS".equals(listName))
    {
      this.afterAddElement_SA_DETAILS(sourceElement, targetEntity);
      return;
    }

    if ("SUB_SA".equals(listName))
    {
      this.afterAddElement_SUB_SA(sourceElement, targetEntity);
      return;
    }
    // Unmatched or null names end here.
    this.invalidList(listName);
  }

  /**
   * @param sourceElement The element representing the row being removed.
   * @param listName The name of the list
   * @param targetId the EntityId of the entity being removed.
   */
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId)
  {
    // The per-list hook receives only the id of the entity, not the entity itself.
    if ("BILLING_ADDR".equals(listName))
    {
      this.aboutToDeleteElement_BILLING_ADDR(sourceElement, targetId);
      return;
    }

    if ("PARAM_LIST".equals(listName))
    {
      this.aboutToDeleteElement_PARAM_LIST(sourceElement, targetId);
      return;
    }

    if ("PHONENUMTYP".equals(listName))
    {
      this.aboutToDeleteElement_PHONENUMTYP(sourceElement, targetId);
      return;
    }

    if ("PREMISE_ADDR".equals(listName))
    {
      this.aboutToDeleteElement_PREMISE_ADDR(sourceElement, targetId);
      return;
    }

    if ("PREMISE_ALT_ADDR".equals(listName))
    {
      this.aboutToDeleteElement_PREMISE_ALT_ADDR(sourceElement, targetId);
      return;
    }

    if ("SA_DETAILS".equals(listName))
    {
      this.aboutToDeleteElement_SA_DETAILS(sourceElement, targetId);
      return;
    }

    if ("SUB_SA".equals(listName))
    {
      this.aboutToDeleteElement_SUB_SA(sourceElement, targetId);
      return;
    }
    // Unmatched or null names end here.
    this.invalidList(listName);
  }

  /**
   * @param listName The name of the list
   * @param targetList The target list to populate.
   * @param sourceList A SimpleEntityList corresponding to the list to get data from.
   * @param sourceListParent The parent entity for the source list.
   */
  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
  SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
    // Routes after the whole target list has been filled, not per row.
    if ("BILLING_ADDR".equals(listName))
    {
      this.afterPopulateList_BILLING_ADDR(targetList, sourceList, sourceListParent);
      return;
    }

    if ("PARAM_LIST".equals(listName))
    {
      this.afterPopulateList_PARAM_LIST(targetList, sourceList, sourceListParent);
      return;
    }

    if ("PHONENUMTYP".equals(listName))
    {
      this.afterPopulateList_PHONENUMTYP(targetList, sourceList, sourceListParent);
      return;
    }

    if ("PREMISE_ADDR".equals(listName))
    {
      this.afterPopulateList_PREMISE_ADDR(targetList, sourceList, sourceListParent);
      return;
    }

    if ("PREMISE_ALT_ADDR".equals(listName))
    {
      this.afterPopulateList_PREMISE_ALT_ADDR(targetList, sourceList, sourceListParent);
      return;
    }

    if ("SA_DETAILS".equals(listName))
    {
      this.afterPopulateList_SA_DETAILS(targetList, sourceList, sourceListParent);
      return;
    }

    if ("SUB_SA".equals(listName))
    {
      this.afterPopulateList_SUB_SA(targetList, sourceList, sourceListParent);
      return;
    }
    // Unmatched or null names end here.
    this.invalidList(listName);
  }

  /**
   * @param listName The name of the list
   * @param query The query to bind
   * @param parentEntity The parent entity to be used for binding the query
   */
  @Override
  protected final void bindListQuery(String listName, BindableQuery query,
  BusinessEntity parentEntity)
  {
    // Every bindListQuery hook here is empty by default, so a list query gets no extra binding
    // unless a subclass overrides the hook.
    if ("BILLING_ADDR".equals(listName))
    {
      this.bindListQuery_BILLING_ADDR(query, parentEntity);
      return;
    }

    if ("PARAM_LIST".equals(listName))
    {
      this.bindListQuery_PARAM_LIST(query, parentEntity);
      return;
    }

    if ("PHONENUMTYP".equals(listName))
    {
      this.bindListQuery_PHONENUMTYP(query, parentEntity);
      return;
    }

    if ("PREMISE_ADDR".equals(listName))
    {
      this.bindListQuery_PREMISE_ADDR(query, parentEntity);
      return;
    }

    if ("PREMISE_ALT_ADDR".equals(listName))
    {
      this.bindListQuery_PREMISE_ALT_ADDR(query, parentEntity);
      return;
    }

    if ("SA_DETAILS".equals(listName))
    {
      this.bindListQuery_SA_DETAILS(query, parentEntity);
      return;
    }

    if ("SUB_SA".equals(listName))
    {
      this.bindListQuery_SUB_SA(query, parentEntity);
      return;
    }
    // Unmatched or null names end here.
    this.invalidList(listName);
  }

  /**
   * @param originalOwner the entity that is duplicated
   * @param newOwner the entity that is the recipient of the copy
   * @param parentIdFields the id fields for the newOwner
   * @param listDef the list definition
   * @param listName the name of the current list
   */
  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
  Map<String, Object> parentIdFields, ListDefinition listDef, String listName)
  {
    // Each branch hands on the original owner, the new owner, the new owner's id fields and the
    // list definition unchanged.
    if ("BILLING_ADDR".equals(listName))
    {
      this.copyList_BILLING_ADDR(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }

    if ("PARAM_LIST".equals(listName))
    {
      this.copyList_PARAM_LIST(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }

    if ("PHONENUMTYP".equals(listName))
    {
      this.copyList_PHONENUMTYP(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }

    if ("PREMISE_ADDR".equals(listName))
    {
      this.copyList_PREMISE_ADDR(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }

    if ("PREMISE_ALT_ADDR".equals(listName))
    {
      this.copyList_PREMISE_ALT_ADDR(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }

    if ("SA_DETAILS".equals(listName))
    {
      this.copyList_SA_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }

    if ("SUB_SA".equals(listName))
    {
      this.copyList_SUB_SA(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    // Unmatched or null names end here.
    this.invalidList(listName);
  }

  /**
   * @param original The entity to be copied
   * @param newIdFields The identity values of the new parent
   * @param newId The ID for the new entity
   * @param childDefinition The list definition from which the entity was loaded
   * @param listName the name of the current list
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original,
  Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition,
  String listName)
  {
    // Each branch returns the hook's result directly, so a hook returning null passes null on to
    // the caller.
    if ("BILLING_ADDR".equals(listName))
    {
      return this.copyEntity_BILLING_ADDR(original, newIdFields, newId, childDefinition);
    }

    if ("PARAM_LIST".equals(listName))
    {
      return this.copyEntity_PARAM_LIST(original, newIdFields, newId, childDefinition);
    }

    if ("PHONENUMTYP".equals(listName))
    {
      return this.copyEntity_PHONENUMTYP(original, newIdFields, newId, childDefinition);
    }

    if ("PREMISE_ADDR".equals(listName))
    {
      return this.copyEntity_PREMISE_ADDR(original, newIdFields, newId, childDefinition);
    }

    if ("PREMISE_ALT_ADDR".equals(listName))
    {
      return this.copyEntity_PREMISE_ALT_ADDR(original, newIdFields, newId, childDefinition);
    }

    if ("SA_DETAILS".equals(listName))
    {
      return this.copyEntity_SA_DETAILS(original, newIdFields, newId, childDefinition);
    }

    if ("SUB_SA".equals(listName))
    {
      return this.copyEntity_SUB_SA(original, newIdFields, newId, childDefinition);
    }
    // Only reached for a name outside the seven lists.
    this.invalidList(listName);
    // This null is returned only if invalidList returns normally. The statement is needed either
    // way so that the method compiles.
    return null;
  }

  /**
   * No list of this service has an after-save hook, so every name is rejected.
   * @param listName The name of the list
   * @param sourceList The list information contained in the dto to be saved.
   * @param entityList The saved entity list.
   * @param parentEntity The parent entity for the list.
   */
  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
  SimpleEntityList entityList, BusinessEntity parentEntity)
  {
    // This method is final and ignores the name, so a subclass cannot add after-save handling for
    // any of the seven lists.
    this.invalidList(listName);
  }

  /**
   * @param itemList The list to create data into.
   * @param sourceParentElement The source element that contains the list as a contained list.
   * @param sourceParentEntity The entity that contains the list of data.
   * @param elementDef The collection/list containing data.
   * @param lastInfo The information about the last row in the list if the list is initialized
   *            with a previous state, else null.
   */
  @Override
  protected final void createList(ItemList<DataElement> itemList,
  DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
  ListLastInfo lastInfo)
  {
    // The list name comes from the item list itself.
    String listName = itemList.getName();

    // The name is taken from itemList, so an item list whose name is null or is not one of the
    // seven constants goes to invalidList. Only the five-argument createList hooks are called
    // here; the deprecated four-argument overloads are never reached from this method.
    if ("BILLING_ADDR".equals(listName))
    {
      this.createList_BILLING_ADDR(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }

    if ("PARAM_LIST".equals(listName))
    {
      this.createList_PARAM_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }

    if ("PHONENUMTYP".equals(listName))
    {
      this.createList_PHONENUMTYP(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }

    if ("PREMISE_ADDR".equals(listName))
    {
      this.createList_PREMISE_ADDR(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }

    if ("PREMISE_ALT_ADDR".equals(listName))
    {
      this.createList_PREMISE_ALT_ADDR(itemList, sourceParentElement, sourceParentEntity, elementDef,
      lastInfo);
      return;
    }

    if ("SA_DETAILS".equals(listName))
    {
      this.createList_SA_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }

    if ("SUB_SA".equals(listName))
    {
      this.createList_SUB_SA(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    // Unmatched or null names end here.
    this.invalidList(listName);
  }

  /**
   * @param listName The name of the list
   * @param sourceParentElement The source element that contains the list as a contained list.
   * @param sourceParentEntity The entity that is sourcing the list of data.
   * @param childElementDef The list that is using this method to save entity data.
   * @param theList The list information contained in the dto to be saved.
   */
  @Override
  protected final void saveList(String listName, DataElement sourceParentElement,
  BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
  {
    // The per-list saveList hooks are empty by default, so a handled list saves nothing through
    // this path unless a subclass overrides its hook.
    if ("BILLING_ADDR".equals(listName))
    {
      this.saveList_BILLING_ADDR(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }

    if ("PARAM_LIST".equals(listName))
    {
      this.saveList_PARAM_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }

    if ("PHONENUMTYP".equals(listName))
    {
      this.saveList_PHONENUMTYP(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }

    if ("PREMISE_ADDR".equals(listName))
    {
      this.saveList_PREMISE_ADDR(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }

    if ("PREMISE_ALT_ADDR".equals(listName))
    {
      this.saveList_PREMISE_ALT_ADDR(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }

    if ("SA_DETAILS".equals(listName))
    {
      this.saveList_SA_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }

    if ("SUB_SA".equals(listName))
    {
      this.saveList_SUB_SA(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    // Unmatched or null names end here.
    this.invalidList(listName);
  }

  /**
   * Hook called after the list has been populated.
   * @param targetList The populated target list.
   * @param sourceList A SimpleEntityList corresponding to the list to get data from.
   * @param sourceListParent The parent entity for the source list.
   */
  protected void afterPopulateList_BILLING_ADDR(ItemList<DataElement> targetList,
  SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
  }

  /**
   * This method copies this list to the new owner.
   * @param originalOwner the entity that is duplicated
   * @param newOwner the entity that is the recipient of the copy
   * @param parentIdFields the id fields for the newOwner
   * @param listDef the list definition
   */
  protected void copyList_BILLING_ADDR(BusinessEntity originalOwner, BusinessEntity newOwner,
  Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    // By default the whole list goes to privateCopyList with the arguments unchanged. Override
    // this hook to change what the new owner receives for BILLING_ADDR.
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * @param targetElement The element to populate.
   * @param sourceEntity The source entity
   */
  protected void afterPopulateElement_BILLING_ADDR(DataElement targetElement,
  BusinessEntity sourceEntity)
  {
  }

  /**
   * @param sourceElement The element containing the new data for the field.
   * @param changedDto The DTO that was populated from the UI
   * @param originalEntity The data to be changed
   */
  protected void beforeChangeElement_BILLING_ADDR(DataElement sourceElement,
  DataTransferObject changedDto, BusinessEntity originalEntity)
  {
  }

  /**
   * @param sourceElement The element that represents the row being added to this list.
   * @param newDto The dto of the row that will be added.
   */
  protected void beforeAddElement_BILLING_ADDR(DataElement sourceElement,
  DataTransferObject newDto)
  {
  }

  /**
   * @param sourceElement The element which was populated and has been updated.
   * @param targetEntity The changed entity
   */
  protected void afterChangeElement_BILLING_ADDR(DataElement sourceElement,
  BusinessEntity targetEntity)
  {
  }

  /**
   * @param sourceElement The element representing the row which was added.
   * @param targetEntity The entity which was added.
   */
  protected void afterAddElement_BILLING_ADDR(DataElement sourceElement,
  BusinessEntity targetEntity)
  {
  }

  /**
   * @param original The entity to be copied
   * @param newIdFields The identity values of the new parent
   * @param newId The ID for the new entity
   * @param childDefinition The list definition from which the entity was loaded
   * @return The new entity
   */
  protected <E extends BusinessEntity> E copyEntity_BILLING_ADDR(E original,
  Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    // The cast to E is unchecked and erased at run time. A result of another type is therefore not
    // caught here but only where the caller uses it.
    return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * @param sourceElement The element representing the row being removed.
   * @param targetId the EntityId of the entity being removed.
   */
  protected void aboutToDeleteElement_BILLING_ADDR(DataElement sourceElement, EntityId targetId)
  {
  }

  /**
   * Hook for binding parameters to the list query.
   * @param query The query to bind
   * @param parentEntity The parent entity to be used for binding the query
   */
  protected void bindListQuery_BILLING_ADDR(BindableQuery query, BusinessEntity parentEntity)
  {
  }

  /**
   * Hook for filling the list.
   * @param itemList The list to create data into.
   * @param sourceParentElement The source element that contains the list as a contained list.
   * @param sourceParentEntity The entity that contains the list of data.
   * @param elementDef The list containing data.
   * @param lastInfo The information about the last row in the list if the list is initialized with
   *            a previous state, else null.
   */
  protected void createList_BILLING_ADDR(ItemList<DataElement> itemList,
  DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
  ListLastInfo lastInfo)
  {
  }

  /**
   * Legacy variant without the last-row information; does nothing.
   */
  @Deprecated
  protected final void createList_BILLING_ADDR(ItemList<DataElement> itemList,
  DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
  {
  }

  /**
   * Hook for saving the list.
   * @param sourceParentElement The source element, usually a DTO contained in an Element.
   * @param sourceParentEntity The source entity, the parent entity of the list.
   * @param childElementDef The child list definition.
   * @param theList The ItemList which contains user entered data.
   */
  protected void saveList_BILLING_ADDR(DataElement sourceParentElement,
  BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
  ItemList<DataElement> theList)
  {
  }

  /**
   * Hook called after the list has been populated.
   * @param targetList The populated target list.
   * @param sourceList A SimpleEntityList corresponding to the list to get data from.
   * @param sourceListParent The parent entity for the source list.
   */
  protected void afterPopulateList_PARAM_LIST(ItemList<DataElement> targetList,
  SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
  }

  /**
   * This method copies this list to the new owner.
   * @param originalOwner the entity that is duplicated
   * @param newOwner the entity that is the recipient of the copy
   * @param parentIdFields the id fields for the newOwner
   * @param listDef the list definition
   */
  protected void copyList_PARAM_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
  Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    // Same default as the other lists: the copy goes to privateCopyList with the arguments
    // unchanged.
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * @param targetElement The element to populate.
   * @param sourceEntity The source entity
   */
  protected void afterPopulateElement_PARAM_LIST(DataElement targetElement,
  BusinessEntity sourceEntity)
  {
  }

  /**
   * @param sourceElement The element containing the new data for the field.
   * @param changedDto The DTO that was populated from the UI
   * @param originalEntity The data to be changed
   */
  protected void beforeChangeElement_PARAM_LIST(DataElement sourceElement,
  DataTransferObject changedDto, BusinessEntity originalEntity)
  {
  }

  /**
   * @param sourceElement The element that represents the row being added to this list.
   * @param newDto The dto of the row that will be added.
   */
  protected void beforeAddElement_PARAM_LIST(DataElement sourceElement,
  DataTransferObject newDto)
  {
  }

  /**
   * @param sourceElement The element which was populated and has been updated.
   * @param targetEntity The changed entity
   */
  protected void afterChangeElement_PARAM_LIST(DataElement sourceElement,
  BusinessEntity targetEntity)
  {
  }

  /**
   * @param sourceElement The element representing the row which was added.
   * @param targetEntity The entity which was added.
   */
  protected void afterAddElement_PARAM_LIST(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  /**
   * @param original The entity to be copied
   * @param newIdFields The identity values of the new parent
   * @param newId The ID for the new entity
   * @param childDefinition The list definition from which the entity was loaded
   * @return The new entity
   */
  protected <E extends BusinessEntity> E copyEntity_PARAM_LIST(E original,
  Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    // Unchecked cast to E; a mismatched type only fails where the caller uses the result.
    return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * @param sourceElement The element representing the row being removed.
   * @param targetId the EntityId of the entity being removed.
   */
  protected void aboutToDeleteElement_PARAM_LIST(DataElement sourceElement, EntityId targetId)
  {
  }

  /**
   * Hook for binding parameters to the list query.
   * @param query The query to bind
   * @param parentEntity The parent entity to be used for binding the query
   */
  protected void bindListQuery_PARAM_LIST(BindableQuery query, BusinessEntity parentEntity)
  {
  }

  /**
   * Hook for filling the list.
   * @param itemList The list to create data into.
   * @param sourceParentElement The source element that contains the list as a contained list.
   * @param sourceParentEntity The entity that contains the list of data.
   * @param elementDef The list containing data.
   * @param lastInfo The information about the last row in the list if the list is initialized with
   *            a previous state, else null.
   */
  protected void createList_PARAM_LIST(ItemList<DataElement> itemList,
  DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
  ListLastInfo lastInfo)
  {
  }

  /**
   * Legacy variant without the last-row information; does nothing.
   */
  @Deprecated
  protected final void createList_PARAM_LIST(ItemList<DataElement> itemList,
  DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
  {
  }

  /**
   * Hook for saving the list.
   * @param sourceParentElement The source element, usually a DTO contained in an Element.
   * @param sourceParentEntity The source entity, the parent entity of the list.
   * @param childElementDef The child list definition.
   * @param theList The ItemList which contains user entered data.
   */
  protected void saveList_PARAM_LIST(DataElement sourceParentElement,
  BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
  ItemList<DataElement> theList)
  {
  }

  /**
   * Hook called after the list has been populated.
   * @param targetList The populated target list.
   * @param sourceList A SimpleEntityList corresponding to the list to get data from.
   * @param sourceListParent The parent entity for the source list.
   */
  protected void afterPopulateList_PHONENUMTYP(ItemList<DataElement> targetList,
  SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
  }

  /**
   * This method copies this list to the new owner.
   * @param originalOwner the entity that is duplicated
   * @param newOwner the entity that is the recipient of the copy
   * @param parentIdFields the id fields for the newOwner
   * @param listDef the list definition
   */
  protected void copyList_PHONENUMTYP(BusinessEntity originalOwner, BusinessEntity newOwner,
  Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    // Same default list copy through privateCopyList.
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * @param targetElement The element to populate.
   * @param sourceEntity The source entity
   */
  protected void afterPopulateElement_PHONENUMTYP(DataElement targetElement,
  BusinessEntity sourceEntity)
  {
  }

  /**
   * @param sourceElement The element containing the new data for the field.
   * @param changedDto The DTO that was populated from the UI
   * @param originalEntity The data to be changed
   */
  protected void beforeChangeElement_PHONENUMTYP(DataElement sourceElement,
  DataTransferObject changedDto, BusinessEntity originalEntity)
  {
  }

  /**
   * @param sourceElement The element that represents the row being added to this list.
   * @param newDto The dto of the row that will be added.
   */
  protected void beforeAddElement_PHONENUMTYP(DataElement sourceElement,
  DataTransferObject newDto)
  {
  }

  /**
   * @param sourceElement The element which was populated and has been updated.
   * @param targetEntity The changed entity
   */
  protected void afterChangeElement_PHONENUMTYP(DataElement sourceElement,
  BusinessEntity targetEntity)
  {
  }

  /**
   * @param sourceElement The element representing the row which was added.
   * @param targetEntity The entity which was added.
   */
  protected void afterAddElement_PHONENUMTYP(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  /**
   * @param original The entity to be copied
   * @param newIdFields The identity values of the new parent
   * @param newId The ID for the new entity
   * @param childDefinition The list definition from which the entity was loaded
   * @return The new entity
   */
  protected <E extends BusinessEntity> E copyEntity_PHONENUMTYP(E original,
  Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    // Unchecked cast to E; a mismatched type only fails where the caller uses the result.
    return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * @param sourceElement The element representing the row being removed.
   * @param targetId the EntityId of the entity being removed.
   */
  protected void aboutToDeleteElement_PHONENUMTYP(DataElement sourceElement, EntityId targetId)
  {
  }

  /**
   * Hook for binding parameters to the list query.
   * @param query The query to bind
   * @param parentEntity The parent entity to be used for binding the query
   */
  protected void bindListQuery_PHONENUMTYP(BindableQuery query, BusinessEntity parentEntity)
  {
  }

  /**
   * Hook for filling the list.
   * @param itemList The list to create data into.
   * @param sourceParentElement The source element that contains the list as a contained list.
   * @param sourceParentEntity The entity that contains the list of data.
   * @param elementDef The list containing data.
   * @param lastInfo The information about the last row in the list if the list is initialized with
   *            a previous state, else null.
   */
  protected void createList_PHONENUMTYP(ItemList<DataElement> itemList,
  DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
  ListLastInfo lastInfo)
  {
  }

  /**
   * Legacy variant without the last-row information; does nothing.
   */
  @Deprecated
  protected final void createList_PHONENUMTYP(ItemList<DataElement> itemList,
  DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
  {
  }

  /**
   * Hook for saving the list.
   * @param sourceParentElement The source element, usually a DTO contained in an Element.
   * @param sourceParentEntity The source entity, the parent entity of the list.
   * @param childElementDef The child list definition.
   * @param theList The ItemList which contains user entered data.
   */
  protected void saveList_PHONENUMTYP(DataElement sourceParentElement,
  BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
  ItemList<DataElement> theList)
  {
  }

  /**
   * Hook called after the list has been populated.
   * @param targetList The populated target list.
   * @param sourceList A SimpleEntityList corresponding to the list to get data from.
   * @param sourceListParent The parent entity for the source list.
   */
  protected void afterPopulateList_PREMISE_ADDR(ItemList<DataElement> targetList,
  SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
  }

  /**
   * This method copies this list to the new owner.
   * @param originalOwner the entity that is duplicated
   * @param newOwner the entity that is the recipient of the copy
   * @param parentIdFields the id fields for the newOwner
   * @param listDef the list definition
   */
  protected void copyList_PREMISE_ADDR(BusinessEntity originalOwner, BusinessEntity newOwner,
  Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    // Same default list copy through privateCopyList.
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * @param targetElement The element to populate.
   * @param sourceEntity The source entity
   */
  protected void afterPopulateElement_PREMISE_ADDR(DataElement targetElement,
  BusinessEntity sourceEntity)
  {
  }

  /**
   * @param sourceElement The element containing the new data for the field.
   * @param changedDto The DTO that was populated from the UI
   * @param originalEntity The data to be changed
   */
  protected void beforeChangeElement_PREMISE_ADDR(DataElement sourceElement,
  DataTransferObject changedDto, BusinessEntity originalEntity)
  {
  }

  /**
   * @param sourceElement The element that represents the row being added to this list.
   * @param newDto The dto of the row that will be added.
   */
  protected void beforeAddElement_PREMISE_ADDR(DataElement sourceElement,
  DataTransferObject newDto)
  {
  }

  /**
   * @param sourceElement The element which was populated and has been updated.
   * @param targetEntity The changed entity
   */
  protected void afterChangeElement_PREMISE_ADDR(DataElement sourceElement,
  BusinessEntity targetEntity)
  {
  }

  /**
   * @param sourceElement The element representing the row which was added.
   * @param targetEntity The entity which was added.
   */
  protected void afterAddElement_PREMISE_ADDR(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  /**
   * @param original The entity to be copied
   * @param newIdFields The identity values of the new parent
   * @param newId The ID for the new entity
   * @param childDefinition The list definition from which the entity was loaded
   * @return The new entity
   */
  protected <E extends BusinessEntity> E copyEntity_PREMISE_ADDR(E original,
  Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    // Unchecked cast to E; a mismatched type only fails where the caller uses the result.
    return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * @param sourceElement The element representing the row being removed.
   * @param targetId the EntityId of the entity being removed.
   */
  protected void aboutToDeleteElement_PREMISE_ADDR(DataElement sourceElement, EntityId targetId)
  {
  }

  /**
   * Hook for binding parameters to the list query.
   * @param query The query to bind
   * @param parentEntity The parent entity to be used for binding the query
   */
  protected void bindListQuery_PREMISE_ADDR(BindableQuery query, BusinessEntity parentEntity)
  {
  }

  /**
   * Hook for filling the list.
   * @param itemList The list to create data into.
   * @param sourceParentElement The source element that contains the list as a contained list.
   * @param sourceParentEntity The entity that contains the list of data.
   * @param elementDef The list containing data.
   * @param lastInfo The information about the last row in the list if the list is initialized with
   *            a previous state, else null.
   */
  protected void createList_PREMISE_ADDR(ItemList<DataElement> itemList,
  DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
  ListLastInfo lastInfo)
  {
  }

  /**
   * Legacy variant without the last-row information; does nothing.
   */
  @Deprecated
  protected final void createList_PREMISE_ADDR(ItemList<DataElement> itemList,
  DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
  {
  }

  /**
   * Hook for saving the list.
   * @param sourceParentElement The source element, usually a DTO contained in an Element.
   * @param sourceParentEntity The source entity, the parent entity of the list.
   * @param childElementDef The child list definition.
   * @param theList The ItemList which contains user entered data.
   */
  protected void saveList_PREMISE_ADDR(DataElement sourceParentElement,
  BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
  ItemList<DataElement> theList)
  {
  }

  /**
   * Hook called after the list has been populated.
   * @param targetList The populated target list.
   * @param sourceList A SimpleEntityList corresponding to the list to get data from.
   * @param sourceListParent The parent entity for the source list.
   */
  protected void afterPopulateList_PREMISE_ALT_ADDR(ItemList<DataElement> targetList,
  SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
  }

  /**
   * This method copies this list to the new owner.
   * @param originalOwner the entity that is duplicated
   * @param newOwner the entity that is the recipient of the copy
   * @param parentIdFields the id fields for the newOwner
   * @param listDef the list definition
   */
  protected void copyList_PREMISE_ALT_ADDR(BusinessEntity originalOwner, BusinessEntity newOwner,
  Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    // Same default list copy through privateCopyList.
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * @param targetElement The element to populate.
   * @param sourceEntity The source entity
   */
  protected void afterPopulateElement_PREMISE_ALT_ADDR(DataElement targetElement,
  BusinessEntity sourceEntity)
  {
  }

  /**
   * @param sourceElement The element containing the new data for the field.
   * @param changedDto The DTO that was populated from the UI
   * @param originalEntity The data to be changed
   */
  protected void beforeChangeElement_PREMISE_ALT_ADDR(DataElement sourceElement,
  DataTransferObject changedDto, BusinessEntity originalEntity)
  {
  }

  /**
   * @param sourceElement The element that represents the row being added to this list.
   * @param newDto The dto of the row that will be added.
   */
  protected void beforeAddElement_PREMISE_ALT_ADDR(DataElement sourceElement,
  DataTransferObject newDto)
  {
  }

  /**
   * @param sourceElement The element which was populated and has been updated.
   * @param targetEntity The changed entity
   */
  protected void afterChangeElement_PREMISE_ALT_ADDR(DataElement sourceElement,
  BusinessEntity targetEntity)
  {
  }

  /**
   * @param sourceElement The element representing the row which was added.
   * @param targetEntity The entity which was added.
   */
  protected void afterAddElement_PREMISE_ALT_ADDR(DataElement sourceElement,
  BusinessEntity targetEntity)
  {
  }

  /**
   * @param original The entity to be copied
   * @param newIdFields The identity values of the new parent
   * @param newId The ID for the new entity
   * @param childDefinition The list definition from which the entity was loaded
   * @return The new entity
   */
  protected <E extends BusinessEntity> E copyEntity_PREMISE_ALT_ADDR(E original,
  Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    // Unchecked cast to E; a mismatched type only fails where the caller uses the result.
    return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * @param sourceElement The element representing the row being removed.
   * @param targetId the EntityId of the entity being removed.
   */
  protected void aboutToDeleteElement_PREMISE_ALT_ADDR(DataElement sourceElement, EntityId targetId)
  {
  }

  /**
   * Hook for binding parameters to the list query.
   * @param query The query to bind
   * @param parentEntity The parent entity to be used for binding the query
   */
  protected void bindListQuery_PREMISE_ALT_ADDR(BindableQuery query, BusinessEntity parentEntity)
  {
  }

  /**
   * Hook for filling the list.
   * @param itemList The list to create data into.
   * @param sourceParentElement The source element that contains the list as a contained list.
   * @param sourceParentEntity The entity that contains the list of data.
   * @param elementDef The list containing data.
   * @param lastInfo The information about the last row in the list if the list is initialized with
   *            a previous state, else null.
   */
  protected void createList_PREMISE_ALT_ADDR(ItemList<DataElement> itemList,
  DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
  ListLastInfo lastInfo)
  {
  }

  /**
   * Legacy variant without the last-row information; does nothing.
   */
  @Deprecated
  protected final void createList_PREMISE_ALT_ADDR(ItemList<DataElement> itemList,
  DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
  {
  }

  /**
   * Hook for saving the list.
   * @param sourceParentElement The source element, usually a DTO contained in an Element.
   * @param sourceParentEntity The source entity, the parent entity of the list.
   * @param childElementDef The child list definition.
   * @param theList The ItemList which contains user entered data.
   */
  protected void saveList_PREMISE_ALT_ADDR(DataElement sourceParentElement,
  BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
  ItemList<DataElement> theList)
  {
  }

  /**
   * Hook called after the list has been populated.
   * @param targetList The populated target list.
   * @param sourceList A SimpleEntityList corresponding to the list to get data from.
   * @param sourceListParent The parent entity for the source list.
   */
  protected void afterPopulateList_SA_DETAILS(ItemList<DataElement> targetList,
  SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
  }

  /**
   * This method copies this list to the new owner.
   * @param originalOwner the entity that is duplicated
   * @param newOwner the entity that is the recipient of the copy
   * @param parentIdFields the id fields for the newOwner
   * @param listDef the list definition
   */
  protected void copyList_SA_DETAILS(BusinessEntity originalOwner, BusinessEntity newOwner,
  Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    // Same default list copy through privateCopyList. The SANCLD decimals travel with the rows
    // like the string fields.
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * @param targetElement The element to populate.
   * @param sourceEntity The source entity
   */
  protected void afterPopulateElement_SA_DETAILS(DataElement targetElement,
  BusinessEntity sourceEntity)
  {
  }

  /**
   * @param sourceElement The element containing the new data for the field.
   * @param changedDto The DTO that was populated from the UI
   * @param originalEntity The data to be changed
   */
  protected void beforeChangeElement_SA_DETAILS(DataElement sourceElement,
  DataTransferObject changedDto, BusinessEntity originalEntity)
  {
  }

  /**
   * @param sourceElement The element that represents the row being added to this list.
   * @param newDto The dto of the row that will be added.
   */
  protected void beforeAddElement_SA_DETAILS(DataElement sourceElement,
  DataTransferObject newDto)
  {
  }

  /**
   * @param sourceElement The element which was populated and has been updated.
   * @param targetEntity The changed entity
   */
  protected void afterChangeElement_SA_DETAILS(DataElement sourceElement,
  BusinessEntity targetEntity)
  {
  }

  /**
   * @param sourceElement The element representing the row which was added.
   * @param targetEntity The entity which was added.
   */
  protected void afterAddElement_SA_DETAILS(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  /**
   * @param original The entity to be copied
   * @param newIdFields The identity values of the new parent
   * @param newId The ID for the new entity
   * @param childDefinition The list definition from which the entity was loaded
   * @return The new entity
   */
  protected <E extends BusinessEntity> E copyEntity_SA_DETAILS(E original,
  Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    // Unchecked cast to E; a mismatched type only fails where the caller uses the result.
    return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * @param sourceElement The element representing the row being removed.
   * @param targetId the EntityId of the entity being removed.
   */
  protected void aboutToDeleteElement_SA_DETAILS(DataElement sourceElement, EntityId targetId)
  {
  }

  /**
   * Hook for binding parameters to the list query.
   * @param query The query to bind
   * @param parentEntity The parent entity to be used for binding the query
   */
  protected void bindListQuery_SA_DETAILS(BindableQuery query, BusinessEntity parentEntity)
  {
  }

  /**
   * Hook for filling the list.
   * @param itemList The list to create data into.
   * @param sourceParentElement The source element that contains the list as a contained list.
   * @param sourceParentEntity The entity that contains the list of data.
   * @param elementDef The list containing data.
   * @param lastInfo The information about the last row in the list if the list is initialized with
   *            a previous state, else null.
   */
  protected void createList_SA_DETAILS(ItemList<DataElement> itemList,
  DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
  ListLastInfo lastInfo)
  {
  }

  /**
   * Legacy variant without the last-row information; does nothing.
   */
  @Deprecated
  protected final void createList_SA_DETAILS(ItemList<DataElement> itemList,
  DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
  {
  }

  /**
   * Hook for saving the list.
   * @param sourceParentElement The source element, usually a DTO contained in an Element.
   * @param sourceParentEntity The source entity, the parent entity of the list.
   * @param childElementDef The child list definition.
   * @param theList The ItemList which contains user entered data.
   */
  protected void saveList_SA_DETAILS(DataElement sourceParentElement,
  BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
  ItemList<DataElement> theList)
  {
  }

  /**
   * Hook called after the list has been populated.
   * @param targetList The populated target list.
   * @param sourceList A SimpleEntityList corresponding to the list to get data from.
   * @param sourceListParent The parent entity for the source list.
   */
  protected void afterPopulateList_SUB_SA(ItemList<DataElement> targetList,
  SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
  }

  /**
   * This method copies this list to the new owner.
   * @param originalOwner the entity that is duplicated
   * @param newOwner the entity that is the recipient of the copy
   * @param parentIdFields the id fields for the newOwner
   * @param listDef the list definition
   */
  protected void copyList_SUB_SA(BusinessEntity originalOwner, BusinessEntity newOwner,
  Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    // Same default list copy through privateCopyList.
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * @param targetElement The element to populate.
   * @param sourceEntity The source entity
   */
  protected void afterPopulateElement_SUB_SA(DataElement targetElement, BusinessEntity sourceEntity)
  {
  }

  /**
   * @param sourceElement The element containing the new data for the field.
   * @param changedDto The DTO that was populated from the UI
   * @param originalEntity The data to be changed
   */
  protected void beforeChangeElement_SUB_SA(DataElement sourceElement,
  DataTransferObject changedDto, BusinessEntity originalEntity)
  {
  }

  /**
   * @param sourceElement The element that represents the row being added to this list.
   * @param newDto The dto of the row that will be added.
   */
  protected void beforeAddElement_SUB_SA(DataElement sourceElement, DataTransferObject newDto)
  {
  }

  /**
   * @param sourceElement The element which was populated and has been updated.
   * @param targetEntity The changed entity
   */
  protected void afterChangeElement_SUB_SA(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  /**
   * @param sourceElement The element representing the row which was added.
   * @param targetEntity The entity which was added.
   */
  protected void afterAddElement_SUB_SA(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  /**
   * @param original The entity to be copied
   * @param newIdFields The identity values of the new parent
   * @param newId The ID for the new entity
   * @param childDefinition The list definition from which the entity was loaded
   * @return The new entity
   */
  protected <E extends BusinessEntity> E copyEntity_SUB_SA(E original,
  Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    // Unchecked cast to E; a mismatched type only fails where the caller uses the result.
    return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * @param sourceElement The element representing the row being removed.
   * @param targetId the EntityId of the entity being removed.
   */
  protected void aboutToDeleteElement_SUB_SA(DataElement sourceElement, EntityId targetId)
  {
  }

  /**
   * Hook for binding parameters to the list query.
   * @param query The query to bind
   * @param parentEntity The parent entity to be used for binding the query
   */
  protected void bindListQuery_SUB_SA(BindableQuery query, BusinessEntity parentEntity)
  {
  }

  /**
   * Hook for filling the list.
   * @param itemList The list to create data into.
   * @param sourceParentElement The source element that contains the list as a contained list.
   * @param sourceParentEntity The entity that contains the list of data.
   * @param elementDef The list containing data.
   * @param lastInfo The information about the last row in the list if the list is initialized with
   *            a previous state, else null.
   */
  protected void createList_SUB_SA(ItemList<DataElement> itemList,
  DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
  ListLastInfo lastInfo)
  {
  }

  /**
   * Legacy variant without the last-row information; does nothing.
   */
  @Deprecated
  protected final void createList_SUB_SA(ItemList<DataElement> itemList,
  DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
  {
  }

  /**
   * Hook for saving the list.
   * @param sourceParentElement The source element, usually a DTO contained in an Element.
   * @param sourceParentEntity The source entity, the parent entity of the list.
   * @param childElementDef The child list definition.
   * @param theList The ItemList which contains user entered data.
   */
  protected void saveList_SUB_SA(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
  DataElementDefinition childElementDef, ItemList<DataElement> theList)
  {
  }
}
