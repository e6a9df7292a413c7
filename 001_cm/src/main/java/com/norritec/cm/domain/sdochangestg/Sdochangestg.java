/*
 * Declares the read-only contract of the sdochangestg entity together with the static column
 * metadata behind it. Each getter on the interface has a matching property in EntityProperties,
 * which ties a Java property name to a column of the CM_SDOCHG_STG table, and the shared
 * properties constant is the entry point to that metadata. The ReferenceProperty and
 * ReferencePropertyValue pair lets another entity's many-to-one property point at this entity by
 * its Sdochangestg_Id and test whether that reference changed. Sdochangestg_DTO carries the same
 * fields in editable form, and getDTO hands one out.
 */
package com.norritec.cm.domain.sdochangestg;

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

public interface Sdochangestg
    extends
        SimpleKeyedBusinessEntity<com.norritec.cm.domain.sdochangestg.Sdochangestg>,
        SessionManagedEntity {

  /**
   * Built through the private no-argument constructor, so it is created with no referencing
   * property, and one instance is shared by every user of the interface.
   */
  public static final EntityProperties properties = new EntityProperties();

  public Sdochangestg_Id getId();

  public String getAccountId();

  public String getActstflg();

  public String getSdoold();

  public String getSdonew();

  public Date getDateprocessed();

  public String getDivold();

  public String getDivnew();

  public String getPremiseId();

  public String getBookno();

  public String getBooknoold();

  public String getSubstold();

  public String getSubstnew();

  public String getFeedercold();

  public String getFeedercnew();

  public String getDtcold();

  public String getDtcnew();

  public String getPolecold();

  public String getPolecnew();

  public String getTownold();

  public String getTownnew();

  /**
   * Declared with the entity-specific DTO type, so callers get Sdochangestg_DTO without a cast.
   */
  @Override
  public Sdochangestg_DTO getDTO();

  /**
   * Metadata holder in which each public final field describes one column and is built with this
   * holder as its owner.
   */
  public class EntityProperties
      extends
      PropertyHolder<com.norritec.cm.domain.sdochangestg.Sdochangestg> {

    /**
     * Used when these properties are reached through another entity's property; that property is
     * handed on to PropertyHolder.
     */
    public EntityProperties(Property<com.norritec.cm.domain.sdochangestg.Sdochangestg> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only the shared properties constant uses this constructor, and it passes null as the
     * referencing property.
     */
    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "sdochangestg";
    }

    /**
     * Returns a copy of the array, so a caller that sorts or overwrites elements does not change
     * the order or contents other callers see; the copy is shallow and shares the Property
     * objects.
     */
    public final Property[] getAllProperties() {
      return ((Property[]) ALL_PROPERTIES.clone());
    }

    /**
     * Each metadata entry gives the Java property name, the table and column names padded with
     * trailing spaces to a fixed width, then false, a size and 0; the size matches the limit
     * Sdochangestg_DTO passes to modifyVarCharString for the setters that call it, for example 50
     * for sdoold.
     */
    public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId",
        "CM_SDOCHG_STG                 ", "ACCT_ID                       ", false, 10, 0));

    public final StringProperty actstflg = new StringProperty(new SinglePropertyStaticMetadata(this, "actstflg",
        "CM_SDOCHG_STG                 ", "ACT_ST_FLG                    ", false, 10, 0));

    public final StringProperty sdoold = new StringProperty(new SinglePropertyStaticMetadata(this, "sdoold",
        "CM_SDOCHG_STG                 ", "SDOOLD                        ", false, 50, 0));

    public final StringProperty sdonew = new StringProperty(new SinglePropertyStaticMetadata(this, "sdonew",
        "CM_SDOCHG_STG                 ", "SDONEW                        ", false, 50, 0));

    /**
     * Uses DateProperty rather than StringProperty, matching the Date type returned by
     * getDateprocessed and held by the DTO.
     */
    public final DateProperty dateprocessed = new DateProperty(new SinglePropertyStaticMetadata(this,
        "dateprocessed", "CM_SDOCHG_STG                 ", "DATE_PROCESSED                ", false, 10, 0));

    public final StringProperty divold = new StringProperty(new SinglePropertyStaticMetadata(this, "divold",
        "CM_SDOCHG_STG                 ", "DIVOLD                        ", false, 50, 0));

    public final StringProperty divnew = new StringProperty(new SinglePropertyStaticMetadata(this, "divnew",
        "CM_SDOCHG_STG                 ", "DIVNEW                        ", false, 50, 0));

    public final StringProperty premiseId = new StringProperty(new SinglePropertyStaticMetadata(this, "premiseId",
        "CM_SDOCHG_STG                 ", "PREM_ID                       ", false, 10, 0));

    public final StringProperty bookno = new StringProperty(new SinglePropertyStaticMetadata(this, "bookno",
        "CM_SDOCHG_STG                 ", "BOOKNO                        ", false, 50, 0));

    /**
     * booknoold is the only column sized 254, and the DTO setter passes the same 254.
     */
    public final StringProperty booknoold = new StringProperty(new SinglePropertyStaticMetadata(this, "booknoold",
        "CM_SDOCHG_STG                 ", "BOOKNOOLD                     ", false, 254, 0));

    public final StringProperty substold = new StringProperty(new SinglePropertyStaticMetadata(this, "substold",
        "CM_SDOCHG_STG                 ", "SUBSTOLD                      ", false, 50, 0));

    public final StringProperty substnew = new StringProperty(new SinglePropertyStaticMetadata(this, "substnew",
        "CM_SDOCHG_STG                 ", "SUBSTNEW                      ", false, 50, 0));

    public final StringProperty feedercold = new StringProperty(new SinglePropertyStaticMetadata(this,
        "feedercold", "CM_SDOCHG_STG                 ", "FEEDERCOLD                    ", false, 50, 0));

    public final StringProperty feedercnew = new StringProperty(new SinglePropertyStaticMetadata(this,
        "feedercnew", "CM_SDOCHG_STG                 ", "FEEDERCNEW                    ", false, 50, 0));

    public final StringProperty dtcold = new StringProperty(new SinglePropertyStaticMetadata(this, "dtcold",
        "CM_SDOCHG_STG                 ", "DTCOLD                        ", false, 50, 0));

    public final StringProperty dtcnew = new StringProperty(new SinglePropertyStaticMetadata(this, "dtcnew",
        "CM_SDOCHG_STG                 ", "DTCNEW                        ", false, 50, 0));

    public final StringProperty polecold = new StringProperty(new SinglePropertyStaticMetadata(this, "polecold",
        "CM_SDOCHG_STG                 ", "POLECOLD                      ", false, 50, 0));

    public final StringProperty polecnew = new StringProperty(new SinglePropertyStaticMetadata(this, "polecnew",
        "CM_SDOCHG_STG                 ", "POLECNEW                      ", false, 50, 0));

    public final StringProperty townold = new StringProperty(new SinglePropertyStaticMetadata(this, "townold",
        "CM_SDOCHG_STG                 ", "TOWNOLD                       ", false, 16, 0));

    public final StringProperty townnew = new StringProperty(new SinglePropertyStaticMetadata(this, "townnew",
        "CM_SDOCHG_STG                 ", "TOWNNEW                       ", false, 16, 0));

    /**
     * The key property takes the table name, a key column name and a short code, each padded,
     * rather than a SinglePropertyStaticMetadata.
     */
    public final IdProperty<com.norritec.cm.domain.sdochangestg.Sdochangestg> id = new IdProperty(this,
        "CM_SDOCHG_STG                 ", "PKCSDOSTG   ", "CM  ");

    /**
     * Must stay below every field it lists, because instance field initializers run in textual
     * order and a higher position would fill it with nulls; it holds the 20 column properties
     * followed by id, 21 entries in all.
     */
    private final Property[] ALL_PROPERTIES = { (Property) accountId, (Property) actstflg, (Property) sdoold,
        (Property) sdonew, (Property) dateprocessed, (Property) divold, (Property) divnew, (Property) premiseId,
        (Property) bookno, (Property) booknoold, (Property) substold, (Property) substnew, (Property) feedercold,
        (Property) feedercnew, (Property) dtcold, (Property) dtcnew, (Property) polecold, (Property) polecnew,
        (Property) townold, (Property) townnew, id };

    /**
     * Reference to this entity from the current state of another entity's property, adding change
     * detection against a separate old value.
     */
    public static class ReferenceProperty
        extends
          ReferencePropertyValue {

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Created on first use by getOldValue and reused afterwards, so each ReferenceProperty
       * builds at most one old-value object.
       */
      private ReferencePropertyValue oldValue;

      /**
       * Builds the old value from this property's own holder, names and key flags, so both sides
       * describe the same column and differ only in which state they stand for.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Yields a Condition that holds when the current reference differs from the old one; going
       * through getOldValue rather than the field makes sure the lazy creation happens first.
       */
      @Override
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Fixed answers: a ReferenceProperty always stands for the new state, and its old
       * counterpart is the plain ReferencePropertyValue from getOldValue.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * Many-to-one value pointing at a sdochangestg row; the two isEqualTo overloads are typed
     * entry points to the inherited privateEqualTo.
     */
    public static class ReferencePropertyValue
        extends
          ManyToOnePropertyValue<com.norritec.cm.domain.sdochangestg.Sdochangestg> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Compares against another reference of the same kind, which is how wasChanged tests the
       * current value against the old one.
       */
      public Condition isEqualTo(com.norritec.cm.domain.sdochangestg.Sdochangestg.EntityProperties.ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      /**
       * Compares the reference against a concrete key, such as one returned by Sdochangestg.getId.
       */
      public Condition isEqualTo(com.norritec.cm.domain.sdochangestg.Sdochangestg_Id id) {
        return privateEqualTo(id);
      }

      /**
       * Table name without the trailing padding used in the column metadata strings.
       */
      public String getReferencedTableName() {
        return "CM_SDOCHG_STG";
      }
    }
  }
}
