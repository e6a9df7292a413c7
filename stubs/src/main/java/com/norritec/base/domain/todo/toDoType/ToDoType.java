/*
 * Stand-in for the host framework: a to do type (CI_TD_TYPE), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public interface ToDoType extends SimpleKeyedBusinessEntity<ToDoType> {

	public static final EntityProperties properties = new EntityProperties();

	public ToDoType_Id getId();

	public ToDoTypeRole getDefaultRole();

	public ToDoTypeDrillKeyTypes getDrillKeyTypes();

	public ToDoTypeRoles getRoles();

	public ToDoTypeSortKeyTypes getSortKeyTypes();

	public ToDoType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ToDoType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ToDoType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ToDoTypeRole> defaultRole = new ManyToOnePropertyValue<ToDoTypeRole>(this, "defaultRole", "CI_TD_TYPE", ToDoTypeRole.class, "TD_TYPE_CD", "DFLT_ROLE_ID");

		public final DrillKeyTypes drillKeyTypes = new DrillKeyTypes(this, "drillKeyTypes", "CI_TD_DRLKEY_TY");

		public final SortKeyTypes sortKeyTypes = new SortKeyTypes(this, "sortKeyTypes", "CI_TD_SRTKEY_TY");

		public final Roles roles = new Roles(this, "roles", "CI_TD_VAL_ROLE");

		public final IdProperty<ToDoType> id = new IdProperty<ToDoType>(this, "CI_TD_TYPE", "CI_TD_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_TD_TYPE");

		public static class DrillKeyTypes extends ChildCollectionProperty {

			DrillKeyTypes(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ToDoDrillKeyType.properties;
			}
		}

		public static class SortKeyTypes extends ChildCollectionProperty {

			SortKeyTypes(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ToDoSortKeyType.properties;
			}
		}

		public static class Roles extends ChildCollectionProperty {

			Roles(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ToDoTypeRole.properties;
			}
		}
	}
}
