/*
 * Defines the read-only contract of a CM_CMRI_EXTR record and the property metadata used to build
 * conditions against it. The interface exposes a getter for each column plus getDTO. The static
 * properties holder maps each property name to its table and column, and lists them all in one
 * array. ReferenceProperty and ReferencePropertyValue let entities that point at this one compare
 * that reference and detect whether it changed.
 */
package com.norritec.cm.domain.cmri.download.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.CmriExtrFlgLookup;

public abstract interface CmCmriExtr
  extends SimpleKeyedBusinessEntity<CmCmriExtr>, SessionManagedEntity
{
  /**
   * Single root holder, built through the private constructor, so its properties have no
   * referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();
  
  public abstract CmCmriExtr_Id getId();
  
  public abstract String getAccountId();
  
  public abstract String getBillCycle();
  
  public abstract CmriExtrFlgLookup getCmriExtrFlg();
  
  public abstract String getExcpMsg();
  
  public abstract DateTime getExtrDt();
  
  public abstract String getExtrRow();
  
  public abstract String getGroupCd();
  
  public abstract String getPreChkID();
  
  public abstract String getSdoID();
  
  public abstract CmCmriExtr_DTO getDTO();
  
  public static class EntityProperties
    extends PropertyHolder<CmCmriExtr>
  {
    public String getEntityName()
    {
      return "cmCmriExtr";
    }
    
    /**
     * Returns a copy of the array, so a caller that changes the result cannot alter the list
     * shared by every user of this holder.
     */
    public final Property[] getAllProperties()
    {
      return (Property[])this.ALL_PROPERTIES.clone();
    }
    
    /**
     * Builds a holder nested under a property of another entity, so conditions made from these
     * fields are reached through that reference.
     */
    public EntityProperties(Property<CmCmriExtr> referencingProperty)
    {
      super(referencingProperty);
    }
    
    private EntityProperties()
    {
      super(null);
    }
    
    /**
     * Each metadata entry names the property, the padded table and column names, a flag that is
     * false for every column here, and two numbers. Where the DTO passes a limit, the first number
     * matches it: 2000 for excpMsg and extrRow, 254 for groupCd.
     */
    public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId", "CM_CMRI_EXTR                  ", "ACCT_ID                       ", false, 10, 0));
    public final StringProperty billCycle = new StringProperty(new SinglePropertyStaticMetadata(this, "billCycle", "CM_CMRI_EXTR                  ", "BILL_CYC_CD                   ", false, 4, 0));
    public final LookupProperty<CmriExtrFlgLookup> cmriExtrFlg = new LookupProperty(new SinglePropertyStaticMetadata(this, "cmriExtrFlg", "CM_CMRI_EXTR                  ", "CMRI_EXTR_FLG                 ", false, 1, 0));
    public final StringProperty excpMsg = new StringProperty(new SinglePropertyStaticMetadata(this, "excpMsg", "CM_CMRI_EXTR                  ", "EXCP_MSG                      ", false, 2000, 0));
    public final DateTimeProperty extrDt = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "extrDt", "CM_CMRI_EXTR                  ", "EXTR_DT                       ", false, 6, 0));
    public final StringProperty extrRow = new StringProperty(new SinglePropertyStaticMetadata(this, "extrRow", "CM_CMRI_EXTR                  ", "EXTR_ROW                      ", false, 2000, 0));
    public final StringProperty groupCd = new StringProperty(new SinglePropertyStaticMetadata(this, "groupCd", "CM_CMRI_EXTR                  ", "GRP_CD                        ", false, 254, 0));
    public final StringProperty preChkID = new StringProperty(new SinglePropertyStaticMetadata(this, "preChkID", "CM_CMRI_EXTR                  ", "PRE_CHK_ID                    ", false, 12, 0));
    public final StringProperty sdoID = new StringProperty(new SinglePropertyStaticMetadata(this, "sdoID", "CM_CMRI_EXTR                  ", "SDO_ID                        ", false, 10, 0));
    /**
     * The id goes through its own IdProperty constructor, which takes the table, key column and a
     * padded code rather than single-column metadata.
     */
    public final IdProperty<CmCmriExtr> id = new IdProperty(this, "CM_CMRI_EXTR                  ", "CMRI_EXTR_I ", "CM  ");
    /**
     * Must stay after every property field: instance initialisers run in textual order, so placing
     * it earlier would fill the array with nulls. This order is the order getAllProperties
     * returns.
     */
    private final Property[] ALL_PROPERTIES = { (Property)this.accountId, (Property)this.billCycle, this.cmriExtrFlg, (Property)this.excpMsg, (Property)this.extrDt, (Property)this.extrRow, (Property)this.groupCd, (Property)this.preChkID, (Property)this.sdoID, this.id };
    
    /**
     * Stands for the current value of a reference to this entity; it reports itself as the new
     * version and pairs with a lazily built old-value counterpart for change checks.
     */
    public static class ReferenceProperty
      extends CmCmriExtr.EntityProperties.ReferencePropertyValue
    {
      private CmCmriExtr.EntityProperties.ReferencePropertyValue oldValue;
      
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      /**
       * Builds the counterpart once from this property's own holder, name, table, column, owner
       * and key flags, and returns the same cached object on later calls.
       */
      public CmCmriExtr.EntityProperties.ReferencePropertyValue getOldValue()
      {
        if (this.oldValue == null) {
          this.oldValue = 
            new CmCmriExtr.EntityProperties.ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), 
            getDbName(), 
            getOwner(), 
            isPKForeignKeyProperty(), 
            isOptionalFKProperty());
        }
        return this.oldValue;
      }
      
      /**
       * The condition holds when the current reference differs from the old value, for example
       * when the referring row now points at another id.
       */
      public Condition wasChanged()
      {
        return isEqualTo(getOldValue()).not();
      }
      
      public boolean isOldVersion()
      {
        return false;
      }
      
      public boolean isNewVersion()
      {
        return true;
      }
    }
    
    /**
     * Narrows the generic many-to-one comparison, so callers can compare only against another
     * reference to this entity or against its id type.
     */
    public static class ReferencePropertyValue
      extends ManyToOnePropertyValue<CmCmriExtr>
    {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      public Condition isEqualTo(CmCmriExtr.EntityProperties.ReferencePropertyValue other)
      {
        return super.privateEqualTo(other);
      }
      
      public Condition isEqualTo(CmCmriExtr_Id id)
      {
        return super.privateEqualTo(id);
      }
    }
  }
}
