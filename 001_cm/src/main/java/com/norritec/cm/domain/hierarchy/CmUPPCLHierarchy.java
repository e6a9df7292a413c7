/*
 * Declares the hierarchy entity's contract, which exposes only getters, and its property metadata.
 * The entity is keyed by four codes (zone, circle, division, subdivision), returned through getId
 * and the fetchId methods, and carries a division value, five descriptions and a CisDivision
 * reference. The nested EntityProperties maps each property to its CM_UPPCL_HIERARCHY column with
 * a key flag and a length, and serves for building conditions; one shared root instance is exposed
 * as properties. ReferenceProperty and ReferencePropertyValue describe references to this entity
 * and let a condition compare a reference's current value with its old value.
 */
package com.norritec.cm.domain.hierarchy;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;

/**
 * The cmUPPCLHierarchy code table contains data for CM_UPPCL_HIERARCHY
 */
public interface CmUPPCLHierarchy
    extends CompositeKeyedBusinessEntity<CmUPPCLHierarchy>, SessionManagedEntity {
  /**
   * Shared root metadata instance, built through the private constructor with no referencing
   * property.
   */
  public static final EntityProperties properties = new EntityProperties();

  public CmUPPCLHierarchy_Id getId();

  /**
   * Returns an identifier id. This is a convenience method to return the internal ID.
   *
   * @return internal ID representation
   */
  public String fetchIdZoneCd();

  /**
   * Returns an identifier id. This is a convenience method to return the internal ID.
   *
   * @return internal ID representation
   */
  public String fetchIdCircleCd();

  /**
   * Returns an identifier id. This is a convenience method to return the internal ID.
   *
   * @return internal ID representation
   */
  public String fetchIdDivisionCd();

  /**
   * Returns an identifier id. This is a convenience method to return the internal ID.
   *
   * @return internal ID representation
   */
  public String fetchIdSubDivCd();

  public String getDivision();

  public String getDiscomDescr();

  public String getZoneDescr();

  public String getCircleDescr();

  public String getDivDescr();

  public String getSubdivDescr();

  public CisDivision getCisDivision();

  @Override
  public CmUPPCLHierarchy_DTO getDTO();

  /**
   * The public constructor takes the property that points at this entity from another one; the
   * private constructor passes null and serves the static properties field.
   */
  static public class EntityProperties extends PropertyHolder<CmUPPCLHierarchy> {

    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder forEntity, String propertyName, String containingTable, String fieldName,
                               String fieldNamePrefix, boolean partOfPrimaryKey, boolean initialValueFixed) {
        super(forEntity, propertyName, containingTable, fieldName, fieldNamePrefix, partOfPrimaryKey, initialValueFixed);
      }

      /**
       * Creates the old-value counterpart on the first call and caches it, so later calls and
       * every wasChanged condition use the same instance; it reuses this property's holder, name,
       * table, column and owner.
       */
      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null)
        {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }

      /**
       * Builds a condition and evaluates nothing itself; the condition is true when the current
       * reference differs from the cached old value.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Marks this property as the new-version side of the pair, while the cached old value is a
       * plain ReferencePropertyValue.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmUPPCLHierarchy> {
      public ReferencePropertyValue(PropertyHolder ownerPropertyHolder, String propertyName, String tableName, String dbName, String fieldNamePrefix, boolean partOfPrimaryKey, boolean isOptional) {
        super(ownerPropertyHolder, propertyName, tableName, dbName, fieldNamePrefix, partOfPrimaryKey, isOptional);
      }

      public Condition isEqualTo(CmUPPCLHierarchy.EntityProperties.ReferencePropertyValue argReferenceValue) {
        return privateEqualTo(argReferenceValue);
      }

      public Condition isEqualTo(CmUPPCLHierarchy_Id argId) {
        return privateEqualTo(argId);
      }

      /**
       * Every reference value reports this fixed table name, which is unpadded, unlike the table
       * names in the metadata below.
       */
      public String getReferencedTableName() {
        return "CM_UPPCL_HIERARCHY";
      }
    }

    /**
     * Builds CisDivision metadata whose referencing property is cisDivisionId, so CisDivision
     * properties are described as seen through this entity's reference field.
     */
    public CisDivision.EntityProperties lookOnCisDivision() {
      return new CisDivision.EntityProperties((Property) this.cisDivisionId);
    }

    /**
     * Table and column names are padded with trailing spaces to fixed widths. The boolean is true
     * only for the four code properties, which form the key. The number after it is the length: 5
     * for the codes and the division, matching the key validation in CmUPPCLHierarchy_Id, and 60
     * for the descriptions, matching the DTO setters.
     */
    public final StringProperty division = new StringProperty(new SinglePropertyStaticMetadata(this, "division", "CM_UPPCL_HIERARCHY            ", "CIS_DIVISION                  ", false, 5, 0));
    public final StringProperty discomDescr = new StringProperty(new SinglePropertyStaticMetadata(this, "discomDescr", "CM_UPPCL_HIERARCHY            ", "DISCOM_DESCR                  ", false, 60, 0));
    public final StringProperty zoneDescr = new StringProperty(new SinglePropertyStaticMetadata(this, "zoneDescr", "CM_UPPCL_HIERARCHY            ", "ZN_DESCR                      ", false, 60, 0));
    public final StringProperty circleDescr = new StringProperty(new SinglePropertyStaticMetadata(this, "circleDescr", "CM_UPPCL_HIERARCHY            ", "CIRCLE_DESCR                  ", false, 60, 0));
    public final StringProperty divDescr = new StringProperty(new SinglePropertyStaticMetadata(this, "divDescr", "CM_UPPCL_HIERARCHY            ", "DIVISION_DESCR                ", false, 60, 0));
    public final StringProperty subdivDescr = new StringProperty(new SinglePropertyStaticMetadata(this, "subdivDescr", "CM_UPPCL_HIERARCHY            ", "SUBDIV_DESCR                  ", false, 60, 0));
    /**
     * Unlike the other fields, this one is a reference into CisDivision metadata, and
     * lookOnCisDivision builds its metadata from it.
     */
    public final CisDivision.EntityProperties.ReferenceProperty cisDivisionId = new CisDivision.EntityProperties.ReferenceProperty(this, "cisDivisionId", "CM_UPPCL_HIERARCHY            ", "CMFCONST1   ", "CM  ", false, false);
    public final IdProperty<CmUPPCLHierarchy> id = new IdProperty(this, "CM_UPPCL_HIERARCHY            ", "CMPCONS1    ", "CM  ");
    /**
     * The four code properties together form the composite key held by CmUPPCLHierarchy_Id, whose
     * getSimpleProperties lists these same names.
     */
    public final StringProperty zoneCd = new StringProperty(new SinglePropertyStaticMetadata(this, "zoneCd", "CM_UPPCL_HIERARCHY            ", "ZN_CD                         ", true, 5, 0));
    public final StringProperty circleCd = new StringProperty(new SinglePropertyStaticMetadata(this, "circleCd", "CM_UPPCL_HIERARCHY            ", "CIRCLE_CD                     ", true, 5, 0));
    public final StringProperty divisionCd = new StringProperty(new SinglePropertyStaticMetadata(this, "divisionCd", "CM_UPPCL_HIERARCHY            ", "DIVISION_CD                   ", true, 5, 0));
    public final StringProperty subDivCd = new StringProperty(new SinglePropertyStaticMetadata(this, "subDivCd", "CM_UPPCL_HIERARCHY            ", "SUBDIVISION_CD                ", true, 5, 0));
    /**
     * Same string as the one returned by CmUPPCLHierarchy_DTO.entityName and
     * CmUPPCLHierarchy_Id.getEntityName.
     */
    public static final String ENTITY_NAME = "cmUPPCLHierarchy";

    public EntityProperties(Property<CmUPPCLHierarchy> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return ENTITY_NAME;
    }

    /**
     * Returns a copy, so a caller that reorders or overwrites elements leaves the shared array
     * intact; the copy is shallow, so the Property objects themselves are shared.
     */
    public final Property[] getAllProperties() {
      return (Property[]) ALL_PROPERTIES.clone();
    }

    /**
     * This line sits after every property field because instance fields initialise in textual
     * order; placed above them, it would fill the array with nulls.
     */
    private final Property[] ALL_PROPERTIES = { this.division, this.discomDescr, this.zoneDescr, this.circleDescr, this.divDescr, this.subdivDescr, this.cisDivisionId, this.zoneCd, this.circleCd, this.divisionCd, this.subDivCd, this.id};
  }
}
