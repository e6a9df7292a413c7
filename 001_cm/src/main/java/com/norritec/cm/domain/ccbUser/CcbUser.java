/*
 * Describes an entity stored in table CM_CCB_USER, keyed by three strings (designation, lookup and
 * value) and carrying one string, setting. The shared properties holder publishes column metadata
 * for each of these. Its nested reference classes let other entities build conditions on a
 * reference to this one, including whether it differs from its old value. CcbUser_Per implements
 * the interface, and CcbUser_Id and CcbUser_DTO carry its key and values.
 */
package com.norritec.cm.domain.ccbUser;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CcbUser extends CompositeKeyedBusinessEntity<CcbUser>, SessionManagedEntity {
  // BEGIN FIELDS
  public static EntityProperties            properties = new EntityProperties();
  // END FIELDS

  public CcbUser_Id getId();

  public String fetchIdDesignation();

  public String fetchIdLookup();

  public String fetchIdValue();

  public String getSetting();

  public CcbUser_DTO getDTO();

  static class EntityProperties extends PropertyHolder<CcbUser> {
    public EntityProperties(final Property<CcbUser> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "ccbUser";
    };

    /**
     * Returns a copy of the array, so callers cannot reorder or replace entries in the holder's
     * own list.
     */
    public final Property[] getAllProperties() {
      return (Property[]) ALL_PROPERTIES.clone();
    };

    // BEGIN PROPERTY DECLARATIONS
    public final StringProperty                   setting = new StringProperty(new SinglePropertyStaticMetadata(this,
        "setting", "CM_CCB_USER                   ", "SETTING                       ", false, 15, 0));
    public final IdProperty<CcbUser>              id      = new IdProperty(this, "CM_CCB_USER                   ",
        "CCB_USR_PK  ", "CM  ");

    // END PROPERTY DECLARATIONS

    // BEGIN IDENTITY PROPERTIES
    public final StringProperty                   designation = new StringProperty(new SinglePropertyStaticMetadata(this,
        "designation", "CM_CCB_USER                   ", "DESG                          ", true, 25, 0));
    /**
     * The three identity properties have their flag set to true, unlike setting, and allow 25, 40
     * and 50 characters, the same limits CcbUser_Id enforces; setting allows 15.
     */
    public final StringProperty                   lookup   = new StringProperty(new SinglePropertyStaticMetadata(this,
        "lookup", "CM_CCB_USER                   ", "LOOKUP                        ", true, 40, 0));
    public final StringProperty                   value    = new StringProperty(new SinglePropertyStaticMetadata(this,
        "value", "CM_CCB_USER                   ", "VALUE                         ", true, 50, 0));
    /**
     * Filled by the initializer block below, which must stay after the declarations it reads
     * because instance fields and blocks initialize in textual order.
     */
    private final Property[]                      ALL_PROPERTIES;
    // END IDENTITY PROPERTIES

    {
      // BEGIN PROPERTY LIST
      ALL_PROPERTIES = new Property[] { setting, designation, lookup, value, id };
      // END PROPERTY LIST
    }

    // BEGIN PROPERTY CLASSES
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Created lazily on the first getOldValue call with this property's own metadata, then
       * reused.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(final PropertyHolder holder, final String propertyName, final String tableName,
          final String dbName, final String owner, final boolean isInPK, final boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null)
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());

        return oldValue;
      }

      public Condition wasChanged() {
        // The condition holds when the current reference differs from the old value.
        return this.isEqualTo(getOldValue()).not();
      }

      /**
       * Fixed answers mark this property as describing the current value, not the old one.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CcbUser> {
      public ReferencePropertyValue(final PropertyHolder holder, final String propertyName, final String tableName,
          final String dbName, final String owner, final boolean isInPK, final boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Both overloads delegate to privateEqualTo, so a reference can be compared with another
       * reference or with a key.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return this.privateEqualTo(other);
      }

      public Condition isEqualTo(CcbUser_Id id) {
        return this.privateEqualTo(id);
      }

      public String getReferencedTableName() {
        // An unpadded table name, unlike the space-padded names passed to the property metadata.
        return "CM_CCB_USER";
      }
    }

    // END PROPERTY CLASSES
  }

}
