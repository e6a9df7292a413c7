/*
 * Defines the business entity contract for a record keyed by three strings (designation, lookup,
 * value) and holding one setting string. The nested EntityProperties describes each property with
 * its column metadata, and the single static instance is what callers use to name properties of
 * this entity. ReferenceProperty and ReferencePropertyValue let a many-to-one reference to this
 * entity be compared with another reference or with a CcbUser_Id, and ReferenceProperty also
 * tracks an old value so a change can be detected.
 */
package com.norritec.cm.domain.interfaces.user.maintananceObj;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CcbUser extends CompositeKeyedBusinessEntity<CcbUser>, SessionManagedEntity
{
  //
  // Property information for CcbUser
  //
  static final EntityProperties properties = new EntityProperties();

  public CcbUser_Id getId();

  public String fetchIdDesignation();
  
  public String fetchIdLookup();
  
  public String fetchIdValue();

  public String getSetting();

  public abstract CcbUser_DTO getDTO();

  //
  // Property Metadata for CcbUser
  //
  static public class EntityProperties extends PropertyHolder<CcbUser>
  {
    /**
     * Used when this entity is reached through another entity's property; that property becomes
     * the referencing property of the holder.
     */
    public EntityProperties(Property<CcbUser> referencingProperty)
    {
      super(referencingProperty);
    }

    private EntityProperties()
    {
      super(null);
    }

    public String getEntityName()
    {
      return "ccbUser";
    }

    /**
     * Returns a copy, so a caller that overwrites slots in the result cannot change the holder's
     * own array.
     */
    public final Property[] getAllProperties()
    {
      return (Property[]) ALL_PROPERTIES.clone();
    }

    /**
     * Setting is not part of the key (false) and its length 15 matches the limit the DTO setter
     * enforces.
     */
    public final StringProperty setting = new StringProperty(new SinglePropertyStaticMetadata(this, "setting", "CM_CCB_USER                   ", "SETTING                       ", false, 15, 0));
    public final IdProperty<CcbUser> id = new IdProperty<CcbUser>(this, "CM_CCB_USER                   ", "CCB_USR_PK  ", "CM  ");
    /**
     * The three key parts are flagged true here, and their lengths 25, 40 and 50 match the limits
     * applied by the CcbUser_Id setters.
     */
    public final StringProperty designation = new StringProperty(new SinglePropertyStaticMetadata(this, "designation", "CM_CCB_USER                   ", "DESG                          ", true, 25, 0));
    public final StringProperty lookup = new StringProperty(new SinglePropertyStaticMetadata(this, "lookup", "CM_CCB_USER                   ", "LOOKUP                        ", true, 40, 0));
    public final StringProperty value = new StringProperty(new SinglePropertyStaticMetadata(this, "value", "CM_CCB_USER                   ", "VALUE                         ", true, 50, 0));
     
    /**
     * Must stay below the property fields: instance initializers run in textual order, so moving
     * it above them would fill the array with nulls.
     */
    private final Property[] ALL_PROPERTIES =
  { this.setting, this.designation, this.lookup, this.value, this.id };

    //
    // ReferenceProperty for CcbUser
    // This dual state: old and new value comparison operations
    //
    static public class ReferenceProperty extends ReferencePropertyValue
    {
      /**
       * Created on first call to getOldValue and reused afterwards.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, 
                               String propertyName, 
                               String tableName, 
                               String dbName, 
                               String owner, 
                               boolean isInPK, 
                               boolean isOptional)
      {
        super(holder, 
              propertyName, 
              tableName, 
              dbName, 
              owner, 
              isInPK, 
              isOptional);
      }

      /**
       * Builds the old-value holder lazily from this property's own metadata, so both sides of a
       * comparison describe the same column.
       */
      public ReferencePropertyValue getOldValue()
      {
        if (oldValue == null)
          oldValue = new ReferencePropertyValue(getPropertyHolder(), 
                                                getPropertyName(), 
                                                getTableName(), 
                                                getDbName(), 
                                                getOwner(), 
                                                isPKForeignKeyProperty(), 
                                                isOptionalFKProperty());
        return oldValue;
      }

      /**
       * True when the current reference is not equal to the old one, for example after the
       * reference moved to a different id.
       */
      public Condition wasChanged()
      { 
        return isEqualTo(getOldValue()).not(); 
      }
      
      /**
       * Marks this object as the new side of the old/new pair.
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

    //
    // ReferencePropertyValue for CcbUser
    //
    static public class ReferencePropertyValue extends ManyToOnePropertyValue<CcbUser>
    {
      public ReferencePropertyValue(PropertyHolder holder, 
                                    String propertyName, 
                                    String tableName, 
                                    String dbName, 
                                    String owner, 
                                    boolean isInPK, 
                                    boolean isOptional)
      {
        super(holder, 
              propertyName, 
              tableName, 
              dbName, 
              owner, 
              isInPK, 
              isOptional);
      }

      /**
       * Both overloads hand off to privateEqualTo, so a reference can be compared with another
       * reference or directly with a key.
       */
      public Condition isEqualTo(ReferencePropertyValue value)
      {
        return privateEqualTo(value);
      }

      public Condition isEqualTo(CcbUser_Id id)
      {
        return privateEqualTo(id);
      }

    }
  }
}
