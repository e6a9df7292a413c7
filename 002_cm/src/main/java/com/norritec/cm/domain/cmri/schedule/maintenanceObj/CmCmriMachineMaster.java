/*
 * Describes a machine master record as a read-only business entity, together with the static
 * property metadata used to refer to its columns in conditions. The getters expose one value per
 * stored column, and getDTO returns the transfer object type defined in this package. The nested
 * EntityProperties maps each property name to a table and column through
 * SinglePropertyStaticMetadata. Its reference classes let another entity's many-to-one link to
 * this one be compared by id or checked for change against its old value.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.MachineStatLookup;

public interface CmCmriMachineMaster
  extends SessionManagedEntity, SimpleKeyedBusinessEntity<CmCmriMachineMaster>
{
  /**
   * Shared root holder built with the private constructor, so it has no referencing property; a
   * holder tied to a referencing property needs the public constructor instead.
   */
  public static final CmCmriMachineMaster.EntityProperties properties = new EntityProperties();
  
  /**
   * Returns the typed key, a string id held in the MACHINE_TRANSAC_ID field according to
   * CmCmriMachineMaster_Id; the interface has no separate getter for that column.
   */
  public abstract CmCmriMachineMaster_Id getId();
  
  public abstract String getCmriMachineId();
  
  public abstract String getComments();
  
  public abstract String getCreatedUserId();
  
  public abstract DateTime getCreationDateTime();
  
  public abstract Date getEffectiveDate();
  
  public abstract MachineStatLookup getMachineStat();
  
  public abstract String getRetiredUserId();
  
  public abstract DateTime getRetireDttm();
  
  public abstract String getSdoID();
  
  public abstract CmCmriMachineMaster_DTO getDTO();
  
  public static class EntityProperties
    extends PropertyHolder<CmCmriMachineMaster>
  {
    public String getEntityName()
    {
      return "cmCmriMachineMaster";
    }
    
    /**
     * Returns a clone, so a caller that writes into the returned array cannot change the order or
     * contents of the shared ALL_PROPERTIES. The clone is shallow, so the Property objects
     * themselves are still shared.
     */
    public final Property[] getAllProperties()
    {
      return (Property[])ALL_PROPERTIES.clone();
    }
    
    public EntityProperties(Property<CmCmriMachineMaster> referencingProperty)
    {
      super(referencingProperty);
    }
    
    private EntityProperties()
    {
      super(null);
    }
    
    /**
     * Each descriptor gives the bean property name, then the table and column strings exactly as
     * written, including their trailing padding spaces, followed by a flag and two numbers for
     * SinglePropertyStaticMetadata.
     */
    public final StringProperty cmriMachineId = new StringProperty(new SinglePropertyStaticMetadata(
      this, "cmriMachineId", "CM_CMRI_MACHINE_MASTER        ", "CMRI_MACHINE_ID               ", false, 15, 0));
    public final StringProperty comments = new StringProperty(new SinglePropertyStaticMetadata(
      this, "comments", "CM_CMRI_MACHINE_MASTER        ", "COMMENTS                      ", false, 254, 0));
    public final StringProperty createdUserId = new StringProperty(new SinglePropertyStaticMetadata(
      this, "createdUserId", "CM_CMRI_MACHINE_MASTER        ", "CREATED_USER_ID               ", false, 8, 0));
    public final DateTimeProperty creationDateTime = new DateTimeProperty(
      new SinglePropertyStaticMetadata(this, "creationDateTime", "CM_CMRI_MACHINE_MASTER        ", "CRE_DTTM                      ", false, 26, 0));
    public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(
      this, "effectiveDate", "CM_CMRI_MACHINE_MASTER        ", "EFFDT                         ", false, 10, 0));
    /**
     * The LookupProperty is built without a type argument, so the MachineStatLookup type on the
     * field is not checked when it is constructed.
     */
    public final LookupProperty<MachineStatLookup> machineStat = new LookupProperty(
      new SinglePropertyStaticMetadata(this, "machineStat", "CM_CMRI_MACHINE_MASTER        ", "MACHINE_STAT                  ", false, 1, 0));
    public final StringProperty retiredUserId = new StringProperty(new SinglePropertyStaticMetadata(
      this, "retiredUserId", "CM_CMRI_MACHINE_MASTER        ", "RETIRED_USER_ID               ", false, 8, 0));
    public final DateTimeProperty retireDttm = new DateTimeProperty(
      new SinglePropertyStaticMetadata(this, "retireDttm", "CM_CMRI_MACHINE_MASTER        ", "RETIRE_DTTM                   ", false, 26, 0));
    public final StringProperty sdoID = new StringProperty(new SinglePropertyStaticMetadata(this, "sdoID", "CM_CMRI_MACHINE_MASTER        ", "SDO_ID                        ", false, 10, 0));
    /**
     * The key property takes the table string and two further codes instead of column metadata; it
     * is the tenth and last entry in ALL_PROPERTIES.
     */
    public final IdProperty<CmCmriMachineMaster> id = new IdProperty(this, "CM_CMRI_MACHINE_MASTER        ", "CMCMRIMACHIN", "CM  ");
    /**
     * This array must stay declared after every property field. Java runs field initializers in
     * source order, so moving it above them would fill it with nulls.
     */
    private final Property[] ALL_PROPERTIES = {
      this.cmriMachineId, this.comments, this.createdUserId, this.creationDateTime, this.effectiveDate, this.machineStat, this.retiredUserId, this.retireDttm, this.sdoID, this.id };
    
    /**
     * Value side of a many-to-one reference to this entity, used when building conditions from
     * another entity's property.
     */
    public static class ReferencePropertyValue
      extends ManyToOnePropertyValue<CmCmriMachineMaster>
    {
      /**
       * Builds an equality condition against a concrete key; the overload below compares against
       * another reference value instead, and both go through privateEqualTo.
       */
      public Condition isEqualTo(CmCmriMachineMaster_Id id)
      {
        return privateEqualTo(id);
      }
      
      public Condition isEqualTo(CmCmriMachineMaster.EntityProperties.ReferencePropertyValue value)
      {
        return privateEqualTo(value);
      }
      
      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
    }
    
    /**
     * Reference property that also holds the value it had before the change, so conditions can
     * test old against new.
     */
    public static class ReferenceProperty
      extends ReferencePropertyValue
    {
      /**
       * Yields a condition that holds when the current reference differs from the old one, made by
       * negating the equality condition against getOldValue.
       */
      public Condition wasChanged()
      {
        return isEqualTo(getOldValue()).not();
      }
      
      /**
       * Reports this object as the new version; its old counterpart is the plain
       * ReferencePropertyValue returned by getOldValue.
       */
      public boolean isOldVersion()
      {
        return false;
      }
      
      public boolean isNewVersion()
      {
        return true;
      }
      
      private CmCmriMachineMaster.EntityProperties.ReferencePropertyValue oldValue;
      
      /**
       * Creates the old-value counterpart on the first call, using the same holder, name, table,
       * column, owner and key/optional flags. It then caches it, so repeated calls and wasChanged
       * all see one instance.
       */
      public ReferencePropertyValue getOldValue()
      {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }
      
      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
    }
  }
}
