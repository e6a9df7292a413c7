/*
 * Stand-in for the host framework: a field of a table (CI_MD_TBL_FLD), a host entity read through
 * the stand-in's entity store.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface TableField extends CompositeKeyedBusinessEntity<TableField> {

	public static final EntityProperties properties = new EntityProperties();

	public TableField_Id getId();

	public static class EntityProperties extends PropertyHolder<TableField> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<TableField> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Table> tableId = new ManyToOnePropertyValue<Table>(this, "tableId", "CI_MD_TBL_FLD", Table.class, "TBL_NAME");

		public final ManyToOnePropertyValue<Field> fieldId = new ManyToOnePropertyValue<Field>(this, "fieldId", "CI_MD_TBL_FLD", Field.class, "FLD_NAME");

		public final BooleanProperty isNullable = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isNullable", "CI_MD_TBL_FLD", "NULLABLE_SW", false, 1, 0));

		public final IdProperty<TableField> id = new IdProperty<TableField>(this, "CI_MD_TBL_FLD", "CI_MD_TBL_FLD_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_MD_TBL_FLD");
	}
}
