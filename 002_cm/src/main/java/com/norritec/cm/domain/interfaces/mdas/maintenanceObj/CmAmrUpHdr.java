/*
 * Describes the upload header entity stored in table CM_AMRUP_HDR: read-only getters for its
 * columns, its key, its collection of detail rows and a DTO snapshot. The nested EntityProperties
 * holder binds each getter to a column through static metadata, and one shared instance is exposed
 * as `properties` for building conditions. Its child collection property points at
 * CmAmrUpDtl.properties, which ties header and detail metadata together. The reference types let
 * another entity hold a many-to-one link to a header, compare it against a value or id, and detect
 * a change against the old value.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface CmAmrUpHdr
  extends SimpleKeyedBusinessEntity<CmAmrUpHdr>, SessionManagedEntity
{
  /**
   * Interface fields are implicitly static and final, so this single holder is shared by all
   * callers; the private no-argument constructor below makes it a root holder with no referencing
   * property.
   */
  public EntityProperties properties = new EntityProperties();

  public CmAmrUpHdr_Id getId();

  public String getDwnldId();

  public String getPreChkID();

  public String getBillCycle();

  public String getGroupCd();

  public BigInteger getTotalRecord();

  public Date getWindowStartDate();

  public Date getWindowEndDate();

  public String getOutboundMessageId();

  public String getUploadStatus();

  public String getOperName();

  public DateTime getCreationDateTime();

  public CmAmrUpHdrCmAmrUpDtls getCmAmrUpDtls();

  public CmAmrUpHdr_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<CmAmrUpHdr>
  {
    /**
     * Each metadata entry pairs the Java property name with a table and column name padded with
     * trailing spaces; the length argument matches the one the DTO enforces, for example 12 for
     * dwnldId and 254 for groupCd.
     */
    public final StringProperty dwnldId = new StringProperty(new SinglePropertyStaticMetadata(this, "dwnldId", "CM_AMRUP_HDR                  ", "DWNLD_ID                      ", false, 12, 0));
    public final StringProperty preChkID = new StringProperty(new SinglePropertyStaticMetadata(this, "preChkID", "CM_AMRUP_HDR                  ", "PRE_CHK_ID                    ", false, 12, 0));
    public final StringProperty billCycle = new StringProperty(new SinglePropertyStaticMetadata(this, "billCycle", "CM_AMRUP_HDR                  ", "BILL_CYC_CD                   ", false, 4, 0));
    public final StringProperty groupCd = new StringProperty(new SinglePropertyStaticMetadata(this, "groupCd", "CM_AMRUP_HDR                  ", "GRP_CD                        ", false, 254, 0));
    /**
     * Declared as an IntegerProperty, while both the getter and the DTO expose the value as a
     * BigInteger.
     */
    public final IntegerProperty totalRecord = new IntegerProperty(new SinglePropertyStaticMetadata(this, "totalRecord", "CM_AMRUP_HDR                  ", "TOTAMR_REC_UP                 ", false, 6, 0));
    public final DateProperty windowStartDate = new DateProperty(new SinglePropertyStaticMetadata(this, "windowStartDate", "CM_AMRUP_HDR                  ", "WIN_START_DT                  ", false, 10, 0));
    public final DateProperty windowEndDate = new DateProperty(new SinglePropertyStaticMetadata(this, "windowEndDate", "CM_AMRUP_HDR                  ", "WIN_END_DT                    ", false, 10, 0));
    public final StringProperty outboundMessageId = new StringProperty(new SinglePropertyStaticMetadata(this, "outboundMessageId", "CM_AMRUP_HDR                  ", "OUTMSG_ID                     ", false, 12, 0));
    public final StringProperty uploadStatus = new StringProperty(new SinglePropertyStaticMetadata(this, "uploadStatus", "CM_AMRUP_HDR                  ", "UPD_STATUS                    ", false, 1, 0));
    public final StringProperty operName = new StringProperty(new SinglePropertyStaticMetadata(this, "operName", "CM_AMRUP_HDR                  ", "OPER_NAME                     ", false, 15, 0));
    public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CM_AMRUP_HDR                  ", "CRE_DTTM                      ", false, 26, 0));
    /**
     * Child collection over the detail table; it resolves its element metadata through the
     * CmAmrUpDtls class below.
     */
    public final CmAmrUpDtls cmAmrUpDtls = new CmAmrUpDtls(this, "cmAmrUpDtls", "CM_AMRUP_DTL                  ");
    public final IdProperty<CmAmrUpHdr> id = new IdProperty(this, "CM_AMRUP_HDR                  ", "CM_PKAMRUPID", "CM  ");

    /**
     * Instance initializers run in textual order, so this array must stay below the thirteen
     * fields it lists; moving it above them would fill it with nulls.
     */
    private final Property[] ALL_PROPERTIES = { 
      this.dwnldId, this.preChkID, this.billCycle, this.groupCd, this.totalRecord, this.windowStartDate, this.windowEndDate, this.outboundMessageId, this.uploadStatus, this.operName, 
      this.creationDateTime, this.cmAmrUpDtls, this.id };

    public String getEntityName()
    {
      return "cmAmrUpHdr";
    }

    /**
     * Returns a clone so callers can reorder or overwrite their copy without touching the shared
     * array; the Property objects themselves are not copied.
     */
    public final Property[] getAllProperties()
    {
      return (Property[])this.ALL_PROPERTIES.clone();
    }

    /**
     * Used when a holder is reached through another entity's property, which is passed on to
     * PropertyHolder as the referencing property.
     */
    public EntityProperties(Property<CmAmrUpHdr> referencingProperty)
    {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public static class CmAmrUpDtls extends ChildCollectionProperty
    {
      CmAmrUpDtls(PropertyHolder propertyHolder, String propertyName, String tableName)
      {
        super(propertyHolder, propertyName, tableName);
      }

      /**
       * Hands back the detail entity's shared holder, so conditions on child rows use the same
       * metadata as CmAmrUpDtl itself.
       */
      public CmAmrUpDtl.EntityProperties childProperties()
      {
        return CmAmrUpDtl.properties;
      }

      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * New-value side of a reference to a header: it keeps the same metadata as a separate
     * old-value copy, and wasChanged compares the two.
     */
    public static class ReferenceProperty extends CmAmrUpHdr.EntityProperties.ReferencePropertyValue
    {
      private CmAmrUpHdr.EntityProperties.ReferencePropertyValue oldValue;

      /**
       * The fifth argument, named columnName here, fills the owner slot of ReferencePropertyValue;
       * getOldValue passes getOwner() back into that slot so both copies match.
       */
      public ReferenceProperty(PropertyHolder parentPropertyHolder, String propertyName, String tableName, String dbName, String columnName, boolean isForeignKey, boolean isOptionalFK)
      {
        super(parentPropertyHolder, propertyName, tableName, dbName, 
          columnName, isForeignKey, isOptionalFK);
      }

      /**
       * Built on first call from this property's own metadata and cached in oldValue, so later
       * calls return the same object.
       */
      public CmAmrUpHdr.EntityProperties.ReferencePropertyValue getOldValue()
      {
        if (this.oldValue == null) {
          this.oldValue = new CmAmrUpHdr.EntityProperties.ReferencePropertyValue(getPropertyHolder(), 
            getPropertyName(), getTableName(), getDbName(), getOwner(), 
            isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }

      public Condition wasChanged()
      {
        // True when the current reference differs from the cached old value.
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Fixed flags that mark this property as the new version; its partner from getOldValue is a
       * plain ReferencePropertyValue.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmAmrUpHdr>
    {
      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isForeignKeyProperty, boolean isOptionalFKProperty)
      {
        super(propertyHolder, propertyName, tableName, dbName, owner, isForeignKeyProperty, isOptionalFKProperty);
      }

      /**
       * Both overloads delegate to privateEqualTo; the typed parameters only allow another header
       * reference or a header id as the comparand.
       */
      public Condition isEqualTo(CmAmrUpHdr.EntityProperties.ReferencePropertyValue otherValue)
      {
        return privateEqualTo(otherValue);
      }

      public Condition isEqualTo(CmAmrUpHdr_Id id)
      {
        return privateEqualTo(id);
      }
    }
  }
}
