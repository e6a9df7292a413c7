/*
 * Defines the contract of a single-keyed, session-managed entity with four string properties and a
 * string id, plus the property metadata used to build change-handling conditions. The static
 * properties holder carries one StringProperty per column and an IdProperty, each tied to a table
 * and column name. ReferenceProperty and ReferencePropertyValue let a many-to-one reference to
 * this entity be compared by value or by id. ReferenceProperty stands for the new value and
 * creates its old counterpart lazily.
 */
package com.norritec.cm.domain.CmSbmSiteInfo;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CmSbmSiteInfo extends SimpleKeyedBusinessEntity<CmSbmSiteInfo>,SessionManagedEntity {
  /** Entity properties collection */
  public static EntityProperties properties = new EntityProperties();

  /**
   * @return The unique identifier for this CmSbmSiteInfo entity.
   */
  public CmSbmSiteInfo_Id getId();

  /**
   * @return The value of the exceptionNo property.
   */
  public String getExceptionNo();
  /**
   * @return The value of the gisPoleId property.
   */
  public String getGisPoleId();
  /**
   * @return The value of the mobileNumber property.
   */
  public String getMobileNumber();
  /**
   * @return The value of the newMtrSrlNo property.
   */
  public String getNewMtrSrlNo();

  /**
   * @return A data transfer object representing the fields in this entity.
   */
  public CmSbmSiteInfo_DTO getDTO();

  class EntityProperties extends PropertyHolder<CmSbmSiteInfo> {
    /**
     * Builds a holder attached to a referencing property, as opposed to the shared static
     * instance.
     */
    public EntityProperties(Property<CmSbmSiteInfo> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only the static properties field can use this private constructor; it passes null, so that
     * holder has no referencing property.
     */
    private EntityProperties() { super(null); }

    public String getEntityName() {
      return "cmSbmSiteInfo";
    }

    /**
     * Returns a copy of the array, so callers can reorder or overwrite entries without altering
     * the holder's own array.
     */
    public final Property[] getAllProperties(){
      return ALL_PROPERTIES.clone();
    }

    /**
     * The arguments are the property name, the blank-padded table and column names, a boolean
     * flag, the maximum length and a zero. exceptionNo allows 2 characters, mobileNumber 12, and
     * the other two 30.
     */
    public final StringProperty exceptionNo = new StringProperty(new SinglePropertyStaticMetadata(this, "exceptionNo", "CM_SBM_SITE_INFO              ", "EXCEPTION                     ", false, 2, 0));
    public final StringProperty gisPoleId = new StringProperty(new SinglePropertyStaticMetadata(this, "gisPoleId", "CM_SBM_SITE_INFO              ", "GIS_POLE_ID                   ", false, 30, 0));
    public final StringProperty mobileNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "mobileNumber", "CM_SBM_SITE_INFO              ", "MOB_NUM                       ", false, 12, 0));
    public final StringProperty newMtrSrlNo = new StringProperty(new SinglePropertyStaticMetadata(this, "newMtrSrlNo", "CM_SBM_SITE_INFO              ", "NEW_MTRSRLNO                  ", false, 30, 0));
    public final IdProperty<CmSbmSiteInfo> id = new IdProperty<>(this, "CM_SBM_SITE_INFO              ", "PK_SITE_INFO", "CM  ");
    /**
     * This must stay below the fields it lists. Instance fields initialise in text order, so
     * moving it above them would fill the array with nulls.
     */
    private final Property[] ALL_PROPERTIES = {exceptionNo, gisPoleId, mobileNumber, newMtrSrlNo, id};

    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Builds the old-value twin from this property's own metadata on first call and reuses it
       * afterwards, so every later wasChanged compares against the same object.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * The condition holds when the new reference differs from the old one; it is built by
       * negating the equality condition.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmSbmSiteInfo> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

     	/**
     	 * This overload takes an id directly, so a condition can test the reference against one
     	 * fixed row without a second property value.
     	 */
     	public Condition isEqualTo (CmSbmSiteInfo_Id id)
    	{
      		return privateEqualTo (id);
    	}

    @Override
      public String getReferencedTableName() {
        return "CM_SBM_SITE_INFO";
      }
    }
  }
}
