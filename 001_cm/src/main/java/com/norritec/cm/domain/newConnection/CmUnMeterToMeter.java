/*
 * Defines the entity contract for rows of the CM_UMTR_MTR table, along with a static catalogue of
 * property objects that describe each column. Callers read column values through the getters, get
 * a typed DTO from getDTO, and refer to columns through the shared properties instance.
 * EntityProperties binds each Java property name to its padded table name, column name and length
 * through SinglePropertyStaticMetadata. The nested reference classes model a many-to-one value
 * pointing at this table by its CmUnMeterToMeter_Id, and the ReferenceProperty subclass can build
 * a matching old value to test whether that reference changed.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public abstract interface CmUnMeterToMeter extends SimpleKeyedBusinessEntity<CmUnMeterToMeter>, SessionManagedEntity
{
  /**
   * Shared catalogue built through the private constructor, so its referencing property is null;
   * every property field in it is created once, when the interface is initialized.
   */
  public static final EntityProperties properties = new EntityProperties();
  
  /**
   * The key type returned here is the same one ReferencePropertyValue.isEqualTo accepts, so a
   * reference can be compared directly against an entity's id.
   */
  public abstract CmUnMeterToMeter_Id getId();
  
  public abstract String getAccountId();
  
  public abstract String getBadgeNumber();
  
  public abstract String getExistingCategory();
  
  public abstract String getExStCd();
  
  /**
   * Held as text although the column is named LOAD; the metadata gives it 56 characters, the
   * widest string field after name.
   */
  public abstract String getSanctionedload();
  
  public abstract String getInstallMeterReadId();
  
  public abstract String getFieldActivityId();
  
  public abstract String getMeterConfigurationId();
  
  public abstract String getToDoCaseId();
  
  public abstract String getMeter();
  
  public abstract String getName();
  
  public abstract String getNewBookNo();
  
  public abstract String getOldBookNo();
  
  public abstract String getIsNewMeter();
  
  /**
   * The only date-valued accessor, backed by the DateProperty processDate; a fresh DTO carries
   * null here rather than an empty string.
   */
  public abstract Date getProcessDate();
  
  public abstract String getProposedCategory();
  
  public abstract String getProposedSupplyType();
  
  public abstract String getSerialNumber();
  
  public abstract String getSTATUS_FLG();
  
  public abstract String getExConsType();
  
  public abstract String getUser();
  
  public abstract String getPrConsType();
  
  public abstract String getExCustCls();
  
  public abstract String getPrCustCls();
  
  /**
   * Narrows the inherited DTO type so callers get CmUnMeterToMeter_DTO without casting.
   */
  @Override
  public abstract CmUnMeterToMeter_DTO getDTO();
  
  /**
   * Holds one typed Property per column plus the id, each bound to this holder by passing this
   * into its metadata.
   */
  public static class EntityProperties
    extends PropertyHolder<CmUnMeterToMeter>
  {
    /**
     * Lets a holder be created with a referencing property, which goes to PropertyHolder; the
     * static instance passes null instead.
     */
    public EntityProperties(Property<CmUnMeterToMeter> referencingProperty)
    {
      super(referencingProperty);
    }
    
    private EntityProperties()
    {
      super(null);
    }
    
    public String getEntityName()
    {
      return "cmUnMeterToMeter";
    }
    
    /**
     * Returns a copy of the array, so a caller can reorder or overwrite entries without altering
     * the holder's own list; the Property objects inside are the same shared instances.
     */
    public final Property[] getAllProperties()
    {
      return (Property[])ALL_PROPERTIES.clone();
    }
    
    /**
     * Each metadata call passes the holder, the Java property name, the space-padded table name,
     * the space-padded column name, a false flag, a length and 0; where a DTO setter calls
     * modifyVarCharString, it uses the same length as here, e.g. 254 for name.
     */
    public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId", "CM_UMTR_MTR                   ", "ACCT_ID                       ", false, 10, 0));
    public final StringProperty badgeNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "badgeNumber", "CM_UMTR_MTR                   ", "BADGE_NBR                     ", false, 30, 0));
    public final StringProperty existingCategory = new StringProperty(new SinglePropertyStaticMetadata(this, "existingCategory", "CM_UMTR_MTR                   ", "EX_CAT                        ", false, 6, 0));
    public final StringProperty exStCd = new StringProperty(new SinglePropertyStaticMetadata(this, "exStCd", "CM_UMTR_MTR                   ", "EX_ST_CD                      ", false, 6, 0));
    public final StringProperty sanctionedload = new StringProperty(new SinglePropertyStaticMetadata(this, "sanctionedload", "CM_UMTR_MTR                   ", "LOAD                          ", false, 56, 0));
    public final StringProperty installMeterReadId = new StringProperty(new SinglePropertyStaticMetadata(this, "installMeterReadId", "CM_UMTR_MTR                   ", "INSTALL_MR_ID                 ", false, 12, 0));
    public final StringProperty fieldActivityId = new StringProperty(new SinglePropertyStaticMetadata(this, "fieldActivityId", "CM_UMTR_MTR                   ", "FA_ID                         ", false, 10, 0));
    public final StringProperty meterConfigurationId = new StringProperty(new SinglePropertyStaticMetadata(this, "meterConfigurationId", "CM_UMTR_MTR                   ", "MTR_CONFIG_ID                 ", false, 10, 0));
    public final StringProperty toDoCaseId = new StringProperty(new SinglePropertyStaticMetadata(this, "toDoCaseId", "CM_UMTR_MTR                   ", "CASE_ID                       ", false, 10, 0));
    public final StringProperty meter = new StringProperty(new SinglePropertyStaticMetadata(this, "meter", "CM_UMTR_MTR                   ", "MTR_ID                        ", false, 10, 0));
    public final StringProperty name = new StringProperty(new SinglePropertyStaticMetadata(this, "name", "CM_UMTR_MTR                   ", "NAME                          ", false, 254, 0));
    public final StringProperty newBookNo = new StringProperty(new SinglePropertyStaticMetadata(this, "newBookNo", "CM_UMTR_MTR                   ", "NEW_BOOKNO                    ", false, 20, 0));
    public final StringProperty oldBookNo = new StringProperty(new SinglePropertyStaticMetadata(this, "oldBookNo", "CM_UMTR_MTR                   ", "OLD_BOOKNO                    ", false, 20, 0));
    public final StringProperty isNewMeter = new StringProperty(new SinglePropertyStaticMetadata(this, "isNewMeter", "CM_UMTR_MTR                   ", "IS_NEW_MTR                    ", false, 1, 0));
    /**
     * Uses DateProperty rather than StringProperty; the length given here is 10.
     */
    public final DateProperty processDate = new DateProperty(new SinglePropertyStaticMetadata(this, "processDate", "CM_UMTR_MTR                   ", "PROCESS_DT                    ", false, 10, 0));
    public final StringProperty proposedCategory = new StringProperty(new SinglePropertyStaticMetadata(this, "proposedCategory", "CM_UMTR_MTR                   ", "PR_CAT                        ", false, 6, 0));
    public final StringProperty proposedSupplyType = new StringProperty(new SinglePropertyStaticMetadata(this, "proposedSupplyType", "CM_UMTR_MTR                   ", "PR_ST_CD                      ", false, 8, 0));
    public final StringProperty serialNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "serialNumber", "CM_UMTR_MTR                   ", "SERIAL_NBR                    ", false, 16, 0));
    public final StringProperty STATUS_FLG = new StringProperty(new SinglePropertyStaticMetadata(this, "STATUS_FLG", "CM_UMTR_MTR                   ", "STATUS_FLG                    ", false, 1, 0));
    public final StringProperty exConsType = new StringProperty(new SinglePropertyStaticMetadata(this, "exConsType", "CM_UMTR_MTR                   ", "EX_CONS_TYPE                  ", false, 10, 0));
    public final StringProperty user = new StringProperty(new SinglePropertyStaticMetadata(this, "user", "CM_UMTR_MTR                   ", "USER_ID                       ", false, 8, 0));
    public final StringProperty prConsType = new StringProperty(new SinglePropertyStaticMetadata(this, "prConsType", "CM_UMTR_MTR                   ", "PR_CONS_TYPE                  ", false, 10, 0));
    public final StringProperty exCustCls = new StringProperty(new SinglePropertyStaticMetadata(this, "exCustCls", "CM_UMTR_MTR                   ", "EX_CUST_CLS                   ", false, 10, 0));
    public final StringProperty prCustCls = new StringProperty(new SinglePropertyStaticMetadata(this, "prCustCls", "CM_UMTR_MTR                   ", "PR_CUST_CLS                   ", false, 10, 0));
    /**
     * The key property, built from the same padded table name and two further padded strings
     * rather than through SinglePropertyStaticMetadata.
     */
    public final IdProperty<CmUnMeterToMeter> id = new IdProperty(this, "CM_UMTR_MTR                   ", "CM_APPID    ", "CM  ");
    /**
     * Must stay below every property field: instance initializers run top to bottom, so a field
     * declared after this line would be captured as null. getAllProperties returns entries in this
     * order, with id last.
     */
    private final Property[] ALL_PROPERTIES = { accountId, badgeNumber, existingCategory, exStCd, sanctionedload, installMeterReadId, fieldActivityId, meterConfigurationId, toDoCaseId, meter, name, newBookNo, oldBookNo, isNewMeter, processDate, proposedCategory, proposedSupplyType, serialNumber, STATUS_FLG, exConsType, user, prConsType, exCustCls, prCustCls, id };
    
    /**
     * Reference value that stands for the current version and can supply a matching old value, so
     * conditions can tell whether the reference changed.
     */
    public static class ReferenceProperty
      extends ReferencePropertyValue
    {
      /**
       * Created on the first getOldValue call and reused on every later call on the same instance.
       */
      private ReferencePropertyValue oldValue;
      
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      public ReferencePropertyValue getOldValue()
      {
        // Built from this reference's own holder, property name, table, column, owner and
        // key/optional flags, so the old and new values describe the same column.
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }
      
      public Condition wasChanged()
      {
        // The condition holds when the current reference is not equal to the old value; the
        // comparison uses the ReferencePropertyValue overload of isEqualTo.
        return isEqualTo(getOldValue()).not();
      }
      
      /**
       * Together with isNewVersion, marks this object as the new side of the pair; the old side is
       * the plain ReferencePropertyValue from getOldValue.
       */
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
     * Many-to-one value pointing at CM_UMTR_MTR; its two isEqualTo overloads let a condition
     * compare it against another reference or against a plain id.
     */
    public static class ReferencePropertyValue
      extends ManyToOnePropertyValue<CmUnMeterToMeter>
    {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      public String getReferencedTableName()
      {
        // Returned without the trailing spaces that the metadata table strings carry.
        return "CM_UMTR_MTR";
      }
      
      public Condition isEqualTo(ReferencePropertyValue value)
      {
        // Both overloads delegate to the inherited privateEqualTo, which builds the Condition.
        return privateEqualTo(value);
      }
      
      public Condition isEqualTo(CmUnMeterToMeter_Id value)
      {
        return privateEqualTo(value);
      }
    }
  }
}
