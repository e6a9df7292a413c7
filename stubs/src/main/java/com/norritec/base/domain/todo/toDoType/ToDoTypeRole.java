/*
 * Stand-in for the host framework: a to do type role (CI_TD_VAL_ROLE), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ToDoTypeRole extends CompositeKeyedBusinessEntity<ToDoTypeRole> {

	public static final EntityProperties properties = new EntityProperties();

	public ToDoTypeRole_Id getId();

	public ToDoTypeRole_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ToDoTypeRole> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ToDoTypeRole> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ToDoType> toDoType = new ManyToOnePropertyValue<ToDoType>(this, "toDoType", "CI_TD_VAL_ROLE", ToDoType.class, "TD_TYPE_CD");

		public final ManyToOnePropertyValue<Role> toDoRole = new ManyToOnePropertyValue<Role>(this, "toDoRole", "CI_TD_VAL_ROLE", Role.class, "ROLE_ID");

		public final IdProperty<ToDoTypeRole> id = new IdProperty<ToDoTypeRole>(this, "CI_TD_VAL_ROLE", "CI_TD_VAL_ROLE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_TD_VAL_ROLE");
	}
}
