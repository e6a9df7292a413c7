/*
 * Describes a spot billing execution log entity that carries a batch control code, a batch number
 * and three child collections: upload logs, download logs and validation variance logs. The nested
 * EntityProperties holder maps each of these to a table and column and exposes them as typed
 * property objects. Queries and change conditions can be built against the entity with them, and
 * can go on into its children through the children's own static holders. ReferenceProperty and
 * ReferencePropertyValue let another entity hold a many-to-one link to an exec log and test
 * whether that link changed.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Defines Spot Billing Exec Log Table
 *
 */
public interface CmSbmExecLog extends SimpleKeyedBusinessEntity<CmSbmExecLog>, SessionManagedEntity {

  public CmSbmExecLog_Id getId();

  public String getBatchControl();

  public BigInteger getBatchNumber();

  public CmSbmExecLogCmSbmUploadLogs getCmSbmUploadLogs();

  public CmSbmExecLogCmSbmDwnLogs getCmSbmDwnLogs();

  public CmSbmExecLogCmSbmValidationVarianceLogs getCmSbmValidationVarianceLogs();

  public CmSbmExecLog_DTO getDTO();

  /**
   * Shared root metadata instance, made through the private constructor so it has no referencing
   * property; child holders are reached from here through childProperties().
   */
  public static final EntityProperties properties = new EntityProperties();

  public static class EntityProperties extends PropertyHolder<CmSbmExecLog> {

    /**
     * Builds a holder for use under the given referencing property, unlike the static root
     * instance, which passes null.
     */
    public EntityProperties (Property<CmSbmExecLog> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties () {
      super(null);
    }

    public String getEntityName() {
      return "cmSbmExecLog";
    }

    /**
     * Returns a copy of the array so a caller that writes into it cannot alter the holder's own
     * list; the property objects inside are still shared.
     */
    public final Property[] getAllProperties() {
      return (Property[]) ALL_PROPERTIES.clone();
    }

    public final StringProperty batchControl =
      new StringProperty(
        new SinglePropertyStaticMetadata(this, "batchControl", "CM_SBM_EXEC_LOG               ",
        "BATCH_CD                      ", false, 8, 0 /* none */));

    public final IntegerProperty batchNumber =
      new IntegerProperty(
        new SinglePropertyStaticMetadata(this, "batchNumber", "CM_SBM_EXEC_LOG               ",
        "BATCH_NBR                     ", false, 10, 0 /* none */));

    public final CmSbmUploadLogs cmSbmUploadLogs =
      new CmSbmUploadLogs(this, "cmSbmUploadLogs", "CM_SBM_UPL_LOG                ");

    public final CmSbmDwnLogs cmSbmDwnLogs =
      new CmSbmDwnLogs(this, "cmSbmDwnLogs", "CM_SBM_DWN_LOG                ");

    public final CmSbmValidationVarianceLogs cmSbmValidationVarianceLogs =
      new CmSbmValidationVarianceLogs(this, "cmSbmValidationVarianceLogs", "CM_SBM_VAL_VAR_LOG            ");

    /**
     * Key property of the exec log table, tied to the CMSBMELOG_PK key name.
     */
    public final IdProperty<CmSbmExecLog> id =
      new IdProperty(this,"CM_SBM_EXEC_LOG               ", "CMSBMELOG_PK", "CM  ");

    /**
     * Instance initializers run in source order, so this array must stay below every property
     * field it lists; if it were moved above them it would capture nulls.
     */
    private final Property[] ALL_PROPERTIES = new Property[] {
      batchControl, batchNumber, cmSbmUploadLogs,
      cmSbmDwnLogs, cmSbmValidationVarianceLogs,
      id,
    };

    /**
     * Links the exec log to the upload log table; childProperties() hands back that child's static
     * holder so a property path can go on into child columns. The next two classes do the same for
     * download and validation variance logs.
     */
    public static class CmSbmUploadLogs extends ChildCollectionProperty {
      CmSbmUploadLogs(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public CmSbmUploadLog.EntityProperties childProperties() {
        return CmSbmUploadLog.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public static class CmSbmDwnLogs extends ChildCollectionProperty {
      CmSbmDwnLogs(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public CmSbmDwnLog.EntityProperties childProperties() {
        return CmSbmDwnLog.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public static class CmSbmValidationVarianceLogs extends ChildCollectionProperty {
      CmSbmValidationVarianceLogs(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public CmSbmValidationVarianceLog.EntityProperties childProperties() {
        return CmSbmValidationVarianceLog.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

  /**
   * New-version side of a reference to an exec log. Its old-version counterpart is built on the
   * first getOldValue() call from the same holder, names and key flags, and then reused, so
   * wasChanged() always compares against one instance.
   */
  public static class ReferenceProperty extends ReferencePropertyValue {
    private ReferencePropertyValue oldValue;

    public ReferenceProperty(PropertyHolder holder, String propertyName,
        String tableName, String dbName, String owner,
        boolean isInPK, boolean isOptional) {
      super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
    }

    public ReferencePropertyValue getOldValue() {
      if (oldValue == null) {
        oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
            getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
      }
      return oldValue;
    }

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

  /**
   * Many-to-one value pointing at an exec log; isEqualTo compares it with another such reference
   * or with a fixed id, and the target table name comes back without the padding used in the
   * column metadata.
   */
  public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmSbmExecLog> {

    public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
        String owner, boolean isInPK, boolean isOptional) {
      super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
    }

    public Condition isEqualTo(ReferencePropertyValue other) {
      return super.privateEqualTo(other);
    }

    public Condition isEqualTo(CmSbmExecLog_Id id) {
      return super.privateEqualTo(id);
    }

    public String getReferencedTableName() {
      return "CM_SBM_EXEC_LOG";
    }
  }
  }
}
