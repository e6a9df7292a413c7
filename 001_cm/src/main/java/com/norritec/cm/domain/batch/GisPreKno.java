/*
 * Declares the read-only view of a GisPreKno entity keyed by GisPreKno_Id, plus static property
 * metadata naming its table and columns. The shared constant properties is an EntityProperties
 * built through the private no-argument constructor, so it has no referencing property. The public
 * constructor takes a referencing property instead. Each property field ties a Java property name
 * to table CM_GIS_PRE_KNO and a space-padded column name. The nested ReferenceProperty and
 * ReferencePropertyValue types build change-handling Conditions on references to this entity.
 */
package com.norritec.cm.domain.batch;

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

public interface GisPreKno
  extends SimpleKeyedBusinessEntity<GisPreKno>, SessionManagedEntity
{
  /**
   * Interface fields are implicitly public static final, so this one instance is shared by every
   * caller.
   */
  EntityProperties properties = new EntityProperties();

  GisPreKno_Id getId();

  String getAccountId();

  String getAction();

  String getBookno();

  String getBuildingId();

  String getCinNumber();

  String getDivision();

  String getDivisionCode();

  String getDtNumber();

  String getDtrName();

  String getFeederCode();

  String getGroupCode();

  Date getMigrationDate();

  String getPloeNumber();

  String getRemark();

  String getServiceConnNo();

  String getServicePointId();

  String getAliasStatusDescr();

  String getSubDivisionCode();

  String getSubStationCode();

  /**
   * Narrows the DTO type to GisPreKno_DTO.
   */
  GisPreKno_DTO getDTO();

  public static class EntityProperties
    extends PropertyHolder<GisPreKno>
  {
    public EntityProperties(Property<GisPreKno> referencingProperty)
    {
      super(referencingProperty);
    }

    private EntityProperties()
    {
      super(null);
    }

    public String getEntityName()
    {
      return "gisPreKno";
    }

    /**
     * Returns a copy, so a caller that sorts or overwrites the array cannot change the shared
     * ALL_PROPERTIES order.
     */
    public final Property[] getAllProperties()
    {
      return (Property[])ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names are padded with spaces to a fixed width. Where GisPreKno_DTO passes a
     * limit to modifyVarCharString, it equals the next-to-last number here: for example, 16 for
     * action and 50 for bookno.
     */
    public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId", "CM_GIS_PRE_KNO                ", "ACCT_ID                       ", false, 10, 0));

    public final StringProperty action = new StringProperty(new SinglePropertyStaticMetadata(this, "action", "CM_GIS_PRE_KNO                ", "ACTION                        ", false, 16, 0));

    public final StringProperty bookno = new StringProperty(new SinglePropertyStaticMetadata(this, "bookno", "CM_GIS_PRE_KNO                ", "BOOKNO                        ", false, 50, 0));

    public final StringProperty buildingId = new StringProperty(new SinglePropertyStaticMetadata(this, "buildingId", "CM_GIS_PRE_KNO                ", "BUILDINGID                    ", false, 50, 0));

    public final StringProperty cinNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "cinNumber", "CM_GIS_PRE_KNO                ", "CINNUMBER                     ", false, 50, 0));

    /**
     * Maps to column CIS_DIVISION rather than DIVISION.
     */
    public final StringProperty division = new StringProperty(new SinglePropertyStaticMetadata(this, "division", "CM_GIS_PRE_KNO                ", "CIS_DIVISION                  ", false, 5, 0));

    public final StringProperty divisionCode = new StringProperty(new SinglePropertyStaticMetadata(this, "divisionCode", "CM_GIS_PRE_KNO                ", "DIVISIONCODE                  ", false, 6, 0));

    public final StringProperty dtNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "dtNumber", "CM_GIS_PRE_KNO                ", "DTNUMBER                      ", false, 50, 0));

    public final StringProperty dtrName = new StringProperty(new SinglePropertyStaticMetadata(this, "dtrName", "CM_GIS_PRE_KNO                ", "DTRNAME                       ", false, 50, 0));

    public final StringProperty feederCode = new StringProperty(new SinglePropertyStaticMetadata(this, "feederCode", "CM_GIS_PRE_KNO                ", "FEEDERCODE                    ", false, 50, 0));

    public final StringProperty groupCode = new StringProperty(new SinglePropertyStaticMetadata(this, "groupCode", "CM_GIS_PRE_KNO                ", "GROUPCODE                     ", false, 1, 0));

    public final DateProperty migrationDate = new DateProperty(new SinglePropertyStaticMetadata(this, "migrationDate", "CM_GIS_PRE_KNO                ", "MIGRATIONDATE                 ", false, 8, 0));

    /**
     * The Java name ploeNumber maps to column POLENUMBER, so searching for one spelling will not
     * find the other.
     */
    public final StringProperty ploeNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "ploeNumber", "CM_GIS_PRE_KNO                ", "POLENUMBER                    ", false, 50, 0));

    public final StringProperty remark = new StringProperty(new SinglePropertyStaticMetadata(this, "remark", "CM_GIS_PRE_KNO                ", "REMARK                        ", false, 1000, 0));

    /**
     * serviceConnNo is stored in column SCNO, and servicePointId below in SP_ID.
     */
    public final StringProperty serviceConnNo = new StringProperty(new SinglePropertyStaticMetadata(this, "serviceConnNo", "CM_GIS_PRE_KNO                ", "SCNO                          ", false, 10, 0));

    public final StringProperty servicePointId = new StringProperty(new SinglePropertyStaticMetadata(this, "servicePointId", "CM_GIS_PRE_KNO                ", "SP_ID                         ", false, 10, 0));

    /**
     * aliasStatusDescr maps to the STATUS column.
     */
    public final StringProperty aliasStatusDescr = new StringProperty(new SinglePropertyStaticMetadata(this, "aliasStatusDescr", "CM_GIS_PRE_KNO                ", "STATUS                        ", false, 60, 0));

    public final StringProperty subDivisionCode = new StringProperty(new SinglePropertyStaticMetadata(this, "subDivisionCode", "CM_GIS_PRE_KNO                ", "SUBDIVISIONCODE               ", false, 7, 0));

    public final StringProperty subStationCode = new StringProperty(new SinglePropertyStaticMetadata(this, "subStationCode", "CM_GIS_PRE_KNO                ", "SUBSTATIONCODE                ", false, 50, 0));

    /**
     * The key property maps to column KNO, padded to a shorter width than the other column names.
     */
    public final IdProperty<GisPreKno> id = new IdProperty(this, "CM_GIS_PRE_KNO                ", "KNO         ", "CM  ");

    /**
     * Instance field initializers run in textual order, so this array must stay declared after
     * every property it lists. If it were moved above them, it would be filled with nulls. The id
     * property comes last.
     */
    private final Property[] ALL_PROPERTIES = { (Property)this.accountId, (Property)this.action, (Property)this.bookno, (Property)this.buildingId, (Property)this.cinNumber, (Property)this.division, (Property)this.divisionCode, (Property)this.dtNumber, (Property)this.dtrName, (Property)this.feederCode, (Property)this.groupCode, (Property)this.migrationDate, (Property)this.ploeNumber, (Property)this.remark, (Property)this.serviceConnNo, (Property)this.servicePointId, (Property)this.aliasStatusDescr, (Property)this.subDivisionCode, (Property)this.subStationCode, this.id };

    public static class ReferenceProperty
      extends GisPreKno.EntityProperties.ReferencePropertyValue
    {
      /**
       * Created on first use by getOldValue and then reused, so every call returns the same
       * object.
       */
      private GisPreKno.EntityProperties.ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public GisPreKno.EntityProperties.ReferencePropertyValue getOldValue()
      {
        // Builds the old-value holder from this property's own holder, names, owner and
        // key/optional flags, so both sides describe the same column.
        if (this.oldValue == null) {
          this.oldValue = new GisPreKno.EntityProperties.ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }

        return this.oldValue;
      }

      /**
       * True when the current reference differs from the old one; built as equality with
       * getOldValue, then negated.
       */
      public Condition wasChanged()
      {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Identifies this object as the new-version side of a comparison; getOldValue supplies the
       * other side.
       */
      public boolean isOldVersion()
      {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<GisPreKno>
    {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * The two overloads compare either with another reference value or with a fixed
       * GisPreKno_Id, and both delegate to privateEqualTo.
       */
      public Condition isEqualTo(GisPreKno.EntityProperties.ReferencePropertyValue other)
      {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(GisPreKno_Id id)
      {
        return privateEqualTo(id);
      }

      /**
       * Returned unpadded, unlike the table name strings in the property metadata above.
       */
      public String getReferencedTableName()
      {
        return "CM_GIS_PRE_KNO";
      }
    }
  }
}
